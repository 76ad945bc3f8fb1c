/*
 * Renders one editable graphic as an Android View built from a list of CanvasLayer entries, each a
 * path with its own stroke, fill colour, gradient or text settings. A caller first runs init or
 * emptyLayer, which store the id, desired size and item metadata and create the Paint that all
 * Layer instances share. onMeasure sizes the view from that desired size, and onDraw walks the
 * list in order, drawing strokes, cached linear or radial gradients, text on a path and solid
 * fills. Depending on the layer's type, several branches clip to static mask paths held by the
 * editing fragments. setColor recolours the list and clears cached linear gradients so the next
 * draw rebuilds them.
 */
package com.mivitia.svg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.mivitia.fragments.EditKitFragmanet;
import com.mivitia.fragments.EditPlayerFaceFragmanet;
import com.mivitia.fragments.EditShieldFragmanet;
import com.mivitia.models.canvasobject.Color;
import com.mivitia.models.canvasobject.Item;

import java.util.List;

public class Layer extends View {

	/**
	 * Colour-base codes compared with CanvasLayer.COLORBASE in setColor and onDraw; the codes 104,
	 * 107 and 108 are compared as bare literals instead.
	 */
	public static final int COLORBASE101 = 101;
	public static final int COLORBASE102 = 102;
	public static final int COLORBASE103 = 103;
	public static final int COLORBASE106 = 106;
	private int id;
	private int width;
	private int height;
	private int type;
	private int cost;
	private boolean unlocked;
	private String timestamp;
	/**
	 * Passed to every getR, getG and getB call in onDraw, so it chooses which channel values each
	 * Color reports.
	 */
	private boolean whiteMode = false;
	private boolean draw = true;
	/**
	 * Multiplies each CanvasLayer OPACITY before it becomes the paint alpha, so 1 keeps the
	 * opacity and 0.5 halves it.
	 */
	private float alphaLevel = 1;

	/**
	 * Drawn in list order, so later entries paint over earlier ones; when it is null or empty,
	 * onDraw draws only a transparent rectangle.
	 */
	private List<CanvasLayer> canvasLayers;
	
	/**
	 * Static, so one Paint is shared by every Layer; onDraw uses it without a null check, so init
	 * or emptyLayer must have run on some Layer before the first draw.
	 */
	private static Paint paint;
	/**
	 * Cleared by disableClip after clipPath throws; from then on the solid-fill and 107 branches
	 * skip clipping for this view.
	 */
	private boolean shouldClip = true;

	private String name;

	public Layer(Context context) {
		super(context);
	}

	public Layer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Layer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns the size stored by init or emptyLayer, not the size the view was measured or laid
	 * out at.
	 */
	public int getDesierdWidth() {
		return width;
	}

	public int getDesierdHeight() {
		return height;
	}

