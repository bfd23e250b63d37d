/*
 * Drives the login screen: it holds the form fields, login type and user type as LiveData, runs
 * each login flow, and sends every login response through handleLoginResult. The flows are LDAP
 * and external credentials, demo, MSAL, and SSO through a separate screen. Two MediatorLiveData
 * objects act as hubs. Repository calls are attached to loginMessage or overlayState as sources,
 * and their handlers set those mediators' values. The observers registered in init then turn a
 * dialog type into a modal dialog and an overlay state into a fullscreen overlay. When ready, the
 * view model loads the modules config and checks the device SDK against it before login can lead
 * on to user info and navigation.
 */
package com.velsazo.mijnstucommapp.controller.screens.login

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.badges.Badge
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigHandler
import com.velsazo.mijnstucommapp.config.ConfigProviderAppVersion
import com.velsazo.mijnstucommapp.config.ConfigProviderExternalAccess
import com.velsazo.mijnstucommapp.models.VelsazoDemoUserProfile
import com.velsazo.mijnstucommapp.models.authentication.Credentials
import com.velsazo.mijnstucommapp.models.authentication.Login
import com.velsazo.mijnstucommapp.models.authentication.TestingCredentials
import com.velsazo.mijnstucommapp.models.authentication.UserInfo
import com.velsazo.mijnstucommapp.models.config.Config
import com.velsazo.mijnstucommapp.models.config.Module
import com.velsazo.mijnstucommapp.models.fields.DemoAppUserProfileFields
import com.velsazo.mijnstucommapp.models.fields.DemoAppUserProfileValidField
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage
import dialog.DialogConfig
import livedata.LiveDataUtils
import app.bindingadapters.NavigationViewModel
import overlay.FullscreenOverlayState
import app.repository.ConfigRepository
import app.repository.LoginRepository
import app.repository.StatusMessageRepository
import app.resource.Resource
import app.resource.ResourceStatus
import livedata.ObservableBooleanValue
import state.OverlayState
import app.util.AppEnvironment
import app.util.CommonIntentsUtils
import app.util.DemoCredentials
import app.util.ForceUpdateHelper
import app.util.ResourcesUtils
import app.util.NumberFormatter

class LoginViewModel : NavigationViewModel() {

    /**
     * Set true whenever a login error dialog is shown, and set back to false only by that dialog's
     * positive action or by setModalVisible.
     */
    private var modalVisible: Boolean = false
    /**
     * The overlay currently on screen, or null. showOverlay uses it to drop new overlay states
     * while one is already open.
     */
    private var fullscreenOverlay: FullscreenOverlayState? = null
    @JvmField
    val loginMessage = MediatorLiveData<LoginDialogType?>()
    /**
     * Set by loadConfig, onEnvironmentChanged, checkAppVersion and the connectivity observer. The
     * observer in init maps each value to showOverlay.
     */
    private val overlayState = MediatorLiveData<OverlayState?>()
    @JvmField
    val loginUserName = MutableLiveData<String?>()
    @JvmField
    val loginPassword = MutableLiveData<String?>()
    @JvmField
    val loginType = MutableLiveData<LoginType?>()
    @JvmField
    val userType = MutableLiveData<UserType?>(UserType.STUDENT)
    private val environment = MutableLiveData<Int?>()
    private val demoProfileComplete = MutableLiveData(false)
    @JvmField
    val resetEvent = ObservableBooleanValue<Any>()
    @JvmField
    val msalLoginEvent = ObservableBooleanValue<Any>()
    @JvmField
    val msalErrorEvent = ObservableBooleanValue<Any>()
    @JvmField
    val loginTypeResetEvent = ObservableBooleanValue<Any>()
    /**
     * Filled field by field through onProfileFieldChanged and setOptIn. It is sent whole to the
     * repository in loginWithDemo.
     */
    private var demoUserProfile = VelsazoDemoUserProfile()
    private val configHandler: ConfigHandler? = ConfigHandler.getInstance()
    private val configManager = ConfigRepository()
    private val authRepository = LoginRepository()
    private val statusMessageBus = StatusMessageRepository()
    private val externalAccessConfig = ConfigProviderExternalAccess()
    /**
     * Replaced after each successful config load so that the FORCED_UPDATE overlay reads the
     * update text from the new config.
     */
    private var appVersion = ConfigProviderAppVersion()

