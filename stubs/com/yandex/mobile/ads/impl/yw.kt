// Stands for Yandex Mobile Ads' shrunk event data class yw.
package com.yandex.mobile.ads.impl

open class yw
