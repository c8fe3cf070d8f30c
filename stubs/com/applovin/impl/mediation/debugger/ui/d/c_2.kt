// Stands for AppLovin's mediation debugger list cell c_2.
package com.applovin.impl.mediation.debugger.ui.d

open class c_2
