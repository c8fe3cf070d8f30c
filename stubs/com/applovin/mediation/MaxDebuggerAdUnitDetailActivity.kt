// Stands for AppLovin's MaxDebuggerAdUnitDetailActivity: it keeps what it was given to show.
package com.applovin.mediation

import android.app.Activity

open class MaxDebuggerAdUnitDetailActivity : Activity() {
    @JvmField var shown: List<Any?>? = null
}
