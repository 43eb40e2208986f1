/*
 * Robolectric tests of four popup dialogs, shown on a plain activity through XPopup's custom
 * builder. They cover input checks with their toasts, what listeners receive, and which buttons
 * appear. Each test drives a dialog by clicking its views, then reads toasts and dialog state
 * through Robolectric shadows.
 */
package com.calvafen.base

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.calvafen.base.entity.AppVersionInfo
import com.calvafen.base.ui.dialog.BindInviteCodeDialog
import com.calvafen.base.ui.dialog.NoticeDialog
import com.calvafen.base.ui.dialog.RealnameAuthDialog
import com.calvafen.base.ui.dialog.VersionUpdateDialog
import com.calvafen.base.utils.UserInfoUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.telmefen.feizhugongmen.AppHost

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        AppHost.start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Returns the popup itself, so the test keeps the typed dialog and can reach its view fields.
     */
    private fun <T : BasePopupView> show(popup: T): T = popup.also { XPopup.Builder(activity).asCustom(it).show() }

    @Test
    fun inviteCodeIsHandedOnAndEmptyRefused() {
        var code: String? = null
        val dialog = show(BindInviteCodeDialog(activity).apply {
            setOnViewClickListener(object : BindInviteCodeDialog.OnViewClickListener {
                override fun onConfirmClick(inviteCode: String) {
                    code = inviteCode
                }
            })
        })
        // isCancelable false means back presses and outside taps leave the dialog open.
        assertFalse("only the buttons close it", shadowOf(dialog.dialog).isCancelable)
        // Confirming with an empty field shows the empty-code toast and never reaches the
        // listener.
        dialog.tvConfirm!!.performClick()
        assertEquals("邀请码不能为空~", ShadowToast.getTextOfLatestToast())
        assertNull(code)
        dialog.etInviteCode!!.setText("ABC123")
        dialog.tvConfirm!!.performClick()
        assertEquals("ABC123", code)
        // Cancel both records the skip in UserInfoUtils and dismisses the dialog.
        dialog.tvCancel!!.performClick()
        assertTrue(UserInfoUtils.getInstance()!!.isSkipBindInviteCode())
        assertFalse(dialog.dialog.isShowing)
    }

    @Test
    fun realNameNeedsANameAndAValidId() {
        var handed: Pair<String, String>? = null
        // canCancel false hides the cancel button, checked just below.
        val dialog = show(RealnameAuthDialog(activity, canCancel = false).apply {
            setOnViewClickListener(object : RealnameAuthDialog.OnViewClickListener {
                override fun onConfirmClick(realname: String, identityId: String) {
                    handed = realname to identityId
                }

                override fun onSwitchAccountClick() {}
            })
        })
        assertEquals(View.GONE, dialog.tvCancel!!.visibility)
        dialog.tvConfirm!!.performClick()
        assertEquals("真实姓名不能为空~", ShadowToast.getTextOfLatestToast())
        dialog.etRealName!!.setText("张三")
        // A 17-character number is refused with a toast that quotes it. Appending the check
        // character X makes 18, and confirm then hands both name and number to the listener.
        dialog.etIdentityId!!.setText("11010519491231002")
        dialog.tvConfirm!!.performClick()
        assertEquals("11010519491231002 真实身份证号码为空/不可用~", ShadowToast.getTextOfLatestToast())
        assertNull(handed)
        dialog.etIdentityId!!.setText("11010519491231002X")
        dialog.tvConfirm!!.performClick()
        assertEquals("张三" to "11010519491231002X", handed)
    }

    @Test
    fun noticeLoadsItsHtml() {
        val dialog = show(NoticeDialog(activity, "<p>公告</p>"))
        // lastLoadDataWithBaseURL holds the HTML as loaded; endsWith allows markup to come before
        // the notice text.
        val data = shadowOf(dialog.webView as WebView).lastLoadDataWithBaseURL
        assertTrue(data.data.endsWith("<p>公告</p>"))
        dialog.tvConfirm!!.performClick()
        assertFalse(dialog.dialog.isShowing)
    }

    @Test
    fun versionUpdateOffersBothChoicesUnlessForced() {
        var rejected = false
        // A first AppVersionInfo argument of 0 keeps the no button, which reports rejection. The
        // forced case below passes 1, and the no button is gone.
        val dialog = show(VersionUpdateDialog(activity, AppVersionInfo(0, 2, "1.1.0", "新功能", "")).apply {
            setOnViewClickListener(object : VersionUpdateDialog.OnViewClickListener {
                override fun onConfirmClick() {}

                override fun onRejectClick() {
                    rejected = true
                }
            })
        })
        assertEquals("新功能", dialog.tv_update_content!!.text)
        dialog.tv_no!!.performClick()
        assertTrue(rejected)
        val forced = show(VersionUpdateDialog(activity, AppVersionInfo(1, 2, "1.1.0", "", "")))
        assertEquals(View.GONE, forced.tv_no!!.visibility)
    }
}
