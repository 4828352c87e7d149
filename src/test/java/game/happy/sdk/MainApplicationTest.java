/*
 * Tests the application with debug mode forced on. First, initSDK with an empty TalkingData app id
 * must substitute the fixed YOUR_… ad unit ids and log nothing under TDUtil. Second, the Params
 * label text appears exactly once, top-left, on a game activity that has been stopped and started
 * again.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import game.happy.sdk.example.ExampleApp;
import game.happy.sdk.example.ExampleGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * 调试模式的测试广告位、TalkingData 的开关，与适龄提示标签
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplicationTest.DebugApp.class)
public class MainApplicationTest {

    /**
     * Overrides only isDebugMode, so all other values come from ExampleApp.
     */
    public static class DebugApp extends ExampleApp {
        @Override
        public boolean isDebugMode() {
            return true;
        }
    }

    @Test
    public void initSdkInDebugModeWithoutTdAppId() {
        // MainApplication.application is the running test application. The same Params object is
        // edited here and read back after initSDK.
        Params params = MainApplication.application.params;
        // An empty id is expected to skip TDUtil.init, which would otherwise write a log line
        // under the tag TDUtil.
        params.setTdAppId("");
        MainApplication.application.initSDK();
        assertEquals("YOUR_NATIVE_TEMPLATE_INTER_ID", params.getAdNativeTemplateInterId());
        assertEquals("YOUR_NATIVE_SELF_RENDER_INTER_ID", params.getAdNativeSelfRenderInterId());
        assertTrue(ShadowLog.getLogsForTag("TDUtil").isEmpty());
    }

    @Test
    public void labelShowsOnceOnStartedActivity() {
        ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        // pause, stop and start trigger onActivityStarted a second time, yet only one label may
        // result.
        controller.pause().stop().start();
        Activity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The example game activity sets no layout, so the label is the content view's only child.
        assertEquals(1, content.getChildCount());
        TextView label = (TextView) content.getChildAt(0);
        // "16+" is the first Params argument in ExampleApp.
        assertEquals("16+", label.getText().toString());
        assertEquals(Gravity.TOP | Gravity.START, ((FrameLayout.LayoutParams) label.getLayoutParams()).gravity);
    }
}
