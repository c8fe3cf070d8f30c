// Stand-in for the premium helper's activity check (may the rate UI show on this activity), outside code not served.
package com.zipoapps.premiumhelper

import android.app.Activity
import com.android.billingclient.api.ProxyBillingActivity
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity

object t_2 {

    /** False for the premium helper's and billing's own screens, true for the app's. */
    @JvmStatic
    fun b(activity: Activity): Boolean =
        activity !is ProxyBillingActivity && activity !is RelaunchPremiumActivity &&
            activity !is StartLikeProActivity && activity !is PhSecretSettingsActivity
}
