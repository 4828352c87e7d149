/*
 * Splash screen that gates entry into the game. It reads the "isagree" flag from the "agree"
 * preferences and sends users who have not agreed to PrivacyPolicyActivity. Otherwise it waits,
 * requests phone-state and storage permissions, initializes the SDKs through MainApplication and
 * opens the game activity. Control moves through chained delays: onCreate schedules
 * requestPermission, either permission outcome calls startGameActivity, and that schedules
 * toGameActivity through the handler field, which onDestroy clears.
 */
package game.happy.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvilia.misdkhelper.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 启动页展现的activity
 * 未同意隐私协议时先跳转到隐私协议页面
 */
public class FirstActivity extends Activity {

    private static Activity mActivity;

    private RelativeLayout rootView;

    /**
     * Receives the message posted by startGameActivity; any message it gets launches the game
     * activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            toGameActivity();
        }
    };

    private Handler timeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            toGameActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_first);

        ImageView iv = findViewById(R.id.iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The wait before asking for permissions depends on this drawable: with one shown the
        // splash stays 3000 ms, without it only 100 ms. With a drawable the user sees about 3 s of
        // splash, then the permission prompt, then a further 1000 ms before the game opens.
        Drawable appLogo = MainApplication.application.getJianKangZhongGao();
        int sleepTime = 100;
        if (appLogo != null) {
            iv.setImageDrawable(appLogo);
            sleepTime = 3000;
        }
        Log.e("VivoAd", "onCreate");
        rootView = findViewById(R.id.root);

        //获取sp对象
        SharedPreferences sp = getSharedPreferences("agree", 0);
        // A missing key reads as false, so a first launch goes to the privacy page.
        boolean isAgree = sp.getBoolean("isagree", false);
        //然后通过一个判断条件，来确定你要不要进入隐私政策提示页面

        if (!isAgree) {
            //如果这个参数不存在，或则为false，就说明用户没有同意过隐私政策协议
            //那么下面开始实际的跳转
            Intent intent = new Intent(FirstActivity.this, PrivacyPolicyActivity.class);
            //然后startActivity
            startActivity(intent);
            // Finishing and returning here skips the permission request; PrivacyPolicyActivity
            // starts this activity again after the user agrees, and this check then passes.
            finish();
            return;
        }
        //否则就是同意过了，延时后请求权限
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                requestPermission();
            }
        };
        handler.sendEmptyMessageDelayed(1, sleepTime);
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Both the granted and the denied outcome lead to startGameActivity, so a refusal does not
        // block the game; it only leaves the permissions ungranted.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.e("ryw", "用户授权");
                        startGameActivity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startGameActivity();
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message of the handler field so toGameActivity does not start the game
        // or finish this activity after it has been destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 启动程序
     */
    private void startGameActivity() {
        Log.e("MiSDKHelper", "startGameActivity");
        Log.e("MiSDKHelper", "startGameActivity");
        Log.e("MiSDKHelper", "startGameActivity");
        // SDK setup runs here, after consent and the permission request rather than in
        // MainApplication.onCreate; the game activity then opens 1000 ms after initSDK returns.
        MainApplication.application.initSDK();
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * 跳转到游戏页面
     */
    private void toGameActivity() {
        Log.e("MiSDKHelper", "直接跳转");
        // The target class comes from the MainApplication subclass, and finishing keeps this
        // splash out of the back stack.
        Intent intent = new Intent(FirstActivity.this, MainApplication.application.getGameActivity());
        startActivity(intent);
        finish();
    }

    /**
     * 权限申请说明对话框
     */
    final class RuntimeRationale implements Rationale<List<String>> {
        @Override
        public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
            Permission.transformText(context, permissions);

            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage("为保证游戏正常运行请授权")
                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.execute();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.cancel();
                        }
                    })
                    .show();
        }
    }


}
