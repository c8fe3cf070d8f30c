/*
 * Room database base type that supplies a VideoDao for reading and writing video records.
 */
package io.browser.xbrowsers.downloader.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract VideoDao videoDao();
}
