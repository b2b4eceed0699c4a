// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager.RetrofitUrlManager): per-request base-URL switching.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An OkHttp interceptor: a request carrying the header "Domain-Name: name" is sent to the URL put
 * under that name (its scheme, host and port replace the request's; the path stays), and the header
 * is removed. Requests without the header, or naming an unknown domain, pass unchanged.
 */
public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";
    private static final String TAG = "RetrofitUrlManager";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile boolean debug;
    private volatile boolean run = true;
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the domain-switching interceptor to the builder and returns it. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public boolean isRun() {
        return run;
    }

    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null || domainUrl == null) {
            throw new NullPointerException("domainName and domainUrl must not be null");
        }
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + domainUrl);
        }
        domains.put(domainName, url);
    }

    public Request processRequest(Request request) {
        if (request == null || !run) {
            return request;
        }
        String name = request.header(DOMAIN_NAME);
        // Without the header the stub leaves the request unchanged; the library would send it to
        // its global domain when one is set.
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain == null) {
            if (debug) {
                Log.w(TAG, "no URL put under domain name " + name + "; request left at " + request.url());
            }
            return builder.build();
        }
        HttpUrl newUrl = rebase(request.url(), domain);
        if (debug) {
            Log.d(TAG, "domain " + name + ": " + request.url() + " -> " + newUrl);
        }
        return builder.url(newUrl).build();
    }

    /**
     * Only the scheme, host and port of the put URL are used and any path in it is dropped, while
     * the library puts that path ahead of the request's own.
     */
    private static HttpUrl rebase(HttpUrl url, HttpUrl domain) {
        return url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
    }
}
