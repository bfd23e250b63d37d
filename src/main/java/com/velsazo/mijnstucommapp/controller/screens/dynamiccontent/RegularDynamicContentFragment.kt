/*
 * Sets the view model's content type to "dynamicContent", so its observer picks the regular
 * dynamic content provider and repository.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent

import app.databinding.DynamicContentBinding3
import app.dynamiccontent.BaseDynamicContentFragment

class RegularDynamicContentFragment : BaseDynamicContentFragment<DynamicContentBinding3, DynamicContentViewModel>() {

    override fun setupViews() {
        this.viewModel.contentType.value = "dynamicContent"
    }
}
