// Stand-in for Play Billing's proxy activity (billing client, not served).
package com.android.billingclient.api

import android.app.Activity

class ProxyBillingActivity : Activity()
