/*
 * Gathers independent top-level helpers that share no mutable state: overflow-checked arithmetic
 * and rounding, builders of ParsingError values, closing and null-check helpers, a counter stored
 * through the preference DAO, time conversions, an ad revenue bundle and a check for text-like
 * buffer content. None of them calls another, except that the error builders share describeValue
 * and its MAX_LEN cap. Each can be called on its own, in any order.
 */
package androidx.work.impl

import app.helpers.serializeJson
import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.work.impl.model.Preference
import bd.Segment
import bd.Sentinels
import com.applovin.mediation.MaxAd
import com.google.android.material.snackbar.Snackbar
import e6.JsonArrayNode
import e6.JsonObjectNode
import e6.JsonPathIndex
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import m6.ParsingError
import m6.ParsingErrorType
import okio.Buffer
import x5.TimeValue
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Rounds a [Double] to the nearest [Int] number.
 *
 * @return [Int] of nearest [Double] value
 */
public fun Double.roundToInt(): Int {
    // Math.round would quietly turn NaN into 0, so NaN is rejected with IllegalArgumentException
    // instead.
    require(!this.isNaN()) { "Cannot round NaN value." }
    return when {
        // Math.round on a Double returns a Long, so out-of-range values are clamped first: 3e9
        // would otherwise round to 3000000000 and wrap to -1294967296 in toInt.
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }
}

/**
 * Rounds a [Float] to the nearest [Int] number.
 *
 * @return [Int] of nearest [Float] value
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun Float.roundToInt(): Int {
    require(!this.isNaN()) { "Cannot round NaN value." }
    // Math.round on a Float already returns an Int clamped to the Int bounds, so no clamping step
    // is needed.
    return Math.round(this)
}

/**
 * Rounds a [Double] to the nearest [Long] number.
 *
 * @return [Long] of nearest [Double] value
 */
public fun Double.roundToLong(): Long {
    require(!this.isNaN()) { "Cannot round NaN value." }
    // Math.round clamps to the Long bounds, so infinities give Long.MAX_VALUE or Long.MIN_VALUE.
    return Math.round(this)
}

/**
 * Adds two [Int] values. The result is ensured to be not out of `Int` range.
 *
 * @throws ArithmeticException if the result overflows the `Int` range.
 */
public inline fun checkedAddInt(a: Int, b: Int): Int {
    val result = a + b
    // Overflow can only happen when a and b share a sign, and it shows as a result whose sign
    // differs from a. For example, Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE, so both tests hold
    // and it throws.
    if ((a xor result) < 0 && (a xor b) >= 0) {
        throw ArithmeticException("Addition overflows an int: $a + $b")
    }
    return result
}

/**
 * Adds two [Long] values. The result is ensured to be not out of `Long` range.
 *
 * @throws ArithmeticException if the result overflows the `Long` range.
 */
public inline fun checkedAddLong(a: Long, b: Long): Long {
    val result = a + b
    if ((a xor result) < 0 && (a xor b) >= 0) {
        throw ArithmeticException("Addition overflows a long: $a + $b")
    }
    return result
}

/**
 * Multiplies two [Int] values. The result is ensured to be not out of `Int` range.
 *
 * @throws ArithmeticException if the result overflows the `Int` range.
 */
public inline fun checkedMultiplyInt(a: Int, b: Int): Int {
    // The product of two Ints always fits in a Long, so the range check is exact. For example,
    // 65536 * 65536 = 4294967296 exceeds Int.MAX_VALUE and throws.
    val result = a.toLong() * b
    if (result < Int.MIN_VALUE.toLong() || result > Int.MAX_VALUE.toLong()) {
        throw ArithmeticException("Multiplication overflows an int: $a * $b")
    }
    return result.toInt()
}

/**
 * Multiplies the given [Int] value and [Long] value. The result is ensured to be not out of `Long` range.
 *
 * @throws ArithmeticException if the result overflows the `Long` range.
 */
public inline fun checkedMultiplyLongByInt(b: Int, a: Long): Long {
    // The -1, 0 and 1 cases return without multiplying, so the general branch never divides by
    // zero and never meets the Long.MIN_VALUE / -1 wrap.
    return when (b) {
        -1 -> {
            // Check for the corner case first
            if (a == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $a * $b")
            }
            -a
        }
        0 -> 0L
        1 -> a
        else -> {
            val result = a * b
            // Dividing back recovers a only if nothing wrapped. For example, Long.MAX_VALUE * 2
            // wraps to -2, and -2 / 2 = -1 differs from a, so it throws.
            val candidate = result / b
            if (candidate != a) {
                throw ArithmeticException("Multiplication overflows a long: $a * $b")
            }
            result
        }
    }
}

