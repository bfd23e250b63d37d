/*
 * Inflates the library card layout bound to the parent fragment's StudentCardViewModel and adds no
 * code beyond these choices; it must be nested in a parent fragment for requireParentFragment to
 * succeed.
 */
package cardpages

import androidx.lifecycle.ViewModelProvider
import app.bindingadapters.BaseFragment
import app.databinding.StudentCardBinding5
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel

/** Library card tab: borrower name, number and barcode from the student card view model. */
class StudentLibraryCardFragment : BaseFragment<StudentCardBinding5, StudentCardViewModel>() {

    override fun getLayoutId() = R.layout.student_library_card_fragment

    // Shares the view model of the hosting overview fragment.
    override fun createViewModelFactory() = ViewModelProvider(requireParentFragment())
}
