/*
 * Runs in-app purchases of xcoins through the billing service, keeping all state in static fields
 * that the static entry points share. Listing products, consuming a purchase and querying owned
 * purchases are posted as messages to one Handler, which checks for a bound service first, so
 * setService must be called before those messages run. buyIntent launches the purchase flow, and
 * purchaseResult parses the receipt that comes back for the fragment. Owned purchases are turned
 * into receipts and checked with the game server one at a time through a loader. Each success
 * consumes that purchase and moves on to the next receipt.
 */
package com.mivitia.purchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.Gson;
import com.mivitia.LoginActivity;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.fragments.BuyXcoinsFragment;
import com.mivitia.fragments.ViewPagerFragment;
import com.mivitia.loaders.JsonLoader;
import com.mivitia.models.products.Xcoin;
import com.mivitia.models.purchase.PurchaseReceiptInfo;
import com.mivitia.models.statusinfo.StatusInfo;

import java.util.ArrayList;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;
import main.java.com.mindscapehq.android.raygun4android.messages.RaygunUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHandler {
	/**
	 * Request code passed to startIntentSenderForResult, so the activity can tell the billing
	 * result apart from other results before it hands that result to purchaseResult.
	 */
	public static final int BUY_REQUEST_CODE = 1001;
	/**
	 * purchaseResult returns 3000 or 3001, which match these two values.
	 */
	public static final int PURCHASES_OK = 3000;
	public static final int PURCHASES_FAILD = 3001;
	/**
	 * Message codes that purHandler switches on.
	 */
	public static final int GET_PRODUCT_LIST = 1999;
	public static final int CONSUME_PRODUCT = 2000;
	public static final int QUERY_PURCHASED_PRODUCT = 2001;
	public static final String ARGS_TOKEN = "args_token";
	public static final String ARGS_BODY = "args_body";
	private static final int API_VERSION = 3;
	private static final String DEVELOPER_PAYLOAD = "4covF5+rGJo4jw8JYOu/NbSb01u7SiWxhQ3P+dJ6"; // Use this for easy identification of purchases
	private static IInAppBillingService mService = null;
	/**
	 * Each entry point overwrites this, so the handler and the loader callbacks always use the
	 * activity from the most recent call.
	 */
	private static Activity mActivity = null;
	private static BuyXcoinsFragment mBuyXcoinFragment;
	
	/**
	 * Queue of receipts awaiting server verification; the element at index 0 is the one currently
	 * being checked.
	 */
	private static ArrayList<PurchaseReceiptInfo> purchaseReceiptInfos;
	/**
	 * Chooses which error text is shown when a message arrives while no service is bound.
	 */
	private static Boolean mUpdateDevice = false;
	
	/**
	 * A Handler made without a Looper binds to the looper of the thread that first loads this
	 * class, and messages are handled in the order they were sent.
	 */
	private static purHandler handler = new purHandler();

	private static class purHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {

			// With no service bound, every message type ends here unprocessed, and only a
			// MainActivity gets a popup.
			if(mService == null){// billing service not connected
				if(mActivity instanceof MainActivity){
					if(mUpdateDevice && ((MainActivity)mActivity).getCurrentFragment() != null){
						((ViewPagerFragment)((MainActivity)mActivity).getCurrentFragment()).showPopupError("IN-APP PURCHASES IS NOT SUPPORTED ON YOUR DEVICE \n YOU NEED BILLING API 3 FOR THIS SERVICE");
					}else{	
						((ViewPagerFragment)((MainActivity)mActivity).getCurrentFragment()).showPopupError("SERVICE DISCONNECT \n PLEASE RESTART APP");
					}
				}
			}else if(msg.what == CONSUME_PRODUCT){
				try {
					mService.consumePurchase(3, mActivity.getPackageName(), msg.getData().getString(ARGS_TOKEN));
				} catch (RemoteException e) {
					e.printStackTrace();
				}

			}else if(msg.what == QUERY_PURCHASED_PRODUCT){
				Bundle ownedItems;
				try {
					// No continuation token is passed, so only the first page of owned items is
					// read.
					ownedItems = mService.getPurchases(3, mActivity.getPackageName(), "inapp", null);
				} catch (RemoteException e) {
					e.printStackTrace();
					return;
				}

				// A response code of 0 means the billing call succeeded.
				int response = ownedItems.getInt("RESPONSE_CODE");
				if (response == 0) {
					ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					// Server verification starts only when at least one owned purchase is
					// returned.
					if(!purchaseDataList.isEmpty()){
						checkWhitServerIfweCanConsume(purchaseDataList);
					}
				}
			
			}else if(msg.what == GET_PRODUCT_LIST){
				System.out.println("HANDLER STARTING GET APP IN PER");
				ArrayList<String> skuList = new ArrayList<String>();
				// Store ids of consumables end with "x"
				for(Xcoin xcoin : mBuyXcoinFragment.getmXcoins().getXcoin()){
					// For example, store id "GOLD100" is queried as "gold100x".
					skuList.add(xcoin.getStoreID().toLowerCase()+'x');
				}
				Bundle querySkus = new Bundle();
				querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

				Bundle skuDetails;
				try {
					skuDetails = mService.getSkuDetails(3, mActivity.getPackageName(), "inapp", querySkus);
				} catch (RemoteException e) {
					e.printStackTrace();
					return;
				}

				int response = skuDetails.getInt("RESPONSE_CODE");
				if (response == 0) {
					// On success, DETAILS_LIST holds one JSON string per SKU that was found, and
					// the fragment receives them unparsed.
					ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
					System.out.println("RESPONSE LIST SIZE: "+responseList.size());
					if(mBuyXcoinFragment != null)
						mBuyXcoinFragment.gotProductList(responseList);
				}else{
					System.out.println("RESPONSE: " + response);
					System.out.println(skuDetails.toString());
				}
			}

		}
	}

	/**
	 * Returns PURCHASES_OK only when resultCode is RESULT_OK and the purchase JSON holds all seven
	 * receipt fields; a parse failure or cancellation returns PURCHASES_FAILD. A cancellation also
	 * tells the fragment, if one is set.
	 */
	public static int purchaseResult(Activity act, int resultCode, Intent data){
		// activity for incoming to be identified
		mActivity = act;
		int resultID = 3001;

		//give result
		System.out.println("onActivityResult in Buy xcoin");
		// Defaults to 0 when the extra is missing.
		int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

		System.out.println("RESPONSE_CODE: "+responseCode);
		System.out.println("PURCHASE_DATA: "+purchaseData);
		System.out.println("DATA_SIGNATURE: "+dataSignature);

		if (resultCode == Activity.RESULT_OK) {
			System.out.println(purchaseData.toString());
			try {

				JSONObject jo = new JSONObject(purchaseData);
				PurchaseReceiptInfo purchaseReceiptInfo = getPurchaseReceiptInfo(jo);

				// The fragment may have been cleared through nullBuyXcoinFragment, so it is
				// checked before use.
				if(mBuyXcoinFragment!= null){
					mBuyXcoinFragment.purchaseDone(purchaseReceiptInfo);
				}
				resultID = 3000;


			} 
			catch (JSONException e) {
				System.out.println("Failed to parse purchase data.");
				e.printStackTrace();

			}
		}else{
			if(mBuyXcoinFragment != null){
				mBuyXcoinFragment.purchaseCanceled();
			}
		}
		return resultID;
	}
	/**
	 * Copies seven fields from the purchase JSON; a missing key or wrong type throws
	 * JSONException, and the callers then skip that receipt.
	 */
	private static com.mivitia.models.purchase.PurchaseReceiptInfo getPurchaseReceiptInfo(JSONObject jo) throws JSONException {
		PurchaseReceiptInfo purchaseReceiptInfo = new PurchaseReceiptInfo();
		purchaseReceiptInfo.setOrderId(jo.getString("orderId"));
		purchaseReceiptInfo.setPackageName(jo.getString("packageName"));
		purchaseReceiptInfo.setProductId(jo.getString("productId"));
		purchaseReceiptInfo.setPurchaseTime(jo.getLong("purchaseTime"));
		purchaseReceiptInfo.setPurchaseState(jo.getInt("purchaseState"));
		purchaseReceiptInfo.setDeveloperPayload(jo.getString("developerPayload"));
		purchaseReceiptInfo.setPurchaseToken(jo.getString("purchaseToken"));
		return purchaseReceiptInfo;
	}

	/**
	 * Consumption is posted to the handler instead of calling the service directly; the token
	 * identifies the purchase to consume.
	 */
	public static void consumePurchase(String token){
		// Send message to handler so it dont intrupt MainThread
		Message message = new Message();
		message.what = CONSUME_PRODUCT;
		Bundle bundle = new Bundle();
		bundle.putString(ARGS_TOKEN, token);
		message.setData(bundle);
		handler.sendMessage(message);
	}
	/**
	 * The fragment is stored because the handler reads its xcoin list to build the SKU query and
	 * sends the results back to it.
	 */
	public static void getProductList(Activity activity, BuyXcoinsFragment buyXcoinFragment){
		mActivity = activity;
		mBuyXcoinFragment = buyXcoinFragment;
		Message message = new Message();
		message.what = GET_PRODUCT_LIST;
		handler.sendMessage(message);
	}

	/**
	 * Records the fragment so that purchaseResult can report the outcome to it.
	 */
	public static void buyIntent(Activity activity, BuyXcoinsFragment buyXcoinsFragment, String productStingID){
		mBuyXcoinFragment = buyXcoinsFragment;
		buyIntent(activity, productStingID);
	}

	/**
	 * Any exception, including one from a missing service or a missing BUY_INTENT, is caught, and
	 * a popup is shown when the current fragment is a ViewPagerFragment.
	 */
	public static void buyIntent(Activity activity, String productStingID){
		Bundle buyIntentBundle = null;
		mActivity = activity;
		try {
			buyIntentBundle = mService.getBuyIntent(3, activity.getPackageName(),
					productStingID, "inapp", DEVELOPER_PAYLOAD);
			PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");

			// The result comes back to the activity's onActivityResult under BUY_REQUEST_CODE; the
			// flag masks and extra flags are all zero.
			activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
					BUY_REQUEST_CODE, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
		}catch(Exception e){
			e.printStackTrace();
			if(activity instanceof MainActivity && ((MainActivity)activity).getCurrentFragment() instanceof ViewPagerFragment)
				((ViewPagerFragment)((MainActivity)activity).getCurrentFragment()).showPopupError(mActivity.getString(R.string.An_error_occured));
		}
	}

	public static void ceckPurchasedProducts(Activity activity){
		System.out.println("ceckPurchasedProducts");
		mActivity = activity;
		Message message = new Message();
		message.what = QUERY_PURCHASED_PRODUCT;
		handler.sendMessage(message);
	}

	private static void checkWhitServerIfweCanConsume(ArrayList<String> purchaseDataList) {
		// A fresh list replaces the earlier one on each query, so receipts left from a previous
		// run are dropped.
		purchaseReceiptInfos = new ArrayList<PurchaseReceiptInfo>();
		for (String purchaseData : purchaseDataList){
			try {
				JSONObject jo = new JSONObject(purchaseData);

				// Send this to server to verifying this
				PurchaseReceiptInfo purchaseReceiptInfo = getPurchaseReceiptInfo(jo);
				purchaseReceiptInfos.add(purchaseReceiptInfo);
			} catch (JSONException e) {
				// Entries that fail to parse are skipped, and the remaining ones are still
				// verified.
				e.printStackTrace();
			}
		}
		// Starts the verification chain with the first receipt.
		checkFirst();
	}

	public static IInAppBillingService getService() {
		return mService;
	}

	public static void setService(IInAppBillingService service) {
		mService = service;
	}

	public static void nullBuyXcoinFragment(){
		mBuyXcoinFragment = null;
	}

	/**
	 * Serializes the head receipt with Gson as the request body. The loader id is the hash code of
	 * the endpoint address joined with the order id, so each order gets its own loader, and
	 * restartLoader replaces any loader with the same id. Activities other than LoginActivity or
	 * MainActivity start nothing.
	 */
	private static void checkFirst(){
		// An empty queue ends the chain.
		if(!purchaseReceiptInfos.isEmpty()){
				Bundle args = new Bundle();
				Gson gson = new Gson(); 
				String json = gson.toJson(purchaseReceiptInfos.get(0));
				args.putString(ARGS_BODY, json);
				if (mActivity instanceof LoginActivity) {
					((LoginActivity) mActivity).getSupportLoaderManager().restartLoader(("https://api.game-server.example/api/verifyGooglePurchase" + purchaseReceiptInfos.get(0).getOrderId()).hashCode(), args, loaderCallbacks);
				} else if (mActivity instanceof MainActivity) {
					((MainActivity) mActivity).getSupportLoaderManager().restartLoader(("https://api.game-server.example/api/verifyGooglePurchase" + purchaseReceiptInfos.get(0).getOrderId()).hashCode(), args, loaderCallbacks);
				}
		}
	}

	/**
	 * Posting here runs the next checkFirst after onLoadFinished has returned, instead of
	 * restarting a loader from inside that callback.
	 */
	private static final Handler checkFirstHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			checkFirst();
		}
	};

	private final static LoaderManager.LoaderCallbacks<Object> loaderCallbacks = new LoaderManager.LoaderCallbacks<Object>() {
		@Override
		public Loader<Object> onCreateLoader(int id, Bundle args) {

			// Headers are kept as a flat list of alternating name and value; for example, index 0
			// is "User-Id" and index 1 is the username.
			final ArrayList<String> headers = new ArrayList<String>();

			headers.add("User-Id");
			headers.add(MainActivity.getUser_2().getUsername());
			headers.add("Password");
			headers.add(MainActivity.getUser_2().getPassword());
			headers.add("User-Type");
			headers.add(MainActivity.getUser_2().getUserType());
			headers.add("Team-Id");
			headers.add(MainActivity.getUser_2().getTeamId());

			// Built with the POST method, the header list, the JSON receipt from the args and
			// StatusInfo as the type to parse into.
			Loader<Object> loader = new JsonLoader(
					mActivity,
					"https://api.game-server.example/api/verifyGooglePurchase",
					"POST",
					headers,
					args.getString(ARGS_BODY),
					StatusInfo.class);
			return loader;
		}

		@Override
		public void onLoaderReset(Loader<Object> loader) {

		}

		@Override
		public void onLoadFinished(Loader<Object> loader, Object data) {

			// When no response arrives, the failure is reported to the crash service under the
			// username; the receipt stays at the head and the chain stops.
			if (data == null) {
				
				RaygunUserInfo raygunUserInfo = new RaygunUserInfo();
	    		raygunUserInfo.IsAnonymous = false;
	    		raygunUserInfo.Identifier = MainActivity.getUser_2().getUsername();
	    		RaygunClient.SetUser(raygunUserInfo);

				// No response from the server, report it
				RaygunClient.Send(new Exception("Inapp buy Exception for user, data is null"));

			}else if (data instanceof StatusInfo) {
				StatusInfo statusInfo = (StatusInfo) data;
				// Success needs a non-null true flag and a pending receipt. For example, with
				// receipts A and B queued, A's success consumes A, removes it and schedules
				// checkFirst, which sends B; B's success leaves the queue empty, so the next
				// checkFirst does nothing.
				if (statusInfo.getSuccess() != null && statusInfo.getSuccess() && !purchaseReceiptInfos.isEmpty()) {
					consumePurchase(purchaseReceiptInfos.get(0).getPurchaseToken());
					purchaseReceiptInfos.remove(0);
					checkFirstHandler.sendEmptyMessage(0);
				} else {
					// Send exception 
					
					RaygunUserInfo raygunUserInfo = new RaygunUserInfo();
		    		raygunUserInfo.IsAnonymous = false;
		    		raygunUserInfo.Identifier = MainActivity.getUser_2().getUsername();
		    		RaygunClient.SetUser(raygunUserInfo);
					// A response without success is reported, the receipt remains queued, and no
					// further receipts are sent until the next query.
					RaygunClient.Send(new Exception("Inapp buy Exception for user, not success"));
				}
			}
		}
	};

	public static Boolean getmUpdateDevice() {
		return mUpdateDevice;
	}

	public static void setmUpdateDevice(Boolean mUpdateDevice) {
		PurchaseHandler.mUpdateDevice = mUpdateDevice;
	}


}
