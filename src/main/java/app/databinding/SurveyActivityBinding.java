/*
 * Binds one survey screen to a SurveyViewModel. Ten LiveData values from the model drive the
 * rating bar, the yes and no buttons, the header's left icon, the status icon, several texts, and
 * which of the scroll view or content layout is shown. A LiveData change arrives in onFieldChange,
 * which sets one dirty bit so a rebind gets scheduled; executeBindings then re-reads only the
 * affected LiveData values and writes them into the views. Four listener objects built in the
 * constructor route header, rating and button events through onClick and onRatingChanged to
 * whichever view model is set when the event fires. Apart from its initial value in the
 * constructor, the shared dirtyFlags field is only read or changed while holding this binding's
 * lock.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import app.bindingadapters.BindingAdapters;

/**
 * The superclass holds the view fields used here, such as yesButton, noButton, icon and ratingBar,
 * along with viewModel. The three callback interfaces let this one object receive click and rating
 * events, each tagged with a source id.
 */
public class SurveyActivityBinding extends SurveyQuestionBinding implements listeners.ClickListenerCallback.ClickHandler, listeners.RatingChangeCallback.Listener, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {
    /**
     * The layout has no included sub-layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids that carry no binding expression to their index in the bindings array; it is
     * filled in the static block.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Header left-icon callback with source id 1; it reaches onClick(int), which moves to the
     * previous question.
     */
    private final Runnable overlayRunnable;
    /**
     * Rating bar listener with source id 2, feeding onRatingChanged.
     */
    private final RatingBar.OnRatingBarChangeListener ratingChangeListener;
    /**
     * Yes-button listener with source id 3, handled in onClick(int, View).
     */
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * No-button listener with source id 4, handled in onClick(int, View).
     */
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Pending work for executeBindings. It is set by invalidateAll, setViewModel and the onChange
     * handlers, and executeBindings reads and resets it; any nonzero value means a rebind is due.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final CustomHeader header;
    /**
     * Shown only in the DONT_SHOW screen state. Each screen-state pass gives this view and
     * contentLayout opposite visibilities.
     */
    private final NestedScrollViewWithTransparentHeader scrollView;
    /**
     * Pushed down by the header overlay height through setMarginTop, but only when the model or
     * the whole binding is refreshed.
     */
    private final CardView placeholderCard;
    private final LinearLayout contentLayout;

    /**
     * Reports whether any change is still waiting for executeBindings, reading the flags under the
     * same lock the writers take.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Replaces all pending bits with the full-rebind bit 0x800. Every view-writing mask in
     * executeBindings includes that bit, so every view is rewritten and the listeners are attached
     * again; requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * Called when an observed value registered under localFieldId changes. The slot numbers follow
     * the updateLiveDataRegistration calls in executeBindings: 0 thanks title, 1 current rating, 2
     * loading, 3 question rated, 4 previous enabled, 5 screen state, 6 next enabled, 7 question
     * text, 8 thanks text, 9 question number text. A true result tells the base class a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitle((LiveData) object, fieldId);
            case 1:
                return this.onChangeProgress((LiveData) object, fieldId);
            case 2:
                return this.onChangeIsLoading((LiveData) object, fieldId);
            case 3:
                return this.onChangeSaveEnabled((LiveData) object, fieldId);
            case 4:
                return this.onChangeIconVisible((LiveData) object, fieldId);
            case 5:
                return this.onChangeErrorState((LiveData) object, fieldId);
            case 6:
                return this.onChangeNextEnabled((LiveData) object, fieldId);
            case 7:
                return this.onChangeButtonText((LiveData) object, fieldId);
            case 8:
                return this.onChangeText((LiveData) object, fieldId);
            case 9:
                return this.onChangeSubtitle((LiveData) object, fieldId);
            // Slots outside 0 to 9 mark nothing and report no change.
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 58, as a SurveyViewModel; any other id returns false, so the caller
     * learns this layout has no such variable. Passing an object of another type for id 58 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (58 == variableId) {
            this.setViewModel((SurveyViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Forwards the new rating to whatever view model is set at that moment; with no model the
     * event is dropped. Neither sourceId nor fromUser is checked, so every call reaches the model.
     */
    @Override
    public final void onRatingChanged(int sourceId, RatingBar bar, float rating, boolean fromUser) {
        SurveyViewModel model = this.viewModel;
        boolean hasModel;
        if (model != null) {
            hasModel = true;
        } else {
            hasModel = false;
        }
        if (hasModel) {
            model.onRatingChanged(rating);
        }

    }