    init {
        environment.value = AppEnvironment.getEnvironmentType()
        // observeForever keeps both mediators active for the view model's lifetime, so their added
        // sources keep receiving updates even with no view observing.
        loginMessage.observeForever({ loginDialogType -> showLoginError(loginDialogType) })
        overlayState.observeForever({ overlayState -> showOverlay(overlayState) })
        // Connectivity drives the overlay. A non-true value shows NO_INTERNET, and true clears the
        // state, which closes whatever overlay is open.
        online.observeForever({ isAvailable -> if (isAvailable == true) overlayState.value = null else overlayState.value = OverlayState.NO_INTERNET })
    }

    /**
     * Shared result handler for every credential, demo and session login. loading stays true only
     * while the status is LOADING.
     */
    fun handleLoginResult(call: Resource<Login>) {
        loading.value = call.status === ResourceStatus.LOADING
        // Handle success result
        if (call.isSuccess()) {
            val login = call.data
            // A success with no Login or an empty access token is treated as a failed login.
            // mapLoginError(null) then picks the dialog from the user type alone.
            if (login != null && login.accessToken.isNotEmpty()) {
                // The login is saved only when a user type is set. The user info and backend
                // version requests are started either way, in parallel.
                userType.value?.let { authRepository.saveLoginData(login, it) }
                fetchUserInfo()
                fetchBackendVersion()
            } else {
                loading.value = false
                loginMessage.value = mapLoginError(null)
                resetEvent.call()
            }
        }
        // Handle error result
        if (call.isError()) {
            loading.value = false
            loginMessage.value = mapLoginError(call.error?.code())
            resetEvent.call()
            // MSAL failures fire msalErrorEvent, while SURFCONEXT and OAUTH failures drop the
            // stored access token. That way resumeSsoLogin does not retry with the same token.
            if (loginType.value === LoginType.MSAL) {
                msalErrorEvent.call()
            } else if (loginType.value === LoginType.SURFCONEXT || loginType.value === LoginType.OAUTH) {
                authRepository.clearAccessToken()
            }
        }
    }

    /**
     * Exchanges an SSO or MSAL access token for a login through the same result handler as
     * credential logins.
     */
    private fun loginWithSession(accessToken: String) {
        loading.value = true
        loginMessage.addSource(authRepository.loginWithToken(accessToken, loginConfig.getLoginUseSessionEndpoint()), { call -> handleLoginResult(call) })
    }

    /**
     * Records that the deprecation overlay was shown. Clearing the state then reaches showOverlay
     * as null, which closes the open overlay.
     */
    private fun resetSession() {
        authRepository.markDeprecatedOverlayShown()
        overlayState.value = null
    }

    /**
     * The order of the checks matters. A device below the minimum SDK is OBSOLETE even if an
     * update is also required. The DEPRECATED state is only offered inside the supported range and
     * only while the repository still allows it.
     */
    private fun checkAppVersion(appVersion: ConfigProviderAppVersion) {
        // Pick the overlay that matches the supported SDK range
        val intMinSdkVersion = NumberFormatter.parseInt(appVersion.minSDKVersion())
        val intProviderSdkVersion = NumberFormatter.parseInt(appVersion.supportedSDKVersion())
        val intDeviceSdkVersion = Build.VERSION.SDK_INT
        if (ForceUpdateHelper.isGreater(intMinSdkVersion, intDeviceSdkVersion)) {
            overlayState.value = OverlayState.OBSOLETE
        } else if (ForceUpdateHelper.isInRange(intMinSdkVersion, intProviderSdkVersion, intDeviceSdkVersion) &&
            authRepository.shouldShowDeprecatedOverlay()) {
            overlayState.value = OverlayState.DEPRECATED
        } else if (ForceUpdateHelper.isUpdateRequiredFor(appVersion) && !ForceUpdateHelper.isInRange(intMinSdkVersion, intProviderSdkVersion, intDeviceSdkVersion)) {
            overlayState.value = OverlayState.FORCED_UPDATE
        } else {
            // The version is fine: hide any overlay
            overlayState.setValue(null)

            // Only the final branch, with no overlay shown, marks the remote config as loaded and
            // refreshes analytics.
            if (configManager.isRemoteConfigMissing) {
                configManager.markRemoteConfigLoaded()
            }

            analytics.refresh()
        }
    }

