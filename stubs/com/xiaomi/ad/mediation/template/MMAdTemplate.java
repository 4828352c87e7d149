/*
 * Unlike the SDK, load requests nothing over the network. It hands out ads queued in ADS and
 * attaches the configured container to each.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 小米广告聚合 SDK 的替身（stand-in）：模板广告的请求。
 * 不连网络，只发放调用方事先放进 ADS 的广告，展示在配置的容器里。
 */
public class MMAdTemplate {

    public static final List<MMTemplateAd> ADS = new ArrayList<>();

    private final String adUnitId;

    public MMAdTemplate(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        List<MMTemplateAd> served = config.serve(ADS);
        Log.e("MMAdTemplate", "load " + adUnitId + " " + config.imageWidth + "x" + config.imageHeight + ": " + served.size());
        if (served.isEmpty()) {
            listener.onTemplateAdLoadError(new MMAdError(MMAdError.LOAD_NO_AD, "no ad"));
            return;
        }
        for (MMTemplateAd ad : served) {
            ad.container = config.getTemplateContainer();
        }
        listener.onTemplateAdLoaded(served);
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> list);

        void onTemplateAdLoadError(MMAdError error);
    }
}
