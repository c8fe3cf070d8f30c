// Stands for DivKit's expression evaluation context: d() gives the sink that warnings are reported to.
package u5

interface f_2 {
    fun d(): Reporter

    fun interface Reporter {
        fun a(source: a_2)
    }
}