    /**
     * All three fields must be non-blank. For example, name "A", phone " " and email "x" give
     * false, because the phone is blank.
     */
    private fun updateDemoProfileState() {
        val isComplete = !demoUserProfile.fullName.isNullOrBlank() &&
                !demoUserProfile.phone.isNullOrBlank() &&
                !demoUserProfile.email.isNullOrBlank()
        demoProfileComplete.value = isComplete
    }

    companion object {
        private fun isSsoLoginType(loginType: LoginType?): Boolean = loginType === LoginType.MSAL || loginType === LoginType.SURFCONEXT || loginType === LoginType.OAUTH
        @JvmStatic
        fun isStudentDemoType(loginType: LoginType?, type: UserType?): Boolean = LoginType.DEMO === loginType && UserType.EXTERNAL_USER !== type
        private fun isExternalUserDemoType(loginType: LoginType?, type: UserType?): Boolean = UserType.EXTERNAL_USER === type && LoginType.DEMO === loginType
    }

    private fun isSuccessWithData(call: Resource<Map<String, Module>>): Boolean = call.isSuccess() && call.hasData()
    /**
     * Used by both config loaders to tell a failed response from one still in progress.
     */
    private fun isFailureResult(call: Resource<Map<String, Module>>): Boolean = call.isError() && !call.isSuccess()

    /**
     * Puts the environment's testing credentials into the form fields. They may also store a token
     * directly, see applyTestingToken.
     */
    private fun applyTestingCredentials() {
        val credentials = AppEnvironment.getTestingCredentials()
        loginUserName.value = credentials.username
        loginPassword.value = credentials.password
        applyTestingToken(credentials)
    }

    /**
     * The backend version is stored only on success. An error is logged and does not affect the
     * login flow or the dialog.
     */
    private fun fetchBackendVersion() {
        loginMessage.addSource(authRepository.getBackendVersion(), { call ->
            // Handle success result
            if (call.isSuccess()) {
                authRepository.saveBackendVersion(call.data!!)
            } else if (call.isError()) {
                // Handle error result
                logger.logError("${screenClassName}_getBackendVersion() - error retrieving the BackendVersion",
                    Throwable(call.error?.throwable))
            }
        })
    }

    /**
     * Called for every non-null loginMessage value. It flags the modal as visible and fires
     * resetEvent before opening the dialog.
     */
    private fun showLoginError(dialogType: LoginDialogType?) {
        if (dialogType == null) {
            return
        }
        modalVisible = true
        clearPendingEvent()
        val dialogConfig = DialogConfig()
        dialogConfig.setTitle(dialogType.getTitleText())
        dialogConfig.setMessage(dialogType.getMessageText())
        dialogConfig.setPositiveButton(dialogType.getButtonText())
        dialogConfig.setPositiveAction {
            setModalVisible(false)
        }
        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", dialogConfig)
    }

    private fun showOverlay(overlayType: OverlayState?) {
        if (overlayType == null && fullscreenOverlay == null) {
            return
        }
        // A null state while an overlay is open fires backEvent instead of closing it here;
        // fullscreenOverlay is cleared so a later state can show a new overlay.
        if (overlayType == null) {
            fullscreenOverlay = null
            backEvent.call()
            return
        }
        // While an overlay is open, any other non-null state is ignored. For example, NO_INTERNET
        // followed by FORCED_UPDATE keeps NO_INTERNET until a null state closes it.
        if (fullscreenOverlay != null) {
            return
        }

        fullscreenOverlay = FullscreenOverlayState()

        when (overlayType) {
            OverlayState.NO_CONFIG -> {
                fullscreenOverlay?.layoutId = R.layout.no_config_overlay
                // The NO_CONFIG overlay shares the loading LiveData and retries loadConfig from
                // its action. The retry's loading updates therefore show inside the overlay.
                fullscreenOverlay?.loading = loading
                fullscreenOverlay?.action = Runnable { loadConfig() }
            }
            OverlayState.FORCED_UPDATE -> {
                fullscreenOverlay?.layoutId = R.layout.forced_update_overlay
                fullscreenOverlay?.text = appVersion.updateText()
                fullscreenOverlay?.action = Runnable { CommonIntentsUtils.openHomeWebsite() }
            }
            OverlayState.DEPRECATED -> {
                fullscreenOverlay?.layoutId = R.layout.deprecated_overlay
                // The DEPRECATED overlay's action goes through resetSession, which both closes the
                // overlay and keeps it from being offered again.
                fullscreenOverlay?.action = Runnable { resetSession() }
            }
            OverlayState.OBSOLETE -> {
                fullscreenOverlay?.layoutId = R.layout.obsolete_overlay
            }
            OverlayState.NO_INTERNET -> {
                fullscreenOverlay?.layoutId = R.layout.no_internet_overlay
            }
            else -> {
                // Fallback for unexpected OverlayState values
                fullscreenOverlay?.layoutId = R.layout.no_internet_overlay
            }
        }

        navigateToScreen(R.id.FullscreenOverlay, false, "fullscreen_overlay", fullscreenOverlay)
    }

