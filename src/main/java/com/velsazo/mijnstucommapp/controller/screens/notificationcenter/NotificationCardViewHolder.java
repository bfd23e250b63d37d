/*
 * Drives one swipeable, expandable notification card in a RecyclerView list. bind stores the
 * notification and fills the title, HTML description, date, type link and unread dot. It then adds
 * one-shot layout listeners that check whether the title and description overflow three lines. A
 * tap on the foreground toggles those texts between three lines and an estimated full height, and
 * a tap on the type container asks the view model to open the linked content. onSwipe takes a
 * direction and an offset, shows the delete or read background, and scales its alpha and the
 * delete icon's margin against swipeThreshold, which is measured from the laid-out delete icon.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.notifications.Notification;

import app.databinding.NotificationCenterItemBinding;

import app.util.DateTimeStringUtils;
import app.util.DateTimeUtil;
import app.util.AppLogger;

import org.joda.time.DateTime;

import notifications.NotificationType;

public class NotificationCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final NotificationCenterItemBinding host;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView dateView;
    private final TextView typeView;
    public final View typeContainer;
    public final View typeLinkIcon;
    private final ImageView readIndicatorIcon;
    private final ImageView chevronIcon;
    public final View foreground;
    private final ImageView deleteIcon;
    private final View readBackground;
    private final View deleteBackground;
    private final NotificationCenterViewModel viewModel;
    private final int deleteIconMarginRight;
    /**
     * Captured before any bind changes the colour, so non-announcement types can get the layout's
     * own colours back after a recycled holder showed an announcement in gray.
     */
    private final ColorStateList defaultTypeTextColors;
    /**
     * Held in a field so the exact same listener object can be removed again; a fresh method
     * reference would be a different object, and removeOnGlobalLayoutListener would not find it.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener backgroundHeightListener = this::syncBackgroundHeight;
    private Notification notification;
    private boolean isDescriptionEllipsized = false;
    private boolean isDescriptionExpanded = false;
    /**
     * Set from estimateLineCount, not from the three-line limit; onClick uses it as the target
     * when expanding.
     */
    private int descriptionCollapsedLines;
    private boolean isTitleEllipsized = false;
    private boolean isTitleExpanded = false;
    private int titleCollapsedLines;
    /**
     * Stays 0 until the delete icon has a width after layout. measureDeleteWidth then sets it to
     * the icon width plus twice the right margin, e.g. 48 + 2 * 16 = 80 px.
     */
    private int swipeThreshold;

    public NotificationCardViewHolder(final NotificationCenterItemBinding binding, final NotificationCenterViewModel viewModel) {
        super(binding.getRoot());
        binding.setViewModel(viewModel);
        host = binding;
        this.viewModel = viewModel;

        titleView = itemView.findViewById(R.id.tv_notification_title);
        messageView = itemView.findViewById(R.id.tv_notification_message);
        dateView = itemView.findViewById(R.id.tv_notification_date_received);
        typeView = itemView.findViewById(R.id.tv_notification_type);
        defaultTypeTextColors = typeView.getTextColors();
        typeContainer = itemView.findViewById(R.id.notification_type_container);
        typeLinkIcon = itemView.findViewById(R.id.tv_notification_type_link_icon);
        readIndicatorIcon = itemView.findViewById(R.id.notification_center_card_read_indication_icon);
        chevronIcon = itemView.findViewById(R.id.notification_center_card_chevron_icon);
        foreground = itemView.findViewById(R.id.notification_center_card_foreground);
        deleteIcon = itemView.findViewById(R.id.notification_center_card_icon_delete);
        readBackground = itemView.findViewById(R.id.notification_center_card_background_read_container);
        deleteBackground = itemView.findViewById(R.id.notification_center_card_background_delete_container);
        Resources res = deleteIcon.getResources();
        deleteIconMarginRight = res.getDimensionPixelSize(R.dimen.swipe_delete_icon_margin_right);

        foreground.setOnClickListener(this);
        typeContainer.setOnClickListener(this);
        // Both calls wait for layout, because the views have no size while the holder is being
        // created.
        measureDeleteIcon();
        hideBackgrounds();
    }

    /**
     * Hides both backgrounds and registers a listener that matches their height to the foreground.
     * An earlier registration is replaced, and the listener removes itself once the heights are synced.
     */
    private void hideBackgrounds() {
        deleteBackground.setVisibility(View.GONE);
        readBackground.setVisibility(View.GONE);
        ViewTreeObserver vto = foreground.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.removeOnGlobalLayoutListener(backgroundHeightListener);
            vto.addOnGlobalLayoutListener(backgroundHeightListener);
        }
    }

    /**
     * Keeps the icon centred in the revealed strip once the swipe passes the threshold. With a
     * threshold of 80 (48 px icon, 16 px margins) and an offset of -200, the extra margin is (200
     * - 80) / 2 = 60, so the right margin is 76. That leaves 200 - 76 - 48 = 76 px on the icon's
     * left.
     */
    private void updateDeleteIconMargin(float offset) {
        int margin = (int) ((Math.abs(offset) - swipeThreshold) / 2f);
        RelativeLayout.LayoutParams lp =
            (RelativeLayout.LayoutParams) deleteIcon.getLayoutParams();
        lp.setMargins(
            lp.leftMargin,
            lp.topMargin,
            margin + deleteIconMarginRight,
            lp.bottomMargin);
        deleteIcon.setLayoutParams(lp);
    }

    /**
     * Progress is the swipe distance as a fraction of swipeThreshold, e.g. an offset of -40 with a
     * threshold of 80 gives 0.5. Both backgrounds get the same value even though only one is
     * visible.
     */
    private void updateBackgroundAlpha(float offset) {
        float progress = Math.abs(offset / swipeThreshold);
        deleteBackground.setAlpha(progress);
        readBackground.setAlpha(progress);
    }

    /**
     * getNotificationLinkText reads the field, not this parameter, so this.notification must
     * already hold the same object. A null input leaves the views showing whatever an earlier bind
     * put there.
     */
    private void bindNotification(Notification notification) {
        if (notification == null) return;
        // A recycled holder may still show the chevron turned 180 degrees from an expanded card,
        // so it is turned back.
        if (chevronIcon.getVisibility() == View.VISIBLE) {
            chevronIcon.animate().rotation(0).start();
        }

        titleView.setText(notification.getTitle());
        // Reset to three lines because animateMaxLines may have left a larger limit on a recycled,
        // expanded card.
        messageView.setMaxLines(3);
        messageView.setText(androidx.core.text.HtmlCompat.fromHtml(notification.getDescription(), 0));

        // The trigger date string is parsed as UTC, then formatted by DateTimeStringUtils for
        // display.
        DateTime triggerDate = DateTimeUtil.parseStringToDateTimeUtc(notification.getTriggerDate());
        dateView.setText(DateTimeStringUtils.getStringFromDateTimeWithDaysAgo(triggerDate, dateView.getContext()));

        // With no type, the type text, link icon and colour keep what the previous bind left.
        if (notification.getType() != null) {
            // Announcements drop the link icon and turn gray. Every other type restores the icon
            // and the saved default colours, which is needed because a holder can switch between
            // types when recycled.
            if (notification.getType().getId() == NotificationType.ANNOUNCEMENT.getValue()) {
                typeLinkIcon.setVisibility(View.GONE);
                typeView.setTextColor(typeView.getResources().getColor(R.color.gray_text_color));
            } else {
                typeLinkIcon.setVisibility(View.VISIBLE);
                typeView.setTextColor(defaultTypeTextColors);
            }
            NotificationType type = NotificationType.fromValue(notification.getType().getId());
            typeView.setText(getNotificationLinkText(type));
        }

        readIndicatorIcon.setVisibility(notification.getRead() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Toggles between 0 and 180 degrees over 500 ms. Any rotation other than exactly 0, including
     * a half-finished turn, animates back to 0.
     */
    private void rotateChevron() {
        float currentRotation = chevronIcon.getRotation();
        float newRotation = (currentRotation == 0) ? 180f : 0f;
        chevronIcon.animate().rotation(newRotation).setDuration(500).start();
    }

    /**
     * An ObjectAnimator given a single value starts from the view's current maxLines and steps
     * whole lines to the target over 200 ms. When it ends, hideBackgrounds registers the height
     * listener again, because the foreground's height has changed and the backgrounds must follow
     * it.
     */
    private void animateMaxLines(TextView view, int maxLines) {
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "maxLines", maxLines);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                hideBackgrounds();
            }

            @Override
            public void onAnimationStart(@NonNull Animator animation) {}

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {}

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {}
        });
        animator.setDuration(200).start();
    }

    /**
     * Registers a global layout listener that calls measureDeleteWidth on each layout pass of the
     * delete background's tree, so swipeThreshold is set once the icon has a width.
     */
    private void measureDeleteIcon() {
        Resources res = deleteIcon.getResources();
        int marginRight = (int) res.getDimension(R.dimen.swipe_delete_icon_margin_right);
        ViewTreeObserver vto = deleteBackground.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(() -> measureDeleteWidth(marginRight));
        }
    }

    /**
     * Approximates the line count by assuming every character is as wide as "w". A 300 px view
     * with a 15 px "w" fits 20 characters per line, so 130 characters give 130 / 20 = 6 lines,
     * with integer division dropping the remainder. When chars-per-line is 0, e.g. before the view
     * has a width, it returns 0 instead of dividing by zero.
     */
    private static int estimateLineCount(TextView textView) {
        float charWidth = textView.getPaint().measureText("w");
        int charsPerLine = Math.round(textView.getWidth() / charWidth);
        int textLength = textView.getText().toString().length();
        return (charsPerLine == 0) ? 0 : (textLength / charsPerLine);
    }

    /**
     * True when the text overflows the three-line limit. More than three lines always counts.
     * Exactly three counts only if the third line (index 2) was ellipsized. No layout yet gives
     * false.
     */
    private static boolean detectEllipsis(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) return false;

        final int maxLines = 3;
        final int ellipsisLine = maxLines - 1;

        int lineCount = layout.getLineCount();
        if (lineCount > maxLines) return true;
        if (lineCount == maxLines) {
            return layout.getEllipsisCount(ellipsisLine) > 0;
        }
        return false;
    }

    /**
     * Maps the type to a link label string resource. NEWS and TALENT_FEATURE pick a single-item
     * label when a content item id is set, and a list label otherwise. Types not in the switch are
     * logged and fall back to the type's own name.
     */
    private String getNotificationLinkText(NotificationType type) {
        // A missing type is logged and gives an empty label.
        if (this.notification.getType() == null) {
            String errorDescription = "The Notification data didn't contain a value for type. This should never happen. Inspection required!";
            AppLogger.instance.logError(errorDescription, new IllegalStateException(errorDescription));
            return "";
        }

        // Stays null for unmapped types, which selects the fallback name below.
        Integer descriptionRes = null;
        switch (type) {
            case STUDY_RESULT:
                descriptionRes = R.string.notification_center_link_results;
                break;
            case LECTURER_ABSENCE:
                descriptionRes = R.string.notification_center_link_lecturer_absence;
                break;
            case EXAM_REGISTRATION:
                descriptionRes = R.string.notification_center_link_exam_registration;
                break;
            case TIMETABLE:
                descriptionRes = R.string.notification_center_link_timetable;
                break;
            case NEWS:
                descriptionRes = this.notification.getContentItemId() != null ?
                    R.string.notification_center_link_news_article : R.string.notification_center_link_news;
                break;
            case TALENT_FEATURE:
                descriptionRes = this.notification.getContentItemId() != null ?
                    R.string.notification_center_link_vacancy : R.string.notification_center_link_vacancies;
                break;
            case EVENT_CALENDAR:
                descriptionRes = R.string.notification_center_link_events;
                break;
            case ANNOUNCEMENT:
                descriptionRes = R.string.notification_channel_announcement;
                break;
            default:
                String errorDescription = "Unable to determine description of the notification link. Inspection required! type = " + type;
                AppLogger.instance.logError(errorDescription, new IllegalStateException(errorDescription));
                break;
        }

        String defaultLinkDescription = this.notification.getType().getName();
        return descriptionRes != null ? host.getRoot().getContext().getString(descriptionRes) : defaultLinkDescription;
    }

    /**
     * Measures the description after the first layout of the newly bound text.
     */
    private void observeDescriptionLayout() {
        messageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                // Reacts to the first layout with a nonzero height. The listener then removes
                // itself, so the view is measured once per bind.
                if (b > t) {
                    descriptionCollapsedLines = estimateLineCount(messageView);
                    isDescriptionEllipsized = detectEllipsis(messageView);
                    // An overflowing card is marked not recyclable, so RecyclerView keeps this
                    // holder and its expansion state rather than reusing it for another item. A
                    // card that fits is marked recyclable again.
                    setIsRecyclable(!isDescriptionEllipsized);
                    // The chevron appears only when there is more text to reveal; INVISIBLE keeps
                    // its space in the layout.
                    chevronIcon.setVisibility(isDescriptionEllipsized ? View.VISIBLE : View.INVISIBLE);
                    messageView.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * The same one-shot measurement for the title, without touching recyclability or the chevron.
     */
    private void observeTitleLayout() {
        titleView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                if (b > t) {
                    titleCollapsedLines = estimateLineCount(titleView);
                    isTitleEllipsized = detectEllipsis(titleView);
                    titleView.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * Layout passes before the icon has a width are ignored, so swipeThreshold stays 0 until then.
     */
    private void measureDeleteWidth(final int marginRight) {
        final int iconWidth = deleteIcon.getWidth();
        if (iconWidth > 0) {
            swipeThreshold = iconWidth + marginRight * 2;
        }
    }

    /**
     * Copies the foreground's height to both backgrounds so the revealed strip matches the card.
     * The listener is removed only after a nonzero height has been copied, so it keeps retrying on
     * each layout until then.
     */
    private void syncBackgroundHeight() {
        final int h = foreground.getHeight();
        if (h > 0) {
            deleteBackground.getLayoutParams().height = h;
            readBackground.getLayoutParams().height = h;
            foreground.getViewTreeObserver().removeOnGlobalLayoutListener(backgroundHeightListener);
        }
    }

    /**
     * RESET_TO_CENTER hides both backgrounds, LEFT shows the delete background and RIGHT shows the
     * read one. Each case is paired with hideRefreshing or showRefreshing on the view model, and
     * alpha follows the offset on both sides.
     */
    public void onSwipe(SwipeCallback.SwipeDirection direction, float offset) {
        switch (direction) {
            case RESET_TO_CENTER:
                viewModel.hideRefreshing();
                readBackground.setVisibility(View.GONE);
                deleteBackground.setVisibility(View.GONE);
                break;
            case LEFT:
                viewModel.showRefreshing();
                readBackground.setVisibility(View.GONE);
                deleteBackground.setVisibility(View.VISIBLE);
                // The icon starts moving only once the swipe passes a measured threshold, and
                // keeps its base margin on shorter swipes.
                if (offset < -swipeThreshold && swipeThreshold > 0) {
                    updateDeleteIconMargin(offset);
                }
                updateBackgroundAlpha(offset);
                break;
            case RIGHT:
                viewModel.showRefreshing();
                readBackground.setVisibility(View.VISIBLE);
                deleteBackground.setVisibility(View.GONE);
                updateBackgroundAlpha(offset);
                break;
        }
    }

    /**
     * Needs a prior bind, since it writes to the stored notification. updateReadIndication then
     * refreshes the dot and the content description.
     */
    public void setRead(boolean read) {
        notification.setRead(read);
        updateReadIndication(read);
    }

    @Override
    public void onClick(View view) {
        // The foreground and the type container share this listener and are told apart by view id.
        if (view.getId() == R.id.notification_type_container) {
            if (notification.getType() != null) {
                // A notification without a type does nothing on tap.
                viewModel.navigateToContent(notification.getType().getId(), notification.getContentItemId());
            }
        } else {
            // The chevron turns on every foreground tap, even when neither text overflows.
            rotateChevron();

            if (isDescriptionEllipsized) {
                // A collapsed card expands to the estimated line count, and an expanded one
                // returns to three lines. For example, an estimate of 6 animates from 3 to 6, and
                // the next tap animates from 6 to 3.
                int targetLines = isDescriptionExpanded ? 3 : descriptionCollapsedLines;
                animateMaxLines(messageView, targetLines);
                isDescriptionExpanded = !isDescriptionExpanded;
            }

            if (isTitleEllipsized) {
                int targetLines = isTitleExpanded ? 3 : titleCollapsedLines;
                animateMaxLines(titleView, targetLines);
                isTitleExpanded = !isTitleExpanded;
            }
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public void bind(final Notification notification) {
        host.iconImage.setVisibility(View.INVISIBLE);

        // Must come before bindNotification, whose link text lookup reads this field.
        this.notification = notification;
        host.setNotification(notification);

        // Expansion flags are reset because the holder may be reused from an expanded card. The
        // ellipsis flags are recomputed by the layout listeners added below.
        this.isDescriptionExpanded = false;
        this.isTitleExpanded = false;
        titleView.setMaxLines(3);

        // Text is set before the listeners are added, so their first nonzero layout measures the
        // new content.
        bindNotification(notification);
        hideBackgrounds();
        observeDescriptionLayout();
        observeTitleLayout();
    }

    /**
     * executePendingBindings applies the data binding changes now instead of on the next frame.
     */
    public void updateReadIndication(boolean read) {
        readIndicatorIcon.setVisibility(read ? View.INVISIBLE : View.VISIBLE);
        foreground.setContentDescription(viewModel.buildContentDescription(notification));
        host.executePendingBindings();
    }
}
