/*
 * Flattens a course list into typed rows, expanding chosen courses in place; tapping a course row
 * toggles its expansion and rebuilds every row.
 */
package courses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StudyProgressDetailItemBinding
import app.databinding.StudyProgressDetailItemBinding2
import app.databinding.StudyProgressHeaderBinding
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel
import com.velsazo.mijnstucommapp.models.studyprogress.Course
import com.velsazo.mijnstucommapp.models.studyprogress.Test

/** One row per course; an expanded course is followed by a header row and one row per test. */
class CourseAdapter(private val viewModel: StudyProgressDetailViewModel) :
    RecyclerView.Adapter<CourseAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var courses: List<Course> = emptyList()
    /**
     * Expansion is keyed by Course equality, so it survives setCourses only for courses equal to
     * ones in the new list.
     */
    private val expanded = mutableSetOf<Course>()
    /**
     * Each row is (view type, course, test): 0 is a course, 1 a header, 2 a test; test is null for
     * the first two.
     */
    private val rows = mutableListOf<Triple<Int, Course, Test?>>()

    fun setCourses(list: List<Course>?) {
        courses = list ?: emptyList()
        expanded.retainAll(courses)
        rebuild()
    }

    private fun rebuild() {
        rows.clear()
        for (course in courses) {
            rows.add(Triple(0, course, null))
            if (course in expanded) {
                rows.add(Triple(1, course, null))
                // E.g. courses A and B with A expanded and two tests give rows A, header, test1,
                // test2, B; a null tests list gives A and its header only.
                course.tests?.forEach { rows.add(Triple(2, course, it)) }
            }
        }
        // Every change rebuilds the whole list and refreshes all rows, with no per-item change
        // events.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = rows[position].first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            0 -> StudyProgressDetailItemBinding.inflate(inflater, parent, false)
            1 -> StudyProgressHeaderBinding.inflate(inflater, parent, false)
            else -> StudyProgressDetailItemBinding2.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (_, course, test) = rows[position]
        // Header rows get no variables here; they only run pending bindings.
        when (val b = holder.binding) {
            is StudyProgressDetailItemBinding -> {
                b.setCourse(course)
                b.setViewModel(viewModel)
                b.setCallback(Runnable {
                    // remove returns false when the course was collapsed, and then it is added;
                    // either way all rows are rebuilt.
                    if (!expanded.remove(course)) expanded.add(course)
                    rebuild()
                })
            }
            is StudyProgressDetailItemBinding2 -> {
                b.setCourse(course)
                b.setTest(test)
                b.setViewModel(viewModel)
            }
        }
        holder.binding.executePendingBindings()
    }
}
