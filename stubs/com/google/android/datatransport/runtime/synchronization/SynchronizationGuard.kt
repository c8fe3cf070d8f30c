// Stands for datatransport's SynchronizationGuard, with its CriticalSection.
package com.google.android.datatransport.runtime.synchronization

interface SynchronizationGuard {
    fun interface CriticalSection<T> {
        fun execute(): T
    }
}
