/*
 * Static setters that apply a bound value to an Android view: layout weights, margins and heights,
 * visibility, tints, accessibility descriptions and actions, adapter item lists, Glide image loads
 * and HTML text. setHtmlText is the longest path. It renames list tags, parses the HTML with an
 * image getter and a list tag handler, swaps each URLSpan for ClickableUrlSpan, and hands the
 * result to applyLinkText. applyLinkText runs once immediately and once more after the next global
 * layout. The image loaders use one placeholder drawable both while loading and on error. Null
 * handling differs from method to method.
 */
package app.bindingadapters;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonIntentsUtils;
import app.util.CrashReporter;
import app.util.DateTimeStringUtils;
import app.util.DateTimeUtil;
import app.util.GeneralUtils;
import app.util.HtmlImageGetter;
import app.util.ListTagHandler;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.talent.Answer;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

import java.util.List;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function1;

public class BindingAdapters {
    /**
     * Casts to LinearLayout.LayoutParams, so the view's parent has to be a LinearLayout.
     * Reassigning the params makes the new weight take effect.
     */
    public static void setLinearWeight(LinearLayout view, float weigth) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The weight is applied as given, fractions included.
        params.weight = weigth;
        view.setLayoutParams(params);
    }

    /**
     * Narrows the double to float and delegates to setTextWeight.
     */
    public static void setTextWeightValue(TextView view, double weigth) {
        setTextWeight(view, (float) weigth);
    }

    public static void setTextWeight(TextView view, float weigth) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weigth;
        view.setLayoutParams(params);
    }

    /**
     * The float is truncated to whole pixels, so 12.7 becomes 12. Views whose params carry no
     * margins are left unchanged. The params are changed in place, so requestLayout is needed for
     * the change to show.
     */
    public static void setMarginBottom(View view, float marginBottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, (int) marginBottom);
            view.requestLayout();
        }
    }

    /**
     * Sets a relative margin, so it lands on the right in left-to-right layouts and on the left in
     * right-to-left ones.
     */
    public static void setMarginEnd2(View view, float marginEnd) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMarginEnd((int) marginEnd);
            view.requestLayout();
        }
    }

    public static void setMarginStart2(View view, float marginStart) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMarginStart((int) marginStart);
            view.requestLayout();
        }
    }

    public static void setMarginTop(View view, float marginTop) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(p.leftMargin, (int) marginTop, p.rightMargin, p.bottomMargin);
            view.requestLayout();
        }
    }

    public static void setMinimumHeight(View view, float min) {
        view.setMinimumHeight((int) min);
    }

    /**
     * DONT_SHOW gives a MATCH_PARENT height; any other state, null included, gives WRAP_CONTENT.
     * Fresh params replace the old ones, so earlier margins and layout rules are dropped.
     */
    public static void setLayoutMode(RecyclerView recyclerView, NavigationViewModel.ConnectionState status) {
        if (recyclerView != null)
            recyclerView.setLayoutParams(status == NavigationViewModel.ConnectionState.DONT_SHOW ?
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT) :
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            );
    }

    /**
     * Null or 0 leaves the current text. An unknown id is sent to CrashReporter instead of being
     * thrown.
     */
    public static void setStringResource(TextView view, Integer stringId) {
        try {
            if (stringId != null && stringId != 0) {
                view.setText(view.getContext().getResources().getString(stringId));
            }
        } catch (Resources.NotFoundException ex) {
            CrashReporter.logError("BindingAdapter_android:text_setText(TextView view, Integer stringId) - resource not found for stringId: " + stringId, new Throwable(ex));
        }
    }

    /**
     * A null message leaves the view's text unchanged. plainText shows the text without links.
     * launchBrowser skips installing click handling. anchorMapCallback, when set, replaces the
     * handling of every link click.
     */
    public static void setHtmlText(TextView view, String message, boolean launchBrowser, boolean plainText, Runnable anchorMapCallback) {
        if (message == null)
            return;

        message = message.replace("<ul", "<HTML_TEXTVIEW_ESCAPED_UL_TAG")
                .replace("</ul", "</HTML_TEXTVIEW_ESCAPED_UL_TAG")
                .replace("<ol", "<HTML_TEXTVIEW_ESCAPED_OL_TAG")
                .replace("</ol", "</HTML_TEXTVIEW_ESCAPED_OL_TAG")
                .replace("<li", "<HTML_TEXTVIEW_ESCAPED_LI_TAG")
                .replace("</li", "</HTML_TEXTVIEW_ESCAPED_LI_TAG")
                .replace("file://", "");
        // HtmlImageGetter supplies the drawables for img tags, which are resolved against this
        // view.
        Spanned spanned = HtmlCompat.fromHtml(
                message,
                0,
                new HtmlImageGetter(view),
                new ListTagHandler()
        );
        // The parsed Spanned cannot be changed, so it is copied into a SpannableString before
        // spans are swapped.
        Spannable spannableHtml = new SpannableString(spanned);

        // replace every plain URL span with one that opens its link through the app
        final URLSpan[] spans = spannableHtml.getSpans(0, spannableHtml.length(), URLSpan.class);

        // Each replacement covers exactly the original range, so link text and bounds stay the
        // same.
        for (URLSpan span1 : spans) {
            ClickableUrlSpan span = new ClickableUrlSpan(span1.getURL());
            int start = spannableHtml.getSpanStart(span1);
            int end = spannableHtml.getSpanEnd(span1);
            spannableHtml.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableHtml.removeSpan(span1);
        }
        view.setLinkTextColor(view.getResources().getColor(R.color.default_blue));


        // Applied once now and again at the next global layout; the listener then removes itself,
        // since setting the text asks for another layout pass.
        Runnable applyLinks = () -> applyLinkText(view, plainText, spanned, spannableHtml, launchBrowser, anchorMapCallback);
        applyLinks.run();

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                applyLinks.run();
            }
        });
    }

    /**
     * false stops the animation and removes the bar from layout with GONE. true restarts the
     * animation on every call.
     */
    public static void setProgressAnimated(ProgressBar bar, boolean shouldAnimate) {
        if (!shouldAnimate) {
            bar.clearAnimation();
            bar.setVisibility(View.GONE);
        } else {
            bar.setVisibility(View.VISIBLE);
            final Animation loadAnimation = AnimationUtils.loadAnimation(bar.getContext(), R.anim.progress_bar_animation);
            bar.startAnimation(loadAnimation);
        }
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The int is passed to TabLayout as a colour value and is not resolved as a resource.
     */
    public static void setTabIndicatorColor(TabLayout layout, int colorId) {
        layout.setSelectedTabIndicatorColor(colorId);
    }

    /**
     * The first argument is the normal text colour and the second the selected-tab colour.
     */
    public static void setTabColors(TabLayout layout, int colorId, int selectedTab) {
        layout.setTabTextColors(colorId, selectedTab);
    }

    /**
     * false leaves the existing background. The theme's selectableItemBackground is read at index
     * 0, and the TypedArray is recycled in finally even if reading fails.
     */
    public static void setSelectableBackground(View view, boolean selectableBackground) {
        if (selectableBackground) {
            final int[] attrs = {
                    R.attr.selectableItemBackground
            };
            TypedArray a = view.getContext().obtainStyledAttributes(attrs);
            try {
                // Get drawable by index not by resource ID.
                final Drawable selectableBackgound = a.getDrawable(0);
                view.setBackground(selectableBackgound);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * A duration or offset of zero or less keeps the value defined in the animation resource.
     */
    public static void playAnimation(View view, int animationResource, int duration, int startOffset) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationResource);
        if (startOffset > 0)
            animation.setStartOffset(startOffset);
        if (duration > 0)
            animation.setDuration(duration);

        view.startAnimation(animation);
    }

    private static void openLink(String url, View view) {
        CommonIntentsUtils.openWebsiteInCustomTab(url);
    }

    /**
     * Ignores the clicked url and only runs the callback.
     */
    private static Unit runCallback(Runnable callback, String url) {
        callback.run();
        return null;
    }

    /**
     * plainText sets a String with no spans, so links are not clickable. Click handling is
     * installed only when both flags are false: with a callback every link click runs it whatever
     * the url, otherwise LinkMovementMethod dispatches clicks to the spans.
     */
    private static void applyLinkText(TextView view, boolean plainText, Spanned spanned, Spannable spannableHtml, boolean launchBrowser, Runnable anchorMapCallback) {
        view.setText(plainText ? spanned.toString() : spannableHtml);

        if (!launchBrowser && !plainText) {
            if (anchorMapCallback != null) {
                Function1<String, Unit> emptyUnit = (String url) -> runCallback(anchorMapCallback, url);
                ViewUtils.INSTANCE.setOnUrlClicked(view, emptyUnit);
            } else {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * A null or empty url shows the placeholder directly without starting a Glide request.
     * Otherwise the image is circle-cropped.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(placeholder);
        } else {
            Glide.with(view.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeholder)
                            .error(placeholder))
                    .apply(RequestOptions.circleCropTransform())
                    .into(view);
        }
    }

    /**
     * Returns without touching the view only when shouldLoadEmpty is exactly FALSE and the url is
     * null or empty; a null flag still loads. Rounding applies only when shouldRoundTopCorners is
     * exactly TRUE.
     */
    public static void loadImageWithCorners(ImageView view, String url, Drawable placeholder, Boolean shouldRoundTopCorners, Boolean shouldLoadEmpty) {
        if (Boolean.FALSE.equals(shouldLoadEmpty) && (url == null || url.isEmpty()))
            return;

        if (url == null) {
            url = "";
        }

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (Boolean.TRUE.equals(shouldRoundTopCorners)) {
            // The dimension is truncated to an int and passed through GeneralUtils.dpToPx.
            // CenterCrop is applied first, so the corners are cut from the filled image.
            float radiusPixelFloat = view.getResources().getDimension(R.dimen.student_support_detail_image_view_corner_radius);
            int radiusPixelInt = GeneralUtils.dpToPx((int) radiusPixelFloat);
            options = options.transform(
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(radiusPixelInt)
            );
        }

        RequestOptions optionsWithPlaceholder = options
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(view.getContext())
                .load(url)
                .apply(optionsWithPlaceholder)

                .into(view);
    }

    /**
     * A non-null placeholder has to be a LayerDrawable with at least two layers. Layer 1 is tinted
     * white and layer 0 gets the tint plus a DST_ATOP filter, both set on the given drawable's own
     * layers. A null placeholder loads with no placeholder or error image.
     */
    public static void loadImageWithTint(ImageView view, String url, Drawable placeholder, Integer tint) {
        if (url == null) {
            url = "";
        }

        RequestBuilder<Drawable> drawable = Glide.with(view.getContext())
                .load(url);

        BaseRequestOptions<RequestOptions> options = new RequestOptions();

        if (placeholder != null) {
            LayerDrawable layerDrawable = (LayerDrawable) placeholder;
            Drawable typeImageDrawable = layerDrawable.getDrawable(0);
            Drawable typeImageBackgroundDrawable = layerDrawable.getDrawable(1);
            typeImageBackgroundDrawable.setTint(ContextCompat.getColor(view.getContext(), R.color.white));
            if (tint != null) {
                typeImageDrawable.setTint(tint);
                applyTintDstAtop(typeImageDrawable, tint);
            }
            RequestOptions optionsWithPlaceholder = options
                    .placeholder(layerDrawable)
                    .error(layerDrawable);
            options = optionsWithPlaceholder;
        }
        drawable.apply(options).into(view);
    }

    /**
     * Labels an action with id 16 and one with id 32; a null id skips that action. The new
     * delegate takes the place of any delegate set earlier.
     */
    public static void setAccessibilityActions(View view, Integer firstAccessibilityAction, Integer secondAccessibilityAction) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(view, info);
                if (firstAccessibilityAction != null)
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, view.getContext().getString(firstAccessibilityAction)));
                if (secondAccessibilityAction != null)
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(32, view.getContext().getString(secondAccessibilityAction)));

            }
        });
    }

    /**
     * The adapter has to be an ItemAdapter. A null view, adapter or list makes this a no-op.
     */
    public static void setAnswers(RecyclerView recyclerView, List<Answer> answerList) {
        if (recyclerView != null && recyclerView.getAdapter() != null && answerList != null) {
            ((ItemAdapter) recyclerView.getAdapter()).setItems(answerList);
        }
    }

    /**
     * colorId is a resource id, resolved to a ColorStateList through the button's context.
     */
    public static void setButtonTint(MaterialButton button, Integer colorId) {
        button.setBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), colorId));
    }

    /**
     * From Android Q the BlendModeColorFilter API is used, and the PorterDuff overload before
     * that. The int is used as the colour itself.
     */
    public static void applyTintDstAtop(Drawable drawable, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(colorId, BlendMode.DST_ATOP));
        } else {
            drawable.setColorFilter(colorId, PorterDuff.Mode.DST_ATOP);
        }
    }
    public static void applyTintSrcIn(Drawable drawable, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(colorId, BlendMode.SRC_IN));
        } else {
            drawable.setColorFilter(colorId, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Null or 0 hides the view from accessibility and returns early. Otherwise the description
     * comes from the string resource and the view gets the theme's ripple background.
     */
    public static void setClickableDescription(final View view, final Integer text) {
        if (text == null || text == 0) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return;
        }

        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        final String description = view.getContext().getString(text);
        view.setContentDescription(description);

        TypedValue outValue = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        view.setBackgroundResource(outValue.resourceId);
    }

    public static void setDescription(final View view, final String text) {
        if (text == null || text.isEmpty()) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return;
        }

        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        view.setContentDescription(text);
    }

    /**
     * A null date hides the view and all its descendants from accessibility. Otherwise the
     * description reads "<day indicator>, <single-day date>".
     */
    public static void setDateDescription(final View view, final DateTime dateTime) {
        if (dateTime == null)
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        else {
            String dayString = DateTimeStringUtils.getDayIndicatorString(dateTime, true, view.getContext());
            String dateString = DateTimeStringUtils.getSingleDayString(dateTime);
            view.setContentDescription(String.format("%s, %s", dayString, dateString));

            TypedValue outValue = new TypedValue();
            view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            view.setBackgroundResource(outValue.resourceId);
        }
    }

    /**
     * The adapter has to be an ItemAdapter; with no adapter the list is not applied.
     */
    public static void setItems(RecyclerView recyclerView, List<DetailItem> itemList) {
        if (recyclerView.getAdapter() != null) {
            ((ItemAdapter) recyclerView.getAdapter()).setItems(itemList);
        }
    }

    /**
     * For an invalid url the text colour and click listener stay unchanged.
     */
    public static void setClickableUrl(TextView view, String url) {
        boolean isUrlValid = URLUtil.isValidUrl(url);
        if (isUrlValid) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.default_blue));
            view.setOnClickListener(view1 -> openLink(url, view1));
        }
    }

    /**
     * The string is parsed as UTC and then formatted as a date-at-time string.
     */
    public static void setFormattedText(TextView view, String dateTimeStr) {
        DateTime dateTime = DateTimeUtil.parseStringToDateTimeUtc(dateTimeStr);
        String text = DateTimeStringUtils.getDateAtTimeString(dateTime, view.getContext());
        view.setText(text);
    }

    public static void setFormattedTextSecondary(TextView view, String dateTimeStr) {
        DateTime dateTime = DateTimeUtil.parseStringToDateTimeUtc(dateTimeStr);
        String text = DateTimeStringUtils.getDayString(dateTime, view.getContext());
        view.setText(text);
    }


    /**
     * A resource of 0 keeps the current image.
     */
    public static void setImageRes(final ImageView imageView, final int resource) {
        if(resource != 0) {
            imageView.setImageResource(resource);
        }
    }

    /**
     * The SRC_IN filter is set on the button's background drawable itself.
     */
    public static void setButtonTintSrcIn(final Button button, final Integer tint) {
        applyTintSrcIn(button.getBackground(), tint);
    }

    public static void setImageTint(ImageView imageView, Integer colorId) {
        imageView.setColorFilter(colorId, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The float height is truncated to whole pixels; the view must already have layout params.
     */
    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Start and end get the same value, while top and bottom keep their current padding.
     */
    public static void setHorizontalPadding(View view, int padding) {
        view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
    }

    public static void setCardCornerRadius(CardView card, float radius) {
        card.setRadius(radius);
    }

    /**
     * An empty url does nothing. A url starting with "mailto" (case-sensitive) opens an email, and
     * any other url opens in a custom tab.
     */
    private static class ClickableUrlSpan extends URLSpan {
        public ClickableUrlSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View view) {
            String url = getURL();
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(url)) {
                if (url.startsWith("mailto")) {
                    CommonIntentsUtils.sendEmail(url);
                } else {
                    CommonIntentsUtils.openWebsiteInCustomTab(url);
                }
            }
        }
    }
}
