/*
 * Single-method callback that PermissionHelper calls with a permission result.
 */
package cn.com.talnobex.evcharge.util;

public abstract class PermissionCallback {
    public abstract void onResult(boolean granted);
}
