// Stands for datatransport's TransportContext.
package com.google.android.datatransport.runtime

open class TransportContext
