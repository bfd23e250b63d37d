/*
 * Shows a list of Match items, an animated header image and a swipe-refresh layout. onViewCreated
 * attaches the list adapter first, so updateMatches has an existing ItemAdapter to put items into.
 * onDataReady scrolls the page back to the top.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.overview

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.talent.Match
import app.databinding.TalentOverviewBinding
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.util.ViewUtils

class TalentOverviewFragment : BaseFragment<TalentOverviewBinding, TalentOverviewViewModel>() {

    override fun getLayoutId(): Int = R.layout.talent_overview_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMatchList()
        ViewUtils.applySwipeRefreshColors(binding.refreshLayout)
        loadHeaderImage()
    }

    private fun loadHeaderImage() {
        // Glide ties this GIF load to the fragment's lifecycle, so the load stops when the
        // fragment stops.
        Glide.with(this)
            .asGif()
            .load(viewModel.getAnimationResource())
            .into(binding.avatar)
    }

    private fun setupMatchList() {
        val adapter: ItemAdapter<Match> = ItemAdapter(R.layout.talent_overview_list_item)
        // 58 is the data binding variable id the view model is bound to
        adapter.setExtraValue(58, viewModel)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    companion object {
        @JvmStatic
        fun updateMatches(recyclerView: RecyclerView, list: List<Match>?) {
            // Calls made before setupMatchList has attached the adapter, or with a null list, are
            // ignored. The cast assumes the adapter is the ItemAdapter set in setupMatchList.
            if (recyclerView.adapter != null && list != null) {
                (recyclerView.adapter as ItemAdapter<Match>).setItems(list)
            }
        }
    }

    override fun onDataReady() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

}
