/*
 * User kinds. EXTERNAL_USER overrides login type when LoginActivity picks a card.
 */
package com.velsazo.mijnstucommapp.controller.screens.login

enum class UserType {
  STUDENT,
  EXTERNAL_USER,
}
