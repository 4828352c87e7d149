/*
 * transformText ignores the context and returns the text after the last dot, not localized
 * permission names.
 */
package com.yanzhenjie.permission.runtime;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * AndPermission 的替身（stand-in）：运行时权限名。
 */
public class Permission {

    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * 权限的简短名称
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            names.add(permission.substring(permission.lastIndexOf('.') + 1));
        }
        return names;
    }
}
