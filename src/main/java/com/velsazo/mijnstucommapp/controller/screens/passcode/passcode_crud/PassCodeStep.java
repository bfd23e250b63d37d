/*
 * Steps of the pass code flows, held in the view model's stepState.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud;

public enum PassCodeStep {
    NEW_CODE,
    REPEAT_CODE,
    ENTER_CODE,
    OLD_CODE
}
