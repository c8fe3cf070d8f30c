// Stand-in for the premium helper's settings fragment (outside code, not served).
package com.zipoapps.premiumhelper.ui.settings

import androidx.fragment.app.Fragment

open class b_2 : Fragment()
