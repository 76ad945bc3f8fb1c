/*
 * Shows a season's skill-change report for a team, one player at a time, with a swipeable pager of
 * body images and arrow buttons. setupFragment writes the request URL, method and model class into
 * the arguments. onCreateView binds the views, loads two sounds and hides the content behind a
 * loading indicator. onLoadFinished then receives the ChangeReport and calls setupValues, which
 * builds the pager and its page listener. From there every page change runs updatePlayerFrame, and
 * an unrevealed new skill is counted up by animateSkill, which finishes in aniDone with the
 * percent change and a coin sound.
 */
package com.mivitia.fragments;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.view.PagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ChangeReportViewPager;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.PagerContainer;
import com.mivitia.listners.OnPageSelectedListener;
import com.mivitia.models.change.ChangeReport;
import com.mivitia.models.change.Player;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.transformer.ZoomOutPageTransformer;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

@SuppressLint({ "DefaultLocale", "ResourceAsColor" })
public class ChangeReportFragment extends LoaderFragment {

	// Background drawables indexed by the preferred position's id. Index 0 and indexes 5 to 9
	// share one drawable, so an id must lie between 0 and 10.
	private static final int[] LINEUP_POSITIONS = {
		R.drawable.position_drawable_5, R.drawable.position_drawable_1,
		R.drawable.position_drawable_2,R.drawable.position_drawable_3,
		R.drawable.position_drawable_4,R.drawable.position_drawable_5,
		R.drawable.position_drawable_5,R.drawable.position_drawable_5,
		R.drawable.position_drawable_5,R.drawable.position_drawable_5,
		R.drawable.position_drawable_6
    };
	
	@Override
	public void setupFragment(String fragmentTitle) {
		super.setupFragment(fragmentTitle);
		System.out.println("Playerfragment: setupFragment, args: " + getArguments());
		// The request settings are written into the arguments bundle, so the fragment must already
		// have arguments when setupFragment runs.
		getArguments().putString("args_url", "https://api.football-game.example/api/changeReport");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name", ChangeReport.class.getName());
	}
	
	// Set only in onLoadFinished. setupValues, the adapter, both arrow handlers and the page
	// listener read it, so none of them may run before a report arrives.
	private ChangeReport mChangeReport;
	private View mContetn;

	private LoadingIndicatorBig mLoading;
	private View mPercentChangeLin;
	private ImageView mArrow;
	private TextView mPercent;
	private TextView mPosition;
	private TextView mAge;
	private TextView mLastname;
	private TextView mForename;
	private TextView mSkillBtn;
	private ClipImageView mNewSkill;
	private ClipImageView mOldSkill;
	private TextView mTeamName;
	private TextView mSeason;
	private ChangeReportViewPager mPager;
	private View mNextBtn;
	private View mPrevBtn;
	private SoundPool mSoundPool;
	private int mReceivedId;
	private int mCoinId;
	// Last integer drawn by a reveal animation. Several frames can report the same value, so this
	// keeps the clip update and tick sound to once per step. It is shared across runs and starts
	// at -1.
	private int mAnimatorLastInt = -1;
	// The running reveal, kept so updatePlayerFrame can cancel it when another player is shown.
	private ValueAnimator mSkillAnimator;
	
