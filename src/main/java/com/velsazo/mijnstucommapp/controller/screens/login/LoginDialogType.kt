/*
 * Each constant bundles string resource ids for one login dialog: a title, a message, a button
 * label, and a label that is inserted into the title and message. The getters resolve ids through
 * ResourcesUtils.getStringOrEmpty. The title and message are then passed to String.format with the
 * resolved label as the only argument, so a %s in them receives that label.
 */
package com.velsazo.mijnstucommapp.controller.screens.login

import androidx.annotation.StringRes
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R

enum class LoginDialogType(
  @param:StringRes
  private val title: Int,
  @param:StringRes
  private val message: Int,
  @param:StringRes
  private val analyticsLabelResId: Int,
  @param:StringRes
  private val buttonText: Int,
) {
  STUDENT(
      title = R.string.dialog_login_title,
      message = R.string.dialog_login_message,
      analyticsLabelResId = R.string.username,
      buttonText = R.string.dialog_close,
  ),
  EXTERNAL_USER(
      title = R.string.dialog_parent_login_title,
      message = R.string.dialog_parent_login_message,
      analyticsLabelResId = R.string.username,
      buttonText = R.string.dialog_close,
  ),
  LOGIN_AS_EXTERNAL_USER_NOT_ALLOWED(
      title = R.string.dialog_external_user_login_not_allowed_title,
      message = R.string.dialog_external_user_login_not_allowed_message,
      analyticsLabelResId = R.string.username,
      buttonText = R.string.dialog_close,
  ),
  HTTP_5XX_ERROR(
      title = R.string.dialog_http_5xx_login_title,
      message = R.string.dialog_http_5xx_login_message,
      analyticsLabelResId = R.string.username,
      buttonText = R.string.dialog_close,
  ),
  /**
   * The label here is R.string.empty, so any placeholder in this title or message receives that
   * resource's text.
   */
  GENERAL_ERROR(
      title = R.string.dialog_login_title_general_error_message,
      message = R.string.dialog_login_general_error_message,
      analyticsLabelResId = R.string.empty,
      buttonText = R.string.dialog_close,
  ),
  ;

  fun getButtonText(): String = ResourcesUtils.getStringOrEmpty(buttonText)

  /**
   * String.format ignores an unused extra argument, so a message without a placeholder is returned
   * unchanged.
   */
  fun getMessageText(): String =
      String.format(ResourcesUtils.getStringOrEmpty(message), ResourcesUtils.getStringOrEmpty(analyticsLabelResId))

  fun getTitleText(): String =
      String.format(ResourcesUtils.getStringOrEmpty(title), ResourcesUtils.getStringOrEmpty(analyticsLabelResId))
}
