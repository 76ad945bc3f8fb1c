/*
 * Runs a shield editor screen where the user builds a team shield from four stacked layers (base,
 * pattern, symbol, ribbon), recolors them and saves the result. setupFragment writes the request
 * into the arguments, and the inherited loader hands a CanvasObjectInfo to onLoadFinished. For a
 * new team, onLoadFinished first plays an intro animation; otherwise it calls setupValues
 * directly, which fills one LayerSnapScroll per layer plus a preview Layer for each, builds the
 * tab thumbnails and sets up the color controls. mActiveScroll (which tab) and mActiveColorBase
 * (which color slot) are shared state that the color wheel, seek bar and layer-change listeners
 * all read. Saving collects the active layer of each scroll into items, and the server's
 * StatusInfo reply comes back through onLoadFinished.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ColorWheel;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LayerSnapScroll;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.RadioGroup;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.canvasobject.CanvasObjectInfo;
import com.mivitia.models.canvasobject.Color;
import com.mivitia.models.canvasobject.Group;
import com.mivitia.models.canvasobject.Item;
import com.mivitia.models.canvasobject.Item_;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.svg.CanvasLayer;
import com.mivitia.svg.Layer;
import com.mivitia.svg.OnLayerChangedListener;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UnknownFormatConversionException;

/**
 * Relies on mView, mLoaderId and blockReload from LoaderFragment, and on its helpers for balance
 * display, popups, slide-in and slide-up fragments and sending the edit model.
 */
public class EditShieldFragmanet extends LoaderFragment {

	/**
	 * Argument key for a shield timestamp. When it is present its value goes into the request URL
	 * and setupValues skips the asset-based item data, and save() removes it before handing the
	 * arguments to the kit editor.
	 */
	public static final String ARGS_TIMESTAMP = "args_timestamp";

	/**
	 * Display density multiplier, used to turn dp offsets into pixels when cropping thumbnails and
	 * passed to the color wheel.
	 */
	private float 											density;
	/**
	 * Density handed to each LayerSnapScroll. onCreateView derives it as density minus 0.5 and
	 * lifts it to 1 on screens with density below 1.
	 */
	private float 											scrollDensity;
	private RadioGroup										mRadio;
	private LoadingIndicatorBig								mLoading;
	private LinearLayout									mColorRadiobuttonContainer;
	private List<Bitmap>									buttonBitmaps;
	private ColorWheel										mColorWheel;
	private LinearLayout									mRadiobuttonContainer;
	private RadioGroup										mColorButtonRadio;
	private CanvasObjectInfo 								mShield;
	/**
	 * Item types run from this value upward: 1 base, 2 pattern, 3 symbol, 4 ribbon. Group index in
	 * the loaded shield is always type minus one.
	 */
	private final int 										CANVAS_ITEM_TYPE_START = 1;
	/**
	 * Preview layers stacked in the editor frame; each shows the chosen item of one layer while
	 * another tab is being edited.
	 */
	private Layer 											mShieldbaseLayer;
	private Layer 											mShieldpatternLayer;
	private Layer 											mShieldsymbolLayer;
	private Layer 											mShieldribbonLayer;
	/**
	 * Horizontally snapping pickers, one per layer, each holding every candidate Layer for that
	 * part of the shield; only the active tab's picker is visible.
	 */
	private LayerSnapScroll  								mShieldbaseScroll; 	
	private LayerSnapScroll  								mShieldpatternScroll; 
	private LayerSnapScroll  								mShieldsymbolScroll; 
	private LayerSnapScroll  								mShieldribbonScroll; 
	/**
	 * Color slot that the wheel and seek bar currently edit: COLORBASE101, 102, 103 or 106. It is
	 * reset to 101 whenever the tab changes.
	 */
	private int 											mActiveColorBase;

	/**
	 * Index 0 to 3 of the selected tab. setColor, changeValue, reDrawOldLayer and
	 * mChangedLayerListener all branch on it.
	 */
	private int 											mActiveScroll;
	private FrameLayout										mEditor;
	private ImageView										mForground;
	private DialogPopup								 		mTextPopup;
	private TextView 										mCoinText;
	private ImageView 										mUnlockedImg;
	private LinearLayout 									mLockedFrame;
	private SeekBar 										mSeekBar;
	private TextView 										mSaveBtnTxt;
	private LinearLayout 									mSaveBtnLin;
	private View 											mMainEdit;
	private View 											mTextscreen;
	/**
	 * Clip path taken from a base layer and shared statically so other views can read it.
	 * setupValues sets it twice, and the second call wins.
	 */
	public static Path 										mMask;
	private LinearLayout 									mPristagContiner;

	/**
	 * Static inflater context, cleared in onDestroy only when it still belongs to this fragment's
	 * view.
	 */
	public static Context 									context;
	/**
	 * Values match the item types 1 to 4 passed to setType and setFeatureItems.
	 */
	public static final int 								SHIELDBASE = 1;
	public static final int 								SHIELDPATTERN = 2;
	public static final int 								SHIELDSYMBOL = 3;
	public static final int 								SHIELDRIBBON = 4;

	/**
	 * Set when a save click starts. It is returned to the slide-up host and, after a failed load,
	 * tells onLoadFinished to rebind the save button that mSave detached.
	 */
	private Boolean 										mSaved = false;

	/**
	 * Static upper-case team name from the loaded shield, or the literal text "null" when the
	 * shield has no name.
	 */
	public static String 									teamname;

	/**
	 * Total coin cost of all locked selections, kept by checkSaveBtn as the sum of the four
	 * per-layer prices below and compared with the user's coins.
	 */
	private int 											mPrice = 0;
	private int 											mPriceShieldBase = 0;
	private int 											mPriceShieldPattern = 0;
	private int 											mPriceShieldSymbol = 0;
	private int 											mPriceShieldRibbon = 0;

	/**
	 * Divisors for thumbnail bitmap size: width is the desired layer width over 8 and height over
	 * 9, since density cancels in the formula.
	 */
	final int wDiv = 8;
	final int hDiv = 9;

