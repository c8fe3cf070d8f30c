// Stands for ffmpeg-kit's ReturnCode (not served): the exit value of a conversion session.
package com.arthenica.ffmpegkit

class ReturnCode(val value: Int) {
    override fun toString(): String = value.toString()

    companion object {
        /** isSuccess: the session ended with 0. */
        @JvmStatic
        fun a(returnCode: ReturnCode?): Boolean = returnCode != null && returnCode.value == 0
    }
}
