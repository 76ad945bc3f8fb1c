/*
 * Draws a ring of 22 trapezoid slices coloured from a list and rotates the whole view so that one
 * slice is the selected one. setupColorWheel must run first: it sets density and base, builds
 * colorSlices, sets the pivot and rotates to the start colour. onDraw, onMeasure and getColorId
 * all depend on that. A drag calls setStartPos once, dragAngle while moving, then onScrollDone or
 * onFilngDone. Those snap the rotation to a slice and return the animation. Every rotation method
 * sets selectedIndex to the rotation index plus 11, modulo 22.
 */
package com.mivitia.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.models.canvasobject.Color;

import java.util.ArrayList;

public class ColorWheel extends View {
	/**
	 * Holds one colour and a Path fixed at construction: the trapezoid is built at (x, y) and
	 * rotated about its own bounds centre. Calling setRotation later does not move the existing
	 * path.
	 */
	private class ColorSlice {
		private Color color;
		private float mRotation;
		Matrix mMatrix = new Matrix();
		RectF bounds = new RectF();
		private float x;
		private float y;
		private final Path PATH;

		public ColorSlice(Color color, float rotation, float x, float y) {
			this.color = color;
			this.setRotation(rotation);
			this.x = x;
			this.y = y;
			// setPivotX and setPivotY here resolve to the enclosing view; setupColorWheel sets the
			// pivot again after building all slices.
			if (Build.VERSION.SDK_INT >= 11) {
				setPivotX(0.5f);
				setPivotY(2.86f);
			}
			PATH = getPath();
			PATH.computeBounds(bounds, true);
			mMatrix.postRotate(mRotation, (bounds.right + bounds.left) / 2, (bounds.bottom + bounds.top) / 2);
			PATH.transform(mMatrix);
		}
		public Color getColor(){
			return color;
		}
		/**
		 * Creates a trapezoid shape.
		 * 
		 * @return trapezoid
		 */
		private Path getPath() {
			Path path = new Path();
			// Sizes are converted to pixels. The top edge spans the full width and the bottom edge
			// is inset by width/OFFSET on each side. With density 2 the width is 69, the inset
			// about 11.13 and the height 84.
			float widthDp = SLICEWIDTH * density;
			float heightDp = SLICEHEIGHT * density;
			path.moveTo(this.x, this.y);
			path.lineTo(this.x + widthDp, this.y);
			path.lineTo(widthDp - (widthDp / OFFSET) + this.x, this.y + heightDp);
			path.lineTo(this.x + (widthDp / OFFSET), this.y + heightDp);
			path.lineTo(this.x, this.y);
			path.close();
			return path;
		}
		public void setRotation(float mRotation) {
			this.mRotation = mRotation;
		}
	}
	private float density;
	ArrayList<ColorSlice> colorSlices;
	private Paint paint;
	private int base;
	private final float SLICEWIDTH = 34.5f;
	private final float SLICEHEIGHT = 42f;
	private int selectedIndex;
	private int currentSliceIndex;
	private double currentRotation = 0.0d;
	private double startRotation;
	private final int ANIMATION_SPEED = 500;
	
