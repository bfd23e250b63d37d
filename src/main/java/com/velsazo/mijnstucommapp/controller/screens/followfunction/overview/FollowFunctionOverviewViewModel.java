/*
 * Loads the list of followed devices and lets the user open, delete or add one. loadDevices swaps
 * a single repository source into the devices MediatorLiveData, and its results pass through
 * onDevicesLoaded. A confirmed delete adds a delete source, and on success the list reloads with
 * ignoreCache true. devicesObserver is registered with observeForever in the constructor, which
 * keeps devices and its sources active even without UI observers. It copies whether the list is
 * empty into offlineRetry, and onCleared removes it. getEmptyState combines the list with online.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.repository.ExternalDeviceRepository;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;

import livedata.LiveDataUtils;

import java.util.ArrayList;

import app.util.ResourcesUtils;

import app.resource.Resource;
import app.resource.ResourceStatus;

import app.bindingadapters.NavigationViewModel;

import dialog.DialogConfig;

public class FollowFunctionOverviewViewModel extends NavigationViewModel {

    private final MediatorLiveData<ArrayList<ExternalDevice>> devices = new MediatorLiveData<>();
    private final ExternalDeviceRepository repository = new ExternalDeviceRepository();
    /**
     * Kept in a field so onCleared can remove the same instance that observeForever registered.
     */
    private final Observer<ArrayList<ExternalDevice>> devicesObserver;
    /**
     * The current list request; only this one is attached to devices.
     */
    private LiveData<Resource<ArrayList<ExternalDevice>>> devicesSource;

    public FollowFunctionOverviewViewModel() {
        devicesObserver = this::updateEmptyState;

        // Runs before observeForever. The added source is subscribed once the forever observer
        // makes devices active.
        loadDevices(false);

        devices.observeForever(devicesObserver);
    }

    private void deleteDevice(int id) {
        loading.setValue(true);
        devices.addSource(repository.deleteExternalDevice(id), this::onDeleteResult);
    }

    private void onDeleteResult(Resource<Void> result) {
        if (result != null) {
            // Delete errors set no message; only loading is cleared.
            loading.setValue(result.status == ResourceStatus.LOADING);

            if (result.isSuccess()) {
                // Reloads with ignoreCache true, the same call that refresh makes.
                loadDevices(true);
            }
        }
    }

    private void onDevicesLoaded(Resource<ArrayList<ExternalDevice>> result) {
        if (result != null) {
            loading.setValue(result.status == ResourceStatus.LOADING);

            // A result without data leaves the previous list unchanged.
            if (result.hasData()) {
                devices.setValue(result.getData());
            }
        }
    }

    private void updateEmptyState(ArrayList<ExternalDevice> data) {
        // offlineRetry becomes true for a non-empty list and false for a null or empty one: []
        // gives false, and one device gives true.
        boolean emptyState = data == null || data.isEmpty();
        offlineRetry.setValue(!emptyState);
    }

    /**
     * The offline argument from combine is unused. The result depends on isOffline() and the
     * current list only.
     */
    private Boolean computeEmptyState(ArrayList<ExternalDevice> data, Boolean offline) {
        // Offline gives true whatever the list holds. Online, [] gives true and one device gives
        // false.
        if (isOffline()) {
            return true;
        } else {
            return data == null || data.isEmpty();
        }
    }

    private void onDeleteConfirmed(int id) {
        deleteDevice(id);
    }

    private void loadDevices(boolean ignoreCache) {
        loading.setValue(true);
        // Removing the old source stops an earlier request from overwriting a newer list. onReady
        // and refresh call this again after the constructor's first call.
        if (devicesSource != null) {
            devices.removeSource(devicesSource);
        }
        devicesSource = repository.getExternalDevices(ignoreCache);
        devices.addSource(devicesSource, this::onDevicesLoaded);
    }

    public void openEditPerson(ExternalDevice externalDevice) {
        navigateToScreen(R.id.action_FollowFunction_to_FollowFunctionEdit, false, "editPerson", externalDevice);
    }

    /**
     * Returning true reports the long click to the caller as handled.
     */
    public boolean onDeviceLongClick(ExternalDevice externalDevice) {
        showDeleteDialog(externalDevice);
        return true;
    }

    public void onAddPersonClick() {
        // When offline, this shows the no-internet placeholder text. Navigation to the
        // add-person screen happens only in the other branch.
        if (isOffline()) {
            tabSelection.setValue(R.string.follow_function_placeholder_no_internet);
        } else {
            openScreenViaBottomBar(R.id.action_FollowFunction_to_FollowFunctionAddPerson, false);
        }
    }

    public void refresh() {
        loadDevices(true);
    }

    public LiveData<Boolean> getEmptyState() {
        // Each call creates a new combined LiveData, with computeEmptyState as the combiner.
        return LiveDataUtils.combine(devices, online, this::computeEmptyState);
    }

    @Override
    public void onReady() {
        loadDevices(false);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Active observer is important to remove to avoid memory leaks
        devices.removeObserver(devicesObserver);
    }

    public LiveData<ArrayList<ExternalDevice>> getDevices() {
        return devices;
    }

    private void showDeleteDialog(ExternalDevice externalDevice) {
        String displayName;
        if (externalDevice != null && externalDevice.getName() != null && !externalDevice.getName().isEmpty()) {
            displayName = externalDevice.getName();
        } else {
            displayName = ResourcesUtils.getStringOrEmpty(R.string.follow_function_delete_this_user);
        }

        // The id is captured now, so the dialog deletes the device it was opened for. A null
        // device gives id 0.
        int deviceId = externalDevice != null ? externalDevice.getId() : 0;

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTitle(R.string.follow_function_delete_person_dialog_title);
        dialogConfig.setMessage(String.format(ResourcesUtils.getStringOrEmpty(R.string.follow_function_delete_person_dialog_description), displayName));
        dialogConfig.setPositiveButton(R.string.dialog_ok);
        dialogConfig.setPositiveAction(() -> onDeleteConfirmed(deviceId));
        dialogConfig.setNegativeButton(R.string.dialog_cancel);

        // Navigates with the overview's dialog action and passes dialogConfig under
        // "modal_dialog".
        navigateToScreen(R.id.action_FollowFunction_to_ModalDialog, false, "modal_dialog", dialogConfig);
    }
}
