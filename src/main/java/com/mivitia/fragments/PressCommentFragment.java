/*
 * Shows the comments on one press item and lets the user open a slide-up form to write a new one.
 * setupFragment turns the args_press_info id into a GET request for a Pres model. onLoadFinished
 * then fills the list through setupValues, which builds one row per comment with buildFrame or
 * shows a clickable empty-state view. When the slide-up closes, onHideSlideup refreshes if it
 * receives Boolean true, and mRefresh records that a refresh happened; getOnHideSlideupObject
 * returns that flag.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.press.Comment;
import com.mivitia.models.press.Pres;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.OnTouchUtils;

public class PressCommentFragment extends LoaderFragment {


	/**
	 * Argument key for the press item's int id. It is read with getInt, so a missing value
	 * requests press_id=0.
	 */
	public static final String ARGS_PRESS_INFO = "args_press_info";
	private LoadingIndicatorBig mLoading;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private Pres mPres;
	private final int MSG_NO_COMMENTS = 300;	
	private LinearLayout mCommmentsList;
	/**
	 * A boxed flag returned by getOnHideSlideupObject. It is false after each onCreateView and
	 * becomes true once a slide-up close triggers a refresh.
	 */
	private Boolean mRefresh = false;
	
	
	// ===================================================== //
	// =============== [ setupFragment ] =================== //
	// ===================================================== //
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		getArguments().putString(
				PostLoaderFragment.ARGS_URL,
				"https://api.game.example/api/press?press_id=" + getArguments().getInt(ARGS_PRESS_INFO));
		getArguments().putString(PostLoaderFragment.ARGS_METHOD,
				"GET");
		getArguments().putString(PostLoaderFragment.ARGS_MODEL_CLASS_NAME,
				Pres.class.getName());

	}

	public PressCommentFragment() {}

	// ===================================================== //
	// =============== [ onCreateView ] ==================== //
	// ===================================================== //
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_press_comment, container,
				false);
		hideTab();
		hideLaunch();
		hideParentLaunch();

		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);

		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if(mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}

		mCommmentsList = (LinearLayout)mView.findViewById(R.id.commentsList);
		// The flag is reset on every view creation, so a rebuilt view reports no refresh until the
		// next slide-up close.
		mRefresh = false;
		mLoading.setVisibility(View.VISIBLE);

		return mView;
	}

	// ===================================================== //
	// ================ [ setupValues() ] ================== //
	// ===================================================== //
	private void setupValues() {
		
		if (mPres.getComments().isEmpty()) {
			// Old rows are removed in both branches, so a reload never leaves stale comments
			// behind.
			mCommmentsList.removeAllViews();
			mView.findViewById(R.id.no_comments).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.no_comments).setOnTouchListener(OnTouchUtils.btn);
			mView.findViewById(R.id.no_comments).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The press id goes to SaveCommentFragment through a static setter before the
					// slide-up opens, because the Bundle passed along is empty.
					SaveCommentFragment.setPressId(mPres.getNewsId());
					showReplaceslideUpFragment(new String[]{SaveCommentFragment.class.getName()}, new String[]{getString(R.string.Comments)}, new Bundle());

				}
			});
		} else {
			mView.findViewById(R.id.no_comments).setVisibility(View.GONE);
			mCommmentsList.removeAllViews();
			LayoutInflater inflater = getActivity().getLayoutInflater();
				for (Comment comment : mPres.getComments()) {
					ViewGroup row = buildFrame(inflater, mCommmentsList, comment);
					mCommmentsList.addView(row);
				}
		}

		// This listener is set again on every load. setOnClickListener replaces the previous one,
		// so clicks do not stack.
		mView.findViewById(R.id.new_btn).setOnTouchListener(OnTouchUtils.btn);
		mView.findViewById(R.id.new_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SaveCommentFragment.setPressId(mPres.getNewsId());
				showReplaceslideUpFragment(new String[]{SaveCommentFragment.class.getName()}, new String[]{getString(R.string.Comments)}, new Bundle());

			}
		});
	}

	private ViewGroup buildFrame(LayoutInflater inflater, ViewGroup container, Comment comment) {

		ViewGroup comment_frame = (ViewGroup) inflater.inflate(R.layout.comment_row, container, false);
		NetworkImageView manager_img = (NetworkImageView) comment_frame.findViewById(R.id.manager_img);
		manager_img.setRound(true);
		manager_img.setImageUrl(comment.getManager().getAvatar(), MainActivity.getMainImageLoader(getActivity()));
		manager_img.setDefaultImageResId(R.drawable.icon_team_log_41);
		TextView author = (TextView)comment_frame.findViewById(R.id.author);
		// By_ss is formatted with the first name, then the last. A comment without a manager or a
		// name throws here and ends in the caller's error handler.
		author.setText(String.format(getString(R.string.By_ss),comment.getManager().getName().getFirstName(), comment.getManager().getName().getLastName()));
		TextView date = (TextView)comment_frame.findViewById(R.id.date);
		date.setText(DateStringBuilder.getDateString(comment.getDate(), 504, getActivity()) + " ");
		TextView commentTxt = (TextView)comment_frame.findViewById(R.id.comment);
		commentTxt.setText(comment.getText() + " ");

		return comment_frame;
	}

	// ===================================================== //
	// ============ [ onLoadFinished() ] =================== //
	// ===================================================== //
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {	
		// When the fragment is detached, nothing here runs, the base handler included.
		if(isAdded()){
			if( data == null ){
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
				if(mHackedSwipeLayout != null){
					mHackedSwipeLayout.setRefreshing(false);
				}
			} else {
				if (data instanceof Pres) {
					// The spinner is stopped on success as well as on the null path above.
					if(mHackedSwipeLayout != null){
						mHackedSwipeLayout.setRefreshing(false);
					}
					
					mPres = (Pres) data;									
					try{ setupValues(); }
					catch (NullPointerException e) { 
						e.printStackTrace();
						System.out.println("setUpValues returns NPE"); 
						// On failure, rows built before the exception are removed, so a partial
						// list never sits under the error popup.
						mCommmentsList.removeAllViews();
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
					// This runs after success and failure alike, so the view fades in over 500 ms
					// whenever a Pres arrives.
					mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
				}
			}
			// Reached for every result while the fragment is attached, null results included, with
			// popups enabled.
			super.onLoadFinished(loader, data, true);
		}
	}

	// ===================================================== //
	// ============ [ onLoaderReset() ] =================== //
	// ===================================================== //
	@Override
	public void onLoaderReset(Loader<Object> loader) {}

	@Override
	public Object getOnHideSlideupObject() {
		return mRefresh;
	}

	@Override
	public void onHideSlideup(Object object) {
		// Only Boolean true triggers a refresh. Null or any other object just leads to the target
		// being cleared.
		if(object instanceof Boolean){
			if((Boolean)object){
				onRefresh();
				// Set after the refresh call, so later reads of getOnHideSlideupObject report
				// true.
				mRefresh = true;
			}
		}
		// Clears this fragment's own target fragment after each slide-up close.
		setTargetFragment(null, 4321);
	}

}
