/*
 * Lists notifications and handles a notification opened from a push. Each emission from the view
 * model first fills the adapter, then checks the arguments. If the arguments carry
 * "notification_type", the app navigates to that content once and the bundle is emptied. The
 * lateinit adapter is set in onViewCreated before observation starts, so the observer can use it.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter

import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import app.databinding.NotificationCenterBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R

class NotificationCenterFragment : BaseFragment<NotificationCenterBinding, NotificationCenterViewModel>() {

    private lateinit var adapter: NotificationAdapter

    override fun getLayoutId(): Int = R.layout.notification_center_fragment

    /** Navigates only when a notification type was passed (a push tap), not for plain navigation. */
    private fun handleArguments(bundle: Bundle) {
        if (!bundle.containsKey("notification_type")) return
        // getInt would return 0 for a missing key, so a missing id is passed as null instead.
        val contentItemId = if (bundle.containsKey("content_item_id")) bundle.getInt("content_item_id") else null
        val notificationType = bundle.getInt("notification_type")
        viewModel.navigateToContent(notificationType, contentItemId)
        // Emptying the whole bundle makes later emissions and view recreations skip navigation.
        bundle.clear()
    }

    private fun observeNotifications() {
        viewModel.notifications.observe(viewLifecycleOwner) { notifications ->
            adapter.setItems(notifications)
            arguments?.let(::handleArguments)
        }
    }

    override fun onDataReady() {
        binding.notificationList.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter =
            NotificationAdapter(viewModel).apply {
                binding.notificationList.adapter = this
                binding.notificationList.isNestedScrollingEnabled = false
            }

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(binding.pbNotificationCenter, viewModel.iconColor)
        observeNotifications()
    }
}
