/*
 * Shows the details of one DralaRio passed in the fragment arguments under the "exam" key.
 * onViewCreated reads it, hands it to the view model and the data binding, and attaches a generic
 * detail adapter to the recycler view. It then starts observing hideWhenEmptyIds. The companion
 * binding adapter sets a button's label from the item's status code.
 */
package com.velsazo.mijnstucommapp.controller.screens.dralario.detail

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel
import com.velsazo.mijnstucommapp.models.dralario.DralaRio
import app.databinding.DralaRioBinding3

class DralaRioDetailFragment : BaseFragment<DralaRioBinding3, DralaRioViewModel>() {

    override fun getLayoutId() = R.layout.exam_registration_fragment_detail

    /**
     * Turns each emitted array resource id into its string array and passes it to
     * setExemptFieldNames; nothing is set while the fragment has no context.
     */
    private fun observeExamItems() {
        viewModel.hideWhenEmptyIds.observe(viewLifecycleOwner) { idList ->
            context?.resources?.getStringArray(idList!!)?.let {
                viewModel.setExemptFieldNames(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve the data from the arguments object.
        arguments!!.apply {
            // The binding variables and the recycler adapter are only set when the key is present
            // and its value is non-null; otherwise the layout keeps its defaults.
            if (containsKey(ARG_EXAM_ITEM)) {
                // Set the data to the data binding.
                getSerializable(ARG_EXAM_ITEM)?.let {
                    val dralaRio = getSerializable(ARG_EXAM_ITEM) as DralaRio?
                    if (dralaRio != null) {
                        // A null cast result skips the view model update but is still bound,
                        // leaving dralaRio null in the layout.
                        viewModel.setSelectedExam(dralaRio)
                    }
                    binding.dralaRio = dralaRio
                    binding.viewModel = viewModel
                    binding.recyclerView.adapter = ItemAdapter<Any>(R.layout.item_generic_detail)
                    binding.recyclerView.isNestedScrollingEnabled = false
                }
            }
        }
        // Registered after binding and tied to viewLifecycleOwner, so updates stop when the view
        // is destroyed.
        observeExamItems()
    }

    companion object {
        const val ARG_EXAM_ITEM: String = "exam"

        @JvmStatic
        @androidx.databinding.BindingAdapter("dralaRio")
        fun setStatusText(button: Button, item: DralaRio?) {
            // For example, the REGISTERED code gives the exam_deregister label, and any code not
            // listed gives empty text.
            button.text = when (item?.status!!.code) {
                DralaRioViewModel.ExamStatusCode.OPEN.code -> button.resources.getString(R.string.exam_register)
                DralaRioViewModel.ExamStatusCode.REGISTERED.code -> button.resources.getString(R.string.exam_deregister)

                DralaRioViewModel.ExamStatusCode.PENDING_REGISTRATION.code -> button.resources.getString(R.string.exam_pending_registration)
                DralaRioViewModel.ExamStatusCode.PENDING_DEREGISTRATION.code -> button.resources.getString(R.string.exam_pending_deregistration)
                else -> ""
            }

        }
    }
}