	public ColorWheel(Context context) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public ColorWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public ColorWheel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public void setupColorWheel(ArrayList<Color> colors, float density, int startColorId) {
		this.density = density;
		// Diameter in pixels of the circle the slices sit on; density 2 gives 390.
		base = (int) (195f * density);
		colorSlices = new ArrayList<ColorSlice>();
		int colorIndex = 0;
		final double offset = 0.28559933214452665d;
		float rot;
		double slice;
		for (int i = 0; i < 22; i++) {
			// Colours repeat in order when the list has fewer than 22 entries, so with 8 colours
			// slice 8 uses colour 0. The list must not be empty.
			if (colorIndex >= colors.size())
				colorIndex = 0;

			//Calculating rotation and position for each slice
			rot = (float) Math.toDegrees(-(i * Math.PI * 2) / 22) + 90;
			// Slice i is turned 90 - i*360/22 degrees, so slice 0 is at 90 and slice 11 at -90.
			slice = -(i * offset);

			//Parameters
			//Color - Color of slice
			//rotation - how much in degrees the slice should be rotated
			//x - Position x on the view.
			//y - Position y on the view.
			final ColorSlice cs = new ColorSlice(colors.get(colorIndex), rot, (float) (base / 2 + base / 2 * Math.cos(slice)), (float) (base / 2 + base / 2 * Math.sin(slice)));
			colorSlices.add(cs);
			colorIndex++;
		}
		//Setup pivot point in the view
		if (Build.VERSION.SDK_INT >= 11) {
			//set pivot point on wheel
			this.setPivotX((base + SLICEWIDTH * density) / 2);
			this.setPivotY((base + SLICEHEIGHT * density) / 2);
		}

		//set rotation on view
		System.out.println("startColorId: "+startColorId);
		// getSliceIndexFromId already adds 11, and adding 11 again returns selectedIndex to the
		// matching slice. A colour at slice 3 gives rotation index 14, selectedIndex 3 and a
		// rotation of about 229.1 degrees. An unknown id gives index 0 and selectedIndex 11.
		currentSliceIndex = getSliceIndexFromId(startColorId);
		setSelectedIndex((currentSliceIndex + 11) % 22);
		System.out.println("selectedIndex: "+selectedIndex);
		currentRotation = rotationOfSlice(currentSliceIndex);
		System.out.println("currentRotation: "+currentRotation);
		if (Build.VERSION.SDK_INT >= 11) 
			AnimationBuilder.rotateOwnPivot(this, (int) currentRotation, (int) currentRotation, 0, null);
		else
			AnimationBuilder.rotateOwnPivot(this, (int) currentRotation, (int) currentRotation, 0, null, (base + SLICEWIDTH * density) / 2, (base + SLICEHEIGHT * density) / 2);
	}
	/**
	 * Returns the rotation index (slice plus 11, modulo 22) of the first slice with this colour
	 * id; when colours repeat, the lowest slice wins.
	 */
	public int getSliceIndexFromId(int currentColorId){
		for(int i=0;i<22;i++){
			if(colorSlices.get(i).getColor().getId() == currentColorId){
				i= (i+11)%22;
				if(i<0)
					i+=22;
				return i;
			}
		}
		return 0;
	}
	/* Can be used if animation is wanted while dragging. */
	public void dragAngle(double angle) {
		double prevRot = currentRotation;

		// Because startRotation is the negated rotation saved by setStartPos, the drag angle,
		// converted from radians, is added to the rotation the wheel had when the drag began.
		currentRotation = Math.toDegrees(angle) - startRotation; //Get current rotation
		// 100 degrees gives 6.11, rounded to 6, so selectedIndex is 17. -20 slices gives a Java
		// remainder of -9, which the next check turns into 13.
		currentSliceIndex = (int) Math.round(currentRotation / 360 * 22); //Rotate to nearest rounded slice
		int x = ((currentSliceIndex + 11) % 22); //Set selected color index
		if (x < 0) x += 22;
		selectedIndex = x;
		if (Build.VERSION.SDK_INT >= 11)
			AnimationBuilder.rotateOwnPivot(this, (int)prevRot, (int)currentRotation, 0, null);
		else
			AnimationBuilder.rotateOwnPivot(this, (int) currentRotation, (int) currentRotation, 0, null, (base + SLICEWIDTH * density) / 2, (base + SLICEHEIGHT * density) / 2);
		
	}
	public void setAngle(double angle){
	}
	public Animation onScrollDone(double angle) {
		// Ends a drag by snapping to the nearest slice over ANIMATION_SPEED milliseconds. Storing
		// the snapped angle afterwards lets the next setStartPos begin from it.
		currentRotation = Math.toDegrees(angle) - startRotation;
		double rotationOfSlice = getClosestSlice();
		Animation rotate;
		if (Build.VERSION.SDK_INT >= 11) 
			rotate = AnimationBuilder.rotateOwnPivot(this, (int) currentRotation, (int) rotationOfSlice, ANIMATION_SPEED, null);
		else
			rotate = AnimationBuilder.rotateOwnPivot(this, (int) currentRotation, (int) rotationOfSlice, ANIMATION_SPEED, null, (base + SLICEWIDTH * density) / 2, (base + SLICEHEIGHT * density) / 2);
		currentRotation = rotationOfSlice;
		return rotate;
	}
	private double rotationOfSlice(int slice) {
		return Math.toDegrees(slice * Math.PI * 2 / 22);
	}

