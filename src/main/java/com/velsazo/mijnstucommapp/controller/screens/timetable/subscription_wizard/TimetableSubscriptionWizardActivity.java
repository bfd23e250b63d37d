/*
 * Shows one screen of the subscription wizard and rebuilds its single content container from
 * whichever view-model list last emitted: key/value choices, timetable options or search results.
 * Each row is inflated with data binding, given the item and the view model, bound right away and
 * appended. Only key/value rows get a click listener here, and it passes the choice back to the
 * view model. The back press is also routed to the view model.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.timetable.KeyValue;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;

import app.databinding.TimetableSearchResultBinding;
import app.databinding.TimetableSubscriptionWizardBinding2;
import app.databinding.TimetableSubscriptionWizardListItemBinding;
import app.databinding.TimetableSubscriptionWizardBinding;

import java.util.ArrayList;

import app.util.ViewUtils;

import app.bindingadapters.BaseActivity;

public class TimetableSubscriptionWizardActivity extends BaseActivity<TimetableSubscriptionWizardBinding2, TimetableSubscriptionWizardViewModel> {

    /**
     * super is not called, so the back press never finishes the activity directly; handleBack
     * decides between stepping back and firing its exit event.
     */
    @Override
    public void onBackPressed() {
        viewModel.handleBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.timetable_subscription_wizard_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and viewModel are used only after super.onCreate has run.
        ViewUtils.setProgressBarColor(binding.progressBar, viewModel.getIconColor());
        observeViewModel();
    }

    private void onKeyValueClicked(KeyValue item, View v) {
        viewModel.selectKeyValue(item);
    }

    /**
     * Clears the container first, because the three lists share it and only the newest list may
     * stay visible; an empty list leaves the container blank.
     */
    private void showOptionList(ArrayList<TimetableOption> options) {
        binding.contentContainer.removeAllViews();
        for (final TimetableOption item : options) {
            // attachToParent is false so the container gets the row only through the explicit
            // addView below.
            final TimetableSubscriptionWizardBinding ib = DataBindingUtil.inflate(getLayoutInflater(), R.layout.timetable_subscription_search_timetable_option_item, binding.contentContainer, false);
            ib.setOption(item);
            ib.setViewModel(viewModel);
            ib.setLifecycleOwner(this);
            // Binds at once so the row shows its values before it is added, instead of on the next
            // frame.
            ib.executePendingBindings();
            binding.contentContainer.addView(ib.getRoot());
        }
    }

    private void showKeyValueList(ArrayList<KeyValue> keyValues) {
        binding.contentContainer.removeAllViews();
        for (final KeyValue item : keyValues) {
            final TimetableSubscriptionWizardListItemBinding ib = TimetableSubscriptionWizardListItemBinding.inflate(getLayoutInflater(), binding.contentContainer, false);
            ib.setKeyValue(item);
            ib.setViewModel(viewModel);
            ib.setLifecycleOwner(this);
            ib.executePendingBindings();
            // The captured item is passed back, so each row reports its own choice.
            ib.root.setOnClickListener((v) -> onKeyValueClicked(item, v));
            binding.contentContainer.addView(ib.getRoot());
        }
    }

    private void showResultList(ArrayList<SearchResult> searchResultItems) {
        binding.contentContainer.removeAllViews();
        for (final SearchResult item : searchResultItems) {
            final TimetableSearchResultBinding ib = DataBindingUtil.inflate(getLayoutInflater(), R.layout.timetable_subscription_wizard_result_item, binding.contentContainer, false);
            ib.setResult(item);
            ib.setViewModel(viewModel);
            ib.setLifecycleOwner(this);
            ib.executePendingBindings();
            binding.contentContainer.addView(ib.getRoot());
        }
    }

    private void observeViewModel() {
        // getOptionsLiveData also starts loading the wizard data for the current query, so
        // observing it kicks off the first request.
        viewModel.getOptionsLiveData().observe(this, this::showKeyValueList);
        viewModel.timetableOptions.observe(this, this::showOptionList);
        viewModel.resultsLiveData.observe(this, this::showResultList);
    }
}
