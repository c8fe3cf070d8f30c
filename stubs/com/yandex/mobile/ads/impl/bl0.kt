// Stands for Yandex Mobile Ads' shrunk listener-set class bl0, with its event (a_2).
package com.yandex.mobile.ads.impl

class bl0 {
    interface a_2 {
        fun invoke(p1: Any?)
    }
}