    /**
     * Dispatches the two button listeners by source id: 3 (yes button) calls surveyButtonPressed
     * and 4 (no button) calls exitSurvey. The model is read at click time, so a model swapped in
     * by setViewModel takes effect without reattaching listeners. Other ids, or a null model, do
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 3:
                SurveyViewModel surveyModel = this.viewModel;
                boolean hasSurveyModel;
                if (surveyModel != null) {
                    hasSurveyModel = true;
                } else {
                    hasSurveyModel = false;
                }
                if (hasSurveyModel) {
                    surveyModel.surveyButtonPressed();
                }
                break;
            case 4:
                SurveyViewModel exitModel = this.viewModel;
                boolean hasExitModel;
                if (exitModel != null) {
                    hasExitModel = true;
                } else {
                    hasExitModel = false;
                }
                if (hasExitModel) {
                    exitModel.exitSurvey();
                }
        }

    }

    /**
     * Only the header runnable, source id 1, is built with this callback type, so sourceId is not
     * checked and each call means going back one question.
     */
    @Override
    public final void onClick(int sourceId) {
        SurveyViewModel model = this.viewModel;
        boolean hasModel;
        if (model != null) {
            hasModel = true;
        } else {
            hasModel = false;
        }
        if (hasModel) {
            model.goToPreviousQuestion();
        }

    }

