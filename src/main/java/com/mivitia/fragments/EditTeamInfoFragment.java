/*
 * Shows and edits a team's name, arena and fan club, and lets the user resign from the team.
 * setupFragment stores the GET request for the current team data in the fragment arguments, and
 * onLoadFinished receives each loader result and acts on its type. An EditTeamInfo result fills
 * the form, and StatusInfo results come back from the update or resign POSTs. mSaveUrl records
 * which POST was sent last so its reply can be told apart. Follow-up UI changes are posted through
 * mHandler instead of being made inside the loader callback.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.editTeamInfo.EditTeamInfo;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

public class EditTeamInfoFragment extends LoaderFragment {

	/**
	 * Message code that makes mHandler close the slide-up after a team update succeeds.
	 */
	private static int MSG_PREPLACE_SLIDEUP = 101;
	/**
	 * Message code that makes mHandler replace the screen with team switching after a resign
	 * succeeds.
	 */
	private static int MSG_SET_FRAGMENT = 102;

    /**
     * Last team data loaded from the server. setupValues and the save listener read it, and it
     * stays null until the first EditTeamInfo result arrives.
     */
    private EditTeamInfo mEditTeam;
    
	/**
	 * mTeamName is set only by its watcher, so it stays "" when the name is never edited and
	 * saving then falls back to the loaded name.
	 */
	private String mTeamName = "";
	private String mArena = "";
	private String mFanClub = "";
	
	private LoadingIndicatorBig mLoading;
    private TextView mSaveBtn;
    /**
     * Stays null until a POST is sent; onLoadFinished compares it to choose between the update and
     * resign handling.
     */
    private String mSaveUrl;

	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
        // Stores the request URL, HTTP method and expected model class for the initial load in the
        // fragment arguments.
        getArguments().putString("args_url", "https://api.game.example/api/editTeam");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", EditTeamInfo.class.getName());
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_edit_team_info, container, false);

        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading1);
        mSaveBtn = (TextView) mView.findViewById(R.id.save_btn);

        // The indicator stays visible until onLoadFinished hides it for a result.
        mLoading.setVisibility(View.VISIBLE);
        hideTab();

        return mView;
    }

    /**
     * For each field the watcher is removed before setText and added back afterwards, so filling
     * the form in code does not call enableEditSave. The name field gets its watcher back only
     * when a name change is allowed; otherwise it is greyed out and the server's reason is shown.
     */
    private void setupValues(){
        EditText teamnameEdit = (EditText) mView.findViewById(R.id.teamname_edit_text);
        teamnameEdit.removeTextChangedListener(mTeamNameTextWatcher);
        teamnameEdit.setText(mEditTeam.getName());
        if(mEditTeam.getNameChangeAllowed()) {
            teamnameEdit.addTextChangedListener(mTeamNameTextWatcher);
        }
        else {
            teamnameEdit.setEnabled(false);
            teamnameEdit.setHintTextColor(getResources().getColor(R.color.white_alpha));
            teamnameEdit.setTextColor(getResources().getColor(R.color.white_alpha));
            ((TextView) mView.findViewById(R.id.team_name_info)).setText(mEditTeam.getNameChangeReason() + " ");
            mView.findViewById(R.id.team_name_info).setVisibility(View.VISIBLE);
        }

        EditText teamareanaEdit = (EditText) mView.findViewById(R.id.teamarena_edit_text);
        teamareanaEdit.removeTextChangedListener(mArenaTextWatcher);
        teamareanaEdit.setText(mEditTeam.getArena());
        teamareanaEdit.addTextChangedListener(mArenaTextWatcher);
        // Seeds the arena value so a save without edits sends the loaded arena unchanged; null
        // becomes "" so the isEmpty check in the save listener cannot fail.
        mArena = mEditTeam.getArena() != null ? mEditTeam.getArena() : "";

        EditText fanclubEdit = (EditText) mView.findViewById(R.id.fan_club_edit_text);
        fanclubEdit.removeTextChangedListener(mFanClubTextWatcher);
        fanclubEdit.setText(mEditTeam.getFanclub());
        fanclubEdit.addTextChangedListener(mFanClubTextWatcher);
        mFanClub = mEditTeam.getFanclub() != null ? mEditTeam.getFanclub() : "";

        TextView leaveTeamBtn = (TextView) mView.findViewById(R.id.resign_btn);
        leaveTeamBtn.setOnTouchListener(OnTouchUtils.btn);
        leaveTeamBtn.setOnClickListener(resign);

        // Save starts inactive and becomes active only after the user edits a field.
        disableEditSave();
    }

    /**
     * Each watcher copies the whole field text, so clearing a field stores "" and still enables
     * save.
     */
    TextWatcher mTeamNameTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            mTeamName = s.toString();
            enableEditSave();
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    TextWatcher mArenaTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            mArena = s.toString();
            enableEditSave();
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private TextWatcher mFanClubTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            mFanClub = s.toString();
            enableEditSave();
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Attaches the save listener again, including after the save listener has removed itself.
     */
    private void enableEditSave(){
        Utils.setAlphaOnView(mSaveBtn, 1f);
        mSaveBtn.setOnTouchListener(OnTouchUtils.btn);
        mSaveBtn.setOnClickListener(mSaveOnClickListner);
    }

    private void disableEditSave(){
        Utils.setAlphaOnView(mSaveBtn, 0.5f);
        mSaveBtn.setOnTouchListener(null);
        mSaveBtn.setOnClickListener(null);
    }

    /**
     * Builds a fresh EditTeamInfo holding only non-empty values. For example, if the name is
     * cleared to "", the loaded name is sent instead; if the arena is cleared, no arena is set at
     * all.
     */
    View.OnClickListener mSaveOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removing the listener stops a second tap from posting twice; the next text change
            // re-enables it.
            v.setOnClickListener(null);
            EditTeamInfo editTeam = new EditTeamInfo();

            if (!mTeamName.isEmpty()){
                editTeam.setName(mTeamName);
            }
            else {
                editTeam.setName(mEditTeam.getName());
            }

            if(!mArena.isEmpty()){
                editTeam.setArena(mArena);
            }

            if(!mFanClub.isEmpty()){
                editTeam.setFanclub(mFanClub);
            }

            saveEditModel(editTeam);

            postAndReturn("https://api.game.example/api/updateTeam", StatusInfo.class.getName());
            mSaveUrl = "https://api.game.example/api/updateTeam";
        }
    };

	/**
	 * Results that arrive after the fragment is detached are ignored completely, including the
	 * call to super.
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

		if (isAdded()) {
            if (data == null) {
                // A null result means the request failed, so the loader is destroyed and an error
                // popup offers the retry.
                getLoaderManager().destroyLoader(loader.getId());
                mLoading.setVisibility(View.GONE);
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
            }
            else if (data instanceof EditTeamInfo){
				mEditTeam = ((EditTeamInfo) data);
                // Any NullPointerException thrown while filling the form shows the error popup
                // instead of crashing.
                try {
                    setupValues();
                }
                catch (NullPointerException npe) {
                    npe.printStackTrace();
                    System.out.println("setUpValues returns NPE");
                    showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                }
				mLoading.setVisibility(View.GONE);
			}
            else if (data instanceof StatusInfo) {
                StatusInfo statusInfo = (StatusInfo) data;
                getLoaderManager().destroyLoader(loader.getId());
                System.out.println(statusInfo.toString());
                // getSuccess is checked for null before unboxing, and a null value is treated as
                // not successful.
                if(statusInfo.getSuccess() != null && statusInfo.getSuccess()){

                    if(mSaveUrl.equals("https://api.game.example/api/updateTeam")){

                        // A successful update that carries an info message is treated as a blocked
                        // name change: the message is shown, and the name field is disabled.
                        if (statusInfo.getInfoMessage() != null && !statusInfo.getInfoMessage().isEmpty()){
                            ((TextView) mView.findViewById(R.id.team_name_info)).setVisibility(View.VISIBLE);
                            ((TextView) mView.findViewById(R.id.team_name_info)).setText(statusInfo.getInfoMessage() + " ");
                            mView.findViewById(R.id.teamname_edit_text).setEnabled(false);
                            showPopupError(statusInfo.getInfoMessage());
                        }
                        else {

                            showStatusInfoFrame(getString(R.string.Team_is_now_updated));
                            // The slide-up is closed through a handler message, so it runs on a
                            // later pass of the main loop rather than inside this callback.
                            Message msg = Message.obtain();
                            msg.what = MSG_PREPLACE_SLIDEUP;
                            mHandler.sendMessage(msg);
                        }
                    }
                    else if (mSaveUrl.equals("https://api.game.example/api/resign")) {

                        // The screen switch happens only when the fragment is hosted by
                        // MainActivity.
                        if (getActivity() instanceof MainActivity) {
                            Message msg = Message.obtain();
                            msg.what = MSG_SET_FRAGMENT;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
                else if (statusInfo.getErrorMessage() != null && !statusInfo.getErrorMessage().isEmpty()){

                    showPopupError(statusInfo.getErrorMessage());
                }
                mLoading.setVisibility(View.GONE);
            }
            super.onLoadFinished(loader, data, true);
        }
    }

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

    /**
     * Runs the deferred UI work for the message codes sent from onLoadFinished.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PREPLACE_SLIDEUP) {
                hideReplaceslideUpFragment();
            }
            else if (msg.what == MSG_SET_FRAGMENT) {
                // Builds a single-tab pager with SwitchTeamFragment and flags
                // args_resigned_from_team. It then replaces the whole activity content with that
                // pager.
                String[] childFragsNewAcc = new String[] { SwitchTeamFragment.class.getName() };
                String[] childTitlesNewAcc = new String[] { "Switch Team" };
                Bundle args = new Bundle();
                args.putBoolean("args_resigned_from_team", true);
                ViewPagerFragment fragment = ViewPagerFragment.createInstance(childFragsNewAcc, childTitlesNewAcc, args);
            getActivity().getSupportFragmentManager().
                    beginTransaction().
                        replace(android.R.id.content, fragment, "Resignd from team").commit();
            }
        }
    };

    /**
     * Dims the form and shows a confirmation popup one third of the screen wide; for example, a
     * 1080 px wide screen gives 360 px. Both buttons restore full opacity and dismiss the popup.
     */
    private View.OnClickListener resign = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            Utils.setAlphaOnView(mView, 0.5f);
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final DialogPopup dialogPopup = new DialogPopup(
                    layoutInflater.inflate(R.layout.popup_text, null, false),
                    metrics.widthPixels / 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);

            TextView message = (TextView) dialogPopup.getContentView().findViewById(R.id.message);
            message.setText("ARE YOU SURE? ");
            TextView yes = (TextView) dialogPopup.getContentView().findViewById(R.id.yesBtn);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // Clearing the listener stops a second tap from sending the resign request
                    // twice.
                    v.setOnClickListener(null);
                    postAndReturn("https://api.game.example/api/resign", StatusInfo.class.getName());
                    // Recording the resign URL makes onLoadFinished route the reply to the
                    // team-switch branch.
                    mSaveUrl = "https://api.game.example/api/resign";
                    mLoading.setVisibility(View.VISIBLE);
                    Utils.setAlphaOnView(mView, 1f);
                    dialogPopup.dismiss();
                }
            });
            TextView no = (TextView) dialogPopup.getContentView().findViewById(R.id.noBtn);
            no.setText(getString(R.string.No) + " ");
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    dialogPopup.dismiss();
                    Utils.setAlphaOnView(mView, 1f);
                }
            });

            dialogPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
        }
    };
}
