// Stands for Yandex Mobile Ads' shrunk event data class lu.
package com.yandex.mobile.ads.impl

open class lu
