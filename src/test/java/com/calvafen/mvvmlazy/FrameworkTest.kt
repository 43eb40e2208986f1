/*
 * Unit tests for framework widgets, utilities and the paging view model, run under Robolectric.
 * The widget tests build views by hand and drive them with synthetic touch events. The paging test
 * inflates the pagination layout and binds a view model whose page requests are only recorded; it
 * then answers them itself, stepping the state view through loading, error, content and end of
 * list. The locale test restores the JVM default it changes.
 */
package com.calvafen.mvvmlazy

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.calvafen.base.databinding.BaseViewPaginationBinding
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.ui.viewModel.BasePaginationViewModel
import com.calvafen.home.databinding.HomeItemRewardRecordBinding
import com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.DataBindingAdapter
import com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LayoutManagers
import com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.SmartRefreshState
import com.calvafen.mvvmlazy.utils.common.LanguageUtils
import com.calvafen.mvvmlazy.utils.common.RegexUtils
import com.calvafen.mvvmlazy.utils.data.DateUtils
import com.calvafen.mvvmlazy.widget.ControlDistributeLinearLayout
import com.calvafen.mvvmlazy.widget.DragView
import com.calvafen.mvvmlazy.widget.MultiStateView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.telmefen.feizhugongmen.AppHost

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {

    @Test
    fun dragViewKeepsItsChildInside() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val drag = DragView(activity, Robolectric.buildAttributeSet().build())
        drag.addView(View(activity), RelativeLayout.LayoutParams(50, 50))
        // Built by hand, the view never gets onFinishInflate from an inflater. So it is called
        // reflectively through View, where it is protected, to run DragView's override as
        // inflation would.
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(drag)
        drag.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        drag.layout(0, 0, 300, 300)
        val child = drag.getChildAt(0)
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            drag.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        // Fourteen 20-pixel steps move the finger from (10,10) to (290,290), 280 pixels each way.
        // The 50-pixel child, starting at the top left, would reach 280, but must stop at 300 - 50
        // = 250 to stay inside.
        for (step in 1..14) touch(MotionEvent.ACTION_MOVE, 10f + step * 20, 10f + step * 20)
        touch(MotionEvent.ACTION_UP, 290f, 290f)
        assertEquals(250, child.left)
        assertEquals(250, child.top)
    }

    @Test
    fun controlDistributeLayoutReadsItsAttribute() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.distribute_event, "true").build()
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        // The same ACTION_DOWN is intercepted only when distribute_event is true; with no
        // attributes the layout lets it through.
        assertTrue(ControlDistributeLinearLayout(activity, attrs).onInterceptTouchEvent(event))
        assertFalse(ControlDistributeLinearLayout(activity).onInterceptTouchEvent(event))
    }

    @Test
    fun languageSwitchesTheAppLocale() {
        val app = AppHost.start()
        LanguageUtils.setEnglish(app)
        assertTrue(LanguageUtils.isEnglish(app))
        assertEquals("en_", LanguageUtils.getI18N(app))
        LanguageUtils.setSimplifiedChinese(app)
        assertTrue(LanguageUtils.isSimplifiedChinese(app))
        assertEquals("zh_CN", LanguageUtils.getI18N(app))
        // Locale.setDefault changes the whole JVM, so the old default is put back in finally even
        // if the check fails.
        val saved = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.TAIWAN)
        try {
            assertTrue(LanguageUtils.isZhRtw)
        } finally {
            java.util.Locale.setDefault(saved)
        }
    }

    /**
     * A paging view model with no network: requestPage only records the page number, and answer
     * passes a result to onPageLoaded as a finished request would.
     */
    class Records : BasePaginationViewModel<AdRewardInfo>() {
        val asked = ArrayList<Int>()
        override val pageSize = 2
        override val mAdapter = object : DataBindingAdapter<AdRewardInfo, HomeItemRewardRecordBinding>(com.calvafen.home.R.layout.home_item_reward_record) {
            override fun convertItem(holder: BaseViewHolder, binding: HomeItemRewardRecordBinding?, item: AdRewardInfo) {
                binding!!.entity = item
            }
        }

        override fun requestPage(page: Int, pageSize: Int) {
            asked.add(page)
        }

        fun answer(page: Int, list: List<AdRewardInfo>?) = onPageLoaded(page, list)
    }

    @Test
    fun pagedListDrivesTheStateViewAndTheRefreshLayout() {
        AppHost.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = BaseViewPaginationBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        binding.lifecycleOwner = activity
        val model = Records()
        binding.viewModel = model
        binding.layoutManagerFactory = LayoutManagers.linear()
        model.initData()
        binding.executePendingBindings()
        assertEquals(MultiStateView.ViewState.LOADING, binding.multiStateView.viewState)

        model.answer(1, null)
        binding.executePendingBindings()
        // After the error, exactly one child of the state view is visible. Clicking it is expected
        // to ask for page 1 again.
        assertEquals(MultiStateView.ViewState.ERROR, binding.multiStateView.viewState)
        (0 until binding.multiStateView.childCount).map { binding.multiStateView.getChildAt(it) }
            .single { it.visibility == View.VISIBLE }.performClick()
        assertEquals("the error view retries the first page", listOf(1, 1), model.asked)

        // A full first page, two items for pageSize 2, gives content, a finished refresh and two
        // rows.
        model.answer(1, listOf(AdRewardInfo(orderId = "a"), AdRewardInfo(orderId = "b")))
        binding.executePendingBindings()
        assertEquals(MultiStateView.ViewState.CONTENT, binding.multiStateView.viewState)
        assertEquals(SmartRefreshState.REFRESH_FINISH, model.smartRefreshState.value)
        assertEquals(2, binding.recyclerLiveOther.adapter!!.itemCount)

        // loadMore asks for page 2. Its single item is fewer than the page size, so it is expected
        // to end the list as NO_MORE_DATA while the adapter appends it, reaching 3 rows.
        model.loadMore()
        model.answer(2, listOf(AdRewardInfo(orderId = "c")))
        binding.executePendingBindings()
        assertEquals(listOf(1, 1, 2), model.asked)
        assertEquals(SmartRefreshState.NO_MORE_DATA, model.smartRefreshState.value)
        assertEquals(3, binding.recyclerLiveOther.adapter!!.itemCount)
    }

    @Test
    fun idCard18Format() {
        assertTrue(RegexUtils.isIDCard18("11010519491231002X"))
        // A year of 1880 passes. Each case below breaks one part of the number: its length, month,
        // day, leading area digit or last character, where X passes and Y fails.
        assertTrue(RegexUtils.isIDCard18("440524188001010014"))
        assertFalse(RegexUtils.isIDCard18("11010519491231002"))
        assertFalse("month 13", RegexUtils.isIDCard18("110105194913310021"))
        assertFalse("day 32", RegexUtils.isIDCard18("110105194912320021"))
        assertFalse("area starts with 0", RegexUtils.isIDCard18("01010519491231002X"))
        assertFalse(RegexUtils.isIDCard18("11010519491231002Y"))
        assertFalse(RegexUtils.isIDCard18(null))
    }

    @Test
    fun todayIsTheSameCalendarDay() {
        val now = System.currentTimeMillis()
        assertTrue(DateUtils.isToday(now))
        assertFalse(DateUtils.isToday(now - 24 * 3600 * 1000L))
        // 365 * 24 * 3600 = 31,536,000 fits an Int, and the final 1000L makes 31,536,000,000 ms a
        // Long, past Int's 2,147,483,647. Going 365 days back usually lands on the same month and
        // day a year earlier, so this passes only if the year is compared.
        assertFalse(DateUtils.isToday(now - 365 * 24 * 3600 * 1000L))
    }
}
