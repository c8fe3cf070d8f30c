/*
 * Checks how SessionCompletionHandler settles a playlist download when its session completes.
 * Given a DM.PlaylistCallback and the output path, it updates the VideoEntity, posts it to
 * DM.downloadCallback, stores it through Repository and logs the outcome. setUp writes a 100-byte
 * temporary output file and inserts one video with sizes 20 and 10 and status 1. It then observes
 * downloadCallback forever so that reported collects every posted entity, and tearDown removes the
 * observer so it does not outlive the test. The stored status is written after the call returns,
 * so storedStatus polls for it.
 */
package io.browser.xbrowsers.downloader

import android.os.Looper
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.c_2
import io.browser.xbrowsers.downloader.db.Repository
import io.browser.xbrowsers.downloader.db.VideoEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SessionCompletionHandlerTest {
    private val reported = ArrayList<VideoEntity>()
    private val observer = Observer<VideoEntity> { reported.add(it) }
    private lateinit var file: File
    private lateinit var video: VideoEntity

    @Before
    fun setUp() {
        file = File.createTempFile("out", ".mp4").apply { writeBytes(ByteArray(100)) }
        video = VideoEntity("https://example.test/${file.name}", "clip").apply {
            fileLocation = file.path
            fileSize = 20
            currentSize = 10
            status = 1
        }
        Repository.insertVideos(video)
        DM.downloadCallback.observeForever(observer)
        // Cleared after observing, because observeForever delivers the LiveData's current value at
        // once if one is already set.
        reported.clear()
    }

    @After
    fun tearDown() {
        DM.downloadCallback.removeObserver(observer)
    }

    /**
     * Wraps the code in ReturnCode inside c_2 and completes the session; without a callback the
     * handler has only the file path.
     */
    private fun complete(code: Int, withCallback: Boolean = true) =
        SessionCompletionHandler(if (withCallback) DM.PlaylistCallback(DM(), video) else null, file.path)
            .onSessionComplete(c_2(ReturnCode(code), "ffmpeg output", "COMPLETED"))

    /**
     * Reads the single stored row repeatedly until its status matches, and fails the test once
     * five seconds have passed.
     */
    private fun storedStatus(expected: Int) {
        val end = System.currentTimeMillis() + 5000
        while (runBlocking { Repository.getAllVideos() }.single().status != expected) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    private fun logged(text: String) = ShadowLog.getLogs().any { text in it.msg }

    @Test
    fun successAddsTheOutputLengthReportsStoresAndLogs() {
        // Code 0 adds the 100-byte output length to both sizes, 20 + 100 = 120 and 10 + 100 = 110,
        // and sets status 4.
        complete(0)
        assertEquals(120, video.fileSize)
        assertEquals(110, video.currentSize)
        assertEquals(4, video.status)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(video), reported)
        storedStatus(4)
        assertTrue(logged("download_playlist_successful"))
    }

    @Test
    fun failureSetsStatus5AndLogsTheCode() {
        // A nonzero code leaves the sizes alone, sets status 5 and puts the code in the log
        // message.
        complete(1)
        assertEquals(5, video.status)
        assertEquals(20, video.fileSize)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(video), reported)
        storedStatus(5)
        assertTrue(logged("download_playlist_failed: Failed with code: 1"))
    }

    @Test
    fun withoutCallbackOnlyLogLinesRun() {
        // With no callback, neither outcome changes the entity, posts it or writes a
        // download_playlist log line.
        complete(0, withCallback = false)
        complete(1, withCallback = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, video.status)
        assertTrue(reported.isEmpty())
        assertTrue(!logged("download_playlist"))
    }
}
