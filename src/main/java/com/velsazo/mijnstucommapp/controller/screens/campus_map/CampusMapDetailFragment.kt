package com.velsazo.mijnstucommapp.controller.screens.campus_map

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bindingadapters.BaseFragment
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.campus_map.Building
import com.velsazo.mijnstucommapp.models.campus_map.Floor
import app.databinding.CampusMapBinding
import dialog.DropdownDialog
import app.util.DarkModeUtils

/**
 * Toont de plattegrond van een verdieping van het gekozen gebouw,
 * met een dialoog om van verdieping te wisselen.
 */
class CampusMapDetailFragment : BaseFragment<CampusMapBinding, CampusMapViewModel>()  {
    private var building: Building? = null
    private var floorDialog: DropdownDialog<Floor>? = null

    companion object {}

    override fun getLayoutId(): Int = R.layout.campus_map_detail_fragment

    /** Leest het gebouw uit de fragmentargumenten. */
    private fun readArguments() {
        // Stays null if the "BUILDING" argument is absent, which leaves the floor dialog with a
        // null floor list.
        building = arguments?.getSerializable("BUILDING") as Building?
    }

    /**
     * Opent de verdiepingdialoog met de gegeven index geselecteerd.
     */
    private fun updateFloorSelection(index: Int?) {
        // A null index opens nothing, so the dialog only shows for actual floor requests.
        index?.let {
            floorDialog?.selectItem(it)
            floorDialog?.show()
        }
    }

    /**
     * Laadt de kaart van de verdieping, rekening houdend met de donkere modus.
     */
    private fun showMapImage(url: String?) {
        url?.let {
            // Cleared before loading, so switching floors does not keep the previous image state.
            binding.mapView.recycle()
            binding.mapView.setMaxZoom(10f)
            binding.mapView.fromAsset(it)
                .nightMode(DarkModeUtils.isDarkModeActive())
                .load()
        }
    }

    /**
     * Koppelt de observers aan de LiveData van het ViewModel.
     */
    private fun observeViewModel3() {
        viewModel.getFloorRequests().observe(viewLifecycleOwner) { index ->
            updateFloorSelection(index)
        }
        // Any change of the current floor, including the selection made in the dialog, closes the
        // dialog.
        viewModel.getCurrentFloorIndex().observe(viewLifecycleOwner) {
            floorDialog?.dismiss()
        }
        viewModel.mapImageLive.observe(viewLifecycleOwner) {
            showMapImage(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called on the map view here and also before each new image load in showMapImage.
        binding.mapView.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        floorDialog = DropdownDialog(context)
        val pref = building?.floors
        floorDialog?.setup(pref,
                R.layout.campus_map_floors_dropdown_dialog_list_item, viewModel)

        observeViewModel3()
    }

    // Het ViewModel wordt met de activity gedeeld.
    override fun createViewModelFactory(): ViewModelProvider {
        // Scoping to the activity lets this fragment share one CampusMapViewModel with the
        // overview fragment, so the building and floor chosen there are visible here; the !!
        // throws if the fragment is detached.
        return activity?.let { ViewModelProvider(it) }!!
    }

}
