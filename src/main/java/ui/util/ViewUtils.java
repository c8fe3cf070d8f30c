package ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewUtils {
    // Removes the view from its parent ViewGroup, if it has one.
    public static final void detachFromParent(View view) {
        ViewGroup viewGroup;
        // A null view is accepted and does nothing. A parent that is not a ViewGroup leaves the
        // view attached.
        ViewParent parent = view != null ? view.getParent() : null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }
}
