/*
 * Turns ExternalDeviceLoginDetails into a display name and a login code split in two.
 * setLoginDetails stores the code in loginCode. getFirstHalf and getSecondHalf map it to
 * characters 0–5 and 6–11.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;

import app.bindingadapters.NavigationViewModel;

public class FollowFunctionAddPersonLoginCodeViewModel extends NavigationViewModel {
    public final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> loginCode = new MutableLiveData<>();

    public FollowFunctionAddPersonLoginCodeViewModel() {
        super();
    }

    /**
     * Out-of-range bounds are logged and become "", so a short code gives an empty half instead of
     * a crash. Only IndexOutOfBoundsException is caught.
     */
    private String safeSubstring(String source, int from, int to) {
        try {
            return source.substring(from, to);
        } catch (IndexOutOfBoundsException e) {
            logger.logError(screenClassName + "_getSubString failed", new Throwable(e));
            return "";
        }
    }

    private String firstHalf(String loginCode) {
        return safeSubstring(loginCode, 0, 6);
    }

    private String secondHalf(String loginCode) {
        // For the 10-character "ABCDEFGHIJ", end index 12 is out of range, so this half is ""
        // while the first half is "ABCDEF".
        return safeSubstring(loginCode, 6, 12);
    }

    public void setLoginDetails(ExternalDeviceLoginDetails loginDetails) {
        if (loginDetails != null) {
            loginCode.setValue(loginDetails.getLoginCode());
            name.setValue(loginDetails.getName());
        } else {
            // With null details nothing is set, so the halves never emit and both rows stay empty.
            String message = screenClassName + "_onLoginCodeIntentReceived: loginDetails is null! Should never happen!";
            logger.logError(message, new NullPointerException(message));
        }
    }

    public LiveData<String> getFirstHalf() {
        // Each call builds a new mapped LiveData, so callers observe the returned object rather
        // than calling this again.
        return Transformations.map(loginCode, this::firstHalf);
    }

    public LiveData<String> getSecondHalf() {
        return Transformations.map(loginCode, this::secondHalf);
    }
}
