package app.enrollment.progress

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegistrationHeaderBinding
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress

/**
 * The [RecyclerView.ViewHolder] to display the [EnrollmentProgress] (registration process progress) summary in an
 * [EnrollmentProgressAdapter].
 */
class SummaryViewHolder(val binding: RegistrationHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The flag is written to the binding's loading variable, not to a separate expandable one.
     */
    fun setExpandable(should: Boolean) {
        binding.loading = should
    }

    /**
     * Remove the top and bottom margins of the first child view
     */
    fun adjustFirstChildMargin() {
        (binding.cardView.getChildAt(0)
            .layoutParams as FrameLayout.LayoutParams)
            .let { params ->
                // Remove the margins
                params.setMargins(
                    params.marginStart, 0, params.marginEnd, 0
                )

                params.also {
                    // Assigning the params back makes the child lay out again with the new
                    // margins.
                    binding.cardView.getChildAt(0).layoutParams = it
                }
            }
    }

    /**
     * Bind the [EnrollmentProgress] to this [RecyclerView.ViewHolder]
     */
    fun bindProgress(enrollmentProgress: EnrollmentProgress) {
        binding.progress = enrollmentProgress
    }
}
