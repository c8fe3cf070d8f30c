/*
 * Helpers for picking the smaller or larger of two numbers, clamping a number into a closed range,
 * and building Int ranges and progressions.
 */
package app.util.range

fun minOf(a: Float, b: Float): Float = if (a > b) b else a

fun maxOf(a: Float, b: Float): Float = if (a < b) b else a

fun minOf(a: Long, b: Long): Long = if (a > b) b else a


fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    // Equal bounds are allowed and always return that bound.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when { this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

infix fun Int.until(to: Int): IntRange {
    // Returning early avoids computing Int.MIN_VALUE - 1, which would overflow; otherwise 0 until
    // 3 gives 0..2.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1, 1)
}

public fun rangeTo(that: Float): ClosedFloatingPointRange<Float> = ClosedFloatRange(that)

fun IntRange.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // The sign follows the receiver's step, so (1..10).step(3) visits 1, 4, 7, 10.
    return IntProgression(first, last, if (this.step > 0) step else -step)
}

/**
 * For example 15.coerceIn(0, 10) gives 10 and -3 gives 0; a minimum above the maximum throws
 * instead of picking a bound.
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }
}
