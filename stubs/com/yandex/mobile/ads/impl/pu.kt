// Stands for Yandex Mobile Ads' shrunk event data class pu.
package com.yandex.mobile.ads.impl

open class pu
