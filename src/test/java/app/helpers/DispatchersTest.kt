/*
 * Tests TaggedDispatcher, which picks its behaviour from the integer tag given to its constructor,
 * together with its static string and list helpers. It also tests several callbacks built through
 * l_2 with different argument pairs. Each case builds one instance and asserts the result type,
 * the object passed through, or the calls recorded by the object the call reached.
 */
package app.helpers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.applovin.impl.mediation.debugger.ui.a.l_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.exoplayer2.extractor.amr.AmrExtractor
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.EnhancedIntentService
import i9.a_2.Folder
import i9.a_2.a_3
import java.io.File
import java.nio.file.Files
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchersTest {

    /**
     * A playlist uri shared by the extractor cases; it only needs to parse.
     */
    private val uri = Uri.parse("https://example.com/v.m3u8")

    @Test
    fun taggedDispatcherRoutesByTag() {
        // Tag 16 yields a single AMR extractor and tag 3 yields a single AC-3 extractor.
        assertTrue(TaggedDispatcher(16).createExtractors().single() is AmrExtractor)
        assertTrue(TaggedDispatcher(3).createExtractors(uri, emptyMap()).single() is Ac3Extractor)
        // Tags 11, 12 and 0 each yield one extractor of the listed class, in that order.
        assertEquals(
            listOf(com.applovin.exoplayer2.e.e.d_2::class, com.applovin.exoplayer2.e.g.g_2::class, com.applovin.exoplayer2.e.i.e_2::class),
            listOf(11, 12, 0).map { TaggedDispatcher(it).a(uri, emptyMap()).single()::class }
        )
        val bundle = Bundle()
        // For tags 7, 8 and 1, fromBundle keeps the very bundle passed in on the object it
        // returns.
        assertSame(bundle, (TaggedDispatcher(7).fromBundle(bundle) as com.applovin.exoplayer2.ab_2.e_2).bundle)
        assertSame(bundle, (TaggedDispatcher(8).fromBundle(bundle) as com.applovin.exoplayer2.am).bundle)
        assertSame(bundle, (TaggedDispatcher(1).fromBundle(bundle) as com.applovin.exoplayer2.o_2).bundle)
        // Tag 0 also builds an HLS chunk extractor that keeps the playlist uri.
        assertSame(uri, (TaggedDispatcher(0).createExtractor(uri, null, null, null, null, null) as MediaParserHlsMediaChunkExtractor).playlistUrl)
        // As a task continuation, tag 0 returns the finished task's result, while tag 23 accepts
        // null and returns a successful task.
        assertEquals("done", TaggedDispatcher(0).then(Tasks.forResult<Any?>("done")))
        assertTrue(TaggedDispatcher(23).then(null).isSuccessful)
    }

    @Test
    fun taggedDispatcherSendsReportsOrRecordsSuggestionErrors() {
        val report = CrashlyticsReport()
        // Tag 21 encodes the report into the same bytes as the report sender's own encoder.
        assertArrayEquals(DataTransportCrashlyticsReportSender.a(report), TaggedDispatcher(21).apply(report) as ByteArray)
        val recorded = FirebaseCrashlytics.getInstance().recorded
        // The recorded list belongs to the shared crash reporter instance, so it is cleared first
        // and only this test's message is counted.
        recorded.clear()
        // Tag 4 turns a throwable into an empty result and records it with the message prefixed;
        // an argument of any other type fails with ClassCastException.
        assertEquals(emptyList<Any>(), TaggedDispatcher(4).apply(IllegalStateException("offline")))
        assertEquals("Error in search suggestions: offline", recorded.single().message)
        assertThrows(ClassCastException::class.java) { TaggedDispatcher(4).apply("not a throwable") }
    }

    @Test
    fun taggedDispatcherHelpers() {
        // The expected 5 is written as 2 + 1 + 2 for the inputs 300, 1 and 2.
        assertEquals(2 + 1 + 2, TaggedDispatcher.computedSizePlus(300, 1, 2))
        // getFromEnd(n, list) reads index size - n. With n = 1 it gives the last element, and with
        // n = 0 it reaches index size and throws. getFromEndList with 2 on a two-element list
        // gives index 0.
        assertEquals("c", TaggedDispatcher.getFromEnd(1, listOf("a", "b", "c")))
        assertEquals("a", TaggedDispatcher.getFromEndList(arrayListOf("a", "b"), 2))
        assertThrows(IndexOutOfBoundsException::class.java) { TaggedDispatcher.getFromEnd(0, listOf("a")) }
        // appendFile puts the prefix before the file path.
        assertEquals("f:/tmp/x", TaggedDispatcher.appendFile(File("/tmp/x"), "f:"))
        assertEquals("a1b2c", TaggedDispatcher.concatMixed("a", 1, "b", 2, "c"))
        assertEquals("xyz", TaggedDispatcher.appendStringAndChar(StringBuilder("x"), "y", 'z'))
        val store = com.applovin.impl.sdk.y_2()
        // concatAndForward joins the three strings and stores the result under the given key.
        TaggedDispatcher.concatAndForward("a", "b", "c", store, "key")
        assertEquals(mapOf("key" to "abc"), store.values)
    }

    @Test
    fun bookmarkExportWritesOneJsonLinePerEntryAndReplacesTheFile() {
        // The file starts with unrelated lines, so the asserts below show that the export replaces
        // the content rather than appending to it.
        val file = Files.createTempFile("bookmarks", ".json").toFile().apply { writeText("old\nlines\n") }
        val entries = listOf(a_3("A", "https://a", Folder("f"), 0), a_3("B", "https://b", Folder(""), 1))
        // The asserts expect one JSON object per line holding title, url, folder and order, with
        // an empty folder name written as an empty string.
        l_2(5, entries, file).run()
        val lines = file.readLines().map { JSONObject(it) }
        assertEquals(listOf("A", "B"), lines.map { it.getString("title") })
        assertEquals(listOf("https://b", "", 1), listOf(lines[1].getString("url"), lines[1].getString("folder"), lines[1].getInt("order")))

        // The writer is closed after a failure, so the line buffered before it still reaches the file.
        val failing = object : a_3("C", "https://c", Folder("f"), 2) {
            // Reading this entry's title throws, so the run fails after the line for A was
            // buffered.
            override fun a(): String = throw IllegalStateException("no title")
        }
        assertThrows(IllegalStateException::class.java) { l_2(5, listOf(entries[0], failing), file).run() }
        // Only the line for A remains, so the old content was replaced in this case as well.
        assertEquals("A", JSONObject(file.readLines().single()).getString("title"))

        // A null entry list makes the run fail with this message.
        assertEquals("Object must not be null", assertThrows(RuntimeException::class.java) { l_2(5, null, file).run() }.message)
        file.delete()
    }

    @Test
    fun l2RoutesItsOtherCallbacks() {
        // Each block below builds l_2 with kind 0 or 4 and an argument pair, calls one method, and
        // checks what the first argument, or the activity, recorded.
        val target = k9.b_2()
        val value = k9.d_2()
        l_2(4, target, value).run()
        assertEquals(listOf(value), target.values)
        val receiver = c9.a_2()
        val event = i9.a_2.b_2()
        l_2(0, receiver, event).run()
        assertEquals(listOf(event), receiver.received)

        val service = EnhancedIntentService()
        val intent = Intent("x")
        // The task's result is not checked; only the intent has to reach the service's finished
        // list.
        l_2(0, service, intent).onComplete(Tasks.forResult(null))
        assertEquals(listOf(intent), service.finished)

        val uploader = Uploader()
        val context = TransportContext()
        l_2(0, uploader, context).execute()
        // The uploader records a call tagged a together with the transport context.
        assertEquals(listOf(listOf("a", context)), uploader.calls)

        val adUnit = com.applovin.impl.mediation.debugger.b.a.a_2()
        val sdk = com.applovin.impl.sdk.o_2()
        val activity = MaxDebuggerAdUnitDetailActivity()
        // The activity receives both the ad unit and the sdk object, in that order.
        l_2(0, adUnit, sdk).onActivityCreated(activity)
        assertEquals(listOf(adUnit, sdk), activity.shown)
    }
}
