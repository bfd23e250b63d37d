/*
 * Edits or deletes one followed device. setDevice stores the device and copies its name into the
 * editable name field. onSaveClicked renames the device, and a confirmed delete dialog removes it,
 * both through ExternalDeviceRepository. Repository LiveData is attached as a source of
 * errorMessage; its callbacks update loading and then either set an error string resource or, on
 * success, call finishWithSuccess. A MediatorLiveData subscribes to its sources only while it has
 * active observers, so results arrive only while errorMessage is observed.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.ExternalDeviceRepository;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;

import app.util.ResourcesUtils;

import app.resource.Resource;
import app.resource.ResourceStatus;

import app.bindingadapters.NavigationViewModel;

import dialog.DialogConfig;

public class FollowFunctionEditPersonViewModel extends NavigationViewModel {

    public final MediatorLiveData<Integer> errorMessage = new MediatorLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();

    private final MediatorLiveData<ExternalDevice> device = new MediatorLiveData<>();

    private final ExternalDeviceRepository repository = new ExternalDeviceRepository();

    private int getDeviceId() {
        ExternalDevice externalDevice = this.device.getValue();
        // 0 stands for no device set, and deleteDevice then receives id 0.
        int id = externalDevice != null ? externalDevice.getId() : 0;
        return id;
    }

    private void onDeleteResult(Resource<Void> result) {
        if (result != null) {
            // loading stays true while the result is LOADING and becomes false on success or
            // error.
            loading.setValue(result.status == ResourceStatus.LOADING);

            if (result.isSuccess()) {
                finishWithSuccess();
            } else if(result.isError()) {
                errorMessage.setValue(R.string.follow_function_edit_person_error_message);
            }
        }
    }

    private void onDeleteConfirmed() {
        deleteDevice(getDeviceId());
    }

    private void onUpdateResult(Resource<Void> result) {
        if (result != null) {
            loading.setValue(result.status == ResourceStatus.LOADING);

            if (result.isSuccess()) {
                finishWithSuccess();
            } else if(result.isError()) {
                errorMessage.setValue(R.string.follow_function_update_person_error_message);
            }
        }
    }

    private void finishWithSuccess() {
        // Rename and delete share this path: after either succeeds, the repository's external
        // devices are cleared and the inherited onRefresh is called.
        repository.clearExternalDevices();
        onRefresh();
    }

    private void updateDevice() {
        String newName = name.getValue();
        // A null or empty name, or a missing device, ends at the edit-person error below with no
        // repository call. For example, saving "" sets follow_function_edit_person_error_message.
        // Only a rename request takes the early return.
        if(newName != null && !newName.isEmpty()) {
            ExternalDevice externalDevice = device.getValue();
            if(externalDevice != null) {
                int id = externalDevice.getId();
                // loading is not raised here; it changes only when onUpdateResult receives the
                // first resource.
                errorMessage.addSource(repository.renameExternalDevice(id, newName), this::onUpdateResult);
                return;
            }
        }
        errorMessage.setValue(R.string.follow_function_edit_person_error_message);
    }

    private void deleteDevice(int id) {
        loading.setValue(true);
        errorMessage.addSource(repository.deleteExternalDevice(id), this::onDeleteResult);
    }

    public void showDeleteDialog() {
        String displayName;
        ExternalDevice externalDevice = device.getValue();
        if(externalDevice != null && externalDevice.getName() != null && !externalDevice.getName().isEmpty()) {
            displayName = externalDevice.getName();
        } else {
            displayName = ResourcesUtils.getStringOrEmpty(R.string.follow_function_delete_this_user);
        }

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTitle(R.string.follow_function_delete_person_dialog_title);
        // The description resource is used as a format string, with displayName as its argument.
        dialogConfig.setMessage(String.format(ResourcesUtils.getStringOrEmpty(R.string.follow_function_delete_person_dialog_description), displayName));
        dialogConfig.setPositiveButton(R.string.dialog_ok);
        // The id is read when OK is pressed, not when the dialog opens, so it follows the device
        // stored at that moment.
        dialogConfig.setPositiveAction(this::onDeleteConfirmed);
        dialogConfig.setNegativeButton(R.string.dialog_cancel);

        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", dialogConfig);
    }

    public void setDevice(ExternalDevice device) {
        // A null device is ignored, leaving the previous device and name in place.
        if(device != null) {
            this.device.setValue(device);
            name.setValue(device.getName());
        }
    }

    public void onSaveClicked() {
        updateDevice();
    }
}
