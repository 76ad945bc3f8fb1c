/*
 * Takes a name for a new league and an optional password, asks the server to check the name, and
 * on success opens ApplyTeamFragment carrying that name and password. The next button is live only
 * while onTextChanged sees a non-empty name. Its click writes the request into the arguments
 * bundle and calls initPost. onLoadFinished reads the StatusInfo reply: success goes through a
 * Handler that builds ApplyTeamFragment's arguments, and failure shows a popup with the best
 * message available. The checkbox swaps the password field with its hint text.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

/**
 * First step of applying for a new league. Enters what name the new league will
 * have on it.
 *
 */
public class ApplyNewLeagueFragment extends PostLoaderFragment implements TextWatcher {
    /**
     * Static, so every instance of this fragment shares it; mNext sets it just before the post and
     * the handler reads it after a successful reply.
     */
    private static String mLeagueName;
    private final String TITLE = "ApplyLeague";
    private ImageView nextBtn;
	private CheckBox mCheckBox;
	private EditText mPassword;
	private TextView mReqPassword;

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
		mView = inflater.inflate(R.layout.fragment_new_league, null);

		super.lockHorizontalScroll(true);
		hideTab();

		// Half alpha with no click listener marks the button as disabled until onTextChanged sees
		// a name.
		Utils.setAlphaOnView(mView.findViewById(R.id.nextBtn), 0.5f);
		nextBtn = (ImageView) mView.findViewById(R.id.nextBtn);
		
		EditText name = (EditText) mView.findViewById(R.id.league_name);
		name.addTextChangedListener(this);
		
		LinearLayout passwordFrame = (LinearLayout) mView.findViewById(R.id.passwordFrame);
		mPassword = (EditText) mView.findViewById(R.id.password);
		mReqPassword = (TextView) mView.findViewById(R.id.requirePassword);

		mCheckBox = (CheckBox) mView.findViewById(R.id.checkbox);
		// The box is unchecked before the listener is attached, so this call runs none of the fade
		// animations.
		mCheckBox.setChecked(false);
		mCheckBox.setOnCheckedChangeListener(checkedChangeListener);
		
		return mView;
	}

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // A reply that arrives after the fragment is detached is dropped entirely, because
        // getString and the loader manager need an attached fragment.
        if (isAdded()) {
            if (data == null) {
                // Null data means the request failed; destroying the loader keeps the failed
                // result from being delivered again, so a retry builds a new loader.
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_try_again__Please_make_sure_you_have_an_internet_connection_));
            } else if (data instanceof StatusInfo) {
                StatusInfo statusInfo = (StatusInfo) data;
                System.out.println("statusInfo.isSuccess(): " + statusInfo.getSuccess());
                // getSuccess is a Boolean, so a null value is treated as a failure rather than
                // unboxed.
                if(statusInfo.getSuccess() != null && statusInfo.getSuccess()){
                    //Move to next fragment, apply team.
                    handler.sendEmptyMessage(0);
                } else {
                    // Message priority is the info message, then the error message, then a generic
                    // text; an empty string counts as missing.
                    if (statusInfo.getInfoMessage() != null && !statusInfo.getInfoMessage().isEmpty()) {
                        showPopupError(statusInfo.getInfoMessage());
                    } else if (statusInfo.getErrorMessage() != null && !statusInfo.getErrorMessage().isEmpty()) {
                        showPopupError(statusInfo.getErrorMessage());
                    } else {
                        showPopupError(getString(R.string.An_error_occured_please_try_again));
                    }
                }
            }

            super.onLoadFinished(loader, data, true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> objectLoader) {
    }

    /**
     * Navigation runs from this message instead of inside onLoadFinished, so the slide-in starts
     * after the loader callback has returned.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            Bundle args = new Bundle();
            args.putBoolean(ApplyTeamFragment.ARGS_APPLY_XPERT_TEAM,false);
            args.putBoolean(ApplyTeamFragment.ARGS_JOIN_LEAGUE,false);
            // ARGS_APPLY_LEAGUE true makes ApplyTeamFragment show the create-league header and
            // send a create-league request; ARGS_PASSWORD_PROTECTED false keeps its password frame
            // hidden.
            args.putBoolean(ApplyTeamFragment.ARGS_APPLY_LEAGUE,true);
            args.putString(ApplyTeamFragment.ARGS_APPLY_LEAGUE_NAME, mLeagueName);
            args.putInt(ApplyTeamFragment.ARGS_LEAGUE_TYPE, 0);
            args.putBoolean(ApplyTeamFragment.ARGS_PASSWORD_PROTECTED, false);
            
            // The password travels only while the box is checked. ApplyTeamFragment sets a league
            // password only when this key exists, so text typed and then unchecked is dropped.
            if(mCheckBox.isChecked()){
            	System.out.println("SENDS PASSWORD FORWARD");
            	args.putString(ApplyTeamFragment.ARGS_PASSWORD_ON_LEAGUE, mPassword.getText().toString());
            }
            
            // A fresh bundle is passed, so the request keys written into this fragment's own
            // arguments do not reach ApplyTeamFragment.
            showSlideInFragment(new String[] {ApplyTeamFragment.class.getName()}, new String[] {"Apply team"}, args);
        }
    };

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Enabled while the field holds a name, also after a character is erased.
		if(s.length() < 1) {
			Utils.setAlphaOnView(nextBtn, 0.5f);
			nextBtn.setOnTouchListener(null);
			nextBtn.setOnClickListener(null);
		} else {
			Utils.setAlphaOnView(nextBtn, 1f);
			nextBtn.setOnTouchListener(OnTouchUtils.btn);
			nextBtn.setOnClickListener(mNext);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
	
	CompoundButton.OnCheckedChangeListener checkedChangeListener =
	new CompoundButton.OnCheckedChangeListener() {
	    @Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    	System.out.println("CHECKED!!!");
	    	// Checking shows the password input in place of the requirePassword text, and
	    	// unchecking swaps them back; the fade-out starts first on the view being hidden.
	    	if(buttonView.isChecked()){
	    		AnimationBuilder.fadeOut(mReqPassword, 100);
	    		AnimationBuilder.fadeIn(mPassword, 100, 100);
	    	} else {
	    		AnimationBuilder.fadeOut(mPassword, 100);
	    		AnimationBuilder.fadeIn(mReqPassword, 100, 100);
	    	}
	    }
	};

	private View.OnClickListener mNext = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The name is read from the field at click time, not stored by the text watcher.
			mLeagueName = ((EditText) mView.findViewById(R.id.league_name))
					.getText().toString();
			System.out.println("Send this: \"" + mLeagueName + "\"");

			Bundle args = getArguments();
			// The body is the bare name wrapped in double quotes, which makes it a JSON string:
			// typing My League sends "My League" with the quotes.
			args.putString("args_body", "\"" + mLeagueName + "\"");
			args.putString("args_url",
					"https://api.game.example/api/checkLeagueName");
			args.putString("args_method", "POST");
			args.putString("args_model_class_name",
					StatusInfo.class.getName());

			// The reply comes back to onLoadFinished as a StatusInfo, matching
			// args_model_class_name.
			initPost(true);
		}
	};

}
