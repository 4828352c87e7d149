package com.xiaomi.ad.mediation;

/**
 * 小米广告聚合 SDK 的替身（stand-in）：广告错误。
 */
public class MMAdError {

    public static final int LOAD_NO_AD = -100;

    public int errorCode;
    public String errorMessage;
    public String externalErrorCode = "";

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
