/*
 * Login flows, used by LoginActivity to pick which card to animate.
 */
package com.velsazo.mijnstucommapp.controller.screens.login

enum class LoginType {
  LDAP,
  SURFCONEXT,
  OAUTH,
  MSAL,
  DEMO,
}
