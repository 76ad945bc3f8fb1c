/*
 * Shows transfer history in a pull-to-refresh list. setupFragment puts a GET request for the
 * history into the arguments, and onCreateView inflates a list with a loading indicator and makes
 * this fragment the swipe layout's refresh listener. onLoadFinished receives the parsed
 * TransferHistory, and setupValues turns its bought and gone lists into one sectioned adapter,
 * with bought players first. Taps on a row's sub-views go to one of two listeners. Each finds the
 * row's model in the tag of the row's first child, then opens a player page or a tooltip.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.TransferHistoryAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.transfer.history.BoughtPlayerList;
import com.mivitia.models.transfer.history.GonePlayerList;
import com.mivitia.models.transfer.history.TransferHistory;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.OnTouchUtils;

import java.util.UnknownFormatConversionException;

public class TransferHistoryFragment extends LoaderFragment {

	/**
	 * This view may be absent from the inflated layout, so every use is null-checked.
	 */
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private LoadingIndicatorBig mLoading;
	private TransferHistoryAdapter adapter;
	private TransferHistory mTransferHistory;
	private ListView mListView;


	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		getArguments().putString("args_url",
				"https://api.mivitia.com/api/transferHistory");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name",
				TransferHistory.class.getName());

	}

	private void setupValues() {
		
		// A new adapter is built on each load, so a refresh replaces the rows rather than
		// appending to them.
		adapter = new TransferHistoryAdapter(getActivity(),
				MainActivity.getMainImageLoader(getActivity()),
				defaultBoughtRowClickListener, defaultGoneRowClickListener);

		// Item types: 2 = section header, 1 = bought player, 0 = gone player
		if (!mTransferHistory.getBoughtPlayerList().isEmpty()) {

			// A header is added only when its list is non-empty. For example, two bought and no
			// gone players gives a header followed by two type-1 rows, and an empty history gives
			// no rows at all.
			adapter.addItem(2,
					getString(R.string.Player_in));

			for (BoughtPlayerList p : mTransferHistory.getBoughtPlayerList()) {
				adapter.addItem(1, p);
			}
		}

		// Gone players follow the bought ones under their own header.
		if (!mTransferHistory.getGonePlayerList().isEmpty()) {

			adapter.addItem(2,
					getString(R.string.Player_out));

			for (GonePlayerList p : mTransferHistory.getGonePlayerList()) {
				adapter.addItem(0, p);
			}
		}

		mListView.setAdapter(adapter);
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

		// There is no isAdded check here. A null result destroys the loader, shows the error popup
		// and stops the swipe spinner.
		if (data == null) {
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(
					getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
					this);
			if (mHackedSwipeLayout != null) {
				mHackedSwipeLayout.setRefreshing(false);
			}
		} else if (data instanceof TransferHistory) {

			// The spinner is stopped before setupValues, so it ends whether or not building the
			// list succeeds.
			if (mHackedSwipeLayout != null) {
				mHackedSwipeLayout.setRefreshing(false);
			}
			
			mTransferHistory = (TransferHistory) data;

			// An NPE shows the popup but keeps the loader, and the content container is still
			// revealed below.
			try {
				setupValues();
			} catch (NullPointerException npe) {
				npe.printStackTrace();
				System.out.println("setUpValues returns NPE");
				System.out.println("setUpValues returns NPE");
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			}

			mLoading.setVisibility(View.GONE);
			// The content container is made visible here, after a TransferHistory result has been
			// handled.
			mView.findViewById(R.id.content).setVisibility(View.VISIBLE);
			AnimationBuilder.fadeIn(mView, 500);
		}

		// This is called for every result, null included.
		super.onLoadFinished(loader, data, true);
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_just_listview, container,
				false);

		mListView = (ListView)mView.findViewById(R.id.listView);
		mListView.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);

		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mLoading.setVisibility(View.VISIBLE);

		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView
				.findViewById(R.id.swipe_container);

		if (mHackedSwipeLayout != null) {
			// The swipe layout uses the loading indicator as its progress view, and this fragment
			// handles pull-to-refresh.
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}

		showLaunch();

		return mView;
	}
	
	/**
	 * Default click listener for the rows of bought players.
	 **/
	private final View.OnClickListener defaultBoughtRowClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The clicked sub-view's parent row keeps the model in its first child's tag, so every
			// sub-view resolves the same player. The adapter has to set that tag for this cast to
			// work.
			BoughtPlayerList player = (BoughtPlayerList) (((LinearLayout) v.getParent())
					.getChildAt(0)).getTag();
			System.out.println("xpert: default, clicked player: "
					+ player.getName().getFullName() + ", view clicked: " + v);
			System.out.println(v.getId());

			// The clicked sub-view's id picks the action; any other id does nothing beyond the log
			// lines.
			switch (v.getId()) {
			case R.id.player:
				// This opens a slide-up page with three tabs for player, form and record, all
				// keyed by the player id.
				String[] childFrags = new String[] {
						PlayerFragment.class.getName(),
						PlayerFormFragment.class.getName(),
						PlayerRecordFragment.class.getName() };

				String[] childTitles = new String[] { getString(R.string.Player),
						getString(R.string.Form), getString(R.string.Record) };

				Bundle args = new Bundle();
				args.putInt("args_player_id",
						player.getPlayerId());

				showSlideUpFragment(childFrags, childTitles, args);
				break;

			case R.id.transferAgeRow:

				String age;
				// If String.format rejects a conversion in the localized string, the bare number
				// is shown instead.
				try {
					age = String
							.format(v.getResources().getString(R.string.Age_d),
									player.getAge()).toUpperCase();
				} catch (UnknownFormatConversionException e) {
					age = String.valueOf(player.getAge());
				}
				TooltipPopup.createTooltip(v, age, true);
				break;

			case R.id.transferPosRow:
				TooltipPopup.createTooltip(v, player.getPrefPlayPosition()
						.getFullName().toUpperCase(), true);
				break;

			case R.id.transferSkill:

				String skill;
				try {
					skill = String.format(
							v.getResources().getString(R.string.Skill_level_d),
							player.getSkill()).toUpperCase();
				} catch (UnknownFormatConversionException e) {
					skill = String.valueOf(player.getSkill());
				}
				TooltipPopup.createTooltip(v, skill, true);
				break;
			case R.id.transferDeadlineRow:
				// This shows the first 16 characters of the deadline string, so the string must be
				// at least 16 characters long.
				TooltipPopup.createTooltip(v,
						player.getDeadline().substring(0, 16), true);
				break;
			}
		}
	};
	
	private final View.OnClickListener defaultGoneRowClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The lookup is the same as in the bought listener. Gone rows have no player-page
			// case, so only tooltips open.
			GonePlayerList player = (GonePlayerList) (((LinearLayout) v.getParent())
					.getChildAt(0)).getTag();
			System.out.println("xpert: default, clicked player: "
					+ player.getName().getFullName() + ", view clicked: " + v);

			String age;

			switch (v.getId()) {
			case R.id.transferAgeRow:
				try {
					age = String
							.format(v.getResources().getString(R.string.Age_d),
									player.getAge()).toUpperCase();
				} catch (UnknownFormatConversionException e) {
					age = String.valueOf(player.getAge());
				}

				TooltipPopup.createTooltip(v, age, true);
				break;
			case R.id.transferPosRow:
				TooltipPopup.createTooltip(v, player.getPrefPlayPosition()
						.getFullName().toUpperCase(), true);
				break;
			case R.id.transferSkill:
				String skill;

				try {
					skill = String.format(
							v.getResources().getString(R.string.Skill_level_d),
							player.getSkill()).toUpperCase();
				} catch (UnknownFormatConversionException e) {
					skill = String.valueOf(player.getSkill());
				}
				TooltipPopup.createTooltip(v, skill, true);
				break;
			case R.id.transferDeadlineRow:
				TooltipPopup.createTooltip(v,
						player.getDeadline().substring(0, 16), true);
				break;
			}
		}
	};
}
