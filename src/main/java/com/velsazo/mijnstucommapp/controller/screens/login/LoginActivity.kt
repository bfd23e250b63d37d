/*
 * Runs the login screen and moves the card for the view model's current user type and login type.
 * onCreate registers one-shot layout listeners that slide the cards in, focus listeners that lift
 * the active card and show the keyboard, and observers for view model events. Those events re-run
 * the card animation, clear input focus, start an interactive MSAL sign-in through a
 * single-account client, or sign that client out. lastLayoutHeight and offsetPx are shared with
 * CardLayoutListener.
 */
package com.velsazo.mijnstucommapp.controller.screens.login

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import app.databinding.LoginBinding6
import app.util.finishTaskOrMoveToBack
import app.util.GeneralUtils
import app.util.ViewUtils
import app.bindingadapters.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.fields.DemoAppUserProfileFields
import com.velsazo.mijnstucommapp.models.fields.DemoAppUserProfileValidField
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Login screen for the LDAP, SSO, demo and external user login flows. */
class LoginActivity : BaseActivity<LoginBinding6, LoginViewModel>(), View.OnFocusChangeListener {

  override fun getLayoutId(): Int = R.layout.login_activity

  /**
   * Once true, onFocusChange ignores every further focus change, including focus loss, until
   * updateCardState(false) runs from clearInputFocus.
   */
  private var cardFocused = false
  /**
   * Assigned only in the onCreated callback of startAzureSignIn, which is why signOutAccount
   * checks isInitialized first.
   */
  private lateinit var singleAccountApp: ISingleAccountPublicClientApplication

  /**
   * Written by CardLayoutListener. Zero means no card has been measured yet, so the first card to
   * lay out gets the off-screen start offset.
   */
  internal var lastLayoutHeight: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel.trackActivityScreen(localClassName, "Login")

    // The listeners must be registered before the first layout pass, or the cards would appear in
    // place without sliding in.
    attachLayoutListeners()

    val parentLayout = binding.rootLayout
    ViewUtils.setupHideKeyboardOnTouch(parentLayout, this)
    val formContainer = binding.usernameField.root
    ViewUtils.setupHideKeyboardOnTouch(formContainer, this)
    setFocusListeners()

