/*
 * Reads the "feedback" module's visibility and two flags that decide whether a user id goes into
 * requests and whether the student number is used as that id.
 */
package com.velsazo.mijnstucommapp.config

class ConfigProviderSurvey : BaseConfigProvider() {

    override fun moduleName(): String = "feedback"

    fun getVisibilityForFeedbackModule() = module.visibility()

    fun shouldAddUserIdInRequest() = getBooleanWithVisibilityCheck("use_user_id_in_request")

    fun shouldUseStudentNumberAsUserId() = getBooleanWithVisibilityCheck("use_student_number_as_user_id")

}
