/*
 * Implements VideoDao over a RoomDatabase with three writes and one read. Each is wrapped in a
 * Callable and handed to CoroutinesRoom.execute, which runs it as a suspending call and completes
 * the given continuation. Writes leave the SQL and binding to the adapters built in the
 * constructor, all sharing the same database. getAll runs a fixed SELECT over videos, newest
 * createTime first, and maps every cursor row back into a VideoEntity.
 */
package io.browser.xbrowsers.downloader.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write runs one adapter call between __db.beginTransaction() and __db.endTransaction();
 * setTransactionSuccessful() is reached only when that
 * call returned normally.
 */
public final class VideoDaoImpl implements VideoDao {
    /**
     * The database shared by every method here and passed to all three adapters; transactions and
     * queries all go through it.
     */
    private final RoomDatabase __db;
    /**
     * Binds and runs the insert statement for each entity given to insertAll.
     */
    private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;
    private final EntityDeletionOrUpdateAdapter<VideoEntity> __deletionAdapterOfVideoEntity;
    private final EntityDeletionOrUpdateAdapter<VideoEntity> __updateAdapterOfVideoEntity;

    public VideoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoEntity = new VideoInsertAdapter(__db);
        this.__deletionAdapterOfVideoEntity = new VideoDeleteAdapter(__db);
        this.__updateAdapterOfVideoEntity = new VideoUpdateAdapter(__db);
    }

    @Override
    public final Object update(VideoEntity video, Continuation<? super Unit> continuation) {
        // Passing true marks this as a transactional call, so CoroutinesRoom runs the callable on
        // its transaction executor; the callable still opens its own transaction around the
        // adapter call.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public final Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The affected-row count that handle returns is dropped, so a video with no
                    // matching originalUrl changes nothing and the caller is not told.
                    __updateAdapterOfVideoEntity.handle(video);
                    // Skipped when the adapter throws; endTransaction() in the finally block still runs,
                    // so every beginTransaction() is paired with exactly one endTransaction().
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(VideoEntity[] videos, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public final Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the delete once per array element inside one transaction, so a failure
                    // partway rolls back the earlier deletes too; an empty array commits an empty
                    // transaction.
                    __deletionAdapterOfVideoEntity.handleMultiple(videos);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(VideoEntity[] videos, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public final Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element goes through INSERT OR IGNORE, so a row that breaks a
                    // constraint is skipped while the rest still commit; a thrown error instead
                    // rolls back the whole batch.
                    __insertionAdapterOfVideoEntity.insert(videos);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<? extends VideoEntity>> continuation) {
        // Zero bind arguments; the statement comes from a shared pool and is handed back by
        // release in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videos ORDER BY createTime DESC", 0);
        // Handed to CoroutinesRoom with the query; this method never cancels it itself.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false: this read needs no transaction context.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<? extends VideoEntity>>() {
            @Override
            public final List<VideoEntity> call() throws Exception {
                // false means the cursor is used directly rather than copied first.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                List<VideoEntity> videos;
                try {
                    // Indexes are looked up once by name before the loop, so column order in the
                    // table does not matter; a missing column throws IllegalArgumentException
                    // before any row is read.
                    int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "subName");
                    int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
                    int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    int _cursorIndexOfCurrentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSize");
                    int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
                    int _cursorIndexOfCurrentSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeed");
                    int _cursorIndexOfTsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "tsSize");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
                    int _cursorIndexOfFileLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocation");
                    int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    int _cursorIndexOfBandwidth = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
                    int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
                    // Sized to the row count so the list does not grow while filling; an empty
                    // table gives an empty list, not null.
                    ArrayList<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        // Text columns are checked with isNull so a SQL NULL becomes a Java null;
                        // numeric columns below are read directly with no such check.
                        String originalUrl = _cursor.isNull(_cursorIndexOfOriginalUrl) ? null : _cursor.getString(_cursorIndexOfOriginalUrl);
                        String name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        // originalUrl and name go through the constructor, every other column
                        // through a setter.
                        VideoEntity item = new VideoEntity(originalUrl, name);
                        item.setType(_cursor.getInt(_cursorIndexOfType));
                        item.setRedirectUrl(_cursor.isNull(_cursorIndexOfRedirectUrl) ? null : _cursor.getString(_cursorIndexOfRedirectUrl));
                        item.setSubName(_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName));
                        item.setPictureUrl(_cursor.isNull(_cursorIndexOfPictureUrl) ? null : _cursor.getString(_cursorIndexOfPictureUrl));
                        item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
                        item.setCurrentSize(_cursor.getLong(_cursorIndexOfCurrentSize));
                        // Read as a double, matching the bindDouble used when the row is written.
                        item.setCurrentProgress(_cursor.getDouble(_cursorIndexOfCurrentProgress));
                        item.setCurrentSpeed(_cursor.isNull(_cursorIndexOfCurrentSpeed) ? null : _cursor.getString(_cursorIndexOfCurrentSpeed));
                        item.setTsSize(_cursor.getInt(_cursorIndexOfTsSize));
                        item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                        item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        item.setSourceUrl(_cursor.isNull(_cursorIndexOfSourceUrl) ? null : _cursor.getString(_cursorIndexOfSourceUrl));
                        item.setFileLocation(_cursor.isNull(_cursorIndexOfFileLocation) ? null : _cursor.getString(_cursorIndexOfFileLocation));
                        // Stored as an integer: any nonzero value reads as true, so 1 gives true
                        // and 0 gives false, matching the 1L/0L the adapters bind.
                        boolean isPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                        item.setPrivate(isPrivate);
                        item.setBandwidth(_cursor.getInt(_cursorIndexOfBandwidth));
                        item.setTaskId(_cursor.getLong(_cursorIndexOfTaskId));
                        _result.add(item);
                    }

                    // Reached only when every row mapped; if a read throws, the exception leaves
                    // call after the finally block runs.
                    videos = _result;
                } finally {
                    // Runs on success and on failure alike, closing the cursor before the
                    // statement is returned to its pool; _statement must not be used after
                    // release.
                    _cursor.close();
                    _statement.release();
                }

                return videos;
            }
        }, continuation);
    }
}
