package app.validation

// Checks a single value of a field.
interface ValueValidator<T> {
    fun isValidValue(value: T): Boolean
}
