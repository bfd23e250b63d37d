/*
 * Builds the subscription search screen: a dropdown of search types, the results list with its
 * adapter, swipe-refresh colours and keyboard hiding. It then wires the view model's LiveData to
 * the dropdown and to toasts. The list's measured height is reported to the adapter on every
 * layout, and the adapter uses it to size the last rows. Results reach the adapter through the
 * static updateResults.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import app.bindingadapters.BaseFragment;

import app.databinding.TimetableSubscriptionSearchBinding;

import app.util.ViewUtils;

import java.util.List;

import dialog.DropdownDialog;

public class TimetableSubscriptionSearchFragment extends BaseFragment<TimetableSubscriptionSearchBinding, TimetableSubscriptionSearchViewModel> {

    private DropdownDialog<String> searchDropdown;
    private SearchResultsAdapter resultsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.timetable_subscriptions_search_fragment;
    }

    private void observeHeaderHeight(SearchResultsAdapter adapter) {
        // The listener stays registered and fires on each layout of the list, which keeps the
        // adapter's reference height current.
        binding.recyclerView.addOnLayoutChangeListener(
                (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                        reportHeaderHeight(adapter, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        );
    }

    private static void reportHeaderHeight(
            SearchResultsAdapter adapter,
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        // The adapter receives the list's measured height as its headerHeight; the bound arguments
        // are not consulted.
        adapter.setHeaderHeight(view.getMeasuredHeight());
    }

    /**
     * Runs whenever selectedTypeIndex emits, including the initial 0 replayed on first
     * observation, so picking a type closes the dropdown.
     */
    private void dismissDropdown(Integer index) {
        searchDropdown.dismiss();
    }

    private void showToast(String message) {
        ViewUtils.showToast(getContext(), message);
    }

    private void showDropdownAt(int position) {
        searchDropdown.selectItem(position);
        searchDropdown.show();
    }

    public static void updateResults(RecyclerViewWithTransparentHeader recyclerView, List<SearchResult> results) {
        // Does nothing when any argument or the adapter is null. The adapter must be a
        // SearchResultsAdapter for the cast to succeed.
        if (results == null || recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }

        SearchResultsAdapter adapter = (SearchResultsAdapter) recyclerView.getAdapter();

        adapter.setResults(results);
    }

    private void setupResults() {
        resultsAdapter = new SearchResultsAdapter(viewModel, getViewLifecycleOwner());

        binding.recyclerView.setAdapter(resultsAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void observeViewModel() {
        viewModel.dropdownPosition.observe(getViewLifecycleOwner(), this::showDropdownAt);
        viewModel.selectedTypeIndex.observe(getViewLifecycleOwner(), this::dismissDropdown);
        viewModel.toastMessage.observe(getViewLifecycleOwner(), this::showToast);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init dropdown view
        searchDropdown = new DropdownDialog<>(getContext());
        // The dialog is created before observeViewModel runs, because those observers select, show
        // and dismiss it. The view model is passed as the third setup argument.
        searchDropdown.setup(viewModel.getSearchTypeNames(), R.layout.timetable_subscriptions_search_dropdown_dialog_list_item, viewModel);

        setupResults();
        // Must follow setupResults, which creates the adapter passed here.
        observeHeaderHeight(resultsAdapter);

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh);

        ViewUtils.setupHideKeyboardOnTouch(view, getActivity());

        observeViewModel();
    }
}
