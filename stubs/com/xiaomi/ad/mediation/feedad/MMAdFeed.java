/*
 * Unlike the SDK, which requests ads from its servers, load makes no network request. It only
 * removes and hands out ads that callers put into ADS beforehand.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 小米广告聚合 SDK 的替身（stand-in）：自渲染信息流广告的请求。
 * 不连网络，只发放调用方事先放进 ADS 的广告。
 */
public class MMAdFeed {

    public static final List<MMFeedAd> ADS = new ArrayList<>();

    private final String adUnitId;

    public MMAdFeed(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        List<MMFeedAd> served = config.serve(ADS);
        Log.e("MMAdFeed", "load " + adUnitId + ": " + served.size());
        if (served.isEmpty()) {
            listener.onFeedAdLoadError(new MMAdError(MMAdError.LOAD_NO_AD, "no ad"));
        } else {
            listener.onFeedAdLoaded(served);
        }
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> list);
    }
}
