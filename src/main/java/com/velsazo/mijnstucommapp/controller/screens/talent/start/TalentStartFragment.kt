/*
 * Each time the screen resumes, it asks the view model whether to move on, for example after
 * returning from the wizard.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.start

import com.velsazo.mijncheapp.R
import app.databinding.TalentStartBinding
import app.bindingadapters.BaseFragment

class TalentStartFragment : BaseFragment<TalentStartBinding, TalentStartViewModel>() {

    override fun getLayoutId(): Int = R.layout.talent_start_fragment

    override fun onResume() {
        super.onResume()
        viewModel.resumeNavigation()
    }
}