    private fun observeStatusMessages() {
        // The same argument 1 is passed here and to updateCooldown below.
        statusMessageBus.fetchStatusMessage(1) { statusMessage: StatusMessage -> this.showStatusMessage(statusMessage) }
    }

    private fun showStatusMessage(statusMessage: StatusMessage) {
        val dialogConfig = DialogConfig()
        dialogConfig.setTitle(statusMessage.title)
        dialogConfig.setMessage(statusMessage.description)
        dialogConfig.setPositiveButton(R.string.dialog_ok)
        // OK only fires backEvent. Only the negative button records a cooldown, so OK leaves the
        // message eligible to appear again.
        dialogConfig.setPositiveAction { backEvent.call() }
        dialogConfig.setNegativeButton(R.string.status_message_dont_show_again_button)
        dialogConfig.setNegativeAction {
            statusMessageBus.updateCooldown(statusMessage, 1)
        }
        // Not cancelable; "don't show again" sets a cooldown for this message.
        dialogConfig.isCancelable = false

        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", dialogConfig)
    }

    /**
     * Attaches the modules request to overlayState. Each call adds another source, and the
     * NO_CONFIG overlay's retry calls it again.
     */
    private fun loadConfig() {
        loading.value = true
        overlayState.addSource(configManager.getModules(), { call ->
            loading.value = call.status === ResourceStatus.LOADING
            // Handle success result
            if (call.isSuccess()) {
                // A success without data changes nothing beyond the loading flag, so no overlay
                // and no version check follows.
                if (call.data != null) {
                    val modulesConfig = call.data!!
                    val config = Config(modulesConfig)
                    configHandler?.storeNewConfig(config)
                    appVersion = ConfigProviderAppVersion(configHandler!!)
                    checkAppVersion(appVersion)
                }
            } else if (isFailureResult(call)) {
                // Error code -200 without data means there is no connection
                overlayState.value = if (call.error!!.code() == -200 && call.data == null) {
                    OverlayState.NO_INTERNET
                } else {
                    OverlayState.NO_CONFIG
                }
            }
        })
    }

    /**
     * Runs after a successful login. Success logs roles, saves the info, updates the notification
     * badge from the unread count and navigates onward. Any error shows GENERAL_ERROR.
     */
    fun fetchUserInfo() {
        loginMessage.addSource(authRepository.getUserInfo(), { call: Resource<UserInfo> ->
            // Handle success result
            if (call.isSuccess()) {
                val userInfo = call.data
                logUserRoles(userInfo)
                authRepository.saveUserInfo(userInfo!!)
                badgeManager.updateBadge(Badge("notification_center", userInfo.notificationsUnread), false)
                navigateAfterLogin()
            }
            // Handle error result
            if (call.isError()) {
                loading.value = false
                tabSelection.value = null
                loginMessage.value = LoginDialogType.GENERAL_ERROR
            }
        })
    }

    private fun applyTestingToken(credentials: TestingCredentials) {
        // The token is saved only when isLoginNeeded() is false. Otherwise the credentials just
        // fill the form for a manual login.
        if (credentials.isLoginNeeded() == false) {
            credentials.accesstoken?.let { authRepository.saveAccessToken(it) }
        }
    }

