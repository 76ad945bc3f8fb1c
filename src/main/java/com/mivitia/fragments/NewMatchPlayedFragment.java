/*
 * Presents newly played matches: the parent loader fetches a NewGames model, and onLoadFinished
 * builds an animated header and one row per game with date, league, both team shields and a play
 * button. Pressing play marks notifications read through a separate post, whose StatusInfo reply
 * comes back through the same onLoadFinished, and opens the game's watch, lineup and report pages
 * as a slide-up. While resumed, the fragment is its own target fragment with request code 4321;
 * pause and destroy clear that link.
 */
package com.mivitia.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.gamelist.GameList;
import com.mivitia.models.gamelist.NewGames;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;

public class NewMatchPlayedFragment extends LoaderFragment {
    private LinearLayout matchList;
    private LoadingIndicatorBig mLoading;
    protected NewGames mNewGames;
    private final String TAG = "NewMatchPlayed";

    public void setupFragment(String title) {
        super.setupFragment(title);
        getArguments().putString("args_url", "https://api.mivitia.com/api/newGames");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", NewGames.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_match_played, container, false);
        setBackground(R.drawable.present_game_background);

        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
        matchList = (LinearLayout) mView.findViewById(R.id.match_list);
        mLoading.setVisibility(View.VISIBLE);
        hideTab();

        return mView;
    }


    /**
     * Requires mNewGames with a game list whose games have home and away teams; a
     * NullPointerException from here is caught in onLoadFinished.
     */
    private void setupValues() {
        final TextView header = (TextView) mView.findViewById(R.id.headerText);
        AnimationSet animSet = new AnimationSet(true);

        Animation newText = AnimationBuilder.newText(4000, true);
        animSet.addAnimation(newText);
        animSet.setInterpolator(newText.getInterpolator());

        // The title is upper-cased and padded with spaces, tilted by -5 degrees only on SDK 14 and
        // up, and made visible after the animation starts.
        header.setText("   " + getString(R.string.New_match_played).toUpperCase() + "    ");
        header.setAnimation(animSet);
        if (Build.VERSION.SDK_INT >= 14)
            header.setRotation(-5f);
        animSet.start();
        header.setVisibility(View.VISIBLE);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());

        for (final GameList game : mNewGames.getGameList()) {
            System.out.println("GAME: " + game.getHomeTeam().getName() + " VS " + game.getAwayTeam().getName());
            View row = buildGameRow(inflater, matchList, game, imageLoader);
            matchList.addView(row);
        }
    }

    /**
     * Each row captures its own game, so its play button opens that game's id. The last argument
     * to showSlideUpFragment is true only when more than one game is listed; onHideSlideup closes
     * the slide-up itself when there is exactly one.
     */
    private ViewGroup buildGameRow(LayoutInflater inflater, ViewGroup container, final GameList game, ImageLoader loader) {
        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.new_match_row, container, false);
        TextView date = (TextView) row.findViewById(R.id.date);
        date.setText(DateStringBuilder.getDateString(game.getDate(), getActivity()) + " ");

        TextView league = (TextView) row.findViewById(R.id.league);
        league.setText(game.getLeagueName() + " ");

        NetworkImageView imageView = (NetworkImageView) row.findViewById(R.id.homeTeamShield);
        imageView.setImageUrl(ImageUtil.getImageURL(100 * 10, game.getHomeTeam().getLogoBaseUrl(), 2, null, false), loader);

        imageView = (NetworkImageView) row.findViewById(R.id.awayTeamShield);
        imageView.setImageUrl(ImageUtil.getImageURL(100 * 10, game.getAwayTeam().getLogoBaseUrl(), 2, null, false), loader);

        row.findViewById(R.id.play_btn).setOnTouchListener(OnTouchUtils.btn);
        row.findViewById(R.id.play_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Notifications are marked read before the slide-up opens.
                readNotification();
                Bundle args = new Bundle();
                args.putInt("args_game_id", game.getGameId());
                showSlideUpFragment(
                        new String[]{GameFragment.class.getName(), GameLineupFragment.class.getName(), GameReportFragment.class.getName()},
                        new String[]{getString(R.string.Watch_game), getString(R.string.Lineup), getString(R.string.Game_report)}, args,
                        mNewGames.getGameList().size() > 1);
            }
        });


        return row;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // A null result destroys the loader and passes this fragment to the error popup. A
        // StatusInfo reply from readNotification is only logged, and its loader is destroyed,
        // while the NewGames loader stays.
        if (data == null) {
            getLoaderManager().destroyLoader(
                    loader.getId());
            showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
        } else if (data instanceof NewGames) {
            mNewGames = (NewGames) data;
            try {
                setupValues();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
            mLoading.setVisibility(View.GONE);

        } else if (data instanceof StatusInfo) {
            Log.i(TAG, "Status info success: " + ((StatusInfo) data).getSuccess());
            getLoaderManager().destroyLoader(loader.getId());
        }
        super.onLoadFinished(loader, data, false);
    }

    /**
     * saveEditModel(600) is called before the post. Sixty seconds (60000 ms) later,
     * mBlockNewGamePlayed is reset to false on the looper of the thread that called this method.
     */
    private void readNotification() {
        saveEditModel(600);
        postAndReturn("https://api.mivitia.com/api/readNotifications", StatusInfo.class.getName());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "mBlockNewGamePlayed = false");
                mBlockNewGamePlayed = false;
            }
        }, 60000);
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    @Override
    public void onHideSlideup(Object o) {
        // Sets blockReload on every hide; with a single game, the slide-up is also hidden here.
        // mNewGames must already be loaded, or the size lookup throws.
        blockReload = true;
        System.out.println("Hide Slidupe NEW MATCH: " + mNewGames.getGameList().size());
        if (mNewGames.getGameList().size() == 1) {
            hideSlideUpFragment();
        }
        // Restores the self-target with code 4321 after the slide-up closes.
        setTargetFragment(this, 4321);
    }

    @Override
    public Object getOnHideSlideupObject() {
        // Hiding the slide-up also marks notifications read; the returned object is always null.
        readNotification();
        return ((Object) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("onResume");
        // Pairs this fragment with itself as target under request code 4321; onPause and onDestroy
        // reset it to null and 0.
        setTargetFragment(this, 4321);
    }

    @Override
    public void onPause() {
        super.onPause();
        setTargetFragment(null, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setTargetFragment(null, 0);
    }
}
