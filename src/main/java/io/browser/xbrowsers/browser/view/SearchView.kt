/*
 * An autocomplete text field that tells an optional tap listener about short presses, and hides
 * everything up to the first "//" in text containing "://". Touch events are timed from down to
 * up, then always passed to the superclass so editing and suggestions keep working.
 */
package io.browser.xbrowsers.browser.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import io.browser.xbrowsers.R
import java.util.concurrent.TimeUnit

class SearchView : AppCompatAutoCompleteTextView {
    interface OnTapListener {
        fun onTap()
    }

    /**
     * Delegates with the platform autocomplete style attribute so views inflated from XML get
     * default styling.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, R.attr.autoCompleteTextViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private var tapListener: OnTapListener? = null
    /**
     * Nanosecond timestamp of the last ACTION_DOWN, read on ACTION_UP to measure press length.
     */
    private var pressStartTime = 0L
    private var pressed = false

    fun setTapListener(tapListener: OnTapListener?) {
        this.tapListener = tapListener
    }

    // Reports a tap when the press is released before the long-press timeout
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                pressStartTime = System.nanoTime()
                pressed = true
            }

            MotionEvent.ACTION_UP -> if (pressed) {
                val pressDuration =
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - pressStartTime)
                // If the timeout were 500 ms, a 120 ms press would fire onTap and a longer hold
                // would not.
                if (pressDuration < ViewConfiguration.getLongPressTimeout()) {
                    tapListener?.onTap()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                pressed = false
            }
        }
        return super.onTouchEvent(motionEvent)
    }

    // Shows addresses without their scheme prefix
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text.isNullOrEmpty() || !text.contains("://")) {
            super.setText(text, type)
        } else {
            super.setText(text.subSequence(text.indexOf("//") + 2, text.length), type)
        }
    }
}
