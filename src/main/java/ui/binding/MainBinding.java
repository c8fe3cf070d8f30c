/*
 * Binds one of two unrelated layouts into the same holder. inflate builds it from the main
 * activity layout with a CoordinatorLayout root, and inflateToolbar builds it from the toolbar
 * content layout with a ConstraintLayout root. Each factory walks its ids in order, stops at the
 * first null and throws a NullPointerException with that id's resource name. The main path also
 * runs the banner, search bar and toolbar bind methods on included sub-views, and any of those can
 * throw first for ids inside them. Callers must remember which factory they used, since the root
 * getters and field types each fit only one of the two.
 */
package ui.binding;

import app.helpers.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import io.browser.xbrowsers.R;
import io.browser.xbrowsers.browser.icon.TabCountView;
import io.browser.xbrowsers.browser.view.SearchView;

// Holds the views of either activity_main (inflate) or toolbar_content (inflateToolbar);
// what each field contains depends on which of the two layouts was inflated.
public final class MainBinding {
    /**
     * Typed as ViewGroup because it holds a CoordinatorLayout from inflate or a ConstraintLayout
     * from inflateToolbar.
     */
    private final ViewGroup rootView;

    /**
     * A BannerBinding after inflate, a TextView after inflateToolbar; callers cast it to match.
     */
    public final Object browserContentOrDownloadsBadge;

    /**
     * DrawerLayout after inflate, the downloads ConstraintLayout after inflateToolbar; both fit
     * ViewGroup.
     */
    public final ViewGroup drawerLayoutOrDownloadsButton;

    public final FrameLayout leftDrawerOrHomeButton;

    /**
     * An ImageView either way: the download action button or the home image.
     */
    public final ImageView downloadActionOrHomeImage;

    public final View rightDrawerOrSearch;

    /**
     * SearchBarBinding after inflate, the refresh ImageView after inflateToolbar.
     */
    public final Object searchInterfaceOrRefresh;

    /**
     * ToolbarBinding after inflate, the SSL status ImageView after inflateToolbar.
     */
    public final Object toolbarIncludedOrSslStatus;

    /**
     * The LinearLayout ui layout after inflate, the TabCountView after inflateToolbar.
     */
    public final View uiLayoutOrTabCount;

    /**
     * Used only by inflate; it stores the sub-bindings as they are, so their own fields stay
     * reachable by casting the Object-typed fields.
     */
    private MainBinding(CoordinatorLayout rootView, BannerBinding browserContentIncluded,
        ImageView downloadActionButton, DrawerLayout drawerLayout, FrameLayout leftDrawer,
        FrameLayout rightDrawer, SearchBarBinding searchInterfaceIncluded,
        ToolbarBinding toolbarIncluded, LinearLayout uiLayout) {
        this.rootView = rootView;
        this.browserContentOrDownloadsBadge = browserContentIncluded;
        this.downloadActionOrHomeImage = downloadActionButton;
        this.drawerLayoutOrDownloadsButton = drawerLayout;
        this.leftDrawerOrHomeButton = leftDrawer;
        this.rightDrawerOrSearch = rightDrawer;
        this.searchInterfaceOrRefresh = searchInterfaceIncluded;
        this.toolbarIncludedOrSslStatus = toolbarIncluded;
        this.uiLayoutOrTabCount = uiLayout;
    }

    /**
     * Used only by inflateToolbar; the argument order differs from the field order, so
     * homeImageView goes into downloadActionOrHomeImage.
     */
    private MainBinding(ConstraintLayout rootView, TextView downloadsBadge,
        ConstraintLayout downloadsBtn, FrameLayout homeButton,
        ImageView homeImageView, SearchView searchView,
        ImageView searchRefresh, ImageView searchSslStatus,
        TabCountView tabCountView) {
        this.rootView = rootView;
        this.browserContentOrDownloadsBadge = downloadsBadge;
        this.drawerLayoutOrDownloadsButton = downloadsBtn;
        this.leftDrawerOrHomeButton = homeButton;
        this.downloadActionOrHomeImage = homeImageView;
        this.rightDrawerOrSearch = searchView;
        this.searchInterfaceOrRefresh = searchRefresh;
        this.toolbarIncludedOrSslStatus = searchSslStatus;
        this.uiLayoutOrTabCount = tabCountView;
    }

