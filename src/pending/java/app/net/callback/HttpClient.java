package app.net.callback;

import app.progress.ProgressDispatcher;
import app.progress.ProgressInterceptor;
import app.progress.ProgressListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import q.v_2;
import q.z;

import t.c0;
import t.h0.a.f_2;
import t.u_2;
import t.y;

/**
 * Holds the single Retrofit instance and the live calls, keyed by request key.
 */
public class HttpClient {
    public static HttpClient instance;

    public c0 retrofit;
    public ConcurrentHashMap<String, k.a.o.c_2> calls;

    /**
     * The map goes to the progress interceptor; getInstance passes null.
     */
    public HttpClient(Map<String, String> map) {
        z.b clientBuilder = new z.b();
        ConcurrentHashMap<String, ProgressListener> concurrentHashMap = ProgressDispatcher.listeners;
        clientBuilder.e.add(new ProgressInterceptor(map));
        clientBuilder.v = true;

        long timeout = 15L;
        TimeUnit unit = TimeUnit.SECONDS;
        // Sets a 15-second timeout on the builder's x field.
        clientBuilder.x = q.l0.e.b("timeout", timeout, unit);
        z client = new z(clientBuilder);

        y platform = y.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        callAdapterFactories.add(new f_2(null, false));
        // Placeholder base URL; requests supply their own URLs
        v_2 baseUrl = v_2.j("https://square.github.io");
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        t.m_2 defaultAdapterFactory = new t.m_2(executor);
        // On platform b, t.i_2.a is placed ahead of the default adapter.
        adapterFactories.addAll(platform.b ? Arrays.asList(new t.e.a[]{t.i_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        // The built-in converter comes first so it wins over later ones.
        converters.add(new t.c_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.b ? Collections.singletonList(u_2.a) : Collections.emptyList());
        this.retrofit = new c0(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), executor, false);
        this.calls = new ConcurrentHashMap<>();
    }

    /**
     * Lazy and unsynchronized; concurrent first calls can build two clients.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient(null);
        }
        return instance;
    }

    /**
     * Unregisters progress and forgets the call; it does not dispose it.
     */
    public final void removeCall(String str) {
        if (str == null) {
            return;
        }
        ProgressDispatcher.unregister(str);
        calls.remove(str);
    }

    /**
     * Disposes the call but leaves the entry; removal happens in the consumers' callbacks.
     */
    public synchronized void cancelCall(String str) {
        if (str == null) {
            return;
        }
        k.a.o.c_2 disposable = calls.get(str);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
