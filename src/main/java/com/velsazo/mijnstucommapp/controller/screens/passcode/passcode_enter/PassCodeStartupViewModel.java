/*
 * Holds the state of the startup passcode screen and turns typed input into unlock or retry events
 * for the activity. onPassCodeInput updates dotCount and checks the code once four digits are
 * entered. A match unlocks the app and navigates to the main screen. A miss flags the error, fires
 * the shake event and clears the dots 200 ms later.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijncheapp.R;

import dialog.DialogConfig;
import livedata.ObservableBooleanValue;
import app.bindingadapters.NavigationViewModel;
import app.util.NumberUtils;
import app.util.PasscodeUtils;

public class PassCodeStartupViewModel extends NavigationViewModel {

    public final MutableLiveData<Integer> dotCount = new MutableLiveData<>();
    public final ObservableBooleanValue<Object> wrongCodeEvent = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Object> navigateToMainEvent = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Boolean> errorActive = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Object> showKeyboardEvent = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Boolean> cardHidden = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Object> resetDotsEvent = new ObservableBooleanValue<>();

    public PassCodeStartupViewModel() {
        super();
        // cardHidden starts true, so the activity's first observation slides the card out of view.
        errorActive.setValue(false);
        cardHidden.setValue(true);
    }

    private void checkPassCode(final String input) {
        if (PasscodeUtils.checkPassCode(input)) {
            navigateToMain();
        } else {
            handleWrongCode();
        }
    }

    private void handleWrongCode() {
        errorActive.setValue(true);
        wrongCodeEvent.call();

        // Clear the input shortly after signalling the wrong code
        new Handler(Looper.getMainLooper()).postDelayed(
                this::resetDotsAfterError, 200
        );
    }

    private void resetDotsAfterError() {
        dotCount.setValue(0);
        resetDotsEvent.call();
    }

    public void navigateToMain() {
        PasscodeUtils.unlockApp();
        // The app is unlocked before opening Main, and pendingActionEvent and navigateToMainEvent
        // fire afterwards; this path serves both biometric success and a matching code.
        openScreen(R.id.Main);
        pendingActionEvent.call();
        navigateToMainEvent.call();
    }

    public void showLogoutDialog() {
        DialogConfig config = new DialogConfig();
        config.setTitle(R.string.pass_code_logout_dialog_title);
        config.setMessage(R.string.pass_code_logout_dialog_description);
        config.setPositiveButton(R.string.dialog_ok);
        // Only OK runs scheduleSplashNavigation; non-cancelable means the dialog closes only
        // through one of its buttons.
        config.setPositiveAction(this::scheduleSplashNavigation);
        config.setNegativeButton(R.string.dialog_cancel);
        config.setCancelable(false);

        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", config);
    }

    public void onPassCodeInput(CharSequence s) {
        // An empty string is accepted so clearing the field resets dotCount to 0. "12" sets 2 dots
        // with no check, "1234" sets 4 and checks, and "12a" is ignored, leaving dotCount
        // unchanged.
        if (NumberUtils.isNumeric(s.toString()) || s.toString().equals("")) {
            dotCount.setValue(s.length());
            if (s.length() == 4) {
                checkPassCode(s.toString());
            }
        }
    }

    public void hideCard() {
        cardHidden.setValue(true);
        showKeyboardEvent.call();
    }

    public void showCard() {
        cardHidden.setValue(false);
        pendingActionEvent.call();
    }

    public boolean isBiometricEnabled() {
        return PasscodeUtils.isFingerprintEnabled();
    }

    @Override
    public void onRefresh() {
        // The card is shown first, so it slides in whichever branch follows.
        cardHidden.setValue(false);

        // While the lock is required, back only shows a message instead of the default back
        // navigation.
        if (PasscodeUtils.isLockRequired()) {
            tabSelection.setValue(R.string.pass_code_back_button_clicked);
        } else {
            super.onRefresh();
        }
    }
}
