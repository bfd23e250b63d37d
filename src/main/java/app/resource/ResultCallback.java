/*
 * Receives one ApiResult; it has the same shape as app.network.ResponseCallback.
 */
package app.resource;

import data.resource.ApiResult;

public interface ResultCallback<T> {
    void onResult(ApiResult<T> result);
}
