/*
 * A themed dialog with a text and one button. The layout is set and its views are found in the
 * constructor, so the text, colours and button label can be set before the dialog is shown. A
 * click goes to the registered listener if there is one; otherwise the dialog closes itself. It
 * can be closed with back but not by touching outside.
 */
package com.obtara.album.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtara.album.R;

/**
 * A one-button notice (e.g. a missing permission, with a button to the settings). Without a
 * click listener the button closes it.
 */
public class RemindDialog extends Dialog implements View.OnClickListener {
    private final CharSequence content;
    private TextView tvContent;
    private TextView btnOk;
    private CharSequence buttonText;
    private int buttonTextColor;
    private int contentTextColor;
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onClick(View view);
    }

    public RemindDialog(@NonNull Context context, CharSequence content) {
        // Setting the content view here rather than in onCreate is what lets the setters below
        // reach tvContent and btnOk right after construction.
        super(context, R.style.Picture_Theme_Dialog);
        this.content = content;
        setContentView(R.layout.ps_remind_dialog);
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.btnOk);
        tvContent.setText(content);
        btnOk.setOnClickListener(this);
    }

    public static RemindDialog buildDialog(Context context, String content) {
        return new RemindDialog(context, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Back still closes the dialog; a touch outside does not.
        setCanceledOnTouchOutside(false);
    }

    public void setButtonText(String text) {
        buttonText = text;
        btnOk.setText(text);
    }

    public void setButtonTextColor(int color) {
        buttonTextColor = color;
        btnOk.setTextColor(color);
    }

    public void setContentTextColor(int color) {
        contentTextColor = color;
        tvContent.setTextColor(color);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * With a listener set, the click no longer dismisses, so a listener that wants the dialog
     * closed must call dismiss itself.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        } else {
            dismiss();
        }
    }
}
