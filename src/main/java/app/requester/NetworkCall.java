/*
 * Contract for a reusable service call: enqueue may be repeated, and invalidate and cancel act on
 * cached results.
 */
package app.requester;

import app.network.ResponseCallback;

/**
 * A service call that can be sent again and again; results arrive as ApiResult.
 */
public interface NetworkCall<T> {

    /**
     * With skipCache false and no network, a read is answered from the cache.
     */
    void enqueue(ResponseCallback<T> callback, boolean skipCache);

    /**
     * Passes skipCache true, which in CachingRequester always selects the network fetcher, even
     * offline.
     */
    default void enqueue(ResponseCallback<T> callback) {
        enqueue(callback, true);
    }

    /**
     * Drops the cached results of this endpoint, whatever its arguments.
     */
    void invalidate();

    /**
     * Cancels the request in flight and drops the cached results.
     */
    void cancel();
}
