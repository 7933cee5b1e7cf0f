/*
 * Full-screen help sequence that shows five images in turn on the same ImageView, advancing on
 * each tap. currentStep counts taps; the fifth tap saves the "first_guide" flag, posts
 * GuideFinishEvent and finishes. Any key press also posts GuideFinishEvent before the default
 * handling, without saving the flag.
 */
package cn.com.talnobex.evcar.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.event.GuideFinishEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.PrefsUtil;

public class GuideActivity extends BaseIIActivity {
    private static final String TAG = GuideActivity.class.getSimpleName();

    @BindView(R.id.welcome_img)
    ImageView welcomeImg;

    /**
     * Index of the image shown, from 0 for help_1 up to 4 for help_5; it never goes past 4 because
     * step 4 finishes the screen.
     */
    private int currentStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // ButterKnife.bind needs the layout set just above to find welcomeImg.
        ButterKnife.bind(this);
        CommonUtils.setClickListener(welcomeImg, this);
        // screenWidth and screenHeight are set in super.onCreate, which is why that call comes
        // first.
        CommonUtils.loadImage(getResources(), R.drawable.help_1, welcomeImg, screenWidth, screenHeight);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        // Set before super.onPause so the fade animations apply to the transition away from this
        // screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key code, not only back.
        EventBusManager.getInstance().post(new GuideFinishEvent());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.welcome_img:
                // Example: the screen opens on help_1 at step 0; taps one to four show help_2 to
                // help_5 and raise the step to 4; the fifth tap takes case 4 and closes.
                switch (currentStep) {
                    case 0:
                        CommonUtils.loadImage(getResources(), R.drawable.help_2, welcomeImg, screenWidth, screenHeight);
                        currentStep += 1;
                        break;
                    case 1:
                        CommonUtils.loadImage(getResources(), R.drawable.help_3, welcomeImg, screenWidth, screenHeight);
                        currentStep += 1;
                        break;
                    case 2:
                        CommonUtils.loadImage(getResources(), R.drawable.help_4, welcomeImg, screenWidth, screenHeight);
                        currentStep += 1;
                        break;
                    case 3:
                        CommonUtils.loadImage(getResources(), R.drawable.help_5, welcomeImg, screenWidth, screenHeight);
                        currentStep += 1;
                        break;
                    case 4:
                        PrefsUtil.saveString(GuideActivity.this, "evcat_data", "first_guide", "1");
                        EventBusManager.getInstance().post(new GuideFinishEvent());
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {

    }
}
