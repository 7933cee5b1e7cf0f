/*
 * Builds each message-list row in code, with no layout file: a vertical LinearLayout holding three
 * single-line TextViews, filled from the EvMessage at that position. getView reuses a recycled row
 * by reading its ViewHolder back from the view's tag. The holder is therefore created once per row
 * view, and scrolling only replaces the three texts.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.entity.EvMessage;
import cn.com.talnobex.evcharge.util.CommonUtils;

/**
 * 消息列表适配器：每行标题、接收时间和一行内容；点开由 MessageActivity 弹出全文。
 */
public class MessageAdapter extends GenericListAdapter<EvMessage> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row stores its holder as its tag. The cast in the else branch relies on every row
        // view having been created by this branch.
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // items and context come from GenericListAdapter, so the position must be inside the list
        // the adapter currently holds.
        EvMessage message = items.get(position);
        holder.titleTv.setText(message.getTitle());
        holder.timeTv.setText(CommonUtils.formatTime(message.getReceiveTime()));
        holder.contentTv.setText(message.getContent());
        return convertView;
    }

    static class ViewHolder {
        final LinearLayout itemView;
        final TextView titleTv;
        final TextView timeTv;
        final TextView contentTv;

        ViewHolder(Context context) {
            // Turns 12 density-independent pixels into pixels. At density 2.0 the padding is 24
            // px; the int cast truncates, so density 1.33 gives 15 rather than 16.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            itemView = new LinearLayout(context);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setPadding(pad, pad, pad, pad);
            titleTv = addText(context, 16, R.color.textColorBlackC2);
            timeTv = addText(context, 12, R.color.textColorGreyC1);
            contentTv = addText(context, 14, R.color.textColorGreyC1);
        }

        /**
         * Creates one text line with its size in sp and its colour resolved from the resource id,
         * then appends it to itemView. itemView must exist before the first call, and call order
         * sets the top-to-bottom order of title, time and content.
         */
        private TextView addText(Context context, int sp, int colorRes) {
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(ContextCompat.getColor(context, colorRes));
            // A single line with an end ellipsis, so a long title or content is cut to one line in
            // the list.
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            itemView.addView(tv);
            return tv;
        }
    }
}