	/**
	 * Sets the same metadata as init but leaves canvasLayers untouched, so a new view keeps a null
	 * list and draws as transparent.
	 */
	public void emptyLayer(int id, int desierdWidth, int desierdHeight, int type, int cost, boolean unlocked, String timestamp) {
		setLayerId(id);
		this.width = desierdWidth;
		this.height = desierdHeight;
		setType(type);
		setCost(cost);
		setUnlocked(unlocked);
		setTimestamp(timestamp);
		
		if(paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
	}
	
	/**
	 * The list reference is stored as given, so this view and the caller share the same
	 * CanvasLayer objects.
	 */
	public void init(int id, int desierdWidth, int desierdHeight, List<CanvasLayer> canvasLayer, int type, int cost, boolean unlocked, String timestamp) {
		setLayerId(id);
		this.width = desierdWidth;
		this.height = desierdHeight;
		setCanvasLayers(canvasLayer);
		setType(type);
		setCost(cost);
		setUnlocked(unlocked);
		setTimestamp(timestamp);
		if(paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
	}

	/**
	 * Returns the PATH of the first entry whose COLORBASE is 104, or prints a message and returns
	 * null when none matches; canvasLayers must be non-null.
	 */
	public Path getMask() {
		for(CanvasLayer cl : this.canvasLayers){
			if(cl.COLORBASE == 104){
				return cl.PATH;
			} 
		} System.out.println("Wrong type"); return null;
	}
	
	public int getLayerId() {
		return id;
	}

	public void setLayerId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int i) {
		this.type = i;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public List<CanvasLayer> getCanvasLayers() {
		return canvasLayers;
	}

	public void setCanvasLayers(List<CanvasLayer> canvasLayers) {
		this.canvasLayers = canvasLayers;
	}
	
	public boolean isWhiteMode() {
		return whiteMode;
	}

	public void setWhiteMode(boolean whiteMode) {
		this.whiteMode = whiteMode;
	}

	/**
	 * <b> This method is used to change color of layer.
	 * 
	 * @param color
	 * @param COLORBASE
	 * */
	public void setColor(Color color, final int COLORBASE) {
		try {
		for (final CanvasLayer canvasLayer : canvasLayers) {
			canvasLayer.setColor(color, COLORBASE);
			// Only COLORBASE101 entries with gradient info drop their cached linear gradient;
			// onDraw then sees it null and rebuilds it with stops recoloured to the new colour.
			if (canvasLayer.getGradientInfo() != null) {
				if (canvasLayer.COLORBASE == COLORBASE101) {
					canvasLayer.setLinearGradient(null);
				}
			}
		}} catch (NullPointerException e) {}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // The desired width of the layer.
	       int xpad = width;
				
	    // The desired height of the layer.
	    int titleHeight = height;
	 
	    // These locals shadow the width and height fields, so measuring never changes the stored
	    // desired size.
	    int width;
	    int height;

	    // This is the width that has been requested.
	    int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

	    // This is the width that we would like to have.
	    int widthSpecWanted = xpad;

	    // Determine the width based on the mode.
	    switch (MeasureSpec.getMode(widthMeasureSpec)) {
	        case MeasureSpec.UNSPECIFIED:
	            // We have no limit, so we will take what we want.
	            width = widthSpecWanted;
	            break;

	        // For example, a desired width of 300 under AT_MOST 200 gives 200, and a desired width
	        // of 150 under the same spec gives 150.
	        case MeasureSpec.AT_MOST:
	            // We have a limit, but will use less if we want.
	            width = Math.min(widthSpecWanted, widthSpecSize);
	            break;

	        default:
	        case MeasureSpec.EXACTLY:
	            // This is all we'll get.
	            width = widthSpecSize;
	            break;
	    }

	    /////////// Compute the height

	    // This is the height that has been requested.
	    int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

	    // This is the height that we would like to have.
	    int heightSpecWanted = titleHeight;

	    // Determine the height based on the mode.
	    switch (MeasureSpec.getMode(heightMeasureSpec)) {
	        case MeasureSpec.UNSPECIFIED:
	            height = heightSpecWanted;
	            break;

	        case MeasureSpec.AT_MOST:
	            height = Math.min(heightSpecWanted, heightSpecSize);
	            break;

	        default:
	        case MeasureSpec.EXACTLY:
	            height = heightSpecSize;
	            break;
	    }

	    // Report our final dimensions.
	    setMeasuredDimension(width, height);
	}


	/**
	 * Called when canvas.clipPath throws UnsupportedOperationException, so later solid fills draw
	 * without the mask instead of failing again.
	 */
	private void disableClip() {
		shouldClip = false;
		
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		
		
		// Alpha 0 makes this rectangle invisible, so an empty layer still covers its desired area
		// without showing anything.
		if (canvasLayers == null || canvasLayers.isEmpty()) {
			paint.setAlpha(0);
			canvas.drawRect(0, 0, width, height, paint);
		} else {
			// Each entry can draw a stroke and then at most one fill: GRADIENT 200 or 201 wins
			// first, and after that COLORBASE picks the branch in the order written.
			for (CanvasLayer canvasLayer : canvasLayers) {
				if (canvasLayer.COLORBASE == COLORBASE106) {
					System.out.println("TURQUOISE_COLORBASE2");
				}
		
				
				if (canvasLayer.getStrokeColor() !=  null) {
					paint.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to be round
					paint.setStrokeJoin(Paint.Join.ROUND);
					paint.setStyle(Paint.Style.STROKE); // set the paint to be
														// stroke
					paint.setStrokeWidth(canvasLayer.STYLE.getWidth());
					// Here alphaLevel is applied twice, with truncation in between: OPACITY 200
					// and alphaLevel 0.5 give 100, then 50.
					paint.setARGB(
							(int)((int)(canvasLayer.OPACITY*alphaLevel)*alphaLevel),
							canvasLayer.getStrokeColor().getR(whiteMode),
							canvasLayer.getStrokeColor().getG(whiteMode), 
							canvasLayer.getStrokeColor().getB(whiteMode));
					canvas.drawPath(canvasLayer.PATH, paint);
					
					
					// The paint is shared, so stroke style, width and caps are cleared before the
					// fill branches and other layers use it.
					paint.reset(); // reset and anti alias
					paint.setAntiAlias(true);
				} 
				// A GRADIENT of 200 draws a linear gradient; the shader is built once and cached
				// on the CanvasLayer until setColor clears it.
				if (canvasLayer.GRADIENT != null && canvasLayer.GRADIENT == 200) {
					if (canvasLayer.getLinearGradient() == null && canvasLayer.getGradientInfo() != null) {
						int i = 0;
						// Each stop keeps its own alpha but takes the layer colour's RGB, so a
						// stop of 0x80FF0000 with colour (0, 0, 255) becomes 0x800000FF; the list
						// is changed in place.
						if (canvasLayer.COLORBASE == COLORBASE101) {
							System.out.println("canvasLayer.COLORBASE == SVGParser.RED_COLORBASE");
							for (Integer color : canvasLayer.getGradientInfo().getColors()) {

								int alpha = android.graphics.Color.alpha(color);
								int r = canvasLayer.getColor().getR(whiteMode);
								int g = canvasLayer.getColor().getG(whiteMode);
								int b = canvasLayer.getColor().getB(whiteMode);
								canvasLayer.getGradientInfo().getColors().set(i, android.graphics.Color.argb(alpha, r, g, b));
								i++;
							}
						}
						// Coordinates, stops, positions and tile mode come from the gradient info;
						// convertIntegers and convertFloats turn the boxed lists into the arrays
						// the shader needs.
						canvasLayer.setLinearGradient(new LinearGradient(canvasLayer.getGradientInfo().getX1(), canvasLayer.getGradientInfo().getY1(), canvasLayer
								.getGradientInfo().getX2(), canvasLayer.getGradientInfo().getY2(), convertIntegers((canvasLayer.getGradientInfo().getColors())), convertFloats(canvasLayer.getGradientInfo()
								.getPositions()), canvasLayer.getGradientInfo().getTile()));
					} 
					paint.setAlpha(255);
					// Save and restore keep the clip below local to this one path, so later layers
					// are not masked by it.
					canvas.save(); // Save the current clip information 
					
					// Types 9 and 6 clip the gradient to the kit fragment's shirt mask when that
					// mask exists; this branch does not consult shouldClip.
					if(type == 9 || type == 6){
                        try {
							if (EditKitFragmanet.mShirtMask != null) {
								canvas.clipPath(EditKitFragmanet.mShirtMask); // SET THE CLIP
							}
						} catch (UnsupportedOperationException e) {
							disableClip();
						}
					} else if(type == 16){
					}
					
					paint.setShader(canvasLayer.getLinearGradient());
					
					canvas.drawPath(canvasLayer.PATH, paint);
					
					// Clearing the shader stops later entries that share the paint from drawing
					// with this gradient.
					paint.setShader(null);
					
					canvas.restore();
					
				} else if (canvasLayer.GRADIENT != null && canvasLayer.GRADIENT.equals(201)) {
					// Builds a radial shader centred at (x1, y1) with the info's radius,
					// recolouring stops for COLORBASE101 in the same way as the linear case.
					if (canvasLayer.getLinearGradient() == null && canvasLayer.getGradientInfo() != null) {
						if (canvasLayer.COLORBASE == COLORBASE101) {
							int i = 0;
							for (Integer color : canvasLayer.getGradientInfo().getColors()) {
								int alpha = android.graphics.Color.alpha(color);
								int r = canvasLayer.getColor().getR(whiteMode);
								int g = canvasLayer.getColor().getG(whiteMode);
								int b = canvasLayer.getColor().getB(whiteMode);
								canvasLayer.getGradientInfo().getColors().set(i, android.graphics.Color.argb(alpha, r, g, b));
								i++;
							}
						}
						canvasLayer.setRadialGradient(new RadialGradient(canvasLayer.getGradientInfo().getX1(), canvasLayer.getGradientInfo().getY1(), canvasLayer.getGradientInfo()
								.getRadius(), convertIntegers(canvasLayer.getGradientInfo().getColors()), convertFloats(canvasLayer.getGradientInfo().getPositions()), canvasLayer.getGradientInfo().getTile()));
					} 
					
					canvas.save();  
	
					paint.setAlpha(255);
					
					// Type 11 clips the radial gradient to the player-face fragment's silhouette
					// mask.
					if(type == 11) {
                        try {
							if (EditPlayerFaceFragmanet.mSilhouetteMask != null) {
								canvas.clipPath(EditPlayerFaceFragmanet.mSilhouetteMask);
							}
						} catch (UnsupportedOperationException e) {
							disableClip();
						}
					} else if(type == 16) {
					}
					paint.setShader(canvasLayer.getRadialGradient());
					canvas.drawPath(canvasLayer.PATH, paint);
					paint.setShader(null);
					
					canvas.restore();
				} else if (canvasLayer.COLORBASE == COLORBASE106 && canvasLayer.getColor() != null) {
					// The text size scales with screen density: at density 2 it is 32 × 0.6 × 2 =
					// 38.4 pixels.
					paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), canvasLayer.getColor().getR(whiteMode), canvasLayer.getColor().getG(whiteMode), canvasLayer.getColor().getB(whiteMode));
					paint.setTextSize(32f*(0.6f*getResources().getDisplayMetrics().density));
					AssetManager am = getContext().getAssets();
					paint.setTypeface(Typeface.createFromAsset(am,"fonts/TradeGothicLTStd-BdCn20.otf"));
					paint.setTextAlign(Paint.Align.CENTER);
					// The team name is centred along the entry's path and shifted 10 pixels off
					// it.
					canvas.drawTextOnPath(EditShieldFragmanet.teamname, canvasLayer.PATH, 0, 10, paint);
				} else if (canvasLayer.COLORBASE == COLORBASE101 || canvasLayer.COLORBASE == COLORBASE102 || canvasLayer.COLORBASE == COLORBASE103) {
					// Solid fills need a colour; entries without one are skipped for the fill.
					if (canvasLayer.getColor() != null) {
						// Types 2, 6, 8 and 16 each clip to their own fragment mask inside
						// save/restore, while any other type draws unclipped.
						if (type == 2) {
							canvas.save();

                            try {
								if (EditShieldFragmanet.mMask != null && shouldClip) {
									canvas.clipPath(EditShieldFragmanet.mMask); // MASK
								}
							} catch (UnsupportedOperationException e) {
								disableClip();
							}

							// Alpha is OPACITY times alphaLevel, truncated, so OPACITY 255 with
							// alphaLevel 0.4 gives 102.
							paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), canvasLayer.getColor().getR(whiteMode), canvasLayer.getColor().getG(whiteMode), canvasLayer.getColor().getB(whiteMode));
							canvas.drawPath(canvasLayer.PATH, paint);

							paint.setXfermode(null); // Reset our paint object to its initial setup
							canvas.restore(); // Restore our Canvas object to the state upon entering this method

						} else if (type == 6) {
							canvas.save();

                            try {
								if (EditKitFragmanet.mShirtMask != null && shouldClip) {
									canvas.clipPath(EditKitFragmanet.mShirtMask); // MASK
								}
							} catch (UnsupportedOperationException e) {
								disableClip();
							}

							paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), canvasLayer.getColor().getR(whiteMode), canvasLayer.getColor().getG(whiteMode), canvasLayer.getColor().getB(whiteMode));
							canvas.drawPath(canvasLayer.PATH, paint);

							paint.setXfermode(null); // Reset our paint object to its initial setup
							canvas.restore(); // Restore our Canvas object to the state upon entering this method
						} else if (type == 8) {
							canvas.save();

                            try {
								if (EditKitFragmanet.mShortsMask != null && shouldClip) {
									canvas.clipPath(EditKitFragmanet.mShortsMask); // MASK
								}
							} catch (UnsupportedOperationException e) {
								disableClip();
							}

							paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), canvasLayer.getColor().getR(whiteMode), canvasLayer.getColor().getG(whiteMode), canvasLayer.getColor().getB(whiteMode));
							canvas.drawPath(canvasLayer.PATH, paint);

