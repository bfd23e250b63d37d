/*
 * Shows one DropdownSection at a time as a stack of styled TextViews under a clickable header,
 * with selectedIndex choosing which section is drawn. Both setLines and selectIndex change the
 * state and then rebuild the content through addSelectorLines. Clicks on the header run the single
 * card runnable. The constructor must call inflateBinding before setAttributeValues, because the
 * attribute step changes the layout params of views that inflation assigns.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.DropdownCardBinding;

import dropdown.DropdownLine;
import dropdown.DropdownLineType;
import dropdown.DropdownSection;

import com.velsazo.mijncheapp.R;

import app.util.CrashReporter;
import app.util.FontUtils;
import app.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class DropdownCard extends LinearLayout
{
    private final String tag = this.getClass().getSimpleName();

    // Binding
    private DropdownCardBinding binding;

    // Settings
    private LinearLayout headerLayout;
    private LinearLayout linesContainer;
    /**
     * Starts as an empty list, so addSelectorLines draws nothing until sections are bound.
     */
    private List<DropdownSection> lines = new ArrayList<>();
    /**
     * Defaults to 0, the first section.
     */
    private int selectedIndex;

    private Runnable onCardClickRunnable;

    /// BINDING METHODS

    public static void bindCardClickRunnable(DropdownCard instance, Runnable runnable) {
        instance.setDropdownCardRunnable(runnable);
    }

    public static void bindSelectedIndex(DropdownCard instance, int selectedIndex) {
        instance.selectIndex(selectedIndex);
    }

    public static void bindLines(DropdownCard instance, List<DropdownSection> lines) {
        instance.setLines(lines);
    }

    public DropdownCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateBinding();
        setAttributeValues(attrs);
    }

    /**
     * Rebuilds the content container from the selected section, then shows or hides the dropdown
     * icon depending on how many sections exist.
     */
    private void addSelectorLines() {
        if(linesContainer == null) {
            String errLog = tag + "_addSelectorLines(). dropdownCardLines is NULL, inspection required!";
            CrashReporter.logError(errLog, new NullPointerException());
            return;
        }

        // The existing views are cleared only after this guard, so an empty list or an
        // out-of-range index leaves the previously drawn lines on screen.
        if (lines == null || lines.isEmpty() || selectedIndex < 0 || selectedIndex >= lines.size())
            return;

        DropdownSection section = lines.get(selectedIndex);
        linesContainer.removeAllViews();

        for (DropdownLine dropdownLine : section.getLines()) {
            // Lines with empty text get no TextView, which also drops their spacing.
            if (dropdownLine.getText().isEmpty())
                continue;

            // Create a new text view and set its textStyle
            ContextThemeWrapper style = new ContextThemeWrapper(getContext(), dropdownLine.getType().getTextStyle());
            // The line type's text style is applied through the themed context, so it becomes the
            // TextView's default style.
            TextView dropdownLineTextView = new TextView(style);

            // Set the linear layout params and spacing between lines
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    1
            );
            // Only TITLE lines sit flush at the top; every other type gets a 5dp gap above it.
            if (dropdownLine.getType() != DropdownLineType.TITLE)
                layoutParams.setMargins(0, GeneralUtils.dpToPx(5), 0, 0);
            dropdownLineTextView.setLayoutParams(layoutParams);

            // Set the typeface of the text view (bold vs notbold)
            if(dropdownLine.getType().isBold())
                dropdownLineTextView.setTypeface(FontUtils.getRegularTypeface());
            else
                dropdownLineTextView.setTypeface(FontUtils.getLightTypeface());


            // Set specific style for the description lines
            if(dropdownLine.getType() == DropdownLineType.DESCRIPTION) {
                // Description lines are 14sp and may wrap across several lines.
                dropdownLineTextView.setTextSize(14f);
                dropdownLineTextView.setSingleLine(false);
            }

            // Set text and add the new text view in the already set out layout
            dropdownLineTextView.setText(dropdownLine.getText());
            linesContainer.addView(dropdownLineTextView);
        }

        // Show the dropdown icon and update onclick listener
        if (lines != null && lines.size() >= 2) {
            // With two or more sections there is something to switch between, so the icon is shown
            // and header clicks run the card runnable.
            binding.iconImage.setVisibility(View.VISIBLE);
            headerLayout.setOnClickListener(this::handleHeaderClick);
        } else {
            binding.iconImage.setVisibility(View.GONE);
            // firstContainer is the same view as headerLayout, so with zero or one section the
            // header stops reacting to clicks.
            binding.firstContainer.setOnClickListener(null);
        }
    }

    private void inflateBinding()
    {
        binding = DropdownCardBinding.inflate(LayoutInflater.from(getContext()), null, false);
        addView(binding.getRoot());

        headerLayout = binding.firstContainer;
        linesContainer = binding.contentContainer;
        // This initial listener lets clicks work before any lines are bound; addSelectorLines
        // later replaces or clears it.
        headerLayout.setOnClickListener(this::handleRootClick);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                1
        );
        headerLayout.setLayoutParams(layoutParams);
    }

    private void handleHeaderClick(View v) {
        if (onCardClickRunnable != null)
            onCardClickRunnable.run();
    }

    private void handleRootClick(View v) {
        if (onCardClickRunnable != null)
            onCardClickRunnable.run();
    }

    /**
     * fillWidth defaults to true when the attribute is absent, and the TypedArray is recycled even
     * if reading fails.
     */
    private void setAttributeValues(AttributeSet attrs)
    {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DropdownCard, 0, 0);
        boolean fillWidth;
        try
        {
            fillWidth = a.getBoolean(R.styleable.DropdownCard_dropdownFillWidth, true);
        }
        finally
        {
            a.recycle();
        }

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );

        // With fillWidth false, both containers get MATCH_PARENT by WRAP_CONTENT params with no
        // weight, and the icon gets a 20dp margin on every side.
        if (!fillWidth) {
            linesContainer.setLayoutParams(params);
            binding.secondContainer.setLayoutParams(params);

            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) binding.iconImage.getLayoutParams();
            int margin = GeneralUtils.dpToPx(20);
            iconParams.setMargins(margin, margin, margin, margin);
            binding.iconImage.setLayoutParams(iconParams);
        }
    }
    /**
     * Clamps the current index to the new list. Example with 3 sections: index 3 becomes 2, index
     * 5 becomes 0, index 1 stays 1, and a null list resets the index to 0.
     */
    public void setLines(List<DropdownSection> lines) {
        this.lines = lines;
        if (lines == null || lines.size() < selectedIndex || selectedIndex < 0)
            selectedIndex = 0;

        else if (lines.size() == selectedIndex)
            selectedIndex--;

        addSelectorLines();
    }

    /**
     * No range check is done here; an out-of-range index makes addSelectorLines return early.
     */
    public void selectIndex(int index) {
        selectedIndex = index;
        addSelectorLines();
    }

    /**
     * Passing null disables the click action, since both click handlers check for null.
     */
    public void setDropdownCardRunnable(Runnable onCardClickRunnable) {
        this.onCardClickRunnable = onCardClickRunnable;
    }
}
