/*
 * Shows picked images in a RecyclerView grid, followed by an add cell, and reports taps on the add
 * cell, the delete buttons and the images to listeners. getItemCount and isAddItem together decide
 * whether a trailing add cell exists. onBindViewHolder fills each cell from selectList and records
 * its holder in holderMap by position, and the delete handler edits selectList and holderMap
 * before notifying the list. Each holder carries an UploadProgressListener that callers reach
 * through getViewHolder to drive that cell's progress bar and to store the uploaded path.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.image.UploadProgressListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder>{
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PIC = 2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * setSelectList stores the caller's list itself, so deletions made here change the caller's
     * list, and the caller must notify the adapter after changing the list elsewhere.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OnPhotoActionListener listener;
    /**
     * Maps a bound position to the holder last bound there; each bind overwrites the entry for its
     * position, and a delete removes it.
     */
    private Map<Integer,ViewHolder> holderMap = new HashMap<>();

    /**
     * Upper bound on pictures; once selectList reaches it, the add cell is no longer counted.
     */
    private int maxSelectNum = 9;


    public GridImageAdapter(Context context, OnPhotoActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    @Override
    public int getItemCount() {
        // With a maximum of 9, three pictures give 4 items (positions 0 to 2 are pictures and 3 is
        // the add cell), while nine pictures give 9 items and no add cell.
        return selectList.size() < maxSelectNum ? selectList.size() + 1 : selectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? TYPE_ADD : TYPE_PIC;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = inflater.inflate(R.layout.photo_car, parent, false);
        return new ViewHolder(layoutView);
    }

    public ViewHolder getViewHolder(int position){
        return holderMap.get(position);
    }

    private boolean isAddItem(int position) {
        int ps = selectList.size() == 0 ? 0 : selectList.size();
        // The add cell is the position just past the last picture, so with an empty list position
        // 0 is the add cell; when the list is full, no position reaches the size, so every cell is
        // a picture.
        return position == ps;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both cell types inflate photo_car, so a recycled holder arrives with whatever the other
        // type last set on its views.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.pushImg.setImageResource(R.drawable.bg_add);
            holder.pushImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
            holder.pushDel.setVisibility(View.INVISIBLE);
            holder.pushPb.setProgress(0);
            holder.pushPb.setVisibility(View.GONE);
            holder.setPosition(position);
            holderMap.put(position,holder);
        } else {
            holder.setPosition(position);
            holderMap.put(position,holder);
            holder.pushPb.setVisibility(View.GONE);
            holder.pushDel.setVisibility(View.VISIBLE);
            holder.pushDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the click happens rather than captured at bind
                    // time, because earlier deletions shift the cells; NO_POSITION means the
                    // holder is no longer tied to an item.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        holderMap.remove(position);
                        selectList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinding from the removed position onward makes the later cells store
                        // their new positions and rewrite their holderMap entries.
                        notifyItemRangeChanged(position, selectList.size());
                    }

                    // The listener runs after the list change, and it also runs when the holder's
                    // position was lost.
                    listener.onDeleteClick();
                }
            });

            LocalMedia media = selectList.get(position);
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            Log.i("原图地址::", media.getPath());
            // Images are center-cropped, show a colour placeholder while loading, and are cached
            // on disk in both original and transformed form.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.textColorWhiteC1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            com.bumptech.glide.Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(holder.pushImg);
            //itemView 的点击事件
            if (onItemClickListener != null) {
                // The item click is attached only if a listener was set before this bind; like
                // delete, it reads the adapter position when the click happens.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnPhotoActionListener {
        void onAddClick();
        void onDeleteClick();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.push_img)
        ImageView pushImg;
        @BindView(R.id.push_pb)
        NumberProgressBar pushPb;
        @BindView(R.id.push_del)
        LinearLayout pushDel;

        /**
         * The server path from a successful upload; it stays empty until onSuccess stores it.
         */
        private String path = "";
        private int position = 0;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills pushImg, pushPb and pushDel through the matching ViewBinding
            // class; those fields are null before this call.
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public UploadProgressListener getProgressListener() {
            return progressListener;
        }

        /**
         * Each callback posts its view change to pushPb, so the change runs on the UI thread
         * whichever thread reports. Progress updates the bar, success stores the returned path and
         * hides the bar, and failure only hides it. The index argument is not used here.
         */
        public UploadProgressListener progressListener = new UploadProgressListener() {
            @Override
            public void onProgress(final int progress, int index) {
                pushPb.post(new Runnable() {
                    @Override
                    public void run() {
                        pushPb.setProgress(progress);
                    }
                });
            }

            @Override
            public void onSuccess(String pathS, int index) {
                path = pathS;
                pushPb.post(new Runnable() {
                    @Override
                    public void run() {
                        pushPb.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(int code, int index) {
                pushPb.post(new Runnable() {
                    @Override
                    public void run() {
                        pushPb.setVisibility(View.GONE);
                    }
                });
            }
        };
    }
}
