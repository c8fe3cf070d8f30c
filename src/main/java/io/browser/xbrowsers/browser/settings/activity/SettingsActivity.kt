/*
 * Hosts the settings screen: a header list whose entries each open one settings page, plus premium
 * entries whose visibility and text follow d_2 and e_2. Opening a page hides the header through
 * the support fragment manager, then adds the page to the same container through the platform
 * fragmentManager with a back-stack entry. onBackPressed reverses this: it pops all platform page
 * entries and shows the header again, or finishes the activity when the header is already visible.
 * Before finishing, it calls d_2.a_2.b when d_2.b() is false. Permission results are forwarded to
 * PermissionsManager.
 */
package io.browser.xbrowsers.browser.settings.activity

import android.app.FragmentManager
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.e_2

import fragment.AbstractSettingsFragment
import fragment.AdBlockSettingsFragment
import fragment.AdvancedSettingsFragment
import fragment.BookmarkSettingsFragment
import fragment.DisplaySettingsFragment
import fragment.GeneralSettingsFragment
import fragment.PrivacySettingsFragment

import io.browser.xbrowsers.R

import logging.Logger

import permission.PermissionsManager

class SettingsActivity : ThemableSettingsActivity() {

    /**
     * The header fragment on screen, which showFragment and onBackPressed hide and restore: a new one
     * on a first start, the one the support fragment manager restored after a recreation.
     */
    private var settingsFragment = SettingsPreferencesFragment()

    /**
     * Header list inflated from preferences_headers. It must be hosted by SettingsActivity,
     * because onCreatePreferences casts its activity to that type and any other host throws
     * ClassCastException.
     */
    class SettingsPreferencesFragment : PreferenceFragmentCompat() {

        // Set by the first share click and cleared in every onResume, so d_2.b_2.b runs at most
        // once between two resumes.
        private var premiumDialogShown = false

        // Each key is looked up with a safe call, so a key missing from the XML leaves that entry
        // without a listener instead of failing.
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences_headers, rootKey)

            val settingsActivity = activity as SettingsActivity
            findPreference<Preference>("settings_adblock")?.setOnPreferenceClickListener {
                showFragment(settingsActivity, AdBlockSettingsFragment())
                true
            }

            findPreference<Preference>("settings_general")?.setOnPreferenceClickListener {
                showFragment(settingsActivity, GeneralSettingsFragment())
                true
            }

            findPreference<Preference>("bookmark_settings")?.setOnPreferenceClickListener {
                showFragment(settingsActivity, BookmarkSettingsFragment())
                true
            }

            findPreference<Preference>("settings_display")?.setOnPreferenceClickListener {
                showFragment(settingsActivity, DisplaySettingsFragment())
                true
            }

            findPreference<Preference>("settings_privacy")?.setOnPreferenceClickListener {
                showFragment(settingsActivity, PrivacySettingsFragment())
                true
            }

            findPreference<Preference>("settings_advanced")?.setOnPreferenceClickListener {
                showFragment(settingsActivity, AdvancedSettingsFragment())
                true
            }

