/*
 * Keeps an in-memory list of video entities for a downloads screen and patches it from updates
 * posted on DM.downloadCallback, which it observes from construction until onCleared. loadVideos
 * replaces the list from Repository and publishes it on videoList, and remove drops one entry and
 * republishes. Progress updates change entries in place and announce the changed position through
 * count, not a total.
 */
package adapter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.browser.xbrowsers.downloader.DM
import io.browser.xbrowsers.downloader.db.Repository
import io.browser.xbrowsers.downloader.db.VideoEntity

class DownloadViewModel(application: Application) : AndroidViewModel(application), Observer<VideoEntity> {

    val videoList = MutableLiveData<List<VideoEntity>>()
    private val items = ArrayList<VideoEntity>()

    val count = MutableLiveData<Int>()

    private val downloadEvents
        = DM.downloadCallback

    init {
        downloadEvents.observeForever(this)
    }

    /**
     * An entry matches on original URL plus bandwidth, so one URL at two bandwidths counts as two
     * entries; only the first match is changed.
     */
    override fun onChanged(video: VideoEntity) {
        items.forEachIndexed { index, old ->
            if (old.originalUrl == video.originalUrl && old.bandwidth == video.bandwidth) {
                when (video.status) {
                    // A status of -1 drops the entry from the list
                    -1 -> {
                        items.removeAt(index)
                        // Observers get the position that was removed, so they must not read count
                        // as a size.
                        count.value = index
                    }

                    else -> {
                        val item = items[index]
                        item.status = video.status
                        item.currentSize = video.currentSize
                        item.currentSpeed = video.currentSpeed
                        item.currentProgress = video.currentProgress
                        item.fileSize = video.fileSize
                        item.tsSize = video.tsSize
                        item.taskId = video.taskId
                        count.value = index
                    }
                }

                // Returning at once ends the loop; going on after removeAt would iterate a
                // modified list and throw ConcurrentModificationException.
                return
            }
        }
    }

    /** Fills the list with the stored videos, newest first. */
    suspend fun loadVideos() {
        val videos = Repository.getAllVideos()
        items.clear()
        items.addAll(videos)
        // videoList is given the same list instance each time, not a copy.
        videoList.value = items
    }

    fun remove(video: VideoEntity) {
        items.remove(video)
        videoList.value = items
    }

    override fun onCleared() {
        downloadEvents.removeObserver(this)
    }
}
