package io.browser.xbrowsers.downloader.db;

import ac.d0_2;

import ec.d_2;

import java.util.List;

/**
 * Rows are keyed by originalUrl: delete and update match on it, and insert skips conflicting rows.
 */
public interface VideoDao {

    public abstract Object getAll(d_2<? super List<? extends VideoEntity>> continuation);

    public abstract Object insertAll(VideoEntity[] videos, d_2<? super d0_2> continuation);

    public abstract Object deleteAll(VideoEntity[] videos, d_2<? super d0_2> continuation);

    public abstract Object update(VideoEntity video, d_2<? super d0_2> continuation);
}
