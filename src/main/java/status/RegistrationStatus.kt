package status

/** Check-in registration states as the backend names them; order sorts the list (approved first). */
enum class RegistrationStatus(val order: Int) {
    APPROVED(0),
    EXPIRED(1)
}
