/*
 * Horizontal bar of up to three tappable text actions, separated by optional dividers. The
 * constructor reads texts, visibilities and divider style from XML attributes. It then inflates
 * the layout, wires clicks, applies visibility and divider style, and finally sets the texts.
 * Visibility flags and the divider style are kept in fields so updateDividers can decide which
 * dividers to show whenever either changes. The whole view hides itself when no action is visible,
 * and taps go to the OnClickListener given to setOnClickListener, together with the tapped
 * TextView.
 */
package com.taltevo.android.vendor.modual.punch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;

public class ZlActionView extends LinearLayout {

    private TextView mTvFirst;
    private TextView mTvSecond;
    private TextView mTvThird;
    private View mDividerFirst;
    private View mDividerSecond;

    private String mFirstText;
    private String mSecondText;
    private String mThirdText;

    /**
     * initAttributes overwrites these visibility defaults and the divider style below; a missing
     * divider attribute gives 0, which is None.
     */
    private boolean mFirstVisible = true;
    private boolean mSecondVisible = true;
    private boolean mThirdVisible = false;
    private boolean mDividerEnable = true;
    private int mDividerStyle = DividerStyle.GreyCenter;

    /**
     * Values match the integer read from attribute index 6; setDividerStyle treats any other value
     * like None.
     */
    public interface DividerStyle {
        int None = 0;
        int WhiteFill = 1;
        int GreyFill = 2;
        int GreyCenter = 3;
    }

    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onFirstActionClick(TextView tv);

        void onSecondActionClick(TextView tv);

