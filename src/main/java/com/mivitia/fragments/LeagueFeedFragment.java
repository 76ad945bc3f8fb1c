/*
 * Loads the league log with a GET and renders each entry as a row added to a LinearLayout inside a
 * ScrollView. Player entries (types 7 and 8) get a player row, and job-changed entries (type 6)
 * get a team message row. Entries of any other type are skipped. setupValues clears and rebuilds
 * the rows on each result. The scroll view stays hidden until a result arrives.
 */
package com.mivitia.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.leaguefeed.Data;
import com.mivitia.models.leaguefeed.Datum;
import com.mivitia.models.leaguefeed.Entry;
import com.mivitia.models.leaguefeed.LeagueFeed;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.Utils;

import java.util.List;

public class LeagueFeedFragment extends LoaderFragment {

	private LeagueFeed mLeagueFeed;
	private LoadingIndicatorBig mLoading;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;	
	private ScrollView mScrollView;
	private LinearLayout mContent;

	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		getArguments().putString("args_url", "https://api.football-league.example/api/leagueLog");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", LeagueFeed.class.getName());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


		mView = inflater.inflate(R.layout.fragment_league_feed, container, false);

		mScrollView = (ScrollView)mView.findViewById(R.id.scrollView);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading); 
		mLoading.setVisibility(View.VISIBLE);

		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if(mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}

		// Kept hidden until onLoadFinished shows it together with the loaded rows.
		mScrollView.setVisibility(View.GONE);

		mContent = (LinearLayout) mView.findViewById(R.id.mContent);
		
		return mView;
	}

	



	/**
	 * Indexed by the player's preferred position id, so only ids 0 to 10 are valid and a larger id
	 * throws. Id 1 maps to position_drawable_1; ids 0 and 5 to 9 share position_drawable_5.
	 */
	private static final int LINEUP_POSITIONS[] = new int[]{
		R.drawable.position_drawable_5,
		R.drawable.position_drawable_1,
		R.drawable.position_drawable_2,
		R.drawable.position_drawable_3,
		R.drawable.position_drawable_4,
		R.drawable.position_drawable_5,
		R.drawable.position_drawable_5,
		R.drawable.position_drawable_5,
		R.drawable.position_drawable_5,
		R.drawable.position_drawable_5,
		R.drawable.position_drawable_6,
	};
	
	/**
	 * Builds a team row from the team shield, upper-cased team name, body message and formatted
	 * date.
	 */
	private ViewGroup buildJobChangedFrame(LayoutInflater inflater, ViewGroup container, final Entry entry,final ImageLoader imageLoader){
		
		final ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.feed_job_changed_row, container, false);

		((NetworkImageView)frame.findViewById(R.id.team_shield)).setImageUrl(
				ImageUtil.getImageURL(1000, entry.getTeam().getLogoBaseUrl(), 2, null, true), 
				imageLoader);				
		((TextView)frame.findViewById(R.id.teamName)).setText(entry.getTeam().getName().toUpperCase()+" ");
		
		String message = entry.getBody();
		// String.replace substitutes every occurrence: a body of "[USER] joined [TEAM]" becomes
		// the manager's full name followed by " joined " and the team name.
		if(message.contains("[TEAM]"))
			message = message.replace("[TEAM]", entry.getTeam().getName());
		if(message.contains("[USER]"))
			message = message.replace("[USER]", entry.getTeam().getManager().getName().getFullName());
		
		((TextView)frame.findViewById(R.id.head)).setText(message);

		((TextView)frame.findViewById(R.id.date)).setText(DateStringBuilder.getDateString(entry.getDate(), 
				502,
				getActivity()).toUpperCase());

		return frame;
	}

	private ViewGroup buildPlayerFrame(LayoutInflater inflater, ViewGroup container, Entry entry,ImageLoader imageLoader){
		
		System.out.println("ENTRY: " + entry.toString());
		
		ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.feed_player_row, container, false);
		
		// Null when no datum carries data. The price block then catches the NullPointerException
		// and hides the head text, and the skill clip below is skipped.
		Data data = getData(entry.getData());

		// The text color and arrow icon depend on the type. setupValues passes only types 7 and 8,
		// so the default branch is not reached from it.
		switch (entry.getType()) {
		case 7:
			((TextView)frame.findViewById(R.id.head)).setTextColor(getResources().getColor(R.color.text_green));
			((ImageView)frame.findViewById(R.id.arrow)).setImageResource(R.drawable.icon_player_in_large);
			break;
		case 8:
			((TextView)frame.findViewById(R.id.head)).setTextColor(getResources().getColor(R.color.text_red));
			((ImageView)frame.findViewById(R.id.arrow)).setImageResource(R.drawable.icon_player_out_large);
			break;
		default:
			((TextView)frame.findViewById(R.id.head)).setTextColor(getResources().getColor(R.color.text_green));
			break;
		}

		((NetworkImageView)frame.findViewById(R.id.team_shield)).setImageUrl(
				ImageUtil.getImageURL(1000, entry.getTeam().getLogoBaseUrl(), 2, null, true), 
				imageLoader);				
		((TextView)frame.findViewById(R.id.teamName)).setText(entry.getTeam().getName().toUpperCase()+" ");

		// A numeric price such as "1500000" is formatted by Utils.formatAmount and shown with the
		// econ icon. A non-numeric price such as "free" is upper-cased and shown without the icon.
		// A null value also throws NumberFormatException from parseInt, and that branch then hides
		// the head text.
		try{
			Integer nbr = Integer.parseInt(data.getPRICE().getValue());
			((TextView)frame.findViewById(R.id.head)).setText(Utils.formatAmount(nbr) + "   ");
			frame.findViewById(R.id.econ).setVisibility(View.VISIBLE);
		}
		catch(NumberFormatException nfe){
			if(data.getPRICE().getValue() == null)
				((TextView)frame.findViewById(R.id.head)).setVisibility(View.GONE);
			else
				((TextView)frame.findViewById(R.id.head)).setText(data.getPRICE().getValue().toUpperCase()+" ");
			frame.findViewById(R.id.econ).setVisibility(View.GONE);
		}
		catch(NullPointerException npe) {
			((TextView)frame.findViewById(R.id.head)).setVisibility(View.GONE);
			frame.findViewById(R.id.econ).setVisibility(View.GONE);
		}
		
		((TextView)frame.findViewById(R.id.forename)).setText(entry.getPlayer().getName().getFirstName().toUpperCase()+" ");
		((TextView)frame.findViewById(R.id.lastname)).setText(entry.getPlayer().getName().getLastName().toUpperCase()+" ");
		
		if(data != null)
			((ClipImageView)frame.findViewById(R.id.skill)).setClip(data.getSKILL().getId(), 24);
		
		TextView tv = (TextView)frame.findViewById(R.id.playerPosition);
		tv.setText(entry.getPlayer().getPrefPlayPosition().getFullName().toUpperCase()+" ");
		// The position id picks the background from LINEUP_POSITIONS.
		tv.setBackgroundResource(LINEUP_POSITIONS[entry.getPlayer().getPrefPlayPosition().getId()]);
		
		((TextView)frame.findViewById(R.id.age)).setText(entry.getPlayer().getAge()+" ");
		
		// Without a body image URL the image view keeps whatever its layout gives it.
		if(entry.getPlayer().getBodyImageUrl() != null){
			((NetworkImageView)frame.findViewById(R.id.player_image)).setImageUrl(
					ImageUtil.getImageURL(1004, entry.getPlayer().getBodyImageUrl(), 2, null, true), 
					imageLoader);
		}
		
		((TextView)frame.findViewById(R.id.date)).setText(DateStringBuilder.getDateString(entry.getDate(), 
				502,
				getActivity()).toUpperCase());
		
		return frame;
	}
	
	/**
	 * Returns the first non-null Data in list order, or null for an empty list or one with no
	 * Data. A null list throws from the loop.
	 */
	private Data getData(List<Datum> data){
		
		for(Datum d : data){
			if(d.getData() != null){
				return d.getData();	
			}
		}
		return null;
	}

	@SuppressLint("DefaultLocale")
	private void setupValues(){

		// Clears previous rows so that a refresh does not append duplicates.
		mContent.removeAllViews();
		
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService( Activity.LAYOUT_INFLATER_SERVICE );

		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		
		// An empty feed shows the nothing-in-feed view and adds no rows.
		if(mLeagueFeed.getEntries().isEmpty()){
			mView.findViewById(R.id.nothing_in_feed).setVisibility(View.VISIBLE);
		}
		else {
			
			mView.findViewById(R.id.nothing_in_feed).setVisibility(View.GONE);
			for(Entry entry : mLeagueFeed.getEntries()){
				// 7 = player in, 8 = player out, 6 = job changed
				if(entry.getType().equals(7) || entry.getType().equals(8)){
					ViewGroup frame = buildPlayerFrame(inflater, mContent, entry, imageLoader);
					mContent.addView(frame);
				} else if(entry.getType().equals(6)){
					ViewGroup frame = buildJobChangedFrame(inflater, mContent, entry, imageLoader);
					mContent.addView(frame);
				}
			}
		}
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, final Object data) {
		if(isAdded()){
			System.out.println("Fin");
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if(mHackedSwipeLayout != null)
					mHackedSwipeLayout.setRefreshing(false);
			} else {
				if (data instanceof LeagueFeed) {
					mLeagueFeed = (LeagueFeed)data;

					if(mHackedSwipeLayout != null)
						mHackedSwipeLayout.setRefreshing(false);

					// A NullPointerException from any entry stops the loop; rows already added
					// stay, and a generic error popup is shown.
					try{
						setupValues();
					} catch (NullPointerException npe) { 
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}

					// The loading indicator is hidden and the scroll view shown even after a
					// failed build, so partial rows remain visible.
					mLoading.setVisibility(View.GONE);					
					AnimationBuilder.fadeIn(mView, 500);
					mScrollView.setVisibility(View.VISIBLE);
				}
			}
			// The base callback runs for every result, including null, after the local handling.
			super.onLoadFinished(loader, data, true);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

}
