/*
 * Decides whether Huawei or Xiaomi push can be used on this device. Each check combines app
 * configuration, read from manifest meta-data or string resources through the application context,
 * with an OSUtils check of the system build.
 */
package com.taltevo.android.push;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.OSUtils;
import com.taltevo.android.tools.Utils;

public class PushUtils {

    /**
     * True only when the manifest meta-data holds a non-zero Huawei app id, the device is EMUI and
     * OSUtils reports an API level of at least 9.
     */
    public static boolean isHuaweiPushEnable(){
        boolean enable = false;
        int huaweiAppId = 0;
        try {
            ApplicationInfo appInfo = TaltevoApp.getContext().getPackageManager()
                    .getApplicationInfo(TaltevoApp.getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            huaweiAppId = appInfo.metaData.getInt("com.huawei.hms.client.appid", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(huaweiAppId!=0 && OSUtils.isEMUI() && OSUtils.getApiLevel() >= 9){
            enable = true;
        }
        return enable;
    }

    /**
     * True only when both Xiaomi string resources are non-empty according to Utils.isNullString
     * and the device runs MIUI.
     */
    public static boolean isMiPushEnable(){
        String appId = TaltevoApp.getContext().getResources().getString(R.string.mipush_appid);
        String appKey = TaltevoApp.getContext().getResources().getString(R.string.mipush_appkey);
        if (!Utils.isNullString(appId) && !Utils.isNullString(appKey) && OSUtils.isMIUI()) {
            return true;
        }
        return false;
    }
}
