/*
 * Checks whether a newer build of the app is available through two chained REST requests and
 * offers it in a dialog. checkUp builds a checker and start sends an upgrade-info request carrying
 * the running major, minor and revision numbers. onRestComplete tells the two responses apart by
 * request id. When StaticUtils.hasUpgradle accepts the returned target version, a second request
 * fetches the info and download URLs, and the dialog is built with the forced flag kept from the
 * first response. mSilent suppresses the "no upgrade needed" and failure toasts. updateNow opens
 * the chosen link and, when forced, also ends the session.
 */
package com.taltevo.android.app.version;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.version.GetUpgradeInfoRequest;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.version.GetUpgradeInfoRestResponse;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.UpgradeInfoResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;
import com.taltevo.rest.version.VersionUrlResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * A helper class to check version when app is on
 */
public class VersionChecker implements VersionUpdateDialog.VersionUpdate, Constant, RestCallback {
    private static final String TAG = VersionChecker.class.getSimpleName();
    /**
     * Preference key holding the wall-clock time in milliseconds written by saveTime.
     */
    private static final String SHARED_KEY = "last-time-check-version";
    /**
     * Ids set on the two requests, so that onRestComplete and onRestError can switch on
     * request.getId().
     */
    public static final int REST_UPGRADE_INFO = 1;
    public static final int REST_VERSION_URLS = 2;
    private final Activity mActivity;
    /**
     * When true, neither a "no upgrade needed" result nor a failed check shows a toast.
     */
    private boolean mSilent = false;
    /**
     * Written in update from the first response and read later when the URL response builds the
     * dialog.
     */
    private boolean mForced = false;


    public VersionChecker(Activity activity) {
        mActivity = activity;
    }

    public static void checkUp(Activity activity, boolean silent) {
        VersionChecker checker = new VersionChecker(activity);
        checker.start(silent);
    }

    /**
     * Writes synchronously with commit. It runs after any non-null URL response, even when the
     * activity was finishing and no dialog appeared.
     */
    private void saveTime() {
        SharedPreferences sp = mActivity.getSharedPreferences(
                "taltevo_education", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(SHARED_KEY, System.currentTimeMillis());
        editor.commit();
    }

    private void start(boolean silent) {
        mSilent = silent;
        getUpgradeInfo();
    }

    /**
     * The local named force holds the hasUpgradle result, not the forced flag. A forceFlag of 1
     * marks the upgrade as forced and any other value leaves it optional. mForced is set before
     * the URL request is sent, so the later callback reads the value from this response.
     */
    private void update(VersionDTO versionDTO, byte forceFlag) {
        boolean force = StaticUtils.hasUpgradle(versionDTO);
        mForced = forceFlag == 1;
        if (force) {
            loadVersionUrls(versionDTO);
        } else if (!mSilent) {
            ToastManager.showToastShort(mActivity, R.string.version_upgrade_noneed);
        }
    }

    /**
     * Opens downloadLink with an ACTION_VIEW intent. When needForce is true it then posts an EXIT
     * authorization event and finishes the activity.
     */
    @Override
    public void updateNow(boolean needForce, String downloadLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(downloadLink);
        intent.setData(contentUrl);
        mActivity.startActivity(new Intent(intent));
        if (needForce) {
            EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.EXIT.code));
            mActivity.finish();
        }
    }

    /**
     * The locale and realm are fixed values. The request is queued under its class's simple name,
     * and its result arrives in onRestComplete or onRestError with id REST_UPGRADE_INFO.
     */
    private void getUpgradeInfo() {
        VersionDTO versionDTO = new VersionDTO();
        versionDTO.setMajor(StaticUtils.getMajor());
        versionDTO.setMinor(StaticUtils.getMinor());
        versionDTO.setRevision(StaticUtils.getRevision());

        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setCurrentVersion(versionDTO);
        cmd.setLocale("zh_CN");
        cmd.setRealm("Android_Guangda");
        GetUpgradeInfoRequest request = new GetUpgradeInfoRequest(mActivity, cmd);
        request.setId(REST_UPGRADE_INFO);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), request.getClass().getSimpleName());
    }

    /**
     * A null target sends nothing, so no dialog appears and no time is saved.
     */
    private void loadVersionUrls(VersionDTO target) {
        if (null != target) {
            VersionRequestCommand cmd = new VersionRequestCommand();
            cmd.setCurrentVersion(target);
            cmd.setLocale("zh_CN");
            cmd.setRealm("Android_Guangda");
            GetVersionUrlsRequest request = new GetVersionUrlsRequest(mActivity, cmd);
            request.setId(REST_VERSION_URLS);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(), request.getClass().getSimpleName());
        }
    }

    /**
     * Returns true for every request id. For REST_VERSION_URLS, a null response body is ignored.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_UPGRADE_INFO:
                GetUpgradeInfoRestResponse restResponse = (GetUpgradeInfoRestResponse) response;
                UpgradeInfoResponse res = restResponse.getResponse();
                VersionDTO versionDTO = res.getTargetVersion();
                byte forceFlag = res.getForceFlag();
                update(versionDTO, forceFlag);
                break;
            case REST_VERSION_URLS:
                GetVersionUrlsRestResponse restResponse1 = (GetVersionUrlsRestResponse) response;
                VersionUrlResponse res1 = restResponse1.getResponse();

                if (res1 != null) {
                    // The dialog is shown only while the activity is alive and not finishing.
                    if (null != mActivity && !mActivity.isFinishing()) {
                        //need update.
                        VersionUpdateDialog dialog = new VersionUpdateDialog(
                                mActivity, mForced, res1.getInfoUrl(),
                                res1.getDownloadUrl(), this);
                        dialog.show();
                    }
                    saveTime();
                }
                break;
        }
        return true;
    }

    /**
     * Errors from the URL request pass without any message. An upgrade-info error with errCode 1
     * shows the same toast as a normal "no upgrade needed" result, and other codes show the
     * failure toast.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        switch (request.getId()) {
            case REST_UPGRADE_INFO:
                if (!mSilent) {
                    if (errCode == 1) {
                        ToastManager.showToastShort(mActivity, R.string.version_upgrade_noneed);
                    } else {
                        ToastManager.showToastShort(mActivity, R.string.version_upgrade_fail);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
