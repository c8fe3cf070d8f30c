/*
 * Adapts one object to several callback interfaces around two captured values, target and payload.
 * Each callback casts them to the types it expects and passes them, with its own arguments, to a
 * static handler. Only the one-argument invoke reads kind to pick its handler; execute,
 * onPaidEvent and the two-argument invoke ignore it. A target or payload of the wrong type
 * surfaces as ClassCastException when the callback fires, so whoever builds the instance must pair
 * kind with matching values.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.yandex.mobile.ads.impl.bl0
import com.yandex.mobile.ads.impl.e91
import com.yandex.mobile.ads.impl.lu
import com.yandex.mobile.ads.impl.ua_2
import com.yandex.mobile.ads.impl.yw
import com.yandex.mobile.ads.impl.zu

// kind selects which of the merged callbacks this instance stands for
class r_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : p_2.a_2,
    p_2.b_2, SynchronizationGuard.CriticalSection<Any?>,
    bl0.a_2, OnPaidEventListener {

    override fun execute(): Any? {
        // The critical-section result is whatever Uploader.e returns for the captured Uploader and
        // iterable, passed back unchanged to the code running the section.
        return Uploader.e(target as Uploader, payload as Iterable<*>)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val adUnitId = target as String
        val adView = payload as AdView
        val analytics = com.zipoapps.premiumhelper.e_2.a_2.a().y()
        val responseInfo = adView.responseInfo
        // When responseInfo is null, null is passed as the mediation adapter class name instead of
        // the call failing.
        analytics.A(adUnitId, adValue, responseInfo?.mediationAdapterClassName)
    }

    override fun invoke(p1: Any?) {
        // Only kinds 0, 3, 4, 5 and 6 have their own branch; every other value, including 1, 2 and
        // 7, falls into the last branch and expects an e91 payload.
        when (kind) {
            0 -> {
                a_2.V(target as b_2.a_2, payload as m_2, p1 as b_2)
            }
            3 -> {
                zu.X(target as ua_2.a_2, payload as yw, p1 as ua_2)
            }
            4 -> {
                zu.g0(target as ua_2.a_2, payload as lu, p1 as ua_2)
            }
            5 -> {
                zu.s(target as ua_2.a_2, payload as Exception, p1 as ua_2)
            }
            6 -> {
                zu.j0(target as ua_2.a_2, payload as List<*>, p1 as ua_2)
            }
            else -> {
                zu.c0(target as ua_2.a_2, payload as e91, p1 as ua_2)
            }
        }
    }

    override fun invoke(p1: Any?, p2: com.applovin.exoplayer2.l.m_2) {
        // The two-argument form ignores kind and forwards both arguments, with the captured pair,
        // to a_2.q.
        a_2.q(target as a_2, payload as an, p1 as b_2, p2)
    }

}
