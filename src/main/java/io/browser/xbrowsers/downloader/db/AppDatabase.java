package io.browser.xbrowsers.downloader.db;

import e1.n_2;

/**
 * Abstract; the concrete subclass supplies the VideoDao for the videos table.
 */
public abstract class AppDatabase extends n_2 {
    public abstract VideoDao getVideoDao();
}
