/*
 * Holds the search field and tab strip at the top of the lecturer list. The constructor builds one
 * tab per non-zero active tab id, using the id as a string resource for the label, and then
 * observes the view model's selected tab. Each value it observes selects the tab at that index and
 * clears and unfocuses the search field. The listener that reports user tab choices back to the
 * view model is attached only when more than one tab exists.
 */
package lecturer.overview.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;

import app.databinding.LecturerOverviewBinding;

import app.tabs.TabAdapter;

import java.util.List;

class LecturerTabsViewHolder extends RecyclerView.ViewHolder {

    private final LecturerOverviewBinding binding;
    private final LecturerOverviewViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    public LecturerTabsViewHolder(final LecturerOverviewBinding binding, final LecturerOverviewViewModel viewModel, final LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

        binding.setLifecycleOwner(lifecycleOwner);
        addTabs(viewModel.getActiveTabIds());
        // This comes after addTabs because LiveData can deliver the current value during observe,
        // and selectTab ignores an index that has no tab yet.
        observeTabSelection();
    }

    private void onTabChanged(final int screenId) {
        selectTab(screenId);
        clearSearch();
    }

    private void clearSearch() {
        binding.searchField.setText("");
        binding.searchField.clearFocus();
    }

    private void selectTab(final int index) {
        final TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    private void observeTabSelection() {
        viewModel.selectedTab.observe(lifecycleOwner, this::onTabChanged);
    }

    private void addTabs(final List<Integer> activeTabIds) {
        // Create tabs
        for(int id : activeTabIds) {
            if (id == 0) continue;

            final String tabName = binding.tabLayout.getContext().getResources().getString(id);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabName);
            binding.tabLayout.addTab(tab);
        }

        if (binding.tabLayout.getTabCount() > 1) {
            setTabAdapter();
        }
    }

    private void setTabAdapter() {
        binding.tabLayout.addOnTabSelectedListener(new TabAdapter(viewModel));
    }
}
