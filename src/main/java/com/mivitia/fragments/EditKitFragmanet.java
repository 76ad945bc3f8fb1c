/*
 * Lets the user design a team kit from four parts: shirt base, shirt pattern, shorts base and
 * shorts pattern. Each part is picked from a swipeable LayerSnapScroll and coloured with a colour
 * wheel, three colour buttons and a brightness seek bar. A loader delivers a CanvasObjectInfo, and
 * onLoadFinished stores it in mKit and runs setupValues, either at once or after the textStart
 * intro; setupValues fills the scrolls, the foreground layers, the part thumbnails and both radio
 * groups. The fields mActiveScroll and mActiveColorBase are shared by every colour, value and
 * price handler and tell them which part and which colour base to change. Paid layers add their
 * cost to the save button, and saving sends one Item per part plus a shadow item; the StatusInfo
 * reply goes through a Handler that leaves the screen.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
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

public class EditKitFragmanet extends LoaderFragment{
	/**
	 * Codes carried in Message.arg1 to the handler: SHOW_INVITE opens the invite screen, LOAD_MENU
	 * reloads the main menu, and NORMAL_SAVE presses back.
	 */
	public static final int LOAD_MENU = 0;
	public static final int NORMAL_SAVE = 2;
	public static final int SHOW_INVITE = 1;
	/**
	 * Argument keys. An ARGS_KIT_TYPE of 2 marks the home kit, for tracking. When ARGS_TIMESTAMP
	 * is present it goes into the request, and setupValues then skips merging item data from the
	 * bundled asset.
	 */
	public static final String ARGS_TIMESTAMP = "args_timestamp";
	public static final String ARGS_KIT_TYPE = "args_kit_type";
	/**
	 * Item types of the five kit parts. Each editable part has type CANVAS_ITEM_TYPE_START plus
	 * its radio index 0..3, and type minus 5 is the index of its group in mKit's SVG objects, so
	 * KITSHORTSBASE (7) uses group 2.
	 */
	public static final int KITSHIRTBASE = 5;
	public static final int KITSHIRTPATTERN = 6;
	public static final int KITSHORTSBASE = 7;
	public static final int KITSHORTSPATTERN = 8;
	public static final int KITSHIRTSHADOW = 9;

	/**
	 * Static and taken from the inflater in onCreateView. onDestroy clears it only while it is
	 * still this fragment's own view context, so a newer instance keeps its value.
	 */
	public static Context context;
	private ColorWheel mColorWheel;
	private ImageView mForeground;
	// foreground layers showing the currently chosen part of the kit
	private Layer mKitShirtbaseLayer;
	private Layer mKitShirtpatternLayer;
	private Layer mKitShortsbaseLayer;
	private Layer mKitShortspatternLayer;
	private Layer mKitShirtShadowLayer;
	private CanvasObjectInfo mKit;
	private RadioGroup mRadio;
	private FrameLayout mEditor;
	private LayerSnapScroll mKitShirtbaseScroll;
	private LayerSnapScroll mKitShirtpatternScroll;
	private LayerSnapScroll mKitShortsbaseScroll;
	private LayerSnapScroll mKitShortspatternScroll;
	private LayerSnapScroll mKitShirtShadowScroll;
	private LinearLayout mRadiobuttonContainer;
	private LinearLayout mColorRadiobuttonContainer;
	private ImageView mUnlockedImg;
	private LinearLayout mLockedFrame;
	private Boolean mHome;
	/**
	 * Static clip paths for the shirt and the shorts, shared by every instance. setupValues sets
	 * them first from the first layer of each base scroll and then from the layer the kit actually
	 * uses.
	 */
	public static Path mShirtMask;
	public static Path mShortsMask;
	private View mTextscreen;
	private Boolean mSaved = false;
	private View mMainEdit;

	public static void setShirtMask(Path shirtOverlay) {
		mShirtMask = shirtOverlay;
	}

	public static void setShortsMask(Path shortsOverlay) {
		mShortsMask = shortsOverlay;
	}

	private TextView mCoinText;
	private LinearLayout mSaveBtnLin;
	private TextView mSaveBtnTxt;
	/**
	 * Offset that turns the save loop's part index 0..3 into the item types 5..8.
	 */
	private final int CANVAS_ITEM_TYPE_START = 5;
	/**
	 * Radio index of the part being edited: 0 shirt base, 1 shirt pattern, 2 shorts base, 3 shorts
	 * pattern. It selects the scroll in setColor, changeValue, reDrawOldLayer and the layer-change
	 * listener.
	 */
	private int mActiveScroll = 0;
	private SeekBar mSeekBar;
	private LinearLayout mPristagContiner;
	/**
	 * Total cost shown on the save button. It is written only when the total is above zero, and
	 * mShowGetXcoin reads it to work out how many coins are missing. The four fields below hold
	 * the unpaid cost of each part's current layer.
	 */
	private int mPrice = 0;
	private int mPriceShirtBase = 0;
	private int mPriceShirtPattern = 0;
	private int mPricesShortBase = 0;
	private int mPriceShortPattern = 0;
	private StatusInfo mStatus;
	private DialogPopup mTextPopup;
	private RadioGroup mColorButtonRadio;
	/**
	 * Colour base (101, 102, 106 or 103) that the wheel and the seek bar change. It is reset to
	 * 101 whenever another part is chosen.
	 */
	private int mActiveColorBase;

	/**
	 * Divisors for the thumbnail size: loadBitmapFromView makes bitmaps one eighth of a layer's
	 * desired width and one ninth of its height.
	 */
	final int wDiv = 8;
	final int hDiv = 9;
	/**
	 * Density handed to the scrolls' setFeatureItems. onCreateView sets it to density minus 0.5,
	 * with a floor of 1 for screens below density 1.
	 */
	private float scrollDensity;
	private float density;
	private LoadingIndicatorBig mLoading;


	/**
	 * Click handler for the save button while the total cost is above the user's coins. It fills
	 * the shared text popup with a prompt for the missing amount and wires its Yes and No buttons.
	 */
	private OnClickListener mShowGetXcoin = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int xCoins = 0;
			if(MainActivity.getUser_2() != null)
				xCoins = MainActivity.getUser_2().getXcoins();
			String message;
			try{
				// The missing amount is mPrice minus the current coins. For example, a cost of 50
				// with 40 coins puts 10 into the format. If the string's format is rejected, the
				// raw string is shown instead.
				message = String.format(getString(R.string.You_will_need_d_more_Xcoins_do_you_want_to_buy), mPrice-xCoins);
			}
			catch(UnknownFormatConversionException e){
				message = getString(R.string.You_will_need_d_more_Xcoins_do_you_want_to_buy);
			}
			((TextView)mTextPopup.getContentView().findViewById(R.id.message)).setText(message);
			((TextView)mTextPopup.getContentView().findViewById(R.id.yesBtn)).setText(getString(R.string.Yes)+ " ");
			((TextView)mTextPopup.getContentView().findViewById(R.id.noBtn)).setText(getString(R.string.No)+ " ");
			// Yes opens the buy-coins slide-up. Both buttons dismiss the popup and put the
			// screen's alpha back to 1.
			mTextPopup.getContentView().findViewById(R.id.yesBtn).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					showSlideUpFragment(new String[]{BuyXcoinsFragment.class.getName()}, new String[]{"BuyXcoin"}, new Bundle());
					mTextPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});
			mTextPopup.getContentView().findViewById(R.id.noBtn).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mTextPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}

			});
			mTextPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
		}

	};

	/**
	 * Builds the saved kit from the layer each scroll is showing and sends it. This handler is
	 * attached only when the total cost is zero or covered by the user's coins (see checkSaveBtn).
	 */
	private OnClickListener mSave = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mKit != null){
				// Detaching the listener stops a second tap from sending the kit twice.
				// checkSaveBtn attaches a listener again when the load fails or the server reports
				// failure.
				v.setOnClickListener(null);
				TrackManager.track(getArguments().getInt(ARGS_KIT_TYPE) == 2 ? TrackManager.Events.HomeJerseySaved : TrackManager.Events.AwayJerseySaved);
				CanvasObjectInfo saveObject = new CanvasObjectInfo();
				mLoading.setVisibility(View.VISIBLE);
				mSaved = true;
				List<Item> items = new ArrayList<Item>();
				// Part index i selects the scroll here, the group i used for fallback colours, and
				// the item type i + 5 set below.
				for(int i = 0; i < 4; i++){
					System.out.println("i: " + i);
					Layer activeLayer = null;
					switch (i) {
					case 0:
						activeLayer = mKitShirtbaseScroll.getLayerFromActiveIndex();
						break;
					case 1:
						activeLayer = mKitShirtpatternScroll.getLayerFromActiveIndex();
						break;
					case 2:
						activeLayer = mKitShortsbaseScroll.getLayerFromActiveIndex();
						break;
					case 3:
						activeLayer = mKitShortspatternScroll.getLayerFromActiveIndex();
						break;
					default:
						break;
					}
					Item item = activeLayer.createItem();
					List<Color> colors = new ArrayList<Color>();
					// These flags keep at most one colour per base and put the list in the order
					// 101, then 102 or 106, then 103, whatever order the canvas layers come in.
					boolean redAdded = false;
					boolean greenAdded = false;
					boolean blueAdded = false;
					if(activeLayer.getCanvasLayers() != null){
						// order the colors as primary, secondary, third
						for(CanvasLayer canvasLayer : activeLayer.getCanvasLayers()){
							if(canvasLayer.COLORBASE == Layer.COLORBASE101 && !redAdded){
								// When sendObject yields null, the first color id of the group at
								// loop index i is used instead, so every base that is present
								// still gets a color.
								Color color = new Color(canvasLayer.getColor().getId()).sendObject(canvasLayer.getColor().getValue());
								if(color == null)
									color = new Color(mKit.getSvgObjects().getGroups().get(i).getColorIds().get(0));
								colors.add(0, color);
								redAdded = true;
								continue;
							}
							if(canvasLayer.COLORBASE == Layer.COLORBASE102 && !greenAdded){
								Color color = new Color(canvasLayer.getColor().getId()).sendObject(canvasLayer.getColor().getValue());
								if(color == null)
									color = new Color(mKit.getSvgObjects().getGroups().get(i).getColorIds().get(0));
								// Green goes between red and blue. Tracing blue, red, green: blue
								// gives [B], red is inserted at 0 giving [R,B], and green is
								// inserted at 1 giving [R,G,B]. With no red yet, green goes to the
								// front.
								if(blueAdded){
									if(redAdded)
										colors.add(1, color);
									else
										colors.add(0, color);
								}
								else
									colors.add(color);
								greenAdded = true;
								continue;
							}
							// Base 106 shares greenAdded with 102, so only the first of the two to
							// appear is saved, in the second slot.
							if(canvasLayer.COLORBASE == Layer.COLORBASE106 && !greenAdded){
								Color color = new Color(canvasLayer.getColor().getId()).sendObject(canvasLayer.getColor().getValue());
								if(color == null)
									color = new Color(mKit.getSvgObjects().getGroups().get(i).getColorIds().get(0));
								if(blueAdded){
									if(redAdded)
										colors.add(1, color);
									else
										colors.add(0, color);
								}
								else
									colors.add(color);
								greenAdded = true;
								continue;
							}
							// Blue is always appended. Red goes to index 0 and green goes before
							// blue, so blue ends up last either way.
							if(canvasLayer.COLORBASE == Layer.COLORBASE103 && !blueAdded){
								Color color = new Color(canvasLayer.getColor().getId()).sendObject(canvasLayer.getColor().getValue());
								if(color == null)
									color = new Color(mKit.getSvgObjects().getGroups().get(i).getColorIds().get(0));
								colors.add(color);
								blueAdded = true;
							}
						}
					}
					item.setType(i + CANVAS_ITEM_TYPE_START);
					item.setColors(colors);
					items.add(item);
				}
				// The shadow item is added after the four parts, so five items are sent.
				addShadowLayer(items);
				saveObject.setItems(items);
				saveObject.setId(mKit.getId());
				saveObject.setType(mKit.getType());
				save(saveObject);
			}
		}
	};

	/**
	 * Puts the request for this kit type into the arguments as args_url, args_method and
	 * args_model_class_name. onLoadFinished expects a CanvasObjectInfo back.
	 */
	@Override
	public void setupFragment(String title){
		super.setupFragment(title);

		mHome = getArguments().getInt(ARGS_KIT_TYPE) == 2;

		// A passed timestamp is sent as is. Otherwise a fixed default timestamp is used, and
		// setupValues then merges in item data from the asset file.
		if(getArguments().containsKey(ARGS_TIMESTAMP))
			getArguments().putString("args_url", "https://api.teamkit.example/api/canvasObject?type=" + getArguments().getInt(ARGS_KIT_TYPE) + "&timestamp="+getArguments().getString(ARGS_TIMESTAMP));
		else
			getArguments().putString("args_url", "https://api.teamkit.example/api/canvasObject?type=" + getArguments().getInt(ARGS_KIT_TYPE) + "&timestamp=2015-04-20T12:09:31.58");

		getArguments().putString("args_method", "GET");

		//tell on what model to fill
		getArguments().putString("args_model_class_name", CanvasObjectInfo.class.getName());
	}

	/**
	 * Inflates the editor and finds its views. The scrolls stay empty until setupValues fills them
	 * once mKit has loaded.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		hideTab();
		mView = inflater.inflate(R.layout.fragment_edit_svg, container,false);
		mLoading = (LoadingIndicatorBig)mView.findViewById(R.id.loading1);
		mMainEdit = mView.findViewById(R.id.lin_editor);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();  // deprecated
		// The prompt popup is one third of the screen width wide and as tall as its content.
		mTextPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), width/3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mSaveBtnLin = (LinearLayout)mView.findViewById(R.id.save_btn);
		mSaveBtnTxt = (TextView)mView.findViewById(R.id.save_txt);
		mActiveColorBase = Layer.COLORBASE101;
		density = getResources().getDisplayMetrics().density;
		// For example, density 2.0 gives a scroll density of 1.5, while density 0.75 goes below 1
		// and is raised to 1. Density 1.0 gives 0.5.
		scrollDensity = getResources().getDisplayMetrics().density-.5f; 
		if(density < 1f)
			scrollDensity = 1f;
		System.out.println("density: " + density);
		System.out.println("scrollDensity: " + scrollDensity);

		context = inflater.getContext();

		// The layout ids do not follow the part order: third_scroll is the shirt base and
		// first_scroll is the shorts base.
		mKitShirtbaseScroll = (LayerSnapScroll)mView.findViewById(R.id.third_scroll);
		mKitShirtbaseScroll.setOnChangedListener(mChangedLayerListener);
		mKitShirtpatternScroll = (LayerSnapScroll)mView.findViewById(R.id.fourth_scroll);
		mKitShortsbaseScroll = (LayerSnapScroll)mView.findViewById(R.id.first_scroll);
		mKitShortspatternScroll = (LayerSnapScroll)mView.findViewById(R.id.second_scroll);
		// The shadow scroll is built in code and is not added to any layout. It only holds the
		// shadow choices that setupValues reads its first layer from.
		mKitShirtShadowScroll = new LayerSnapScroll(context);

		mKitShirtbaseLayer = (Layer)mView.findViewById(R.id.third_layer);
		mKitShirtbaseLayer.setType(KITSHIRTBASE);
		mKitShirtpatternLayer = (Layer)mView.findViewById(R.id.fourth_layer);
		mKitShirtpatternLayer.setType(KITSHIRTPATTERN);
		mKitShortsbaseLayer=(Layer)mView.findViewById(R.id.first_layer);
		mKitShortspatternLayer=(Layer)mView.findViewById(R.id.second_layer);
		mKitShortspatternLayer.setType(KITSHORTSPATTERN);
		mKitShirtShadowLayer = (Layer)mView.findViewById(R.id.fifth_layer);
		mKitShirtShadowLayer.setType(KITSHIRTSHADOW);
		mRadiobuttonContainer = (LinearLayout)mView.findViewById(R.id.radiobutton_container);
		mColorRadiobuttonContainer = (LinearLayout)mView.findViewById(R.id.colorRadioContainer);
		mEditor = (FrameLayout)mView.findViewById(R.id.editor);
		mColorWheel = (ColorWheel)mView.findViewById(R.id.color_wheel);
		mForeground = (ImageView)mView.findViewById(R.id.foreground);
		mSeekBar = (SeekBar)mView.findViewById(R.id.seekBar);
		mSeekBar.setMax(100);
		mSeekBar.setProgress(50);
		mSeekBar.setOnSeekBarChangeListener(mSeekBarListener);
		mUnlockedImg = (ImageView)mView.findViewById(R.id.unlocked_img);
		mLockedFrame = (LinearLayout)mView.findViewById(R.id.locked_frame);
		mCoinText = (TextView)mView.findViewById(R.id.coin_text);

		mPristagContiner = (LinearLayout)mView.findViewById(R.id.pricetag_container);
		mPristagContiner.setVisibility(View.VISIBLE);

		// Filled in setupValues in the order shirt, shirt pattern, shorts, shorts pattern. That
		// order matches radio indexes 0..3 of mRadioListener.
		buttonBitmaps = new ArrayList<Bitmap>();
		return mView;
	}


	/**
	 * Intro for a new team. It hides the editor, scales in the title over 2000 ms, and runs
	 * setupValues only when that animation ends.
	 */
	public void textStart(){
		mMainEdit.setVisibility(View.INVISIBLE);
		mTextscreen = mView.findViewById(R.id.text_screen);
		mTextscreen.setVisibility(View.VISIBLE);
		TextView textView = (TextView)mView.findViewById(R.id.text);
		textView.setText(getString(R.string.Create_your_team_kit).toUpperCase()+ " ");
		Animation ani = AnimationBuilder.scaleAnimation(.75f, 1.f,.75f, 1.f, .5f, .5f, 2000, null, 0);
		ani.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				System.out.println("onAnimationStart");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				aniDone();
				setupValues();
			}
		});
		mTextscreen.startAnimation(ani);
		Animation an = AnimationUtils.loadAnimation(getActivity(), R.anim.goal_flare_animation);
		an.setDuration(2000);
		mView.findViewById(R.id.text_flare).startAnimation(an);
	}

	/**
	 * Swaps the intro screen back for the editor. It must run before setupValues so the editor is
	 * visible while it is filled.
	 */
	private void aniDone(){
		System.out.println("aniDone");
		mTextscreen.setVisibility(View.GONE);
		mMainEdit.setVisibility(View.VISIBLE);
	}


	private List<Bitmap> buttonBitmaps;
	/**
	 * Turns the arg1 codes into navigation. savedFinished and saveIsSuccess post to it rather than
	 * navigating inline.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.arg1 == SHOW_INVITE){
				Bundle args = new Bundle();
				args.putBoolean("args_new_fb_team", true);
				showSlideInFragment(new String[]{InviteFriendsFragment.class.getName()}, new String[]{"Invite Friends"}, args);
			}
			else if(msg.arg1 == LOAD_MENU){
				Bundle args = new Bundle();
				args.putBoolean("args_is_new_team", false);
				// The fragment's own arguments are also marked as not a new team, so later checks
				// of args_is_new_team here take the normal path.
				getArguments().putBoolean("args_is_new_team", false);

				args.putBoolean("args_show_welcom", true);
				args.putBoolean("args_is_new_team", false);
				args.putBoolean("args_override_intetn_new_team", true);
				args.putBoolean("args_send_update", false);
				args.putBoolean("args_switched_team", false);
				((MainActivity)getActivity()).loadMenu(args);
			}
			else if(msg.arg1 == NORMAL_SAVE){
				// Pressing back is skipped once the fragment is detached, since getActivity()
				// would then give no activity.
				if(isAdded())
					getActivity().onBackPressed();
			}
		}
	};

	/**
	 * Needs mKit with at least five groups and a non-null current user. It fills the scrolls,
	 * records the timestamp, places the foreground layers, builds the thumbnails and radio groups,
	 * and wires the wheel and the save button, in that order.
	 */
	private void setupValues() {
		super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		showBalance();
		if(mKit.getSvgObjects().getColors().get(0)==null){
			mSaveBtnLin.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					savedFinished();
				}
			});
		}
		ArrayList<Color> colors = new ArrayList<Color>();
		colors.add(mKit.getSvgObjects().getColors().get(0));
		// Without a timestamp argument, item data from the bundled asset replaces the loaded data
		// for matching group and item ids.
		if(!getArguments().containsKey(ARGS_TIMESTAMP))
			poulateCanvasObjectsFromFile();
		// Counts how many of the five scrolls report true from setFeatureItems. When none does,
		// the timestamp is not stored.
		int saved = 0;
		if(mKitShirtbaseScroll.setFeatureItems(mKit.getSvgObjects().getGroups().get(0).getItems(), mKit.getItemByType(KITSHIRTBASE) == null? new Item().emptyObject(getColorsForEmpty(KITSHIRTBASE), KITSHIRTBASE):mKit.getItemByType(KITSHIRTBASE), KITSHIRTBASE, scrollDensity, getActivity()))
			saved++;

		if(mKitShirtpatternScroll.setFeatureItems(mKit.getSvgObjects().getGroups().get(1).getItems(), mKit.getItemByType(KITSHIRTPATTERN) == null? new Item().emptyObject(getColorsForEmpty(KITSHIRTPATTERN), KITSHIRTPATTERN):mKit.getItemByType(KITSHIRTPATTERN), KITSHIRTPATTERN, scrollDensity, getActivity()))
			saved++;
		mKitShirtpatternScroll.setOnChangedListener(mChangedLayerListener);

		if(mKitShortsbaseScroll.setFeatureItems(mKit.getSvgObjects().getGroups().get(2).getItems(), mKit.getItemByType(KITSHORTSBASE) == null? new Item().emptyObject(getColorsForEmpty(KITSHORTSBASE), KITSHORTSBASE):mKit.getItemByType(KITSHORTSBASE), KITSHORTSBASE, scrollDensity, getActivity()))
			saved++;
		mKitShortsbaseScroll.setOnChangedListener(mChangedLayerListener);

		if(mKitShortspatternScroll.setFeatureItems(mKit.getSvgObjects().getGroups().get(3).getItems(), mKit.getItemByType(KITSHORTSPATTERN) == null? new Item().emptyObject(getColorsForEmpty(KITSHORTSPATTERN), KITSHORTSPATTERN):mKit.getItemByType(KITSHORTSPATTERN), KITSHORTSPATTERN, scrollDensity, getActivity()))
			saved++;
		mKitShortspatternScroll.setOnChangedListener(mChangedLayerListener);

		if(mKitShirtShadowScroll.setFeatureItems(mKit.getSvgObjects().getGroups().get(4).getItems(), mKit.getItemByType(KITSHIRTSHADOW) == null? new Item().emptyObject(getColorsForEmpty(KITSHIRTSHADOW), KITSHIRTSHADOW):mKit.getItemByType(KITSHIRTSHADOW), KITSHIRTSHADOW, scrollDensity, getActivity()))
			saved++;
		mKitShirtShadowScroll.setOnChangedListener(mChangedLayerListener);

		//put the timestamp on prefs
		System.out.println("saved : " + saved);
		// Only the first 19 characters are kept. For a value shaped like the default in
		// setupFragment, that drops the fractional seconds.
		if(saved != 0){
			System.out.println("TIMESTAMP SAVED");
			PrefUtils.saveToPrefs(getActivity().getApplicationContext(), "_KIT_TIMESTAMP_TYPE", mKit.getTimestamp().substring(0, 19));
		}
		mKitShirtbaseScroll.setVisibility(View.VISIBLE);
		// The editor frame takes the desired size of the shirt base scroll, which is the first
		// part shown.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mKitShirtbaseScroll.getDesierdWidth(), mKitShirtbaseScroll.getDesierdHeight());
		mEditor.setLayoutParams(params);

		if(mKit.getItemByType(KITSHIRTBASE) == null)
			System.out.println("mKit.getItemByType(KITSHIRTBASE) == null");
		// With no saved item the first layer's id is used. The pattern parts below use id 0
		// instead.
		setKitShirtbaseLayer(getKitShirtbaseLayerFormItemId(mKit.getItemByType(KITSHIRTBASE) == null? mKitShirtbaseScroll.getLayers().get(0).getLayerId():mKit.getItemByType(KITSHIRTBASE).getId()));
		mKitShirtbaseLayer.setType(KITSHIRTBASE);

		setKitShirtpatternLayer(getKitShirtpatternLayerFormItemId(mKit.getItemByType(KITSHIRTPATTERN) == null? 0:mKit.getItemByType(KITSHIRTPATTERN).getId()));
		mKitShirtpatternLayer.setVisibility(View.VISIBLE);
		mKitShirtpatternLayer.setType(KITSHIRTPATTERN);

		setKitShortsbaseLayer(getKitShortsbaseLayerFormItemId(mKit.getItemByType(KITSHORTSBASE) == null? mKitShortsbaseScroll.getLayers().get(0).getLayerId():mKit.getItemByType(KITSHORTSBASE).getId()));
		mKitShortsbaseLayer.setVisibility(View.VISIBLE);
		mKitShortsbaseLayer.setType(KITSHORTSBASE);

		setKitShortspatternLayer(getKitShortspatternLayerFormItemId(mKit.getItemByType(KITSHORTSPATTERN) == null? 0:mKit.getItemByType(KITSHORTSPATTERN).getId()));
		mKitShortspatternLayer.setVisibility(View.VISIBLE);
		mKitShortspatternLayer.setType(KITSHORTSPATTERN);

		setKitShirtShadowLayer(getKitShirtShadowLayerFormItemId(mKit.getItemByType(KITSHIRTSHADOW) == null? mKitShirtShadowScroll.getLayers().get(0).getLayerId():mKit.getItemByType(KITSHIRTSHADOW).getId()));
		mKitShirtShadowLayer.setVisibility(View.VISIBLE);
		mKitShirtShadowLayer.setType(KITSHIRTSHADOW);

		setShirtMask(mKitShirtbaseScroll.getLayers().get(0).getMask());
		setShortsMask(mKitShortsbaseScroll.getLayers().get(0).getMask());

		Bitmap b;
		Bitmap b1;
		Bitmap b2;
		Bitmap b3;
		try {
			// Shirt thumbnails are drawn at 0.15 scale and shorts at 0.13. Each pattern is drawn
			// over its base at 0.3 alpha.
			b = loadBitmapFromView(mKitShirtbaseScroll.getLayers().get(0), .15f);
			b1 = loadBitmapFromView(mKitShirtpatternScroll.getLayers().get(0),mKitShirtbaseScroll.getLayers().get(0), .15f);
			b2 = loadBitmapFromView(mKitShortsbaseScroll.getLayers().get(0), .13f);
			b3 = loadBitmapFromView(mKitShortspatternScroll.getLayers().get(0), mKitShortsbaseScroll.getLayers().get(0), .13f);
			int lKit = 16;
			int tKit = 13;
			int rKit = 16;
			System.out.println("CROPT HEIGHT: " + b.getHeight());

			System.out.println("CROPT B " + (int)(lKit*density) + " : " + (int)(tKit*density) + " : " + (b.getWidth()-(int)(lKit*density)) + " : " + (b.getHeight()-(int)(tKit*density)));
			Bitmap croptB = Bitmap.createBitmap(b, (int)(lKit*density), (int)(tKit-(2*density)), b.getWidth()-(int)(rKit*density), b.getHeight()-(int)(tKit+(2*density)));
			Bitmap croptB1 = Bitmap.createBitmap(b1, (int)(lKit*density), (int)(tKit-(2*density)), b.getWidth()-(int)(rKit*density), b.getHeight()-(int)(tKit+(2*density)));
			Bitmap croptB2 = Bitmap.createBitmap(b2, (int)(lKit-(1f*density)), (int)((tKit)*density), b2.getWidth()-(int)(rKit*density), b2.getHeight()-(int)((tKit)*density));
			Bitmap croptB3 = Bitmap.createBitmap(b3, (int)(lKit-(1f*density)), (int)((tKit)*density), b2.getWidth()-(int)(rKit*density), b2.getHeight()-(int)((tKit)*density));

			buttonBitmaps.add(croptB);
			buttonBitmaps.add(croptB1);
			buttonBitmaps.add(croptB2);
			buttonBitmaps.add(croptB3);

		} catch (NullPointerException npe) {
			System.gc();
			npe.printStackTrace();
			hideSlideUpFragment();
			return ;
		}
		catch (IllegalArgumentException e) {
			buttonBitmaps.add(textAsBitmap("SHIRT", 16f, android.graphics.Color.WHITE));
			buttonBitmaps.add(textAsBitmap("SHIRT-PATTERN", 16f, android.graphics.Color.WHITE));
			buttonBitmaps.add(textAsBitmap("SHORTS", 16f, android.graphics.Color.WHITE));
			buttonBitmaps.add(textAsBitmap("SHORTS-PATTERN", 16f, android.graphics.Color.WHITE));
		}


		setUpRadioGroup();
		//load the color into the wheel
		setColorWheelColors(mKit.getSvgObjects().getGroups().get(0).getColorIds(), mKitShirtbaseScroll.getColor(Layer.COLORBASE101).getId());

		mForeground.setOnTouchListener(colorWheelOtl);

		//color pallette the RadioGroup
		populateColorRadioContainer(0, mKitShirtbaseScroll);

		mSaveBtnLin.setOnTouchListener(OnTouchUtils.btn);
		mSaveBtnLin.setOnClickListener(mSave);
		// Without a saved shirt or shorts base item, the first layer's mask is used, as above.
		setShortsMask(mKitShortsbaseScroll.getLayerFromId(mKit.getItemByType(KITSHORTSBASE) == null? mKitShortsbaseScroll.getLayers().get(0).getLayerId():mKit.getItemByType(KITSHORTSBASE).getId()).getMask());
		setShirtMask(mKitShirtbaseScroll.getLayerFromId(mKit.getItemByType(KITSHIRTBASE) == null? mKitShirtbaseScroll.getLayers().get(0).getLayerId():mKit.getItemByType(KITSHIRTBASE).getId()).getMask());
	}



	/**
	 * Matches groups by id, then items by id inside each matched pair, and copies only the data
	 * field into mKit. Groups or items found in just one of the two are left as they are.
	 */
	private void poulateCanvasObjectsFromFile() {
		System.out.println("poulateCanvasObjectsFromFile");
		Gson gson = new Gson();
		// Reads the kit JSON from the assets through loadJSONFromAsset.
		CanvasObjectInfo kit = gson.fromJson(loadJSONFromAsset(), CanvasObjectInfo.class);
		for(Group gTemp : kit.getSvgObjects().getGroups()){
			for(Group g : mKit.getSvgObjects().getGroups()){
				if(gTemp.getId().equals(g.getId())){
					for(Item_ item : gTemp.getItems()){
						for(Item_ item1 : g.getItems()){
							if(item.getId().equals(item1.getId()))
								item1.setData(item.getData());
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the asset into a buffer sized by available() and decodes it as UTF-8. It returns null
	 * after an IOException, and also after an OutOfMemoryError, which shows an error popup as
	 * well.
	 */
	private String loadJSONFromAsset() {
		String json = null;
		try {
			InputStream is = getActivity().getAssets().open("json/CanvasObjectKit.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");

		} catch (IOException ex) {
			ex.printStackTrace();
			json = null;
		}
		catch(OutOfMemoryError e){
			System.gc();
			showPopupError("OUT OF MEMORY!");
		}
		return json;
	}

	/**
	 * Renders layer v over a faded background layer into a thumbnail bitmap. Both layers are drawn
	 * in white mode, and their white mode and background alpha are restored afterwards.
	 */
	private Bitmap loadBitmapFromView(View v, View background, float scale) {
		((Layer)v).setWhiteMode(true);
		((Layer)background).setWhiteMode(true);
		Paint p = new Paint();
		p.setAlpha(100);
		Bitmap b = null;
		try{
			// Density cancels out, so the size is desired width / 8 by desired height / 9. For
			// example, an 800 x 900 layer gives a 100 x 100 bitmap. One retry follows a
			// System.gc() if the first allocation runs out of memory.
			b = Bitmap.createBitmap((int)(((Layer)v).getDesierdWidth()/(density*wDiv)*density), (int)(((Layer)v).getDesierdHeight()/(density*hDiv) *density), Bitmap.Config.ARGB_8888);
		}
		catch (OutOfMemoryError ei){
			System.out.println("LOADING BIT MAP OFC!!");
			System.gc();
			try{
				b = Bitmap.createBitmap((int)(((Layer)v).getDesierdWidth()/(density*wDiv)*density), (int)(((Layer)v).getDesierdHeight()/(density*hDiv) *density), Bitmap.Config.ARGB_8888);
			}
			catch (OutOfMemoryError ei2){
				System.out.println("GC DID NOT WORK!!");
				ei2.printStackTrace();
				showPopupError("OUT OF MEMORY!");
			}
		}
		// Null when both allocation attempts failed. setupValues relies on this to reach its
		// NullPointerException branch.
		if(b==null)
			return null;
		Canvas c = new Canvas(b); 
		c.scale(scale, scale);
		((Layer)background).setAlphaLevel(.3f);
		background.layout(background.getLeft(), background.getTop(), background.getRight(),
				background.getBottom());
		background.draw(c);

		v.layout(v.getLeft(), v.getTop(), v.getRight(),
				v.getBottom());
		v.draw(c);
		((Layer)v).setWhiteMode(false);
		((Layer)background).setWhiteMode(false);
		((Layer)background).setAlphaLevel(1f);

		return b;

	}
	/**
	 * Single-layer version of the method above, with the same size rule, one retry and white-mode
	 * handling, but no background.
	 */
	private Bitmap loadBitmapFromView(View v, float scale) {
		((Layer)v).setWhiteMode(true);
		Bitmap b = null;
		try{
			b = Bitmap.createBitmap((int)(((Layer)v).getDesierdWidth()/(density*wDiv)*density), (int)(((Layer)v).getDesierdHeight()/(density*hDiv) *density), Bitmap.Config.ARGB_8888);
		}
		catch (OutOfMemoryError ei){
			System.out.println("LOADING BIT MAP OFC!!");
			System.gc();
			try{
				b = Bitmap.createBitmap((int)(((Layer)v).getDesierdWidth()/(density*wDiv)*density), (int)(((Layer)v).getDesierdHeight()/(density*hDiv) *density), Bitmap.Config.ARGB_8888);
			}
			catch (OutOfMemoryError ei2){
				System.out.println("GC DID NOT WORK!!");
				ei2.printStackTrace();
				showPopupError("OUT OF MEMORY!!!");

			}
		}
		if(b==null)
			return null;
		Canvas c = new Canvas(b); 
		c.scale(scale, scale);
		v.layout(v.getLeft(), v.getTop(), v.getRight(),
				v.getBottom());
		v.draw(c);
		((Layer)v).setWhiteMode(false);

		return b;
		
	}

	/**
	 * Returns the kit's Color objects whose ids appear in the group for the given type, in the
	 * group's id order. An unknown type falls back to group 0, and ids with no matching colour are
	 * skipped.
	 */
	private ArrayList<Color> getColorsForEmpty(int type){
		ArrayList<Color> colors = new ArrayList<Color>();
		
		List<Integer> colorsId = null;
		
		switch (type){
		case KITSHIRTBASE:
			colorsId = mKit.getSvgObjects().getGroups().get(0).getColorIds();
			break;
		case KITSHIRTPATTERN:
			colorsId = mKit.getSvgObjects().getGroups().get(1).getColorIds();
			break;
		case KITSHORTSBASE:
			colorsId = mKit.getSvgObjects().getGroups().get(2).getColorIds();
			break;
		case KITSHORTSPATTERN:
			colorsId = mKit.getSvgObjects().getGroups().get(3).getColorIds();
			break;
		case KITSHIRTSHADOW:
			colorsId = mKit.getSvgObjects().getGroups().get(4).getColorIds();
			break;
		default:
			colorsId = mKit.getSvgObjects().getGroups().get(0).getColorIds();
		}
		
		for(int i : colorsId){
			for(Color c : mKit.getSvgObjects().getColors()){
				if(i == c.getId())
					colors.add(c);
			}
		}
		return colors;
	}

	/**
	 * Stores the object to be sent and posts it. The reply comes back as a StatusInfo in
	 * onLoadFinished.
	 */
	private void save(CanvasObjectInfo saveObject) {
		saveEditModel(saveObject);
		saveChanges("https://api.teamkit.example/api/saveCanvasObjectItems");
	}

	/**
	 * Navigation is posted through the handler with NORMAL_SAVE, and the handler presses back.
	 */
	private void saveIsSuccess() {
		Message msg = new Message();
		msg.arg1 = NORMAL_SAVE;
		handler.sendMessage(msg);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getLoaderManager().destroyLoader(mLoaderId);
		mKit = null;
		// The static context is cleared only if it still belongs to this view. If another instance
		// has set it since, that value stays.
		if (mView != null && context == mView.getContext()) {
			context = null;
		}
	}

	/**
	 * For each id, in the given order, the first colour with that id is taken. The wheel is set up
	 * with that list and the selected id, then shown if hidden or redrawn.
	 */
	private void setColorWheelColors(final List<Integer> ColorIds, int id) {
		ArrayList<Color> colors = new ArrayList<Color>();
		for(Integer i : ColorIds){
			for(Color c : mKit.getSvgObjects().getColors()){
				if(i.equals(c.getId())){
					colors.add(c);
					break;
				}
			}
		}
		mColorWheel.setupColorWheel(colors, density, id);
		if(mColorWheel.getVisibility() == View.GONE)
			mColorWheel.setVisibility(View.VISIBLE);
		else
			mColorWheel.invalidate();
	}

	/**
	 * Switches editing to part index 0..3. It shows that part's scroll and hides its foreground
	 * copy, while the other parts keep showing their foreground layers. It also refreshes the
	 * colour buttons, the price, the seek bar and the wheel for that part.
	 */
	private RadioGroup.OnCheckedChangeListener mRadioListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int index) {
			// Must run before mActiveScroll changes, so the part being left behind copies its
			// final choice into its foreground layer.
			reDrawOldLayer();
			int color = 0;
			int progress = 50;
				switch (index) {
				case 0:
					mKitShirtbaseScroll.setVisibility(View.VISIBLE);
					mKitShirtpatternScroll.setVisibility(View.GONE);
					mKitShortsbaseScroll.setVisibility(View.GONE);
					mKitShortspatternScroll.setVisibility(View.GONE);
					mKitShirtbaseLayer.setVisibility(View.GONE);
					mKitShirtpatternLayer.setVisibility(View.VISIBLE);
					mKitShortsbaseLayer.setVisibility(View.VISIBLE);
					mKitShortspatternLayer.setVisibility(View.VISIBLE);
					if(mKitShirtbaseScroll.getColor(Layer.COLORBASE101) != null){
						color = mKitShirtbaseScroll.getColor(Layer.COLORBASE101).getId();
						// The value -1..+1 is scaled onto 0..100 before the cast. For example, a
						// value of 0.4 gives (int)70.0 = 70.
						progress = (int)((mKitShirtbaseScroll.getColor(Layer.COLORBASE101).getValue()+1)*50);
					}
					populateColorRadioContainer(0, mKitShirtbaseScroll);
					checkPrice(mKitShirtbaseScroll.getLayerFromActiveIndex(), 0);
					mSeekBar.setProgress(progress);
					setColorWheelColors(mKit.getSvgObjects().getGroups().get(0).getColorIds(), color);
					break;
				case 1:
					mKitShirtbaseScroll.setVisibility(View.GONE);
					mKitShirtpatternScroll.setVisibility(View.VISIBLE);
					mKitShirtpatternScroll.reValidateMasks();
					mKitShirtShadowScroll.reValidateMasks();
					mKitShortsbaseScroll.setVisibility(View.GONE);
					mKitShortspatternScroll.setVisibility(View.GONE);
					mKitShirtbaseLayer.setVisibility(View.VISIBLE);
					mKitShirtpatternLayer.setVisibility(View.GONE);
					mKitShortsbaseLayer.setVisibility(View.VISIBLE);
					mKitShortspatternLayer.setVisibility(View.VISIBLE);
					if(mKitShirtpatternScroll.getColor(Layer.COLORBASE101) != null){
						color = mKitShirtpatternScroll.getColor(Layer.COLORBASE101).getId();
						progress = (int)((mKitShirtpatternScroll.getColor(Layer.COLORBASE101).getValue()+1)*50);
					}
					populateColorRadioContainer(1, mKitShirtpatternScroll);
					checkPrice(mKitShirtpatternScroll.getLayerFromActiveIndex(), 1);
					mSeekBar.setProgress(progress);
					setColorWheelColors(mKit.getSvgObjects().getGroups().get(1).getColorIds(), color);
					break;
				case 2:
					mKitShirtbaseScroll.setVisibility(View.GONE);
					mKitShirtpatternScroll.setVisibility(View.GONE);
					mKitShortsbaseScroll.setVisibility(View.VISIBLE);
					mKitShortspatternScroll.setVisibility(View.GONE);
					mKitShirtbaseLayer.setVisibility(View.VISIBLE);
					mKitShirtpatternLayer.setVisibility(View.VISIBLE);
					mKitShortsbaseLayer.setVisibility(View.GONE);
					mKitShortspatternLayer.setVisibility(View.VISIBLE);
					if(mKitShortsbaseScroll.getColor(Layer.COLORBASE101) != null){
						color = mKitShortsbaseScroll.getColor(Layer.COLORBASE101).getId();
						progress = (int)((mKitShortsbaseScroll.getColor(Layer.COLORBASE101).getValue()+1)*50);
					}
					populateColorRadioContainer(2, mKitShortsbaseScroll);
					checkPrice(mKitShortsbaseScroll.getLayerFromActiveIndex(), 2);
					mSeekBar.setProgress(progress);
					setColorWheelColors(mKit.getSvgObjects().getGroups().get(2).getColorIds(), color);
					break;
				case 3:
					mKitShirtbaseScroll.setVisibility(View.GONE);
					mKitShirtpatternScroll.setVisibility(View.GONE);
					mKitShortsbaseScroll.setVisibility(View.GONE);
					mKitShortspatternScroll.setVisibility(View.VISIBLE);
					mKitShortspatternScroll.reValidateMasks();
					mKitShirtbaseLayer.setVisibility(View.VISIBLE);
					mKitShirtpatternLayer.setVisibility(View.VISIBLE);
					mKitShortsbaseLayer.setVisibility(View.VISIBLE);
					mKitShortspatternLayer.setVisibility(View.GONE);
					if(mKitShortspatternScroll.getColor(Layer.COLORBASE101) != null){
						color = mKitShortspatternScroll.getColor(Layer.COLORBASE101).getId();
						progress = (int)((mKitShortspatternScroll.getColor(Layer.COLORBASE101).getValue()+1)*50);
					}
					populateColorRadioContainer(3, mKitShortspatternScroll);
					checkPrice(mKitShortspatternScroll.getLayerFromActiveIndex(), 3);
					mSeekBar.setProgress(progress);
					setColorWheelColors(mKit.getSvgObjects().getGroups().get(3).getColorIds(), color);
					break;
				default:
					break;
				}
			// The index and the colour base are updated last, after the switch has read the part's
			// colours from its scroll.
			mActiveScroll = index;
			mActiveColorBase = Layer.COLORBASE101;
		}
	};
	
	/**
	 * Opaque colour from the kit colour with this id, or opaque black when no colour has it.
	 */
	private int tintForColorId(int colorId){
		for(Color c : mKit.getSvgObjects().getColors()){
			if(colorId == c.getId())
				return android.graphics.Color.argb(255, c.getR(false), c.getG(false), c.getB(false));
		}
		return android.graphics.Color.argb(255, 0, 0, 0);
	}

	private void setUpRadioGroup(){
		mRadio = new RadioGroup(mRadiobuttonContainer, buttonBitmaps, 1, 0, mRadioListener, true);
		mRadiobuttonContainer.addView(mRadio);
	}

	/**
	 * Rebuilds the three colour buttons for one part. Each button gets the tint of its colour
	 * base, and updateRadioContainer then hides the buttons whose base the active layer lacks.
	 */
	private void populateColorRadioContainer(final int index, final LayerSnapScroll activeScroll) {
		mColorRadiobuttonContainer.removeAllViews();		
		// Buttons 0, 1 and 2 set the active base to 101, 102 (106 when 102 is absent) and 103.
		mColorButtonRadio = new RadioGroup(mColorRadiobuttonContainer, new Integer[]{R.drawable.color_inside, R.drawable.color_inside, R.drawable.color_inside}, 3, 0, new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int buttonIndex) {
				switch (buttonIndex) {
				case 0:
					mActiveColorBase = Layer.COLORBASE101;
					setColorWheelColors(mKit.getSvgObjects().getGroups().get(index).getColorIds(),
							activeScroll.getColor(Layer.COLORBASE101) != null ? activeScroll.getColor(Layer.COLORBASE101).getId()
							: mKit.getSvgObjects().getGroups().get(index).getColorIds().get(0));
					if(mSeekBar != null)
						mSeekBar.setProgress((int)((activeScroll.getColor(Layer.COLORBASE101).getValue() + 1d) * 50d));
					break;
				case 1:
					mActiveColorBase = activeScroll.getColor(Layer.COLORBASE102) != null ? Layer.COLORBASE102 : Layer.COLORBASE106;
					setColorWheelColors(mKit.getSvgObjects().getGroups().get(index).getColorIds(),
							activeScroll.getColor(mActiveColorBase) != null ? activeScroll.getColor(mActiveColorBase).getId()
							: mKit.getSvgObjects().getGroups().get(index).getColorIds().get(0));
					if(mSeekBar != null && activeScroll.getColor(mActiveColorBase) != null)
						mSeekBar.setProgress((int)((activeScroll.getColor(mActiveColorBase).getValue() + 1d) * 50d));
					break;
				case 2:
					mActiveColorBase = Layer.COLORBASE103;
					setColorWheelColors(mKit.getSvgObjects().getGroups().get(index).getColorIds(),
							activeScroll.getColor(Layer.COLORBASE103) != null ? activeScroll.getColor(Layer.COLORBASE103).getId()
							: mKit.getSvgObjects().getGroups().get(index).getColorIds().get(0));
					if(mSeekBar != null)
						mSeekBar.setProgress((int)((activeScroll.getColor(Layer.COLORBASE103).getValue() + 1d) * 50d));
					break;
				default:
					break;
				}
			}
		});
		
		// nColor carries over from one button to the next. The start is the group's first colour
		// (black if the group has none), which base 101 replaces when present.
		int nColor;
		if(mKit.getSvgObjects().getGroups().get(index).getColorIds().isEmpty())
			nColor = android.graphics.Color.argb(255, 0, 0, 0);
		else
			nColor = tintForColorId(mKit.getSvgObjects().getGroups().get(index).getColorIds().get(0));

		if(activeScroll.getColor(Layer.COLORBASE101) != null)
			nColor = android.graphics.Color.argb(255, activeScroll.getColor(Layer.COLORBASE101).getR(false), activeScroll.getColor(Layer.COLORBASE101).getG(false), activeScroll.getColor(Layer.COLORBASE101).getB(false));
		setColorFilterOnButtonSetup(nColor, Layer.COLORBASE101);
		
		// When base 102 is absent, button 1 keeps the tint set before it. For example, a layer
		// with only base 101 tints all three buttons with the 101 colour. Base 106 is not checked
		// for this button.
		if(activeScroll.getColor(Layer.COLORBASE102) != null)
			nColor = android.graphics.Color.argb(255, activeScroll.getColor(Layer.COLORBASE102).getR(false), activeScroll.getColor(Layer.COLORBASE102).getG(false), activeScroll.getColor(Layer.COLORBASE102).getB(false));
		setColorFilterOnButtonSetup(nColor, Layer.COLORBASE102);
		
		if(activeScroll.getColor(Layer.COLORBASE103) != null)
			nColor = android.graphics.Color.argb(255, activeScroll.getColor(Layer.COLORBASE103).getR(false), activeScroll.getColor(Layer.COLORBASE103).getG(false), activeScroll.getColor(Layer.COLORBASE103).getB(false));
		setColorFilterOnButtonSetup(nColor, Layer.COLORBASE103);
		mColorRadiobuttonContainer.addView(mColorButtonRadio);
		
		updateRadioContainer(activeScroll);
	}

	/**
	 * Shows zero to three colour buttons from the bases of the active layer: none without base
	 * 101, one without 102 and 106, two without 103, and otherwise three.
	 */
	private void updateRadioContainer(LayerSnapScroll activeScroll){
		if(mColorButtonRadio == null || mColorButtonRadio.getChildCount() == 0)
			return;
		if(activeScroll.getActiveLayerColor(Layer.COLORBASE101) == null){
			//no color buttons
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
		}
		else if(activeScroll.getActiveLayerColor(Layer.COLORBASE102) == null && activeScroll.getActiveLayerColor(Layer.COLORBASE106) == null){
				//only one button remaining
				((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
				((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
				((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
				mColorButtonRadio.selectButton(((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0));
			}
		else if(activeScroll.getActiveLayerColor(Layer.COLORBASE103) == null){
			//two button remaining
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1).setVisibility(View.VISIBLE);
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
			// If the hidden third button was the one selected, selection moves to the first
			// button.
			if(mColorButtonRadio.getmSelectedIndex() == 2)
				mColorButtonRadio.selectButton(((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0));
		}
		else{
		//three button remaining
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1).setVisibility(View.VISIBLE);
			((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2).setVisibility(View.VISIBLE);
		}
	}

	// redraws the foreground layer of the part that was being edited
	private void reDrawOldLayer(){
		// Copies the canvas layers of the scroll's active layer into the matching foreground
		// layer. That keeps the part left behind showing its last choice once its scroll is
		// hidden.
		switch (mActiveScroll) {
		case 0:
			setKitShirtbaseLayer(mKitShirtbaseScroll.getLayerFromActiveIndex());
			break;
		case 1:
			setKitShirtpatternLayer(mKitShirtpatternScroll.getLayerFromActiveIndex());
			break;
		case 2:
			setKitShortsbaseLayer(mKitShortsbaseScroll.getLayerFromActiveIndex());
			break;
		case 3:
			setKitShortspatternLayer(mKitShortspatternScroll.getLayerFromActiveIndex());
			break;
		default:
			break;
		}
	}

	/**
	 * These lookups find a layer by item id in each part's scroll.
	 */
	private Layer getKitShirtbaseLayerFormItemId(int id){
		return mKitShirtbaseScroll.getLayerFromId(id);
	}

	private Layer getKitShirtpatternLayerFormItemId(int id){
		return mKitShirtpatternScroll.getLayerFromId(id);
	}

	private Layer getKitShortsbaseLayerFormItemId(int id){
		return mKitShortsbaseScroll.getLayerFromId(id);
	}

	private Layer getKitShortspatternLayerFormItemId(int id){
		return mKitShortspatternScroll.getLayerFromId(id);
	}

	private Layer getKitShirtShadowLayerFormItemId(int id){
		return mKitShirtShadowScroll.getLayerFromId(id);
	}

	/**
	 * Each setter points a foreground layer at the canvas layers of the given layer and redraws
	 * it.
	 */
	private void setKitShirtbaseLayer(Layer layer){
		mKitShirtbaseLayer.setCanvasLayers(layer.getCanvasLayers());
		mKitShirtbaseLayer.invalidate();
	}

	private void setKitShirtpatternLayer(Layer layer){
		mKitShirtpatternLayer.setCanvasLayers(layer.getCanvasLayers());
		mKitShirtpatternLayer.invalidate();
	}

	private void setKitShortsbaseLayer(Layer layer){
		mKitShortsbaseLayer.setCanvasLayers(layer.getCanvasLayers());
		mKitShortsbaseLayer.invalidate();
	}

	private void setKitShortspatternLayer(Layer layer){
		mKitShortspatternLayer.setCanvasLayers(layer.getCanvasLayers());
		mKitShortspatternLayer.invalidate();
	}

	private void setKitShirtShadowLayer(Layer layer){
		mKitShirtShadowLayer.setCanvasLayers(layer.getCanvasLayers());
		mKitShirtShadowLayer.invalidate();
	}
	
	/**
	 * Turns drags on the foreground into colour wheel rotation. A colour is applied live each time
	 * the selected segment changes, and the final one once the wheel settles.
	 */
	private OnTouchListener colorWheelOtl = new OnTouchListener() {
		double startAngle;
		double currentAngle;
		int currentColorId = 0;
		boolean fling;

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			boolean consumed = true;
			fling = false;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mColorWheel.setStartPos();
				// atan2(x - centreX, centreY - y) measures the angle clockwise from straight up,
				// because screen y grows downwards. A touch right above the centre gives 0, and a
				// touch to its right gives pi/2.
				startAngle = Math.atan2(event.getX()-mColorWheel.getWheelWidth()/2, mColorWheel.getWheelHeight()/2-event.getY());
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// The rotation is relative to the touch-down angle, so the wheel turns by the
				// amount the finger has swept.
				currentAngle = Math.atan2(event.getX()-mColorWheel.getWheelWidth()/2, mColorWheel.getWheelHeight()/2-event.getY()) -startAngle;
					mColorWheel.dragAngle(currentAngle);
				// setColor runs only when the selected segment has changed, not on every move
				// event.
				if(currentColorId != mColorWheel.getSelectedIndex()){
					for(Color c : mKit.getSvgObjects().getColors()){
						if(mColorWheel.getColorId() == c.getId())	
							setColor(c);
						currentColorId = mColorWheel.getSelectedIndex();
					}
				}
			}
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				// The snap animation returned by onScrollDone applies the colour the wheel settles
				// on once it ends.
				mColorWheel.onScrollDone(currentAngle).setAnimationListener(setColorAL);
			}
			else
				consumed = false;
			return consumed;
		}
	};

	private AnimationListener setColorAL = new AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// mKit is null after onDestroy, so an animation ending later would throw here. That
			// NullPointerException is caught and ignored.
			try{
				for(Color c : mKit.getSvgObjects().getColors()){
				if(mColorWheel.getColorId() == c.getId())	
					setColor(c);
			}
			}
			catch(NullPointerException npe){
				
			}

		}
	};

	OnSeekBarChangeListener mSeekBarListener = new OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Maps progress 0..100 to the value -1..+1. For example, 70 gives 70 * 0.5 / 25 - 1 =
			// 0.4, and 50 gives 0. It is applied only when the user lets go of the bar.
			double value = seekBar.getProgress()*.5d/25f -1;
			changeValue(value);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {


		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,	boolean fromUser) {

		}
	};

	/**
	 * Puts the colour on the active base of every layer in the active scroll, so swiping to
	 * another layer keeps the colour. It also tints the matching colour button.
	 */
	private void setColor(Color c){
		System.out.print("color: " + c.getId());
		switch (mActiveScroll) {
		case 0:
			for(Layer l : mKitShirtbaseScroll.getLayers()){
				l.setColor(c, mActiveColorBase);
				l.invalidate();
			}
			break;
		case 1:
			for(Layer l : mKitShirtpatternScroll.getLayers()){
				l.setColor(c, mActiveColorBase);
				l.invalidate();
			}
			break;
		case 2:
			for(Layer l : mKitShortsbaseScroll.getLayers()){
				l.setColor(c, mActiveColorBase);
				l.invalidate();
			}
			break;
		case 3:
			for(Layer l : mKitShortspatternScroll.getLayers()){
				l.setColor(c, mActiveColorBase);
				l.invalidate();
			}
			break;
		default:
			break;
		}
		
		//also change radiobutton
		int nColor = android.graphics.Color.argb(255, c.getR(false), c.getG(false), c.getB(false));
		ImageView iv;
		// Bases 102 and 106 share button 1, and any other base tints button 0.
		switch (mActiveColorBase) {
		case Layer.COLORBASE101:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0));
			break;
		case Layer.COLORBASE102:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1));
			break;
		case Layer.COLORBASE103:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2));
			break;
		case Layer.COLORBASE106:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1));
			break;
		default:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0));
			break;
		}
		iv.setColorFilter(nColor);
		iv.invalidate();
		//seekbar to 50%
		mSeekBar.setProgress(50);
	}

	/**
	 * Same button choice as in setColor, used while the buttons are being built.
	 */
	private void setColorFilterOnButtonSetup(int nColor, int base){
		ImageView iv;
		switch (base) {
		case Layer.COLORBASE101:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0));
			break;
		case Layer.COLORBASE102:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1));
			break;
		case Layer.COLORBASE103:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(2));
			break;
		case Layer.COLORBASE106:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(1));
			break;
		default:
			 iv = ((ImageView)((ViewGroup)mColorButtonRadio.getChildAt(0)).getChildAt(0));
			break;
		}
		iv.setColorFilter(nColor);
		iv.invalidate();
	}

	/**
	 * Sets the brightness value for the active base on the active scroll, then redraws its
	 * children and its foreground layer.
	 */
	private void changeValue(double value) {
		// value is -1 to +1, mapped from the 0-100 seekbar
		switch (mActiveScroll) {
		case 0:
			mKitShirtbaseScroll.setValue(value, mActiveColorBase);
			mKitShirtbaseScroll.invalidateChildes();
			mKitShirtbaseLayer.invalidate();
			break;
		case 1:
			mKitShirtpatternScroll.setValue(value, mActiveColorBase);
			mKitShirtpatternScroll.invalidateChildes();
			mKitShirtpatternLayer.invalidate();
			break;
		case 2:
			mKitShortsbaseScroll.setValue(value, mActiveColorBase);
			mKitShortsbaseScroll.invalidateChildes();
			mKitShortsbaseLayer.invalidate();
			break;
		case 3:
			mKitShortspatternScroll.setValue(value, mActiveColorBase);
			mKitShortspatternScroll.invalidateChildes();
			mKitShortspatternLayer.invalidate();
			break;
		default:
			break;
		}
	}

	/**
	 * Users whose type is "3" go on to the invite screen, and all others get the menu reloaded.
	 */
	private void savedFinished(){
		//reload the menu and finish this one
		Message msg = new Message();
		if(MainActivity.getUser_2().getUserType().equals("3")){
			msg.arg1 = SHOW_INVITE;
			handler.sendMessage(msg);
		}
		else{
			msg.arg1 = LOAD_MENU;
			handler.sendMessage(msg);
		}
	}



	/**
	 * Handles three kinds of result: null for a failed load, a CanvasObjectInfo for the kit, and a
	 * StatusInfo for a save. Each loader is destroyed once its result is handled.
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if(isAdded()){
			String arg = loader.dataToString(loader);
			System.out.println(arg);
			if(data == null){
				getLoaderManager().destroyLoader(loader.getId());
				// After a failed save, checkSaveBtn attaches a click listener again in place of
				// the one mSave removed.
				if(mSaved)
					checkSaveBtn();
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			}
			else if(data instanceof CanvasObjectInfo){
				mKit = (CanvasObjectInfo) data;
				getLoaderManager().destroyLoader(loader.getId());
				try{
					// New teams see the intro first, and setupValues then runs when the intro's
					// animation ends.
					if(getArguments().containsKey("args_is_new_team") && getArguments().getBoolean("args_is_new_team"))
						textStart();
					else
						setupValues();
				}
				catch(NullPointerException npe){
					npe.printStackTrace();
					System.out.println("setUpValues returns NPE");
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				}
			}
			else if(data instanceof StatusInfo){
				mStatus = (StatusInfo) data;
				System.out.println("StatusInfo");
				getLoaderManager().destroyLoader(loader.getId());
				System.out.println("info: " + mStatus.getInfoMessage());
				// On success a new team goes through savedFinished and others go back. On failure
				// the save button is wired again and the server's error message is shown.
				if(mStatus.getSuccess()){
					showStatusInfoFrame("TEAM KIT IS UPDATED");
					System.out.println("Data updated successfully: " + mStatus.getInfoMessage());
					if(getArguments().containsKey("args_is_new_team") && getArguments().getBoolean("args_is_new_team")){
						savedFinished();
					}
					else{
						saveIsSuccess();
					}
				}
				else{
					checkSaveBtn();
					super.showPopupError(mStatus.getErrorMessage());
				}
			}
			// Runs for every result, so the loading indicator shown by mSave is hidden again.
			super.onLoadFinished(loader, data, false);
			mLoading.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

/**
 * Called when the user swipes to another layer. It rechecks the price and the colour buttons of
 * the part being edited, and any index other than 1 to 3 falls back to the shirt base.
 */
