package app.util

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * An HTML tag handler for the [android.widget.TextView].
 * Supports listing UL's and OL's.
 *
 */
class ListTagHandler
    : Html.TagHandler {

    // Numbering continues across lists because listIndex is never reset.
    private var listIndex = 1
    private var currentListType: String? = null
    private var firstItem = true

    companion object ListTagHandlerCompanion {
        private const val HTML_TEXTVIEW_ESCAPED_UL_TAG = "HTML_TEXTVIEW_ESCAPED_UL_TAG"
        private const val HTML_TEXTVIEW_ESCAPED_OL_TAG = "HTML_TEXTVIEW_ESCAPED_OL_TAG"
        private const val HTML_TEXTVIEW_ESCAPED_LI_TAG = "HTML_TEXTVIEW_ESCAPED_LI_TAG"
    }

    /**
     * Process tag for the [Html.fromHtml].
     *
     * @param opening if is opening or closing tag.
     * @param tag tag to be processed.
     * @param output the output [Editable].
     * @param xmlReader the [XMLReader].
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // Any list tag, opening or closing, switches the current type.
        if (HTML_TEXTVIEW_ESCAPED_UL_TAG == tag) {
            currentListType = HTML_TEXTVIEW_ESCAPED_UL_TAG
        } else if (HTML_TEXTVIEW_ESCAPED_OL_TAG == tag) {
            currentListType = HTML_TEXTVIEW_ESCAPED_OL_TAG
        }

        if (HTML_TEXTVIEW_ESCAPED_LI_TAG == tag) {
            if (currentListType == HTML_TEXTVIEW_ESCAPED_UL_TAG) {
                // The flag toggles on every tag event, so a bullet is written on the opening tag
                // and skipped on the closing tag.
                if (firstItem) {
                    output.append("\n\t\u2022")
                    firstItem = false
                } else firstItem = true
            } else {
                // The number is written only for an opening tag. For example, the first item gives
                // "\n\t1. ".
                if (firstItem && opening) {
                    output.append("\n\t").append(listIndex.toString()).append(". ")
                    listIndex++
                    firstItem = false
                } else {
                    firstItem = true
                }
            }
        }
    }

}