    /**
     * Valid only after inflateToolbar; on a binding from inflate this cast throws
     * ClassCastException.
     */
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }

    /**
     * Valid only after inflate; the toolbar root is a ConstraintLayout, so this cast throws for
     * it.
     */
    public CoordinatorLayout getCoordinatorRoot() {
        return (CoordinatorLayout) rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        int id = R.id.browser_content_included;
        View browserContentIncluded = ViewUtils.findChildViewById(id, root);
        if (browserContentIncluded != null) {
            // Binding the included banner here means its own missing ids surface as its
            // NullPointerException before any later id of this layout is checked.
            BannerBinding browserContentIncluded_binding = BannerBinding.bind(browserContentIncluded);
            // The root is cast before the remaining lookups, so a layout whose root is not a
            // CoordinatorLayout fails with ClassCastException even if all ids exist.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) root;
            id = R.id.download_action_button;
            ImageView downloadActionButton = (ImageView) ViewUtils.findChildViewById(id, root);
            if (downloadActionButton != null) {
                id = R.id.drawer_layout;
                DrawerLayout drawerLayout = (DrawerLayout) ViewUtils.findChildViewById(id, root);
                if (drawerLayout != null) {
                    id = R.id.left_drawer;
                    FrameLayout leftDrawer = (FrameLayout) ViewUtils.findChildViewById(id, root);
                    if (leftDrawer != null) {
                        id = R.id.right_drawer;
                        FrameLayout rightDrawer = (FrameLayout) ViewUtils.findChildViewById(id, root);
                        if (rightDrawer != null) {
                            id = R.id.search_interface_included;
                            View searchInterfaceIncluded = ViewUtils.findChildViewById(id, root);
                            if (searchInterfaceIncluded != null) {
                                SearchBarBinding searchInterfaceIncluded_binding = SearchBarBinding.bind(searchInterfaceIncluded);
                                id = R.id.toolbar_included;
                                View toolbarIncluded = ViewUtils.findChildViewById(id, root);
                                if (toolbarIncluded != null) {
                                    ToolbarBinding toolbarIncluded_binding = ToolbarBinding.bind(toolbarIncluded);
                                    id = R.id.ui_layout;
                                    LinearLayout uiLayout = (LinearLayout) ViewUtils.findChildViewById(id, root);
                                    if (uiLayout != null) {
                                        return new MainBinding(coordinatorRoot, browserContentIncluded_binding,
                                            downloadActionButton, drawerLayout, leftDrawer, rightDrawer,
                                            searchInterfaceIncluded_binding, toolbarIncluded_binding, uiLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last outer id tried; failures inside the three nested bind calls throw from
        // there and never reach this line.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MainBinding inflateToolbar(LayoutInflater inflater) {
        // Inflated without a parent, so the caller decides where the toolbar content is placed.
        View root = inflater.inflate(R.layout.toolbar_content, null, false);
        int id = R.id.downloads_badge;
        TextView downloadsBadge = (TextView) ViewUtils.findChildViewById(id, root);
        if (downloadsBadge != null) {
            id = R.id.downloads_btn;
            ConstraintLayout downloadsBtn = (ConstraintLayout) ViewUtils.findChildViewById(id, root);
            if (downloadsBtn != null) {
                // The downloads image is required but dropped after the check, as is the search
                // container further down.
                id = R.id.downloads_img;
                AppCompatImageView downloadsImg = (AppCompatImageView) ViewUtils.findChildViewById(id, root);
                if (downloadsImg != null) {
                    id = R.id.home_button;
                    FrameLayout home_button = (FrameLayout) ViewUtils.findChildViewById(id, root);
                    if (home_button != null) {
                        id = R.id.home_image_view;
                        ImageView homeImageView = (ImageView) ViewUtils.findChildViewById(id, root);
                        if (homeImageView != null) {
                            id = R.id.search;
                            SearchView searchView = (SearchView) ViewUtils.findChildViewById(id, root);
                            if (searchView != null) {
                                id = R.id.search_container;
                                ConstraintLayout searchContainer = (ConstraintLayout) ViewUtils.findChildViewById(id, root);
                                if (searchContainer != null) {
                                    id = R.id.search_refresh;
                                    ImageView searchRefresh = (ImageView) ViewUtils.findChildViewById(id, root);
                                    if (searchRefresh != null) {
                                        id = R.id.search_ssl_status;
                                        ImageView searchSslStatus = (ImageView) ViewUtils.findChildViewById(id, root);
                                        if (searchSslStatus != null) {
                                            id = R.id.tab_count_view;
                                            TabCountView tabCountView = (TabCountView) ViewUtils.findChildViewById(id, root);
                                            if (tabCountView != null) {
                                                // Nine lookups must succeed to get here; a layout
                                                // lacking tab_count_view throws with that name after
                                                // all eight earlier views were found.
                                                return new MainBinding((ConstraintLayout) root, downloadsBadge, downloadsBtn,
                                                    home_button, homeImageView, searchView, searchRefresh, searchSslStatus, tabCountView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the same way as inflate, with the resource name of the id whose lookup returned
        // null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
