/*
 * Shows the more-menu screen. It fills a RecyclerView with NavigationItem rows that share an
 * activity-scoped MoreMenuViewModel, runs one pending navigation request from its arguments, and
 * turns view model signals into fragment work. A refreshTrigger event starts a storage permission
 * check. On grant it runs the view model's exportData, and on denial it shows a message. Badge
 * lists from the screen helper go to the view model. setupAdapter must run before the menuItems
 * binding adapter delivers items, because setMenuItems skips a RecyclerView that has no adapter.
 */
package com.velsazo.mijnstucommapp.controller.screens.moremenu

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.badges.Badge
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.MoreMenuBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem

class MoreMenuFragment : BaseFragment<MoreMenuBinding, MoreMenuViewModel>() {
    
    private fun setupAdapter() {
        val adapter = ItemAdapter<NavigationItem>(R.layout.menu_more_list_item)
        adapter.setExtraValue(58, viewModel)
        binding.recyclerView.adapter = adapter
        // With nested scrolling off, the list scrolls with the surrounding scroll view instead of
        // on its own.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun observeViewModel() {
        viewModel.refreshTrigger.observe(viewLifecycleOwner) { onStoragePermissionSignal(this, it) }
        viewModel.screenHelper.badges.observe(
            viewLifecycleOwner
        ) { list -> applyBadges(this, list) }
    }

    override fun getLayoutId() = R.layout.more_menu_fragment

    override fun createViewModelFactory(): ViewModelProvider {
        // Scoping to the activity keeps one view model for the activity, so its
        // navigatedViaBottomBar flag outlives this fragment's views. The !! throws when the
        // fragment is not attached.
        return activity?.let { ViewModelProvider(it) }!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        // the scroll view measures itself a status bar taller than its place (for a transparent header it lacks here): keep its end above the bottom bar
        (binding.scrollView.layoutParams as android.view.ViewGroup.MarginLayoutParams).bottomMargin = app.util.ViewUtils.getStatusBarHeight()

        val sel = arguments
        // A navigation_screen other than the -1 default means a target was passed in. The view
        // model flag lets only the first onViewCreated handle it, and later recreations skip it.
        if (sel != null && sel.getInt("navigation_screen", -1) != -1) {
            sel.putBoolean("navigatedViaBottomBar", false)
            if (!viewModel.isNavigatedViaBottomBar) {
                handleNavigation(sel)
                viewModel.setNavigatedViaBottomBar(true)
            }
        }

        binding.setVariable(30, Runnable { openWebsiteAction(this) })

        observeViewModel()
    }

    override fun onDataReady() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun requestStoragePermission() {
        val context = context
        // Status 0 is PackageManager.PERMISSION_GRANTED. A null context also takes the request
        // path.
        if (context != null && ContextCompat.checkSelfPermission(
                context,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0
        ) {
            viewModel.exportData()
        } else {
            requestPermissions(
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                2391
            )
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 2391) {
            // Only the first entry is checked. An empty permissions array, as when the request is
            // cancelled, counts as denied.
            if (permissions.isNotEmpty() && permissions[0] == "android.permission.WRITE_EXTERNAL_STORAGE" && grantResults[0] == 0) {
                viewModel.exportData()
            } else {
                viewModel.showPermissionsRequiredMessage()
            }
        }
    }

    companion object {
        @BindingAdapter(value = ["menuItems"])
        @JvmStatic
        fun setMenuItems(recyclerView: RecyclerView, list: List<NavigationItem>?) {
            // A null or empty list, or a RecyclerView with no adapter, is ignored, so the rows
            // already shown stay.
            if (recyclerView.adapter != null && !list.isNullOrEmpty()) {
                val adapter = recyclerView.adapter as ItemAdapter<NavigationItem>?
                adapter?.setItems(list)
            }
        }

        /**
         * The event value is ignored, and every emission starts a permission check.
         */
        private fun onStoragePermissionSignal(fragment: MoreMenuFragment, o: Any?) {
            fragment.requestStoragePermission()
        }

        private fun applyBadges(fragment: MoreMenuFragment, list: List<Badge>) {
            fragment.viewModel.applyBadges(list)
        }

        private fun openWebsiteAction(fragment: MoreMenuFragment) {
            fragment.viewModel.openWebsite()
        }
    }
}
