/*
 * Shows the study progress overview. onViewCreated wires the list adapter, the swipe and progress
 * colours, and a dropdown dialog fed by the view model's programme list, then subscribes to three
 * view model streams. The multiple-programmes flag adds or removes the page indicator decoration.
 * A dropdown index opens the dialog with that row selected, and a list index scrolls the list to
 * that row and closes the dialog. Both lateinit fields must be assigned before observeViewModel
 * runs, because its callbacks use them.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.main

import adapters.StudyProgressAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress
import app.databinding.StudyProgressOverviewBinding
import app.util.ViewUtils
import decoration.NewsItemDecoration
import dialog.DropdownDialog

class StudyProgressOverviewFragment : BaseFragment<StudyProgressOverviewBinding, StudyProgressOverviewViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.study_progress_overview_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = StudyProgressAdapter(viewModel, viewLifecycleOwner)

        pageIndicator = NewsItemDecoration(viewModel.pageIndexIndicatorColor)

        binding.recyclerView.adapter = adapter

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(
            binding.pbStudyProgressOverview,
            viewModel.iconColor
        )

        dropdownDialog = DropdownDialog(context)

        dropdownDialog.setup(
            viewModel.studyProgrammes,
            R.layout.studyprogress_dropdown_dialog_list_item,
            viewModel
        )

        // This runs after the dialog and indicator are assigned, because the observer callbacks
        // read both lateinit fields.
        observeViewModel()
    }

    private lateinit var dropdownDialog: DropdownDialog<StudyProgress>
    private lateinit var pageIndicator: NewsItemDecoration

    /**
     * A null index skips scrolling but still dismisses the dialog. An IllegalArgumentException
     * from the scroll is logged instead of being thrown.
     */
    private fun closeDropdownDialog(index: Int?) {
        index?.let {
            try {
                binding.recyclerView.smoothScrollToPosition(index)
            } catch (e: IllegalArgumentException) {
                val message = "$logTag" + "_closeDropdownDialog() - something went wrong: ${e.message}"
                viewModel.logger.logError(message, Exception(e))
            }
        }
        dropdownDialog.dismiss()
    }

    private fun showDropdownDialog(index: Int?) {
        dropdownDialog.selectItem(index)
        dropdownDialog.show()
    }

    private fun updatePageIndicator(hasMultiple: Boolean) {
        // The count check stops the decoration from being added twice. Any decoration already on
        // the list also blocks the add.
        if (hasMultiple && binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(pageIndicator)
        } else if (!hasMultiple) {
            binding.recyclerView.removeItemDecoration(pageIndicator)
        }
    }

    private fun observeViewModel() {
        viewModel.getMultipleProgrammesFlag().observe(viewLifecycleOwner) { updatePageIndicator(it) }
        viewModel.getSelectedDropdownIndex().observe(viewLifecycleOwner) { showDropdownDialog(it) }
        viewModel.getIndexItemInRecycler().observe(viewLifecycleOwner) { closeDropdownDialog(it) }
    }

    override fun onDataReady() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    companion object {

        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, list: List<StudyProgress>?) {
            if (recyclerView.adapter != null) {
                (recyclerView.adapter as StudyProgressAdapter?)?.setItems(list)
            }
        }
    }
}
