/*
 * Holds one confirm request in immutable fields; the constructor used decides whether the message
 * comes from a resource id or from literal text.
 */
package dialog;

/** A confirm dialog to show: title, message (a resource or a text) and the confirm action. */
public class DialogRequest {

    public final int title;
    public final int messageRes;
    public final String message;
    public final Runnable onConfirm;

    public DialogRequest(int title, int messageRes, Runnable onConfirm) {
        this.title = title;
        this.messageRes = messageRes;
        this.message = null;
        this.onConfirm = onConfirm;
    }

    public DialogRequest(int title, String message, Runnable onConfirm) {
        this.title = title;
        // The text form leaves messageRes at 0, and the resource form leaves message null, so at
        // most one message source is set per instance.
        this.messageRes = 0;
        this.message = message;
        this.onConfirm = onConfirm;
    }
}
