/*
 * Tests assorted ViewUtils helpers under Robolectric. They cover view search, number and text
 * formatting, array range operations, argument checks, permission checks and div-action downloads.
 * They also cover context helpers, serial descriptor hashing and GIF encoding. The shared context
 * is the test App, so its permission grants and app ops can be changed through Robolectric
 * shadows.
 */
package app.helpers

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import io.browser.xbrowsers.App
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.GifHeader
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.nio.ByteBuffer
import java.nio.file.Files
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun findChildViewByIdSearchesDescendantsInChildOrder() {
        // Two views share id 7: deep sits inside the first child and second is a later direct
        // child, so finding deep shows that the search enters each child before moving to the
        // next.
        val root = FrameLayout(context).apply { id = 5 }
        val deep = View(context).apply { id = 7 }
        val first = LinearLayout(context).apply { addView(deep) }
        val second = View(context).apply { id = 7 }
        root.addView(first)
        root.addView(second)
        assertSame(deep, ViewUtils.findChildViewById(7, root))
        // The root's own id is not matched, and a view with no children gives null even when its
        // own id matches.
        assertNull(ViewUtils.findChildViewById(5, root))
        assertNull(ViewUtils.findChildViewById(7, second))
    }

    @Test
    fun numberAndTextHelpers() {
        // Negative input gives 0, 57 gives 40, 1350 gives 1200, 7499 gives 7000, 49999 gives 45000
        // and 80000 gives 50000.
        assertEquals(
            listOf(0L, 40L, 1200L, 7000L, 45000L, 50000L),
            listOf(-3L, 57L, 1350L, 7499L, 49999L, 80000L).map { ViewUtils.roundDurationBucket(it) }
        )
        assertTrue(ViewUtils.stackTraceToString(IllegalStateException("boom")).contains("IllegalStateException: boom"))
        // formatJson gives the compact form with no spaces.
        assertEquals("{\"a\":1}", ViewUtils.formatJson(JSONObject().put("a", 1)))
        val items = arrayOf<Any?>("a", "b", "c", "d")
        // The end index is exclusive, so indices 1 and 2 are cleared; a start above the end clears
        // nothing.
        ViewUtils.clearRange(1, 3, items)
        ViewUtils.clearRange(3, 1, items)
        assertArrayEquals(arrayOf<Any?>("a", null, null, "d"), items)
    }

    @Test
    fun rangeHelpers() {
        val items = arrayOf<Any?>("x", "a", null)
        // The results fit a third argument that is a count. Two items from index 1 equal a and
        // null. A count of 1 fails against a two-element list. Two items from index 2 run past the
        // array and throw.
        assertTrue(ViewUtils.rangeEquals(items, 1, 2, listOf("a", null)))
        assertFalse(ViewUtils.rangeEquals(items, 1, 1, listOf("a", null)))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { ViewUtils.rangeEquals(items, 2, 2, listOf(null, "b")) }
        val self = ArrayList<Any?>()
        // An element that is the collection itself prints as (this Collection), as
        // AbstractCollection.toString does.
        assertEquals("[a, null, (this Collection)]", ViewUtils.arrayRangeToString(arrayOf("a", null, self), 0, 3, self))
        // A null collection counts as empty.
        assertTrue(ViewUtils.allEmpty(null, emptyList<Any>()))
        assertFalse(ViewUtils.allEmpty(null, listOf(1)))
    }

    @Test
    fun randomStringRepeatsAndReportsAnEmptySource() {
        val reported = mutableListOf<u5.a_2>()
        val evaluation = object : u5.f_2 {
            override fun d() = u5.f_2.Reporter { reported.add(it) }
        }
        val source = object : u5.a_2 {}
        // The characters repeat in order up to the requested length, so 5 over ab gives ababa, and
        // 0 gives an empty string.
        assertEquals("ababa", ViewUtils.repeatCharacters(evaluation, source, 5, "ab"))
        assertEquals("", ViewUtils.repeatCharacters(evaluation, source, 0, "ab"))
        assertEquals(emptyList<u5.a_2>(), reported)
        // An empty character set gives an empty string and hands the source to the reporter
        // returned by d.
        assertEquals("", ViewUtils.repeatCharacters(evaluation, source, 3, ""))
        assertEquals(listOf(source), reported)
    }

    @Test
    fun requirementsThrowWithTheirMessages() {
        val e = RuntimeException("e")
        // Adding an exception to itself is skipped without throwing, whereas
        // Throwable.addSuppressed would reject it; only other ends up recorded.
        ViewUtils.addSuppressedException(e, e)
        val other = RuntimeException("other")
        ViewUtils.addSuppressedException(e, other)
        assertArrayEquals(arrayOf<Throwable>(other), e.suppressed)

        ViewUtils.requireTrue(true, "no")
        // requireTrue throws IllegalArgumentException with the given message only when the
        // condition is false.
        assertEquals("no", assertThrows(IllegalArgumentException::class.java) { ViewUtils.requireTrue(false, "no") }.message)
        assertThrows(IllegalArgumentException::class.java) { ViewUtils.requireNonNegative(-1) }
        // requireNonNull uses a fixed message; requireNotNull with a message also throws
        // NullPointerException.
        assertEquals(
            "Argument must not be null",
            assertThrows(NullPointerException::class.java) { ViewUtils.requireNonNull(null) }.message
        )
        assertThrows(NullPointerException::class.java) { ViewUtils.requireNotNull(null, "m") }
    }

    @Test
    fun permissionChecksAnswerDeniedAppOpAndGranted() {
        val camera = Manifest.permission.CAMERA
        // The results follow the platform codes: -1 for denied, 0 for granted, and -2 when the
        // permission is granted but its app op is ignored.
        assertEquals(-1, ViewUtils.checkSelfPermission(context, camera))
        shadowOf(context as App).grantPermissions(camera)
        assertEquals(0, ViewUtils.checkSelfPermission(context, camera))
        val appOps = context.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_CAMERA, Process.myUid(), context.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(-2, ViewUtils.checkPermissionForSelf(context, camera))
        // Another uid with no package of its own.
        assertEquals(-1, ViewUtils.checkPermissionForPackage(context, camera, 1, 99999, null))
    }

    @Test
    fun downloadActionsGoToTheDivView() {
        val reached = mutableListOf<Any?>()
        // The component chain turns a url into a load string, and G records each value and view it
        // receives, so reached shows what the handlers passed on.
        val divView = object : c5.l_2(context) {
            override fun b0() = object : Component() {
                override fun k() = object : Part() {
                    override fun a(url: String) = "load $url"
                }
            }

            override fun G(value: Any?, view: c5.l_2) {
                reached.add(value)
                reached.add(view)
            }
        }
        val resolver = object : n6.d_2 {}
        val download = Uri.parse("div-action://download?url=https%3A%2F%2Fexample.com%2Fa.div")
        val noUrl = Uri.parse("div-action://download")
        // A uri counts as a download only when it has a url parameter and the view is a c5.l_2;
        // any other view type gives false.
        assertTrue(ViewUtils.isDownloadUri(download, divView))
        assertFalse(ViewUtils.isDownloadUri(noUrl, divView))
        assertFalse(ViewUtils.isDownloadUri(download, object : com.yandex.div.core.x_2 {}))

        // Actions whose uri lacks a url, or that have no uri at all, return false and reach
        // nothing.
        assertFalse(ViewUtils.handleUrlAction(template.z6_2(n6.b_2(noUrl)), divView, resolver))
        assertFalse(ViewUtils.handleActionUrl(template.v_2(null), divView, resolver))
        assertEquals(0, reached.size)
        assertTrue(ViewUtils.handleUrlAction(template.z6_2(n6.b_2(download)), divView, resolver))
        assertTrue(ViewUtils.handleActionUrl(template.v_2(n6.b_2(download)), divView, resolver))
        val load = "load https://example.com/a.div"
        // Each accepted action decodes the url parameter, loads it through the view's component
        // and hands the result and the view to G, once per call.
        assertEquals(listOf(load, divView, load, divView), reached)
    }

    @Test
    fun divAndAppHelpers() {
        val divView = object : c5.l_2(context) {
            override fun a0() = DataTag("div-1")
            override fun h0() = "scope-1"
        }
        // The log context combines the view's data tag, the scope from h0 and the action id.
        assertEquals(c5.i_2("div-1", "scope-1", "action-1"), ViewUtils.createActionLogContext(divView, "action-1"))
        // getContextAppComponent returns the App's own component instance.
        assertSame((context as App).appComponent, ViewUtils.getContextAppComponent(context))
        // The encode strategy is SOURCE, so the original data is written rather than re-encoded.
        assertEquals(EncodeStrategy.SOURCE, ViewUtils().getEncodeStrategy(Options()))
    }

    @Test
    fun computeTypeHashMatchesTheDescriptorsOwnHash() {
        val descriptor = buildClassSerialDescriptor("app.Item") {
            element("name", PrimitiveSerialDescriptor("name", PrimitiveKind.STRING))
            element("size", PrimitiveSerialDescriptor("size", PrimitiveKind.INT))
        }
        // With an empty array as the second argument, the helper gives the descriptor's own
        // hashCode.
        assertEquals(descriptor.hashCode(), ViewUtils.computeTypeHash(descriptor, emptyArray()))
    }

    @Test
    fun gifEncoderWritesTheDrawablesBufferAndAnswersFalseOnIoError() {
        val bytes = "GIF89a frames".toByteArray()
        val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter()), GifHeader(), ByteBuffer.wrap(bytes))
        val gif = GifDrawable(context, decoder, UnitTransformation.get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val dir = Files.createTempDirectory("gif").toFile()
        val file = java.io.File(dir, "out.gif")
        // encode writes the drawable's buffer unchanged to the file and returns true.
        assertTrue(ViewUtils().encode(SimpleResource(gif), file, Options()))
        assertArrayEquals(bytes, file.readBytes())
        // A directory cannot be opened as an output file, and encode reports that IO error as
        // false instead of throwing.
        assertFalse(ViewUtils().encode(SimpleResource(gif), dir, Options()))
        dir.deleteRecursively()
    }
}
