// Stands for AppLovin's mediation debugger ad unit a_2.
package com.applovin.impl.mediation.debugger.b.a

open class a_2
