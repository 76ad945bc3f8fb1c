/*
 * Shows the user's last played games in a list. setupFragment points the parent loader at a GET
 * for a LastFive model; onCreateView builds the list, the loading indicator and an optional
 * pull-to-refresh. onLoadFinished either fills the list or shows the required-staff view. Each
 * game row gets two click listeners that open slide-up pages for the game whose id is stored in
 * the clicked view's tag.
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
import com.mivitia.adapters.PlayedGamesAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.compare.lastFive.Game;
import com.mivitia.models.compare.lastFive.LastFive;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.OnTouchUtils;

public class MyGamePlayedFragment extends LoaderFragment {
    private ListView mListView;
    private LoadingIndicatorBig mLoading;
    private boolean mPosted = false;
    private LastFive mPlayedGame;
    private PlayedGamesAdapter mPlayedGamesAdapter;
    private int mTeamID;
    private HackedSwipeRefreshLayout mHackedSwipeLayout;

    public void setupFragment(String title) {
        super.setupFragment(title);
        // getInt gives 0 when the key is absent.
        mTeamID = getArguments().getInt("args_team_id");
        getArguments().putString("args_url", "https://api.mivitia.com/api/myLastGames");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", LastFive.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_just_listview, container, false);
        setBackgroundColor(getResources().getColor(R.color.standard_background_blue));
        mListView = (ListView) mView.findViewById(R.id.listView);
        mListView.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
        mLoading.setVisibility(View.VISIBLE);

        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // The swipe container may be absent from the layout, so refresh wiring and the later
        // setRefreshing call are guarded; the fragment itself receives refresh events.
        if (mHackedSwipeLayout != null) {
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        return mView;
    }


    /**
     * Needs mPlayedGame with a team. The adapter gets one type-0 item (the team logo base URL)
     * first, then one type-1 item per game in list order, so three games give four items. The
     * content view becomes visible only after the adapter is set.
     */
    private void setupValues() {
        mPlayedGamesAdapter = new PlayedGamesAdapter(getActivity(), MainActivity.getMainImageLoader(getActivity()), mLinupBtn, mResultBtn);

        mPlayedGamesAdapter.addItem(0, mPlayedGame.getTeam().getLogoBaseUrl());
        for (Game game : mPlayedGame.getGames())
            mPlayedGamesAdapter.addItem(1, game);

        mListView.setAdapter(mPlayedGamesAdapter);
        mView.findViewById(R.id.content).setVisibility(View.VISIBLE);
    }


    /**
     * Relies on the clicked view's tag being an Integer game id: any other tag fails the cast, and
     * a null tag fails on unboxing. Opens only the lineup page.
     */
    View.OnClickListener mLinupBtn = new View.OnClickListener() {
        public void onClick(View view) {
            Bundle playerArgs = new Bundle();
            playerArgs.putInt("args_game_id", (Integer) view.getTag());
            showSlideUpFragment(new String[]{GameLineupFragment.class.getName()},
                    new String[]{getString(R.string.Line_up)}, playerArgs);
        }
    };

    /**
     * Opens three pages for the same game id; the titles array must keep the same order as the
     * fragment class array.
     */
    View.OnClickListener mResultBtn = new View.OnClickListener() {
        public void onClick(View view) {
            Bundle playerArgs = new Bundle();
            playerArgs.putInt("args_game_id", ((Integer) view.getTag()));
            showSlideUpFragment(new String[]{GameFragment.class.getName(), GameLineupFragment.class.getName(), GameReportFragment.class.getName()},
                    new String[]{getString(R.string.Watch_game), getString(R.string.Line_up), getString(R.string.Game_report)}, playerArgs);
        }
    };


    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // Nothing, the super call included, runs when the fragment is not added.
        if (isAdded()) {
            // On failure the loader is destroyed and this fragment is passed along to the error
            // popup.
            if (data == null) {
                getLoaderManager().destroyLoader(
                        loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
            } else {
                System.out.println("onLoadFinished");
                if (mHackedSwipeLayout != null) {
                    mHackedSwipeLayout.setRefreshing(false);
                }
                if (data instanceof LastFive) {
                    mPlayedGame = (LastFive) data;
                    // A response carrying required staff is shown through showRequiredStaff
                    // instead of the list. A StringIndexOutOfBoundsException thrown there becomes
                    // the generic error popup.
                    if (mPlayedGame.getRequiredStaff() == null) {
                        setupValues();
                    } else
                        try {
                            showRequiredStaff(mPlayedGame.getRequiredStaff());
                        } catch (StringIndexOutOfBoundsException e) {
                            showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                        }
                    // Runs in both the list case and the required-staff case.
                    mLoading.setVisibility(View.GONE);
                    AnimationBuilder.fadeIn(mView, 500);
                }
            }
            super.onLoadFinished(loader, data, true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }



}
