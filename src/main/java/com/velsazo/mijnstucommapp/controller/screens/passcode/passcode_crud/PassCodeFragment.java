/*
 * Shows the four-dot pass code entry screen and turns view model events into view changes. After
 * the view is created it gets an activity-scoped PassCodeEvent, sets a number-only input field,
 * and registers observers. Only then does it pass the PassCodeAction from its arguments to the
 * view model, so the first step is set while the observers are live. Digit counts colour the dots,
 * the clear event empties the dots and the field, a wrong code shakes the dot row, and a success
 * reports to the shared PassCodeEvent whether a pass code is now stored. Each resume asks for
 * focus and the soft keyboard.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijncheapp.R;

import app.bindingadapters.BaseFragment;
import app.databinding.PassCodeBinding;

import app.util.PasscodeUtils;
import app.util.ViewUtils;

import passcode.PassCodeEvent;

public class PassCodeFragment extends BaseFragment<PassCodeBinding, PassCodeViewModel> {
    /**
     * Scoped to the activity, so fragments of the same activity get the same instance; stays null
     * if no activity is attached.
     */
    private PassCodeEvent sharedViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.passcode_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, not only when a flow finishes.
        viewModel.pendingActionEvent.call();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getActivity() != null) {
            sharedViewModel = new ViewModelProvider(getActivity()).get(PassCodeEvent.class);
        }

        ViewUtils.setupHideKeyboardOnTouch(binding.getRoot(), getActivity());
        binding.setEvent(sharedViewModel);

        binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        observeViewModel();
        readPassCodeArgument();
    }

    /**
     * Relies on the first four children of formContainer being the dot ImageViews. It also empties
     * the field so the next digit starts a fresh code.
     */
    private void clearDots() {
        for (int i = 0; i < 4; i++) {
            ImageView dot = (ImageView) binding.formContainer.getChildAt(i);
            dot.setImageResource(R.drawable.ic_pass_code_circle_grey);
        }
        binding.inputField.setText("");
    }

    /**
     * Dots below count turn blue and the rest grey; a count of 2 colours dots 0 and 1.
     */
    private void updateDots(int count) {
        for (int i = 0; i < 4; i++) {
            ImageView dot = (ImageView) binding.formContainer.getChildAt(i);
            if (i < count) {
                dot.setImageResource(R.drawable.ic_pass_code_circle_blue);
            } else {
                dot.setImageResource(R.drawable.ic_pass_code_circle_grey);
            }
        }
    }

    private void notifyPassCodeState() {
        // Reads the stored state after the view model has saved or cleared the code, so holders of
        // the shared event see the new value.
        sharedViewModel.setHasPassCode(PasscodeUtils.hasPassCode());
    }

    /**
     * The event payloads in these handlers are ignored; only their arrival matters.
     */
    private void onFocusRequested(Object event) {
        focusInput();
    }

    private void onClearRequested(Object event) {
        clearDots();
    }

    private void onSharedStateRequested(Object event) {
        notifyPassCodeState();
    }

    private void onShakeRequested(Object event) {
        shakeDots();
    }

    private void readPassCodeArgument() {
        // The pass code action this fragment was opened with
        if (getArguments() != null && getArguments().containsKey("passCode")) {
            // A null value is passed on and is logged by handlePassCodeAction.
            PassCodeAction passCodeAction = (PassCodeAction) getArguments().getSerializable("passCode");
            viewModel.handlePassCodeAction(passCodeAction);
        }
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop with the view rather than with
        // the fragment.
        viewModel.resumeEvent2.observe(getViewLifecycleOwner(), this::onFocusRequested);
        viewModel.digitCount.observe(getViewLifecycleOwner(), this::updateDots);
        viewModel.clearInputEvent.observe(getViewLifecycleOwner(), this::onClearRequested);
        viewModel.successEvent.observe(getViewLifecycleOwner(), this::onSharedStateRequested);
        viewModel.wrongCodeEvent.observe(getViewLifecycleOwner(), this::onShakeRequested);
    }

    private void focusInput() {
        binding.inputField.requestFocus();

        if(getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_FORCED asks for the keyboard to open even without a tap on the field.
                imm.showSoftInput(binding.inputField, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    private void shakeDots() {
        // Shakes the whole dot row rather than single dots.
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        binding.formContainer.startAnimation(shake);
    }
}
