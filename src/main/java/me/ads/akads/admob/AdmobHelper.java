/*
 * Configures the Mobile Ads SDK and keeps a shared request builder from which this package's
 * banners and interstitials take their ad requests. initialize sets the test devices and the
 * optional child-directed tag, starts the SDK, and stores a builder that adds the non-personalized
 * extra when asked. buildAdRequest and setupBanner both depend on that builder, so initialize must
 * be called first.
 */
package me.ads.akads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;
import java.util.Objects;

import me.ads.akads.util.AllBannerListener;

public final class AdmobHelper {

    public static final AdmobHelper INSTANCE = new AdmobHelper();

    /**
     * Static and shared by every caller; it stays null until initialize runs, and until then
     * buildAdRequest returns null.
     */
    private static AdRequest.Builder adRequestBuilder;

    private AdmobHelper() {}

    /**
     * Each call builds a fresh AdRequest from the same builder, so every request carries the same
     * personalization extras.
     */
    public AdRequest buildAdRequest() {
        if (adRequestBuilder != null) {
            return adRequestBuilder.build();
        }
        return null;
    }

    public void initialize(
            Context appContext,
            @NonNull List<String> testDevices,
            boolean adPersonalized,
            boolean isChildDirected
    ) {
        RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder().setTestDeviceIds(testDevices);    // these will be treated as test ads
        if (isChildDirected) {
            configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        }
        // now, the request configuration can be set
        RequestConfiguration requestConfiguration = configBuilder.build();
        // The configuration is set before the SDK starts and before any request is built, so every
        // later request uses it.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // we are good to go, initialize the ads sdk
        MobileAds.initialize(appContext);
        adRequestBuilder = getAdRequestBuilder(adPersonalized);
    }

    public void setupBanner(
            @NonNull Activity activity,
            @NonNull ViewGroup container,
            @NonNull String admobBannerId
    ) {
        BaseAdView adView = AdmobUtils.INSTANCE.createAdaptiveBanner(activity, container, admobBannerId);
        adView.setAdListener(AllBannerListener.INSTANCE);
        container.addView(adView);

        // start loading the ad in the background
        AdRequest adRequest = buildAdRequest();
        // Throws NullPointerException if initialize has not run yet.
        Objects.requireNonNull(adRequest);
        adView.loadAd(adRequest);
    }

    @NonNull
    private AdRequest.Builder getAdRequestBuilder(boolean adPersonalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The npa=1 AdMob extra asks for non-personalized ads; when adPersonalized is true the
        // builder is left plain.
        if (!adPersonalized) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder;
    }

}
