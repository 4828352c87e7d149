/*
 * Shows interstitial-style ads from an ad mediation SDK inside an overlay laid over the activity's
 * own content. A single shared instance is set up from the Application, and that call also sets
 * the debug flag under which both show methods replace the caller's ad-unit id with a fixed one.
 * Each show call first makes sure the overlay exists and keeps its inner container in
 * viewRootNative, then loads one ad asynchronously. Self-render ads are built by hand from layout
 * views, feed text and images loaded with Glide, while template ads are drawn by the SDK into the
 * same container. Every outcome is passed back through the caller's NativeAdListener as
 * showSuccess, showFailed or close.
 */
package com.elvilia.miad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.ArrayList;
import java.util.List;

public class MiAdUtil {

    /**
     * Lazily created shared instance, handed out by getInstance.
     */
    private static MiAdUtil miAdUtil = null;
    private String TAG = "MiAdUtil";
    /**
     * Set only by initOnApplication; when true, both show methods ignore the id they are given.
     */
    private boolean isDebug = false;
    /**
     * Container inside the overlay that holds whichever ad is showing; it stays null until
     * initNativeView runs, and it is emptied on close or click.
     */
    private RelativeLayout viewRootNative;
    /**
     * Guards initNativeView so the overlay is added once per instance; later calls, even with
     * another activity, reuse the first container.
     */
    private boolean initViewEnd = false;

    private MiAdUtil() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MiAdUtil getInstance() {
        if (miAdUtil == null) {
            miAdUtil = new MiAdUtil();
        }
        return miAdUtil;
    }

    /**
     * Stores the test flag, then starts the SDK with debug and staging both set to it; success or
     * failure is only logged, so callers get no result from here.
     */
    public void initOnApplication(final Application application, String appId, String appKey,boolean isTestModel) {
        isDebug = isTestModel;

        MiMoNewSdk.init(application, appId, appKey, new MIMOAdSdkConfig.Builder().setDebug(isTestModel).setStaging(isTestModel).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "mi ad init onSuccess:");
            }

