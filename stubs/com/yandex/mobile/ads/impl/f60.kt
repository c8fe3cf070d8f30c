// Stands for Yandex Mobile Ads' shrunk event data class f60.
package com.yandex.mobile.ads.impl

open class f60
