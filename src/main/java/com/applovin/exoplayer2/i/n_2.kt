/*
 * Lets one object serve many unrelated callbacks around a single captured target. Each interface
 * method casts target to the type it needs and delegates, mostly to a static handler. Only run and
 * onPreferenceClick read kind; the other methods use target alone and behave the same for every
 * kind. Because target is typed Any?, a mismatch between the interface being called and the stored
 * value surfaces as ClassCastException at call time.
 */
package com.applovin.exoplayer2.i

import kotlin.Triple

import android.view.View
import android.webkit.CookieManager

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.vungle.ads.i1_2
import com.yandex.mobile.ads.impl.oj

import io.browser.xbrowsers.browser.settings.activity.SettingsActivity
import io.browser.xbrowsers.ui.browser.MainBrowserActivity

import kotlin.jvm.functions.Function2

import app.ui.PageSettingsFragment

// kind selects which of the merged callbacks this instance stands for
class n_2(@JvmField val target: Any?, @JvmField val kind: Int) :

    com.applovin.exoplayer2.c.i_2.a_2, SynchronizationGuard.CriticalSection<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,

    oj.a_2, com.vungle.ads.internal.h_2.b_2,

    com.yandex.div.internal.widget.tabs.d_2.g_2, io.reactivex.functions.BiFunction<Any, Any, Triple<*, *, *>>, io.reactivex.functions.Action, Preference.OnPreferenceClickListener
{

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2?) {
        // The buffer must be a k_2 instance; a null buffer or any other subtype fails the cast
        // before d_2.n runs.
        d_2.n(target as d_2, buffer as k_2)
    }

    override fun execute(): Any? {
        return Uploader.c(target as Uploader)
    }

    // invoke must return a non-null Triple; a null result fails the cast.
    override fun apply(t: Any, u: Any): Triple<*, *, *> {
        return (target as Function2<Any, Any, Any?>).invoke(t, u) as Triple<*, *, *>
    }

    override fun a(requestLength: Long, bytesDownloaded: Long, bytesCached: Long) {
        com.monetization.ads.exo.offline.e_2.a(target as com.monetization.ads.exo.offline.e_2, requestLength, bytesDownloaded, bytesCached)
    }

    override fun a(): MutableList<*> {
        // The captured list itself is returned, not a copy, so changes made through either
        // reference are visible through both.
        return target as MutableList<*>
    }

    override fun onImpression(adView: View?) {
        i1_2.a(target as i1_2, adView)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // The seek position is converted from microseconds to a sample number through the stream
        // metadata, so the binary search compares sample numbers rather than times.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun run() {
        // Kinds 7 and 8 run their own tasks. Every other kind re-reads the cookie preference from
        // the activity and applies it to the process-wide CookieManager, which affects every
        // WebView in the app.
        when (kind) {
            7 -> {
                (target as bb.b_2).d()
            }
            8 -> {
                m9.b_2.f(target as m9.b_2)
            }
            else -> {
                CookieManager.getInstance().setAcceptCookie((target as MainBrowserActivity).userPreferences().cookiesEnabled())
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Only kind 9 opens the page settings fragment; any other kind falls through to the
        // premium helper call, which needs target to be an AppCompatActivity. Both paths return
        // true, marking the click as handled.
        when (kind) {
            9 -> {
                SettingsActivity.showFragment(target as SettingsActivity, PageSettingsFragment(0))
                return true
            }
        }
        com.zipoapps.premiumhelper.e_2.a_2.a().Y(target as AppCompatActivity)
        return true
    }


}
