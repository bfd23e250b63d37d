package com.velsazo.mijnstucommapp.controller.screens.campus_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderCampusMap
import com.velsazo.mijnstucommapp.models.campus_map.Building
import com.velsazo.mijnstucommapp.models.campus_map.Floor
import livedata.LiveDataUtils
import livedata.ObservableBooleanValue
import app.resources2.StringIds
import app.util.GeneralUtils

/**
 * ViewModel verantwoordelijk voor Campus Map-informatie.
 *
 * Bevat logica voor:
 * - Beheer van gebouwen en verdiepingen
 * - Weergeefbare titels en kaartbeelden
 * - Navigatie naar de detailweergave
 *
 * Ondersteunt zowel overzicht als verdiepingview.
 */
class CampusMapViewModel : NavigationViewModel() {
    companion object

    // Het gekozen gebouw.
    private val currentBuilding = MutableLiveData<Building>()
    // Index van de getoonde verdieping.
    private val currentFloorIndex = ObservableBooleanValue<Int>()
    // Verzoeken om de verdiepingkeuze te openen, met de huidige index.
    private val floorRequests = ObservableBooleanValue<Int>()
    private val configProvider = ConfigProviderCampusMap()

    init {
        // Starts at 0 so the combined map and title values have an index before any floor is
        // chosen.
        currentFloorIndex.setValue(0)
    }

    // Of het gekozen gebouw meer dan één verdieping heeft.
    val hasMultipleFloorsLive: LiveData<Boolean>
        get() = Transformations.map(currentBuilding) { b: Building? ->
            val size = if (b?.floors != null) b.floors!!.size else 0
            // With no building or a null floor list the size counts as 0, so the switcher is
            // hidden.
            size > 1
        }

    /**
     * Alle gebouwen uit de configuratie.
     */
    val buildings: List<Building>
        get() = configProvider.buildings

    /**
     * Resource-id van de naam van het gekozen gebouw.
     */
    val titleIdLive: LiveData<Int>
        get() = Transformations.map(currentBuilding) { b -> resolveStringId(b!!.title) }

    // Kaartbeeld van de huidige verdieping, of een lege string.
    val mapImageLive: LiveData<String>
        get() = LiveDataUtils.combine(currentBuilding, currentFloorIndex) { building: Building?, index: Int? ->
            val floors = building?.floors
            // An index at or past the end gives an empty string; a negative index from indexOf not
            // finding the floor is not caught here and would throw, and a null index throws
            // through !!.
            if (floors != null && floors.size > index!!) {
                floors[index].image
            } else ""
        }

    /**
     * Index van de huidige verdieping.
     */
    fun getCurrentFloorIndex(): ObservableBooleanValue<Int> {
        return currentFloorIndex
    }

    /**
     * Resource-id van de titel van de huidige verdieping, of R.string.empty.
     */
    val floorTitleLive: LiveData<Int>
        get() = LiveDataUtils.combine(currentBuilding, currentFloorIndex) { building: Building?, index: Int? ->
            val floors = building?.floors
            // Same bounds rule as mapImageLive: out of range gives R.string.empty, a negative
            // index would throw.
            if (floors != null && floors.size > index!!) {
                resolveStringId(floors[index].title)
            } else R.string.empty
        }

    /**
     * Zoekt de string-resource-id bij de gegeven naam.
     */
    fun resolveStringId(id: String?): Int {
        // Throws on a null name because of !!; the lookup is made against the StringIds class.
        return GeneralUtils.getResourceId(id!!, StringIds::class.java)
    }

    /**
     * Verzoeken om de verdiepingkeuze te openen.
     */
    fun getFloorRequests(): ObservableBooleanValue<Int> {
        return floorRequests
    }

    /**
     * Voert de gegeven actie uit, als die er is.
     */
    fun runAction(show: Runnable?) {
        show?.run()
    }

    /**
     * Maakt de gegeven verdieping van het gekozen gebouw de huidige.
     */
    fun setCurrentFloor(floor: Floor?) {
        // Without a building or floor list the index falls back to 0; a floor not in the list
        // gives -1.
        val building = if (currentBuilding.value != null && currentBuilding.value!!
                        .floors != null
        ) currentBuilding.value!!.floors else null
        currentFloorIndex.setValue(
                if (building != null) building.indexOf(floor) else 0
        )
    }

    /**
     * Vraagt de verdiepingkeuze aan als het gekozen gebouw meerdere verdiepingen heeft.
     */
    fun showFloorSwitcherIfNeeded() {
        val building = if (currentBuilding.value != null && currentBuilding.value!!
                        .floors != null
        ) currentBuilding.value!!.floors else null
        // Requests are only emitted for buildings with two or more floors; a missing index is sent
        // as 0.
        if (building != null && building.size > 1) {
            val currentIndex = if (currentFloorIndex.value != null) currentFloorIndex.value!!
            else 0
            floorRequests.setValue(currentIndex)
        }
    }

    /**
     * Kiest gebouw en verdieping en opent de detailweergave.
     */
    fun selectBuilding(building: Building?, floor: Floor?) {
        val floors = if (building?.floors != null) building.floors else null
        if (floors != null) {
            // The index is set before the building so combined observers see the new floor
            // together with the new building; a floor not in the list gives -1.
            currentFloorIndex.setValue(floors.indexOf(floor))
            currentBuilding.setValue(building)
            // The building is also passed as the "BUILDING" argument that the detail fragment
            // reads in readArguments.
            navigateToScreen(R.id.action_Campus_to_CampusMapDetail, false, "BUILDING", building)
        }
    }
}
