package com.velsazo.mijnstucommapp.models.authentication

class TestingCredentials : Credentials() {
    /**
     * Null and empty are distinct: isLoginNeeded returns null for null, true for empty.
     */
    var accesstoken: String? = null

    // Null when no access token is set, otherwise whether it is empty.
    fun isLoginNeeded(): Boolean? {
        return accesstoken?.isEmpty()
    }
}
