/*
 * Turns one range of a spannable string into a coloured, non-underlined link inside a TextView; a
 * tap reports the tapped view and the linked text.
 */
package com.calvafen.base.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

object TextBackClickUtils {
    /**
     * Makes text[start, end) a link in the colour that calls back with the view and the linked text.
     */
    fun setBackClick(
        textView: TextView, text: SpannableStringBuilder, color: String, start: Int, end: Int,
        callback: (View, String) -> Unit
    ) {
        // The linked text is copied before the span is set, so the callback receives it as it was
        // at link time. A range outside the text throws IndexOutOfBoundsException.
        val linked = text.subSequence(start, end).toString()
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = callback(widget, linked)

            override fun updateDrawState(ds: TextPaint) {
                // parseColor runs on every redraw and throws IllegalArgumentException for a colour
                // string it cannot parse.
                ds.color = Color.parseColor(color)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
