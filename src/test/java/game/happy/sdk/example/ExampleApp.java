/*
 * Example game used as the application in most tests. It subclasses MainApplication and supplies
 * what the library asks of a game: release mode, a name, the game activity class, a drawable for
 * getJianKangZhongGao and a Params. Tests that need other values subclass it and override one
 * method.
 */
package game.happy.sdk.example;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import game.happy.sdk.MainApplication;
import game.happy.sdk.Params;

/**
 * 示例游戏：继承 MainApplication，交出游戏自己的参数
 */
public class ExampleApp extends MainApplication {

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getAppName() {
        return "示例游戏";
    }

    @Override
    protected Class<?> getGameActivity() {
        return ExampleGameActivity.class;
    }

    @Override
    public Drawable getJianKangZhongGao() {
        // Any non-null drawable works here. FirstActivityTest overrides this method with null to
        // reach the no-image path.
        return new ColorDrawable(Color.rgb(0xFF, 0xF5, 0x9D));
    }

    @Override
    public Params getGameParams() {
        // "16+" is the label text MainApplicationTest reads back. TEMPLATE_INTER_ID and
        // SELF_RENDER_INTER_ID are the unit ids MiAdUtilTest passes to the show methods.
        return new Params("16+", "example", "TD_APP_ID", "", "MI_APP_ID", "MI_APP_KEY", "",
                "", "", "TEMPLATE_INTER_ID", "SELF_RENDER_INTER_ID", "", "", "");
    }
}
