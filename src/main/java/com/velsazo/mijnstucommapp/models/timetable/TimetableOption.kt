/*
 * Names a selectable timetable choice by id and name; equality needs both to match, and hashCode
 * hashes the same two values, so equal options give equal hashes.
 */
package com.velsazo.mijnstucommapp.models.timetable

import java.io.Serializable
import java.util.Objects

data class TimetableOption(
        val id : String,
        val name : String) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimetableOption) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name)
    }

    override fun toString(): String {
        return "TimetableOption(id=$id, name=$name)"
    }
}
