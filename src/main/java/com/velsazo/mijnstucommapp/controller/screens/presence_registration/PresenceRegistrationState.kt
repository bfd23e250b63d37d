/*
 * Lists every state of the presence-registration screen. Each state carries the drawables and
 * strings for its icon, title, description and optional button. Where a state has no such
 * resource, the field is 0, which is never a valid Android resource id, so code that shows a state
 * must skip zero values instead of loading them. In every entry, buttonVisible true comes with
 * non-zero button text and background, and false comes with both set to 0.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velsazo.mijncheapp.R

enum class PresenceRegistrationState(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val buttonVisible: Boolean,
    @StringRes val buttonTextRes: Int,
    @DrawableRes val buttonBackgroundRes: Int
) {
    /**
     * No action can help offline, so there is no button.
     */
    NO_INTERNET(
        R.drawable.ic_no_internet,
        R.string.presence_registration_no_internet_title,
        R.string.presence_registration_no_internet_description,
        false,
        0,
        0
    ),
    /**
     * Blue button asking the user to turn Bluetooth on.
     */
    NO_BLUETOOTH_ENABLED(
        R.drawable.ic_no_bluetooth,
        R.string.presence_registration_enable_bluetooth_title,
        R.string.presence_registration_enable_bluetooth,
        true,
        R.string.presence_registration_button_enable_bluetooth,
        R.drawable.bg_rounded_blue
    ),
    /**
     * Same icon as NO_LOCATION_ENABLED; they differ in title, description and button text.
     */
    NO_LOCATION_PERMISSION(
        R.drawable.ic_no_location,
        R.string.presence_registration_enable_location_permission_title,
        R.string.presence_registration_enable_location_permission,
        true,
        R.string.presence_registration_enable_location_permission_button_settings,
        R.drawable.bg_rounded_blue
    ),
    NO_LOCATION_ENABLED(
        R.drawable.ic_no_location,
        R.string.presence_registration_enable_location_title,
        R.string.presence_registration_enable_location,
        true,
        R.string.presence_registration_button_settings,
        R.drawable.bg_rounded_blue
    ),
    /**
     * The register description is used as the title, and there is no separate description.
     */
    REGISTER_ROOM(
        R.drawable.ic_register_class,
        R.string.presence_registration_register_description,
        0,
        true,
        R.string.presence_registration_button_register,
        R.drawable.bg_rounded_green
    ),
    /**
     * Neither title nor description, only the green register button.
     */
    REGISTER_EVENT(
        R.drawable.ic_register_class,
        0,
        0,
        true,
        R.string.presence_registration_button_register,
        R.drawable.bg_rounded_green
    ),
    /**
     * Uses the register button string as its title and shows no button.
     */
    PRESENT_EVENT(
        R.drawable.ic_present,
        R.string.presence_registration_button_register,
        0,
        false,
        0,
        0
    ),
    /**
     * Same title as PRESENT_EVENT but adds a red deregister button.
     */
    PRESENT_ROOM(
        R.drawable.ic_present,
        R.string.presence_registration_button_register,
        0,
        true,
        R.string.presence_registration_button_deregister,
        R.drawable.bg_rounded_red
    ),
    /**
     * Title only, no description or button.
     */
    LEFT_EARLY(R.drawable.ic_left_early, R.string.presence_registration_left_early, 0, false, 0, 0),
    WRONG_ROOM(
        R.drawable.ic_wrong_room,
        R.string.presence_registration_wrong_room_title,
        R.string.presence_registration_wrong_room,
        false,
        0,
        0
    ),
    NO_CLASSES(
        R.drawable.ic_no_classes,
        R.string.presence_registration_no_lectures_title,
        R.string.presence_registration_no_lectures,
        false,
        0,
        0
    ),
    /**
     * Catch-all error state with no button.
     */
    ERROR(
        R.drawable.ic_error_presence_registration,
        R.string.presence_registration_cant_register_title,
        R.string.presence_registration_cant_register,
        false,
        0,
        0
    )
}
