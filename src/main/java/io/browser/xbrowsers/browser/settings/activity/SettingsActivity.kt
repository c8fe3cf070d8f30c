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
     * One instance is kept so showFragment and onBackPressed hide and restore the same header
     * fragment.
     */
    private val settingsFragment = SettingsPreferencesFragment()

    class SettingsPreferencesFragment : PreferenceFragmentCompat() {

        private var premiumDialogShown = false

        override fun d(rootKey: String?) {
            e(R.xml.preferences_headers, rootKey)

            // Assumes the host is SettingsActivity; any other host throws ClassCastException here.
            val settingsActivity = activity as SettingsActivity
            a("settings_adblock")?.c0 {
                showFragment(settingsActivity, AdBlockSettingsFragment())
                true
            }

            a("settings_general")?.c0 {
                showFragment(settingsActivity, GeneralSettingsFragment())
                true
            }

            a("bookmark_settings")?.c0 {
                showFragment(settingsActivity, BookmarkSettingsFragment())
                true
            }

            a("settings_display")?.c0 {
                showFragment(settingsActivity, DisplaySettingsFragment())
                true
            }

            a("settings_privacy")?.c0 {
                showFragment(settingsActivity, PrivacySettingsFragment())
                true
            }

            a("settings_advanced")?.c0 {
                showFragment(settingsActivity, AdvancedSettingsFragment())
                true
            }

            //Premium
            val appCompatActivity = activity as AppCompatActivity
            a("_ph_remove_ads")?.c0 {
                true
            }
            a("_ph_rate_app")?.c0 {
                true
            }
            // Only the share entry goes through onPremiumPreferenceClick; the other premium
            // lambdas just return true.
            a("_ph_share_app")?.c0 {
                onPremiumPreferenceClick(appCompatActivity, it)
            }
            a("_ph_privacy")?.c0 {
                true
            }
            a("_ph_terms")?.c0 {
                true
            }
            a("_ph_support")?.c0 {
                true
            }
            a("_ph_cmp")?.c0 {
                true
            }

        }

        override fun onResume() {
            super.onResume()

            val removeAdsPref = a("_ph_remove_ads")
            val supportPref = a("_ph_support")
            val consentPref = a("_ph_cmp")

            // The branches differ in the flag passed for _ph_remove_ads and in the support text:
            // vip_customer_support when d_2.b() is true, customer_support otherwise.
            if (d_2.b()) {
                removeAdsPref?.i0(false)
                supportPref?.h0(getString(R.string.vip_customer_support))
            } else {
                removeAdsPref?.i0(true)
                supportPref?.h0(getString(R.string.customer_support))
            }

            // Re-read on every resume, so a change made while away is shown on return.
            consentPref?.i0(e_2.a_2.a().P())

            // Re-arms onPremiumPreferenceClick so it acts once more after each resume.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.p(true)

        // Skipped when restoring state, because the support fragment manager restores the
        // fragments it already held.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.n()
            fragmentTransaction.j(settingsFragment, R.id.settings_container)
            fragmentTransaction.d()
            fragmentTransaction.e()
        }

        //Premium Helper
        Logger.log("InterstitialAd: showInterstitialAd(): Activity=%s", "SettingsActivity")
        if (!d_2.b()) {
            d_2.a_2.a(this, null)
        }
    }

    /**
     * The toolbar's home arrow follows the same path as back, including finishing the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // PermissionsManager is notified before the default handling runs.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // The local fragmentManager is the support manager. this.fragmentManager is the platform
        // manager that holds the subpages added by showFragment.
        when {
            // With a count of 1, a hidden header list means a subpage is open. The platform stack
            // is cleared and the header list is restored. Otherwise the activity finishes.
            fragmentManager.f0() == 1 -> {
                if (!settingsFragment.isVisible) {
                    this.fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val fragmentTransaction = fragmentManager.n()
                    fragmentTransaction.k(settingsFragment)
                    fragmentTransaction.e()
                } else {
                    Logger.log("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", "SettingsActivity")
                    if (!d_2.b()) {
                        d_2.a_2.b(this)
                    }
                    finish()
                }
            }
            fragmentManager.f0() > 0 -> {
                fragmentManager.F0()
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
         * The header list is hidden in the support manager. The subpage goes into the platform
         * manager with a back-stack entry, so onBackPressed can pop it.
         */
        fun showFragment(activity: SettingsActivity, fragment: AbstractSettingsFragment) {
            val fragmentTransaction = activity.supportFragmentManager.n()
            fragmentTransaction.i(activity.settingsFragment)
            fragmentTransaction.e()

            activity.fragmentManager.beginTransaction().add(R.id.settings_container, fragment)
                .addToBackStack(null).commit()
        }
    }

}
