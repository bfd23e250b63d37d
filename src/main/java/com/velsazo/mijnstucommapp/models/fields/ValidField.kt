/*
 * Validates one form text input, returning an error id, or null when valid. It runs a blank check,
 * then a format check picked by field: email pattern, phone length and leading zero, or hobbies
 * length.
 */
package com.velsazo.mijnstucommapp.models.fields

import android.text.Editable
import android.util.Patterns

data class ValidField(
    val textInput: Editable,
    val requiredErrorTextId: Int = 0,
    val invalidErrorTextId: Int? = null,
    val field: Fields
) {
    fun validate(): Int? {
        var formState = validateRequired()

        // Skipped after a blank-check error, so at most one id is returned.
        if (formState == null) {
            if (field == Fields.EMAIL) {
                formState = validateEmail()
            } else if (field == Fields.PHONE_NUMBER) {
                formState = validatePhoneNumber()
            } else if (field == Fields.HOBBIES) {
                formState = validateHobbies()
            }
        }
        return formState
    }

    private fun validateRequired(): Int? {
        // With the default id 0, blank input passes here.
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

    private fun validateHobbies(): Int? {
        // "ab" passes; "a" returns invalidErrorTextId.
        if (textInput.length >= 2) {
            return null
        }
        return invalidErrorTextId
    }

    private fun validatePhoneNumber(): Int? {
        // Counts any characters, not digits only.
        if ((textInput.length >= 10) && textInput.first() == '0') {
            return null
        }
        return invalidErrorTextId
    }
}
