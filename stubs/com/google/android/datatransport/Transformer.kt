// Stands for datatransport's Transformer.
package com.google.android.datatransport

fun interface Transformer<T, U> {
    fun apply(input: T): U
}
