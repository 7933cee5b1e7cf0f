/*
 * Shows a drop-down list of strings below an anchor view, sized to its item count up to a maximum
 * height given by the caller. The constructor copies the items into its own list, passes them to a
 * StringAdapter and wires the item click listener. The toggle methods open the list below an
 * anchor with different offsets, or close it if it is already open.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.adapter.StringAdapter;

import java.util.ArrayList;
import java.util.List;

public class StringPopupWindow extends PopupWindow {
    private View contentView;

    @BindView(R.id.list_view)
    ListView listView;

    private StringAdapter adapter;
    private ArrayList<String> items = new ArrayList<>();

    public StringPopupWindow(Context context, int width, int maxHeight,List<String> items, AdapterView.OnItemClickListener listener) {
        super(context);
        // Because the items are copied into a private list, later changes to the caller's list do
        // not reach the adapter.
        this.items.clear();
        this.items.addAll(items);
        contentView = LayoutInflater.from(context).inflate(R.layout.string_popup_window, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(width);
        // Height fits all items, the dividers between them and the vertical margins, capped at maxHeight
        int h=context.getResources().getDimensionPixelSize(R.dimen.item_size_common)*items.size()+context.getResources().getDimensionPixelSize(R.dimen.x1)*(items.size()-1)+context.getResources().getDimensionPixelSize(R.dimen.margin_smaller)*2;
        // For example, three items with a 40px row, a 1px divider and an 8px margin give
        // 3*40+2*1+2*8=138px; if maxHeight is 100, the window is 100px high.
        setHeight(h<=maxHeight?h:maxHeight);

        adapter = new StringAdapter(context);
        adapter.setItems(this.items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);

        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));

        update();
    }

    public void toggleWithOffset(View parentView, int x, int y) {
        if (!this.isShowing()) {
            this.showAsDropDown(parentView, x, y);
        } else {
            this.dismiss();
        }
    }

    public void toggle(View parentView) {
        if (!this.isShowing()) {
            this.showAsDropDown(parentView, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * x is negated, so a positive value shifts the popup left of the anchor's left edge.
     */
    public void toggleWithXOffset(View parentView, int x) {
        if (!this.isShowing()) {
            this.showAsDropDown(parentView, x * -1, 0);
        } else {
            this.dismiss();
        }
    }
}
