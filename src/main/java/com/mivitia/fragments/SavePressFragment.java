/*
 * Lets the user write a press post with a header and a message, then sends it as JSON through the
 * inherited post-loader flow. Two text watchers set one flag each, and togglePostButton turns on
 * the post button only while both fields are non-empty. The message watcher also counts down to a
 * 250-character bonus threshold. On a successful load the created press is kept in press, a
 * Handler message hides the slide-up, and getOnHideSlideupObject hands press back.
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
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mivitia.R;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.press.Pres;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.UnknownFormatConversionException;

public class SavePressFragment extends PostLoaderFragment {

	public static final String TITLE = "SavePress";
    private TextView mCharLeft;
    private EditText mHeaderText, mMessageText;
    private LoadingIndicatorBig mLoading;
	/**
	 * Set by the message watcher and read by the header watcher, so the button state depends on
	 * both fields no matter which one changed last.
	 */
	private boolean mMessageRequirementsMeet = false;
	private boolean mHeaderRequirementsMeet = false;
    private TextView mPostBtn;
    private StatusInfo mStatusInfo;
    /**
     * Starts null, is filled only from a loaded result, and is what getOnHideSlideupObject
     * returns.
     */
    private Pres press;

	/**
	 * Writes into getArguments(), so the fragment must already hold an arguments Bundle or this
	 * throws NullPointerException.
	 */
	@Override
	public void setupFragment(String title) 
	{

		super.setupFragment(title);
		
		getArguments().putString("args_url", "https://api.mivitia.com/api/press");
		getArguments().putString("args_method", "POST");
		getArguments().putString("args_model_class_name", StatusInfo.class.getName());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_save_press, container, false);

        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading1);

		hideTab();
		hideLaunch();
		hideParentLaunch();

		mHeaderText = (EditText) mView.findViewById(R.id.header_txt);
		mHeaderText.addTextChangedListener(mHeaderTextWatcher);
		mMessageText = (EditText) mView.findViewById(R.id.message_txt);
		mMessageText.addTextChangedListener(mMessageTextWatcher);
		mCharLeft = (TextView) mView.findViewById(R.id.char_txt);
		mPostBtn = (TextView) mView.findViewById(R.id.post_btn);
		// Starts dimmed with no click listener, because both fields begin empty.
		Utils.setAlphaOnView(mPostBtn, .5f);
        press = null;

        // The fragment targets itself with request code 4321 while shown; onPause and onDestroy
        // clear this, and onResume sets it again.
        setTargetFragment(this, 4321);

		String s;
		// If the string resource holds a format conversion String.format cannot parse, the raw
		// resource text is shown instead of a count.
		try {
		s = String.format(getString(R.string.d_characters_until_bonus_kicks_in), 250);
		} catch (UnknownFormatConversionException e) {
			s = getString(R.string.d_characters_until_bonus_kicks_in);
		}
		mCharLeft.setText(s);

		return mView;
	}

    @Override
	public void onLoadFinished(Loader<Object> loader, Object data) {

        if(isAdded())
        {
            // A null result counts as a network failure; the loader is destroyed and the spinner
            // hidden before the error popup.
            if(data == null) {
                getLoaderManager().destroyLoader(loader.getId());
                mLoading.setVisibility(View.GONE);
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));

            } else if(data instanceof StatusInfo) {
                mStatusInfo = (StatusInfo)data;
                // press stays null when the status has no result objects, even if the call
                // succeeded.
                if(mStatusInfo.getResultObjects() != null) {
                    press = mStatusInfo.getResultObjects().getPress();
                }
                if(mStatusInfo.getSuccess())
                    handler.sendEmptyMessage(0);
                mLoading.setVisibility(View.GONE);
            }
            super.onLoadFinished(loader, data, true);
        }
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	TextWatcher mHeaderTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// Only emptiness matters for the header; any single character, even a space, meets the
			// requirement.
			if(s.length() == 0) {
				mHeaderRequirementsMeet = false;
				togglePostButton(false);
			}else {
				mHeaderRequirementsMeet = true;
				if(mMessageRequirementsMeet){
					togglePostButton(true);
				}
			}

		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	TextWatcher mMessageTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
            if(isAdded()) {
                if (s.length() == 0) {
                    String sC;
                    try {
                        sC = String.format(getString(R.string.d_characters_until_bonus_kicks_in), 250);
                    } catch (UnknownFormatConversionException e) {
                        sC = getString(R.string.d_characters_until_bonus_kicks_in);
                    }
                    mCharLeft.setText(sC);

                    mMessageRequirementsMeet = false;
                    togglePostButton(false);
                } else if (s.length() < 250) {
                    String sC;
                    try {
                        sC = String.format(getString(R.string.d_characters_until_bonus_kicks_in), 250 - s.length());
                    } catch (UnknownFormatConversionException e) {
                        sC = getString(R.string.d_characters_until_bonus_kicks_in);
                    }
                    mCharLeft.setText(sC);

                    mMessageRequirementsMeet = true;
                    if (mHeaderRequirementsMeet) {
                        togglePostButton(true);
                    }
                } else {
                    // 250 characters or more earn the bonus

                    mCharLeft.setText(getString(R.string.You_got_the_bonus_) + " ");
                    mMessageRequirementsMeet = true;
                    if (mHeaderRequirementsMeet) {
                        togglePostButton(true);
                    }
                }
            }
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg){

            hideReplaceslideUpFragment();

        }
    };

	/**
	 * Disabling also removes both listeners, so a tap on the dimmed button does nothing.
	 */
	private void togglePostButton(boolean activate) {

		if(activate) {
			Utils.setAlphaOnView(mPostBtn, 1f);
			mPostBtn.setOnTouchListener(OnTouchUtils.btn);
			mPostBtn.setOnClickListener(mPost);
		} else {
			Utils.setAlphaOnView(mPostBtn, .5f);
			mPostBtn.setOnTouchListener(null);
			mPostBtn.setOnClickListener(null);
		}
	}
	

	
	View.OnClickListener mPost = new View.OnClickListener() {
		
		@Override
		public void onClick(View v)
		{
			post();
		}
		
	};
	
	/**
	 * Steps run in order: body is stored, then setupFragment resets URL, method and model class,
	 * then initPost sends with all of them in the arguments.
	 */
	private void post()
	{
        Pres pres = new Pres();
		pres.setTitle(mHeaderText.getText().toString());
		pres.setContent(mMessageText.getText().toString());

        // Fields are set to a single space, not cleared, so the watchers see length 1 and the
        // requirement flags stay true.
        mHeaderText.setText(" ");
        mMessageText.setText(" ");

		Gson gson = new Gson();
		String json = gson.toJson(pres);
		System.out.println("Send this: " + json);
		getArguments().putString("args_body", json );
		setupFragment(TITLE);
        mLoading.setVisibility(View.VISIBLE);
        TrackManager.track(TrackManager.Events.PressPosted);
        initPost(true);
		

	}

    @Override
    public Object getOnHideSlideupObject() {
        return press;
    }

    @Override
    public void onResume(){
        super.onResume();
        setTargetFragment(this, 4321);
    }

    /**
     * Clearing the target here and in onDestroy means the self-target only holds between onResume
     * and onPause.
     */
    @Override
	public void onPause(){
        super.onPause();
        setTargetFragment(null, 0);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        setTargetFragment(null, 0);
    }
}
