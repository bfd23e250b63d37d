/*
 * Shows one support issue. The fragment reads the Issue from its arguments and hands it both to
 * the view model's LiveData and directly to the data binding.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.detail

import android.os.Bundle
import android.view.View
import app.databinding.TorvaLinDetailBinding
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.student_support.Issue

class TorvaLinDetailFragment : BaseFragment<TorvaLinDetailBinding, TorvaLinDetailViewModel>() {
    private fun bindIssue()
    {
        // The argument key must match the one the overview view model passes when it navigates
        // here. Missing arguments or a missing key give null, and null is bound as is.
        val issue = arguments?.getSerializable("student_support_issue_item") as Issue?
        viewModel.issue.value = issue
        binding.issue = issue;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens after the base class has finished its own onViewCreated work.
        bindIssue()
    }

    override fun getLayoutId() = R.layout.student_support_detail_fragment
}
