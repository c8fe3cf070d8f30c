/*
 * Wraps an already-inflated search bar view and exposes its back, next and quit buttons, its query
 * text and the root itself as a LinearLayout. Ids are checked in order, and the first missing one
 * raises a NullPointerException naming it.
 */
package ui.binding;

import app.helpers.ViewUtils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.browser.xbrowsers.R;

public final class SearchBarBinding {
  /**
   * Public, unlike the private roots of the inflating bindings, so callers reach the bar's
   * container directly.
   */
  public final LinearLayout rootView;

  public final ImageButton buttonBack;

  public final ImageButton buttonNext;

  public final ImageButton buttonQuit;

  public final TextView searchQuery;

  private SearchBarBinding(ImageButton buttonBack,
      ImageButton buttonNext, ImageButton buttonQuit, LinearLayout rootView,
      TextView searchQuery) {
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.buttonQuit = buttonQuit;
    this.rootView = rootView;
    this.searchQuery = searchQuery;
  }

  public static SearchBarBinding bind(View rootView) {
    int id = R.id.button_back;
    ImageButton buttonBack = (ImageButton) ViewUtils.findChildViewById(id, rootView);
    if (buttonBack != null) {
      id = R.id.button_next;
      ImageButton buttonNext = (ImageButton) ViewUtils.findChildViewById(id, rootView);
      if (buttonNext != null) {
        id = R.id.button_quit;
        ImageButton buttonQuit = (ImageButton) ViewUtils.findChildViewById(id, rootView);
        if (buttonQuit != null) {
          // The root is cast after the buttons but before the query lookup, so a root that is not
          // a LinearLayout throws ClassCastException without search_query ever being checked.
          LinearLayout rootView_ = (LinearLayout) rootView;
          id = R.id.search_query;
          TextView searchQuery = (TextView) ViewUtils.findChildViewById(id, rootView);
          if (searchQuery != null) {
            return new SearchBarBinding(buttonBack, buttonNext, buttonQuit, rootView_, searchQuery);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
