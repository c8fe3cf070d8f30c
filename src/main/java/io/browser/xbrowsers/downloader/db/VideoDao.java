/*
 * Declares suspending video-record operations as Java sees them: each takes a Continuation and
 * returns Object, either the result or the coroutine suspension marker.
 */
package io.browser.xbrowsers.downloader.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface VideoDao {

    Object getAll(Continuation<? super List<? extends VideoEntity>> continuation);

    Object insertAll(VideoEntity[] videos, Continuation<? super Unit> continuation);

    Object deleteAll(VideoEntity[] videos, Continuation<? super Unit> continuation);

    Object update(VideoEntity video, Continuation<? super Unit> continuation);
}
