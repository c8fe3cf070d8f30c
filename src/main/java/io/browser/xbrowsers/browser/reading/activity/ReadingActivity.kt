package io.browser.xbrowsers.browser.reading.activity

import androidx.appcompat.app.AppCompatActivity

/** The reader screen of a page. */
class ReadingActivity : AppCompatActivity() {

    companion object {
        /** The page could not be loaded for reading: the reader closes. */
        @JvmStatic
        fun onLoadError(activity: ReadingActivity) {
            activity.finish()
        }
    }
}
