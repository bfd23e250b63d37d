/*
 * Drives the buddy screens: it loads the user's buddy list and their current buddy, connects to a
 * chosen buddy and builds display values for each buddy. Repository results arrive as LiveData
 * sources of two MediatorLiveData fields. The constructor attaches permanent observers to them, so
 * a loaded current buddy immediately navigates to the MyBuddy screen and a changed list refreshes
 * offlineRetry. A successful connect shows an overlay whose button reloads the current buddy,
 * which then triggers that same navigation. The title and view state are derived by combining the
 * online flag with these fields, and the permanent observers are removed in onCleared.
 */
package com.velsazo.mijnstucommapp.controller.screens.buddy.beginner

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.bindingadapters.DetailItem
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import app.resource.Resource
import app.resource.ResourceStatus
import livedata.LiveDataUtils
import data.resource.ApiError
import overlay.FullscreenOverlayState
import app.repository.BuddyRepository
import app.util.CrashReporter
import app.util.FontUtils
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.buddy.Buddy
import java.util.Locale

/**
 * ViewModel which provides connecting to a buddy.
 * In addition to that the viewModel provides functionality to get your buddies and store a selected buddy
 *
 */
class BuddyBeginnerViewModel : NavigationViewModel() {

    // region members

    private val buddies: MediatorLiveData<List<Buddy>> = MediatorLiveData<List<Buddy>>()
    /**
     * Holds the current buddy. Every value set here is forwarded by selectedBuddyObserver to the
     * MyBuddy navigation, so setting it also acts as a navigation trigger.
     */
    private val selectedBuddy: MediatorLiveData<Buddy> = MediatorLiveData<Buddy>()
    private val buddyRepository: BuddyRepository = BuddyRepository()
    /**
     * Kept as fields so onCleared can remove exactly the instances registered in init.
     */
    private val buddiesObserver: Observer<List<Buddy>>
    private val selectedBuddyObserver: Observer<Buddy>

    // endregion

    // region constructor

    init {
        buddiesObserver = Observer { buddies: List<Buddy>? -> updateHasBuddies(buddies) }
        val navigator = createMyBuddyNavigator()
        selectedBuddyObserver = Observer<Buddy> { forwardBuddy(navigator, it) }
        // observeForever keeps both mediators active even with no UI observer. A MediatorLiveData
        // only listens to its added sources while active, so this is what lets the loads below
        // deliver results.
        selectedBuddy.observeForever(selectedBuddyObserver)
        buddies.observeForever(buddiesObserver)
        loadCurrentBuddy()
        loadBuddies()
    }

    private fun forwardBuddy(navigator: Function1<Buddy, Unit>, buddy: Buddy) {
        navigator(buddy)
    }

    // endregion

    // region private methods

    private fun loadBuddies(force: Boolean = false) {
        // Each call adds another repository LiveData as a source, and its results go through
        // handleBuddiesResult rather than straight into buddies.
        buddies.addSource(buddyRepository.getBuddies(force),
                Observer { result: Resource<List<Buddy>> -> handleBuddiesResult(result) }
        )
    }

    private fun handleBuddiesResult(result: Resource<List<Buddy>>) {
        // loading is true only while the status is LOADING; any other status, including errors,
        // clears it.
        loading.setValue(result.status == ResourceStatus.LOADING)
        // Only successful results replace the list, so a failed reload keeps the previously shown
        // buddies.
        if (result.isSuccess()) buddies.setValue(result.data)
    }

    private fun updateHasBuddies(buddies: List<Buddy>?) {
        // True only for a non-null, non-empty list: for example three buddies give true, while an
        // empty list or null gives false.
        offlineRetry.setValue(buddies != null && !buddies.isEmpty())
    }

    private fun loadCurrentBuddy() {
        selectedBuddy.addSource(buddyRepository.getMyBuddy(),
                Observer { result: Resource<Buddy> -> handleBuddyResult(result) }
        )
    }

    private fun handleBuddyResult(result: Resource<Buddy>) {
        // A result that is not a success leaves selectedBuddy unchanged, so no navigation happens.
        if (result.isSuccess()) selectedBuddy.setValue(result.data)
    }

    private fun reloadCurrentBuddy() {
        loadCurrentBuddy()
    }

    private fun closeOverlay() {
        backEvent.call()
        backEvent.call()
    }

    /**
     * The returned lambda opens MyBuddy from the navigation root, passing the buddy under the
     * "BUDDY" key.
     */
    private fun createMyBuddyNavigator(): Function1<Buddy, Unit> {
        return { buddy: Buddy ->
            navigateUpToRootAndOpenScreen(R.id.MyBuddy, "BUDDY", buddy)
        }
    }

    // endregion

    // region public methods

    fun getBuddies(): MediatorLiveData<List<Buddy>> {
        return buddies
    }

    /**
     * Adds one row per non-empty profile field, in the fixed order education, hobbies, notes. A
     * profile with only hobbies and comments yields two rows, and one with none yields an empty
     * list.
     */
    fun buildProfileItems(buddy: Buddy): List<DetailItem> {
        val items: MutableList<DetailItem> = ArrayList<DetailItem>()
        if (!TextUtils.isEmpty(buddy.profile.education)) {
            items.add(DetailItem(R.string.my_buddy_list_item_title_education, buddy.profile.education, R.drawable.ic_course))
        }
        if (!TextUtils.isEmpty(buddy.profile.hobbies)) {
            items.add(DetailItem(R.string.my_buddy_list_item_title_hobbies, buddy.profile.hobbies, R.drawable.ic_hobby))
        }
        if (!TextUtils.isEmpty(buddy.profile.comments)) {
            items.add(DetailItem(R.string.my_buddy_list_item_title_notes, buddy.profile.comments, R.drawable.ic_notes_detail))
        }
        return items
    }

