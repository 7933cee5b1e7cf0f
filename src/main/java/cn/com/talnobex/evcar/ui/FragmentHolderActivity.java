/*
 * Hosts a single fragment whose class comes in the intent under EXTRA_FRAGMENT_TYPE, with an
 * optional argument bundle under EXTRA_FRAGMENT_DATA. On a fresh start, showFragment instantiates
 * the fragment and adds it to content_fl; after recreation the fragment manager's restored copy is
 * used instead. onActivityResult forwards results to that fragment.
 */
package cn.com.talnobex.evcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.com.talnobex.evcar.R;

/**
 * 将Fragment作为Activity内容显示在那个FragmentContainer中。用户可以通过传参来决定显示哪个Fragment
 */
public class FragmentHolderActivity extends FragmentActivity {

    /** Fragment类型常量 */
    public static final String EXTRA_FRAGMENT_TYPE = "fragment_type";
    /** Activity跳转参数常量 */
    public static final String EXTRA_FRAGMENT_DATA = "fragment_data";

    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_holder);

        // 如果是新开的Activity,则进行fragment的显示
        if (savedInstanceState == null) {
            showFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 手动把结果分发到Fragment中
        super.onActivityResult(requestCode, resultCode, data);

        if (fragment == null) {
            // After recreation the field is null because showFragment was skipped, so the restored
            // fragment is looked up by its container id.
            fragment = getSupportFragmentManager().findFragmentById(R.id.content_fl);
        }
        fragment.onActivityResult(requestCode, resultCode, data);


    }

    private void showFragment() {
        Intent intent = getIntent();
        final Class fragmentType = (Class) intent.getSerializableExtra(EXTRA_FRAGMENT_TYPE);
        final Bundle data = intent.getBundleExtra(EXTRA_FRAGMENT_DATA);
        try {
            // Needs a public no-argument constructor. A missing extra or a failed instantiation
            // lands in the catch, which leaves fragment null so nothing is added.
            fragment = (Fragment) fragmentType.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置传递过来的参数
        if (fragment != null && data != null) {
            fragment.setArguments(data);
        }

        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_fl, fragment)
                    .commit();
        }
    }

}
