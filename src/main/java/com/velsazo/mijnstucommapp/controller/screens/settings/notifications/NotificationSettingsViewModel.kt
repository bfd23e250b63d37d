package com.velsazo.mijnstucommapp.controller.screens.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import livedata.LiveDataUtils
import app.repository.NotificationRepository
import app.resource.Resource
import app.resource.ResourceStatus
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting

/**
 * Manages the loading of notification settings by using the [NotificationRepository].
 * Relies on the [NotificationSettingsFragment] for displaying the data using [NotificationSetting].
 *
 * @property settings A mediator live data to retrieve the notification settings of the user.
 * @property repositoryLazy A lazily created repository to load the data.
 */
class NotificationSettingsViewModel: NavigationViewModel() {

    private val settings = MediatorLiveData<MutableList<NotificationSetting>>()
    private var settingsSource: LiveData<*>? = null
    /**
     * The repository is built only on first use, which happens in the init block through
     * loadSettings.
     */
    private val repositoryLazy = lazy { NotificationRepository() }
    private val repository: NotificationRepository
        get() = repositoryLazy.value

    init {
        loadSettings()
    }

    private fun loadSettings() {
        loading.value = true
        settingsSource?.let { settings.removeSource(it) }
        val source = repository.getNotificationSettings()
        settingsSource = source
        settings.addSource(source) {
            onSettingsLoaded(it)
        }
    }

    private fun replaceSetting(item: NotificationSetting) {
        // Without loaded settings there is nothing to replace, so the update is dropped.
        val currentSettings = settings.value ?: return
        for (i in 0..currentSettings.lastIndex) {
            if (currentSettings[i].id == item.id) {
                // Every entry with a matching id is replaced, not only the first.
                currentSettings[i] = item
            }
        }
        // Assigning the same list again is what makes observers receive the change.
        settings.value = currentSettings
    }

    private fun updateSetting(item: NotificationSetting) {
        loading.value = true
        settings.addSource(repository.setNotificationSetting(item, item.enabled)) {
            onSettingUpdated(item, it)
        }
    }

    /**
     * Toggles a setting and updates the setting on the backend.
     */
    fun toggleSetting(item: NotificationSetting) {
        // The item is changed before the request is sent; a failed request flips the value
        // back on this object.
        item.enabled = !item.enabled
        updateSetting(item)
    }

    /**
     * Determines the current ui state of the list.
     *
     * @return an live data object containing a value from [ConnectionState].
     */
    fun getUiState(): LiveData<ConnectionState> {
        return LiveDataUtils.combine(settings, online) { settings, offline ->
            computeEmptyState(this@NotificationSettingsViewModel, settings, offline)
        }
    }

    /**
     * Retrieves the notification settings.
     */
    fun getSettings(): LiveData<MutableList<NotificationSetting>> {
        return settings
    }

    /** @suppress */
    override fun onReady() {
        loadSettings()
    }

    private fun onSettingsLoaded(resource: Resource<List<NotificationSetting>>) {
        // Any status other than LOADING clears the spinner, including errors.
        loading.value = resource.status == ResourceStatus.LOADING
        if (resource.hasData()) {
            // The list is cast to a mutable one so replaceSetting can overwrite entries in place.
            settings.value = resource.data as MutableList<NotificationSetting>
        }

        // Error code -200 stands for a missing connection
        if (resource.isError() && resource.apiResult!!.error.code != -200) {
            // Errors caused by a missing connection, code -200, show no message here.
            tabSelection.value = R.string.settings_notification_change_error
        }
    }

    private fun onSettingUpdated(item: NotificationSetting, settings: Resource<Void>) {
        loading.value = settings.status == ResourceStatus.LOADING

        // Success
        if (settings.isSuccess()) {
            replaceSetting(item)
        }

        // Error
        if (settings.isError()) {
            item.enabled = !item.enabled
            replaceSetting(item)
            // Code -200 produces the no-internet message; any other error code produces the
            // generic change-failed message.
            tabSelection.value =
                if (settings.error!!.code == -200) R.string.no_internet_available
                else R.string.settings_notification_change_error
        }
    }

    private fun computeEmptyState(viewModel: NotificationSettingsViewModel,
                                  settings: List<NotificationSetting>?,
                                  offline: Boolean?): ConnectionState {

        return when {
            // An empty or missing list while offline maps to NO_INTERNET; the connection argument
            // is not read.
            viewModel.isOffline() && (settings == null || settings.isEmpty()) -> ConnectionState.NO_INTERNET
            // Reached only when online, so an empty list then maps to NO_DATA.
            settings == null || settings.isEmpty() -> ConnectionState.NO_DATA
            else -> ConnectionState.DONT_SHOW
        }
    }
}