            //Premium
            val appCompatActivity = activity as AppCompatActivity
            // Returning true marks the click as handled; apart from share, these premium listeners
            // do nothing else.
            findPreference<Preference>("_ph_remove_ads")?.setOnPreferenceClickListener {
                true
            }
            findPreference<Preference>("_ph_rate_app")?.setOnPreferenceClickListener {
                true
            }
            findPreference<Preference>("_ph_share_app")?.setOnPreferenceClickListener {
                onPremiumPreferenceClick(appCompatActivity, it)
            }
            findPreference<Preference>("_ph_privacy")?.setOnPreferenceClickListener {
                true
            }
            findPreference<Preference>("_ph_terms")?.setOnPreferenceClickListener {
                true
            }
            findPreference<Preference>("_ph_support")?.setOnPreferenceClickListener {
                true
            }
            findPreference<Preference>("_ph_cmp")?.setOnPreferenceClickListener {
                true
            }

        }

        // Runs on every resume, so the entries follow the current results of d_2.b() and
        // e_2.a_2.a().P(). When d_2.b() is true, the remove-ads entry is hidden and support shows
        // vip_customer_support. Otherwise remove-ads is shown and support shows customer_support.
        override fun onResume() {
            super.onResume()

            val removeAdsPref = findPreference<Preference>("_ph_remove_ads")
            val supportPref = findPreference<Preference>("_ph_support")
            val consentPref = findPreference<Preference>("_ph_cmp")

            if (d_2.b()) {
                removeAdsPref?.setVisible(false)
                supportPref?.setSummary(getString(R.string.vip_customer_support))
            } else {
                removeAdsPref?.setVisible(true)
                supportPref?.setSummary(getString(R.string.customer_support))
            }

            consentPref?.setVisible(e_2.a_2.a().P())

            // Re-arms the share listener for the next click.
            premiumDialogShown = false
        }

        // Guards against handling repeated clicks until the fragment is resumed again
        private fun onPremiumPreferenceClick(activity: AppCompatActivity, preference: Preference): Boolean {
            if (!premiumDialogShown) {
                premiumDialogShown = true
                d_2.b_2.b(activity)
            }
            return true
        }

    }

    /**
     * The theme and injection in ThemableSettingsActivity.onCreate run inside super.onCreate,
     * before the layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // When restoring state, the support fragment manager brings back the header fragment it
        // held, and the field refers to that one.
        if (savedInstanceState == null) {
            // On a first start, the header is committed with a back-stack entry, so the support
            // stack holds exactly one entry. onBackPressed relies on that count of 1.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.settings_container, settingsFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else {
            // The cast throws if the container holds any fragment other than a
            // SettingsPreferencesFragment. Pages are added through the platform manager, so the
            // support manager still holds the header here.
            settingsFragment = supportFragmentManager.findFragmentById(R.id.settings_container) as SettingsPreferencesFragment
        }

        //Premium Helper
        Logger.log("InterstitialAd: showInterstitialAd(): Activity=%s", "SettingsActivity")
        if (!d_2.b()) {
            d_2.a_2.a(this, null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the same back logic as the system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The manager is notified before super, so its listeners see the result first.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Example: at start the support count is 1 and the header is visible, so back finishes the
     * activity. After a page opens, the header is hidden, so back clears the page instead and
     * shows the header.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        when {
            fragmentManager.backStackEntryCount == 1 -> {
                if (!settingsFragment.isVisible) {
                    // POP_BACK_STACK_INCLUSIVE with a null name pops every platform entry,
                    // removing all open pages at once.
                    this.fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.show(settingsFragment)
                    fragmentTransaction.commit()
                } else {
                    Logger.log("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", "SettingsActivity")
                    if (!d_2.b()) {
                        d_2.a_2.b(this)
                    }
                    finish()
                }
            }
            // With more than one support entry, the top one is popped and the activity stays.
            fragmentManager.backStackEntryCount > 0 -> {
                fragmentManager.popBackStack()
            }
            else -> {
                Logger.log("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", "SettingsActivity")
                if (!d_2.b()) {
                    d_2.a_2.b(this)
                }
                finish()
            }
        }
    }

    companion object {

        /**
         * Two managers are used. The header is hidden in the support manager, but the page and its
         * back entry go into the platform fragmentManager. Because of this, the support count
         * checked by onBackPressed stays unchanged while pages open.
         */
        fun showFragment(activity: SettingsActivity, fragment: AbstractSettingsFragment) {
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            fragmentTransaction.hide(activity.settingsFragment)
            fragmentTransaction.commit()

            activity.fragmentManager.beginTransaction().add(R.id.settings_container, fragment)
                .addToBackStack(null).commit()
        }
    }

}
