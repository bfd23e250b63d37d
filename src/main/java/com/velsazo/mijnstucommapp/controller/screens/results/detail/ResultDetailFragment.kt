/*
 * Shows one course result passed in the arguments, giving it to the view model and the binding,
 * and sets up two non-nested-scrolling lists for details and lecturers. The view model names a
 * string-array resource whose entries are passed back to it as hidden field names. Two binding
 * adapters complete the layout: "items" pushes lecturer lists into an already attached
 * ItemAdapter, and "cardHeight" switches a card between wrap and match-parent height.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.BaseFragment
import app.bindingadapters.DetailItem
import app.bindingadapters.ItemAdapter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.results.Result
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember
import app.databinding.ResultDetailBinding

class ResultDetailFragment : BaseFragment<ResultDetailBinding, ResultDetailViewModel>() {

    override fun getLayoutId() = R.layout.result_fragment_detail

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments?.containsKey(COURSE_RESULT_KEY) == true && arguments?.getSerializable(
                COURSE_RESULT_KEY) != null
        ) {
            val result = arguments?.getSerializable(COURSE_RESULT_KEY) as Result?
            result?.let { viewModel.setResult(it) }
            binding.result = result

            // The detail list gets its adapter only when a result argument is present.
            binding.listView.adapter = ItemAdapter<DetailItem>(R.layout.item_generic_detail)
            binding.listView.isNestedScrollingEnabled = false
        }

        setupLecturerList()
        observeDetailsArray()
    }

    private fun setupLecturerList() {
        // setLecturers ignores lists while the RecyclerView has no adapter, so this adapter must
        // be attached for lecturer items to appear.
        val lecturerAdapter = ItemAdapter<StaffMember>(R.layout.lecturer_info_list_item)
        lecturerAdapter.setExtraValue(58, viewModel)
        binding.detailsView.adapter = lecturerAdapter
        binding.detailsView.isNestedScrollingEnabled = false
    }

    private fun observeDetailsArray() {
        // Each new resource id is resolved to its string array and passed on to the view model.
        viewModel.hideWhenEmptyRes.observe(viewLifecycleOwner) { array: Int? ->
            this.applyStringArray(
                array
            )
        }
    }

    private fun applyStringArray(detailsArrayRes: Int?) {
        // Does nothing when the fragment has no context.
        context?.resources?.getStringArray(detailsArrayRes!!)?.let { viewModel.setHiddenFieldNames(it) }
    }

    companion object {
        const val COURSE_RESULT_KEY = "result"

        @JvmStatic
        @BindingAdapter("items")
        fun setLecturers(
            recyclerView: RecyclerView,
            list: List<StaffMember?>?
        ) {
            // A null list or a RecyclerView without an adapter leaves the view unchanged.
            if (recyclerView.adapter != null && list != null) {
                val adapter = recyclerView.adapter as ItemAdapter<StaffMember?>?
                adapter?.setItems(list)
            }
        }

        @JvmStatic
        @BindingAdapter("cardHeight")
        fun setCardHeight(
            cardView: CardView,
            height: Int
        ) {
            val params = cardView.layoutParams
            // The number is not used as a size: 0 gives WRAP_CONTENT and any other value, such as
            // 240, gives MATCH_PARENT.
            params.height = if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            cardView.layoutParams = params
        }
    }
}
