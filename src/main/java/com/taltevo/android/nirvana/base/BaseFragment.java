package com.taltevo.android.nirvana.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

public abstract class BaseFragment extends Fragment implements NetHelper.NetStateListener {

	public abstract void todoWhileNetworkBlocked();

	public abstract void todoWhileSceneChanged();

	public abstract void todoWhileReconnect();

	private ProgressDialog mProgressDialog;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		if(getSupportActionBar() != null)
			getSupportActionBar().setElevation(0);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// State is refreshed before registering, and callbacks arrive only while the fragment is
		// resumed.
		TaltevoApp.getNetHelper().updateState();
		TaltevoApp.getNetHelper().addWeakListener(this);
	}

	@Override
	public void onPause() {
		TaltevoApp.getNetHelper().removeWeakListener(this);
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Cancels the requests that executeRequest tagged with this fragment.
		RestRequestManager.cancelAll(this);
		super.onDestroyView();
	}

	public void Waiting() {
		// Shorthand for a cancelable dialog with an empty message.
		Waiting(true, "");
	}

	public void Waiting(boolean cancelable, String msg) {
		// Skipped when not attached; the dialog is created lazily and then reused.
		if (isAdded()) {
			if (mProgressDialog == null)
				mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setCanceledOnTouchOutside(cancelable);
			mProgressDialog.setCancelable(cancelable);
			mProgressDialog.setMessage(msg);
			mProgressDialog.show();
		}
	}

	public void CancelWaiting() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onStateChange(boolean connected) {
		// Both hooks are skipped once the activity is finishing.
		if (!getActivity().isFinishing()) {
			if (connected)
				todoWhileReconnect();
			else
				todoWhileNetworkBlocked();
		}
	}

	public void updateNetworkState() {
		TaltevoApp.getNetHelper().updateState();
	}
	
	public ActionBar getSupportActionBar() {
		// The host activity must be an AppCompatActivity, or this cast throws.
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	protected final View findViewById(int viewId) {
		// Returns null for negative ids or before the view exists.
		return (viewId >= 0) ? (getView() != null ? getView().findViewById(viewId) : null) : null;
	}

	protected boolean isFinishing() {
		return getActivity().isFinishing();
	}

	protected void executeRequest(Request request){
		RestRequestManager.addRequest(request, this);
	}
}