/**
 * Multiplies two [Long] operands. The result is ensured to be not out of `Long` range.
 *
 * @throws ArithmeticException if the result overflows the `Long` range.
 */
public inline fun checkedMultiplyLongs(a: Long, b: Long): Long {
    // These early returns leave b nonzero for the division below.
    if (b == 1L) {
        return a
    }
    if (a == 1L) {
        return b
    }
    if ((a == 0L) || (b == 0L)) {
        return 0L
    }
    // The divide-back test misses Long.MIN_VALUE * -1, because the product wraps to Long.MIN_VALUE
    // and dividing that by -1 wraps back to a. That case is therefore tested explicitly.
    val result = a * b
    // Above check avoids division by zero
    if (((result / b) != a) || (a == Long.MIN_VALUE && b == -1L) || (b == Long.MIN_VALUE && a == -1L)) {
        throw ArithmeticException("Multiplication overflows a long: $a * $b")
    }
    return result
}

/**
 * Subtracts two [Long] values. The result is ensured to be not out of `Long` range.
 *
 * @throws ArithmeticException if the result overflows the `Long` range.
 */
public inline fun checkedSubtractLong(a: Long, b: Long): Long {
    val result = a - b
    // Subtraction overflows only when the operands differ in sign and the result's sign differs
    // from a. For example, Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
    if ((a xor result) < 0 && (a xor b) < 0) {
        throw ArithmeticException("Subtraction overflows a long: $a - $b")
    }
    return result
}

/**
 * Converts the given [Long] value into [Int].
 *
 * @throws ArithmeticException if the result overflows the `Int` range.
 */
public inline fun checkedLongToInt(n: Long): Int {
    // The range is checked before narrowing because toInt keeps only the low 32 bits, so
    // 4294967296 would silently become 0.
    if (n > Int.MAX_VALUE || n < Int.MIN_VALUE) {
        throw ArithmeticException("Calculation overflows an int: $n")
    }
    return n.toInt()
}

/**
 * Shows a short snackbar attached to the activity's root content view, android.R.id.content,
 * taking its text from a string resource id. showSnackbar does the same with a literal string.
 */
public fun Activity.showSnackbarRes(messageRes: Int) {
    Snackbar.make(
        findViewById(android.R.id.content),
        messageRes,
        Snackbar.LENGTH_SHORT
    ).show()
}

public fun Activity.showSnackbar(message: String) {
    Snackbar.make(
        findViewById(android.R.id.content),
        message,
        Snackbar.LENGTH_SHORT
    ).show()
}

/**
 * Caps the length of value text inside error messages, including the appended ellipsis.
 */
private const val MAX_LEN = 100

/**
 * Long strings keep 97 characters plus "..." for exactly 100. For example, a 150-character value
 * is cut to 100. A null value prints as "null".
 */
private fun describeValue(value: Any?): String = value.toString().let { str ->
    if (str.length > MAX_LEN) {
        str.take(MAX_LEN - 3) + "..."
    } else {
        str
    }
}

// Error descriptions
internal fun invalidValue(key: String, value: Any?, exception: Throwable?) = ParsingError(
    type = ParsingErrorType.INVALID_VALUE,
    message = "Value '${describeValue(value)}' for key '$key' could not be resolved",
    cause = exception
)

/**
 * Like invalidValue but with the path added to the message, and with no cause attached.
 */
internal fun invalidKeyPathValue(key: String, path: String, value: Any?) = ParsingError(
    type = ParsingErrorType.INVALID_VALUE,
    message = "Value '${describeValue(value)}' for key '$key' at path '$path' is not valid"
)

internal fun invalidPathValue(value: Any?, path: String) = ParsingError(
    type = ParsingErrorType.INVALID_VALUE,
    message = "Value '${describeValue(value)}' at path '$path' is not valid"
)

/**
 * This overload attaches the serialized JSON as the path but no cause. The overload below attaches
 * the cause but no path.
 */
internal fun invalidObjectValue(json: JSONObject, key: String, value: Any?) = ParsingError(
    type = ParsingErrorType.INVALID_VALUE,
    message = "Value '${describeValue(value)}' for key '$key' is not valid",
    objectNode = JsonObjectNode(json),
    path = json.serializeJson()
)

