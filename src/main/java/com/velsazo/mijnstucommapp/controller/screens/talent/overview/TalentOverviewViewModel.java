/*
 * Loads the current talent's job matches into a MediatorLiveData and turns each repository
 * Resource update into a loading flag, a screen state and the match list, or into an error route.
 * One repository LiveData feeds matches at a time, and each reload swaps it. An error with code
 * -200 shows an inline retry state. Other errors clear the sent-profile flag and leave for the
 * talent start screen. A forever observer on matches enables the refresh icon and is removed in
 * onCleared. Deleting the profile goes through a confirmation dialog and then reuses the error
 * route to reach the start screen.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.overview;

import data.resource.ApiError;
import data.resource.ApiResult;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.repository.TalentRepository;

import app.bindingadapters.NavigationViewModel;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.talent.Match;

import java.util.List;

import app.util.ResourcesUtils;
import app.util.FontUtils;

import dialog.DialogConfig;

import app.resource.Resource;
import app.resource.ResourceStatus;

public class TalentOverviewViewModel extends NavigationViewModel {

    /*
     * Public vars
     */
    public final MediatorLiveData<List<Match>> matches = new MediatorLiveData<>();
    /**
     * Starts at SEARCHING in the constructor, then moves to NO_MATCHES or VACANCIES after a
     * successful load, or to NO_INTERNET on error code -200.
     */
    public final MutableLiveData<OverviewState> state = new MutableLiveData<>();
    /*
     * Private vars
     */
    private final Observer<List<Match>> matchesObserver = this::updateHasMatches;
    private final TalentRepository repository = new TalentRepository();
    /**
     * The repository LiveData currently feeding matches, kept so the next load can detach it
     * first.
     */
    private LiveData<Resource<List<Match>>> matchesSource;

    public TalentOverviewViewModel() {
        // Set default state
        state.setValue(OverviewState.SEARCHING);
        // Fetch matches from repo
        loadMatches(false);
        // Attach observer to matches state
        // The observer will turn on/off the refresh button depending on whether there are matches
        matches.observeForever(matchesObserver);
    }

    private void loadMatches(boolean forceRefresh) {
        loading.setValue(true);
        // Detaching the old source stops an earlier request from still calling
        // handleMatchesResponse after a reload, so only the newest request drives state and
        // loading.
        if (matchesSource != null) {
            matches.removeSource(matchesSource);
        }
        // forceRefresh is passed through to the repository; dismissLoading passes true, while
        // onReady and the constructor pass false.
        matchesSource = repository.getMatches(repository.getTalentHash(), forceRefresh);
        matches.addSource(matchesSource, this::handleMatchesResponse);
    }

    /*
     * Private functions
     */

    private void handleMatchesResult(Resource<List<Match>> result) {
        if (result.isSuccess()) {
            matches.setValue(result.getData());

            // An empty list shows NO_MATCHES, and one or more matches show VACANCIES.
            if (result.getData().isEmpty()) {
                state.setValue(OverviewState.NO_MATCHES);
            } else {
                state.setValue(OverviewState.VACANCIES);
            }
        } else {
            // Data unsuccessful, display wizard as fallback regardless of matches being null
            repository.clearTalentProfileSent();
            openScreen(R.id.action_Talent_to_TalentStart);
        }
    }

    private void handleMatchesResponse(Resource<List<Match>> response) {
        if (response != null) {
            // The spinner stays on only while the resource reports LOADING; success and error both
            // turn it off.
            loading.setValue(response.status == ResourceStatus.LOADING);
            if (response.isSuccess()) {
                handleMatchesResult(response);
            } else if (response.isError() && response.getError() != null) {
                handleError(response.getError());
            }
        }
    }

    private void updateHasMatches(List matches) {
        offlineRetry.setValue(matches != null && !matches.isEmpty()); // Enables the refresh icon when matches aren't empty
    }

    private void handleRefreshResult(ApiResult success) {
        // The error route runs only after a successful delete response; a null error there skips
        // the NO_INTERNET check and takes the branch that clears the sent flag and opens the start
        // screen.
        if (success != null && success.getResponse() != null && success.getResponse().isSuccessful()) {
            handleError(success.getError());
        }
    }

    /**
     * Sends one analytics event with the match id, provider name and provider id as string
     * parameters.
     */
    private void logMatchOpened(Match match) {
        Bundle params = new Bundle();
        params.putString("match_id", String.valueOf(match.getId()));
        params.putString("provider_name", match.getProvider());
        params.putString("provider_id", match.getProviderId());
        analytics.logEvent("talent_open_match", params);
    }

    /**
     * Only code -200 keeps the user on this screen; every other error, including a null one,
     * resets the profile flag and navigates away.
     */
    private void handleError(final ApiError error) {
        if (error != null && error.getCode() == -200) { // Display the inline retry option when there is no internet
            state.setValue(OverviewState.NO_INTERNET);
        } else {
            repository.clearTalentProfileSent(); // Reset the profile in cache so it can re-run the wizard
            // A null bottom-bar flag counts as false and takes the second branch.
            if (fragmentOpenedViaBottomBar.getValue() != null && fragmentOpenedViaBottomBar.getValue()) {
                openScreenViaBottomBar(R.id.TalentStart, fragmentOpenedViaBottomBar.getValue());
            } else {
                // Pops the current screen before opening the start screen through the More action.
                backEvent.call();
                openScreen(R.id.action_More_to_TalentStart);
            }
        }
    }

    /**
     * Deletes the talent profile for the current hash; the outcome arrives in handleRefreshResult.
     */
    private void refreshMatches() {
        repository.deleteTalentProfile(repository.getTalentHash(), this::handleRefreshResult);
    }

    /*
     * Public functions
     */
    public Drawable createCompanyLogo(Match item) {
        String letters = "";
        // Only names of two or more characters give letters, e.g. "acme" becomes "AC"; a
        // one-letter or missing name leaves the round badge without letters.
        if (item.getCompany() != null && item.getCompany().getName() != null && !item.getCompany().getName().isEmpty() && item.getCompany().getName().length() >= 2) {
            letters = item.getCompany().getName().substring(0, 2).toUpperCase();
        }

        // Build TextDrawable
        return com.amulyakhare.textdrawable.TextDrawable.builder()
                .beginConfig()
                .bold()
                .fontSize(ResourcesUtils.getAppResources().getDimensionPixelSize(R.dimen.text_drawable_text_size))
                .useFont(FontUtils.getRegularTypeface())
                .endConfig().buildRound(letters, ResourcesUtils.getColor(R.color.default_blue));
    }

    /**
     * Returns e.g. "Acme | Leiden"; if the item, company, company name or location is null it
     * returns "-".
     */
    public String getSubtitle(Match item) {
        if (item != null && item.getCompany() != null && item.getLocation() != null && item.getCompany().getName() != null) {
            return item.getCompany().getName() + " | " + item.getLocation();
        }
        return "-";
    }

    public Integer getAnimationResource() {
        return isDarkMode()
                ? R.raw.night_seach_animation
                : R.raw.search_animation;
    }

    /**
     * Demo logins skip the confirmation and go straight to the talent start screen.
     */
    public void showDeleteDialog() {
        if (!isDemoLogin()) {
            DialogConfig config = new DialogConfig();
            config.setTitle(R.string.talent_delete_dialog_title);
            config.setMessage(R.string.talent_delete_dialog_description);
            config.setPositiveButton(R.string.dialog_ok);
            // Confirming runs refreshMatches, which deletes the profile; cancelling triggers
            // nothing in this class.
            config.setPositiveAction(this::refreshMatches);
            config.setNegativeButton(R.string.dialog_cancel);

            navigateToScreen(R.id.action_Talent_to_ModalDialog, false, "modal_dialog", config);
        } else {
            openScreenViaBottomBar(R.id.action_Talent_to_TalentStart, false);
        }
    }

    public void onMatchClicked(Match item) {
        logMatchOpened(item);

        navigateToScreen(R.id.action_Talent_to_TalentDetail, false, "VACANCY_ITEM", item);
    }

    @Override
    public void onRefresh() {
        // Demo logins get a second back event, so two screens are popped instead of one.
        backEvent.call();
        if (isDemoLogin()) {
            backEvent.call();
        }
    }

    @Override
    public void onReady() {
        loadMatches(false);
    }

    @Override
    public void dismissLoading() {
        // Marks the view as empty, then forces the repository to fetch again instead of returning
        // its cached result.
        empty.setValue(true);
        loadMatches(true);
    }

    @Override
    public void onCleared() {
        // The observer added with observeForever is not bound to a lifecycle, so it stays
        // registered on matches until it is removed here.
        super.onCleared();

        // Remove match observers on destroy
        matches.removeObserver(matchesObserver);
    }
}
