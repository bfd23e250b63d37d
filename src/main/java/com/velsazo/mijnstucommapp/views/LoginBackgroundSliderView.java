package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velsazo.mijncheapp.R;

import app.util.CrashReporter;

/**
 * Displays the login background image/video.
 */

public class LoginBackgroundSliderView extends LinearLayout
{
    // Logging
    private final String tag = this.getClass().getSimpleName();

    /**
     * Called once the background finishes; a missing callback is reported to CrashReporter instead
     * of being ignored.
     */
    private Runnable onFinishedRunnable;

    private final Handler handler = new Handler(Looper.getMainLooper());

    // Binding
    public static void bindOnBackgroundSliderFinishedRunnable(LoginBackgroundSliderView instance, Runnable runnable) {
        instance.setOnBackgroundSliderFinishedRunnable(runnable);
    }

    public LoginBackgroundSliderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Calls the callback of this slider after the specified delay.
     * @param delay The time in ms the slider takes to finish.
     */
    private void scheduleCallDelegate(int delay, View view) {
        // Posted on the main looper so the callback and view changes run on the UI thread. The post
        // is cancelled if the view is detached first.
        handler.postDelayed(() -> callDelegate(view), delay);
    }

    /**
     * The animation is replaced by a plain image of its last frame, so the final slide stays on
     * screen after the animation stops.
     */
    private void freezeLastFrame(View view) {
        // Take the AnimationDrawable background of the ImageView
        if(view instanceof ImageView && view.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) view.getBackground();
            animation.stop();

            // Get the last frame from the animation
            Drawable lastFrame = animation.getFrame(animation.getNumberOfFrames() - 1);
            // All children are removed before the frozen frame is added, so the view holds only
            // that single image.
            removeAllViews();

            // Create a new ImageView with the last frame as its image
            ImageView imageView = createImageView();
            imageView.setImageDrawable(lastFrame);
            addView(imageView);
        }
    }

    /**
     * Calls the runnable (callback from the class) on the parent.
     */
    private void callDelegate(View view)
    {
        if (onFinishedRunnable != null)
            onFinishedRunnable.run();
        else
        {
            String errorLog = tag + "_callDelegateInMs(); - onBackgroundSliderFinishedRunnable == null.";
            CrashReporter.logError(errorLog, new NullPointerException(errorLog));
        }

        // The callback runs before the frame is frozen. The freeze only takes effect when the
        // animation is the view's background; the slider sets it as the image drawable instead.
        freezeLastFrame(view);
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        return imageView;
    }

    /**
     * Sets the runnable that needs to be run on finish.
     * @param runnable The callback to be run.
     */
    public void setOnBackgroundSliderFinishedRunnable(Runnable runnable)
    {
        onFinishedRunnable = runnable;
    }
    /**
     * Determines which background type will be loaded into the view.
     * The setting 'login_background_type' decides this, the background types are static, slider, or
     * video. If static is used, no animation is played; the callback is called after a delay.
     */
    private void loadBackground() {
        // Skipped in the layout editor, where resource lookups and handlers are not wanted.
        if(isInEditMode()) return;

        // An unrecognised type value loads nothing and never fires the callback.
        switch (getContext().getString(R.string.login_background_type)) {
            case "static":
                startStaticBackground();
                break;
            case "slider":
                startSliderBackground();
                break;
            case "video":
                startVideoBackground();
                break;
        }
        // no need for default
    }

    private static void startVideoBackground() {
        //TODO not implemented yet
    }

    private void startSliderBackground() {
        // Retrieve the image resource from the drawable folder
        String identifier = "slider_images";
        // The resource is looked up by name at runtime, so a build without the "slider_images"
        // drawable simply shows no slider.
        int imageResource = getContext().getResources().
                getIdentifier(identifier, "drawable", getContext().getPackageName());

        if(imageResource != Resources.ID_NULL) {
            ImageView imageView = createImageView();
            addView(imageView);
            imageView.setImageResource(imageResource);
            // The cast throws if "slider_images" is not an animation-list drawable.
            AnimationDrawable sliderBackground = (AnimationDrawable)imageView.getDrawable();

            // Resets the drawable and starts the animation
            if(sliderBackground != null) {
                sliderBackground.setExitFadeDuration(500);
                sliderBackground.selectDrawable(0);
                sliderBackground.setVisible(true, true);
                sliderBackground.start();
            }

            // Sets the callback after the animation completes
            if (sliderBackground != null) {
                // The delay is the sum of all frame durations. Example: 4 frames of 3000 ms give a
                // callback after 12000 ms.
                int totalTime = 0;
                for (int i = 0; i < sliderBackground.getNumberOfFrames(); i++) {
                    totalTime += sliderBackground.getDuration(i);
                }
                scheduleCallDelegate(totalTime, imageView);
            }
        }
    }

    private void startStaticBackground() {
        // Retrieve the image resource from the drawable folder
        String identifier = "ic_login_background";
        int imageResource = getContext().getResources().
                getIdentifier(identifier, "drawable", getContext().getPackageName());

        // Set the image to the imageview
        ImageView imageView = createImageView();
        // Without the "ic_login_background" drawable, a white background is shown; the callback
        // fires after 1000 ms either way.
        if(imageResource != Resources.ID_NULL) imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), imageResource));
        else imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        addView(imageView);

        scheduleCallDelegate(1000, imageView);
    }

    /**
     * @see View#onAttachedToWindow()
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Loading again on every attach is balanced by clearing all children on detach, so that
        // images do not pile up.
        loadBackground();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
