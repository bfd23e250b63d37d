/*
 * Shows the contacts list in a RecyclerView driven by ContactsOverviewViewModel. When the view is
 * created, the fragment builds one ContactsOverviewAdapter and styles the swipe refresh and
 * progress bar. It then sends each map the view model publishes to that same adapter. The adapter
 * also gets the list's measured height after every layout change.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import android.os.Bundle
import android.view.View
import app.contacts.ContactsOverviewAdapter
import app.databinding.ContactsOverviewBinding
import app.util.ViewUtils
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.contacts.Contact

class ContactsOverviewFragment : BaseFragment<ContactsOverviewBinding, ContactsOverviewViewModel>() {

    override fun getLayoutId(): Int = R.layout.contacts_overview_fragment

    /**
     * Scrolls back to the first row so that reloaded data is shown from the top.
     */
    override fun onDataReady() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built before observing starts because LiveData replays its latest value
        // to a new observer, and that first map needs an adapter to receive it.
        val listAdapter = setUpAdapter()

        ViewUtils.applySwipeRefreshColors(binding.swipeRefresh)
        ViewUtils.setProgressBarColor(progressBar = binding.pbContactsOverview, colorRes = viewModel.iconColor)

        observeContacts(listAdapter)
    }

    private fun setUpAdapter(): ContactsOverviewAdapter {
        val listAdapter = ContactsOverviewAdapter(viewModel)
        binding.recyclerView.adapter = listAdapter

        addLayoutChangeListener(listAdapter)

        return listAdapter
    }

    private fun addLayoutChangeListener(listAdapter: ContactsOverviewAdapter) {
        // The listener runs on each layout pass and ignores all old and new bound arguments. It
        // only reads the height the view measured.
        binding.recyclerView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            onLayoutChanged(listAdapter, v)
        }
    }

    private fun onLayoutChanged(listAdapter: ContactsOverviewAdapter, v: View) {
        listAdapter.setListHeight(v.measuredHeight)
    }

    private fun observeContacts(listAdapter: ContactsOverviewAdapter) {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.contacts.observe(viewLifecycleOwner) {
            submitContacts(listAdapter, it)
        }
    }

    private fun submitContacts(listAdapter: ContactsOverviewAdapter, contacts: Map<String, List<Contact>>) {
        listAdapter.submit(contacts)
    }
}