    fun getSelectedBuddyTitle(): LiveData<String> {
        // Recomputed whenever either source changes; the text itself depends only on whether a
        // buddy is set.
        return LiveDataUtils.combine(online, selectedBuddy,
                { isOnline: Boolean?, hasBuddy: Buddy? ->
                    formatTitle(isOnline, hasBuddy)
                }
        )
    }

    fun createAvatar(buddy: Buddy): Drawable {
        val nameBuilder = StringBuilder()
        val name = buddy.profile.name
        if (!name.isNullOrEmpty()) {
            // Collects every uppercase character of the name in order: for example "Anna de Vries"
            // gives "AV", because the lowercase "de" is skipped. A null or empty name, or one
            // without capitals, leaves the text empty.
            for (i in 0 until name.length) {
                if (Character.isUpperCase(name.get(i))) {
                    nameBuilder.append(name.substring(i, i + 1).uppercase(Locale.ROOT))
                }
            }
        }
        // Draws the collected letters in bold on a round shape in the default blue, with the font
        // size taken from the text_drawable_text_size dimension.
        val drawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().bold()
                .fontSize(ResourcesUtils.getAppResources().getDimensionPixelSize(R.dimen.text_drawable_text_size))
                .useFont(FontUtils.getRegularTypeface())
                .endConfig()
                .buildRound(nameBuilder.toString(), ResourcesUtils.getColor(R.color.default_blue))
        return drawable
    }

    fun openBuddyDetail(buddy: Buddy) {
        // Navigates without returning to the root; BuddyDetailFragment reads the buddy from the
        // same "BUDDY" argument key.
        navigateToScreen(R.id.BuddyDetail, false, "BUDDY", buddy)
    }

    fun connectBuddy(buddy: Buddy) {
        // The connect result is routed through selectedBuddy only so it gets observed.
        // handleConnectResult never sets selectedBuddy's value, so connecting alone does not
        // trigger navigation.
        selectedBuddy.addSource(buddyRepository.connectToBuddy(buddy.id),
                Observer { result: Resource<Any> -> handleConnectResult(result) }
        )
    }

    private fun handleConnectResult(result: Resource<Any>) {
        if (result.isSuccess()) {
            showConnectionOverlay(true)
        } else if (result.status == ResourceStatus.RESPONSE) {
            showConnectionOverlay(false)
            val error: ApiError? = result.error
            val errorMessage: String = screenClassName + " _onMakeBuddyClicked() - Error while trying to connect buddy. " + error?.code + "  " + error?.message + " " + error?.details
            CrashReporter.logError(errorMessage, Throwable(errorMessage, error?.throwable))
        }
    }

    fun getViewState(): LiveData<ConnectionState> {
        return LiveDataUtils.combine(online, buddies,
                { isOnline: Boolean?, buddies: List<Buddy>? ->
                    computeState(this, isOnline, buddies)
                }
        )
    }

    private fun showConnectionOverlay(success: Boolean) {
        val overlayState = FullscreenOverlayState()
        overlayState.setTitleRes(if (success) R.string.buddy_overlay_connection_success else R.string.buddy_overlay_connection_failed)
        overlayState.setIconRes(if (success) R.drawable.ic_thumb_up else R.drawable.ic_error)
        // On success the button reloads the current buddy, whose arrival then navigates to
        // MyBuddy. On failure it runs closeOverlay, which emits two back events.
        val action: Runnable = if (success) Runnable { reloadCurrentBuddy() } else Runnable { closeOverlay() }
        overlayState.setAction(action)
        overlayState.setButtonTextRes(R.string.buddy_overlay_connection_button)
        overlayState.setLayoutId(R.layout.exam_registration_overlay)
        navigateToScreen(R.id.FullscreenOverlay, false, "fullscreen_overlay", overlayState)
    }

    // endregion

    // region lifecycle methods

    override fun onReady() {
        loadBuddies()
    }

    override fun dismissLoading() {
        // Reloads with force set to true, whereas onReady and init use the default of false.
        loadBuddies(true)
    }

    /**
     * Observers added with observeForever are never removed by a lifecycle. Without these calls
     * they would keep firing, and navigating, after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // This removes the same observer instance that was added in init.
        selectedBuddy.removeObserver(selectedBuddyObserver)
        buddies.removeObserver(buddiesObserver)
    }

    // endregion

    companion object {
        @JvmStatic fun computeState(vm: BuddyBeginnerViewModel, isOnline: Boolean?, buddies: List<Buddy>?): ConnectionState {
            // Offline, as reported by vm.isOffline(), takes precedence over any list. Otherwise a
            // null or empty list gives NO_DATA and anything else gives DONT_SHOW.
            if (vm.isOffline()) return ConnectionState.NO_INTERNET
            if (buddies == null || buddies.isEmpty()) return ConnectionState.NO_DATA
            return ConnectionState.DONT_SHOW
        }

        @JvmStatic fun formatTitle(isOnline: Boolean?, hasBuddy: Buddy?): String {
            return buildTitle(isOnline, hasBuddy)
        }

        private fun buildTitle(isOnline: Boolean?, hasBuddy: Buddy?): String {
            // Chooses between the two title strings depending on whether a buddy is present.
            return if (hasBuddy != null) ResourcesUtils.getStringOrEmpty(R.string.buddy_beginner_title_buddy) else ResourcesUtils.getStringOrEmpty(R.string.buddy_beginner_title_no_buddy)
        }
    }
}
