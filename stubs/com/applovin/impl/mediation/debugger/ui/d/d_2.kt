// Stands for AppLovin's mediation debugger list adapter d_2, with its click listener (a_2).
package com.applovin.impl.mediation.debugger.ui.d

class d_2 {
    interface a_2 {
        fun onClick(item: com.applovin.impl.mediation.debugger.ui.d.a_2?, view: c_2?)
    }
}