            @Override
            public void onFailed(int errorCode) {
                Log.e(TAG, "mi ad init failed:" + errorCode);
            }
        });
    }

    /**
     * 初始化布局
     */
    private void initNativeView(Activity activity) {
        // Second and later calls return at once, keeping the container found the first time.
        if (initViewEnd) {
            return;
        }
        initViewEnd = true;

        // Inflated with no parent because addContentView supplies the params next, stacking a
        // full-window layer above the existing content.
        View view = LayoutInflater.from(activity).inflate(R.layout.ad_layout, null);
        activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        viewRootNative = view.findViewById(R.id.view_root_native);

    }

    /**
     * 自渲染插屏广告
     */

    public void showNativeSelfRenderInterAd(final Activity activity, String nativeInterId, final NativeAdListener nativeAdListener) {
        // Debug mode swaps in a fixed id for whatever the caller passed.
        if (isDebug) {
            nativeInterId = "NATIVE_SELF_RENDER_TEST_ID_PLACEHOLDER";
            Log.e(TAG, "测试模式：showNativeSelfRenderInterAd：" + nativeInterId);
        }
        // Must run before the load callback, since rendering writes into viewRootNative.
        initNativeView(activity);
        MMAdFeed mAdFeedHandler = new MMAdFeed(activity, nativeInterId);
        mAdFeedHandler.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        // Asks for one ad with 240x240 images; only the first item of any result is rendered.
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        adConfig.setFeedActivity(activity);
        // Each outcome leads to one path: load error or an empty list calls showFailed, otherwise
        // the first ad is rendered.
        mAdFeedHandler.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                Log.e(TAG, "showNativeSelfRenderInterAd  load error:  " + error.errorMessage + ".." + error.errorCode);
                nativeAdListener.showFailed();
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                if (list == null || list.size() == 0) {
                    Log.e(TAG, "showNativeSelfRenderInterAd  load no ad:  ");
                    nativeAdListener.showFailed();
                } else {
                    Log.e(TAG, "showNativeSelfRenderInterAd  load success:  ");
                    MMFeedAd mmFeedAd = list.get(0);
                    renderNativeSelfRenderAd(activity, mmFeedAd, nativeAdListener);
                }

            }
        });
    }

    /**
     * Converts dp to pixels with the display density, adding 0.5 to round to nearest; at density
     * 2.75, 380 dp gives 380*2.75+0.5 = 1045.5, cast to 1045 px.
     */
    private int  dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Clears the container, inflates the ad item, registers it with the SDK for exposure and click
     * tracking, then fills in the title, description, logo, CTA and images according to the ad's
     * pattern type.
     */
    private void renderNativeSelfRenderAd(final Activity activity, MMFeedAd feedData, final NativeAdListener nativeAdListener) {
        // Clearing first keeps at most one ad in the container.
        viewRootNative.removeAllViews();

        // Inflated against the container so it gets matching layout params, but not attached until
        // after the close button is wired.
        View adView = LayoutInflater.from(activity).inflate(R.layout.view_ad_list_item, viewRootNative, false);

        // Only the requested orientation is checked; in that case the ad box is widened to 380 dp.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            FrameLayout view_ad_container = adView.findViewById(R.id.view_ad_container);
            ViewGroup.LayoutParams layoutParams = view_ad_container.getLayoutParams();
            layoutParams.width =  dip2px(activity,380);
            view_ad_container.setLayoutParams(layoutParams);
        }


        // The whole ad view is the click area, and the CTA text is passed as the creative view.
        View view_ad_view = adView.findViewById(R.id.view_ad_view);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view_ad_view);
        TextView view_ad_cta = adView.findViewById(R.id.view_ad_cta);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(view_ad_cta);
        final FrameLayout.LayoutParams exposureParams = new FrameLayout.LayoutParams(
                0,
                0
        );

        //关闭按钮：移除广告并通知关闭
        ImageView view_ad_close = adView.findViewById(R.id.view_ad_close);
        // Closing removes the ad from the container and reports close to the caller.
        view_ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewRootNative.removeAllViews();
                nativeAdListener.close();
            }
        });

        viewRootNative.addView(adView);
        // A value of -1 means setCloseSize was never called, so the layout's own size stays; any
        // other value is used in pixels for both width and height.
        if (interCloseSize != -1) {
            ViewGroup.LayoutParams layoutParams = view_ad_close.getLayoutParams();
            layoutParams.width = interCloseSize;
            layoutParams.height = interCloseSize;

            view_ad_close.setLayoutParams(layoutParams);
            Log.e(TAG,"设置了");
        }else {
            Log.e(TAG,"没设置");

        }

        // The SDK's shown event maps to showSuccess and its error to showFailed; a click empties
        // the container and reports close, just like the close button.
        feedData.registerView(activity, viewRootNative, view_ad_view, clickViews, creativeViews, exposureParams, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                //广告展示了
                nativeAdListener.showSuccess();
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                //广告被点击
                viewRootNative.removeAllViews();
                nativeAdListener.close();

            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                Log.e(TAG, "render nativeError:" + mmAdError.errorMessage + "..." + mmAdError.errorCode);

                nativeAdListener.showFailed();

            }
        }, null);
        TextView view_title = adView.findViewById(R.id.view_title);
        view_title.setText(feedData.getTitle());


        TextView view_desc = adView.findViewById(R.id.view_desc);
        view_desc.setText(feedData.getDescription());

        //广告标识
        ImageView view_ad_logo = adView.findViewById(R.id.view_ad_logo);
        // With no logo bitmap, the layout's default image stays.
        Bitmap logoBitmap = feedData.getAdLogo();
        if (logoBitmap != null) {
            view_ad_logo.setImageBitmap(logoBitmap);
        }

        // An empty CTA text keeps the text from the layout.
        if (!TextUtils.isEmpty(feedData.getCTAText())) {
            view_ad_cta.setText(feedData.getCTAText());
        }


        ImageView view_icon = adView.findViewById(R.id.view_icon);
        ImageView view_large_image = adView.findViewById(R.id.view_large_image);
        // Type 2 uses the icon, falling back to the first image; type 1 shows one large image;
        // types 3 and 4 show the icon plus up to three group images; any other type leaves the
        // layout as inflated.
        switch (feedData.getPatternType()) {
            case 2:
                // 图标，没有图标时用第一张图代替
                if (feedData.getIcon() != null) {
                    Glide.with(activity).load(feedData.getIcon().getUrl()).into(view_icon);
                } else if (feedData.getImageList().size() > 0) {
                    Glide.with(activity).load(feedData.getImageList().get(0).getUrl()).into(view_icon);
                    view_icon.setVisibility(View.VISIBLE);
                    view_large_image.setVisibility(View.GONE);
                    setCompsImgVisibility(adView, View.GONE);
                }
                break;
            case 1:
                // 单张大图
                if (feedData.getImageList().size() > 0) {
                    Glide.with(activity).load(feedData.getImageList().get(0).getUrl()).into(view_large_image);
                    view_large_image.setVisibility(View.VISIBLE);
                    view_icon.setVisibility(View.GONE);
                    setCompsImgVisibility(adView, View.GONE);
                }
                break;
            case 3:
            case 4:
                // 图标加最多三张组图
                view_icon.setVisibility(View.VISIBLE);
                view_large_image.setVisibility(View.GONE);
                if (feedData.getIcon() != null) {
                    Glide.with(activity).load(feedData.getIcon().getUrl()).into(view_icon);
                }
                // Each group slot loads only if that index exists and is non-null; with two
                // images, slots one and two load, slot three stays empty, and all three are made
                // visible.
                int size = feedData.getImageList().size();
                if (size > 0) {
                    if (feedData.getImageList().get(0) != null) {
                        ImageView composImg1 = adView.findViewById(R.id.composImg1);
                        Glide.with(activity).load(feedData.getImageList().get(0).getUrl()).into(composImg1);
                    }
                    if (size > 1 && feedData.getImageList().get(1) != null) {
                        ImageView composImg2 = adView.findViewById(R.id.composImg2);
                        Glide.with(activity).load(feedData.getImageList().get(1).getUrl()).into(composImg2);
                    }
                    if (size > 2 && feedData.getImageList().get(2) != null) {
                        ImageView composImg3 = adView.findViewById(R.id.composImg3);
                        Glide.with(activity).load(feedData.getImageList().get(2).getUrl()).into(composImg3);
                    }
                    setCompsImgVisibility(adView, View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches the three group image views together.
     */
    private void setCompsImgVisibility(View view, int state) {
        view.findViewById(R.id.composImg1).setVisibility(state);
        view.findViewById(R.id.composImg2).setVisibility(state);
        view.findViewById(R.id.composImg3).setVisibility(state);
    }

    /**
     * 模板渲染插屏广告
     */
    public void showNativeTemplateInterAd(final Activity activity, String nativeTemplateInterId, final NativeAdListener nativeAdListener) {
        // Same debug id swap as the self-render path.
        if (isDebug) {
            nativeTemplateInterId = "NATIVE_TEMPLATE_TEST_ID_PLACEHOLDER";
            Log.e(TAG, "测试模式：showNativeTemplateInterAd：" + nativeTemplateInterId);
        }

        Log.e(TAG, "showNativeInter  :  " + nativeTemplateInterId);
        initNativeView(activity);
        MMAdConfig adConfig = new MMAdConfig();
        // Requests 1920x1080 in landscape and 1080x1920 otherwise, again keyed on the requested
        // orientation.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            adConfig.imageHeight = 1080;
            adConfig.imageWidth = 1920;
        } else {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
        }

        MMAdTemplate mAdTemplate = new MMAdTemplate(activity, nativeTemplateInterId);
        mAdTemplate.onCreate();
        // The SDK draws the template into viewRootNative, which is why initNativeView runs first.
        adConfig.setTemplateContainer(viewRootNative);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Only the first ad is shown; a null or empty list reports showFailed.
                if (list != null && !list.isEmpty()) {
                    Log.e(TAG, "load success:  ");
                    MMTemplateAd mmTemplateAd = list.get(0);
                    renderNativeTemplateAd(mmTemplateAd, nativeAdListener);
                } else {
                    Log.e(TAG, "load error:LOAD_NO_AD ");
                    nativeAdListener.showFailed();

                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                nativeAdListener.showFailed();

                Log.e(TAG, "load error:" + error.errorMessage + "...." + error.errorCode + "...." + error.externalErrorCode);

            }
        });
    }

    /**
     * Shows a template ad and maps its events to the caller: render failure or error destroys the
     * ad and reports showFailed, a click empties the container and reports close, and dismissal
     * reports close then destroys the ad; onAdShow only logs, so showSuccess is never called on
     * this path.
     */
    private void renderNativeTemplateAd(final MMTemplateAd mmTemplateAd, final NativeAdListener nativeAdListener) {

        mmTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdRenderFailed() {
                Log.e(TAG, "load error:show onAdRenderFailed ");
                if (null != mmTemplateAd) {
                    mmTemplateAd.destroy();
                }
                nativeAdListener.showFailed();

            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onError(MMAdError mmAdError) {
                Log.e(TAG, "load error:show error ");
                nativeAdListener.showFailed();

                if (null != mmTemplateAd) {
                    mmTemplateAd.destroy();
                }

            }

            @Override
            public void onAdShow() {
                Log.e(TAG, " native  onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, " native  onAdClicked");
                viewRootNative.removeAllViews();
                nativeAdListener.close();
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, " native  onAdDismissed");
                nativeAdListener.close();
                if (null != mmTemplateAd) {
                    mmTemplateAd.destroy();
                }
            }
        });
    }


    /**
     * 插屏广告 关闭按钮的大小
     */
    private int interCloseSize = -1;
    private int bannerCloseSize = -1;

    /**
     * The interstitial size is read each time a self-render ad is rendered, so it affects only ads
     * rendered after this call.
     */
    public void setCloseSize(int interClose, int bannerClose) {
        interCloseSize = interClose;
        bannerCloseSize = bannerClose;
    }

    public void showRewardAd(Activity activity, final RewardAdListener videoListener) {

    }

    public void showBanner() {

    }
}
