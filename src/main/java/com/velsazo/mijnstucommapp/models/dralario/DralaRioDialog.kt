package com.velsazo.mijnstucommapp.models.dralario

import java.io.Serializable

/**
 * Class representing the appearance and functionality of an exam dialog.
 *
 * @param titleId: String resource id of the title of the exam dialog
 * @param descriptionId: String resource id of the description of the exam dialog
 * @param resDrawableId: integer id of drawable resource shown below the title/description
 * @param registrationSuccessful: whether the registration succeeded
 * @param onClickListener: a Runnable run on the click of the positive button of the exam dialog
 */
data class DralaRioDialog(
    var titleId: Int? = null,
    var descriptionId: Int? = null,
    var resDrawableId: Int? = null,
    var registrationSuccessful: Boolean? = false,
    @Transient
    var onClickListener: Runnable? = null
) : Serializable
