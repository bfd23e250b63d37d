/*
 * Defines the support-issue states. Each state carries a short label resource, a long description
 * resource and a colour key. Both the detail and overview view models read labelRes and
 * descriptionRes from whatever constant ConfigProviderTorvaLin resolves for a status string.
 * colorKey is stored as a string name, not as a resolved colour.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.detail

import androidx.annotation.StringRes
import com.velsazo.mijncheapp.R

/**
 * There are no default values, so any new constant must supply all three. Every existing entry
 * names its arguments explicitly.
 */
enum class TorvaLinStatus(
    @StringRes val labelRes: Int,
    @StringRes val descriptionRes: Int,
    val colorKey: String
) {

    OPEN(
        labelRes = R.string.student_support_detail_status_open,
        descriptionRes = R.string.student_support_detail_status_open_long_description,
        colorKey = "status_open_color"
    ),

    IN_PROGRESS(
        labelRes = R.string.student_support_detail_status_in_progress,
        descriptionRes = R.string.student_support_detail_status_in_progress_long_description,
        colorKey = "status_in_progress_color"
    ),

    CLOSED(
        labelRes = R.string.student_support_detail_status_closed,
        descriptionRes = R.string.student_support_detail_status_closed_long_description,
        colorKey = "status_closed_color"
    ),

    UNKNOWN(
        labelRes = R.string.student_support_detail_status_unknown,
        descriptionRes = R.string.student_support_detail_status_unknown_long_description,
        colorKey = "status_unknown_color"
    ),

    INPUT_NEEDED_REPORTER(
        labelRes = R.string.student_support_detail_status_input_needed_reporter,
        descriptionRes = R.string.student_support_detail_status_input_needed_reporter_long_description,
        colorKey = "status_input_needed_reporter_color"
    ),

    INPUT_NEEDED_EXTERNAL(
        labelRes = R.string.student_support_detail_status_input_needed_external,
        descriptionRes = R.string.student_support_detail_status_input_needed_external_long_description,
        colorKey = "status_input_needed_external_color"
    ),

    INPUT_RECEIVED(
        labelRes = R.string.student_support_detail_status_input_received,
        descriptionRes = R.string.student_support_detail_status_input_received_long_description,
        colorKey = "status_input_received_color"
    )
}
