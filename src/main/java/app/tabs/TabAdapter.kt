/*
 * Forwards tab selections to a SelectionListener as the selected tab's index; reselecting or
 * unselecting a tab does nothing.
 */
package app.tabs

import app.bindingadapters.SelectionListener
import com.google.android.material.tabs.TabLayout

class TabAdapter(private val viewModel: SelectionListener) : TabLayout.OnTabSelectedListener {
  override fun onTabReselected(tab: TabLayout.Tab) {
  }

  override fun onTabUnselected(tab: TabLayout.Tab) {
  }

  override fun onTabSelected(tab: TabLayout.Tab) {
    viewModel.onSelected(tab.position)
  }

}
