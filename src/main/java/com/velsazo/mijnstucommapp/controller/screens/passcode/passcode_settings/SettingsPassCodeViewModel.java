/*
 * Backs the passcode settings toggle and edit action. passCodeEnabled starts from the fingerprint
 * flag and is changed only through disablePassCode and enablePassCode. Turning the toggle on opens
 * code creation when no code exists, but does not enable anything itself; enabling happens later
 * through updatePassCodeState. Each toggle also logs an analytics event with the new state.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeAction;

import app.bindingadapters.NavigationViewModel;
import app.util.PasscodeUtils;

public class SettingsPassCodeViewModel extends NavigationViewModel {

	public final MutableLiveData<Boolean> passCodeEnabled = new MutableLiveData<>();

	public SettingsPassCodeViewModel() {
		super();
		// The initial switch state follows the fingerprint flag in PasscodeUtils.
		passCodeEnabled.setValue(PasscodeUtils.isFingerprintEnabled());
	}

	private void disablePassCode() {
		PasscodeUtils.disableFingerprint();
		passCodeEnabled.setValue(false);
	}

	private void enablePassCode() {
		PasscodeUtils.enableFingerprint();
		passCodeEnabled.setValue(true);
	}

	private void removePassCodeAndDisable() {
		if (PasscodeUtils.hasPassCode()) {
			// Opens the passcode screen in remove mode only when a code exists.
			navigateToScreen(R.id.action_PasscodeSettings_to_Passcode, false, "passCode", PassCodeAction.REMOVE_PASS_CODE);
		}
		// Disabling happens immediately in both cases, before or without any removal flow
		// finishing.
		disablePassCode();
	}

	private void setNewPassCode() {
		// With a code already stored, switching on navigates nowhere and leaves passCodeEnabled
		// unchanged.
		if (!PasscodeUtils.hasPassCode()) {
			navigateToScreen(R.id.action_PasscodeSettings_to_Passcode, false, "passCode", PassCodeAction.NEW_PASS_CODE);
		}
	}

	public void onPassCodeToggled(boolean isChecked) {
		Bundle analyticsData = new Bundle();
		if (isChecked) {
			analyticsData.putBoolean("enabled", true);
			setNewPassCode();
		} else {
			analyticsData.putBoolean("enabled", false);
			removePassCodeAndDisable();
		}
		analytics.logEvent("passcode_toggled", analyticsData);
	}

	public void editPassCode() {
		if (PasscodeUtils.hasPassCode()) {
			// With no stored code this does nothing.
			navigateToScreen(R.id.action_PasscodeSettings_to_Passcode, false, "passCode", PassCodeAction.EDIT_PASS_CODE);
		}
	}

	public void updatePassCodeState(boolean isPinNeededBeforeLogin) {
		if (isPinNeededBeforeLogin) {
			enablePassCode();
		} else {
			disablePassCode();
		}
	}
}
