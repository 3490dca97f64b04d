/*
 * An abstract input bar that combines a text field with an expression panel, an attachment panel
 * and a voice-recording panel, and toggles which bottom panel or the soft keyboard is in use.
 * After construction, callers must call one of the init overloads before anything else, because
 * that is where child views are looked up and listeners are wired. Subclasses receive finished
 * input through sendText, triggered by the IME send action, and sendRecord, triggered by the
 * record panel's send button. Voice recording is a click-driven state machine held in recordFlag
 * and playFlag. Playback progress is animated by a chain of delayed messages on mHandler, which
 * reads and advances mProgressCount.
 */
package com.taltevo.android.forum.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationAttachView;
import com.taltevo.android.sdk.widget.CircleProgressBarView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.ExpressionView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.support.audio.RecordButton;
import com.taltevo.android.support.audio.VoAACRecorder;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带评论的编辑框
 */
public abstract class ForumInputView extends LinearLayout implements TextView.OnEditorActionListener {

	/**
	 * Set only by the constructors; used for inflation, drawables, colours and the permission
	 * checks.
	 */
	private Context mContext;

	/**
	 * Set by init. It supplies the input method service and the keyboard height, and runs recorder
	 * failures on the UI thread.
	 */
	private Activity mActivity;
	/**
	 * Stays null when the Activity overload of init is used; it is passed to the attachment view
	 * either way.
	 */
	private BaseFragment mFragment;
	/**
	 * An external view that setButtonState enables or disables along with the input controls.
	 */
	private View mView;

	/**
	 * Its measured width decides the edit field's right margin in initInputLayout.
	 */
	private View mLayoutInputBarRight;
	private View mLayoutEdit;

	public RecordButton mBtnRecord;
	public RelativeLayout mLlRecord;
	public FrameLayout mFrameLayout;
	public ConversationAttachView mConversationAttachView;
	private PlayVoice mPlayVoice;
	/**
	 * recordFlag cycles START to STOP on the first record click, when recording begins, and STOP
	 * to PLAY on the second click, when recording is finished. It stays at PLAY until recordRevert
	 * sets it back to START.
	 */
	public static final int RECORD_STATE_START = 1;
	public static final int RECORD_STATE_STOP = 2;
	public static final int RECORD_STATE_PLAY = 3;
	public int recordFlag = RECORD_STATE_START;

	/**
	 * Only consulted while recordFlag is PLAY. START means the next click begins playback, and
	 * STOP means the next click stops it.
	 */
	public static final int PLAY_STATE_START = 1;
	public static final int PLAY_STATE_STOP = 2;

	public int playFlag = PLAY_STATE_START;

	public ExpressionView mExpressionView;
	public EditText mEtContent;
	private InputMethodManager inputMethodManager;

	public LinearLayout mLlOthers;

	public ImageButton mIBtnOthers;
	public ImageButton mIBtnExpression;

	/**
	 * For both flags, true means the next click opens that button's panel, and false means the
	 * panel is open and the next click returns to the keyboard.
	 */
	public boolean mExpressionFlag = true;
	public boolean mAttachFlag = true;

	public Chronometer mChronometer;
	private CircleProgressBarView mBarView;
	public Button mCancelButton;
	public Button mSendButton;
	public LinearLayout mLlRecordFunctions;

	private FrameLayout mLayoutPreviewImg;
	private ImageButton mBtnDeletePreview;
	private NetworkImageView mIvPreviewImg;

	/**
	 * Drives the playback progress ring, where msg.what is the percent to show. Trace:
	 * playCircleBar sends 0 and sets the count to 1, and each message then schedules the next
	 * percent. When message 99 is handled, the count becomes 101, so the next message resets the
	 * ring to 0 and ends the chain. The ring therefore shows 0 to 99 and never 100. A null
	 * mBarView also ends the chain, because nothing is rescheduled.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mBarView != null) {
				if (mProgressCount == 101) {
					mBarView.setProgress(0);
					mBtnRecord.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.theme_recording_stop_btn));
					playFlag = PLAY_STATE_START;
					mSendButton.setClickable(true);
					mCancelButton.setClickable(true);
					mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_theme_white));
					mCancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_theme_white));
				} else {
					mBarView.setProgress(msg.what);
					// The step delay is duration/100, so a 5000 ms clip ticks every 50 ms and
					// spans the clip in about 100 steps.
					mHandler.sendEmptyMessageDelayed(mProgressCount++, mPlayVoice.getAudioDuration() / 100);
				}
			}
			super.handleMessage(msg);
		}

	};
	/**
	 * The next percent value to send; playCircleBar resets it to 0 for each playback.
	 */
	private int mProgressCount;

