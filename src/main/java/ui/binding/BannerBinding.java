/*
 * Wraps an already-inflated view that holds a banner ad view and a content frame, finding both by
 * id and throwing a NullPointerException that names the first id not found.
 */
package ui.binding;

import app.helpers.ViewUtils;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zipoapps.ads.PhShimmerBannerAdView;

import io.browser.xbrowsers.R;

public final class BannerBinding {
  public final PhShimmerBannerAdView banner;

  public final FrameLayout contentFrame;

  private BannerBinding(PhShimmerBannerAdView banner, FrameLayout contentFrame) {
    this.banner = banner;
    this.contentFrame = contentFrame;
  }

  /**
   * The id variable holds the id last looked up, so the exception below names the view that
   * failed: if the banner is found but the content frame is not, it reports content_frame's
   * resource name.
   */
  public static BannerBinding bind(View rootView) {
    int id = R.id.banner;
    PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewUtils.findChildViewById(id, rootView);
    if (banner != null) {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewUtils.findChildViewById(id, rootView);
      if (contentFrame != null) {
        // the root view is required to be a ConstraintLayout
        ConstraintLayout rootView_ = (ConstraintLayout) rootView;
        return new BannerBinding(banner, contentFrame);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
