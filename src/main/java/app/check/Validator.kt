/*
 * Checks a single value or a list against a rule chosen by the integer field id given at
 * construction. isValidValue casts the value to the type its id expects, so a value of another
 * type throws ClassCastException instead of returning false. Ids not listed fall through to the
 * non-negative Long rule. isValid needs only a non-empty list for every id. The companion join
 * builds a message on a builder the caller passes in.
 */
package app.check

import app.validation.ListValidator
import app.validation.ValueValidator

class Validator : ValueValidator<Any>, ListValidator<Any> {

    @JvmField val fieldId: Int

    constructor(id: Int) {
        this.fieldId = id
    }

    override fun isValidValue(value: Any): Boolean {
        return when (fieldId) {
            1 -> (value as Long) >= 0L
            2 -> (value as Long) >= 0L
            3 -> (value as Long) >= 0L
            5 -> (value as Long) >= 0L
            // Ids 8, 19 and 24 take a Double in the closed range 0.0 to 1.0, so 1.0 passes and
            // 1.01 fails.
            8 -> (value as Double) >= 0.0 && value <= 1.0
            10 -> (value as Long) >= 0L
            11 -> (value as Long) >= 0L
            12 -> (value as Long) >= 0L
            13 -> (value as Long) >= 0L
            14 -> (value as Long) >= 0L
            // Id 15 accepts 0 through 99; 100 fails.
            15 -> (value as Long) >= 0L && value < 100L
            16 -> (value as Long) >= 0L
            17 -> (value as Long) >= 0L
            18 -> (value as Long) >= 0L
            19 -> (value as Double) >= 0.0 && value <= 1.0
            20 -> (value as Long) >= 0L
            // Ids 21 and 22 need a non-empty String, so an empty string returns false.
            21 -> (value as String).length >= 1
            22 -> (value as String).length >= 1
            23 -> (value as Long) >= 0L
            24 -> (value as Double) >= 0.0 && value <= 1.0
            25 -> (value as Long) >= 0L
            27 -> (value as Long) >= 0L
            28 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }
    }

    override fun isValid(
        list: List<Any>
    ): Boolean {
        return when (fieldId) {
            4 -> list.size >= 1
            6 -> list.size >= 1
            7 -> list.size >= 1
            9 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    companion object {
        @JvmStatic
        fun join(
            builder: StringBuilder,
            message: String,
            field: String
        ): String {
            // The builder keeps any earlier content and is changed in place, so the result is that
            // content followed by message and field.
            builder.append(message)
            builder.append(field)
            return builder.toString()
        }
    }
}
