// Stands for AppLovin's activity lifecycle helper b_2, with its callback (a_2).
package com.applovin.impl.sdk.utils

import android.app.Activity

class b_2 {
    interface a_2 {
        fun onActivityCreated(activity: Activity?)
    }
}
