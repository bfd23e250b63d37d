/*
 * Turns a plain Runnable call into onClick(sourceId), so code that can only run Runnables can
 * still tell a shared handler which source fired.
 */
package listeners;

/** A Runnable that reports its source id to the binding when run. */
public final class ClickListenerCallback implements Runnable {
    private final ClickHandler listener;
    private final int sourceId;

    public ClickListenerCallback(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        listener.onClick(sourceId);
    }

    public interface ClickHandler {
        void onClick(int sourceId);
    }
}
