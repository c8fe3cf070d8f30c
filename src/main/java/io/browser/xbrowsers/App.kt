package io.browser.xbrowsers

import android.app.Application
import io.browser.xbrowsers.downloader.db.Repository

/**
 * The application: holds the app's component and opens the downloads store at start.
 */
class App : Application() {
    lateinit var appComponent: p9.AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        appComponent = p9.AppComponent(this)
        Repository.init(this)
    }
}
