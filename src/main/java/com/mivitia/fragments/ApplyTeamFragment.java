/*
 * Lets the user name a team, then either creates a new league with that team or applies the team
 * to a league, depending on the ARGS_* keys in the fragment arguments. onCreateView picks header
 * texts from those keys and attaches the name watcher. afterTextChanged enables the next button
 * only for a non-empty name. The click builds a Gson JSON body, stores the request in the
 * arguments bundle and calls initPost. onLoadFinished handles the StatusInfo reply: on success it
 * records tracking events and the team id, then starts MainActivity when hosted by LoginActivity
 * or reloads the menu through a Handler when hosted by MainActivity; on failure it shows a message
 * and hides the loading indicator.
 */
package com.mivitia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivitia.LoginActivity;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.post.ApplyLeague;
import com.mivitia.models.post.ApplyTeam;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.UnknownFormatConversionException;

/**
 * The fragment where the user pick a name of his/her team and store it at the server.
 *
 */
public class ApplyTeamFragment extends PostLoaderFragment implements TextWatcher {
	
	private final String TITLE = "ApplyTeam";
	private View nextBtn;
	/**
	 * Shown on click and hidden only on failure, so it stays visible while a successful reply
	 * leads to navigation.
	 */
	private LoadingIndicatorBig mLoading;
	/**
	 * Recreated on each onCreateView; the chosen team id is set there, and name, league id,
	 * password and type are set at click time.
	 */
	private ApplyTeam mApplyTeam;
	
	public static final String ARGS_APPLY_XPERT_TEAM = "args_apply_xpert_team";
	public static final String ARGS_JOIN_LEAGUE = "args_join_league";
	public static final String ARGS_JOIN_LEAGUE_NAME = "args_join_league_name";
	public static final String ARGS_JOIN_LEAGUE_ID = "args_join_league_id";
	public static final String ARGS_JOIN_LEAGUE_TEAMES = "args_join_league_teams";
	public static final String ARGS_JOIN_LEAGUE_SEASONS = "args_join_league_seasons";
	public static final String ARGS_CHOOSE_TEAM_NAME = "args_choose_team_name";
	public static final String ARGS_CHOOSE_TEAM_ID = "args_choose_team_id";
	public static final String ARGS_APPLY_LEAGUE = "args_apply_league";
	public static final String ARGS_APPLY_LEAGUE_NAME = "args_apply_league_name";
	/**
	 * Values 0, 1 and 2 select the private, official and international header texts in
	 * onCreateView; ApplyNewLeagueFragment always sends 0.
	 */
	public static final String ARGS_LEAGUE_TYPE = "args_join_league_type";
	/**
	 * Present only when the league creator chose a password; the create branch of mNext reads it.
	 */
	public static final String ARGS_PASSWORD_ON_LEAGUE = "args_password_on_league";
	public static final String ARGS_PASSWORD_PROTECTED = "args_password_protected";

