/*
 * Holds a permission name string as a constant inside a nested class.
 */
package cn.com.talnobex.evcar;

public final class AppPermissions {
  public static final class JPush {
    public static final String MESSAGE_PERMISSION = "cn.com.talnobex.evcar.permission.JPUSH_MESSAGE";
  }
}
