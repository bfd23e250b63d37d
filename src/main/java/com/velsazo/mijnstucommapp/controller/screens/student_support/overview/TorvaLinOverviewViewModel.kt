/*
 * Loads support issues and derives UI state from them. loadIssues attaches a repository LiveData
 * to the issues mediator, and onIssuesLoaded copies success data or null into it while tracking
 * loading. An always-on observer updates offlineRetry from the list. isEmpty and emptyState are
 * recomputed from the same mediator for the UI. refresh and onReady load normally, while
 * dismissLoading forces a refresh.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.repository.SupportIssueRepository
import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.ResourcesUtils
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderTorvaLin
import com.velsazo.mijnstucommapp.models.student_support.Issue
import livedata.LiveDataUtils
import app.resource.Resource
import app.resource.ResourceStatus

class TorvaLinOverviewViewModel : NavigationViewModel() {
    /**
     * This mediator holds the latest list. It becomes null after an error and keeps its previous
     * value while loading.
     */
    private val issues = MediatorLiveData<List<Issue?>?>();
    /**
     * This is the same object as the mediator, exposed only as read-only LiveData.
     */
    private val publicIssues:LiveData<List<Issue?>?>;

    private val repository = SupportIssueRepository();
    private val configProvider = ConfigProviderTorvaLin();

    private val issuesObserver:Observer<List<Issue?>?> = Observer<List<Issue?>?> {onIssuesChanged(this, it) };

    /**
     * The current repository source is kept so the next load can detach it from the mediator.
     */
    private var issuesSource: LiveData<*>? = null;

    init
    {
        publicIssues = issues;
        // The observer stays attached until onCleared removes it.
        publicIssues.observeForever(issuesObserver)
    }

    /**
     * Each access builds a new mapped LiveData. For example, both null and an empty list map to
     * true.
     */
    val isEmpty: LiveData<Boolean>
        get() = Transformations.map(issues) { items: List<Issue?>? ->
            isNullOrEmpty(items)
        }

    val addButtonColor :Int
        get() = configProvider.getAddTicketButtonColor();

    fun getStatusIndicatorColor(status: String?) :Int
    {
        val torvaLinStatus = configProvider.getTorvaLinStatusForString(status);
        return configProvider.getTorvaLinIndicatorColor(torvaLinStatus);
    }

    fun getStatusLabelRes(status:String?):Int
    {
        return configProvider.getTorvaLinStatusForString(status).labelRes;
    }

    // Parses the date string and formats it as lower-case "date at time" text.
    fun normalizeStatus(status:String?):String
    {
        val dateTime = DateTimeUtil.parseStringToDateTime(status);
        val text = DateTimeStringUtils.getDateAtTimeString(dateTime, ResourcesUtils.getAppContext());
        return text.lowercase();
    }

    fun getIssues(): LiveData<List<Issue?>?> {
        return publicIssues;
    }

    fun refresh() {
        loadIssues(false);
    }

    private fun loadIssues(forceRefresh: Boolean) {
        // Loading is set to true before the request starts. onIssuesLoaded then clears it once the
        // status is no longer LOADING.
        loading.value = true;
        // Each call replaces the previous source on the mediator.
        issuesSource?.let { issues.removeSource(it) };
        // forceRefresh is false from refresh and onReady, and true only from dismissLoading.
        val source = repository.getIssues(forceRefresh);
        issuesSource = source;
        issues.addSource(source, { call: Resource<List<Issue?>?> ->
            onIssuesLoaded(
                this,
                call
            )
        });
    }

    fun onAddTicketClicked() {
        navigateToScreen(R.id.action_TorvaLin_to_TorvaLinReportIssueActivity, false);
    }

    fun onIssueClicked(it:Issue)
    {
        navigateToScreen(R.id.action_TorvaLin_to_TorvaLinDetail, false,"student_support_issue_item", it);
    }

    override fun dismissLoading() {
        // This marks the screen empty and then reloads, bypassing whatever the repository would
        // otherwise return.
        empty.setValue(true);
        loadIssues(true);
    }

    override fun onReady() {
        loadIssues(false);
    }

    // Recomputed whenever the issues or the network state change.
    val emptyState: LiveData<ConnectionState?>
        get() = LiveDataUtils.combine(issues, online) { list: List<Issue?>?, isLoading: Boolean? ->
            resolveEmptyStateFor(this, list, isLoading)
        };

    override fun onCleared() {  
        super.onCleared()
        publicIssues.removeObserver(issuesObserver);
    }

    companion object
    {
        private fun onIssuesChanged(
            viewModel: TorvaLinOverviewViewModel,
            data: List<Issue?>?
        ) {
            // For example, null or [] sets offlineRetry to true, while a one-issue list sets it to
            // false.
            viewModel.offlineRetry.value = isNullOrEmpty(data);
        }

        private fun isNullOrEmpty(data: List<Issue?>?): Boolean {
            return data == null || data.isEmpty()
        }

        private fun onIssuesLoaded(
            viewModel: TorvaLinOverviewViewModel,
            call: Resource<List<Issue?>?>
        ) {
            // A LOADING status keeps loading true. Success or error clears it.
            viewModel.loading.value = call.status == ResourceStatus.LOADING;
            if (call.isSuccess()) {
                // On success the data is published as is, which may be null or empty.
                viewModel.issues.value = call.data;
            } else if (call.isError()) {
                viewModel.issues.value = null;
            }
        }

        @JvmStatic fun resolveEmptyStateFor(
            viewModel: TorvaLinOverviewViewModel, issues: List<Issue?>?, isLoading: Boolean?
        ): ConnectionState {
            // This branch returns NO_INTERNET when offline and the list is null or empty; online
            // with an empty list gives NO_DATA.
            if (viewModel.isOffline() && issues.isNullOrEmpty()) {
                return ConnectionState.NO_INTERNET;
            } else if (issues.isNullOrEmpty()) {
                return ConnectionState.NO_DATA;
            }
            // Any non-empty list hides the empty state whatever the connectivity. For example,
            // being offline with three issues gives DONT_SHOW.
            return ConnectionState.DONT_SHOW;
        }
    }
}