        void onThirdActionClick(TextView tv);
    }

    public ZlActionView(Context context) {
        this(context, null);
    }

    public ZlActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZlActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes must be read first, because initViews and initText apply the values they set.
        initAttributes(attrs, defStyle);
        initViews();
        initText();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zl_action_view, this, true);

        mTvFirst = (TextView) findViewById(R.id.tv_first);
        mTvSecond = (TextView) findViewById(R.id.tv_second);
        mTvThird = (TextView) findViewById(R.id.tv_third);
        mDividerFirst = findViewById(R.id.divider_first);
        mDividerSecond = findViewById(R.id.divider_second);

        initListeners();

        setVisibility(Position.FIRST, mFirstVisible);
        setVisibility(Position.SECOND, mSecondVisible);
        setVisibility(Position.THIRD, mThirdVisible);

        setDividerStyle(mDividerStyle);

    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ZlActionView, defStyle, 0);
        // Each text attribute may be a string resource or a literal string; a resource id of 0
        // falls back to the literal.
        int firstResId = a.getResourceId(0, 0);
        mFirstText = firstResId > 0 ? getResources().getText(firstResId).toString() : a.getString(0);

        int secondResId = a.getResourceId(1, 0);
        mSecondText = secondResId > 0 ? getResources().getText(secondResId).toString() : a.getString(1);

        int thirdResId = a.getResourceId(2, 0);
        mThirdText = thirdResId > 0 ? getResources().getText(thirdResId).toString() : a.getString(2);

        // Attributes are read by index in the styleable: 0 to 2 are texts, 3 to 5 are visibilities
        // and 6 is the divider style.
        mDividerStyle = a.getInt(6, 0);

        mFirstVisible = a.getBoolean(3, true);
        mSecondVisible = a.getBoolean(4, true);
        mThirdVisible = a.getBoolean(5, false);

        a.recycle();
    }

    private void initListeners() {
        mTvFirst.setOnClickListener(mMildClickListener);
        mTvSecond.setOnClickListener(mMildClickListener);
        mTvThird.setOnClickListener(mMildClickListener);
    }

    private void initText() {
        mTvFirst.setText(mFirstText);
        mTvSecond.setText(mSecondText);
        mTvThird.setText(mThirdText);
    }

    /**
     * Overloads View.setOnClickListener with this view's own interface; a plain View listener is
     * not affected.
     */
    public void setOnClickListener(ZlActionView.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setText(Position position, int id) {
        if (id != 0) {
            // An id of 0 is ignored and the current text is kept.
            setText(position, getResources().getString(id));
        }
    }

    public TextView getTextViewByPosition(Position pos) {
        TextView textView = null;

        if (pos != null) {
            switch (pos) {
                case FIRST:
                    textView = mTvFirst;
                    break;

                case SECOND:
                    textView = mTvSecond;
                    break;

                case THIRD:
                    textView = mTvThird;
                    break;
                default:
                    break;
            }
        }

        return textView;
    }

    /**
     * Tags the action's TextView; the click callback receives that same view, so callers can read
     * the tag there.
     */
    public void setTag(Position pos, Object object) {
        if (pos == null) {
            return;
        }

        TextView textView = getTextViewByPosition(pos);

        if (textView != null) {
            textView.setTag(object);
        }
    }

    public void setText(Position pos, String text) {
        // Text that Utils.isNullString flags is skipped, so the previous text stays.
        if (pos == null || Utils.isNullString(text)) {
            return;
        }

        TextView textView = getTextViewByPosition(pos);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(Position pos, int resId) {
        if (pos == null || resId == 0) {
            return;
        }

        TextView textView = getTextViewByPosition(pos);
        if (textView != null) {
            // The value goes straight to setTextColor, so it is used as a color, not a resource
            // id; 0 is skipped, and setBackgroundColor below works the same way.
            textView.setTextColor(resId);
        }
    }

    public void setBackgroundColor(Position pos, int resId) {
        if (pos == null || resId == 0) {
            return;
        }

        TextView textView = getTextViewByPosition(pos);
        if (textView != null) {
            textView.setBackgroundColor(resId);
        }
    }

    public void setVisibility(Position pos, boolean visible) {
        if (pos == null) {
            return;
        }

        switch (pos) {
            case FIRST:
                mFirstVisible = visible;
                mTvFirst.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;

            case SECOND:
                mSecondVisible = visible;
                mTvSecond.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;

            case THIRD:
                mThirdVisible = visible;
                mTvThird.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }

        updateDividers();

        // Collapses the whole bar when all three actions are gone and shows it otherwise; this
        // calls the int overload of View.setVisibility.
        if (mTvFirst.getVisibility() == View.GONE
                && mTvSecond.getVisibility() == View.GONE
                && mTvThird.getVisibility() == View.GONE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    private void updateDividers() {
        // The first divider needs the first action plus at least one action after it, and the
        // second divider needs both the second and third; WhiteFill keeps each divider's space but
        // hides its line.
        if (mDividerEnable && mFirstVisible && (mSecondVisible || mThirdVisible)) {
            mDividerFirst.setVisibility(mDividerStyle == DividerStyle.WhiteFill ? View.INVISIBLE : View.VISIBLE);
        } else {
            mDividerFirst.setVisibility(View.GONE);
        }

        if (mDividerEnable && mSecondVisible && mThirdVisible) {
            mDividerSecond.setVisibility(mDividerStyle == DividerStyle.WhiteFill ? View.INVISIBLE : View.VISIBLE);
        } else {
            mDividerSecond.setVisibility(View.GONE);
        }
    }

    public void setDividerStyle(int dividerStyle) {
        mDividerStyle = dividerStyle;
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        switch (dividerStyle) {
            case DividerStyle.WhiteFill:
                mDividerEnable = true;
                break;

            case DividerStyle.GreyFill:
                // GreyFill stretches the dividers with zero margins; the casts require each
                // divider's parent to be a FrameLayout.
                mDividerEnable = true;
                ((FrameLayout.LayoutParams) mDividerFirst.getLayoutParams()).setMargins(0, 0, 0, 0);
                ((FrameLayout.LayoutParams) mDividerSecond.getLayoutParams()).setMargins(0, 0, 0, 0);
                break;

            case DividerStyle.GreyCenter:
                // GreyCenter insets each divider top and bottom by margin_small.
                mDividerEnable = true;
                ((FrameLayout.LayoutParams) mDividerFirst.getLayoutParams()).setMargins(0, margin, 0, margin);
                ((FrameLayout.LayoutParams) mDividerSecond.getLayoutParams()).setMargins(0, margin, 0, margin);
                break;

            default:
                mDividerEnable = false;
                mDividerFirst.setVisibility(View.GONE);
                mDividerSecond.setVisibility(View.GONE);
                // None hides both dividers outright, and later visibility changes keep them hidden
                // because mDividerEnable is false.
                return;
        }
        updateDividers();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_first:
                    if (mOnClickListener != null) {
                        // The cast holds because only the three TextViews are given this listener.
                        mOnClickListener.onFirstActionClick((TextView) v);
                    }
                    break;

                case R.id.tv_second:
                    if (mOnClickListener != null) {
                        mOnClickListener.onSecondActionClick((TextView) v);
                    }
                    break;

                case R.id.tv_third:
                    if (mOnClickListener != null) {
                        mOnClickListener.onThirdActionClick((TextView) v);
                    }
                    break;
            }
        }
    };

    public enum Position {
        FIRST,
        SECOND,
        THIRD
    }

}
