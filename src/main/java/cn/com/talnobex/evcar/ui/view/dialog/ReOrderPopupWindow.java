/*
 * Bottom-anchored popup with a list, a cancel text and a create button, whose height the caller
 * fixes. The constructor inflates map_route_dialog, binds the views, sizes and configures the
 * window, and registers the caller's click and dismiss listeners. Rows come from an adapter given
 * to setAdapter, and row taps go to the listener given to setItemClickListener. toggle shows or
 * hides it.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

public class ReOrderPopupWindow extends PopupWindow {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.more2_rl)
    RelativeLayout more2Rl;
    @BindView(R.id.create_btn)
    Button createBtn;
    private View rootView;


    public ReOrderPopupWindow(Context context, int height, View.OnClickListener clickListener, PopupWindow.OnDismissListener dismissListener) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.map_route_dialog, null);
        ButterKnife.bind(this, rootView);
        this.setContentView(rootView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is in pixels and comes from the caller; the width fills the parent.
        this.setHeight(height);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.update();

        cancelTv.setOnClickListener(clickListener);
        createBtn.setOnClickListener(clickListener);

        // This listener replaces the one set on cancelTv just above, so tapping cancel only
        // dismisses. The caller's listener stays on the create button alone.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReOrderPopupWindow.this.dismiss();
            }
        });

        // Runs on every dismissal, whether from cancel, an outside touch or toggle.
        this.setOnDismissListener(dismissListener);
    }

    public void setAdapter(ListAdapter adapter){
        listView.setAdapter(adapter);
    }

    /**
     * Returns null until setAdapter has been called.
     */
    public ListAdapter getAdapter(){
        return listView.getAdapter();
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClick){
        listView.setOnItemClickListener(itemClick);
    }

    public void toggle(View view) {
        if (!this.isShowing()) {
            // Placed at the bottom edge of the window that contains the view; the view only
            // supplies that window.
            this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }


}
