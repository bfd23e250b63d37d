/*
 * Shows one enrollment progress at a time in a list, with a dropdown dialog for choosing among all
 * progress entries held by the view model. onViewCreated builds the dialog over the view model's
 * full list, attaches the adapter, subscribes to the view model, and then hands any progress
 * passed in the arguments to the view model as the selection. Each new selection both refills the
 * adapter and closes the dialog, while each scrollPosition value highlights an entry and opens the
 * dialog. onDataReady scrolls the list back to the top.
 */
package com.velsazo.mijnstucommapp.controller.screens.registration

import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress
import app.databinding.RegistrationBinding
import dialog.DropdownDialog
import app.enrollment.progress.EnrollmentProgressAdapter
import app.util.ViewUtils

class RegistrationFragment : BaseFragment<RegistrationBinding, RegistrationViewModel>() {

    override fun getLayoutId() = R.layout.registration_fragment

    private lateinit var dropdownDialog: DropdownDialog<EnrollmentProgress>

    override fun onDataReady() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is lateinit and the observers call it, so it must be created before
        // observeViewModel runs.
        dropdownDialog = DropdownDialog(context)
        dropdownDialog.setup(viewModel.progressListLiveData, R.layout.registration_dropdown_dialog_item, viewModel)

        val adapter = setupAdapter()
        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(binding.pbRegistration, viewModel.iconColor)
        observeViewModel(adapter)

        // The argument is used only if the key exists and holds a non-null value; it goes through
        // setSelectedProgress, so the view model keeps it as the explicit choice across reloads.
        if (arguments?.containsKey(ENROLLMENT_PROGRESS) == true && arguments?.getSerializable(
                ENROLLMENT_PROGRESS) != null
        ) {
            val enrollmentProgress = arguments?.getSerializable(ENROLLMENT_PROGRESS) as EnrollmentProgress?
            enrollmentProgress?.let { viewModel.setSelectedProgress(it) }
        }
    }

    private fun setupAdapter(): EnrollmentProgressAdapter {
        val adapter = EnrollmentProgressAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        // Pass the list's measured height on to the adapter whenever its layout changes
        binding.recyclerView.addOnLayoutChangeListener { rvView: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            adapter.onItemChanged(rvView.measuredHeight)
        }

        return adapter
    }

    private fun observeViewModel(adapter: EnrollmentProgressAdapter) {
        // Two separate observers on the same LiveData, one for each effect of a selection:
        // refilling the adapter and closing the dialog.
        viewModel.selectedProgressLiveData.observe(viewLifecycleOwner) { enrollmentProgress: EnrollmentProgress ->
            adapter.setEnrollmentProgress(enrollmentProgress) }
        viewModel.selectedProgressLiveData.observe(viewLifecycleOwner) {
            dropdownDialog.dismiss() }
        // The position is null while the list has no value and -1 when the entry is not in it;
        // either value goes unchanged to selectItem before the dialog opens.
        viewModel.scrollPosition.observe(viewLifecycleOwner) { position: Int? ->
            dropdownDialog.selectItem(position)
            dropdownDialog.show() }
    }

    companion object {
        /**
         * Bundle key under which callers pass a serializable EnrollmentProgress to this fragment.
         */
        const val ENROLLMENT_PROGRESS = "enrollment_progress"
    }
}
