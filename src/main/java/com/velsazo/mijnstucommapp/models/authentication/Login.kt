/*
 * Access and refresh tokens with string expiry dates, where only accessToken can be reassigned.
 */
package com.velsazo.mijnstucommapp.models.authentication

import java.io.Serializable

data class Login(
    var accessToken: String,
    val refreshToken: String,
    val accessTokenExpireDate: String,
    val refreshTokenExpireDate: String
) : Serializable
