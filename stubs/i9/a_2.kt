// Stands for the shrunk bookmark model i9.a_2: a_3 is an entry (a title, b url, c folder, d order), b_2 an event.
package i9

class a_2 {
    open class a_3(private val title: String, private val url: String, private val folder: Folder, private val order: Int) {
        open fun a(): String = title
        open fun b(): String = url
        open fun c(): Folder = folder
        open fun d(): Int = order
    }

    open class Folder(private val name: String) {
        fun a(): String = name
    }

    open class b_2
}
