/*
 * Inflates the properties list layout against the parent fragment's StudentCardViewModel and gives
 * its list a detail-row adapter; it must sit inside a parent fragment, or requireParentFragment
 * throws.
 */
package cardpages

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bindingadapters.BaseFragment
import app.bindingadapters.DetailItem
import app.bindingadapters.ItemAdapter
import app.databinding.StudentCardBinding3
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel

/** Student info / internship tab: the detail rows of the student card view model. */
class StudentInfoFragment : BaseFragment<StudentCardBinding3, StudentCardViewModel>() {

    override fun getLayoutId() = R.layout.student_card_properties_list_fragment

    // Shares the view model of the hosting overview fragment.
    override fun createViewModelFactory() = ViewModelProvider(requireParentFragment())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter on every view creation, since a recreated view brings a new RecyclerView.
        binding.recyclerView.adapter = ItemAdapter<DetailItem>(R.layout.item_generic_detail)
    }
}
