package com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail

import android.os.Bundle
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.BaseFragment
import courses.CourseAdapter
import app.databinding.StudyProgressDetailBinding
import dialog.DropdownDialog
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.studyprogress.Course
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress

class StudyProgressDetailFragment : BaseFragment<StudyProgressDetailBinding, StudyProgressDetailViewModel>() {
    
    private lateinit var dropdownDialog: DropdownDialog<StudyProgram>
    override fun getLayoutId() = R.layout.study_progress_detail_fragment
    
    
    /**
     * Apply the colors to the widgets in this view.
     *
     * @param view the view containing widgets
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        //Add the adapters to the recycler view
        binding.recyclerView.adapter = CourseAdapter(viewModel)
        //Disable the nested scrolling of the recyclerview.
        binding.recyclerView.isNestedScrollingEnabled = false
        
        ViewUtils.applySwipeRefreshColors(binding.refreshLayout)
        ViewUtils.setProgressBarColor(binding.pbStudyProgressDetail, viewModel.iconColor)
        
        // The dialog starts with an empty list; studyPrograms fills it once the wrapper arrives.
        dropdownDialog = DropdownDialog(context)
        dropdownDialog.setup(mutableListOf(),
            R.layout.studyprogress_detail_dropdown_dialog_list_item, viewModel)
        //Load the studyprogress before observing the dropdown
        loadStudyProgress()
        // Runs after loadStudyProgress so the fetch it starts is already attached to
        // studyProgramWrapper when the dropdown observers subscribe.
        observeDropdown()
    }
    
    
    /**
     * Show the dialog for the filter dropdown
     */
    private fun showDropdown(index: Int?) {
        dropdownDialog.selectItem(index)
        dropdownDialog.show()
    }
    
    /**
     * Observe the liveData from the viewmodel related to the filter drop down.
     * properly update the dialog when the components change
     * let the dialog listen to dropdown command
     * and dismiss the dialog when a selection has been made.
     */
    private fun observeDropdown() {
        viewModel.studyPrograms.observe(viewLifecycleOwner) { newList ->
            dropdownDialog.setItems(newList)
        }
        
        viewModel.getDropdownEvent().observe(viewLifecycleOwner) { index ->
            showDropdown(index)
        }
        
        // Any new selected index, including the first default of 0, closes the dialog.
        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            dropdownDialog.dismiss()
        }
    }
    
    /**
     * Load the studyprogress from the arguments
     */
    private fun loadStudyProgress() {
        if (arguments?.containsKey("study_program") == true) {
            // The cast throws if the argument exists but is not a StudyProgress; a missing key is
            // only logged and nothing is fetched.
            viewModel.setStudyProgress(arguments?.get("study_program") as StudyProgress)
        } else {
            viewModel.logger.logError(
                "${logTag}_setupStudyProgress(); could not get studyprogress. getArguments() null?",
                IllegalStateException())
        }
    }
    
    
    companion object {
        
        /**
         * Submit a list of courses for the specified recycler view
         *
         * @param recyclerView the recyclerview
         * @param courses the list of courses to submit
         */
        @BindingAdapter("submitCourses")
        @JvmStatic
        fun submitCourses(recyclerView: RecyclerView, courses: List<Course>?) {
            // Binding can call this before onViewCreated sets the adapter, so courses arriving
            // earlier are dropped.
            if (recyclerView.adapter != null) {
                val adapter = recyclerView.adapter as CourseAdapter?
                adapter?.setCourses(courses)
            }
        }
    }
}
