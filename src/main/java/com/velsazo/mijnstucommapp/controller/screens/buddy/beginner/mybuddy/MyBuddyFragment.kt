/*
 * Shows one buddy's profile: it sets the refresh and progress colours, attaches a generic
 * detail-item adapter to the list, and passes a Buddy found in the arguments under "BUDDY" to both
 * the binding and the view model.
 */
package com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.mybuddy

import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import app.bindingadapters.DetailItem
import app.bindingadapters.ItemAdapter
import app.databinding.MyBuddyBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.buddy.Buddy

class MyBuddyFragment : BaseFragment<MyBuddyBinding, MyBuddyViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.my_buddy_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.applySwipeRefreshColors(binding.refreshLayout)
        ViewUtils.setProgressBarColor(binding.pbBuddyBeginner, viewModel.iconColor)

        binding.buddyList.adapter = ItemAdapter<DetailItem>(R.layout.item_generic_detail)
        // Turning off nested scrolling leaves the scrolling to the enclosing layout instead of the
        // list itself.
        binding.buddyList.isNestedScrollingEnabled = false

        // The key and a non-null value are both checked before the cast. Without a buddy, the view
        // model's mapped LiveData never emit.
        if(arguments?.containsKey("BUDDY") == true && arguments?.getSerializable("BUDDY") != null) {
            val buddy = (arguments?.getSerializable("BUDDY") as Buddy)
            binding.buddy = buddy
            viewModel.setBuddy(buddy)
        }
    }
}
