/*
 * Checks one profile text input, returning an error id, or null when it passes. validate applies
 * the required check before a format check chosen by field.
 */
package com.velsazo.mijnstucommapp.models.fields

import android.text.Editable
import android.util.Patterns

data class DemoAppUserProfileValidField(
        val textInput: Editable,
        val requiredErrorTextId: Int = 0,
        val invalidErrorTextId: Int? = null,
        val field: DemoAppUserProfileFields
) {
    fun validate(): Int? {
        var formState = validateRequired()

        // Only reached when the required check passed, so a blank email with requiredErrorTextId 0
        // still gets invalidErrorTextId from the pattern.
        if (formState == null) {
            if (field == DemoAppUserProfileFields.EMAIL) {
                formState = validateEmail()
            } else if (field == DemoAppUserProfileFields.PHONE_NUMBER) {
                formState = validatePhoneNumber()
            }
        }
        return formState
    }

    private fun validateRequired(): Int? {
        // Zero turns the required rule off.
        if (textInput.isBlank() && requiredErrorTextId != 0) {
            return requiredErrorTextId
        }
        return null
    }

    private fun validateEmail(): Int? {
        val checkEmail = Patterns.EMAIL_ADDRESS.matcher(textInput).matches()
        if (!checkEmail) {
            return invalidErrorTextId
        }
        return null
    }

    private fun validatePhoneNumber(): Int? {
        // Counts every character: "0612345678" passes, "612345678" fails.
        if ((textInput.length >= 10) && textInput.first() == '0') {
            return null
        }
        return invalidErrorTextId
    }
}