	/**
	 * Besides returning degrees, this updates currentSliceIndex and selectedIndex. 100 degrees
	 * gives slice 6 and returns about 98.18.
	 */
	public double getClosestSlice() { 
		currentSliceIndex = (int) Math.round(currentRotation / 360 * 22); //Rotate to nearest rounded slice
		int x = ((currentSliceIndex + 11) % 22); //Set selected color index
		if (x < 0) x += 22;
		selectedIndex = x;
		return Math.toDegrees(currentSliceIndex * Math.PI * 2 / 22);
	}
	public Animation onFilngDone(int indexChanged) {
		// Moves by whole slices from the stored index rather than from the raw angle. The index
		// may leave 0 to 21, so the rotation can pass 360 while the selection wraps. The duration
		// is 30 ms per slice, so 4 slices take 120 ms.
		currentSliceIndex += indexChanged; //Calculate list view scroll positions
		int x = ((currentSliceIndex + 11) % 22); //Set selected color index
		if (x < 0)
			x += 22;
		selectedIndex = x;

		//Performs the animation for setting the new rotation
		Animation rotate;
		final DecelerateInterpolator i = new DecelerateInterpolator(1);
		if (Build.VERSION.SDK_INT >= 11)
			rotate = AnimationBuilder.rotateOwnPivot(this, (int) currentRotation, (int) rotationOfSlice(currentSliceIndex), Math.abs(indexChanged * 30), i);
		else
			rotate = AnimationBuilder.rotateOwnPivot(this, (int) currentRotation, (int) rotationOfSlice(currentSliceIndex), Math.abs(indexChanged * 30), i, (base + SLICEWIDTH * density) / 2, (base + SLICEHEIGHT * density) / 2);
		currentRotation = rotationOfSlice(currentSliceIndex);
		return rotate;
	}

	/* Starting point */
	public void setStartPos() {
		// Stored negated so that dragAngle's subtraction adds the current rotation back.
		this.startRotation = -currentRotation;
	}

	public int getColorId() {
		// Valid only after setupColorWheel, and only while selectedIndex is between 0 and 21.
		return colorSlices.get(selectedIndex).getColor().getId();
	}
	/**
	 * This function will return the full wheels width.
	 * 
	 * @return width
	 */
	public int getWheelWidth() {
		return (int) (base + (SLICEHEIGHT * density));
	}
	/**
	 * This function will return the full wheels height.
	 * 
	 * @return height
	 */
	public int getWheelHeight() {
		return (int) (base + (SLICEHEIGHT * density));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs and always takes the square size given by getWheelWidth and
		// getWheelHeight.
		setMeasuredDimension((int) (base + (SLICEHEIGHT * density)), (int) (base + (SLICEHEIGHT * density)));
	}

	private final float OFFSET = 6.2f;
	@Override
	protected void onDraw(Canvas canvas) {
		// Each slice is filled with its colour at full opacity, in list order.
		for (int i = 0; i < 22; i++){
			paint.setARGB(255, colorSlices.get(i).getColor().getR(false), colorSlices.get(i).getColor().getG(false), colorSlices.get(i).getColor().getB(false));
			canvas.drawPath(colorSlices.get(i).PATH, paint);
		}
	}
	public int getSelectedIndex(){
		return selectedIndex;
	}
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
	}

}
