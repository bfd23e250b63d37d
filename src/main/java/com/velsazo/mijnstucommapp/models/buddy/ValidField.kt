/*
 * Links an input's editable text to its profile field and its missing- or invalid-value error
 * strings.
 */
package com.velsazo.mijnstucommapp.models.buddy

import android.text.Editable
import androidx.annotation.StringRes

data class ValidField(
    val textInput: Editable,
    @StringRes val requiredErrorTextId: Int = 0,
    @StringRes val invalidErrorTextId: Int? = null,
    val profileField: ProfileFields,
)
