/*
 * Builds a centred vertical column in code: a fixed image above a grey 14 sp tip text. Both
 * children are kept in fields so callers can show, blank or retitle them. setEmpty and showTips
 * change the text first and the visibility second. The getters give direct access for further
 * styling.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;

/**
 * 列表无数据提示：图片加文字。Navigator.attachNoDataTipsView sets it as the list's empty view, so
 * the list decides when it is on screen; setText(false) blanks it while a reload runs and
 * setText(true) shows the tip once a load came back empty.
 */
public class NoDataTipsView extends LinearLayout {

    private ImageView noDataIv;
    private TextView noDataTv;

    public NoDataTipsView(Context context) {
        // Null attributes let it be built in code, and all setup happens in the two-argument
        // constructor.
        this(context, null);
    }

    public NoDataTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        noDataIv = new ImageView(context);
        noDataIv.setImageResource(R.drawable.ic_inanition);
        addView(noDataIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        noDataTv = new TextView(context);
        noDataTv.setGravity(Gravity.CENTER);
        noDataTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        noDataTv.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC1));
        noDataTv.setText(R.string.tips_no_data);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 12 dp is converted to pixels by truncation; for example, density 2.75 gives 33 px.
        lp.topMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(noDataTv, lp);
    }

    /**
     * Shows (true) or blanks (false) the image and text.
     */
    public void setText(boolean show) {
        // INVISIBLE rather than GONE keeps the space both children take, so the column measures
        // the same while blanked as while shown.
        noDataIv.setVisibility(show ? VISIBLE : INVISIBLE);
        noDataTv.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Like setText(boolean), with the tip text to show.
     */
    public void setEmpty(boolean show, @StringRes int textRes) {
        noDataTv.setText(textRes);
        setText(show);
    }

    /**
     * Does exactly what setEmpty does.
     */
    public void showTips(boolean show, @StringRes int textRes) {
        setEmpty(show, textRes);
    }

    public ImageView getNoDataIv() {
        return noDataIv;
    }

    public TextView getNoDataTv() {
        return noDataTv;
    }
}
