/*
 * Merges two, three or four LiveData sources into a MediatorLiveData whose value is the given
 * function applied to all of their current values. Each overload registers the same update with
 * every source. The mediator listens to its sources only while it has active observers.
 */
package livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java9.util.function.BiFunction;

/** Combines LiveData sources: the result is computed anew whenever any source changes. */
public final class LiveDataUtils {

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    private LiveDataUtils() {
    }

    public static <A, B, R> MediatorLiveData<R> combine(LiveData<A> a, LiveData<B> b, BiFunction<A, B, R> function) {
        MediatorLiveData<R> result = new MediatorLiveData<>();
        // Reads every source's current value, not just the one that fired; a source with no value
        // yet gives null, so the function must accept nulls.
        Runnable update = () -> result.setValue(function.apply(a.getValue(), b.getValue()));
        // When the result becomes active, each source holding a value dispatches once; with both
        // set, the function runs twice on the same inputs.
        result.addSource(a, value -> update.run());
        result.addSource(b, value -> update.run());
        return result;
    }

    public static <A, B, C, R> MediatorLiveData<R> combine(LiveData<A> a, LiveData<B> b, LiveData<C> c,
                                                           Function3<A, B, C, R> function) {
        MediatorLiveData<R> result = new MediatorLiveData<>();
        // Example: if only c has changed, a and b are still read through getValue and passed with
        // their last values.
        Runnable update = () -> result.setValue(function.apply(a.getValue(), b.getValue(), c.getValue()));
        result.addSource(a, value -> update.run());
        result.addSource(b, value -> update.run());
        result.addSource(c, value -> update.run());
        return result;
    }

    public static <A, B, C, D, R> MediatorLiveData<R> combine(LiveData<A> a, LiveData<B> b, LiveData<C> c, LiveData<D> d,
                                                              Function4<A, B, C, D, R> function) {
        MediatorLiveData<R> result = new MediatorLiveData<>();
        Runnable update = () -> result.setValue(function.apply(a.getValue(), b.getValue(), c.getValue(), d.getValue()));
        result.addSource(a, value -> update.run());
        result.addSource(b, value -> update.run());
        result.addSource(c, value -> update.run());
        result.addSource(d, value -> update.run());
        return result;
    }
}
