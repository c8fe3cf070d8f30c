/*
 * Binds one VideoEntity to a download row and serves that row's actions. The adapter calls bind
 * for each position, and bind stores the video that the click handlers read later. The companion
 * functions open the video's file through a FileProvider content URI, either for viewing or in a
 * share sheet. A delete request goes back to the screen through DownloadsAdapter.Events.
 */
package io.browser.xbrowsers.ui.downloads

import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickRouter
import app.listeners.ViewClickRouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.browser.xbrowsers.R
import io.browser.xbrowsers.downloader.db.VideoEntity
import java.io.File
import ui.binding.BottomSheetOptionsBinding

/** One row of the downloads list: the video's name, progress and sizes, and its buttons. */
class DownloadItemHolder(view: View, private val events: DownloadsAdapter.Events) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup uses !!, so a row layout without one of these ids fails as soon as the holder is
     * created.
     */
    private val name: TextView = view.findViewById(R.id.downloadName)!!
    private val progress: ProgressBar = view.findViewById(R.id.downloadProgress)!!
    private val size: TextView = view.findViewById(R.id.downloadSize)!!
    val deleteButton: Button = view.findViewById(R.id.deleteBtn)!!
    val downloadButton: Button = view.findViewById(R.id.downloadBtn)!!
    /**
     * Set only by bind; a click handled before the first bind would throw because the property is
     * not yet initialized.
     */
    lateinit var video: VideoEntity
        private set

    init {
        view.setOnClickListener(ViewClickRouter(this, 4))
        view.findViewById<View>(R.id.menuBtn)!!.setOnClickListener(ActionClickRouter(this, 6))
    }

    fun bind(video: VideoEntity) {
        this.video = video
        val context = itemView.context
        name.text = video.name
        // The fractional progress is truncated, not rounded, so 42.9 shows as 42.
        progress.progress = video.currentProgress.toInt()
        // Shows downloaded and total bytes in short units, for example 1.2 MB and 10 MB, through
        // the download_size format string.
        size.text = context.getString(
            R.string.download_size,
            Formatter.formatShortFileSize(context, video.currentSize),
            Formatter.formatShortFileSize(context, video.fileSize)
        )
    }

    companion object {
        /** Opens the row's video in a player. */
        @JvmStatic
        fun onItemClick(holder: DownloadItemHolder) {
            play(holder.itemView.context, holder.video)
        }

        /** Shows the row's options: play, share and delete the video. */
        @JvmStatic
        fun onMenuClick(holder: DownloadItemHolder) {
            val context = holder.itemView.context
            val video = holder.video
            val dialog = BottomSheetDialog(context)
            val options = BottomSheetOptionsBinding.inflate(LayoutInflater.from(context), null)
            options.playOption.setOnClickListener {
                dialog.dismiss()
                play(context, video)
            }
            options.shareOption.setOnClickListener {
                dialog.dismiss()
                // A video with no file location has no URI, so the dialog just closes and nothing
                // is shared.
                val uri = contentUri(context, video) ?: return@setOnClickListener
                val intent = Intent(Intent.ACTION_SEND).setType("video/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, null))
            }
            options.deleteOption.setOnClickListener {
                dialog.dismiss()
                // The holder does not delete anything itself; the screen that supplied the Events
                // decides what deletion means.
                holder.events.onDeleteAction(video)
            }
            dialog.setContentView(options.root)
            dialog.show()
        }

        /** Opens the video's file in a player; a video with no file yet is not opened. */
        @JvmStatic
        fun play(context: Context, video: VideoEntity) {
            // The player is chosen from a chooser, and the flag lets it read the content URI
            // without any storage permission.
            val uri = contentUri(context, video) ?: return
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, null))
        }

        /**
         * Returns null when fileLocation is null. The authority must match a FileProvider declared
         * in the manifest, and getUriForFile throws for a file outside that provider's configured
         * paths.
         */
        private fun contentUri(context: Context, video: VideoEntity) = video.fileLocation?.let {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(it))
        }
    }
}
