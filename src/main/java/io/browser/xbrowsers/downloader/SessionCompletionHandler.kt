/*
 * Finishes a playlist download when a conversion session ends, choosing a branch by passing the
 * session's code to ReturnCode.a. When a callback is present, it is cast to DM.PlaylistCallback
 * and an analytics event is logged. Its video then gets a new status, is reported to
 * DM.downloadCallback.onVideoUpdated, and finally goes with the callback's manager to
 * DM.onDownloadEnded.
 */
package io.browser.xbrowsers.downloader

import ab.Analytics
import android.util.Log
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.c_2
import io.browser.xbrowsers.downloader.db.VideoEntity
import java.io.File
import ta.DownloadCallback

class SessionCompletionHandler(val callback: DownloadCallback?, val outputFilePath: String) {

    fun onSessionComplete(session: c_2) {
        val returnCode = session.h()

        if (ReturnCode.a(returnCode)) {
            callback?.let {
                // The callback is the download manager's playlist callback holding the video
                val playlistCallback = it as DM.PlaylistCallback
                Analytics.logEvent("download_playlist_successful", null)
                val tempVideo: VideoEntity = playlistCallback.video
                val file = File(tempVideo.fileLocation)
                // The output file's length is added to both sizes; fileSize 1000 with a 500-byte
                // file becomes 1500. File.length() gives 0 for a missing file.
                tempVideo.fileSize = tempVideo.fileSize + file.length()
                tempVideo.currentSize = tempVideo.currentSize + file.length()
                tempVideo.status = 4
                DM.downloadCallback.onVideoUpdated(tempVideo)
                DM.onDownloadEnded(playlistCallback.manager, tempVideo)
            }
            println("Download & conversion successful: $outputFilePath")
        } else {
            session.d()
            val response = "Failed with code: $returnCode"
            callback?.let {
                // The `as` cast throws ClassCastException if the callback is any other type.
                val playlistCallback = it as DM.PlaylistCallback
                Log.e("M3U8Downloader", response)
                Analytics.logEvent("download_playlist_failed", response)
                val tempVideo: VideoEntity = playlistCallback.video
                tempVideo.status = 5
                DM.downloadCallback.onVideoUpdated(tempVideo)
                DM.onDownloadEnded(playlistCallback.manager, tempVideo)
            }
            println("Error: ${session.g()}")
        }
    }
}
