/*
 * Returns a new StaffRepository on each call, used as a lazy initializer.
 */
package com.velsazo.mijnstucommapp.services

import app.repository.StaffRepository

object LecturerAbsenceProvider : () -> StaffRepository {
    override fun invoke() = StaffRepository()
}
