/*
 * Inflates the downloads bottom sheet and keeps its grid of download variants, progress frame,
 * private switch and title text in final fields. Each required id is looked up in a fixed order.
 * The first one that yields null stops the chain and is reported in a NullPointerException. Only a
 * complete set produces a binding, whose root is the inflated ConstraintLayout.
 */
package ui.binding;

import app.helpers.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.browser.xbrowsers.R;

public final class BottomSheetDownloadsBinding {
  private final ConstraintLayout rootView;

  public final GridView downloadVariantsView;

  public final FrameLayout progressCircular;

  public final SwitchMaterial switchPrivate;

  public final TextView videoTitle;

  private BottomSheetDownloadsBinding(ConstraintLayout rootView,
      GridView downloadVariantsView, FrameLayout progressCircular,
      SwitchMaterial switchPrivate, TextView videoTitle) {
    this.rootView = rootView;
    this.downloadVariantsView = downloadVariantsView;
    this.progressCircular = progressCircular;
    this.switchPrivate = switchPrivate;
    this.videoTitle = videoTitle;
  }

  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetDownloadsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false keeps the new view out of parent, which only supplies layout params for the
    // root, so the caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.bottom_sheet_downloads, parent, false);
    int id = R.id.downloadVariantsView;
    GridView downloadVariantsView = (GridView) ViewUtils.findChildViewById(id, root);
    if (downloadVariantsView != null) {
      // This id comes from another package's R class rather than the app's own.
      id = com.applovin.sdk.R.id.progress_circular;
      FrameLayout progressCircular = (FrameLayout) ViewUtils.findChildViewById(id, root);
      if (progressCircular != null) {
        id = R.id.switchPrivate;
        SwitchMaterial switchPrivate = (SwitchMaterial) ViewUtils.findChildViewById(id, root);
        if (switchPrivate != null) {
          // The txtDownloadAs view must be present for inflation to succeed, but it is not kept in
          // the binding.
          id = R.id.txtDownloadAs;
          TextView txtDownloadAs = (TextView) ViewUtils.findChildViewById(id, root);
          if (txtDownloadAs != null) {
            id = R.id.videoTitle;
            TextView videoTitle = (TextView) ViewUtils.findChildViewById(id, root);
            if (videoTitle != null) {
              return new BottomSheetDownloadsBinding((ConstraintLayout) root, downloadVariantsView,
                  progressCircular, switchPrivate, videoTitle);
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
