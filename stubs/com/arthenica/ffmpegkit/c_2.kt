// Stands for ffmpeg-kit's FFmpegSession (not served): a finished conversion session.
package com.arthenica.ffmpegkit

class c_2(private val returnCode: ReturnCode?, private val output: String, private val state: String) {
    /** getState */
    fun d(): String = state

    /** getOutput */
    fun g(): String = output

    /** getReturnCode */
    fun h(): ReturnCode? = returnCode
}
