/*
 * Wraps a Retrofit call so each enqueue sends a fresh clone through a fetcher picked from the skip
 * flag, cacheability and network state, passing along the callback executor. RetrofitContext
 * supplies the shared ResponseCache, and RequestInfo supplies the strings used both to key cached
 * results and to invalidate them.
 */
package app.requester;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import app.cache.CacheManager;
import app.cache.CacheUtils;
import app.fetch.CacheOnlyFetcher;
import app.fetch.Fetcher;
import app.fetch.NetworkFetcher;
import app.network.ResponseCallback;
import app.network.RetrofitContext;
import app.request.RequestInfo;
import app.util.NetworkUtils;
import retrofit2.Call;

public class CachingRequester<T> implements NetworkCall<T> {

    private final Call<T> call;
    private final Type responseType;
    private final Executor callbackExecutor;
    private final RetrofitContext context;
    /**
     * The clone sent most recently; cancel can abort only this one, and it stays null until the
     * first enqueue.
     */
    private Call<T> active;

    public CachingRequester(Call<T> call, Type responseType, Executor callbackExecutor,
                            Annotation[] annotations, RetrofitContext context) {
        this.call = call;
        this.responseType = responseType;
        this.callbackExecutor = callbackExecutor;
        this.context = context;
    }

    @Override
    public void enqueue(ResponseCallback<T> callback, boolean skipCache) {
        // A Retrofit call runs once, so every request goes out on a clone.
        active = call.clone();
        RequestInfo request = new RequestInfo(active.request());
        // Without a network a read may be answered from the cache alone.
        Fetcher<T> fetcher = skipCache || !CacheUtils.isCacheable(request) || NetworkUtils.isNetworkAvailable()
                ? new NetworkFetcher<>() : new CacheOnlyFetcher<>();
        fetcher.fetch(request, active, responseType, callback, context.getResponseCache(), callbackExecutor);
    }

    @Override
    public void invalidate() {
        // Built from the template call rather than the active clone, so it works before any
        // enqueue and names the same endpoint every clone shares.
        CacheManager.getInstance().invalidate(new RequestInfo(call.request()).getEndpoint() + "?");
    }

    @Override
    public void cancel() {
        if (active != null) {
            active.cancel();
        }
        // Runs even when nothing was in flight, so cancel always drops this endpoint's cached
        // results.
        invalidate();
    }
}
