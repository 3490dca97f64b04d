/*
 * Builds a chat input bar that switches between typed text, a hold-to-record voice button, an
 * expression panel and an attachment panel, and hands finished text and recordings to subclasses
 * through sendText and sendRecord. A constructor inflates the layout, then init must be called
 * before anything else, because it stores the activity, player and host view and only then looks
 * up the child views and wires the listeners. All switching runs through one click listener shared
 * by three buttons; it keeps the panels, the soft keyboard and the icons in step using inputFlag,
 * mExpressionFlag and mAttachFlag. Giving the text box focus resets everything to plain text
 * entry, and a press on the record button drives a volume dialog through one touch gesture.
 */
package com.taltevo.android.message.conversation.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.message.conversation.ui.ConversationAttachView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.ExpressionView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.audio.RecordButton;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;

/**
 * 底部
 */
public abstract class ConversationInputView extends LinearLayout {

    public EditText mEtContent;
    public ImageButton mBtnSend;
    public RecordButton mBtnRecord;
    public TextView mTvVoice;
    public ConversationAttachView mConversationAttachView;
    public ExpressionView mExpressionView;
    public ImageButton mIBtnExpression;
    public ImageButton mIBtnOthers;
    public LinearLayout mLlOthers;
    /**
     * True while the expression panel is closed, so the next expression click opens it; false
     * while it is open, so the next click goes back to the keyboard.
     */
    public boolean mExpressionFlag = true;
    /**
     * Same toggle rule as mExpressionFlag, for the attachment panel.
     */
    public boolean mAttachFlag = true;

    /**
     * Set through the overridden setOnFocusChangeListener and called from the text box's own focus
     * listener, so callers hear about the text box's focus, not this layout's.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;

    private VolumeDialog mDialog;
    private PlayVoice mPlayVoice;
    private BaseFragmentActivity mActivity;
    private InputMethodManager inputMethodManager;
    private Context mContext;
    private View mView;

    public static final int INPUT_STATE_VOICE = 1;
    public static final int INPUT_STATE_TEXT = 2;
    /**
     * Selects what the send button does next: INPUT_STATE_VOICE switches to the record button and
     * INPUT_STATE_TEXT goes back to the keyboard; any other value makes a click on it do nothing.
     */
    private int inputFlag = 1; //发送按钮初始状态语音

    /**
     * Decided by vertical finger movement during a press and read on release to choose between
     * finishing and discarding the recording.
     */
    private boolean isCancel = false; //松开取消录制
    /**
     * When false, init hides the send button and recordButtonRevert does nothing.
     */
    private boolean recordMode = true;

