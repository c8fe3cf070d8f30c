/*
 * Places an Ad Manager banner into a container and sizes it to the container's width once the
 * container has been laid out. setupBanner adds the view at once but defers sizing and loading to
 * a global layout listener. That listener uses getAnchoredAdaptiveSize and a per-container flag,
 * so the request is made only on the first layout pass.
 */
package me.ads.akads.adx;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Map;
import java.util.WeakHashMap;

import me.ads.akads.util.AllBannerListener;

public final class AdxHelper {

    public static final AdxHelper INSTANCE = new AdxHelper();

    // true if the initial onGlobalLayout() for the view_container has completed.
    private static final Map<ViewGroup, Boolean> initialLayoutComplete = new WeakHashMap<>();

    private AdxHelper() {}

    @NonNull
    private AdSize getAnchoredAdaptiveSize(@NonNull Activity activity, @NonNull ViewGroup container) {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the container hasn't been laid out yet, default to the full screen width.
        float adWidth = container.getWidth();
        // Zero means the container has not been measured yet, so the window width is used instead
        // (API 30 and up) or, on older versions, the display width.
        if (adWidth == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();
                adWidth = bounds.width();
            } else {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics ();
                display.getMetrics(outMetrics);
                adWidth = outMetrics.widthPixels;
            }
        }

        float density = activity.getResources().getDisplayMetrics().density;
        // The width is converted from pixels to dp; for example, a 1080 px width at density 2.75
        // gives 392 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidth / density));
    }

    public void setupBanner(
            @NonNull Activity activity,
            @NonNull ViewGroup container,
            @NonNull String adxBannerId
    ) {
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdListener(AllBannerListener.INSTANCE);
        adView.setAdUnitId(adxBannerId);
        container.addView(adView);
        container.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // size and load the banner only on the first layout pass of the container
            if (!Boolean.TRUE.equals(initialLayoutComplete.get(container))) {
                // The adaptive size comes first, and the standard BANNER size is also offered as
                // an allowed size.
                adView.setAdSizes(getAnchoredAdaptiveSize(activity, container), AdSize.BANNER);
                adView.loadAd(new AdManagerAdRequest.Builder().build());
                // The listener stays registered, so later layout passes see this flag and skip.
                // The weak map lets the entry go once the container is no longer referenced. A
                // second setupBanner on the same container after its first layout finds the flag
                // already set, so that banner is not sized or loaded here.
                initialLayoutComplete.put(container, true);
            }
        });
    }

}
