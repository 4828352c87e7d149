/*
 * Privacy policy screen that shows a bundled HTML page and records consent. Agreeing, either from
 * the agree button or from the dialog behind the exit button, stores "isagree" as true and reopens
 * FirstActivity; declining finishes the activity. When opened after consent was already given,
 * only the exit button remains and it simply closes the page.
 */
package game.happy.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.elvilia.misdkhelper.R;

import java.io.IOException;

/**
 * 隐私政策页面
 */
public class PrivacyPolicyActivity extends Activity {
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        WebView mWebView = findViewById(R.id.webview);
        Button btn_exit = findViewById(R.id.btn_exit);
        Button btn_agree = findViewById(R.id.btn_agree);

        // Used when the "web" asset folder cannot be listed or holds none of the four accepted
        // names.
        String url = "file:///android_asset/web/yinsi.htm";
        try {
            String fileNames[] = getAssets().list("web");
            for (int i = 0; i < fileNames.length; i++) {
                String dir = fileNames[i];
                // Every match overwrites url, so with several matches the last name in listing
                // order wins; a listing of index.html then yinsi.htm loads yinsi.htm.
                if (dir.equals("index.html") || dir.equals("index.htm") || dir.equals("yinsi.htm") || dir.equals("yinsi.html")) {
                    url = "file:///android_asset/web/" + dir;
                }
                Log.e("app", dir + "::ddddd");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        mWebView.loadUrl(url);

        mActivity = this;
        SharedPreferences sp = getSharedPreferences("agree", 0);
        // Read once here; the exit listener below keeps this value, so its behavior does not
        // change while the page stays open.
        boolean isAgree = sp.getBoolean("isagree", false);

        if (isAgree) {
            btn_agree.setVisibility(View.GONE);
        } else {
            btn_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreeAndContinue();
                }
            });
        }

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgree) {
                    mActivity.finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage("不同意无法进入游戏");
                    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            agreeAndContinue();
                        }
                    });
                    builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mActivity.finish();
                        }
                    });
                    builder.create().show();
                }
            }
        });

        // Keeps the display on while the policy is being read.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void agreeAndContinue() {
        // commit writes synchronously, so the flag is stored before FirstActivity starts and reads
        // it. The new FirstActivity then passes its consent check and goes on to the permission
        // request.
        SharedPreferences sp = getSharedPreferences("agree", 0);
        //用户同意，那么将isagree，修改为true，并提交
        sp.edit().putBoolean("isagree", true).commit();
        //继续执行跳转操作
        Intent intent = new Intent(PrivacyPolicyActivity.this, FirstActivity.class);
        startActivity(intent);
        finish();
    }

}
