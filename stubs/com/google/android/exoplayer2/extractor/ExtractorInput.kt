// Stands for ExoPlayer's ExtractorInput.
package com.google.android.exoplayer2.extractor

interface ExtractorInput
