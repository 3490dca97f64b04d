/*
 * Abstract base for a status area whose view is built lazily by subclasses on the first getView().
 * A status change passes through setStatus, which drops it while locked, offers it to the
 * dispathStatus hook and otherwise hands it to updateStatusArea. That method records the status,
 * calls the matching current* handler and notifies the listener. Lifecycle hooks are empty by
 * default, and release() runs onPause, onStop and onDestroy in that order.
 */
package com.taltevo.android.vendor.modual.punch.view;

import android.content.Context;
import android.view.View;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;

public abstract class PunchStatusAreaView {
    private static final String TAG = "PunchStatusAreaView";

    public static final byte STATUS_IN_POSITIONING = 0;
    public static final byte STATUS_OUT_OF_RANGE = 1;
    public static final byte STATUS_NOT_OPENED = 2;
    public static final byte STATUS_FAILED = 3;
    public static final byte STATUS_SUCCESS = 4;
    public static final byte STATUS_UNSET = 5;
    public static final byte STATUS_NOT_HAS_PERMISSION = 6;

    protected View mView;
    protected Context mContext;
    /**
     * Starts as OUT_OF_RANGE without any handler having run; only updateStatusArea changes it.
     */
    private byte mStatus = STATUS_OUT_OF_RANGE;
    protected ListPunchSupportiveAddressCommandResponse mResponse;
    protected OnStatusChangeListener mOnStatusChangeListener;
    private boolean isLock = false;

    public PunchStatusAreaView(Context context, ListPunchSupportiveAddressCommandResponse response){
        mContext = context;
        mResponse = response;
    }

    public View getView(){
        // Builds the view on the first call only; loadView comes first because it sets mView, and
        // initStatus runs last, after listeners and data are set up.
        if(mView == null){
            mView = loadView();
            initViews();
            initListener();
            initData();
            initStatus();
        }
        return mView;
    };

    public abstract RestRequestBase getRequest();

    protected abstract View loadView();
    protected abstract void initViews();
    protected abstract void initListener();
    protected abstract void initData();
    protected abstract void initStatus();

    protected abstract void currentInPositioning();
    protected abstract void currentOutOfRange();
    protected abstract void currentNotOpened();
    protected abstract void currentFailed();
    protected abstract void currentSuccess();
    protected abstract void currentUnset();
    protected abstract void currentNotHasPermission();

    /**
     * Hook for subclasses; returning true means the status was handled elsewhere, so
     * updateStatusArea is skipped and mStatus and the listener stay unchanged.
     */
    protected boolean dispathStatus(byte status){
        return false;
    }
    protected synchronized void setStatus(byte status){
        // While locked, the status is dropped, not queued; direct calls to updateStatusArea do not
        // check the lock.
        if(isLock) return;
        if(!dispathStatus(status) ) {
            updateStatusArea(status);
        }
    }

    protected void updateStatusArea(byte status){
        mStatus = status;
        switch (status) {
            case STATUS_IN_POSITIONING:
                currentInPositioning();
                break;
            case STATUS_OUT_OF_RANGE:
                currentOutOfRange();
                break;
            case STATUS_NOT_OPENED:
                currentNotOpened();
                break;
            case STATUS_FAILED:
                currentFailed();
                break;
            case STATUS_SUCCESS:
                currentSuccess();
                break;
            case STATUS_UNSET:
                currentUnset();
                break;
            case STATUS_NOT_HAS_PERMISSION:
                currentNotHasPermission();
                break;
            // An unknown byte such as 9 runs the positioning handler, but mStatus stores 9 and the
            // listener receives 9.
            default:
                currentInPositioning();
                break;
        }
        if(mOnStatusChangeListener != null) mOnStatusChangeListener.onStatusChange(status);
    }

    public byte getStatus() {
        return mStatus;
    }

    public void onCreate(){}
    public void onStart(){}
    public void onResume(){}
    public void onPause(){}
    public void onStop(){}
    public void onDestroy(){}

    public synchronized void release(){
        // The listener is cleared before the lifecycle hooks run, so any status set during them is
        // not reported.
        mOnStatusChangeListener = null;
        onPause();
        onStop();
        onDestroy();
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.mOnStatusChangeListener = onStatusChangeListener;
    }

    //ignore status changes
    public void lock(){
        setLock(true);
    }

    //accept status changes again
    public void unlock(){
        setLock(false);
    }

    /**
     * Shares the instance monitor with setStatus, so lock() waits for a setStatus call that is
     * already running to finish.
     */
    private synchronized void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public interface OnStatusChangeListener{
       public void onStatusChange(byte status);
    }

}
