/*
 * Lets the user write a comment and POSTs it as JSON, using the press id set through setPressId.
 * The post button is enabled only while the text is non-empty. A successful StatusInfo clears the
 * text and closes the slide-up through a Handler, and mRefresh is handed back as the hide result.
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
import com.mivitia.models.press.Comment;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

/**
 * Press Comment Save.
 */
public class SaveCommentFragment extends PostLoaderFragment {
    public static final String TITLE = "SavePress";

    private EditText mCommentText;
    private TextView mPostBtn;

    private StatusInfo mStatusInfo;
    /**
     * Set to true when a post is sent, whatever its outcome, and returned from
     * getOnHideSlideupObject.
     */
    public Boolean mRefresh = false;

    /**
     * Static, so all instances share it, and it must be set through setPressId before post runs.
     */
    private static int pressId = 0;

    /**
     * Called on every post so the arguments describe the comment POST again before the body is
     * added.
     */
    public void setupFragment() {

        getArguments().putString("args_url", "https://api.league.example/api/pressComment");
        getArguments().putString("args_method", "POST");
        getArguments().putString("args_model_class_name", StatusInfo.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_save_comment, container, false            );

        hideTab();
        hideLaunch();
        hideParentLaunch();


        mCommentText = (EditText) mView.findViewById(R.id.comment_txt);
        mCommentText.addTextChangedListener(mTextWatcher);


        mPostBtn = (TextView) mView.findViewById(R.id.post_btn);
        // Starts dimmed and without listeners until text is entered.
        Utils.setAlphaOnView(mPostBtn, 0.5f);

        mRefresh = false;

        // While shown, the fragment targets itself with code 4321; onPause and onDestroy clear
        // this.
        setTargetFragment(this, 4321);
        return mView;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        if(isAdded()) {
            if (data == null) {
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again));
            } else {

                if(data instanceof StatusInfo) {
                    mStatusInfo = (StatusInfo) data;
                    // On success the text is cleared, which also disables the button through the
                    // watcher, and the hide is queued through mHandler.
                    if (mStatusInfo.getSuccess()) {
                        mCommentText.setText("");
                        mHandler.sendEmptyMessage(0);

                    }
                }
            }
            super.onLoadFinished(loader, data, true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loaderObject) {

    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text enables posting; deleting the last character disables it again.
            if (s.length() == 0) {

                togglePostButton(false);

            } else {
                togglePostButton(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void togglePostButton(boolean activate) {
        if (activate) {
            Utils.setAlphaOnView(mPostBtn, 1f);
            mPostBtn.setOnTouchListener(OnTouchUtils.btn);
            mPostBtn.setOnClickListener(mPost);
        } else {
            Utils.setAlphaOnView(mPostBtn, 0.5f);
            mPostBtn.setOnTouchListener(null);
            mPostBtn.setOnClickListener(null);
        }
    }

    View.OnClickListener mPost = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            post();
        }
    };

    private void post(){
        setupFragment();
        // Empty text sends nothing and leaves mRefresh unchanged.
        if(!mCommentText.getText().toString().isEmpty()){
            Comment comment = new Comment();

            comment.setText(mCommentText.getText().toString());

            comment.setPressId(pressId);

            // Gson turns the Comment, with its text and pressId, into the request body.
            String json = new Gson().toJson(comment);
            System.out.println("Send this: " + json);

            getArguments().putString("args_body", json);

            mRefresh = true;

            initPost(true);
        }
    }

    public static void setPressId(int id){
        pressId = id;
    }

    /**
     * handleMessage ignores the message code, so any message closes the slide-up.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideReplaceslideUpFragment();
        }
    };

    @Override
    public Object getOnHideSlideupObject() {
        return mRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTargetFragment(this, 4321);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the text also disables the post button through the watcher.
        mCommentText.setText("");
        setTargetFragment(null, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mCommentText.setText("");

        setTargetFragment(null, 0);
    }
}
