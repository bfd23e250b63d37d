/*
 * Drives the sick-report screen. It fetches the user's absence reports, submits a new one after a
 * confirmation dialog, and turns the outcome into a placeholder message. Fetch results are written
 * to absenceReport and notAllowed. getPlaceholderState combines these with connectivity, checking
 * offline first, then a present report, then a forbidden state. A successful submit stores an
 * empty AbsenceReport so the placeholder switches to the confirmed text. Demo logins never fetch.
 */
package com.velsazo.mijnstucommapp.controller.screens.absence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport
import app.repository.AbsenceRepository
import app.bindingadapters.NavigationViewModel
import dialog.DialogConfig
import app.resource.Resource
import app.resource.ResourceStatus
import livedata.LiveDataUtils
import java.net.HttpURLConnection

class AbsenceViewModel : NavigationViewModel() {

    companion object

    /**
     * Its forever-observer copies any value into tabSelection. Because it has no lifecycle owner,
     * it is registered in init and removed in onCleared.
     */
    private val messageId = MediatorLiveData<Int>()
    private val messageObserver = Observer<Int> { tabSelection.value = it }
    private val absenceRepository: AbsenceRepository
    val absenceReport = MediatorLiveData<AbsenceReport?>()

    val notAllowed = MutableLiveData<Boolean>()

    /**
     * Each call builds a new mapped LiveData. DONT_SHOW maps to null, meaning no message.
     */
    fun getPlaceholderMessage(): LiveData<Int?> =
        Transformations.map(getPlaceholderState()) { toMessageResId(it) }

    private fun toMessageResId(state: PlaceholderState?): Int? {
        return when (state) {
            PlaceholderState.CALLED_IN_SICK -> R.string.absence_confirmed
            PlaceholderState.NO_INTERNET -> R.string.fragment_absence_no_internet
            PlaceholderState.NOT_ALLOWED -> R.string.absence_currently_not_possible
            else -> null
        }
    }

    enum class PlaceholderState {
        NO_INTERNET, CALLED_IN_SICK, NOT_ALLOWED, DONT_SHOW
    }

    fun getPlaceholderState(): LiveData<PlaceholderState> {
        return LiveDataUtils.combine(absenceReport, online, notAllowed) { report, isOffline, isNotAllowed ->
            resolvePlaceholderState(report, isOffline, isNotAllowed)
        }
    }

    private fun resolvePlaceholderState(
        report: AbsenceReport?,
        isOffline: Boolean?,
        isNotAllowed: Boolean?
    ): PlaceholderState {
        // Connectivity is checked first, so NO_INTERNET outranks both a stored report and a
        // forbidden state.
        return if (isOffline()) {
            PlaceholderState.NO_INTERNET
        } else {
            when {
                report != null -> PlaceholderState.CALLED_IN_SICK
                // A null notAllowed counts as allowed.
                true == isNotAllowed -> PlaceholderState.NOT_ALLOWED
                else -> PlaceholderState.DONT_SHOW
            }
        }
    }

    /**
     * In demo mode the report is cleared and nothing is fetched. Otherwise the screen is marked
     * empty and the report is fetched again.
     */
    override fun dismissLoading() {
        if (isDemoLogin) {
            absenceReport.value = null // Set to null to resolve PlaceholderState
            loading.value = false
        } else {
            empty.value = true
            fetchReport()
        }
    }

    fun submitReport() {
        loading.value = true

        absenceRepository
            .postAbsenceDescription()
            .apply {
                // Adding the request as a source keeps it observed while messageId is. Every
                // emission, from LOADING to the final result, then reaches handleSubmitResponse.
                messageId.addSource(this) {
                    handleSubmitResponse(it)
                }
            }
    }

    fun fetchReport() {
        loading.value = true

        absenceRepository
            .getAbsenceReports()
            .apply {
                // Every emission, starting with LOADING, goes to handleReportResponse, which sets
                // absenceReport and notAllowed itself.
                absenceReport.addSource(this) {
                    handleReportResponse(it)
                }
            }
    }

    private fun handleReportResponse(resource: Resource<List<AbsenceReport>>?) {

        // A null resource is ignored. loading stays true only while the status is LOADING.
        resource?.let { call ->

            loading.value = call.status == ResourceStatus.LOADING

            when {
                call.isSuccess() -> handleReportList(call)
                call.isError() -> {
                    // HTTP 403 clears the report and sets notAllowed, which gives NOT_ALLOWED. Any
                    // other error clears the report with notAllowed false, which gives DONT_SHOW.
                    val notAllowedBecauseForbidden =
                        call.error?.code() == HttpURLConnection.HTTP_FORBIDDEN

                    when {
                        notAllowedBecauseForbidden -> {
                            absenceReport.value = null
                            notAllowed.value = true
                        }

                        call.isError() -> {
                            absenceReport.value = null
                            notAllowed.value = false
                        }

                        else -> {
                            // don't care for other states.
                        }
                    }
                }
            }
        }
    }

