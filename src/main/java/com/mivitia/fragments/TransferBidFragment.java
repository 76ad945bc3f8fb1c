/*
 * Shows the user's transfer activity (bids, direct bids, direct offers, evaluated players and own
 * players for sale) as rows in five lists, and runs the confirm actions on them. Each request is
 * described in the fragment arguments (URL, method, model class name, headers) before
 * LoaderFragment runs it, and onLoadFinished branches on the type of the returned object. A
 * TeamLog result shows or clears the notification dialog and then calls loadData, which switches
 * the arguments to the bid list. A Bid result rebuilds every list through setupValues and the
 * buildRow overloads. Rows carry ids or BidInfo objects in view tags, which the shared click
 * listener fields read back; confirm actions set statusInfoMessage before posting so the
 * StatusInfo branch can show it.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.SpecialSkillsLists;
import com.mivitia.models.bid.BidInfo;
import com.mivitia.models.log.TeamLog;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.models.transfer.bid.Bid;
import com.mivitia.models.transfer.bid.BidsList;
import com.mivitia.models.transfer.bid.DirectBidsList;
import com.mivitia.models.transfer.bid.DirectOffersList;
import com.mivitia.models.transfer.bid.EvaluatedPlayerList;
import com.mivitia.models.transfer.bid.PlayersForSaleList;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.DeadlineUtils;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TransferBidFragment extends LoaderFragment{

	/**
	 * Latest bid model from the loader; setupValues reads all five lists from it, so it must be
	 * set before that method runs.
	 */
	private Bid mBid;
	/**
	 * Row containers found once in onCreateView; setupValues empties and refills each on every Bid
	 * result so refreshed rows never stack on old ones.
	 */
	private LinearLayout mBidsList, mDirectBidsList, mDirectOffersList, mEvaluatedPlayerList, mPlayersForSaleList;
	/**
	 * Made visible at creation and whenever a confirm posts, and hidden at the end of every
	 * onLoadFinished call made while the fragment is added.
	 */
	private LoadingIndicatorBig mLoading;
	/**
	 * May be absent from the layout, so every use is null-checked.
	 */
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private ImageLoader mImageLoader;
	private TeamLog mTeamLog;
	/**
	 * Label for the pending confirm action, written just before its post and shown only if the
	 * StatusInfo reply succeeds; while it is empty no status frame is shown.
	 */
	private String statusInfoMessage = "";


	/**
	 * Opens the three-page player view for one of the user's own players; the view tag must hold
	 * an Integer player id, because unboxing a missing tag throws.
	 */
	private OnClickListener mOwnPlayerClick = new OnClickListener() {

		@Override
		public void onClick(View v) {

			int id = (Integer) v.getTag();

			Bundle playerArgs = new Bundle();
			playerArgs.putInt("args_player_id", id);

			// childFrags and childTitles are parallel arrays: title i belongs to fragment i, so
			// both must keep the same length and order.
			String[] childFrags = {PlayerFragment.class.getName(), 
					PlayerFormFragment.class.getName(), 
					PlayerRecordFragment.class.getName()};

			String[] childTitles = {"PLAYER",
					"FORM",
					"RECORD"};

			showSlideUpFragment(childFrags, childTitles, playerArgs);

		}
	};

	/**
	 * Used by rows whose player id is 0; the tag then holds the transfer id, which is sent under
	 * the transfer-id key instead of the player-id key.
	 */
	private OnClickListener mOpenTransClick = new OnClickListener() {

		@Override
		public void onClick(View v) {

			int id = (Integer) v.getTag();

			Bundle playerArgs = new Bundle();
			playerArgs.putInt("args_transfer_id", id);

			// Estimated special skills are added only when the parent's first child fragment is a
			// TransferFragment; otherwise the player page gets the id alone.
			if(getParentFragment().getChildFragmentManager().getFragments().get(0) instanceof TransferFragment) {
				playerArgs.putIntegerArrayList("args_est_special_skills", (ArrayList<Integer>) ((TransferFragment) getParentFragment().getChildFragmentManager().getFragments().get(0)).getPlayersStpecialSkills(id));
			}
			String[] childFrags = {PlayerFragment.class.getName()};

			String[] childTitles = {"Player"};

			showSlideUpFragment(childFrags, childTitles, playerArgs);

		}
	};

	/**
	 * Same as mOpenTransClick except the tag is a nonzero player id, sent under the player-id key.
	 */
	private OnClickListener mOpenEvalClick = new OnClickListener() {

		@Override
		public void onClick(View v) {

			int id = (Integer) v.getTag();

			Bundle playerArgs = new Bundle();
			playerArgs.putInt("args_player_id", id);

			if(getParentFragment().getChildFragmentManager().getFragments().get(0) instanceof TransferFragment) {
				playerArgs.putIntegerArrayList("args_est_special_skills", (ArrayList<Integer>) ((TransferFragment) getParentFragment().getChildFragmentManager().getFragments().get(0)).getPlayersStpecialSkills(id));
			}
			String[] childFrags = {PlayerFragment.class.getName()};

			String[] childTitles = {"Player"};

			showSlideUpFragment(childFrags, childTitles, playerArgs);

		}
	};

	/**
	 * Confirm dialog for withdrawing a direct bid; the tag is the BidInfo built in the
	 * DirectBidsList row, holding only the transfer id. mView is dimmed to 0.5 while the dialog is
	 * open, and both buttons set it back to 1.
	 */
	private OnClickListener whitdrawDirectOffer = new OnClickListener() {

		@Override
		public void onClick(View v) {

			LayoutInflater inflater = getActivity().getLayoutInflater();
			Utils.setAlphaOnView(mView, 0.5f);

			final BidInfo bi = (BidInfo) v.getTag();

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

			// Dialog width is a third of the screen width in pixels, e.g. 1080 px gives 360 px;
			// height wraps its content.
			final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), metrics.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

			TextView message = (TextView) dialogPopup.getContentView().findViewById(R.id.message);
			message.setText(getString(R.string.Are_you_sure_that_you_want_to_withdraw_the_offer) + " ");

			TextView yes = (TextView) dialogPopup.getContentView().findViewById(R.id.yesBtn);
			yes.setText(getString(R.string.Withdraw) + " ");
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Removing the listener at once stops a second tap from posting the same
					// action again before the dialog closes.
					v.setOnClickListener(null);

					// Must be set before the post so the StatusInfo branch of onLoadFinished has
					// the label when the reply arrives.
					statusInfoMessage = "WHITDRAW DIRECT BID";

					// The BidInfo is handed to saveEditModel before postAndReturn, the same order
					// every confirm handler here uses; the StatusInfo class name matches the reply
					// type that onLoadFinished handles.
					saveEditModel(bi);
					postAndReturn("https://api.football.example/api/withdrawDirectOffer", StatusInfo.class.getName());
					mLoading.setVisibility(View.VISIBLE);

					Utils.setAlphaOnView(mView, 1f);
					dialogPopup.dismiss();
				}
			});

			TextView no = (TextView) dialogPopup.getContentView().findViewById(R.id.noBtn);
			no.setText(getString(R.string.No) + " ");
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});

			dialogPopup.showAtLocation(mView, Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		}
	};

	/**
	 * Confirm dialog for declining an offer made to the user; the tag is the BidInfo from a
	 * DirectOffersList row's remove button, holding only the transfer id.
	 */
	private OnClickListener declineDirectOffer = new OnClickListener() {

		@Override
		public void onClick(View v) {

			LayoutInflater inflater = getActivity().getLayoutInflater();
			Utils.setAlphaOnView(mView, 0.5f);

			final BidInfo bi = (BidInfo) v.getTag();

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

			final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), metrics.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

			TextView message = (TextView) dialogPopup.getContentView().findViewById(R.id.message);
			message.setText(getString(R.string.Are_you_sure_that_you_want_to_decline_the_offer) + " ");

			TextView yes = (TextView) dialogPopup.getContentView().findViewById(R.id.yesBtn);
			yes.setText(getString(R.string.Decline) + " ");
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					v.setOnClickListener(null);

					statusInfoMessage = "DECLINED DIRECT OFFER";

					saveEditModel(bi);
					postAndReturn("https://api.football.example/api/declineDirectOffer", StatusInfo.class.getName());
					mLoading.setVisibility(View.VISIBLE);

					Utils.setAlphaOnView(mView, 1f);
					dialogPopup.dismiss();
				}
			});

			TextView no = (TextView) dialogPopup.getContentView().findViewById(R.id.noBtn);
			no.setText(getString(R.string.No) + " ");
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});

			dialogPopup.showAtLocation(mView, Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		}
	};

	/**
	 * Confirm dialog for accepting the highest bid on the user's own player; its BidInfo carries
	 * player id, bid limit as amount, and transfer id, and it is attached only to acceptable
	 * for-sale rows.
	 */
	private OnClickListener acceptBid = new OnClickListener() {

		@Override
		public void onClick(View v) {

			LayoutInflater inflater = getActivity().getLayoutInflater();
			Utils.setAlphaOnView(mView, 0.5f);

			final BidInfo bi = (BidInfo) v.getTag();

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

			final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), metrics.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

			TextView message = (TextView) dialogPopup.getContentView().findViewById(R.id.message);
			message.setText(getString(R.string.Are_you_sure_that_you_want_to_accept_the_bid) + " ");

			TextView yes = (TextView) dialogPopup.getContentView().findViewById(R.id.yesBtn);
			yes.setText(getString(R.string.Accept) + " ");
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					v.setOnClickListener(null);

					statusInfoMessage = "ACCEPTED BID";

					saveEditModel(bi);
					postAndReturn("https://api.football.example/api/acceptBid", StatusInfo.class.getName());
					mLoading.setVisibility(View.VISIBLE);

					Utils.setAlphaOnView(mView, 1f);
					dialogPopup.dismiss();
				}
			});

			TextView no = (TextView) dialogPopup.getContentView().findViewById(R.id.noBtn);
			no.setText(getString(R.string.No) + " ");
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});

			dialogPopup.showAtLocation(mView, Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		}
	};

	/**
	 * Confirm dialog for accepting a direct offer; its BidInfo holds only the transfer id, and the
	 * message tells the user another party must also accept.
	 */
	private OnClickListener acceptDirectBid = new OnClickListener() {

		@Override
		public void onClick(View v) {

			LayoutInflater inflater = getActivity().getLayoutInflater();
			Utils.setAlphaOnView(mView, 0.5f);

			final BidInfo bi = (BidInfo) v.getTag();

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

			final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), metrics.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

			TextView message = (TextView) dialogPopup.getContentView().findViewById(R.id.message);
			message.setText(getString(R.string.Are_you_sure_that_you_want_to_accept_the_offer_The_league_boss_will_be_notified_and_must_accept_the_offer_before_its_accepted_) + " ");

			TextView yes = (TextView) dialogPopup.getContentView().findViewById(R.id.yesBtn);
			yes.setText(getString(R.string.Accept) + " ");
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					v.setOnClickListener(null);

					statusInfoMessage = "ACCEPTED DIRECT OFFER";

					saveEditModel(bi);
					postAndReturn("https://api.football.example/api/acceptDirectOffer", StatusInfo.class.getName());
					mLoading.setVisibility(View.VISIBLE);

					Utils.setAlphaOnView(mView, 1f);
					dialogPopup.dismiss();
				}
			});

			TextView no = (TextView) dialogPopup.getContentView().findViewById(R.id.noBtn);
			no.setText(getString(R.string.No) + " ");
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});

			dialogPopup.showAtLocation(mView, Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		}
	};

	/**
	 * Chooses the first request: when the team-log array's second value is above 0 the team log is
	 * fetched first, otherwise the bids list directly; e.g. {n, 3} loads the log, {n, 0} loads
	 * bids. When the key is absent, containsKey short-circuits before the array is indexed.
	 */
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		int[]ints = getArguments().getIntArray("args_get_team_log");

		if (getArguments().containsKey("args_get_team_log") && ints[1] > 0) {
			getArguments().putString("args_url", "https://api.football.example/api/teamLog?group=310");
			getArguments().putString("args_method", "GET");
			getArguments().putString("args_model_class_name", TeamLog.class.getName());
		}else {
			getArguments().putString("args_url", "https://api.football.example/api/bids");
			getArguments().putString("args_method", "GET");
			getArguments().putString("args_model_class_name", Bid.class.getName());
		}

	}

	/**
	 * Nothing extra happens when this page is selected.
	 */
	@Override
	public void onFragmentSelected() {}
	
	/**
	 * Clears tab 1's badge and zeroes the unread count stored in the arguments, so a later
	 * setupFragment goes straight to bids; it then restores mView's alpha and saves the read
	 * state. Also called from onLoadFinished when the team log is empty.
	 */
	@Override
	public void onNotificationDialogRead() {
		hideNotificationInTab(1);
		
		int[]ints = getArguments().getIntArray("args_get_team_log");
		ints[1] = 0;
		getArguments().putIntArray("args_get_team_log", ints);

		Utils.setAlphaOnView(mView, 1f);
		
		saveEditModel(310);
		saveChanges("https://api.football.example/api/readNotifications");
	};



	/**
	 * Binds the five containers and the loading indicator, shows loading until the first result,
	 * and lets pull-to-refresh call back into this fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_transfer_bid, container, false);

		mImageLoader = MainActivity.getMainImageLoader(getActivity());

		mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		mEvaluatedPlayerList = (LinearLayout) mView.findViewById(R.id.evaluatedPlayerList);
		mBidsList = (LinearLayout) mView.findViewById(R.id.bidsList);
		mDirectBidsList = (LinearLayout) mView.findViewById(R.id.directBidsList);
		mDirectOffersList = (LinearLayout) mView.findViewById(R.id.directOffersList);
		mPlayersForSaleList = (LinearLayout) mView.findViewById(R.id.playersForSaleList);

		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mLoading.setVisibility(View.VISIBLE);

		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if (mHackedSwipeLayout != null) {
			// The swipe layout drives mLoading as its progress bar instead of its own.
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}

		showLaunch();

		return mView;
	}

	/**
	 * Rebuilds every list from mBid. When all five lists are empty only the no-content text is
	 * shown and the frames keep their earlier visibility. Otherwise each frame is hidden when its
	 * list is empty, and rows are added only for entries whose deadline has not passed, so a frame
	 * can be visible with no rows when every entry has expired.
	 */
	private void setupValues() {

		mBidsList.removeAllViews();
		mDirectBidsList.removeAllViews();
		mEvaluatedPlayerList.removeAllViews();
		mDirectOffersList.removeAllViews();
		mPlayersForSaleList.removeAllViews();

		TextView noContetnScreen = (TextView) mView.findViewById(R.id.noContentText);

		LinearLayout bidsListFrame = (LinearLayout) mView.findViewById(R.id.bidsListFrame);

		LinearLayout directBidsListrame = (LinearLayout) mView.findViewById(R.id.directBidsListFrame);

		LinearLayout directOffersListFrame = (LinearLayout) mView.findViewById(R.id.directOffersListFrame);

		LinearLayout evaluatedPlayerListFrame = (LinearLayout) mView.findViewById(R.id.evaluatedPlayerListFrame);

		LinearLayout playersForSaleListFrame = (LinearLayout) mView.findViewById(R.id.playersForSaleListFrame);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		System.out.println("list: " + mBid.getDirectOffersList().size());

		// No-content text appears only when all five lists are empty; a single non-empty list
		// hides it.
		if (mBid.getBidsList().isEmpty() && mBid.getDirectBidsList().isEmpty() && mBid.getDirectOffersList().isEmpty() && mBid.getEvaluatedPlayerList().isEmpty() && mBid.getPlayersForSaleList().isEmpty()) {
			noContetnScreen.setVisibility(View.VISIBLE);
		}else {
			noContetnScreen.setVisibility(View.GONE);
			
			if (mBid.getBidsList().isEmpty()) bidsListFrame.setVisibility(View.GONE);
			else {
				bidsListFrame.setVisibility(View.VISIBLE);
				// For example, three bids with one past its deadline show the frame with two rows.
				for (BidsList bidsList : mBid.getBidsList()) {
					System.out.println("bl" + bidsList.getName().getFirstName());
					if (DateStringBuilder.deadlineNotPassed(bidsList.getDeadline())) {
						ViewGroup row = buildRow(inflater, mBidsList, bidsList);
						mBidsList.addView(row);
					}
				}
			}

			if (mBid.getDirectBidsList().isEmpty()) directBidsListrame.setVisibility(View.GONE);
			else {
				directBidsListrame.setVisibility(View.VISIBLE);
				for (DirectBidsList directBidsList : mBid.getDirectBidsList()) {
					if (DateStringBuilder.deadlineNotPassed(directBidsList.getDeadline())) {
						ViewGroup row = buildRow(inflater, mDirectBidsList, directBidsList);
						mDirectBidsList.addView(row);
					}
				}
			}

			if (mBid.getDirectOffersList().isEmpty()) {
				directOffersListFrame.setVisibility(View.GONE);
				System.out.println("dol gone");
			}
			else {
				directOffersListFrame.setVisibility(View.VISIBLE);
				for (DirectOffersList list : mBid.getDirectOffersList()) {
					if (DateStringBuilder.deadlineNotPassed(list.getDeadline())) {
						ViewGroup row = buildRow(inflater, mDirectOffersList, list);
						mDirectOffersList.addView(row);
					}
				}
			}

			if (mBid.getEvaluatedPlayerList().isEmpty()) {
				evaluatedPlayerListFrame.setVisibility(View.GONE);
				System.out.println("epl gone");
			}
			else {
				evaluatedPlayerListFrame.setVisibility(View.VISIBLE);
				System.out.println("epl not gone");
				for (EvaluatedPlayerList epl : mBid.getEvaluatedPlayerList()) {
					System.out.println("epl" + epl.getName().getFirstName());
					if (DateStringBuilder.deadlineNotPassed(epl.getDeadline())) {
						ViewGroup row = buildRow(inflater, mEvaluatedPlayerList, epl);
						mEvaluatedPlayerList.addView(row);
					}
				}
			}

			if (mBid.getPlayersForSaleList().isEmpty()) {
				playersForSaleListFrame.setVisibility(View.GONE);
				System.out.println("pfs gone");
			}
			else {
				playersForSaleListFrame.setVisibility(View.VISIBLE);
				System.out.println("pfs not gone");
				for (PlayersForSaleList pfs : mBid.getPlayersForSaleList()) {
					System.out.println("pfs" + pfs.getName().getFirstName());
					if (DateStringBuilder.deadlineNotPassed(pfs.getDeadline())) {
						ViewGroup row = buildRow(inflater, mPlayersForSaleList, pfs);
						mPlayersForSaleList.addView(row);
					}
				}
			}

		}

	}

	/**
	 * Runs only while the fragment is attached. Null data drops the loader, shows a retry error
	 * and stops the refresh spinner. Bid data renders the lists and fades the view in over 500 ms.
	 * TeamLog data shows the notification dialog or marks it read, then requests bids. StatusInfo
	 * data drops the loader and shows the action label or the server error. Each of these paths
	 * then calls the parent handler and hides loading.
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if (isAdded()) {

			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}

			}else {
				if(data instanceof Bid) {
					if (mHackedSwipeLayout != null) {
						mHackedSwipeLayout.setRefreshing(false);
					}
					mBid = (Bid) data;

					// A null value anywhere in the model during rendering ends up here as an error
					// popup rather than a crash; rows already added before the failure stay
					// visible.
					try {
						setupValues();
					} catch (NullPointerException npe) {
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));
					}

					AnimationBuilder.fadeIn(mView, 500);

				}else if (data instanceof TeamLog) {
					mTeamLog = (TeamLog) data;
					
					// An empty log needs no dialog, so it is marked read at once; otherwise the
					// dialog is shown and the page dimmed until onNotificationDialogRead restores
					// it.
					if(mTeamLog.getEntries().isEmpty()) {
						onNotificationDialogRead();
					}else {
	
						showNotificationDialog(mTeamLog);
	
						Utils.setAlphaOnView(mView, 0.5f);
					}
					
					// Runs in both cases, so the bid list is always requested after the team log.
					loadData();

				}else if (data instanceof StatusInfo) {
					StatusInfo si = (StatusInfo) data;

					getLoaderManager().destroyLoader(loader.getId());

					System.out.println(si.toString());

					// The label is shown only on success; on failure the server's own error
					// message is shown instead.
					if (si.getSuccess()) {
						if (!statusInfoMessage.isEmpty()) showStatusInfoFrame(statusInfoMessage);
					}
					else{
						showPopupError(si.getErrorMessage());
					}
				}
			}
			super.onLoadFinished(loader, data, true);
			mLoading.setVisibility(View.GONE);
		}
	}

	/**
	 * Points the fragment arguments at the bid list request, then starts it through onRefresh.
	 */
	private void loadData() {
		// Headers are a flat list of alternating name and value: even positions hold names, the
		// following odd positions their values.
		ArrayList<String> headers = new ArrayList<String>();
		headers.add("User-Id");
		headers.add(MainActivity.getUser_2().getUsername());
		headers.add("Password");
		headers.add(MainActivity.getUser_2().getPassword());
		headers.add("User-Type");
		headers.add(MainActivity.getUser_2().getUserType());
		headers.add("Team-Id");
		headers.add(MainActivity.getUser_2().getTeamId());
		getArguments().putString("args_url", "https://api.football.example/api/bids");
		getArguments().putString("args_method", "GET");
		getArguments().putStringArrayList("args_headers", headers);
		getArguments().putString("args_model_class_name", Bid.class.getName());	
		onRefresh();

		onRefresh();
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {}

	/**
	 * Appends one special-skill icon to the row's strip, padded by 2 px on each side.
	 */
	private void addSpecial(LinearLayout l, int i) {
		ImageView image = new ImageView(l.getContext());
		image.setImageResource(i);
		int pad = 2;
		image.setPadding(pad, pad, pad, pad);

		l.addView(image);
	}

	/**
	 * Fills the views shared by every row layout and returns the same row. Text values get a
	 * trailing space like elsewhere in this class. Age is optional and left unset when null.
	 */
	private ViewGroup setUpBasic(ViewGroup row, String playerNameS, int skillI, List<Integer> skillList, String deadlineS, Integer ageI, String posS, String faceUrl) {

		TextView playerName = (TextView) row.findViewById(R.id.playerName);
		playerName.setText(playerNameS.toUpperCase() + " ");

		ClipImageView skillCI = (ClipImageView) row.findViewById(R.id.skill);
		skillCI.setClip(skillI, 24);

		LinearLayout specials = (LinearLayout) row.findViewById(R.id.specialSkills);
		// An empty skill list shows the icon at index 0. Otherwise only indices from 1 to length −
		// 1 are drawn, e.g. [0, 3, 99] with 10 icons shows only icon 3, so a list of only
		// out-of-range values shows nothing.
		if (skillList.isEmpty()) {
			addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[0]);
		}else {
			for (int skill :skillList) {
				if (skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS_SMALL.length) {
					addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[skill]);
				}
			}
		}

		NetworkImageView playerFace = (NetworkImageView) row.findViewById(R.id.base);
		playerFace.setDefaultImageResId(R.drawable.transfermug_def);
		// Volley shows the default image until the URL image loads, or if it fails.
		playerFace.setImageUrl(ImageUtil.getImageURL(1003, faceUrl, 0, 4, false), mImageLoader);

		TextView deadline = (TextView) row.findViewById(R.id.deadline);
		deadline.setText(deadlineS + " ");

		if (ageI != null) {
			TextView age = (TextView) row.findViewById(R.id.age);
			age.setText(ageI + " ");
		}

		TextView pos = (TextView) row.findViewById(R.id.pos);
		pos.setText(posS + " ");

		return row;
	}

	/**
	 * Bid row: the name is first initial, a dot and last name, e.g. First/Last gives "F.Last",
	 * then uppercased by setUpBasic; the first name must not be empty for substring(0, 1). It
	 * shows bid limit, current price and bid count.
	 */
	private ViewGroup buildRow(LayoutInflater inflater, ViewGroup container, BidsList item) {
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.bids_bids_list_row, container, false);

		row = setUpBasic(row, item.getName().getFirstName().substring(0, 1) + "." + item.getName().getLastName(), item.getSkill(), item.getSpecialSkills(), DeadlineUtils.getDeadline(item.getDeadline(), true, getActivity()), item.getAge(), item.getPrefPlayPosition().getShortName(), item.getFaceImageUrl());

		TextView bidLimit = (TextView) row.findViewById(R.id.bidLimit);
		bidLimit.setText(Utils.formatAmount(item.getBidLimit()) + " ");

		TextView currentBid = (TextView) row.findViewById(R.id.currentBid);
		currentBid.setText(Utils.formatAmount(item.getPrice()) + " ");

		TextView bids = (TextView) row.findViewById(R.id.bids);
		bids.setText(Utils.formatAmount(item.getNumberOfBids()) + " ");

		// A nonzero player id opens the evaluated-player view; otherwise the row tags the transfer
		// id and opens the transfer view.
		if (item.getPlayerId() != 0) {
			row.findViewById(R.id.player).setTag(item.getPlayerId());
			row.findViewById(R.id.player);
			row.findViewById(R.id.player).setOnTouchListener(OnTouchUtils.btn);
			row.findViewById(R.id.player).setOnClickListener(mOpenEvalClick);
		}else {
			row.findViewById(R.id.player).setTag(item.getTransferId());
			row.findViewById(R.id.player).setOnTouchListener(OnTouchUtils.btn);
			row.findViewById(R.id.player).setOnClickListener(mOpenTransClick);
		}

		// The status icon shows only when a status exists, and switches to the out-bid icon when
		// that status is not a success.
		if (item.getBidStatus() != null) {
			row.findViewById(R.id.bid_img).setVisibility(View.VISIBLE);
			
			if (!item.getBidStatus().getSuccess()) ((ImageView) row.findViewById(R.id.bid_img)).setImageResource(R.drawable.icon_out_bidded);
		}

		return row;
	}

	/**
	 * Direct bid row: same routing and status icon as a bid row, plus a remove button whose
	 * BidInfo holds the transfer id and opens the withdraw dialog.
	 */
	private ViewGroup buildRow(LayoutInflater inflater, ViewGroup container, DirectBidsList item) {
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.bids_direct_bids_list_row, container, false);

		row = setUpBasic(row, item.getName().getFirstName().substring(0, 1) + "." + item.getName().getLastName(), item.getSkill(), item.getSpecialSkills(), DeadlineUtils.getDeadline(item.getDeadline(), true, getActivity()), item.getAge(), item.getPrefPlayPosition().getShortName(), item.getFaceImageUrl());

		TextView currentBid = (TextView) row.findViewById(R.id.currentBid);
		currentBid.setText(Utils.formatAmount(item.getPrice()) + " ");

		if (item.getPlayerId() != 0) {
			row.findViewById(R.id.player).setTag(item.getPlayerId());
			row.findViewById(R.id.player).setOnTouchListener(OnTouchUtils.btn);
			row.findViewById(R.id.player).setOnClickListener(mOpenEvalClick);
		}else {
			row.findViewById(R.id.player).setTag(item.getTransferId());
			row.findViewById(R.id.player).setOnTouchListener(OnTouchUtils.btn);
			row.findViewById(R.id.player).setOnClickListener(mOpenTransClick);
		}

		if (item.getBidStatus() != null) {
			row.findViewById(R.id.bid_img).setVisibility(View.VISIBLE);
			
			if (!item.getBidStatus().getSuccess()) ((ImageView) row.findViewById(R.id.bid_img)).setImageResource(R.drawable.icon_out_bidded);
		}

		BidInfo bi = new BidInfo();
		bi.setTransferId(item.getTransferId());
		row.findViewById(R.id.removeBidBtn).setTag(bi);
		row.findViewById(R.id.removeBidBtn).setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.removeBidBtn).setOnClickListener(whitdrawDirectOffer);

		return row;
	}

	/**
	 * Evaluated player row: shows compatibility text in upper case and price; the player view gets
	 * a click listener but, unlike the other rows, no touch listener.
	 */
	private ViewGroup buildRow(LayoutInflater inflater, ViewGroup container, EvaluatedPlayerList item) {
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.bids_evaluated_player_list_row, container, false);

		System.out.println("p.getName().getFirstName().substring(0, 1) + \".\" + p.getName().getLastName()" + item.getName().getFirstName().substring(0, 1) + "." + item.getName().getLastName());

		row = setUpBasic(row, item.getName().getFirstName().substring(0, 1) + "." + item.getName().getLastName(), item.getSkill(), item.getSpecialSkills(), DeadlineUtils.getDeadline(item.getDeadline(), true, getActivity()), item.getAge(), item.getPrefPlayPosition().getShortName(), item.getFaceImageUrl());

		TextView compability = (TextView) row.findViewById(R.id.compability);
		compability.setText(item.getCompatText().toUpperCase() + " ");

		TextView askingPrice = (TextView) row.findViewById(R.id.askingPrice);
		askingPrice.setText(Utils.formatAmount(item.getPrice()) + " ");

		if (item.getPlayerId() != 0) {
			row.findViewById(R.id.player).setTag(item.getPlayerId());
			row.findViewById(R.id.player).setOnClickListener(mOpenEvalClick);
		}else {
			row.findViewById(R.id.player).setTag(item.getTransferId());
			row.findViewById(R.id.player).setOnClickListener(mOpenTransClick);
		}

		return row;
	}

	/**
	 * Own player for sale: asking price comes from price, while the current-bid field shows the
	 * bid limit only when at least one bid exists, otherwise "0". The player view always opens the
	 * own-player pages.
	 */
	private ViewGroup buildRow(LayoutInflater inflater, ViewGroup container, PlayersForSaleList item) {
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.bids_playerforsale_list_row, container, false);

		row = setUpBasic(row, item.getName().getFirstName().substring(0, 1) + "." + item.getName().getLastName(), item.getSkill(), item.getSpecialSkills(), DeadlineUtils.getDeadline(item.getDeadline(), true, getActivity()), item.getAge(), item.getPrefPlayPosition().getShortName(), item.getFaceImageUrl());

		TextView askingPrice = (TextView) row.findViewById(R.id.askingPrice);
		askingPrice.setText(Utils.formatAmount(item.getPrice()) + " ");

		TextView currentBid = (TextView) row.findViewById(R.id.currentBid);
		if (item.getNumberOfBids() > 0) currentBid.setText(Utils.formatAmount(item.getBidLimit()) + " ");
		else currentBid.setText("0 ");

		// A non-acceptable row keeps a dimmed accept button with no click listener, so tapping it
		// does nothing.
		if (item.getAcceptable()) {
			BidInfo bi = new BidInfo();
			bi.setPlayerId(item.getPlayerId());
			bi.setAmount(item.getBidLimit());
			bi.setTransferId(item.getTransferId());

			row.findViewById(R.id.accept_btn).setTag(bi);
			row.findViewById(R.id.accept_btn).setOnTouchListener(OnTouchUtils.btn);
			row.findViewById(R.id.accept_btn).setOnClickListener(acceptBid);
		}else Utils.setAlphaOnView(row.findViewById(R.id.accept_btn), 0.5f);

		row.findViewById(R.id.player).setTag(item.getPlayerId());
		row.findViewById(R.id.player).setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.player).setOnClickListener(mOwnPlayerClick);

		return row;
	}

	/**
	 * Offer made to the user: the asking price field shows the bid limit. Accept is wired only
	 * when acceptable, while the remove button always opens the decline dialog with the transfer
	 * id.
	 */
	private ViewGroup buildRow(LayoutInflater inflater, ViewGroup container, DirectOffersList item) {
		ViewGroup row = (ViewGroup) inflater.inflate(R.layout.bids_direct_offer_list_row, container, false);

		row = setUpBasic(row, item.getName().getFirstName().substring(0, 1) + "." + item.getName().getLastName(), item.getSkill(), item.getSpecialSkills(), DeadlineUtils.getDeadline(item.getDeadline(), true, getActivity()), item.getAge(), item.getPrefPlayPosition().getShortName(), item.getFaceImageUrl());

		TextView askingPrice = (TextView) row.findViewById(R.id.askingPrice);
		askingPrice.setText(Utils.formatAmount(item.getBidLimit()) + " ");

		if (item.getAcceptable()) {
			BidInfo bi = new BidInfo();
			// Explicit full opacity keeps an acceptable accept button undimmed, matching the 0.5
			// alpha used in the other branch.
			Utils.setAlphaOnView(row.findViewById(R.id.accept_btn), 1f);
			bi.setTransferId(item.getTransferId());

			row.findViewById(R.id.accept_btn).setTag(bi);
			row.findViewById(R.id.accept_btn).setOnTouchListener(OnTouchUtils.btn);
			row.findViewById(R.id.accept_btn).setOnClickListener(acceptDirectBid);

		}else Utils.setAlphaOnView(row.findViewById(R.id.accept_btn), 0.5f);


		row.findViewById(R.id.player).setTag(item.getPlayerId());
		row.findViewById(R.id.player).setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.player).setOnClickListener(mOwnPlayerClick);

		BidInfo bi = new BidInfo();
		bi.setTransferId(item.getTransferId());
		row.findViewById(R.id.removeBidBtn).setTag(bi);
		row.findViewById(R.id.removeBidBtn).setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.removeBidBtn).setOnClickListener(declineDirectOffer);

		return row;
	}

	/**
	 * After a slide-up closes, the shown balance is refreshed from the current user's coins and
	 * team economy, since actions taken there may have changed them.
	 */
	@Override
	public void onHideSlideup(Object object) {
		updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
	}

}
