/*
 * Shows a staff member's details from fragment arguments. onViewCreated sets up the detail list,
 * then passes the "lecturer" argument to LecturerDetailViewModel.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

import app.databinding.LecturerDetailBinding;

import app.bindingadapters.BaseFragment;
import app.bindingadapters.ItemAdapter;

public class LecturerDetailFragment extends BaseFragment<LecturerDetailBinding, LecturerDetailViewModel> {
    private void loadLecturerFromArguments() {
        // Without arguments no lecturer is set, and the view model's lecturer keeps no value.
        if (getArguments() != null) {
            StaffMember lecturer = (StaffMember) getArguments().getSerializable("lecturer");
            viewModel.setLecturer(lecturer);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each list row uses the item_generic_detail layout.
        binding.list.setAdapter(new ItemAdapter<>(R.layout.item_generic_detail));
        binding.list.setNestedScrollingEnabled(false);
        loadLecturerFromArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lecturer_info_fragment_detail;
    }
}
