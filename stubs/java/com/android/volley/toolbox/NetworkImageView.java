/*
 * The project's own copy of Volley's com.android.volley.toolbox.NetworkImageView (it takes
 * precedence over the class in the served Volley jar), because the app also calls setRound, which
 * no served Volley has. An ImageView that shows the image at a URL, loaded by the served
 * ImageLoader at the view's size; with setRound(true) the image is shown clipped to a
 * circle. Written for this project; not Volley's own source.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

public class NetworkImageView extends ImageView {
	private String mUrl;
	private int mDefaultImageId;
	private boolean mRound;
	private ImageLoader mImageLoader;
	private ImageContainer mImageContainer;
	private Bitmap mBitmap;

	public NetworkImageView(Context context) {
		super(context);
	}

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the image at url, loaded with imageLoader. A null or empty url shows the default image.
	 * The load starts at once when the view's size is known, otherwise at its next layout.
	 */
	public void setImageUrl(String url, ImageLoader imageLoader) {
		mUrl = url;
		mImageLoader = imageLoader;
		loadImage(false);
	}

	/**
	 * The image shown while loading, on error and for an empty url.
	 */
	public void setDefaultImageResId(int defaultImage) {
		mDefaultImageId = defaultImage;
	}

	/**
	 * Whether the loaded image is shown clipped to a circle.
	 */
	public void setRound(boolean round) {
		if (mRound != round) {
			mRound = round;
			if (mBitmap != null) {
				showBitmap(mBitmap);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		loadImage(true);
	}

	private void loadImage(final boolean inLayout) {
		ViewGroup.LayoutParams params = getLayoutParams();
		boolean wrapWidth = params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT;
		boolean wrapHeight = params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT;
		int width = getWidth();
		int height = getHeight();

		// Without a size, wait for the layout, unless the view takes the image's own size.
		if (width == 0 && height == 0 && !(wrapWidth && wrapHeight)) {
			return;
		}

		if (TextUtils.isEmpty(mUrl) || mImageLoader == null) {
			cancelLoad();
			showDefaultImage();
			return;
		}

		if (mImageContainer != null) {
			if (mUrl.equals(mImageContainer.getRequestUrl())) {
				// This url is already shown or on its way.
				return;
			}
			cancelLoad();
			showDefaultImage();
		}

		final String url = mUrl;
		mImageContainer = mImageLoader.get(url, new ImageListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (url.equals(mUrl)) {
					showDefaultImage();
				}
			}

			@Override
			public void onResponse(final ImageContainer response, boolean isImmediate) {
				if (isImmediate && inLayout) {
					// A cached image arrives inside the layout pass; it is shown after it, since
					// changing the drawable asks for another layout.
					post(new Runnable() {
						@Override
						public void run() {
							onResponse(response, false);
						}
					});
					return;
				}
				if (!url.equals(mUrl)) {
					return;
				}
				if (response.getBitmap() != null) {
					showBitmap(response.getBitmap());
				} else {
					showDefaultImage();
				}
			}
		}, wrapWidth ? 0 : width, wrapHeight ? 0 : height);
	}

	private void cancelLoad() {
		if (mImageContainer != null) {
			mImageContainer.cancelRequest();
			mImageContainer = null;
		}
	}

	private void showDefaultImage() {
		mBitmap = null;
		if (mDefaultImageId != 0) {
			setImageResource(mDefaultImageId);
		} else {
			setImageBitmap(null);
		}
	}

	private void showBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		if (mRound) {
			RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
			drawable.setCircular(true);
			setImageDrawable(drawable);
		} else {
			setImageBitmap(bitmap);
		}
	}
}
