/*
 * Holds one registration with the action meant for it; both are written together only through
 * setRegistration and start as null and VALUES_NOT_SET.
 */
package com.velsazo.mijnstucommapp.controller.screens.dralario

import com.velsazo.mijnstucommapp.models.dralario.DralaRio

class DralaRioState {

    /**
     * VALUES_NOT_SET is the type before any setRegistration call, or after one that passes it
     * explicitly.
     */
    enum class DralaRioType {
        REGISTER, UNREGISTER, VALUES_NOT_SET
    }

    private var registration: DralaRio? = null
    private var type: DralaRioType = DralaRioType.VALUES_NOT_SET

    fun getRegistration(): DralaRio? {
        return registration
    }

    fun getType(): DralaRioType {
        return type
    }

    fun setRegistration(registration: DralaRio?, type: DralaRioType) {
        this.registration = registration
        this.type = type
    }
}
