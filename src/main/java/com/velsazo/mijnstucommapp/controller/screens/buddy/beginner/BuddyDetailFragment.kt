/*
 * Shows one buddy's details. It shares the parent fragment's view model, binds the buddy passed in
 * the arguments and lists the profile rows that the view model builds for that buddy.
 */
package com.velsazo.mijnstucommapp.controller.screens.buddy.beginner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bindingadapters.BaseFragment
import app.bindingadapters.DetailItem
import app.bindingadapters.ItemAdapter
import app.databinding.BuddyBeginnerDetailBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.buddy.Buddy

class BuddyDetailFragment : BaseFragment<BuddyBeginnerDetailBinding, BuddyBeginnerViewModel>() {

    // region lifecycle methods

    override fun getLayoutId(): Int {
        return R.layout.buddy_detail_fragment
    }

    override fun createViewModelFactory(): ViewModelProvider {
        // Scoping to the parent fragment returns that fragment's view model instance instead of a
        // new one; requireParentFragment throws if this fragment has no parent.
        return ViewModelProvider(requireParentFragment())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ItemAdapter<DetailItem>(R.layout.item_generic_detail)
        // 58 is the binding variable id of the view model in the item layout
        adapter.setExtraValue(58, viewModel)
        binding.list.setAdapter(adapter)
        binding.list.setNestedScrollingEnabled(false)
        // Without arguments the buddy is not bound and the list stays empty.
        val data = arguments
        if (data != null) {
            val buddy = data.getSerializable("BUDDY") as Buddy
            binding.setBuddy(buddy)
            adapter.setItems(viewModel.buildProfileItems(buddy))
            // Applies the new bindings now rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    // endregion
}
