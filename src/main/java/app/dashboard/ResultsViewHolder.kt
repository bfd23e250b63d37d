/*
 * Shows the dashboard results card. The constructor installs an ItemAdapter on the results list,
 * tints the progress bar with the view model's icon color, and subscribes to results so that
 * bindResults replaces the adapter's items on each emission.
 */
package app.dashboard

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardResultsCardBinding
import app.util.ViewUtils
import app.bindingadapters.ItemAdapter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel
import com.velsazo.mijnstucommapp.models.results.Result

class ResultsViewHolder(private val binding: DashboardResultsCardBinding, viewModel: DashboardViewModel, lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.lifecycleOwner = lifecycleOwner

        val resultsAdapter: ItemAdapter<Result> = ItemAdapter<Result>(R.layout.dashboard_results_card_list_item).apply {
            // data binding variable id for the view model
            setExtraValue(58, viewModel)
        }

        with(binding.resultsList) {
            adapter = resultsAdapter
            // Disabled so the inner list does not scroll the outer dashboard list with it.
            isNestedScrollingEnabled = false
        }

        ViewUtils.setProgressBarColor(binding.pbDashboardResults, viewModel.iconColor)
        viewModel.results.observe(lifecycleOwner, this::bindResults)
    }

    /**
     * Passes a null results list straight to setItems; if no adapter is set, nothing happens.
     */
    fun bindResults(results: List<Result>?) {
        (binding.resultsList.adapter as ItemAdapter<Result>?)?.setItems(results)
    }
}
