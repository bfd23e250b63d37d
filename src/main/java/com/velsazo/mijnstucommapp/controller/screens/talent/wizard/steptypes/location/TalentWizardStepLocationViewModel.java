package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location;

import android.content.Intent;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.TalentRepository;

import app.util.CommonIntentsUtils;
import app.util.DeviceStatusUtils;
import app.util.PlayServicesUtils;
import app.util.ResourcesUtils;

import app.bindingadapters.NavigationViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;

import livedata.LiveDataUtils;

import java.util.ArrayList;
import java.util.List;

import java9.util.function.Predicate;
import java9.util.stream.StreamSupport;

import dialog.DialogConfig;

import livedata.ObservableBooleanValue;

/**
 * Location step of the wizard: searches places, records the chosen place and radius and hands them
 * to the wizard view model as extra answers.
 */
public class TalentWizardStepLocationViewModel extends NavigationViewModel {

    // Stores the ViewModel from the main wizard so that we can use its methods here
    private TalentWizardViewModel wizardViewModel;
    // Client required for getting location predictions from Google's Places API
    private PlacesClient placesClient;
    // Client side filter for the answers
    private final MutableLiveData<Predicate<Answer>> filter = new MutableLiveData<>();
    private final MutableLiveData<Answer> selectedAnswer = new MutableLiveData<>();
    // Raw user query
    private final MutableLiveData<String> query = new MutableLiveData<>();
    public final MutableLiveData<Step> step = new MutableLiveData<>();
    // The answers List<Answer> that comes from the API
    public final MutableLiveData<List<Answer>> answers = new MutableLiveData<>();
    // Loading state of the Fragment
    public final MutableLiveData<Boolean> loading3 = new MutableLiveData<>();
    // Hold the latitude and longitude of the location currently picked
    public final MutableLiveData<LatLng> currentLocation = new MutableLiveData<>();
    public final ObservableBooleanValue<Object> dismissEvent = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Object> resetEvent = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Object> permissionEvent = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Answer> radiusAnswer = new ObservableBooleanValue<>();
    // Common repository methods to make things easier
    private final TalentRepository repository = new TalentRepository();
    private final ConfigProviderTalent config = new ConfigProviderTalent();

    public TalentWizardStepLocationViewModel() {
        // Initial filter accepts every answer until a query is typed
        // Used by getHasResults()
        filter.setValue(answer -> true);
        resetEvent.call();
        // Set up the search bar and the dropdown stuff
        loading3.setValue(!PlayServicesUtils.isPlayServicesAvailable());
        answers.setValue(buildDefaultAnswers());
    }

    private void addCoordinateAnswers(List<Answer> answersList) {
        LatLng coordinates = currentLocation.getValue(); // Get current location
        Answer latitude = new Answer(); // Create latitude extra Answer
        Answer longitude = new Answer(); // Create longitude extra Answer

        // With no known location no coordinate answers are added, so a submission may lack
        // latitude and longitude.
        if (coordinates != null) {
            // Add latitude and content "latitude"
            latitude.setTitle(String.valueOf(coordinates.latitude));
            latitude.setContent("latitude");
            // Add longitude and content "longitude"
            longitude.setTitle(String.valueOf(coordinates.longitude));
            longitude.setContent("longitude");
            // Add coordinates to answersList
            answersList.add(latitude);
            answersList.add(longitude);
        }
    }

    /**
     * A missing or non-numeric radius title gives 0, which makes the search bounds collapse to the
     * center point.
     */
    private int getCurrentRadius() {
        if (radiusAnswer.getValue() != null && radiusAnswer.getValue().getTitle() != null) {
            try {
                return Integer.parseInt(radiusAnswer.getValue().getTitle());
            } catch (Exception e) {
                String error = screenClassName + "_getCurrentRadius(); error getting the currentRadiusAnswer.getValue().getTitle()  ; " + e.getMessage();
                logger.logError(error, new Throwable(e));
            }
        }
        return 0;
    }

