// Stand-in for Google Mobile Ads' AdValue (play-services-ads, not served).
package com.google.android.gms.ads

class AdValue
