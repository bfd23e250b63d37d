/*
 * Shows a paged walkthrough whose pages and selected position both come from the view model's live
 * data. onCreate builds the pager adapter from the view model, registers it as both page-change
 * listener and adapter, swaps in the custom scroller, and then starts observing. An update to
 * slides refills the adapter and sets the indicator's page count, while an update to position
 * moves the pager and recolours the indicator.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough

import android.graphics.Color
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import app.bindingadapters.BaseActivity

import com.velsazo.mijncheapp.R

import app.databinding.WalkThroughBinding

import widget.FixedSpeedScroller

import walkthrough.WalkThroughPage
import pager.WalkThroughPagerAdapter

class WalkThroughActivity : BaseActivity<WalkThroughBinding, WalkThroughViewModel>() {

    private var adapter: WalkThroughPagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.walk_through_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = WalkThroughPagerAdapter(viewModel)

        // The adapter also listens for page changes, so swipes reach it; the !! holds because it
        // was assigned just above.
        binding.viewPager.addOnPageChangeListener(adapter!!)
        binding.viewPager.adapter = adapter

        setupViewPagerScroller()
        observeViewModel()
    }

    override fun applyNavigationBarColor() {
        if (viewModel.isDarkMode()) window.navigationBarColor = Color.BLACK
    }

    private fun updatePages(list: ArrayList<WalkThroughPage>?) {
        adapter?.setItems(list)
        // A null list gives the indicator zero pages.
        binding.pageIndicator.setAmountOfPages(list?.size ?: 0)
    }

    private fun selectPage(position: Int?) {
        // A null position leaves the pager and indicator as they are.
        position?.let {
            binding.viewPager.currentItem = it
            binding.pageIndicator.setIndicatorColors(it)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        position.observe(this@WalkThroughActivity) { selectPage(it) }
        slides.observe(this@WalkThroughActivity) { updatePages(it) }
    }

    // Replaces the pager's private scroller field so page changes use a custom scroll speed
    private fun setupViewPagerScroller() {
        try {
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            val context = binding.viewPager.context
            val viewPagerScroller = FixedSpeedScroller(context)
            declaredField[binding.viewPager] = viewPagerScroller
        } catch (error: Exception) {
            // A reflection failure is only logged, and the pager keeps its default scroller.
            viewModel.logger.logError(
                msg = "${logTag}_setupViewPagerScroller() - something went wrong",
                err = Throwable(error)
            )
        }
    }
}