    fun logUserRoles(userInfo: UserInfo?) {
        // A null userInfo or an empty role list is logged as an error and nothing is sent to
        // analytics. Otherwise each role becomes one login_type event.
        if (userInfo?.role.isNullOrEmpty()) {
            logger.logError("${screenClassName}_logUserInfoVisibilityTypes() - userInfo: $userInfo", NullPointerException())
            return
        }
        userInfo?.role?.forEach { role -> analytics.logEvent("login_type", Bundle().also { it.putString("name", role.toString()) }) }
    }

    fun onLoginAsExternalClicked() {
        // External users skip loginType entirely. They either log in with plain credentials or get
        // the not-allowed dialog.
        if (authRepository.canLoginAsExternal()) {
            loginWithUserCredentials()
        } else {
            loginMessage.value = LoginDialogType.LOGIN_AS_EXTERNAL_USER_NOT_ALLOWED
        }
    }

    fun loginWithUserCredentials() {
        loading.value = true
        loginMessage.addSource(authRepository.loginWithCredentials(loginUserName.value!!, loginPassword.value!!), { call -> handleLoginResult(call) }
        )
    }

    /**
     * A null login type is logged and the click is ignored. Any type not matched below falls back
     * to LDAP.
     */
    fun onLoginClicked() {
        if (loginType.value == null) {
            logger.logError("${screenClassName}_onLoginClicked() - loginType.getValue() == null",
                NullPointerException())
            return
        }

        when (loginType.value) {
            LoginType.SURFCONEXT -> loginWithSurfconext()
            LoginType.OAUTH -> startOauthLogin()
            LoginType.MSAL -> loginWithMsal()
            LoginType.DEMO -> loginWithDemo()
            else -> loginWithLdap()
        }
    }

    /**
     * Empty input is ignored silently, with no dialog and no loading. For example, user "a" with
     * password "ab" returns here because the password needs at least 3 characters.
     */
    fun loginWithLdap() {
        if (loginUserName.value == null || loginUserName.value!!.length < 1) return
        if (loginPassword.value == null || loginPassword.value!!.length < 3 || userType.value == null) return
        loading.value = true
        loginMessage.addSource(authRepository.loginWithCredentialsAndDevice(loginUserName.value!!, loginPassword.value!!, loginConfig.getLoginUseSessionEndpoint()), { call -> handleLoginResult(call) })
    }

    /**
     * Choosing the current environment only refills the testing credentials. Any other value
     * stores it, refills them, and reloads the config for that environment.
     */
    fun onEnvironmentChanged(environment: Int) {
        if (environment == AppEnvironment.getEnvironmentType()) {
            applyTestingCredentials()
            return
        }

        this.environment.value = environment

        applyTestingCredentials()

        tabSelection.value = R.string.config_reload

        overlayState.addSource(configManager.refreshModules(environment), { call -> // Handle success result
            if (isSuccessWithData(call)) {
                val modulesConfig = call.data!!
                val config = Config(modulesConfig)
                configHandler?.storeNewConfig(config)
                // After storing the new environment's config, the cached config is cleared and the
                // app returns to the splash screen to start again from it.
                configManager.clearConfig()
                splashEvent.call()
                navigateToScreen(R.id.Splashscreen)
            } else if (isFailureResult(call)) {
                overlayState.value = if (call.error?.code() == -200 && call.data == null) {
                    OverlayState.NO_INTERNET
                } else {
                    OverlayState.NO_CONFIG
                }
            } else if (call.status === ResourceStatus.RESPONSE) {
                overlayState.value = OverlayState.NO_CONFIG
            }
        })
    }

    fun openLoginHelp() {
        // The help link opens only when the config gives a non-empty URL. Otherwise tabSelection
        // is set to the FAQ error string resource.
        if (externalAccessConfig.loginHelpUrl.isNotEmpty()) {
            CommonIntentsUtils.openWebsiteInCustomTab(externalAccessConfig.loginHelpUrl)
        } else {
            tabSelection.value = R.string.login_faq_button_toast_error
        }
    }

    fun setOptIn(optIn: Boolean) {
        demoUserProfile.optIn = optIn
    }

    /**
     * Takes the login type from config and fires loginTypeResetEvent, then requests the status
     * message to show.
     */
    fun initLoginType() {
        loginType.value = loginConfig.getLoginType()
        loginTypeResetEvent.call()
        observeStatusMessages()
    }

