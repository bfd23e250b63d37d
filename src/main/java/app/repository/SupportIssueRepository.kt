/*
 * Loads support categories and issues as refreshing LiveData. Submits a new issue as a multipart
 * request whose outcome goes to a caller-supplied callback rather than to LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import data.resource.ApiResult
import com.velsazo.mijnstucommapp.models.student_support.Category
import com.velsazo.mijnstucommapp.models.student_support.Issue
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.resource.Resource
import app.resource.ResultCallback

class SupportIssueRepository : BaseRepository() {
    fun getCategories(isManualRefresh: Boolean): MutableLiveData<Resource<List<Category?>?>?> {
        return createRefreshingLiveData(serviceC.categories, isManualRefresh)
    }

    fun getIssues(isManualRefresh: Boolean): MutableLiveData<Resource<List<Issue?>?>?> {
        return createRefreshingLiveData(serviceC.issues, isManualRefresh)
    }

    /**
     * Title, description and category id are sent as separate text/plain parts.
     */
    fun submitIssue(issueRequestModel: IssueRequestModel, callback: ResultCallback<Void?>) {
        val plainText = "text/plain".toMediaTypeOrNull()
        val multipartFormData = "multipart/form-data".toMediaTypeOrNull()
        val title = issueRequestModel.title.toRequestBody(plainText)
        val description = issueRequestModel.description.toRequestBody(plainText)
        val categoryId = issueRequestModel.categoryId.toRequestBody(plainText)

        var attachment: MultipartBody.Part? = null
        // An empty attachment path means no file. Otherwise the path is opened as a File and sent
        // as a part named "attachments" under the file's own name.
        if (issueRequestModel.attachment.isNotEmpty()) {
            val file = File(issueRequestModel.attachment)
            val requestBody = file.asRequestBody(multipartFormData)
            attachment = MultipartBody.Part.createFormData("attachments", file.name, requestBody)
        }

        // attachment stays null when no file path was given.
        serviceC.postIssue(title, description, categoryId, attachment).enqueue{ deliverResponse(callback, it) }
    }

    companion object {
        /**
         * Forwards the ApiResult unchanged, so success and failure both reach onResult.
         */
        private fun deliverResponse(
            callback: ResultCallback<Void?>, networkResponse: ApiResult<Void?>
        ) {
            callback.onResult(networkResponse)
        }
    }
}
