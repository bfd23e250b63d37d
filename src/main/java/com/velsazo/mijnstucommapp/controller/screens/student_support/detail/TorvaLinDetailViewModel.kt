/*
 * Backs the issue detail screen. The fragment pushes an Issue into the issue LiveData, which an
 * observer tracks forever until onCleared. Status strings are turned into label, description and
 * colour values through ConfigProviderTorvaLin. openFirstAttachment reads the current issue to
 * navigate to a full-screen image.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.ResourcesUtils
import app.bindingadapters.NavigationViewModel
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderTorvaLin
import com.velsazo.mijnstucommapp.models.student_support.Issue

class TorvaLinDetailViewModel : NavigationViewModel()
{
    val issue = MutableLiveData<Issue?>();

    /**
     * Every change sets offlineRetry to true, including a change to null.
     */
    private val issueObserver:Observer<Issue?> = Observer<Issue?>{onIssueChanged(this, it)};

    private val configProvider = ConfigProviderTorvaLin();

    init
    {
        // This uses observeForever because a view model has no lifecycle owner. The matching
        // removeObserver in onCleared is what prevents a leak.
        issue.observeForever(issueObserver)
    }

    fun getStatusLabelRes(status:String?):Int
    {
        return configProvider.getTorvaLinStatusForString(status).labelRes;
    }

    fun getStatusDescriptionRes(status: String?) : Int
    {
        return configProvider.getTorvaLinStatusForString(status).descriptionRes;
    }

    fun getStatusIndicatorColor(status: String?) :Int
    {
        // The status string first resolves to a TorvaLinStatus, and that status picks the
        // indicator colour.
        val torvaLinStatus = configProvider.getTorvaLinStatusForString(status);
        return configProvider.getTorvaLinIndicatorColor(torvaLinStatus);
    }

    // Parses the date string and formats it as lower-case "date at time" text.
    fun toNormalizedKey(status:String?):String
    {
        val dateTime = DateTimeUtil.parseStringToDateTime(status);
        val text = DateTimeStringUtils.getDateAtTimeString(dateTime, ResourcesUtils.getAppContext());
        return text.lowercase();
    }

    fun openFirstAttachment()
    {
        if(issue.value == null){
            // A fresh NullPointerException is created only to carry a stack trace into the log. No
            // navigation happens.
            this.logger.logError(this.screenClassName + "_onIssueImageClick() - issue.getValue == null", NullPointerException());
        }
        else{
            val attachments = issue.value?.attachments;
            // A null or empty attachments list does nothing, with no log entry.
            if(attachments != null && attachments.isNotEmpty()){
                // Only the first attachment is passed on, under the "image_url" key.
                navigateToScreen(R.id.action_TorvaLinDetail_to_FullscreenImage, false, "image_url", attachments[0]);
            }
        }
    }

    companion object
    {
        private fun onIssueChanged(viewModel: TorvaLinDetailViewModel, torvaLin: Issue?)
        {
            viewModel.offlineRetry.setValue(true);
        }
    }

    override fun onCleared() {
        super.onCleared()
        issue.removeObserver(issueObserver);
    }
}
