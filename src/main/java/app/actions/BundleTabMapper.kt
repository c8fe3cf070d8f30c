/*
 * Adapts single-argument callbacks by dispatching on kind, casting target and value to the types
 * that branch expects when invoke runs, so a mismatched pairing throws ClassCastException at call
 * time rather than at construction.
 */
package app.actions

import android.os.Bundle
import io.browser.xbrowsers.ui.browser.BrowserScreen
import io.browser.xbrowsers.ui.browser.MainBrowserActivity
import io.browser.xbrowsers.ui.downloads.DownloadsAdapter
import model.ListItem
import network.RemoteDataSource
import presenter.ListPresenter

class BundleTabMapper(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Pairs each saved WebView state with the title stored under the same suffix.
                val keys: Set<String> = (value as Bundle).keySet()
                keys
                    .filter { it.startsWith("WEBVIEW_") }
                    .mapNotNull { key ->
                        value.getBundle(key)?.let {
                            // substringAfter takes the text after the first underscore, so key
                            // WEBVIEW_3 looks up TITLE_3; a key whose value is not a Bundle is
                            // dropped by mapNotNull, and a missing title leaves null in the pair.
                            Pair(it, value.getString("TITLE_${key.substringAfter('_', "")}"))
                        }
                    }
            }
            1 -> ListPresenter.onItemLoaded(target as ListPresenter, value as ListItem)
            2 -> {
                val client = value as pd.y_2
                val source = target as RemoteDataSource
                pb.r_2(
                    pb.b_2(com.applovin.exoplayer2.a.c_2(13, source, client)),
                    b6.l_2(RemoteDataSource.ResponseMapper()),
                )
            }
            3 -> MainBrowserActivity.onSearchQuery(target as MainBrowserActivity, value as String)
            4 -> BrowserScreen.onUrlEntered(target as BrowserScreen, value as String)
            else -> {
                // The cast only checks the value's type, and the value is otherwise ignored; the
                // whole adapter is redrawn rather than a single row.
                value as Int?
                (target as DownloadsAdapter).notifyDataSetChanged()
                Unit
            }
        }
    }
}
