/*
 * Requests team statistics with a GET and, once the result arrives, fills the content column with
 * three sections: a win/draw/loss summary with opponent shields and per-match goal averages, a
 * games table with formation usage, and a goals table. onCreateView must run before any result is
 * shown, since it creates the number format and looks up the views that setupValues and the
 * builders use. onLoadFinished stores the TeamStats in mTeamStats and then either builds the
 * sections or shows the required-staff notice. Every percentage bar is a stretched ImageView whose
 * width is the rounded percentage times 3 pixels, and its label is padded to sit just past the
 * bar.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.stats.Entry;
import com.mivitia.models.stats.Formation;
import com.mivitia.models.stats.Goal;
import com.mivitia.models.stats.TeamStats;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class StatsTeamFragment extends LoaderFragment {

	/**
	 * Receives the three section views; it is cleared and filled again on each successful load.
	 */
	private LinearLayout mContent;
	/**
	 * Latest loaded result; every builder reads from it, so it must be set before setupValues
	 * runs.
	 */
	private TeamStats mTeamStats;
	private LoadingIndicatorBig mLoading;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	
	// Formats values with two decimals
	private DecimalFormat df;

	/**
	 * Stores the endpoint, HTTP method and result model class under the same argument keys that
	 * StoredLoginFragment.onCreateLoader reads for its own loader; getArguments must be non-null
	 * once super.setupFragment returns.
	 */
	@Override
	public void setupFragment(String txt) {
		super.setupFragment(txt);
		System.out.println("Playerfragment: setupFragment, args: "	+ getArguments());

		getArguments().putString("args_url",
				"https://api.fantasyleague.example/api/teamStats");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name",
				TeamStats.class.getName());
	}

	/**
	 * Refreshes the balance header from the current user, then rebuilds every section from
	 * mTeamStats.
	 */
	private void setupValues() {
		super.updateBalance(
				Utils.formatAmount(MainActivity.getUser_2().getXcoins()),
				Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));


		// Without this, each pull-to-refresh would stack another copy of all three sections.
		mContent.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View basicStatsFrame = buildBasicStatsFrame(inflater, mContent);
		mContent.addView(basicStatsFrame);
		
		View gamesFrame = buildGamesFrame(inflater, mContent, mTeamStats.getFormations());
		mContent.addView(gamesFrame);
		
		View goalsFrame = buildGoalsFrame(inflater, mContent, mTeamStats.getGoals());
		mContent.addView(goalsFrame);
	}

	/**
	 * Rows alternate colours starting with the "odd" colour at counter 0, so rows 1, 3, 5 are odd
	 * and 2, 4 are even; an empty list yields the frame with no rows.
	 */
	private ViewGroup buildGoalsFrame(LayoutInflater inflater, ViewGroup parent, List<Goal> goals) {
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.goal_stats_frame, parent, false);
		LinearLayout goalList = (LinearLayout) v.findViewById(R.id.goalStatsLsit);
		int counter = 0;
		for (Goal goal : goals) {
			ViewGroup singleRowView = buildGoalsFrameRow(inflater, goalList, goal);
			if (counter % 2 == 0) {
				singleRowView.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
			} else {
				singleRowView.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_even));
			}
			goalList.addView(singleRowView);
			counter++;
		}
		return v;
	}
	
	/**
	 * Builds one goal row with two mirrored bars: scored is anchored right so it grows leftward
	 * toward the name, conceded grows rightward.
	 */
	private ViewGroup buildGoalsFrameRow(LayoutInflater inflater, ViewGroup parent, Goal goal) {
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.goal_stats_frame_row, parent, false);

		//scored
		FrameLayout.LayoutParams scoredLayoutParams = new FrameLayout.LayoutParams((int) Math.round(goal.getScoredProcent().doubleValue()) * 3,
                (int) getResources().getDimension(R.dimen.text_large));
		// With right gravity and right padding, the scored label ends where the bar starts: at
		// 42.6 percent the bar is 43 * 3 = 129 px and the padding is 139 px, leaving a 10 px gap.
		scoredLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		TextView goalScored = (TextView) v.findViewById(R.id.goalsScored);
		// The two-decimal format turns 42.6 into "42.60%".
		goalScored.setText(String.format("%s%%", df.format(goal.getScoredProcent())));
		ImageView usage_clipScored = new ImageView(getActivity());
		usage_clipScored.setImageResource(R.drawable.white_rect_coners);
		usage_clipScored.setPadding(0, 0, 0, 0);
		// At zero the bar is 0 px wide and the label keeps its layout padding instead of a 10 px
		// offset.
		if(goal.getScoredProcent().doubleValue()!=0){
		   goalScored.setPadding(0, 0, ((int) Math.round(goal.getScoredProcent().doubleValue()) * 3)+10, 0);
		}
		((FrameLayout) v.findViewById(R.id.goalsScored_frame)).addView(usage_clipScored, scoredLayoutParams);
		TextView goalName = (TextView) v.findViewById(R.id.type);
		goalName.setText(goal.getName().toUpperCase() + " ");
		
		//Conceded
		FrameLayout.LayoutParams concededLayoutParams = new FrameLayout.LayoutParams((int) Math.round(goal.getConcededProcent().doubleValue()) * 3,
                (int) getResources().getDimension(R.dimen.text_large));
		concededLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		TextView goalConceded = (TextView) v.findViewById(R.id.goalConceded_txt);
		goalConceded.setText(String.format("%s%%", df.format(goal.getConcededProcent())));
		ImageView usage_clipConceded = new ImageView(getActivity());
		usage_clipConceded.setImageResource(R.drawable.white_rect_coners);
		usage_clipConceded.setPadding(0, 0, 0, 0);
		if(goal.getConcededProcent().doubleValue()!=0){
		  // Left padding pushes the conceded label past a bar that grows from the left edge of its
		  // frame.
		  goalConceded.setPadding(((int) Math.round(goal.getConcededProcent().doubleValue()) * 3)+10,0,0,0);
		}
		((FrameLayout) v.findViewById(R.id.goalConceded_frame)).addView(usage_clipConceded, concededLayoutParams);
		
		return v;
	}

	/**
	 * Standings rows come from mTeamStats, not from a parameter, and all of them use the "odd"
	 * colour; only the formation rows alternate.
	 */
	private ViewGroup buildGamesFrame(LayoutInflater inflater, ViewGroup parent,
			List<Formation> formations) {
		ViewGroup v = (ViewGroup) inflater.inflate(
				R.layout.game_stats_frame, parent, false);
		
		LinearLayout gamesStatsList = (LinearLayout) v.findViewById(R.id.gamesStatsList);
		// Names are upper-cased here, so the row builder shows the label as given.
		for (Entry entry : mTeamStats.getStatsStandings().getEntries()) {
			ViewGroup singleRowView = buildGamesFrameRow(
					inflater,
					gamesStatsList,
					entry.getName().toUpperCase(),
					entry.getHome(),
					entry.getAway(),
					entry.getTotal());
			singleRowView.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
			gamesStatsList.addView(singleRowView);
		}
		
		LinearLayout formationList = (LinearLayout) v.findViewById(R.id.formationsStatsLsit);
		int counter = 0;
		for (Formation formation : formations) {
			ViewGroup singleRowView = buildGamesFormationRow(inflater, formationList, formation);
			if (counter % 2 == 0) {
				singleRowView.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
			} else {
				singleRowView.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_even));
			}
			formationList.addView(singleRowView);
			counter++;
		}
		
		return v;
	}
	
	/**
	 * Each value gets a trailing space, matching the padding used on the other text cells in this
	 * fragment.
	 */
	private ViewGroup buildGamesFrameRow(LayoutInflater inflater, ViewGroup parent,
			String stats, int home, int away, int total) {
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.game_stats_frame_row, parent, false);
		
		TextView statsView = (TextView) v.findViewById(R.id.stats);
		statsView.setText(stats + " ");
		TextView homeView = (TextView) v.findViewById(R.id.home);
		homeView.setText(String.valueOf(home) + " ");
		TextView awayView = (TextView) v.findViewById(R.id.away);
		awayView.setText(String.valueOf(away) + " ");
		TextView totalView = (TextView) v.findViewById(R.id.total);
		totalView.setText(String.valueOf(total) + " ");
		
		return v;
	}
	
	
	/**
	 * The usage label's parent in this row layout must be a FrameLayout, because the bar is added
	 * beside the label inside it.
	 */
	private ViewGroup buildGamesFormationRow(LayoutInflater inflater, ViewGroup parent, Formation formation) {
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.game_formation_stats_frame_row, parent, false);
		TextView formationTV = (TextView) v.findViewById(R.id.formation);
		formationTV.setText(formation.getName() + " ");
		
		
		ImageView usage_clip = new ImageView(getActivity());
		usage_clip.setImageResource(R.drawable.white_rect_coners);
		usage_clip.setPadding(0, 0, 0, 0);
		

		// get image into middle of the bar
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) Math
				.round((formation.getProcent()
						.doubleValue())) * 3, (int) getResources()
				.getDimension(R.dimen.text_large));
		    // Vertical centring only, so the bar grows from the left edge: 25 percent gives a 75
		    // px bar and an 85 px label offset.
		    layoutParams.gravity = Gravity.CENTER_VERTICAL;
		
		TextView usage = (TextView) v.findViewById(R.id.usage);
		usage.setText(String.format("%s%%", df.format(formation.getProcent())));
		
		if(formation.getProcent().doubleValue()!=0){
		   usage.setPadding(((int)Math.round((formation.getProcent().doubleValue())) * 3)+10,0,0,0);
		}
		
		
		((FrameLayout) usage.getParent()).addView(usage_clip, layoutParams);
		
		return v;
	}

	/**
	 * The three rings are rotated so each arc begins where the previous one ends, turning them
	 * into one split circle.
	 */
	private ViewGroup buildBasicStatsFrame(LayoutInflater inflater, ViewGroup parent) {
		ViewGroup v = (ViewGroup) inflater.inflate(
				R.layout.basic_stats_frame, parent, false);
		ProgressBar win = (ProgressBar) v.findViewById(R.id.circularProgressBarWin);
		ProgressBar draw = (ProgressBar) v.findViewById(R.id.circularProgressBarDraw);
		ProgressBar loss = (ProgressBar) v.findViewById(R.id.circularProgressBarLoss);
		
		// intValue drops the fraction, so 33.9 percent shows as 33 and the three arcs can leave a
		// small gap.
		win.setProgress(mTeamStats.getWinProcent().intValue());
		draw.setProgress(mTeamStats.getDrawProcent().intValue());
		loss.setProgress(mTeamStats.getLossProcent().intValue());

		//FIXME:Pull out this nasty looking if clause 
		float drawRot = mTeamStats.getWinProcent().intValue()/100f;
		// The cast to float keeps the division fractional: with win 50 and draw 30, drawRot is 0.5
		// and lossRot 0.8, giving rotations of 90 and 198 degrees.
		float lossRot = ((float) mTeamStats.getWinProcent().intValue()+mTeamStats.getDrawProcent().intValue())/100f; 
		// The -90 on every ring turns the whole chart a quarter turn counter-clockwise, so the win
		// arc is not rotated relative to the other two.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			win.setRotation(-90);
			draw.setRotation(360*drawRot - 90);
			loss.setRotation(360*lossRot - 90);
		}
		else {
			// Older platforms: rotate with instant animations that keep their end state
			RotateAnimation animation = new RotateAnimation(0, -90,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			// A zero-duration animation with fillAfter applies the rotation at once and keeps it,
			// giving the same result as setRotation on older platforms.
			animation.setDuration(0);
			animation.setFillAfter(true);
			win.startAnimation(animation);
			RotateAnimation animation2 = new RotateAnimation(0, 360*drawRot -90,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation2.setDuration(0);
			animation2.setFillAfter(true);
			draw.startAnimation(animation2);
			RotateAnimation animation3 = new RotateAnimation(0, 360*lossRot -90,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation3.setDuration(0);
			animation3.setFillAfter(true);
			loss.startAnimation(animation3);
		}
		
		NetworkImageView nightmare = (NetworkImageView) v.findViewById(R.id.nightmareShield);
		// Both shields use the same image size and the same arguments, so they differ only by
		// opponent.
		String url = ImageUtil.getImageURL(1000, mTeamStats.getWorstOpponent().getLogoBaseUrl(), 2, null, false);
		nightmare.setImageUrl(url, MainActivity.getMainImageLoader(getActivity()));
		nightmare.setDefaultImageResId(R.drawable.placeholder_team_shield);
		
		NetworkImageView favorite = (NetworkImageView) v.findViewById(R.id.favoriteShield);
		String url2 = ImageUtil.getImageURL(1000, mTeamStats.getFavouriteOpponent().getLogoBaseUrl(), 2, null, false);
		favorite.setImageUrl(url2, MainActivity.getMainImageLoader(getActivity()));
		favorite.setDefaultImageResId(R.drawable.placeholder_team_shield);		
		
		TextView forTxt = (TextView) v.findViewById(R.id.goalsForMatch);
		forTxt.setText(df.format(mTeamStats.getGoalsPerMatch()) + " ");
		
		TextView againstTxt = (TextView) v.findViewById(R.id.goalsAgainstMatch);
		againstTxt.setText(df.format(mTeamStats.getGoalsAgainstPerMatch()) + " ");
	
		ImageView markerImage = (ImageView) v.findViewById(R.id.marker);
		// Tints the marker graphic white regardless of its drawable colours.
		markerImage.setColorFilter(Color.WHITE);
		
		return v;
	}

	/**
	 * df is created here, so no builder may run before the view exists.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater
				.inflate(R.layout.fragment_stats_team, container, false);
		showLaunch();
		
		df = new DecimalFormat("#0.00");
		
		setBackground(R.drawable.background_league);

		mLoading = ((LoadingIndicatorBig) mView.findViewById(R.id.loading));
		mContent = (LinearLayout) mView.findViewById(R.id.content);
		
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);

		// The swipe container is optional in the layout; when it is present, it drives the loading
		// indicator and sends refreshes to this fragment.
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		
		return mView;
	}

	/**
	 * Only null or TeamStats results are handled here; any other result type passes straight to
	 * the base class.
	 */
	@Override
	public void onLoadFinished(Loader<Object> arg0, Object result) {
		if (result == null) {
			// Destroying the failed loader means the next request creates a new one instead of
			// delivering the same null again.
			getLoaderManager().destroyLoader(arg0.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
					this);
			
			if (mHackedSwipeLayout != null) {
				mHackedSwipeLayout.setRefreshing(false);
			}
		} else if (result instanceof TeamStats) {
			mTeamStats = (TeamStats) result;
			
			if (mHackedSwipeLayout != null) {
				mHackedSwipeLayout.setRefreshing(false);
			}
			try {
				// A non-null required-staff value replaces the statistics view with that notice.
				if (mTeamStats.getRequiredStaff() == null) {
					setupValues();
				} else {
					showRequiredStaff(mTeamStats.getRequiredStaff());
				}
			} catch (NullPointerException npe) {
				npe.printStackTrace();
				System.out.println("setUpValues returns NPE");
				System.out.println("setUpValues returns NPE");
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			}
			// Reached after both the success and the error path, so the loading indicator is
			// always hidden and the view faded in.
			mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
		}
		super.onLoadFinished(arg0, result, true);
	}

	@Override
	public void onLoaderReset(Loader<Object> arg0) {
	}
}
