package io.browser.xbrowsers.downloader.db

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Runs outside Robolectric, where no App has called Repository.init. */
class RepositoryBeforeInitTest {
    @Test
    fun getAllVideosBeforeInitIsEmpty() = runBlocking {
        assertEquals(emptyList<VideoEntity>(), Repository.getAllVideos())
    }
}
