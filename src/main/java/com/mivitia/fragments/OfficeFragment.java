/*
 * Shows a team's office screen. setupFragment stores a GET request for an Office model in the
 * arguments, and onCreateView inflates the layout with a pull-to-refresh container and a spinner.
 * When the load finishes, onLoadFinished fills in the balance, skill, arena and form gauges, the
 * shield and kit images, and a list of team log entries. An unread count passed in the arguments
 * puts a badge on tab 0 and posts to readNotifications; onFragmentChecked later hides that badge
 * once. Tapping a row opens player fragments or a change report, depending on the entry type.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.OfficeAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.log.Datum;
import com.mivitia.models.log.Entry;
import com.mivitia.models.office.Office;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

public class OfficeFragment extends LoaderFragment {
	
	private Office mOffice;
	/**
	 * Stays false only while a tab-0 badge is waiting to be hidden; onCreateView sets it true when
	 * there is no unread count.
	 */
	private boolean mChecked = false;
	private LoadingIndicatorBig mLoading;
	View mView;
	private ListView mListView;
	
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		// This writes into the existing arguments bundle, so getArguments() must be non-null here
		// or this throws a NullPointerException.
		getArguments().putString("args_url", "https://api.manager.example/api/teamOffice");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", Office.class.getName());
	}
	@Override
	public void onFragmentChecked() {
		
		// The badge is hidden only on the first check; later checks do nothing.
		if (!mChecked) {
			hideNotificationInTab(0);
			mChecked = true;
		}
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_office, container, false);
		setBackground(R.drawable.background_league);
		mListView = (ListView) mView.findViewById(R.id.listView);
		mListView.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		// The first element of the int array is the unread count. A non-zero count shows a badge
		// and posts a save to readNotifications, while zero or an absent key leaves nothing to
		// hide.
		if (getArguments().containsKey("args_get_team_log")) {
			int[] ints = getArguments().getIntArray("args_get_team_log");
			if (ints[0] != 0) {
				showNotificationInTab(0, ints[0]);
				saveEditModel(200);
				saveChanges("https://api.manager.example/api/readNotifications");
			}
			else {
				mChecked = true;
			}
			
		}
		else {
			mChecked = true;
		}
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		// The layout may lack the swipe container, so it is null-checked. The big loading
		// indicator doubles as its progress bar, and this fragment handles the refresh.
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		// The spinner stays visible until onLoadFinished receives an Office and reveals the
		// content.
		showLaunch();
		mLoading.setVisibility(View.VISIBLE);
		return mView;
	}
	
	/**
	 * Needs mOffice to be set first; onLoadFinished calls it inside a try that catches
	 * NullPointerException.
	 */
	private void setupValues() {
		updateBalance(Utils.formatAmount(
				MainActivity.getUser_2().getXcoins()),
				Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		TextView officeBalance = (TextView) mView.findViewById(R.id.officeBalance);
		officeBalance.setText(Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		
		ClipImageView skill = (ClipImageView) mView.findViewById(R.id.skill);
		
		if (mOffice.getTeam() != null) {
		
			// The team's average skill is drawn as a clip against a maximum of 24.
			skill.setClip(mOffice.getTeam().getAverageSkill(), 24);
			
		}
		else {
			showPopupError(getString(R.string.An_error_occured));
		}
		TextView teamArena = (TextView) mView.findViewById(R.id.officeArena);
		teamArena.setText(mOffice.getTeam().getArena() + " ");
		// Form below 10 fills the negative gauge, 10 and above the positive one
		if (mOffice.getTeam().getAverageForm().intValue() < 10) {
			ClipImageView formLevel = (ClipImageView) mView
					.findViewById(R.id.form_level_negative);
			formLevel.setClip(mOffice.getTeam().getAverageForm(), 10);
			mView.findViewById(R.id.form_level_positive).setVisibility(
					View.INVISIBLE);
		} else if (mOffice.getTeam().getAverageForm().intValue() >= 10) {
			ClipImageView formLevel = (ClipImageView) mView
					.findViewById(R.id.form_level_positive);
			// For example, form 14 clips the positive gauge to 4 of 10, and form 7 takes the
			// branch above, clipping the negative gauge to 7 of 10.
			formLevel.setClip(mOffice.getTeam().getAverageForm().intValue() - 10, 10);
			mView.findViewById(R.id.form_level_negative).setVisibility(
					View.INVISIBLE);
		}
		
		TextView officeJersey = (TextView) mView.findViewById(R.id.officeJersey);
		officeJersey.setText(getString(R.string.Home) + "/" + 
							getString(R.string.Away) + " ");
		
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		NetworkImageView shield = (NetworkImageView) mView.findViewById(R.id.teamShield);
		String url = ImageUtil.getImageURL(1000, mOffice.getTeam().getLogoBaseUrl(), 2, null, false);
		shield.setImageUrl(url, 
				imageLoader);
		
		NetworkImageView home_kit = (NetworkImageView) mView.findViewById(R.id.home_kit);
		home_kit.setImageUrl(ImageUtil.getImageURL(1001, 
				mOffice.getTeam().getKitHomeBaseUrl(), 0, null, false), imageLoader);
		
		NetworkImageView away_kit = (NetworkImageView) mView.findViewById(R.id.away_kit);
		away_kit.setImageUrl(ImageUtil.getImageURL(1002, 
				mOffice.getTeam().getKitAwayBaseUrl(), 0, null, false), imageLoader);
		
		updateNewsList();
	}
	/**
	 * Builds a new adapter on each call and adds every team log entry in order. The team logo and
	 * home kit URLs are passed along for the rows, and rowCLick receives row taps.
	 */
	public void updateNewsList() {
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		OfficeAdapter adapter = new OfficeAdapter(getActivity(), 
				imageLoader, rowCLick,
				mOffice.getTeam().getLogoBaseUrl(),
				mOffice.getTeam().getKitHomeBaseUrl());
		System.out.println("mOffice.getTeamLog().getEntries().size(): " + mOffice.getTeamLog().getEntries().size());
		for (Entry entry :mOffice.getTeamLog().getEntries()) {
			adapter.addItem(entry);
		}
		mListView.setAdapter(adapter);
	}
	

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// Skips all work when the fragment is not attached, since getString and getLoaderManager
		// need an attached fragment.
		if (isAdded()) {
			// A null result means the load failed. The loader is destroyed so a retry starts a new
			// one, and this fragment is passed to the error popup.
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
			}
			else {
				
				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
				if (mHackedSwipeLayout.isRefreshing()) {
					updateNewsList();
				}
				else if (data instanceof Office) {
					mOffice = ((Office)data);
					try {
						setupValues();
					} catch (NullPointerException npe) {
						npe.printStackTrace();
					}
					mLoading.setVisibility(View.GONE);
					mView.findViewById(R.id.content).setVisibility(View.VISIBLE);
					AnimationBuilder.fadeIn(mView, 500);
					showBalance();
				}
				else if (data instanceof StatusInfo) {
					// A StatusInfo result only tears down its loader.
					getLoaderManager().destroyLoader(loader.getId());
				}
			}
			// The base class is notified of every result, including null, with the extra flag
			// true.
			super.onLoadFinished(loader, data, true);
		}
	}
	@Override
	public void onLoaderReset(Loader<Object> loader) {
		
	}
	/**
	 * Each row's tag must hold its Entry, because the cast below depends on it.
	 */
	final View.OnClickListener rowCLick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			Entry team = (Entry) v.getTag();
			switch (team.getType()) {
			case 1:
			case 3:
			case 8:
			case 19:
			case 20:
			case 25:
				
				// For these types, the player view opens only when there is exactly one datum and
				// it carries a PLAYER1; otherwise the tap does nothing.
				if (team.getData().size() == 1 && team.getData().get(0).getData() != null && team.getData().get(0).getData().getPLAYER1() != null) {
					Bundle args = new Bundle();
					args.putInt("args_player_id", team.getData().get(0).getData().getPLAYER1().getId());
					showSlideUpFragment(
							new String[]{PlayerFragment.class.getName(),
									PlayerFormFragment.class.getName(),
									PlayerRecordFragment.class.getName()},
							new String[]{getString(R.string.Player),
									getString(R.string.Form),
									getString(R.string.Record)},
							args);
				}
				break;
				
			case 9:
				// Show report
				showSlideUpFragment(new String[]{ChangeReportFragment.class.getName()}, new String[]{"ChangeReport"}, getArguments());
							
				break;
			}
		}
	};
	
}
