/*
 * Decides which student-card tabs the "person_identification" module shows. Every query rebuilds
 * the tab list in StudentCardType.values() order and keeps each type whose boolean flag is set.
 * Only the library card's flag is read without the extra true argument. Index lookups translate
 * between tab positions and card types in that same order.
 */
package com.velsazo.mijnstucommapp.config

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardType
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardType.STUDENT_CARD
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardType.STUDENT_LIBRARY_CARD
import app.util.ResourcesUtils

class ConfigProviderStudentCard : BaseConfigProvider() {

    override fun moduleName(): String = "person_identification"

    fun areTabsEnabled() = getAmountOfTabs() > 1

    /**
     * True when at least one shown tab is not the library card.
     */
    fun containsPageThatUsesStudentCard(): Boolean {
        getStudentCardTabsThatNeedToBeShown().forEach {
            if (it != STUDENT_LIBRARY_CARD && getIndexOfTabType(it) != NO_TAB_FOUND) {
                return true
            }
        }

        return false
    }

    fun getAmountOfTabs() = getStudentCardTabsThatNeedToBeShown().size

    fun getIndexOfTabType(tabPageType: StudentCardType): Int {
        getStudentCardTabsThatNeedToBeShown().forEachIndexed { index, cardType ->
            if (cardType == tabPageType) return index
        }

        return NO_TAB_FOUND
    }

    /**
     * An index past the end falls back to STUDENT_CARD. A negative index passes the check and
     * would then throw.
     */
    fun getPageTypeOfTabIndex(index: Int): StudentCardType {
        val tabPages = getStudentCardTabsThatNeedToBeShown()
        return if (tabPages.size > index) {
            tabPages[index]
        } else {
            STUDENT_CARD
        }
    }

    fun getStudentCardFieldsToHideWhenEmpty() = ResourcesUtils.getStringArray(R.array.student_card_hide_when_empty)

    fun getStudentCardTabsThatNeedToBeShown(): List<StudentCardType> {
        val pageList = mutableListOf<StudentCardType>()
        StudentCardType.values().forEach { type ->
            if (type.key == STUDENT_LIBRARY_CARD.key) {
                if (getBooleanWithVisibilityCheck(type.key)) {
                    pageList.add(type)
                }
            } else {
                if (getBooleanWithVisibilityCheck(type.key, true)) {
                    pageList.add(type)
                }
            }
        }
        // Keeps the list from being empty, so getAmountOfTabs is at least 1. When only this
        // fallback tab is left, areTabsEnabled returns false.
        if (pageList.isEmpty()) pageList.add(STUDENT_CARD) //Defensive logic in case no tabs are shown!
        return pageList
    }

    fun shouldShowBarcodeOnStudentCard() = getBooleanWithVisibilityCheck("has_barcode")

    fun shouldShowStudentBirthDate() = getBooleanWithVisibilityCheck("has_birthdate", true)

    fun shouldShowStudentPhoto() = getBooleanWithVisibilityCheck("has_student_photo", true)

    companion object {
        // -1 is never a valid list index, so it cannot be mistaken for a real tab position.
        const val NO_TAB_FOUND = -1
    }
}
