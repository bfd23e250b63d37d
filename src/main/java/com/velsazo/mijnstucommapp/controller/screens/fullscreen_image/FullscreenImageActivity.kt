/*
 * Shows an image in fullscreen. When present, the "image_url" extra is put into the binding's text
 * variable. The window lays out content behind the system bars instead of hiding them.
 */
package com.velsazo.mijnstucommapp.controller.screens.fullscreen_image

import android.os.Bundle
import android.view.View
import com.velsazo.mijncheapp.R
import app.bindingadapters.BaseActivity
import app.bindingadapters.NavigationViewModel
import app.databinding.SearchFieldBinding

class FullscreenImageActivity : BaseActivity<SearchFieldBinding, NavigationViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fullscreen_image_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("image_url")) {
            binding.text = intent.getStringExtra("image_url")
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackActivityScreen(localClassName, "FullScreenImage")
    }

    override fun applyFullscreen(delay: Int) {
        // The two layout flags are added to the window's current flags; they only let content
        // extend under the system bars and hide no bar themselves.
        window.decorView.systemUiVisibility = window.decorView.windowSystemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        BaseActivity.updateSystemUi(this)
    }

    companion object
}
