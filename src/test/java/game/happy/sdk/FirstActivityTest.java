/*
 * Runs the splash screen with the privacy policy already accepted and an application whose
 * getJianKangZhongGao returns null. It checks that the game activity still opens when permissions
 * are missing. No permission is granted, so the request ends in its denied branch. The second test
 * also turns on the rationale, so a dialog with 继续 appears and its negative button is pressed.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.yanzhenjie.permission.runtime.Permission;

import game.happy.sdk.example.ExampleApp;
import game.happy.sdk.example.ExampleGameActivity;
import game.happy.sdk.example.ExampleLaunch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * 已同意隐私政策、没有健康忠告图片时的启动页，权限被拒绝也进入游戏
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FirstActivityTest.NoImageApp.class)
public class FirstActivityTest {

    /**
     * Same as ExampleApp except that getJianKangZhongGao returns null, to exercise the splash path
     * without an image.
     */
    public static class NoImageApp extends ExampleApp {
        @Override
        public Drawable getJianKangZhongGao() {
            return null;
        }
    }

    private Activity agreedSplash() {
        // Writes the preference file and key that the privacy page stores consent in, so the
        // splash skips the policy page. commit writes synchronously, before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", 0).edit().putBoolean("isagree", true).commit();
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Setup alone starts nothing. The splash moves on only after the main looper runs posted
        // work.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    @Test
    public void deniedWithoutImageReachesGame() {
        Activity splash = agreedSplash();
        // Without an image, 100 + 1000 ms of looper time is enough to reach the game screen.
        // ExampleLaunch, with the image, still sees nothing started after 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Asserts that the splash is finishing and that the next started activity is the game
        // activity.
        ExampleLaunch.next(splash, ExampleGameActivity.class);
    }

    @Test
    public void rationaleCancelReachesGame() {
        // Makes the rationale check true for READ_PHONE_STATE, so the permission request shows its
        // explanation dialog instead of going straight to denied.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Permission.READ_PHONE_STATE, true);
        Activity splash = agreedSplash();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("继续", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button cancels the request, which reports the permission as denied. The
        // splash must still continue to the game.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ExampleLaunch.next(splash, ExampleGameActivity.class);
    }
}
