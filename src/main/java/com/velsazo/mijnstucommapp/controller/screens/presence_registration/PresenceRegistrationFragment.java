/*
 * Shows the presence registration screen and keeps the view model in step with device state. One
 * receiver, registered in onCreate and unregistered in onDestroy, calls refreshState whenever
 * Bluetooth or location providers change. The view model's listening is started in onResume and
 * stopped in onPause. When the view model asks for location access, the fragment requests fine
 * location, then calls onLocationSettingsClick if the permission is granted and onStop otherwise.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.velsazo.mijncheapp.R;

import app.bindingadapters.BaseFragment;
import app.databinding.PresenceRegistrationBinding;
import app.util.ViewUtils;

public class PresenceRegistrationFragment extends BaseFragment<PresenceRegistrationBinding, PresenceRegistrationViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.presence_registration_fragment;
    }

    private void onLocationRequested(final Object value) {
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // The request code 123 links this request to the matching case in
        // onRequestPermissionsResult; the result is delivered to this fragment.
        requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 123);
    }

    private void observeViewModel() {
        viewModel.toastMessageId.observe(getViewLifecycleOwner(), this::showMessage);
        // Uses the view lifecycle, so it is called from onViewCreated, and the observers are
        // removed when the view is destroyed.
        viewModel.locationPermissionRequest.observe(getViewLifecycleOwner(), this::onLocationRequested);
    }

    // Refreshes the state whenever Bluetooth or location providers change
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.refreshState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            // The same receiver is registered for both filters, so both kinds of broadcast lead to
            // refreshState.
            getActivity().registerReceiver(stateReceiver, bluetoothFilter);

            IntentFilter locationFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            getActivity().registerReceiver(stateReceiver, locationFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Pairs with the registration in onCreate.
            getActivity().unregisterReceiver(stateReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listening runs only while the fragment is resumed and starts again in onResume.
        viewModel.stopListening();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                // The break inside the nested if leaves the switch, so only a granted
                // fine-location result skips onStop; a denied result, for example, reaches it.
                if (permissions.length > 0 && permissions[0].equals(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        viewModel.onLocationSettingsClick();
                        break;
                    }
                }
                viewModel.onStop();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.startListening();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the shared refresh colors before the observers are attached.
        ViewUtils.applySwipeRefreshColors(binding.refreshLayout);

        observeViewModel();
    }
}
