package com.calvafen.mvvmlazy.utils.data

import java.util.Calendar

object DateUtils {
    /**
     * Whether the time lies on the same calendar day as now.
     */
    fun isToday(time: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        // Both calendars use the default time zone, so the day boundary is local midnight.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Whether now lies in the minors' play window: Friday, Saturday or Sunday, 20:00 to 21:00.
     */
    fun isGameTime(): Boolean {
        val now = Calendar.getInstance()
        val day = now.get(Calendar.DAY_OF_WEEK)
        if (day != Calendar.FRIDAY && day != Calendar.SATURDAY && day != Calendar.SUNDAY) return false
        // Only the hour is compared: 20:59 is inside, 21:00 is not.
        return now.get(Calendar.HOUR_OF_DAY) == 20
    }
}
