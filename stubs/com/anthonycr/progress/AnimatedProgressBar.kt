// Stand-in for com.anthonycr.progress.AnimatedProgressBar (the toolbar's page-load progress view), not served.
package com.anthonycr.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AnimatedProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
