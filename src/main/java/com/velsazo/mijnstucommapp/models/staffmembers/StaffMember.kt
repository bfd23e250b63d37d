/*
 * Serializable model of one staff member, whose fullName and toString build display text from the
 * name, abbreviation and status fields.
 */
package com.velsazo.mijnstucommapp.models.staffmembers

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class StaffMember: Serializable {
    /**
     * Recomputed on each read; a null first or last name appears as the text "null".
     */
    val fullName get() = "$firstName $lastName"

    var id: Int = 0
    val academy: String? = null
    var abbreviation: String? = null
    @SerializedName("photo")
    val image: String? = null
    var firstName: String? = null
    var lastName: String? = null
    val status : StaffmemberStatus? = null
    val phone: String? = null
    val email: String? = null
    val faculties: List<String>? = null
    val offices: List<String>? = null

    override fun toString(): String {
        return "$fullName ($abbreviation) is $status"
    }
}
