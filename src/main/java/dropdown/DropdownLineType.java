package dropdown;

import com.velsazo.mijncheapp.R;

/** How a line of a dropdown card is drawn: its text style and whether it is bold. */
public enum DropdownLineType {
    TITLE(R.style.TextAppearance_MaterialComponents_Subtitle1, true),
    TITLE_SMALL_SINGLE_LINE(R.style.TextAppearance_MaterialComponents_Body1, true),
    TITLE_SMALL_SINGLE_LINE_GREY(R.style.TextAppearance_MaterialComponents_Body2, true),
    SUBTITLE(R.style.TextAppearance_MaterialComponents_Body2, false),
    DESCRIPTION(R.style.TextAppearance_MaterialComponents_Body2, false);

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
