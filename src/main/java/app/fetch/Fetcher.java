package app.fetch;

import app.network.ResponseCallback;
import app.request.RequestInfo;
import app.storage.ResponseCache;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

// A fetcher that handles fetching data from a specific source, i.e. the cache or the network
public interface Fetcher<T> {
    // Fetches a specific result meaning the fetcher determines the source of data.
    void fetch(RequestInfo request, retrofit2.Call<T> call, Type resultType,
               ResponseCallback<T> callback, ResponseCache cache, Executor executor);
}
