/*
 * Shows a three-page swipeable intro. The button on the last page records that the intro was seen
 * and moves on to the welcome screen. The pager adapter inflates one page per position, and only
 * the third page shows the button and routes its taps to onClickEffective. The back key is
 * intercepted: a first press shows a toast, and a second press within two seconds posts an exit
 * event, releases the API client and broadcasts the exit action that closes base activities still
 * open.
 */
package cn.com.talnobex.evcar.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.event.ExitAppEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.DoubleClickExitHelper;
import cn.com.talnobex.evcharge.util.PrefsUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

public class BootstrapActivity extends BaseIIActivity {

    @BindView(R.id.pager)
    ViewPager pager;
    private DoubleClickExitHelper doubleClickExitHelper;
    private WelcomePagerAdapter pagerAdapter;
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 means the
     * first press is always more than two seconds later.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the pager in it.
        setContentView(R.layout.activity_page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        pagerAdapter = new WelcomePagerAdapter();
        pager.setAdapter(pagerAdapter);

        doubleClickExitHelper = new DoubleClickExitHelper(this);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.experience_immediately:
                finishBootstrap();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastBackPressTime;
            // Example: a press at 10000 ms after one at 9000 ms gives a difference of 1000 and
            // exits; a press 3000 ms after the last one only shows the toast again and restarts
            // the two-second window.
            if (timeDiff > 2 * 1000 /*两次按下的时间，大于2秒*/) {
                ToastUtil.show("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
                lastBackPressTime = System.currentTimeMillis();
                // Returning true consumes the key, so the default back handling does not close the
                // screen.
                result = true;
            } else {
                // Teardown order: the event and the busy flag go out first, then the API client is
                // released, then the broadcast closes base activities; the explicit finish covers
                // this screen too.
                EventBusManager.getInstance().post(new ExitAppEvent());
                TTApplication.getInstance().setBusy(false);
                TTApiClient.getInstance().release();
                // 发送应用程序退出广播
                sendExitAppBroadcast();
                finish();
                result = true;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }


        return result;
    }

    private void finishBootstrap() {
        // Stores "1" under "first_bootstrap" in the "evcat_data" preferences before navigating and
        // finishing.
        PrefsUtil.saveString(this, "evcat_data", "first_bootstrap", "1");
        Navigator.startWelcomeActivity(this, false);
        finish();
    }

    /**
     * 引导页面page适配器
     */
    private class WelcomePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Fixed page count; positions 0 to 2 match the cases in instantiateItem.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View currentView = getLayoutInflater().inflate(R.layout.welcome_sub_view,
                    null);
            switch (position) {
                case 0:
                    CommonUtils.loadImage(getResources(), R.drawable.welcome_one, (ImageView) currentView.findViewById(R.id.image_view), screenWidth, screenHeight);
                    currentView.findViewById(R.id.experience_immediately).setVisibility(View.GONE);
                    break;
                case 1:
                    CommonUtils.loadImage(getResources(), R.drawable.welcome_two, (ImageView) currentView.findViewById(R.id.image_view), screenWidth, screenHeight);
                    currentView.findViewById(R.id.experience_immediately).setVisibility(View.GONE);
                    break;
                case 2:
                    CommonUtils.loadImage(getResources(), R.drawable.welcome_three, (ImageView) currentView.findViewById(R.id.image_view), screenWidth, screenHeight);
                    // Only the last page wires up the button, so taps reach onClickEffective and
                    // finishBootstrap only from position 2.
                    CommonUtils.setClickListener(currentView.findViewById(R.id.experience_immediately), BootstrapActivity.this);
                    currentView.findViewById(R.id.experience_immediately).setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
            // Inserted at index 0; the pager matches pages to keys through isViewFromObject, not
            // by child order.
            container.addView(currentView, 0);

            return currentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
