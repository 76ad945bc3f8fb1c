/*
 * Draws a 7-column by 22-row chart: a shaded grid with even-numbered labels, a horizontal average
 * line, and a polyline of circled data points. setChartData supplies the points and the average
 * and must be called before the first draw, because drawCurves reads the array without a check.
 * onDraw recomputes cell sizes from the current view size, then paints the background, the average
 * and the curves in that order, so later layers overlap earlier ones. getXPos and getYPos map
 * chart values to pixels, with y = 0 at the bottom.
 */
package com.mivitia.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.mivitia.R;

public class LineChart extends View {

	Paint paint = new Paint();
	float[] datapoints;
	float average;
	private int columns = 7;
	private int rows = 22;
	int rectHeight;
	int rectWidth;
	private final int[] COLORS = {
			getResources().getColor(R.color.line_chart_text_color),
			getResources().getColor(R.color.standard_background_blue),
			getResources().getColor(R.color.line_chart_backgound_dark),
			getResources().getColor(R.color.line_chart_backgound_light),
			getResources().getColor(R.color.line_chart_backgound_lightest),
			getResources().getColor(R.color.line_chart_form_line),
			getResources().getColor(R.color.line_chart_average_form_line)
	};
	private final Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/TradeGothicLTStd-BdCn20.otf");

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each band spans two rows, so there are rows / 2 = 11 bands; a 440 px tall view gives 40
		// px bands.
		rectHeight = getHeight() / (rows / 2);
		rectWidth = getWidth() / (columns - 1);

		drawBackground(canvas);
		drawAverage(canvas);
		drawCurves(canvas);
	}

	private void drawBackground(Canvas canvas) {
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(16.0f);
		paint.setTypeface(typeface);

		// y steps 0, 2, ..., 22, drawing one label and one row of cells per even value.
		for (int y = 0; y <= rows; y=y+2) {
			paint.setAntiAlias(true);
			paint.setColor(COLORS[0]);
			canvas.drawText(String.valueOf(y), getXPos(0)+(rectWidth/2.5f), getYPos(y)-rectHeight/2+6, paint);

			for (int x = 0; x < columns; x++) {
				Rect rect;
				// The first and last columns are drawn half width, so the grid begins and ends at
				// column centres.
				if (x == 0) {
					rect = new Rect(Math.round((getXPos(x))+(rectWidth/2)), Math.round(getYPos(y)), Math.round(getXPos(x) + rectWidth), Math.round(getYPos(y) + rectHeight)+1);
				} else if (x == (columns -1 )) {
					rect = new Rect(Math.round(getXPos(x)), Math.round(getYPos(y)), Math.round((getXPos(x))+(rectWidth/2)), Math.round(getYPos(y) + rectHeight)+1);
				} else {
					rect = new Rect(Math.round(getXPos(x)), Math.round(getYPos(y)), Math.round(getXPos(x) + rectWidth), Math.round(getYPos(y) + rectHeight)+1);
				}

				// Shade depends on column parity and on whether y is a multiple of 4, giving a
				// four-colour pattern of alternating columns and bands.
				if (x%2 == 0) {
					if (y%4 == 0) {
						paint.setColor(COLORS[1]);
					} else {
						paint.setColor(COLORS[2]);
					}
				} else {
					if (y%4 == 0) {
						paint.setColor(COLORS[3]);
					} else {
						paint.setColor(COLORS[4]);
					}
				}
				canvas.drawRect(rect, paint);
			}
		}
	}

	private void drawCurves(Canvas canvas) {
		paint.setColor(COLORS[5]);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setAntiAlias(true);

		float circle = 8F;
		// Data point i sits at column i + 1 and one unit above its value, so point 0 is drawn at
		// column 1.
		canvas.drawCircle(getXPos(1), getYPos(datapoints[0]+1.0f), circle, paint);
		for (int i = 1; i < datapoints.length; i++) {
			float startX = getXPos(i);
			float startY = getYPos(datapoints[i-1]+1.0f);
			float stopX = getXPos(i+1);
			float stopY = getYPos(datapoints[i]+1.0f);
			float l = (float)Math.hypot(stopX-startX, stopY-startY);
			// Shorten the line by the circle radius at both ends
			float x = (stopX-startX)/l*circle;
			float y = (stopY-startY)/l*circle;
			canvas.drawLine(startX+x, startY+y, stopX-x, stopY-y, paint);
			canvas.drawCircle(getXPos(i+1), getYPos(datapoints[i]+1.0f), circle, paint);
		}
	}

	private void drawAverage(Canvas canvas) {
		int rectWidth = getWidth() / (columns - 1);
		paint.setAntiAlias(false);
		paint.setColor(COLORS[6]);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		// Starts at the middle of the first column and ends at column 6, one unit above the
		// average, matching the offset of the data points.
		canvas.drawLine(Math.round((getXPos(0))+(rectWidth/2)), getYPos(average+1.0f), getXPos(columns-1), getYPos(average+1.0f), paint);
	}

	/**
	 * Given a value between zero and seven, returns its x position on the canvas
	 * @param value		Is the value to be used.
	 * @return Float
	 */
	private float getXPos(float value) {
		// Divides the width by 7 columns, so a 700 px wide view with no padding places value 3 at
		// 300 px.
		float width = getWidth() - getPaddingRight() - getPaddingLeft();
		return ((value*width) / columns);
	}

	/**
	 * Given a value between zero and twenty-two, returns its y position on the canvas
	 * @param value		Is the value to be used.
	 * @return Float
	 */
	private float getYPos(float value) {
		// Inverted so larger values sit higher: with height 440, value 0 maps to 440, 11 maps to
		// 220 and 22 maps to 0.
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		return (height - ((value / rows) * height)); 
	}

	public void setChartData(float[] points, float aver) {
		// Copies the array, so later changes by the caller do not alter what is drawn.
		datapoints = points.clone();
		average = aver;
	}

}
