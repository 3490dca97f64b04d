/*
 * Base activity that styles the support action bar and registers with the default EventBus on
 * create, unregistering on destroy. It offers shared helpers for a progress dialog, hiding the
 * soft keyboard, titles and submitting requests through RestRequestManager. Authorization-change
 * events arrive on the main thread and go through mMainHandler after a 200 ms delay, but only
 * while the window has focus. Menu taps are filtered per item id, so a repeat within 200 ms does
 * not reach onOptionsItemMildSelected, which subclasses override instead of onOptionsItemSelected.
 * Results of activities started from a fragment are routed back to that fragment.
 */
package com.taltevo.android.plugin.videoconf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.plugin.vedioconference.R;
import com.taltevo.android.sdk.widget.statemachine.Utils;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VmBaseActivity extends AppCompatActivity {

    private static final String KEY_AUTH_STATE = "state";
    private static final String KEY_AUTH_DESC = "desc";
    private static final int MSG_CODE_AUTH_STATUS_CHANGED = 1;
    private static final String KEY_ACTIONBAR_TITLE = "displayName";
    private static final String TAG = VmBaseActivity.class.getSimpleName();
    /**
     * Passed to setElevation on the action bar, which takes pixels.
     */
    private static final int APPBAR_LAYOUT_EVELATION = 1;

    /**
     * Only one fragment is tracked, so a second fragment launch before the first result replaces
     * the first caller.
     */
    private Fragment mFragmentCaller;
    protected ProgressDialog mProgressDialog;
    protected String mActionBarTitle;

    /**
     * When true, which is the default, the home arrow finishes the activity without going through
     * the click filter.
     */
    protected boolean mSupportHomeMenuFinish = true;

    /**
     * Runs on the thread this activity is created on and receives the delayed auth messages built
     * in onAuthStatusChangedEvent.
     */
    private Handler mMainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case MSG_CODE_AUTH_STATUS_CHANGED:
                    Bundle bundle = msg.getData();
                    if(bundle != null){
                        authStatusChanged(AuthorizationState.fromCode(bundle.getInt(KEY_AUTH_STATE)), bundle.getString(KEY_AUTH_DESC));
                    }
                    // Drops any auth message still queued after this one is handled.
                    mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                    break;
            }
        }
    };

    /**
     * 授权状态变化事件，延迟转交主线程Handler处理
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatusChangedEvent(AuthChangedEvent event){
        if(event != null){
            try{
                AuthorizationState status = AuthorizationState.fromCode(event.status);
                String desc = event.desc;
                // Events that arrive while the window lacks focus are dropped, not queued for
                // later.
                if(mMainHandler != null && hasWindowFocus()){
                    Bundle bundle = new Bundle();
                    bundle.putInt(KEY_AUTH_STATE, status.code);
                    bundle.putString(KEY_AUTH_DESC, desc);
                    Message message = new Message();
                    message.what = MSG_CODE_AUTH_STATUS_CHANGED;
                    message.setData(bundle);
                    if(mMainHandler != null){
                        // Clearing the pending message first means a burst of events within 200 ms
                        // delivers only the latest state, for example two events 50 ms apart yield
                        // one call with the second state.
                        mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
                        mMainHandler.sendMessageDelayed(message, 200);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the action bar is touched so mActionBarTitle is ready for subclasses after
        // super.onCreate.
        parseArguments();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.sdk_color_002)));
            getSupportActionBar().setElevation(APPBAR_LAYOUT_EVELATION);
        }

        // The guard avoids a second registration if onCreate runs again for the same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any visible dialog so it is not left showing while the activity is in the
        // background.
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // The dialog was already dismissed in onPause; dropping the reference lets showProgress
        // build a fresh one if needed.
        mProgressDialog = null;
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if(mMainHandler != null){
            mMainHandler.removeMessages(MSG_CODE_AUTH_STATUS_CHANGED);
        }
        // Pairs with executeRequest, which hands this same activity to
        // RestRequestManager.addRequest.
        RestRequestManager.cancelAll(this);
        super.onDestroy();
    }

    /**
     * 设置点击Home键时是否关闭当前Activity
     */
    protected void setSupportHomeButtonFinish(boolean finish) {
        mSupportHomeMenuFinish = finish;
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        mFragmentCaller = fragment;
        // Calls the activity's own startActivityForResult so the request code is not remapped for
        // the fragment; the result is routed through mFragmentCaller instead.
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The stored fragment gets the result once and is then cleared; otherwise normal activity
        // dispatch applies.
        if (mFragmentCaller != null) {
            mFragmentCaller.onActivityResult(requestCode, resultCode, data);
            mFragmentCaller = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showProgress(){
        showProgress("请稍候..");
    }

    public void showProgress(String msg){
        // Skips null messages and finishing activities; the one dialog instance is created once
        // and reused with a new message.
        if(msg != null && !isFinishing()){
            if(mProgressDialog == null)
                mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog(){
        if(mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    public void hideProgress(){
        hideProgressDialog();
    }

    public void executeRequest(Request request){
        RestRequestManager.addRequest(request, this);
    }

    private void parseArguments() {
        // getStringExtra returns null when the intent has no displayName extra.
        mActionBarTitle = getIntent().getStringExtra(KEY_ACTIONBAR_TITLE);
    }

    public void setTitle(String title) {
        // Titles that Utils.isNullString rejects leave the current title in place.
        if (getSupportActionBar() != null && !Utils.isNullString(title)) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void hideSoftInputFromWindow(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (focus == null) {
            return;
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 授权状态变化处理
     * @param state AuthorizationState
     */
    private void authStatusChanged(AuthorizationState state, String desc){
        if(state != null && !isFinishing()){
        }
    }

    // 为了防止多次点击导致onOptionsItemSelected()被多次触发。需要做一个过滤操作。
    private Map<Integer, Long> mClickTimeMap = new HashMap<>();
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        if (mSupportHomeMenuFinish && item.getItemId() == android.R.id.home) {
            finish();
            res = true;
        } else {
            // Timestamps are kept per item id, so different items are filtered independently.
            long currentTime = System.currentTimeMillis();
            long oldTime = 0;
            if (mClickTimeMap.containsKey(item.getItemId())) {
                Long value = mClickTimeMap.get(item.getItemId());
                if (value != null) {
                    oldTime = value;
                }
            }
            // First tap has oldTime 0 and always passes; with a pass at 1000 ms, a tap at 1150 ms
            // gives 150, which fails and leaves the stored time at 1000, while a tap at 1250 ms
            // gives 250 and passes.
            if (currentTime - oldTime > 200) {
                mClickTimeMap.put(item.getItemId(), currentTime);
                res = onOptionsItemMildSelected(item);
            } else {
                // Filtered taps fall back to the framework handling instead of the subclass hook.
                res = super.onOptionsItemSelected(item);
            }
        }
        return res;
    }

    /**
     * Added avoiding fast click
     */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean res;
        // Subclasses override this to handle their items; unhandled ids return false.
        switch (item.getItemId()) {
            default:
                res = false;
                break;

        }
        return res;
    }

}
