/*
 * Renders up to two enrollment progress cards inside a dashboard list row, each card listing its
 * progress items. The constructor subscribes to the view model's enrollment progress, and every
 * emission rebuilds the content container from scratch through bindEnrollments. Item lists longer
 * than the limit are clipped and end with one summary row that counts the items left out.
 */
package app.dashboard

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardEnrollmentProgressBinding
import app.databinding.EnrollmentProgressCardBinding
import app.databinding.EnrollmentProgressItemBinding
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem

class EnrollmentViewHolder(private val binding: DashboardEnrollmentProgressBinding, private val viewModel: DashboardViewModel, lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Caps the rows shown per card, with the summary row counted among them.
     */
    private val maxItems = 3

    init {
        binding.lifecycleOwner = lifecycleOwner
        ViewUtils.setProgressBarColor(binding.progressBar, viewModel.iconColor)
        viewModel.enrollmentProgress.observe(lifecycleOwner, this::bindEnrollments)
    }

    private fun List<EnrollmentProgressItem>.withOverflowSummary(): List<EnrollmentProgressItem> {
        if (size > maxItems) {
            // The summary row takes the first item's status, which also picks its wording.
            val status = this[0].status

            val clippedItems = take(maxItems - 1)

            // Statuses other than ACTION_REQUIRED and PENDING use R.string.empty as the format.
            val resourceString = when(status) {
                EnrollmentProgressItem.Status.ACTION_REQUIRED -> R.string.enrollment_progress_status_actions_remaining
                EnrollmentProgressItem.Status.PENDING -> R.string.enrollment_progress_status_pending_remaining
                else -> R.string.empty
            }

            // Worked example: with 5 items and maxItems 3, two items are kept and the summary
            // counts 5 - 2 = 3, so the card still shows exactly 3 rows.
            val summaryString = String.format(
                binding.root.context.getString(resourceString),
                size - (maxItems - 1)
            )

            val summaryItem = EnrollmentProgressItem(
                title = summaryString,
                _status = status
            )

            return clippedItems + summaryItem
        }
        return this
    }

    fun bindEnrollments(enrollments: List<EnrollmentProgress>?) {
        // Each emission adds views again, so without this clear the cards from earlier emissions
        // would stay stacked above the new ones.
        binding.content.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)

        // A null list leaves the row empty, and only the first two enrollments become cards.
        enrollments?.take(2)?.forEach { enrollment ->
            val cardBinding = EnrollmentProgressCardBinding.inflate(inflater, null, false)
            cardBinding.viewModel = viewModel
            cardBinding.formatter = viewModel
            cardBinding.progress = enrollment

            val itemsToDisplay = enrollment.dashboardEnrollmentProgressItems.withOverflowSummary()
            itemsToDisplay.forEach { item ->
                val itemBinding = EnrollmentProgressItemBinding.inflate(inflater, null, false)
                itemBinding.itemViewModel = viewModel
                itemBinding.item = item
                cardBinding.itemsContainer.addView(itemBinding.root)
            }
            binding.content.addView(cardBinding.root)
        }
    }
}
