// Stand-in for the premium helper's rate bar dialog, outside code not served.
package com.zipoapps.premiumhelper.ui.rate

import androidx.fragment.app.DialogFragment

class RateBarDialog : DialogFragment()
