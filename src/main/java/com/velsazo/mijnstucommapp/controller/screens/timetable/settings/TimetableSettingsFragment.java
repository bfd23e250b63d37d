/*
 * Screen that lists timetable subscriptions in a RecyclerView backed by an ItemAdapter, driven by
 * a view model scoped to the activity. onViewCreated sets up the adapter, the refresh colors and
 * the progress bar color. bindSubscriptions later pushes list updates into that adapter, and
 * onResume reloads the list each time the screen resumes.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.settings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BaseFragment;
import app.bindingadapters.ItemAdapter;
import app.databinding.TimetableSettingsBinding;
import app.util.ViewUtils;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

import java.util.List;

public class TimetableSettingsFragment extends BaseFragment<TimetableSettingsBinding, TimetableSettingsViewModel> {

    public static void bindSubscriptions(RecyclerView recyclerView, List<Subscription> subscriptions) {
        // Skips updates that arrive before setupRecycler has attached the adapter, and ignores a
        // null list.
        if (subscriptions != null && recyclerView != null && recyclerView.getAdapter() != null) {
            ((ItemAdapter)recyclerView.getAdapter()).setItems(subscriptions);
        }
    }

    @Override
    protected ViewModelProvider createViewModelFactory() {
        // Scoped to the activity, so fragments of that activity that use the same scope get the
        // same view model instance.
        return new ViewModelProvider(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.timetable_settings_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.reloadSubscriptions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecycler();
        ViewUtils.applySwipeRefreshColors(binding.refreshLayout);
        ViewUtils.setProgressBarColor(binding.progressBar, viewModel.getIconColor());
    }

    private void setupRecycler() {

        ItemAdapter adapter = new ItemAdapter<>(R.layout.timetable_subscription_item);
        // The adapter receives the view model as an extra value for the item layout.
        adapter.setExtraValue(58, viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
