package io.browser.xbrowsers.browser.icon

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The toolbar's tab counter. */
class TabCountView(context: Context, attrs: AttributeSet?) : View(context, attrs)
