/*
 * Two check-in states, each carrying textRes, the string resource id for its displayed label.
 */
package status

import com.velsazo.mijncheapp.R

/** Check-in registration states as the backend names them; order is the state's label (a string resource). */
enum class RegistrationStatus(val textRes: Int) {
    APPROVED(R.string.check_in_state_active),
    EXPIRED(R.string.check_in_state_expired)
}
