package api;

/**
 * The Explorer's settings; no call of it is made yet.
 */
public interface ExplorerSettingsService {
}
