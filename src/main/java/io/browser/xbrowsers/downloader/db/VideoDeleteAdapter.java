package io.browser.xbrowsers.downloader.db;

import e1.h_2;
import e1.n_2;

import i1.f_2;

/**
 * Deletes by originalUrl only; the entity's other fields are ignored, and a null originalUrl
 * matches no row.
 */
final class VideoDeleteAdapter extends h_2 {
    public VideoDeleteAdapter(n_2 database, int mode) {
        super(database, mode);
    }

    @Override
    protected final String d() {
        return "DELETE FROM `videos` WHERE `originalUrl` = ?";
    }

    @Override
    protected final void f(f_2 statement, Object value) {
        VideoEntity entity = (VideoEntity) value;
        if (entity.getOriginalUrl() == null) {
            statement.d0(1);
        } else {
            statement.M(1, entity.getOriginalUrl());
        }

    }
}
