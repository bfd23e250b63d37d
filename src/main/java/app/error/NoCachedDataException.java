/*
 * Checked exception that always carries the fixed message "No cached data".
 */
package app.error;

public class NoCachedDataException extends Exception {
    public NoCachedDataException() {
        super("No cached data");
    }
}
