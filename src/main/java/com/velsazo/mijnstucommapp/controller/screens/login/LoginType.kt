package com.velsazo.mijnstucommapp.controller.screens.login

/**
 * The order of constants matters to anything that uses ordinal or values().
 */
internal enum class LoginType {
  LDAP,
  SURFCONEXT,
  OAUTH,
  MSAL,
  DEMO,
}
