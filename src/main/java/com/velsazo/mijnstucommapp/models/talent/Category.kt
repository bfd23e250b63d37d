/*
 * Talent categories, each paired with an Android color resource and a drawable icon resource from
 * R.
 */
package com.velsazo.mijnstucommapp.models.talent

import com.velsazo.mijncheapp.R

enum class Category(val color: Int, val icon: Int) {
    EDUCATION(R.color.default_blue, R.drawable.ic_lessons),
    JOB(R.color.default_green, R.drawable.ic_workplace),
    LANGUAGE(R.color.default_orange, R.drawable.ic_contact_studie_coach),
    INTERESTS(R.color.default_red, R.drawable.ic_like)
}
