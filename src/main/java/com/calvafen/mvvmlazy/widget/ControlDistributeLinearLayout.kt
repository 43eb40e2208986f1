package com.calvafen.mvvmlazy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.calvafen.mvvmlazy.R

/**
 * 控制解析事件的distribute_event标记
 *
 */
class ControlDistributeLinearLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Returned from onInterceptTouchEvent, so true makes this layout take every gesture from its
     * children; false leaves all touches to them.
     */
    var isDistributeEvent: Boolean = false

    init {
        // The attribute defaults to false when absent; the typed array is read once here and then
        // recycled.
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.ControlDistributeLinearLayout)
        isDistributeEvent = attributesArray.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event,false)
        attributesArray.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //获取distribute_event的属性，如果为真，表示可以解析触摸事件，反之不可以
        return isDistributeEvent
    }

}
