package app.validation

// Checks a list value of a field.
interface ListValidator<T> {
    fun isValid(list: List<T>): Boolean
}
