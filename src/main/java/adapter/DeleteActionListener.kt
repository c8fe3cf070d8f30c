/*
 * Forwards a click on a download row to the adapter's delete handler, passing the entity this
 * listener was built with.
 */
package adapter

import android.view.View
import io.browser.xbrowsers.downloader.db.VideoEntity
import io.browser.xbrowsers.ui.downloads.DownloadsAdapter

class DeleteActionListener(
    @JvmField val data: VideoEntity,
    @JvmField val events: DownloadsAdapter.Events
) : View.OnClickListener {
    override fun onClick(v: View?) {
        events.onDeleteAction(data)
    }
}
