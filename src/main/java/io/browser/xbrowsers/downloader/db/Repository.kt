/*
 * Holds the one VideoDao for the app and wraps its calls. init builds the Room database and must
 * run before the other methods, except getAllVideos, which returns an empty list until then.
 * Inserts and deletes block the calling thread, while updateVideo runs on the IO dispatcher and
 * reports back through a callback.
 */
package io.browser.xbrowsers.downloader.db

import android.content.Context
import android.util.Log
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object Repository {
    lateinit var videoDao: VideoDao
        private set

    fun init(applicationContext: Context) {
        val db: AppDatabase = Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java, "database-name"
        ).build()
        videoDao = db.videoDao()
    }

    fun insertVideos(vararg video: VideoEntity?) = runBlocking {
        Log.e("DB", "inserting")
        videoDao.insertAll(video)
    }

    fun deleteVideos(vararg video: VideoEntity?) = runBlocking {
        videoDao.deleteAll(video)
    }

    /**
     * The callback runs on an IO thread. It gets false if update throws and true otherwise; if the
     * call with true itself throws, the callback is called again with false.
     */
    fun updateVideo(video: VideoEntity, allCallback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                videoDao.update(video)
            } catch (e: Exception) {
                allCallback(false)
                return@launch
            }
            try {
                allCallback(true)
            } catch (e: Exception) {
                allCallback(false)
            }
        }
    }

    suspend fun getAllVideos(): List<VideoEntity> {
        // Empty until init() has set up the DAO.
        if (::videoDao.isInitialized) {
            return videoDao.getAll()
        }
        return emptyList()
    }
}
