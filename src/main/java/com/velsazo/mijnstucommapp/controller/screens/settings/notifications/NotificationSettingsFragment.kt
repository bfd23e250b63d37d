/*
 * Shows the user's notification settings in a list. onViewCreated installs an ItemAdapter that
 * binds each NotificationSetting, with the view model passed as an extra binding variable. The
 * static updateSettings hands a new list to the adapter already on a RecyclerView.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.NotificationSettingsBinding2
import com.velsazo.mijncheapp.BR
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting

class NotificationSettingsFragment : BaseFragment<NotificationSettingsBinding2, NotificationSettingsViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val adapter = ItemAdapter<NotificationSetting>(R.layout.fragment_notifications_settings_item)
        // Each row layout gets the view model under BR.viewModel, so every row can reference it.
        adapter.setExtraValue(BR.viewModel, viewModel)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /** @suppress */
    override fun getLayoutId() = R.layout.notification_settings_fragment_overview

    companion object {
        /**
         * Passes the given settings to the adapter of the recycler view.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateSettings(recyclerView: RecyclerView, settings: List<NotificationSetting>?) {
            // A list with no adapter yet is left untouched, and settings passed at that point are
            // not kept.
            if (recyclerView.adapter != null) {
                val adapter = recyclerView.adapter as ItemAdapter<NotificationSetting>?
                adapter?.setItems(settings)
            }
        }
    }
}