    /**
     * Only sets loading and fires msalLoginEvent. The MSAL result comes back through the callback
     * from createAuthCallback.
     */
    fun loginWithMsal() {
        loading.value = true
        msalLoginEvent.call()
    }

    fun loginWithDemo() {
        loading.value = true
        loginMessage.addSource(authRepository.updateDemoUserProfile(demoUserProfile), { call ->
            loading.value = false
            // The demo login starts only after the profile update succeeds; loading was
            // already cleared, and handleLoginResult sets it again.
            if (call.isSuccess()) {
                val credentials: Credentials = DemoCredentials.getDemoCredentials()
                loginMessage.addSource(authRepository.loginWithCredentialsAndDevice(credentials.username, credentials.password,
                    loginConfig.getLoginUseSessionEndpoint()), { loginCall -> handleLoginResult(loginCall) })
            }
            // Handle error result
            if (call.isError()) {
                loginMessage.value = LoginDialogType.GENERAL_ERROR
            }
        })
    }

    private fun startOauthLogin() {
        loading.value = true
        // OAUTH and SURFCONEXT both leave loading set here. resumeSsoLogin clears it when the
        // screen returns.
        navigateToScreen(R.id.SSOActivity, false, "login_type", LoginType.OAUTH)
    }

    fun loginWithSurfconext() {
        loading.value = true
        navigateToScreen(R.id.SSOActivity, false, "login_type", LoginType.SURFCONEXT)
    }

    /**
     * The walkthrough is shown before Main only when the external access config asks for it.
     * splashEvent fires in both cases.
     */
    fun navigateAfterLogin() {
        if (externalAccessConfig.shouldShowWalkthrough()) {
            navigateToScreen(R.id.Walkthrough)
        } else {
            navigateToScreen(R.id.Main)
        }
        splashEvent.call()
    }

    /**
     * Empties both fields and fires resetEvent. It also switches the user type between STUDENT and
     * EXTERNAL_USER, while a null user type stays null.
     */
    fun clearLoginFields() {
        loginUserName.value = ""
        loginPassword.value = ""
        clearPendingEvent()
        if (userType.value === UserType.EXTERNAL_USER) {
            userType.value = UserType.STUDENT
        } else if (userType.value === UserType.STUDENT) {
            userType.value = UserType.EXTERNAL_USER
        }
    }

    /**
     * Only for SURFCONEXT and OAUTH. If a token was stored by the SSO screen, it is exchanged for
     * a session login. Otherwise loading is just cleared.
     */
    fun resumeSsoLogin() {
        if (loginType.value === LoginType.SURFCONEXT || loginType.value === LoginType.OAUTH) {
            loading.value = false
            if (authRepository.isLoggedIn()) {
                loginWithSession(authRepository.getAccessToken2())
            }
        }
    }

    fun clearPendingEvent() {
        resetEvent.call()
    }

    /**
     * Fields other than name, phone and email are ignored, but completeness is recomputed for
     * every call.
     */
    fun onProfileFieldChanged(validField: DemoAppUserProfileValidField) {
        when (validField.field) {
            DemoAppUserProfileFields.FULL_NAME -> demoUserProfile.fullName = validField.textInput.toString()
            DemoAppUserProfileFields.PHONE_NUMBER -> demoUserProfile.phone = validField.textInput.toString()
            DemoAppUserProfileFields.EMAIL -> demoUserProfile.email = validField.textInput.toString()
            else -> {}
        }
        updateDemoProfileState()
    }

