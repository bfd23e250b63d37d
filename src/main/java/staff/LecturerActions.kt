/*
 * Supplies a staff-member row with its display switches, description text, click handling and an
 * initials badge. Only getConfig has no default, and the image, abbreviation and faculty switches
 * all read the config it returns. Implementers override the other defaults to change a row, such
 * as making rows unselectable or reacting to clicks.
 */
package staff

import android.graphics.drawable.Drawable
import app.util.FontUtils
import app.util.ResourcesUtils
import com.amulyakhare.textdrawable.TextDrawable
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderLecturerInfo
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember

/** What a staff member row shows and does; rows bind to this as their presenter. */
interface LecturerActions {
    fun getConfig(): ConfigProviderLecturerInfo

    fun isSelectable(): Boolean = true

    fun onStaffMemberClicked(staffMember: StaffMember?) {}

    fun showAbbreviation(): Boolean = getConfig().shouldShowLecturerAbbreviation()

    fun showDescription(): Boolean = getConfig().shouldShowLecturerFaculty()

    /**
     * Faculties are joined one per line; a null member or a null faculty list gives an empty
     * string.
     */
    fun getDescription(staffMember: StaffMember?): String = staffMember?.faculties?.joinToString("\n") ?: ""

    fun showImage(): Boolean = getConfig().shouldLecturerImagesBeShown()

    fun isSingleLine(): Boolean = true

    /** Round badge with the initials, shown while or instead of the photo. */
    fun getPlaceholder(staffMember: StaffMember?): Drawable {
        // Takes the first letter of the first and last name, uppercased, and drops a missing or
        // empty part. So firstName "anna" with no last name gives "A", and with neither name the
        // badge has no text.
        val initials = listOf(staffMember?.firstName, staffMember?.lastName)
            .mapNotNull { it?.firstOrNull()?.uppercaseChar() }.joinToString("")
        return TextDrawable.builder()
            .beginConfig()
            .bold()
            .fontSize(ResourcesUtils.getAppResources().getDimensionPixelSize(R.dimen.text_drawable_text_size))
            .useFont(FontUtils.getLightTypeface())
            .endConfig()
            .buildRound(initials, ResourcesUtils.getColor(R.color.default_blue))
    }
}
