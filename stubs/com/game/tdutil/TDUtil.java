package com.game.tdutil;

import android.content.Context;
import android.util.Log;

/**
 * TalkingData 统计模块的替身（stand-in）：记下并打印参数，不连统计服务器。
 */
public class TDUtil {

    private static TDUtil tdUtil = null;
    private String TAG = "TDUtil";
    private String appId;
    private String channel;

    private TDUtil() {

    }

    public static TDUtil getInstance() {
        if (tdUtil == null) {
            tdUtil = new TDUtil();
        }
        return tdUtil;
    }

    public void init(Context context, String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
        Log.e(TAG, "init appId=" + appId + " channel=" + channel);
    }
}
