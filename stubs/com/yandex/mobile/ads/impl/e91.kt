// Stands for Yandex Mobile Ads' shrunk event data class e91.
package com.yandex.mobile.ads.impl

open class e91