	/**
	 * Only inflates the layout into this view; child fields stay null until init runs.
	 */
	public ForumInputView(Context context) {
		super(context);
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.forum_input_bar, this);
	}

	public ForumInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.forum_input_bar, this);
	}

	/**
	 * getImgPaths returns this same list, not a copy, so changes made by the caller are seen here.
	 */
	private List<String> mImgPaths = new ArrayList<>();

	/**
	 * When true, a successful IME send also resets both panel toggle icons through inputRevert.
	 */
	private boolean recordMode = true;

	/**
	 * The fields must be assigned before initView, which reads mActivity. initListener must come
	 * after initView, because it registers on the views found there.
	 */
	public void init(Activity activity, View view, PlayVoice mPlayVoice,boolean recordMode) {
		mView = view;
		this.mPlayVoice = mPlayVoice;
		mActivity = activity;
		this.recordMode = recordMode;
		inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
		initListener();
	}

	/**
	 * Same as the Activity overload, but it also keeps the fragment so the attachment view can be
	 * bound to it.
	 */
	public void init(BaseFragment fragment, View view, PlayVoice mPlayVoice,boolean recordMode) {
		mView = view;
		this.mPlayVoice = mPlayVoice;
		mFragment = fragment;
		mActivity = fragment.getActivity();
		this.recordMode = recordMode;
		inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
		initListener();
	}

	private void initView() {
		mEtContent = (EditText) findViewById(R.id.et_forum_input_content);
		mEtContent.setOnEditorActionListener(this);
		// Turning off horizontal scrolling, together with a four-line cap, makes long text wrap
		// onto up to four lines.
		mEtContent.setHorizontallyScrolling(false);
		mEtContent.setMaxLines(4);

		mIBtnOthers = (ImageButton) findViewById(R.id.ibtn_forum_input_attach);
		mIBtnExpression = (ImageButton) findViewById(R.id.ibtn_forum_input_expression);

		mExpressionView = (ExpressionView) findViewById(R.id.expression_view);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mExpressionView.getLayoutParams();
		// The expression panel's width is set to the full display width before its height is
		// recomputed.
		layoutParams.width = WidgetUtils.displayWidth(mContext);
		mExpressionView.updateLayoutHeight();
		mExpressionView.setHandleEditTextView(mEtContent);
		mLlOthers = (LinearLayout) findViewById(R.id.ll_forum_others);

		// 图片
		mConversationAttachView = new ConversationAttachView(mContext);
		mConversationAttachView.attachActivity(mActivity);
		mConversationAttachView.attachFragment(mFragment);
		mConversationAttachView.setHandleView(mEtContent);
		mConversationAttachView.setItemVisibility(false);
		mLlOthers.addView(mConversationAttachView);

		mLlRecord = (RelativeLayout) findViewById(R.id.conversation_rl_record);
		mLlRecord.setVisibility(View.GONE);

		mChronometer = (Chronometer) findViewById(R.id.chronometer_record);
		mBtnRecord = (RecordButton) findViewById(R.id.btn_record);
		// Recordings are written under the voice file directory supplied by FileManager.
		mBtnRecord.setSaveDirPath(FileManager.getVoiceFileDir(mContext).getAbsolutePath());
		mLlRecordFunctions = (LinearLayout) findViewById(R.id.record_ll_functions);
		mCancelButton = (Button) findViewById(R.id.btn_record_cancel);
		mSendButton = (Button) findViewById(R.id.btn_record_send);
		mFrameLayout = (FrameLayout) findViewById(R.id.record_fl_progress_bar);

		mLayoutPreviewImg = (FrameLayout) findViewById(R.id.layout_preview_img);
		mBtnDeletePreview = (ImageButton) findViewById(R.id.ibtn_delete_preview);
		mIvPreviewImg = (NetworkImageView) findViewById(R.id.iv_preview_img);

		mLayoutInputBarRight = findViewById(R.id.forum_input_bar_right_layout);
		mLayoutEdit = findViewById(R.id.forum_input_bar_edit_layout);

		mLayoutEdit.setBackgroundColor(mActivity.getResources().getColor(R.color.sdk_color_002));

		initInputLayout();
	}
	//根据右侧按钮布局的宽度调整输入框的右边距
	public void initInputLayout(){
		mLayoutInputBarRight.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override public boolean onPreDraw() {
				// The listener removes itself first; otherwise, the layout pass caused by
				// setLayoutParams would rerun it on every draw.
				mLayoutInputBarRight.getViewTreeObserver().removeOnPreDrawListener(this);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEtContent.getLayoutParams();
				params.setMargins(params.leftMargin, params.topMargin, mLayoutInputBarRight.getWidth() + WidgetUtils.dp2px(mContext, 8), params.bottomMargin);
				mEtContent.setLayoutParams(params);
				return true;
			}
		});
	}

	private void initListener() {
		mBtnDeletePreview.setOnClickListener(mMildClickListener);
		mIBtnOthers.setOnClickListener(mMildClickListener);
		mIBtnExpression.setOnClickListener(mMildClickListener);
		mBtnRecord.setOnClickListener(mMildClickListener);
		mCancelButton.setOnClickListener(mMildClickListener);
		mSendButton.setOnClickListener(mMildClickListener);
		// The recorder may report failures off the UI thread, so recovery is posted to it.
		// Recovery re-enables the controls, returns the record panel to its start state and shows
		// a toast.
		mBtnRecord.mRecorder.setStateExceptionListener(new VoAACRecorder.OnStateExceptionListener() {
			@Override
			public void onStateException(Exception e) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setButtonState(true);
						recordRevert();
						ToastManager.show(mActivity, R.string.toast_record_fail);
					}
				});
			}
		});
		// Gaining focus closes every bottom panel and restores both toggle icons, so typing and a
		// panel are not shown together.
		mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					hideAll();
					inputRevert();
				}
			}
		});
	}
	private MildClickListener mMildClickListener = new MildClickListener() {
		
		@Override
		public void onMildClick(View v) {
			if (v.getId() == R.id.ibtn_forum_input_attach) {
				if (mAttachFlag) {
					//显示附件窗口
					closeSoft();
					isShowSmileyPicker(false);
					isShowRecord(false);
					
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							isShowOthers(true);
							mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_keyboard_circle));
							mAttachFlag = false;
							mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_expression_black));
							mExpressionFlag = true;
						}
					}, 200);

				} else {		
					//hide view
					hideAll();
					// toggleSoftInput shows the keyboard when it is hidden. requestFocus then
					// fires the focus listener, which runs hideAll and inputRevert again.
					inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					mEtContent.requestFocus();
					
					mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_edittext_attach));
					mAttachFlag = true;
					mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_expression_black));
					mExpressionFlag = true;
					

				}
				
			} else if (v.getId() == R.id.ibtn_forum_input_expression) {		
				if (mExpressionFlag) {
					//显示表情窗口
					closeSoft();
					isShowOthers(false);
					isShowRecord(false);
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							isShowSmileyPicker(true);
							mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_keyboard_circle));
							mExpressionFlag = false;
							mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_edittext_attach));
							mAttachFlag = true;
						}
					}, 200);
				} else {
					//返回键盘输入
					hideAll();
					inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					mEtContent.requestFocus();
					mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_expression_black));
					mExpressionFlag = true;
					mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_edittext_attach));
					mAttachFlag = true;
				}

			}else if (v.getId() == R.id.btn_record) {
				// Storage is checked before audio, with request codes 2 and 6. The click then
				// returns, so the user must press again after granting. mContext is cast to
				// Activity here, so the view must be created with an Activity context.
				if (!PermissionUtils.hasPermissionForStorage(mContext)) {
					PermissionUtils.requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_STORAGE, 2);
					return;
				}

				if (!PermissionUtils.hasPermissionForAudio(mContext)) {
					PermissionUtils.requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_AUDIO, 6);
					return;
				}

				// Trace: a first click starts recording and locks the other inputs, a second click
				// finishes it, and later clicks alternate between starting and stopping playback.
				switch (recordFlag) {
				case RECORD_STATE_START:
					setButtonState(false);
					mBtnRecord.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.theme_recording_btn));
					recordFlag = RECORD_STATE_STOP;
					mBtnRecord.initDialogAndStartRecord();
					mChronometer.setFormat("%s");
					// Setting the base to now makes the chronometer count up from zero for this
					// recording.
					mChronometer.setBase(SystemClock.elapsedRealtime());
					mChronometer.start();

					break;
				case RECORD_STATE_STOP:
					mBtnRecord.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.theme_recording_stop_btn));
					recordFlag = RECORD_STATE_PLAY;
					// Finishes the recording and passes this view to the record button.
					mBtnRecord.finishRecord(ForumInputView.this);
					mChronometer.stop();
					break;
				case RECORD_STATE_PLAY:
					// 开始播放录音
					switch (playFlag) {
					case PLAY_STATE_START:
						mBtnRecord.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.theme_recording_btn));
						playFlag = PLAY_STATE_STOP;
						mPlayVoice.play(mBtnRecord.getAudioPath(), v, null);
						playCircleBar();
						break;

					case PLAY_STATE_STOP:
						// Removing the ring and nulling mBarView stops the progress chain at its
						// next message. Send and cancel become usable again.
						mFrameLayout.removeAllViews();
						mBarView = null;
						mSendButton.setClickable(true);
						mCancelButton.setClickable(true);
						mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_theme_white));
						mCancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_theme_white));
						mLlRecordFunctions.setVisibility(View.VISIBLE);
						mBtnRecord.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.theme_recording_stop_btn));
						playFlag = PLAY_STATE_START;
						mPlayVoice.stopPlay();
						break;

					default:
						break;
					}
					break;
				default:
					break;
				}
			} else if (v.getId() == R.id.btn_record_send) {
				// Playback is stopped before sending. The duration is converted to whole seconds
				// by truncation, so 7450 ms becomes 7.
				mPlayVoice.stopPlay();
				setButtonState(true);
				inputRevert();
				sendRecord(mBtnRecord.getAudioPath(), (int) mBtnRecord.getIntervalTime() / 1000);
				isShowRecord(false);
			} else if (v.getId() == R.id.btn_record_cancel) {
				mPlayVoice.stopPlay();
				setButtonState(true);
				// Cancelling discards the recording and recordRevert returns the panel to its
				// start state, ready for a new take.
				mBtnRecord.cancelRecord();
				recordRevert();
			} else if (v.getId() == R.id.ibtn_delete_preview) {
				clearPreviewImg();
			} 
		}
	};
	/**
	 * Replaces the stored paths with the given entries and shows the first one as a thumbnail. A
	 * null or empty list leaves both the list and the preview unchanged.
	 */
	public void showPreviewImg(List<String> imgPaths){
		if (imgPaths != null && imgPaths.size() > 0) {
			this.mImgPaths.clear();
			this.mImgPaths.addAll(imgPaths);
			RequestManager.applyPortrait(mIvPreviewImg, mImgPaths.get(0));
			mLayoutPreviewImg.setVisibility(View.VISIBLE);
		}
	}
	public void clearPreviewImg(){
		this.mImgPaths.clear();
		mLayoutPreviewImg.setVisibility(View.GONE);
	}
	/**
	 * Shows the first stored path again without changing the list, for example after
	 * hidePreviewImg.
	 */
	public void showPreviewImg(){
		if (mImgPaths != null && mImgPaths.size() > 0) {
			RequestManager.applyPortrait(mIvPreviewImg, mImgPaths.get(0));
			mLayoutPreviewImg.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Hides the thumbnail but keeps the paths, so getImgPaths still returns them.
	 */
	public void hidePreviewImg(){
		mLayoutPreviewImg.setVisibility(View.GONE);
	}
	public List<String> getImgPaths(){
		return mImgPaths;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handle = false;
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEND:
			// A send needs either text or at least one image path; otherwise a toast is shown and
			// nothing is sent.
			if (mEtContent.length() == 0 && mImgPaths.size() <= 0) {
				ToastManager.show(mContext, R.string.toast_input_null_content);
			} else {
				// sendText runs before clearPreviewImg, so the subclass can still read
				// getImgPaths. The text field is not cleared here.
				sendText();
				clearPreviewImg();
				if(recordMode){
					inputRevert();
				}
			}
			handle = true;
			break;
		default:
			break;
		}
		return handle;
	}

	/**
	 * Called on an IME send when text or an image path is present; read the input through
	 * getTextContent and getImgPaths.
	 */
	abstract public void sendText();

	/**
	 * path is the record button's audio file, and duration is in whole seconds.
	 */
	abstract public void sendRecord(String path, int duration);

	/**
	 * Showing resets the record state and sizes the panel to the keyboard height. Hiding happens
	 * only when the panel is currently shown.
	 */
	private void isShowRecord(boolean isShow) {
		if (isShow) {
			recordRevert();

			int newKeyboardHeight = SmileyUtils.getKeyboardHeight(mActivity);
			ViewGroup.LayoutParams layoutParams = mLlRecord.getLayoutParams();
			layoutParams.height = newKeyboardHeight;

			mLlRecord.setVisibility(View.VISIBLE);
		} else {
			if (mLlRecord.isShown()) {
				mLlRecord.setVisibility(View.GONE);
			}
		}
	}

	private void isShowSmileyPicker(boolean isShow) {
		if (isShow) {
			mExpressionView.show();
		} else {
			mExpressionView.hide();
		}
	}

	/**
	 * Sized like the record panel, so opening it takes the keyboard's place without changing the
	 * bar's height.
	 */
	private void isShowOthers(boolean isShow) {
		if (isShow) {
			int newKeyboardHeight = SmileyUtils.getKeyboardHeight(mActivity);
			ViewGroup.LayoutParams layoutParams = mLlOthers.getLayoutParams();
			layoutParams.height = newKeyboardHeight;

			mLlOthers.setVisibility(View.VISIBLE);
		} else {
			if (mLlOthers.isShown()) {
				mLlOthers.setVisibility(View.GONE);
			}
		}
	}

	public void hideAll() {
		isShowRecord(false);
		isShowSmileyPicker(false);
		isShowOthers(false);
	}

	/**
	 * Restores both toggle icons and flags, so the next click on either button opens its panel.
	 */
	public void inputRevert() {
		mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_expression_black));
		mExpressionFlag = true;
		mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_edittext_attach));
		mAttachFlag = true;
	}

	/**
	 * Stops the chronometer and resets it to zero, and puts recordFlag back to START. The send and
	 * cancel row is made INVISIBLE rather than GONE, so it keeps its space.
	 */
	public void recordRevert() {
		mChronometer.stop();
		mChronometer.setBase(SystemClock.elapsedRealtime());
		mBtnRecord.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_record_start));
		recordFlag = RECORD_STATE_START;
		mLlRecordFunctions.setVisibility(View.INVISIBLE);
	}

	/**
	 * Passing false during recording greys the toggle icons and blocks the external view, the text
	 * field and both toggles. Passing true restores them.
	 */
	public void setButtonState(boolean isEnabled) {
		if (isEnabled) {
			mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_edittext_attach));
			mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_expression_black));
		} else {
			mIBtnOthers.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_edittext_attach_pressed));
			mIBtnExpression.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_attach_expression_black_pressed));
		}

		mView.setEnabled(isEnabled);
		mEtContent.setEnabled(isEnabled);
		mIBtnOthers.setClickable(isEnabled);
		mIBtnExpression.setClickable(isEnabled);
	}

	public void setEditHintText(String editHintText) {
		mEtContent.setHint(editHintText);
	}

	public void setTextContent(CharSequence charSequence) {
		mEtContent.setText(charSequence);
	}

	public String getTextContent() {
		CharSequence charSequence = mEtContent.getText();
		// Returns null instead of throwing when the field has no text object.
		return charSequence == null ? null : charSequence.toString();
	}

	public void clearTextContent(String editHintText) {
		mEtContent.setText("");
		mEtContent.setHint(editHintText);
	}

	/**
	 * Moves the cursor to the end and toggles the keyboard. The null check makes it a no-op before
	 * init.
	 */
	public void setFocus() {
		if (mEtContent != null) {
			mEtContent.setFocusable(true);
			mEtContent.setSelection(mEtContent.length());
			mEtContent.requestFocus();
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void closeSoft() {
		// Any view attached to this window provides a valid token for hiding the keyboard.
		inputMethodManager.hideSoftInputFromWindow(mLlRecord.getWindowToken(), 0);
		mEtContent.clearFocus();
	}

	/**
	 * Checks only each panel's own visibility flag, not whether its ancestors are shown.
	 */
	public boolean isExpandBottom() {
		if(mLlRecord.getVisibility() == View.VISIBLE ||
				mExpressionView.getVisibility() == View.VISIBLE ||
				mLlOthers.getVisibility() == View.VISIBLE) {
			return true;
		}
		return false;
	}

	/**
	 * Send and cancel are greyed and made unclickable until the chain reaches 101 or playback is
	 * stopped. The ring is sized from the frame's current size, so the frame must already be laid
	 * out. A maximum of 100 matches the percent steps.
	 */
	private void playCircleBar() {
		mSendButton.setClickable(false);
		mCancelButton.setClickable(false);
		mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white_grey));
		mCancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white_grey));
		mFrameLayout.bringToFront();
		mBarView = new CircleProgressBarView(mContext, mFrameLayout.getWidth(), mFrameLayout.getHeight());
		mBarView.setMax(100);
		mFrameLayout.addView(mBarView);
		mProgressCount = 0;
		mHandler.sendEmptyMessage(mProgressCount++);
	}

	public EditText getEditText(){
	    return mEtContent;
    }
}