internal fun invalidObjectValue(json: JSONObject, key: String, value: Any?, cause: Exception?) = ParsingError(
    type = ParsingErrorType.INVALID_VALUE,
    message = "Value '${describeValue(value)}' for key '$key' is not valid",
    cause = cause,
    objectNode = JsonObjectNode(json)
)

/**
 * The index appears only in the message. The node records the whole array.
 */
internal fun invalidArrayValue(json: JSONArray, key: String, index: Int, value: Any?, cause: Exception?) = ParsingError(
    type = ParsingErrorType.INVALID_VALUE,
    message = "Value '${describeValue(value)}'" +
            " at $index position of '$key' is not valid",
    cause = cause,
    objectNode = JsonArrayNode(json)
)

/**
 * Also records the enclosing object and its serialized form, so the missing key can be located.
 */
internal fun missingValueError(key: String, json: JSONObject) = ParsingError(
    type = ParsingErrorType.MISSING_VALUE,
    message = "Value for key '$key' is missing",
    objectNode = JsonObjectNode(json),
    path = json.serializeJson()
)

/**
 * Names the runtime class of the offending value, so value must be non-null.
 */
internal fun objectTypeMismatch(json: JSONObject, key: String, value: Any) = ParsingError(
    type = ParsingErrorType.TYPE_MISMATCH,
    message = "Value for key '$key' has wrong type ${value::class.java.name}",
    objectNode = JsonObjectNode(json),
    path = json.serializeJson()
)

/**
 * Here the path comes from JsonPathIndex(0).getPath rather than from serializing the JSON, as the
 * object variants do.
 */
internal fun arrayTypeMismatch(json: JSONArray, key: String, index: Int, value: Any) = ParsingError(
    type = ParsingErrorType.TYPE_MISMATCH,
    message = "Value at $index position of '$key' has wrong type ${value::class.java.name}",
    objectNode = JsonArrayNode(json),
    path = JsonPathIndex(0).getPath(json)
)

/**
 * actualValue is interpolated in full, without describeValue, so long values are not truncated
 * here.
 */
internal fun expressionTypeMismatch(key: String, expression: String, actualValue: Any?, cause: Throwable?) =
    ParsingError(
        type = ParsingErrorType.TYPE_MISMATCH,
        message = "Expression '$key': '$expression'" +
                " received value of wrong type: '$actualValue'",
        cause = cause
    )

/**
 * Keeps the dependency's error as the cause, so the failure that led here stays reachable.
 */
internal fun dependencyFailedError(json: JSONObject, key: String, dependencyCause: ParsingError?) = ParsingError(
    type = ParsingErrorType.DEPENDENCY_FAILED,
    message = "Value for key '$key' is failed to create",
    cause = dependencyCause,
    objectNode = JsonObjectNode(json),
    path = json.serializeJson()
)

/**
 * Walks the cause chain from this throwable down, writing one message per line. A null message
 * appears as the text "null".
 */
fun Throwable.joinMessages(): String {
    val result = StringBuilder()

    result.append(message)

    var curr = cause
    while (curr != null) {
        result.append('\n').append(curr.message)
        curr = curr.cause
    }

    return result.toString()
}

/**
 * Returns the stored value and saves the next one, so successive calls yield 0, 1, 2 and so on. A
 * missing key starts the sequence at 0. For example, with 5 stored it returns 5 and stores 6.
 */
fun nextIdFor(workDatabase: WorkDatabase, key: String): Int {
    val dao = workDatabase.preferenceDao()
    val value = dao.getLongValue(key)
    val nextValue = if (value == null) {
        0
    } else {
        value.toInt()
    }
    // Wraps to 0 after Int.MAX_VALUE instead of overflowing to a negative id.
    val nextId = if (nextValue == Int.MAX_VALUE) 0 else nextValue + 1
    workDatabase.preferenceDao().insertPreference(Preference(key, nextId.toLong()))
    return nextValue
}
/**
 * The calendar's fields are computed in the TimeValue's own zone, not the device default.
 */
fun TimeValue.toCalendar(): Calendar {
    return Calendar.getInstance().apply {
        timeZone = this@toCalendar.timeZone
        timeInMillis = this@toCalendar.millis
    }
}
val TimeValue.date: Date
    get() {
        // Shifts millis back by the zone's standard offset, which excludes daylight saving. For a
        // +3h zone, that subtracts 10800000.
        return Date(millis - timeZone.rawOffset)
    }
/**
 * Fails with IllegalStateException naming the actual decoder class when the format is not Json.
 * asJsonEncoder does the same for encoders.
 */
