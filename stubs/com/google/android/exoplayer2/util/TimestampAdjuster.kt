// Stands for ExoPlayer's TimestampAdjuster.
package com.google.android.exoplayer2.util

open class TimestampAdjuster
