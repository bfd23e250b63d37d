/*
 * ValidField picks format checks for EMAIL, PHONE_NUMBER and HOBBIES only.
 */
package com.velsazo.mijnstucommapp.models.fields

enum class Fields {
    FULL_NAME,
    LAST_NAME,
    NAME,
    EMAIL,
    PHONE_NUMBER,
    EDUCATION,
    HOBBIES,
    COMMENTS,
    APPOINTMENT_PREFERENCE,
    ORGANIZATION,
    JOB_TITLE,
}
