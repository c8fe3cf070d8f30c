// Stands for Play Billing's shrunk protobuf helper zzby; zzw(value) is the size of value as a varint (1 to 5 bytes, 10 when negative).
package com.google.android.gms.internal.play_billing

object zzby {
    @JvmStatic
    fun zzw(value: Int): Int {
        if (value < 0) return 10
        var size = 1
        var rest = value ushr 7
        while (rest != 0) {
            size++
            rest = rest ushr 7
        }
        return size
    }
}
