/*
 * Drives an onboarding walkthrough. The constructor builds the slide list once from three parallel
 * resource arrays and publishes it in `slides`. The view reports the page it shows through
 * `selectSlide`, which updates both the private `index` and the observable `position`. `nextSlide`
 * and `isLastSlideLiveData` both read from these. Leaving the walkthrough always opens the main
 * screen and then fires the splash event, whether the last slide is passed or the user skips.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.NavigationViewModel;
import app.util.ResourcesUtils;

import com.velsazo.mijncheapp.R;

import java.util.ArrayList;

import walkthrough.WalkThroughPage;

public class WalkThroughViewModel extends NavigationViewModel {

    /**
     * Published once from the constructor. It holds an empty list when the resource arrays
     * disagree in length.
     */
    public final MutableLiveData<ArrayList<WalkThroughPage>> slides = new MutableLiveData<>();
    public final MutableLiveData<Integer> position = new MutableLiveData<>();
    /**
     * Only `selectSlide` changes this. `nextSlide` posts `index + 1` to `position` without
     * touching it, so it depends on the view calling `selectSlide` back when the page changes.
     */
    private int index;

    public LiveData<Boolean> isLastSlideLiveData() {
        // Each call builds a new mapped LiveData. It emits only after `position` has been given a
        // value.
        return Transformations.map(position, this::isLastSlide);
    }


    public WalkThroughViewModel() {
        createSlides();
    }

    private Boolean isLastSlide(Integer index) {
        // Counts as last when there are no slides. With an empty list the size minus one is -1, so
        // no real position matches. With 3 slides, only position 2 is last.
        return slides.getValue() == null || index == slides.getValue().size() - 1;
    }

    private void createSlides() {
        ArrayList<WalkThroughPage> slides = new ArrayList<>();

        String[] headerList = ResourcesUtils.getStringArray(R.array.walkthrough_titles);
        String[] descriptionList = ResourcesUtils.getStringArray(R.array.walkthrough_descriptions);
        int[] iconList = ResourcesUtils.getDrawableIds(R.array.walkthrough_images);

        // All three arrays must have equal length, because slide i pairs entry i of each. On a
        // mismatch the error is logged and an empty list is still published.
        if (headerList.length != descriptionList.length || iconList.length != headerList.length) {
            String errorMessage = screenClassName + "_createSlides: Different length in arrays for creating the walk through. Inspection required!";
            logger.logError(errorMessage, new Exception(errorMessage));
        } else {
            for (int i = 0; i < headerList.length; i++) {
                WalkThroughPage slide = new WalkThroughPage();
                slide.setTitle(headerList[i]);
                slide.setDescription(descriptionList[i]);
                slide.setImageRes(iconList[i]);
                slides.add(slide);
            }
        }

        this.slides.setValue(slides);
    }

    private boolean hasNextSlide() {
        if (slides.getValue() == null) {
            return false;
        }
        // With 3 slides and index 1, 2 < 3 gives true. With index 2, 3 < 3 gives false.
        return index + 1 < slides.getValue().size();
    }

    /**
     * Moves forward one slide. Past the last slide it leaves the walkthrough just as
     * `skipWalkThrough` does.
     */
    public void nextSlide() {
        if (hasNextSlide()) {
            position.setValue(index + 1);
        } else {
            openScreen(R.id.Main);
            splashEvent.call(); // Only notify after the navigation event was started.
        }
    }

    public void selectSlide(int index) {
        this.index = index;
        position.setValue(index);
    }

    public void skipWalkThrough() {
        openScreen(R.id.Main);
        splashEvent.call();
    }
}
