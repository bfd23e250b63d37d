/*
 * Shows the privacy settings screen. The base fragment inflates privacy_fragment and binds
 * PrivacyViewModel. Once the view exists, the swipe-refresh indicator and the progress bar are
 * tinted.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.privacy

import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import app.databinding.PrivacySettingsBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R

class PrivacyFragment : BaseFragment<PrivacySettingsBinding, PrivacyViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(binding.pbPrivacy, viewModel.iconColor)
    }

    override fun getLayoutId(): Int = R.layout.privacy_fragment
}