private OnLayerChangedListener mChangedLayerListener = new OnLayerChangedListener() {

	@Override
	public void onChangedLayer() {
		LayerSnapScroll s;
		switch (mActiveScroll) {
		case 1:
			s = mKitShirtpatternScroll;
			break;
		case 2:
			s = mKitShortsbaseScroll;
			break;
		case 3:
			s = mKitShortspatternScroll;
			break;
		default:
			s = mKitShirtbaseScroll;
			break;
		}

		checkPrice(s.getLayerFromActiveIndex(), mActiveScroll);
		updateRadioContainer(s);
	}

};

/**
 * Updates the lock display and the unpaid cost of part index 0..3 for the given layer, then
 * recomputes the save button. A free layer and an unlocked paid layer both count as cost 0.
 */
private void checkPrice(Layer layer, int index) {
	switch (index) {
	case 0:
		// The part's price tag is hidden first and is shown again only in the locked case below.
		mView.findViewById(R.id.pricetag_button1).setVisibility(View.GONE);
		break;
	case 1:
		mView.findViewById(R.id.pricetag_button2).setVisibility(View.GONE);
		break;
		case 2:
			mView.findViewById(R.id.pricetag_button3).setVisibility(View.GONE);
			break;
	case 3:
		mView.findViewById(R.id.pricetag_button4).setVisibility(View.GONE);
		break;
	default:
		break;
	}

	// A free layer hides both the unlocked icon and the locked frame.
	if(layer.getCost() == 0){
		mUnlockedImg.setVisibility(View.GONE);
		mLockedFrame.setVisibility(View.GONE);
		switch (index) {
		case 0:
			mPriceShirtBase = 0;
			break;
		case 1:
			mPriceShirtPattern = 0;
			break;
		case 2:
			mPricesShortBase = 0;
			break;
		case 3:
			mPriceShortPattern = 0;
			break;
		default:
			break;
		}
	}
	else if(layer.isUnlocked()){
		// An unlocked paid layer costs nothing again. The unlocked icon bounces in to show this.
		switch (index) {
		case 0:
			mPriceShirtBase = 0;
			break;
		case 1:
			mPriceShirtPattern = 0;
			break;
		case 2:
			mPricesShortBase = 0;
			break;
		case 3:
			mPriceShortPattern = 0;
			break;
		default:
			break;
		}
		mUnlockedImg.setVisibility(View.VISIBLE);
		mLockedFrame.setVisibility(View.GONE);
		AnimationBuilder.bounce(mUnlockedImg, 100);
	}
	else{
		// A locked layer shows its cost in the locked frame and on the part's price tag, and that
		// cost is counted in the total.
		mUnlockedImg.setVisibility(View.GONE);
		mLockedFrame.setVisibility(View.VISIBLE);
		mCoinText.setText(String.valueOf(layer.getCost()) + " ");
		mCoinText.getPaint().setShader(Utils.getTextShaderGold(mCoinText));
		AnimationBuilder.bounce(mLockedFrame, 100);
		TextView tv;
				switch (index) {
				case 0:
					mPriceShirtBase = layer.getCost();
					mView.findViewById(R.id.pricetag_button1).setVisibility(View.VISIBLE);
					tv = (TextView)mView.findViewById(R.id.pricetag_button1_text);
					tv.setText(String.valueOf(layer.getCost()) + " ");
					tv.getPaint().setShader(Utils.getTextShaderGold(tv));
					break;
				case 1:
					mPriceShirtPattern = layer.getCost();
					mView.findViewById(R.id.pricetag_button2).setVisibility(View.VISIBLE);
					tv = (TextView)mView.findViewById(R.id.pricetag_button2_text);
					tv.setText(String.valueOf(layer.getCost()) + " ");
					tv.getPaint().setShader(Utils.getTextShaderGold(tv));
					break;
				case 2:
					mPricesShortBase = layer.getCost();
					mView.findViewById(R.id.pricetag_button3).setVisibility(View.VISIBLE);
					tv = (TextView)mView.findViewById(R.id.pricetag_button3_text);
					tv.setText(String.valueOf(layer.getCost()) + " ");
					tv.getPaint().setShader(Utils.getTextShaderGold(tv));
					break;
				case 3:
					mPriceShortPattern = layer.getCost();
					mView.findViewById(R.id.pricetag_button4).setVisibility(View.VISIBLE);
					tv = (TextView)mView.findViewById(R.id.pricetag_button4_text);
					tv.setText(String.valueOf(layer.getCost()) + " ");
					tv.getPaint().setShader(Utils.getTextShaderGold(tv));
					break;
				default:
					break;
				}
		
	}
	// The save button is recomputed after every price change, so its label and click listener
	// match the current total.
	checkSaveBtn();
}