    /**
     * The model is stored before bit 0x400 is marked, so the scheduled pass sees it. Bit 0x400 is
     * in every per-slot mask, so all ten LiveData values are re-read and re-registered against the
     * new model, while the listeners are left as they are. notifyPropertyChanged(58) tells
     * observers of this binding that the variable changed.
     */
    public void setViewModel(SurveyViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    // Dirty bits 0x1 to 0x200 track the LiveData fields, 0x400 the view model and 0x800 a full rebind.
    @Override
    protected void executeBindings() {
        // Works in one pass: snapshot the flags, compute each value whose mask hits the snapshot,
        // then write only those views. Values for untouched slots stay at 0 or null but are never
        // written, because each write below uses the same mask as its computation.
        long dirty;
        // The bits are taken and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits and asks for another pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once, so every value in this pass comes from the same model even if setViewModel
        // runs meanwhile.
        SurveyViewModel model = viewModel;
        int defaultBlue = com.velsazo.mijncheapp.R.color.default_blue;
        String saveButtonText;
        String subtitle;
        String text;
        int contentVisibility;
        int scrollViewVisibility;
        int saveButtonTint;
        String buttonText;
        int themeColor;
        int iconLeftDescription;
        int noButtonVisibility;
        int textVisibility;
        Drawable iconDrawable;
        int noInternet;
        boolean saveEnabled;
        int overlayOffset;
        int rating;
        int descriptionColor;
        int iconLeft;
        String title;
        // If none of the ten slot bits, the model bit or the full-rebind bit is set, the else
        // branch leaves every value at its default.
        if ((0xfffL & dirty) != 0L) {
            // Each slot follows the same pattern. Its mask is its own bit ORed with 0xc00, so it
            // runs on its own change, on a new model or on a full rebind. The LiveData is
            // re-registered under the slot id so later changes reach onFieldChange. A null model
            // or an empty LiveData yields null, false or 0.
            if ((dirty & 0xc01L) != 0L) {
                LiveData<String> data;
                if (model != null) {
                    data = model.getThanksTitleLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    title = data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 0xc02L) != 0L) {
                LiveData<Integer> data;
                if (model != null) {
                    data = model.getCurrentRating();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a missing Integer into 0, so an unset rating writes 0 to the
                // bar.
                rating = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                rating = 0;
            }
            long loadingDirty = dirty & 0xc04L;
            if (loadingDirty != 0L) {
                LiveData<Boolean> data;
                if (model != null) {
                    data = model.loading;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                boolean loading = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (loadingDirty != 0L) {
                    long flags;
                    long extraFlags;
                    if (loading) {
                        flags = dirty | 0x800000L;
                        extraFlags = 536870912L;
                    } else {
                        flags = dirty | 0x400000L;
                        extraFlags = 268435456L;
                    }
                    dirty = flags | extraFlags;
                }
                // While loading, the header shows the exam-registration icon with description id
                // 0. Otherwise it shows the back chevron with the back-icon content description.
                iconLeft = loading ? com.velsazo.mijncheapp.R.drawable.ic_exam_registration
                        : com.velsazo.mijncheapp.R.drawable.ic_chevron_left;
                iconLeftDescription = loading ? 0 : com.velsazo.mijncheapp.R.string.access_content_description_icon_back;
            } else {
                iconLeftDescription = 0;
                iconLeft = 0;
            }
            long saveEnabledDirty = dirty & 0xc08L;
            if (saveEnabledDirty != 0L) {
                LiveData<Boolean> data;
                if (model != null) {
                    data = model.isCurrentQuestionRated();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                saveEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (saveEnabledDirty != 0L) {
                    dirty |= saveEnabled ? 2097152L : 1048576L;
                }
                // The tint is disabled gray until the current question is rated, then default
                // blue; the same flag enables the yes button below.
                saveButtonTint = ViewDataBinding.getColorFromResource(yesButton,
                        !saveEnabled ? com.velsazo.mijncheapp.R.color.disabled_gray : defaultBlue);
            } else {
                saveEnabled = false;
                saveButtonTint = 0;
            }
            // The overlay offset and icon color come from plain model calls rather than LiveData,
            // so they refresh only on a new model or a full rebind; with a null model both stay 0.
            if ((dirty & 0xc00L) != 0L && model != null) {
                overlayOffset = model.getDimensionWithStatusBar(com.velsazo.mijncheapp.R.dimen.header_default_transparent_header_overlay);
                themeColor = model.getIconColor();
            } else {
                overlayOffset = 0;
                themeColor = 0;
            }
            long iconVisibleDirty = dirty & 0xc10L;
            if (iconVisibleDirty != 0L) {
                LiveData<Boolean> data;
                if (model != null) {
                    data = model.isPreviousEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                boolean iconVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (iconVisibleDirty != 0L) {
                    dirty |= iconVisible ? 33554432L : 16777216L;
                }
                // Going back not allowed hides the no button (8, View.GONE); otherwise it is shown
                // (0, View.VISIBLE).
                if (!iconVisible) {
                    noButtonVisibility = 8;
                } else {
                    noButtonVisibility = 0;
                }
            } else {
                noButtonVisibility = 0;
            }
            long screenStateDirty = dirty & 0xc20L;
            if (screenStateDirty != 0L) {
                LiveData<SurveyViewModel.ScreenState> data;
                if (model != null) {
                    data = model.getScreenState();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                SurveyViewModel.ScreenState state;
                if (data != null) {
                    state = data.getValue();
                } else {
                    state = null;
                }
                // The three comparisons are independent flags. A null or any other state leaves
                // all three at 0, which gives content shown, scroll view hidden, the
                // exam-registration icon and black description text.
                if (state == SurveyViewModel.ScreenState.NO_INTERNET) {
                    noInternet = 1;
                } else {
                    noInternet = 0;
                }
                int noSuccess;
                if (state == SurveyViewModel.ScreenState.NO_SUCCESS) {
                    noSuccess = 1;
                } else {
                    noSuccess = 0;
                }
                int dontShow;
                if (state == SurveyViewModel.ScreenState.DONT_SHOW) {
                    dontShow = 1;
                } else {
                    dontShow = 0;
                }
                if (screenStateDirty != 0L) {
                    if (noInternet != 0) {
                        // The 0x80000000 bit set here for NO_INTERNET is what later makes this
                        // pass fetch the model's icon color for the no button.
                        dirty = dirty | 0x2000L | 0x80000000L;
                    } else {
                        dirty = dirty | 0x1000L | 0x40000000L;
                    }
                }
                if ((dirty & 0xc20L) != 0L) {
                    dirty |= noSuccess != 0 ? 524288L : 262144L;
                }
                if ((dirty & 0xc20L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (dontShow != 0) {
                        flags = dirty | 0x8000L;
                        extraFlags = 131072L;
                    } else {
                        flags = dirty | 0x4000L;
                        extraFlags = 65536L;
                    }
                    dirty = flags | extraFlags;
                }
                // Description text turns text gray with no internet and is black otherwise.
                descriptionColor = ViewDataBinding.getColorFromResource(descriptionText,
                        noInternet != 0 ? com.velsazo.mijncheapp.R.color.text_gray : com.velsazo.mijncheapp.R.color.black);
                Context context;
                int drawableRes;
                // NO_SUCCESS swaps the status icon to the close icon; every other state uses the
                // exam-registration icon.
                if (noSuccess != 0) {
                    context = this.icon.getContext();
                    drawableRes = com.velsazo.mijncheapp.R.drawable.ic_close;
                } else {
                    context = this.icon.getContext();
                    drawableRes = com.velsazo.mijncheapp.R.drawable.ic_exam_registration;
                }
                iconDrawable = AppCompatResources.getDrawable(context, drawableRes);
                // Example: DONT_SHOW gives contentVisibility 8 and scrollViewVisibility 0, and any
                // other state gives 0 and 8.
                contentVisibility = dontShow != 0 ? 8 : 0;
                if (dontShow == 0) {
                    scrollViewVisibility = 8;
                } else {
                    scrollViewVisibility = 0;
                }
            } else {
                iconDrawable = null;
                descriptionColor = 0;
                contentVisibility = 0;
                noInternet = 0;
                scrollViewVisibility = 0;
            }
            long lastQuestionDirty = dirty & 0xc40L;
            if (lastQuestionDirty != 0L) {
                LiveData<Boolean> data;
                if (model != null) {
                    data = model.isNextEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                boolean lastQuestion = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (lastQuestionDirty != 0L) {
                    dirty |= lastQuestion ? 134217728L : 67108864L;
                }
                Resources resources;
                int textRes;
                // isNextEnabled picks the yes-button label: true gives the save string and false
                // the next string, both read from yesButton's resources.
                if (lastQuestion) {
                    resources = yesButton.getResources();
                    textRes = com.velsazo.mijncheapp.R.string.action_save;
                } else {
                    resources = yesButton.getResources();
                    textRes = com.velsazo.mijncheapp.R.string.feedback_action_next;
                }
                saveButtonText = resources.getString(textRes);
            } else {
                saveButtonText = null;
            }
            // The slot 7 question text is written to maxLabel further down.
            if ((dirty & 0xc80L) != 0L) {
                LiveData<String> data;
                if (model != null) {
                    data = model.getCurrentQuestionText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    buttonText = data.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            long textDirty = dirty & 0xd00L;
            if (textDirty != 0L) {
                LiveData<String> data;
                if (model != null) {
                    data = model.getThanksTextLiveData();
                    textVisibility = 8;
                } else {
                    data = null;
                    textVisibility = 8;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    text = data.getValue();
                } else {
                    text = null;
                }
                // titleText starts as GONE and becomes VISIBLE only for non-empty text. For
                // example, null or "" keeps it hidden, while "Thanks" shows it.
                boolean empty = TextUtils.isEmpty(text);
                if (textDirty != 0L) {
                    dirty |= empty ? 8589934592L : 4294967296L;
                }
                if (!empty) {
                    textVisibility = 0;
                }
            } else {
                text = null;
                textVisibility = 0;
            }
            // The slot 9 text is written to minLabel further down.
            if ((dirty & 0xe00L) != 0L) {
                LiveData<String> data;
                if (model != null) {
                    data = model.getQuestionNumberText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    subtitle = data.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            // With no relevant bit set, every value keeps a neutral default and no view is written
            // below.
            contentVisibility = 0;
            saveButtonText = null;
            iconDrawable = null;
            text = null;
            iconLeft = 0;
            descriptionColor = 0;
            textVisibility = 0;
            title = null;
            noButtonVisibility = 0;
            overlayOffset = 0;
            scrollViewVisibility = 0;
            saveEnabled = false;
            saveButtonTint = 0;
            iconLeftDescription = 0;
            buttonText = null;
            subtitle = null;
            noInternet = 0;
            rating = 0;
            themeColor = 0;
        }
        // This is needed when only the screen state changed. Because 0xc00 was clear, themeColor
        // was left at 0 above, so it is fetched here for the NO_INTERNET case.
        if ((dirty & 0x80000000L) != 0L && model != null) {
            themeColor = model.getIconColor();
        }
        long stateDirty = dirty & 0xc20L;
        int noButtonTint;
        // The no button takes the model's icon color when there is no internet and default blue
        // otherwise.
        if (stateDirty != 0L) {
            if (noInternet != 0) {
                noButtonTint = themeColor;
            } else {
                noButtonTint = ViewDataBinding.getColorFromResource(noButton, com.velsazo.mijncheapp.R.color.default_blue);
            }
        } else {
            noButtonTint = 0;
        }
        if ((dirty & 0xc08L) != 0L) {
            // setBackgroundTintList exists only from API 21. Older devices keep their default
            // background, while the enabled state is still updated.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                yesButton.setBackgroundTintList(Converters.convertColorToColorStateList(saveButtonTint));
            }
            yesButton.setEnabled(saveEnabled);
        }
        // Listeners are attached only on a full rebind. They look up the view model on each event,
        // so a new model needs no reattachment.
        if ((dirty & 0x800L) != 0L) {
            yesButton.setOnClickListener(firstClickListener);
            noButton.setOnClickListener(secondClickListener);
            CustomHeader.bindLeftIconClickRunnable(header, overlayRunnable);
            RatingBarBindingAdapter.setListeners(ratingBar, ratingChangeListener, null);
        }
        if ((dirty & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(yesButton, saveButtonText);
        }
        // All screen-state outputs are written together, so the icon, colors and scroll/content
        // swap all come from the same state value.
        if (stateDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                noButton.setBackgroundTintList(Converters.convertColorToColorStateList(noButtonTint));
            }
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            descriptionText.setTextColor(descriptionColor);
            scrollView.setVisibility(scrollViewVisibility);
            contentLayout.setVisibility(contentVisibility);
        }
        if ((0xc10L & dirty) != 0L) {
            noButton.setVisibility(noButtonVisibility);
        }
        // The icon tint, the card's top margin and the divider height follow the model-level
        // values; the divider height equals the card's top margin.
        if ((dirty & 0xc00L) != 0L) {
            BindingAdapters.setImageTint(this.icon, themeColor);
            CardView view = placeholderCard;
            float offset = overlayOffset;
            BindingAdapters.setMarginTop(view, offset);
            BindingAdapters.setHeight(divider, offset);
        }
        // Slot 8 (thanks text) fills titleText, while slot 0 (thanks title) fills descriptionText
        // just below.
        if ((0xd00L & dirty) != 0L) {
            TextViewBindingAdapter.setText(titleText, text);
            titleText.setVisibility(textVisibility);
        }
        if ((dirty & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, title);
        }
        if ((dirty & 0xc04L) != 0L) {
            header.setIconLeft(iconLeft);
            CustomHeader.bindLeftIconDescription(header, iconLeftDescription);
        }
        if ((dirty & 0xc02L) != 0L) {
            // The int rating is widened to the float the adapter takes.
            RatingBarBindingAdapter.setRating(ratingBar, rating);
        }
        if ((0xe00L & dirty) != 0L) {
            TextViewBindingAdapter.setText(minLabel, subtitle);
        }
        if ((dirty & 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(maxLabel, buttonText);
        }
    }

    static {
        // Only card_placeholder is looked up by id; it lands at index 14 of the 15-entry bindings
        // array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.velsazo.mijncheapp.R.id.card_placeholder, 14);
    }

    /**
     * Collects the 15 views of the inflated layout into an array and hands it to the private
     * constructor, which picks them out by index.
     */
    public SurveyActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    /**
     * LiveData changes arrive with fieldId 0. This marks bit 0x2, the current-rating slot, and
     * reports the change; other field ids are ignored.
     */
    private boolean onChangeProgress(LiveData<Integer> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x200, the question-number slot that feeds minLabel.
     */
    private boolean onChangeSubtitle(LiveData<String> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 512L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x100, the thanks-text slot that feeds titleText and its visibility.
     */
    private boolean onChangeText(LiveData<String> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 256L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x1, the thanks-title slot that feeds descriptionText.
     */
    private boolean onChangeTitle(LiveData<String> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x8, the question-rated slot that sets the yes button's tint and enabled state.
     */
    private boolean onChangeSaveEnabled(LiveData<Boolean> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x40, the next-enabled slot that picks the yes button label.
     */
    private boolean onChangeNextEnabled(LiveData<Boolean> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x80, the question-text slot that feeds maxLabel.
     */
    private boolean onChangeButtonText(LiveData<String> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x10, the previous-enabled slot that sets the no button's visibility.
     */
    private boolean onChangeIconVisible(LiveData<Boolean> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x20, the screen-state slot that sets the icon, colors and the scroll/content
     * swap.
     */
    private boolean onChangeErrorState(LiveData<SurveyViewModel.ScreenState> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Marks bit 0x4, the loading slot that sets the header's left icon and description.
     */
    private boolean onChangeIsLoading(LiveData<Boolean> data, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Passes 10 as the local field count, one per LiveData slot 0 to 9, along with the views the
     * superclass keeps. dirtyFlags starts at -1, and the closing invalidateAll narrows it to the
     * full-rebind bit and schedules the first pass. The listeners are created before that, so they
     * exist when that pass attaches them.
     */
    private SurveyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (Button) bindings[7], (Button) bindings[13], (CardView) bindings[14], (ImageView) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (RatingBar) bindings[6], (View) bindings[9], (TextView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        ((SurveyQuestionBinding) this).yesButton.setTag(null);
        ((SurveyQuestionBinding) this).noButton.setTag(null);
        ((SurveyQuestionBinding) this).icon.setTag(null);
        ((SurveyQuestionBinding) this).titleText.setTag(null);
        ((SurveyQuestionBinding) this).descriptionText.setTag(null);
        // The views that only this class uses are picked from the same array by index, and each
        // tag is reset to null after lookup.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.scrollView = (NestedScrollViewWithTransparentHeader) bindings[2];
        this.scrollView.setTag(null);
        this.placeholderCard = (CardView) bindings[3];
        this.placeholderCard.setTag(null);
        this.contentLayout = (LinearLayout) bindings[8];
        this.contentLayout.setTag(null);
        ((SurveyQuestionBinding) this).ratingBar.setTag(null);
        ((SurveyQuestionBinding) this).divider.setTag(null);
        ((SurveyQuestionBinding) this).minLabel.setTag(null);
        ((SurveyQuestionBinding) this).maxLabel.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        this.setRootTag(root);
        // The source ids 1 to 4 given here are the values that onClick and onRatingChanged receive
        // as sourceId.
        this.overlayRunnable = new listeners.ClickListenerCallback(this, 1);
        this.ratingChangeListener = new listeners.RatingChangeCallback(this, 2);
        this.firstClickListener = new listeners.ClickListenerCallbackWithView(this, 3);
        this.secondClickListener = new listeners.ClickListenerCallbackWithView(this, 4);
        this.invalidateAll();
    }
}
