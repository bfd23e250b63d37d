/*
 * An immutable pair of a text and the line type that decides how that text is styled in a dropdown
 * card.
 */
package dropdown;

public class DropdownLine {

    private final String text;
    private final DropdownLineType type;

    public DropdownLine(String text, DropdownLineType type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public DropdownLineType getType() {
        return type;
    }
}
