/*
 * Confirms that Robolectric creates App from the manifest and that its component graph points back
 * at that same instance, then that the download store returns an inserted video's URL. runBlocking
 * lets the suspend repository calls run in a plain JUnit test.
 */
package io.browser.xbrowsers

import io.browser.xbrowsers.downloader.db.Repository
import io.browser.xbrowsers.downloader.db.VideoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun appStartsFromTheManifestAndOpensTheStore() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, app.appComponent.application)
        Repository.insertVideos(VideoEntity("https://example.com/v.mp4", "v"))
        assertEquals(listOf("https://example.com/v.mp4"), Repository.getAllVideos().map { it.originalUrl })
    }
}
