/*
 * Lists the squad so a player's face can be chosen for editing. setupFragment points the loader at
 * the squad endpoint with LineUp as the model, and onLoadFinished stores the LineUp and has
 * setupValues build one inflated row per player in mPlayerList. Each row's edit button carries its
 * player id as a tag, and the shared listener ocl reads that tag to open the face editor with the
 * id and any saved face timestamp. Closing that editor restores the arrow button of the current
 * ViewPagerFragment and always reloads the squad.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.squad.LineUp;
import com.mivitia.models.squad.PlayerList;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

public class EditPlayerPickerFragment extends LoaderFragment
{
    private LoadingIndicatorBig mLoading;
    private ImageLoader imageLoader;
    private LineUp mLineUp;
    private LinearLayout mPlayerList;

    /**
     * One listener is shared by all rows. The cast to Integer expects the tag set in
     * buildPlayerRow from getPlayerId(); a view with no tag would fail when null is unboxed.
     */
    View.OnClickListener ocl = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Bundle args = new Bundle();
            String timestamp = PrefUtils.getFromPrefs(getActivity()
                    .getApplicationContext(), "_FACE_TIMESTAMP_TYPE", "!");

            // "!" is the default for a missing preference, so the timestamp key is added only when
            // a face timestamp has been saved.
            if (!timestamp.equals("!"))
                args.putString("args_timestamp", timestamp);

            args.putInt("args_player_face_id", (Integer) v.getTag());

            showReplaceslideUpFragment(
                    new String[] { EditPlayerFaceFragmanet.class.getName() },
                    new String[] { "HELLO" }, args);
        }
    };

    public void setupFragment(String fragmentTitle)
    {
        super.setupFragment(fragmentTitle);

        getArguments().putString("args_url",
                "https://api.manager.example/api/squad");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name",
                LineUp.class.getName());
    }

    public EditPlayerPickerFragment()
    {};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        mView = inflater
                .inflate(R.layout.fragment_edit_player_picker, container, false);

        mView.findViewById(R.id.horizontalScrollView).setOnTouchListener(
                OnTouchUtils.restoreBtnScrollObserver);

        hideTab();

        // The image loader is fetched once per view creation and reused by every row that
        // buildPlayerRow builds.
        imageLoader = MainActivity.getMainImageLoader(getActivity());

        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading1);
        mPlayerList = (LinearLayout) mView.findViewById(R.id.all_player);

        return mView;
    }

    private void setupValues()
    {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // One row per player, in the order the list holds them; a reload replaces the rows.
        mPlayerList.removeAllViews();
        for (PlayerList player : mLineUp.getPlayerList())
        {
            buildPlayerRow(layoutInflater, mPlayerList, player);
        }
    }

    private void buildPlayerRow(LayoutInflater layoutInflater,
            ViewGroup container, PlayerList player)
    {
        ViewGroup root = (ViewGroup) layoutInflater.inflate(
                R.layout.edit_player_picker_row, container, false);

        TextView name = (TextView) root.findViewById(R.id.player_name);
        // A trailing space is appended to the full name. The shader from Utils.getTextShader is
        // set on the paint after the text, and invalidate redraws the view with it.
        name.setText(player.getName().getFullName() + " ");

        name.getPaint().setShader(
                Utils.getTextShader(name));
        name.invalidate();

        NetworkImageView playerImage = (NetworkImageView) root.findViewById(R.id.player_image);
        playerImage.setImageUrl(ImageUtil.getImageURL(1004,
                player.getBodyImageUrl(), 1, null, false),
                imageLoader);

        TextView editBtn = (TextView) root.findViewById(R.id.edit_btn);
        // The tag links this button to its player, and ocl reads it back as an Integer for
        // args_player_face_id.
        editBtn.setTag(player.getPlayerId());
        editBtn.setOnTouchListener(OnTouchUtils.btn);
        editBtn.setOnClickListener(ocl);

        // Rows are added in call order, so the loop in setupValues sets the order on screen.
        container.addView(root);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data)
    {
        // Follows the same flow as the team screen. A null result destroys the loader and shows
        // the error popup; a LineUp is stored and applied, an NPE from setupValues is reported
        // through the popup, and the indicator is hidden.
        if (isAdded())
        {
            if (data == null)
            {
                getLoaderManager().destroyLoader(loader.getId());

                showPopupError(
                        getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
                        this);
            }
            else if (data instanceof LineUp)
            {
                mLineUp = (LineUp) data;
                try
                {
                    setupValues();
                } catch (NullPointerException npe)
                {
                    npe.printStackTrace();
                    System.out.println("setUpValues returns NPE");
                    showPopupError(
                            getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
                            this);
                }
                mLoading.setVisibility(View.GONE);
            }
            super.onLoadFinished(loader, data, true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader)
    {
    }

    /**
     * Reloads on every close, whatever object is returned. The arrow is reached through the
     * activity's current fragment, which must be a ViewPagerFragment or the cast throws.
     */
    @Override
    public void onHideSlideup(Object object)
    {
        ((ViewPagerFragment) (((MainActivity) getActivity())
                .getCurrentFragment())).showArrowButton();

        onRefresh();
    }
}
