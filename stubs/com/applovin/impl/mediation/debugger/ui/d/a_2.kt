// Stands for AppLovin's mediation debugger list item a_2.
package com.applovin.impl.mediation.debugger.ui.d

open class a_2
