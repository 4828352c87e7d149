/*
 * Shows an age-rating label in the top-left corner of each activity that starts after init. init
 * stores the label text and registers the singleton for the application's activity lifecycle
 * callbacks. onActivityStarted then adds a TextView tagged with TAG to the content view, unless
 * the window already holds a view with that tag. None of the other callbacks do anything.
 */
package game.happy.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 在游戏页面左上角显示适龄提示标签
 */
public class LabelUtil implements Application.ActivityLifecycleCallbacks {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LabelUtil labelUtil = null;
    /**
     * Serves as the log tag and as the view tag that marks an added label. The duplicate check
     * compares tags with equals, so any string with the same text counts as the same tag.
     */
    private String TAG = "LabelUtil";
    private String labelName;

    private LabelUtil() {

    }

    public static LabelUtil getInstance() {
        if (labelUtil == null) {
            labelUtil = new LabelUtil();
        }
        return labelUtil;
    }

    /**
     * init must run before the activities it should label start. Calling it twice registers the
     * callbacks twice, but the tag check still keeps one label per window.
     */
    public void init(Application application, String labelName) {
        this.labelName = labelName;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Runs on every start, including a restart after onStop, so it must tolerate a label that is
     * already present.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        //每个页面只加一次
        if (activity.getWindow().getDecorView().findViewWithTag(TAG) != null) {
            // Without this return, each stop and start of the same activity would stack another
            // label on top of the first.
            return;
        }
        TextView label = new TextView(activity);
        label.setTag(TAG);
        label.setText(labelName);
        // addContentView adds the label beside any existing content in the content FrameLayout.
        // The label does not replace that content, and TOP | START pins it to the top-left corner.
        activity.addContentView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        Log.e(TAG, "显示标签：" + labelName);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