/**
 * Sums the four unpaid costs to decide the save button's label and which listener it gets.
 */
public void checkSaveBtn(){
	// For example, a shirt base of 30 and a shorts base of 20 with both patterns free give 50.
	// With 40 coins the button then opens the buy prompt, and with 50 or more it saves.
	int price = mPriceShirtBase + mPriceShirtPattern + mPricesShortBase + mPriceShortPattern;
	if(price == 0){
		mSaveBtnLin.setPadding((int)(getResources().getDimension(R.dimen.i20dp)), 0, (int)(getResources().getDimension(R.dimen.i20dp)), 0);
		mSaveBtnTxt.setText(getString(R.string.Save)+ " ");
		mSaveBtnLin.findViewById(R.id.xcoinImg).setVisibility(View.GONE);
		mSaveBtnLin.findViewById(R.id.price_txt).setVisibility(View.GONE);
		mSaveBtnLin.setOnClickListener(mSave);
	}
	else{
		mPrice = price;
		mSaveBtnLin.setPadding((int)(getResources().getDimension(R.dimen.i20dp)), 0, 0, 0);
		mSaveBtnTxt.setText(getString(R.string.Cost)+ " ");
		((TextView)mSaveBtnLin.findViewById(R.id.price_txt)).setText(String.valueOf(price));
		mSaveBtnLin.findViewById(R.id.price_txt).setVisibility(View.VISIBLE);
		((TextView)mSaveBtnLin.findViewById(R.id.price_txt)).getPaint().setShader(Utils.getTextShaderGold(((TextView)mSaveBtnLin.findViewById(R.id.price_txt))));
		// The coin icon fades in only when it was hidden before, so it does not fade again on
		// every price change.
		if(mSaveBtnLin.findViewById(R.id.xcoinImg).getVisibility() != View.VISIBLE){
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
	 * Whether a save was started, as reported when the slide-up is hidden.
	 */
	@Override
	public Object getOnHideSlideupObject() {
		return mSaved;
	}

	@Override
	public void onResume() {
		// blockReload is a superclass field. It is set before super.onResume() so the value is in
		// place when that method runs.
		blockReload = true;
		super.onResume();
	}

	// appends the shirt shadow item to the items that are saved
	private void addShadowLayer(List<Item> items){
		// Copies id, type, layer, cost and unlocked state from any group item of type
		// KITSHIRTSHADOW. With several matches the last one wins, and with none an empty Item is
		// still appended.
		Item item = new Item();
		for(Group group : mKit.getSvgObjects().getGroups()){
			for(Item_ groupItem : group.getItems()){
				if(groupItem.getType().equals(KITSHIRTSHADOW)){
					item.setId(groupItem.getId());
					item.setType(groupItem.getType());
					item.setLayer(groupItem.getLayer());
					item.setCost(groupItem.getCost());
					item.setUnlocked(groupItem.getUnlocked());
				}
			}
		}
		items.add(item);
	}

	/**
	 * Draws one line of text into a bitmap just big enough for it. setupValues uses it for the
	 * part labels when the thumbnails cannot be cropped.
	 */
	public Bitmap textAsBitmap(String text, float textSize, int textColor) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.LEFT);
		// Sizes are rounded to the nearest pixel. ascent() is negative, so -ascent() is the space
		// above the baseline, and the height adds the descent below it.
		int width = (int)(paint.measureText(text) + 0.5f);
		float baseline = (int)(-paint.ascent() + 0.5f);
		int height = (int)(baseline + paint.descent() + 0.5f);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(text, 0, baseline, paint);
		return image;
	}
}