	private void setupValues() {
		// With an empty player list nothing is filled in and no pager adapter is set.
		if(mChangeReport.getPlayers().size() != 0) {
			mTeamName.setText(mChangeReport.getTeam().getName().toUpperCase() + " ");
			String seasonText;
			try {
				// If the translated string has a bad conversion, the bare season number is shown
				// instead.
				seasonText = String.format(getString(R.string.Season_d), mChangeReport.getSeason());
			} catch(java.util.UnknownFormatConversionException e) {
				seasonText = String.valueOf(mChangeReport.getSeason());
			}
			mSeason.setText(seasonText + " ");
			mPager = (ChangeReportViewPager) mView.findViewById(R.id.viewpager);
			// Keeps up to five pages on each side alive, so neighbouring body images stay loaded
			// while swiping.
			mPager.setOffscreenPageLimit(5);
			mPager.setPageTransformer(true, new ZoomOutPageTransformer());
			PagerAdapter adapter = new MyPagerAdapter();
			mPager.setAdapter(adapter);
			
			// The pager's parent must be a PagerContainer, since it delivers the page-selected and
			// idle callbacks.
			PagerContainer container = (PagerContainer) mPager.getParent();
			container.setPageSelectedListener(new OnPageSelectedListener() {
				// Remembers the last selected page so onPageIdle knows which arrow to dim. With
				// three players, index 0 dims previous and index 2 dims next. With a single
				// player, index 0 matches the first branch, so only previous is dimmed.
				private int mIndex = 0;
				@Override
				public void onPageChanged(final int index) {
					mIndex = index;
					updatePlayerFrame(mChangeReport.getPlayers().get(index));
				}
				@Override
				public void onPageIdle() {
					System.out.println("IDLE");
					// Both arrows are armed, then the one at the first or the last page is disabled.
					mNextBtn.setOnTouchListener(OnTouchUtils.btn);
					mPrevBtn.setOnTouchListener(OnTouchUtils.btn);
					mNextBtn.setEnabled(true);
					mPrevBtn.setEnabled(true);
					Utils.setAlphaOnView(mNextBtn, 1f);
					Utils.setAlphaOnView(mPrevBtn, 1f);
					if(mIndex == 0) {
						disablePrev();
					} else if(mIndex == mChangeReport.getPlayers().size() - 1) {
						disableNext();
					}
				}
			});
			
			// The first player's frame is shown at once, before any page-change callback.
			updatePlayerFrame(mChangeReport.getPlayers().get(0));
		}
	}

