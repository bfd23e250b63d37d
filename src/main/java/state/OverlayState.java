/*
 * The values only name overlays; choosing and showing one happens in their callers.
 */
package state;

/** Which fullscreen overlay a screen shows. */
public enum OverlayState {
    NO_CONFIG,
    FORCED_UPDATE,
    DEPRECATED,
    OBSOLETE,
    NO_INTERNET,
    ISSUE_REPORT_SUCCESS,
    ISSUE_REPORT_FAILED
}
