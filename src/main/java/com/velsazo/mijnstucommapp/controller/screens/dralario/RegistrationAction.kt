package com.velsazo.mijnstucommapp.controller.screens.dralario

/**
 * Unlike DralaRioType, this enum has no unset value.
 */
enum class RegistrationAction {
    REGISTER, UNREGISTER
}
