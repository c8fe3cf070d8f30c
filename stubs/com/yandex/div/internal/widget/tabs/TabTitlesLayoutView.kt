// Stands for DivKit's TabTitlesLayoutView, with its callback b_2 (nothing of it is called).
package com.yandex.div.internal.widget.tabs

class TabTitlesLayoutView {
    interface b_2
}
