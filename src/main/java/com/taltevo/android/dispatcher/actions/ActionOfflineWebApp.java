/*
 * Opens an offline web app after checking its package version with the server. action parses the
 * realm and entry URL into fields that every callback reads, and versionCheck then sends the
 * version stored locally for that realm. On a response, the version is parsed from the download
 * file name. A background download and unzip starts if the realm folder is missing or the stored
 * version differs, and the entry URL opens straight away either way. Request errors also open the
 * entry. On QUIT the entry opens only if the realm folder exists.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.browser.cache.WebResourceCache;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.OfflineWebAppActionData;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;
import com.taltevo.rest.version.VersionUrlResponse;

import java.io.File;
import java.util.regex.Pattern;

public class ActionOfflineWebApp extends ActionBase implements RestCallback {
    private static final String TAG = ActionOfflineWebApp.class.getSimpleName();

    /**
     * Serves both as the preferences key for the installed version JSON and as the folder name
     * under the web file directory.
     */
    private String realm;

    /**
     * Entry URL that open passes to UrlHandler.redirect.
     */
    private String entry;

    public ActionOfflineWebApp(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        OfflineWebAppActionData data = GsonHelper.fromJson(actionData, OfflineWebAppActionData.class);
        if(data != null){
            realm = data.getRealm();
            entry = data.getEntryUrl();
            versionCheck();
        }
    }

    private void versionCheck() {
        String versionJson = LocalPreferences.getString(context, realm, "");
        VersionDTO current = GsonHelper.fromJson(versionJson, VersionDTO.class);
        // With nothing stored, or stored JSON that does not parse, version 0.0.0 is sent as the
        // current version.
        if (current == null) {
            current = new VersionDTO();
            current.setMajor(0);
            current.setMinor(0);
            current.setRevision(0);
        }

        VersionRequestCommand command = new VersionRequestCommand();
        command.setRealm(realm);
        command.setCurrentVersion(current);
        GetVersionUrlsRequest request = new GetVersionUrlsRequest(context, command);
        // This object is the callback, so realm and entry must already be set before the request
        // is queued.
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), TAG);
    }

    private void open() {
        UrlHandler.redirect(context, entry);
    }

    private void download(final String url, final String targetDir, final VersionDTO version) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDir);

        // No URL or no parsed version means there is nothing to install, so no background task is
        // started.
        if (Utils.isNullString(url) || version == null) {
            return;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(context) {
            @Override
            protected Object doInBackground(Object weakReference, Object... params) {
                File tempFile = null;
                try {
                    // The leading slash is kept, so a URL ending in /android-1-2-3.zip gives
                    // /android-1-2-3.zip. A URL with no slash makes substring(-1) throw, which the
                    // catch below handles.
                    String filename = url.substring(url.lastIndexOf("/"));
                    tempFile = FileManager.getTempFile(context, filename);
                    ELog.d(TAG, "tempFile = " + tempFile);

                    // The archive is downloaded into the temp directory. tempFile is then used as
                    // that archive for the cache deletion and the unzip.
                    boolean ok = WebResourceCache.download(FileManager.getTempFileDir(context).getAbsolutePath(), url);
                    if (ok) {
                        // The realm's old cache is cleared before unzipping into targetDir. The
                        // version is saved only after a successful unzip, so a failed install
                        // keeps the old JSON and the next response comparison downloads again.
                        WebResourceCache.deleteCache(tempFile, targetDir + realm);
                        ok = WebResourceCache.unZip(tempFile, targetDir);
                        if (ok) {
                            LocalPreferences.saveString(context, realm, GsonHelper.toJson(version));
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    // The temp archive is removed whether or not the download, unzip or save
                    // succeeded.
                    if (tempFile != null) {
                        tempFile.delete();
                        ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                    }
                }
                return null;
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(response != null) {
            // The cast relies on this callback being registered only on the GetVersionUrlsRequest
            // queued in versionCheck.
            GetVersionUrlsRestResponse restResponse = (GetVersionUrlsRestResponse) response;
            VersionUrlResponse dto = restResponse.getResponse();
            String url = dto.getDownloadUrl();
            VersionDTO version = parseVersionDTO(url);
            String targetDir = getTargetDir();

            File file = new File(targetDir + realm);
            // The comparison is on JSON strings. Stored 1.2.3 against a parsed 1.2.3 skips the
            // download, while a missing realm folder forces it regardless of the stored version.
            if (!file.exists() || !LocalPreferences.getString(context, realm, "").equals(GsonHelper.toJson(version))) {
                download(url, targetDir, version);
            }

            // open runs right after the background task is queued, without waiting for the
            // download or unzip to finish.
            open();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // A failed version request still opens the entry URL.
        open();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // If the realm folder is missing, a toast appears only when neither mobile data
                // nor Wi-Fi is connected. In that branch nothing opens.
                File file = new File(getTargetDir() + realm);
                if(file.exists()) {
                    open();
                } else {
                    if(!NetHelper.isMobileNetworkConnected(context) && !NetHelper.isWifiConnected(context)){
                        ToastManager.toast(context, R.string.toast_net_un_connected);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * android-1-2-3.zip
     * @param url
     */
    private VersionDTO parseVersionDTO(String url) {
        if(Utils.isNullString(url)) {
            return null;
        }

        // This takes the text between the last slash and the last dot. For .../android-1-2-3.zip
        // that is android-1-2-3, which splits into android, 1, 2 and 3, giving major 1, minor 2
        // and revision 3.
        url = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
        Pattern pattern = Pattern.compile("-");
        String[] array = pattern.split(url);
        VersionDTO version = new VersionDTO();
        // Fewer than four parts leaves the new version's fields unset. A non-numeric part makes
        // Integer.valueOf throw NumberFormatException.
        if(array != null && array.length > 3) {
            version.setMajor(Integer.valueOf(array[1]));
            version.setMinor(Integer.valueOf(array[2]));
            version.setRevision(Integer.valueOf(array[3]));
        }
        return version;
    }

    private String getTargetDir() {
        // The trailing slash lets callers append realm directly, giving the realm folder path.
        return FileManager.getWebFileDir(context).getAbsolutePath() + "/";
    }
}
