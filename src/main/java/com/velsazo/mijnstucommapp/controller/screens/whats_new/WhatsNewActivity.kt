package com.velsazo.mijnstucommapp.controller.screens.whats_new

import android.graphics.Color
import android.os.Bundle

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import app.bindingadapters.BaseActivity
import app.bindingadapters.ItemAdapter
import app.databinding.WhatsNewBinding

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight

class WhatsNewActivity : BaseActivity<WhatsNewBinding, WhatsNewViewModel>() {

    companion object {
        /**
         * Called by data binding for the "items" attribute; a null list (no view model yet) or a
         * recycler without its adapter leaves the rows as they are.
         */
        @JvmStatic
        @BindingAdapter("items")
        fun submitHighlights(recyclerView: RecyclerView, items: List<FeatureHighlight>?) {
            (recyclerView.adapter as ItemAdapter<FeatureHighlight>?)?.setItems(items)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.whats_new_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = ItemAdapter<FeatureHighlight>(R.layout.whats_new_list_item)
        // 58 is the binding variable id the view model is bound to in the list items
        adapter.setExtraValue(58, viewModel)
        val featureHighlights =
            intent.getSerializableExtra("FEATURE_HIGHLIGHTS") as ArrayList<FeatureHighlight>
        viewModel.highlights.value = featureHighlights
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the fade transition also applies when returning to this screen.
        overridePendingTransition(R.anim.enter_anim_master_detail_fade_in, R.anim.exit_anim_master_detail_fade_out)
    }

    override fun applyNavigationBarColor() {
        if (viewModel.isDarkMode()) window.navigationBarColor = Color.BLACK
    }
}
