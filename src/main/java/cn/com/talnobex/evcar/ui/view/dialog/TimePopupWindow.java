/*
 * Bottom popup that lets the user pick a time by scrolling a horizontal time bar, with labels for
 * the selected day and the day after it. One TimeScale object is shared by the TimeBar, drawn
 * inside a TimeBarScrollView, and by a TimeFrontBar laid over it. Scrolling moves the selection
 * through setSelectedByOffset, while the day arrows and setOrderInfo move the selection first and
 * then scroll the view to match. The bar's real width is set only after the first layout pass,
 * once the container's measured width is known. The caller supplies the confirm button's click
 * listener and reads the result through getCurrentTime.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.AtpInfo;
import cn.com.talnobex.evcar.ui.view.timebar.TimeBar;
import cn.com.talnobex.evcar.ui.view.timebar.TimeBarScrollView;
import cn.com.talnobex.evcar.ui.view.timebar.TimeFrontBar;
import cn.com.talnobex.evcar.ui.view.timebar.TimeScale;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.Calendar;

public class TimePopupWindow extends PopupWindow{

    @BindView(R.id.sel_time_tv)
    TextView selTimeTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.time_btn)
    LinearLayout timeBtn;
    @BindView(R.id.left_date_tv)
    TextView leftDateTv;
    @BindView(R.id.left_date_ll)
    LinearLayout leftDateLl;
    @BindView(R.id.right_date_tv)
    TextView rightDateTv;
    @BindView(R.id.right_date_ll)
    LinearLayout rightDateLl;
    @BindView(R.id.time_close_rl)
    RelativeLayout timeCloseRl;
    @BindView(R.id.order_time_ll)
    LinearLayout orderTimeLl;

    private View contentView;

    private TimeBar timeBar;
    private TimeFrontBar frontBar;
    private TimeBarScrollView scrollView;
    private FrameLayout container;

    private int measuredWidth;
    private Context context;

    /**
     * aHeight sets the popup height, and selectedTime and atpInfo seed the TimeScale. The popup
     * does not take focus and ignores outside touches, so only the two close views dismiss it.
     */
    public TimePopupWindow(Context aContext, int aHeight, long selectedTime, AtpInfo atpInfo, View.OnClickListener listener) {
        super(aContext);

        context = aContext;

        contentView = LayoutInflater.from(context).inflate(R.layout.map_bottom_time, null);
        // Binding must come before initTimeBars, which adds views into timeLl and fills the date
        // labels.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(aHeight);

        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        initTimeBars(atpInfo, selectedTime);

        update();

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        timeCloseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        timeBtn.setOnClickListener(listener);

        leftDateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the selection back one calendar day, keeping the time of day, then updates
                // the labels and the scroll position to match.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(timeBarUtil.getSelectedTime().getTimeInMillis());
                cal.add(Calendar.DAY_OF_MONTH, -1);
                timeBarUtil.setSelectedTime(cal);
                refreshDateLabels();
                refreshScroll();
            }
        });

        rightDateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(timeBarUtil.getSelectedTime().getTimeInMillis());
                cal.add(Calendar.DAY_OF_MONTH, 1);
                timeBarUtil.setSelectedTime(cal);
                refreshDateLabels();
                refreshScroll();
            }
        });
    }

    /**
     * Shared selection and range state for the bar, the overlay and the labels. It is created in
     * initTimeBars during construction, before any listener can fire.
     */
    private TimeScale timeBarUtil;

    /**
     * Guards the global-layout callback so that applyWidth runs only on the first layout.
     */
    private boolean measured = false;

    /**
     * The left label shows the selected date and the right label the following day. For example, a
     * selection at 23:30 shows that date and the next, whatever the hour.
     */
    private void refreshDateLabels() {
        long start = timeBarUtil.getSelectedTime().getTimeInMillis();
        Calendar dayStart = Calendar.getInstance();
        dayStart.setTimeInMillis(start);
        leftDateTv.setText(CommonUtils.formatDate(dayStart.getTimeInMillis()));
        dayStart.add(Calendar.DAY_OF_MONTH, 1);
        rightDateTv.setText(CommonUtils.formatDate(dayStart.getTimeInMillis()));
    }

    /**
     * Acts only while the popup is hidden: it sets the heading from a string resource, passes mode
     * to the TimeScale and shows the popup centred at the bottom of anchor's window. A call while
     * the popup is already showing changes nothing.
     */
    public void showAtBottom(View anchor, int resId, int mode){
        if(!isShowing()){
            selTimeTv.setText(resId);
            timeBarUtil.setMode(mode);
            showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Hands the measured width to the TimeScale, then sizes the bar to the width the TimeScale
     * reports, replacing the fixed 1500 px placeholder. It then scrolls to the current selection.
     */
    private void applyWidth(int width, AtpInfo atpInfo) {
        ViewGroup.LayoutParams layoutParams = timeBar.getLayoutParams();
        timeBarUtil.setWidth((float) width);
        timeBar.setAtpInfo(atpInfo);

        layoutParams.width = (int) timeBarUtil.getWidth();

        timeBar.setLayoutParams(layoutParams);

        refreshScroll();
    }

    /**
     * Updates the range and the bar's data. It scrolls only when dateTime is positive, because
     * otherwise updateTimeRange leaves the selection unchanged.
     */
    public void setOrderInfo(AtpInfo orderInfo, long dateTime) {
        updateTimeRange(dateTime, orderInfo);
        timeBar.setAtpInfo(orderInfo);

        if (dateTime > 0) {
            refreshScroll();
        }
    }

    /**
     * Converts the selection's offset from the range start into pixels. Milliseconds are divided
     * by 1000 first, so parts of a second are dropped. For example, a selection 2 hours after the
     * range start is 7,200 s, which at 0.5 pixels per second scrolls to x = 3,600.
     * setRefresh(true) is set before scrolling, and the overlay is redrawn afterwards.
     */
    private void refreshScroll() {
        long start = timeBarUtil.getSelectedTime().getTimeInMillis();
        long orign = timeBarUtil.getRangeStart().getTimeInMillis();
        long distance = start - orign;
        scrollView.setRefresh(true);
        scrollView.scrollTo((int) (distance / 1000 * timeBarUtil.getPixelsPerSecond()), 0);
        frontBar.invalidate();
    }

    /**
     * By default the current origin, range end and selection are kept. A positive dateTime
     * replaces the selection. A non-empty atp list replaces the range with the first entry's start
     * and the last entry's end; with three entries, that is entry 0's start and entry 2's end.
     */
    private void updateTimeRange(long dateTime, AtpInfo info) {
        long start = timeBarUtil.getOriginTime().getTimeInMillis();
        long end = timeBarUtil.getRangeEnd().getTimeInMillis();

        long selected = timeBarUtil.getSelectedTime().getTimeInMillis();
        if (dateTime > 0) {
            selected = dateTime;
        }

        if (info != null && info.getAtp() != null && info.getAtp().size() > 0) {
            start = info.getAtp().get(0).getStartTime();
            end = info.getAtp().get(info.getAtp().size() - 1).getEndTime();
        }

        timeBarUtil.setRange(start, end, selected);
    }

    /**
     * Without atp data the range starts and ends at the current moment. Builds a FrameLayout
     * holding the scroll view, which holds a row containing the TimeBar, and stacks the
     * TimeFrontBar on top in the same FrameLayout. Both bars then get the shared TimeScale.
     */
    private void initTimeBars(final AtpInfo info, long dateTime){
        long start = Calendar.getInstance().getTimeInMillis();
        long end = start;

        if (info != null && info.getAtp() != null && info.getAtp().size() > 0) {
            start = info.getAtp().get(0).getStartTime();
            end = info.getAtp().get(info.getAtp().size() - 1).getEndTime();
        }

        timeBarUtil = new TimeScale(start, end, dateTime);

        refreshDateLabels();

        container =  new FrameLayout(context);
        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        container.setBackgroundResource(R.color.transparent);

        scrollView = new TimeBarScrollView(context, new TimeBarScrollView.ScrollListener() {
            @Override
            public void onScroll(int px) {
                // Each scroll offset in pixels becomes the new selection, and the labels and
                // overlay follow. The TimeBar itself moves with the scroll view.
                timeBarUtil.setSelectedByOffset(px);
                refreshDateLabels();
                frontBar.invalidate();
            }
        });
        FrameLayout.LayoutParams params2
                = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(params2);

        LinearLayout barContainer = new LinearLayout(context);
        FrameLayout.LayoutParams params3
                = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        barContainer.setLayoutParams(params3);

        timeBar = new TimeBar(context);
        LinearLayout.LayoutParams params4
                = new LinearLayout.LayoutParams(1500,
                ViewGroup.LayoutParams.MATCH_PARENT);
        timeBar.setLayoutParams(params4);

        barContainer.addView(timeBar);

        scrollView.addView(barContainer);

        scrollView.setHorizontalScrollBarEnabled(false);

        container.addView(scrollView);

        frontBar = new TimeFrontBar(context);
        // Reuses the scroll view's MATCH_PARENT params, so the overlay covers the same area as the
        // scroll view.
        frontBar.setLayoutParams(params2);

        container.addView(frontBar);

        timeLl.addView(container);

        timeBar.setmTimeBarUtil(timeBarUtil);
        frontBar.setMTimeBarUtil(timeBarUtil);


        // The listener stays registered after its first run; later layouts return early because of
        // the measured flag.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // apply the container's width once, after the first layout pass
                if (!measured) {
                    measuredWidth = container.getMeasuredWidth();
                    measured = true;
                    applyWidth(measuredWidth, info);
                }
            }
        });
    }

    /**
     * Reports the current selection from the shared TimeScale.
     */
    public Calendar getCurrentTime() {
        return timeBarUtil.getSelectedTime();
    }
}
