/*
 * Shows a horizontally scrolling row of SVG-backed layers and snaps the scroll to exactly one
 * active layer at a time. setFeatureItems builds everything: it decodes each item's Base64 SVG,
 * either from the item itself or from a private file cached on an earlier call, and wraps each
 * result in a Layer. It then applies the item's colours and lays the layers out in an inner
 * LinearLayout. Touch release, flings and snapTo all update mActiveLayer. onDraw scrolls to that
 * layer on the first draw, and for certain layer types changeMask pushes the active layer's mask
 * to the editing fragments. Colour queries walk each layer's CanvasLayers by their COLORBASE
 * value.
 */
package com.mivitia.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.mivitia.R;
import com.mivitia.fragments.EditKitFragmanet;
import com.mivitia.fragments.EditPlayerFaceFragmanet;
import com.mivitia.fragments.EditShieldFragmanet;
import com.mivitia.models.canvasobject.Color;
import com.mivitia.models.canvasobject.Item;
import com.mivitia.models.canvasobject.Item_;
import com.mivitia.svg.CanvasLayer;
import com.mivitia.svg.Layer;
import com.mivitia.svg.OnLayerChangedListener;
import com.mivitia.svg.SVGParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LayerSnapScroll extends HorizontalScrollView {

	/**
	 * Stays null until setFeatureItems runs; most accessors below dereference it without a null
	 * check, so they must not be called before that.
	 */
	private ArrayList<Layer> mLayers = null;
	/**
	 * Index into mLayers of the layer the scroll is snapped to; kept between 0 and mLayers.size()
	 * - 1 by the snapping and fling code.
	 */
	private int mActiveLayer = 0;
	/**
	 * True until the first onDraw, which jumps straight to mActiveLayer and then clears it;
	 * nothing shown sets it back.
	 */
	private boolean initScroll = true;
	private int desierdWidth;
	private int desierdHeight;
	/**
	 * Feature type passed to setFeatureItems; it decides which mask changeMask updates.
	 */
	private int mLayerType;
	// ===== GUI ====== //
	private LinearLayout internalWrapper;

	// ===== GESTURE ===== //
	private GestureDetector mGestureDetector;
	OnLayerChangedListener mChangedListener;
	
	public LayerSnapScroll(Context context) {
		super(context);
	}

	public LayerSnapScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LayerSnapScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public ArrayList<Layer> getLayers() {
		return mLayers;
	}

	/**
	 * Throws if mLayers is null or empty, because no bounds check is made here.
	 */
	public Layer getLayerFromActiveIndex() {
		return mLayers.get(mActiveLayer);
	}

	/**
	 * Returns the first layer with a matching id, or null when none matches.
	 */
	public Layer getLayerFromId(int id) {
		Layer layer = null;

		for(Layer obj : mLayers) {
			if(obj.getLayerId() == id) {
				layer = obj;
				break;
			}
		}

		return layer;
	}
	
	public void reValidateMasks() {
		for(Layer layer : mLayers) {
			layer.invalidate();
		}
	}

	/**
	 * Pushes oldV into every CanvasLayer whose COLORBASE matches. The walk stops entirely at the
	 * first layer with no canvas layers, so layers after it are left unchanged.
	 */
	public void setValue(double oldV, int colorbase) {

		if(mLayers != null) {
			for(Layer layer : mLayers) {
				if(layer.getCanvasLayers() != null) {
					for(CanvasLayer canvasLayer : layer.getCanvasLayers()) {
						if(canvasLayer.COLORBASE == colorbase) {
							canvasLayer.setValue(oldV);
						}
					}
				} else {
					return;
				}
			}
		}

	}

	/**
	 * Returns the colour of the first matching CanvasLayer across all layers, or null. As in
	 * setValue, a null layer or one without canvas layers ends the search early.
	 */
	public Color getColor(int colorbase) {

		Color mColor = null;
		layers:
		for(Layer layer : mLayers) {
			if(layer != null && layer.getCanvasLayers() != null){
				for(CanvasLayer canvasLayer : layer.getCanvasLayers()) {
					if(canvasLayer.COLORBASE == colorbase) {
						mColor = canvasLayer.getColor();
						break layers;
					}
				}
			} else {
				break;
			}
		}
		return mColor;
	}

	/**
	 * Same lookup as getColor, restricted to the active layer.
	 */
	public Color getActiveLayerColor(int colorbase) {

		Color mColor = null;
		if(getLayerFromActiveIndex().getCanvasLayers() != null){
			for(CanvasLayer canvasLayer : getLayerFromActiveIndex().getCanvasLayers()) {
				if(canvasLayer.COLORBASE == colorbase) {
					mColor = canvasLayer.getColor();
					break;
				}
			}
		}

		return mColor;
	}
	
	public void invalidateChildes() {
		if(mLayers != null) {
			for(Layer layer : mLayers) {
				if(layer != null) {
					layer.invalidate();
				}
			}
		}
	}
	
	// ===== RETURNS WHETHER THE LAST RECEIVED ITEM DATA WAS SAVED TO FILE ====== //
	public boolean setFeatureItems(List<Item_> items, Item item, int layerType, float density, Activity activity) {
		// Stored before the touch listener is installed, because the listener reads it on every
		// touch.
		mLayerType = layerType;
		boolean itemUnlocked = false;
		ArrayList<Layer> itemsList = new ArrayList<Layer>();

		for(Item_ i : items) {
			// Id 0 means an empty slot. It takes SVGParser's current width and height, which are
			// whatever the most recent parse left behind.
			if(i.getId().equals(0)) {
				Layer layer = new Layer(getContext());
				layer.emptyLayer(i.getId(), SVGParser.getWidth(), SVGParser.getHeight(), i.getType(), i.getCost(), i.getUnlocked(), i.getTimestamp());
				itemsList.add(layer);
			} else {
				// Fresh data is parsed and also cached to a file named after type and id. This
				// lets a later call whose item has no data read it back in the else branch.
				if(i.getData() != null) {
					// SVGParser keeps its result in static state, so each parse must be followed
					// by reading its width, height and canvas layers before the next parse.
					SVGParser.parse(new String(Base64.decode(i.getData(), Base64.DEFAULT)), density);
					Layer layer = new Layer(getContext());
					layer.init(i.getId(), SVGParser.getWidth(), SVGParser.getHeight(), SVGParser.getCanvasLayers(), i.getType(), i.getCost(), i.getUnlocked(), i.getTimestamp());
					itemsList.add(layer);
					itemUnlocked = LayerSnapScroll.saveDataToFile(i.getType(), i.getId(), i.getData().getBytes(), activity);
				} else {
					String data = LayerSnapScroll.getStringData(i.getType(), i.getId(), activity);
					SVGParser.parse(new String(Base64.decode(data, Base64.DEFAULT)), density);
					Layer layer = new Layer(getContext());
					layer.init(i.getId(), SVGParser.getWidth(), SVGParser.getHeight(), SVGParser.getCanvasLayers(), i.getType(), i.getCost(), i.getUnlocked(), i.getTimestamp());
					itemsList.add(layer);
				}
			}
		}

		// Taken after the loop, so these reflect only the last parse performed.
		desierdWidth = SVGParser.getWidth();
		desierdHeight = SVGParser.getHeight();
		System.out.println("DESIERD WIDTH: "+desierdWidth);
		System.out.println("DESIERD HEIGHT: "+desierdHeight);

		if(item == null) {
			System.out.println("hej");
		}
		// Colours are applied only to layers whose type equals the selected item's type.
		for(int i = 0; item != null && i < itemsList.size(); i++) {
			if(itemsList.get(i).getType() == item.getType()) {

				for(int y = 0; y < item.getColors().size(); y++) {

					// Colour index 0, 1 and 2 map to COLORBASE101, 102 and 103. Any colours beyond
					// the third are ignored by this switch.
					switch(y) {
					case 0:
						itemsList.get(i).setColor(item.getColors().get(y), Layer.COLORBASE101);
						break;
					case 1:
						itemsList.get(i).setColor(item.getColors().get(y), Layer.COLORBASE102);
						break;
					case 2:
						itemsList.get(i).setColor(item.getColors().get(y), Layer.COLORBASE103);
						break;
					}

					if(itemsList.get(i).getType() == 4 && y == 1) {
						itemsList.get(i).setColor(item.getColors().get(y), Layer.COLORBASE106);
					}

					// ===== ITEMS WITH FEWER COLORS REUSE THE FIRST COLOR ====== //
					if(item.getColors().size() == 2) {
						itemsList.get(i).setColor(item.getColors().get(0), Layer.COLORBASE103);
					} else if(item.getColors().size() == 1) {
						itemsList.get(i).setColor(item.getColors().get(0), Layer.COLORBASE102);
						itemsList.get(i).setColor(item.getColors().get(0), Layer.COLORBASE103);
					}
				}
			}
		}

		// Static, so every instance shares the value set by the most recent call. With density 2
		// it is 400 px, split as 200 px of padding on each side of the wrapper.
		LAYER_HORIZONTAL_MARGINS = (int) (200 * density);
		int LAYER_HORIZONTAL_MARGINS_HALF = LAYER_HORIZONTAL_MARGINS / 2;

		internalWrapper = new LinearLayout(getContext());
		FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		internalWrapper.setPadding(LAYER_HORIZONTAL_MARGINS_HALF, 0, LAYER_HORIZONTAL_MARGINS_HALF, 0);
		internalWrapper.setOrientation(LinearLayout.HORIZONTAL);

		// Clears the layers of any earlier call, since a HorizontalScrollView holds only one
		// direct child.
		removeAllViews();
		addView(internalWrapper, wrapperParams);

		LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The negative margins cancel the wrapper padding between neighbours, so the layers are
		// spaced by the view width minus the full margin.
		childParams.setMargins(-LAYER_HORIZONTAL_MARGINS_HALF, 0, -LAYER_HORIZONTAL_MARGINS_HALF, 0);
		childParams.gravity = Gravity.CENTER;

		mLayers = itemsList;

		for(int i = 0; i < itemsList.size(); i++) {
			internalWrapper.addView(itemsList.get(i), childParams);
		}

		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;

				// A gesture the detector recognises, such as a fling, is consumed here; onFling
				// has already moved mActiveLayer.
				if(mGestureDetector.onTouchEvent(event)) {

					if(mLayerType == 1 || mLayerType == 5 || mLayerType == 7 || mLayerType == 15) {
						changeMask(mLayerType);
					}

					consumed = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

					// On release the view snaps to the nearest layer. For example, measured width
					// 1480 with margins 400 gives featureWidth 1080. Then scrollX 1700 gives (1700
					// + 540) / 1080 = 2, and the view scrolls to 2160.
					int scrollX = getScrollX();
					int featureWidth = v.getMeasuredWidth() - LAYER_HORIZONTAL_MARGINS;
					mActiveLayer = (scrollX + (featureWidth / 2)) / featureWidth;
					int scrollTo = mActiveLayer * featureWidth;
					smoothScrollTo(scrollTo, 0);
					consumed = true;
					if(mLayerType == 1 || mLayerType == 5 || mLayerType == 7 || mLayerType == 15) {
						changeMask(mLayerType);
					}
					
					if(mChangedListener != null) {
						mChangedListener.onChangedLayer();
					}
				}

				return consumed;
			}
		});

		// Only sets the index; the visible jump happens in onDraw while initScroll is still true.
		if(item != null) {
			snapTo(item.getId());
		}

		// Created after the listener is set; the listener only runs on later touches, by which
		// time the detector exists.
		mGestureDetector = new GestureDetector(new MyGestureDetector());

		return itemUnlocked;
	}

	private void changeMask(int layerType) {
		// Assumes the view's context is an Activity, because it looks up sibling layer views in
		// the window.
		Activity activity = (Activity) getContext();
		View view = null;
		switch (layerType) {
		case 1:

			// Each case gives the active layer's mask to the matching editing fragment and then
			// redraws the view that shows it.
			EditShieldFragmanet.setMask(mLayers.get(mActiveLayer).getMask());
			view = activity.getWindow().getDecorView().findViewById(R.id.second_layer);
			break;

		case 5:

			if(mLayers.get(mActiveLayer).getMask() == null) {
				System.out.println("MASK SHOULD NOT BEE NULL");
			} else {
				EditKitFragmanet.setShirtMask(mLayers.get(mActiveLayer).getMask());
			}

			view = activity.getWindow().getDecorView().findViewById(R.id.fourth_layer);
			View fifthView = activity.getWindow().getDecorView().findViewById(R.id.fifth_layer);
			fifthView.invalidate();
			break;

		case 7:

			EditKitFragmanet.setShortsMask(mLayers.get(mActiveLayer).getMask());
			view = activity.getWindow().getDecorView().findViewById(R.id.second_layer);
			break;

		case 11:

			if(mLayers.get(mActiveLayer).getMask() == null) {
				System.out.println("MASK SHOULD NOT BEE NULL");
			} else {
				EditPlayerFaceFragmanet.setSilhouetteMask(mLayers.get(mActiveLayer).getMask());
			}

			activity.getWindow().getDecorView().findViewById(R.id.first_layer);
			// falls through

		case 15:

			if(mLayers.get(mActiveLayer).getMask() == null) {
				System.out.println("MASK SHOULD NOT BEE NULL");
			} 

			view = activity.getWindow().getDecorView().findViewById(R.id.sixth_layer);
			break;
			
		}
		// Forces the chosen layer view to redraw with the new mask.
		view.invalidate();
	}

	/**
	 * If several layers share the id, the last one wins; if none matches, the index is left
	 * unchanged.
	 */
	public void snapTo(int itemId) {

		for(int i = 0; i < mLayers.size(); i++) {
			if(mLayers.get(i).getLayerId() == itemId) {
				mActiveLayer = i;
			}
		}
	}

	public int getDesierdWidth() {
		return desierdWidth;
	}

	public int getDesierdHeight() {
		return desierdHeight;
	}

	// ===== ONDRAW ===== //

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (initScroll) {
			// Jumps without animation so the initial layer is in place on the first frame.
			int featureWidth = getMeasuredWidth() - LAYER_HORIZONTAL_MARGINS;
			int scrollTo = mActiveLayer * featureWidth;
			scrollTo(scrollTo, 0);
			initScroll = false;
		}
	}

	// ==== MY GESTURE DETECTOR ==== //

	private static final int SWIPE_MIN_DISTANCE = 5;
	private static final int SWIPE_THRESHOLD_VELOCITY = 300;
	private static int LAYER_HORIZONTAL_MARGINS = 0;

	/**
	 * A leftward finger motion of more than 5 px at more than 300 px/s advances one layer, clamped
	 * to the last. A rightward motion goes back one layer, clamped to 0. Any exception is logged
	 * and the fling reported as unhandled.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE 
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					int featureWidth = getMeasuredWidth() - LAYER_HORIZONTAL_MARGINS;
					mActiveLayer = (mActiveLayer < (mLayers.size() - 1))? mActiveLayer + 1: mLayers.size() - 1;
					smoothScrollTo(mActiveLayer * featureWidth, 0);
					if(mChangedListener != null) {
						mChangedListener.onChangedLayer();
					}
					return true;
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE 
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					int featureWidth = getMeasuredWidth() - LAYER_HORIZONTAL_MARGINS;
					mActiveLayer = (mActiveLayer > 0)? mActiveLayer - 1: 0;
					smoothScrollTo(mActiveLayer * featureWidth, 0);
					if(mChangedListener != null) {
						mChangedListener.onChangedLayer();
					}
					return true;
				}
			} catch (Exception e) {
				Log.e("Fling", "There was an error processing the Fling event:" + e.getMessage());
			}
			return false;
		}
	}

	public void setOnChangedListener(OnLayerChangedListener layerChangeListener) {
		mChangedListener = layerChangeListener;
	}

	/**
	 * Writes into app-private storage under a name such as svg_data_lt3_i_id_12 for type 3 and id
	 * 12, replacing any earlier file. Returns false if opening or writing fails.
	 */
	private static boolean saveDataToFile(Integer imagetype, Integer position, byte[] data, Activity activity)
	{
		boolean fileSaved = true;
		String filename = String
				.format("svg_data_lt%d_i_id_%d", imagetype, position);

		FileOutputStream fos = null;
		try {
			fos = activity.openFileOutput(filename, Context.MODE_PRIVATE);
			fos.write(data);
			fos.close();
			fos = null;
		} catch (FileNotFoundException e) {
			fileSaved = false;
			e.printStackTrace();
		} catch (IOException e) {
			fileSaved = false;
			e.printStackTrace();
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return fileSaved;
	}

	/**
	 * Reads the file written by saveDataToFile for the same type and id. On any error it logs and
	 * returns an empty string instead of throwing.
	 */
	private static String getStringData(Integer imageType, Integer position, Activity activity) {
		String filename = String.format("svg_data_lt%d_i_id_%d", imageType, position);

		String data = "";
		try {
			data = LayerSnapScroll.getDataFromFile(filename, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}


	/**
	 * Get data from desired file through the filename.
	 * 
	 * @param fileName		Is the filename to tell which file to get data from.
	 * @param activity		Is the activity it will run on.
	 * @return String
	 * @throws Exception
	 */
	public static String getDataFromFile(String fileName, Activity activity) throws Exception {
		// Throws if the file does not exist; the stream is closed even when reading fails.
		FileInputStream fIn = activity.openFileInput(fileName);
		String ret;
		try {
			ret = convertStreamToString(fIn);
		} finally {
			fIn.close();
		}
		return ret;
	}

	/**
	 * Reads line by line and appends "\n" after every line, the last one included, so the result
	 * always ends with a newline whatever the original line endings were.
	 */
	public static String convertStreamToString(InputStream is) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line).append("\n");
		}
		reader.close();
		return sb.toString();
	}
}
