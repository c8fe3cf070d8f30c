/*
 * Shows a screen with two buttons. One opens the downloads screen. The other opens a store listing
 * for a package named in remote config, trying a market link first and a web page if nothing
 * handles it. Views are found through a per-instance map that fills on first lookup.
 */
package io.browser.xbrowsers.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.browser.xbrowsers.R;
import io.browser.xbrowsers.browser.core.activity.ThemableBrowserActivity;
import io.browser.xbrowsers.ui.downloads.DownloadsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ForceUpdateActivity extends ThemableBrowserActivity {
    /**
     * Maps view ids to views already found. Ids with no matching view are never stored, so they
     * are searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any lookup, or findViewById returns null and the button
        // casts below fail.
        setContentView(R.layout.activity_force_update);
        ((Button) findViewCached(R.id.btnDownloaded)).setOnClickListener(view -> openDownloads(this, view));
        ((Button) findViewCached(R.id.btnInstall)).setOnClickListener(view -> openStoreListing(this, view));
    }

    private static final void openDownloads(ForceUpdateActivity forceUpdateActivity, View view) {
        forceUpdateActivity.startActivity(new Intent(forceUpdateActivity, DownloadsActivity.class));
    }

    // Opens the store page of the package named by remote config, falling back to the web store.
    private static final void openStoreListing(ForceUpdateActivity forceUpdateActivity, View view) {
        String packageName = FirebaseRemoteConfig.getInstance().getString("force_update_package");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            forceUpdateActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This runs only when no installed app handles the market scheme, and it uses the same
            // package name.
            forceUpdateActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    // Looks up a view by id, caching hits so later lookups skip findViewById.
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        if (view == null) {
            return null;
        }
        viewCache.put(id, view);
        return view;
    }
}
