/*
 * Keeps at most one AdMob interstitial loaded for an activity and reloads it after use. The
 * constructor starts the first load. The load callback stores the ad and attaches full-screen
 * callbacks, which clear the reference once the ad is shown, fails to show or is dismissed;
 * dismissal also starts the next load. showInterstitial shows the stored ad, or starts a load if
 * none is ready and none is in flight. Requests come from AdmobHelper, so its initialize must have
 * run before construction.
 */
package me.ads.akads.admob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

import me.ads.akads.util.InterstitialHolder;

public final class AdmobInterstitialHolder implements InterstitialHolder {

    private final Activity activity;
    private final String interstitialId;
    private InterstitialAd mInterstitialAd;

    /**
     * True from the start of a load until either load callback runs; it keeps showInterstitial
     * from starting a second concurrent load.
     */
    private boolean mAdIsLoading;

    public AdmobInterstitialHolder(
            @NonNull Activity activity,
            @NonNull String interstitialId
    ) {
        this.activity = activity;
        this.interstitialId = interstitialId;

        loadInterstitial();
    }

    private void loadInterstitial() {
        AdRequest adRequest = AdmobHelper.INSTANCE.buildAdRequest();
        mAdIsLoading = true;
        // Throws NullPointerException if AdmobHelper has no builder yet because initialize was not
        // called.
        Objects.requireNonNull(adRequest);
        InterstitialAd.load(activity, interstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mAdIsLoading = false;
                        // The callbacks are attached only after the reference is set, since
                        // setupFullScreenContentCallback does nothing while it is null.
                        setupFullScreenContentCallback();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Handle the error
                        mInterstitialAd = null;
                        mAdIsLoading = false;
                    }
                });
    }

    private void setupFullScreenContentCallback() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // called when fullscreen content is dismissed
                            // make sure to set your reference to null so you don't
                            // show it a second time
                            mInterstitialAd = null;
                            // Only dismissal reloads here. After a failed show the reference is
                            // null and no load is running, so the next showInterstitial call
                            // starts the load.
                            loadInterstitial();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // called when fullscreen content failed to show
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // called when fullscreen content is shown
                            mInterstitialAd = null;
                        }
                    });
        }
    }

    @Override
    public boolean showInterstitial() {
        // Right after construction the ad is null and loading is true, so this returns false
        // without sending a second request. Once onAdLoaded has run it shows the ad and returns
        // true.
        if (mInterstitialAd != null && !mAdIsLoading) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
            }
            return true;
        } else {
            if (!mAdIsLoading) {
                loadInterstitial();
            }
            return false;
        }
    }
}
