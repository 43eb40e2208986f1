/*
 * Lets the user drag the first child of a RelativeLayout with a ViewDragHelper while keeping it
 * inside the layout's bounds. onFinishInflate stores child 0. Touch events go to the helper, but
 * onTouchEvent only passes them on when the touch falls inside that child's current rectangle.
 * computeScroll keeps redrawing while the helper settles.
 */
package com.calvafen.mvvmlazy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.customview.widget.ViewDragHelper

class DragView(context: Context, attrs: AttributeSet) : RelativeLayout(
    context,
    attrs) {
    /**
     * 用于完成对控件的拖动，无动画
     */
    private val mDragger = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {

        /**
         * 父控件的宽度减去子控件的宽度，既这个控件可以向左移动的距离
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            // For a 1080-wide layout and a 200-wide child this gives 880. A positive range lets
            // horizontal movement past touch slop count as a drag.
            return measuredWidth - child.measuredWidth
        }

        /**
         * 父控件的高度减去子控件的高度，既这个控件可以向下移动的跟距离
         */
        override fun getViewVerticalDragRange(child: View): Int {
            return measuredHeight - child.measuredHeight
        }

        /**
         * 更新控件的位置
         *
         * @param child 被拖动的子控件
         * @param left  让指定的子控件到达指定位置
         * @param dx    子控件滚动的距离
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            var left = left
            // With width 1080 and a 200-wide child, a proposed left of 950 becomes 880 and -30
            // becomes 0, so the child never leaves the layout.
            if (left > width - child.measuredWidth) {
                left = width - child.measuredWidth
            } else if (left < 0) {
                left = 0
            }
            return left
        }

        /**
         * 更新控件位置，第三个参数同上
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            var top = top
            //当子控件的窗口大于父控件的剩余高度的时候，让子控件减去子控件的高度
            if (top > height - child.measuredHeight) {
                top = height - child.measuredHeight
            } else if (top < 0) {  //0是控件的y轴最小的距离
                top = 0
            }
            return top
        }

        /**
         * 是否捕获当前手指触摸的子控件
         *
         * @param child
         * @param pointerId
         * @return 如果返回true，就表示可以捕获该子控件，反之不可以
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Any child may be captured here; only onTouchEvent's hit test limits dragging to the
            // stored child.
            return true
        }
    })

    //用于标志拖拽的小球的变量
    private var mAutoBackView: View? = null

    init {
        //触发哪个边界的时候才去解析数据，既哪个方向的触摸时间,由小球触发时候去解析
        mDragger.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
    }

    /**
     * 拦截触摸事件
     *
     * @param ev
     * @return true：拦截触摸事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The helper starts intercepting once a drag passes touch slop, so taps still reach the
        // children.
        return mDragger.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both coordinates are truncated to ints, and touches on the child's edges count as
        // inside.
        val x = event.x.toInt()
        val y = event.y.toInt()
        //通过x和y的值来判断点击的事件是否在小球内部，如果不是，直接返回false，不去解析,注意如果手擦的过快，小球会出现相应不及时，这个时候就会出错，所以需要try catch判断一些
        val inRect = x >= mAutoBackView!!.x.toInt() && y >= mAutoBackView!!.y.toInt() && x <= mAutoBackView!!.x.toInt() + mAutoBackView!!.width && y <= mAutoBackView!!.y.toInt() + mAutoBackView!!.height
        if (inRect) {
            // An IllegalArgumentException from processTouchEvent is swallowed, and the method
            // falls through to return false.
            try {
                mDragger.processTouchEvent(event)
                return true
            } catch (e: IllegalArgumentException) {

            }

        }
        return false
    }

    override fun computeScroll() {
        // Each call advances the settle by one step, and invalidate schedules the next call until
        // it finishes.
        if (mDragger.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onTouchEvent asserts this is non-null, so the layout needs at least one child.
        mAutoBackView = getChildAt(0)
    }
}
