/*
 * Holds one staff member for the detail screen and turns it into display values. setLecturer
 * stores it in lecturer, and a forever observer copies whether it is set into offlineRetry.
 * ConfigProviderLecturerInfo decides which detail fields are listed and whether the call, email
 * and abbreviation parts appear. getDetailItems maps each requested field name through
 * createDetailItem. The call and email actions read the stored lecturer directly.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderLecturerInfo;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import app.bindingadapters.DetailItem;
import app.bindingadapters.NavigationViewModel;
import app.util.CommonIntentsUtils;

import staff.LecturerActions;

public class LecturerDetailViewModel extends NavigationViewModel implements LecturerActions {
    public final MutableLiveData<StaffMember> lecturer = new MutableLiveData<>();
    private final ConfigProviderLecturerInfo config;
    private final Observer<StaffMember> lecturerObserver;

    public LecturerDetailViewModel() {
        super();
        // Stored in a field so onCleared removes the same observer instance.
        lecturerObserver = this::validateLecturer;
        config = new ConfigProviderLecturerInfo();

        lecturer.observeForever(lecturerObserver);
    }

    private void validateLecturer(StaffMember data) {
        // offlineRetry is true exactly when a lecturer is set.
        offlineRetry.setValue(data != null);
    }

    @Override
    public String getDescription(StaffMember lecturerObj) {
        // Joins faculties with newlines and no trailing separator: ["Science", "Arts"] gives
        // "Science\nArts". A null lecturer, a null list or an empty list gives "".
        StringBuilder facultiesStringBuilder = new StringBuilder();
        if (lecturerObj != null && lecturerObj.getFaculties() != null) {
            int count = lecturerObj.getFaculties().size();
            if (count == 0) {
                return facultiesStringBuilder.toString();
            }

            for (int i = 0; i < count; i++) {
                facultiesStringBuilder.append(lecturerObj.getFaculties().get(i));
                if (i < count - 1) {
                    facultiesStringBuilder.append("\n");
                }
            }
        }
        return facultiesStringBuilder.toString();
    }

    public DetailItem createDetailItem(String detailListName) {

            // Only the "faculty" field produces content. Any other name, or no lecturer, falls
            // through to an empty item with "" texts and icon 0, and a missing lecturer is also
            // logged.
            if(lecturer.getValue() != null) {
                if ("faculty".equals(detailListName)) {
                    return new DetailItem(R.string.detail_staffmember_absence_faculties, getDescription(lecturer.getValue()), R.drawable.ic_faculty);
                }
            } else {
                String message = screenClassName + "_createDetailItemForFieldName: Detail item doesnt have lecturer object to work with";
                logger.logError(message, new IllegalStateException(message));
            }
            return new DetailItem("", "", 0);
    }

    @Override
    public boolean showDescription() {
        return false;
    }

    @Override
    public boolean showAbbreviation() { return config.shouldShowLecturerAbbreviation(); }

    public boolean isAbsent() {
        // The match ignores case, so "ABSENT" and "Absent" both count. Any null link in the chain
        // gives false.
        return lecturer.getValue() != null && lecturer.getValue().getStatus() != null && lecturer.getValue().getStatus().getType() != null && lecturer.getValue().getStatus().getType().equalsIgnoreCase("absent");
    }

    public void setLecturer(StaffMember lecturer) {
        this.lecturer.setValue(lecturer);
    }

    public boolean canCall() {
        // Calling needs the config flag and a non-empty phone number; canEmail applies the same
        // rule to the email address.
        return config.showCallButton() && lecturer.getValue() != null && lecturer.getValue().getPhone() != null &&
                !lecturer.getValue().getPhone().isEmpty();
    }

    public void onCallClicked() {
        // Needs a lecturer to be set. canCall checks that, along with the config flag and the
        // phone number.
        CommonIntentsUtils.INSTANCE.openPhoneDialer(lecturer.getValue().getPhone());
    }

    public void onEmailClicked() {
        CommonIntentsUtils.sendEmail(lecturer.getValue().getEmail());
    }

    public boolean canEmail() {
        return config.showEmailButton() && lecturer.getValue() != null && lecturer.getValue().getEmail() != null &&
                !lecturer.getValue().getEmail().isEmpty();
    }

    @Override
    public ConfigProviderLecturerInfo getConfig() {return config; }

    @Override
    public void onCleared() {
        super.onCleared();
        // Active observer is important to remove to avoid memory leaks
        lecturer.removeObserver(lecturerObserver);
    }

    public List<DetailItem> getDetailItems() {
        // Items follow the order of the configured field names, one item per name, including empty
        // items for unknown names.
        return StreamSupport.stream(config.getRequestedDetailScreenFields())
                .map(this::createDetailItem).collect(Collectors.toList());
    }
}
