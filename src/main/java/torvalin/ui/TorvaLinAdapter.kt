/*
 * Lays out two fixed rows followed by either the issues or a single placeholder. setIssues
 * replaces the issue list and redraws everything. setRemainingSpace hands in a height that the
 * placeholder uses as its minimum, so it can fill the space below the card. Every binding gets the
 * shared view model and lifecycle owner; only issue rows bind per position.
 */
package torvalin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.SimpleViewHolder
import app.databinding.TorvaLinCardBinding
import app.databinding.TorvaLinHeaderBinding
import app.databinding.TorvaLinQuestionItemBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel
import com.velsazo.mijnstucommapp.models.student_support.Issue

/** Header, "ask a question" card, then one row per issue; with no issues a placeholder fills the rest. */
class TorvaLinAdapter(
    private val viewModel: TorvaLinOverviewViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val issues = mutableListOf<Issue>()
    private var remainingSpace = 0

    /**
     * Nulls in the list are dropped, and a null list leaves no issues, which shows the
     * placeholder.
     */
    fun setIssues(items: List<Issue?>?) {
        issues.clear()
        items?.filterNotNull()?.let { issues.addAll(it) }
        notifyDataSetChanged()
    }

    fun setRemainingSpace(height: Int) {
        // An unchanged height returns early, so no needless rebind happens.
        if (remainingSpace == height) return
        remainingSpace = height
        // Only the placeholder, at position FIXED_ROWS, reads remainingSpace. So it alone is
        // rebound, and only while it is shown.
        if (issues.isEmpty()) notifyItemChanged(FIXED_ROWS)
    }

    /**
     * With no issues the count is 2 + 1 = 3; with four issues it is 2 + 4 = 6.
     */
    override fun getItemCount(): Int = FIXED_ROWS + if (issues.isEmpty()) 1 else issues.size

    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TYPE_HEADER
        position == 1 -> TYPE_CARD
        issues.isEmpty() -> TYPE_PLACEHOLDER
        else -> TYPE_ISSUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when (viewType) {
            TYPE_HEADER -> DataBindingUtil.inflate<TorvaLinHeaderBinding>(inflater, R.layout.student_support_overview_header_item, parent, false)
                .also { it.setViewModel(viewModel) }
            TYPE_CARD -> DataBindingUtil.inflate<TorvaLinCardBinding>(inflater, R.layout.student_support_overview_ask_questions_card, parent, false)
                .also { it.setViewModel(viewModel) }
            TYPE_ISSUE -> DataBindingUtil.inflate<TorvaLinQuestionItemBinding>(inflater, R.layout.student_support_overview_question_item, parent, false)
                .also { it.setViewModel(viewModel) }
            else -> DataBindingUtil.inflate(inflater, R.layout.card_placeholder_student_support, parent, false)
        }
        binding.lifecycleOwner = lifecycleOwner
        // Only issue rows need their binding later, in onBindViewHolder; the other rows keep just
        // their root view.
        return if (binding is TorvaLinQuestionItemBinding) IssueViewHolder(binding) else SimpleViewHolder(binding.root, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IssueViewHolder -> {
                // Issues start after the fixed rows, so position 2 shows issues[0] and position 5
                // shows issues[3].
                holder.binding.setIssue(issues[position - FIXED_ROWS])
                holder.binding.executePendingBindings()
            }
            else -> if (getItemViewType(position) == TYPE_PLACEHOLDER) holder.itemView.minimumHeight = remainingSpace
        }
    }

    class IssueViewHolder(val binding: TorvaLinQuestionItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val FIXED_ROWS = 2
        private const val TYPE_HEADER = 0
        private const val TYPE_CARD = 1
        private const val TYPE_ISSUE = 2
        private const val TYPE_PLACEHOLDER = 3
    }
}
