package com.mivitia.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mivitia.utils.Utils;

/**
 * Bar with two thumbs that pick a range between a fixed minimum and maximum. The title and the
 * chosen range are written above the bar, for example "AGE" and "18 - 30". The listener hears
 * about a change when the user lets go of a thumb, not while dragging.
 *
 * @param <T> Integer, Long, Float or Double
 */
public class RangeSeekBar<T extends Number> extends View {

	/**
	 * Told the new range after the user has moved a thumb.
	 */
	public interface OnRangeSeekBarChangeListener<T> {
		void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
	}

	private static final int NO_THUMB = 0;
	private static final int MIN_THUMB = 1;
	private static final int MAX_THUMB = 2;

	private final String mTitle;
	private final T mAbsoluteMin;
	private final double mAbsoluteMinDouble;
	private final double mAbsoluteMaxDouble;
	/**
	 * Selected values as fractions of the whole range, 0 to 1, with min never above max.
	 */
	private double mNormalizedMin = 0d;
	private double mNormalizedMax = 1d;
	private int mPressedThumb = NO_THUMB;
	private OnRangeSeekBarChangeListener<T> mListener;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mThumbRadius;
	private final float mLineHeight;
	private final float mTextSize;
	private final float mPadding;

	public RangeSeekBar(String title, T absoluteMinValue, T absoluteMaxValue, Context context) {
		super(context);
		if (!(absoluteMinValue instanceof Integer || absoluteMinValue instanceof Long
				|| absoluteMinValue instanceof Float || absoluteMinValue instanceof Double)) {
			throw new IllegalArgumentException("RangeSeekBar takes Integer, Long, Float or Double values");
		}
		mTitle = title;
		mAbsoluteMin = absoluteMinValue;
		mAbsoluteMinDouble = absoluteMinValue.doubleValue();
		mAbsoluteMaxDouble = absoluteMaxValue.doubleValue();

		mThumbRadius = dp(12);
		mLineHeight = dp(4);
		mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
		mPadding = dp(8);

		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
		mListener = listener;
	}

	/**
	 * A null value selects the absolute minimum. Values are kept inside the range and never above
	 * the selected maximum. The listener is not called.
	 */
	public void setSelectedMinValue(T value) {
		double normalized = (value == null) ? 0d : valueToNormalized(value.doubleValue());
		mNormalizedMin = Math.min(normalized, mNormalizedMax);
		invalidate();
	}

	/**
	 * A null value selects the absolute maximum. Values are kept inside the range and never below
	 * the selected minimum. The listener is not called.
	 */
	public void setSelectedMaxValue(T value) {
		double normalized = (value == null) ? 1d : valueToNormalized(value.doubleValue());
		mNormalizedMax = Math.max(normalized, mNormalizedMin);
		invalidate();
	}

	private double valueToNormalized(double value) {
		if (mAbsoluteMaxDouble == mAbsoluteMinDouble) {
			return 0d;
		}
		double normalized = (value - mAbsoluteMinDouble) / (mAbsoluteMaxDouble - mAbsoluteMinDouble);
		return Math.max(0d, Math.min(1d, normalized));
	}

	/**
	 * Whole-number types are rounded, so an Integer bar only ever reports whole values.
	 */
	@SuppressWarnings("unchecked")
	private T normalizedToValue(double normalized) {
		double value = mAbsoluteMinDouble + normalized * (mAbsoluteMaxDouble - mAbsoluteMinDouble);
		Number result;
		if (mAbsoluteMin instanceof Integer) {
			result = Integer.valueOf((int) Math.round(value));
		} else if (mAbsoluteMin instanceof Long) {
			result = Long.valueOf(Math.round(value));
		} else if (mAbsoluteMin instanceof Float) {
			result = Float.valueOf((float) value);
		} else {
			result = Double.valueOf(value);
		}
		return (T) result;
	}

	private String format(T value) {
		if (value instanceof Float || value instanceof Double) {
			return String.valueOf(value);
		}
		return Utils.formatAmount(value.intValue());
	}

	// ===== SIZE AND DRAWING ===== //

	private float getLineY() {
		return getPaddingTop() + mTextSize + mPadding + mThumbRadius;
	}

