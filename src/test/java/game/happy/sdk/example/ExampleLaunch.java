/*
 * Walks a first launch end to end with both permissions granted. Each screen is built from the
 * Intent the previous screen started, so the test follows the app's own navigation, not hand-made
 * intents. next, also used by FirstActivityTest, checks each hand-off: the current page finished
 * and the expected class was started. The final step reaches the game activity only after the
 * splash's delay has passed.
 */
package game.happy.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.elvilia.misdkhelper.R;
import com.yanzhenjie.permission.runtime.Permission;

import game.happy.sdk.FirstActivity;
import game.happy.sdk.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * 示例游戏的第一次启动：启动页 → 隐私政策 → 同意 → 启动页 → 授权 → 初始化SDK → 游戏页面
 * 打印日志：mvn -q test -Dtest=ExampleLaunch -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class ExampleLaunch {

    @Test
    public void firstLaunch() {
        // Granting both permissions sends the splash's permission request to its granted branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE);

        // No consent is stored yet, so the splash hands off to the privacy page during setup.
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent toPrivacy = next(splash, PrivacyPolicyActivity.class);

        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, toPrivacy).setup().get();
        WebView webView = privacy.findViewById(R.id.webview);
        // The policy page is expected to load the bundled HTML from the app's assets.
        assertEquals("file:///android_asset/web/yinsi.htm", shadowOf(webView).getLastLoadedUrl());
        // Agreeing stores consent and starts the splash again.
        privacy.findViewById(R.id.btn_agree).performClick();
        Intent toSplash = next(privacy, FirstActivity.class);

        Activity splashAgain = Robolectric.buildActivity(FirstActivity.class, toSplash).setup().get();
        // After 3000 ms nothing is started, while 1000 ms more (4000 ms in total) reaches the
        // game. So with the image shown, the splash waits more than 3 s and at most 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(null, shadowOf(splashAgain).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent toGame = next(splashAgain, ExampleGameActivity.class);

        Robolectric.buildActivity(ExampleGameActivity.class, toGame).setup();
        System.out.println("游戏页面已打开: " + toGame.getComponent().getClassName());
    }

    /**
     * 页面已关闭，并打开了下一个页面
     */
    public static Intent next(Activity activity, Class<?> expected) {
        // Each call pops one started intent, so calling it twice for one page fails. If nothing
        // was started, the intent is null and the next line throws a NullPointerException instead
        // of failing the assertion.
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
