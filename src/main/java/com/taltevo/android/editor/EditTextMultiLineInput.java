/*
 * Shows a form row that displays long text on a single scrolling line and has it edited on a
 * separate screen. Tapping the row either calls a listener given by the caller or starts the
 * intent built by DefaultMultiLineInputFragment, passing the title, character limit, hint, current
 * text and editable flag. The edited text comes back through onActivityResult, which copies the
 * returned "result" extra into the row. No drafts are stored. checkValid, isEmpty and getString
 * read the views, so getView must run before them.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;

/**
 * 长文本输入框
 * 
 */
public class EditTextMultiLineInput extends EditView {

	// 状态保持
	private String mTag;
	/**
	 * False by default; when true, checkValid rejects blank text.
	 */
	private boolean isRequire = false;
	/**
	 * False by default; passed to the editing screen, and while it is false isEmpty reports true.
	 */
	private boolean isEditable;

	// 点击参数
	private String mHint;
	/**
	 * Passed to the editing screen; this row does not check the length itself.
	 */
	private int mTextNumLimit;
	private OnClickListener mOnClickListener;

	// 上下文
	private Activity mActivity;

	// 控件
	private View mView;
	private TextView mTvTitle;
	private TextView mTvContent;

	public EditTextMultiLineInput(Activity activity, int id, String tag, String hint) {
		super(tag);
		this.mActivity = activity;
		this.id = id;
		this.mHint = hint;
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup parent) {

		if(mView == null){
			mView = inflater.inflate(R.layout.topic_editer_text_multiline_input, parent, false);
			// Applies the visibility chosen before inflation.
			mView.setVisibility(this.visibility?View.VISIBLE:View.GONE);
			mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
			mTvContent = (TextView) mView.findViewById(R.id.tv_content);

			if (!TextUtils.isEmpty(mHint)) {
				mTvContent.setHint(mHint);
			}
			// A marquee scrolls only when the text is single-line and selected, so these settings
			// are set together.
			mTvContent. setEllipsize(TextUtils.TruncateAt. MARQUEE);
			mTvContent.setSingleLine(true);
			mTvContent.setSelected(true);
			mTvContent.setFocusable(true);
			mTvContent.setFocusableInTouchMode(true);
			initListeners();
		}
		return mView;
	}

	/**
	 * 初始化事件
	 */
	private void initListeners(){
		mView.setOnClickListener(mMildClickListener);
	}

	@Override
	public String getString() {
		// 获取信息返回
		return mTvContent.getText().toString().trim();
	}

	@Override
	public boolean checkValid() {
		boolean isValid = true;
		if(isRequire && Utils.isNullString(getString())){
			isValid = false;
			ToastManager.showToastShort(TaltevoApp.getContext(), mTvTitle.getText()+"必填");
		}
		return isValid;
	}

	@Override
	public boolean isEmpty() {
		// A row that is hidden, blank or not editable counts as empty.
		return mView.getVisibility() != View.VISIBLE || Utils.isNullString(mTvContent.getText().toString()) || !isEditable();
	}

	@Override
	public void setVisibility(boolean visibility) {
		super.setVisibility(visibility);
		if(mView != null){
			mView.setVisibility(this.visibility?View.VISIBLE:View.GONE);
		}
	}

	@Override
	public void useDraft(String moduleName, SparseArray<String> drafts){}

	@Override
	public void saveDraft(String moduleName, SparseArray<String> sparseArray) {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than OK, such as a cancel, keeps the current text.
		if (resultCode == Activity.RESULT_OK ) {
			mTvContent.setText(data.getStringExtra("result"));
		}
	}

	public String getTag() {
		return mTag;
	}

	/**
	 * set Tag
	 * @param tag
	 */
	public void setTag(String tag) {
		this.mTag = tag;
	}

	/**
	 * set Title
	 * @param title
	 */
	public void setTitle(String title) {
		// Works only after getView; a blank title hides the title label instead of showing empty
		// text.
		if(mTvTitle != null){
			if(Utils.isNullString(title)){
				mTvTitle.setVisibility(View.GONE);
			}else{
				mTvTitle.setVisibility(View.VISIBLE);
				mTvTitle.setText(title);
			}
		}
	}

	/**
	 * 设置显示文字
	 * @param text
	 */
	public void setText(String text) {
		// Null becomes empty text; before inflation this does nothing.
		if(mTvContent != null){
			if(text != null){
				mTvContent.setText(text);
			} else {
				mTvContent.setText("");
			}
		}
	}

	public void setRequire(boolean isRequire) {
		this.isRequire = isRequire;
	}

	/**
	 * 设置输入内容的对齐方式
	 * @param gravity
	 */
	public void setInputTextGravity(int gravity) {
		if(mTvContent != null){
			mTvContent.setGravity(gravity);
		}
	}

	/**
	 * 长文本输入页面字数限制
	 * @param num
	 */
	public void setTextNumLimit(int num){
		mTextNumLimit = num;
	}

	/**
	 * 设置点击监听器，设置后点击不再打开默认的长文本输入页面
	 * @param onClickListener
	 */
	public void setOnClickListener(OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
	}

	/**
	 * 长文本可编辑
	 * @return
	 */
	public boolean isEditable() {
		return isEditable;
	}

	/**
	 * 长文本是否可编辑
	 */
	public void setEditable(boolean editable) {
		isEditable = editable;
	}

	@Override
	public int getTitleSize() {
		return mTvTitle.getText().toString().trim().length();
	}

	@Override
	public void setTitleSize(int size) {
		mTvTitle.setMaxEms(size);
		mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
	}

	/**
	 * 替代默认跳转的点击监听器
	 *
	 */
	public interface OnClickListener {

		void onClick();

	}

	private MildClickListener mMildClickListener = new MildClickListener(){
		@Override
		public void onMildClick(View v) {
			switch (v.getId()){
				// Only the layout's root id is handled; clicks reported with any other view id are
				// ignored.
				case R.id.root:
					// The content takes focus before either branch runs.
					mTvContent.requestFocus();

					// A custom listener replaces the default editing screen completely.
					if (mOnClickListener != null) {
						mOnClickListener.onClick();
						return;
					}

					Intent intent = DefaultMultiLineInputFragment.buildIntent(mActivity, mTvTitle.getText().toString(), mTextNumLimit, mHint, getString(), isEditable());
					// Request code 0; the result arrives in onActivityResult above, which does not
					// check the request code.
					EditTextMultiLineInput.this.startActivityForResult(intent, 0);
					break;
			}
		}
	};
}
