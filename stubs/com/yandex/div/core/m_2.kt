// Stands for a DivKit callback interface that TaggedDispatcher implements with nothing of its own.
package com.yandex.div.core

interface m_2
