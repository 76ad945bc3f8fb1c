/*
 * Shows a league's fixture list: game rows grouped under round headers, loaded from a fixture
 * endpoint. setupFragment writes the request URL, method and model class name into the fragment's
 * arguments, and the division-specific URL is used when a special division argument is present.
 * onCreateView inflates the views and shows the loading indicator. onLoadFinished then either
 * reports an error or rebuilds the adapter from the loaded Fixture through setupValues. Tapping a
 * game row opens a three-tab slide-up screen for that game.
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
import com.mivitia.adapters.FixtureAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.fixture.Fixture;
import com.mivitia.models.fixture.Game;
import com.mivitia.models.fixture.Round;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;

@SuppressWarnings("ConstantConditions")
public class LeagueFixtureFragment extends LoaderFragment {

    private LoadingIndicatorBig mLoading;

    private Fixture mFixture;
    private ListView mListView;
    private FixtureAdapter mAdapter;
    private HackedSwipeRefreshLayout mHackedSwipeLayout;

    @Override
    public void setupFragment(String title) {
        super.setupFragment(title);

        // API call
        if (getArguments().containsKey(LeagueFragment.ARGS_SPECIAL_DIVISION))
            getArguments().putString("args_url", "https://api.football-manager.example/api/fixture?division_nr=" + getArguments().getInt(LeagueFragment.ARGS_SPECIAL_DIVISION));
        else
            getArguments().putString("args_url", "https://api.football-manager.example/api/fixture");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", Fixture.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_league_fixture, container, false);
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
        mListView = (ListView) mView.findViewById(R.id.listView);

        if (getArguments().containsKey(LeagueFragment.ARGS_SPECIAL_DIVISION))
            hideLaunch();
        else
            showLaunch();

        // This adapter is replaced in setupValues once data arrives, so it only backs the list
        // until the first successful load.
        mAdapter = new FixtureAdapter(getActivity(), MainActivity.getMainImageLoader(getActivity()), mPlayClickListener);

        // Get PullToRefreshLayout
        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // The layout may have no swipe container, so refresh wiring and the later setRefreshing
        // calls are all null-guarded.
        if (mHackedSwipeLayout != null) {
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        // Start loading
        mLoading.setVisibility(View.VISIBLE);

        return mView;
    }

    private void setupValues() {

        // A new adapter is built on every load, so a pull-to-refresh replaces the old rows instead
        // of appending to them.
        mAdapter = new FixtureAdapter(getActivity(), MainActivity.getMainImageLoader(getActivity()), mPlayClickListener);
        for (Round round : mFixture.getRounds()) {

            // Each round name must be a numeric string; for example, a round named "3" becomes
            // section header 3, followed by that round's games.
            mAdapter.addSectionHeaderItem(Integer.parseInt(round.getName()));

            for (Game game : round.getGames()) {
                mAdapter.addItem(game);
            }
        }
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {

        // getString and getLoaderManager need the fragment to be attached, so results that arrive
        // after it is detached are dropped.
        if (isAdded()) {

            if (data == null) {
                // Destroying the loader means the next load for this id starts fresh instead of
                // redelivering the cached null result.
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);

                // PullToRefresh
                if (mHackedSwipeLayout != null)
                    mHackedSwipeLayout.setRefreshing(false);

            } else if (data instanceof Fixture) {

                // PullToRefresh
                if (mHackedSwipeLayout != null)
                    mHackedSwipeLayout.setRefreshing(false);

                // Any NullPointerException while building the list, such as a fixture with no
                // rounds list, is handled like a failed download.
                mFixture = (Fixture) data;
                try {
                    setupValues();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                    getLoaderManager().destroyLoader(loader.getId());
                    showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                    System.out.println("setUpValues returns NPE");
                    System.out.println("setUpValues returns NPE");
                }

                // The indicator is hidden and the view fades in even if setupValues failed.
                mLoading.setVisibility(View.GONE);
                AnimationBuilder.fadeIn(mView, 500);
            }
            // Runs for every result type while the fragment is attached, including null and
            // non-Fixture data.
            super.onLoadFinished(loader, data, true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    // Add all the clicklisteners here
    public final View.OnClickListener mPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle playerArgs = new Bundle();

            // The clicked view's tag must hold an Integer game id; any other tag fails this cast.
            playerArgs.putInt("args_game_id", (Integer) v.getTag());
            showSlideUpFragment(new String[]{GameFragment.class.getName(), GameLineupFragment.class.getName(), GameReportFragment.class.getName()},
                    new String[]{getString(R.string.Watch_game), getString(R.string.Line_up), getString(R.string.Game_report)},
                    playerArgs);
        }
    };
}
