package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StudyProgressProgramCardBinding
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
        if (list == null) return
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = StudyProgressProgramCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(viewModel)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setStudyProgress(items[position])
        holder.binding.executePendingBindings()
    }
}
