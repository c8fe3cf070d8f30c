// Stand-in for the premium helper's analytics (returned by e_2.y()), outside code not served.
package com.zipoapps.premiumhelper

import com.google.android.gms.ads.AdValue

class Analytics {

    /** Each paid-ad event reported through A(): ad unit, value, mediation adapter class. */
    val paidEvents = mutableListOf<Triple<String, AdValue, String?>>()

    fun A(adUnitId: String, adValue: AdValue, adapterClassName: String?) {
        paidEvents.add(Triple(adUnitId, adValue, adapterClassName))
    }
}
