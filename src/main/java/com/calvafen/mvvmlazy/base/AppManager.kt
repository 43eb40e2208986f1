package com.calvafen.mvvmlazy.base

import android.app.Activity
import java.util.Stack

/**
 * The stack of live framework activities: each adds itself when created and removes itself when
 * destroyed, so the top is the current screen.
 */
class AppManager private constructor() {
    /**
     * Stack is a synchronized Vector; its last element is the top.
     */
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        // Removes the first equal entry; an activity not on the stack leaves it unchanged.
        activityStack.remove(activity)
    }

    /**
     * The activity on top, or null when none lives.
     */
    fun currentActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.lastElement()

    companion object {
        private val instance = AppManager()

        fun getAppManager(): AppManager = instance
    }
}
