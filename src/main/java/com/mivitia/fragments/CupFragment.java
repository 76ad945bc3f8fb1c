/*
 * Fetches the current cup from the API and shows it as a list of header and game rows.
 * setupFragment writes the request URL, method and model class into the arguments. onLoadFinished
 * receives the result, stores a Cup in mCup and calls setupValues, which fills a CupAdapter and
 * switches between the list and a no-cup message. The click listener given to the adapter opens
 * the game screens for the clicked game's id.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.CupAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.cup.Cup;
import com.mivitia.models.cup.Game;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

/**
 *Displays the current cup: its name, champion and round,
 *the games of the current round and the games of the next round.
 */
public class CupFragment extends LoaderFragment {

    /**
     * Set only in onLoadFinished, so setupValues must not run before a Cup result has arrived.
     */
    protected Cup mCup;

    private ListView mListView;
    private CupAdapter mAdapter;
    private LoadingIndicatorBig mLoading;

    @Override
    public void setupFragment(String title) {
        super.setupFragment(title);

        // The request is described only through these argument entries, so getArguments() must
        // already be non-null here.
        getArguments().putString("args_url", "https://api.football.example/api/" + "cup");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", Cup.class.getName());
    }
    
    /**
     * Inflates the cup layout and shows the loading indicator.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_cup, container, false);
        setBackground(R.drawable.background_league);

        mListView = (ListView) mView.findViewById(R.id.listView);
        mListView.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);

        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
        mLoading.setVisibility(View.VISIBLE);

           showLaunch();

        /*
         * When opened from a notification, show it in the tab and mark notifications as read on the server
         */
        int[] ints = getArguments().getIntArray("args_get_team_log");
        // ints is null when the key is absent, but the && stops before ints[0] is read. A first
        // entry of 0 skips the block; for example, {7} calls showNotificationInTab(0, 7) and then
        // posts a readNotifications save.
        if (getArguments().containsKey("args_get_team_log") && ints[0] != 0) {
            showNotificationInTab(0, ints[0]);
            saveEditModel(900);
            saveChanges("https://api.football.example/api/" + "readNotifications");
        }

        return mView;
    }
    
    /**
     * Initializes BalanceBar and sets up the team data. We also initialize and set up
     * an Adapter: A CupAdapter.
     */

    private void setupValues() {
        /*
         * Setup the balancebar
         */
        if (((MainActivity) getActivity()).getUser_2() != null) {
            // Runs only when the activity has a user object; otherwise the balance bar keeps its
            // previous values.
            super.updateBalance(Utils.formatAmount(((MainActivity) getActivity()).getUser_2().getXcoins()),Utils.formatAmount(((MainActivity) getActivity()).getUser_2().getTeamEcon()));
        }

        mAdapter = new CupAdapter(getActivity(), MainActivity.getMainImageLoader(getActivity()), mPlayClickListener);

        // The type 2 summary row is added only for a non-empty cup name; a missing champion or
        // round shows "-" in its place.
        if (mCup.getName() != null && !mCup.getName().isEmpty()) {
            mAdapter.addItem(2, new String[]{
                    mCup.getName(),
                    (mCup.getChampion() == null) ? "-" : mCup.getChampion().getName(),
                    (mCup.getRound() == null) ? "-" : mCup.getRound().getName()
            });
        }

        // Each round adds its name as a header (type 3 current, type 4 next), followed by one row
        // per game (type 0 current, type 1 next). For example, a named cup whose round has 3 games
        // and no next round gives 1 + 1 + 3 = 5 items.
        if (mCup.getRound() != null && mCup.getRound().getGames() != null && !mCup.getRound().getGames().isEmpty()) {
            mAdapter.addItem(3, mCup.getRound().getName());
            for (Game game : mCup.getRound().getGames()) {
                mAdapter.addItem(0, game);
            }
        }

        if (mCup.getNextRound() != null && mCup.getNextRound().getGames() != null && !mCup.getNextRound().getGames().isEmpty()) {
            mAdapter.addItem(4, mCup.getNextRound().getName());
            for (Game game : mCup.getNextRound().getGames()) {
                mAdapter.addItem(1, game);
            }
        }

        // A count of 0 means there was no cup name and neither round had games.
        if (mAdapter.getCount() == 0) {
            mView.findViewById(R.id.swipe_container).setVisibility(View.GONE);
            mView.findViewById(R.id.no_cup_at_the_moment).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.swipe_container).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.no_cup_at_the_moment).setVisibility(View.GONE);
            mListView.setAdapter(mAdapter);
        }
    }

    private View.OnClickListener mPlayClickListener = new View.OnClickListener() {       
        /**
    	 * Sets onClick listener for the "See game" button. When button is clicked extra with corresponding
    	 * game id are passed
    	 * @param v
    	 * 			View
    	 */
        @Override
        public void onClick(View v) {
            Bundle playerArgs = new Bundle();
            // The clicked view's tag must hold an Integer game id. It is passed as args_game_id to
            // the three game screens.
            playerArgs.putInt("args_game_id", (Integer) v.getTag());

            showSlideUpFragment(new String[]{
                    GameFragment.class.getName(),
                    GameLineupFragment.class.getName(),
                    GameReportFragment.class.getName()
            }, new String[]{
                    getString(R.string.Watch_game),
                    getString(R.string.Lineup),
                    getString(R.string.Game_report)
            }, playerArgs);
        }
    };
     
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
    	// When the fragment is no longer attached, the result is ignored entirely, including the
    	// super call.
    	if(isAdded()) {
	        /*
	         * Check to see what kind of data has been returned and handle it.
	         */
	        if (data == null) {
	            // A null result drops the loader and shows the connection error popup.
	            getLoaderManager().destroyLoader(loader.getId());
	            showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
	        } else if (data instanceof Cup) {
	            mCup = (Cup) data;
	            // A NullPointerException from missing model fields is caught. The loading
	            // indicator is still hidden and the view faded in, so any rows built before the
	            // failure stay visible.
	            try {
	            	setupValues();
	            } catch (NullPointerException npe) {
	            	npe.printStackTrace();
	            	System.out.println("setUpValues returns NPE");
	            	System.out.println("setUpValues returns NPE");
	            	showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
	            }
	            mLoading.setVisibility(View.GONE);
	            AnimationBuilder.fadeIn(mView, 500);
	           super.showBalance();
	        } else if (data instanceof StatusInfo) {
	            // A StatusInfo result only destroys the loader; nothing is displayed for it.
	            getLoaderManager().destroyLoader(loader.getId());
	        }
	        // Reached for every result type, including null, as long as the fragment is attached.
	        super.onLoadFinished(loader, data, true);
    	}
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
