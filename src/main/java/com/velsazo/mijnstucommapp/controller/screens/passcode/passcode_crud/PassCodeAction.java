/*
 * Lists the three flows the pass code view model runs: new, edit or remove.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud;

public enum PassCodeAction {
    NEW_PASS_CODE,
    EDIT_PASS_CODE,
    REMOVE_PASS_CODE
}