	private float getLineStart() {
		return getPaddingLeft() + mThumbRadius;
	}

	private float getLineWidth() {
		return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius;
	}

	private float normalizedToScreen(double normalized) {
		return (float) (getLineStart() + normalized * getLineWidth());
	}

	private double screenToNormalized(float x) {
		float width = getLineWidth();
		if (width <= 0) {
			return 0d;
		}
		return Math.max(0d, Math.min(1d, (x - getLineStart()) / width));
	}

	/**
	 * Takes all the width it is offered; the height fits the text line and a thumb.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = (int) dp(200);
		}
		int height = (int) (getPaddingTop() + mTextSize + mPadding + 2 * mThumbRadius + mPadding + getPaddingBottom());
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float lineY = getLineY();
		float minX = normalizedToScreen(mNormalizedMin);
		float maxX = normalizedToScreen(mNormalizedMax);

		// Title on the left, selected range on the right.
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(mTextSize);
		float textY = getPaddingTop() + mTextSize;
		if (mTitle != null) {
			mPaint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(mTitle, getPaddingLeft(), textY, mPaint);
		}
		mPaint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(format(getSelectedMinValue()) + " - " + format(getSelectedMaxValue()), getWidth() - getPaddingRight(), textY, mPaint);

		// Whole line, then the selected part over it.
		mPaint.setColor(Color.GRAY);
		canvas.drawRect(getLineStart(), lineY - mLineHeight / 2, getLineStart() + getLineWidth(), lineY + mLineHeight / 2, mPaint);
		mPaint.setColor(Color.rgb(0x6A, 0xB0, 0x2E));
		canvas.drawRect(minX, lineY - mLineHeight / 2, maxX, lineY + mLineHeight / 2, mPaint);

		drawThumb(canvas, minX, lineY, mPressedThumb == MIN_THUMB);
		drawThumb(canvas, maxX, lineY, mPressedThumb == MAX_THUMB);
	}

	private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(pressed ? Color.LTGRAY : Color.WHITE);
		canvas.drawCircle(x, y, mThumbRadius, mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(dp(1));
		mPaint.setColor(Color.DKGRAY);
		canvas.drawCircle(x, y, mThumbRadius, mPaint);
	}

	private T getSelectedMinValue() {
		return normalizedToValue(mNormalizedMin);
	}

	private T getSelectedMaxValue() {
		return normalizedToValue(mNormalizedMax);
	}

	// ===== TOUCH ===== //

	/**
	 * A press picks the nearer thumb. When both sit on the same spot, a press beside them takes the
	 * thumb on that side, and a press right on them takes the one with more room to move. Parents
	 * are asked not to steal the drag.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mPressedThumb = pickThumb(event.getX());
			if (mPressedThumb == NO_THUMB) {
				return false;
			}
			setPressed(true);
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			moveThumb(event.getX());
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPressedThumb != NO_THUMB) {
				moveThumb(event.getX());
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPressedThumb != NO_THUMB) {
				moveThumb(event.getX());
				mPressedThumb = NO_THUMB;
				setPressed(false);
				invalidate();
				if (mListener != null) {
					mListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	private int pickThumb(float x) {
		float minX = normalizedToScreen(mNormalizedMin);
		float maxX = normalizedToScreen(mNormalizedMax);
		float minDistance = Math.abs(x - minX);
		float maxDistance = Math.abs(x - maxX);
		float reach = mThumbRadius * 2;
		if (minDistance > reach && maxDistance > reach) {
			return NO_THUMB;
		}
		if (minDistance == maxDistance) {
			if (x < minX) {
				return MIN_THUMB;
			} else if (x > maxX) {
				return MAX_THUMB;
			}
			return (mNormalizedMin > 0.5d) ? MIN_THUMB : MAX_THUMB;
		}
		return (minDistance < maxDistance) ? MIN_THUMB : MAX_THUMB;
	}

	private void moveThumb(float x) {
		double normalized = screenToNormalized(x);
		if (mPressedThumb == MIN_THUMB) {
			mNormalizedMin = Math.min(normalized, mNormalizedMax);
		} else if (mPressedThumb == MAX_THUMB) {
			mNormalizedMax = Math.max(normalized, mNormalizedMin);
		}
		invalidate();
	}
}
