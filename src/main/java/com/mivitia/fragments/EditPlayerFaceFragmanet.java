/*
 * Fetches a player-face canvas object, lets the user pick an item and colors for each facial
 * feature, prices locked choices and sends the result back to be saved. setupFragment puts the
 * request into the arguments, and the loaded CanvasObjectInfo reaches onLoadFinished, whose
 * setupValues fills seven LayerSnapScroll pickers from groups 0 to 6, their paired preview Layers,
 * the color wheel and two radio groups. A six-tab radio group sets mActiveScroll and the
 * color-slot buttons set mActiveColorBase; the wheel, seek bar and price checks all act on the
 * scroll and slot these two select. The save listener turns each scroll's active layer into an
 * Item, and a StatusInfo reply either closes the screen through mHandler or restores the save
 * button.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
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
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UnknownFormatConversionException;

/**
 * Loading goes through the LoaderFragment base: setupFragment fills in the request arguments, and
 * each result, whether the canvas object or the reply to a save, arrives in onLoadFinished.
 */
public class EditPlayerFaceFragmanet extends LoaderFragment {

	/**
	 * Feature type codes, one per feature group. They are given to each preview Layer and to
	 * setFeatureItems, mapped to group indexes 0 to 6 by getColorsForEmpty, and written into each
	 * saved Item through the layer's type.
	 */
	public static final int PLAYERFACE = 11;
	public static final int PLAYERHAIR = 12;
	public static final int PLAYEREYES = 13;
	public static final int PLAYEREYEBROWS = 14;
	public static final int PLAYERMOUTH = 15;
	public static final int PLAYERFACIALHAIR = 16;
	public static final int PLAYERACCESSORIES = 17;

    /**
     * The player id is read as an int and the timestamp as a string. Whether the timestamp key is
     * present also decides, in setupValues, whether path data from the bundled asset JSON is
     * merged into the loaded object.
     */
    public static final String ARGS_PLAYER_FACE_ID = "args_player_face_id";
    public static final String ARGS_TIMESTAMP = "args_timestamp";

    /**
     * Set from the inflater in onCreateView and read by setUpRadioGroup to decode the tab icons.
     * onDestroy clears it only while it still equals this fragment's view context, so a newer
     * instance's value is left in place.
     */
    public static Context context;

    /**
     * Six tab icons, one for each tab of the radio group built in setUpRadioGroup; their order
     * gives the checked ids 0 to 5 handled there. The mouth has no tab, so there are six icons for
     * seven feature groups.
     */
    public static final int[] btn_bgs = {R.drawable.playerface_base_bg, R.drawable.playerface_hair_bg, R.drawable.playerface_eyes_bg, R.drawable.playerface_eyesbrowes_bg, R.drawable.playerface_faicialhair_bg, R.drawable.playerface_accessories_bg };

	/**
	 * Each LayerSnapScroll holds the selectable Layers for one feature, and the Layer paired with
	 * it is a preview that shows the chosen layer's canvas layers while that feature's tab is not
	 * open.
	 */
	private LayerSnapScroll mPlayerFaceScroll;
	private Layer mPlayerFaceLayer;
	
	private LayerSnapScroll mPlayerHairScroll;
	private Layer mPlayerHairLayer;
	
	private LayerSnapScroll mPlayerEyesScroll;
	private Layer mPlayerEyesLayer;
	
	private LayerSnapScroll mPlayerEyeBrowsScroll;
	private Layer mPlayerEyeBrowsLayer;
	
	private LayerSnapScroll mPlayerMouthScroll;
	private Layer mPlayerMouthLayer;
	
	private LayerSnapScroll mPlayerFaicialHairScroll;
	private Layer mPlayerFaicialHairLayer;
	
	private LayerSnapScroll mPlayerAccessoriesScroll;
	private Layer mPlayerAccessoriesLayer;
	
	/**
	 * Rebuilt by populateColorRadioContainer on each tab change. Its first child holds three image
	 * buttons for the color slots COLORBASE101, COLORBASE102 (shared with COLORBASE106) and
	 * COLORBASE103, tinted with each slot's current color.
	 */
	private RadioGroup mColorButtonRadio;
	private LinearLayout mColorRadiobuttonContainer;
	
	/**
	 * The loaded canvas object. It is null until onLoadFinished receives it, and set back to null
	 * in onDestroy; the save listener does nothing while it is null.
	 */
	private CanvasObjectInfo mPlayerFace;

	private FrameLayout mEditor;
	private ColorWheel mColorWheel;
	private LinearLayout mRadiobuttonContainer;
	private NetworkImageView mOverlayImg;
	private LoadingIndicatorBig mLoading;
	private ImageView mForeground;
	private SeekBar mSeekBar;
	private DialogPopup mTextPopup;
	private ImageView mUnlockedImg;
	private LinearLayout mLockedFrame;
	private TextView mCoinText;
	private LinearLayout mSaveBtnLin;
	private TextView mSaveBtnTxt;
	private LinearLayout mPristagContiner;
	
	/**
	 * Set true once a save has started. getOnHideSlideupObject hands it out, and a null load
	 * result while it is true calls checkSaveBtn, because the save listener removes itself from
	 * the button when tapped.
	 */
	private Boolean mSaved = false;
	/**
	 * Index of the open tab, 0 to 5: face, hair, eyes, eyebrows, facial hair, accessories. It is
	 * not a type code, and every switch that picks the scroll to edit goes by it.
	 */
	private int mActiveScroll = 0;
	/**
	 * Color slot that wheel and seek bar edits go to. It is reset to COLORBASE101 on every tab
	 * change and changed by the color-slot buttons.
	 */
	private int mActiveColorBase;
	
	/**
	 * Per-tab costs, each set to the locked item's cost by checkPrice, or to 0 when the shown item
	 * is free or unlocked. checkSaveBtn sums the six tab prices into mPrice.
	 */
	private int mPrice = 0;
	private int mPriceBase = 0;
	private int mPriceHair = 0;
	private int mPriceEys = 0;
	private int mPriceEyeBrows = 0;
	private int mPriceBeard = 0;
	private int mPriceAccessorie = 0;
	
	/**
	 * Screen density from DisplayMetrics, used to size the color wheel; scrollDensity is the value
	 * derived from it in onCreateView and passed to each scroll.
	 */
	private float density;

	private float scrollDensity;	
	
	private List<Bitmap> buttonBitmaps;
	
	/**
	 * Masks of the base face and the mouth, kept in static fields. setupValues sets them first
	 * from the first layer of each scroll and then replaces them with the selected item's mask
	 * when that mask is not null.
	 */
	public static Path mSilhouetteMask;
	public static Path mMouthMask;
	
	/**
	 * Builds the request from the player id and, when present, the timestamp argument; without one
	 * a fixed default timestamp goes into the query instead. Method GET and the CanvasObjectInfo
	 * class name are stored next to the URL under the args_ keys so the loaded reply is parsed as
	 * that model.
	 */
	@Override
	public void setupFragment(String screenTitle) {
		super.setupFragment(screenTitle);

        if(getArguments().containsKey(ARGS_TIMESTAMP)){
            System.out.println("URL: https://api.soccer-app.example/api/canvasObject?type=4&player_id=" + getArguments().getInt(ARGS_PLAYER_FACE_ID) + "&timestamp=" + getArguments().getString(ARGS_TIMESTAMP));
            getArguments().putString("args_url", "https://api.soccer-app.example/api/canvasObject?type=4&player_id=" + getArguments().getInt(ARGS_PLAYER_FACE_ID) + "&timestamp=" + getArguments().getString(ARGS_TIMESTAMP));
        }
        else {
            getArguments().putString("args_url", "https://api.soccer-app.example/api/canvasObject?type=4&player_id=" + getArguments().getInt(ARGS_PLAYER_FACE_ID) + "&timestamp=2015-04-20T12:09:31.58");
        }

        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", CanvasObjectInfo.class.getName());
	}

