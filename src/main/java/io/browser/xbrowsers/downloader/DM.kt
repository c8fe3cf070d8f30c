package io.browser.xbrowsers.downloader

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import io.browser.xbrowsers.downloader.db.Repository
import io.browser.xbrowsers.downloader.db.VideoEntity
import ta.DownloadCallback

/** The download manager: the stream of video updates and the end of each download. */
class DM {

    /**
     * Hands each updated video to the observers on the main thread. Updates from other threads are
     * posted one by one (postValue would keep only the last of several).
     */
    class DownloadEvents : MutableLiveData<VideoEntity>() {
        private val main = Handler(Looper.getMainLooper())

        fun onVideoUpdated(video: VideoEntity) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                value = video
            } else {
                main.post { value = video }
            }
        }
    }

    /** The callback of one playlist download: the manager that runs it and its video. */
    class PlaylistCallback(val manager: DM, val video: VideoEntity) : DownloadCallback

    companion object {
        @JvmField
        val downloadCallback = DownloadEvents()

        /** Stores the video's final state. */
        @JvmStatic
        fun onDownloadEnded(manager: DM, video: VideoEntity) {
            Repository.updateVideo(video) {}
        }
    }
}
