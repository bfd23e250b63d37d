/*
 * Keeps its own list of study programmes, which setItems replaces, and binds one card per
 * programme. The view model and lifecycle owner are attached once per card when it is created.
 * Each bind sets the programme and redraws the card's three charts from its parsed point values.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StudyProgressProgramCardBinding
import app.util.NumberFormatter
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewViewModel
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress

/** One study_progress_program_card per programme. */
class StudyProgressAdapter(
    private val viewModel: StudyProgressOverviewViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<StudyProgressAdapter.Holder>() {

    class Holder(val binding: StudyProgressProgramCardBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<StudyProgress>()

    fun setItems(list: List<StudyProgress>?) {
        /**
         * A null list keeps the current items and triggers no refresh.
         */
        if (list == null) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = StudyProgressProgramCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These are set once per card because neither value differs between positions.
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(viewModel)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setStudyProgress(item)
        holder.binding.executePendingBindings()
        // the binding fills no chart: the rings show the programme's points, percentage and average
        val points = NumberFormatter.parseFloat(item.points ?: "")
        // Null strings, here and for points and averageResult, are passed on as empty strings, so
        // the parser always receives text.
        val minimum = NumberFormatter.parseFloat(item.minimumPoints ?: "")
        // All three charts are redrawn on every bind, so a reused card never keeps another
        // programme's figures.
        holder.binding.progressChartA.showProgressChart(points, minimum)
        holder.binding.progressChartC.showPercentageChart(points, minimum)
        holder.binding.progressChartB.setStudyProgressAverage(NumberFormatter.parseFloat(item.averageResult ?: ""))
    }
}
