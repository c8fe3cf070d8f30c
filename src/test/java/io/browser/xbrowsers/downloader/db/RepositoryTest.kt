/*
 * Runs Repository through insert, duplicate insert, update and delete, comparing every VideoEntity
 * field through row. Reads are expected newest createTime first. An insert whose originalUrl is
 * already stored leaves the stored row unchanged. updateVideo reports success on a thread other
 * than the caller's. Deletion matches on originalUrl alone.
 */
package io.browser.xbrowsers.downloader.db

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * Sets every field to a value unlike a fresh entity's, so a field that the store dropped or
     * mixed up shows in the row comparison.
     */
    private fun full(url: String, createTime: Long, private: Boolean) = VideoEntity(url, "name $url").apply {
        type = 2; redirectUrl = "$url/r"; subName = "sub"; pictureUrl = "$url.jpg"; fileSize = 1000
        currentSize = 500; currentProgress = 0.5; currentSpeed = "1 MB/s"; tsSize = 7; this.createTime = createTime
        status = 3; sourceUrl = "https://example.com"; fileLocation = "/sdcard/v.mp4"; isPrivate = private
        bandwidth = 720; taskId = 99
    }

    /**
     * Lists the fields in one fixed order, so two entities compare field by field and a failure
     * shows which value differs.
     */
    private fun row(v: VideoEntity) = listOf(v.originalUrl, v.name, v.type, v.redirectUrl, v.subName, v.pictureUrl,
        v.fileSize, v.currentSize, v.currentProgress, v.currentSpeed, v.tsSize, v.createTime, v.status, v.sourceUrl,
        v.fileLocation, v.isPrivate, v.bandwidth, v.taskId)

    @Test
    fun storesUpdatesAndDeletesVideos() = runBlocking {
        val older = full("https://a", 1, private = true)
        val newer = VideoEntity("https://b", null).apply { createTime = 2 }
        Repository.insertVideos(older, newer)
        var all = Repository.getAllVideos()
        assertEquals(listOf(row(newer), row(older)), all.map(::row))
        assertNull(all[0].name)
        assertFalse(all[0].isPrivate)

        // Same originalUrl with a newer createTime and a different name: both the order and the
        // old row stay as they were, so the first insert is kept.
        Repository.insertVideos(VideoEntity("https://a", "other").apply { createTime = 5 })
        assertEquals(listOf(row(newer), row(older)), Repository.getAllVideos().map(::row))

        val done = CountDownLatch(1)
        var result = false
        var thread: Thread? = null
        older.name = "renamed"; older.isPrivate = false; older.status = 4
        // The callback runs on another thread, so the latch waits for it, and result and thread
        // are read only after await returns true.
        Repository.updateVideo(older) { ok -> result = ok; thread = Thread.currentThread(); done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertTrue(result)
        assertNotSame(Thread.currentThread(), thread)
        all = Repository.getAllVideos()
        // older has createTime 1, so after the update it is still second in the list.
        assertEquals(row(older), row(all[1]))

        // Only originalUrl matches the stored row and the name differs, yet the row is removed.
        Repository.deleteVideos(VideoEntity("https://a", "anything"))
        assertEquals(listOf("https://b"), Repository.getAllVideos().map { it.originalUrl })
    }
}
