/*
 * Answers a request from the response cache alone, without executing the Retrofit call, and
 * delivers the outcome to the callback through the given executor. A cached value yields a CACHED
 * result, and a miss yields a FAILED result whose ApiError wraps a NoCachedDataException.
 */
package app.fetch;

import app.error.NoCachedDataException;
import data.resource.ApiError;
import data.resource.ApiResult;
import data.resource.DataSource;
import app.network.ResponseCallback;
import app.request.RequestInfo;
import app.storage.ResponseCache;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

// Only serves the cached value; fails with status -100 when nothing is cached
public class CacheOnlyFetcher<T> implements Fetcher<T> {
    @Override
    public void fetch(RequestInfo request, retrofit2.Call<T> call, Type resultType,
                      ResponseCallback<T> callback, ResponseCache cache,
                      Executor executor) {
        // The lookup uses the same cache key and result type that NetworkFetcher uses when it
        // stores a response, so only values that fetcher cached can be found here.
        T resourceFromCache = cache.get(request.getCacheKey(), resultType);

        DataSource responseStatus;
        ApiError failure = null;

        if (resourceFromCache != null) {
            responseStatus = DataSource.CACHED;
        } else {
            responseStatus = DataSource.FAILED;
            failure = new ApiError(new NoCachedDataException(), -100);
        }

        // The response slot is null because no HTTP exchange takes place; the unexecuted call is
        // still passed along with the result.
        ApiResult<T> result = new ApiResult<>(call, null, responseStatus, resourceFromCache,
                                              failure);
        executor.execute(() -> callback.onResult(result));
    }
}
