/*
 * ButterKnife view binding for UserInfoActivity: the constructor looks up each of the twelve bound
 * views by id, under the window decor view or a given root, and writes them into the activity's
 * fields; unbind sets all twelve back to null.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.CircleImageView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value marks the bindings as
     * cleared.
     */
    private UserInfoActivity target;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Searches the whole window, so the layout must already be set, as initViews does before
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field, the quoted text, when the view is
        // missing or of another type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
        target.headPicIv = Utils.findRequiredViewAsType(source, R.id.head_pic_iv, "field 'headPicIv'", CircleImageView.class);
        target.headPicRl = Utils.findRequiredViewAsType(source, R.id.head_pic_rl, "field 'headPicRl'", RelativeLayout.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.nicknameRl = Utils.findRequiredViewAsType(source, R.id.nickname_rl, "field 'nicknameRl'", RelativeLayout.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.phoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'phoneRl'", RelativeLayout.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.sexRl = Utils.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
        target.birthdayRl = Utils.findRequiredViewAsType(source, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any further unbind hits the check above.
        this.target = null;

        target.topBar = null;
        target.headPicIv = null;
        target.headPicRl = null;
        target.nicknameTv = null;
        target.nicknameRl = null;
        target.phoneTv = null;
        target.phoneRl = null;
        target.sexTv = null;
        target.sexRl = null;
        target.birthdayTv = null;
        target.birthdayRl = null;
        target.rootView = null;
    }
}
