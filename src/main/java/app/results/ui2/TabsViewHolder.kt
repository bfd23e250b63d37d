/*
 * Builds the tab bar of the results search card once, when the holder is created, and keeps it in
 * step with the view model's selected tab position. Tabs come from viewModel.tabNames, which must
 * be non-null, and empty names are skipped. User taps reach the view model through a TabAdapter.
 * Each position the view model emits selects that tab and empties and unfocuses the search field.
 */
package app.results.ui2

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResultsCardSearchTabsBinding
import app.tabs.TabAdapter
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel

class TabsViewHolder(
    private val binding: ResultsCardSearchTabsBinding,
    private val viewModel: ResultsOverviewViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    
    init {
        binding.lifecycleOwner = lifecycleOwner
        addTabs(viewModel.tabNames!!)
        observeSelectedTab()
    }
    
    private fun addTabs(tabNames: List<String>) {
        tabNames.forEach { tabName ->
            if (tabName.isNotEmpty()) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabName))
            }
        }

        // Only listen for tab selection when there is more than one tab
        if (binding.tabLayout.tabCount > 1) {
            addTabListener()
        }
    }
    
    private fun addTabListener() {
        binding.tabLayout.addOnTabSelectedListener(TabAdapter(viewModel))
    }
    
    private fun observeSelectedTab() {
        viewModel.getSelectedTabPosition().observe(lifecycleOwner) { position ->
            onTabSelected(position)
        }
    }
    
    private fun onTabSelected(position: Int) {
        selectTab(position)
        clearSearchInput()
    }
    
    /**
     * getTabAt returns null for a position outside 0 until tabCount, so such a position selects
     * nothing.
     */
    private fun selectTab(position: Int) {
        val tab = binding.tabLayout.getTabAt(position)
        tab?.select()
    }
    
    private fun clearSearchInput() {
        binding.searchField.setText("")
        binding.searchField.clearFocus()
    }
}
