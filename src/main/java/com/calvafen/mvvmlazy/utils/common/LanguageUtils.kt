/*
 * Answers locale questions and changes the app locale. The properties read the JVM default locale
 * from Locale.getDefault(), while the Context methods read and write the locale held in the
 * context's resource configuration, so the two sources can disagree. Each set method passes a
 * fixed Locale to setAppLocale, and the matching is method compares the stored configuration
 * locale against that same constant. getI18N builds a "language_country" tag from the app locale,
 * with each part cut to two characters.
 */
package com.calvafen.mvvmlazy.utils.common

import android.content.Context
import java.util.Locale

class LanguageUtils {

    init {
        // Throwing in init stops any instance from being built, so only the companion members are
        // usable.
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object{
        private const val CHINESE_LANGUAGE = "zh" // 中文
        private const val CHINESE_RTW_LANGUAGE = "zh-rTW" // 中文
        private const val EN_LANGUAGE = "en" // 英语
        private const val ARABIC_LANGUAGE = "ar" // 阿拉伯语
        private const val FARSI_LANGUAGE = "fa" // 波斯语
        private const val URDU_LANGUAGE = "ur" // 乌尔都语
        private const val IW_LANGUAGE = "iw" // 希伯来语
        private const val UG_LANGUAGE = "ug" // 维吾尔语

        /**
         * Get default locale.
         *
         * @return the default locale
         */
        fun getDefaultLocale(): Locale {
            return Locale.getDefault()
        }

        val language: String
            get() = Locale.getDefault().language

        val country: String
            get() = Locale.getDefault().country

        val isZh: Boolean
            get() = CHINESE_LANGUAGE == language

        /**
         * The tag is built from both parts, so language "zh" with country "TW" gives "zh-rTW" and
         * matches, while "zh" with "CN" does not.
         */
        val isZhRtw: Boolean
            get() = CHINESE_RTW_LANGUAGE == "$language-r$country"

        val isArabic: Boolean
            get() = ARABIC_LANGUAGE == language

        val isEn: Boolean
            get() = EN_LANGUAGE == language

        val isUrdu: Boolean
            get() = URDU_LANGUAGE == language

        val isRTL: Boolean
            get() {
                // Reading the getter once lets all five comparisons below share a single lookup of
                // the default locale.
                val language = language
                return (ARABIC_LANGUAGE == language
                        || FARSI_LANGUAGE == language
                        || IW_LANGUAGE == language
                        || URDU_LANGUAGE == language
                        || UG_LANGUAGE == language)
            }

        /**
         * Get app locale locale.
         *
         * @return the locale
         */
        fun getAppLocale(context: Context): Locale {
            // The result comes from the resource configuration, not Locale.getDefault(), so it
            // reflects changes made by setAppLocale.
            return context.resources.configuration.locale
        }

        fun getI18N(context: Context) :String{
            val appLocale = getAppLocale(context)
            // For an app locale of en_US the result is "en_US"; an empty country still leaves the
            // underscore, as in "en_".
            return getLocaleLanguage(appLocale) + "_" + getLocaleCountry(appLocale)
        }

        private fun getLocaleLanguage(locale: Locale) : String{
            var language: String? = locale.language
            // Only codes longer than two characters are cut, so a three-letter code such as "fil"
            // becomes "fi".
            if(language != null && language.length > 2){
                language = StringUtils.cutString(language, 0, 2);
            }
            return StringUtils.getStringTrim(language)
        }

        private fun getLocaleCountry(locale: Locale) : String{
            var country: String? = locale.country
            if(country != null && country.length > 2){
                country = StringUtils.cutString(country, 0, 2);
            }
            return StringUtils.getStringTrim(country)
        }

        /**
         * Return whether locale is English.
         *
         * @return `true`: yes<br></br>`false`: no
         */
        fun isEnglish(context: Context): Boolean {
            // Compares the language only, so an app locale of en_US is English too.
            return Locale.ENGLISH.language == getAppLocale(context).language
        }

        /**
         * Set English locale.
         */
        fun setEnglish(context: Context) {
            setAppLocale(context, Locale.ENGLISH)
        }

        /**
         * Return whether locale is Simplified Chinese.
         *
         * @return `true`: yes<br></br>`false`: no
         */
        fun isSimplifiedChinese(context: Context): Boolean {
            // The whole Locale is compared, so zh_CN matches but a plain "zh" locale or zh_SG does
            // not.
            return Locale.SIMPLIFIED_CHINESE == getAppLocale(context)
        }

        /**
         * Set Simplified Chinese locale.
         */
        fun setSimplifiedChinese(context: Context) {
            setAppLocale(context, Locale.SIMPLIFIED_CHINESE)
        }

        /**
         * Return whether locale is Traditional Chinese.
         *
         * @return `true`: yes<br></br>`false`: no
         */
        fun isTraditionalChinese(context: Context): Boolean {
            return Locale.TRADITIONAL_CHINESE == getAppLocale(context)
        }

        /**
         * Set Traditional Chinese locale.
         */
        fun setTraditionalChinese(context: Context) {
            setAppLocale(context, Locale.TRADITIONAL_CHINESE)
        }

        /**
         * Set app locale.
         *
         * @param locale The locale.
         */
        fun setAppLocale(context: Context, locale: Locale?) {
            val resources = context.resources
            val config = resources.configuration
            // The configuration object taken from the resources is changed in place before being
            // applied below.
            config.setLocale(locale)
            // Applying the changed configuration makes later resource lookups through these
            // resources use the new locale.
            resources.updateConfiguration(config, null)
        }

    }

}
