package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person

import com.velsazo.mijncheapp.R
import app.bindingadapters.BaseActivity
import app.databinding.FollowFunctionAddPersonBinding

class FollowFunctionAddPersonActivity : BaseActivity<FollowFunctionAddPersonBinding, FollowFunctionAddPersonViewModel>() {

    override fun getLayoutId() = R.layout.follow_function_activity_add_person

    /**
     * Tracking in onResume rather than onCreate logs the screen each time it comes back to the
     * foreground, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackActivityScreen(localClassName, "FollowFunctionAddPerson")
    }
}
