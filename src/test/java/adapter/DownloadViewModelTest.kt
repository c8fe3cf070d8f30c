/*
 * Checks that DownloadViewModel loads stored videos with the newest create time first. It then
 * checks that updates sent through DM.downloadCallback change only the entry whose url and
 * bandwidth both match. The list read after loading is the same object the model changes in place,
 * so later asserts read it again without reloading. count stays null until an update matches.
 */
package adapter

import android.app.Application
import org.robolectric.RuntimeEnvironment
import io.browser.xbrowsers.downloader.DM
import io.browser.xbrowsers.downloader.db.Repository
import io.browser.xbrowsers.downloader.db.VideoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadViewModelTest {
    private fun video(url: String, time: Long, bandwidth: Int = 0) =
        VideoEntity(url, "video $time").apply { createTime = time; this.bandwidth = bandwidth }

    @Test
    fun updatesMatchOnUrlAndBandwidth() {
        Repository.insertVideos(video("vm-a", 1, 720), video("vm-b", 2, 480))
        val model = DownloadViewModel(RuntimeEnvironment.getApplication())
        runBlocking { model.loadVideos() }
        val list = model.videoList.value!!
        // vm-b has create time 2 and vm-a has 1, so vm-b comes first and list[1] is vm-a.
        assertEquals(listOf("vm-b", "vm-a"), list.map { it.originalUrl })

        // Same url, other bandwidth: dropped.
        DM.downloadCallback.onVideoUpdated(video("vm-a", 9, 480).apply { status = 2 })
        // No entry matched, so count is never set and vm-a keeps status 0.
        assertNull(model.count.value)
        assertEquals(0, list[1].status)

        DM.downloadCallback.onVideoUpdated(video("vm-a", 9, 720).apply {
            status = 2; currentSize = 5; currentSpeed = "1 MB/s"; currentProgress = 50.0
            fileSize = 10; tsSize = 3; taskId = 7
        })
        assertEquals(1, model.count.value)
        with(list[1]) {
            // Every progress field comes from the update, but createTime stays 1 rather than
            // taking the update's 9.
            assertEquals(listOf(2, 5L, "1 MB/s", 50.0, 10L, 3, 7L, 1L),
                listOf(status, currentSize, currentSpeed, currentProgress, fileSize, tsSize, taskId, createTime))
        }

        // A matching update with status -1 removes vm-b from the list and sets count to 0.
        DM.downloadCallback.onVideoUpdated(video("vm-b", 9, 480).apply { status = -1 })
        assertEquals(0, model.count.value)
        assertEquals(listOf("vm-a"), list.map { it.originalUrl })
    }
}
