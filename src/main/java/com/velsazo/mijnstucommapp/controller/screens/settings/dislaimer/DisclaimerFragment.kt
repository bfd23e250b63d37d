/*
 * Shows the disclaimer screen: the layout comes from getLayoutId, and once the view exists its
 * swipe refresh and progress bar are given colours.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer

import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import app.databinding.DisclaimerBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R

/**
 * A fragment that displays the disclaimer for the current project.
 */
class DisclaimerFragment : BaseFragment<DisclaimerBinding, DisclaimerViewModel>() {

    /** @suppress */
    override fun getLayoutId() = R.layout.disclaimer_fragment


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        // The progress bar takes its tint from the view model's iconColor rather than a fixed
        // colour.
        ViewUtils.setProgressBarColor(binding.pbDisclaimer, viewModel.iconColor)
    }
}
