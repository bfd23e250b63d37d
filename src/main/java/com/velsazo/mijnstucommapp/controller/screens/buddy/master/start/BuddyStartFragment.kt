package com.velsazo.mijnstucommapp.controller.screens.buddy.master.start

import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import app.databinding.BuddyStartBinding

/**
 * Startfragment voor Buddy.
 * Laat bij elk hervatten het ViewModel bepalen of naar het Buddy-profiel genavigeerd wordt.
 */
class BuddyStartFragment : BaseFragment<BuddyStartBinding, BuddyStartViewModel>() {
    override fun getLayoutId(): Int = R.layout.buddy_start_fragment

    /**
     * Runs on every resume rather than once, so returning to this screen after the profile has
     * been sent to the API navigates onward again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkAndNavigate()
    }
}
