/*
 * Base screen that shows a page of dynamic content through DynamicContentViewModel, using a list
 * of content items, a swipe-refresh layout, a progress bar and a dropdown dialog. onViewCreated
 * builds the dialog, styles the views, lets the subclass set up its own views, attaches the
 * adapter and registers LiveData observers. Only after that does it pass the page ids from the
 * fragment arguments to the view model. Each new active content refreshes the list and closes the
 * dialog, and each emitted selected index reopens the dialog at that item.
 */
package app.dynamiccontent

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.bindingadapters.BaseFragment
import app.databinding.DynamicContentBinding3
import dialog.DropdownDialog
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel
import com.velsazo.mijnstucommapp.models.content.DynamicContent

abstract class BaseDynamicContentFragment<T, U> :
    BaseFragment<DynamicContentBinding3, DynamicContentViewModel>() {

    /**
     * Both lateinit fields are assigned in onViewCreated before observeViewModel, because the
     * observer callbacks read them.
     */
    private lateinit var dropdownDialog: DropdownDialog<DynamicContent>
    private lateinit var adapter: DynamicContentAdapter

    override fun getLayoutId(): Int = R.layout.dynamic_content_fragment


    protected abstract fun setupViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new dialog is built each time the view is created, using the fragment's current
        // context.
        val dropdownDialog = DropdownDialog<DynamicContent>(context)
        this.dropdownDialog = dropdownDialog

        dropdownDialog.setup(
            viewModel.dynamicContentList,
            R.layout.dynamic_content_dropdown_dialog_item,
            viewModel
        )

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)

        val progressBar = binding.pbDynamicContent
        val iconColor = viewModel.iconColor
        ViewUtils.setProgressBarColor(progressBar, iconColor)

        // Order matters: the adapter and the dialog must exist before the observers are
        // registered. setupViews runs first so the subclass's views are ready.
        setupViews()
        setupAdapter()
        observeViewModel()

        // If arguments is null, neither id is set. root_page_id is forwarded only when present,
        // but pageId is assigned even when the key is missing, which gives it null.
        arguments?.let { args ->
            args.getString("root_page_id")?.let(viewModel::setRootPageId)
            viewModel.pageId.value = args.getString("dynamic_content_page_id")
        }
    }

    override fun onDataReady() {
        // Scrolls the outer scroll view back to the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun setupAdapter() {
        adapter = DynamicContentAdapter(viewModel)
        binding.recyclerView.adapter = adapter
        // With nested scrolling off, the list does not send its scroll events to a parent, so
        // binding.scrollView handles the scrolling.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun observeViewModel() {
        viewModel.activeDynamicContent.observe(viewLifecycleOwner, ::updateItems)
        // The same LiveData has a second observer that closes the dropdown on every emission. The
        // emitted content itself is ignored.
        viewModel.activeDynamicContent.observe(viewLifecycleOwner, ::dismissDropdown)
        // Every emitted index, including null, selects that item and shows the dialog.
        viewModel.getSelectedIndex().observe(viewLifecycleOwner, ::onDropdownSelected)
        viewModel.selectedDynamicContent.observe(
            viewLifecycleOwner,
            ::onContentChanged
        )
    }

    private fun updateItems(content: DynamicContent?) {
        content?.items?.let { adapter.setItems(it) }
    }

    private fun dismissDropdown(content: DynamicContent?) {
        dropdownDialog.dismiss()
    }

    private fun onDropdownSelected(index: Int?) = showDropdown(index)

    private fun showDropdown(index: Int?) {
        dropdownDialog.selectItem(index)
        dropdownDialog.show()
    }

    private fun onContentChanged(content: DynamicContent?) {
        binding.content = content
    }

    companion object {
        @JvmStatic
        fun setTextSize(view: TextView, size: Int) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        }
    }
}
