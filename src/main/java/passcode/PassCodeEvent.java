/*
 * Keeps the pass-code and fingerprint state as LiveData for observers; both start from
 * PasscodeUtils when the ViewModel is created.
 */
package passcode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.PasscodeUtils;

/** Pass-code state shared by the screens of one activity: whether a code is set, and whether fingerprint can be used. */
public class PassCodeEvent extends ViewModel {

    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>(PasscodeUtils.hasPassCode());
    /**
     * Read once at construction; this class has no setter for it, so it never changes afterwards.
     */
    private final MutableLiveData<Boolean> twoFactorEnabled = new MutableLiveData<>(PasscodeUtils.isFingerprintAvailable());

    public LiveData<Boolean> isEnabled() {
        return enabled;
    }

    public LiveData<Boolean> isTwoFactorEnabled() {
        return twoFactorEnabled;
    }

    public void setHasPassCode(boolean hasPassCode) {
        // setValue must run on the main thread, as LiveData requires.
        enabled.setValue(hasPassCode);
    }
}
