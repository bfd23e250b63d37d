/*
 * Five display states for the talent overview, such as searching or no internet.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.overview

enum class OverviewState {
    SEARCHING, NOT_FOUND, VACANCIES, NO_INTERNET, NO_MATCHES
}
