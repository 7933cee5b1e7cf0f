/*
 * Shows a modal loading indicator: an animated GIF drawable played by Glide inside a dialog using
 * the project's dialog style. The view is built in the constructor, so the dialog can be shown
 * right away, and show and dismiss only delegate to Dialog.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.com.talnobex.evcar.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class LoadingDialog extends Dialog {

	private ImageView loadingView;

	private Context context;

	/**
	 * Bypasses both Glide's memory cache and its disk cache, so each dialog decodes the GIF again.
	 */
	RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

	public LoadingDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_loading_dialog, null);
		loadingView = (ImageView) view.findViewById(R.id.loading_iv);

		// asGif makes Glide decode the resource as an animated GIF rather than as a still bitmap.
		com.bumptech.glide.Glide.with(context).asGif().apply(options).load(Integer.valueOf(R.drawable.loding)).into(loadingView);

		super.setContentView(view);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
