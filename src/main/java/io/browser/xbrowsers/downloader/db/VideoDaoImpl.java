package io.browser.xbrowsers.downloader.db;

import ac.d0_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import e1.e_2;
import e1.h_2;
import e1.n_2;
import e1.p_2;

import ec.d_2;

import g1.a_2;
import g1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write runs one adapter call between __db.c() and __db.f(); v() is reached only when that
 * call returned normally.
 */
public final class VideoDaoImpl implements VideoDao {
    private final n_2 __db;
    private final h_2 __insertionAdapterOfVideoEntity;
    private final h_2 __deletionAdapterOfVideoEntity;
    private final h_2 __updateAdapterOfVideoEntity;

    public VideoDaoImpl(n_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoEntity = new VideoInsertAdapter(__db, 1);
        this.__deletionAdapterOfVideoEntity = new VideoDeleteAdapter(__db, 0);
        this.__updateAdapterOfVideoEntity = new VideoUpdateAdapter(__db, 0);
    }

    @Override
    public final Object update(VideoEntity video, d_2<? super d0_2> continuation) {
        return e_2.b(this.__db, (Callable) (new Callable<d0_2>() {

            @Override
            public final d0_2 call() throws Exception {
                __db.c();
                try {
                    __updateAdapterOfVideoEntity.g(video);
                    // Skipped when the adapter throws; f() in the finally block still runs, so
                    // every c() is paired with exactly one f().
                    __db.v();
                    return d0_2.a;
                } finally {
                    __db.f();
                }
            }
        }), continuation);
    }

    @Override
    public final Object deleteAll(VideoEntity[] videos, d_2<? super d0_2> continuation) {
        return e_2.b(this.__db, (Callable) (new Callable<d0_2>() {

            @Override
            public final d0_2 call() throws Exception {
                __db.c();
                try {
                    __deletionAdapterOfVideoEntity.h(videos);
                    __db.v();
                    return d0_2.a;
                } finally {
                    __db.f();
                }
            }
        }), continuation);
    }

    @Override
    public final Object insertAll(VideoEntity[] videos, d_2<? super d0_2> continuation) {
        return e_2.b(this.__db, (Callable) (new Callable<d0_2>() {

            @Override
            public final d0_2 call() throws Exception {
                __db.c();
                try {
                    __insertionAdapterOfVideoEntity.j(videos);
                    __db.v();
                    return d0_2.a;
                } finally {
                    __db.f();
                }
            }
        }), continuation);
    }

    @Override
    public final Object getAll(d_2<? super List<? extends VideoEntity>> continuation) {
        final p_2 _statement = p_2.d(0, "SELECT * FROM videos ORDER BY createTime DESC");
        // Handed to e_2 with the query; this method never cancels it itself.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return e_2.a(this.__db, cancellationSignal, (Callable)(new Callable<List<? extends VideoEntity>>() {
            @Override
            public final List<VideoEntity> call() throws Exception {
                Cursor _cursor = b_2.b(__db, _statement, false);

                List videos;
                try {
                    // Indices are looked up by name once, before the loop, so the mapping does not
                    // depend on the column order of SELECT *.
                    int _cursorIndexOfOriginalUrl = a_2.b(_cursor, "originalUrl");
                    int _cursorIndexOfType = a_2.b(_cursor, "type");
                    int _cursorIndexOfRedirectUrl = a_2.b(_cursor, "redirectUrl");
                    int _cursorIndexOfName = a_2.b(_cursor, "name");
                    int _cursorIndexOfSubName = a_2.b(_cursor, "subName");
                    int _cursorIndexOfPictureUrl = a_2.b(_cursor, "pictureUrl");
                    int _cursorIndexOfFileSize = a_2.b(_cursor, "fileSize");
                    int _cursorIndexOfCurrentSize = a_2.b(_cursor, "currentSize");
                    int _cursorIndexOfCurrentProgress = a_2.b(_cursor, "currentProgress");
                    int _cursorIndexOfCurrentSpeed = a_2.b(_cursor, "currentSpeed");
                    int _cursorIndexOfTsSize = a_2.b(_cursor, "tsSize");
                    int _cursorIndexOfCreateTime = a_2.b(_cursor, "createTime");
                    int _cursorIndexOfStatus = a_2.b(_cursor, "status");
                    int _cursorIndexOfSourceUrl = a_2.b(_cursor, "sourceUrl");
                    int _cursorIndexOfFileLocation = a_2.b(_cursor, "fileLocation");
                    int _cursorIndexOfIsPrivate = a_2.b(_cursor, "isPrivate");
                    int _cursorIndexOfBandwidth = a_2.b(_cursor, "bandwidth");
                    int _cursorIndexOfTaskId = a_2.b(_cursor, "taskId");
                    // Presized to the row count; for an empty result the loop never runs.
                    ArrayList _result = new ArrayList(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        // Text columns are checked with isNull so SQL NULL becomes Java null;
                        // numeric columns are read without that check.
                        String originalUrl = _cursor.isNull(_cursorIndexOfOriginalUrl) ? null : _cursor.getString(_cursorIndexOfOriginalUrl);
                        String name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        // originalUrl and name go through the constructor; every other field is
                        // set afterwards.
                        VideoEntity item = new VideoEntity(originalUrl, name);
                        item.setType((int)_cursor.getInt(_cursorIndexOfType));
                        item.setRedirectUrl(_cursor.isNull(_cursorIndexOfRedirectUrl) ? null : _cursor.getString(_cursorIndexOfRedirectUrl));
                        item.setSubName(_cursor.isNull(_cursorIndexOfSubName) ? null : _cursor.getString(_cursorIndexOfSubName));
                        item.setPictureUrl(_cursor.isNull(_cursorIndexOfPictureUrl) ? null : _cursor.getString(_cursorIndexOfPictureUrl));
                        item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
                        item.setCurrentSize(_cursor.getLong(_cursorIndexOfCurrentSize));
                        item.setCurrentProgress(_cursor.getDouble(_cursorIndexOfCurrentProgress));
                        item.setCurrentSpeed(_cursor.isNull(_cursorIndexOfCurrentSpeed) ? null : _cursor.getString(_cursorIndexOfCurrentSpeed));
                        item.setTsSize((int)_cursor.getInt(_cursorIndexOfTsSize));
                        item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                        item.setStatus((int)_cursor.getInt(_cursorIndexOfStatus));
                        item.setSourceUrl(_cursor.isNull(_cursorIndexOfSourceUrl) ? null : _cursor.getString(_cursorIndexOfSourceUrl));
                        item.setFileLocation(_cursor.isNull(_cursorIndexOfFileLocation) ? null : _cursor.getString(_cursorIndexOfFileLocation));
                        // The adapters store 0 or 1, and any non-zero value reads back as true.
                        boolean isPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
                        item.setPrivate(isPrivate);
                        item.setBandwidth((int)_cursor.getInt(_cursorIndexOfBandwidth));
                        item.setTaskId(_cursor.getLong(_cursorIndexOfTaskId));
                        _result.add(item);
                    }

                    videos = _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return videos;
            }
        }), continuation);
    }
}
