// Stands for DivKit's Expression: b(resolver) evaluates it; this one holds a constant value.
package n6

open class b_2<T>(private val value: T) {
    open fun b(resolver: d_2): T = value
}