	public void setupArguments(String title) {
		super.setupFragment(title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideTab();
		
		setupArguments(TITLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_team_and_areana, null);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		
		mApplyTeam = new ApplyTeam();

		super.lockHorizontalScroll(true);
		hideTab();
		
		nextBtn = mView.findViewById(R.id.nextBtn);
		Utils.setAlphaOnView(nextBtn, 0.5f);
		
		//Check if we create a new league and then display the create league title. 
		if(getArguments().containsKey(ARGS_APPLY_LEAGUE) && getArguments().getBoolean(ARGS_APPLY_LEAGUE)){
			
			// Create mode blanks join_text and season_team with a single space and shows the
			// create-league title in league_name.
			TextView JoinTextView = (TextView) mView.findViewById(R.id.join_text);
			JoinTextView.setText(" "); //Hides this text view.
			TextView leagueNameTextView = (TextView) mView.findViewById(R.id.league_name);
			leagueNameTextView.setText(getString(R.string.Create_new_league).toUpperCase() + " ");
			
			TextView seasonTextView = (TextView) mView.findViewById(R.id.season_team);
			seasonTextView.setText(" "); //Hides this text view.
			
		} else {
			//Check if we join a exiting league and then display a field for name of that league. 
			if(getArguments().containsKey(ARGS_JOIN_LEAGUE) && getArguments().getBoolean(ARGS_JOIN_LEAGUE)){
				
				// In join mode a league type other than 0, 1 or 2, or no type at all, leaves
				// join_text with its layout text.
				if(getArguments().containsKey(ARGS_LEAGUE_TYPE) && getArguments().getInt(ARGS_LEAGUE_TYPE) == 0){
					TextView textView = (TextView) mView.findViewById(R.id.join_text);
					textView.setText(getString(R.string.Join_a_private_league).toUpperCase() + " ");
				} else if(getArguments().containsKey(ARGS_LEAGUE_TYPE) && getArguments().getInt(ARGS_LEAGUE_TYPE) == 1){
					TextView textView = (TextView) mView.findViewById(R.id.join_text);
					textView.setText(getString(R.string.Join_an_official_league).toUpperCase() + " ");
				} else if(getArguments().containsKey(ARGS_LEAGUE_TYPE) && getArguments().getInt(ARGS_LEAGUE_TYPE) == 2){
					TextView textView = (TextView) mView.findViewById(R.id.join_text);
					textView.setText(getString(R.string.Join_the_international_league).toUpperCase() + " ");
				}
				
				TextView leagueNameTextView = (TextView) mView.findViewById(R.id.league_name);
				// Join mode expects ARGS_JOIN_LEAGUE_NAME in the arguments.
				leagueNameTextView.setText(getArguments().getString(ARGS_JOIN_LEAGUE_NAME).toUpperCase() + " ");
				
				String s_t = "";
				try {
					// If the localized pattern holds a conversion the formatter does not know, the
					// fallback joins the two numbers with a space: 3 seasons and 12 teams give "3
					// 12".
					s_t = String.format(getString(R.string.Season_d__d_Teams), getArguments().getInt(ARGS_JOIN_LEAGUE_SEASONS), getArguments().getInt(ARGS_JOIN_LEAGUE_TEAMES));
				} catch(UnknownFormatConversionException e) {
					s_t = String.valueOf(getArguments().getInt(ARGS_JOIN_LEAGUE_SEASONS) + " " + getArguments().getInt(ARGS_JOIN_LEAGUE_TEAMES));
				}
				
				TextView seasonTextView = (TextView) mView.findViewById(R.id.season_team);
				seasonTextView.setText(s_t);
			} else {
				
				// Neither create nor join: the header says Get started, and league_name changes
				// only for types 1 and 2.
				TextView joinTextView = (TextView) mView.findViewById(R.id.join_text);
				joinTextView.setText(getString(R.string.Get_started).toUpperCase() + " ");
				
				if(getArguments().containsKey(ARGS_LEAGUE_TYPE) && getArguments().getInt(ARGS_LEAGUE_TYPE) == 1){
					TextView leagueNameTextView = (TextView) mView.findViewById(R.id.league_name);
					leagueNameTextView.setText(getString(R.string.Join_an_official_league).toUpperCase() + " ");
				}
				else if(getArguments().containsKey(ARGS_LEAGUE_TYPE) && getArguments().getInt(ARGS_LEAGUE_TYPE) == 2){
					TextView leagueNameTextView = (TextView) mView.findViewById(R.id.league_name);
					leagueNameTextView.setText(getString(R.string.Join_the_international_league).toUpperCase() + " ");
				}
			}
		}
		
		EditText name = (EditText) mView.findViewById(R.id.team_name);
		name.addTextChangedListener(this);
		
		// The name key decides whether a team id is read; getInt gives 0 if ARGS_CHOOSE_TEAM_ID is
		// absent. The watcher is already attached, so this setText runs afterTextChanged and
		// enables the next button.
		if (getArguments().containsKey(ARGS_CHOOSE_TEAM_NAME)) {
			mApplyTeam.setTeamId(getArguments().getInt(ARGS_CHOOSE_TEAM_ID));
			((EditText) mView.findViewById(R.id.team_name)).setText(getArguments().getString(ARGS_CHOOSE_TEAM_NAME) + " ");
		}
		
		// getBoolean is false when the key is absent, so the password frame shows only when a
		// caller asks for it.
		if(getArguments().getBoolean(ARGS_PASSWORD_PROTECTED)){
			mView.findViewById(R.id.passwordFrame).setVisibility(View.VISIBLE);
			((EditText) mView.findViewById(R.id.team_name)).setImeOptions(EditorInfo.IME_ACTION_NEXT);
			((EditText) mView.findViewById(R.id.team_name)).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		}
		
		return mView;
	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// A reply after detach is ignored, including the super call.
		if (isAdded()) {
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));
				mLoading.setVisibility(View.GONE);
			} else if (data instanceof StatusInfo) {

				StatusInfo statusInfo = (StatusInfo) data;

				System.out.println("statusInfo.isSuccess(): " + statusInfo.getSuccess());

				// A null success flag counts as failure.
				if (statusInfo.getSuccess() != null && statusInfo.getSuccess()) {
					//To track creating a league.
					if(getArguments().containsKey(ARGS_APPLY_LEAGUE) && getArguments().getBoolean(ARGS_APPLY_LEAGUE)){
						TrackManager.track(TrackManager.Events.CreatedLeague);
					}
					// JoinedLeague is tracked with the league type on every success, also after
					// CreatedLeague in create mode.
					TrackManager.track(TrackManager.Events.JoinedLeague, getArguments().getInt(ARGS_LEAGUE_TYPE));
					// From the login flow, the team id and new-team flag are added to the
					// arguments, and the whole bundle, request keys included, becomes
					// MainActivity's extras.
					if(getActivity() instanceof LoginActivity) {
						System.out.println("NEW TEAM!!!!");
						
						getArguments().putString("args_team_id", statusInfo.getResultObjects().getTeamId());
						
						System.out.println("TEAM ID: " + getArguments().getString("args_team_id"));
						System.out.println("TEAM ID2: " + statusInfo.getResultObjects().getTeamId());
						
						getArguments().putBoolean("args_is_new_team", true);
						Intent intent = new Intent(getActivity(), MainActivity.class);
						
						intent.putExtras(getArguments());
						getActivity().startActivity(intent);
					} else if(getActivity() instanceof MainActivity) {
						getArguments().putString("args_team_id", statusInfo.getResultObjects().getTeamId());
						// Inside MainActivity the stored user gets the new team id as a string
						// before the menu reloads.
						MainActivity.getUser_2().setTeamId(String.valueOf(statusInfo.getResultObjects().getTeamId()));
						
						handler.sendEmptyMessage(0);
					}
				} else {
					if (statusInfo.getInfoMessage() != null && !statusInfo.getInfoMessage().isEmpty()) {
						showPopupError(statusInfo.getInfoMessage());
					} else if (statusInfo.getErrorMessage() != null && !statusInfo.getErrorMessage().isEmpty()) {
						showPopupError(statusInfo.getErrorMessage());
					} else {
						showPopupError(getString(R.string.An_error_occured_please_try_again));
					}
					// Failure hides the indicator so the user can edit and retry; the next button
					// keeps its listener.
					mLoading.setVisibility(View.GONE);
				}
			}

