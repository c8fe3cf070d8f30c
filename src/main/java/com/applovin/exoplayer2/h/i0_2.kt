/*
 * Wraps one of five deferred calls as a Runnable. Four values are captured at construction, and
 * run casts them to the chosen call's types and invokes that static method. Kinds 0 to 3 have
 * fixed branches, and any other value runs the last one. A mismatch between kind and the captured
 * values is not caught at construction; it fails with ClassCastException only when run executes.
 */
package com.applovin.exoplayer2.h

import android.content.Context
import com.yandex.mobile.ads.impl.dk1
import com.yandex.mobile.ads.impl.fl0
import com.yandex.mobile.ads.impl.hp0
import com.yandex.mobile.ads.impl.ph
import com.yandex.mobile.ads.impl.sp0
import com.yandex.mobile.ads.impl.xx
import com.yandex.mobile.ads.impl.zo

import java.io.File

// kind selects which of the merged tasks this instance runs
class i0_2(
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val arg2 = arg2 as j_2
                val arg3 = arg3 as m_2
                q_2.a_2.b(target as q_2.a_2, arg1 as q_2, arg2, arg3)
            }
            1 -> {
                val arg2 = arg2 as com.vungle.ads.internal.downloader.c_2
                val arg3 = arg3 as com.vungle.ads.internal.load.c_2
                com.vungle.ads.internal.load.c_2.c.a(target as File, arg1 as com.vungle.ads.internal.load.c_2.c, arg2, arg3)
            }
            2 -> {
                val arg2 = arg2 as ph
                val arg3 = arg3 as zo
                dk1.b(target as dk1, arg1 as Context, arg2, arg3)
            }
            3 -> {
                val arg2 = arg2 as fl0
                val arg3 = arg3 as hp0
                sp0.a_2.e(target as sp0.a_2, arg1 as sp0, arg2, arg3)
            }
            else -> {
                val arg2 = arg2 as String
                val arg3 = arg3 as s4.c_2
                xx.e(target as kotlin.jvm.internal.w_2, arg1 as xx, arg2, arg3)
            }
        }
    }
}
