package data.resource;

/**
 * Tells how the data of a result was obtained.
 */
public enum DataSource {
    /**
     * Declaration order fixes ordinal() and compareTo results, so reordering changes them.
     */
    FAILED,
    NEW,
    CACHED
}
