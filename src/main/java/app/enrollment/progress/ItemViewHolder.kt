package app.enrollment.progress

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegistrationItemBinding
import app.util.GeneralUtils
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem

/**
 * The [RecyclerView.ViewHolder] to display an individual [EnrollmentProgressItem] in an [EnrollmentProgressAdapter]. Also
 * handles expanding the ViewHolder to display more details about each [EnrollmentProgressItem]
 */
class ItemViewHolder(val binding: RegistrationItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        init {
            // The converted values are discarded; these calls only run once, when the class is
            // first used.
            GeneralUtils.dpToPx(4)
            GeneralUtils.dpToPx(16)
        }
    }

    /**
     * LiveData to control the expanded state of this ViewHolder
     */
    private var expandedState = MutableLiveData(false)

    /**
     * Whether this [ItemViewHolder] cannot be expanded, i.e. if there is no other content to display
     */
    private var expanded = false

    /**
     * Create the [Runnable] that toggles the [ItemViewHolder.expandedState]
     */
    private fun createToggleRunnable() = Runnable {
        toggleExpanded()
    }

    /**
     * Toggle the expanded view state of this [ItemViewHolder]
     */
    private fun toggleExpanded() {
        // Only toggle if this holder has details to show
        if (!expanded) {
            // Update the expanded state
            expandedState.value?.let {
                // Changing the value lets the observer registered in bind refresh the TalkBack
                // description.
                expandedState.value = !it
            }

            animateArrow()

            toggleDetailViews()
        }
    }

    /**
     * Update the content description for talkback support
     */
    private fun updateContentDescription(expanded: Boolean, enrollmentItem: EnrollmentProgressItem) {
        // With no view model the status part falls back to an empty string.
        val statusText: String = binding.viewModel?.let {
            ResourcesUtils.getStringOrEmpty(it.getStatusText(enrollmentItem.status))
        } ?: ""
        val status = if (expanded) {
            // When expanded the description is read out; when collapsed the status text is read
            // out instead.
            enrollmentItem.description + "," + ResourcesUtils.getStringOrEmpty(R.string.talkback_expandable_list_item_button_expanded)
        } else {
            statusText + "," + ResourcesUtils.getStringOrEmpty(R.string.talkback_expandable_list_item_button_collapsed)
        }
        binding.contentView.contentDescription = enrollmentItem.title + ",$status"
    }

    /**
     * Toggle this holder's [ViewGroup]'s children's visibility states
     */
    private fun toggleDetailViews() {
        // Toggle detail view visibility
        binding.detailTextView.apply { visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE }
        // Each view flips on its own, so all four must start in matching states to stay in step.
        binding.descriptionText.apply { visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE }
        binding.statusTextView.apply { visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE }
        binding.actionIcon.apply { visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE }
    }

    /**
     * Check the arrow rotation angle and animate to the opposite angle
     */
    private fun animateArrow() {
        // Both animations target the same view; the second starts from the same rotation as the
        // first and so sets the same end angle.
        binding.arrowView.animate()
                .rotation(if (binding.arrowView.rotation == 0f) 180f else 0f)
                .setDuration(250)
                .start()
        binding.arrowView.animate()
                .rotation(if (binding.arrowView.rotation != 0f) 0f else 180f)
                .setDuration(250)
                .start()
    }

    private fun updateActionVisibility(enrollmentItem: EnrollmentProgressItem) {
        // An item with nothing to show gets a hidden arrow and a row that can't be tapped.
        expanded = enrollmentItem.actionText.isNullOrEmpty() && enrollmentItem.description.isNullOrEmpty()
        binding.arrowView.visibility = if (expanded) View.INVISIBLE else View.VISIBLE
        binding.rowView.isClickable = !expanded
        binding.rowView.isEnabled = !expanded

        // The action button is hidden only here; nothing in this method shows it again for items
        // that can expand.
        if (expanded) {
            binding.actionIcon.visibility = View.GONE
        }
    }

    /**
     * Bind the [EnrollmentProgressItem] to this [RecyclerView.ViewHolder]
     */
    fun bind(enrollmentItem: EnrollmentProgressItem) {
        binding.also { binding ->
            binding.item = enrollmentItem
            binding.setClickHandler(createToggleRunnable())
            updateActionVisibility(enrollmentItem)
        }
        binding.root.context.let { context ->
            expandedState.observe(context as LifecycleOwner, {
                updateContentDescription(it, enrollmentItem)
            })
        }
    }
}