	/**
	 * Intro shown once for a new team. It hides the editor, shows a caption, and scales it from
	 * 75% to full over 2000 ms. Only when that animation ends does aniDone restore the editor and
	 * setupValues fill it, so for new teams no editor setup happens before the intro completes.
	 */
	private void textStart() {
		mMainEdit.setVisibility(View.INVISIBLE);
		mTextscreen = mView.findViewById(R.id.text_screen);
		mTextscreen.setVisibility(View.VISIBLE);
		TextView textView = (TextView) mView.findViewById(R.id.text);
		textView.setText(getString(R.string.Create_your_team_logo).toUpperCase() + " ");

		Animation ani = AnimationBuilder.scaleAnimation(0.75f, 1f, 0.75f, 1f, 0.5f, 0.5f, 2000, null, 0);
		ani.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				aniDone();
				setupValues();
			}
		});
		mTextscreen.startAnimation(ani);

		// The flare animation runs alongside the caption, and its duration is forced to 2000 ms to
		// match the scale animation.
		Animation textAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.goal_flare_animation);
		textAnimation.setDuration(2000);
		mView.findViewById(R.id.text_flare)
				.startAnimation(textAnimation);
	}
	
	/**
	 * Swaps the intro screen back to the editor; setupValues must follow because the editor is
	 * still empty at this point.
	 */
	private void aniDone() {
		mTextscreen.setVisibility(View.GONE);
		mMainEdit.setVisibility(View.VISIBLE);
	}

	/**
	 * Has to run before the inherited loader starts, because the loader reads the URL, HTTP method
	 * and result model class from these argument keys. Type 1 in the query selects the shield
	 * object.
	 */
	@Override
	public void setupFragment(String str) {
		super.setupFragment(str);
		// With a stored timestamp the request uses it; otherwise it falls back to a fixed default
		// timestamp.
		if (getArguments().containsKey(ARGS_TIMESTAMP)) {
			getArguments().putString(
					"args_url",
					"https://api.team-game.example/api/canvasObject?type=1&timestamp="
							+ getArguments().getString(ARGS_TIMESTAMP));
		} else {
			getArguments().putString(
					"args_url",
					"https://api.team-game.example/api/canvasObject?type=1&timestamp=2015-04-20T12:09:31.58");
		}
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name",
				CanvasObjectInfo.class.getName());
	}

	/**
	 * Only finds views and sets static state; the shield data is filled in later by setupValues
	 * once the loader has delivered. Display.getWidth is deprecated, which is why the warning is
	 * suppressed.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		hideTab();
		mView = inflater.inflate(R.layout.fragment_edit_svg, container, false);
		mMainEdit = mView.findViewById(R.id.lin_editor);

		mLoading = (LoadingIndicatorBig)  mView.findViewById(R.id.loading1);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();

		// The confirm popup is one third of the screen width; for example, a 1080 px wide display
		// gives 360 px.
		mTextPopup = new DialogPopup(inflater.inflate(R.layout.popup_text,
				null, false), (width / 3), LinearLayout.LayoutParams.WRAP_CONTENT, true);

		mSaveBtnLin = (LinearLayout) mView.findViewById(R.id.save_btn);
		mSaveBtnTxt = (TextView) mView.findViewById(R.id.save_txt);

		mActiveColorBase = Layer.COLORBASE101;

		density = getResources().getDisplayMetrics().density;
		// Example: density 2.0 gives 1.5, and density 3.0 gives 2.5. Density 0.75 would give 0.25,
		// so the check below raises it to 1.
		scrollDensity = getResources().getDisplayMetrics().density-0.5f;
		
		if (density < 1) {
			scrollDensity = 1;
		}

		context = inflater.getContext();
		mShieldbaseScroll = (LayerSnapScroll) mView.findViewById(R.id.first_scroll);
		mShieldpatternScroll = (LayerSnapScroll) mView.findViewById(R.id.second_scroll); 
		mShieldsymbolScroll = (LayerSnapScroll) mView.findViewById(R.id.third_scroll); 
		mShieldribbonScroll = (LayerSnapScroll) mView.findViewById(R.id.fourth_scroll); 
		mShieldbaseLayer = (Layer) mView.findViewById(R.id.first_layer);
		mShieldpatternLayer = (Layer) mView.findViewById(R.id.second_layer);
		// The pattern layer's type is set this early as well as in setupValues, so it already has
		// type 2 before the data arrives.
		mShieldpatternLayer.setType(2);
		mShieldsymbolLayer = (Layer) mView.findViewById(R.id.third_layer);
		mShieldribbonLayer = (Layer) mView.findViewById(R.id.fourth_layer);
		mRadiobuttonContainer = (LinearLayout) mView.findViewById(R.id.radiobutton_container);
		mColorRadiobuttonContainer = (LinearLayout) mView.findViewById(R.id.colorRadioContainer);
		mEditor = (FrameLayout) mView.findViewById(R.id.editor);
		mColorWheel = (ColorWheel) mView.findViewById(R.id.color_wheel);
		mForground = (ImageView) mView.findViewById(R.id.foreground);
		mSeekBar = (SeekBar) mView.findViewById(R.id.seekBar);
		// Progress 0 to 100 maps to a color value from -1 to 1 in onStopTrackingTouch, so the
		// midpoint 50 means value 0, an unchanged shade.
		mSeekBar.setMax(100);
		mSeekBar.setProgress(50);
		mSeekBar.setOnSeekBarChangeListener(mSeekBarListener);
		mUnlockedImg = (ImageView) mView
				.findViewById(R.id.unlocked_img);
		mLockedFrame = (LinearLayout) mView
				.findViewById(R.id.locked_frame);
		mCoinText = (TextView) mView.findViewById(R.id.coin_text);
		mPristagContiner = (LinearLayout) mView
				.findViewById(R.id.pricetag_container);
		mPristagContiner.setVisibility(View.VISIBLE);
		buttonBitmaps = new ArrayList<Bitmap>();

		// A new team gets the start-screen background behind the editor.
		if (getArguments().containsKey("args_is_new_team")
				&& getArguments().getBoolean("args_is_new_team")) {
			setBackground(R.drawable.background_start_screen);
		} 

		return mView;
	}

	public static void setMask(Path mask) {
		mMask = mask;
	}

	/**
	 * Fills the editor from mShield and needs a shield with at least four groups and at least one
	 * item. The order matters: asset data is merged before the scrolls read items, scrolls are
	 * filled before preview layers are looked up by id, thumbnails are drawn from those layers
	 * before the radio group is built from them, and the color radio group has to exist before any
	 * setColor call.
	 */
	private void setupValues() {
		super.updateBalance(
				Utils.formatAmount(MainActivity.getUser_2().getXcoins()),
				Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		showBalance();
		mLoading.setVisibility(View.GONE);

		if (mShield.getName() != null) {
			teamname = mShield.getName().toUpperCase();
		} else {
			teamname = "null";
		}
		
		//USE "CanvasObjectShield.json" TO DRESS LOGO
		if (!getArguments().containsKey(ARGS_TIMESTAMP)) {
			poulateCanvasObjectsFromFile();
		}

		// Counts how many scrolls report true from setFeatureItems; any nonzero count stores the
		// shield timestamp.
		int isSet = 0;

		//the shield timestamp is saved in preferences as soon as any layer has been set
		if (mShieldbaseScroll.setFeatureItems(mShield.getSvgObjects().getGroups()
				.get(0).getItems(), mShield.getItemByType(1) == null ? new Item()
				.emptyObject(getColorsForEmpty(CANVAS_ITEM_TYPE_START), CANVAS_ITEM_TYPE_START) :
					mShield.getItemByType(1),
					CANVAS_ITEM_TYPE_START, scrollDensity, getActivity())) {
			isSet += 1;
		}
		mShieldbaseScroll.setOnChangedListener(mChangedLayerListener);

		if (mShieldpatternScroll.setFeatureItems(mShield.getSvgObjects().getGroups()
				.get(1).getItems(), mShield.getItemByType(2) == null ? new Item()
				.emptyObject(getColorsForEmpty(CANVAS_ITEM_TYPE_START + 1),
						CANVAS_ITEM_TYPE_START + 1) : mShield
				.getItemByType(2),
				CANVAS_ITEM_TYPE_START + 1, scrollDensity, getActivity())) {
			isSet += 1;
		}
		mShieldpatternScroll.setOnChangedListener(mChangedLayerListener);


		if (mShieldsymbolScroll.setFeatureItems(mShield.getSvgObjects().getGroups()
				.get(2).getItems(), mShield.getItemByType(3) == null ? new Item()
				.emptyObject(getColorsForEmpty(CANVAS_ITEM_TYPE_START + 2),
						CANVAS_ITEM_TYPE_START + 2) : mShield
				.getItemByType(3),
				CANVAS_ITEM_TYPE_START + 2, scrollDensity, getActivity())) {
			isSet += 1;
		}
		mShieldsymbolScroll.setOnChangedListener(mChangedLayerListener);

		if (mShieldribbonScroll.setFeatureItems(mShield.getSvgObjects().getGroups()
				.get(3).getItems(), mShield.getItemByType(4) == null ? new Item()
				.emptyObject(getColorsForEmpty(CANVAS_ITEM_TYPE_START + 3),
						CANVAS_ITEM_TYPE_START + 3) : mShield
				.getItemByType(4),
				CANVAS_ITEM_TYPE_START + 3, scrollDensity, getActivity())) {
			isSet += 1;
		}
		mShieldribbonScroll.setOnChangedListener(mChangedLayerListener);

		// Keeps the first 19 characters of the timestamp, the date and time down to whole seconds,
		// and drops any fractional part such as the default's ".58".
		if (isSet != 0) {
			PrefUtils.saveToPrefs(getActivity().getApplicationContext(),
					"_SHIELD_TIMESTAMP_TYPE",
					mShield.getTimestamp().substring(0, 19));
		}

		// The editor frame takes the base scroll's desired size so the preview layers line up with
		// the picker.
		mShieldbaseScroll.setVisibility(View.VISIBLE);
		FrameLayout.LayoutParams editorParams = new FrameLayout.LayoutParams(
				mShieldbaseScroll.getDesierdWidth(),
				mShieldbaseScroll.getDesierdHeight());
		mEditor.setLayoutParams(editorParams);

		// The base and ribbon previews fall back to the first candidate's id when the team has no
		// item of that type; pattern and symbol fall back to id 0.
		setShieldbaseLayer(getShieldbaseLayerFormItemId(mShield.getItemByType(1) == null ? mShieldbaseScroll
						.getLayers().get(0).getLayerId() : mShield.getItemByType(1).getId()));
		mShieldbaseLayer.setType(1);
		setShieldpatternLayer(getShieldpatternLayerFormItemId(mShield
				.getItemByType(2) == null ? 0
						: mShield.getItemByType(2).getId()));
		mShieldpatternLayer.setVisibility(View.VISIBLE);
		mShieldpatternLayer.setType(2);
		setShieldsymbolLayer(getShieldsymbolLayerFormItemId(mShield
				.getItemByType(3) == null ? 0
						: mShield.getItemByType(3).getId()));
		mShieldsymbolLayer.setVisibility(View.VISIBLE);
		mShieldsymbolLayer.setType(3);
		setShieldribbonLayer(getShieldribbonLayerFormItemId(mShield
				.getItemByType(4) == null ? mShieldribbonScroll
						.getLayers().get(0).getLayerId() : mShield.getItemByType(4).getId()));
		mShieldribbonLayer.setVisibility(View.VISIBLE);
		mShieldribbonLayer.setType(4);

		// Provisional mask from the first base candidate, needed before the thumbnails are drawn;
		// it is replaced at the end of this method.
		setMask(mShieldbaseScroll.getLayers().get(0).getMask());

		// Builds the four tab thumbnails from the first candidate of each scroll. The pattern,
		// symbol and ribbon thumbnails are drawn over a faded base so they read as parts of a
		// shield.
		try {

			Bitmap b = loadBitmapFromView((View) mShieldbaseScroll.getLayers()
					.get(0));
			Bitmap b1 = loadBitmapFromView((View) mShieldpatternScroll.getLayers()
					.get(0), (View) mShieldbaseScroll.getLayers().get(0)); 
			Bitmap b2 = loadBitmapFromView((View) mShieldsymbolScroll.getLayers()
					.get(0), (View) mShieldbaseScroll.getLayers().get(0)); 
			Bitmap b3 = loadBitmapFromView((View) mShieldribbonScroll.getLayers()
					.get(0), (View) mShieldbaseScroll.getLayers().get(0)); 

			int w = 16;
			int h = 13;
			// Crops 16 dp from the left and 13 dp from the top; at density 2 that is 32 and 26 px.
			// Every crop takes its width and height from the base bitmap b.
			Bitmap croptB = Bitmap.createBitmap(b, (int) (w * density), (int) (h * density), b.getWidth() - (int) (w * density), b.getHeight() - (int) (h * density));
			Bitmap croptB1 = Bitmap.createBitmap(b1, (int) (w * density),  (int) (h * density), b.getWidth() - (int) (w * density),  b.getHeight() - (int) (h * density));
			Bitmap croptB2 = Bitmap.createBitmap(b2,  (int) (w * density),  (int) (h * density), b.getWidth() - (int) (w * density),  b.getHeight() - (int) (h * density));
			Bitmap croptB3 = Bitmap.createBitmap(b3,  (int) (w * density),  (int) (h * density), b.getWidth() - (int) (w * density),  b.getHeight() - (int) (h * density));

			buttonBitmaps.add(croptB);
			buttonBitmaps.add(croptB1);
			buttonBitmaps.add(croptB2);
			buttonBitmaps.add(croptB3);
		} catch (NullPointerException npe) {
			System.gc();
			npe.printStackTrace();
			hideSlideUpFragment();
			return;
		} catch (IllegalArgumentException e) {
			buttonBitmaps.add(textAsBitmap("SHIELD", 16, android.graphics.Color.WHITE));
			buttonBitmaps.add(textAsBitmap("SHIELD-PATTERN", 16, android.graphics.Color.WHITE));
			buttonBitmaps.add(textAsBitmap("SHIELD-SYMBOL", 16, android.graphics.Color.WHITE));
			buttonBitmaps.add(textAsBitmap("SHIELD-RIBBON", 16, android.graphics.Color.WHITE));
		}

		setUpRadioGroup();
		// The wheel opens on the base group's palette, positioned at the first color of the team's
		// first item.
		setColorWheelColors(
				mShield.getSvgObjects().getGroups()
						.get(0).getColorIds(),
						mShield.getItems().get(0)
						.getColors().get(0).getId());
		mForground.setOnTouchListener(colorWheelOtl);
		populateColorRadioContainer(0, mShieldbaseScroll);

		mSaveBtnLin.setOnTouchListener(OnTouchUtils.btn);
		mSaveBtnLin.setOnClickListener(mSave);

		// Final mask from the base candidate matching the team's base item id, or id 1 when the
		// team has no base item.
		setMask(mShieldbaseScroll.getLayerFromId(
				mShield.getItemByType(1) == null ? 1 : 
					mShield.getItemByType(1).getId()).getMask());
	}

	/**
	 * Matches groups by id and then items by id in nested loops, copying the asset item's data
	 * onto the server item. Items without a match keep their server data.
	 */
	private void poulateCanvasObjectsFromFile() {
		System.out.println("poulateCanvasObjectsFromFile");
		Gson gson = new Gson();
		CanvasObjectInfo predefinedShield = gson.fromJson(loadJSONFromAsset(), CanvasObjectInfo.class);

		for (Group predefinedGroup : predefinedShield.getSvgObjects().getGroups()) {
			for (Group cmpGroup : mShield.getSvgObjects().getGroups()) {
				if (predefinedGroup.getId().equals(cmpGroup.getId())) {
					for (Item_ predefinedItem : predefinedGroup.getItems()) {
						for (Item_ cmpItem : cmpGroup.getItems()) {
							if (predefinedItem.getId().equals(cmpItem.getId())) {
								cmpItem.setData(predefinedItem.getData());
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Reads the whole asset in one read sized by available() and decodes it as UTF-8. It returns
	 * null after an IO error, and also after running out of memory, in which case it shows an
	 * error popup.
	 */
	private String loadJSONFromAsset() {
	    String json = null;
	    try {
	        InputStream is = getActivity().getAssets().open("json/CanvasObjectShield.json");
	        int size = is.available();
	        byte[] buffer = new byte[size];
	        is.read(buffer);
	        is.close();
	        json = new String(buffer, "UTF-8");
	    } catch (IOException ex) {
	        ex.printStackTrace();
	        return null;
	    } catch (OutOfMemoryError e) {
	        System.gc();
	        showPopupError("OUT OF MEMORY!");
	        return null;
	    }
	    return json;
	}
	

	/**
	 * Thumbnail of layer v drawn over background. Both switch to white mode for the draw and back
	 * afterwards, and the background's alpha is lowered to 0.3 and then restored to 1. Bitmap size
	 * is desiredWidth/8 by desiredHeight/9, for example 720×810 gives 90×90, and the canvas scale
	 * of 0.15 shrinks the layer to fit.
	 */
	private Bitmap loadBitmapFromView(View v, View background) {
		((Layer) v).setWhiteMode(true);
		((Layer) background).setWhiteMode(true);

		Paint paint = new Paint();
		paint.setAlpha(100);

		Bitmap b = null;

		try {
			b = Bitmap.createBitmap( (int) 
					((((Layer)v).getDesierdWidth() / (density * wDiv)) * density),
					(int) (((((Layer)v).getDesierdHeight() / (density * hDiv))) * density), Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			System.gc();
			try {
				b = Bitmap.createBitmap( (int) 
						((((Layer)v).getDesierdWidth() / (density * wDiv)) * density),
						(int) (((((Layer)v).getDesierdHeight() / (density * hDiv))) * density), Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError ei) {
				ei.printStackTrace();
				showPopupError("OUT OF MEMORY!!!");
			}
		}

		if (b == null) {
			return null;
		} else {
			Canvas c = new Canvas(b);
			c.scale(0.15f, 0.15f);

			((Layer)background).setAlphaLevel(0.3f);
			// Re-applies each view's current bounds just before drawing it into the offscreen
			// canvas.
			background.layout(background.getLeft(), background.getTop(),
					background.getRight(), background.getBottom());
			background.draw(c);

			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);

			((Layer) v).setWhiteMode(false);
			((Layer) background).setWhiteMode(false);
			((Layer) background).setAlphaLevel(1f);
			return b;
		}
	}
	/**
	 * Same thumbnail as the two-view version but without a background, used for the base layer
	 * itself.
	 */
	private Bitmap loadBitmapFromView(View v) {
		((Layer) v).setWhiteMode(true);

		Bitmap b = null;

		try {
			b = Bitmap.createBitmap( (int) 
					((((Layer)v).getDesierdWidth() / (density * wDiv)) * density),
					(int) (((((Layer)v).getDesierdHeight() / (density * hDiv))) * density), Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			System.gc();
			try {
				b = Bitmap.createBitmap( (int) 
						((((Layer)v).getDesierdWidth() / (density * wDiv)) * density),
						(int) (((((Layer)v).getDesierdHeight() / (density * hDiv))) * density), Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError ei) {
				ei.printStackTrace();
				showPopupError("OUT OF MEMORY!!!");
			}
		}

		if (b == null) {
			return null;
		} else {
			Canvas c = new Canvas(b);
			c.scale(0.15f, 0.15f);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
			((Layer) v).setWhiteMode(false);

			return b;
		}
	}

	/**
	 * The host receives whether a save was started when this slide-up is hidden.
	 */
	@Override
	public Object getOnHideSlideupObject() {
		return mSaved;
	}

	/**
	 * Runs when a slide-up shown over this editor closes, for example after buying coins. It
	 * refreshes the balance and rebinds the save button to either the buy prompt or save,
	 * depending on whether mPrice now fits the coin balance.
	 */
	@Override
	public void onHideSlideup(Object obj) {
		super.updateBalance(
				Utils.formatAmount(MainActivity.getUser_2().getXcoins()),
				Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		if (mPrice > MainActivity.getUser_2().getXcoins()) {
			mSaveBtnLin.setOnClickListener(mShowGetXcoin);
		} else {
			mSaveBtnLin.setOnClickListener(mSave);
		}
	}

	/**
	 * For a new team the save is followed at once by the kit editor, with a copy of these
	 * arguments less the shield's timestamp, kit type 2 and the stored kit timestamp. "!" is the
	 * default that means none is stored.
	 */
	private void save(CanvasObjectInfo saveObject) {
		// In both branches the request is sent the same way, and its StatusInfo reply arrives
		// later in onLoadFinished.
		if (getArguments().containsKey("args_is_new_team") &&
				getArguments().getBoolean("args_is_new_team")) {
			saveEditModel(saveObject);
			saveChanges("https://api.team-game.example/api/saveCanvasObjectItems");
			Bundle args = new Bundle(getArguments());
			args.remove(ARGS_TIMESTAMP);
			args.putInt("args_kit_type", 2);
			String timestamp = PrefUtils.getFromPrefs(getActivity().getApplicationContext(),
					"_KIT_TIMESTAMP_TYPE", "!");
			if (!timestamp.equals("!")) {
				args.putString(ARGS_TIMESTAMP, timestamp);
			}
			showSlideInFragment(
					new String[] { EditKitFragmanet.class.getName() },
					new String[] { "EDIT KIT" }, args);
		} else {
			saveEditModel(saveObject);
			saveChanges("https://api.team-game.example/api/saveCanvasObjectItems");
		}
	}

	/**
	 * Handles three results: null means the request failed, a CanvasObjectInfo is the loaded
	 * shield, and a StatusInfo is the reply to a save. Each branch destroys the loader so the same
	 * result is not delivered again.
	 */
	@Override
	public void onLoadFinished(final Loader<Object> loader, Object data) {
		if (isAdded()) {
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				// mSave detached its own click listener, so after a failed save checkSaveBtn is
				// needed to make the button usable again.
				if (mSaved)
					checkSaveBtn();
				showPopupError(
						getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
						this);
			} else if (data instanceof CanvasObjectInfo) {
				mShield = (CanvasObjectInfo) data;

				getLoaderManager().destroyLoader(loader.getId());

				// Only a direct setupValues call is covered by this catch; for a new team,
				// setupValues runs later from the intro's animation listener, outside this try.
				try {
					if (getArguments()
							.containsKey("args_is_new_team")
							&& getArguments().getBoolean(
									"args_is_new_team")) {
						textStart();
					} else {
						setupValues();
					}
				} catch (NullPointerException npe) {
					npe.printStackTrace();
					System.out.println("setUpValues returns NPE");
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				}

				mLoading.setVisibility(View.GONE);
			} else if (data instanceof StatusInfo) {
				StatusInfo status = (StatusInfo) data;

				getLoaderManager().destroyLoader(loader.getId());

				if (status.getSuccess()) {
					showStatusInfoFrame("TEAM SHIELD IS UPDATED");
					// Only for an existing team: the menu's shield image is refreshed from the
					// reply's info message and the editor closes. A new team has already moved on
					// to the kit editor in save().
					if (!getArguments().containsKey("args_is_new_team") ||
							!getArguments().getBoolean("args_is_new_team")) {
						//Update shield in menu.
						if (getActivity() instanceof MainActivity &&
								((MainActivity) getActivity()).getCurrentFragment()
								.getChildFragmentManager().getFragments().get(0) instanceof MenuFragment) {
							((MenuFragment) ((MainActivity) getActivity()).getCurrentFragment()
									.getChildFragmentManager().getFragments().get(0))
									.shieldImgUrl(status.getInfoMessage());
						}
						saveIsSuccess();
					}
				} else {
					checkSaveBtn();
					super.showPopupError(status.getErrorMessage());
				}
			}
			super.onLoadFinished(loader, data, false);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

	/**
	 * Builds the save request from the active layer of each of the four scrolls. The listener
	 * removes itself first so a second tap cannot send a second save; checkSaveBtn rebinds it
	 * after a failure.
	 */
	View.OnClickListener mSave = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (mShield != null) {
				v.setOnClickListener(null);

				TrackManager.track(TrackManager.Events.TeamShieldSaved);

				CanvasObjectInfo saveObject = new CanvasObjectInfo();
				mSaved = true;
				List<Item> items = new ArrayList<Item>();

				for (int i = 0; i < 4; i++) {
					Layer layer = null;

					switch (i) {
					case 0:
						layer = mShieldbaseScroll.getLayerFromActiveIndex();
						break;
					case 1:
						layer = mShieldpatternScroll.getLayerFromActiveIndex();
						break;
					case 2:
						layer = mShieldsymbolScroll.getLayerFromActiveIndex();
						break;
					case 3:
						layer = mShieldribbonScroll.getLayerFromActiveIndex();
						break;
					default:
						break;
					}

					Item item = layer.createItem();

					List<com.mivitia.models.canvasobject.Color> colors = 
							new ArrayList<com.mivitia.models.canvasobject.Color>();

					// c1, c2 and c3 make sure only the first canvas layer of each slot adds a
					// color. Slots 102 and 106 share c2, so an item carries at most one of them.
					boolean c1 = false;
					boolean c2 = false;
					boolean c3 = false;

					// Colors end up ordered as slot 101, then 102 or 106, then 103, whatever order
					// the canvas layers come in. Example: layers 103, 101, 102 give [103], then
					// 101 inserted at 0 gives [101, 103], then 102 inserted at 1 gives [101, 102,
					// 103].
					if (layer.getCanvasLayers() != null) {
						for (CanvasLayer canvasLayer : layer.getCanvasLayers()) {
							if (canvasLayer.COLORBASE == Layer.COLORBASE101 && !c1) {
								com.mivitia.models.canvasobject.Color color = new Color(canvasLayer.getColor().getId())
								.sendObject(canvasLayer.getColor().getValue());

								// When sendObject returns null, a color with the first id of the
								// layer's group (type − 1) is used instead.
								if (color == null) {
									color = new Color(mShield.getSvgObjects().getGroups().get(layer.getType()-1).getColorIds().get(0));
								}

								colors.add(0, color);
								c1 = true;
							} else if (canvasLayer.COLORBASE == Layer.COLORBASE102 && !c2) {
								com.mivitia.models.canvasobject.Color color = new Color(canvasLayer.getColor().getId())
								.sendObject(canvasLayer.getColor().getValue());

								if (color == null) {
									color = new Color(mShield.getSvgObjects().getGroups().get(layer.getType()-1).getColorIds().get(0));
								}

								// If slot 103 is already in the list, the middle color is inserted
								// before it: at index 1 after a 101, or at index 0 when there is
								// no 101 yet, in which case a later 101 goes in front of it.
								if (c3) {
									if (c1) {
										colors.add(1, color);
									} else {
										colors.add(0, color);
									}
								} else {
									colors.add(color);
								}
								c2 = true;
							} else if (canvasLayer.COLORBASE == Layer.COLORBASE106 && !c2) {
								com.mivitia.models.canvasobject.Color color = new Color(canvasLayer.getColor().getId())
								.sendObject(canvasLayer.getColor().getValue());

								if (color == null) {
									color = new Color(mShield.getSvgObjects().getGroups().get(layer.getType()-1).getColorIds().get(0));
								}

								if (c3) {
									if (c1) {
										colors.add(1, color);
									} else {
										colors.add(0, color);
									}
								} else {
									colors.add(color);
								}
								c2 = true;
							} else if (canvasLayer.COLORBASE == Layer.COLORBASE103 && !c3) {
								com.mivitia.models.canvasobject.Color color = new Color(canvasLayer.getColor().getId())
								.sendObject(canvasLayer.getColor().getValue());

								if (color == null) {
									color = new Color(mShield.getSvgObjects().getGroups().get(layer.getType()-1).getColorIds().get(0));
								}

								colors.add(color);
								c3 = true;
							}
						}
					}

					// Types 1 to 4 follow loop order, matching base, pattern, symbol and ribbon.
					item.setType(i + 1);
					item.setColors(colors);
					items.add(item);
				}

				saveObject.setItems(items);
				saveObject.setId(mShield.getId());
				saveObject.setType(mShield.getType());

				save(saveObject);
			}
		}
	};

	/**
	 * Posting a message delays onBackPressed until after the current loader callback has finished;
	 * the isAdded check skips it if the fragment has gone by then.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			if (isAdded() && getActivity() != null) {
				getActivity().onBackPressed();
			}
		}
	};

	private void saveIsSuccess() {
		handler.sendEmptyMessage(1);
	}

	/**
	 * The loader is destroyed and mShield cleared, so setColorAL's null guard stops late animation
	 * callbacks from using stale data.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		getLoaderManager().destroyLoader(mLoaderId);
		mShield = null;
		if (mView != null && context == mView.getContext()) {
			context = null;
		}
	}

	/**
	 * Keeps the order of ColorIds and takes the first palette color with each id; ids missing from
	 * the palette are skipped. A hidden wheel is made visible, and a visible one is redrawn.
	 */
	private void setColorWheelColors(List<Integer> ColorIds, int startId) {
		ArrayList<com.mivitia.models.canvasobject.Color> colors = 
				new ArrayList<com.mivitia.models.canvasobject.Color>();
		for (Integer i : ColorIds) {
			for (com.mivitia.models.canvasobject.Color color : mShield.getSvgObjects().getColors()) {
				if (i.equals(color.getId())) {
					colors.add(color);
					break;
				}
			}
		}
		mColorWheel.setupColorWheel(colors, density, startId);

		if (mColorWheel.getVisibility() == View.GONE) {
			mColorWheel.setVisibility(View.VISIBLE);
		} else {
			mColorWheel.invalidate();
		}
	}

	@Override
	public void onResume() {
		// Set before super.onResume so the superclass already sees it during that call.
		blockReload = true;
		super.onResume();
	}

	/**
	 * Picks the palette for an empty item; type 1 to 4 selects group type − 1, and any other type
	 * uses group 0. The result follows palette order, and a color appears twice if its id is
	 * listed twice.
	 */
	private ArrayList<com.mivitia.models.canvasobject.Color> getColorsForEmpty(int type) {

		ArrayList<com.mivitia.models.canvasobject.Color> colors = 
				new ArrayList<com.mivitia.models.canvasobject.Color>();

		List<Integer> colorsId;

		switch (type) {
		case 1:
			colorsId = mShield.getSvgObjects().getGroups().get(0).getColorIds();
			break;
		case 2:
			colorsId = mShield.getSvgObjects().getGroups().get(1).getColorIds();
			break;
		case 3:
			colorsId = mShield.getSvgObjects().getGroups().get(2).getColorIds();
			break;
		case 4:
			colorsId = mShield.getSvgObjects().getGroups().get(3).getColorIds();
			break;
		default:
			colorsId = mShield.getSvgObjects().getGroups().get(0).getColorIds();
			break;
		}

		for (com.mivitia.models.canvasobject.Color color : mShield.getSvgObjects().getColors()) {
			for (int id : colorsId) {
				if (id == color.getId()) {
					colors.add(color);
				}
			}
		}
		return colors;
	}

	/**
	 * Tabs use the four thumbnails in buttonBitmaps. On a tab change the old tab's preview is
	 * redrawn first, then only the new tab's picker is shown and its preview hidden, and the color
	 * slots, price, seek bar and wheel are loaded for the new tab. mActiveScroll is updated last
	 * because reDrawOldLayer must still see the previous tab.
	 */
	private void setUpRadioGroup() {
		mRadio = new RadioGroup(
				mRadiobuttonContainer, buttonBitmaps, 1, 0,  new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int index) {
						reDrawOldLayer();

						int colorId = 0;
						int progress = 50;

						switch (index) {
						case 0:
							mShieldbaseScroll.setVisibility(View.VISIBLE);
							mShieldpatternScroll.setVisibility(View.GONE);
							mShieldsymbolScroll.setVisibility(View.GONE);
							mShieldribbonScroll.setVisibility(View.GONE);
							mShieldbaseLayer.setVisibility(View.GONE);
							mShieldpatternLayer.setVisibility(View.VISIBLE);
							mShieldsymbolLayer.setVisibility(View.VISIBLE);
							mShieldribbonLayer.setVisibility(View.VISIBLE);

							// Seek bar position is (value + 1) × 50; for example, a color value of
							// 0.2 gives progress 60.
							mSeekBar.setProgress((int) ((mShieldbaseScroll.getColor(Layer.COLORBASE101)
									.getValue() + 1) * 50));

							populateColorRadioContainer(0, mShieldbaseScroll);
							checkPrice(mShieldbaseScroll.getLayerFromActiveIndex(), 0);

							setColorWheelColors(
									mShield.getSvgObjects().getGroups().get(0).getColorIds(),
									mShieldbaseScroll.getColor(Layer.COLORBASE101).getId());
							break;
						case 1:
							mShieldbaseScroll.setVisibility(View.GONE);
							mShieldpatternScroll.setVisibility(View.VISIBLE);
							mShieldpatternScroll.reValidateMasks();
							mShieldsymbolScroll.setVisibility(View.GONE);
							mShieldribbonScroll.setVisibility(View.GONE);
							mShieldbaseLayer.setVisibility(View.VISIBLE);
							mShieldpatternLayer.setVisibility(View.GONE);
							mShieldsymbolLayer.setVisibility(View.VISIBLE);
							mShieldribbonLayer.setVisibility(View.VISIBLE);


							// Pattern, symbol and ribbon may lack a slot-101 color; then the wheel
							// starts at id 0 and the seek bar at 50.
							if (mShieldpatternScroll.getColor(Layer.COLORBASE101) != null) {
								colorId = mShieldpatternScroll.getColor(Layer.COLORBASE101).getId();

								progress = (int) ((mShieldpatternScroll.getColor(Layer.COLORBASE101)
										.getValue()+ 1) * 50);
							}

							populateColorRadioContainer(1, mShieldpatternScroll);
							checkPrice(mShieldpatternScroll.getLayerFromActiveIndex(), 1);

							mSeekBar.setProgress(progress);
							setColorWheelColors(
									mShield.getSvgObjects().getGroups().get(1).getColorIds(),  colorId);
							break;
						case 2:
							mShieldbaseScroll.setVisibility(View.GONE);
							mShieldpatternScroll.setVisibility(View.GONE);
							mShieldsymbolScroll.setVisibility(View.VISIBLE);
							mShieldribbonScroll.setVisibility(View.GONE);
							mShieldbaseLayer.setVisibility(View.VISIBLE);
							mShieldpatternLayer.setVisibility(View.VISIBLE);
							mShieldsymbolLayer.setVisibility(View.GONE);
							mShieldribbonLayer.setVisibility(View.VISIBLE);

							if (mShieldsymbolScroll.getColor(Layer.COLORBASE101) != null) {
								colorId = mShieldsymbolScroll.getColor(Layer.COLORBASE101).getId();

								progress = (int) ((mShieldsymbolScroll.getColor(Layer.COLORBASE101)
										.getValue() + 1) * 50);
							}

							populateColorRadioContainer(2, mShieldsymbolScroll);
							checkPrice(mShieldsymbolScroll.getLayerFromActiveIndex(), 2);

							mSeekBar.setProgress(progress);

							setColorWheelColors(
									mShield.getSvgObjects().getGroups().get(2).getColorIds(), colorId);
							break;
						case 3:
							mShieldbaseScroll.setVisibility(View.GONE);
							mShieldpatternScroll.setVisibility(View.GONE);
							mShieldsymbolScroll.setVisibility(View.GONE);
							mShieldribbonScroll.setVisibility(View.VISIBLE);
							mShieldbaseLayer.setVisibility(View.VISIBLE);
							mShieldpatternLayer.setVisibility(View.VISIBLE);
							mShieldsymbolLayer.setVisibility(View.VISIBLE);
							mShieldribbonLayer.setVisibility(View.GONE);

							if (mShieldribbonScroll.getColor(Layer.COLORBASE101) != null) {
								colorId = mShieldribbonScroll.getColor(Layer.COLORBASE101).getId();

								progress = (int) ((mShieldribbonScroll.getColor(Layer.COLORBASE101)
										.getValue() + 1) * 50);
							}

							populateColorRadioContainer(3, mShieldribbonScroll);
							checkPrice(mShieldribbonScroll.getLayerFromActiveIndex(), 3);

							mSeekBar.setProgress(progress);
							setColorWheelColors(
									mShield.getSvgObjects().getGroups().get(3).getColorIds(), colorId);
							break;
						default:
							break;
						}

						mActiveScroll = index;
						mActiveColorBase = Layer.COLORBASE101;
					}
				}, true);
		mRadiobuttonContainer.addView(mRadio);
	}

	/**
	 * Rebuilds the three slot buttons for the active tab. The ribbon tab (index 3) uses slot 106
	 * as its second button where the others use 102. Picking a button sets mActiveColorBase and
	 * moves the wheel and seek bar to that slot's color, or to the group's first color when the
	 * slot is empty.
	 */
	private void populateColorRadioContainer(final int index, final LayerSnapScroll activeScroll) {
		mColorRadiobuttonContainer.removeAllViews();
		int color;

		if (index != 3) {
			mColorButtonRadio = new RadioGroup(
					mColorRadiobuttonContainer, new Integer[] { 
							R.drawable.color_inside, R.drawable.color_inside, R.drawable.color_inside }, 3, 0,  new RadioGroup.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(RadioGroup group, int buttonIndex) { 
									switch (buttonIndex) {
									case 0:
										mActiveColorBase = Layer.COLORBASE101;
										setColorWheelColors(
												mShield.getSvgObjects()
												.getGroups().get(index).getColorIds(),
												activeScroll.getColor(
														Layer.COLORBASE101) != null ?
																activeScroll.getColor(
																		Layer.COLORBASE101).getId() : 
																			mShield.getSvgObjects()
																			.getGroups().get(index)
																			.getColorIds().get(0));

										if (mSeekBar != null) {
											mSeekBar.setProgress((int) ((activeScroll.getColor(
													Layer.COLORBASE101).getValue() + 1) * 50));
										}
										break;
									case 1:
										mActiveColorBase = Layer.COLORBASE102;
										setColorWheelColors(
												mShield.getSvgObjects()
												.getGroups().get(index).getColorIds(),
												activeScroll.getColor(
														Layer.COLORBASE102) != null ?
																activeScroll.getColor(
																		Layer.COLORBASE102).getId() : 
																			mShield.getSvgObjects()
																			.getGroups().get(index)
																			.getColorIds().get(0));

										// A missing slot color counts as value 0, so the seek bar
										// shows 50.
										double v = activeScroll.getColor(
												Layer.COLORBASE102) == null ? 0 : 
													activeScroll.getColor(
															Layer.COLORBASE102).getValue();

										if (mSeekBar != null) {
											mSeekBar.setProgress((int) ((1 + v) * 50));
										}
										break;
									case 2:
										mActiveColorBase = Layer.COLORBASE103;
										setColorWheelColors(
												mShield.getSvgObjects()
												.getGroups().get(index).getColorIds(),
												activeScroll.getColor(
														Layer.COLORBASE103) != null ?
																activeScroll.getColor(
																		Layer.COLORBASE103).getId() : 
																			mShield.getSvgObjects()
																			.getGroups().get(index)
																			.getColorIds().get(0));

										double v1 = activeScroll.getColor(
												Layer.COLORBASE103) == null ? 0 : 
													activeScroll.getColor(
															Layer.COLORBASE103).getValue();

										if (mSeekBar != null) {
											mSeekBar.setProgress((int) ((1 + v1) * 50));
										}
										break;
									default:
										break;
									}
								}
							}
					);
			// Each button's tint falls through from the previous one. It starts as the group's
			// first color id, and when a slot has no color, that button reuses whatever the
			// previous button was given.
			color = mShield.getSvgObjects().getGroups().get(index)
					.getColorIds().get(0);

			if (activeScroll.getColor(Layer.COLORBASE101) != null) {
				color = android.graphics.Color
						.argb(255, activeScroll.getColor(
								Layer.COLORBASE101).getR(false),
								activeScroll.getColor(Layer.COLORBASE101).getG(false),
								activeScroll.getColor(Layer.COLORBASE101).getB(false));
			}
			setColorFilterOnButtonSetup(color, Layer.COLORBASE101);

			if (activeScroll.getColor(Layer.COLORBASE102) != null) {
				color = android.graphics.Color
						.argb(255, activeScroll.getColor(
								Layer.COLORBASE102).getR(false),
								activeScroll.getColor(Layer.COLORBASE102).getG(false),
								activeScroll.getColor(Layer.COLORBASE102).getB(false));
			}
			setColorFilterOnButtonSetup(color, Layer.COLORBASE102);

			if (activeScroll.getColor(Layer.COLORBASE103) != null) {
				color = android.graphics.Color
						.argb(255, activeScroll.getColor(
								Layer.COLORBASE103).getR(false),
								activeScroll.getColor(Layer.COLORBASE103).getG(false),
								activeScroll.getColor(Layer.COLORBASE103).getB(false));
			}
			setColorFilterOnButtonSetup(color, Layer.COLORBASE103);
		} else {
			mColorButtonRadio = new RadioGroup(
					mColorRadiobuttonContainer, new Integer[] { 
							R.drawable.color_inside, R.drawable.color_inside, R.drawable.color_inside }, 3, 0,  new RadioGroup.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(RadioGroup group, int buttonIndex) { 
									switch (buttonIndex) {
									case 0:
										mActiveColorBase = Layer.COLORBASE101;
										setColorWheelColors(
												mShield.getSvgObjects()
												.getGroups().get(3).getColorIds(),
												activeScroll.getColor(
														Layer.COLORBASE101) != null ?
																activeScroll.getColor(
																		Layer.COLORBASE101).getId() : 
																			mShield.getSvgObjects()
																			.getGroups().get(3).getColorIds().get(0));

										mSeekBar.setProgress((int) ((activeScroll.getColor(
												Layer.COLORBASE101).getValue() + 1) * 50));
										break;
									case 1:
										mActiveColorBase = Layer.COLORBASE106;
										setColorWheelColors(
												mShield.getSvgObjects()
												.getGroups().get(3).getColorIds(),
												activeScroll.getColor(
														Layer.COLORBASE106) != null ?
																activeScroll.getColor(
																		Layer.COLORBASE106).getId() : 
																			mShield.getSvgObjects()
																			.getGroups().get(3).getColorIds().get(0));

										mSeekBar.setProgress((int) ((activeScroll.getColor(
												Layer.COLORBASE106).getValue() + 1) * 50));
										break;
									case 2:
										mActiveColorBase = Layer.COLORBASE103;
										setColorWheelColors(
												mShield.getSvgObjects()
												.getGroups().get(3).getColorIds(),
												activeScroll.getColor(
														Layer.COLORBASE103) != null ?
																activeScroll.getColor(
																		Layer.COLORBASE103).getId() : 
																			mShield.getSvgObjects()
																			.getGroups().get(3).getColorIds().get(0));

										mSeekBar.setProgress((int) ((activeScroll.getColor(
												Layer.COLORBASE103).getValue() + 1) * 50));
										break;
									default:
										break;
									}
								}
							}
					);
			color = mShield.getSvgObjects().getGroups().get(index)
					.getColorIds().get(0);

			if (activeScroll.getColor(Layer.COLORBASE101) != null) {
				color = android.graphics.Color
						.argb(255, activeScroll.getColor(
								Layer.COLORBASE101).getR(false),
								activeScroll.getColor(Layer.COLORBASE101).getG(false),
								activeScroll.getColor(Layer.COLORBASE101).getB(false));
			}
			setColorFilterOnButtonSetup(color, Layer.COLORBASE101);

			if (activeScroll.getColor(Layer.COLORBASE106) != null) {
				color = android.graphics.Color
						.argb(255, activeScroll.getColor(
								Layer.COLORBASE106).getR(false),
								activeScroll.getColor(Layer.COLORBASE106).getG(false),
								activeScroll.getColor(Layer.COLORBASE106).getB(false));
			}
			setColorFilterOnButtonSetup(color, Layer.COLORBASE106);

			if (activeScroll.getColor(Layer.COLORBASE103) != null) {
				color = android.graphics.Color
						.argb(255, activeScroll.getColor(
								Layer.COLORBASE103).getR(false),
								activeScroll.getColor(Layer.COLORBASE103).getG(false),
								activeScroll.getColor(Layer.COLORBASE103).getB(false));
			}
			setColorFilterOnButtonSetup(color, Layer.COLORBASE103);
		}

		mColorRadiobuttonContainer.addView(mColorButtonRadio);

		// Hides the buttons of empty slots and fixes the selection for the new set of buttons.
		updateRadioContainer(activeScroll);
	}

	/**
	 * The buttons sit inside the first child of mColorButtonRadio. With no 101 color all three are
	 * hidden; with only 101 the first is shown and selected; with 101 and 102/106 but no 103 two
	 * are shown, and a selection on the third moves to the first; otherwise all three are shown.
	 */
	private void updateRadioContainer(LayerSnapScroll activeScroll) {
		if (mColorButtonRadio != null && mColorButtonRadio.getChildCount() != 0) {
			if (activeScroll.getActiveLayerColor(Layer.COLORBASE101) == null) {
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0)
				.setVisibility(View.GONE);
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(1)
				.setVisibility(View.GONE);
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(2)
				.setVisibility(View.GONE);
			} else if (activeScroll.getActiveLayerColor(Layer.COLORBASE102) == null &&
					activeScroll.getActiveLayerColor(Layer.COLORBASE106) == null) {
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0)
				.setVisibility(View.VISIBLE);
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(1)
				.setVisibility(View.GONE);
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(2)
				.setVisibility(View.GONE);
				mColorButtonRadio.selectButton(
						((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0));
			} else if (activeScroll.getActiveLayerColor(Layer.COLORBASE103) == null) {
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0)
				.setVisibility(View.VISIBLE);
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(1)
				.setVisibility(View.VISIBLE);
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(2)
				.setVisibility(View.GONE);

				if (mColorButtonRadio.getmSelectedIndex() == 2) {
					mColorButtonRadio.selectButton(
							((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0));
				}
			} else {
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0)
				.setVisibility(View.VISIBLE);
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(1)
				.setVisibility(View.VISIBLE);
				((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(2)
				.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Turns drags on the foreground overlay into rotation of the color wheel. The angle is
	 * atan2(dx, −dy) from the wheel center, so straight up is 0 and a touch directly right of
	 * center is π/2, growing clockwise. ACTION_DOWN records the start angle, and each move passes
	 * the difference to dragAngle.
	 */
	private View.OnTouchListener colorWheelOtl = new View.OnTouchListener() {

		double startAngle;
		double currentAngle;
		boolean fling = false;
		int currentColorId = 0;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean handled = true;

			fling = false;

			if (isAdded()) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mColorWheel.setStartPos();
					startAngle = Math.atan2(event.getX() - (mColorWheel.getWheelWidth() / 2),
							(mColorWheel.getWheelHeight() / 2) - event.getY());
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					currentAngle = Math.atan2(event.getX() - (mColorWheel.getWheelWidth() / 2),
							(mColorWheel.getWheelHeight() / 2) - event.getY()) - startAngle;

					mColorWheel.dragAngle(currentAngle);

					// The color is applied live while dragging, but only when the wheel's selected
					// index changes, so a small move within one color does not recolor every
					// layer.
					if (currentColorId != mColorWheel.getSelectedIndex()) {
						for (com.mivitia.models.canvasobject.Color color : mShield.getSvgObjects().getColors()) {
							if (mColorWheel.getColorId() == color.getId()) {
								setColor(color);
							}

							currentColorId = mColorWheel.getSelectedIndex();
						}
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP || 
						event.getAction() == MotionEvent.ACTION_CANCEL) {
					// On release the wheel settles with an animation, and setColorAL applies the
					// final color when it ends.
					Animation an = mColorWheel.onScrollDone(currentAngle);
					an.setAnimationListener(setColorAL);
				} else {
					handled = false;
				}
			}
			return handled;
		}
	};

	/**
	 * Applies the wheel's final color after the settle animation. The guard stops it if the
	 * fragment was destroyed, which clears mShield, before the animation finished.
	 */
	Animation.AnimationListener setColorAL = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (mShield == null || mShield.getSvgObjects() == null 
					|| mShield.getSvgObjects().getColors() == null) {
				return;
			}
			for (com.mivitia.models.canvasobject.Color color : mShield.getSvgObjects().getColors()) {
				if (mColorWheel.getColorId() == color.getId()) {
					setColor(color);
				}
			}
		}
	};

	/**
	 * Asks whether to buy coins when the total price exceeds the balance. The shortage is mPrice
	 * minus coins; for example, a price of 150 with 100 coins shows 50. If the string has no valid
	 * format, it is shown unformatted, and both popup buttons dismiss it and reset the screen
	 * alpha to 1.
	 */
	View.OnClickListener mShowGetXcoin = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			int coins = 0;
			if (MainActivity.getUser_2() != null) {
				coins = MainActivity.getUser_2().getXcoins();
			}

			String message = "";
			try {
				message = String.format(getString(R.string.You_will_need_d_more_Xcoins_do_you_want_to_buy), mPrice - coins);
			} catch (UnknownFormatConversionException e) {
				message = getString(R.string.You_will_need_d_more_Xcoins_do_you_want_to_buy);
			}
			((TextView) mTextPopup.getContentView().findViewById(R.id.message)).setText(message);
			((TextView) mTextPopup.getContentView().findViewById(R.id.yesBtn)).
			setText(getString(R.string.Yes)+" ");
			((TextView) mTextPopup.getContentView().findViewById(R.id.noBtn)).
			setText(getString(R.string.No)+" ");
			mTextPopup.getContentView().findViewById(R.id.yesBtn).
			setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showSlideUpFragment(
							new String[] { BuyXcoinsFragment.class
									.getName() },
									new String[] { "BuyXcoin" },
									new Bundle());

					mTextPopup.dismiss();
					Utils.setAlphaOnView(mView, 1.0f);
				}
			});

			mTextPopup.getContentView().findViewById(R.id.noBtn)
			.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mTextPopup.dismiss();
					Utils.setAlphaOnView(mView, 1.0f);
				}
			});

			mTextPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
		}
	};

	/**
	 * Updates the price state of tab type (0 to 3) for the layer now chosen. Its price tag is
	 * hidden first; a free layer or an unlocked paid one sets that tab's price to 0, and a locked
	 * one stores its cost, shows the lock with the cost and shows the tab's price tag.
	 * checkSaveBtn then recomputes the total.
	 */
	private void checkPrice(Layer layer, int type) {
		switch (type) {
		case 0:
			mView.findViewById(R.id.pricetag_button1).setVisibility(
					View.GONE);
			break;
		case 1:
			mView.findViewById(R.id.pricetag_button2).setVisibility(
					View.GONE);
			break;
		case 2:
			mView.findViewById(R.id.pricetag_button3).setVisibility(
					View.GONE);
			break;
		case 3:
			mView.findViewById(R.id.pricetag_button4).setVisibility(
					View.GONE);
			break;
		default:
			break;
		}
		if (layer.getCost() == 0) {
			switch (type) {
			case 0:
				mPriceShieldBase = 0;
				break;
			case 1:
				mPriceShieldPattern = 0;
				break;
			case 2:
				mPriceShieldSymbol = 0;
				break;
			case 3:
				mPriceShieldRibbon = 0;
				break;
			default:
				break;
			}
			mUnlockedImg.setVisibility(View.GONE);
			mLockedFrame.setVisibility(View.GONE);
		} else {
			if (layer.isUnlocked()) {
				switch (type) {
				case 0:
					mPriceShieldBase = 0;
					break;
				case 1:
					mPriceShieldPattern = 0;
					break;
				case 2:
					mPriceShieldSymbol = 0;
					break;
				case 3:
					mPriceShieldRibbon = 0;
					break;
				default:
					break;
				}
				mUnlockedImg.setVisibility(View.VISIBLE);
				mLockedFrame.setVisibility(View.GONE);
				AnimationBuilder.bounce(mUnlockedImg, 100);
			} else {
				mUnlockedImg.setVisibility(View.GONE);
				mLockedFrame.setVisibility(View.VISIBLE);
				mCoinText.setText(String.valueOf(
						layer.getCost()) + " ");
				AnimationBuilder.bounce(mLockedFrame, 100);

				switch (type) {
				case 0:
					mPriceShieldBase = layer.getCost();
					mView.findViewById(R.id.pricetag_button1)
					.setVisibility(View.VISIBLE);
					TextView tv1 = (TextView) mView
							.findViewById(R.id.pricetag_button1_text);
					tv1.setText(String.valueOf(layer.getCost()) + " ");
					break;
				case 1:
					mPriceShieldPattern = layer.getCost();
					mView.findViewById(R.id.pricetag_button2)
					.setVisibility(View.VISIBLE);
					TextView tv2 = (TextView) mView
							.findViewById(R.id.pricetag_button2_text);
					tv2.setText(String.valueOf(layer.getCost()) + " ");
					break;
				case 2:
					mPriceShieldSymbol = layer.getCost();
					mView.findViewById(R.id.pricetag_button3)
					.setVisibility(View.VISIBLE);
					TextView tv3 = (TextView) mView
							.findViewById(R.id.pricetag_button3_text);
					tv3.setText(String.valueOf(layer.getCost()) + " ");
					break;
				case 3:
					mPriceShieldRibbon = layer.getCost();
					mView.findViewById(R.id.pricetag_button4)
					.setVisibility(View.VISIBLE);
					TextView tv4 = (TextView) mView
							.findViewById(R.id.pricetag_button4_text);
					tv4.setText(String.valueOf(layer.getCost()) + " ");
					break;
				default:
					break;
				}
			}
		}

		checkSaveBtn();
	}

	/**
	 * Sums the four per-layer prices. At 0 the button reads Save and saves. Otherwise it shows the
	 * cost and either saves or opens the buy prompt; for example, base 50 plus ribbon 30 gives 80,
	 * and with 60 coins the click opens the prompt.
	 */
	public void checkSaveBtn() {
		int price = 
				mPriceShieldBase + 
				mPriceShieldPattern + 
				mPriceShieldSymbol + 
				mPriceShieldRibbon;

		if (price == 0) {
			mSaveBtnLin.setPadding((int) getResources().getDimension(R.dimen.i20dp), 
					0, (int) getResources().getDimension(R.dimen.i20dp), 0);
			mSaveBtnTxt.setText(getString(R.string.Save)+" ");
			mPrice = 0;
			mSaveBtnLin.findViewById(R.id.xcoinImg).setVisibility(View.GONE);
			mSaveBtnLin.findViewById(R.id.price_txt).setVisibility(View.GONE);
			mSaveBtnLin.setOnClickListener(mSave);
		} else {
			mPrice = price;

			mSaveBtnLin.setPadding((int) getResources().getDimension(R.dimen.i20dp), 
					0, 0, 0);
			mSaveBtnTxt.setText(getString(R.string.Cost)+" ");
			((TextView) mSaveBtnLin.findViewById(R.id.price_txt)).setText(String.valueOf(price));
			mSaveBtnLin.findViewById(R.id.price_txt).setVisibility(View.VISIBLE);

			// The coin icon only fades in when it was not already visible, so repeated checks do
			// not replay the fade.
			if (mSaveBtnLin.findViewById(R.id.xcoinImg).getVisibility() != View.VISIBLE) {
				mSaveBtnLin.findViewById(R.id.xcoinImg).setVisibility(View.VISIBLE);
				AnimationBuilder.fadeIn(mSaveBtnLin.findViewById(R.id.xcoinImg), 200);
			}
			
			if (price > MainActivity.getUser_2().getXcoins()) {
				mSaveBtnLin.setOnClickListener(mShowGetXcoin);
			} else {
				mSaveBtnLin.setOnClickListener(mSave);
			}
		}
	}

	/**
	 * The value is applied only when the user lets go of the bar. The arithmetic is progress/50 −
	 * 1; for example, progress 75 gives 37.5, then 1.5, then 0.5.
	 */
	SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			double prog = ((double) seekBar.getProgress()) * 0.5;
			prog = prog/25;
			prog = prog-1;

			changeValue(prog);
		}
	};

	/**
	 * Gives color to slot mActiveColorBase of every candidate in the active picker, not only the
	 * visible one, so scrolling keeps the color. It then tints the matching slot button and puts
	 * the seek bar back to 50.
	 */
	private void setColor(com.mivitia.models.canvasobject.Color color) {
		System.out.print("color: " + color.getId());
		switch (mActiveScroll) {
		case 0:
			for (Layer layer : mShieldbaseScroll.getLayers()) {
				layer.setColor(color, mActiveColorBase);
				layer.invalidate();
			}
			break;
		case 1:
			for (Layer layer : mShieldpatternScroll.getLayers()) {
				layer.setColor(color, mActiveColorBase);
				layer.invalidate();
			}
			break;
		case 2:
			for (Layer layer : mShieldsymbolScroll.getLayers()) {
				layer.setColor(color, mActiveColorBase);
				layer.invalidate();
			}
			break;
		case 3:
			for (Layer layer : mShieldribbonScroll.getLayers()) {
				layer.setColor(color, mActiveColorBase);
				layer.invalidate();
			}
			break;
		default:
			break;
		}

		int nColor = android.graphics.Color.argb(255,
				color.getR(false), color.getG(false), color.getB(false)); 

		ImageView iv;

		switch (mActiveColorBase) {
		case Layer.COLORBASE101:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0);
			break;
		case Layer.COLORBASE102:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1);
			break;
		case Layer.COLORBASE103:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2);
			break;
		case Layer.COLORBASE106:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1);
			break;
		default:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0);
			break;
		}

		iv.setColorFilter(nColor);
		iv.invalidate();

		// setProgress from code does not trigger onStopTrackingTouch, so the value already stored
		// on the layers is not reset here.
		mSeekBar.setProgress(50);
	}

	/**
	 * Stores the shade value (−1 to 1) for the active slot on the active picker, then redraws its
	 * children and the matching preview layer.
	 */
	private void changeValue(double value) {
		switch (mActiveScroll) {
		case 0:
			mShieldbaseScroll.setValue(value, 
					mActiveColorBase);
			mShieldbaseScroll.invalidateChildes();
			mShieldbaseLayer.invalidate();
			break;
		case 1:
			mShieldpatternScroll.setValue(value, 
					mActiveColorBase);
			mShieldpatternScroll.invalidateChildes();
			mShieldpatternLayer.invalidate();
			break;
		case 2:
			mShieldsymbolScroll.setValue(value, 
					mActiveColorBase);
			mShieldsymbolScroll.invalidateChildes();
			mShieldsymbolLayer.invalidate();
			break;
		case 3:
			mShieldribbonScroll.setValue(value, 
					mActiveColorBase);
			mShieldribbonScroll.invalidateChildes();
			mShieldribbonLayer.invalidate();
			break;
		default:
			break;
		}
	}

	private Layer getShieldbaseLayerFormItemId(int id) {
		return mShieldbaseScroll.getLayerFromId(id);
	}
	private Layer getShieldpatternLayerFormItemId(int id) {
		return mShieldpatternScroll.getLayerFromId(id);
	}
	private Layer getShieldsymbolLayerFormItemId(int id) {
		return mShieldsymbolScroll.getLayerFromId(id);
	}
	private Layer getShieldribbonLayerFormItemId(int id) {
		return mShieldribbonScroll.getLayerFromId(id);
	}

	/**
	 * Slot-to-button mapping, which setColor repeats: 101 is button 0, 102 and 106 are button 1,
	 * 103 is button 2, and any other value falls back to button 0.
	 */
	private void setColorFilterOnButtonSetup(int color, int base) {
		ImageView iv;
		switch (base) {
		case Layer.COLORBASE101:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio
			.getChildAt(0)).getChildAt(0);
			break;
		case Layer.COLORBASE102:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio
			.getChildAt(0)).getChildAt(1);
			break;
		case Layer.COLORBASE103:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio
			.getChildAt(0)).getChildAt(2);
			break;
		case Layer.COLORBASE106:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio
			.getChildAt(0)).getChildAt(1);
			break;
		default:
			iv = (ImageView) ((ViewGroup)mColorButtonRadio
			.getChildAt(0)).getChildAt(0);
			break;
		}
		iv.setColorFilter(color);
		iv.invalidate();
	}

	/**
	 * Copies the selection of the tab being left into its preview layer, so the preview shows the
	 * latest choice once the picker is hidden.
	 */
	private void reDrawOldLayer() {
		switch (mActiveScroll) {
		case 0:
			setShieldbaseLayer(mShieldbaseScroll.getLayerFromActiveIndex()); 
			break;
		case 1:
			setShieldpatternLayer(mShieldpatternScroll.getLayerFromActiveIndex()); 
			break;
		case 2:
			setShieldsymbolLayer(mShieldsymbolScroll.getLayerFromActiveIndex()); 
			break;
		case 3:
			setShieldribbonLayer(mShieldribbonScroll.getLayerFromActiveIndex()); 
			break;
		default:
			break;
		}
	}

	/**
	 * The preview takes the chosen layer's canvas layers and redraws.
	 */
	private void setShieldbaseLayer(Layer layer) {
		mShieldbaseLayer.setCanvasLayers(layer.getCanvasLayers());
		mShieldbaseLayer.invalidate();
	}
	private void setShieldpatternLayer(Layer layer) {
		mShieldpatternLayer.setCanvasLayers(layer.getCanvasLayers());
		mShieldpatternLayer.invalidate();
	}
	private void setShieldsymbolLayer(Layer layer) {
		mShieldsymbolLayer.setCanvasLayers(layer.getCanvasLayers());
		mShieldsymbolLayer.invalidate();
	}

	private void setShieldribbonLayer(Layer layer) {
		mShieldribbonLayer.setCanvasLayers(layer.getCanvasLayers());
		mShieldribbonLayer.invalidate();
	}

	/**
	 * All four pickers share this listener, which picks the picker from mActiveScroll rather than
	 * from the caller; any index other than 1 to 3 means the base. A layer change re-prices the
	 * tab and updates the slot buttons for the new layer's colors.
	 */
	OnLayerChangedListener mChangedLayerListener = new OnLayerChangedListener() {

		@Override
		public void onChangedLayer() {
			LayerSnapScroll scroll;
			switch (mActiveScroll) {
			case 1:
				scroll = mShieldpatternScroll;
				break;
			case 2:
				scroll = mShieldsymbolScroll;
				break;
			case 3:
				scroll = mShieldribbonScroll;
				break;
			default:
				scroll = mShieldbaseScroll;
				break;
			}

			checkPrice(scroll.getLayerFromActiveIndex(), mActiveScroll);
			updateRadioContainer(scroll);
		}
	};

	/**
	 * Draws text into a bitmap just large enough to hold it. Width is the measured text width
	 * rounded; the baseline sits at −ascent so nothing is clipped above, and height adds the
	 * descent. For example, an ascent of −15 and a descent of 4 give a baseline of 15 and a height
	 * of 19.
	 */
	public Bitmap textAsBitmap(String text, float textSize, int textColor) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.LEFT);
		int width = (int) (paint.measureText(text) + 0.5f); // round
		float baseline = (int) (-paint.ascent() + 0.5f); // ascent() is negative
		int height = (int) (paint.descent() + baseline + 0.5f);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(text, 0, baseline, paint);
		return image;
	}
}
