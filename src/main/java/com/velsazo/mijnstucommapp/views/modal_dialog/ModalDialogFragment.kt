/*
 * Shows a modal dialog built from a DialogConfig passed in its arguments. It binds the config to
 * the layout, copies it into ModalDialogViewModel for the derived flags, and takes its
 * cancelability from it. It dismisses itself when the view model fires dismissEvent.
 */
package com.velsazo.mijnstucommapp.views.modal_dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.velsazo.mijncheapp.R
import app.databinding.ModalDialogBinding
import dialog.DialogConfig
import base.DataBindingFragment

class ModalDialogFragment : DataBindingFragment<ModalDialogBinding, ModalDialogViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.modal_dialog_fragment
    }

    override fun onResume() {
        super.onResume()
        // Sizes the window to 90% of the screen width, with the height wrapping the content, on
        // every resume. For example, a width of 1080 px gives 972.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a DialogConfig under modalDialogArg; if it is absent, the cast
        // throws.
        val modalDialog = arguments?.get(modalDialogArg) as DialogConfig
        binding.setModel(modalDialog)
        viewModel?.modalDialog?.value = modalDialog
        isCancelable = modalDialog.isCancelable
        observeDismiss()
    }

    // Strips the default title bar so only the layout's own header shows; the window takes no
    // feature once the view is set as its content.
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    private fun observeDismiss() {
        // Observing through viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.dismissEvent.observe(viewLifecycleOwner) { onDismissRequested(it) }
    }

    private fun onDismissRequested(it: Any?) {
        dismiss()
    }

    interface ResultListener {
        fun onResult(value: String?)
    }

    companion object {
        const val modalDialogArg = "modal_dialog"
    }
}
