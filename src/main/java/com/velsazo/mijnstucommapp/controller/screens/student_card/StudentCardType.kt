/*
 * Lists the card tabs. Each constant pairs a string key with two string resources, one for the tab
 * title and one for placeholder text.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card

import androidx.annotation.StringRes
import com.velsazo.mijncheapp.R

enum class StudentCardType(val key: String,
                           @StringRes val titleRes: Int,
                           @StringRes val placeholderRes: Int) {
    STUDENT_CARD("has_student_card",
            R.string.detail_student_card_student_card,
            R.string.placeholder_no_student_card),
    STUDENT_INFO("has_student_info",
            R.string.fragment_cards_tab_title_student_info,
            R.string.placeholder_no_student_card_info),
    STUDENT_INTERNSHIP("has_student_internship",
            R.string.fragment_cards_tab_title_student_internship,
            R.string.placeholder_no_student_card_internship),
    /**
     * This entry uses named arguments. They follow the same order and meaning as the positional
     * entries above.
     */
    STUDENT_LIBRARY_CARD(key = "has_library_card",
            titleRes = R.string.fragment_cards_tab_title_student_library_card,
            placeholderRes = R.string.placeholder_no_student_library_card),
}
