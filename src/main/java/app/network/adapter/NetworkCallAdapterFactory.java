/*
 * Retrofit adapter factory that handles only service methods declared to return NetworkCall<T>. It
 * reads T as the response type and pairs it with Retrofit's callback executor and the
 * RetrofitContext supplied at construction.
 */
package app.network.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import app.network.RetrofitContext;
import app.requester.NetworkCall;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class NetworkCallAdapterFactory extends CallAdapter.Factory {
    private RetrofitContext callFactory;

    public NetworkCallAdapterFactory(RetrofitContext callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public CallAdapter<?, ?> get(
            Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);

        // Returning null tells Retrofit to ask the next registered factory, so other return types
        // pass through untouched.
        if (rawType != NetworkCall.class) {
            return null;
        }

        // A raw NetworkCall has no type argument to read, so the method fails when Retrofit first
        // builds it rather than on a later request.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "NetworkCall must have generic type (e.g., NetworkCall<ResponseBody>)");
        }

        // The upper bound resolves wildcards: for NetworkCall<? extends Foo> the response type is
        // Foo.
        Type responseType =
                getParameterUpperBound(0, (ParameterizedType) returnType);
        // Retrofit returns null here when no callback executor was configured, and that null is
        // passed on as is.
        Executor callbackExecutor = retrofit.callbackExecutor();

        return new NetworkCallAdapter<>(
                responseType, callbackExecutor, annotations, callFactory);
    }
}