	private final View.OnClickListener mNext = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Animated step to the next page. Arrow states are not touched here; they are reset in
			// onPageIdle once scrolling stops.
			if(mPager != null && mPager.getCurrentItem() <= mChangeReport.getPlayers().size()-1) {
				mPager.setCurrentItem(mPager.getCurrentItem()+1, true);
			}
		}
	};
	// Drops the press feedback, disables clicks and shows the arrow at half alpha. onPageIdle
	// re-arms both arrows before dimming one.
	private void disablePrev() {
		mPrevBtn.setOnTouchListener(null);
		mPrevBtn.setEnabled(false);
		Utils.setAlphaOnView(mPrevBtn, .5f);
	}
	private void disableNext() {
		mNextBtn.setOnTouchListener(null);
		mNextBtn.setEnabled(false);
		Utils.setAlphaOnView(mNextBtn, .5f);
	}
	private final View.OnClickListener mPrev = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mPager != null && mPager.getCurrentItem() >= 0) {
				mPager.setCurrentItem(mPager.getCurrentItem()-1, true);
			}
		}
	};

	// One page per player, each a NetworkImageView showing that player's body image through the
	// main image loader.
	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mChangeReport.getPlayers().size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the page key, so an identity check is
			// enough.
			return view == object;
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			NetworkImageView img = new NetworkImageView(getActivity());
			img.setImageUrl(ImageUtil.getImageURL(1004, mChangeReport.getPlayers().get(position).getBodyImageUrl(), 2, null, false), MainActivity.getMainImageLoader(getActivity()));
			img.buildDrawingCache();
			container.addView(img);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
	// Refreshes the detail area for one player. It is called by setupValues for the first player
	// and by the page listener on every page change.
	public void updatePlayerFrame(Player player) {
		// Cancelling stops a reveal started for the previous player from drawing into the shared
		// new-skill view.
		if(mSkillAnimator != null) {
			mSkillAnimator.cancel();
			mSkillAnimator = null;
		}
		mForename.setText(player.getName().getFirstName() + " ");
		mLastname.setText(player.getName().getLastName() + " ");
		String text = null;
		try {
			text = String.format(getString(R.string.d_AGE), player.getAge());
		} catch(java.util.UnknownFormatConversionException e) {
			text = String.valueOf(player.getAge());
		}
		mAge.setText(text + " ");
		mPosition.setText(player.getPrefPlayPosition().getFullName().toUpperCase() + " ");
		// The preferred position's id indexes LINEUP_POSITIONS directly.
		mPosition.setBackgroundResource(LINEUP_POSITIONS[player.getPrefPlayPosition().getId()]);
		mOldSkill.setClip(player.getOldSkill(), 24);
		
		// A checked player has already been revealed, so the new skill and percent are shown
		// straight away. An unchecked player gets the reveal button instead.
		if(player.isChecked()) {
			mSkillBtn.setVisibility(View.GONE);
			mNewSkill.setVisibility(View.VISIBLE);
			updatePercent(player);
			mNewSkill.setClip(player.getNewSkill(), 24);
		} else {
			mSkillBtn.setVisibility(View.VISIBLE);
			mNewSkill.setVisibility(View.GONE);
			mPercentChangeLin.setVisibility(View.GONE);
			// The tag carries the player, so the click listener reveals the one shown when the
			// button was attached.
			mSkillBtn.setTag(player);
			mSkillBtn.setOnTouchListener(OnTouchUtils.btn);
			mSkillBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					animateSkill((Player)v.getTag());
				}
			});
		}
	}

	private void animateSkill(final Player player) {
		// ValueAnimator needs Honeycomb or later. Older devices take the else branch, which only
		// sets the new-skill clip to its final value.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// Counts integers from 0 up to the new skill; for example, newSkill 3 yields the steps
			// 0, 1, 2 and 3.
			final ValueAnimator animator = ValueAnimator.ofInt(0, player.getNewSkill()); // always from 0
			animator.setInterpolator(new LinearInterpolator());
			mSkillBtn.setVisibility(View.GONE);
			mNewSkill.setVisibility(View.VISIBLE);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					if ((Integer) animation.getAnimatedValue() != mAnimatorLastInt) {
						mNewSkill.setClip((Integer) animation.getAnimatedValue(), 24);
						// Ticks on every step except 0. For newSkill 3 that is three ticks, at 1,
						// 2 and 3, and on 3 aniDone adds the coin sound.
						if(mSoundPool != null && ((Integer) animation.getAnimatedValue()) != 0) {
							mSoundPool.play(mReceivedId, (float) 1.0, (float) 1.0, 0, 0, (float) 1.0);
						}
						// Reaching the final value triggers the percent display and the bounce.
						if (animation.getAnimatedValue() == player.getNewSkill()) {
							aniDone(player);
						}
						mAnimatorLastInt = (Integer) animation.getAnimatedValue();
					}
				}
			});
			// 300 ms per skill point, so newSkill 4 runs for 1.2 seconds.
			animator.setDuration(player.getNewSkill() * 300);
			mSkillAnimator = animator;
			animator.start();
		} else {
			mNewSkill.setClip(player.getNewSkill(), 24);
		}
		// The player is marked checked as soon as the reveal starts. Leaving mid-animation and
		// coming back therefore shows the final state directly.
		player.setChecked(true);
	}
	
	private void updatePercent(Player player) {
		mPercentChangeLin.setVisibility(View.VISIBLE);
		String percentText = null;
		try {
			// For example, 12 becomes "12%" and -5 becomes "-5%".
			percentText = String.format("%d%%", player.getChangeProcent());
		} catch(java.util.UnknownFormatConversionException e) {
			percentText = String.valueOf(player.getChangeProcent());
		}
		mPercent.setText(percentText + " ");
		// Zero counts as negative, so a 0% change gets the negative arrow.
		mArrow.setImageResource(player.getChangeProcent() <= 0 ? R.drawable.icon_arrow_negative : R.drawable.icon_arrow_positive);
	}
	
	private void aniDone(Player s) {
		updatePercent(s);
		// The bounce runs after updatePercent has made the percent row visible.
		AnimationBuilder.bounce(mPercentChangeLin, 500);
		if(mSoundPool != null) {
			mSoundPool.play(mCoinId, (float) 1.0, (float) 1.0, 0, 0, (float) 1.0);
		}
	}
	
	public void onCreate() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		mView = inflater.inflate(R.layout.fragment_changereport, container, false);
		
		setBackground(R.drawable.background_player);
		hideTab();
		
		// Up to five sounds can play at once on the music stream. The pool is released in
		// onDestroyView.
		mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		mReceivedId = mSoundPool.load(getActivity().getApplicationContext(), R.raw.received_message, 1);
		mCoinId = mSoundPool.load(getActivity().getApplicationContext(), R.raw.coin, 1);
		mForename = (TextView) mView.findViewById(R.id.forename);
		mLastname = (TextView) mView.findViewById(R.id.lastname);
		mAge = (TextView) mView.findViewById(R.id.age);
		mPosition = (TextView) mView.findViewById(R.id.position);
		mSkillBtn = (TextView) mView.findViewById(R.id.show_new_btn);
		// Starts as false and is replaced with a Player by updatePlayerFrame.
		mSkillBtn.setTag(false);
		mOldSkill = (ClipImageView) mView.findViewById(R.id.old_skill);
		mNewSkill = (ClipImageView) mView.findViewById(R.id.new_skill);
		mTeamName = (TextView) mView.findViewById(R.id.league_name);
		mSeason = (TextView) mView.findViewById(R.id.seasons);
		mPercent = (TextView) mView.findViewById(R.id.percent_change);
		mArrow = (ImageView) mView.findViewById(R.id.arrow);
		
		mNextBtn = mView.findViewById(R.id.next_btn);
		mPrevBtn = mView.findViewById(R.id.previous_btn);
		mNextBtn.setOnTouchListener(OnTouchUtils.btn);
		// The pager opens on page 0, so previous starts dimmed and next is armed before any idle
		// callback.
		disablePrev();
		mNextBtn.setOnClickListener(mNext);
		mPrevBtn.setOnClickListener(mPrev);
		
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		display.getWidth();
		display.getHeight();
		
		mContetn = mView.findViewById(R.id.content);
		// Content stays hidden, with the loading indicator shown, until onLoadFinished handles a
		// report.
		mContetn.setVisibility(View.GONE);
		mPercentChangeLin = mView.findViewById(R.id.percent_change_lin);
		
		mLoading.setVisibility(View.VISIBLE);
		
		// The int array must have at least two elements. Only a non-zero second element sends the
		// save, which includes a post to the read-notifications endpoint.
		if (getArguments().containsKey("args_get_team_log")) {
			int[] ta_ids = getArguments().getIntArray("args_get_team_log");
			if(ta_ids[1] != 0) {
				saveEditModel(220);
				saveChanges("https://api.football-game.example/api/readNotifications");
			}
		}
		
		return mView;
	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// Results arriving after the fragment is detached are ignored entirely, including the base
		// call.
		if(isAdded()) {
			if (data == null) {
				// A null result destroys this loader and shows the connectivity error popup.
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), ChangeReportFragment.this);
			} else {
				System.out.println("onFinished!");
				if(data instanceof ChangeReport) {
					mChangeReport = (ChangeReport) data;
					// A report with missing fields is logged and an error shown here; the indicator still hides
					// and the content still shows.
					try {
						setupValues();
					} catch(final NullPointerException npe) {
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");
						System.out.println("setUpValues returns NPE");
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
					mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
					mContetn.setVisibility(View.VISIBLE);
				}  else if (data instanceof StatusInfo) {
					StatusInfo s = (StatusInfo) data;
					// A status result has its loader destroyed. On failure its error message is
					// shown; on success the message is only logged.
					getLoaderManager().destroyLoader(loader.getId());
					if(s.getSuccess()) {
						System.out.println("Data updated successfully: " + s.getInfoMessage());
					} else {
						super.showPopupError(s.getErrorMessage());
					}
				}
			}
			// The base handler runs for every result: report, status or null.
			super.onLoadFinished(loader, data, true);
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling the pool after release makes the animation listener and aniDone skip playback if
		// they still fire.
		if(mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
	}
	@Override
	public void onLoaderReset(Loader<Object> arg0) {
	}
}
