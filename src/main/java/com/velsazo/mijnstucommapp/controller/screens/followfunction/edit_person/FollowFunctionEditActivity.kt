/*
 * Edits a device passed in by the caller: the intent's "editPerson" extra goes into the view
 * model, and error messages the view model publishes are shown to the user; the screen view is
 * tracked once per creation, not on every resume.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person

import android.os.Bundle
import androidx.lifecycle.Observer
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.external.ExternalDevice
import app.bindingadapters.BaseActivity
import app.databinding.FollowFunctionEditPersonBinding

class FollowFunctionEditActivity : BaseActivity<FollowFunctionEditPersonBinding, FollowFunctionEditPersonViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadEditedPerson()
        observeEditResult()

        viewModel.trackActivityScreen(localClassName, "FollowFunctionEditPerson")
    }

    override fun getLayoutId() = R.layout.follow_function_activity_edit_person

    private fun loadEditedPerson() {
        // A missing extra yields null, which is passed on to the view model as is.
        val editedPerson = intent.getSerializableExtra("editPerson") as ExternalDevice?
        viewModel.setDevice(editedPerson)
    }

    private fun observeEditResult() {
        viewModel.errorMessage.observe(this, Observer(::handleEditResult))
    }

    private fun handleEditResult(messageRes: Int?) {
        showMessage(messageRes)
    }
}
