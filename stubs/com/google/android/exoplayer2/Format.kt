// Stands for ExoPlayer's Format.
package com.google.android.exoplayer2

open class Format
