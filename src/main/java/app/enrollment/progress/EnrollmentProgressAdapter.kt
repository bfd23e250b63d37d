package app.enrollment.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.SimpleViewHolder
import app.databinding.RegistrationHeaderBinding
import app.databinding.RegistrationItemBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress

/**
 * The [RecyclerView.Adapter] to display the user's [EnrollmentProgress] (registration process progress) in a
 * [RecyclerView].
 */
class EnrollmentProgressAdapter(private val viewModel: RegistrationViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {

        private const val TRANSPARENT_HEADER_VIEW_TYPE = 0
        private const val SUMMARY_VIEW_TYPE = 1
        private const val ITEM_VIEW_TYPE = 2

        private const val SUMMARY_POSITION = 1
    }

    /**
     * The [EnrollmentProgress] (registration process progress) to display
     */
    private lateinit var enrollmentProgress: EnrollmentProgress

    /**
     * Fixed layout: position 0 is the transparent header, position 1 the summary, and every later
     * position is one progress item.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TRANSPARENT_HEADER_VIEW_TYPE
            position == SUMMARY_POSITION -> SUMMARY_VIEW_TYPE
            else -> ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type and the item index both come from the position argument, so they agree.
        when (getItemViewType(position)) {
            ITEM_VIEW_TYPE -> bindItemViewHolder(holder, position)
            SUMMARY_VIEW_TYPE -> bindSummaryViewHolder(holder)
        }
    }

    private fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Bind the enrollment item, minus 2 to account for the transparent header and summary item
            holder.bind(enrollmentProgress.enrollmentProgressItems[position - 2])
            // Item holders are never recycled, so each one keeps its own expanded state and
            // observer.
            holder.setIsRecyclable(false)
        }
    }

    private fun bindSummaryViewHolder(holder: RecyclerView.ViewHolder) {
        if (holder is SummaryViewHolder) {
            // Bind the enrollment progress to the ViewHolder
            holder.bindProgress(enrollmentProgress)

            // Make the ViewHolder expandable if the progress list has more than one item
            viewModel.progressListLiveData.value?.let {
                holder.setExpandable(it.size > 1)
            }

            holder.adjustFirstChildMargin()
        }
    }

    /**
     * Set the [EnrollmentProgress] (registration process progress) to be displayed in this [RecyclerView]
     */
    fun setEnrollmentProgress(enrollmentProgress: EnrollmentProgress) {
        this.enrollmentProgress = enrollmentProgress
        // The whole list is redrawn because the count and every item may change at once.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Nothing to show until the progress has been set
        if (!::enrollmentProgress.isInitialized) {
            // Reading enrollmentProgress before it is set would throw, so the list stays empty
            // until then.
            return 0
        }
        val progressItems = enrollmentProgress.enrollmentProgressItems
        return if (progressItems.isNotEmpty()) {
            // Add 2 for the transparent header and summary items
            2 + progressItems.size
        } else if (enrollmentProgress.enrollmentProgressItems.isNotEmpty()) {
            // This branch repeats the check above, so it is never reached.
            1
        } else {
            // With no items, the header and summary are still shown.
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = LayoutInflater.from(parent.context).let {
        when (viewType) {
            ITEM_VIEW_TYPE -> ItemViewHolder(RegistrationItemBinding.inflate(it, parent, false)
                .apply {
                    this.viewModel = this@EnrollmentProgressAdapter.viewModel
                })
            SUMMARY_VIEW_TYPE -> SummaryViewHolder(RegistrationHeaderBinding.inflate(it, parent, false)
                .apply {
                    setViewModel(this@EnrollmentProgressAdapter.viewModel)
                    // Reads the lateinit property, so a summary holder can only be created after
                    // setEnrollmentProgress.
                    this.progress = enrollmentProgress
                })
            TRANSPARENT_HEADER_VIEW_TYPE -> SimpleViewHolder(it.inflate(R.layout.recycler_item_transparent_header, parent, false))
            else -> SimpleViewHolder(it.inflate(R.layout.item_generic_detail, parent, false))
        }
    }

    fun onItemChanged(position: Int) {
    }
}
