package io.browser.xbrowsers.ui.downloads

import adapter.DeleteActionListener
import adapter.DownloadActionListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.browser.xbrowsers.R
import io.browser.xbrowsers.downloader.db.VideoEntity

/** Shows the stored videos, one DownloadItemHolder row each. */
class DownloadsAdapter(private val events: Events) : RecyclerView.Adapter<DownloadItemHolder>() {

    /** What the rows' buttons ask the screen to do with their video. */
    interface Events {
        fun onDeleteAction(video: VideoEntity)
        fun onDownloadAction(video: VideoEntity)
    }

    /** The list shown; the screen changes it and then tells the adapter. */
    var videos: List<VideoEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadItemHolder =
        DownloadItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_download, parent, false), events)

    override fun onBindViewHolder(holder: DownloadItemHolder, position: Int) {
        val video = videos[position]
        holder.bind(video)
        holder.deleteButton.setOnClickListener(DeleteActionListener(video, events))
        holder.downloadButton.setOnClickListener(DownloadActionListener(video, events))
    }

    override fun getItemCount(): Int = videos.size
}
