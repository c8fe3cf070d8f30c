/*
 * Implements many unrelated callback interfaces in one class, where the constructor's integer tag
 * chooses the delegate for each method that has more than one branch; methods with a single branch
 * ignore the tag entirely. Because the tag is fixed at construction, one instance acts as exactly
 * one kind of callback, and a tag meant for one interface still routes the others to their
 * fallback branch. The two URI-taking extractor methods hand this same instance back to static
 * helpers together with their arguments. The companion object holds stateless arithmetic, index
 * and string-building helpers that share nothing with instances.
 */
package app.helpers

import android.net.Uri
import android.os.Bundle
import android.widget.Space

import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.e.b0_2
import com.applovin.impl.sdk.y_2
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.amr.AmrExtractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.gms.internal.play_billing.zzby
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.yandex.div.core.w_2

import java.io.File

// Shared implementation of several callbacks; the behaviour is picked by [tag].
class TaggedDispatcher(@JvmField val tag: Int) : com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    com.applovin.exoplayer2.e.l_2, ExtractorsFactory, Id3Decoder.FramePredicate, HlsExtractorFactory,
    Transformer<Any, Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<ConfigFetchHandler.FetchResponse, Void>, com.yandex.div.core.m_2, w_2,
    io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Passes this instance, the URI and the response headers to a static helper in one call; the
     * tag is not consulted here.
     */
    override fun a(uri: Uri, map: Map<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> {
        return b0_2.a(this, uri, map)
    }

    override fun apply(input: Any): Any? {
        // Tag 21 converts a crash report; any other tag treats the input as a Throwable, so a
        // non-Throwable input fails with ClassCastException. For example, tag 0 with
        // IOException("timeout") records "Error in search suggestions: timeout" and returns an
        // empty list.
        return when (tag) {
            21 -> DataTransportCrashlyticsReportSender.a(input as CrashlyticsReport)
            else -> {
                val t = input as Throwable
                // A new Exception is created here, so the recorded stack trace points at this line
                // and only the message of t is kept; a null message appears as "null".
                FirebaseCrashlytics.getInstance().recordException(Exception("Error in search suggestions: ${t.message}"))
                // Returns an empty list as the result, so the caller receives a value instead of
                // the error.
                emptyList<Any?>()
            }
        }
    }

    override fun createExtractor(
        playlistUrl: Uri?,
        format: Format?,
        muxedCaptionFormats: MutableList<Format>?,
        timestampAdjuster: TimestampAdjuster?,
        responseHeaders: MutableMap<String, MutableList<String>>?,
        sniffingExtractorInput: ExtractorInput?
    ): HlsMediaChunkExtractor {
        // Independent of the tag; every argument, including the nullable ones, is forwarded
        // unchanged.
        return MediaParserHlsMediaChunkExtractor.a(playlistUrl, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput)
    }

    override fun createExtractors(): Array<Extractor> {
        // Only tag 16 yields the AMR extractors; every other tag, including tags meant for other
        // interfaces, yields the AC-3 ones.
        return when (tag) {
            16 -> AmrExtractor.a()
            else -> Ac3Extractor.a()
        }
    }

    override fun createExtractors_2(): Array<com.applovin.exoplayer2.e.h_2> {
        // Tags 11 and 12 pick the first two factories; all other tags fall through to the third.
        return when (tag) {
            11 -> com.applovin.exoplayer2.e.e.d_2.i()
            12 -> com.applovin.exoplayer2.e.g.g_2.g()
            else -> com.applovin.exoplayer2.e.i.e_2.b()
        }
    }

    /**
     * Forwards the ID3 frame predicate to Mp3Extractor with the arguments in the same order.
     */
    override fun evaluate(flags: Int, id3Major: Int, unsignedIntFrameSizeHack: Int, frameIndex: Int, frameId0: Int): Boolean {
        return Mp3Extractor.b(flags, id3Major, unsignedIntFrameSizeHack, frameIndex, frameId0)
    }


    override fun fromBundle(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        // Tags 7 and 8 pick their own restorers and any other tag uses the third; a null bundle is
        // passed on as is.
        return when (tag) {
            7 -> ab_2.e_2.b(bundle)
            8 -> am.b(bundle)
            else -> com.applovin.exoplayer2.o_2.b(bundle)
        }
    }

    override fun then(response: ConfigFetchHandler.FetchResponse?): Task<Void> {
        // Tag 23 continues through FirebaseRemoteConfig.e and every other tag through
        // FirebaseRemoteConfig.f.
        return when (tag) {
            23 -> FirebaseRemoteConfig.e(response)
            else -> FirebaseRemoteConfig.f(response)
        }
    }

    /**
     * Every tag takes the same path, forwarding the finished task to FcmBroadcastProcessor.c.
     */
    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.c(task)
    }

    override fun a(context: c5.l_2) {
        Space(context.context)
    }

    /**
     * Same pattern as the other URI-taking factory: this instance is passed along so the helper
     * receives the tag-selected dispatcher.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders)
    }

    companion object {

        @JvmStatic
        fun computedSizePlus(value: Int, first: Int, second: Int): Int {
            // Adds first and second to the result of zzby.zzw for value; the Int sum wraps on
            // overflow.
            return zzby.zzw(value) + first + second
        }

        @JvmStatic
        fun scaleAndOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
            // Multiplies before dividing so truncation happens once: value 7, numerator 3,
            // denominator 2, offset 1 gives 21 / 2 = 10, plus 1 = 11, where dividing first would
            // give 10. A zero denominator throws ArithmeticException and a large product wraps.
            return value * numerator / denominator + offset
        }

        @JvmStatic
        fun offsetHashTimes(offset: Int, factor: Int, text: String): Int {
            // The offset is added to the hash before multiplying, so (h + 1) * 3 differs from h *
            // 3 + 1; Int overflow wraps silently.
            return (text.hashCode() + offset) * factor
        }

        @JvmStatic
        fun getFromEnd(offset: Int, list: List<*>): Any? {
            // Offset counts back from the end, so 1 is the last element; with size 5 and offset 2
            // the index is 3. An offset of 0 or one larger than the size throws
            // IndexOutOfBoundsException.
            return list[list.size - offset]
        }

        @JvmStatic
        fun getFromEndList(list: ArrayList<*>, offset: Int): Any? {
            // Same lookup as getFromEnd for an ArrayList, with the parameters in the opposite
            // order.
            return list[list.size - offset]
        }

        @JvmStatic
        fun appendInt(value: Int, prefix: String): String {
            // Prefix comes first, so value 42 and prefix "id=" give "id=42".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun appendFile(file: File, prefix: String): String {
            // Appends File.toString(), which is the path the File was created with, not
            // necessarily an absolute one.
            return StringBuilder(prefix).append(file).toString()
        }

        @JvmStatic
        fun concatMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String): String {
            // For "(", 3, ",", 4, ")" the result is "(3,4)".
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, text: String, character: Char): String {
            // Mutates the caller's builder, and the returned string includes whatever the builder
            // already held before this call.
            builder.append(text)
            builder.append(character)
            return builder.toString()
        }

        @JvmStatic
        fun buildMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
            // Produces the same text as concatMixed but returns the builder so callers can keep
            // appending.
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun concatAndForward(first: String, second: String, third: String, target: y_2, key: String) {
            // Joins the three parts in order and passes the result to target.b under key.
            target.b(key, StringBuilder(first).append(second).append(third).toString())
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            // Appends the four parts in order to the caller's builder and returns nothing, so the
            // caller reads the builder afterwards.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }
    }
}
