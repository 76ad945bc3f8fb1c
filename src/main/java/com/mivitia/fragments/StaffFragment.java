/*
 * Loads the staff list from a GET endpoint into a StaffList. It shows the loading indicator until
 * onLoadFinished fills a scrolling row: a staff level clip, a leading spacer, then one frame per
 * staff member. Hired staff frames use a different background and show the name and valid date.
 * Tapping a frame opens StaffProfileFragment as a slide-up with the staff id. Hiding a slide-up
 * triggers onRefresh.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.staff.Staff;
import com.mivitia.models.staff.StaffList;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

public class StaffFragment extends LoaderFragment {
	@Override
	public void setupFragment(String fragmentTag) {
		super.setupFragment(fragmentTag);
		getArguments().putString("args_url",
				"https://api.soccer-app.example/api/staffList");
		getArguments().putString("args_method",
				"GET");
		getArguments().putString("args_model_class_name",
				StaffList.class.getName());
	}

	private LinearLayout mStaffList;
	private StaffList mStaff;
	private LoadingIndicatorBig mLoading;
	View.OnClickListener ocl = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_staff, container, false);
		setBackground(R.drawable.app_bg);
		mView.findViewById(R.id.horizontalScrollView)
				.setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
		
		// Shows the balance from MainActivity's user before the list loads; setupValues refreshes
		// it once data arrives.
		updateBalance(
				Utils.formatAmount(MainActivity.getUser_2().getXcoins()),
				Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		showLaunch();
		mLoading = ((LoadingIndicatorBig) mView.findViewById(R.id.loading1));
		mLoading.setVisibility(View.VISIBLE);
		mStaffList = (LinearLayout) mView.findViewById(R.id.staff_list);
		return mView;
	}

	private void setupValues() {
		// The display density turns the 150 dp spacer into pixels: at density 2.0 it is 300 px
		// wide and 10 px tall.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		updateBalance(
				Utils.formatAmount(MainActivity.getUser_2().getXcoins()),
				Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
		((ClipImageView) mView.findViewById(R.id.staffLevel)).setClip(
				mStaff.getLevel(), 10);
		// Clears earlier frames so a reload does not duplicate the list.
		mStaffList.removeAllViews();
		// Leading spacer before the first staff frame
		View mGhost = new View(getActivity());
		mStaffList.addView(mGhost, new LinearLayout.LayoutParams(
				Math.round(dm.density * 150), 10));
		
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Adds one frame per staff entry, in list order, after the spacer.
		for (final Staff staff : mStaff.getStaff()) {
			final ViewGroup frame = buildStaffFrame(inflater, mStaffList, staff);

			mStaffList.addView(frame);

		}
	}
	
	/**
	 * Reloads through onRefresh whenever a slide-up is hidden, so the list is fetched again after
	 * the profile closes.
	 */
	@Override
	public void onHideSlideup(Object obj) {
		onRefresh();
	}
	
	/**
	 * Builds one staff frame. Hired staff get the hired background with a visible uppercased name
	 * and valid date; others get the plain background. Every frame gets its title, its image and a
	 * click that opens the profile.
	 */
	private ViewGroup buildStaffFrame(LayoutInflater inflater,
			ViewGroup mStaffList, final Staff staff) {
		final ViewGroup frame = (ViewGroup) inflater.inflate(
				R.layout.staff_frame, mStaffList, false);
		final LinearLayout btn = (LinearLayout) frame.findViewById(R.id.btn);
		if (staff.getHired()) {
			Utils.setBackgroundDrawableOnView(btn,
					getResources()
					.getDrawable(
							R.drawable.staff_info_hired_background));
			TextView staffName = (TextView) frame
					.findViewById(R.id.staff_name);
			staffName.setText(staff.getName().toUpperCase() + " ");
			staffName.setVisibility(View.VISIBLE);
			TextView date = (TextView) frame
					.findViewById(R.id.date);
			date.setText(DateStringBuilder.getDateString(staff.getValidDate(), mStaffList.getContext()));
			date.setVisibility(View.VISIBLE);
		} else {
			// An OutOfMemoryError while setting the unhired background is swallowed after a gc, so
			// the frame is still returned without it.
			try {
			Utils.setBackgroundDrawableOnView(btn,
					getResources()
							.getDrawable(R.drawable.staff_info_background));
			} catch (OutOfMemoryError e) {
				System.gc();
			}

		}

		btn.setOnTouchListener(OnTouchUtils.btn);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The profile slide-up receives the staff id under "args_staff_id" and the tag
				// "STAFFFRAGMENT".
				bundle.putInt("args_staff_id", staff.getId());
				showSlideUpFragment(new String[]{StaffProfileFragment.class.getName()}, new String[]{"STAFFFRAGMENT"},  bundle);
			}
		});
		NetworkImageView staffThumb = (NetworkImageView) frame
				.findViewById(R.id.staff_img);
		// The body image is loaded from its URL through MainActivity's shared image loader.
		staffThumb.setImageUrl(staff.getBodyURL(), MainActivity.getMainImageLoader(getActivity()));
		TextView title = (TextView) frame.findViewById(R.id.staff_title);
		title.setText(staff.getTitle().toUpperCase() + " ");
		return frame;
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

		// A null result destroys the loader and shows the connection error; the staff row is left
		// as it was.
		if (data == null) {
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));
		} else if (data instanceof StaffList) {
			mStaff = (StaffList) data;
			// A NullPointerException from missing response fields is logged, the partial list is
			// cleared and an error shown, and the loading indicator is still hidden and the view faded in.
			try {
				setupValues();
			} catch (NullPointerException npe) {
				npe.printStackTrace();
				System.out.println("setUpValues returns NPE");
				mStaffList.removeAllViews();
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));
			}
			mLoading.setVisibility(View.GONE);
			AnimationBuilder.fadeIn(mView, 500);
			showBalance();
		}
		// The superclass is called for every result, including null.
		super.onLoadFinished(loader, data, true);
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

}