    public ConversationInputView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.conversation_input_bar, this);
    }

    public ConversationInputView(Context mContext, AttributeSet mAttributeSet) {
        super(mContext, mAttributeSet);
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.conversation_input_bar, this);
    }

    /**
     * The activity must be stored before initView, which attaches it to the attachment panel;
     * calling any other method that reaches a child view before this one fails because those
     * fields are still null.
     */
    public void init(BaseFragmentActivity mActivity, View view, PlayVoice mPlayVoice,
                     boolean recordMode) {
        mView = view;
        this.mPlayVoice = mPlayVoice;
        this.mActivity = mActivity;
        this.recordMode = recordMode;

        inputMethodManager = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        initListener();
    }

    /**
     * No range check: only 1 and 2 are handled by the send-button click.
     */
    public void setInputFlag(int inputFlag) {
        this.inputFlag = inputFlag;
    }

    private void initView() {
        mEtContent = (EditText) findViewById(R.id.et_conversation_input_content);
        // Turning off horizontal scrolling lets long text wrap, up to four visible lines.
        mEtContent.setHorizontallyScrolling(false);
        mEtContent.setMaxLines(4);
        mBtnSend = (ImageButton) findViewById(R.id.btn_conversation_input_send);
        mIBtnOthers = (ImageButton) findViewById(R.id.ibtn_conversation_input_attach);
        mIBtnExpression = (ImageButton) findViewById(R.id.ibtn_conversation_input_expression);
        mBtnRecord = (RecordButton) findViewById(R.id.btn_conversation_input_voice);
        mBtnRecord.setSaveDirPath(FileManager.getVoiceFileDir(mContext).getAbsolutePath());
        mTvVoice = (TextView) findViewById(R.id.tv_conversation_input_voice);
        mExpressionView = (ExpressionView) findViewById(R.id.expression_view);
        mExpressionView.setHandleEditTextView(mEtContent);
        mLlOthers = (LinearLayout) findViewById(R.id.ll_conversation_others);
        //添加附属面板
        mConversationAttachView = new ConversationAttachView(mContext);
        mConversationAttachView.attachActivity(mActivity);
        mConversationAttachView.setHandleView(mEtContent);
        mConversationAttachView.setItemVisibility(false);
        mLlOthers.addView(mConversationAttachView);

        // Without record mode there is no way to reach voice input, so the toggle button is
        // hidden.
        if (!recordMode) {
            mBtnSend.setVisibility(GONE);
        }
    }

    private void initListener() {
        mBtnSend.setOnClickListener(mMildClickListener);
        mIBtnOthers.setOnClickListener(mMildClickListener);
        mIBtnExpression.setOnClickListener(mMildClickListener);

        //输入框获取焦点，隐藏表情框
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus resets the bar; losing focus, which the click handlers cause
                // with clearFocus, leaves the open panel as it is.
                if (hasFocus) {
                    hideAll();
                    inputRevert();
                }
                if (mOnFocusChangeListener != null) {
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        mBtnRecord.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 获取存储空间
                if (!PermissionUtils.hasPermissionForStorage(mContext)) {
                    PermissionUtils
                            .requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_STORAGE,
                                    2);
                    return false;
                }
                // 获取录音权限
                if (!PermissionUtils.hasPermissionForAudio(mContext)) {
                    PermissionUtils
                            .requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_AUDIO,
                                    6);
                    return false;
                }

                // Only DOWN, MOVE, UP and CANCEL are handled; CANCEL discards the recording. The
                // dialog created on DOWN is the one that MOVE updates and UP or CANCEL dismisses,
                // so MOVE, UP and CANCEL assume a DOWN was already seen in this gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //播放语音时，录制时停止播放
                        if (mPlayVoice.isPlaying()) {
                            mPlayVoice.stopPlay();
                        }

                        isCancel = false;

                        // A new dialog is made for each press, so the earlier press's dialog is
                        // never reused.
                        mDialog = new VolumeDialog(mContext);
                        mBtnRecord.initDialogAndStartRecord(mDialog);

                        //修改状态，按住录制
                        mBtnRecord.setSelected(true);
                        mTvVoice.setText(R.string.button_voice_send);
                        mDialog.show();
                        // Home is disabled for as long as recording runs and enabled again on
                        // release or cancel.
                        mActivity.getSupportActionBar().setHomeButtonEnabled(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //滑动
                        if (event.getY() < (mBtnRecord.mYpositon - StaticUtils.dpToPixel(20))) { //取消
                            isCancel = true;
                            mDialog.setRecordState(isCancel);
                            mBtnRecord.mYpositon = (int) event.getY();
                            mBtnRecord.setSelected(true);
                            mTvVoice.setText(R.string.button_voice_cancel);
                        } else if (event.getY() > (mBtnRecord.mYpositon + StaticUtils
                                .dpToPixel(20))) { //松开发送
                            isCancel = false;
                            mDialog.setRecordState(isCancel);
                            mBtnRecord.mYpositon = (int) event.getY();
                            mBtnRecord.setSelected(true);
                            mTvVoice.setText(R.string.button_voice_send);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // Falls through to the ACTION_UP case on purpose, with isCancel forced to
                        // true so a system-cancelled gesture always throws the recording away.
                        isCancel = true;
                    case MotionEvent.ACTION_UP:
                        if (!isCancel) {
                            // Passes this view to the record button.
                            mBtnRecord.finishRecord(ConversationInputView.this);
                        } else {
                            mBtnRecord.cancelRecord();
                        }
                        //修改状态
                        mBtnRecord.setSelected(false);
                        mTvVoice.setText(R.string.button_voice);
                        mDialog.dismiss();
                        mActivity.getSupportActionBar().setHomeButtonEnabled(true);
                        break;
                }
                return true;
            }
        });
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 4 is the value of EditorInfo.IME_ACTION_SEND; every editor action returns true,
                // so other actions are consumed as well.
                if (actionId == 4) {
                    sendText();
                    // After sending, the send button goes back to offering voice mode.
                    inputFlag = INPUT_STATE_VOICE;
                }
                return true;
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Does not call super, so no listener is set on this layout itself.
        mOnFocusChangeListener = l;
    }

    /**
     * 显示语音按钮,隐藏输入框
     */
    public void isShowRecord(boolean isShow) {
        // Showing the record button sets inputFlag to INPUT_STATE_TEXT so the next send-button
        // click brings back the keyboard; hiding it does the reverse.
        if (isShow) {
            mEtContent.setVisibility(View.GONE);
            mBtnRecord.setVisibility(View.VISIBLE);
            mTvVoice.setVisibility(View.VISIBLE);
            mBtnSend.setImageResource(R.drawable.selector_keyboard_black);
            inputFlag = INPUT_STATE_TEXT;
        } else {
            //显示输入框，隐藏语音按钮
            mBtnRecord.setVisibility(View.GONE);
            mTvVoice.setVisibility(View.GONE);
            mEtContent.setVisibility(View.VISIBLE);
            mBtnSend.setImageResource(R.drawable.selector_audio_black);
            inputFlag = INPUT_STATE_VOICE;
        }
    }

    /**
     * 显示表情面板
     */
    public void isShowSmileyPicker(boolean isShow) {
        if (isShow) {
            mExpressionView.show();
        } else {
            mExpressionView.hide();
        }
    }

    /**
     * 显示附属面板
     */
    public void isShowOthers(boolean isShow) {
        // Uses the keyboard height from SmileyUtils as the panel height, so the panel fills the
        // space the hidden keyboard left.
        if (isShow) {
            int screenHeight = SmileyUtils.getKeyboardHeight(mActivity);
            mLlOthers.getLayoutParams().height = screenHeight;
            mLlOthers.setVisibility(VISIBLE);
        } else {
            // isShown is false if an ancestor is hidden too, in which case the visibility is left
            // unchanged.
            if (mLlOthers.isShown()) {
                mLlOthers.setVisibility(GONE);
            }
        }
    }

    /**
     * 全部隐藏
     */
    public void hideAll() {
        // Hiding the record button also sets inputFlag back to INPUT_STATE_VOICE and the send icon
        // to audio.
        isShowRecord(false);
        isShowSmileyPicker(false);
        isShowOthers(false);
    }

    /**
     * Resets both panel buttons to their "open panel" icon and flag; it does not close any panel.
     */
    public void inputRevert() {
        mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
        mExpressionFlag = true;
        mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
        mAttachFlag = true;
    }

    /**
     * In record mode, with an empty text box and text input active, puts the send icon back to the
     * audio picture before a panel opens.
     */
    private void recordButtonRevert() {
        if (recordMode) {
            if (mEtContent.length() == 0 && inputFlag == INPUT_STATE_VOICE) {
                mBtnSend.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_audio_black));
            }
        }
    }

    //设置聊天界面的操作状态（布尔值）
    public void setButtonState(boolean state) {
        // False shows the pressed-style icons and disables the host view and text box, and makes
        // the three buttons non-clickable; true undoes this.
        if (state) {
            mBtnSend.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_keyboard_black));
            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
        } else {
            mBtnSend.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_keyboard_black_pressed));
            mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_edittext_attach_pressed));
            mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_attach_expression_black_pressed));
        }
        mView.setEnabled(state);
        mEtContent.setEnabled(state);
        mBtnSend.setClickable(state);
        mIBtnOthers.setClickable(state);
        mIBtnExpression.setClickable(state);


    }

    public void setEditHintText(String hint) {
        mEtContent.setHint(hint);
    }

    /**
     * 设置底部输入框内容
     * @param content content
     */
    public void setTextContent(String content) {
        mEtContent.setText(content);
    }

    /**
     * 获取底部输入框内容
     */
    public String getTextContent() {
        return mEtContent.getText().toString();
    }

    /**
     * 获取焦点并切换软键盘
     */
    public void setFocus() {
        // Guards a call made before init has looked up the view. toggleSoftInput flips the
        // keyboard, so it hides a keyboard that is already showing.
        if (mEtContent != null) {
            mEtContent.setFocusable(true);
            mEtContent.requestFocus();
            mEtContent.setSelection(mEtContent.length());
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shared by the send, attach and expression buttons and told apart by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_conversation_input_send) {
                switch (inputFlag) {
                    // From text entry to voice: hide the keyboard, close both panels, show the
                    // record button and reset both panel toggles.
                    case 1: //键盘
                        inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
                        mBtnSend.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_keyboard_black));
                        inputFlag = INPUT_STATE_TEXT;
                        mEtContent.clearFocus();
                        isShowSmileyPicker(false);
                        isShowOthers(false);
                        isShowRecord(true);
                        //改变表情按钮状态
                        mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
                        mExpressionFlag = true;
                        //改变附属按钮状态
                        mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
                        mAttachFlag = true;
                        break;
                    case 2: //语音
                        // From voice back to text: hideAll restores the text box, then the
                        // keyboard is toggled and the text box focused, which fires the focus
                        // listener and resets both panel toggles again.
                        hideAll();
                        mBtnSend.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_audio_black));
                        inputFlag = INPUT_STATE_VOICE;
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        mEtContent.requestFocus();
                        break;
                }
            } else if (v.getId() == R.id.ibtn_conversation_input_attach) {
                //附属
                if (mAttachFlag) {
                    // Opening the attachment panel hides the keyboard and the other panels and
                    // shows a keyboard icon, so a second click on this button returns to typing.
                    recordButtonRevert();
                    inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
                    mEtContent.clearFocus();
                    isShowSmileyPicker(false);
                    isShowRecord(false);
                    isShowOthers(true);
                    mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_keyboard_circle));
                    mAttachFlag = false;

                    //改变表情按钮状态
                    mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
                    mExpressionFlag = true;
                } else {
                    // Closing the panel: back to the text box with the keyboard toggled on and
                    // both toggles reset.
                    hideAll();
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mEtContent.requestFocus();
                    mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
                    mAttachFlag = true;

                    //改变表情按钮状态
                    mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
                    mExpressionFlag = true;
                }

            } else if (v.getId() == R.id.ibtn_conversation_input_expression) {
                //表情
                if (mExpressionFlag) {
                    // Mirrors the attachment branch; opening the expression panel also resets the
                    // attachment toggle, so at most one panel counts as open.
                    recordButtonRevert();
                    inputMethodManager.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
                    mEtContent.clearFocus();
                    isShowOthers(false);
                    isShowRecord(false);
                    isShowSmileyPicker(true);
                    mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_keyboard_circle));
                    mExpressionFlag = false;

                    mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
                    mAttachFlag = true;
                } else {
                    // Closing the expression panel returns to typing the same way the attachment
                    // branch does.
                    hideAll();
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mEtContent.requestFocus();
                    mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_expression_black));
                    mExpressionFlag = true;

                    mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_edittext_attach));
                    mAttachFlag = true;
                }
            }
        }
    };

    /**
     * Called when the keyboard's send action fires; the subclass reads the text itself, for
     * example through getTextContent.
     */
    public abstract void sendText();

    /**
     * Implemented by subclasses to deliver a finished voice recording, given its file path and
     * duration.
     */
    public abstract void sendRecord(String path, int duration);


}
