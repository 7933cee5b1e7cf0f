/*
 * Shows a bottom-anchored popup with a title and a list whose height is fitted to its rows and
 * capped at a maximum. The constructor inflates and binds the layout, bindAdapter gives the list
 * an adapter and then sizes it through fixListHeight, and toggle shows or hides the window.
 * Showing dims the host activity's window, and the dismiss listener undoes the dimming, so both
 * paths share the activity's window attributes.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

public class BottomPopupWindow extends PopupWindow {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Upper bound in pixels for the list's final height, applied once the rows have been laid out.
     */
    private int maxListHeight;
    private Activity activity;
    private View contentView;

    public BottomPopupWindow(Activity activity, int maxHeightPercent, int maxHeight, int title) {
        super(activity);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog, null);
        // Binding has to run before any bound field is used, because titleTv and listView are null
        // until this call fills them.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.maxListHeight = maxHeight;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // 当PopupWindow消失时，恢复其为原来的颜色
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        // title is a string resource id, so the int overload of setText looks up the text.
        titleTv.setText(title);

        update();

    }

    public void bindAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        // Sizing must follow setAdapter because fixListHeight reads the adapter back from the list
        // and does nothing when it is null.
        fixListHeight();
    }


    /**
     * The first pass adds up the measured heights of all rows, plus one extra row and one divider
     * per row. For example, 3 rows of 40 px with 1 px dividers give 120 + 40 + 3 = 163. After the
     * first global layout the height is set to the measured rows, capped at maxListHeight.
     */
    public void fixListHeight() {

        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int height = 0;
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int itemHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each row view is created fresh, with no recycled view, and measured
                // unconstrained in both directions, so rows are not limited by the list's width.
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(desiredWidth, View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
                height += listItem.getMeasuredHeight();
                itemHeight = listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            height = height + itemHeight + (listView.getDividerHeight() * (adapter.getCount()));
            lp.height = height;
            listView.setLayoutParams(lp);
            // This estimate only lasts until the first layout, when the listener below replaces it
            // with the height of the rows actually laid out.
            listView.requestLayout();

            /**
             *listView视图完全绘制结束才会执行，否则重测size不准確
             */
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // View 绘制完成的回掉函数
                    if (layoutPending) {
                        // layoutPending starts true and is cleared after the first recalculation,
                        // so only one listener pass per window resizes the list, even if
                        // fixListHeight runs again and registers more listeners.
                        ListAdapter adapter = listView.getAdapter();
                        if (adapter != null) {
                            int count = adapter.getCount();
                            int height = 0;
                            for (int i = 0; i < count; i++) {
                                // getChildAt only returns rows that are currently attached, so
                                // rows outside the visible area are skipped and add no height.
                                View childView = listView.getChildAt(i);
                                if (childView != null) {
                                    childView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED),
                                            View.MeasureSpec.makeMeasureSpec(0, View
                                                    .MeasureSpec.UNSPECIFIED));
                                    // The height comes from the last layout, not from the measure
                                    // call above, and dividers are counted only between rows.
                                    // Example: 3 laid-out rows of 40 px with 1 px dividers give
                                    // 120 + 2 = 122.
                                    height += childView.getHeight();
                                    if (i < count - 1) {
                                        height += listView.getDividerHeight();
                                    }
                                }
                            }

                            //重置列表高度
                            ViewGroup.LayoutParams lp = listView.getLayoutParams();
                            // The final height is the measured rows, capped at
                            // maxListHeight.
                            lp.height = Math.min(height, maxListHeight);
                            listView.setLayoutParams(lp);
                            layoutPending = false;
                        }
                    }

                }
            });
        }
    }

    public ListAdapter getAdapter() {
        return listView.getAdapter();
    }

    /**
     * The window adds no click handling of its own, so a caller that wants it closed on selection
     * must call dismiss or toggle.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener clickListener) {
        listView.setOnItemClickListener(clickListener);
    }

    public void toggle(View parent) {
        // 此处的parent为传入的点击控件
        if (!this.isShowing()) {

            // The 0.4 alpha applies to the whole activity window; the dismiss listener restores 1,
            // which also covers dismissal by an outside touch.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.4f;
            activity.getWindow().setAttributes(lp);

            // parent only supplies the window token; the popup sits at the bottom centre of the
            // screen with no offset.
            this.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    private boolean layoutPending = true;

}
