package io.browser.xbrowsers.downloader.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Rows are keyed by originalUrl: delete and update match on it, and insert skips conflicting rows.
 */
public interface VideoDao {

    public abstract Object getAll(Continuation<? super List<? extends VideoEntity>> continuation);

    public abstract Object insertAll(VideoEntity[] videos, Continuation<? super Unit> continuation);

    public abstract Object deleteAll(VideoEntity[] videos, Continuation<? super Unit> continuation);

    public abstract Object update(VideoEntity video, Continuation<? super Unit> continuation);
}
