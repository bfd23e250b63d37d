/*
 * The three phases a LoadState reports, from nothing requested to data present.
 */
package state;

public enum LoadStatus {
    IDLE,
    LOADING,
    LOADED
}
