/*
 * Base fragment that gives subclasses action bar title helpers, a reusable progress dialog,
 * request execution and a debounced options-menu hook. Requests go through the host
 * BaseFragmentActivity when there is one, so they live and are cancelled with that activity.
 * Otherwise they are tagged with this fragment and cancelled in onDestroyView. Subclasses override
 * onOptionsItemMildSelected rather than onOptionsItemSelected, so repeated taps on one menu item
 * within 200 ms are dropped.
 */
package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.app.Constant;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *  Fragment 基类：应用中屏幕内容一部分的可重用组件。
 *  Fragment定义并管理自己的布局，具有自己的生命周期，并且可以处理自己的输入事件。
 *  Fragment不能独立存在，而是必须由Activity或另一Fragment托管。Fragment的视图层次结构会成为宿主的视图层次结构的一部分，或附加到宿主的视图层次结构。
 *
 */

public class BaseFragment extends Fragment implements Constant {
    protected ProgressDialog mProgressDialog;
    protected String mActionBarTitle;

    /**
     * Last accepted click time in milliseconds for each menu item id; entries are never removed,
     * so there is one for every id ever clicked.
     */
    private Map<Integer, Long> mClickTimeMap = new HashMap<Integer, Long>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the host activity's displayName intent extra into mActionBarTitle; it stays null
        // when there is no activity yet or the extra is absent.
        parseArguments();
        setHasOptionsMenu(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }
    }

    public ActionBar getSupportActionBar() {
        // Casts the host activity, so a host that is not an AppCompatActivity throws
        // ClassCastException, and a detached fragment throws NullPointerException on the call.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void setTitle(@StringRes int resId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(resId);
        }
    }

    public void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onDestroyView() {
        RestRequestManager.cancelAll(this);
        // 重置bugTag
        if (CrashMonitorManager.isChangeSceneTag(getContext())) {
            CrashMonitorManager.resetBuglySceneTag(getContext());
        }
        super.onDestroyView();
    }

    protected boolean isFinishing() {
        // A detached fragment counts as finishing.
        return getActivity() != null ? getActivity().isFinishing() : true;
    }

    protected final View findViewById(@IdRes int id) {
        // Returns null for negative ids or before the view exists, instead of throwing.
        return id < 0 || getView() == null ? null : getView().findViewById(id);
    }

    protected void showProgress() {
        this.showProgress(7);
    }

    protected void showProgress(int type) {
        this.showProgress(Utils.getProgressDialogMsg(type));
    }

    protected void showProgress(String message) {
        // Nothing is shown while the fragment is not added; the single dialog instance is reused
        // and only its message is replaced.
        if (isAdded()) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getActivity());
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            // The key listener consumes the back key, so back does not dismiss the dialog and
            // callers must call hideProgress.
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }
    }

    protected void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    protected void executeRequest(Request request) {
        if(getActivity() != null && getActivity() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)getActivity()).executeRequest(request);
        }else {
            RestRequestManager.addRequest(request, this);
        }
    }

    protected void executeCancel(Request request) {
        if(getActivity() != null && getActivity() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)getActivity()).executeCancel(request);
        }else {
            RestRequestManager.cancelRequest(request);
        }
    }

    private void parseArguments() {
        if(getActivity() != null && getActivity().getIntent() != null){
            mActionBarTitle = getActivity().getIntent().getStringExtra("displayName");
        }
    }

    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isOnOptionsItemSelected = false;
        long timeDifference = 0l;
        long clickTime = System.currentTimeMillis();
        if(mClickTimeMap.containsKey(item.getItemId())
                && mClickTimeMap.get(item.getItemId()) != null){
            timeDifference = mClickTimeMap.get(item.getItemId());
        }
        // With no stored time the difference is the whole clock value, so the first click on an id
        // is always accepted. For example, stored 1000 and a click at 1150 give 150, which is
        // rejected and returns false without updating the stored time. A click at 1250 then gives
        // 250 and is accepted.
        timeDifference = clickTime - timeDifference;
        if (timeDifference > 200) {
            mClickTimeMap.put(item.getItemId(), clickTime);
            isOnOptionsItemSelected = onOptionsItemMildSelected(item);
        }
        return isOnOptionsItemSelected;
    }


    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }

    /**
     * Fragment 处理 backKey
     *
     */
    public boolean onBackPressed() {
        return false;
    }



}
