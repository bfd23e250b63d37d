/*
 * Callback through which CachingRequester's fetchers deliver one ApiResult for a request.
 */
package app.network;

import data.resource.ApiResult;

public interface ResponseCallback<T> {
    void onResult(ApiResult<T> result);
}