	/**
	 * Inflates the layout and looks up every view, but fills nothing with data; all data-dependent
	 * setup waits for setupValues once the object has loaded. The text popup is one third of the
	 * display width wide.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		hideTab();
		setBackground(R.drawable.background_player);
        mView = inflater.inflate(R.layout.fragment_edit_svg_player, container, false);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        mTextPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), width/3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        
        
        mLoading = (LoadingIndicatorBig)mView.findViewById(R.id.loading1);
        
        mSaveBtnLin = (LinearLayout)mView.findViewById(R.id.save_btn);       
        mSaveBtnTxt = (TextView)mView.findViewById(R.id.save_txt); 

        
        // The first color slot is the default, matching the first color-slot button.
        mActiveColorBase = Layer.COLORBASE101;
          
        
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        // The scroll density is the screen density less 0.85, so a density of 2.0 gives 1.15 and
        // 3.0 gives 2.15; a density below 1, such as 0.75, uses 1 instead.
        scrollDensity = metrics.density - 0.85f;
        if(density < 1f)
        	scrollDensity = 1f;
        System.out.println("density: " + density);
        
        // Stored statically so that setUpRadioGroup can decode the tab icons later on.
        context = inflater.getContext();

        mOverlayImg = (NetworkImageView)mView.findViewById(R.id.overlay_img);
        mOverlayImg.setVisibility(View.VISIBLE);
        // setScaleX and setScaleY exist only from API level 11, so older devices show the overlay
        // unscaled.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
        	mOverlayImg.setScaleX(1.2f);
        	mOverlayImg.setScaleY(1.35f);
        }
        
        // Scrolls come from the layout in the same order as the feature groups, first to seventh.
        mPlayerFaceScroll= (LayerSnapScroll) mView.findViewById(R.id.first_scroll);
        mPlayerHairScroll = (LayerSnapScroll) mView.findViewById(R.id.second_scroll);
        mPlayerEyesScroll= (LayerSnapScroll) mView.findViewById(R.id.third_scroll);
        mPlayerEyeBrowsScroll = (LayerSnapScroll) mView.findViewById(R.id.fourth_scroll);
        mPlayerMouthScroll = (LayerSnapScroll) mView.findViewById(R.id.fifth_scroll);
        mPlayerFaicialHairScroll= (LayerSnapScroll) mView.findViewById(R.id.sixth_scroll);
        mPlayerAccessoriesScroll = (LayerSnapScroll) mView.findViewById(R.id.seventh_scroll);
        
        // Each preview Layer receives its feature's type code straight after lookup.
        mPlayerFaceLayer = (Layer)mView.findViewById(R.id.first_layer);
        mPlayerFaceLayer.setType(PLAYERFACE);
        mPlayerHairLayer = (Layer)mView.findViewById(R.id.second_layer);
        mPlayerHairLayer.setType(PLAYERHAIR);
        mPlayerEyesLayer = (Layer)mView.findViewById(R.id.third_layer);
        mPlayerEyeBrowsLayer = (Layer)mView.findViewById(R.id.fourth_layer);
        mPlayerEyeBrowsLayer.setType(PLAYEREYEBROWS);
        mPlayerMouthLayer = (Layer)mView.findViewById(R.id.fifth_layer);
        mPlayerMouthLayer.setType(PLAYERMOUTH);
        mPlayerFaicialHairLayer = (Layer)mView.findViewById(R.id.sixth_layer);
        mPlayerFaicialHairLayer.setType(PLAYERFACIALHAIR);
        mPlayerAccessoriesLayer = (Layer)mView.findViewById(R.id.seventh_layer);
        mPlayerAccessoriesLayer.setType(PLAYERACCESSORIES);
        
        mRadiobuttonContainer = (LinearLayout)mView.findViewById(R.id.radiobutton_container);
        mColorRadiobuttonContainer = (LinearLayout)mView.findViewById(R.id.colorRadioContainer);
        
        mEditor = (FrameLayout)mView.findViewById(R.id.editor);
        
        mColorWheel = (ColorWheel)mView.findViewById(R.id.color_wheel);
        mForeground = (ImageView)mView.findViewById(R.id.foreground);
        // Hidden by default. The range 0 to 100 with 50 as start matches the listener, which maps
        // progress back to a value from -1 to 1, so 50 means 0.
        mSeekBar = (SeekBar)mView.findViewById(R.id.seekBar);
        mSeekBar.setVisibility(View.GONE);
        mSeekBar.setMax(100);
        mSeekBar.setProgress(50);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarListener);

        mUnlockedImg = (ImageView) mView.findViewById(R.id.unlocked_img);
        mLockedFrame = (LinearLayout)mView.findViewById(R.id.locked_frame);
        mCoinText = (TextView)mView.findViewById(R.id.coin_text);
        mPristagContiner = (LinearLayout)mView.findViewById(R.id.pricetag_culomn_two_container);
        // The column of price tags stays visible; checkPrice shows or hides the single tags inside
        // it.
        mPristagContiner.setVisibility(View.VISIBLE);
        buttonBitmaps = new ArrayList<Bitmap>();
        
        return mView;
    }
	
	/**
	 * Called twice per load from setupValues; the second call replaces the first mask with the
	 * selected item's mask.
	 */
	public static void setSilhouetteMask(Path mask){
		mSilhouetteMask = mask;
	}
	public static void setMouthMask(Path mask){
		mMouthMask = mask;
	}
	
	/**
	 * Runs once per loaded object from onLoadFinished, which catches a NullPointerException thrown
	 * here from incomplete data. The order of steps matters: the scrolls get their items before
	 * layers are looked up by id, the color-slot buttons exist before the tab radio group is
	 * built, and the masks are set only after the scrolls are filled. Groups 0 to 6 are taken in
	 * the order face, hair, eyes, eyebrows, mouth, facial hair, accessories.
	 */
	private void setupValues(){
		// Refreshes the shown balance from the current user before any price is worked out against
		// it.
		super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		showBalance();
		
		mLoading.setVisibility(View.GONE);

        ImageLoader il = MainActivity.getMainImageLoader(getActivity());
        // The overlay image comes from the object's base URL through ImageUtil and is loaded with
        // the shared ImageLoader.
        mOverlayImg.setImageUrl(ImageUtil.getImageURL(1001, mPlayerFace.getBaseUrl(), 3, null, false), il);

        // When no timestamp argument was given, path data from the bundled asset JSON is copied
        // over the loaded items before the scrolls are filled.
        if(!getArguments().containsKey(ARGS_TIMESTAMP)) {
            poulateCanvasObjectsFromFile();
        }

        // true if any scroll reports a change in its feature items
        boolean scrollsVisible = false;
        
        // Each scroll gets its group's items and the player's current item of that type; when the
        // player has none, an empty item colored with the group's colors stands in. A true result
        // from any scroll turns on scrollsVisible.
        if(mPlayerFaceScroll.setFeatureItems(mPlayerFace.getSvgObjects().getGroups().get(0).getItems()
        		, mPlayerFace.getItemByType(PLAYERFACE)==null ? new Item().emptyObject(getColorsForEmpty(PLAYERFACE), PLAYERFACE) : mPlayerFace.getItemByType(PLAYERFACE)
        		, PLAYERFACE, scrollDensity, getActivity()))
        	scrollsVisible = true;
        mPlayerFaceScroll.setOnChangedListener(mChangedLayerListener);
        
        if(mPlayerHairScroll.setFeatureItems(mPlayerFace.getSvgObjects().getGroups().get(1).getItems()
        		, mPlayerFace.getItemByType(PLAYERHAIR)==null ? new Item().emptyObject(getColorsForEmpty(PLAYERHAIR), PLAYERHAIR) : mPlayerFace.getItemByType(PLAYERHAIR)
        		, PLAYERHAIR, scrollDensity, getActivity()))
        	scrollsVisible = true;
        mPlayerHairScroll.setOnChangedListener(mChangedLayerListener);
        
        if(mPlayerEyesScroll.setFeatureItems(mPlayerFace.getSvgObjects().getGroups().get(2).getItems()
        		, mPlayerFace.getItemByType(PLAYEREYES)==null ? new Item().emptyObject(getColorsForEmpty(PLAYEREYES), PLAYEREYES) : mPlayerFace.getItemByType(PLAYEREYES)
        		, PLAYEREYES, scrollDensity, getActivity()))
        	scrollsVisible = true;
        mPlayerEyesScroll.setOnChangedListener(mChangedLayerListener);
        
        if(mPlayerEyeBrowsScroll.setFeatureItems(mPlayerFace.getSvgObjects().getGroups().get(3).getItems()
        		, mPlayerFace.getItemByType(PLAYEREYEBROWS)==null ? new Item().emptyObject(getColorsForEmpty(PLAYEREYEBROWS), PLAYEREYEBROWS) : mPlayerFace.getItemByType(PLAYEREYEBROWS)
        		, PLAYEREYEBROWS, scrollDensity, getActivity()))
        	scrollsVisible = true;
        mPlayerEyeBrowsScroll.setOnChangedListener(mChangedLayerListener);
        
        if(mPlayerMouthScroll.setFeatureItems(mPlayerFace.getSvgObjects().getGroups().get(4).getItems()
        		, mPlayerFace.getItemByType(PLAYERMOUTH)==null ? new Item().emptyObject(getColorsForEmpty(PLAYERMOUTH), PLAYERMOUTH) : mPlayerFace.getItemByType(PLAYERMOUTH)
        		, PLAYERMOUTH, scrollDensity, getActivity()))
        	scrollsVisible = true;
        mPlayerMouthScroll.setOnChangedListener(mChangedLayerListener);
        
        if(mPlayerFaicialHairScroll.setFeatureItems(mPlayerFace.getSvgObjects().getGroups().get(5).getItems()
        		, mPlayerFace.getItemByType(PLAYERFACIALHAIR)==null ? new Item().emptyObject(getColorsForEmpty(PLAYERFACIALHAIR), PLAYERFACIALHAIR) : mPlayerFace.getItemByType(PLAYERFACIALHAIR)
        		, PLAYERFACIALHAIR, scrollDensity, getActivity()))
        	scrollsVisible = true;
        mPlayerFaicialHairScroll.setOnChangedListener(mChangedLayerListener);
        
        if(mPlayerAccessoriesScroll.setFeatureItems(mPlayerFace.getSvgObjects().getGroups().get(6).getItems()
        		, mPlayerFace.getItemByType(PLAYERACCESSORIES)==null ? new Item().emptyObject(getColorsForEmpty(PLAYERACCESSORIES), PLAYERACCESSORIES) : mPlayerFace.getItemByType(PLAYERACCESSORIES)
        		, PLAYERACCESSORIES, scrollDensity, getActivity()))
        	scrollsVisible = true;
        mPlayerAccessoriesScroll.setOnChangedListener(mChangedLayerListener);
        
        // Saving the timestamp keeps only its first 19 characters, so substring needs a timestamp
        // at least that long.
        if(scrollsVisible) {
            System.out.println("TIMESTAMP SAVED");
            PrefUtils.saveToPrefs(getActivity().getApplicationContext(), "_FACE_TIMESTAMP_TYPE", mPlayerFace.getTimestamp().substring(0, 19));
        }
        
        // The face tab is shown first, and the editor frame takes the face scroll's desired size.
        mPlayerFaceScroll.setVisibility(View.VISIBLE);
                
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mPlayerFaceScroll.getDesierdWidth(), mPlayerFaceScroll.getDesierdHeight());
        mEditor.setLayoutParams(layoutParams);

