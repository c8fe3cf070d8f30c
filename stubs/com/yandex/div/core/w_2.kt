// Stands for a DivKit callback that gets the div view (a).
package com.yandex.div.core

interface w_2 {
    fun a(context: c5.l_2)
}
