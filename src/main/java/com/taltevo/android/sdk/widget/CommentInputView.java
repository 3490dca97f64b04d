/*
 * Inflates a comment bar holding the current user's avatar and a text field, and hands text sent
 * from the soft keyboard's send key to a callback. init() must run before active(), reset() or any
 * editor action, because it looks up the child views, the input method manager and the listener
 * the other methods use. active() fills and focuses the field and toggles the keyboard, reset()
 * clears it, and onEditorAction passes the trimmed text to OnComment.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.Utils;

/**
 * 评论输入框
 */
public class CommentInputView extends LinearLayout implements TextView.OnEditorActionListener {

    private CircleImageView mImgAvatar;
    private EditText mEtComment;
    private OnComment mOnCommentSend;
    /**
     * Held as an Activity because onEditorAction needs getCurrentFocus() for the window token.
     */
    private Activity mContext;
    private InputMethodManager mInputMethodManager;

    /**
     * Receives the trimmed, non-blank comment text when the send key is pressed.
     */
    public interface OnComment {
        void onCommentSend(String text);
    }

    public CommentInputView(Activity context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.comment_input_view, this);
    }

    public CommentInputView(Activity context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.comment_input_view, this);
    }

    public void init(final OnComment onCommentSend) {
        mOnCommentSend = onCommentSend;
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        mImgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        mEtComment = (EditText) findViewById(R.id.et_comment);

        // Loads the cached user's avatar URL into the round image, passing default_avatar_person
        // as the drawable resource for it.
        RequestManager.applyPortrait(mImgAvatar, R.drawable.default_avatar_person, UserCacheSupport.get(mContext).getAvatarUrl());
        // Registers this view as the editor listener so send-key presses reach onEditorAction.
        mEtComment.setOnEditorActionListener(this);
    }

    public void active(String content) {
        mEtComment.setText(content);
        mEtComment.setFocusable(true);
        mEtComment.requestFocus();
        // Places the cursor after any prefilled text, e.g. at position 5 for "hello".
        mEtComment.setSelection(mEtComment.length());
        // toggleSoftInput flips the keyboard state, so calling active() while the keyboard is
        // already shown can hide it.
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Empties the field and drops its focus; the soft keyboard is left as it is.
     */
    public void reset() {
        mEtComment.setText("");
        mEtComment.clearFocus();
    }

    /**
     * 点击软键盘动作键回调
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // Whitespace-only text trims to empty, so nothing is sent and false is returned,
            // leaving the event to default handling.
            if (mEtComment.getText() != null && !Utils.isNullString(mEtComment.getText().toString().trim())) {
                // The keyboard is hidden before the callback runs, using the window token of the
                // activity's focused view.
                mInputMethodManager.hideSoftInputFromWindow(mContext.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (null != mOnCommentSend) {
                    // The text is trimmed again here, so "  hi  " reaches the callback as "hi".
                    mOnCommentSend.onCommentSend(mEtComment.getText().toString().trim());
                }
                handled = true;
            }
        }
        // True only for a send action with non-blank text; any other action returns false.
        return handled;
    }

}
