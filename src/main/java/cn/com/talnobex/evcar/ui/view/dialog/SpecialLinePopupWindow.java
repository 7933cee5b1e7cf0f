/*
 * Drop-down list of lines, each built from a map with "line", "oName" and "dName" values, whose
 * height shrinks to fit short lists. The constructor converts the maps into SpecialLineList items
 * and inflates and binds the layout. It then computes the height from the row count and hands the
 * items to a SpecialLineAdapter. Row taps go to the caller's listener; toggle and toggleWithOffset
 * show the popup under an anchor view or hide it.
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
import cn.com.talnobex.evcar.adapter.SpecialLineAdapter;
import cn.com.talnobex.evcar.network.response.entity.SpecialLineList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpecialLinePopupWindow extends PopupWindow {

    private SpecialLineAdapter adapter;
    @BindView(R.id.list_view)
    ListView listView;
    private View rootView;
    private ArrayList<SpecialLineList> lines = new ArrayList<>();
    /**
     * Filled once by convertLines. lines is a copy used to size the window, while the adapter
     * receives this list.
     */
    private ArrayList<SpecialLineList> sourceLines = new ArrayList<>();

    public SpecialLinePopupWindow(Context context, int width, int height, List<Map<String,Object>> linelist, AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        // Must run before the height calculation, which reads lines.size().
        convertLines(linelist);
        lines.clear();
        lines.addAll(sourceLines);

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.specialline_popup_window, null);
        ButterKnife.bind(this, rootView);
        this.setContentView(rootView);

        //自动适配row
        this.setWidth(width);
        // Rows times row height, plus one divider between each pair, plus a margin above and
        // below. For example, 3 rows of 48px with 1px dividers and 8px margins give 144 + 2 + 16 =
        // 162px. With no rows the divider term is negative, giving twice the margin minus one
        // divider.
        int listHeight = context.getResources().getDimensionPixelSize(R.dimen.item_size_common) * lines.size() + context.getResources().getDimensionPixelSize(R.dimen.x1) * (lines.size() - 1) + context.getResources().getDimensionPixelSize(R.dimen.margin_smaller) * 2;
        // Capped at the caller's maximum, so a long list scrolls inside that height instead of
        // growing the window.
        this.setHeight(listHeight <= height ? listHeight : height);

        adapter = new SpecialLineAdapter(context);
        adapter.setItems(sourceLines);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.update();

    }

    /**
     * Each map must hold non-null "line", "oName" and "dName" values, since toString on a missing
     * key throws NullPointerException. Values of any type are stored as their string form. Items
     * are appended, so a second call would add duplicates.
     */
    private void convertLines(List<Map<String,Object>> linelist) {
        for (int i=0;i<linelist.size();i++){
            SpecialLineList list = new SpecialLineList();
            list.setLine(linelist.get(i).get("line").toString());
            list.setOname(linelist.get(i).get("oName").toString());
            list.setDname(linelist.get(i).get("dName").toString());
            sourceLines.add(list);
        }
    }

    public void toggle(View view) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void toggleWithOffset(View view, int offset){
        if (!this.isShowing()) {
            // Shifts the popup left of the anchor's left edge; for example, offset 20 passes x =
            // -20.
            this.showAsDropDown(view, -1*offset, 0);
        } else {
            this.dismiss();
        }
    }

}
