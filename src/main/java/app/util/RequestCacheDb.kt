/*
 * Caches HTTP request records in an SQLite table keyed by url_and_account, with one instance
 * shared through a reference count in the companion. getInstanceForWrite reuses the current
 * instance when the table name matches; otherwise it builds a new one in its place, and it counts
 * every caller. release closes and drops the instance once the count falls to zero. The
 * constructor opens the database and creates the table. If that fails, it leaves database null,
 * posts a toast on the main thread and exits the process three seconds later. Every read goes
 * through queryByPrimaryKey, which closes the previous cursor first, so only one cursor per
 * instance is open at a time.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.welvefen.ddstudy.BuildConfig
import app.ui.base.DatabaseContextWrapper
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger

/**
 * One table per instance inside the shared "WelveFen.db" file, opened through a single shared
 * DatabaseContextWrapper.
 */
class RequestCacheDb private constructor(
        context: Context,
        val tableName: String,
        version: Int
) : SQLiteOpenHelper(DatabaseContextWrapper.instance ?: DatabaseContextWrapper(context.applicationContext).apply { DatabaseContextWrapper.instance = this }, "WelveFen.db", null, version) {

    // Null when opening failed or the connection was found closed. Queries then return null and
    // saveRecord returns -1.
    var database: SQLiteDatabase? = null
    // The cursor last handed out. It stays open until the next query or close(), so a caller must
    // finish with it before making another call on this instance.
    private var lastCursor: Cursor? = null

    // The CREATE statement runs on every construction. A table name first used after the file
    // already exists is therefore still created, because onCreate runs only for a new file. IF NOT
    // EXISTS makes repeats harmless.
    init {
        try {
            database = readableDatabase
            database?.execSQL(
                    "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                            "url_and_account varchar PRIMARY KEY," +
                            "request_time INTEGER," +
                            "request_headers varchar," +
                            "request_body varchar," +
                            "response_time INTEGER," +
                            "response_headers varchar," +
                            "response_body TEXT);")
        } catch (ex: java.lang.Exception) {
            database = null
            val exception = "${RequestCacheDb::class.java.name}.init : $ex"
            // The error is logged only in debug and beta builds.
            if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE) {
                Log.e("DevPath", exception)
            }
            //弹出系统错误，退出程序
            Handler(Looper.getMainLooper()).post(ShowDatabaseFailToast(context))
            // The 3000 ms delay lets the toast appear before ExitTask ends the process.
            Timer().schedule(ExitTask(), 3000)
        }
    }

    @Synchronized
    fun queryByPrimaryKey(primaryKey: String): Cursor? {
        // A cursor returned by an earlier call is closed here and can no longer be used.
        lastCursor?.close()
        // A connection closed elsewhere is dropped, so this and later queries return null instead
        // of using it.
        if (database?.isOpen == false) {
            database = null
        }
        // The key is passed as a bound argument; only the table name is concatenated into the SQL.
        lastCursor = database?.rawQuery("select * from $tableName WHERE url_and_account = ?", arrayOf(primaryKey))
        return lastCursor
    }

    @Synchronized
    fun getRequestBody(urlAndAccount: String) =
            findCursor(urlAndAccount)?.run {
                // moveToFirst is false when no row matches, which gives null. nonBlankOrNull then
                // also turns blank text and the literal "null" into null.
                if (moveToFirst()) getString(getColumnIndex("request_body")) else null
            }.nonBlankOrNull()

    @Synchronized
    fun getRequestHeaders(urlAndAccount: String) =
            findCursor(urlAndAccount)?.run {
                if (moveToFirst()) getString(getColumnIndex("request_headers")) else null
            }.nonBlankOrNull()

    @Synchronized
    fun getResponseBody(urlAndAccount: String) =
            findCursor(urlAndAccount)?.run {
                if (moveToFirst()) getString(getColumnIndex("response_body")) else null
            }.nonBlankOrNull()

    /**
     * When the stored response was received, in ms; null when there is none.
     */
    @Synchronized
    fun getResponseTime(urlAndAccount: String): Long? =
            findCursor(urlAndAccount)?.run {
                if (moveToFirst()) getLong(getColumnIndex("response_time")) else null
            }

    // Examples: "" gives null and " null " gives null because its trimmed form is "null". " a " is
    // returned as it is, untrimmed.
    private fun String?.nonBlankOrNull(): String? {
        val trimmed = this?.trim()
        return if (trimmed == "null" || this == null || isBlank()) null else this
    }

    // Writes only the request columns. An update keeps an existing row's response columns, while a
    // new row gets them as NULL. Returns the count of updated rows or the new row id, and -1 when
    // database is null.
    fun saveRecord(
            urlAndAccount: String,
            requestTime: Long?,
            requestHeaders: String?,
            requestBody: String?
    ): Long {
        val values = ContentValues()
        values.put("request_time", requestTime)
        values.put("request_headers", requestHeaders)
        values.put("request_body", requestBody)
        // Only the existence check holds the lock. Because the insert path uses replace on the
        // primary key, a row that appears in the meantime is overwritten rather than causing a
        // failure.
        val exists = synchronized(this) {
            findCursor(urlAndAccount)?.let { it.count > 0 } == true
        }
        if (exists) {
            val args = arrayOf(urlAndAccount)
            return database?.update(tableName, values, "url_and_account = ?", args)?.toLong() ?: -1
        } else {
            values.put("url_and_account", urlAndAccount)
            // "request_headers" is the null-column hack, which is used only for empty values. That
            // never happens here, since url_and_account is always put.
            return database?.replace(tableName, "request_headers", values) ?: -1
        }
    }

    @Synchronized
    fun findCursor(primaryKey: String): Cursor? {
        // Same as queryByPrimaryKey, so the same one-open-cursor rule applies.
        return queryByPrimaryKey(primaryKey)
    }

    @Synchronized
    override fun close() {
        try {
            if (database?.isOpen == true) {
                // A version other than 1 is logged and then written back as 1 in a transaction
                // before the helper closes.
                if (database?.version != 1) {
                    val message = "${this.javaClass.name}.close : ${database?.version}"
                    if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE) {
                        Log.e("DevPath", message)
                    }
                    database?.beginTransaction()
                    database?.version = 1
                    database?.setTransactionSuccessful()
                    database?.endTransaction()
                }
            }
            lastCursor?.close()
            // Closes the helper's own connection. The field is closed next if it is still open.
            super.close()
            if (database?.isOpen == true) {
                database?.close()
            }
        } catch (ignored: java.lang.Exception) {
            // Even after an exception, the helper is still closed.
            ignored.printStackTrace()
            super.close()
        }
    }

    // Runs only when the database file is first created. The constructor repeats the same
    // statement for tables added later.
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName)
                .append(" (url_and_account varchar PRIMARY KEY,")
                .append("request_time INTEGER,")
                .append("request_headers varchar,")
                .append("request_body varchar,")
                .append("response_time INTEGER,")
                .append("response_headers varchar,")
                .append("response_body TEXT);")
                .toString())
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    companion object RefCounter{
        private val refCount = AtomicInteger(0)
        /**
         * The single live instance. It is replaced when a different table name is requested.
         */
        var instance: RequestCacheDb? = null

        /**
         * The shared instance for tableName, opened on first use; each call counts a user that
         * release gives back.
         */
        @Synchronized
        fun getInstanceForWrite(context: Context, tableName: String): RequestCacheDb {
            val current = instance
            // Example: calls for "a", "a" and then "b" give one "a" instance and then a new "b"
            // instance, with refCount at 3.
            val db = if (current != null && current.tableName == tableName) current
                else RequestCacheDb(context, tableName, 1).also { instance = it }
            refCount.incrementAndGet()
            return db
        }

        @Synchronized
        fun release(){
            // The count is reset to 0 so that an extra release() cannot leave it negative.
            if (refCount.decrementAndGet() <= 0) {
                instance?.close()
                instance = null
                refCount.set(0)
            }
        }
    }
}
