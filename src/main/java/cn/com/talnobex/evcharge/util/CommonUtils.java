/*
 * Static helpers with no instance state, called from screens and request handlers across the app.
 * Request handlers pass each response to hasError or one of its alias names, which always closes
 * the shared LoadingUtil dialog and toasts the message of a failed request. The formatting helpers
 * turn server values into display text. Their parsing side (toDate, parseTime, parseDouble)
 * answers unreadable input with null, 0 or the input text instead of throwing. Every date and
 * number format is built inside the call that uses it, so no format object is shared between
 * calls. logout and getImagePath reach the running application through
 * TTApplication.getInstance().
 */
package cn.com.talnobex.evcharge.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.entity.VehicleType;
import cn.com.talnobex.evcar.ui.Navigator;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: response checks, text/number/time formatting, views and device info. Many
 * names below do the same job for different callers; each such name is a one-line delegate.
 */
public class CommonUtils {

    /**
     * Time text the app writes into order forms (and the time picker yields); parseTime reads it.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Tried in this order by toDate. SimpleDateFormat.parse(String) stops at the end of the
     * pattern and ignores any text after it. If DATE_PATTERN came first, "2018-10-26 09:30:15"
     * would parse as midnight and lose its time. With the seconds pattern first, that text keeps
     * its seconds. "2018-10-26 09:30" fails the seconds pattern and is read by TIME_PATTERN.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", TIME_PATTERN, DATE_PATTERN};

    // ---------------------------------------------------------------- response checks

    /**
     * Closes the loading dialog a request opened and returns true when the request failed
     * (network or server error, see NetSubscriber), showing its message unless showMessage is
     * false. A response that arrived is not a failure here; callers check hasAdaptaData().
     */
    public static boolean hasError(Context context, CommonResp resp, boolean showMessage) {
        // The dialog is closed before the result is checked, so it goes away on both the success
        // and the failure path.
        LoadingUtil.dismiss();
        if (resp.isSuccess()) {
            return false;
        }
        if (showMessage) {
            ToastUtil.show(resp.getMessage());
        }
        return true;
    }

    public static boolean hasError(Context context, CommonResp resp) {
        return hasError(context, resp, true);
    }

    public static boolean checkError(Context context, CommonResp resp) {
        return hasError(context, resp, true);
    }

    public static boolean checkError(Context context, CommonResp resp, boolean showMessage) {
        return hasError(context, resp, showMessage);
    }

    public static boolean handleCommonError(Context context, CommonResp resp) {
        return hasError(context, resp, true);
    }

    public static boolean handleError(Context context, CommonResp resp) {
        return hasError(context, resp, true);
    }

    public static boolean handleError(Context context, CommonResp resp, boolean showMessage) {
        return hasError(context, resp, showMessage);
    }

    public static boolean handleRespError(Context context, CommonResp resp) {
        return hasError(context, resp, true);
    }

    public static boolean isError(Context context, CommonResp resp) {
        return hasError(context, resp, true);
    }

    public static boolean isError(Context context, CommonResp resp, boolean showMessage) {
        return hasError(context, resp, showMessage);
    }

    public static boolean isRespFailed(Context context, CommonResp resp) {
        return hasError(context, resp, true);
    }

    public static void showMessage(Context context, String message) {
        ToastUtil.show(message);
    }

    // ---------------------------------------------------------------- paging

    /**
     * Next page (1-based) after the loadedCount items already shown; 20 loaded of 20 per page
     * gives 2.
     */
    public static int calcPageNo(int loadedCount, int pageSize) {
        // Integer division, so pageSize must not be zero, or the call throws ArithmeticException.
        // A partial last page is asked for again: 25 loaded at 20 per page gives 25 / 20 + 1 = 2.
        return loadedCount / pageSize + 1;
    }

    public static int getPage(int loadedCount, int pageSize) {
        return calcPageNo(loadedCount, pageSize);
    }

    // ---------------------------------------------------------------- text

    public static boolean isEmpty(String text) {
        // Only null and "" count as empty; " " does not.
        return text == null || text.length() == 0;
    }

