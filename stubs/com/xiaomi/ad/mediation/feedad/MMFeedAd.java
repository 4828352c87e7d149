/*
 * Ad data sits in public fields filled by whoever queues the ad, not in a response that the SDK
 * loaded from its servers.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 小米广告聚合 SDK 的替身（stand-in）：一条自渲染广告的数据，由发放它的一方填好。
 */
public class MMFeedAd {

    public String title;
    public String description;
    public String ctaText;
    public Bitmap adLogo;
    public int patternType;
    public Image icon;
    public List<Image> imageList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCTAText() {
        return ctaText;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public int getPatternType() {
        return patternType;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    /**
     * 点击任一 clickView 报告点击；注册即报告展示
     */
    public void registerView(Context context, ViewGroup adContainer, View adView, List<View> clickViews, List<View> creativeViews,
                             FrameLayout.LayoutParams adLogoParams, final FeedAdInteractionListener listener, Object videoListener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(MMFeedAd.this);
                }
            });
        }
        listener.onAdShown(this);
    }

    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
