/*
 * Robolectric tests of MiAdUtil's self-render and template interstitials, shown on the example
 * game activity. Each test queues ads in the static MMAdFeed.ADS or MMAdTemplate.ADS lists and
 * calls a show method. It then checks the views under view_root_native and the exact order of
 * listener callbacks recorded in calls. Each show call's callbacks are asserted right after it
 * returns, so these tests expect loading and showing to finish synchronously.
 */
package com.elvilia.miad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import game.happy.sdk.example.ExampleApp;
import game.happy.sdk.example.ExampleGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * 在示例游戏的页面上展示、关闭插屏广告，以及没有广告时的失败回调
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class MiAdUtilTest {

    /**
     * Callbacks in arrival order. Every assertion compares the whole list, so an extra or a
     * missing callback fails the test.
     */
    private final List<String> calls = new ArrayList<>();
    private final NativeAdListener listener = new NativeAdListener() {
        @Override
        public void close() {
            calls.add("close");
        }

        @Override
        public void showSuccess() {
            calls.add("showSuccess");
        }

        @Override
        public void showFailed() {
            calls.add("showFailed");
        }
    };
    private MiAdUtil miAdUtil;
    private Activity activity;

    @Before
    public void setUp() {
        //每个用例一个新的单例，广告层加在本用例的页面上
        ReflectionHelpers.setStaticField(MiAdUtil.class, "miAdUtil", null);
        // These lists are static, so an ad one test left unserved would otherwise be handed to the
        // next test.
        MMAdFeed.ADS.clear();
        MMAdTemplate.ADS.clear();
        miAdUtil = MiAdUtil.getInstance();
        activity = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
    }

    /**
     * Queues one self-render ad. patternType 1 plus one image is the case the first test expects
     * to show the large image and hide the icon.
     */
    private void serveFeedAd() {
        MMFeedAd ad = new MMFeedAd();
        ad.title = "标题";
        ad.description = "描述";
        ad.ctaText = "立即下载";
        ad.patternType = 1;
        ad.imageList.add(new MMFeedAd.Image("file:///android_asset/ad.png"));
        MMAdFeed.ADS.add(ad);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ViewGroup adLayer() {
        return activity.findViewById(R.id.view_root_native);
    }

    @Test
    public void selfRenderShowsAndCloses() {
        serveFeedAd();
        // The unit id matches the one ExampleApp puts in its Params. With one ad queued, only
        // showSuccess has been recorded when this call returns.
        miAdUtil.showNativeSelfRenderInterAd(activity, "SELF_RENDER_INTER_ID", listener);
        assertEquals(asList("showSuccess"), calls);
        assertEquals("标题", text(R.id.view_title));
        assertEquals("描述", text(R.id.view_desc));
        assertEquals("立即下载", text(R.id.view_ad_cta));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_large_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_icon).getVisibility());
        // Pressing close must empty the ad layer and add exactly one close after showSuccess.
        activity.findViewById(R.id.view_ad_close).performClick();
        assertEquals(0, adLayer().getChildCount());
        assertEquals(asList("showSuccess", "close"), calls);
    }

    @Test
    public void closeSizeInLandscapeAndClick() {
        serveFeedAd();
        // The second argument is 0 here, yet the close button is still expected to come out 60 by
        // 60 in landscape.
        miAdUtil.setCloseSize(60, 0);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        miAdUtil.showNativeSelfRenderInterAd(activity, "SELF_RENDER_INTER_ID", listener);
        ViewGroup.LayoutParams close = activity.findViewById(R.id.view_ad_close).getLayoutParams();
        assertEquals(60, close.width);
        assertEquals(60, close.height);
        float density = activity.getResources().getDisplayMetrics().density;
        // Expects a 380 dp container converted to pixels with rounding. At density 1.0 that is
        // (int)(380 + 0.5) = 380, and at 1.5 it is (int)(570 + 0.5) = 570.
        assertEquals((int) (380 * density + 0.5f), activity.findViewById(R.id.view_ad_container).getLayoutParams().width);
        // Clicking the ad view itself also closes the interstitial. The listener has no click
        // callback, so only close is recorded.
        activity.findViewById(R.id.view_ad_view).performClick();
        assertEquals(0, adLayer().getChildCount());
        assertEquals(asList("showSuccess", "close"), calls);
    }

    @Test
    public void templateShowsClosesOnClickAndDismiss() {
        // Two ads are queued because each of the two show calls below takes one from the list.
        MMAdTemplate.ADS.add(new MMTemplateAd("模板广告"));
        MMAdTemplate.ADS.add(new MMTemplateAd("模板广告"));
        miAdUtil.showNativeTemplateInterAd(activity, "TEMPLATE_INTER_ID", listener);
        // Clicking the template's title closes the ad as well as reporting the click.
        find("模板广告").performClick();
        assertEquals(0, adLayer().getChildCount());
        miAdUtil.showNativeTemplateInterAd(activity, "TEMPLATE_INTER_ID", listener);
        // After the second show the layer holds one child again, so the first ad's views did not
        // remain.
        assertEquals(1, adLayer().getChildCount());
        find("关闭").performClick();
        assertEquals(0, adLayer().getChildCount());
        // The template path records no showSuccess, unlike the self-render path. Only the two
        // closes appear.
        assertEquals(asList("close", "close"), calls);
    }

    /**
     * Fails unless exactly one view in the ad layer carries the text, so a leftover ad from an
     * earlier show would be caught here.
     */
    private View find(String text) {
        ArrayList<View> views = new ArrayList<>();
        adLayer().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, views.size());
        return views.get(0);
    }

    @Test
    public void noAdShowsFailed() {
        // With nothing queued, both loads report no ad, and each show call must report showFailed
        // once.
        miAdUtil.showNativeSelfRenderInterAd(activity, "SELF_RENDER_INTER_ID", listener);
        miAdUtil.showNativeTemplateInterAd(activity, "TEMPLATE_INTER_ID", listener);
        assertEquals(asList("showFailed", "showFailed"), calls);
    }
}
