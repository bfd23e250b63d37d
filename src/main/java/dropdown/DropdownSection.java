/*
 * Wraps the list it is given without copying it, so later changes to that list show through
 * getLines.
 */
package dropdown;

import java.util.List;

/** The lines a dropdown card shows for one selectable entry. */
public class DropdownSection {

    private final List<DropdownLine> lines;

    public DropdownSection(List<DropdownLine> lines) {
        this.lines = lines;
    }

    public List<DropdownLine> getLines() {
        return lines;
    }
}
