// Stand-in for the premium helper's secret settings screen (outside code, not served).
package com.zipoapps.premiumhelper.ui.settings.secret

import androidx.appcompat.app.AppCompatActivity

class PhSecretSettingsActivity : AppCompatActivity()
