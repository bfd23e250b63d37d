package com.velsazo.mijnstucommapp.controller.screens.main_activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.JobIntentService
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavArgument
import androidx.navigation.ui.NavigationUI
import app.badges.Badge
import app.bindingadapters.BaseActivity
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem
import com.velsazo.mijnstucommapp.models.navigation.isDynamicContent
import com.velsazo.mijnstucommapp.models.survey.Survey
import com.velsazo.mijnstucommapp.services.SurveyRemindNotificationService
import app.databinding.MainNavigationBinding
import app.util.finishTaskOrMoveToBack
import app.util.DateTimeUtil.nowUtc
import app.util.DateTimeUtil.parseStringToDateTime

class MainActivity : BaseActivity<MainNavigationBinding, MainViewModel>(),
		BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

	private val listeners = mutableListOf<OnReselectListener>()

	private lateinit var navigationItemList: List<NavigationItem>
	private lateinit var moreMenuNavigationList: List<NavigationItem>

	interface OnReselectListener {
		fun onReselected()
	}

	/** A screen shown in the nav host; it reloads its data through refreshData. */
	interface FragmentHost {
		fun refreshData()
	}

	/** Called when a screen resumes, so it loads its data. */
	fun registerFragment(host: FragmentHost) {
		host.refreshData()
	}

	/** Nothing is held for a registered screen, so there is nothing to release. */
	fun unregisterFragment(host: FragmentHost) {
	}

	/** Keeps More checked while a screen listed in the More menu is shown. */
	fun checkMoreMenuItem() {
		val current = navController.currentDestination?.id
		if (moreMenuNavigationList.any { it.navId == current }) {
			getMoreMenuItem().isChecked = true
		}
	}

	/** The notification center's bottom bar item, or null when it is not in the bar. */
	fun getNotificationMenuItem(): MenuItem? {
		val pos = navigationItemList.indexOfFirst { it.navId == R.id.NotificationCenter }
		return if (pos >= 0) binding.bottomNavigation.menu.getItem(pos) else null
	}

	fun selectTab(position: Int) {
		binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(position).itemId
	}

	fun addReselectListener(listener: OnReselectListener) {
		listeners.add(listener)
	}

	/**
	 * Menu positions match list positions because setupMenuItems adds items in list order. Falls
	 * back to position 0 when there is no Dashboard item.
	 */
	fun getDashboardMenuItem(): MenuItem {
		var pos = 0
		navigationItemList.forEach {
			if (it.navId == R.id.Dashboard) {
				pos = navigationItemList.indexOf(it)
			}
		}
		return binding.bottomNavigation.menu.getItem(pos)
	}

	fun getMoreMenuItem(): MenuItem {
		// Falls back to position 4 when the list has no More item.
		var pos = 4
		navigationItemList.forEach {
			if (it.navId != 0 && it.navId == R.id.More) {
				pos = navigationItemList.indexOf(it)
			}
		}
		return binding.bottomNavigation.menu.getItem(pos)
	}

	fun getCheckedItemIndex(): Int {
		val menu = binding.bottomNavigation.menu
		for (i in 0 until menu.size()) {
			if (menu.getItem(i).isChecked) {
				return i
			}
		}
		return -1
	}

	fun isMoreMenuChecked(): Boolean {
		val menu = binding.bottomNavigation.menu
		// Only position 4 is checked; a shorter menu counts as not checked.
		return if (4 < menu.size()) {
			if (menu.getItem(4) != null) menu.getItem(4).isChecked
            else false
		} else {
			false
		}
	}

	fun removeReselectListener(listener: OnReselectListener) {
		listeners.remove(listener)
	}

	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		viewModel.onMenuItemSelected(item, true)
		return true
	}

	override fun onNavigationItemReselected(item: MenuItem) {
		notifyReselectListeners()
	}

	/**
	 * Animates the no internet bar on or off
	 *
	 * @param noInternetVisible Should the no internet be removed or set
	 */
	fun setNoInternetVisible(noInternetVisible: Boolean) {
		val view = binding.toolbarLayout.relativeLayout
		if (noInternetVisible) {
			view.visibility = View.VISIBLE
			view.animate()
					.translationY(0f)
					.setStartDelay(100)
					.setDuration(325)
					.start()
		} else {
			// Slides the bar down by the return-button height plus the bottom-nav height, out past
			// the navigation bar.
			val height = resources.getDimension(R.dimen.timetable_return_button_height) + resources.getDimension(R.dimen.bottom_navigation_height)
			view.animate()
					.translationY(height)
					.setStartDelay(0)
					.setDuration(325)
					.start()
		}
	}

	override fun onBackPressed() {
		val navHostFragmentManager = navHostFragment.childFragmentManager
		// Pops within the nav host while more than one entry is stacked; the last entry is handled
		// by the view model.
		if (navHostFragmentManager.backStackEntryCount > 1)
			navController.popBackStack()
		else
			viewModel.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

        // Both lists are lateinit and must be loaded before setupBottomNavigation and the badge
        // listener use them.
        navigationItemList = viewModel.bottomNavigationItems
		moreMenuNavigationList = viewModel.moreMenuItems

		NavigationUI.setupWithNavController(binding.bottomNavigation, navController)

		observeViewModel()
		setupBottomNavigation(savedInstanceState)
		handleIntent(intent)

		binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
		binding.bottomNavigation.setOnNavigationItemReselectedListener(this)

	}

	override fun onStart() {
		super.onStart()
		// observeForever is not bound to the lifecycle, so onStop removes it by hand.
		viewModel.screenHelper.badges.observeForever(badgesListener)
	}

	override fun onResume() {
		super.onResume()
		viewModel.initialize()
	}

	override fun onStop() {
		super.onStop()
		viewModel.screenHelper.badges.removeObserver(badgesListener)
		viewModel.resetUserCache()
	}

	/**
	 * Adds the navigation items to the bottom navigation
	 */
	private fun setupMenuItems(menu: Menu, navigationItemList: List<NavigationItem>) {
		val graph = navController.graph
		navigationItemList.forEach { item ->
			val title = item.title

			// The item is changed in place, so navigationItemList keeps the remapped ids. Lookups
			// by navId later see TalentStart or BuddyStart.
			if (viewModel.isDemoLogin && item.navId == R.id.Talent) {
				item.navId = R.id.TalentStart
			}

            if (item.navId == R.id.BuddyProfile) {
			    item.navId = R.id.BuddyStart
            }

			// MenuItem.setContentDescription exists only from API 26.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				menu
						.add(0, item.navId, 0, title)
						.setContentDescription(item.contentDescription)
						.setIcon(item.icon)
			} else {
				menu
						.add(0, item.navId, 0, title)
						.setIcon(item.icon)
			}

			// A badge is created only for a non-zero count; the other items get none here.
			if (item.badgeCount != 0) {
				val badge: BadgeDrawable = binding.bottomNavigation.getOrCreateBadge(item.navId)
				badge.isVisible = true
				badge.number = item.badgeCount
			}

			// Destinations missing from the graph get no arguments.
			graph.findNode(item.navId)?.also { navDestination ->
				navDestination.addArgument("navigatedViaBottomBar", NavArgument.Builder().setDefaultValue(true).setIsNullable(false).build())

				if (item.isDynamicContent) {
					navDestination.addArgument("root_page_id", NavArgument.Builder().setDefaultValue(item.rootPageId).setIsNullable(true).build())
				}
			}
		}
	}

	/**
	 * Enqueues a [SurveyRemindNotificationService] job for the survey, depending on its end date.
	 *
	 * @param survey the [Survey] to check the enddate of.
	 */
	private fun scheduleSurveyReminder(survey: Survey?) {
		val reminderTime = nowUtc().plusSeconds(resources.getInteger(R.integer.survey_default_reminder_interval))
		if (reminderTime.isBefore(parseStringToDateTime(survey?.endDate))) {
			val intent = Intent(this, SurveyRemindNotificationService::class.java)
			// A distinct action per call keeps each enqueued intent from being treated as equal to
			// an earlier one.
			intent.action = System.currentTimeMillis().toString()
			intent.putExtra("survey_id", survey?.id)
			// JobIntentService expects the same job id for every enqueue to this service.
			JobIntentService.enqueueWork(this, SurveyRemindNotificationService::class.java, 1, intent)
		}
	}

	/**
	 * Create iconcolors to be used for the icon tint selector
	 */
	private fun createIconColors(): IntArray {
		// Order must match createStates: index 0 is checked, index 1 is unchecked.
		return intArrayOf(
				viewModel.getBottomNavIconColor(),
				ContextCompat.getColor(this, R.color.bottom_nav_in_active_icon_color)
		)
	}

	/**
	 * Create textcolor to be used for the text tint selector
	 */
	private fun createTextColors(): IntArray {
		return intArrayOf(
				ContextCompat.getColor(this, R.color.bottom_nav_active_text_color),
				ContextCompat.getColor(this, R.color.bottom_nav_in_active_text_color)
		)
	}

	private val badgesListener = Observer<List<Badge>> { badges ->
		if (viewModel.screenHelper.supportsBadges()) {
			for (badge in badges) {
				updateBadges(badge = badge)
			}
		}
	}

	/**
	 * Update the badgeview with the new badge count
	 *
	 * @param badge the badge info to update the badgeview with
	 */
	private fun updateBadges(badge: Badge) {
		val navItem = navigationItemList.find { it.moduleKey == badge.moduleKey }
		navItem?.let { updateBadge(badge.moduleKey, badge.badgeCount) }

		val moreMenuItem = moreMenuNavigationList.find { it.moduleKey == badge.moduleKey }
		// The more-menu badge gets no number: any non-null count becomes 0, and null hides it. For
		// example, count 3 shows the badge with no number. It is found only if an item has
		// moduleKey "more_menu".
		moreMenuItem?.let { updateBadge(MORE_MENU_KEY, if (badge.badgeCount != null) 0 else null) }
	}

	/**
	 * Searches for a menu item that matches the given [key] and updates its [BadgeDrawable] with the given [count].
	 *
	 * @param key the key to identify the menu item.
	 * @param count the count to update the [BadgeDrawable] of the menu item with.
	 */
	private fun updateBadge(key: String?, count: Int?) {
		val menuItem = findMenuItem(key) ?: return

		val badgeDrawable = binding.bottomNavigation.getOrCreateBadge(menuItem.itemId)
		count?.let { newCount ->
			badgeDrawable.isVisible = true
			// Only a positive count sets the number; 0 shows the badge without a number.
			if (newCount > 0) {
				badgeDrawable.number = newCount
			} else {
				badgeDrawable.clearNumber()
			}
			badgeDrawable.backgroundColor = viewModel.badgeColor
		} ?: run {
			// A null count hides the badge and drops its number.
			badgeDrawable.isVisible = false
			badgeDrawable.clearNumber()
		}
	}

	/**
	 * Searches for a menu item that matches the given [key].
	 *
	 * @param key the key to identify the menu item.
	 * @return the corresponding [MenuItem] for the given [key], or null if no menu item is found.
	 */
	private fun findMenuItem(key: String?): MenuItem? {
		val navItem = navigationItemList.find { it.moduleKey == key }
		if (navItem != null) {
			val menuWrapper = binding.bottomNavigation.menu
			// List index equals menu index, since items are added in list order with equal order
			// values.
			return menuWrapper.getItem(navigationItemList.indexOf(navItem))
		}

		return null
	}

	/**
	 * Passes an intent that has extras to the nav controller as a deep link,
	 * otherwise logs that the intent or its extras are missing.
	 *
	 * @param intent the intent which needs to be proces.
	 */
	private fun handleIntent(intent: Intent?) {
		// Only intents that carry extras are passed on as deep links.
		if (intent != null && intent.extras != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
			navController.handleDeepLink(intent)
		} else {
			viewModel.logger.logError("${logTag}_handleIntent() intent or intent.getExtras is null, intent: $intent", NullPointerException())
		}
	}

	/*
	* Create States which later will be used to
	* change the state of the active bottom navigation item
	*/
	private fun createStates(): Array<IntArray> {
		// A negative attribute matches when that state is absent. ColorStateList uses the first
		// matching set, so checked wins at index 0.
		return arrayOf(
				//active
				intArrayOf(
						android.R.attr.state_checked
				),
				//inactive
				intArrayOf(
						-android.R.attr.state_checked
				)
		)
	}

	/**
	 * This makes sure to setup the bottom nav correctly with the correct tint
	 * and icons etc
	 *
	 * @param savedInstanceState used to show proper page after orientation
	 * change.
	 */
	private fun setupBottomNavigation(savedInstanceState: Bundle?) {
		val states = createStates()
		val iconColors = createIconColors()
		val textColors = createTextColors()
		val iconList = ColorStateList(states, iconColors)
		val textList = ColorStateList(states, textColors)

		binding.bottomNavigation.itemIconTintList = iconList
		binding.bottomNavigation.itemTextColor = textList

		val navigationMenu = binding.bottomNavigation.menu

		// Setup Menu Items
		setupMenuItems(navigationMenu, navigationItemList)

		// Without saved state, select the default start-up item
		if (savedInstanceState == null) {
			// Runs only without saved state, so a restored selection is kept after recreation. The
			// position must be below the menu size or getItem throws.
			val selectedPostion = resources.getInteger(R.integer.default_start_up_screen_position)
			binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(selectedPostion).itemId
		}
	}

	/**
	 * Notify all reselect listeners
	 */
	private fun notifyReselectListeners() {
		for (listener in listeners) {
			listener.onReselected()
		}
	}

	private fun observeViewModel() {
		viewModel.exitAppEvent.observe(this, Observer { finishTaskOrMoveToBack() })
		viewModel.surveyEvent.observe(this, Observer { scheduleSurveyReminder(it) })
	}

	override fun getLayoutId(): Int {
		return R.layout.main_activity
	}

	companion object {
		private const val MORE_MENU_KEY = "more_menu"
	}
}
