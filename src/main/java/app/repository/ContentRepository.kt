/*
 * Fetches one content item, chosen by its numeric content type, into a new LiveData for each call.
 * The companion reads four content type numbers from integer resources once, when it is first
 * initialised. Java callers get the disclaimer and privacy types through static getters, and the
 * study progress and attendance types as static fields.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.content.Content
import app.resource.Resource
import app.util.ResourcesUtils

open class ContentRepository : BaseRepository() {

    fun getContent(contentType: Int, isLoading: Boolean): MutableLiveData<Resource<Content?>> {
        val resourceLiveData = MutableLiveData<Resource<Content?>>()
        // The LiveData is created here and loadDataWithCache fills it, so each caller gets its own
        // instance. isLoading is passed on as that helper's third argument.
        loadDataWithCache(terraService.getContent(contentType), resourceLiveData, isLoading)

        return resourceLiveData
    }

    companion object{
        private val disclaimerContentType: Int = ResourcesUtils.getInteger(R.integer.terra_type_content_disclaimer)
        private val privacyContentType: Int = ResourcesUtils.getInteger(R.integer.terra_type_content_privacy)
        @JvmField
        val studyProgressDisclaimerContentType: Int = ResourcesUtils.getInteger(R.integer.terra_type_content_study_progress_disclaimer)
        @JvmField
        val attendanceDisclaimerContentType: Int = ResourcesUtils.getInteger(R.integer.terra_type_content_attendance_disclaimer)

        @JvmStatic
        fun getDisclaimerType(): Int {
            return disclaimerContentType
        }

        @JvmStatic
        fun getPrivacyType(): Int {
            return privacyContentType
        }
    }
}
