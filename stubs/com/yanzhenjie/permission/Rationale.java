package com.yanzhenjie.permission;

import android.content.Context;

/**
 * AndPermission 的替身（stand-in）：向用户说明为何需要权限。
 */
public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
