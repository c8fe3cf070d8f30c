// Stands for a DivKit (com.yandex.div) interface that ViewUtils declares and calls nothing of.
package x6

interface a_2
