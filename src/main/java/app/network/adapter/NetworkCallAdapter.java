/*
 * Retrofit call adapter that wraps each raw Call in a CachingRequester. The requester also gets
 * the response type, callback executor, method annotations and RetrofitContext captured at
 * construction. NetworkCallAdapterFactory builds one adapter per matching service method.
 */
package app.network.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import app.network.RetrofitContext;
import app.requester.CachingRequester;
import app.requester.NetworkCall;
import retrofit2.Call;
import retrofit2.CallAdapter;

public class NetworkCallAdapter<R> implements CallAdapter<R, NetworkCall<R>> {

    private final Type responseType;
    private final Executor callbackExecutor;
    private final Annotation[] annotations;
    private RetrofitContext callFactory;

    /**
     * Package-private, so only code in app.network.adapter can create adapters.
     */
    NetworkCallAdapter(Type responseType, Executor callbackExecutor, Annotation[] annotations, RetrofitContext callFactory) {
        this.responseType = responseType;
        this.callbackExecutor = callbackExecutor;
        this.annotations = annotations;
        this.callFactory = callFactory;
    }

    @Override
    public Type responseType() {
        // Retrofit uses this type to choose the converter for the response body.
        return responseType;
    }

    @Override
    public NetworkCall<R> adapt(Call<R> call) {
        // Each adapted call gets a new requester, so no per-call state is shared between calls.
        return new CachingRequester<>(
                call, responseType, callbackExecutor, annotations, callFactory);
    }
}
