package com.velsazo.mijnstucommapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderColors;
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode;
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems;

import app.databinding.CustomHeaderBinding;


import app.util.DarkModeUtils;
import app.util.ViewUtils;

/**
 * Header view that grows by the status bar height and colours its icons and text from the
 * configuration providers, with dark mode taking precedence.
 */
public class CustomHeader extends FrameLayout
{
    private final ConfigProviderMenuItems menuItemsConfig = new ConfigProviderMenuItems();
    private final ConfigProviderColors colorsConfig = new ConfigProviderColors();
    private final ConfigProviderDarkMode darkModeConfig = new ConfigProviderDarkMode();

    // Binding
    private CustomHeaderBinding binding;

    public CustomHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Inflation has to come first, because applying the attributes writes straight into the
        // binding views.
        inflateBinding();
        setAttributeValues(attrs);
    }

    private void inflateBinding()
    {
        binding = CustomHeaderBinding.inflate(LayoutInflater.from(getContext()), null, false);
        addView(binding.getRoot());

        // Colours are applied once, at inflation; a later change of dark mode is not picked up by
        // an existing header.
        updateColors();
    }

    /// BINDING METHODS

    private static void runLeftIconClick(final Runnable runnable, View v) {
        runnable.run();
    }

    private static void runMidSectionClick(final Runnable runnable, View v) {
        runnable.run();
    }

    private static void runRightIconClick(final Runnable runnable, View v) {
        runnable.run();
    }

    private static void runSecondaryRightIconClick(final Runnable runnable, View v) {
        runnable.run();
    }

    public static void bindLeftIconClickRunnable(CustomHeader instance, Runnable runnable) {
        instance.setLeftIconClickRunnable(runnable);
    }

    public static void bindRightIconClickRunnable(CustomHeader instance, Runnable runnable) {
        instance.setRightIconClickRunnable(runnable);
    }

    public static void bindMidSectionClickRunnable(CustomHeader instance, Runnable runnable) {
        instance.setMidSectionClickRunnable(runnable);
    }

    public static void bindSecondaryRightIconClickRunnable(CustomHeader instance, Runnable runnable) {
        instance.setSecondaryRightIconClickRunnable(runnable);
    }

    public static void bindLeftIconDescription(CustomHeader instance, Integer headerString) {
        instance.setLeftIconDescription(headerString);
    }

    public static void bindRightIconDescription(CustomHeader instance, Integer headerString) {
        instance.setRightIconDescription(headerString);
    }

    public static void bindSecondaryRightIconDescription(CustomHeader instance, Integer headerString) {
        instance.setSecondaryRightIconDescription(headerString);
    }

    /**
     * Null and 0 both mean "no description": the icon is then hidden from accessibility services
     * but keeps its image and any click listener.
     */
    private void setLeftIconDescription(Integer resourceId) {
        // Accessibility: Hide the left icon or give it a description
        if (resourceId != null && resourceId != 0) {
            binding.headerIcon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.headerIcon.setContentDescription(getContext().getString(resourceId));

            // Don't add clickable here, should also set click event (handled in setLeftIconClickRunnable)
            // Still we do the ripple effect here

            setSelectableItemBackground(binding.headerIcon);
        } else {
            binding.headerIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    public static void bindMidSectionDescription(CustomHeader instance, String headerString) {
        instance.setMidSectionDescription(headerString);
    }

    private void setMidSectionDescription(String description) {
        // Accessibility: Hide the midsection or give it a description
        if (description != null && !description.isEmpty()) {
            binding.contentLayout.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.contentLayout.setContentDescription(description);

            // Don't add clickable here, should also set click event (handled in setMidSectionClickRunnable)
            // Still we do the ripple effect here

            setSelectableItemBackground(binding.contentLayout);
        } else {
            binding.contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * Retrieve all XML variables from the android:layout attributes and applies the corresponding attributes.
     * @param attrs The Attribute-set associated with this view.
     * */
    @SuppressLint("ResourceType")
    private void setAttributeValues(AttributeSet attrs)
    {
        // Initialize default values and try reading values from the XML
        int leftIconResource, rightIconResource, rightSecondaryIconResource, midSectionIconResource;
        int titleTextStyle, subTitleTextStyle;
        boolean isVisibleByDefault;
        String titleString, subTitleString;

        // The typed array is not recycled here, unlike in the other views that read styleable
        // attributes.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomHeader, 0, 0);

        leftIconResource                = a.getResourceId(R.styleable.CustomHeader_headerIconLeft, 0);
        rightIconResource               = a.getResourceId(R.styleable.CustomHeader_headerIconRight, 0);
        rightSecondaryIconResource      = a.getResourceId(R.styleable.CustomHeader_headerIconRightSecondary, 0);
        midSectionIconResource          = a.getResourceId(R.styleable.CustomHeader_headerIconMid, 0);
        isVisibleByDefault              = a.getBoolean(R.styleable.CustomHeader_headerDefaultVisible, false);

        // Missing text styles fall back to the header styles; missing icons fall back to 0, which
        // the setters treat as "no icon".
        titleTextStyle                  = a.getResourceId(R.styleable.CustomHeader_headerStyleTitle, R.style.headerTextStyle);
        subTitleTextStyle               = a.getResourceId(R.styleable.CustomHeader_headerStyleSubTitle, R.style.headerTextStyleSubTitle);

        titleString                     = a.getString(R.styleable.CustomHeader_headerTitle);
        subTitleString                  = a.getString(R.styleable.CustomHeader_headerSubTitle);

        // Apply custom values
        setTitle(titleString);
        setSubTitle(subTitleString);

        setIconLeft(leftIconResource);
        setIconRight(rightIconResource);
        setIconRightSecondary(rightSecondaryIconResource);

        // The mid-section icon goes into the leftIcon view, and setting it hides the content
        // layout from accessibility services.
        if (midSectionIconResource > 0)
            setIconMidSection(midSectionIconResource);

        // The single-argument setTextAppearance exists from API 23 on; older devices need the
        // deprecated form that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            binding.titleText.setTextAppearance(titleTextStyle);
            binding.subtitleText.setTextAppearance(subTitleTextStyle);
        }
            // TextAppearance not supported below API 23
        else
        {
            binding.titleText.setTextAppearance(getContext(), titleTextStyle);
            binding.subtitleText.setTextAppearance(getContext(), subTitleTextStyle);
        }

        // This repeats the visibility already set in setIconRight, so both paths agree that
        // resource 0 leaves the icon GONE.
        binding.rightIcon.setVisibility(rightIconResource == 0 ? GONE : VISIBLE);
        binding.setVisible(isVisibleByDefault);
    }

    private void setIconMidSection(int iconMidSection)
    {
        binding.leftIcon.setImageResource(iconMidSection);
        binding.leftIcon.setVisibility(VISIBLE);
        binding.contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * A null runnable leaves any existing listener in place rather than clearing it.
     */
    private void setMidSectionClickRunnable(Runnable runnable)
    {
        if (runnable == null)
            return;

        binding.contentLayout.setOnClickListener(v -> runMidSectionClick(runnable, v));
        binding.contentLayout.setClickable(true);
        binding.contentLayout.setFocusable(true);
    }

    private void setSecondaryRightIconClickRunnable(Runnable runnable)
    {
        if (runnable == null)
            return;

        binding.actionButton.setOnClickListener(v -> runSecondaryRightIconClick(runnable, v));
        binding.actionButton.setClickable(true);
        binding.actionButton.setFocusable(true);
    }

    /**
     * Sets the background of the view the the default selectableItemBackground of the theme.
     * This way it gets ripple effects if it has an onClickListener.
     * @param view The view whose background should be set.
     */
    private static void setSelectableItemBackground(View view)
    {
        TypedValue outValue = new TypedValue();

        // First get the default background attribute set by the theme used
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

        // Then apply the default background attribute as the current background
        view.setBackgroundResource(outValue.resourceId);
    }

    private void setRightIconDescription(Integer resourceString) {
        if (resourceString != null && resourceString != 0) {
            binding.rightIcon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.rightIcon.setContentDescription(this.getContext().getString(resourceString));
            setSelectableItemBackground(binding.rightIcon);
        } else {
            binding.rightIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    private void setSecondaryRightIconDescription(Integer resourceString) {
        if (resourceString != null && resourceString != 0) {
            binding.actionButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.actionButton.setContentDescription(this.getContext().getString(resourceString));
            setSelectableItemBackground(binding.actionButton);
        } else {
            binding.actionButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /// COLOR METHODS

    /**
     * Updates the color corresponding to the views
     */
    private void updateColors() {
        int backgroundColor;
        int textColor;

        // In dark mode the background is always black, whatever the colour configuration says.
        if (isDarkMode()) {
            backgroundColor = Color.BLACK;
        } else {
            backgroundColor = colorsConfig.getCustomHeaderBackgroundColor();
        }

        if (isDarkMode()) {
            textColor = darkModeConfig.getCustomHeaderTextColor();
        } else {
            textColor = colorsConfig.getToolbarTextColor();
        }

        binding.header.setBackgroundColor(backgroundColor);
        binding.titleText.setTextColor(textColor);
        binding.subtitleText.setTextColor(textColor);

        binding.headerIcon.setColorFilter(textColor);
        binding.rightIcon.setColorFilter(textColor);
        binding.actionButton.setColorFilter(textColor);

        // A true-colour logo keeps its own colours; otherwise it is tinted like the other icons.
        if(!menuItemsConfig.shouldUseTrueColorLogo()) {
            binding.leftIcon.setColorFilter(textColor);
        }
    }

    /**
     * Centers or makes a relative layout normal
     * @param imageView Imageview to be centered or put back to normal
     * @param centered If given true, it centers the view if given false it puts it back to normal
     */
    public static void setVerticallyCentered(ImageView imageView, boolean centered)
    {
        // Only valid when the view's parent is a RelativeLayout, or the cast throws
        // ClassCastException. Passing false clears the margins but does not remove a
        // CENTER_VERTICAL rule added earlier.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();

        if(centered)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        else
            layoutParams.setMargins(0, 0, 0, 0);

        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Centers or makes a relative layout normal
     * @param layout Linear layout to be centered or put back to normal
     * @param centered If given true, it centers the view if given false puts it back to normal
     */
    public static void setLayoutVerticallyCentered(LinearLayout layout, boolean centered)
    {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)layout.getLayoutParams();

        if(centered)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        else
            layoutParams.setMargins(0, 0, 0, 0);

        layout.setLayoutParams(layoutParams);
    }

    /// HELPER METHODS

    /**
     * @return True if dark mode is active.
     */
    private boolean isDarkMode()
    {
        return DarkModeUtils.isDarkModeActive();
    }

    /**
     * Both the measured height and the spec handed to the parent are enlarged by the status bar
     * height so that the header extends under the status bar.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec) + ViewUtils.getStatusBarHeight();

        setMeasuredDimension(width, height);

        // Adding pixels straight onto a MeasureSpec raises its size bits while leaving the mode
        // unchanged, provided the sum does not overflow into the mode bits.
        super.onMeasure(
                widthMeasureSpec, heightMeasureSpec + ViewUtils.getStatusBarHeight());
    }
    /// PUBLIC INSTANCE METHODS

    /**
     * Sets the left icon of the header.
     * @param resource The resource id of the icon.
     */
    public void setIconLeft(int resource)
    {
        binding.headerIcon.setImageResource(resource);
    }

    public void setIconRight(int resource)
    {
        binding.rightIcon.setImageResource(resource);
        binding.rightIcon.setVisibility(resource == 0 ? GONE : VISIBLE);
    }

    public void setIconRightSecondary(int resource) {
        binding.actionButton.setImageResource(resource);
        binding.actionButton.setVisibility(resource == 0 ? GONE : VISIBLE);
    }

    /**
     * Sets the callback to be run if the left icon of the header is clicked.
     * @param runnable The runnable to be run.
     */
    public void setLeftIconClickRunnable(Runnable runnable)
    {
        if (runnable == null)
            return;

        binding.headerIcon.setOnClickListener(v -> runLeftIconClick(runnable, v));
        binding.headerIcon.setClickable(true);
        binding.headerIcon.setFocusable(true);
    }

    /**
     * Sets the callback to be run if the right icon of the header is clicked.
     * @param runnable The runnable to be run.
     */
    public void setRightIconClickRunnable(Runnable runnable)
    {
        if (runnable == null)
            return;

        binding.rightIcon.setOnClickListener(v -> runRightIconClick(runnable, v));
        binding.rightIcon.setClickable(true);
        binding.rightIcon.setFocusable(true);
    }

    public void setSubTitle(String subTitle)
    {
        binding.subtitleText.setText(subTitle);
        binding.subtitleText.setVisibility(subTitle == null || subTitle.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * A null title leaves the previous text in place and hides the content layout from
     * accessibility services.
     */
    public void setTitle(String title)
    {
        if (title != null)
            binding.titleText.setText(title);
        else
            binding.contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void rotateMidSectionIcon(boolean expand)
    {
        // 180 degrees flips the icon for the expanded state, and 0 resets it, animated over 250
        // ms.
        float newRotation = expand ? 180f : 0f;
        binding.leftIcon.animate()
                .rotation(newRotation)
                .setDuration(250)
                .start();
    }
}
