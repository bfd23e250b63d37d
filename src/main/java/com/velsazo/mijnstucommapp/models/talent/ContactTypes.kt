/*
 * Gives each contact channel a fixed integer code, with UNKNOWN at 99.
 */
package com.velsazo.mijnstucommapp.models.talent

enum class ContactTypes(val value: Int) {
    WEB(0),
    PHONE(1),
    EMAIL(2),
    WHATS_APP(3),
    UNKNOWN(99)
}
