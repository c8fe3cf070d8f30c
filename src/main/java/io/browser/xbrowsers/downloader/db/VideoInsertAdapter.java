package io.browser.xbrowsers.downloader.db;

import e1.h_2;
import e1.n_2;

import i1.f_2;

/**
 * Binds a VideoEntity to the 18-column INSERT OR IGNORE; rows that hit a constraint conflict are
 * skipped silently.
 */
final class VideoInsertAdapter extends h_2 {
    public VideoInsertAdapter(n_2 database, int mode) {
        super(database, mode);
    }

    @Override
    protected final String d() {
        return "INSERT OR IGNORE INTO `videos` (`originalUrl`,`type`,`redirectUrl`,`name`,`subName`,`pictureUrl`,`fileSize`,`currentSize`,`currentProgress`,`currentSpeed`,`tsSize`,`createTime`,`status`,`sourceUrl`,`fileLocation`,`isPrivate`,`bandwidth`,`taskId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void f(f_2 statement, Object value) {
        VideoEntity entity = (VideoEntity) value;
        // Nullable strings bind NULL through d0 instead of passing null to M.
        if (entity.getOriginalUrl() == null) {
            statement.d0(1);
        } else {
            statement.M(1, entity.getOriginalUrl());
        }

        statement.Q(2, (long)entity.getType());
        if (entity.getRedirectUrl() == null) {
            statement.d0(3);
        } else {
            statement.M(3, entity.getRedirectUrl());
        }

        if (entity.getName() == null) {
            statement.d0(4);
        } else {
            statement.M(4, entity.getName());
        }

        if (entity.getSubName() == null) {
            statement.d0(5);
        } else {
            statement.M(5, entity.getSubName());
        }

        if (entity.getPictureUrl() == null) {
            statement.d0(6);
        } else {
            statement.M(6, entity.getPictureUrl());
        }

        statement.Q(7, entity.getFileSize());
        statement.Q(8, entity.getCurrentSize());
        statement.c(9, entity.getCurrentProgress());
        if (entity.getCurrentSpeed() == null) {
            statement.d0(10);
        } else {
            statement.M(10, entity.getCurrentSpeed());
        }

        statement.Q(11, (long)entity.getTsSize());
        statement.Q(12, entity.getCreateTime());
        statement.Q(13, (long)entity.getStatus());
        if (entity.getSourceUrl() == null) {
            statement.d0(14);
        } else {
            statement.M(14, entity.getSourceUrl());
        }

        if (entity.getFileLocation() == null) {
            statement.d0(15);
        } else {
            statement.M(15, entity.getFileLocation());
        }

        // Example: isPrivate true binds 1 and false binds 0; getAll reads any non-zero value as
        // true.
        long tmp = !entity.isPrivate() ? 0L : 1L;
        statement.Q(16, (long)((int)tmp));
        statement.Q(17, (long)entity.getBandwidth());
        statement.Q(18, entity.getTaskId());
    }
}
