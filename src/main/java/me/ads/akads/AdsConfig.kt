package me.ads.akads

/**
 * AdsConfig — cấu hình quảng cáo.
 *
 * @param isAdActive        Bật/tắt ads
 * @param isChildDt         true = app dành cho trẻ em (child-directed)
 * @param interDelay        Delay dùng cho Interstitial
 * @param bannerMaxClicks   Số lần click banner tối đa
 * @param bannerNet tên AdNetwork dùng cho Banner
 * @param interstitialNet tên AdNetwork dùng cho Interstitial
 * @param ironsourceKey IronSource app key
 * @param admobBannerId AdMob banner ad unit id
 * @param admobInterstitialId   AdMob interstitial ad unit id
 * @param maxSdkKey AppLovin MAX SDK key
 * @param maxBannerId AppLovin MAX banner ad unit id
 * @param maxInterstitialId AppLovin MAX interstitial ad unit id
 */
data class AdsConfig(
    val isAdActive: Boolean,
    val isChildDt: Boolean,
    val interDelay: Long,
    val bannerMaxClicks: Long,

    val bannerNet: String,
    val interstitialNet: String,
    val secondaryInterstitialNet: String,

    val ironsourceKey: String,

    val admobBannerId: String,
    val admobInterstitialId: String,

    val maxSdkKey: String,
    val maxBannerId: String,
    val maxInterstitialId: String,

    val adxBannerId: String,
    val adxInterstitialId: String,
    val adxOpenAppId: String
)