    private List<Answer> buildDefaultAnswers() {
        List<Answer> defaultAnswers = new ArrayList<>();

        // The "use current location" entry only appears when Play Services is available and always
        // comes first in the list.
        if (PlayServicesUtils.isPlayServicesAvailable()) {
            Answer useCurrentLocation = new Answer();
            useCurrentLocation.setTitle(ResourcesUtils.getStringOrEmpty(R.string.talent_location_use_current_location));
            defaultAnswers.add(useCurrentLocation);
        }
        return defaultAnswers;
    }

    private void fetchPlaceDetails(Answer answer) {
        // Check that the answer has a content (aka. placeID) to get the details of
        if (answer != null && answer.getContent() != null) {
            repository.fetchPlaceLatLng(placesClient, answer.getContent(), this::onPlaceFetched);
        }
    }

    private void resetSelection() {
        selectedAnswer.setValue(null);
        // Deleting the text contained in the AutoCompleteTextView
        resetEvent.call();
        // Hide loading fragment
        loading3.setValue(false);
        // Hiding the keyboard
        dismissEvent.call();
        // Dismiss the radius dialog as well as we are using the device location
        pendingActionEvent.call();
    }

    private boolean isLoading() {
        return loading3.getValue() != null && loading3.getValue();
    }

    private void onPlaceFetched(FetchPlaceResponse response) {
        // Extract information from the Place that was fetched
        final Place place = response.getPlace();
        currentLocation.setValue(place.getLatLng());
    }

    private static Boolean bothAnswersPresent(Answer a, Answer b) {
        return a != null && b != null;
    }

    private void onPredictionsFound(FindAutocompletePredictionsResponse response) {
        // To get the results use the response object.
        convertPredictions(response.getAutocompletePredictions());
    }

    private static boolean titleContains(String query1, Answer answer) {
        return answer.getTitle() != null && answer.getTitle().toLowerCase().contains(query1);
    }

    /**
     * While loading is on, or when the answer has no title, the selection is hidden as null; a
     * null loading value keeps the answer as it is.
     */
    private static Answer filterSelectedAnswer(Boolean queryIsEmpty, Answer selectedAnswerTemp) {
        // Hide the selected answer while loading or when it has no title
        return queryIsEmpty != null && (queryIsEmpty || selectedAnswerTemp == null || selectedAnswerTemp.getTitle() == null)
                ? null : selectedAnswerTemp;
    }