        // Preview layers start at the player's own item. Without one, face, eyes, eyebrows and
        // mouth use their scroll's first layer id, while hair, facial hair and accessories look up
        // id 0.
        setPlayerFaceLayer( getPlayerFaceLayerFormItemId( mPlayerFace.getItemByType(PLAYERFACE)==null ? mPlayerFaceScroll.getLayers().get(0).getLayerId() : mPlayerFace.getItemByType(PLAYERFACE).getId() ) );
        setPlayerHairLayer( getPlayerHairLayerFormItemId( mPlayerFace.getItemByType(PLAYERHAIR)==null ? 0 : mPlayerFace.getItemByType(PLAYERHAIR).getId() ) );
        // The face preview is left as it is, since the face tab is open; every other preview is
        // shown.
        mPlayerHairLayer.setVisibility(View.VISIBLE);
        setPlayerEyesLayer( getPlayerEyesLayerFormItemId( mPlayerFace.getItemByType(PLAYEREYES)==null ? mPlayerEyesScroll.getLayers().get(0).getLayerId() : mPlayerFace.getItemByType(PLAYEREYES).getId() ) );
        mPlayerEyesLayer.setVisibility(View.VISIBLE);
        setPlayerEyeBrowsLayer( getPlayerEyeBrowsLayerFormItemId( mPlayerFace.getItemByType(PLAYEREYEBROWS)==null ? mPlayerEyeBrowsScroll.getLayers().get(0).getLayerId() : mPlayerFace.getItemByType(PLAYEREYEBROWS).getId() ) );
        mPlayerEyeBrowsLayer.setVisibility(View.VISIBLE);
        setPlayerMouthLayer( getPlayerMouthLayerFormItemId( mPlayerFace.getItemByType(PLAYERMOUTH)==null ? mPlayerMouthScroll.getLayers().get(0).getLayerId() : mPlayerFace.getItemByType(PLAYERMOUTH).getId() ) );
        mPlayerMouthLayer.setVisibility(View.VISIBLE);
        setPlayerFaicialHairLayer( getPlayerFaicialHairLayerFormItemId( mPlayerFace.getItemByType(PLAYERFACIALHAIR)==null ? 0 : mPlayerFace.getItemByType(PLAYERFACIALHAIR).getId() ) );
        mPlayerFaicialHairLayer.setVisibility(View.VISIBLE);
        setPlayerAccessoriesLayer( getPlayerAccessoriesLayerFormItemId( mPlayerFace.getItemByType(PLAYERACCESSORIES)==null ? 0 : mPlayerFace.getItemByType(PLAYERACCESSORIES).getId() ) );
        mPlayerAccessoriesLayer.setVisibility(View.VISIBLE);
        
