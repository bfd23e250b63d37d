/*
 * Pairs each lecturer tab with its title string and the placeholder string for when that tab has
 * no data.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview

import com.velsazo.mijncheapp.R

enum class LecturerTab(val tabTitleRes: Int, val placeholderRes: Int) {
    ABSENT(R.string.staffmembers_tab_absent, R.string.staffmembers_placeholder_no_absent_lecturers_data),
    INFO(R.string.staffmembers_tab_info, R.string.staffmembers_placeholder_no_lecturers_data)
}
