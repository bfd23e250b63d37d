/*
 * Immutable pairing of a LoadStatus with its data. Idle and loading always carry null data; only
 * loaded() sets data, though it may pass null itself. Callers build instances only through the
 * three factories, since the constructor is private.
 */
package state;

/** The state of the locally held student cards: idle, loading, or loaded with data. */
public class LoadState<T> {

    public final LoadStatus status;
    public final T data;

    private LoadState(LoadStatus status, T data) {
        this.status = status;
        this.data = data;
    }

    public static <T> LoadState<T> idle() {
        return new LoadState<>(LoadStatus.IDLE, null);
    }

    public static <T> LoadState<T> loading() {
        return new LoadState<>(LoadStatus.LOADING, null);
    }

    public static <T> LoadState<T> loaded(T data) {
        return new LoadState<>(LoadStatus.LOADED, data);
    }
}