    fun createAuthCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onCancel() {
                loading.value = false
            }

            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                // Without account claims, success does nothing further and loading stays set. With
                // them, the MSAL access token continues through loginWithSession.
                if (authenticationResult.account.claims != null) {
                    loginWithSession(authenticationResult.accessToken)
                }
            }

            override fun onError(exception: MsalException) {
                loading.value = false
                logger.logError(screenClassName + "_getAuthInteractiveCallback() onError(), authentication failed: " + exception, Throwable(exception))
            }
        }
    }

    fun setModalVisible(visible: Boolean) {
        modalVisible = visible
    }

    fun isExternalAccessEnabled(): Boolean = externalAccessConfig.isEnabled()
    fun getFaqButtonColor(): Int = colorsConfig.colorButtonFaq
    /**
     * Recomputed whenever either loginType or userType changes.
     */
    fun getStudentLoginVisible(): LiveData<Boolean> = LiveDataUtils.combine(loginType, userType) { type, user -> isStudentDemoType(type, user) }
    fun getConfigHandler(): ConfigHandler? = configHandler

    override fun onReady() {
        loadConfig()
    }

    fun getConfigResource(): Int {
        // 0 is the test environment, 1 acceptance, anything else production
        return when (AppEnvironment.getEnvironmentType()) {
            0 -> R.raw.auth_config_single_account_test
            1 -> R.raw.auth_config_single_account_acc
            else -> R.raw.auth_config_single_account_prod
        }
    }

    fun getExternalLoginVisible(): LiveData<Boolean> = LiveDataUtils.combine(loginType, userType) { type, user -> isExternalUserDemoType(type, user) }
    fun getDemoCardTitleColor(): Int = colorsConfig.demoLoginCardTitleColor
    fun getEnvironment(): MutableLiveData<Int?> = environment
    fun hasLoginHelpUrl(): Boolean = externalAccessConfig.loginHelpUrl.isNotEmpty()
    fun getExternalToggleColor(): Int {
        val externalToggleColor = loginConfig.getLoginAsExternalToggleColor()
        // A configured color of 0 counts as unset and falls back to the app's own color resource.
        // The other color getters below follow the same rule.
        return if (externalToggleColor == 0) ContextCompat.getColor(ResourcesUtils.getAppContext(), R.color.login_parent_button_text_sso) else externalToggleColor
    }

    fun getSsoLoginEnabled(): LiveData<Boolean> = Transformations.map(loginType) { type: LoginType? -> isSsoLoginType(type) }
    fun getLoginButtonColor(): Int {
        val loginButtonColor = loginConfig.getLoginButtonColor()
        return if (loginButtonColor == 0) colorsConfig.loginButtonFallbackColor else loginButtonColor
    }

    fun getLoginButtonTextColor(): Int {
        val loginButtonTextColor = loginConfig.getLoginButtonTextColor()
        return if (loginButtonTextColor == 0) colorsConfig.loginButtonTextFallbackColor else loginButtonTextColor
    }

    fun getLoginEndpoint(): String = loginConfig.getLoginEndpoint()
    /**
     * Status 500 or above always gives HTTP_5XX_ERROR. Otherwise the user type decides: a 401 for
     * a STUDENT gives STUDENT, and a null code with no user type gives GENERAL_ERROR.
     */
    fun mapLoginError(errorCode: Int?): LoginDialogType {
        if (errorCode != null && errorCode >= 500) {
            return LoginDialogType.HTTP_5XX_ERROR
        }
        return when (userType.value) {
            UserType.STUDENT -> LoginDialogType.STUDENT
            UserType.EXTERNAL_USER -> LoginDialogType.EXTERNAL_USER
            else -> LoginDialogType.GENERAL_ERROR
        }
    }

    fun getExtraScopes(): List<String> = loginConfig.getLoginExtraScopesToConsent()
    fun getLoginScopes(): List<String> = listOf(loginConfig.getLoginScope())
    fun createSignOutCallback(): ISingleAccountPublicClientApplication.SignOutCallback {
        return object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
            }

            override fun onError(exception: MsalException) {
                logger.logError(screenClassName + "signOutAzureAccount() onError(), exception: " + exception, Throwable(exception))
            }
        }
    }

    fun getStudentToggleColor(): Int {
        val studentToggleColor = loginConfig.getLoginAsStudentToggleColor()
        return if (studentToggleColor == 0) ContextCompat.getColor(ResourcesUtils.getAppContext(), R.color.login_parent_button_text) else studentToggleColor
    }

    /**
     * resetEvent fires after every click, even when the chosen login path returned early without
     * starting a request.
     */
    fun onLoginButtonClicked() {
        if (userType.value == UserType.EXTERNAL_USER) onLoginAsExternalClicked() else onLoginClicked()
        clearPendingEvent()
    }

    fun getDemoProfileComplete(): MutableLiveData<Boolean> = demoProfileComplete
    fun isModalVisible(): Boolean = modalVisible
}
