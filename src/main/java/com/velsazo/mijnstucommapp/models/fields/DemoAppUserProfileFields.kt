/*
 * Profile inputs whose value picks DemoAppUserProfileValidField's format check.
 */
package com.velsazo.mijnstucommapp.models.fields

enum class DemoAppUserProfileFields {
    FULL_NAME,
    EMAIL,
    PHONE_NUMBER
}
