// Stands for AppLovin's mediation debugger screen c_2; a(screen, sdk, adUnit, item, view) records a click.
package com.applovin.impl.mediation.debugger.ui.a

import com.applovin.impl.sdk.o_2

open class c_2 {
    @JvmField val clicks = mutableListOf<List<Any?>>()

    companion object {
        @JvmStatic
        fun a(
            screen: c_2,
            sdk: o_2,
            adUnit: com.applovin.impl.mediation.debugger.b.a.a_2,
            item: com.applovin.impl.mediation.debugger.ui.d.a_2?,
            view: com.applovin.impl.mediation.debugger.ui.d.c_2?
        ) {
            screen.clicks.add(listOf(sdk, adUnit, item, view))
        }
    }
}
