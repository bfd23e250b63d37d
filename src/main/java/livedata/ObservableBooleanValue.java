/*
 * A LiveData that hands each set value to each observer once, and keeps late observers from
 * replaying a value already delivered. setValue raises version, each observer gets a wrapper with
 * its own seen counter, and delivered records the newest version any wrapper passed on. The
 * wrappers map lets removeObserver find the wrapper.
 */
package livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A single-shot event: each value set reaches each observer once; an observer that registers
 * later (e.g. after a configuration change) does not get a value another observer already got.
 */
public class ObservableBooleanValue<T> extends MutableLiveData<T> {

    private int version, delivered;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    private Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> wrapper = new Observer<T>() {
            // Example: A sees version 1, so delivered becomes 1; B registering now starts at seen
            // 1 and skips the replay. A value set before anyone observed (version 1, delivered 0)
            // still reaches the first observer.
            private int seen = delivered;

            @Override
            public void onChanged(T value) {
                if (seen < version) {
                    seen = delivered = version;
                    observer.onChanged(value);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        // LiveData's own removeObservers(owner) passes the wrapper itself, which is a map value
        // rather than a key, so it is dropped from the values instead.
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /** Fires the event without a value. */
    public void call() {
        setValue(null);
    }
}