    private static void openLocationSettings() {
        CommonIntentsUtils.startActivityIfAvailable(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * True when the list is empty or the current filter matches none of its answers.
     */
    private static Boolean isEmptyOrNoneMatch(List allAnswers, Predicate filtered) {
        return allAnswers.isEmpty() || StreamSupport.stream(allAnswers).filter(filtered).count() == 0;
    }

    private void convertPredictions(List<AutocompletePrediction> predictions) {
        // Each prediction list replaces the old answers but keeps the default entry first.
        final List<Answer> answerList = buildDefaultAnswers();

        for (AutocompletePrediction prediction : predictions) {
            // Only the primary text of a prediction is used as its title, and the place id goes
            // into content for fetching coordinates later.
            String fullText = prediction.getPrimaryText(null).toString();
            Answer answer = new Answer(fullText);
            answer.setContent(prediction.getPlaceId());

            // Check if the current answer is the selected one
            if (isCurrentSelection(fullText)) {
                answer.setSelected(true);
            }

            answerList.add(answer);
        }
        answers.setValue(answerList);
    }

    private boolean isCurrentSelection(String fullText) {
        return selectedAnswer.getValue() != null && fullText.equals(selectedAnswer.getValue().getTitle());
    }

    /**
     * Clears every selection, then marks the given answer if the list holds it; a null or empty
     * list is returned as it is.
     */
    private List<Answer> selectAnswer(final List<Answer> answers, Answer selectedAnswer) {
        if (answers != null && !answers.isEmpty()) {
            // Removes any existing selections
            List<Answer> cleanedAnswers = deselectAll(answers);
            // Marks the selected Answer as selected
            int index = cleanedAnswers.indexOf(selectedAnswer);

            if (selectedAnswer != null && index >= 0 && index < cleanedAnswers.size()) {
                Answer answer = selectedAnswer;
                answer.setSelected(true);
                cleanedAnswers.set(index, answer);
            }
            return cleanedAnswers;
        }
        return answers;
    }

    private void submitRadiusSelection () {
        // Prevents a null pointer when the radius hasn't been selected and the user presses submit
        if (selectedAnswer.getValue() != null && currentLocation.getValue() != null && radiusAnswer.getValue() != null && step.getValue() != null) {
            List<Answer> bonusAnswers = new ArrayList<>();

            // Store the current selected city name in the Answer list
            Answer cityName = selectedAnswer.getValue();
            // The content fields act as keys for the extra answers: "city_name", "latitude",
            // "longitude" and "radius".
            cityName.setContent("city_name");
            bonusAnswers.add(cityName);

            addCoordinateAnswers(bonusAnswers);

            // Store the current selected radius in the Answer list
            Answer rad = radiusAnswer.getValue();
            rad.setContent("radius");
            rad.setAnswerType(step.getValue().getAnswerType());
            rad.setCategory(step.getValue().getCategoryName());
            // Submit to main TalentWizard ViewModel to get the next step
            if (step.getValue() != null && step.getValue().getCurrentStepId() != null) {
                // The radius is the main answer for this step, and city and coordinates follow it
                // as extras.
                wizardViewModel.onAnswerSelected(radiusAnswer.getValue(), step.getValue().getCurrentStepId(), bonusAnswers);
            }
        }
    }

    private List<Answer> deselectAll(List<Answer> answers) {
        for (Answer answer : answers) {
            if (answer.getSelected()) {
                answer.setSelected(false);
            }
        }
        return answers;
    }

    private void updateStepAnswer(Answer selectedAnswer) {
        Step currentStep = step.getValue();
        if (currentStep != null) {
            currentStep.setPossibleAnswers(selectAnswer(currentStep.getPossibleAnswers(), selectedAnswer));
        }

        // Posted even when the step is null, so observers still get an update.
        step.setValue(currentStep);
    }

    /*
     * Public functions
     */

    public int getStepColor() {
        return step.getValue() != null
                ? wizardViewModel.getCategoryColor(step.getValue())
                : 0;
    }

    public int getStepIcon() {
        return step.getValue() != null
                ? wizardViewModel.getCategoryIcon(step.getValue())
                : 0;
    }

    public LatLngBounds getSearchBounds(double radius, LatLng center) {
        // If no location is known, defaults to a fixed location so the initial search is still done in a specific area
        if (center == null) {
            // This fallback center is only used when no location is known.
            center = new LatLng(52.092876, 5.10448);
        }

        // The corners of the square around a circle with the given radius lie radius * sqrt(2) from the center
        double distanceFromCenterToCorner = radius * Math.sqrt(2.0);
        // Southwest
        LatLng southwestCorner = com.google.maps.android.SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0);
        // Northeast
        LatLng northeastCorner = com.google.maps.android.SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0);

        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    public String getStepStructure() {
        return config.getStepStructure();
    }

    public LiveData<Boolean> isSubmitEnabled() {
        // Submitting is enabled once both a location and a radius are chosen
        return LiveDataUtils.combine(
                selectedAnswer,
                radiusAnswer,
                TalentWizardStepLocationViewModel::bothAnswersPresent
        );
    }

    public void setRadiusAnswer(Answer answer) {
        // Store radius answer in current step
        updateStepAnswer(answer);
        // Store radius answer itself
        radiusAnswer.setValue(answer);
    }

    public void onAnswerSelected(Answer answer) {
        // Detection for the use current location button
        String useCurrentLocationString = ResourcesUtils.getStringOrEmpty(R.string.talent_location_use_current_location);

        // The "use current location" entry is recognised by its localized title, so it must match
        // the string set in buildDefaultAnswers.
        if (answer != null && answer.getTitle() != null && answer.getTitle().equals(useCurrentLocationString)) {
            // Marks the use current location button as selected
            List<Answer> cleanedAnswers = selectAnswer(answers.getValue(), answer);
            answers.setValue(cleanedAnswers);

            resetSelection();
        } else {
            loading3.setValue(false);
            pendingActionEvent.call();
            dismissEvent.call();
            selectedAnswer.setValue(answer);
            // Place coordinates load asynchronously, so currentLocation may still hold the
            // previous value until onPlaceFetched runs.
            fetchPlaceDetails(answer);

            // Marks the selected Location as selected too so it's styled accordingly
            List<Answer> cleanedAnswers = selectAnswer(answers.getValue(), answer);
            answers.setValue(cleanedAnswers);
        }
    }

    public void onLocationPicked(LatLng location) {
        // Receive the picked location
        currentLocation.setValue(location);
        // Convert from lat, long to a city name
        final String locationName = repository.getCityForLatLng(location);
        // Store it as the selected answer
        Answer result = new Answer(locationName);
        selectedAnswer.setValue(result);
    }

    public void onUseCurrentLocation() {
        if (!DeviceStatusUtils.isGpsEnabled()) {
            showLocationDialog();
        } else {
            permissionEvent.call();
        }
    }

    public void onLocationCleared() {
        selectedAnswer.setValue(null);
        permissionEvent.call();
    }

    @Override
    public void onRefresh() {
        if (isLoading()) {
            loading3.setValue(false);
            dismissEvent.call();
        } else {
            wizardViewModel.onRefresh();
        }
    }

    public void onSubmit() {
        // Prevents a null pointer when the radius hasn't been selected and the user presses submit
        if (selectedAnswer.getValue() != null && radiusAnswer.getValue() != null) {
            submitRadiusSelection();
        }
    }

    public void showLoading() {
        loading3.setValue(true);
    }

    public void onQueryChanged(CharSequence charSequence) {
        // The lowercased query is used both for the prediction search and for the title filter, so
        // matching ignores case.
        String query1 = charSequence.toString().toLowerCase();
        query.setValue(query1);

        // Search predictions when the query is not empty
        if (charSequence.toString().length() > 0) {
            // Get the current desired radius
            int currentRadius = getCurrentRadius();
            // when typing starts, get place predictions
            repository.searchPlacePredictions(placesClient, query1, getSearchBounds(currentRadius, currentLocation.getValue()), this::onPredictionsFound);
        }

        // Filter will be picked up by getHasResults()
        filter.setValue(answer -> titleContains(query1, answer));
    }

    public void setStep(Step step1) {
        step.setValue(step1);
    }

    public void setPlacesClient(PlacesClient placesClient1) {
        placesClient = placesClient1;
    }

    public void setWizardViewModel(TalentWizardViewModel wizardViewModel1) {
        // Set the wizard viewModel so that we can use its methods
        wizardViewModel = wizardViewModel1;
    }

    public LiveData<Answer> getSelectionState() {
        return LiveDataUtils.combine(
                loading3,
                selectedAnswer,
                TalentWizardStepLocationViewModel::filterSelectedAnswer
        );
    }

    public boolean needsLocationPermission() {
        return !PlayServicesUtils.isPlayServicesAvailable();
    }

    public boolean isCurrentLocationAnswer(Answer answer) {
        // Any selected answer counts, as well as the entry titled with the current-location
        // string.
        return answer.getSelected() || (answer.getTitle() != null && answer.getTitle().equals(ResourcesUtils.getStringOrEmpty(R.string.talent_location_use_current_location)));
    }

    public void showLocationDialog() {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTitle(R.string.talent_location_dialog_title);
        dialogConfig.setMessage(R.string.talent_location_dialog_content);
        dialogConfig.setPositiveAction(() -> openLocationSettings());
        dialogConfig.setPositiveButton(R.string.dialog_ok);
        dialogConfig.setNegativeButton(R.string.dialog_cancel);

        // Show a dialog to the user asking to turn on the gps
        navigateToScreen(
                R.id.action_TalentStepLocation_to_modalDialog,
                false,
                "modal_dialog",
                dialogConfig
        );
    }

    public LiveData<Boolean> getHasResults() {
        return LiveDataUtils.combine(
                answers,
                filter,
                TalentWizardStepLocationViewModel::isEmptyOrNoneMatch
        );
    }

    public void doNothing() {
        // No action
    }
}
