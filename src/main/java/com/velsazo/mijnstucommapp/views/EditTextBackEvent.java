/*
 * An EditText that runs optional callbacks when the keyboard's Done action fires or when the back
 * key is released while the input method is showing.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextBackEvent extends AppCompatEditText
{
    private Runnable onBackRunnable;
    private Runnable onDoneRunnable;

    public static void bindOnBackEventRunnable(EditTextBackEvent instance, Runnable runnable) {
        instance.setOnBackEventRunnable(runnable);
    }

    public static void bindOnDoneEventRunnable(EditTextBackEvent instance, Runnable runnable) {
        instance.setOnDoneEventRunnable(runnable);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onEditorAction(int actionCode)
    {
        super.onEditorAction(actionCode);

        // The superclass handles the action first, so the Done callback runs after the default
        // behaviour.
        if (actionCode == EditorInfo.IME_ACTION_DONE)
        {
            if(onDoneRunnable != null)
                onDoneRunnable.run();
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            // Only ACTION_UP triggers the callback, so a single back press runs it once and not
            // twice. The event is still dispatched afterwards.
            if(event.getAction() == KeyEvent.ACTION_UP)
            {
                if(onBackRunnable != null)
                    onBackRunnable.run();
            }
        }

        return super.dispatchKeyEvent(event);
    }

    public void setOnBackEventRunnable(Runnable runnable)
    {
        onBackRunnable = runnable;
    }

    public void setOnDoneEventRunnable(Runnable runnable)
    {
        onDoneRunnable = runnable;
    }
}
