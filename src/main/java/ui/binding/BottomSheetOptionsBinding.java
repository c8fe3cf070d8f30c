/*
 * Inflates the options bottom sheet and gathers its six action buttons (change location, delete,
 * play, save, share, show location) into final fields for the caller to wire up. Views are looked
 * up one at a time. A null result at any step abandons the rest and throws a NullPointerException
 * naming that step's id, so a binding only exists when every id resolved.
 */
package ui.binding;

import app.helpers.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.browser.xbrowsers.R;

public final class BottomSheetOptionsBinding {
  private final ConstraintLayout rootView;

  public final Button changeLocationOption;

  public final Button deleteOption;

  public final Button playOption;

  public final Button saveOption;

  public final Button shareOption;

  public final Button showLocationOption;

  private BottomSheetOptionsBinding(ConstraintLayout rootView,
      Button changeLocationOption, Button deleteOption,
      Button playOption, Button saveOption, Button shareOption,
      Button showLocationOption) {
    this.rootView = rootView;
    this.changeLocationOption = changeLocationOption;
    this.deleteOption = deleteOption;
    this.playOption = playOption;
    this.saveOption = saveOption;
    this.shareOption = shareOption;
    this.showLocationOption = showLocationOption;
  }

  /**
   * Returns the inflated root; inflate never attaches it to parent, so this is what the caller
   * adds.
   */
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.bottom_sheet_options, parent, false);
    int id = R.id.changeLocationOption;
    Button changeLocationOption = (Button) ViewUtils.findChildViewById(id, root);
    if (changeLocationOption != null) {
      id = R.id.deleteOption;
      Button deleteOption = (Button) ViewUtils.findChildViewById(id, root);
      if (deleteOption != null) {
        // The item container is required like the buttons but is not stored, so callers reach it
        // only through getRoot().
        id = R.id.optionsItemContainer;
        LinearLayout optionsItemContainer = (LinearLayout) ViewUtils.findChildViewById(id, root);
        if (optionsItemContainer != null) {
          id = R.id.playOption;
          Button playOption = (Button) ViewUtils.findChildViewById(id, root);
          if (playOption != null) {
            id = R.id.saveOption;
            Button saveOption = (Button) ViewUtils.findChildViewById(id, root);
            if (saveOption != null) {
              id = R.id.shareOption;
              Button shareOption = (Button) ViewUtils.findChildViewById(id, root);
              if (shareOption != null) {
                id = R.id.showLocationOption;
                Button showLocationOption = (Button) ViewUtils.findChildViewById(id, root);
                if (showLocationOption != null) {
                  // Root is cast to ConstraintLayout only after every lookup, so a layout with
                  // another root type fails here with ClassCastException.
                  return new BottomSheetOptionsBinding((ConstraintLayout) root, changeLocationOption,
                      deleteOption, playOption, saveOption, shareOption, showLocationOption);
                }
              }
            }
          }
        }
      }
    }
    // Reached with id set to whichever lookup failed; if deleteOption is found but
    // optionsItemContainer is not, the message names optionsItemContainer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
