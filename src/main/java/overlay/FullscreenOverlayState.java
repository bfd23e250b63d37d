/*
 * A mutable bean describing one fullscreen overlay, filled through setters and read through
 * getters. It is Serializable so it can travel in saved arguments; int fields left unset stay 0,
 * and text stays null.
 */
package overlay;

import androidx.lifecycle.LiveData;

import java.io.Serializable;

/**
 * What a fullscreen overlay shows: the layout to inflate, its texts, icon and colours, and the
 * action of its button. The action and the loading flag are not kept when the arguments are saved.
 */
public class FullscreenOverlayState implements Serializable {

    /**
     * Layout resource inflated for the overlay; the other res fields hold the string and drawable
     * resources shown in it.
     */
    private int layoutId;
    private int titleRes;
    private int subtitleRes;
    private int iconRes;
    private int buttonTextRes;
    /**
     * Holds a literal string alongside the resource-id fields.
     */
    private String text;
    private int textColor;
    private int backgroundColor;
    /**
     * Transient because a Runnable or a LiveData is not in general Serializable, and Java
     * serialization throws NotSerializableException on such a field. After a restore, both fields
     * are null and must be set again.
     */
    private transient Runnable action;
    private transient LiveData<Boolean> loading;

    public int getLayoutId() { return layoutId; }
    public void setLayoutId(int layoutId) { this.layoutId = layoutId; }
    public int getTitleRes() { return titleRes; }
    public void setTitleRes(int titleRes) { this.titleRes = titleRes; }
    public int getSubtitleRes() { return subtitleRes; }
    public void setSubtitleRes(int subtitleRes) { this.subtitleRes = subtitleRes; }
    public int getIconRes() { return iconRes; }
    public void setIconRes(int iconRes) { this.iconRes = iconRes; }
    public int getButtonTextRes() { return buttonTextRes; }
    public void setButtonTextRes(int buttonTextRes) { this.buttonTextRes = buttonTextRes; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public Runnable getAction() { return action; }
    public void setAction(Runnable action) { this.action = action; }
    public LiveData<Boolean> getLoading() { return loading; }
    public void setLoading(LiveData<Boolean> loading) { this.loading = loading; }
}
