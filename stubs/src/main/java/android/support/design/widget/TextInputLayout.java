// Hand-written stand-in for the support-library class android.support.design.widget.TextInputLayout
// (the support library is not available from any registry here).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A vertical LinearLayout that wraps one EditText and gives access to it. */
public class TextInputLayout extends LinearLayout {
    private EditText mEditText;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added as a plain child here. The support library throws instead.
        if (child instanceof EditText && mEditText == null) {
            mEditText = (EditText) child;
        }
        super.addView(child, index, params);
    }

    /** The EditText added to this layout, or null before one is added. */
    public EditText getEditText() {
        return mEditText;
    }
}
