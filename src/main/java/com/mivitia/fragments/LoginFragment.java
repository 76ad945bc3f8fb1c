/*
 * Logs a user in: the login button's click serializes the typed username and password to JSON with
 * Gson and starts a POST through the parent loader fragment. onLoadFinished then turns the result
 * into an error popup, the new-team flow or a start of MainActivity. The fragment's arguments
 * bundle is the shared state. setupArguments fills in the request target, loginOnClick adds the
 * credentials and body, and onLoadFinished reads the password back and adds user type and team id
 * before handing the whole bundle to MainActivity as intent extras.
 */
package com.mivitia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.login.LoginInfo;
import com.mivitia.models.login.UserInfo;
import com.mivitia.user.User;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;

public class LoginFragment extends PostLoaderFragment {
	public final static String TITLE = "Login";

	/**
	 * The methods below are initializing stuff. These methods are called before
	 * the method onCreateView so the variables etc are available in
	 * onCreateView.
	 */
	public void setupArguments(String title) {
		// Writes the method, the target and the class the response is read into (UserInfo) after
		// the parent setup, so these values are in the bundle before any load starts.
		super.setupFragment(title);
		getArguments().putString("args_url", "https://api.mivitia.com/api/login");
		getArguments().putString("args_method", "POST");
		getArguments().putString("args_model_class_name", UserInfo.class.getName());
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Stored login values are wiped each time the fragment is created, before the arguments
        // are set up.
        PrefUtils.clearLoginPrefs(getActivity());
        hideTab();
		this.setupArguments(TITLE);
	}

    /**
     * Rebuilt on every click, so it holds only the values last submitted.
     */
    LoginInfo mLoginInfo;
    View mView;
    /**
     * Shown while a login request runs and hidden again by each result that onLoadFinished
     * handles.
     */
    FrameLayout loadingFrame;

	// Build the view of this fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_login, null);

		loadingFrame = (FrameLayout) mView.findViewById(R.id.loadingFrame);

		TextView btn = (TextView) mView.findViewById(R.id.login_btn);
		btn.setOnTouchListener(OnTouchUtils.btn);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				loginOnClick();

			}

		});

		return mView;
	}

    /**
     * Reads both fields at click time, so getView() must be non-null. The credentials go in twice:
     * inside the JSON body and as separate argument keys, the latter so onLoadFinished can reuse
     * the password.
     */
    public void loginOnClick() {
        EditText usernameEditText = (EditText) getView().findViewById(R.id.username_edit_text);
        EditText passwordEditText = (EditText) getView().findViewById(R.id.password_edit_text);

        mLoginInfo = new LoginInfo();
        mLoginInfo.setUsername(usernameEditText.getText().toString());
        getArguments().putString("args_username", usernameEditText.getText().toString());
        mLoginInfo.setPassword(passwordEditText.getText().toString());
        getArguments().putString("args_password", passwordEditText.getText().toString());
        Gson gson = new Gson();
        String json = gson.toJson(mLoginInfo);

        getArguments().putString("args_body", json);
        loadingFrame.setVisibility(View.VISIBLE);
        // The request keys and the body are all in the arguments before initPost is called.
        initPost(false);

    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // Handles three result shapes: null (request failure), an Integer (shown as wrong username
        // or password) or a UserInfo. The isAdded checks keep getString off a detached fragment;
        // for a detached fragment a null or Integer result reaches only the super call.
        if (data == null && isAdded()) {
            // Only the failure case destroys the loader.
            getLoaderManager().destroyLoader(
                    loader.getId());
            showPopupError(getString(R.string.An_error_occured_please_try_again__Please_make_sure_you_have_an_internet_connection_));
            loadingFrame.setVisibility(View.GONE);

        } else if (data instanceof Integer && isAdded()) {
            showPopupError(getString(R.string.Wrong_username_or_password));

            loadingFrame.setVisibility(View.GONE);

        } else if (data instanceof UserInfo) {
            UserInfo loginResponse = (UserInfo) data;
            System.out.println(getArguments().getString("args_url"));
            loadingFrame.setVisibility(View.GONE);
            // A UserInfo without a username counts as a failed login: saved login values are
            // cleared and a toast is shown.
            if (loginResponse.getUsername() == null) {
                PrefUtils.clearLoginPrefs(getActivity());
                Toast.makeText(getActivity(), "Failed to login", Toast.LENGTH_LONG).show();
            } else {
                User loginUser = new User(loginResponse.getUsername(), getArguments().getString("args_password"), String.valueOf(loginResponse.getUserType()));
                MainActivity.setmUser(loginUser);
                MainActivity.setLang(loginResponse.getLanguage());

				// The null check comes first, so equals is never called on a null origin.
				if(loginResponse.getSignInOrigin()!=null&&loginResponse.getSignInOrigin().equals(10)) {
					PrefUtils.saveKey(getActivity().getApplicationContext(),"_SHOW_TUTORIAL",true);
				}
                PrefUtils.saveLoginToPrefs(getActivity().getApplicationContext(), loginResponse.getUsername(), getArguments().getString("args_password"), String.valueOf(loginResponse.getUserType()));
                System.out.println("ARGS_USER_TYPE");
                getArguments().putString("user_type",String.valueOf(loginResponse.getUserType()));
                // A user without teams goes to the new-team flow through the handler; otherwise a
                // team id is chosen and MainActivity is started.
                if(loginResponse.getTeams().isEmpty()) {
                    TrackManager.track(loginResponse.getUsername(),true,loginResponse.getLanguage());
                    handler.sendEmptyMessage(0);
                }
                else {
                    TrackManager.track(loginResponse.getUsername(),false,loginResponse.getLanguage());

                    // "-0" is the default returned when no team id is saved. Example: with nothing
                    // saved and a first team of id 42, "42" is put in the arguments and saved;
                    // with "17" already saved, "17" is used even if the list starts with 42.
                    String teamID = PrefUtils.getFromPrefs(getActivity().getApplicationContext(), "_TEAM_ID", "-0");
                    if(teamID.equals("-0")) {
                        teamID = String.valueOf(loginResponse.getTeams().get(0).getId());
                        getArguments().putString("args_team_id",teamID);
                        PrefUtils.saveToPrefs(getActivity().getApplicationContext(), "_TEAM_ID", teamID);
                    }
                    else {
                        getArguments().putString("args_team_id",teamID);
                    }

                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("args_is_new_team", false);
                    // The whole arguments bundle, including user type and team id, becomes the
                    // intent's extras, next to args_is_new_team set to false.
                    intent.putExtras(getArguments());
                    getActivity().startActivity(intent);
                }
            }


        }
        // Runs for every result, including ones the branches above ignore.
        super.onLoadFinished(loader, data, false);
    }

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

    /**
     * Kept across calls; newTeam sets the flag to true each time.
     */
    Bundle argsNewTeam = new Bundle();

    /**
     * Opens the league picker as a slide-in, with the new-team flag in its arguments.
     */
    private void newTeam() {
        argsNewTeam.putBoolean("args_is_new_team", true);
        String[] childFrags = { PickLeagueFragment.class.getName() };
        String[] childTitles = { "Pick League" };
        showSlideInFragment(childFrags, childTitles, argsNewTeam);
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * created the fragment. Every message, whatever its what value, calls newTeam.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            newTeam();
        }
    };

}
