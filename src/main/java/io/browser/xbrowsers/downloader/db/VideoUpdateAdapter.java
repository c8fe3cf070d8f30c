/*
 * Rewrites every column of the videos row whose originalUrl matches the entity's. It binds all
 * eighteen values in column order, then binds the key again for the WHERE clause.
 */
package io.browser.xbrowsers.downloader.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class VideoUpdateAdapter extends EntityDeletionOrUpdateAdapter<VideoEntity> {
    public VideoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement; in
        // VideoDaoImpl.update that exception also skips setTransactionSuccessful, so the whole
        // transaction rolls back. A missing row is not a failure: zero rows change.
        return "UPDATE OR ABORT `videos` SET `originalUrl` = ?,`type` = ?,`redirectUrl` = ?,`name` = ?,`subName` = ?,`pictureUrl` = ?,`fileSize` = ?,`currentSize` = ?,`currentProgress` = ?,`currentSpeed` = ?,`tsSize` = ?,`createTime` = ?,`status` = ?,`sourceUrl` = ?,`fileLocation` = ?,`isPrivate` = ?,`bandwidth` = ?,`taskId` = ? WHERE `originalUrl` = ?";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, VideoEntity entity) {
        // Positions 1 and 19 get the same originalUrl, so the SET writes the key back unchanged
        // and update cannot move a row to a new originalUrl.
        if (entity.getOriginalUrl() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getOriginalUrl());
        }

        statement.bindLong(2, entity.getType());
        if (entity.getRedirectUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getRedirectUrl());
        }

        if (entity.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getName());
        }

        if (entity.getSubName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getSubName());
        }

        if (entity.getPictureUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getPictureUrl());
        }

        statement.bindLong(7, entity.getFileSize());
        statement.bindLong(8, entity.getCurrentSize());
        // Bound as a double to keep the fractional part of progress.
        statement.bindDouble(9, entity.getCurrentProgress());
        if (entity.getCurrentSpeed() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getCurrentSpeed());
        }

        statement.bindLong(11, entity.getTsSize());
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getStatus());
        if (entity.getSourceUrl() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getSourceUrl());
        }

        if (entity.getFileLocation() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getFileLocation());
        }

        // The boolean is stored as 1 or 0, the form getAll reads back.
        statement.bindLong(16, entity.isPrivate() ? 1L : 0L);
        statement.bindLong(17, entity.getBandwidth());
        statement.bindLong(18, entity.getTaskId());
        // A null originalUrl makes the WHERE test originalUrl = NULL, which matches no row, so the
        // update changes nothing.
        if (entity.getOriginalUrl() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.getOriginalUrl());
        }

    }
}
