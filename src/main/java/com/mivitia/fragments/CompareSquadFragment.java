/*
 * Shows an opponent team's squad as a list of players grouped under position headers.
 * setupFragment must run first: it reads the team id and writes the request URL, HTTP method and
 * model class name into the argument bundle. onCreateView inflates the layout with the list hidden
 * and the loading indicator showing. onLoadFinished receives the result; for a squad without
 * required staff it calls setupValues, which sorts the players, builds the rows and reveals the
 * list. Tapping a player row opens a player profile slide-up. getAveragePlayerAge is a static
 * helper over any squad.
 */
package com.mivitia.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.CompareSquadPlayerListRow;
import com.mivitia.components.ListHeaderDivider;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.compare.opponentSquad.OpponentSquad;
import com.mivitia.models.compare.opponentSquad.PlayerList;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CompareSquadFragment extends LoaderFragment {
    
    public static final String ARGS_TEAM_ID = "args_team_id";
    
    private HackedSwipeRefreshLayout mHackedSwipeLayout;
    
    private LoadingIndicatorBig mLoading;
    private OpponentSquad mOpponentSquad;
    
    private int mTeamID;
    private LinearLayout mPlayerList;
    
    @Override
    public void setupFragment(String title) {
        super.setupFragment(title);
        // getArguments() must not be null here; a bundle without the key gives team id 0, which is
        // still put into the URL.
        mTeamID = getArguments().getInt(ARGS_TEAM_ID);
        getArguments().putString("args_url",
                "https://api.squadgame.example/api/teamSquad?team_id=" + mTeamID);
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", OpponentSquad.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        mView = inflater.inflate(R.layout.fragment_compare_squad, container, false);
        mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
        mPlayerList = (LinearLayout) mView.findViewById(R.id.playerList);
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
        // The loader starts spinning and the scroll view stays hidden until setupValues makes it
        // visible, so a half-built list is never shown.
        mLoading.setVisibility(View.VISIBLE);

        mView.findViewById(R.id.scrollView).setVisibility(View.GONE);
        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        // The layout may lack a swipe container, so every later use of mHackedSwipeLayout is
        // null-checked too.
        if (mHackedSwipeLayout != null) {
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }
        return mView;
    }

    private void setupValues() {
        Activity activity = getActivity();
        // The activity is null once the fragment is detached, in which case nothing is built.
        if (activity != null) {
            // --------------- SHIELDS ---------------- 
            ImageLoader imageLoader = MainActivity.getMainImageLoader(activity);
            
            NetworkImageView team1Logo = (NetworkImageView) mView.findViewById(R.id.opponentTeamShield);
            team1Logo.setImageUrl(ImageUtil.getImageURL(1000,
                    mOpponentSquad.getTeam().getLogoBaseUrl(), 2, null, false),
                                  imageLoader);

            List<PlayerList> playerList;
            // Clearing old rows first keeps a refresh from adding a second copy of the list.
            mPlayerList.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(activity);
            
            playerList = getSortedPlayerList(mOpponentSquad.getPlayerList());
            // The sorted copy is stored back so later readers of the squad see the same order as
            // the rows.
            mOpponentSquad.setPlayerList(playerList);
            
            // A header divider starts each preferred position group
            int lastPrefPos = -1;
            for (PlayerList player : playerList) {
                int prefPos = player.getPrefPlayPosition().getId();
                // Grouping depends on the sort putting equal position ids next to each other; for
                // ids 1, 1, 2 headers go before the first and third rows only.
                if (lastPrefPos != prefPos) {
                    ListHeaderDivider.buildListHeaderDivider(inflater, mPlayerList,
                            player.getPrefPlayPosition().getFullName(), prefPos);
                    lastPrefPos = prefPos;
                }
                // Each row is tagged with its player so later code can read the player from the
                // view.
                CompareSquadPlayerListRow.buildPlayerRow(imageLoader, inflater, mPlayerList, player, mRowClickListener).setTag(R.integer.tag_0, player);
            }
            mView.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        }
    }
    
    private View.OnClickListener mRowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The player is taken from the row that contains the clicked child, not from the
            // child's own tag.
            PlayerList player = CompareSquadPlayerListRow.getPlayerForRowChild(v);
            System.out.println("xpert: clicked player: " + player.getName().getFullName() + ", view clicked: " + v);
            // Only clicks on the player view open the profile; any other id falls through and does
            // nothing.
            switch (v.getId()) {
                case (R.id.player):
                    System.out.println("OPPONENT PLAYER FRAGMENT!!!");
                    Bundle args = new Bundle();
                    args.putInt("args_player_id", player.getPlayerId());
                    System.out.println("PLAYER ID: " + v.getTag(R.integer.tag_0));
                    String[] fragments = new String[] { PlayerFragment.class.getName() };
                    String[] titles = new String[] { "PlayerProfile" };
                    showSlideUpFragment(fragments, titles, args);
                    break;
                default:
            }
        }
    };
    
    
    // Sorts by preferred position, then oldest first
    private List<PlayerList> getSortedPlayerList(List<PlayerList> playerList) {
        // Sorting a copy leaves the list passed in unchanged.
        List<PlayerList> sortedPlayerList = new ArrayList<PlayerList>(playerList);
        
        Collections.sort(sortedPlayerList, 
                         new Comparator<PlayerList>() {
            @Override
            public int compare(PlayerList lhs, PlayerList rhs) {
                int lhsWeight = lhs.getPrefPlayPosition().getId();
                int rhsWeight = rhs.getPrefPlayPosition().getId();
                if (lhsWeight != rhsWeight) {
                    // Ascending by position id; subtraction is fine for small positive ids.
                    return lhsWeight - rhsWeight;
                } else {
                    // rhs minus lhs sorts older first: ages 30 and 25 at the same position give 25
                    // - 30 = -5, so the 30-year-old is placed first.
                    return rhs.getAge() - lhs.getAge();
                }
            }
        });
        return sortedPlayerList;
    }
    
    // A negative position averages over the whole squad
    public static float getAveragePlayerAge(OpponentSquad opponentSquad, int position) {
        // Ages 20 and 30 at the given position give 50 / 2 = 25; with no matching player the sum
        // stays 0 and 0 is returned instead of dividing by zero.
        float sumAi = 0;
        float sumElements = 0;
        float avg = 0;
        for (PlayerList player : opponentSquad.getPlayerList()) {
            if (position < 0 || player.getPrefPlayPosition().getId() == position) {
                sumAi += player.getAge();
                sumElements++;
            }
        }
        if (sumElements != 0) {
            avg = sumAi / sumElements;
        }
        return avg;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object result) {
        // Results that arrive after the fragment is removed are ignored entirely, including the
        // superclass call.
        if (this.isAdded()) {
            if (result != null) {
                System.out.println("onLoadFinished");
                if (mHackedSwipeLayout != null) {
                    mHackedSwipeLayout.setRefreshing(false);
                }
                if (result instanceof OpponentSquad) {
                    mOpponentSquad = (OpponentSquad) result;
                    // When required staff is present that message replaces the list, so the scroll
                    // view stays hidden.
                    if (mOpponentSquad.getRequiredStaff() == null) {
                        setupValues();
                    } else {
                        showRequiredStaff(mOpponentSquad.getRequiredStaff());
                    }
                    mLoading.setVisibility(View.GONE);
                    AnimationBuilder.fadeIn(mView, 500);
                } else if (result instanceof StatusInfo) {
                    StatusInfo status = (StatusInfo) result;
                    if (status.getSuccess()) {
                        System.out.println("Data updated successfully: " + status.getInfoMessage());
                    } else {
                        super.showPopupError(status.getErrorMessage());
                    }
                }

            } else {
                // A null result counts as a failure; destroying the loader and stopping the
                // spinner leave the screen ready for another refresh.
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
                                this);
                if (mHackedSwipeLayout != null) {
                    mHackedSwipeLayout.setRefreshing(false);
                }
            }
            // The superclass is told about every result, successful or not, while the fragment is
            // added.
            super.onLoadFinished(loader, result, true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Rows are cleared when the fragment is destroyed, after the superclass has run.
        Utils.removeAllViews(mPlayerList);
    }

}