    observeViewModel()
    setDemoFieldListeners()
  }

  override fun onStart() {
    super.onStart()
    // The tint colors come from the view model, and this runs on every start, not only on
    // creation.
    tintProgressIndicators()
  }

  override fun onResume() {
    super.onResume()
    viewModel.resumeSsoLogin()
  }

  /**
   * FLAG_LAYOUT_NO_LIMITS lets content draw behind the system bars. This is why the card offset
   * math adds the status bar and navigation bar heights itself.
   */
  override fun configureWindow() {
    window.also {
      it.navigationBarColor = Color.TRANSPARENT
      it.setFlags(
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
  }

  override fun onBackPressed() = finishTaskOrMoveToBack()

  override fun onFocusChange(view: View, hasFocus: Boolean) {
    if (cardFocused) return
    updateCardState(hasFocus)
  }

  /**
   * A null resource id gives null, which clears any error shown on a TextInputLayout.
   */
  private fun resolveString(@StringRes resource: Int?) = resource?.let { getString(it) }

  /**
   * The card is lifted and the keyboard toggled only when focused and no modal is showing.
   * Otherwise the keyboard is hidden and the card returns to offset 0.
   */
  private fun updateCardState(focused: Boolean) {
    animateCardOffset(focused && !viewModel.isModalVisible())
    if (focused && !viewModel.isModalVisible()) {
      ViewUtils.toggleKeyboard(this)
    } else {
      ViewUtils.hideKeyboard(this)
    }
    cardFocused = focused
  }

  /**
   * The card is chosen by user type first, then by login type. SURFCONEXT, OAUTH and MSAL have no
   * card here and return without animating.
   */
  private fun animateCardOffset(bringDownCard: Boolean) {
    val userType = viewModel.userType.value
    val loginType = viewModel.loginType.value
    val cardView =
        when {
          userType == UserType.EXTERNAL_USER -> binding.loginButtonField.card
          loginType == LoginType.LDAP -> binding.usernameField.card
          loginType == LoginType.DEMO -> binding.passwordField.llLogin
          else -> return
        }
    // Shift the card upwards while one of its inputs has focus
    val offset =
        if (bringDownCard) {
          // Example: card 600, offsetPx 60, status bar 72 and 15dp = 45 give 777. With navigation
          // bar 126 and decor height 2000, moveValue is -(2000 - 777 - 126) = -1097.
          val cardBottom =
              cardView.measuredHeight + offsetPx + ViewUtils.getStatusBarHeight() + GeneralUtils.dpToPx(15)
          val navBarHeight = ViewUtils.navigationBarHeight
          val scrollHeight = window.decorView.measuredHeight
          val moveValue = -(scrollHeight - cardBottom - navBarHeight)

          moveValue.toInt()
        } else {
          0
        }

    // This uses the same 325 ms duration as the slide-in in CardLayoutListener.
    cardView.animate().translationY(offset.toFloat()).setDuration(325L).start()
  }

  private fun showLoginAnimations() {
    // Without a login type there is no card to animate
    if (viewModel.loginType.value == null) {
      // A new NullPointerException is logged to supply a stack trace. Nothing is thrown, and no
      // animation runs.
      val message = "${logTag}_showLoginAnimations() - viewModel.getLoginType or viewModel.getLoginType.getValue == null, viewModel.getLoginType: ${viewModel.loginType}"
      viewModel.logger.logError(
          message,
          NullPointerException())
      return
    }

    // An external user always gets the login-button card. The three redirect-style login types
    // share one container, and LDAP falls through to the username card.
    val cardView =
        when {
          viewModel.userType.value == UserType.EXTERNAL_USER -> binding.loginButtonField.card
          viewModel.loginType.value == LoginType.SURFCONEXT ||
              viewModel.loginType.value == LoginType.OAUTH ||
              viewModel.loginType.value == LoginType.MSAL -> binding.loginFieldsGroup.container
          viewModel.loginType.value == LoginType.DEMO -> binding.passwordField.llLogin
          else -> binding.usernameField.card
        }
    animateOnLayoutChange(cardView)
  }

  /**
   * The listener fires on every later layout change of the view and moves the whole formContainer,
   * not just the card, so the card's center lands at the screen's center. Example: decor 2000,
   * offsetPx 60, status bar 72 and card 600 give screenCenter 1000 and screenCardViewCenter (2000
   * - 60 - 72 - 600) / 2 + 72 = 706. The offset is 294, so the form moves up 294 px and scales to
   * 90%.
   */
  private fun animateOnLayoutChange(view: View) {
    view.addOnLayoutChangeListener { it, _, _, _, _, _, _, _, _ ->
      val cardViewHeight = it.measuredHeight.toFloat()
      val screenCenter = window.decorView.measuredHeight.toFloat() / 2
      val screenCardViewCenter =
          (window.decorView.measuredHeight - offsetPx - ViewUtils.getStatusBarHeight() - cardViewHeight) / 2 +
              ViewUtils.getStatusBarHeight()
      val offset = screenCenter - screenCardViewCenter

      binding.formContainer
          .animate()
          .translationY(-offset)
          .scaleX(0.9f)
          .scaleY(0.9f)
          .setDuration(325L)
          .start()
    }
  }

  /**
   * The login-button card gets no slide-in listener.
   */
  private fun attachLayoutListeners() {
    attachGlobalLayoutListener(binding.usernameField.card)
    attachGlobalLayoutListener(binding.loginFieldsGroup.container)
    attachGlobalLayoutListener(binding.passwordField.llLogin)
  }

  private fun attachGlobalLayoutListener(view: View) {
    view.viewTreeObserver.addOnGlobalLayoutListener(CardLayoutListener(view, this))
  }

  private fun observeViewModel() {
    // Each observer is bound to this activity's lifecycle, so events are delivered only while it
    // is active.
    viewModel.loginTypeResetEvent.observe(this) { showLoginAnimations() }
    viewModel.resetEvent.observe(this) { clearInputFocus() }
    // A change of user type changes which card applies, so focus is reset and the card animation
    // rerun.
    viewModel.userType.observe(this) { refreshLoginView() }
    viewModel.msalLoginEvent.observe(this) { startAzureSignIn() }
    viewModel.msalErrorEvent.observe(this) { signOutAccount() }
  }

  /**
   * Each demo field validates only when it loses focus. It shows the resolved error, or clears it
   * when validate() gives null, and passes the field to the view model.
   */
  private fun setDemoFieldListeners() {
    binding.passwordField.textInputEditText2.onFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
          when (hasFocus) {
            false -> {
              // The cast holds because these listeners are set only on TextInputEditText fields of
              // the demo card.
              val editText = view as TextInputEditText
              val phoneNumberDemo = DemoAppUserProfileValidField(
                  editText.editableText,
                  R.string.activity_form_full_name_error,
                  field = DemoAppUserProfileFields.FULL_NAME)
              binding.passwordField.textInputLayout2.error = resolveString(phoneNumberDemo.validate())
              viewModel.onProfileFieldChanged(phoneNumberDemo)
            }
            else -> {}
          }
        }

    binding.passwordField.textInputEditText3.onFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
          when (hasFocus) {
            false -> {
              val editText = view as TextInputEditText
              val phoneNumberDemo = DemoAppUserProfileValidField(
                  editText.editableText,
                  R.string.activity_form_phone_error,
                  R.string.activity_form_phone_invalid,
                  DemoAppUserProfileFields.PHONE_NUMBER)
              binding.passwordField.textInputLayout4.error = resolveString(phoneNumberDemo.validate())
              viewModel.onProfileFieldChanged(phoneNumberDemo)
            }
            else -> {}
          }
        }

    binding.passwordField.textInputEditText.onFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
          when (hasFocus) {
            false -> {
              val editText = view as TextInputEditText
              val emailAddressDemo = DemoAppUserProfileValidField(
                  editText.editableText,
                  R.string.activity_form_email_address_error,
                  R.string.activity_form_email_address_invalid,
                  DemoAppUserProfileFields.EMAIL)
              binding.passwordField.textInputLayout.error = resolveString(emailAddressDemo.validate())
              viewModel.onProfileFieldChanged(emailAddressDemo)
            }
            else -> {}
          }
        }
  }

  private fun tintProgressIndicators() {
    binding.loginFieldsGroup.progressBar.indeterminateTintList = ColorStateList.valueOf(viewModel.headerTextColor)
    binding.usernameField.progressBar.indeterminateTintList = ColorStateList.valueOf(viewModel.getLoginButtonColor())
    binding.loginButtonField.progressBar.indeterminateTintList = ColorStateList.valueOf(viewModel.getLoginButtonColor())
  }

  private fun setFocusListeners() {
    // Only the LDAP and external-user inputs route through onFocusChange. The demo fields use
    // their own listeners.
    binding.usernameField.passwordInput.onFocusChangeListener = this
    binding.usernameField.userNameInput.onFocusChangeListener = this
    binding.loginButtonField.passwordField.onFocusChangeListener = this
    binding.loginButtonField.usernameField.onFocusChangeListener = this
  }

  private fun refreshLoginView() {
    // Focus is cleared first so a lifted card drops back before the next card animates.
    clearInputFocus()
    if (viewModel.loginType.value == null) return
    showLoginAnimations()
  }

  private fun clearInputFocus() {
    binding.usernameField.userNameInput.clearFocus()
    binding.usernameField.passwordInput.clearFocus()
    binding.loginButtonField.usernameField.clearFocus()
    binding.loginButtonField.passwordField.clearFocus()
    binding.passwordField.textInputEditText2.clearFocus()
    binding.passwordField.textInputEditText.clearFocus()
    binding.passwordField.textInputEditText3.clearFocus()
    // Focus moves to the card so that none of the inputs keeps it.
    binding.usernameField.card.requestFocus() // Clear current input focus
    // cardFocused is reset only through updateCardState, which also lowers the card and hides the
    // keyboard.
    if (cardFocused) updateCardState(false)
  }

  /**
   * The authority, scopes, callback and extra scopes all come from the view model. Authorization
   * starts interactively from this activity.
   */
  private fun buildTokenParameters() = AcquireTokenParameters.Builder()
      .startAuthorizationFromActivity(this)
      .fromAuthority(viewModel.getLoginEndpoint())
      .withScopes(viewModel.getLoginScopes())
      .withCallback(viewModel.createAuthCallback())
      .withOtherScopesToAuthorize(viewModel.getExtraScopes())
      .build()

  /**
   * Client creation is asynchronous. onCreated stores the client and requests a token, and onError
   * logs the failure. An IllegalArgumentException thrown during the create call clears loading
   * instead.
   */
  private fun startAzureSignIn() {
    // The MSAL error is logged with a Base64 SHA digest of each signing certificate appended. A
    // failed package or digest lookup is logged separately, and the MSAL error is still logged
    // with whatever hashes were collected.
    fun logError(exception: MsalException) {
      @SuppressLint("PackageManagerGetSignatures")
      fun getPackageInfo(): PackageInfo {
        val packageName = "com.velsazo.mijncheapp"

        // API 28 and above use GET_SIGNING_CERTIFICATES and signingInfo. Older versions use
        // GET_SIGNATURES and packageInfo.signatures.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        else
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
      }

      val keyHashes = StringBuilder(
          "${logTag}_setupSingleAccountApp() something went wrong when creating the SingleAccountPublicClientApplication. exception: $exception")

      try {
        val packageInfo = getPackageInfo()

        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          packageInfo.signingInfo.apkContentsSigners
        } else {
          packageInfo.signatures
        }

        // Log the key hashes if there are any signatures
        if (!signatures.isNullOrEmpty()) {
          for (signature in signatures) {
            // The JCA name "SHA" selects SHA-1. A fresh digest is created for each signature.
            val sha = MessageDigest.getInstance("SHA")
            sha.update(signature.toByteArray())
            keyHashes.append(" KeyHash:").append(
                Base64.encodeToString(
                    sha.digest(),
                    Base64.DEFAULT))
          }
        }
      } catch (e: PackageManager.NameNotFoundException) {
        viewModel
            .logger
            .logError(
                "${logTag}_onError() - something went wrong: " + e.message,
                Exception(e))
      } catch (e: NoSuchAlgorithmException) {
        viewModel
            .logger
            .logError(
                "${logTag}_onError() - something went wrong: " + e.message,
                Exception(e))
      }

      // This runs whether or not the hash collection succeeded.
      viewModel
          .logger
          .logError(
              keyHashes.toString(),
              Throwable(exception))
    }

    try {
      PublicClientApplication.createSingleAccountPublicClientApplication(
          this,
          viewModel.getConfigResource(),
          object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
            override fun onCreated(application: ISingleAccountPublicClientApplication) {
              singleAccountApp = application
              val parameters = buildTokenParameters()
              singleAccountApp.acquireToken(parameters)
            }

            override fun onError(exception: MsalException) {
              logError(exception)
            }
          })
    } catch (e: IllegalArgumentException) {
      // loading is reset here because neither MSAL callback will fire after this exception.
      viewModel.loading.value = false
      viewModel
          .logger
          .logError(
              "${logTag}_startAzureSignIn() - something went wrong: " + e.message,
              Exception(e))
    }
  }

  private fun signOutAccount() {
    if (::singleAccountApp.isInitialized) {
      singleAccountApp.signOut(viewModel.createSignOutCallback())
    }
  }

  companion object {
    /**
     * This is 20dp converted to pixels once, when the companion is initialized. It is the extra
     * start offset in CardLayoutListener and a term in both card position calculations.
     */
    internal val offsetPx = GeneralUtils.dpToPx(20)
  }
}
