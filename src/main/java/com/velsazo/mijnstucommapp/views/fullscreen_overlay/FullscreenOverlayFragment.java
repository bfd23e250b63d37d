/*
 * Shows a full-screen dialog whose content and background come from an overlay state passed in the
 * arguments under "fullscreen_overlay". The layout named by that state is inflated into the frame
 * binding and given both the view model and the state as binding variables. The state is also
 * stored in the view model. The view model's event stream drives the rest: the first event of any
 * kind closes the dialog.
 */
package com.velsazo.mijnstucommapp.views.fullscreen_overlay;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.velsazo.mijncheapp.BR;
import com.velsazo.mijncheapp.R;

import app.databinding.SimpleFrameBinding;

import app.util.ViewUtils;

import base.DataBindingFragment;

import overlay.FullscreenOverlayState;

public class FullscreenOverlayFragment extends DataBindingFragment<SimpleFrameBinding, FullscreenOverlayViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fullScreenDialogFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fullscreen_overlay_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getArguments() != null && this.getArguments().containsKey("fullscreen_overlay")) {
            FullscreenOverlayState state = (FullscreenOverlayState) this.getArguments().get("fullscreen_overlay");
            if (state != null && state.getLayoutId() != 0) {
                // Inflated with no parent and not attached, then added to the frame by hand below.
                ViewDataBinding layout = DataBindingUtil.inflate(this.getLayoutInflater(), state.getLayoutId(), null, false);
                // Ties LiveData expressions in the inflated layout to the view lifecycle, so they
                // update only while the view exists.
                layout.setLifecycleOwner(this.getViewLifecycleOwner());
                // Binding variable ids for the view model and the overlay state
                layout.setVariable(BR.viewModel, viewModel);
                layout.setVariable(23, state);
                binding.frame.addView(layout.getRoot());
            }

            if (state != null && this.getContext() != null && this.getDialog() != null && this.getDialog().getWindow() != null) {
                // A background color of 0 counts as unset and falls back to bg_white.
                ColorDrawable drawable = new ColorDrawable(state.getBackgroundColor() != 0 ? state.getBackgroundColor() : ContextCompat.getColor(this.getContext(), R.color.bg_white));
                this.getDialog().getWindow().setBackgroundDrawable(drawable);
            }
            // This runs whenever the key is present, so a null value under that key stores null in
            // the view model.
            viewModel.getState().setValue(state);
        }
        // The observer is registered even when no arguments were given.
        observeViewModel();
    }

    private void observeViewModel() {
        // Observing on the view lifecycle stops delivery once the view is destroyed.
        viewModel.getEvents().observe(this.getViewLifecycleOwner(), this::onStateChanged);
    }

    // Any event closes the overlay
    private void onStateChanged(Object o) {
        dismiss();
    }

    public static void setProgressBarValue(ProgressBar pb, int progress) {
        // Delegates to ViewUtils and uses no state from the fragment.
        ViewUtils.setProgressBarColor(pb, progress);
    }
}
