/*
 * Shows a short code typed into one EditText as single characters spread over four TextView cells.
 * Every edit passes through afterTextChanged into showDigits. showDigits redraws all the cells and
 * compares the new length with the state kept in complete. It reports to the listener only on the
 * changes that matter.
 */
package com.obtara.picapica.me.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtara.picapica.me.R;

/**
 * A four-digit code input: one hidden EditText takes the digits and four cells show them. The
 * listener hears when all four are in (inputComplete) and when a digit is taken away again
 * (invalidContent).
 */
public class VerifyCodeView extends RelativeLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    /**
     * Must equal the number of cells looked up in the constructor, because showDigits indexes
     * cells from 0 up to COUNT - 1.
     */
    private static final int COUNT = 4;

    private final EditText editText;
    private final TextView[] cells = new TextView[COUNT];
    private InputCompleteListener inputCompleteListener;
    /**
     * Whether the last text seen had exactly COUNT characters; this lets showDigits report
     * invalidContent only when input moves from complete to incomplete.
     */
    private boolean complete;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this view as the parent and attaches the result, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this, true);
        editText = findViewById(R.id.edit_text_view);
        cells[0] = findViewById(R.id.tv_0);
        cells[1] = findViewById(R.id.tv_1);
        cells[2] = findViewById(R.id.tv_2);
        cells[3] = findViewById(R.id.tv_3);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including text set from code, so the cells always mirror
                // the EditText.
                showDigits(s.toString());
            }
        });
    }

    private void showDigits(String text) {
        for (int i = 0; i < COUNT; i++) {
            // For example, text "12" fills cells 0 and 1 and blanks cells 2 and 3; characters past
            // the fourth are never shown.
            cells[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        boolean nowComplete = text.length() == COUNT;
        if (inputCompleteListener != null) {
            if (nowComplete) {
                // Fires on every change that leaves exactly four characters, not only the first
                // one.
                inputCompleteListener.inputComplete();
            } else if (complete) {
                // Going from "1234" to "123", or to "12345", leaves length four, so this fires
                // once; later changes that stay incomplete fire nothing.
                inputCompleteListener.invalidContent();
            }
        }
        // Updated even when no listener is set, so a listener added later starts from the current
        // state.
        complete = nowComplete;
    }

    public EditText getEditText() {
        return editText;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        // Returns the raw text, which can be shorter than COUNT while input is incomplete.
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }
}
