/*
 * Unlike the SDK, init contacts no server, and its outcome depends only on whether appId is empty.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * 小米广告聚合 SDK 的替身（stand-in）：不连网络，有 appId 即初始化成功。
 */
public class MiMoNewSdk {

    public static final int ERROR_NO_APP_ID = -1;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        Log.e("MiMoNewSdk", "init appId=" + appId + " appName=" + appName + " debug=" + config.debug + " staging=" + config.staging);
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(ERROR_NO_APP_ID);
        } else {
            listener.onSuccess();
        }
    }
}
