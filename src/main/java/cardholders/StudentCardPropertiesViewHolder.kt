package cardholders

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StudentCardBinding
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram

/** One study programme card of the student card pager. */
class StudentCardPropertiesViewHolder(
    private val binding: StudentCardBinding,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.lifecycleOwner = lifecycleOwner
    }

    fun bind(program: StudentCardStudyProgram) {
        binding.setStudyProgram(program)
        binding.executePendingBindings()
    }
}
