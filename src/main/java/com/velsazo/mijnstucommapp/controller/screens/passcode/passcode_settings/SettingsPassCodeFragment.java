/*
 * Shows the passcode settings screen and binds its layout to a PassCodeEvent taken from the
 * activity's ViewModelProvider rather than to this fragment's own view model. Other fragments of
 * the same activity that ask the provider for PassCodeEvent get that same instance.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijncheapp.R;

import app.bindingadapters.BaseFragment;
import app.databinding.SettingsPassCodeBinding;
import passcode.PassCodeEvent;

public class SettingsPassCodeFragment extends BaseFragment<SettingsPassCodeBinding, SettingsPassCodeViewModel> {

    private PassCodeEvent sharedViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.passcode_fragment_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Set in onCreate, which runs before onViewCreated; without an activity the field
            // stays null and null is bound.
            sharedViewModel = new ViewModelProvider(getActivity()).get(PassCodeEvent.class);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSettings(sharedViewModel);
    }
}
