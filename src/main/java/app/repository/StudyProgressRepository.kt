/*
 * Loads the study progress disclaimer content, the student's progress list and, for one progress
 * entry, its study program. Each goes through the inherited cache loader with the manual refresh
 * flag passed through.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.models.content.Content
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress
import app.resource.Resource

class StudyProgressRepository : ContentRepository() {
    /**
     * Fixes the content type to the study progress disclaimer and delegates to the inherited
     * getContent overload that takes a content type.
     */
    fun getContent(isManualRefresh: Boolean): MutableLiveData<Resource<Content?>> {
        return getContent(studyProgressDisclaimerContentType, isManualRefresh)
    }

    fun getStudyProgress(isManualRefresh: Boolean): MutableLiveData<Resource<List<StudyProgress>>> {
        val studyProgressLiveData = MutableLiveData<Resource<List<StudyProgress>>>()
        loadDataWithCache(
            serviceC.studyProgress,
            studyProgressLiveData,
            isManualRefresh
        )

        return studyProgressLiveData
    }

    /**
     * The program is requested by the entry's examProgram value, so entries sharing that value
     * request the same program.
     */
    fun getStudyProgram(
        studyProgress: StudyProgress, isManualRefresh: Boolean
    ): MutableLiveData<Resource<StudyProgramWrapper>> {
        val studyProgramLiveData = MutableLiveData<Resource<StudyProgramWrapper>>()
        loadDataWithCache(
            serviceC.getStudyProgram(studyProgress.examProgram),
            studyProgramLiveData,
            isManualRefresh
        )

        return studyProgramLiveData
    }
}
