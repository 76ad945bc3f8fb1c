/*
 * Runs the in-app store for buying xcoins and animates the balance after a purchase. The flow
 * takes several steps. setupFragment asks the server for the product list. An Xcoins result then
 * makes PurchaseHandler fetch store details, which come back through gotProductList.
 * gotProductList copies each SKU and price onto the matching Xcoin and then builds the rows.
 * Tapping a row records its x position and starts the purchase. purchaseDone keeps the receipt and
 * posts it for verification. A successful StatusInfo counts the balance up, flies coins from the
 * tapped row to the balance icon, tracks the sale and consumes the purchase with the saved token.
 */
package com.mivitia.fragments;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.supersonicads.sdk.SSAPublisher;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.animationutils.AnimationHideOnFinishListener;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.products.Xcoin;
import com.mivitia.models.products.Xcoins;
import com.mivitia.models.purchase.PurchaseReceiptInfo;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.purchase.PurchaseHandler;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyXcoinsFragment extends LoaderFragment{

	/**
	 * productX is the x position of the last tapped product row and is the start point of the coin
	 * flight. DENSITY turns dp values into pixels.
	 */
	private float productX = 0, DENSITY;
	private LoadingIndicatorBig mLoading;
	private ViewGroup mContent;
	private LinearLayout mProductList;
	private TextView mXcoinsTV;
	private ImageView mXcoinsIV;
	private Xcoins mXcoins;
	private HorizontalScrollView mScroll;
	private FrameLayout mCoinAnimationFrame;
	/**
	 * One wrap-content parameter object is shared by every flying coin view.
	 */
	final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	private PurchaseReceiptInfo mSavedPurchaseReceiptInfo;
	
	public void setupFragment(String title){
		super.setupFragment(title);
		
		getArguments().putString("args_url", "https://api.soccer-game.example/api/listProducts");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", Xcoins.class.getName());
	}
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_buy_xcoins, container, false);
		
		setBackground(R.drawable.background_league);
		
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mLoading.setVisibility(View.VISIBLE);
		
		mProductList = (LinearLayout) mView.findViewById(R.id.product_list);
		mXcoinsTV = (TextView) mView.findViewById(R.id.xcoinTxt);
		mXcoinsIV = (ImageView) mView.findViewById(R.id.xcoinImg);
		mContent = (ViewGroup) mView.findViewById(R.id.content);
		mContent.setVisibility(View.GONE);
		
		mCoinAnimationFrame = (FrameLayout) mView.findViewById(R.id.coinAnimationFrame);
		
		mScroll = (HorizontalScrollView) mView.findViewById(R.id.horizontalScrollView);
		mScroll.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    DENSITY = displayMetrics.density;
		
		hideTab();
		
		PurchaseHandler.ceckPurchasedProducts(getActivity());
        
		return mView;
	}
	
	public void purchaseDone(PurchaseReceiptInfo savedPurchaseInfo){
		saveEditModel(savedPurchaseInfo);
		
		// The receipt is kept so its purchase token is still available when the verification
		// result arrives in onLoadFinished.
		mSavedPurchaseReceiptInfo = savedPurchaseInfo;
		postAndReturn("https://api.soccer-game.example/api/verifyGooglePurchase", StatusInfo.class.getName());
	}
	
	
	public void purchaseCanceled(){
		// Hides the spinner that buyClick showed.
		mLoading.setVisibility(View.GONE);
	}
	
    /*
     * Set up fragment with found values
     */	
	private void setupValues() {
		
		// On first display the balance counts up from 0 to the user's stored total.
		animateText(0, MainActivity.getUser_2().getXcoins());
		mProductList.removeAllViews();
		LayoutInflater inflater = getActivity().getLayoutInflater();
	    for(Xcoin item : mXcoins.getXcoin()) {
	    	ViewGroup row = buildProductFrame(inflater, mProductList, item);
	    	row.setTag(item);
	    	mProductList.addView(row);
	    }
	}
	
	/**
	 * ValueAnimator needs API 11. On older versions the text is set at once, without counting.
	 */
	private void animateText(final int startXcoin, int toXcoin){
		System.out.println("START: " + startXcoin + " TO " + toXcoin);
		if (Build.VERSION.SDK_INT >= 11) {
			ValueAnimator valueAnimator = new ValueAnimator();
			
			valueAnimator.setObjectValues(startXcoin, toXcoin);

			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					mXcoinsTV.setText(String.valueOf(startXcoin + (Integer) animation.getAnimatedValue()));
				}
			});

			// Animated value is the amount added on top of startXcoin
			valueAnimator.setEvaluator(new TypeEvaluator<Integer>() {
				public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
					// The value is the amount covered so far, not the absolute figure. For
					// example, going from 900 to 1000 at fraction 0.5 gives round(100 * 0.5) = 50,
					// and the update listener shows 900 + 50 = 950.
					return Math.round((endValue - startValue) * fraction);
				}
			});
			valueAnimator.setDuration(2000);
			valueAnimator.start();
		}else{
			mXcoinsTV.setText(String.valueOf(startXcoin+toXcoin));
		}
	}
	
	/*
     * Build frame displayed in LinearLayout
     */
	private ViewGroup buildProductFrame(LayoutInflater inflater, ViewGroup container, Xcoin item) {
	        // create the frame layout
	        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.product_frame, container, false);
	        
	        // Type 2 is an offer row that opens the offer wall and has no coin count or price.
	        // Every other type is a product bought through the store.
	        if(item.getType() == 2){
	        	Utils.setBackgroundDrawableOnView(row, getResources().getDrawable(R.drawable.product_offer_xcoin_background));
	        	
	        	row.findViewById(R.id.xcoinImg).setVisibility(View.GONE);
	        	row.findViewById(R.id.xcoinX).setVisibility(View.GONE);
	        	
	        	((TextView) row.findViewById(R.id.coins)).setText("OFFER " );
	        	((TextView) row.findViewById(R.id.price)).setText("EARN XCOINS");
	        	
	        	row.setOnTouchListener(OnTouchUtils.btn);
	        	row.setOnClickListener(mOnSpecialOfferListner);
	        }else{
	        	TextView coins = (TextView) row.findViewById(R.id.coins);
	            coins.setText(item.getXcoins() + " ");
	            TextView price = (TextView) row.findViewById(R.id.price);
	            price.setText(item.getPriceString() + " ");
	            
	            row.setOnTouchListener(OnTouchUtils.btn);
	        	row.setOnClickListener(mOnBuyProductListener);
	        }
	        
	        NetworkImageView productImg = (NetworkImageView) row.findViewById(R.id.product_img);
	        // The product image loads through the shared Volley image loader.
	        productImg.setImageUrl(item.getImageUrl(), MainActivity.getMainImageLoader(getActivity()));
			
			return row;
	 }
	
	/*
     * Handle when server returns response
     */
	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		
		if(isAdded()){
			if(data == null){
				
				getLoaderManager().destroyLoader(loader.getId());
				
				// Some error occured
				showPopupError(getString(R.string.An_error_occured_please_try_again__Please_make_sure_you_have_an_internet_connection_), this);
				
			
			}else if(data instanceof Xcoins){//List of products from the server
				mXcoins = (Xcoins)data;
				
				// The rows are not built here. setupValues runs only after the store details reach
				// gotProductList.
				PurchaseHandler.getProductList(getActivity(), this);
				mContent.setVisibility(View.VISIBLE);
				
			}else if(data instanceof StatusInfo){//Status info from the server
				
				StatusInfo stattusInfo = (StatusInfo)data;
				getLoaderManager().destroyLoader(loader.getId());
				mLoading.setVisibility(View.GONE);
				
				if(stattusInfo.getSuccess() != null && stattusInfo.getSuccess()){
					
					int xcoin = MainActivity.getUser_2().getXcoins();
					int boughtXcoins = Integer.parseInt(stattusInfo.getResultObjects().getXcoins());
					
					// Counts up to the current balance from the balance minus the amount bought.
					// For example, a balance of 1200 with 200 bought counts from 1000 to 1200.
					animateText(xcoin-boughtXcoins, xcoin);
					
					// Coin views are built with the activity as their context, so the animation is
					// skipped when the fragment is detached.
					if(getActivity() != null)
						startAnimation();
					
					
					TrackManager.track(TrackManager.Events.BoughtXcoins, Integer.valueOf(boughtXcoins), stattusInfo.getResultObjects().getPrice());
					
					
					MainActivity.getUser_2().setXcoins(xcoin);
					
					//Send ok to Google Play.
					PurchaseHandler.consumePurchase(mSavedPurchaseReceiptInfo.getPurchaseToken());
				}
			}
		super.onLoadFinished(loader, data, true);
		}
	}
	
	public void startAnimation(){
	    // Twenty coins are started 50 ms apart, so the last one starts at 950 ms. Each one gets a
	    // listener built with that coin. Coins are only added on API 11 or later.
	    for (int i = 0; i < 20; i++) {
	    	
	    	ImageView coin = new ImageView(getActivity());
	        coin.setImageResource(R.drawable.icon_xcoin_large_noshadow);  
	        
	        if (Build.VERSION.SDK_INT >= 11) {
				AnimationSet animationSet = getCoinAnimation();
				animationSet.setStartOffset(i*50);
				animationSet.setAnimationListener(new AnimationHideOnFinishListener(coin));
				
				coin.setAnimation(animationSet);
				coin.getAnimation().start();
				
				mCoinAnimationFrame.addView(coin, lp);
			}
	    }
	}
	
	private AnimationSet getCoinAnimation(){	
		
		AnimationSet animSet = new AnimationSet(true);
		
		// Example with productX 300, scroll 100, icon width 40 and density 2: 300 - 100 + 20 + 40
		// gives a start x of 260.
		float startXPos = productX - mScroll.getScrollX() + (mXcoinsIV.getWidth()/2) + 20 * DENSITY;
		
		float endXPos = (mXcoinsIV.getX() + (mXcoinsIV.getWidth()/4)) - DENSITY;
		
		float startYPos = mScroll.getY() + (mXcoinsIV.getHeight()/2);
		float endYPos =  mXcoinsIV.getY() - DENSITY;
		
		//Enlarge
		ScaleAnimation scale = new ScaleAnimation(1F, 1.5F, 1F, 1.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        scale.setDuration(125);
        animSet.addAnimation(scale);
        
        //Shrink
		ScaleAnimation shrink = new ScaleAnimation(1.5F, 0.8F, 1.5F, 0.8F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
		shrink.setStartOffset(126);
		shrink.setDuration(124);
        animSet.addAnimation(shrink);
		
		//Fly
		TranslateAnimation translateAnim = new TranslateAnimation(startXPos, endXPos, startYPos, endYPos);
        translateAnim.setDuration(250);
        animSet.addAnimation(translateAnim);
		
		return animSet;
	}
	
	@Override
	public void onLoaderReset(Loader<Object> loader) {}
	
	View.OnClickListener mOnBuyProductListener =  new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
				// getX needs API 11. On older versions productX keeps its last value, which starts
				// at 0.
				if (Build.VERSION.SDK_INT >= 11) 
					productX = v.getX();
					
				buyClick((Xcoin) v.getTag());
			}
	};
	/*
     * Start Purchase Product Intent
     */
	private void buyClick(Xcoin xcoinProduct) {
		// The spinner stays until purchaseDone's server reply, purchaseCanceled or an error.
		mLoading.setVisibility(View.VISIBLE);
		PurchaseHandler.buyIntent(getActivity(), this, xcoinProduct.getSku());
	}
	
	View.OnClickListener mOnSpecialOfferListner = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The offer wall publisher is held by MainActivity, so nothing happens when the
				// host is another activity.
				if(getActivity() instanceof MainActivity){
					
					SSAPublisher ssaPub = ((MainActivity)getActivity()).getSsaPub();
					
					Map<String, String> params = new HashMap<String, String>();
					params.put("useClientSideCallbacks", "true");
					ssaPub.showOfferWall(MainActivity.getAppKey(), MainActivity.getUser_2().getUsername(), params, (MainActivity)getActivity());
				}
			}
		};
		
	/*
     * Retrieve SKU and Price information on every Xcoin object
     */
	public void gotProductList(ArrayList<String> list){
		System.out.println("GOT PRODUCT LIST!!");
		
		if(list.isEmpty())
			System.out.println("RESPONSE IS EMPTY");
		else
			System.out.println("RESPONSE IS NOT EMPTY\n" + list.toString());
		
		int i = 0;
		for(String line : list){
			
			System.out.println("RESPONSE LIST " + i + ": " +list.get(i));
			
			try {
				JSONObject json = new JSONObject(line);
				String sku = json.getString("productId");
				String price = json.getString("price");
				
				updateProduct(sku, price);		
				
		    } catch (JSONException e) { 
		    	e.printStackTrace();
		    }
			
			i++;
		}
		
		try {
			setupValues();
		}catch (NullPointerException npe){
			npe.printStackTrace();
			System.out.println("setUpValues returns NPE");
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
		}
				
		mLoading.setVisibility(View.GONE);
		AnimationBuilder.fadeIn(mView, 500);
	}
	
	/*
     * Update Xcoin object with SKU and Price information
     */
	private void updateProduct(String productId, String price) {
		for(Xcoin item : mXcoins.getXcoin()) {
			
			System.out.println("SKU: " + productId);
			System.out.println("SKU: " + productId.substring(0, productId.length() - 1));
			System.out.println("Price: " +  price);
			
			// Store id is the SKU without its last character
			if(item.getStoreID().equalsIgnoreCase(productId.substring(0, productId.length() - 1))){
				item.setSku(productId);
				item.setPriceString(price);
				break;
			}
		}
	}
	
	public Xcoins getmXcoins() {
		return mXcoins;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		PurchaseHandler.nullBuyXcoinFragment();
	}


}
