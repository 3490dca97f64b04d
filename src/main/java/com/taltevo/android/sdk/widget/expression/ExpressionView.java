/*
 * The constructor builds a seven-column grid over EMOJIS; a tap passes the tapped entry to input,
 * which edits whatever EditText setHandleEditTextView last set and does nothing before one is set.
 * The view starts GONE; show first sizes it through SmileyUtils.getKeyboardHeight, then makes it
 * visible.
 */
package com.taltevo.android.sdk.widget.expression;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The emoji panel of the input bars: a tap puts the emoji at the cursor of the handled edit text,
 * the last cell deletes backwards. Hidden until shown.
 */
public class ExpressionView extends LinearLayout {

    private static final String DELETE = "\u232B";
    /**
     * Twenty-one entries fill three rows of seven; the click position indexes this array directly,
     * so it must stay the adapter's array. DELETE is the last cell.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE09", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE22",
            "\uD83D\uDE21", "\uD83D\uDE2E", "\uD83D\uDE34", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F",
            "\u2764\uFE0F", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDD25", "\u2600\uFE0F", "\uD83C\uDF19",
            "\u2615", "\uD83C\uDF82", DELETE};

    private EditText mEditText;

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJIS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 inflates a single TextView, so the cast holds and the text
                // can be centred.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                input(EMOJIS[position]);
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void input(String emoji) {
        if (mEditText == null) {
            return;
        }
        if (DELETE.equals(emoji)) {
            // A full key press, down then up, lets the field's own key handling delete before the
            // cursor or remove the selection.
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            // Negative selection values are clamped to 0, and min/max order a backwards selection;
            // with start equal to end this is a plain insert at the cursor.
            int start = Math.max(mEditText.getSelectionStart(), 0);
            int end = Math.max(mEditText.getSelectionEnd(), 0);
            mEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
        }
    }

    public void setHandleEditTextView(EditText editText) {
        mEditText = editText;
    }

    /** Takes the soft keyboard's height, so the panel fills the keyboard's place. */
    public void updateLayoutHeight() {
        // Without layout params or an Activity context nothing changes, so show keeps the old
        // height.
        if (getContext() instanceof Activity && getLayoutParams() != null) {
            getLayoutParams().height = SmileyUtils.getKeyboardHeight((Activity) getContext());
            setLayoutParams(getLayoutParams());
        }
    }

    public void show() {
        updateLayoutHeight();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
