/*
 * Hosts the talent wizard. Back presses never close the activity here; they call the view model's
 * onRefresh instead.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard

import com.velsazo.mijncheapp.R
import app.databinding.EmptyLayoutBinding
import app.bindingadapters.BaseActivity

class TalentWizardActivity : BaseActivity<EmptyLayoutBinding, TalentWizardViewModel>() {
    override fun getLayoutId(): Int = R.layout.talent_wizard_activity
    override fun onBackPressed() {
        viewModel.onRefresh()
    }
}
