// Stands for AppLovin's mediation debugger screen d_2; c(adUnit, sdk, activity) hands both to the detail activity.
package com.applovin.impl.mediation.debugger.ui.a

import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity

object d_2 {
    @JvmStatic
    fun c(adUnit: com.applovin.impl.mediation.debugger.b.a.a_2, sdk: o_2, activity: MaxDebuggerAdUnitDetailActivity) {
        activity.shown = listOf(adUnit, sdk)
    }
}
