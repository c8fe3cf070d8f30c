package me.ads.akads.admob;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Creates banner views only; callers add them to a layout and call loadAd themselves.
 */
public final class AdmobUtils {

    public static final AdmobUtils INSTANCE = new AdmobUtils();

    private AdmobUtils() {}

    @NonNull
    public AdView createSmartBanner(@NonNull Activity activity, @NonNull String bannerId) {
        // you should typically create it dynamically before je need to add it to a view hierarchy
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(bannerId);
        // The banner fills the parent's width, and its height follows the ad size.
        adView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        return adView;
    }

    @NonNull
    public AdView createLargeBanner(@NonNull Activity activity, @NonNull String bannerId) {
        // you should typically create it dynamically before je need to add it to a view hierarchy
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(bannerId);
        adView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        return adView;
    }

    @NonNull
    public AdView createAdaptiveBanner(
            @NonNull Activity activity,
            @NonNull ViewGroup container,
            @NonNull String bannerId
    ) {
        // you should typically create it dynamically before je need to add it to a view hierarchy
        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerId);

        // set some initial ad size using default values
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Width in pixels; it is 0 before the container's first layout pass.
        float adWidthPixels = container.getWidth();
        // if the view is not yet laid out, adWidthPixels will be zero, so we use the full width of screen
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The SDK takes the width in dp. For example, 1080 px at density 2.625 gives 411 dp; the
        // cast drops any fraction.
        int adWidth = (int)(adWidthPixels / density);

        // todo: should we change it the `Device Orientation` is changed later on ?
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        adView.setAdSize(adSize);
        adView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        return adView;
    }

}
