/*
 * Puts runtime permission requests behind one callback shape. On API 23 and above, each method
 * asks RxPermissions for its permission set and forwards the emitted Boolean. Below 23,
 * permissions are granted at install, so it answers directly. On denial, the camera and storage
 * requests report false and show a toast, but the phone, location and combined requests only show
 * a toast and never call the callback. isGpsEnabled is a separate check.
 */
package cn.com.talnobex.evcharge.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Build;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcharge.util.rxpermissions.RxPermissions;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class PermissionHelper {
    public static void requestCameraPermission(Activity activity, final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) { // 6.0才用动态权限
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                public void handleResult(@NonNull Boolean granted) throws Exception {
                    if (granted) {
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                        ToastUtil.showToast(R.string.open_camera_text);
                    }
                }

                @Override
                public void accept(@NonNull Boolean aBoolean) throws Exception {
                    handleResult(aBoolean);
                }
            });
        } else {
            // Below API 23 the camera is probed by opening camera 0; any exception leaves
            // isCameraAvailable false and counts as denied.
            Camera mCamera = null;
            boolean isCameraAvailable = false;
            try {
                mCamera = Camera.open(0);
                mCamera.setDisplayOrientation(90);
                isCameraAvailable = true;

            } catch (Exception e) {
                // 打开失败时视为没有相机权限
            }
            if (isCameraAvailable) {
                // The probe camera is released before success is reported, so the caller can open
                // it again.
                mCamera.release();
                callback.onResult(true);
            } else {
                callback.onResult(false);
                ToastUtil.showToast(R.string.open_camera_text);
            }
        }
    }

    /**
     * messageInfoResId is the string resource shown as a toast when the request is denied.
     */
    public static void requestCallPhonePermission(Activity activity, final PermissionCallback callback, final int messageInfoResId) {
        if (Build.VERSION.SDK_INT >= 23) { // 6.0才用动态权限
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                public void handleResult(@NonNull Boolean granted) throws Exception {
                    if (granted) {
                        callback.onResult(true);
                    } else {
                        // The callback is not called here; denial is reported only through the
                        // toast.
                        ToastUtil.showToast(messageInfoResId);
                    }
                }

                @Override
                public void accept(@NonNull Boolean aBoolean) throws Exception {
                    handleResult(aBoolean);
                }
            });
        } else {
            // Below API 23 the callback gets true at once, with no check.
            callback.onResult(true);
        }
    }

    public static void requestLocationPermission(Activity activity, final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) { // 6.0才用动态权限
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean granted) throws Exception {
                    if (granted) {
                        callback.onResult(true);
                    } else {
                        // The callback is not called on denial; only the location toast is shown.
                        ToastUtil.showToast(R.string.open_location_text);
                    }
                }
            });
        } else {
            callback.onResult(true);
        }
    }

    public static void requestStoragePermission(Activity activity, final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) { // 6.0才用动态权限
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                public void handleResult(@NonNull Boolean granted) throws Exception {
                    if (granted) {
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                        ToastUtil.showToast(R.string.open_file_text);
                    }
                }

                @Override
                public void accept(@NonNull Boolean aBoolean) throws Exception {
                    handleResult(aBoolean);
                }
            });
        } else {
            callback.onResult(true);
        }
    }

    public static void requestLocationAndStoragePermission(Activity activity, final PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) { // 6.0才用动态权限
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean granted) throws Exception {
                    if (granted) {
                        callback.onResult(true);
                    } else {
                        ToastUtil.showToast(R.string.open_location_text);
                    }
                }
            });
        } else {
            callback.onResult(true);
        }
    }

    /**
     * Checks only the GPS provider, so a device that is locating by network alone still gets false
     * here.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }
}
