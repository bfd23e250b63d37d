/*
 * Keeps the app locked at startup until the user passes a fingerprint prompt or types a four-digit
 * code. onCreate builds the biometric prompt and subscribes to the view model's streams, and each
 * onResume either opens the prompt or shows the keyboard. A biometric error or cancel falls back
 * to the keyboard, and biometric success calls the view model's navigateToMain, which also fires
 * the event that finishes this activity. Typed digits come back as dotCount to fill the dot row,
 * and a wrong code fires wrongCodeEvent, which shakes the dots before they are cleared.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.velsazo.mijncheapp.R;

import app.bindingadapters.BaseActivity;
import app.databinding.PassCodeStartupBinding;
import app.util.ViewUtils;

import java.util.concurrent.Executor;

public class PassCodeStartupActivity extends BaseActivity<PassCodeStartupBinding, PassCodeStartupViewModel> {

    /**
     * Created once in onCreate and reused by every onResume, so the prompt exists before the
     * activity first resumes.
     */
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.passcode_activity;
    }

    /**
     * Slides the card up out of view when hideCard is true, or back to its resting position when
     * it is false.
     */
    private void animateCardSlide(boolean hideCard) {
        // Measuring with UNSPECIFIED gives the card's natural height even before layout or while
        // it is off screen.
        binding.card.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float margin = getResources().getDimension(R.dimen.vertical_margin_half_between_cards);
        float cardHeight = binding.card.getMeasuredHeight() + margin;
        // For example, a 200 px card with an 8 px margin moves to -208 px, just clear of its slot;
        // false always returns it to 0.
        float translationY = hideCard ? -cardHeight : 0f;
        binding.card.animate().translationY(translationY).setDuration(325).start();
    }

    /**
     * Back never runs the default handling here; the view model decides whether to show a message
     * or navigate.
     */
    @Override
    public void onBackPressed() {
        viewModel.onRefresh();
    }

    /**
     * Assumes the first four children of keypad are the dot ImageViews.
     */
    private void resetDots() {
        for (int i = 0; i < 4; i++) {
            ((ImageView) binding.keypad.getChildAt(i)).setImageResource(R.drawable.ic_pass_code_circle_grey);
        }
        binding.passCodeField.setText("");
    }

    /**
     * For a value of 2, dots 0 and 1 turn blue and 2 and 3 stay grey; a value of 4 or more turns
     * all four blue.
     */
    private void showDots(int value) {
        for (int i = 0; i < 4; i++) {
            ImageView dot = (ImageView) binding.keypad.getChildAt(i);
            if (i < value) {
                dot.setImageResource(R.drawable.ic_pass_code_circle_blue);
            } else {
                dot.setImageResource(R.drawable.ic_pass_code_circle_grey);
            }
        }
    }

    /**
     * Undoes the ALWAYS_VISIBLE mode that showKeyboard sets, so the keyboard does not follow the
     * user off this screen.
     */
    private void resetInputMode() {
        ViewUtils.hideKeyboard(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void onFinishRequested(final Object value) {
        finish();
    }

    private void onClearRequested(final Object value) {
        resetDots();
    }

    private void onShowKeyboardRequested(final Object value) {
        showKeyboard();
    }

    private void onShakeRequested(final Object value) {
        shakeDots();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prompt is built before observers are attached and before onResume can call
        // authenticate on it.
        setupBiometricPrompt();
        observeViewModel();
    }

    private void setupBiometricPrompt() {
        // Callbacks run on the main thread, so they can touch views and call into the view model
        // directly.
        Executor executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errCode, CharSequence errString) {
                super.onAuthenticationError(errCode, errString);
                // Fall back to passcode entry when the prompt is dismissed or biometrics cannot be used
                switch (errCode) {
                    // Error codes not listed here fall through the switch without action, leaving
                    // the keyboard hidden.
                    case BiometricPrompt.ERROR_LOCKOUT:
                    case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                    case BiometricPrompt.ERROR_HW_UNAVAILABLE:
                    case BiometricPrompt.ERROR_HW_NOT_PRESENT:
                    case BiometricPrompt.ERROR_NO_BIOMETRICS:
                    case BiometricPrompt.ERROR_CANCELED:
                    case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                    case BiometricPrompt.ERROR_USER_CANCELED:
                        showKeyboard();
                        break;
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // navigateToMain unlocks the app and fires navigateToMainEvent, which finishes
                // this activity through onFinishRequested.
                viewModel.navigateToMain();
            }
        });

        // The builder needs negative button text when device credentials are not allowed; pressing
        // it arrives as ERROR_NEGATIVE_BUTTON.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.fingerprint_dialog_title))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .build();
    }

    private void observeViewModel() {
        // Observers are tied to this activity's lifecycle and are removed when it is destroyed.
        viewModel.dotCount.observe(this, this::showDots);
        viewModel.navigateToMainEvent.observe(this, this::onFinishRequested);
        viewModel.resetDotsEvent.observe(this, this::onClearRequested);
        viewModel.showKeyboardEvent.observe(this, this::onShowKeyboardRequested);
        viewModel.cardHidden.observe(this, this::animateCardSlide);
        viewModel.wrongCodeEvent.observe(this, this::onShakeRequested);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.trackActivityScreen(getLocalClassName(), "PassCodeStartup");
        // Runs on every return to the foreground, so the biometric prompt appears again each time
        // the screen resumes.
        if (viewModel.isBiometricEnabled()) {
            startBiometricAuth();
        } else {
            showKeyboard();
        }
    }

    @Override
    protected void onStop() {
        // Hides the keyboard whenever the activity is no longer visible.
        super.onStop();
        resetInputMode();
    }

    private void startBiometricAuth() {
        biometricPrompt.authenticate(promptInfo);
    }

    private void showKeyboard() {
        // The window mode, focus and forced showSoftInput together make the keyboard open for
        // passCodeField; the null check skips the last step if the service is unavailable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.passCodeField.requestFocus();
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.passCodeField, InputMethodManager.SHOW_FORCED);
        }
    }

    private void shakeDots() {
        // Plays on the whole keypad container, so all four dots shake together.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        binding.keypad.startAnimation(shake);
    }
}
