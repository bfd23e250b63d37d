/*
 * Shows a wizard step where the user picks a location on a map and a search radius, with the view
 * model holding the step, the chosen location and the radius answer. Events from the view model
 * drive the flow: resetEvent leads to the permission check, permissionEvent leads to fetching the
 * device location, and changes to currentLocation and radiusAnswer redraw the marker, circle and
 * camera. Places and the fused location client are set up in onCreate, and the places client is
 * created later, once the view exists. The map arrives asynchronously, so every drawing call goes
 * through the nullable map and does nothing until the map is ready.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.TalentLocationRadiusBinding
import app.databinding.TalentWizardStepLocationBinding
import app.util.CrashReporter
import app.util.DeviceStatusUtils
import app.util.StringUtils
import app.util.ViewUtils

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel
import com.velsazo.mijnstucommapp.models.talent.Answer
import com.velsazo.mijnstucommapp.models.talent.Step

import java.io.IOException

class TalentWizardStepLocationFragment : BaseFragment<TalentWizardStepLocationBinding,
    TalentWizardStepLocationViewModel>() {

    /**
     * Null until getMapAsync delivers the map; marker, circle and camera calls before that are
     * skipped through the safe calls.
     */
    private var map: GoogleMap? = null
    /**
     * The one radius circle on screen, kept so the next radius choice can remove it before drawing
     * a new one.
     */
    private var circle: Circle? = null

    /**
     * Stays null when onCreate runs without a context, and fetchLastLocation then does nothing.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Places.initialize has to run before Places.createClient in onViewCreated, which the
        // lifecycle order onCreate then onViewCreated ensures.
        context?.let {
            Places.initialize(it, getString(R.string.google_maps_api_key))
            locationClient = LocationServices.getFusedLocationProviderClient(it)
            MapsInitializer.initialize(it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_LOCATION -> {
                // Only the first permission and its grant result are checked, and that permission
                // must be fine location; an empty result, for example after a cancelled dialog,
                // goes to doNothing.
                if (permissions.isNotEmpty() && permissions[0] == permission.ACCESS_FINE_LOCATION &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    viewModel.onUseCurrentLocation()
                } else {
                    viewModel.doNothing()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = activity?.let { it ->
            ViewModelProvider(it).get(TalentWizardViewModel::class.java)
        }

        viewModel.setWizardViewModel(model)

        // The request and callback are built before the observers are registered: LiveData
        // delivers an already-set value on observe, and fetchLastLocation dereferences
        // locationCallback with !!.
        createLocationRequest()
        createLocationCallback()

        initMap()
        setupOptionsList()
        loadStep()
        observeViewModel()

        val container: RelativeLayout = binding.rlTalentWizardStepLocationContainer
        ViewUtils.setupHideKeyboardOnTouch(container, getActivity())
        setupFocusListener()

        // Stays null without a context; the view model receives it either way.
        val placesClient: PlacesClient? = context?.let {
            Places.createClient(it)
        }
        viewModel.setPlacesClient(placesClient)
    }

    override fun getLayoutId(): Int {
        return R.layout.talent_wizard_step_fragment_location
    }

    private fun loadStep() {
        // The step arrives as a Serializable fragment argument and may be null; the view model and
        // the layout binding both get the same value.
        val step = arguments?.getSerializable("CURRENT_STEP") as Step?
        viewModel.setStep(step)
        binding.step = step
    }

    private fun showAnswerTitle(answer: Answer?) {
        val searchField = binding.searchField
        // A null or empty title clears the search field, so an earlier selection does not stay
        // visible.
        if (answer?.title != null && answer.title!!.isNotEmpty()) {
            searchField.setText(answer.title)
        } else {
            searchField.setText("")
        }
    }

    private fun initMap() {
        // Guards against a second getMapAsync when the view is created again while this fragment
        // still holds its map.
        if (map == null) {
            val mapFragment = childFragmentManager
                    .findFragmentById(R.id.map) as SupportMapFragment?
            mapFragment?.getMapAsync { googleMap ->
                map = googleMap
                googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)

                // The map toolbar, rotate gestures, my-location button, zoom controls and compass
                // are all turned off, so the user only pans and pinch-zooms.
                map?.run {
                    uiSettings?.setMapToolbarEnabled(false)
                    uiSettings?.setRotateGesturesEnabled(false)
                    uiSettings?.setMyLocationButtonEnabled(false)
                    uiSettings?.setZoomControlsEnabled(false)
                    uiSettings?.setCompassEnabled(false)
                }
                doDefaultZoomIn()
            }
        }
    }

    // Moves the camera to the Netherlands as the initial view of the map.
    private fun doDefaultZoomIn() {
        // Geocoder.getFromLocationName blocks on a lookup, so it runs on a new thread and only the
        // camera move is posted back to the UI thread; the application context is taken first
        // because the fragment may be detached by the time the thread runs.
        val appContext = requireContext().applicationContext
        Thread {
            try {
                val addresses: List<Address>? =
                    Geocoder(appContext).getFromLocationName("Netherlands", 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    val address = addresses[0]
                    val latLng = LatLng(address.latitude, address.longitude)
                    // If the fragment has lost its activity by then, activity is null and the zoom
                    // is skipped.
                    activity?.runOnUiThread {
                        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6f))
                    }
                }
            } catch (e: IOException) {
                val message = logTag + "_doDefaultZoomIn() - Unable to do the first zoom in."
                viewModel.logger.logError(message, IOException(e))
            }
        }.start()
    }

    /**
     * If fine location is already granted, the view model is told straight away; otherwise the
     * system dialog opens and the answer comes back through onRequestPermissionsResult with
     * REQUEST_CODE_LOCATION.
     */
    private fun requestLocationPermission() {
        val currentContext = context
        if (currentContext != null && ContextCompat.checkSelfPermission(
                currentContext,
                permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.onUseCurrentLocation()
        } else {
            requestPermissions(
                arrayOf(permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_LOCATION
            )
        }
    }

    private fun plotUserLocation(latLng: LatLng?) {
        if (latLng != null) {
            // clear() removes every marker and circle, including a radius circle, which is why the
            // radius is drawn again at the end of this method.
            map?.clear()
            try {
                val markerOptions: MarkerOptions = MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_blue))

                map?.addMarker(markerOptions)
            } catch (e: NullPointerException) {
                CrashReporter.logError(
                    logTag +
                        " _plotCurrentUserLocationOnMap still throws NPE - presumably IBitmapDescriptionFactory " + e + ".",
                    Exception(e)
                )
            }

            // The camera centres on the point at zoom 8, which drawRadiusCircle then overrides
            // with bounds that fit the circle.
            val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_MAP_ZOOM_LEVEL)
            map?.animateCamera(cameraUpdate)

            if (viewModel.radiusAnswer.value != null) drawRadiusCircle(viewModel.radiusAnswer.value)
        }
    }

    private fun drawRadiusCircle(answer: Answer?) {
        if (circle != null) {
            circle!!.remove()
        }
        // The old circle is removed first, so a null answer or a missing location leaves the map
        // with no circle.
        if (answer == null || viewModel.currentLocation.value == null) {
            return
        }
        // The title must be a numeric string; a title that does not parse leaves no circle and
        // does not move the camera.
        if (StringUtils.isDouble(answer.title!!)) {
            val currentLocation: LatLng? = viewModel.currentLocation.value
            // The title is read as kilometres and converted to the metres that
            // CircleOptions.radius expects: a title of "5" gives a radius of 5000.0.
            val radius: Double = java.lang.Double.parseDouble(answer.title!!) * 1000
            context?.let {
                circle = map?.addCircle(CircleOptions()
                    .center(currentLocation)
                    .radius(radius)
                    .strokeWidth(2f)
                    .strokeColor(ContextCompat.getColor(it, R.color.default_blue))
                    .fillColor(
                        ContextCompat.getColor(it, R.color.talent_wizard_step_location_circle_color)
                    )
                    .clickable(false))
                val bounds = viewModel.getSearchBounds(radius, currentLocation)
                // Frames the search bounds from the view model with 30 pixels of padding on each
                // side, so the whole circle stays in view.
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 30)
                map?.animateCamera(cameraUpdate)
            }
        }
    }

    private fun setupOptionsList() {
        val animation: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(
                binding.recyclerView.context,
                R.anim.layout_animation_from_bottom
            )
        // Each list row uses the location item layout and gets the view model as an extra binding
        // value.
        val adapter = ItemAdapter<Any>(R.layout.talent_wizard_list_item_step_location)
        adapter.setExtraValue(58, viewModel)
        binding.recyclerView.adapter = adapter
        // Nested scrolling is off so the list scrolls with the enclosing layout instead of on its
        // own.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutAnimation = animation
        binding.recyclerView.scheduleLayoutAnimation()
    }

    private fun setupFocusListener() {
        binding.searchField.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                // Only gaining focus calls showLoading; losing focus does nothing here, and
                // dismissEvent clears the focus.
                viewModel.showLoading()
            }
        }
    }

    private fun showKeyboard(show: Boolean?) {
        // A null or false value leaves the keyboard as it is; only true focuses the field and asks
        // for the soft keyboard.
        if (show != null && show && activity != null) {
            binding.searchField.requestFocus()
            val currentActivity: Activity? = activity
            if (currentActivity != null) {
                val imm: InputMethodManager =
                    currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.searchField, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun renderAnswers(step: Step?) {
        // Old rows are removed first, so a new value of step replaces the radius options instead
        // of adding to them.
        binding.llRadiusOptions.removeAllViews()

        if (step?.possibleAnswers == null) {
            return
        }
        for (answer in step.possibleAnswers!!) {
            val answerItemBinding = TalentLocationRadiusBinding.inflate(
                layoutInflater,
                binding.llRadiusOptions,
                false
            )
            answerItemBinding.answer = answer
            answerItemBinding.viewModel = viewModel
            // Binds at once, so the row already shows its answer when it is added to the layout.
            answerItemBinding.executePendingBindings()

            binding.llRadiusOptions.addView(answerItemBinding.root)
        }
    }

    /**
     * @desc Define callback for location changes used by Google API's.
     */
    private fun createLocationCallback() {
        // Acts as a one-shot request: after the first non-null location is passed to the view
        // model, the callback unregisters itself from the location client.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)

                        viewModel.onLocationPicked(latLng)
                        locationClient?.removeLocationUpdates(locationCallback!!)
                    }
                }
            }
        }
    }

    private fun createLocationRequest() {
        // Asks for high-accuracy fixes every 1000 ms; this is only used when the last known
        // location is null.
        locationRequest = LocationRequest.create()
        locationRequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest?.setInterval(UPDATE_INTERVAL)
        locationRequest?.setFastestInterval(FASTEST_UPDATE_INTERVAL)
    }

    private fun observeViewModel() {
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even while the fragment instance lives on.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            binding.searchField.clearFocus()
        }
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            requestLocationPermission()
        }
        viewModel.step.observe(viewLifecycleOwner) {
            renderAnswers(it)
        }
        viewModel.permissionEvent.observe(viewLifecycleOwner) {
            fetchLastLocation()
        }
        viewModel.currentLocation.observe(viewLifecycleOwner) { latLng ->
            plotUserLocation(latLng)
        }
        viewModel.radiusAnswer.observe(viewLifecycleOwner) { answer ->
            drawRadiusCircle(answer)
        }
        viewModel.selectionState.observe(viewLifecycleOwner) { answer ->
            showAnswerTitle(answer)
        }
        viewModel.loading3.observe(viewLifecycleOwner) { show ->
            showKeyboard(show)
        }
    }

    private fun fetchLastLocation() {
        // When GPS is off, the view model shows its location dialog instead of asking for a fix.
        if (DeviceStatusUtils.isGpsEnabled()) {
            val currentContext = context
            // Both fine and coarse location must be granted; if either check fails, or the client
            // or context is missing, nothing happens.
            if (currentContext != null && locationClient != null &&
                ContextCompat.checkSelfPermission(
                    currentContext,
                    permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    currentContext,
                    permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val locationTask: Task<Location>? = locationClient?.lastLocation
                // lastLocation can finish with null when the device has no cached fix; in that
                // case live updates are requested and the callback passes on the first fix.
                locationTask?.addOnSuccessListener { location ->
                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        viewModel.onLocationPicked(latLng)
                    } else {
                        locationClient?.requestLocationUpdates(locationRequest, locationCallback!!, null)
                    }
                }
            }
        } else {
            viewModel.showLocationDialog()
        }
    }

    companion object {
        private const val DEFAULT_MAP_ZOOM_LEVEL = 8f
        /**
         * Must match the code checked in onRequestPermissionsResult, which ignores any other code.
         */
        private const val REQUEST_CODE_LOCATION = 123
        private const val UPDATE_INTERVAL = 1000L
        private const val FASTEST_UPDATE_INTERVAL = 1000L
    }
}
