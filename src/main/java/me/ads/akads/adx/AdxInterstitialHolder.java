/*
 * Loads and shows an Ad Manager interstitial for one activity, starting the first load in the
 * constructor. The load callback stores the ad and attaches full-screen callbacks that clear the
 * reference when the ad shows, fails to show or is dismissed. Only dismissal starts another load.
 * showInterstitial shows whatever ad is stored and reports whether it did.
 */
package me.ads.akads.adx;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import me.ads.akads.util.InterstitialHolder;

public final class AdxInterstitialHolder implements InterstitialHolder {

    private final Activity activity;
    private final String adxInterstitialId;
    /**
     * Null until a load succeeds, and null again after the ad is shown, fails to show or fails to
     * load.
     */
    private AdManagerInterstitialAd adxInterstitialAd;

    public AdxInterstitialHolder(
            @NonNull Activity activity,
            @NonNull String adxInterstitialId
    ) {
        this.activity = activity;
        this.adxInterstitialId = adxInterstitialId;
        loadAdxInterstitial();
    }


    /**
     * There is no in-flight flag here, so each call sends a new request whether or not one is
     * already running.
     */
    private void loadAdxInterstitial() {
        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(activity, adxInterstitialId, adManagerAdRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        adxInterstitialAd = interstitialAd;
                        setupFullScreenContentCallback();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        adxInterstitialAd = null;
                    }
                });
    }

    private void setupFullScreenContentCallback() {
        if (adxInterstitialAd != null) {
            adxInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // called when fullscreen content is dismissed
                            // make sure to set your reference to null so you don't
                            // show it a second time
                            adxInterstitialAd = null;
                            // The callback stays attached to the old ad object, so dismissal still
                            // fires here even after onAdShowedFullScreenContent has cleared the
                            // field.
                            loadAdxInterstitial();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // called when fullscreen content failed to show
                            adxInterstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // called when fullscreen content is shown
                            adxInterstitialAd = null;
                        }
                    });
        }
    }

    @Override
    public boolean showInterstitial() {
        // When nothing is stored this returns false and starts no load; within this class only the
        // constructor and dismissal request ads.
        if (adxInterstitialAd != null) {
            adxInterstitialAd.show(activity);
            return true;
        }
        return false;
    }

}
