// Stand-in for the youth Banner: a support ViewPager with one page per image, each made and filled
// by the ImageLoaderInterface, that turns the pages by itself while auto play runs.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends ViewPager {
    private static final long DELAY_MILLIS = 2000;
    private final List<Object> images = new ArrayList<Object>();
    private ImageLoaderInterface imageLoader;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Going from the last page to the first scrolls back across every page, where
                // youth Banner's loop runs on to the first page without a jump.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, DELAY_MILLIS);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Only sets the adapter, so turning pages needs a separate startAutoPlay() call, whereas youth
     * Banner's start() also starts auto play unless it has been switched off.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), images.get(position), view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(turn);
        postDelayed(turn, DELAY_MILLIS);
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }
}
