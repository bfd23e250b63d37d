/*
 * Shows the beta-tester screen. The base activity inflates the layout that getLayoutId returns and
 * pairs it with the view model, and every resume reports a screen view through that view model.
 */
package com.velsazo.mijnstucommapp.controller.screens.beta_tester

import app.bindingadapters.BaseActivity
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.beta_tester.BetaTesterViewModel
import app.databinding.BetaTesterBinding

class BetaTesterActivity : BaseActivity<BetaTesterBinding, BetaTesterViewModel>() {
    override fun onResume() {
        super.onResume()
        viewModel.trackActivityScreen(localClassName, "BetaTester")
    }

    override fun getLayoutId(): Int {
        return R.layout.beta_tester_activity
    }
}
