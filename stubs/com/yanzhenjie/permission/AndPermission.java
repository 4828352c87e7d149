/*
 * Unlike AndPermission, which asks the system to grant missing permissions, this stub never
 * requests them. start and execute only read checkSelfPermission, so the result depends on what
 * was granted beforehand.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AndPermission 的替身（stand-in）：一个类承担整条调用链。
 * 读真实的权限状态（checkSelfPermission），不弹系统授权框。
 */
public class AndPermission implements RequestExecutor {

    private final Activity activity;
    private List<String> permissions = new ArrayList<>();
    private Rationale<List<String>> rationale;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    private AndPermission(Activity activity) {
        this.activity = activity;
    }

    public static AndPermission with(Activity activity) {
        return new AndPermission(activity);
    }

    public AndPermission runtime() {
        return this;
    }

    public AndPermission permission(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public AndPermission rationale(Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    public AndPermission onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public AndPermission onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> deniedList = getDenied();
        if (!deniedList.isEmpty() && rationale != null && shouldShowRationale(deniedList)) {
            rationale.showRationale(activity, deniedList, this);
        } else {
            execute();
        }
    }

    @Override
    public void execute() {
        List<String> deniedList = getDenied();
        if (deniedList.isEmpty()) {
            granted.onAction(permissions);
        } else {
            denied.onAction(deniedList);
        }
    }

    @Override
    public void cancel() {
        denied.onAction(getDenied());
    }

    private List<String> getDenied() {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    private boolean shouldShowRationale(List<String> deniedList) {
        for (String permission : deniedList) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
