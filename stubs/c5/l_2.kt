// Stands for DivKit's Div2View: a div view with its data tag (a0), log id (h0), component (b0, whose k().a(url) starts a download) and G.
package c5

import android.content.Context
import android.widget.FrameLayout

import com.yandex.div.core.x_2

open class l_2(context: Context) : FrameLayout(context), x_2 {

    open fun a0(): DataTag = DataTag("")

    open fun h0(): String = ""

    open fun b0(): Component = Component()

    open fun G(value: Any?, view: l_2) {}

    open class DataTag(private val id: String) {
        open fun a(): String = id
    }

    open class Component {
        open fun k(): Part = Part()
    }

    open class Part {
        open fun a(url: String): Any? = null
    }
}
