// Stands for DivKit's tabs widget d_2, with its tab list source (g_2).
package com.yandex.div.internal.widget.tabs

class d_2 {
    interface g_2 {
        fun a(): MutableList<*>
    }
}
