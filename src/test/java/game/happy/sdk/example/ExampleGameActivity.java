package game.happy.sdk.example;

import android.app.Activity;

/**
 * 示例游戏的游戏页面
 */
public class ExampleGameActivity extends Activity {
}
