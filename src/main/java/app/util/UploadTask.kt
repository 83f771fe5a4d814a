/*
 * Uploads files from content URIs, together with form fields and headers, as one multipart POST
 * when invoked as a function. Each file is wrapped in a ProgressRequestBody that reports to the
 * shared ProgressDispatcher under its tracker's tag, and trackers are registered there before the
 * request starts. All of the building runs while holding the HttpClient lock. The request itself
 * runs on the io scheduler, and results are observed on the main thread. The subscription is
 * stored in httpClient.calls under jsonHolder's tag, so the upload can later be found by that tag.
 */
package app.util

import android.content.Context
import android.net.Uri
import app.net.api.ApiService
import app.net.callback.CompleteRequestsRunnable
import app.net.callback.CancelRequestsConsumer
import app.net.callback.IgnoreStringConsumer
import app.net.callback.JsonResultConsumer
import app.net.callback.HttpClient
import app.progress.KeyedProgressTracker
import app.progress.ProgressDispatcher
import app.progress.ProgressRequestBody
import app.progress.SimpleProgressTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.HashMap
import java.util.LinkedList

class UploadTask(
        private val context: Context,
        private val url: String,
        private val fileKey: String,
        private val files: Map<Uri, SimpleProgressTracker?>,
        private val jsonHolder: KeyedProgressTracker<JSONObject>?,
        private val formFields: Map<String, String?>?,
        private val headers: Map<String, String>?
) : () -> Unit {

    override fun invoke() {
        val httpClient = HttpClient.getInstance()
        // Building the parts and storing the subscription happen under one lock on the shared
        // client.
        synchronized(httpClient) {
            val fields = HashMap<String, RequestBody>()
            if (formFields != null && formFields.isNotEmpty()) {
                for (key in formFields.keys) {
                    // A null value is skipped, so no part is sent for that field.
                    val value = formFields[key] ?: continue
                    fields[key] = RequestBody.create(MediaType.parse("text/plain"), value)
                }
            }
            val requestTags = LinkedList<String?>()
            val total = files.size
            // Sized for every file, but index advances only on success. Each file that fails
            // leaves one null slot at the end.
            val parts = arrayOfNulls<MultipartBody.Part>(total)
            var totalBytes = 0.toLong()
            var index = 0
            for (file in files.keys) {
                val tracker = files[file]
                val tag = tracker?.tag
                try {
                    // The shared dispatcher is created on first use.
                    if (ProgressDispatcher.instance == null) ProgressDispatcher.instance = ProgressDispatcher()
                    val dispatcher = ProgressDispatcher.instance
                    val descriptor = context.contentResolver.openFileDescriptor(file, "r")
                    val wrapper = if (descriptor == null) null else ProgressRequestBody(descriptor.fileDescriptor, dispatcher, tag)
                    // When the descriptor is null, the file is skipped with no error sent to its
                    // tracker.
                    if (wrapper == null) continue
                    // The running sum becomes jsonHolder.totalBytes below.
                    totalBytes += wrapper.contentLength
                    // Falls back to the current time in ms when the URI has no last path segment.
                    val fileName: String = file.lastPathSegment ?: (System.currentTimeMillis().toString())
                    // Example: with three files and fileKey "img", the parts are named img0, img1
                    // and img2. A single file is named plain "img".
                    parts[index] = if (total > 1) MultipartBody.Part.createFormData(fileKey + index, fileName, wrapper) else MultipartBody.Part.createFormData(fileKey, fileName, wrapper)
                    // Only files with a tracker are registered and have their tag collected. The
                    // collected tags go to the dispose and error handlers.
                    tracker?.apply {
                        requestTags.add(tag)
                        ProgressDispatcher.register(tag, this)
                        resumeFrom(0)
                    }
                    index++
                } catch (ioException: IOException) {
                    ioException.printStackTrace()
                    tracker?.onError(ioException)
                }
            }
            val requestHeaders = headers ?: HashMap<String, String>()
            if (jsonHolder != null) {
                // jsonHolder gets the combined length of every file that was opened.
                jsonHolder.totalBytes = totalBytes
                ProgressDispatcher.register(jsonHolder.tag, jsonHolder)
                jsonHolder.resumeFrom(0)
            }
            // The body is read as a string on io, then passed to JsonResultConsumer on the main
            // thread. Errors go to CancelRequestsConsumer and disposal to
            // CompleteRequestsRunnable, and both get the collected tags.
            val subscription = httpClient.retrofit.create(ApiService::class.java)
                    .postForm(url, requestHeaders, fields, *parts).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()).map { it.string() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(JsonResultConsumer(httpClient, jsonHolder))
                    .doOnDispose(CompleteRequestsRunnable(httpClient, jsonHolder, requestTags))
                    .subscribe(IgnoreStringConsumer.INSTANCE, CancelRequestsConsumer(httpClient, jsonHolder, requestTags))
            // Without jsonHolder, the subscription is not stored anywhere.
            if (jsonHolder != null) httpClient.calls[jsonHolder.tag] = subscription
        }
    }
}
