package io.browser.xbrowsers

import android.app.Application
import io.browser.xbrowsers.downloader.db.Repository

/**
 * The application: holds the app's component (d) and opens the downloads store at start.
 */
class App : Application() {
    lateinit var d: p9.a_2
        private set

    override fun onCreate() {
        super.onCreate()
        d = p9.a_2(this)
        Repository.init(this)
    }
}
