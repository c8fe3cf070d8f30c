/*
 * Inflates the downloads screen layout with no parent and keeps its empty-state text, how-to
 * button and toolbar. The banner container and list are looked up too and must exist, yet neither
 * is stored, so callers that need them have to find them from getRoot(). A missing id ends the
 * chain with a NullPointerException carrying that id's resource name.
 */
package ui.binding;

import app.helpers.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zipoapps.ads.PhShimmerBannerAdView;

import io.browser.xbrowsers.R;

public final class DownloadsBinding {
    private final ConstraintLayout rootView;

    public final TextView emptyInfo;

    public final Button howToBtn;

    public final Toolbar toolbar;

    private DownloadsBinding(ConstraintLayout rootView, TextView emptyInfo,
        Button howToBtn, Toolbar toolbar) {
        this.rootView = rootView;
        this.emptyInfo = emptyInfo;
        this.howToBtn = howToBtn;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static DownloadsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout attributes are not turned into layout params;
        // they are left to whatever container later receives getRoot().
        View root = inflater.inflate(R.layout.activity_downloads, null, false);
        int id = R.id.bannerContainer;
        PhShimmerBannerAdView bannerContainer = (PhShimmerBannerAdView) ViewUtils.findChildViewById(id, root);
        if (bannerContainer != null) {
            id = R.id.emptyInfo;
            TextView emptyInfo = (TextView) ViewUtils.findChildViewById(id, root);
            if (emptyInfo != null) {
                id = R.id.howToBtn;
                Button howToBtn = (Button) ViewUtils.findChildViewById(id, root);
                if (howToBtn != null) {
                    id = R.id.list;
                    RecyclerView list = (RecyclerView) ViewUtils.findChildViewById(id, root);
                    if (list != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewUtils.findChildViewById(id, root);
                        if (toolbar != null) {
                            // Only after the toolbar check is root cast to ConstraintLayout, so a
                            // root of another type fails here with a ClassCastException.
                            return new DownloadsBinding((ConstraintLayout) root, emptyInfo, howToBtn,
                                toolbar);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
