/*
 * Appointment time-of-day preferences with integer codes, plus a lookup from a code to an IDName.
 */
package com.velsazo.mijnstucommapp.models.talent

enum class AppointmentPreference(val value: Int) {
    NO_PREFERENCE(0),
    MORNING(1),
    AFTERNOON(2),
    END_AFTERNOON(3);

    companion object{
        @JvmStatic
        fun getTalentIDNameById(integer: Int?): IDName?{
            // Null or -1 means no value, so the lookup returns null.
            if (integer == null || integer == -1)
                return null

            AppointmentPreference.values().forEach {
                if (integer == it.value)
                    return IDName(it.value, it.name)
            }

            // Unmatched codes such as 7 fall back to IDName(0, "NO_PREFERENCE").
            return IDName(NO_PREFERENCE.value, NO_PREFERENCE.name)
        }
    }
}
