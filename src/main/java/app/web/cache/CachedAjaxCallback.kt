/*
 * Wraps an AQuery AjaxCallback with a SQLite cache keyed by URL, optionally prefixed by account.
 * doBeforeRequest must run first: it opens the cache database and sets the lateinit key. Through
 * replaceRequestInfo it decides, from network state, expiry, a "version" header and the stored
 * request params, whether the stored response can be reused. If it can, the subclass calls
 * usesCache to receive the stored body. Otherwise the network result arrives in callback or skip,
 * is passed to welveFenCallback, and is written back to the row on a background executor. Every
 * path ends with RequestCacheDb.release.
 */
package app.web.cache

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.util.Log
import app.permission.ui.TaskExecutor
import app.util.AccountInfo
import app.util.NetworkHelper
import app.util.RequestCacheDb
import com.androidquery.callback.AjaxCallback
import com.androidquery.callback.AjaxStatus
import com.welvefen.ddstudy.BuildConfig
import org.apache.http.Header
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * The ajax callback with cache.
 */
open class CachedAjaxCallback<T : Any>(val context: Context) :
  AjaxCallback<T>() {

  val TABLE_NAME = "webCache"

  /**
   * Cache key built in replaceRequestInfo. Reading it before doBeforeRequest throws, because it is
   * lateinit.
   */
  lateinit var url_and_account: String
  private var webCacheDbHelper: RequestCacheDb? = null
  /**
   * Set by replaceRequestInfo: true only when the stored body may be reused.
   */
  var shouldUseCache = false
  /**
   * Cleared after an exception or in usesCache, so the stored response and its time are left
   * untouched.
   */
  var shouldUpdateResponseInfo = true
  /**
   * When true, callback and skip pass null to welveFenCallback instead of the network result.
   */
  var noNetwork = false
  var callbackParams: Map<String, Any?>? = null

  /**
   * One hour in milliseconds (3,600,000). A stored record at least this old is refreshed when
   * online.
   */
  var expire: Long = 60 * 60 * 1000

  /**
   * The request headers as set, kept here for the cache record; the "version" header is only
   * recorded, never sent.
   */
  val headers: MutableMap<String, String?> = LinkedHashMap()

  /**
   * The agent string includes the OS release, brand and model. It is set as this request's header
   * and also through the static setter.
   */
  init {
    val agent = "Sampleapp" +
      ".app/v" + "2.3.18" + 'b' + 2898 +
      "(Android " + Build.VERSION.RELEASE + ';' + Build.BRAND +
      ' ' + Build.MODEL + ')'
    header("User-Agent", agent)
    // Pass to [AQuery] at the same time through the following static method
    setAgent(agent)
  }

  constructor(callbackParams: Map<String, Any?>?,
              context: Context) :
    this(context) {
    this.callbackParams = callbackParams
  }

  /**
   * Returns -3 on failure or with no database, -2 on a cache hit, and otherwise saveRecord's
   * result. The third saveRecord argument is the headers JSON and the fourth is the params JSON.
   */
  private fun replaceRequestInfo(withAccount: Boolean,
                                 forceRefresh: Boolean): Long {
    var insertCount: Long = -3
    try {
      val requestParams = JSONObject()
      callbackParams?.let {
        for (key in it.keys) {
          var obj = it[key]
          // Use the canonical path for files
          if (obj is File) {
            // Files are stored as canonical paths so the same file matches across requests.
            obj = obj.canonicalPath
          }
          requestParams.put(key, obj)
        }
      }
      if (!withAccount) {
        url_and_account = getUrl()
      } else {
        // The account prefix keeps different users' responses in separate rows.
        url_and_account =
          AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId() +
            ":" + getUrl()
      }

      val oldParams: String? = if (requestParams.length() > 0)
        requestParams.toString()
      else null
      val oldBody: String? = webCacheDbHelper
        ?.getResponseBody(url_and_account)

      // The headers JSON includes "version", because the entry is removed from the map only after
      // this copy.
      val newHeaders = JSONObject()
      for (key in headers.keys) {
        newHeaders.put(key, headers[key])
      }

      val newVersion = headers["version"]
      headers.remove("version")

      val newParams: String? =
        if (newHeaders.length() > 0) newHeaders.toString()
        else null

      val oldHeaders: String? = webCacheDbHelper
        ?.getRequestHeaders(url_and_account)

      val oldVersion: String? = if (oldHeaders != null) {
        JSONObject(oldHeaders).optString("version", null)
      } else null

      noNetwork = !NetworkHelper.isNetworkConnected(context)

      // Refresh when forced or expired
      if (!noNetwork) {
        if (forceRefresh) {
          shouldUseCache = false
          insertCount =
            webCacheDbHelper?.saveRecord(url_and_account,
              System.currentTimeMillis(), newParams, oldParams)
              ?: -3L
          return insertCount
        } else if (System.currentTimeMillis() - (webCacheDbHelper?.getResponseTime(url_and_account)
            ?: 0) >= expire){
          shouldUseCache = false
          insertCount =
            webCacheDbHelper?.saveRecord(url_and_account,
              System.currentTimeMillis(), newParams, oldParams)
              ?: -3L
          return insertCount
        }
      }

      // Reached offline or with a fresh record. The cache is used only when the version, the
      // params and a stored body all match. Otherwise the row is rewritten and shouldUseCache
      // stays false.
      if (newVersion == oldVersion &&
        compareWith(oldParams,
          webCacheDbHelper?.getRequestBody(url_and_account)) &&
        oldBody != null
      ) {
        // Reading from cache
        shouldUseCache = true
        insertCount = -2
      } else {
        shouldUseCache = false
        insertCount =
          webCacheDbHelper?.saveRecord(url_and_account,
            System.currentTimeMillis(), newParams, oldParams)
            ?: -3L
        return insertCount
      }
    } catch (e: Exception) {
      e.printStackTrace()
      val msg = "WelveFenAjaxCallback.replaceRequestInfo : url = ${getUrl()}, exception : $e"
      if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE) {
        Log.e("DevPath", msg)
      }
      noNetwork = !NetworkHelper.isNetworkConnected(context)
      // Don't save response information, because exception occurs.
      shouldUpdateResponseInfo = false
    }
    return insertCount
  }

  /**
   * Writes the time, headers and body to the row matching the key. Returns the row count, -1 with
   * no database handle, or null with no helper.
   */
  private fun updateResponseInfo(urlAndAccount: String,
                                 headers: String?,
                                 body: String?): Long? {
    var updateRowNum: Long? = null
    webCacheDbHelper?.apply {
      val lastResponseTime = System.currentTimeMillis()
      val values = ContentValues()
      values.put("response_time", lastResponseTime)
      values.put("response_headers", headers)
      values.put("response_body", body)
      val whereArgs = arrayOf(urlAndAccount)
      updateRowNum =
        database?.update(tableName, values,
          "url_and_account = ?", whereArgs)?.toLong() ?: -1L
    }
    return updateRowNum
  }

  /**
   * Two nulls are equal and one null is unequal. Otherwise the key counts must match, and values
   * are compared as strings by index position, so {"a":1} equals {"a":"1"}. Text that is not valid
   * JSON throws.
   */
  @Throws(JSONException::class)
  fun compareWith(first: String?,
                  second: String?): Boolean {
    if (first != null) {
      if (second != null) {
        val jsonOne = JSONObject(first)
        val jsonTwo = JSONObject(second)
        val namesOne = jsonOne.names()
        val namesTwo = jsonTwo.names()
        if (namesTwo.length() == namesOne.length()) {
          for (i in 0 until namesOne.length()) {
            if (jsonOne.optString(namesOne.getString(i),
                null) != jsonTwo.optString(namesTwo.getString(i), null)
            ) {
              return false
            }
          }
        } else {
          return false
        }
      } else {
        return false
      }
    } else return second == null
    return true
  }

  /**
   * Do some initialization before performing [Ajax] request.
   *
   * @param  withAccount whether to use user authorization or not
   * @param  forceRefresh whether force to refresh the cache
   */
  fun doBeforeRequest(withAccount: Boolean,
                      forceRefresh: Boolean) {
    // Opening the write instance here is what makes the later reads, writes and release calls
    // work.
    webCacheDbHelper = RequestCacheDb.getInstanceForWrite(context, TABLE_NAME)
    replaceRequestInfo(withAccount, forceRefresh)
  }

  final override fun header(name: String?,
                            value: String?): AjaxCallback<T> {
    // Every named header is recorded in the map, including a null value. "version" stops here and
    // is never passed to the request.
    if (name != null) headers[name] = value
    if (name == "version") return this
    return super.header(name, value)
  }

  /**
   * This method would be invoked if the result of the network request has
   * been received.
   *
   * @param  url The requested [URL]
   * @param  json The resulting response from network
   * @param  status The resulting [AjaxStatus]
   */
  open fun welveFenCallback(url: String?,
                         json: JSONObject?,
                         status: AjaxStatus?) {

  }

  override fun callback(url: String?,
                        json: T?,
                        status: AjaxStatus?) {
    // A non-JSON result skips welveFenCallback and only releases the database.
    if (json != null && json !is JSONObject) {
      TaskExecutor.execute { RequestCacheDb.release() }
      return
    }
    // Invoke callback to respond to no-network cases with cache.
    var result: T? = null
    if (!noNetwork) {
      result = json
    }
    welveFenCallback(url, result as JSONObject?, status)
    // Update it after performing the callback.

    TaskExecutor.execute {
      try {
        if (shouldUpdateResponseInfo && result != null) {
          val responseHeaders = JSONObject()
          status?.let {
            val headers: List<Header>? = it.headers
            headers?.let {
              var index = 0
              val size = headers.size
              if (size > 0) {
                // The size check guards the do-while, which would otherwise read index 0 of an
                // empty list.
                do {
                  responseHeaders
                    .put(headers[index].name ,
                      headers[index].value)
                } while (++index < size)
              }
            }
          }
          updateResponseInfo(url_and_account,
            responseHeaders.toString(), result.toString())
        }
      } catch (e: Exception) {
        e.printStackTrace()
        val msg = "WelveFenAjaxCallback.callback : url = ${getUrl()}, exception: $e"
        if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE) {
          Log.e("DevPath", msg)
        }
      } finally {
        RequestCacheDb.release()
      }
    }
  }

  /**
   * Same steps as callback, for requests that AQuery skips.
   */
  override fun skip(url: String?,
                    json: T?,
                    status: AjaxStatus?) {
    if (json != null && json !is JSONObject) {
      TaskExecutor.execute { RequestCacheDb.release() }
      return
    }
    // Invoke callback to respond to no-network cases with cache.
    var result: T? = null
    if (!noNetwork) {
      result = json
    }
    welveFenCallback(url, result as JSONObject?, status)
    // Update it after performing the callback.

    TaskExecutor.execute {
      try {
        if (shouldUpdateResponseInfo && result != null) {
          val responseHeaders = JSONObject()
          status?.let {
            val headers = it.headers
            headers?.let {
              var index = 0
              val size = headers.size
              if (size > 0) {
                do {
                  responseHeaders
                    .put(headers[index].name,
                      headers[index].value)
                } while (++index < size)
              }
            }
          }
          updateResponseInfo(url_and_account,
            responseHeaders.toString(), result.toString())
        }
      } catch (e: Exception) {
        e.printStackTrace()
        val msg = "WelveFenAjaxCallback.skip : url = ${getUrl()}, exception: $e"
        if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE) {
          Log.e("DevPath", msg)
        }
      } finally {
        RequestCacheDb.release()
      }
    }
  }

  /**
   * Call this method when you want to use the cached result in the
   * subclasses.
   */
  fun usesCache() {
    // Doesn't save response information, because cache is reusing.
    // This also causes not to update the 'response_time' of the record
    shouldUpdateResponseInfo = false
    try {
      val responseBody = webCacheDbHelper?.getResponseBody(url_and_account)
      welveFenCallback(getUrl(), responseBody?.run { JSONObject(this) }, null)
    } catch (e: Exception) {
      e.printStackTrace()
      val msg = "WelveFenAjaxCallback.usesCache : url = ${getUrl()}, exception : $e"
      if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE) {
        Log.e("DevPath", msg)
      }
      welveFenCallback(getUrl(), null, null)
    } finally {
      RequestCacheDb.release()
    }
  }
}
