/*
 * Hosts the talent detail screen. When the view is created, it hands the match from the fragment
 * arguments to the view model, routes tab selections to the view model through TabAdapter, and
 * binds every match the view model emits to the layout.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.talent.Match
import app.databinding.TalentDetailBinding
import app.tabs.TabAdapter

class TalentDetailFragment : BaseFragment<TalentDetailBinding, TalentDetailViewModel>() {
    override fun getLayoutId() = R.layout.talent_detail_fragment

    override fun createViewModelFactory() = ViewModelProvider(this)

    companion object

    /**
     * There are two argument keys. VACANCY_ITEM carries a full Match that is set directly.
     * content_item_id carries an id that is stringified and fetched. If neither key is present,
     * nothing happens. A missing bundle is logged with an IllegalStateException but not thrown.
     */
    private fun setPassedMatchOnBinding() {
        val args = arguments
        if (args != null) {
            if (args.containsKey("VACANCY_ITEM")) {
                val match = args.getSerializable("VACANCY_ITEM") as Match
                viewModel.setMatch(match)
            } else if (args.containsKey("content_item_id")) {
                val match = args.getSerializable("content_item_id")
                viewModel.loadVacancy(match.toString())
            }
        } else {
            val errorMessage = "${logTag}setPassedMatchOnBinding: getArguments == null!"
            viewModel.logger.logError(errorMessage, IllegalStateException(errorMessage))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are applied before observing. A match set here is still delivered when
        // observation starts, because LiveData hands its latest value to a new observer.
        setPassedMatchOnBinding()
        binding.tabLayout.addOnTabSelectedListener(TabAdapter(viewModel))
        viewModel.match.observe(viewLifecycleOwner, ::onMatchLoaded)
    }

    private fun onMatchLoaded(match: Match) {
        binding.match = match
        // Applies the binding now instead of on the next frame.
        binding.executePendingBindings()
    }
}