			super.onLoadFinished(loader, data, true);
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> objectLoader) {
	}

	/**
	 * Only the MainActivity branch sends this message, so the cast matches the host; the menu
	 * reloads with a new-team flag.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			Bundle args = new Bundle();
			args.putBoolean("args_send_update", false);
			args.putBoolean("args_switched_team", false);
			args.putBoolean("args_is_new_team", true);
			
			((MainActivity) getActivity()).loadMenu(args);
		}
	};

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field rather than the Editable; both hold the same text.
		String teamName = ((EditText) mView.findViewById(R.id.team_name)).getText().toString();
		
		// Only an empty string disables the button, so a lone space counts as a name.
		if(teamName.isEmpty()) {
			nextBtn.setOnClickListener(null);
			nextBtn.setOnTouchListener(null);
			Utils.setAlphaOnView(nextBtn, 0.5f);
		} else {
			nextBtn.setOnTouchListener(OnTouchUtils.btn);
			nextBtn.setOnClickListener(mNext);
			Utils.setAlphaOnView(nextBtn, 1f);
		}
		
	}

	private View.OnClickListener mNext = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Send off to create team!
			
			mLoading.setVisibility(View.VISIBLE);

			String teamName = ((EditText) mView.findViewById(R.id.team_name)).getText().toString();
			// Read in both modes, but only the apply branch uses it; create mode takes the
			// password from ARGS_PASSWORD_ON_LEAGUE.
			String pass = ((EditText) mView.findViewById(R.id.password_edit_text)).getText().toString();
			
			// Create mode sends the league name from the previous step together with the team name
			// as one request.
			if(getArguments().containsKey(ARGS_APPLY_LEAGUE) && getArguments().getBoolean(ARGS_APPLY_LEAGUE)){
				
				ApplyLeague model = new ApplyLeague();
				model.setLeagueName(getArguments().getString(ARGS_APPLY_LEAGUE_NAME));
				model.setName(teamName);
				if(getArguments().containsKey(ARGS_PASSWORD_ON_LEAGUE)){
					model.setPassword(getArguments().getString(ARGS_PASSWORD_ON_LEAGUE));
				}
				
				String body = new Gson().toJson(model);
				
				Bundle args = getArguments();
				args.putString("args_body", body);
				args.putString("args_url", "https://api.game.example/api/createLeague");
				args.putString("args_method", "POST");
				args.putString("args_model_class_name", StatusInfo.class.getName());
				
			} else {
				// Apply mode fills the shared mApplyTeam, which may already hold a chosen team id.
				mApplyTeam.setName(teamName);
			
				if(getArguments().containsKey(ARGS_JOIN_LEAGUE) && getArguments().getBoolean(ARGS_JOIN_LEAGUE)){
					// The league id is set only when joining an existing league.
					mApplyTeam.setLeagueId(getArguments().getInt(ARGS_JOIN_LEAGUE_ID));
				}
				
				// An empty password field leaves the model's password unset.
				if (!pass.isEmpty()) {
					mApplyTeam.setPassword(pass);
				}

				// getInt gives 0 when no type was passed.
				mApplyTeam.setLeagueType(getArguments().getInt(ARGS_LEAGUE_TYPE));
			
				String body = new Gson().toJson(mApplyTeam);
				
				Bundle args = getArguments();
				args.putString("args_body", body);
				args.putString("args_url", "https://api.game.example/api/applyTeam");
				args.putString("args_method", "POST");
				args.putString("args_model_class_name", StatusInfo.class.getName());
			}
			
			// Both branches leave the same request keys in the arguments before the post; the
			// reply reaches onLoadFinished as a StatusInfo.
			initPost(true);
		}
	};

}
