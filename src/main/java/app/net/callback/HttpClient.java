/*
 * Holds one Retrofit instance and a concurrent map from request key to the Rx Disposable of that
 * request's call. The Retrofit instance is built on an OkHttpClient with a progress interceptor,
 * 15-second connect and read timeouts, and redirects followed. removeCall forgets a key's listener
 * and disposable, and cancelCall disposes the stored subscription.
 */
package app.net.callback;

import app.progress.ProgressDispatcher;
import app.progress.ProgressInterceptor;
import app.progress.ProgressListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpClient {
    /**
     * Created lazily by getInstance, which passes null as the interceptor map.
     */
    public static HttpClient instance;

    public Retrofit retrofit;
    public ConcurrentHashMap<String, Disposable> calls;

    /**
     * The map is handed unchanged to ProgressInterceptor.
     */
    public HttpClient(Map<String, String> map) {
        ConcurrentHashMap<String, ProgressListener> concurrentHashMap = ProgressDispatcher.listeners;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor(map))
                .followRedirects(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build();
        // Placeholder base URL; requests supply their own URLs
        this.retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://square.github.io")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        this.calls = new ConcurrentHashMap<>();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient(null);
        }
        return instance;
    }

    public final void removeCall(String str) {
        if (str == null) {
            return;
        }
        ProgressDispatcher.unregister(str);
        // Removing the entry does not dispose the call; cancelCall is what stops it.
        calls.remove(str);
    }

    public synchronized void cancelCall(String str) {
        if (str == null) {
            return;
        }
        // cancelCall only disposes; the entry stays in calls until removeCall runs for that key.
        Disposable disposable = calls.get(str);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
