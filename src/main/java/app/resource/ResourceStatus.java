/*
 * Resource's isLoading, isSuccess and isError test against these values.
 */
package app.resource;

/** A load goes LOADING, then RESPONSE with the result, then IDLE once the cycle is closed. */
public enum ResourceStatus {
    LOADING,
    RESPONSE,
    IDLE
}
