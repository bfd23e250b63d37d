/*
 * Names the six profile inputs a ValidField can refer to.
 */
package com.velsazo.mijnstucommapp.models.buddy

enum class ProfileFields {
    NAME,
    EMAIL,
    PHONE_NUMBER,
    EDUCATION,
    HOBBIES,
    COMMENTS
}
