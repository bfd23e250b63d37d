/*
 * Shows the wizard's preferences step: once the view exists it links its view model to the
 * activity-scoped TalentWizardViewModel, attaches a recycler adapter for generic detail rows, and
 * then hands the Profile passed in the arguments to the view model, which turns it into rows. The
 * wizard link is set before the profile is applied.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.TalentWizardPreferencesBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel
import com.velsazo.mijnstucommapp.models.talent.Profile

class TalentWizardStepPreferencesFragment
    : BaseFragment<TalentWizardPreferencesBinding, TalentWizardStepPreferencesViewModel>() {


    // A missing argument or a null Profile leaves the view model's initial empty list in place.
    private fun loadProfile() {
        // pass the bundled profile to the view model
        val profile = arguments?.getSerializable("PREFERENCES") as Profile?
        profile?.let {
            viewModel.applyProfile(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentViewModel = activity?.let {
            // Scoped to the activity, so fragments of the same activity share one
            // TalentWizardViewModel; with no activity the view model gets null and its wizard
            // calls do nothing.
            ViewModelProvider(it).get(TalentWizardViewModel::class.java)
        }
        viewModel.setWizardViewModel(parentViewModel)

        // setup recycler:
        val adapter = ItemAdapter<Any>(R.layout.item_generic_detail)

        binding.recyclerView.apply {
            this.adapter = adapter
        }
        loadProfile()

    }

    override fun getLayoutId(): Int {
        return R.layout.talent_wizard_step_fragment_preferences
    }

    companion object
}
