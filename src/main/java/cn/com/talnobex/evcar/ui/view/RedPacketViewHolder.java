/*
 * Binds red-packet promotions into banner pages. The banner calls createImageView to inflate a
 * red_packet_item layout, then displayImage to load the packet's images into it and wire the
 * button image to the listener. All images load through one shared set of Glide options that
 * bypass both the memory and the disk caches.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketPicInfo;
import cn.com.talnobex.evcharge.util.ServerConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

public class RedPacketViewHolder implements ImageLoaderInterface<View> {
    /**
     * These are rebound on every displayImage call, so they point at the views of the last page
     * bound.
     */
    private ImageView btnImage;
    private ImageView backImage;

    private OnRedPacketClickListener listener;


    public RedPacketViewHolder(OnRedPacketClickListener listener) {
        this.listener = listener;
    }

    public static RequestOptions requestOptions;

    @Override
    public void displayImage(Context context, Object data, View view) {
        backImage = (ImageView) view.findViewById(R.id.red_picket_back_iv);
        btnImage = (ImageView) view.findViewById(R.id.red_picket_btn_iv);

        final RedPacketInfo rp = (RedPacketInfo) data;
        List<RedPacketPicInfo> pics = rp.getActivityImg();
        // Only draworder 1 (the button image) and 2 (the background) are shown, and entries with
        // any other order are ignored. A later entry with the same order loads into the same view.
        for (RedPacketPicInfo pp : pics) {
            if (pp.getDraworder() == 1) {
                // imgUrl is a relative path appended to ServerConfig.imageBaseUrl.
                com.bumptech.glide.Glide.with(context).load(ServerConfig.imageBaseUrl + pp.getImgUrl())
                        .apply(getRequestOptions())
                        .into(btnImage);
            } else if (pp.getDraworder() == 2) {
                com.bumptech.glide.Glide.with(context).load(ServerConfig.imageBaseUrl + pp.getImgUrl())
                        .apply(getRequestOptions())
                        .into(backImage);
            }
        }

        // rp is final and captured here, so each page's button reports its own packet even though
        // the image fields are shared.
        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRedPacketClick(rp);
            }
        });
    }

    /**
     * Created once on first use and then reused. It centre-crops and disables memory and disk
     * caching, so each display fetches the image again.
     */
    public static RequestOptions getRequestOptions() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return requestOptions;
    }

    @Override
    public View createImageView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.red_packet_item, null);
        return view;
    }


    public interface OnRedPacketClickListener {
        public void onRedPacketClick(RedPacketInfo redPacketInfo);
    }
}