							paint.setXfermode(null); // Reset our paint object to its initial setup
							canvas.restore(); // Restore our Canvas object to the state upon entering this method
						}  else if (type == 16) {
							canvas.save();

                            try {
								if (EditPlayerFaceFragmanet.mMouthMask != null && shouldClip) {
									canvas.clipPath(EditPlayerFaceFragmanet.mMouthMask); // MASK
								}
							} catch (UnsupportedOperationException e) {
								disableClip();
							}

							paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), canvasLayer.getColor().getR(whiteMode), canvasLayer.getColor().getG(whiteMode), canvasLayer.getColor().getB(whiteMode));
							canvas.drawPath(canvasLayer.PATH, paint);

							paint.setXfermode(null); // Reset our paint object to its initial setup
							canvas.restore(); // Restore our Canvas object to the state upon entering this method
						} else {
							// No save or clip is needed here because nothing changes the canvas
							// state.
							paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), canvasLayer.getColor().getR(whiteMode), canvasLayer.getColor().getG(whiteMode), canvasLayer.getColor().getB(whiteMode));
							canvas.drawPath(canvasLayer.PATH, paint);
						}
					}
				} else if (canvasLayer.COLORBASE == 107) {
					// COLORBASE 107 always fills black at the layer's opacity, clipped to the
					// shirt mask only for type 9.
					if (type == 9) {
						canvas.save();

                        try {
							if (EditKitFragmanet.mShirtMask != null && shouldClip) {
								canvas.clipPath(EditKitFragmanet.mShirtMask); // MASK
							}
						} catch (UnsupportedOperationException e) {
							disableClip();
						}

						paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), 0, 0, 0);
						canvas.drawPath(canvasLayer.PATH, paint);

						paint.setXfermode(null); // Reset our paint object to its initial setup
						canvas.restore(); // Restore our Canvas object to the state upon entering this method
					} else {
						paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), 0, 0, 0);
						canvas.drawPath(canvasLayer.PATH, paint);
					}
				} else if (canvasLayer.COLORBASE == 108 && canvasLayer.getColor() != null) {
					// COLORBASE 108 fills with the entry's colour, with no clip for any type.
					paint.setARGB((int) (canvasLayer.OPACITY*alphaLevel), canvasLayer.getColor().getR(whiteMode), canvasLayer.getColor().getG(whiteMode), canvasLayer.getColor().getB(whiteMode));
					canvas.drawPath(canvasLayer.PATH, paint);
				}
			}
			
		} 
	}

	/**
	 * Unboxes in order, so the array lines up index by index with the list; a null element throws
	 * NullPointerException.
	 */
	public static int[] convertIntegers(List<Integer> integers) {
		int[] ret = new int[integers.size()];
		for (int j = 0; j < ret.length; j++) {
			ret[j] = integers.get(j).intValue();
		}
		return ret;
	}

	/**
	 * Gives the stop positions as a primitive array for the gradient constructors, keeping the
	 * same order as the list.
	 */
	public static float[] convertFloats(List<Float> floats) {
		float[] ret = new float[floats.size()];
		for (int j = 0; j < ret.length; j++) {
			ret[j] = floats.get(j).floatValue();
		}
		return ret;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Copies only id, cost, type, unlocked and timestamp; the name, size and canvas layers are not
	 * carried into the Item.
	 */
	public Item createItem() {
		Item item = new Item();
		item.setId(id);
		item.setCost(cost);
		item.setType(type);
		item.setUnlocked(unlocked);
		item.setTimestamp(timestamp);
		return item;
	}

	public float getAlphaLevel() {
		return alphaLevel;
	}

	/**
	 * Nothing here calls invalidate, so a new level shows only on the next onDraw.
	 */
	public void setAlphaLevel(float alphaLevel) {
		this.alphaLevel = alphaLevel;
	}
	


	
}
