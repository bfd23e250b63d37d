/*
 * Mutable username and password holder, both empty by default, open for subclassing.
 */
package com.velsazo.mijnstucommapp.models.authentication

import java.io.Serializable

open class Credentials : Serializable {
    var username: String = ""
    var password: String = ""
}
