/*
 * Shows a progress dialog with an optional message; the message and the outside-touch cancel flag
 * are only stored until onCreate applies them to the inflated layout.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;

public class WaitingDialog extends Dialog {

	private TextView mTvContent;
	/**
	 * Only onCreate copies this into the view, so setContent has no effect on the text once the
	 * dialog is created.
	 */
	private String content = null;
	private boolean mIsCancelable = true;
	private Context mContext;

	public WaitingDialog(Context context) {
		super(context, R.style.WaitingDialog);
		mContext = context;
		mIsCancelable = true;
	}

	public WaitingDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		mIsCancelable = true;
	}

	public WaitingDialog(Context context, String content) {
		super(context, R.style.WaitingDialog);
		mContext = context;
		this.content = content;
		mIsCancelable = true;
	}

	public WaitingDialog(Context context, String content, boolean isCancelable) {
		super(context, R.style.WaitingDialog);
		mContext = context;
		this.content = content;
		mIsCancelable = isCancelable;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = LayoutInflater.from(mContext).inflate(R.layout.search_waiting_progressbar, null);
		// The content takes four fifths of the display width.
		setContentView(view, new ViewGroup.LayoutParams(StaticUtils.getDisplayWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
		mTvContent = (TextView) this.findViewById(R.id.waiting_dialog_content);
		// A null or empty message leaves the text view as the layout defines it.
		if (content != null && !"".equals(content)) {
			mTvContent.setVisibility(View.VISIBLE);
			mTvContent.setText(content);
		}
		// The flag only controls cancelling by touches outside the dialog.
		this.setCanceledOnTouchOutside(mIsCancelable);
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * Resolves the string resource now and stores it like the plain-text setter.
	 */
	public void setContent(int resId) {
		this.content = mContext.getResources().getString(resId);
	}

}