    /**
     * Null shows as empty text.
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String emptyIfNull(String text) {
        return nullToEmpty(text);
    }

    public static String safeString(String text) {
        return nullToEmpty(text);
    }

    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }

    public static String toDisplayString(String text) {
        return nullToEmpty(text);
    }

    public static String formatText(String text) {
        return nullToEmpty(text);
    }

    public static String formatDisplay(String text) {
        return nullToEmpty(text);
    }

    public static String formatName(String text) {
        return nullToEmpty(text);
    }

    public static String formatStationName(String text) {
        return nullToEmpty(text);
    }

    /**
     * Keeps the first and (for three or more characters) the last character: "张三" -> "张*".
     */
    public static String maskName(String name) {
        // Null gives "" and a single character is returned unmasked.
        if (name == null || name.length() < 2) {
            return nullToEmpty(name);
        }
        // keepEnd is 1 only for three or more characters. "abcd" gives 'a' + stars(4 - 1 - 1) +
        // "d", which is "a**d". For two characters keepEnd is 0, so substring(2) is "" and only
        // the first character stays.
        int keepEnd = name.length() > 2 ? 1 : 0;
        return name.charAt(0) + stars(name.length() - 1 - keepEnd) + name.substring(name.length() - keepEnd);
    }

    /**
     * Keeps the first and last four characters of a card or id number.
     */
    public static String maskCardNum(String number) {
        // With eight or fewer characters, the kept first four and last four would cover the whole
        // text, so it is returned unmasked. A 16-digit number becomes 4 digits, 8 stars and 4
        // digits.
        if (number == null || number.length() <= 8) {
            return nullToEmpty(number);
        }
        return number.substring(0, 4) + stars(number.length() - 8) + number.substring(number.length() - 4);
    }

    public static String maskIdNo(String number) {
        return maskCardNum(number);
    }

    private static String stars(int count) {
        // Builds count NUL characters and replaces each with '*'. A negative count is clamped to
        // 0, so the array size is never negative.
        return new String(new char[Math.max(count, 0)]).replace('\0', '*');
    }

