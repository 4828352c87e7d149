package com.yanzhenjie.permission;

/**
 * AndPermission 的替身（stand-in）：说明之后继续或取消申请。
 */
public interface RequestExecutor {
    void execute();

    void cancel();
}