    private fun handleReportList(call: Resource<List<AbsenceReport>>) {
        // An empty success whose Allow header lists POST means the user may report, so this case
        // returns early with notAllowed false. On every other path notAllowed ends up true.
        // Examples: data [] with "GET, POST" gives DONT_SHOW; data [] without POST gives
        // NOT_ALLOWED; data [r] gives CALLED_IN_SICK because a report outranks the flag.
        when {
            isPostAllowed(call) -> {
                absenceReport.value = null
                notAllowed.value = false
                return
            }
            call.hasData() -> {
                val reports = call.data!!
                if (reports.isNotEmpty()) {
                    absenceReport.value = reports[0]
                } else {
                    absenceReport.value = null
                }
            }
            else -> absenceReport.value = null
        }
        notAllowed.value = true
    }

    private fun handleSubmitResponse(call: Resource<Void>) {
        loading.value = call.status == ResourceStatus.LOADING

        if (call.isSuccess()) {
            // Any non-null report is enough, since resolvePlaceholderState only tests for null.
            absenceReport.value = AbsenceReport()
        } else if (call.isError()) {
            showErrorDialog()
        }
    }

    private fun isPostAllowed(call: Resource<List<AbsenceReport>>): Boolean {
        // The header check guarantees the non-null response used below. contains matches a
        // substring of the raw value, so "GET, POST" passes.
        if (hasResponseBody(call)) {
            val allowHeader =
                call.apiResult!!
                    .response()
                    .headers()
                    .get("Allow")
            if (allowHeader != null
                && allowHeader.contains("POST")
                && isEmptyResponse(call)
            ) {
                return true
            }
        }
        return false
    }

    fun showConfirmDialog() {
        val dialogConfig = DialogConfig()
        dialogConfig.setTitle(R.string.absence_dialog_title)
        dialogConfig.setMessage(R.string.absence_dialog_message)
        dialogConfig.setNegativeButton(R.string.dialog_cancel)
        dialogConfig.setPositiveButton(R.string.dialog_ok)
        // submitReport runs only from the positive button.
        dialogConfig.setPositiveAction { submitReport() }

        navigateToScreen(R.id.action_Absence_to_ModalDialog, false, "modal_dialog", dialogConfig)
    }

    /**
     * Call this method to let the viewModel know that its safe to load data because the user is ready to see the screen
     */
    override fun onReady() {
        reloadReport()
    }

    fun refresh() {
        reloadReport()
    }

    /**
     * Demo logins skip the network, so onReady, refresh and init do nothing for them.
     */
    private fun reloadReport() {
        if (!isDemoLogin) {
            fetchReport()
        }
    }

    /**
     * Missing data counts as empty.
     */
    fun isEmptyResponse(call: Resource<List<AbsenceReport>>): Boolean {
        return if (call.hasData()) {
            call.hasData() && call.data!!.isEmpty()
        } else {
            true
        }
    }

    fun hasResponseBody(call: Resource<List<AbsenceReport>>): Boolean {
        return when {
            // Only a RESPONSE status that has a response object and headers qualifies.
            call.status == ResourceStatus.RESPONSE
                    && call.apiResult?.response() != null
                    && call.apiResult.response().headers() != null -> true
            else -> false
        }
    }

    /**
     * The observer is attached before the first fetch. The repository must be assigned before
     * reloadReport, because fetchReport uses it.
     */
    init {
        messageId.observeForever(messageObserver)
        absenceRepository = AbsenceRepository()
        reloadReport()
    }

    fun showErrorDialog() {
        val dialogConfig = DialogConfig()
        dialogConfig.setTitle(R.string.dialog_title_oops)
        dialogConfig.setMessage(R.string.error_occurred)
        dialogConfig.setNegativeButton(R.string.dialog_cancel)

        navigateToScreen(R.id.action_Absence_to_ModalDialog, false, "modal_dialog", dialogConfig)
    }

    override fun onCleared() {
        super.onCleared()

        // Pairs with observeForever in init, which is never removed automatically.
        messageId.removeObserver(messageObserver)
    }
}
