/*
 * Shows one selected subscription from the activity-scoped settings view model and fills a list
 * through a shared item adapter. onViewCreated installs the adapter and then observes
 * selectedSubscription, so each new value is bound onto the layout. updateSubscriptions pushes a
 * list into whatever ItemAdapter a RecyclerView holds. The selection is cleared in onDestroy
 * because the view model outlives this fragment.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_detail;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

import app.bindingadapters.BaseFragment;
import app.bindingadapters.ItemAdapter;

import app.databinding.TimetableSettingsBinding3;

import java.util.List;

public class TimetableSubscriptionDetailFragment extends BaseFragment<TimetableSettingsBinding3, TimetableSettingsViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.timetable_subscription_detail_fragment;
    }

    @Override
    protected ViewModelProvider createViewModelFactory() {
        // Scoping the provider to the activity gives every fragment of that activity that uses
        // this scope the same TimetableSettingsViewModel instance.
        return new ViewModelProvider(getActivity());
    }

    private void openSubscription(Subscription subscription) {
        binding.setSubscription(subscription);
    }

    public static void updateSubscriptions(RecyclerView recyclerView, List<Subscription> subscriptions) {
        // Returns without change when the list, its adapter or the data is null. An adapter of any
        // other type throws ClassCastException at the cast below.
        if (recyclerView == null || recyclerView.getAdapter() == null || subscriptions == null) {
            return;
        }

        ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();

        adapter.setItems(subscriptions);
    }

    private void observeSubscriptions() {
        // This uses the view lifecycle, so it must run after the view exists. Delivery stops when
        // the view is destroyed.
        viewModel.selectedSubscription.observe(getViewLifecycleOwner(), this::openSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The activity-scoped view model outlives this fragment, and LiveData replays its latest
        // value to a new observer, so the selection is handed to clearSelection here.
        viewModel.clearSelection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ItemAdapter adapter = new ItemAdapter<>(R.layout.timetable_subscription_detail_item);
        adapter.setExtraValue(58, viewModel);

        binding.list.setAdapter(adapter);
        // Disables nested scrolling, so the list sends no nested-scroll events to a scrolling
        // parent.
        binding.list.setNestedScrollingEnabled(false);

        observeSubscriptions();
    }
}
