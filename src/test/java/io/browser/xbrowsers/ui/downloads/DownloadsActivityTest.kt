/*
 * Fills Repository with videos, opens DownloadsActivity and checks its list, empty view, progress
 * updates and the actions each row offers. start inserts the videos, then waits until the adapter
 * count and the empty view agree with them, because the list fills in after setup returns.
 * waitUntil idles the main looper between polls so that posted results reach the views. row forces
 * a measure and layout before looking up a holder, since only laid-out positions have one. Opening
 * a video shows up as a chooser whose EXTRA_INTENT holds the view intent.
 */
package io.browser.xbrowsers.ui.downloads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import io.browser.xbrowsers.R
import io.browser.xbrowsers.downloader.DM
import io.browser.xbrowsers.downloader.db.Repository
import io.browser.xbrowsers.downloader.db.VideoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadsActivityTest {
    private lateinit var activity: DownloadsActivity
    private lateinit var list: RecyclerView

    /**
     * createTime sets the list order, and the file is named after the time, which the open test
     * checks by suffix.
     */
    private fun video(time: Long) = VideoEntity("https://example.test/$time", "video $time").apply {
        createTime = time
        fileLocation = File(RuntimeEnvironment.getApplication().filesDir, "$time.mp4").path
    }

    /**
     * Fails the test if the condition is still false after five seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun start(vararg videos: VideoEntity) {
        Repository.insertVideos(*videos)
        activity = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()
        list = activity.findViewById(R.id.list)!!
        // The empty view must be visible only for an empty store and gone otherwise.
        waitUntil { list.adapter!!.itemCount == videos.size && activity.findViewById<View>(R.id.emptyInfo)!!.visibility == (if (videos.isEmpty()) View.VISIBLE else View.GONE) }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun row(position: Int): DownloadItemHolder {
        // A data change lays the list out again only on the next frame; do it here.
        list.measure(exactly(list.width), exactly(list.height))
        list.layout(list.left, list.top, list.right, list.bottom)
        // The cast fails if the position still has no holder after layout.
        return list.findViewHolderForAdapterPosition(position) as DownloadItemHolder
    }

    private fun name(position: Int) = row(position).itemView.findViewById<TextView>(R.id.downloadName)!!.text.toString()

    /**
     * Names in the order Repository returns them.
     */
    private fun stored() = runBlocking { Repository.getAllVideos() }.map { it.name }

    private fun openedVideo(): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun listsStoredVideosNewestFirst() {
        // Inserted out of order; the list must show the newest createTime first.
        start(video(1), video(3), video(2))
        assertNotNull(activity.supportActionBar)
        assertEquals(listOf("video 3", "video 2", "video 1"), (0..2).map { name(it) })
    }

    @Test
    fun emptyStoreShowsEmptyInfo() {
        start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyInfo)!!.visibility)
    }

    @Test
    fun progressUpdateRefreshesTheRow() {
        start(video(1), video(2))
        // A new entity with the same URL is posted, and the row for video 1, at position 1 because
        // it is older, must show progress 40.
        DM.downloadCallback.onVideoUpdated(video(1).apply { status = 1; currentProgress = 40.0 })
        assertEquals(40, row(1).itemView.findViewById<ProgressBar>(R.id.downloadProgress)!!.progress)
    }

    @Test
    fun rowButtonsDeleteAndOpenTheirVideo() {
        start(video(1), video(2))
        // Position 0 is video 2, the newer one, so deleting it leaves video 1 in both the store
        // and the list.
        row(0).deleteButton.performClick()
        assertEquals(listOf("video 1"), stored())
        assertEquals(listOf("video 1"), (0 until list.adapter!!.itemCount).map { name(it) })

        row(0).downloadButton.performClick()
        val view = openedVideo()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("video/*", view.type)
        assertTrue(view.dataString!!.startsWith("content://io.browser.xbrowsers.fileprovider/"))
        assertTrue(view.dataString!!.endsWith("1.mp4"))

        row(0).itemView.performClick()
        assertEquals(view.data, openedVideo().data)
    }

    @Test
    fun videoWithoutAFileOpensNothing() {
        // With no fileLocation, the row click, the download button and the menu's play and share
        // options start nothing, while delete still removes the stored video.
        start(video(1).apply { fileLocation = null })
        row(0).itemView.performClick()
        row(0).downloadButton.performClick()
        for (option in listOf(R.id.playOption, R.id.shareOption)) {
            row(0).itemView.findViewById<View>(R.id.menuBtn)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option)!!.performClick()
        }
        assertNull(shadowOf(activity).nextStartedActivity)
        row(0).deleteButton.performClick()
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun menuOffersDelete() {
        start(video(1), video(2))
        // The menu of position 1, which is video 1, opens a dialog; delete there must close it and
        // remove only that video.
        row(1).itemView.findViewById<View>(R.id.menuBtn)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.deleteOption)!!.performClick()
        assertTrue(!sheet.isShowing)
        assertEquals(listOf("video 2"), stored())
    }
}
