package com.elvilia.mipay;

import android.app.Application;
import android.util.Log;

/**
 * 小米支付模块的替身（stand-in）：记下并打印参数，不能购买任何东西。
 */
public class MiPayUtil {

    private static MiPayUtil miPayUtil = null;
    private String TAG = "MiPayUtil";
    private String appId;
    private String appKey;

    private MiPayUtil() {

    }

    public static MiPayUtil getInstance() {
        if (miPayUtil == null) {
            miPayUtil = new MiPayUtil();
        }
        return miPayUtil;
    }

    public void initOnApplication(Application application, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        Log.e(TAG, "initOnApplication appId=" + appId);
    }
}
