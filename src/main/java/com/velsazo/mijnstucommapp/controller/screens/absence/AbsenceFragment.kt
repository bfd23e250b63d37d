/*
 * Absence screen bound to AbsenceViewModel. Once the view exists, it styles the swipe-refresh
 * control and colours the progress bar with the view model's icon colour.
 */
package com.velsazo.mijnstucommapp.controller.screens.absence

import android.os.Bundle
import android.view.View
import com.velsazo.mijncheapp.R
import app.databinding.AbsenceBinding
import app.util.ViewUtils
import app.bindingadapters.BaseFragment

class AbsenceFragment : BaseFragment<AbsenceBinding, AbsenceViewModel>() {

    override fun getLayoutId() = R.layout.absence_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(binding.pbAbsence, viewModel.iconColor)
    }

    override fun onResume() {
        super.onResume()

        // Refetches on every resume, so a report made elsewhere shows on return.
        viewModel.refresh()
    }
}