internal fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder
        ?: error("This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}")

internal fun Encoder.asJsonEncoder(): JsonEncoder =
    this as? JsonEncoder
        ?: error("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}")
/**
 * A null receiver does nothing. With no pending exception, a failure from close propagates.
 * Otherwise the close failure is added as suppressed, so the original exception stays the one
 * reported.
 */
internal fun Closeable?.closeSuppressed(exception: Throwable?) {
    when (this) {
        null -> return
        else -> when (exception) {
            null -> close()
            else -> try {
                close()
            } catch (closeException: Throwable) {
                exception.addSuppressed(closeException)
            }
        }
    }
}
/**
 * Only IOException is swallowed. Any other exception from close still propagates.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignore: IOException) {
    }
}
/**
 * Returns exactly -1, 0 or 1, without the overflow risk of subtracting the two values.
 */
fun compareLong(a: Long, b: Long): Int = if (a < b) -1 else if (a > b) 1 else 0

/**
 * Two nulls are equal and a single null is unequal. Otherwise the result is a.equals(b), so
 * asymmetric equals implementations decide by a.
 */
fun safeEquals(a: Any?, b: Any?): Boolean {
    if (a == null) {
        return b == null
    }
    if (b == null) {
        return false
    }
    return a.equals(b)
}

// Rounds the quotient down for negative dividends
fun floorDivide(dividend: Long, divisor: Long): Long =
    if (dividend >= 0L) dividend / divisor else (dividend + 1L) / divisor - 1L

// Remainder that is never negative for a positive divisor
fun floorModulo(divisor: Int, value: Long): Int {
    val divisorLong = divisor.toLong()
    // Adding the divisor after the first remainder lifts a negative result into range, and the
    // second % trims a non-negative one. For example, divisor 7 and value -3 give -3 + 7 = 4, and
    // 4 % 7 = 4. A zero divisor throws ArithmeticException.
    return ((value % divisorLong + divisorLong) % divisorLong).toInt()
}

/**
 * Builds the revenue bundle from the ad's fields. Currency is always "USD", mediation is always
 * "applovin", an unknown precision string maps to 0 and a null network becomes "unknown".
 */
fun MaxAd.buildAdRevenueParams(): Bundle {
    val revenue = revenue
    val networkName = networkName
    val adUnitId = adUnitId
    return bundleOf(
        "valuemicros" to (revenue * 1_000_000).toLong(),
        "value" to revenue.toFloat(),
        "currency" to "USD",
        "precision" to when (revenuePrecision) {
            "exact" -> 3
            "estimated" -> 1
            "publisher_defined" -> 2
            else -> 0
        },
        "adunitid" to adUnitId,
        "mediation" to "applovin",
        "ad_format" to format.label,
        "network" to (networkName ?: "unknown"),
    )
}
/**
 * Unlike the standard library versions, this returns nothing and declares no contract, so callers
 * get no smart cast. requireNotNull below builds its message from the parameter name.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}
fun requireNotNull(value: Any?, paramName: String) {
    if (value == null) {
        throw NullPointerException("$paramName must not be null")
    }
}
/**
 * Compares by reference identity against the shared sentinel, never by equals.
 */
internal inline val Any?.isUnset get() = this === Sentinels.sentinel
@Suppress("UNCHECKED_CAST")
internal inline fun <T> Any?.toSegment(): Segment<T> {
    if (this === Sentinels.sentinel) {
        error("Does not contain segment".toString())
    }
    return this as Segment<T>
}
/**
 * Reads at most 16 code points from the first 64 bytes and returns false on any control character
 * that is not whitespace. An empty buffer counts as text.
 */
internal fun Buffer.looksLikeText(): Boolean {
    val maxCheckedBytes = size.coerceAtMost(64L)
    return try {
        val copy = Buffer()
        // Copies the bytes so the caller's buffer keeps its content and read position.
        copyTo(copy, 0, maxCheckedBytes)
        var lastCodePoint: Int
        repeat(16) {
            if (copy.exhausted()) {
                return true
            }
            lastCodePoint = copy.readUtf8CodePoint()
            if (Character.isISOControl(lastCodePoint) && !Character.isWhitespace(lastCodePoint)) {
                return false
            }
        }
        true
    } catch (ignore: EOFException) {
        false
    }
}
/**
 * The match is case-sensitive, so only the exact strings "GET" and "HEAD" return false. For
 * example, "get" returns true.
 */
fun String.allowsRequestBody(): Boolean = !(equals("GET") || equals("HEAD"))
