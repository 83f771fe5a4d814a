/*
 * Retrofit declarations for a multipart form POST and a streamed ranged GET. Both take a full URL
 * per call and emit the raw body as an RxJava Observable.
 */
package app.net.api;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @Multipart
    @POST
    Observable<ResponseBody> postForm(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part... fileParts);

    @Streaming
    @GET
    Observable<ResponseBody> downloadRange(@Header("Range") String range, @Url String url);
}