        // The wheel offers the face group's colors, starting at the first color of the player's
        // first item, or at the group's first color id when no face item is set.
        setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(0).getColorIds()
        					, mPlayerFace.getItemByType(PLAYERFACE)==null ? mPlayerFace.getSvgObjects().getGroups().get(0).getColorIds().get(0) : mPlayerFace.getItems().get(0).getColors().get(0).getId() );
        // Wheel gestures are read from the foreground view laid over the wheel, not from the wheel
        // itself.
        mForeground.setOnTouchListener(colorWheelOtl);
       
        // Builds the color-slot buttons for tab 0, the tab open at start.
        populateColorRadioContainer(0, mPlayerFaceScroll);
        
        // The save button first gets the shared press effect and then the save listener;
        // checkSaveBtn may swap that listener later.
        mSaveBtnLin.setOnTouchListener(OnTouchUtils.btn);
        mSaveBtnLin.setOnClickListener(mSave);
        
        // Sets the masks from the first layer of each scroll; they may be replaced below by the
        // selected item's masks.
        setSilhouetteMask(mPlayerFaceScroll.getLayers().get(0).getMask());
        setMouthMask(mPlayerMouthScroll.getLayers().get(0).getMask());
        if(mPlayerFaceScroll.getLayers().get(0) == null)
        	System.out.println("why Null");
        else
        	System.out.println("not null");
        
        // Built after populateColorRadioContainer, so mColorButtonRadio already exists when a tab
        // change calls it again.
        setUpRadioGroup();
        
        
        // The selected face and mouth items' masks take over, but only when they are not null;
        // otherwise the first-layer masks stay.
        Path newMask;
        if(mPlayerFace.getItemByType(PLAYERFACE)!= null)
        	newMask = mPlayerFaceScroll.getLayerFromId(mPlayerFace.getItemByType(PLAYERFACE).getId()).getMask();
		else
			newMask = mPlayerFaceScroll.getLayers().get(0).getMask();
		
        
		if(newMask != null)
        	setSilhouetteMask(newMask);
        
        if(mPlayerFace.getItemByType(PLAYERMOUTH)!= null)
			newMask = mPlayerMouthScroll.getLayerFromId(mPlayerFace.getItemByType(PLAYERMOUTH).getId()).getMask();
		else
			newMask = mPlayerMouthScroll.getLayers().get(0).getMask();

        if(newMask != null)
        	setMouthMask(newMask);
	}
	
	/**
	 * Merges the bundled asset into the loaded object: groups are matched by id, then items within
	 * matching groups by id, and each matched loaded item gets the asset item's data. Items
	 * without a match keep their loaded data. If the asset cannot be read, Gson receives null and
	 * returns null, and the NullPointerException that follows is caught in onLoadFinished.
	 */
	private void poulateCanvasObjectsFromFile(){
        System.out.println("poulateCanvasObjectsFromFile");
		CanvasObjectInfo cObjFromFile = new Gson().fromJson(loadJSONFromAsset(), CanvasObjectInfo.class);
		for(Group g : cObjFromFile.getSvgObjects().getGroups()){
			for(Group g2 : mPlayerFace.getSvgObjects().getGroups()){
				if(g.getId().equals(g2.getId())){
					for(Item_ i : g.getItems()){
						for(Item_ i2 : g2.getItems()){
							if(i.getId().equals(i2.getId())){
								i2.setData(i.getData());
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. It returns
	 * null on an IOException, and also on an OutOfMemoryError, after requesting garbage collection
	 * and showing an error popup.
	 */
	private String loadJSONFromAsset() {
	    String json = null;
	    try {

	        InputStream is = getActivity().getAssets().open("json/CanvasObjectPlayerFace.json");

	        int size = is.available();

	        byte[] buffer = new byte[size];

	        is.read(buffer);

	        is.close();

	        json = new String(buffer, "UTF-8");


	    } catch (IOException ex) {
	        ex.printStackTrace();
	        return null;
	    }
	    catch (OutOfMemoryError e) {
			System.gc();
            showPopupError("OUT OF MEMORY!");
            json =  null;
        }
	    return json;

	}
	
	/**
	 * Maps a type code to its group, PLAYERFACE to group 0 through PLAYERACCESSORIES to group 6,
	 * with any other code falling back to group 0. It then collects the object's Color entries in
	 * the order of the group's ids, so ids [5, 2] yield color 5 then color 2; ids with no matching
	 * Color are skipped, and an id listed twice among the colors is added twice.
	 */
	private ArrayList<Color> getColorsForEmpty(int type){
		ArrayList<Color> colors = new ArrayList<Color>();
		List<Integer> colorsId = null;
		switch (type){
		case PLAYERFACE:
	        colorsId = mPlayerFace.getSvgObjects().getGroups().get(0).getColorIds();
	        break;
		case PLAYERHAIR:
	        colorsId = mPlayerFace.getSvgObjects().getGroups().get(1).getColorIds();
	        break;
		case PLAYEREYES:
	        colorsId = mPlayerFace.getSvgObjects().getGroups().get(2).getColorIds();
	        break;
		case PLAYEREYEBROWS:
	        colorsId = mPlayerFace.getSvgObjects().getGroups().get(3).getColorIds();
	        break;
		case PLAYERMOUTH:
	        colorsId = mPlayerFace.getSvgObjects().getGroups().get(4).getColorIds();
	        break;
		case PLAYERFACIALHAIR:
	        colorsId = mPlayerFace.getSvgObjects().getGroups().get(5).getColorIds();
	        break;
		case PLAYERACCESSORIES:
	        colorsId = mPlayerFace.getSvgObjects().getGroups().get(6).getColorIds();
	        break;
		default : 
			colorsId = mPlayerFace.getSvgObjects().getGroups().get(0).getColorIds();
		}        
		
		for(int id : colorsId){
            for(Color c : mPlayerFace.getSvgObjects().getColors())
                if(id == c.getId())
                    colors.add(c);
        }
		return colors;
	}
	
	/**
	 * Hands mSaved to the slide-up host, so it can tell whether a save was started.
	 */
	@Override
	public Object getOnHideSlideupObject() {
		return mSaved;
	}
	

    
    /**
     * Removes its own click listener first so a second tap cannot start a second save;
     * checkSaveBtn sets a listener again after a failed load or a rejected save. It walks the
     * seven scrolls in group order, turns each active layer into an Item and stores at most one
     * color per slot.
     */
    View.OnClickListener mSave = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(mPlayerFace != null) {
				v.setOnClickListener(null);
				TrackManager.track(TrackManager.Events.PlayerFaceSaved);

				CanvasObjectInfo saveObject = new CanvasObjectInfo();
	            mSaved = true;
	            List<Item> items = new ArrayList<Item>();
	            Layer tempLayer = null;
	            // Indexes 0 to 6 follow group order, so the saved items list face, hair, eyes,
	            // eyebrows, mouth, facial hair and accessories in that order.
	            for(int i = 0; i <= 6; i++){
	            	System.out.println("i: " + i);
	            	switch (i){
					case 0 : 
						tempLayer = mPlayerFaceScroll.getLayerFromActiveIndex();
						break;
					case 1 : 
						tempLayer = mPlayerHairScroll.getLayerFromActiveIndex();
						break;
					case 2 : 
						tempLayer = mPlayerEyesScroll.getLayerFromActiveIndex();
						break;
					case 3 : 
						tempLayer = mPlayerEyeBrowsScroll.getLayerFromActiveIndex();
						break;
					case 4 :
						tempLayer = mPlayerMouthScroll.getLayerFromActiveIndex();
						break;
					case 5 :
						tempLayer = mPlayerFaicialHairScroll.getLayerFromActiveIndex();
						break;
					case 6 :
						tempLayer = mPlayerAccessoriesScroll.getLayerFromActiveIndex();
						break;
					}
	            	
	            	Item tempItem = tempLayer.createItem();
	               
	            	 List<Color> colors = new ArrayList<Color>();
	            	 // The flags keep one color per slot whatever the canvas layer order, and the
	            	 // insert positions keep the result ordered 101, 102 or 106, then 103. Example
	            	 // with layers 103, 102, 101: [c103], then 102 goes in at 0 giving [c102,
	            	 // c103], then 101 goes in at 0 giving [c101, c102, c103].
	            	 boolean color101Added = false;
	                 boolean color102Added = false;
	                 boolean color103Added = false;
	            	 if(tempLayer.getCanvasLayers() != null) {
	            	 for(CanvasLayer cl : tempLayer.getCanvasLayers()){
	                    if(cl.COLORBASE == Layer.COLORBASE101 && !color101Added) {
	                    	Color c; 
	                    	// The color keeps the canvas layer's color id and value. If sendObject
	                    	// yields null, a Color made from the first color id of a group is used
	                    	// instead.
	                    	c = new Color(cl.getColor().getId()).sendObject(cl.getColor().getValue());
	                    	
	                    	if(c == null)
	                    		c = new Color(mPlayerFace.getSvgObjects().getGroups().get(tempLayer.getType()-1).getColorIds().get(0));
	                    	
	                        colors.add(0, c);
	                        
	                        color101Added = true;
	                    }
	                    else if(cl.COLORBASE == Layer.COLORBASE102 && !color102Added) {
	                    	Color c; 
	                    	c = new Color(cl.getColor().getId()).sendObject(cl.getColor().getValue());
	                    	
	                    	if(c == null)
	                    		c = new Color(mPlayerFace.getSvgObjects().getGroups().get(tempLayer.getType()-1).getColorIds().get(0));
	                    	
                    		// With 103 already stored, 102 must go before it: at index 1 after a
                    		// stored 101, at index 0 without one; with no 103 yet it is appended.
                    		// Example with layers 101, 103, 102: [c101], [c101, c103], then index
                    		// 1 gives [c101, c102, c103].
                    		if(color103Added) {
                    			if(color101Added)
                                    colors.add(1, c);
                    			else
                                    colors.add(0, c);
                            }
                            else
                                colors.add(c);
                        	
                            color102Added = true;
	                    }
	                    else if(cl.COLORBASE == Layer.COLORBASE106 && !color102Added) {
	                    	Color c; 
	                    	c = new Color(cl.getColor().getId()).sendObject(cl.getColor().getValue());
	                    	
	                    	if(c == null)
	                    		c = new Color(mPlayerFace.getSvgObjects().getGroups().get(tempLayer.getType()-1).getColorIds().get(0));
	                    	
	                    	if(color103Added) {
                    			if(color101Added)
                                    colors.add(1, c);
                    			else
                                    colors.add(0, c);
                            }
                            else
                                colors.add(c);
	                    	
                            color102Added = true;
	                    }
	                    else if(cl.COLORBASE == Layer.COLORBASE103 && !color103Added) {
	                    	Color c; 
	                    	c = new Color(cl.getColor().getId()).sendObject(cl.getColor().getValue());
	                    	
	                    	if(c == null)
	                    		c = new Color(mPlayerFace.getSvgObjects().getGroups().get(tempLayer.getType()-1).getColorIds().get(0));
	                    	
	                        colors.add(c);
	                        
	                        color103Added = true;
	                    }
	                }
	            	 }
	            	// Each item carries its layer's type code, so the items list identifies its
	            	// features without relying on position.
	            	tempItem.setType(tempLayer.getType());
	                tempItem.setColors(colors);
	                
	                items.add(tempItem);
	            }
	            // The object's id and type are copied from the loaded object, while the items come
	            // from the current selection.
	            saveObject.setItems(items);
                saveObject.setId(mPlayerFace.getId());
                saveObject.setType(mPlayerFace.getType());
	                
	           save(saveObject);
			}
		}
	};

	/**
	 * Hands the object to saveEditModel, starts saveChanges against the save endpoint and shows
	 * the loading indicator; the reply comes back to onLoadFinished as a StatusInfo.
	 */
	private void save(CanvasObjectInfo saveObject) {
        saveEditModel(saveObject);
        saveChanges("https://api.soccer-app.example/api/saveCanvasObjectItems");
        mLoading.setVisibility(View.VISIBLE);
	}

	/**
	 * Posts an empty message, so the screen is closed in a later pass of the message loop rather
	 * than inside the load callback. The message's what value is not read.
	 */
	private void saveIsSuccess(){
		mHandler.sendEmptyMessage(1);
	}
	
	/**
	 * Ignores messages once the fragment is detached. It closes either the slide-in fragment
	 * through the current view pager fragment or this replaced slide-up, depending on which is
	 * visible.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) { 
	    if (!isAdded()) return;
	    if (isSlideInFragmentVisible()) {
            ((ViewPagerFragment)((MainActivity)getActivity()).getCurrentFragment()).hideSlideUpFragment();
	    }else {
            hideReplaceslideUpFragment();
	    }
	  }
	};
	
	/**
	 * Stops the loader and drops the loaded object. The static context is cleared only while it is
	 * still this view's context, so a newer instance that has already set its own is not affected.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
        getLoaderManager().destroyLoader(mLoaderId);
        mPlayerFace = null;
        if (mView != null && context == mView.getContext()) {
            context = null;
        }
	}
	
	/**
	 * Looks up a Color for each id, taking the first match only, in the order of the ids; ids
	 * without a match are left out. The wheel is shown when it was hidden, otherwise just redrawn.
	 */
	private void setColorWheelColors(List<Integer> colorIds, int startColor){
	  ArrayList<Color> colors = new ArrayList<Color>();
      for(Integer id : colorIds){
          for(Color c : mPlayerFace.getSvgObjects().getColors())
              if(id.equals(c.getId())) {
                  colors.add(c);
                  break;
              }
      }

      mColorWheel.setupColorWheel(colors, density, startColor);
      if(mColorWheel.getVisibility() == View.GONE) 
          mColorWheel.setVisibility(View.VISIBLE);
      else mColorWheel.invalidate();
	}
	 
	 /**
	  * The type here is the tab index 0 to 5, not a type code; tab n owns price tag row n/2 + 1,
	  * column n%2 + 1. That tag is hidden first, then one of three cases applies: a free layer
	  * zeroes the tab's price and hides both badges, an unlocked layer zeroes it and shows the
	  * unlocked badge, and a locked layer stores its cost and shows the locked frame and the tab's
	  * tag. Example: a locked hair item costing 50 sets mPriceHair to 50 and shows the tag in row
	  * 1, column 2 with 50.
	  */
	 private void checkPrice(Layer layer, int type){
	    	View v = null;
	    	switch (type) {
			case 0 :
				v = mView.findViewById(R.id.pricetag_button_1_col_1);
				v.setVisibility(View.GONE);
				break;
			case 1 :
				v = mView.findViewById(R.id.pricetag_button_1_col_2);
				v.setVisibility(View.GONE);
				break;
			case 2 :
				v = mView.findViewById(R.id.pricetag_button_2_col_1);
				v.setVisibility(View.GONE);
				break;
			case 3 :
				v = mView.findViewById(R.id.pricetag_button_2_col_2);
				v.setVisibility(View.GONE);
				break;
			case 4 :
				v = mView.findViewById(R.id.pricetag_button_3_col_1);
				v.setVisibility(View.GONE);
				break;
			case 5 :
				v = mView.findViewById(R.id.pricetag_button_3_col_2);
				v.setVisibility(View.GONE);
				break;
			}
	    	
	        // Free is checked before unlocked, so a free layer never shows the unlocked badge.
	        if (layer.getCost() == 0)
	        {
	        	switch (type) {
				case 0 :
					mPriceBase = 0;
					break;
				case 1 :
					mPriceHair = 0;
					break;
				case 2 :
					mPriceEys = 0;
					break;
				case 3 :
					mPriceEyeBrows = 0;
					break;
				case 4 :
					mPriceBeard = 0;
					break;
				case 5 :
					mPriceAccessorie = 0;
					break;
				}
	            mUnlockedImg.setVisibility(View.GONE);
	            mLockedFrame.setVisibility(View.GONE);
	        }
	        else if (layer.isUnlocked())
	        {
	        	switch (type) {
				case 0 :
					mPriceBase = 0;
					break;
				case 1 :
					mPriceHair = 0;
					break;
				case 2 :
					mPriceEys = 0;
					break;
				case 3 :
					mPriceEyeBrows = 0;
					break;
				case 4 :
					mPriceBeard = 0;
					break;
				case 5 :
					mPriceAccessorie = 0;
					break;
				}
	        	
	            mUnlockedImg.setVisibility(View.VISIBLE);
	            mLockedFrame.setVisibility(View.GONE);
                AnimationBuilder.bounce(mUnlockedImg, 100);
	        }
	        else
	        {
	        	mUnlockedImg.setVisibility(View.GONE);
	            mLockedFrame.setVisibility(View.VISIBLE);
	            mCoinText.setText(String.valueOf(layer.getCost()) + " ");
	            mCoinText.getPaint().setShader(Utils.getTextShaderGold(mCoinText));
                AnimationBuilder.bounce(mLockedFrame, 100);
	            
	            switch (type) {
	            case 0 :
	            	mPriceBase = layer.getCost();
	            	v = mView.findViewById(R.id.pricetag_button_1_col_1);
	            	v.setVisibility(View.VISIBLE);
					TextView tv1 = (TextView)mView.findViewById(R.id.pricetag_button_1_col_1_text);
					tv1.setText(String.valueOf(layer.getCost()) + " ");
					tv1.getPaint().setShader(Utils.getTextShaderGold(tv1));
					
					break;
				case 1 :
					mPriceHair = layer.getCost();
					v = mView.findViewById(R.id.pricetag_button_1_col_2);
					v.setVisibility(View.VISIBLE);
					TextView tv2 = (TextView)mView.findViewById(R.id.pricetag_button_1_col_2_text);
					tv2.setText(String.valueOf(layer.getCost()) + " ");
					tv2.getPaint().setShader(Utils.getTextShaderGold(tv2));
					
					break;
				case 2 :
					mPriceEys = layer.getCost();
					v = mView.findViewById(R.id.pricetag_button_2_col_1);
					v.setVisibility(View.VISIBLE);
					TextView tv3 = (TextView)mView.findViewById(R.id.pricetag_button_2_col_1_text);
					tv3.setText(String.valueOf(layer.getCost()) + " ");
					tv3.getPaint().setShader(Utils.getTextShaderGold(tv3));
					
					break;
				case 3 :
					mPriceEyeBrows = layer.getCost();
					v = mView.findViewById(R.id.pricetag_button_2_col_2);
					v.setVisibility(View.VISIBLE);
					TextView tv4 = (TextView)mView.findViewById(R.id.pricetag_button_2_col_2_text);
					tv4.setText(String.valueOf(layer.getCost()) + " ");
					tv4.getPaint().setShader(Utils.getTextShaderGold(tv4));
					
					break;
				case 4 :
					mPriceBeard = layer.getCost();
					v = mView.findViewById(R.id.pricetag_button_3_col_1);
					v.setVisibility(View.VISIBLE);
					TextView tv5 = (TextView)mView.findViewById(R.id.pricetag_button_3_col_1_text);
					tv5.setText(String.valueOf(layer.getCost()) + " ");
					tv5.getPaint().setShader(Utils.getTextShaderGold(tv5));
					
					break;
				case 5 :
					mPriceAccessorie = layer.getCost();
					v = mView.findViewById(R.id.pricetag_button_3_col_2);
					v.setVisibility(View.VISIBLE);
					TextView tv6 = (TextView)mView.findViewById(R.id.pricetag_button_3_col_2_text);
					tv6.setText(String.valueOf(layer.getCost()) + " ");
					tv6.getPaint().setShader(Utils.getTextShaderGold(tv6));
					
					break;
				}
	        }
	        // Every price change ends by recomputing the save button from all six tab prices.
	        checkSaveBtn();
	 }
	 
	 /**
	  * Sums the six tab prices. A total of 0 shows the plain save label and hides the coin icon
	  * and price; otherwise the total is shown and the coin icon fades in only when it was not
	  * already visible. Example: hair 50 plus eyes 30 gives 80; a balance of 60 sets the buy-coins
	  * listener, while 100 sets the save listener.
	  */
	 public void checkSaveBtn(){
		 int price = mPriceBase + mPriceHair + mPriceEys + mPriceEyeBrows + mPriceBeard + mPriceAccessorie;
		 if (price == 0)
	      {
			 mSaveBtnLin.setPadding((int)getResources().getDimension(R.dimen.i20dp), 0, (int)getResources().getDimension(R.dimen.i20dp), 0);
			 mSaveBtnTxt.setText(getString(R.string.Save) + " ");
			 mPrice = 0;
			 mSaveBtnLin.findViewById(R.id.xcoinImg).setVisibility(View.GONE);
			 ((TextView)mSaveBtnLin.findViewById(R.id.price_txt)).setVisibility(View.GONE);
			 mSaveBtnLin.setOnClickListener(mSave);
	      }
		 else{
			 // mPrice holds the current total and is reset to 0 when everything is free.
			 mPrice = price;
			 mSaveBtnLin.setPadding((int)getResources().getDimension(R.dimen.i20dp), 0, 0, 0);
			 mSaveBtnTxt.setText(getString(R.string.Cost) + " ");
			 ((TextView)mSaveBtnLin.findViewById(R.id.price_txt)).setText(String.valueOf(price));
			 ((TextView)mSaveBtnLin.findViewById(R.id.price_txt)).setVisibility(View.VISIBLE);
			 TextView pricetxt = ((TextView)mSaveBtnLin.findViewById(R.id.price_txt));
			 pricetxt.getPaint().setShader(Utils.getTextShaderGold(pricetxt));
			 
			 if(mSaveBtnLin.findViewById(R.id.xcoinImg).getVisibility() != View.VISIBLE) {
				 mSaveBtnLin.findViewById(R.id.xcoinImg).setVisibility(View.VISIBLE);
				 AnimationBuilder.fadeIn(mSaveBtnLin.findViewById(R.id.xcoinImg), 200);
			 }
			 
			 if(price > MainActivity.getUser_2().getXcoins())
				 mSaveBtnLin.setOnClickListener(mShowGetXcoin);
			 else
				 mSaveBtnLin.setOnClickListener(mSave);
		 }

	 }
	 
	 /**
	  * Asks whether to buy coins for the shortfall mPrice minus the balance, so a price of 80 with
	  * 60 coins asks for 20 more. A missing user counts as a balance of 0. Yes opens the buy-coins
	  * slide-up; both answers dismiss the popup and reset the view's alpha to 1.
	  */
	 View.OnClickListener mShowGetXcoin = new View.OnClickListener() {
	        @Override
	        public void onClick(View view) {
	            int userXcoins = 0;
                if(MainActivity.getUser_2() != null)
                    userXcoins = MainActivity.getUser_2().getXcoins();
	        	
	        	String sMessage;
	        	try{
	        		// If the string resource has an invalid format conversion, its text is shown
	        		// without the number.
	        		sMessage = String.format(getString(R.string.You_will_need_d_more_Xcoins_do_you_want_to_buy), mPrice-userXcoins);
	        	}
	        	catch(UnknownFormatConversionException e){
	        		sMessage = getString(R.string.You_will_need_d_more_Xcoins_do_you_want_to_buy);
	        	}
                ((TextView)mTextPopup.getContentView().findViewById(R.id.message)).setText(sMessage);
                ((TextView)mTextPopup.getContentView().findViewById(R.id.yesBtn)).setText(getString(R.string.Yes)+" ");
    	        ((TextView)mTextPopup.getContentView().findViewById(R.id.noBtn)).setText(getString(R.string.No)+" ");
                mTextPopup.getContentView().findViewById(R.id.yesBtn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        showSlideUpFragment(new String[]{BuyXcoinsFragment.class.getName()}, new String[]{"BuyXcoin"}, new Bundle());
	            		mTextPopup.dismiss();
		    			Utils.setAlphaOnView(mView, 1.0f);
					}
				});
                mTextPopup.getContentView().findViewById(R.id.noBtn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
	            		mTextPopup.dismiss();
		    			Utils.setAlphaOnView(mView, 1.0f);
					} 
				});
                mTextPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
	        }
	 };
	//EXTEND FRAGMENT METHODS
    @Override
    public void onHideSlideup(Object objcet) {
        super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
        
        if(mPrice > MainActivity.getUser_2().getXcoins())
			 mSaveBtnLin.setOnClickListener(mShowGetXcoin);
		 else
			 mSaveBtnLin.setOnClickListener(mSave);
    }
	//.END OF FRAGMENT METHODS	

    
    private View.OnTouchListener colorWheelOtl = new View.OnTouchListener(){
        // Gesture state kept across touch events. currentColorId holds the wheel's selected index,
        // not a color id, and startAngle is the touch angle at ACTION_DOWN.
        int currentColorId = 0;
        double currentAngle;

        private double startAngle;
        boolean fling = false;

        @Override
        public boolean onTouch(View view, final MotionEvent event)
        {
            boolean action_done = true;
            fling = false;
            // Angles come from atan2(dx, -dy) around the wheel center, so 0 points straight up and
            // values grow clockwise; a touch right of center gives pi/2.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                mColorWheel.setStartPos();
                startAngle = Math.atan2(event.getX() - mColorWheel.getWheelWidth() / 2, mColorWheel.getWheelHeight() / 2 - event.getY());
            }
            else if(event.getAction() == MotionEvent.ACTION_MOVE){
                // The wheel turns by the angle swept since the touch began. The color is applied
                // again only when the selected index changes, not on every move.
                currentAngle = Math.atan2(event.getX() - mColorWheel.getWheelWidth() / 2, mColorWheel.getWheelHeight() / 2 - event.getY()) - startAngle;
                mColorWheel.dragAngle(currentAngle);

                if(currentColorId != mColorWheel.getSelectedIndex()) {

                    for(Color c : mPlayerFace.getSvgObjects().getColors()){
                        if(mColorWheel.getColorId() == c.getId())
                            setColor(c);
                        currentColorId = mColorWheel.getSelectedIndex();
                    }
                }
            }

            else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                
            	// On release or cancel the wheel snaps to a segment through an animation, and
            	// setColorAL applies the final color once that animation ends. Other actions
            	// return false, so the event is not consumed.
            	mColorWheel.onScrollDone(currentAngle).setAnimationListener(setColorAL);
            }
            else
                action_done = false;
            return action_done;
        }

    };
    
    /**
     * Applies the wheel's final color after the snap animation, since the selection may have
     * changed during the snap.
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
			for(Color c : mPlayerFace.getSvgObjects().getColors())
                if(mColorWheel.getColorId() == c.getId())
                    setColor(c);
		}
	};
    
    
    
    /**
     * Only onStopTrackingTouch acts, so the value is applied once when the user lets go, not while
     * dragging.
     */
    SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // Maps progress 0 to 100 linearly onto -1 to 1: 0 gives -1, 50 gives 0, 75 gives 0.5
            // and 100 gives 1, the inverse of (value + 1) * 50 used when setting the bar.
            double d = (((double)seekBar.getProgress()	* 0.5/25)) - 1.00;
            
            
            changeValue(d);
        }
    };
    
    /**
     * Called when a scroll reports a layer change. It picks the scroll by mActiveScroll, face by
     * default, re-prices its active layer for that tab and updates which color-slot buttons are
     * visible.
     */
    OnLayerChangedListener mChangedLayerListener = new OnLayerChangedListener() {
		
		@Override
		public void onChangedLayer() {
			LayerSnapScroll s = mPlayerFaceScroll;
			switch (mActiveScroll){
			case 1 : s = mPlayerHairScroll;
			break;
			case 2 : s = mPlayerEyesScroll;
			break;
			case 3 : s = mPlayerEyeBrowsScroll;
			break;
			case 4 : s = mPlayerFaicialHairScroll;
			break;
			case 5 : s = mPlayerAccessoriesScroll;
			break;
			}
			checkPrice(s.getLayerFromActiveIndex(), mActiveScroll);
			updateRadioContainer(s);
		}
	};
	
    
	
	/**
	 * Needs the static context, so it only works after onCreateView has run. Each tab change must
	 * first copy the old tab's selection into its preview through reDrawOldLayer, which reads
	 * mActiveScroll before it is updated at the end. The chosen tab then shows its scroll, hides
	 * its own preview, and updates price, wheel, seek bar and color-slot buttons.
	 */
	private void setUpRadioGroup()
    {
      ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
      for(int resId : btn_bgs){
          Bitmap icon = BitmapFactory.decodeResource(context.getResources(), resId);
          bitmaps.add(icon);
      }
      
      mRadiobuttonContainer.setTag("PlayerFace");
      RadioGroup radio = new RadioGroup(mRadiobuttonContainer, bitmaps,
                             2, 0, new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId){
              // Uses the tab being left, since mActiveScroll still holds the previous index here.
              reDrawOldLayer();
              int vColor = 0;
              int seekProgress = 50;
              switch (checkedId) {
              case 0:
            	  mPlayerFaceScroll.setVisibility(View.VISIBLE);
            	  mPlayerFaceScroll.reValidateMasks();
                  mPlayerHairScroll.setVisibility(View.GONE);
                  mPlayerEyesScroll.setVisibility(View.GONE);
                  mPlayerEyeBrowsScroll.setVisibility(View.GONE);
                  mPlayerFaicialHairScroll.setVisibility(View.GONE);
                  mPlayerAccessoriesScroll.setVisibility(View.GONE);


                  mPlayerFaceLayer.setVisibility(View.GONE);
                  mPlayerHairLayer.setVisibility(View.VISIBLE);
                  mPlayerEyesLayer.setVisibility(View.VISIBLE);
                  mPlayerEyeBrowsLayer.setVisibility(View.VISIBLE);
                  mPlayerMouthLayer.setVisibility(View.VISIBLE);
                  mPlayerFaicialHairLayer.setVisibility(View.VISIBLE);
                  mPlayerAccessoriesLayer.setVisibility(View.VISIBLE);
                  
                  checkPrice(mPlayerFaceScroll.getLayerFromActiveIndex(), 0);

                  // The wheel starts at the group's first color id unless the scroll has a
                  // COLORBASE101 color; in that case the bar also follows that color's value, and
                  // otherwise it stays at 50.
                  vColor = mPlayerFace.getSvgObjects().getGroups().get(0).getColorIds().get(0);
                  if (mPlayerFaceScroll.getColor(Layer.COLORBASE101) != null)
                  {
                      vColor = mPlayerFaceScroll.getColor(Layer.COLORBASE101).getId();
                      // The value is scaled before the cast, as for the color buttons. Example:
                      // value 0.4 gives 70.
                      seekProgress = (int)((mPlayerFaceScroll.getColor(Layer.COLORBASE101).getValue() +1 )*50);
                  }
                  
                  mSeekBar.setProgress(seekProgress);
                  setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(0).getColorIds(), vColor);
                  mColorWheel.setOnTouchListener(colorWheelOtl);
                  mForeground.setVisibility(View.VISIBLE);
                  
                  populateColorRadioContainer(checkedId, mPlayerFaceScroll);
               break;
              case 1:
            	  mPlayerFaceScroll.setVisibility(View.GONE);
                  mPlayerHairScroll.setVisibility(View.VISIBLE);
                  mPlayerEyesScroll.setVisibility(View.GONE);
                  mPlayerEyeBrowsScroll.setVisibility(View.GONE);
                  mPlayerMouthScroll.setVisibility(View.GONE);
                  mPlayerFaicialHairScroll.setVisibility(View.GONE);
                  mPlayerAccessoriesScroll.setVisibility(View.GONE);


                  mPlayerFaceLayer.setVisibility(View.VISIBLE);
                  mPlayerHairLayer.setVisibility(View.GONE);
                  mPlayerEyesLayer.setVisibility(View.VISIBLE);
                  mPlayerEyeBrowsLayer.setVisibility(View.VISIBLE);
                  mPlayerMouthLayer.setVisibility(View.VISIBLE);
                  mPlayerFaicialHairLayer.setVisibility(View.VISIBLE);
                  mPlayerAccessoriesLayer.setVisibility(View.VISIBLE);
                  
                  checkPrice(mPlayerHairScroll.getLayerFromActiveIndex(), 1);

                  vColor = mPlayerFace.getSvgObjects().getGroups().get(1).getColorIds().get(0);
                  if (mPlayerHairScroll.getColor(Layer.COLORBASE101) != null)
                  {
                      vColor = mPlayerHairScroll.getColor(Layer.COLORBASE101).getId();
                      seekProgress = (int)((mPlayerHairScroll.getColor(Layer.COLORBASE101).getValue() +1 )*50);
                  }
              	  mSeekBar.setProgress(seekProgress);
                  setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(1).getColorIds(), vColor);
                  mForeground.setVisibility(View.VISIBLE);
                  
                  populateColorRadioContainer(checkedId, mPlayerHairScroll);
               break;
             case 2:
            	 mPlayerFaceScroll.setVisibility(View.GONE);
                 mPlayerHairScroll.setVisibility(View.GONE);
                 mPlayerEyesScroll.setVisibility(View.VISIBLE);
                 mPlayerEyeBrowsScroll.setVisibility(View.GONE);
                 mPlayerMouthScroll.setVisibility(View.GONE);
                 mPlayerFaicialHairScroll.setVisibility(View.GONE);
                 mPlayerAccessoriesScroll.setVisibility(View.GONE);


                 mPlayerFaceLayer.setVisibility(View.VISIBLE);
                 mPlayerHairLayer.setVisibility(View.VISIBLE);
                 mPlayerEyesLayer.setVisibility(View.GONE);
                 mPlayerEyeBrowsLayer.setVisibility(View.VISIBLE);
                 mPlayerMouthLayer.setVisibility(View.VISIBLE);
                 mPlayerFaicialHairLayer.setVisibility(View.VISIBLE);
                 mPlayerAccessoriesLayer.setVisibility(View.VISIBLE);
                 
                 checkPrice(mPlayerEyesScroll.getLayerFromActiveIndex(), 2);

                 vColor = mPlayerFace.getSvgObjects().getGroups().get(2).getColorIds().get(0);
                 if (mPlayerEyesScroll.getColor(Layer.COLORBASE101) != null)
                 {
                     vColor = mPlayerEyesScroll.getColor(Layer.COLORBASE101).getId();
                     seekProgress = (int)((mPlayerEyesScroll.getColor(Layer.COLORBASE101).getValue() +1 )*50);
                 }
                 
                 mSeekBar.setProgress(seekProgress);
                 setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(2).getColorIds(), vColor);
                 mForeground.setVisibility(View.VISIBLE);
                 
                 populateColorRadioContainer(checkedId, mPlayerEyesScroll);
              break;
              case 3:
            	  mPlayerFaceScroll.setVisibility(View.GONE);
                  mPlayerHairScroll.setVisibility(View.GONE);
                  mPlayerEyesScroll.setVisibility(View.GONE);
                  mPlayerEyeBrowsScroll.setVisibility(View.VISIBLE);
                  mPlayerMouthScroll.setVisibility(View.GONE);
                  mPlayerFaicialHairScroll.setVisibility(View.GONE);
                  mPlayerAccessoriesScroll.setVisibility(View.GONE);


                  mPlayerFaceLayer.setVisibility(View.VISIBLE);
                  mPlayerHairLayer.setVisibility(View.VISIBLE);
                  mPlayerEyesLayer.setVisibility(View.VISIBLE);
                  mPlayerEyeBrowsLayer.setVisibility(View.GONE);
                  mPlayerMouthLayer.setVisibility(View.VISIBLE);
                  mPlayerFaicialHairLayer.setVisibility(View.VISIBLE);
                  mPlayerAccessoriesLayer.setVisibility(View.VISIBLE);
                  
                  checkPrice(mPlayerEyeBrowsScroll.getLayerFromActiveIndex(), 3);

                  vColor = mPlayerFace.getSvgObjects().getGroups().get(3).getColorIds().get(0);
                  if (mPlayerEyeBrowsScroll.getColor(Layer.COLORBASE101) != null)
                  {
                      vColor = mPlayerEyeBrowsScroll.getColor(Layer.COLORBASE101).getId();
                      seekProgress = (int)((mPlayerEyeBrowsScroll.getColor(Layer.COLORBASE101).getValue() +1 )*50);
                  }
                  
                  mSeekBar.setProgress(seekProgress);
                  setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(3).getColorIds(), vColor);
                  mForeground.setVisibility(View.VISIBLE);
                  
                  populateColorRadioContainer(checkedId, mPlayerEyeBrowsScroll);
               break;
              case 4:
            	  mPlayerFaceScroll.setVisibility(View.GONE);
                  mPlayerHairScroll.setVisibility(View.GONE);
                  mPlayerEyesScroll.setVisibility(View.GONE);
                  mPlayerEyeBrowsScroll.setVisibility(View.GONE);
                  mPlayerMouthScroll.setVisibility(View.GONE);
                  mPlayerFaicialHairScroll.setVisibility(View.VISIBLE);
                  mPlayerFaicialHairScroll.reValidateMasks();
                  mPlayerAccessoriesScroll.setVisibility(View.GONE);


                  mPlayerFaceLayer.setVisibility(View.VISIBLE);
                  mPlayerHairLayer.setVisibility(View.VISIBLE);
                  mPlayerEyesLayer.setVisibility(View.VISIBLE);
                  mPlayerEyeBrowsLayer.setVisibility(View.VISIBLE);
                  mPlayerMouthLayer.setVisibility(View.VISIBLE);
                  mPlayerFaicialHairLayer.setVisibility(View.GONE);
                  mPlayerAccessoriesLayer.setVisibility(View.VISIBLE);
                  
                  checkPrice(mPlayerFaicialHairScroll.getLayerFromActiveIndex(), 4);

                  // Tab 4 edits facial hair, so its colors come from group 5, one past the tab
                  // index; tab 5 likewise reads group 6.
                  vColor = mPlayerFace.getSvgObjects().getGroups().get(5).getColorIds().get(0);
                  if (mPlayerFaicialHairScroll.getColor(Layer.COLORBASE101) != null)
                  {
                      vColor = mPlayerFaicialHairScroll.getColor(Layer.COLORBASE101).getId();
                      seekProgress = (int)((mPlayerFaicialHairScroll.getColor(Layer.COLORBASE101).getValue() +1 )*50);
                  }
                  
                  mSeekBar.setProgress(seekProgress);
                  setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(5).getColorIds(), vColor);
                  mForeground.setVisibility(View.VISIBLE);
                  
                  populateColorRadioContainer(checkedId, mPlayerFaicialHairScroll);
               break;
              case 5:
            	  mPlayerFaceScroll.setVisibility(View.GONE);
                  mPlayerHairScroll.setVisibility(View.GONE);
                  mPlayerEyesScroll.setVisibility(View.GONE);
                  mPlayerEyeBrowsScroll.setVisibility(View.GONE);
                  mPlayerMouthScroll.setVisibility(View.GONE);
                  mPlayerFaicialHairScroll.setVisibility(View.GONE);
                  mPlayerAccessoriesScroll.setVisibility(View.VISIBLE);


                  mPlayerFaceLayer.setVisibility(View.VISIBLE);
                  mPlayerHairLayer.setVisibility(View.VISIBLE);
                  mPlayerEyesLayer.setVisibility(View.VISIBLE);
                  mPlayerEyeBrowsLayer.setVisibility(View.VISIBLE);
                  mPlayerMouthLayer.setVisibility(View.VISIBLE);
                  mPlayerFaicialHairLayer.setVisibility(View.VISIBLE);
                  mPlayerAccessoriesLayer.setVisibility(View.GONE);
                  
                  checkPrice(mPlayerAccessoriesScroll.getLayerFromActiveIndex(), 5);

                  vColor = mPlayerFace.getSvgObjects().getGroups().get(6).getColorIds().get(0);
                  if (mPlayerAccessoriesScroll.getColor(Layer.COLORBASE101) != null)
                  {
                      vColor = mPlayerAccessoriesScroll.getColor(Layer.COLORBASE101).getId();
                      seekProgress = (int)((mPlayerAccessoriesScroll.getColor(Layer.COLORBASE101).getValue() +1 )*50);
                  }
                  
                  mSeekBar.setProgress(seekProgress);
                  setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(6).getColorIds(), vColor);
                  mForeground.setVisibility(View.VISIBLE);
                  
                  populateColorRadioContainer(checkedId, mPlayerAccessoriesScroll);            	  
               break;
              default:
               break;
              }
              // Updated only after all the work above. Any other checked id still becomes
              // mActiveScroll, and the switches in setColor, changeValue and reDrawOldLayer then
              // do nothing.
              mActiveScroll = checkedId;
              // A new tab always starts editing the first color slot.
              mActiveColorBase = Layer.COLORBASE101;
          }
      }, false);

      mRadiobuttonContainer.addView(radio);
    }
	

    /**
     * Replaces the color-slot buttons for the given tab and scroll. Selecting a slot sets
     * mActiveColorBase and points the wheel and seek bar at that slot's current color, falling
     * back to the group's first color id on the wheel.
     */
    private void populateColorRadioContainer(final int type, final LayerSnapScroll activeScroll){
        mColorRadiobuttonContainer.removeAllViews();
        // The mouth has no tab, so tabs 4 and 5 read groups 5 and 6.
        final int groupIndex = type >= 4 ? type + 1 : type;

    	mColorButtonRadio = new RadioGroup(mColorRadiobuttonContainer , new Integer[]{R.drawable.color_inside, R.drawable.color_inside, R.drawable.color_inside}, 3, 0, new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId){
        		switch (checkedId) {
				case 0:
					mActiveColorBase = Layer.COLORBASE101;
					setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(groupIndex).getColorIds()
							, activeScroll.getColor(Layer.COLORBASE101)!=null ? activeScroll.getColor(Layer.COLORBASE101).getId() : mPlayerFace.getSvgObjects().getGroups().get(groupIndex).getColorIds().get(0));
					if(mSeekBar != null)
                        mSeekBar.setProgress( (int) ((activeScroll.getColor(Layer.COLORBASE101).getValue()+1)*50) );
					break;
				case 1:
					mActiveColorBase = Layer.COLORBASE102;
					setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(groupIndex).getColorIds()
							, activeScroll.getColor(Layer.COLORBASE102)!=null ? activeScroll.getColor(Layer.COLORBASE102).getId() : mPlayerFace.getSvgObjects().getGroups().get(groupIndex).getColorIds().get(0));
					if(mSeekBar != null && activeScroll.getColor(Layer.COLORBASE102) != null)
                        mSeekBar.setProgress( (int) ((activeScroll.getColor(Layer.COLORBASE102).getValue()+1)*50) );
					break;
				case 2:
					mActiveColorBase = Layer.COLORBASE103;
					setColorWheelColors(mPlayerFace.getSvgObjects().getGroups().get(groupIndex).getColorIds()
							, activeScroll.getColor(Layer.COLORBASE103)!=null ? activeScroll.getColor(Layer.COLORBASE103).getId() : mPlayerFace.getSvgObjects().getGroups().get(groupIndex).getColorIds().get(0));
					if(mSeekBar != null)
                        mSeekBar.setProgress( (int) ((activeScroll.getColor(Layer.COLORBASE103).getValue()+1)*50) );
					break;
				default:
					break;
				}
            }
        });
  	
		// Tints carry over: a slot without a color on the scroll keeps the tint of the slot before
		// it, so with a red first slot and no second color, the second button is red too.
		int _color;
		// A group without color ids starts from opaque black.
		if(mPlayerFace.getSvgObjects().getGroups().get(groupIndex).getColorIds().isEmpty()){
        	_color = android.graphics.Color.argb(255, 0, 0, 0);
		}else
            _color = mPlayerFace.getSvgObjects().getGroups().get(groupIndex).getColorIds().get(0);
      if (activeScroll.getColor(Layer.COLORBASE101) != null)
      {
          _color = android.graphics.Color.argb(255, activeScroll.getColor(Layer.COLORBASE101).getR(false), activeScroll.getColor(Layer.COLORBASE101).getG(false), activeScroll.getColor(Layer.COLORBASE101).getB(false));
      }
      setColorFilterOnButtonSetup(_color, Layer.COLORBASE101);
  
      if (activeScroll.getColor(Layer.COLORBASE102) != null)
      {
          _color = android.graphics.Color.argb(255, activeScroll.getColor(Layer.COLORBASE102).getR(false), activeScroll.getColor(Layer.COLORBASE102).getG(false), activeScroll.getColor(Layer.COLORBASE102).getB(false));
      }
      setColorFilterOnButtonSetup(_color, Layer.COLORBASE102);
  
      if (activeScroll.getColor(Layer.COLORBASE103) != null)
      {
          _color = android.graphics.Color.argb(255, activeScroll.getColor(Layer.COLORBASE103).getR(false), activeScroll.getColor(Layer.COLORBASE103).getG(false), activeScroll.getColor(Layer.COLORBASE103).getB(false));
      }
      setColorFilterOnButtonSetup(_color, Layer.COLORBASE103);

      mColorRadiobuttonContainer.addView(mColorButtonRadio);
      
      // Hides the buttons for slots the active layer does not use.
      updateRadioContainer(activeScroll);
  	}
    
    /**
     * Shows as many slot buttons as the active layer has colors: none when it has no COLORBASE101
     * color, only the first, selected, when it has neither 102 nor 106, the first two when 103 is
     * missing, and all three otherwise. It returns early while the color buttons are not built.
     */
    private void updateRadioContainer(LayerSnapScroll activeScroll){
    	if(mColorButtonRadio == null || mColorButtonRadio.getChildCount() == 0) return; 
    	
    	if(activeScroll.getActiveLayerColor(Layer.COLORBASE101) == null){  
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
    	}
        else if(activeScroll.getActiveLayerColor(Layer.COLORBASE102) == null && activeScroll.getActiveLayerColor(Layer.COLORBASE106) == null){
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            mColorButtonRadio.selectButton( ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0) );
    	}
        else if(activeScroll.getActiveLayerColor(Layer.COLORBASE103) == null){
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(1).setVisibility(View.VISIBLE);
            ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            // Keeps the selection off the hidden third button by moving it to the first.
            if(mColorButtonRadio.getmSelectedIndex() == 2)
                mColorButtonRadio.selectButton( ((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0) );
    	}
        else{
        	((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
        	((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(1).setVisibility(View.VISIBLE);
        	((ViewGroup) mColorButtonRadio.getChildAt(0)).getChildAt(2).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Tints the button for a slot; COLORBASE106 shares button 1 with COLORBASE102, and any other
     * base tints button 0.
     */
    private void setColorFilterOnButtonSetup(int nColor, int base){
        ImageView _image;

        switch (base)
        {
        	case Layer.COLORBASE101:
        		_image = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0);
                break;
            case Layer.COLORBASE102:
            	_image = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1);
                break;
            case Layer.COLORBASE103:
            	_image = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2);
                break;
            case Layer.COLORBASE106:
            	_image = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1);
                break;
            default:
        	_image = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0);
          break;
        }
        
		_image.setColorFilter(nColor);
        _image.invalidate();
    }
    
    /**
     * Copies the selected layer of the tab being left into that feature's preview Layer, so the
     * closed feature still shows the choice. There is no case for the mouth, since it has no tab.
     */
    private void reDrawOldLayer(){
        switch (mActiveScroll){
        case 0:
            setPlayerFaceLayer( mPlayerFaceScroll.getLayerFromActiveIndex() );
            break;
        case 1:
        	setPlayerHairLayer( mPlayerHairScroll.getLayerFromActiveIndex() );
            break;
        case 2:
        	setPlayerEyesLayer( mPlayerEyesScroll.getLayerFromActiveIndex() );
            break;
        case 3:
        	setPlayerEyeBrowsLayer( mPlayerEyeBrowsScroll.getLayerFromActiveIndex() );
            break;
        case 4:
        	setPlayerFaicialHairLayer( mPlayerFaicialHairScroll.getLayerFromActiveIndex() );
            break;
        case 5:
        	setPlayerAccessoriesLayer( mPlayerAccessoriesScroll.getLayerFromActiveIndex() );
            break;
        default:
            break;
        }
    }
    
    /**
     * Passes the seek-bar value from -1 to 1 and the active slot to the open tab's scroll through
     * setValue, then redraws it.
     */
    private void changeValue(double value){
        switch (mActiveScroll){
        case 0:
            mPlayerFaceScroll.setValue(value, mActiveColorBase);
            mPlayerFaceScroll.invalidateChildes();
            mPlayerFaceLayer.invalidate();
            break;
        case 1:
        	mPlayerHairScroll.setValue(value, mActiveColorBase);
            mPlayerHairScroll.invalidateChildes();
            mPlayerHairLayer.invalidate();
            break;
        case 2:
        	mPlayerEyesScroll.setValue(value, mActiveColorBase);
            mPlayerEyesScroll.invalidateChildes();
            mPlayerEyesLayer.invalidate();
            break;
        case 3:
        	mPlayerEyeBrowsScroll.setValue(value, mActiveColorBase);
            mPlayerEyeBrowsScroll.invalidateChildes();
            mPlayerEyeBrowsLayer.invalidate();
            break;
        case 4:
        	mPlayerFaicialHairScroll.setValue(value, mActiveColorBase);
            mPlayerFaicialHairScroll.invalidateChildes();
            mPlayerFaicialHairScroll.invalidate();
            break;
        case 5:
        	mPlayerAccessoriesScroll.setValue(value, mActiveColorBase);
            mPlayerAccessoriesScroll.invalidateChildes();
            mPlayerAccessoriesScroll.invalidate();
            break;
        default:
            break;
        }
    }
    
    
    /**
     * Applies the color to the active slot of every layer in the open scroll, not just the
     * selected one, so the color stays when the user scrolls to another item. The slot's button is
     * then tinted with the same color.
     */
    private void setColor(Color c){
       System.out.print("color: " + c.getId());
        switch (mActiveScroll){
        case 0 :
            for(Layer l : mPlayerFaceScroll.getLayers()){
                l.setColor(c, mActiveColorBase);
                l.invalidate();
            }
            break;
        case 1 :
            for(Layer l : mPlayerHairScroll.getLayers()){
                l.setColor(c, mActiveColorBase);
                l.invalidate();
            }
            break;
        case 2 :
            for(Layer l : mPlayerEyesScroll.getLayers()){
                l.setColor(c, mActiveColorBase);
                l.invalidate();
            }
            break;
        case 3 :
            for(Layer l : mPlayerEyeBrowsScroll.getLayers()){
                l.setColor(c, mActiveColorBase);
                l.invalidate();
            }
            break;
        case 4 :
            for(Layer l : mPlayerFaicialHairScroll.getLayers()){
                l.setColor(c, mActiveColorBase);
                l.invalidate();
            }
            break;
        case 5 :
            for(Layer l : mPlayerAccessoriesScroll.getLayers()){
                l.setColor(c, mActiveColorBase);
                l.invalidate();
            }
            break;
        default :
            break;
        }
        //If fillindex set buttonFrame first color, if strokeindex, second color, etc etc...
        int color = android.graphics.Color.argb(255, c.getR(false), c.getG(false), c.getB(false));
        ImageView v;
        switch (mActiveColorBase){
        	case Layer.COLORBASE101:
        		v = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0);
                break;
            case Layer.COLORBASE102:
            	v = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1);
                break;
            case Layer.COLORBASE103:
            	v = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2);
                break;
            case Layer.COLORBASE106:
            	v = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1);
                break;
            default:
        	v = (ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0);
          break;
        }
        
        v.setColorFilter(color);
        v.invalidate();
        // Moves the bar back to its middle. A setProgress call from code does not reach
        // onStopTrackingTouch, so changeValue is not called here.
        mSeekBar.setProgress(50);
    }
	
	/**
	 * Each lookup resolves an item id to the layer with that id in the feature's scroll.
	 */
	private Layer getPlayerFaceLayerFormItemId(int id){
		return mPlayerFaceScroll.getLayerFromId(id);
	}
	private Layer getPlayerHairLayerFormItemId(int id){
		return mPlayerHairScroll.getLayerFromId(id);
	}
	private Layer getPlayerEyesLayerFormItemId(int id){
		return mPlayerEyesScroll.getLayerFromId(id);
	}
	private Layer getPlayerEyeBrowsLayerFormItemId(int id){
		return mPlayerEyeBrowsScroll.getLayerFromId(id);
	}
	private Layer getPlayerMouthLayerFormItemId(int id){
		return mPlayerMouthScroll.getLayerFromId(id);
	}
	private Layer getPlayerFaicialHairLayerFormItemId(int id){
		return mPlayerFaicialHairScroll.getLayerFromId(id);
	}
	private Layer getPlayerAccessoriesLayerFormItemId(int id){
		return mPlayerAccessoriesScroll.getLayerFromId(id);
	}
	
	/**
	 * Each setter copies the chosen layer's canvas layers into the feature's preview Layer and
	 * redraws it; the chosen layer must not be null.
	 */
	private void setPlayerFaceLayer(Layer l){
		mPlayerFaceLayer.setCanvasLayers(l.getCanvasLayers());
		mPlayerFaceLayer.invalidate();
	}
	private void setPlayerHairLayer(Layer l){
		mPlayerHairLayer.setCanvasLayers(l.getCanvasLayers());
		mPlayerHairLayer.invalidate();
	}
	private void setPlayerEyesLayer(Layer l){
		mPlayerEyesLayer.setCanvasLayers(l.getCanvasLayers());
		mPlayerEyesLayer.invalidate();
	}
	private void setPlayerEyeBrowsLayer(Layer l){
		mPlayerEyeBrowsLayer.setCanvasLayers(l.getCanvasLayers());
		mPlayerEyeBrowsLayer.invalidate();
	}
	private void setPlayerMouthLayer(Layer l){
		mPlayerMouthLayer.setCanvasLayers(l.getCanvasLayers());
		mPlayerMouthLayer.invalidate();
	}
	private void setPlayerFaicialHairLayer(Layer l){
		mPlayerFaicialHairLayer.setCanvasLayers(l.getCanvasLayers());
		mPlayerFaicialHairLayer.invalidate();
	}
	private void setPlayerAccessoriesLayer(Layer l){
		mPlayerAccessoriesLayer.setCanvasLayers(l.getCanvasLayers());
		mPlayerAccessoriesLayer.invalidate();
	}

	/**
	 * Handles three kinds of result. Null is an error; a CanvasObjectInfo is the loaded face and
	 * fills the screen; a StatusInfo is the reply to a save. Each handled result destroys its
	 * loader first, so a later request starts a new one.
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if(!isAdded()) return;
		
		if(data == null){
			getLoaderManager().destroyLoader(loader.getId());
			// After a failed save the button has no listener, because the save listener removed
			// itself, so checkSaveBtn sets one again.
			if(mSaved)
				checkSaveBtn();
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
		}
		else if(data instanceof CanvasObjectInfo){
	        mPlayerFace = (CanvasObjectInfo)data;
	        getLoaderManager().destroyLoader(loader.getId());
            // A NullPointerException from incomplete data is logged, an error is shown and the screen stays as it is.
            try {
                setupValues();
            }catch (NullPointerException npe){
                npe.printStackTrace();
                System.out.println("setUpValues returns NPE");
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
            }
		}
		else if(data instanceof  StatusInfo){
	        StatusInfo info = (StatusInfo) data;
	        System.out.println("StatusInfo");
	            getLoaderManager().destroyLoader(loader.getId());
	            System.out.println("info: " + info.getInfoMessage());
	            // On success a status message is shown and the screen is closed through the
	            // handler.
	            if(info.getSuccess())  {
	            	showStatusInfoFrame("THE PLAYER IS UPDATED");
	                System.out.println("Data updated successfully: " + info.getInfoMessage());
	                saveIsSuccess();
	            }
	            else {
	            	// A rejected save restores the save button and shows the server's error
	            	// message.
	            	checkSaveBtn();
            	super.showPopupError(info.getErrorMessage());
	            }
		}
        super.onLoadFinished(loader, data, false);
	}

	/**
	 * Nothing is held from the loader, so there is nothing to release.
	 */
	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}
    
    @Override
    public void onResume() {
    	// Sets the base class's blockReload flag before super.onResume runs.
    	blockReload = true;
		super.onResume();
	}
    	
}
