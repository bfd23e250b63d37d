/*
 * Maps each line kind to a text style resource and a bold flag, both fixed per constant and read
 * through the getters.
 */
package dropdown;

import com.velsazo.mijncheapp.R;

/** How a line of a dropdown card is drawn: its text style and whether it is bold. */
public enum DropdownLineType {
    TITLE(R.style.dropdownLineSubtitle1, true),
    TITLE_SMALL_SINGLE_LINE(R.style.dropdownLineBody1, true),
    TITLE_SMALL_SINGLE_LINE_GREY(R.style.dropdownLineBody2, true),
    /**
     * SUBTITLE and DESCRIPTION carry identical style and weight; TITLE_SMALL_SINGLE_LINE_GREY uses
     * that same style but is bold.
     */
    SUBTITLE(R.style.dropdownLineBody2, false),
    DESCRIPTION(R.style.dropdownLineBody2, false);

    private final int textStyle;
    private final boolean bold;

    DropdownLineType(int textStyle, boolean bold) {
        this.textStyle = textStyle;
        this.bold = bold;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public boolean isBold() {
        return bold;
    }
}
