/*
 * Application base that subclasses fill in with game settings and hooks. onCreate publishes the
 * instance through the static application field, loads Params once and starts the label and
 * payment helpers. initSDK, called later by FirstActivity, starts analytics and ads.
 */
package game.happy.sdk;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.game.tdutil.TDUtil;
import com.elvilia.miad.MiAdUtil;
import com.elvilia.mipay.MiPayUtil;

/**
 * 用于集成各种SDK的Application
 */
public abstract class MainApplication extends Application {


    public static MainApplication application;

    protected Params params;


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Params must be set here before anything reads it; initSDK and the other users of params
        // rely on onCreate having run first.
        params = getGameParams();
        if (!TextUtils.isEmpty(params.getLabelName())) {
            LabelUtil.getInstance().init(application, params.getLabelName());
        }
        MiPayUtil.getInstance().initOnApplication(this, application.params.getAppId(), application.params.getAppKey());
    }


    /**
     * 初始化SDK
     */
    public void initSDK() {
        Log.e("MainApplication", "初始化SDK");
        // Each SDK starts only when its id is non-empty; TextUtils.isEmpty treats null the same as
        // "".
        if (!TextUtils.isEmpty(params.getTdAppId())) {
            TDUtil.getInstance().init(this, params.getTdAppId(), params.getTdChannel());
        }
        if (!TextUtils.isEmpty(params.getAppId())) {
            // In debug mode the ad helper gets fixed ids with its last flag true. The two native
            // interstitial ids in params are also overwritten for the rest of the process.
            if (isDebugMode()) {
                getPackageName();
                MiAdUtil.getInstance().initOnApplication(this, "YOUR_MI_APP_ID", getAppName(), true);
                params.setAdNativeTemplateInterId("YOUR_NATIVE_TEMPLATE_INTER_ID");
                params.setAdNativeSelfRenderInterId("YOUR_NATIVE_SELF_RENDER_INTER_ID");
            } else {
                MiAdUtil.getInstance().initOnApplication(this, application.params.getAppId(), getAppName(), false);
            }
        }
    }

    public abstract boolean isDebugMode();

    public abstract String getAppName();

    protected abstract Class<?> getGameActivity();

    public abstract Drawable getJianKangZhongGao();

    public abstract Params getGameParams();


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files are available by the time
        // onCreate uses them.
        MultiDex.install(this);
    }
}
