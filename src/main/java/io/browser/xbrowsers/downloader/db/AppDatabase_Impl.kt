/*
 * Implements AppDatabase as a Room database with one table, videos, keyed by originalUrl.
 * createOpenHelper gives a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table to the configured SQLite helper factory. The delegate's onOpen stores the live connection
 * and starts invalidation tracking, which createInvalidationTracker limits to videos.
 * clearAllTables empties the table in a transaction, then checkpoints and vacuums the file. The
 * DAO is built on the first videoDao() call and shared after that, and no auto-migrations or type
 * converters are declared.
 */
package io.browser.xbrowsers.downloader.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin lazy builds this once, on first access, and is synchronized by default, so every caller
   * of videoDao() gets the same VideoDaoImpl bound to this database.
   */
  private val _videoDao: Lazy<VideoDao> = lazy {
    VideoDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 1 goes to the delegate, and the two hash strings passed at the end go to
    // RoomOpenHelper; together they decide whether an existing file is created, migrated or only
    // validated.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The column list and the NOT NULL flags here must match onValidateSchema exactly;
        // changing one without the other makes validation fail when the database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`originalUrl` TEXT NOT NULL, `type` INTEGER NOT NULL, `redirectUrl` TEXT, `name` TEXT, `subName` TEXT, `pictureUrl` TEXT, `fileSize` INTEGER NOT NULL, `currentSize` INTEGER NOT NULL, `currentProgress` REAL NOT NULL, `currentSpeed` TEXT, `tsSize` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sourceUrl` TEXT, `fileLocation` TEXT, `isPrivate` INTEGER NOT NULL, `bandwidth` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, PRIMARY KEY(`originalUrl`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash string that is passed to RoomOpenHelper below, so a
        // reopened file can be checked against this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cde4d7f56aef1b8fdc0601ab742dc0c')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `videos`")
        // Only videos is dropped, and then each registered callback is told of the destructive
        // migration; mCallbacks is nullable, so the loop is skipped when none were added.
        val _callbacks: List<Callback>? = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored and the invalidation tracker is set up on it before the
        // callbacks run, so both are ready by the time any onOpen callback executes.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expected shape of videos. In each Column the boolean is NOT NULL and the integer is the
        // primary-key position, so originalUrl (1) is the only key column and every other column
        // has 0.
        val _columnsVideos: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsVideos.put("originalUrl", TableInfo.Column("originalUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("redirectUrl", TableInfo.Column("redirectUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("subName", TableInfo.Column("subName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("pictureUrl", TableInfo.Column("pictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("currentSize", TableInfo.Column("currentSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("currentProgress", TableInfo.Column("currentProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("currentSpeed", TableInfo.Column("currentSpeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("tsSize", TableInfo.Column("tsSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("sourceUrl", TableInfo.Column("sourceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("fileLocation", TableInfo.Column("fileLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("isPrivate", TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("bandwidth", TableInfo.Column("bandwidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("taskId", TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideos: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVideos: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoVideos: TableInfo = TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos)
        // Reads the real table from the opened file. Equality compares columns, foreign keys and
        // indices, so an extra column or a nullable fileSize, for example, gives a failed result
        // whose message shows both the expected and the found shape.
        val _existingVideos: TableInfo = TableInfo.read(db, "videos")
        if (!_infoVideos.equals(_existingVideos)) {
          return RoomOpenHelper.ValidationResult(false, "videos(io.browser.xbrowsers.downloader.db.VideoEntity).\n"
              + " Expected:\n" + _infoVideos + "\n"
              + " Found:\n" + _existingVideos)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "7cde4d7f56aef1b8fdc0601ab742dc0c", "8075c11ab9fa259c12619248f64a19d8")
    // Builds the SQLite configuration from the file name in DatabaseConfiguration and the Room
    // callback, so schema work happens when the factory's helper first opens the database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // There are no shadow tables or views, and only videos is observed, so change notifications
    // come only from writes to that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "videos")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, because the work below blocks on disk writes.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The delete is committed only if setTransactionSuccessful is reached; if execSQL throws,
      // the delete is rolled back, but the finally block still runs.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `videos`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file,
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps VideoDao to an empty list, meaning it needs no type converters.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(VideoDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set here and an empty list below, because this schema has no auto-migration
   * specs or auto-migrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun videoDao(): VideoDao = _videoDao.value
}
