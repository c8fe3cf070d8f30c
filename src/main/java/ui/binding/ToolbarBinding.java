/*
 * Wraps an already-inflated toolbar view and exposes its animated progress bar, tabs container,
 * the Toolbar widget and its ConstraintLayout root. Lookups run in order and stop at the first
 * missing id, which is reported through a NullPointerException.
 */
package ui.binding;

import app.helpers.ViewUtils;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anthonycr.progress.AnimatedProgressBar;

import io.browser.xbrowsers.R;

public final class ToolbarBinding {
  public final AnimatedProgressBar progressView;

  public final Toolbar toolbar;

  public final FrameLayout tabsToolbarContainer;

  public final ConstraintLayout rootView;

  /**
   * The parameters come in a different order than the fields are declared, with the tabs container
   * before the toolbar, so calls must follow this signature.
   */
  private ToolbarBinding(AnimatedProgressBar progressView,
      FrameLayout tabsToolbarContainer, Toolbar toolbar, ConstraintLayout rootView) {
    this.progressView = progressView;
    this.tabsToolbarContainer = tabsToolbarContainer;
    this.toolbar = toolbar;
    this.rootView = rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    int id = R.id.progress_view;
    AnimatedProgressBar progressView = (AnimatedProgressBar) ViewUtils.findChildViewById(id, rootView);
    if (progressView != null) {
      id = R.id.tabs_toolbar_container;
      FrameLayout tabsToolbarContainer = (FrameLayout) ViewUtils.findChildViewById(id, rootView);
      if (tabsToolbarContainer != null) {
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(id, rootView);
        if (toolbar != null) {
          // The cast comes only after all three views are found, so a wrong root type shows up as
          // ClassCastException rather than as a missing id.
          ConstraintLayout rootView_ = (ConstraintLayout) rootView;
          return new ToolbarBinding(progressView, tabsToolbarContainer, toolbar, rootView_);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
