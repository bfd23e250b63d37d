/*
 * Feeds a RecyclerView from one flat list that mixes header strings with DralaRio items, in
 * display order. setItems replaces the list and redraws everything. getItemViewType tags each
 * position, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item and
 * hands it to that holder. Item holders share the adapter's view model and lifecycle owner.
 */
package app.dralario.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.databinding.DralaRioHeaderBinding
import app.databinding.DralaRioOverviewBinding

import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel
import com.velsazo.mijnstucommapp.models.dralario.DralaRio

class DralaRioAdapter(
    private val viewModel: DralaRioViewModel,
    private val viewLifecycleOwner: LifecycleOwner
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = DralaRioAdapter::class.java.simpleName

    /**
     * Display-order list behind every position. The adapter neither sorts nor groups, so each
     * header shows exactly where the caller placed it.
     */
    private val flattenedExamRegistrations = ArrayList<Any>()

    fun setItems(dralaRioItems: List<Any>) {
        // Copies the entries rather than keeping the caller's list, so later changes to that list
        // reach the adapter only through another setItems call.
        this.flattenedExamRegistrations.clear()
        this.flattenedExamRegistrations.addAll(dralaRioItems)
        // Redraws every row, because no item-level difference is computed.
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): Any {
        return flattenedExamRegistrations[position]
    }

    override fun getItemCount(): Int {
        return flattenedExamRegistrations.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Guards the indexing below; with no items getItemCount is 0, so RecyclerView normally
            // asks for no type.
            flattenedExamRegistrations.isEmpty() -> ViewType.UNKNOWN
            // Any String entry is a section header; every other entry is cast to DralaRio
            // when bound, so a different item type fails there.
            flattenedExamRegistrations[position] is String -> ViewType.STRING
            else -> ViewType.EXAM_REGISTRATION
        }
    }

    private fun bindDralaRioItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as DralaRio
        (holder as DralaRioViewHolder).bind(item)
    }

    private fun bindStringItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as String
        (holder as HeaderViewHolder).bind(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(holder.absoluteAdapterPosition)) {
            ViewType.STRING -> bindStringItem(holder, position)
            ViewType.EXAM_REGISTRATION -> bindDralaRioItem(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Only STRING gets a header holder. EXAM_REGISTRATION and UNKNOWN both fall to the item
        // holder, which receives the shared view model and lifecycle owner.
        if (viewType == ViewType.STRING) {
            holder = HeaderViewHolder(
                DralaRioHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            holder = DralaRioViewHolder(
                DralaRioOverviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), viewModel, viewLifecycleOwner
            )
        }
        return holder
    }

    // View types returned by getItemViewType
    companion object ViewType {
        private const val UNKNOWN = 0
        private const val STRING = 1
        private const val EXAM_REGISTRATION = 2
    }
}
