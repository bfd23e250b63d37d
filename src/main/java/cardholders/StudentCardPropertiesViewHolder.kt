/*
 * Binds one study programme to a student card layout whose nested list gets its detail-item
 * adapter once per holder.
 */
package cardholders

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.DetailItem
import app.bindingadapters.ItemAdapter
import app.databinding.StudentCardBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram

/** One study programme card of the student card pager. */
class StudentCardPropertiesViewHolder(
    private val binding: StudentCardBinding,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Created once per holder, so rebinding a recycled holder only swaps the programme.
        binding.recyclerView.adapter = ItemAdapter<DetailItem>(R.layout.item_generic_detail)
    }

    // The owner is set once a programme is bound: a started owner runs the bindings at once.
    fun bind(program: StudentCardStudyProgram) {
        binding.setStudyProgram(program)
        binding.lifecycleOwner = lifecycleOwner
        // Applies the bindings at once so a recycled view shows the new programme before it is
        // drawn.
        binding.executePendingBindings()
    }
}
