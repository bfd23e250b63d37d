/*
 * Turns the buildings into a flat list of RecyclerView rows. Each row pairs a building index with
 * either null, for the building's own row, or one of its floors. The set of expanded indices
 * decides which floors appear. Tapping a building row runs its retry action, which toggles that
 * index and rebuilds every row. The rows are built once in the constructor, so the adapter can
 * report its count before any tap.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CampusMapBinding6
import app.databinding.CampusMapFloorBinding2
import com.velsazo.mijncheapp.BR
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel
import com.velsazo.mijnstucommapp.models.campus_map.Building
import com.velsazo.mijnstucommapp.models.campus_map.Floor

/** One row per building; tapping it shows or hides a row per floor below it. */
class BuildingAdapter(
    private val buildings: List<Building>,
    private val viewModel: CampusMapViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<BuildingAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds indices into buildings whose floors are shown. It starts empty, so every building
     * begins collapsed.
     */
    private val expanded = mutableSetOf<Int>()
    /**
     * Every adapter callback reads this list. rebuild always regenerates it whole and never edits
     * it in place.
     */
    private val rows = mutableListOf<Pair<Int, Floor?>>()

    init {
        rebuild()
    }

    private fun rebuild() {
        rows.clear()
        // Example: building A has floors f1 and f2, building B follows, and expanded = {0}. The
        // rows are (0, null), (0, f1), (0, f2), (1, null), four in all. An expanded building with
        // null floors adds only its own row.
        buildings.forEachIndexed { i, building ->
            rows.add(i to null)
            if (i in expanded) building.floors?.forEach { rows.add(i to it) }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * Type 0 is a building row and type 1 a floor row, the same values onCreateViewHolder uses to
     * pick a layout.
     */
    override fun getItemViewType(position: Int) = if (rows[position].second == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == 0) R.layout.campus_map_overview_list_item else R.layout.campus_map_overview_sub_list_item
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (index, floor) = rows[position]
        val building = buildings[index]
        when (val b = holder.binding) {
            is CampusMapBinding6 -> {
                b.setViewModel(viewModel)
                b.setBuilding(building)
                b.setVariable(43, index in expanded) // expanded
                b.setRetryAction(Runnable {
                    // remove returns false when the index was absent, so one tap collapses an open
                    // building and opens a closed one. The full rebuild then rebinds every visible
                    // row.
                    if (!expanded.remove(index)) expanded.add(index)
                    rebuild()
                })
            }
            is CampusMapFloorBinding2 -> {
                // variable ids: 58 view model, 4 building, 14 floor
                b.setVariable(BR.viewModel, viewModel)
                b.setVariable(4, building)
                b.setVariable(14, floor)
            }
        }
        // after the variables: a started owner runs the bindings at once
        holder.binding.lifecycleOwner = lifecycleOwner
        holder.binding.executePendingBindings()
    }
}
