package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 小米广告聚合 SDK 的替身（stand-in）：一次广告请求的参数。
 */
public class MMAdConfig {

    public int imageWidth;
    public int imageHeight;
    public int adCount = 1;
    private Activity feedActivity;
    private ViewGroup templateContainer;

    public void setFeedActivity(Activity activity) {
        feedActivity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }

    public ViewGroup getTemplateContainer() {
        return templateContainer;
    }

    /**
     * 从已放好的广告里取出最多 adCount 条
     */
    public <T> List<T> serve(List<T> ads) {
        List<T> served = new ArrayList<>();
        while (served.size() < adCount && !ads.isEmpty()) {
            served.add(ads.remove(0));
        }
        return served;
    }
}
