/*
 * Deletes one videos row per entity, matching on originalUrl alone; every other field of the
 * entity is ignored.
 */
package io.browser.xbrowsers.downloader.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class VideoDeleteAdapter extends EntityDeletionOrUpdateAdapter<VideoEntity> {
    public VideoDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `videos` WHERE `originalUrl` = ?";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, VideoEntity entity) {
        // A null originalUrl binds NULL, and since = NULL is never true in SQL, such an entity
        // deletes no row.
        if (entity.getOriginalUrl() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getOriginalUrl());
        }

    }
}
