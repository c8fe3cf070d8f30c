// Stands for AppLovin's settings store y_2: b(key, value) stores a string.
package com.applovin.impl.sdk

open class y_2 {
    @JvmField val values = HashMap<String, String>()

    open fun b(key: String, value: String) {
        values[key] = value
    }
}
