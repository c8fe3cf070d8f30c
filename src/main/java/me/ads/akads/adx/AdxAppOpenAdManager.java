package me.ads.akads.adx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Registers itself for lifecycle callbacks to track the foreground activity. It holds at most one
 * app-open ad.
 */
public final class AdxAppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final String adxAppOpenId;
    
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private Activity curActivity = null;
    private boolean isShowingAd = false;

    public AdxAppOpenAdManager(@NonNull Application application, @NonNull String adxAppOpenId) {
        this.application = application;
        this.adxAppOpenId = adxAppOpenId;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Check if ad exists and can be shown. */
    private boolean isAdAvailable() {
        // Any loaded ad counts as available until a full-screen callback clears it.
        return appOpenAd != null;
    }

    private void loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        // Built directly and not through AdmobHelper, so the non-personalized "npa" extra is never
        // added here.
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, adxAppOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure only clears the flag; the next showAdIfAvailable() call tries
                        // to load again.
                        isLoadingAd = false;
                    }
                });
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    public boolean isShowingAd() {
        return isShowingAd;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An ad activity is started when an ad is showing, which could be AdActivity or any other activities, such as AdMob's two ad activities.
        if (!isShowingAd) {
            // While an ad is showing, curActivity stays the activity that was in front when the ad
            // started.
            curActivity = activity;
        }
    }

    public void setCurActivity(Activity curActivity) {
        this.curActivity = curActivity;
    }

    public void setShowingAd(boolean showingAd) {
        isShowingAd = showingAd;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // Don't show the ad if one is already showing.
        if (isShowingAd) {
            return;
        }

        // If the app open ad is not available yet, load the ad.
        if (!isAdAvailable()) {
            // When nothing is loaded, a call only starts the load; the ad is shown on a later
            // call.
            loadAd();
            return;
        }

        if (appOpenAd != null) {
            // Both dismissal and a failed show reset the showing flag and preload the next ad.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }
                    });
        }

        // Set before show() so onActivityStarted for the ad's own activity does not replace
        // curActivity. With no activity started yet nothing is shown, so the flag stays clear.
        isShowingAd = curActivity != null;

        if (curActivity != null && appOpenAd != null) {
            appOpenAd.show(curActivity);
        }
    }
}
