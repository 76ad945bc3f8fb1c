/*
 * Loads the sponsor status from a GET endpoint into a SponsorInfo and shows one of four screens
 * inside a single inflated layout: a watch-video offer, a countdown to the next chance, an
 * earned-amount animation, or a stacked "pot" of 150,000 levels. onLoadFinished picks the screen
 * from the response type (2 selects the pot), the success flag and mPosted. mPosted is set when an
 * AdColony attempt ends with a rewarding outcome, which then posts to the sponsor activity
 * endpoint. hideAll runs before each screen is shown, so only one is visible at a time. The two
 * countdown clocks are cancelled when replaced and in onDestroyView.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.mobsandgeeks.ui.TypefaceTextView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.CountDownClock;
import com.mivitia.components.HrsCountDownClock;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.statusinfo.SponsorInfo;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.DeadlineUtils;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

public class SponsorFragment extends LoaderFragment implements AdColonyAdListener{
	@Override
	public void setupFragment(String fragmentTag) {
		// After the superclass setup, writes the endpoint, HTTP method and response model class
		// into the arguments; getArguments must already return a Bundle here.
		super.setupFragment(fragmentTag);
		getArguments().putString("args_url",
				"https://api.soccer-app.example/api/checkSponsorActivity");
		getArguments().putString("args_method",
				"GET");
		getArguments().putString("args_model_class_name",
				SponsorInfo.class.getName());
	}

	/**
	 * Last parsed response. It is set to null once a reward is posted, until the next result
	 * arrives; waitScreen checks for that null.
	 */
	private SponsorInfo mSponsor;
	private ViewGroup mView, mEarndScreen;
	private ViewGroup mNewDesign;
	private ViewGroup mOldWaitScreen;
	private ViewGroup mOldGotSponsor;
	private LoadingIndicatorBig mLoading;
	/**
	 * True from a rewarding ad attempt until the next SponsorInfo result has been handled;
	 * onLoadFinished then resets it.
	 */
	private boolean mPosted = false;
	/**
	 * Whether the tab 0 badge has been dealt with; it starts true when there was no unread count
	 * to clear.
	 */
	private boolean mChecked = false;

	@Override
	public void onFragmentSelected() {

	}

	@Override
	public void onFragmentChecked() {
		// Hides the tab 0 badge only on the first check, so later checks leave it alone.
		if (!mChecked) {
			hideNotificationInTab(0);
			mChecked = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = (ViewGroup) inflater.inflate(
				R.layout.fragment_office_sponsor, container, false);
		mLoading = ((LoadingIndicatorBig) mView.findViewById(R.id.loading));
		mNewDesign = (ViewGroup) mView.findViewById(R.id.new_design);
		mOldWaitScreen = (ViewGroup) mView.findViewById(R.id.old_wait_screen);
		mEarndScreen = (ViewGroup) mView.findViewById(R.id.earnd_screen);
		mOldGotSponsor = (ViewGroup) mView.findViewById(R.id.old_got_sponsor);
		// The int array holds the unread count for tab 0 at index 0 and for tab 1 at index 1. A
		// nonzero tab 0 count shows a badge and then calls saveChanges with the readNotifications
		// endpoint.
		if (getArguments().containsKey("args_get_team_log")) {
			int[] notifications = getArguments().getIntArray(
					"args_get_team_log");
			if (notifications[0] != 0) {
				showNotificationInTab(0, notifications[0]);
				saveEditModel(1510);
				saveChanges("https://api.soccer-app.example/api/readNotifications");
			}else{
				mChecked = true;
			}
			if (notifications[1] != 0) {
				showNotificationInTab(1, notifications[1]);
			}
		}else{
			mChecked = true;
		}
		showLaunch();
		return mView;
	}
	
	/**
	 * Every screen method calls this first, so the loading indicator and all four screen groups
	 * start hidden.
	 */
	private void hideAll() {
		mLoading.setVisibility(View.GONE);
		mEarndScreen.setVisibility(View.GONE);
		mOldWaitScreen.setVisibility(View.GONE);
		mNewDesign.setVisibility(View.GONE);
		mOldGotSponsor.setVisibility(View.GONE);
	}

	/**
	 * Offer screen. The %s placeholder is filled with an empty string and the text is uppercased.
	 * The button starts the video ad.
	 */
	private void newScreen() {
		hideAll();
		mOldGotSponsor.setVisibility(View.VISIBLE);
		((TextView) mOldGotSponsor.findViewById(R.id.watch_the_video))
				.setText(String.format(getString(R.string.Watch_the_video_to_earn_s),
						"").toUpperCase());
		mOldGotSponsor.findViewById(R.id.sponsorBtn).setOnTouchListener(OnTouchUtils.btn);
		mOldGotSponsor.findViewById(R.id.sponsorBtn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						playSponsorActivity();

					}
				});
		// Shows the tab 1 unread count as a badge on the sponsor button, only when it is nonzero.
		if (getArguments().containsKey("args_get_team_log")) {
			int[] notifications = getArguments().getIntArray(
					"args_get_team_log");
			if (notifications[1] != 0) {
				((TextView) mOldGotSponsor.findViewById(R.id.not))
						.setText(String.valueOf(notifications[1]));
				mOldGotSponsor.findViewById(R.id.not).setVisibility(
						View.VISIBLE);
			}
		}
		AnimationBuilder.fadeIn(mOldGotSponsor, 500);
	}

	/**
	 * Shows the earned amount, but only when econ is non-null and nonzero. When the scale
	 * animation ends, type 2 goes to the pot and any other type goes to the countdown.
	 */
	private void earnedScreen() {
		hideAll();
		mEarndScreen.setVisibility(View.VISIBLE);
		mEarndScreen.findViewById(R.id.text1).invalidate();
		if (mSponsor.getEcon() != null && !mSponsor.getEcon().equals(0))
			((TextView) mEarndScreen.findViewById(R.id.text2))
					.setText(Utils.formatAmount(mSponsor.getEcon()));
		mEarndScreen.findViewById(R.id.text2).invalidate();

		AnimationBuilder.cycleScale(mEarndScreen.findViewById(R.id.content),
				2000, false, 4, new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if( mSponsor.getType().equals(2) ){
							// Zeroing econ makes current 0 in setupNewDesign, so the pot is
							// rebuilt with no filled level and a dimmed collect button.
							mSponsor.setEcon(0);
							setupNewDesign();
						}else{
							waitScreen();
						}
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
	}

	/**
	 * Does nothing while mSponsor is null, for example after a reward has been posted.
	 */
	private void waitScreen() {
		if (mSponsor != null) {
			hideAll();
			mOldWaitScreen.setVisibility(View.VISIBLE);
			long[] dt;
			if (mSponsor.getResultObjects() != null)
				dt = DeadlineUtils.getTimeLeftArray(mSponsor
						.getResultObjects().getDATE());
			else
				dt = DeadlineUtils.getTimeLeftArray(null);
			// dt holds days, hours, minutes and seconds. For {1,2,3,4} this gives 86,400,000 +
			// 7,200,000 + 180,000 + 4,000 = 93,784,000 ms.
			long milliS = dt[0] * 24 * 3600 * 1000 + dt[1] * 3600 * 1000
					+ dt[2] * 60 * 1000 + dt[3] * 1000;
			// Cancels the previous clock so two clocks never write into the same TextViews.
			if (mWaitClock != null)
				mWaitClock.cancel();
			CountDownClock cdc = new CountDownClock(milliS,
					(TextView) mOldWaitScreen.findViewById(R.id.days),
					(TextView) mOldWaitScreen.findViewById(R.id.hrs),
					(TextView) mOldWaitScreen.findViewById(R.id.min),
					(TextView) mOldWaitScreen.findViewById(R.id.sec));
			cdc.start();
			mWaitClock = cdc;
			AnimationBuilder.fadeIn(mOldWaitScreen, 500);
		}
	}

	/**
	 * Shows the loading indicator, then plays an AdColony video with this fragment as the
	 * listener. An OutOfMemoryError triggers a gc and an error popup.
	 */
	private void playSponsorActivity() {
		mLoading.setVisibility(View.VISIBLE);
		AdColonyVideoAd ad = new AdColonyVideoAd();
		ad.withListener(this);
		try {
			ad.show(); 
		} catch (OutOfMemoryError e) {
			System.gc();
			showPopupError("Out of memory!");
		}
	}

	/**
	 * Loader id recorded when the offer screen is shown. onAdColonyAdAttemptFinished destroys this
	 * loader before posting.
	 */
	private int ID;

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// Results that arrive after the fragment is detached are dropped before any view is
		// touched.
		if( isAdded() == false )
			return;
		if (data == null) {
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
		} else if (data instanceof SponsorInfo) {
			System.out.println("return");
			getLoaderManager().destroyLoader(loader.getId());
			showBalance();
			updateBalance(
					Utils.formatAmount(MainActivity.getUser_2().getXcoins()),
					Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
			mSponsor = (SponsorInfo) data;
			try {
				// A failure without an error message does not stop here; it falls through to the
				// screen choice below.
				if( mSponsor.getSuccess() == false && mSponsor.getErrorMessage() != null ){
					showPopupError(mSponsor.getErrorMessage());
					mLoading.setVisibility(View.GONE);
				}else{
					// Type 2 shows the earned screen only for a successful result after a post,
					// and the pot otherwise. For other types, success with no post shows the
					// offer, a post shows the earned screen, and anything else shows the
					// countdown. For example, type 1, success true and mPosted false leads to
					// newScreen.
					if( mSponsor.getType().equals(2) ){				
						if (mSponsor.getSuccess() && mPosted){
							earnedScreen();
						}else{
							setupNewDesign();
						}
					}else{
						boolean canSponsor = mSponsor.getSuccess();
						if (mPosted == false & canSponsor){
							newScreen();
							ID = loader.getId();
						}else if (mPosted) {
							earnedScreen();
						} else {
							waitScreen();
						}	
					}				
				}
			} catch (NullPointerException npe) {
				npe.printStackTrace();
				System.out.println("setUpValues returns NPE");
				System.out.println("setUpValues returns NPE");
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			}
			// Cleared so a later reload is not mistaken for the reward result.
			mPosted = false;
	        // Starts tutorial 108 on the current fragment's view while the "sponsor_seen"
	        // preference key is absent.
	        if (!PrefUtils.isKey (getActivity().getApplicationContext(), "sponsor_seen")) {
	            TutorialController tc = new TutorialController((MainActivity) getActivity(), "");
	            tc.configureAndStartTurorial(108, (ViewGroup) ((MainActivity) getActivity()).getCurrentFragment().getView());
	        }	
		}
		super.onLoadFinished(loader, data, true);
	}
	
	private void setupNewDesign(){
		System.out.println("Next date: " + mSponsor.getNextDate());
		hideAll();
		mNewDesign.setVisibility(View.VISIBLE);
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Levels are counted in 150,000 units. With maxEcon 600,000 and econ 300,000, max is 4 and
		// current is 2.
		final int amount = 150000;
		final int max = mSponsor.getMaxEcon() / amount;
		final int current = mSponsor.getEcon() / amount;
		
		((TextView) mNewDesign.findViewById(R.id.potToday)).setText(Utils.formatAmount(mSponsor.getEcon()));
		
		// A full pot hides the clock and shows the filled texts. Otherwise a fresh
		// HrsCountDownClock counts down to nextDate.
		if(max == current){
			mNewDesign.findViewById(R.id.clock).setVisibility(View.GONE);
			((TextView) mNewDesign.findViewById(R.id.countdown)).setText(getString(R.string.Pot_is_now_filled));
			((TextView) mNewDesign.findViewById(R.id.countdown)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_header_normal));
			((TextView) mNewDesign.findViewById(R.id.date)).setText(getString(R.string.Once_you_empty_the_pot_it_will_start_increase_again_the_following_day_by_150_000_));
		}else{
			mNewDesign.findViewById(R.id.clock).setVisibility(View.VISIBLE);
			((TextView) mNewDesign.findViewById(R.id.countdown)).setText(getString(R.string.Time_until_pot_increases_by_150_000_));
			((TextView) mNewDesign.findViewById(R.id.countdown)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_huge));
			long[] dt = DeadlineUtils.getTimeLeftArray(mSponsor.getNextDate());
			long milliS = dt[0] * 24 * 3600 * 1000 + dt[1] * 3600 * 1000 + dt[2] * 60 * 1000 + dt[3] * 1000;
			if(hrsCountDownClock != null) {
			       hrsCountDownClock.cancel();
			       hrsCountDownClock = null;
			}
			
			hrsCountDownClock = new HrsCountDownClock(milliS,
					(TextView) mNewDesign.findViewById(R.id.hrs),
					(TextView) mNewDesign.findViewById(R.id.min),
					(TextView) mNewDesign.findViewById(R.id.sec));
			hrsCountDownClock.start();
			((TextView) mNewDesign.findViewById(R.id.date)).setText(DateStringBuilder.getDateString(mSponsor.getNextDate(), 0, getActivity()));
		}
		
		// Splits 2000 ms across the levels: with max 4, each level gets 500.
		final int animationTime = 2000 / max;
		final LinearLayout pot = (LinearLayout) mNewDesign.findViewById(R.id.pot);
		pot.removeAllViews();
		
		// Runs from the top level down, so the highest level is added to the layout first. Level i
		// stands for i * 150,000. Its date offset is i - current - 1; for i = 4 and current = 2
		// that is 1.
		for( int i = max ; i > 0 ; i-- ){
			final ViewGroup potLevel = (ViewGroup) inflater.inflate(R.layout.pot_level, pot, false);
			final int aAmount = i * 150000;
			System.out.println("Amount: " + aAmount);
			((TextView) potLevel.findViewById(R.id.levelPot)).setText(Utils.formatAmount(aAmount));
			((TextView) potLevel.findViewById(R.id.levelDate)).setText(DateStringBuilder.getDateString(mSponsor.getNextDate(), 0, getActivity(), (i - current - 1)));
			System.out.println("Add: " + (max - current - i) );
			// The level equal to econ gets the orange gradient, plus a "(MAX)" suffix when it is
			// also maxEcon. Every other level gets the odd-row line colour.
			if(mSponsor.getEcon().equals(aAmount)){
				System.out.println("econ: " + mSponsor.getEcon());
				((TypefaceTextView) potLevel.findViewById(R.id.levelPot)).setGradient("orange");
				
				if( mSponsor.getMaxEcon().equals( aAmount ) ){
					((TextView) potLevel.findViewById(R.id.levelPot)).setText(Utils.formatAmount(aAmount) + " (MAX)");
				}
			}else{
				potLevel.findViewById(R.id.line).setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
			}
			
			// Filled levels show a tank that scales in. It is passed animationTime * i, so with
			// max 4, level 2 gets 1000 and level 1 gets 500. When the tank finishes, its labels
			// fade in, and the current level's orange line fades in too.
			if( mSponsor.getEcon() >= aAmount ){
				potLevel.findViewById(R.id.tank).setVisibility(View.VISIBLE);
				potLevel.findViewById(R.id.tank).startAnimation(AnimationBuilder.scaleHeight(0, 1, 1, animationTime, null, (animationTime * i), new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						if(mSponsor.getEcon().equals(aAmount)){
							potLevel.findViewById(R.id.orange_line).setVisibility(View.VISIBLE);
							AnimationBuilder.fadeIn(potLevel.findViewById(R.id.orange_line), (animationTime / 2));
						}
						
						
						potLevel.findViewById(R.id.levelPot).setVisibility(View.VISIBLE);
						potLevel.findViewById(R.id.levelDate).setVisibility(View.VISIBLE);
						AnimationBuilder.fadeIn(potLevel.findViewById(R.id.levelPot), (animationTime / 2));
						AnimationBuilder.fadeIn(potLevel.findViewById(R.id.levelDate), (animationTime / 2));
						
					}
				}));
			}else{
				// Unfilled levels keep the tank's space but hide it. Their labels are dimmed to
				// 0.8 and fade in with a value of animationTime / 2 + animationTime * i.
				potLevel.findViewById(R.id.tank).setVisibility(View.INVISIBLE);
				Utils.setAlphaOnView(potLevel.findViewById(R.id.levelPot), 0.8f);
				Utils.setAlphaOnView(potLevel.findViewById(R.id.levelDate), 0.8f);
				AnimationBuilder.fadeIn(potLevel.findViewById(R.id.levelPot), (animationTime / 2), ((animationTime / 2) + (animationTime * i)));
				AnimationBuilder.fadeIn(potLevel.findViewById(R.id.levelDate), (animationTime / 2), ((animationTime / 2) + (animationTime * i)));
			}
			
			pot.addView(potLevel);
		}
		
		// A final row without a tank is appended after the loop, so it sits below every level.
		final ViewGroup potLevel = (ViewGroup) inflater.inflate(R.layout.pot_level_no_tank, pot, false);
		// The collect button gets a click listener only when at least one level is filled;
		// otherwise it is dimmed and its listener from an earlier, filled pot is taken off.
		if( current != 0 ){
			mNewDesign.findViewById(R.id.collect_pot_btn).setOnTouchListener(OnTouchUtils.btn);
			mNewDesign.findViewById(R.id.collect_pot_btn).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					playSponsorActivity();
				}
			});
			potLevel.findViewById(R.id.line).setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
		}else{
			((TypefaceTextView) potLevel.findViewById(R.id.levelPot)).setGradient("orange");
			Utils.setAlphaOnView(mNewDesign.findViewById(R.id.collect_pot_btn), 0.5f);
			mNewDesign.findViewById(R.id.collect_pot_btn).setOnClickListener(null);
		}
		pot.addView(potLevel);
		
	}
	
	/**
	 * Countdown for the pot screen. It is replaced in setupNewDesign and cancelled in
	 * onDestroyView.
	 */
	HrsCountDownClock hrsCountDownClock;

	/**
	 * Countdown for the wait screen. It is replaced in waitScreen and cancelled in onDestroyView.
	 */
	private CountDownClock mWaitClock;

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

	@Override
	public void onDestroyView() {
		// Both clocks are cancelled and dropped here, so neither keeps writing into views that are
		// being destroyed.
		if (mWaitClock != null) {
			mWaitClock.cancel();
			mWaitClock = null;
		}
		if (hrsCountDownClock != null) {
			hrsCountDownClock.cancel();
			hrsCountDownClock = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		System.out.println("AD COLONY: onAdColonyAdAttemptFinished");
		System.out.println("cancel: " + ad.canceled());
		System.out.println("noFill: " + ad.noFill());
		System.out.println("shown: " + ad.shown());
		System.out.println("skipped: " + ad.skipped());
		// A skipped, canceled or unfilled attempt, or a detached fragment, gives no reward; every
		// other outcome posts.
		if(isAdded() == false)
			return;
		if(ad.skipped() == true || ad.canceled() == true || ad.noFill() == true) {
			mLoading.setVisibility(View.GONE);
			return;
		}
		// mPosted marks the next SponsorInfo as the reward result. Nulling mSponsor makes
		// waitScreen a no-op until that result arrives.
		mPosted = true;
		mSponsor = null;
		getLoaderManager().destroyLoader(ID);
		postAndReturn("https://api.soccer-app.example/api/sponsorActivity", SponsorInfo.class.getName());
		TrackManager.track(TrackManager.Events.PerformedSponsorActivity);
		hideAll();
		// Everything is hidden except the loading indicator, which shows while the post is
		// pending.
		mLoading.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		System.out.println("AD COLONY: onAdColonyAdStarted");
	}
}
