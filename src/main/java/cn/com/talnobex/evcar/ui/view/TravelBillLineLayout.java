/*
 * Builds one horizontal row in code: a hidden spacer, a name that takes the free width, and an
 * end-aligned value. ButterKnife then finds the children by id. setLine fills them and switches
 * between the main and sub style.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;

/**
 * 账单明细行：左侧名称，右侧数值；space_v 是子项前的缩进，默认隐藏。
 * Its children carry the ids name_tv, space_v and value_tv and are bound by
 * TravelBillLineLayout_ViewBinding.
 */
public class TravelBillLineLayout extends LinearLayout {

    TextView nameTv;
    TextView valueTv;
    View spaceV;

    public TravelBillLineLayout(Context context) {
        this(context, null);
    }

    public TravelBillLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 6 dp of vertical padding, which is 12 px at density 2; the same value sets the indent
        // width.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);

        View space = new View(context);
        space.setId(R.id.space_v);
        space.setVisibility(GONE);
        // The indent is pad × 3, which is 36 px at density 2. Its height is 1 because it only
        // takes horizontal space.
        addView(space, new LayoutParams(pad * 3, 1));

        TextView name = new TextView(context);
        name.setId(R.id.name_tv);
        name.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC1));
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView value = new TextView(context);
        value.setId(R.id.value_tv);
        value.setGravity(Gravity.END);
        value.setTextColor(ContextCompat.getColor(context, R.color.textColorBlackC2));
        addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // This must come after the addView calls, because binding looks the children up by the ids
        // just set; until it runs, nameTv, valueTv and spaceV are null.
        ButterKnife.bind(this);
    }

    /**
     * A sub line is indented and set in a smaller size than a main line.
     */
    protected void setLine(String name, String value, boolean subLine) {
        nameTv.setText(name);
        valueTv.setText(value);
        spaceV.setVisibility(subLine ? VISIBLE : GONE);
        // Both texts get the same size: 13 sp for a sub line, 15 sp for a main line.
        float size = subLine ? 13 : 15;
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
