/*
 * Handles JPush broadcasts by intent action, after first dropping everything unless TTApplication
 * holds an account whose login status is 1. Registration ids are saved locally. Custom messages
 * become unread EvMessage records for the first stored UserAccount and trigger a NewMessageEvent
 * on the EventBus. Opened notifications bring the app forward, and connection changes update
 * TTApplication's network flag, posting a NetworkInfo only when connected. Other actions are just
 * logged.
 */
package cn.com.talnobex.evcharge.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.event.NewMessageEvent;
import cn.com.talnobex.evcar.entity.EvMessage;
import cn.com.talnobex.evcar.entity.JPushRegistId;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.NetworkInfo;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcharge.util.LogUtil;

import java.util.List;

/**
 * 极光推送消息接收组件
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    /**
     * Reads the notification id as an int and the connection flag as a boolean because getString
     * on those keys yields null. It expects a non-null bundle, since it calls keySet directly.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Logging runs before the login check, so broadcasts ignored below still appear in the
        // debug log.
        LogUtil.debug(TAG, "[" + TAG + "] s - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        UserAccount account = TTApplication.getInstance().getAccount();
        if (account == null || account.getLoginStatus() != 1) {
            // 未登录时, 不接收推送
            return;
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // A new JPushRegistId row is saved on each registration broadcast; earlier rows are
            // not removed here.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            //极光注册Id保存到本地
            JPushRegistId jPushRegistId = new JPushRegistId();
            jPushRegistId.setRegistId(regId);
            jPushRegistId.save();

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.debug(TAG, "[" + TAG + "] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            long receiveTime = System.currentTimeMillis();
            // Content and title are null when the extras lack those keys, and they are stored that
            // way.
            String content = bundle.containsKey("cn.jpush.android.MESSAGE")
                    ? bundle.getString("cn.jpush.android.MESSAGE") : null;
            String title = bundle.containsKey("cn.jpush.android.TITLE")
                    ? bundle.getString("cn.jpush.android.TITLE") : null;
            // The owner is the first UserAccount row, not the account checked above; with no
            // stored row the message is dropped and no event is posted.
            UserAccount userAccount = UserAccount.first(UserAccount.class);
            if (userAccount != null) {
                EvMessage message = new EvMessage();
                message.setContent(content);
                message.setTitle(title);
                message.setReceiveTime(receiveTime);
                message.setReadFlag(false);
                message.setUserId(userAccount.getUserId());
                message.save();

                //通过EventBus通知已收到新的推送消息
                NewMessageEvent event = new NewMessageEvent();
                EventBusManager.getInstance().post(event);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.debug(TAG, "[" + TAG + "] 接收到推送下来的通知");
            LogUtil.debug(TAG, "[" + TAG + "] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

            onNotificationReceived(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.debug(TAG, "[" + TAG + "] 用户点击打开了通知");

            bringAppToFront(context, bundle);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.debug(TAG, "[" + TAG + "] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing. The flag is stored before the check,
            // and subscribers only get a NetworkInfo on connect; a disconnect is just logged.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtil.info(TAG, "[" + TAG + "]" + intent.getAction() + " connected state change to " + connected);
            TTApplication.setNetworkAvailable(connected);
            if (TTApplication.isNetworkAvailable()) {
                NetworkInfo networkInfo = new NetworkInfo(TTApplication.isNetworkAvailable());
                EventBusManager.getInstance().post(networkInfo);
                Log.i("TAG", "网络已连接");
            } else {
                Log.i("TAG", "网络断开");
            }

        } else {
            LogUtil.debug(TAG, "[" + TAG + "] Unhandled intent - " + intent.getAction());
        }
    }

    private void onNotificationReceived(Context context, Bundle bundle) {
    }

    /**
     * 应用从后台或未启动的状态再启动到前台展示收到的推送消息
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    private void bringAppToFront(Context context, Bundle bundle) {
        // Looks through up to 100 running tasks for one whose top or base activity belongs to this
        // package. If one is found, the app's task is brought forward and the message screen
        // opened; otherwise the app starts from the welcome screen with the flag true.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
        boolean inExistStack = false;

        String packageName = context.getPackageName();

        for (ActivityManager.RunningTaskInfo info : runningTasks) {
            if (info.topActivity.getPackageName().equals(packageName)
                    || info.baseActivity.getPackageName().equals(packageName)) {
                inExistStack = true;
                break;
            }
        }

        if (inExistStack) {
            // 切换到原栈, 并跳转
            activityManager.moveTaskToFront(TTApplication.getInstance().getPendingTag(), Intent.FLAG_ACTIVITY_NEW_TASK);

            Navigator.startMessageActivity(context);
        } else {
            Navigator.startWelcomeActivity(context, true);
        }
    }
}
