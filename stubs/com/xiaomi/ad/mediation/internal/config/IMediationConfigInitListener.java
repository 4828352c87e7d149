package com.xiaomi.ad.mediation.internal.config;

/**
 * 小米广告聚合 SDK 的替身（stand-in）：初始化结果回调。
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
