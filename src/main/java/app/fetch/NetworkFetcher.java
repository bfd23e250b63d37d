/*
 * Runs the Retrofit call asynchronously and turns its outcome into an ApiResult for the callback,
 * which the given executor always invokes. A successful body is returned as NEW and, for cacheable
 * requests, written to the cache with a last-updated stamp. An HTTP error or a transport failure
 * falls back to the cached value when CacheManager reports an entry.
 */
package app.fetch;

import app.cache.CacheManager;
import app.cache.CacheUtils;
import data.resource.ApiError;
import data.resource.ApiResult;
import data.resource.DataSource;
import app.network.ResponseCallback;
import app.request.RequestInfo;
import app.storage.ResponseCache;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.Executor;

import retrofit2.Callback;
import retrofit2.Response;

public class NetworkFetcher<T> implements Fetcher<T> {
    /**
     * The timestamp is set only when put reports that it stored the value, so no time is recorded
     * for a write the cache refused.
     */
    private void cacheResult(String key, T result, Type resultType, ResponseCache cache) {
        boolean stored = cache.put(key, result, resultType);

        if (stored) {
            CacheManager.getInstance().setLastUpdated(key, new Date());
        }
    }

    @Override
    public void fetch(RequestInfo request, retrofit2.Call<T> call,
                      Type resultType, ResponseCallback<T> callback,
                      ResponseCache cache, Executor executor) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> call, Response<T> response) {
                T resourceFromCache = null;
                T resourceFromResponse;
                DataSource responseStatus;
                ApiError failure = null;

                ApiResult<T> result;

                if (response.isSuccessful()) {
                    // ApiResult takes its data from resourceFromCache, so a fresh body is placed
                    // there as well; resourceFromResponse only feeds the cache write.
                    resourceFromCache = response.body();
                    resourceFromResponse = response.body();
                    // Only reads are stored; they are all the cache may answer.
                    if (CacheUtils.isCacheable(request)) {
                        cacheResult(request.getCacheKey(), resourceFromResponse, resultType, cache);
                    }
                    responseStatus = DataSource.NEW;
                } else {
                    resourceFromResponse = null;
                    responseStatus = DataSource.FAILED;
                    // The ApiError keeps the HTTP status, such as 500, which BaseRepository then
                    // reports because it is not -100, -200 or 401.
                    failure = new ApiError(response.code());

                    try {
                        // If reading the error body fails, the stack trace is printed and the
                        // result is still delivered, only without an error body.
                        if (response.errorBody() != null) {
                            failure.setErrorBody(response.errorBody().string());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Fall back to a cached value when one is available
                    if (CacheUtils.isCacheable(request) && CacheManager.getInstance().hasEntry(request.getCacheKey())) {
                        resourceFromCache = cache.get(request.getCacheKey(), resultType);

                        // A CACHED result still carries the HTTP failure. If the cache returns
                        // null despite hasEntry, the status stays FAILED.
                        if (resourceFromCache != null) {
                            responseStatus = DataSource.CACHED;
                        }
                    }
                }

                // The raw Response is kept even on failure, so callers can inspect headers or the
                // status.
                result = new ApiResult<>(call, response, responseStatus, resourceFromCache, failure);
                executor.execute(() -> callback.onResult(result));
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, Throwable error) {
                T resourceFromCache = null;
                ApiError serviceError;
                DataSource responseStatus;

                if (CacheUtils.isCacheable(request) && CacheManager.getInstance().hasEntry(request.getCacheKey())) {
                    resourceFromCache = cache.get(request.getCacheKey(), resultType);
                }

                // -200 marks a failure with no HTTP response at all. BaseRepository and
                // StudentCardRepository both leave this code out of their error reports.
                serviceError = new ApiError(error, -200);
                responseStatus = resourceFromCache != null ? DataSource.CACHED : DataSource.FAILED;

                ApiResult<T> result = new ApiResult<>(call, null, responseStatus,
                                                      resourceFromCache, serviceError);
                executor.execute(() -> callback.onResult(result));
            }
        });
    }
}
