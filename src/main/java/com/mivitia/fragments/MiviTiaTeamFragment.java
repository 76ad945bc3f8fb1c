/*
 * Shows a round's featured lineup and its manager. setupFragment puts a GET request for the team
 * into the fragment arguments, and onCreateView inflates the pitch with one row per line and shows
 * the loading indicator. onLoadFinished receives the parsed MiviTia and keeps it in mMiviTia, then
 * setupValues fills the manager header and adds one frame per player to the row matching its
 * lineup position. Tapping a frame opens a player page using the id stored in the frame's tag.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.xpertelevent.Player;
import com.mivitia.models.xpertelevent.MiviTia;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;

public class MiviTiaTeamFragment extends LoaderFragment {

	

	private LoadingIndicatorBig mLoading;
	/**
	 * These are the rows for each line of the pitch; setupValues clears and refills them on every
	 * load result.
	 */
	private LinearLayout mForwards, mMidfilders, mDefenders, mGoalKeeper;
	private MiviTia mMiviTia;

	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		// The model class name stored here should be the type onLoadFinished checks with
		// instanceof; any other result type only reaches the base call.
		getArguments().putString("args_url",
				"https://api.mivitia.com/api/miviTia");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name",
				MiviTia.class.getName());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// mView is kept because setupValues looks up the manager views in it rather than caching
		// them as fields.
		mView = inflater.inflate(R.layout.fragment_mivitia_team, container, false);
		
		setBackground(R.drawable.thegame_stop);
		hideTab();

		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mForwards = (LinearLayout)mView.findViewById(R.id.forwards);
		mMidfilders = (LinearLayout)mView.findViewById(R.id.midfilders);
		mDefenders = (LinearLayout)mView.findViewById(R.id.defenders);
		mGoalKeeper = (LinearLayout)mView.findViewById(R.id.goalkeeper);
		
		mLoading.setVisibility(View.VISIBLE);
		
		
		
		return mView;
	}
	
	private void setupValues(){
		
		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		
		
		TextView managerName = (TextView) mView.findViewById(R.id.manager_name);
		// A null anywhere along this getter chain throws an NPE, which onLoadFinished catches and
		// turns into the error popup.
		managerName.setText(mMiviTia.getManagerOfTheRound().getManager().getName().getFullName() + " ");

		NetworkImageView managerImg = (NetworkImageView) mView.findViewById(R.id.manager_img);
		managerImg.setRound(true);
		managerImg.setImageUrl(mMiviTia.getManagerOfTheRound().getManager().getAvatar(), imageLoader);
		
		
		// Clearing first means a second load replaces the frames instead of appending duplicates.
		mForwards.removeAllViews();
		mMidfilders.removeAllViews();
		mDefenders.removeAllViews();
		mGoalKeeper.removeAllViews();
		
		
		
		for(Player p: mMiviTia.getPlayers()){
			// Ids 1 to 4 map to goalkeeper, defenders, midfielders and forwards. Ids of 0 or below
			// also pass this test and reach the default branch, which only prints.
			if(p.getLineupPosition().getId()  <= 4){
				
				
				FrameLayout playerFrame = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.player_mivitia_frame, null);
				// tag_0 carries the player id that playerClick reads back. tag_1 holds whether
				// this player's team id, as a string, equals the current user's team id.
				playerFrame.setTag(R.integer.tag_0, p.getPlayerId());
				playerFrame.setTag(R.integer.tag_1, (p.getTeamId().toString().equals(MainActivity.getUser_2().getTeamId())));
				playerFrame.setOnTouchListener(OnTouchUtils.btn);
				playerFrame.setOnClickListener(playerClick);
				
				NetworkImageView base = (NetworkImageView)playerFrame.findViewById(R.id.base);
				
				base.setImageUrl(ImageUtil.getImageURL(1003, p.getFaceImageUrl(), 0, 4, false), imageLoader);
				
				
				
				TextView name = (TextView)playerFrame.findViewById(R.id.name);
				// This builds the first initial plus the upper-cased last name; for example, first
				// "ab" and last "cd" gives "A.CD ". The first name must be non-empty for
				// substring(0,1).
				name.setText(String.format(
						"%s.%s", p.getName().getFirstName().substring(0,1).toUpperCase(), p.getName().getLastName().toUpperCase()) + " ");
				
				
				TextView teamName = (TextView)playerFrame.findViewById(R.id.teamName);
				teamName.setText(p.getTeam().getName() + " ");
				
				
				ClipImageView preformens = (ClipImageView)playerFrame.findViewById(R.id.preformens_small);
				preformens.setClip(p.getPerformance(), 27);
				
				switch (p.getLineupPosition().getId()) {
				case 1:
					mGoalKeeper.addView(playerFrame);
					
					// The third fadeIn argument rises by 250 per line, from goalkeeper (250) to
					// forwards (1000). Each added player sets the animation on its row again.
					mGoalKeeper.setAnimation(AnimationBuilder.fadeIn(mGoalKeeper, 500, 250));
					
					break;
				case 2:
					mDefenders.addView(playerFrame);
					
					mDefenders.setAnimation(AnimationBuilder.fadeIn(mDefenders, 500, 500));
					
					break;
				case 3:
					mMidfilders.addView(playerFrame);
					
					mMidfilders.setAnimation(AnimationBuilder.fadeIn(mMidfilders, 500, 750));
					
					break;
				case 4:
					mForwards.addView(playerFrame);
					
					mForwards.setAnimation(AnimationBuilder.fadeIn(mForwards, 500, 1000));
					
					break;

				default:
					System.out.println("No!!!");
					break;
				}
			}
		}
	}

	
	/**
	 * Click listener for a player on the field
	 */
	final View.OnClickListener playerClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Bundle args = new Bundle();
			// The cast expects the value that setupValues stored under tag_0 for this frame.
			args.putInt("args_player_id",
					(Integer) v.getTag(R.integer.tag_0));
			System.out.println("PLAYER ID: " + v.getTag(R.integer.tag_0));
			String[] childFrags = new String[] { PlayerFragment.class.getName() };
			String[] childTitles = new String[] { "Player" };

			showSlideUpFragment(childFrags, childTitles, args);
		}
	};
	
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		
		// Nothing runs while the fragment is detached, since getString and the view updates need
		// an attached fragment.
		if(isAdded()){
		
			// A null result means the load failed, so the loader is destroyed and the error popup
			// is shown with this fragment.
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			} else if(data instanceof MiviTia) {
				
				mMiviTia = (MiviTia) data;
				
				// An NPE from any missing model part is handled like a failed load, yet the
				// indicator is still hidden and the view faded in below.
				try{
					setupValues();
				}catch (NullPointerException npe){
					npe.printStackTrace();
					System.out.println("setUpValues returns NPE");
					getLoaderManager().destroyLoader(loader.getId());
					showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					
				}
				mLoading.setVisibility(View.GONE);
				AnimationBuilder.fadeIn(mView, 500);
				
			}
			
			// This runs for every result while attached, including null and types other than
			// MiviTia.
			super.onLoadFinished(loader, data, true);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

}