    public static boolean isValidPhone(String phone) {
        // matches() must cover the whole text, so exactly 11 digits starting with 1 pass; spaces
        // or a country prefix fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Names are joined with '/' in list order, and a null name adds nothing between its slashes.
     * An empty list gives "". The list itself must not be null, since the for-each loop would
     * throw.
     */
    public static String formatVehicleType(List<VehicleType> types) {
        StringBuilder sb = new StringBuilder();
        for (VehicleType type : types) {
            // The separator goes before every name but the first, so ["A", "B"] gives "A/B" with
            // no trailing slash.
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(nullToEmpty(type.getVehicleTypeName()));
        }
        return sb.toString();
    }

    public static String vehicleTypeName(List<VehicleType> types) {
        return formatVehicleType(types);
    }

    // ---------------------------------------------------------------- numbers

    /**
     * Quantity text without trailing zeros: 30.0 -> "30", 1.25 -> "1.25".
     */
    public static String formatNumber(double value) {
        // At most two decimals. The third decimal is rounded with DecimalFormat's default
        // half-even mode. The decimal sign comes from the default locale, so some locales show a
        // comma.
        return new DecimalFormat("0.##").format(value);
    }

    public static String formatDecimal(double value) {
        return formatNumber(value);
    }

    /**
     * Money with two decimals: 12.5 -> "12.50".
     */
    public static String formatAmount(double amount) {
        // Always exactly two decimals, rounded the same way as formatNumber.
        return new DecimalFormat("0.00").format(amount);
    }

    public static String formatAmount(Object amount) {
        // The value goes through parseDouble, so null or text that is no number shows as "0.00".
        return formatAmount(parseDouble(amount));
    }

    /**
     * Money followed by the currency unit.
     */
    public static String formatAmount(Context context, double amount) {
        // The unit text comes from resources and is appended right after the number, with no
        // space.
        return formatAmount(amount) + context.getString(R.string.total_amount3_text);
    }

    public static String formatFee(Object fee) {
        return formatAmount(fee);
    }

    public static String formatPrice(double price) {
        return formatAmount(price);
    }

    public static String formatPrice(Context context, double price) {
        return formatAmount(context, price);
    }

    public static String formatMoney(double amount) {
        return formatAmount(amount);
    }

    public static String formatMoney(Context context, double amount) {
        return formatAmount(context, amount);
    }

    /**
     * Numbers as they are, text parsed; anything else, or text that is no number, gives 0.
     */
    public static double parseDouble(Object value) {
        // Any Number subclass (Integer, Long, BigDecimal) is converted directly, without going
        // through text.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // String.valueOf(null) is "null", which fails to parse and so gives 0. trim() lets
            // padded text such as " 12.5 " parse.
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int roundValue(double value) {
        // Math.round rounds half up: 2.5 gives 3 and -2.5 gives -2. It returns a long, and the
        // cast keeps only the low 32 bits for results outside the int range.
        return (int) Math.round(value);
    }

    /**
     * Coordinates already arrive as degrees, so the value is used as it is; markers built from it
     * compare equal to it.
     */
    public static double toDouble(double coordinate) {
        return coordinate;
    }

    public static double formatCoordinate(double coordinate) {
        return toDouble(coordinate);
    }

    public static double parseCoordinate(double coordinate) {
        return toDouble(coordinate);
    }

    public static LatLng toLatLng(LatLonPoint point) {
        // Copies the latitude and longitude of the search point into the map's point type
        // unchanged.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    // ---------------------------------------------------------------- time

    private static String format(String pattern, long millis) {
        // A new formatter per call, using the default locale and the default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or plain milliseconds; null
     * when the text is none of these.
     */
    private static Date toDate(String text) {
        if (text == null) {
            return null;
        }
        text = text.trim();
        // Nine or more digits are read as epoch milliseconds before any pattern is tried. Shorter
        // digit strings fall through and fail every pattern.
        if (text.matches("\\d{9,}")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : PARSE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                // With strict parsing, out-of-range fields such as month 13 fail instead of
                // rolling over into the next year.
                format.setLenient(false);
                // The first pattern that parses wins. A failure moves on to the next pattern in
                // PARSE_PATTERNS.
                return format.parse(text);
            } catch (ParseException ignore) {
            }
        }
        return null;
    }

    /**
     * Milliseconds of a time text, 0 when it cannot be read.
     */
    public static long parseTime(String text) {
        Date date = toDate(text);
        // Unreadable text gives 0, the epoch, which callers cannot tell apart from a real epoch
        // time.
        return date == null ? 0 : date.getTime();
    }

    public static long parseTimeMillis(String text) {
        return parseTime(text);
    }

    public static long parseMillis(String text) {
        return parseTime(text);
    }

    public static long parseDateTime(String text) {
        return parseTime(text);
    }

    public static long toTimestamp(String text) {
        return parseTime(text);
    }

    public static Date parseDate(String text) {
        // Never null: unreadable text gives Date(0).
        return new Date(parseTime(text));
    }

    public static Date timestampToDate(long millis) {
        return new Date(millis);
    }

    /**
     * Full time, the form the app sends: "2018-10-26 09:30".
     */
    public static String formatTime(long millis) {
        return format(TIME_PATTERN, millis);
    }

    public static String formatDateTime(Date date) {
        // date must not be null.
        return formatTime(date.getTime());
    }

    public static String formatTimestamp(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String formatDate(long millis) {
        return format(DATE_PATTERN, millis);
    }

    public static String formatHour(long millis) {
        return format("HH", millis);
    }

    public static String formatMinute(long millis) {
        return format("mm", millis);
    }

    /**
     * Day label of the time picker: "10-26 Fri".
     */
    public static String formatDayLabel(long millis) {
        return format("MM-dd EEE", millis);
    }

    /**
     * Date part of a time text; text that is no time is shown as it is.
     */
    public static String formatDate(String text) {
        Date date = toDate(text);
        // "2018-10-26 09:30:00" gives "2018-10-26". Text such as "soon" is returned as it is, and
        // null gives "".
        return date == null ? nullToEmpty(text) : formatDate(date.getTime());
    }

    /**
     * Clock part ("09:30") of a time text, the line under formatDate on order cards.
     */
    public static String formatTime(String text) {
        Date date = toDate(text);
        // "2018-10-26 09:30:00" gives "09:30". Unreadable text is shown as it is, like formatDate.
        return date == null ? nullToEmpty(text) : format("HH:mm", date.getTime());
    }

    public static String formatFirstTimeLine(String text) {
        return formatDate(text);
    }

    public static String formatSecondTimeLine(String text) {
        return formatTime(text);
    }

    public static String formatBirthday(String text) {
        return formatDate(text);
    }

    /**
     * Whole minutes with the time unit used on bills, e.g. "90" + unit.
     */
    public static String formatDuration(Context context, long millis) {
        // Negative times count as 0, and integer division drops partial minutes. 5,400,000 ms
        // gives 90, while 5,399,999 ms gives 89.
        return (Math.max(millis, 0) / 60000) + context.getString(R.string.contract_unit4_text);
    }

    public static String formatDuration(Context context, String start, String end) {
        // Each side that cannot be read counts as 0 ms. An unreadable end makes the difference
        // negative, which shows as 0 minutes.
        return formatDuration(context, parseTime(end) - parseTime(start));
    }

    public static String formatTimeRange(Context context, String start, String end) {
        return formatDuration(context, start, end);
    }

    public static String getTimeDistance(Context context, String start, String end) {
        return formatDuration(context, start, end);
    }

    public static String getTimeDistanceText(Context context, String start, String end) {
        return formatDuration(context, start, end);
    }

    /**
     * Minutes and seconds left, "mm:ss"; "00:00" once passed.
     */
    public static String formatCountdown(Context context, long millis) {
        // Negative times are clamped to 0, and milliseconds are truncated to whole seconds.
        long seconds = Math.max(millis, 0) / 1000;
        // 125,000 ms is 125 s and gives "02:05". Minutes are not capped at 59, so 3,700,000 ms
        // gives "61:40".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatCountdownText(Context context, long millis) {
        return formatCountdown(context, millis);
    }

    public static String getCountdownText(Context context, long millis) {
        return formatCountdown(context, millis);
    }

    /**
     * Default order state: the time left until departure (0 once it has passed).
     */
    public static String getOrderStateText(Context context, long millis) {
        // Goes through formatDuration, so the text is whole minutes followed by the bill's time
        // unit.
        return formatDuration(context, millis);
    }

    public static String formatRemainTime(Context context, long millis) {
        return getOrderStateText(context, millis);
    }

    public static String formatRemaining(Context context, long millis) {
        return getOrderStateText(context, millis);
    }

    public static String formatRemainingTime(Context context, long millis) {
        return getOrderStateText(context, millis);
    }

    // ---------------------------------------------------------------- views

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnClickEffective(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnEffectiveClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void hideKeyboard(Context context, View view) {
        // Uses the given view's window token, so any view of the window that holds the keyboard
        // can be passed.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static int dp2px(float dp) {
        // Uses the system display density, not a context's. Adding 0.5 rounds positive values to
        // the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws a view that is not on screen (a map marker layout) into a bitmap of its measured size.
     */
    public static Bitmap viewToBitmap(View view) {
        // An UNSPECIFIED spec lets the view take the size its content wants. A detached view is
        // never measured or laid out by itself, so without these calls it would have zero size and
        // draw nothing.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        // Each side is at least 1 px, because Bitmap.createBitmap throws for a zero width or
        // height.
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Decodes a drawable sampled down to about the given size (full-screen pictures) and shows it.
     */
    public static void loadImage(Resources res, int resId, ImageView imageView, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's dimensions into options and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        // Doubles the sample size while the next halving still leaves both sides at least the
        // requested size. 2160x3840 requested at 540x960 gives 2, then 4 (540x960), and stops
        // before 8 (270 < 540), so the sample size is 4. A zero or negative request keeps 1.
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        imageView.setImageBitmap(BitmapFactory.decodeResource(res, resId, options));
    }

    public static void loadScaledImage(Resources res, int resId, ImageView imageView, int reqWidth, int reqHeight) {
        loadImage(res, resId, imageView, reqWidth, reqHeight);
    }

    /**
     * Finishes this activity and those below it; a screen started just before stays.
     */
    public static void finishAll(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * Ends the local sign-in (no auto login afterwards); with an activity, goes to the login
     * screen.
     */
    public static void logout(Activity activity) {
        UserAccount account = TTApplication.getInstance().getAccount();
        if (account != null) {
            // The sign-in fields are cleared in memory before save() is called, so the stored
            // account matches them.
            account.setLoginStatus(0);
            account.setToken("");
            account.save();
        }
        // Without an activity, only the account is cleared and no screen changes.
        if (activity != null) {
            // The login screen is started before the activities are finished, so it is the screen
            // that is left once the others are gone.
            Navigator.startLoginActivity(activity);
            finishAll(activity);
        }
    }

    // ---------------------------------------------------------------- device and files

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network. A network that is
        // still connecting also counts as unavailable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            // Asks the package manager about this app's own package. The catch only runs if that
            // lookup fails, and then gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * First IPv4 address of this device that is not loopback, sent as the payer's client ip.
     */
    public static String getDeviceIp() {
        try {
            // Interfaces and their addresses are visited in the order the system lists them. IPv6
            // addresses are skipped, and the first non-loopback IPv4 address wins. Any exception,
            // including a null enumeration, falls through to the loopback text below.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return "127.0.0.1";
    }

    public static String getClientInfo() {
        return getDeviceIp();
    }

    /**
     * Path of a file in the app's picture folder (external files, else internal).
     */
    public static String getImagePath(String fileName) {
        // getExternalFilesDir gives null when external storage is unavailable; the internal files
        // folder is then used. Only the path is built; no file or folder is created.
        File dir = TTApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = TTApplication.getInstance().getFilesDir();
        }
        return new File(dir, fileName).getPath();
    }

    public static Bitmap decodeBitmap(String path) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
