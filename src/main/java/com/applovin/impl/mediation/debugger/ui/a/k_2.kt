/*
 * Puts three captured values, target, arg1 and extra, behind several callback interfaces. Each
 * callback casts them to its own types and forwards them, with its arguments, to a handler. There
 * is no kind field, so the interface the object is called through alone decides which handler
 * runs. The window-insets callback is the one method with logic of its own: it moves a close
 * button below the system bars and pads content above the bottom inset on a premium relaunch
 * screen.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.applovin.impl.sdk.o_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yandex.mobile.ads.impl.bl0
import com.yandex.mobile.ads.impl.f60
import com.yandex.mobile.ads.impl.pu
import com.yandex.mobile.ads.impl.ua_2
import com.yandex.mobile.ads.impl.zu
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity

import io.browser.xbrowsers.R

class k_2(@JvmField val target: Any?,
          @JvmField val arg1: Any?,
          @JvmField val extra: Any?
): com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, Continuation<Any?, Any?>, bl0.a_2,
    OnApplyWindowInsetsListener, io.reactivex.functions.Action, bb.e_2 {

    override fun then(task: Task<Any?>): Any? {
        // The finished task is passed along with the two captured tasks, and the handler's return
        // value becomes the continuation's result.
        return FirebaseRemoteConfig.h(target as FirebaseRemoteConfig, arg1 as Task<*>, extra as Task<*>, task)
    }

    override fun a(output: bb.c_2?) {
        // output may be null and is passed on as received.
        t9.a_2.b(target as String, arg1 as t9.a_2, extra as Bitmap, output)
    }

    override fun onClick(item: com.applovin.impl.mediation.debugger.ui.d.a_2?,
                         view: com.applovin.impl.mediation.debugger.ui.d.c_2?) {
        c_2.a(target as c_2, arg1 as o_2, extra as com.applovin.impl.mediation.debugger.b.a.a_2, item, view)
    }

    override fun invoke(p1: Any?) {
        zu.w(target as ua_2.a_2, arg1 as f60, extra as pu, p1 as ua_2)
    }

    override fun run() {
        // The Action's run forwards the two captured strings to l9.c_2.W, with the captured object
        // as its first argument.
        l9.c_2.W(target as l9.c_2, arg1 as String, extra as String)
    }

    /**
     * The top inset is added to the close button's top margin, for example 16 plus 24 gives 40 px.
     * The bottom inset is added to the content's bottom padding. Returning CONSUMED keeps the insets
     * from reaching child views.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val closeButton = target as View
        val content = arg1 as View
        val activity = extra as RelaunchPremiumActivity
        // Requesting system bars and the display cutout together gives their union, so each edge
        // uses the larger of the two; a notch taller than the status bar still pushes the button
        // down.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        // The cast assumes the button's parent gives it margin-based layout params; any other
        // params type throws ClassCastException.
        val params = closeButton.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = activity.resources.getDimensionPixelSize(R.dimen.ph_premium_close_btn_margin) + insets.top
        // Reassigning layoutParams requests a new layout; changing the margin field alone would
        // not do that.
        closeButton.layoutParams = params
        // Start, top and end padding are kept. The bottom is rebuilt from the resource value each
        // time rather than added to the current padding, so repeated inset dispatches do not make
        // it grow.
        content.setPaddingRelative(content.paddingStart, content.paddingTop, content.paddingEnd, activity.resources.getDimensionPixelSize(R.dimen.ph_relaunch_bottom_padding) + insets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

}
