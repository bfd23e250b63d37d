/*
 * Hosts the staff overview list. On view creation it installs a LecturerOverviewAdapter built from
 * the view model and the view lifecycle owner, then tints the refresh and progress views and hides
 * the keyboard on touch. Grouped staff reach that adapter through updateStaffMembers. After every
 * layout pass the recycler's measured height is pushed to the adapter, and onDataReady scrolls
 * back to the first row.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import app.bindingadapters.BaseFragment;
import app.databinding.LecturerOverviewBinding2;
import app.util.ViewUtils;

import java.util.List;
import java.util.Map;

import lecturer.overview.ui.LecturerOverviewAdapter;

public class LecturerOverviewFragment extends BaseFragment<LecturerOverviewBinding2, LecturerOverviewViewModel> {

    /**
     * Registered once per setUpList, but it fires on every layout change of the recycler, so the
     * adapter keeps receiving the current size and not only the first one.
     */
    private void attachHeaderHeightListener(LecturerOverviewAdapter adapter) {
        binding.recyclerView.addOnLayoutChangeListener(
                (v, l2, t2, r2, b2, oldLeft, oldTop, oldRight, oldBottom) ->
                        onHeaderLayoutChanged(adapter, v, l2, t2, r2, b2, oldLeft, oldTop, oldRight, oldBottom)
        );
    }

    /**
     * Reads the recycler's measured height rather than the new bounds; none of the old or new
     * coordinates are used.
     */
    private static void onHeaderLayoutChanged(
            LecturerOverviewAdapter adapter,
            View view,
            int l, int t, int r, int b,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {

        adapter.setListHeight(view.getMeasuredHeight());
    }

    public static void updateStaffMembers(
            RecyclerViewWithTransparentHeader recycler,
            Map<Character, List<StaffMember>> staffMembers
    ) {
        // Returns without effect when any input is missing, so a call before setUpList has
        // installed an adapter leaves the list unchanged.
        if (staffMembers == null || recycler == null || recycler.getAdapter() == null) {
            return;
        }

        // The cast holds because setUpList installs a LecturerOverviewAdapter; any other adapter
        // type would throw ClassCastException here.
        LecturerOverviewAdapter adapter =
                (LecturerOverviewAdapter) recycler.getAdapter();

        adapter.setGroupedStaff(staffMembers);
    }

    private void setUpList() {
        LecturerOverviewAdapter adapter =
                new LecturerOverviewAdapter(viewModel, getViewLifecycleOwner());

        binding.recyclerView.setAdapter(adapter);
        // With nested scrolling off, this list's scrolls are not dispatched to an enclosing
        // nested-scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        attachHeaderHeightListener(adapter);
    }

    @Override
    protected void onDataReady() {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, and both it and the color calls below read binding and
        // viewModel.
        setUpList();

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh);
        ViewUtils.setProgressBarColor(binding.progressBar, viewModel.getIconColor());

        ViewUtils.setupHideKeyboardOnTouch(binding.swipeRefresh, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lecturer_overview_fragment;
    }
}
