package app.connection

/**
 * Data wrapper class for the internet connection state.
 *
 * @property isConnected _(Boolean)_ States whether this app is connected to the internet.
 */
class ConnectionState(numericState: Int, val isConnected: Boolean) {
    /**
     * The empty companion object makes room for extension members; numericState is not stored.
     */
    companion object
}
