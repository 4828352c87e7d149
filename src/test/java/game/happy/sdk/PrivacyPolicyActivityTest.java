/*
 * Checks the privacy page's exit button in both states of the isagree flag in the "agree"
 * preferences. Before agreeing, exit keeps the page open and shows a dialog whose positive button
 * reads 同意. Pressing that dialog's neutral button finishes the page without storing consent. After
 * agreeing, the agree button is hidden, and exit finishes the page with no dialog and no next
 * activity.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.elvilia.misdkhelper.R;

import game.happy.sdk.example.ExampleApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 隐私政策页面的退出按钮：同意前再问一次，同意后只关闭
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class PrivacyPolicyActivityTest {

    /**
     * Mode 0 is MODE_PRIVATE. This is the same file and key that FirstActivityTest writes to skip
     * the policy page.
     */
    private final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("agree", 0);

    @Test
    public void exitBeforeAgreeingAsksAgain() {
        Activity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        page.findViewById(R.id.btn_exit).performClick();
        // The first exit press only asks again, so the page must not be finishing yet.
        assertFalse(page.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("同意", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the work posted by the dialog button before checking that the page finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // Leaving through the neutral button must not record consent.
        assertFalse(sp.getBoolean("isagree", false));
    }

    @Test
    public void onceAgreedExitOnlyCloses() {
        sp.edit().putBoolean("isagree", true).commit();
        Activity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.btn_agree).getVisibility());
        page.findViewById(R.id.btn_exit).performClick();
        // Robolectric resets the latest dialog between tests, so null here means this exit showed
        // none.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(page.isFinishing());
        // Exit after agreeing only closes the page. It does not return to the splash.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
