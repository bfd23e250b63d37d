/*
 * Turns an OkHttp request into cache names: an endpoint made of the method and the URL without its
 * query, and a key that adds the encoded query and a token hash.
 */
package app.request;

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import okhttp3.Request;

/**
 * Names a request in the cache: method and URL, then the user's session.
 */
public class RequestInfo {
    private final Request request;

    public RequestInfo(Request request) {
        this.request = request;
    }

    public String getMethod() {
        return request.method();
    }

    /**
     * Method and URL without the query, shared by all arguments of one endpoint.
     */
    public String getEndpoint() {
        return request.method() + " " + request.url().newBuilder().query(null).build();
    }

    public String getCacheKey() {
        String session = SharedPreferencesLocalStorage.getInstance().getAccessToken();
        // Every key of one endpoint begins with the endpoint plus "?", the prefix
        // CachingRequester.invalidate hands over; a different access token gives different keys
        // for the same URL.
        return getEndpoint() + "?" + request.url().encodedQuery() + "#" + Integer.toHexString(session.hashCode());
    }
}
