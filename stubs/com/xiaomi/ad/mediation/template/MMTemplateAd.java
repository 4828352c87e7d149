/*
 * showAd draws only a title TextView and a 关闭 button into the container. The SDK, by contrast,
 * renders the creative of an ad it has loaded.
 */
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * 小米广告聚合 SDK 的替身（stand-in）：一条模板广告，SDK 自己渲染：标题与关闭按钮。
 */
public class MMTemplateAd {

    public final String title;
    ViewGroup container;
    private View adView;

    public MMTemplateAd(String title) {
        this.title = title;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        if (container == null) {
            listener.onAdRenderFailed();
            return;
        }
        LinearLayout layout = new LinearLayout(container.getContext());
        TextView titleView = new TextView(container.getContext());
        titleView.setText(title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        Button closeView = new Button(container.getContext());
        closeView.setText("关闭");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdDismissed();
            }
        });
        layout.addView(titleView);
        layout.addView(closeView);
        container.addView(layout);
        adView = layout;
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public interface TemplateAdInteractionListener {
        void onAdRenderFailed();

        void onAdLoaded();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
