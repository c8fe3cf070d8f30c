/*
 * Mutable download record for one video: its addresses, names, sizes, progress, speed, status,
 * owning task and file location. All numeric fields start at zero.
 */
package io.browser.xbrowsers.downloader.db

/**
 * One row of the `videos` table, keyed by originalUrl.
 */
class VideoEntity(var originalUrl: String?, var name: String?) {
    var type: Int = 0
    var redirectUrl: String? = null
    var subName: String? = null
    var pictureUrl: String? = null
    var fileSize: Long = 0
    var currentSize: Long = 0
    var currentProgress: Double = 0.0
    var currentSpeed: String? = null
    var tsSize: Int = 0
    /**
     * Stamped once, at construction, in epoch milliseconds.
     */
    var createTime: Long = System.currentTimeMillis()
    var status: Int = 0
    var sourceUrl: String? = null
    var fileLocation: String? = null
    var isPrivate: Boolean = false
    var bandwidth: Int = 0
    var taskId: Long = 0
}
