// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads, not served).
package com.google.android.gms.ads

class ResponseInfo(val mediationAdapterClassName: String?)
