package com.mivitia.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.admin.Admin;
import com.mivitia.models.admin.DirectOffer;
import com.mivitia.models.admin.Manager;
import com.mivitia.models.bet.Team;
import com.mivitia.models.admin.TeamNameApplication;
import com.mivitia.models.log.TeamLog;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.UnknownFormatConversionException;

public class AdminFragment extends LoaderFragment {

	private Admin mAdmin;
	private LinearLayout mManagerList;
	private LoadingIndicatorBig mLoading;
	private ScrollView mScrollView;

	private boolean mChecked = false;
	private boolean mTeamNameApplicationAccept = false;
	private boolean mTeamNameApplicationDecline = false;
	private boolean mDirectOfferApplicationAccept = false;
	private boolean mDirectOfferApplicationDecline = false;
	ViewGroup mRowRef = null;
	private int handledTeamNameApplication = 0;
	private int handledDirectTransferApplication = 0;
	private HackedSwipeRefreshLayout mHackedSwipeLayout;
	private final int[] TABLE_DIFF = { R.drawable.icon_arrow_up_white,
			R.drawable.line, R.drawable.icon_arrow_down_white };

	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);

		getArguments()
				.putString("args_url",
						"https://api.mivitia.com/api/leagueAdmin?page_index=0");
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name",
				Admin.class.getName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_admin, container, false);

		if (getArguments().containsKey("args_get_team_log")) {
			int[] ints = getArguments().getIntArray("args_get_team_log");

			if (ints[1] != 0) {
				saveEditModel(810);
				saveChanges("https://api.mivitia.com/api/readNotifications");

				ints[1] = 0;
				getArguments().putIntArray("args_get_team_log", ints);
			} else {
				mChecked = true;
			}
		} else {
			mChecked = true;
		}

		setBackground(R.drawable.background_player);

		mScrollView = ((ScrollView) mView.findViewById(R.id.scrollView));
		mManagerList = (LinearLayout) mView.findViewById(R.id.manager_list);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		if (mHackedSwipeLayout != null) {
			mHackedSwipeLayout.setProgressBar(mLoading);
			mHackedSwipeLayout.setOnRefreshListener(this);
		}
		mScrollView.setVisibility(View.GONE);
		mLoading.setVisibility(View.VISIBLE);

		return mView;
	}

	@SuppressLint("DefaultLocale")
	private void setupValues() {

		super.updateBalance(Utils.formatAmount(((MainActivity) getActivity())
				.getUser_2().getXcoins()), Utils
				.formatAmount(((MainActivity) getActivity()).getUser_2()
						.getTeamEcon()));

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ImageLoader imageLoader = MainActivity
				.getMainImageLoader(getActivity());

		if (mAdmin.getTeamNameApplications().isEmpty()) {
			mView.findViewById(R.id.teamNameApplicationHead).setVisibility(
					View.GONE);
			mView.findViewById(R.id.teamNameApplicationList).setVisibility(
					View.GONE);
		} else {
			mView.findViewById(R.id.teamNameApplicationHead).setVisibility(
					View.VISIBLE);

			LinearLayout teamNameApplicationList = (LinearLayout) mView
					.findViewById(R.id.teamNameApplicationList);
			teamNameApplicationList.setVisibility(View.VISIBLE);
			teamNameApplicationList.removeAllViews();
			
			for (TeamNameApplication app : mAdmin.getTeamNameApplications()) {
				ViewGroup row = buildTeamNameApplicationRow(inflater, teamNameApplicationList, app,imageLoader);
				teamNameApplicationList.addView(row);
			}
		}

		if (mAdmin.getDirectOffers().isEmpty()) {
			mView.findViewById(R.id.directOffersHead).setVisibility(View.GONE);
			mView.findViewById(R.id.directOffersList).setVisibility(View.GONE);
		} else {
			mView.findViewById(R.id.directOffersHead).setVisibility(
					View.VISIBLE);

			LinearLayout directOfferList = (LinearLayout) mView
					.findViewById(R.id.directOffersList);
			directOfferList.setVisibility(View.VISIBLE);
			directOfferList.removeAllViews();

			for (DirectOffer directOffer : mAdmin.getDirectOffers()) {

				ViewGroup row = buildDirectTransferRow(inflater,
						directOfferList, directOffer, imageLoader);
				directOfferList.addView(row);

			}
		}

		mManagerList.removeAllViews();

		TextView leagueName = (TextView) mView.findViewById(R.id.leagueName);
		leagueName.setText(mAdmin.getName().toUpperCase() + " ");

		TextView no_of_teams = (TextView) mView.findViewById(R.id.no_of_teams);
		no_of_teams.setText(mAdmin.getNumberOfActiveTeams() + " ");

		TextView teams_needed = (TextView) mView
				.findViewById(R.id.teams_needed);
		teams_needed
				.setText(String.valueOf(mAdmin.getNumberOfActiveTeams() >= 6 ? "-"
						: (6 - mAdmin.getNumberOfActiveTeams())));

		mView.findViewById(R.id.start_btn)
				.setOnTouchListener(OnTouchUtils.btn);

		if (mAdmin.getCanStartNewSeason()) {
			mView.findViewById(R.id.start_btn).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							showSlideUpFragment(
									new String[] { AdminStartSeasonFragment.class
											.getName() },
									new String[] { getString(R.string.Start_season) },
									new Bundle());
						}
					});
		} else {
			final Bundle inviteArgs = new Bundle();
			inviteArgs.putInt(InviteFriendsFragment.ARGS_LEAUGE_ID, mAdmin.getLeagueId());
			mView.findViewById(R.id.start_btn)
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							showSlideUpFragment(
									new String[] { InviteFriendsFragment.class
											.getName() },
									new String[] { getString(R.string.Invite) },
									inviteArgs);
						}
					});
			((TextView) mView.findViewById(R.id.start_btn))
					.setText(getString(R.string.Invite));
		}

		int index = 0;

		LinearLayout ll = new LinearLayout(getActivity());
		ll.setGravity(Gravity.CENTER);
		mManagerList.addView(ll);

		for (Manager manager : mAdmin.getManagers()) {

			if (index == 5) {
				ll = new LinearLayout(getActivity());
				ll.setGravity(Gravity.CENTER);
				mManagerList.addView(ll);
				index = 0;
			}

			ViewGroup frame = buildManagerFrame(inflater, mManagerList, manager, imageLoader);

			ll.addView(frame);
			index++;

			if (mAdmin.getManagers().get(mAdmin.getManagers().size() - 1)
					.equals(manager)) {
				// manager_frame is a fixed 64dp wide: measure at that width so the fillers match it
				frame.measure(View.MeasureSpec.makeMeasureSpec(frame.getLayoutParams().width, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				for (int i = 0; i < 5 - index; i++) {
					View v = new View(getActivity());
					System.out.println("ADDED");
					ll.addView(v,new ViewGroup.LayoutParams(frame.getMeasuredWidth(),frame.getMeasuredHeight()));
				}
			}
		}
	}

	private ViewGroup buildDirectTransferRow(LayoutInflater inflater,
			ViewGroup container, DirectOffer o, ImageLoader imageLoader) {

		ViewGroup row = (ViewGroup) inflater.inflate(
				R.layout.admin_direct_transfers_row, container, false);
		((NetworkImageView) row.findViewById(R.id.playerImg))
				.setImageUrl(ImageUtil.getImageURL(1003, o
						.getPlayer().getFaceImageUrl(), 0, 4, false), imageLoader);
		((TextView) row.findViewById(R.id.playerName)).setText(o.getPlayer()
				.getName().getFullName() + " ");
		((TextView) row.findViewById(R.id.playerValue)).setText(Utils
				.formatAmount(o.getValue().intValue()) + " ");
		((TextView) row.findViewById(R.id.bid)).setText(Utils.formatAmount(o
				.getBid().intValue()) + " ");
		((TextView) row.findViewById(R.id.date)).setText(DateStringBuilder
				.getDateString(o.getDate(), 500, getActivity()));
		((NetworkImageView) row.findViewById(R.id.buyShield))
				.setImageUrl(ImageUtil.getImageURL(1000, o.getBuyTeam()
						.getLogoBaseUrl(), 1, null, false), imageLoader);
		((NetworkImageView) row.findViewById(R.id.sellingShield))
				.setImageUrl(ImageUtil.getImageURL(1000, o.getSellTeam()
						.getLogoBaseUrl(), 1, null, false), imageLoader);

		row.setTag(o);

		row.findViewById(R.id.accept_btn).setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.accept_btn).setOnClickListener(
				mAccepDirectTransfer);
		row.findViewById(R.id.decline_btn)
				.setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.decline_btn).setOnClickListener(
				mDeclineDirectTransfer);

		return row;
	}

	private final OnClickListener mAcceptNewName = new OnClickListener() {

		@Override
		public void onClick(View v) {

			LayoutInflater inflater = getActivity().getLayoutInflater();

			Utils.setAlphaOnView(mView, 0.5f);

			final TeamNameApplication teamNameApplication = (TeamNameApplication) ((ViewGroup) v
					.getParent()).getTag();

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(
					R.layout.popup_text, null, false), metrics.widthPixels / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);

			TextView message = (TextView) dialogPopup.getContentView()
					.findViewById(R.id.message);
			String sMessage;
			try {
				sMessage = String.format(
						getString(R.string.Approve_the_name_s),
						teamNameApplication.getNewTeamName());
			} catch (UnknownFormatConversionException e) {
				sMessage = String.valueOf(teamNameApplication.getNewTeamName());
			}
			message.setText(sMessage + " ");

			mRowRef = (ViewGroup) v.getParent();

			TextView yes = (TextView) dialogPopup.getContentView()
					.findViewById(R.id.yesBtn);
			yes.setText(getString(R.string.Yes) + " ");
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					v.setOnClickListener(null);
					mTeamNameApplicationAccept = true;

					teamNameApplication.setAccepted(true);

					saveEditModel(teamNameApplication);

					postAndReturn(
							"https://api.mivitia.com/api/answerTeamNameChange",
							StatusInfo.class.getName());

					mLoading.setVisibility(View.VISIBLE);
					Utils.setAlphaOnView(mView, 1f);

					dialogPopup.dismiss();
				}
			});
			TextView no = (TextView) dialogPopup.getContentView().findViewById(
					R.id.noBtn);
			no.setText(getString(R.string.Cancel) + " ");
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});

			dialogPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);

		}
	};

	private final OnClickListener mDecclineNewName = new OnClickListener() {

		@Override
		public void onClick(View v) {

			LayoutInflater inflater = getActivity().getLayoutInflater();

			Utils.setAlphaOnView(mView, 0.5f);

			final TeamNameApplication teamNameApplication = (TeamNameApplication) ((ViewGroup) v
					.getParent()).getTag();

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(
					R.layout.popup_text, null, false), metrics.widthPixels / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);

			TextView message = (TextView) dialogPopup.getContentView()
					.findViewById(R.id.message);

			String sMessage;

			try {
				sMessage = String.format(
						getString(R.string.Decline_the_name_s),
						teamNameApplication.getNewTeamName());
			} catch (UnknownFormatConversionException e) {
				sMessage = String.valueOf(teamNameApplication.getNewTeamName());
			}
			message.setText(sMessage + " ");

			mRowRef = (ViewGroup) v.getParent();

			TextView yes = (TextView) dialogPopup.getContentView()
					.findViewById(R.id.yesBtn);
			yes.setText(getString(R.string.Yes) + " ");
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					v.setOnClickListener(null);
					mTeamNameApplicationDecline = true;

					teamNameApplication.setAccepted(false);

					saveEditModel(teamNameApplication);

					postAndReturn(
							"https://api.mivitia.com/api/answerTeamNameChange",
							StatusInfo.class.getName());

					mLoading.setVisibility(View.VISIBLE);
					Utils.setAlphaOnView(mView, 1f);

					dialogPopup.dismiss();

				}
			});
			TextView no = (TextView) dialogPopup.getContentView().findViewById(
					R.id.noBtn);
			no.setText(getString(R.string.Cancel) + " ");
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});

			dialogPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);

		}
	};

	private ViewGroup buildTeamNameApplicationRow(LayoutInflater inflater,
			ViewGroup container, TeamNameApplication application,
			ImageLoader imageLoader) {

		ViewGroup row = (ViewGroup) inflater.inflate(
				R.layout.team_name_application_row, container, false);

		((NetworkImageView) row.findViewById(R.id.teamShield))
				.setImageUrl(ImageUtil.getImageURL(1000,
						application.getLogoBaseUrl(), 1, null, false),
						imageLoader);

		String sTeam_name_is_now;

		try {
			sTeam_name_is_now = String.format(
					getString(R.string.Team_name_is_now_s),
					application.getName());
		} catch (UnknownFormatConversionException e) {
			sTeam_name_is_now = String.valueOf(application.getName());
		}

		((TextView) row.findViewById(R.id.team_name_is_now))
				.setText(sTeam_name_is_now);

		String sTeamNameTo;

		try {
			sTeamNameTo = String.format(getString(R.string.Approve_the_name_s),
					application.getNewTeamName());
		} catch (UnknownFormatConversionException e) {
			sTeamNameTo = String.valueOf(application.getNewTeamName());
		}
		((TextView) row.findViewById(R.id.teamNameTo)).setText(sTeamNameTo);

		row.setTag(application);

		row.findViewById(R.id.accept_btn).setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.accept_btn).setOnClickListener(mAcceptNewName);
		row.findViewById(R.id.decline_btn)
				.setOnTouchListener(OnTouchUtils.btn);
		row.findViewById(R.id.decline_btn).setOnClickListener(
				mDecclineNewName);

		return row;
	}

	private final OnClickListener mAccepDirectTransfer = new OnClickListener() {

		@Override
		public void onClick(View v) {

			LayoutInflater inflater = getActivity().getLayoutInflater();

			Utils.setAlphaOnView(mView, 0.5f);

			final DirectOffer directOffer = (DirectOffer) ((ViewGroup) v
					.getParent()).getTag();

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(
					R.layout.popup_text, null, false), metrics.widthPixels / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);

			TextView message = (TextView) dialogPopup.getContentView()
					.findViewById(R.id.message);
			
			message.setText(getString(R.string.Approve_the_direct_transfer) + " ");

			mRowRef = (ViewGroup) v.getParent();

			TextView yes = (TextView) dialogPopup.getContentView()
					.findViewById(R.id.yesBtn);
			yes.setText(getString(R.string.Yes) + " ");
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					v.setOnClickListener(null);
					mDirectOfferApplicationAccept = true;

					directOffer.setAccepted(true);

					saveEditModel(directOffer);

					postAndReturn(
							"https://api.mivitia.com/api/answerDirectOffer",
							StatusInfo.class.getName());

					mLoading.setVisibility(View.VISIBLE);
					Utils.setAlphaOnView(mView, 1f);

					dialogPopup.dismiss();
				}
			});
			TextView no = (TextView) dialogPopup.getContentView().findViewById(
					R.id.noBtn);
			no.setText(getString(R.string.Cancel) + " ");
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});

			dialogPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);

		}
	};

	private final OnClickListener mDeclineDirectTransfer = new OnClickListener() {

		@Override
		public void onClick(View v) {

			LayoutInflater inflater = getActivity().getLayoutInflater();

			Utils.setAlphaOnView(mView, 0.5f);

			final DirectOffer directOffer = (DirectOffer) ((ViewGroup) v
					.getParent()).getTag();

			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			final DialogPopup dialogPopup = new DialogPopup(inflater.inflate(
					R.layout.popup_text, null, false), metrics.widthPixels / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);

			TextView message = (TextView) dialogPopup.getContentView()
					.findViewById(R.id.message);

			message.setText(getString(R.string.Decline_the_direct_transfer) + " ");

			mRowRef = (ViewGroup) v.getParent();

			TextView yes = (TextView) dialogPopup.getContentView()
					.findViewById(R.id.yesBtn);
			yes.setText(getString(R.string.Yes) + " ");
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					v.setOnClickListener(null);
					mDirectOfferApplicationDecline = true;

					directOffer.setAccepted(false);

					saveEditModel(directOffer);

					postAndReturn(
							"https://api.mivitia.com/api/answerDirectOffer",
							StatusInfo.class.getName());

					mLoading.setVisibility(View.VISIBLE);
					Utils.setAlphaOnView(mView, 1f);

					dialogPopup.dismiss();
				}
			});
			TextView no = (TextView) dialogPopup.getContentView().findViewById(
					R.id.noBtn);
			no.setText(getString(R.string.Cancel) + " ");
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogPopup.dismiss();
					Utils.setAlphaOnView(mView, 1f);
				}
			});

			dialogPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);

		}
	};

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

		if (isAdded()) {
			System.out.println("Fin");
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(
						getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
						this);

				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
			} else if (data instanceof Admin) {

				if (mHackedSwipeLayout != null) {
					mHackedSwipeLayout.setRefreshing(false);
				}
				
				mAdmin = (Admin) data;

				try {
					System.out.println("Set up!");
					setupValues();
					System.out.println("Set up");

					mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
					mScrollView.setVisibility(View.VISIBLE);
				} catch (NullPointerException npe) {
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");

						mLoading.setVisibility(View.GONE);
						showPopupError(getString(R.string.An_error_occured));
				}

			} else if (data instanceof TeamLog) {

				TeamLog teamLog = (TeamLog) data;

				showNotificationInTab(0, teamLog.getEntries().size());

				showNotificationDialog(teamLog);

				Utils.setAlphaOnView(mView, 0.5f);

				loadData();

			} else if (data instanceof StatusInfo) {

				StatusInfo statusInfo = (StatusInfo) data;
				
				getLoaderManager().destroyLoader(loader.getId());

				System.out.println("STATUS INFO: " + statusInfo.toString());

				if (statusInfo.getSuccess() != null
						&& statusInfo.getSuccess() == true && !mTeamNameApplicationDecline && !mDirectOfferApplicationDecline) {

					if (mTeamNameApplicationAccept) {

						mLoading.setVisibility(View.GONE);

						showStatusInfoFrame(getString(R.string.Team_is_now_updated)
								.toUpperCase());
						if (mRowRef != null) {
							mRowRef.setVisibility(View.GONE);
						}
						handledTeamNameApplication++;
						mTeamNameApplicationAccept = false;

						if (mAdmin.getTeamNameApplications().size() - handledTeamNameApplication <= 0) {
							mView.findViewById(R.id.teamNameApplicationHead)
									.setVisibility(View.GONE);
						}
					} else if (mDirectOfferApplicationAccept) {

						mLoading.setVisibility(View.GONE);

						showStatusInfoFrame(String.format(
								getString(R.string.Direct_transfer_is_now_s),
								getString(R.string.accepted)));
						if (mRowRef != null) {
							mRowRef.setVisibility(View.GONE);
						}
						handledDirectTransferApplication++;
						mDirectOfferApplicationAccept = false;
						
						if(mAdmin.getDirectOffers().size() - handledDirectTransferApplication <= 0){
							mView.findViewById(R.id.directOffersHead).setVisibility(View.GONE);
						}
					}

				} else if (!Boolean.TRUE.equals(statusInfo.getSuccess()) && statusInfo.getErrorMessage() != null) {

					mLoading.setVisibility(View.GONE);
					mTeamNameApplicationAccept = false;
					mTeamNameApplicationDecline = false;
					mDirectOfferApplicationAccept = false;
					mDirectOfferApplicationDecline = false;

					showPopupError(statusInfo.getErrorMessage());

				} else {
					if (mTeamNameApplicationDecline) {

						mLoading.setVisibility(View.GONE);

						showStatusInfoFrame(getString(R.string.declined)
								.toUpperCase());
						if (mRowRef != null) {
							mRowRef.setVisibility(View.GONE);
						}
						handledTeamNameApplication++;
						mTeamNameApplicationDecline = false;
						if (mAdmin.getTeamNameApplications().size() - handledTeamNameApplication <= 0) {
							mView.findViewById(R.id.teamNameApplicationHead)
									.setVisibility(View.GONE);
						}
					} 
					
					else if (mDirectOfferApplicationDecline) {

						mLoading.setVisibility(View.GONE);

						showStatusInfoFrame(String.format(
								getString(R.string.Direct_transfer_is_now_s),
								getString(R.string.declined)));
						if (mRowRef != null) {
							mRowRef.setVisibility(View.GONE);
						}
						handledDirectTransferApplication++;
						mDirectOfferApplicationDecline = false;
						
						if(mAdmin.getDirectOffers().size() - handledDirectTransferApplication <= 0){
							mView.findViewById(R.id.directOffersHead).setVisibility(View.GONE);
						}
					} else {
						mLoading.setVisibility(View.GONE);
						mTeamNameApplicationAccept = false;
						mDirectOfferApplicationAccept = false;
						showPopupError(getString(R.string.An_error_occured));
					}
				}

			}

			super.onLoadFinished(loader, data, true);
		}
	}

	private void loadData() {

		ArrayList<String> headers = new ArrayList<String>();
		headers.add("User-Id");
		headers.add(MainActivity.getUser_2().getUsername());
		headers.add("Password");
		headers.add(MainActivity.getUser_2().getPassword());
		headers.add("User-Type");
		headers.add(MainActivity.getUser_2().getUserType());
		headers.add("Team-Id");
		headers.add(MainActivity.getUser_2().getTeamId());

		getArguments()
				.putString("args_url",
						"https://api.mivitia.com/api/leagueAdmin?page_index=0");
		getArguments().putString("args_method", "GET");
		getArguments().putStringArrayList("args_headers", headers);
		getArguments().putString("args_model_class_name",
				Admin.class.getName());

		onRefresh();
	}

	@Override
	public void onLoaderReset(Loader<Object> data) {
	}

	private ViewGroup buildManagerFrame(LayoutInflater inflater,
			ViewGroup container, Manager m, ImageLoader imageLoader) {

		ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.manager_frame, container,
				false);

		NetworkImageView team_shield = (NetworkImageView) frame
				.findViewById(R.id.team_shield);
		team_shield.setImageUrl(ImageUtil.getImageURL(1000, m.getTeams().get(0)
				.getLogoBaseUrl(), 0, null, false), imageLoader);
		NetworkImageView manager_img = (NetworkImageView) frame
				.findViewById(R.id.manager_img);
		manager_img.setRound(true);
		manager_img.setImageUrl(m.getAvatar(), imageLoader);
		TextView manager_name = (TextView) frame
				.findViewById(R.id.manager_name);
		manager_name.setText(m.getName().getFullName() + " ");

		return frame;
	}
}
