/*
 * Builds the downloads screen: a RecyclerView fed by a DownloadViewModel. The activity observes
 * the view model's video list and count and redraws every row when either changes. It starts
 * loading in its lifecycle scope, and the rows' delete and play requests come back to it through
 * DownloadsAdapter.Events.
 */
package io.browser.xbrowsers.ui.downloads

import adapter.DownloadViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.browser.xbrowsers.R
import io.browser.xbrowsers.browser.core.activity.ThemableBrowserActivity
import io.browser.xbrowsers.downloader.db.Repository
import io.browser.xbrowsers.downloader.db.VideoEntity
import kotlinx.coroutines.launch
import ui.binding.DownloadsBinding

/** Lists the stored videos, newest first, with their download progress. */
class DownloadsActivity : ThemableBrowserActivity(), DownloadsAdapter.Events {
    private lateinit var binding: DownloadsBinding
    private lateinit var viewModel: DownloadViewModel
    /**
     * The adapter receives this activity as its Events at construction, but it only calls those
     * methods once rows exist after onCreate.
     */
    private val adapter = DownloadsAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DownloadsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        viewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)
        val list: RecyclerView = binding.root.findViewById(R.id.list)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        viewModel.videoList.observe(this) { videos ->
            adapter.videos = videos
            refresh()
        }
        viewModel.count.observe(this) { refresh() }
        // lifecycleScope cancels the load if the activity is destroyed before it finishes.
        lifecycleScope.launch { viewModel.loadVideos() }
    }

    private fun refresh() {
        adapter.notifyDataSetChanged()
        // The empty message shows only when the adapter has no rows, for example after the last
        // video is deleted.
        binding.emptyInfo.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onDeleteAction(video: VideoEntity) {
        // The stored row is removed first; then the view model drops the video from what it holds.
        Repository.deleteVideos(video)
        viewModel.remove(video)
    }

    override fun onDownloadAction(video: VideoEntity) {
        DownloadItemHolder.play(this, video)
    }
}
