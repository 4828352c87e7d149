package com.yanzhenjie.permission;

/**
 * AndPermission 的替身（stand-in）：授权结果回调。
 */
public interface Action<T> {
    void onAction(T data);
}
