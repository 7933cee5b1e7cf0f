/*
 * Centered popup showing a carousel of promotion images, one page for each RedPacketInfo that has
 * at least one image. The constructor filters the given list, then initView inflates the layout,
 * binds the banner and close icon, and starts autoplay at once. Tapping a page opens the service
 * product screen for that entry's product and dismisses. Nothing here stops autoplay on dismissal;
 * stopBanner does.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.RedPacketViewHolder;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDialog extends PopupWindow {
    private Context context;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.close_iv)
    ImageView closeIv;

    private OnDismissListener dismissListener = null;
    /**
     * Holds only the entries that have images and serves as the banner's data.
     */
    private List<RedPacketInfo> activityList = new ArrayList<>();

    /**
     * 红包图片banner
     * @param context 上下文
     * @param dataList 数据
     * @param dismissListener 对话框消失#事件
     */
    public RedPacketDialog(Context context, List<RedPacketInfo> dataList, OnDismissListener dismissListener) {
        super(context);
        this.context = context;

        this.dismissListener = dismissListener;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        activityList.clear();
        // Drops entries whose image list is null or empty. For example, three infos with 2, 0 and
        // null images leave one page. dataList and its entries must not be null.
        for (RedPacketInfo info:dataList) {
            if (info.getActivityImg()!=null&&info.getActivityImg().size()>0){
                activityList.add(info);
            }
        }
        // Runs after filtering, so the banner receives only the filtered list.
        initView();
    }

    private void initView(){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.red_packet_dialog, null);
        ButterKnife.bind(this, v);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPacketDialog.this.dismiss();
            }
        });

        // RedPacketViewHolder acts as the banner's image loader and reports a page tap with that
        // page's RedPacketInfo.
        banner.setImages(activityList).setImageLoader(new RedPacketViewHolder(new RedPacketViewHolder.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClick(RedPacketInfo info) {
                Navigator.startServiceProductActivity(context, info.getProductId(), "100", null);
                RedPacketDialog.this.dismiss();
            }
        })).start();

        // start builds the pages; startAutoPlay keeps them cycling until stopBanner is called.
        banner.startAutoPlay();

        this.setOnDismissListener(dismissListener);
        // The content is set last, after the views are bound and configured.
        this.setContentView(v);
    }

    public void stopBanner(){
        banner.stopAutoPlay();
    }

    public void show(final View view) {
        // Centered on the window that holds the view. Any exception from showing is caught and
        // dropped, so a failed show leaves the popup hidden.
        try {
            this.showAtLocation(view, Gravity.CENTER, 0, 0);
        }catch (Exception e){
        }
    }
}
