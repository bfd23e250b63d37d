/*
 * Holds one ResponseCache that CachingRequester passes to every fetcher, so all calls made through
 * this context share the same cached files.
 */
package app.network;

import app.storage.ResponseCache;

/**
 * What every call of one Retrofit instance shares: the response cache.
 */
public class RetrofitContext {
    private final ResponseCache responseCache;

    public RetrofitContext(ResponseCache responseCache) {
        this.responseCache = responseCache;
    }

    public ResponseCache getResponseCache() {
        return responseCache;
    }
}
