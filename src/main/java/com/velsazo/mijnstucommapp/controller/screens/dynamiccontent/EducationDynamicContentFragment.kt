/*
 * Sets the shared view model's content type to "education", so it switches to the education config
 * provider and repository.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent

import app.databinding.DynamicContentBinding3
import app.dynamiccontent.BaseDynamicContentFragment

class EducationDynamicContentFragment : BaseDynamicContentFragment<DynamicContentBinding3, DynamicContentViewModel>() {

    override fun setupViews() {
        this.viewModel.contentType.value = "education"
    }
}
