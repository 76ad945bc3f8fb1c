/*
 * Shows the team editing screen, loaded from the team endpoint as an EditTeam. When a load
 * finishes, the team is stored in mEditTeam and setupValues fills the shield, kit and player-face
 * images and wires five buttons to slideUp with codes 1 to 5. slideUp opens the matching editor in
 * a slide-up panel, passing a saved timestamp where one exists. When that panel closes with a
 * Boolean true, onHideSlideup reloads through onRefresh. onResume rebuilds the views from
 * mEditTeam once a team has been loaded.
 */
package com.mivitia.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.editTeam.EditTeam;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;

public class EditFragment extends LoaderFragment
{
    /**
     * Holds the last team received from the loader. It stays null until onLoadFinished gets an
     * EditTeam, and onResume checks it to decide whether there is anything to rebuild.
     */
    private EditTeam mEditTeam;
    private LoadingIndicatorBig mLoading;

    public void setupFragment(String fragmentTitle)
    {
        super.setupFragment(fragmentTitle);

        getArguments().putString("args_url",
                "https://api.manager.example/api/team");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name",
                EditTeam.class.getName());
    }

    public EditFragment()
    {};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_edit_team, container, false);

        // The big loading indicator is hidden in onLoadFinished once an EditTeam has been applied,
        // even if applying it threw a NullPointerException.
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading1);

        hideTab();

        return mView;
    }

    /**
     * Binds the images and buttons in mView to mEditTeam, so both must be non-null. It can run
     * again on each resume, which sets the image URLs again and replaces the click listeners
     * rather than adding more.
     */
    private void setupValues()
    {
        ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());

        // Shield
        NetworkImageView shield = (NetworkImageView) mView.findViewById(R.id.teamShield_img);

        shield.setImageUrl(ImageUtil.getImageURL(1000, mEditTeam.getLogoBaseUrl(), 2, null, true),
                imageLoader);

        // Each button gets the shared OnTouchUtils.btn touch listener and a click that passes its
        // own code to slideUp: 1 shield, 2 home kit, 3 away kit, 4 team info, 5 players.
        mView.findViewById(R.id.teamShield_btn).setOnTouchListener(OnTouchUtils.btn);
        mView.findViewById(R.id.teamShield_btn).setOnClickListener(
                new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        slideUp(1);
                    }
                });

        // Home Kit
        NetworkImageView teamHomeKit = (NetworkImageView) mView.findViewById(R.id.teamHomeKit_img);

        teamHomeKit.setImageUrl(
                ImageUtil.getImageURL(1001, mEditTeam
                        .getKitHomeBaseUrl(), 2, null, true),
                imageLoader);

        mView.findViewById(R.id.teamHomeKit_btn).setOnTouchListener(OnTouchUtils.btn);
        mView.findViewById(R.id.teamHomeKit_btn).setOnClickListener(
                new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        slideUp(2);
                    }
                });

        // Away Kit
        NetworkImageView teamAwayKit = (NetworkImageView) mView.findViewById(R.id.teamAwayKit_img);

        teamAwayKit.setImageUrl(
                ImageUtil.getImageURL(1002, mEditTeam
                        .getKitAwayBaseUrl(), 2, null, true),
                imageLoader);

        mView.findViewById(R.id.teamAwayKit_btn).setOnTouchListener(OnTouchUtils.btn);
        mView.findViewById(R.id.teamAwayKit_btn).setOnClickListener(
                new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        slideUp(3);
                    }
                });

        // Team Information
        TextView teamInfo = (TextView) mView.findViewById(R.id.teamInfo_btn);

        teamInfo.setOnTouchListener(OnTouchUtils.btn);
        teamInfo.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                slideUp(4);
            }
        });

        // Players
        FrameLayout editPlayers = (FrameLayout) mView.findViewById(R.id.player_btn);
        // Faces are set only when at least three exist: index 0 goes to the centre slot, 1 to the
        // left and 2 to the right. With fewer, the face images are left unset and only the count
        // is printed, but the players button below is still wired.
        if (mEditTeam.getPlayerFaces().size() >= 3)
        {
            ((NetworkImageView) editPlayers.findViewById(R.id.playerLeft)).setImageUrl(ImageUtil
                    .getImageURL(1003, mEditTeam
                            .getPlayerFaces().get(1),
                            2, 4, false), imageLoader);

            ((NetworkImageView) editPlayers.findViewById(R.id.playerRight)).setImageUrl(ImageUtil
                    .getImageURL(1003, mEditTeam
                            .getPlayerFaces().get(2),
                            2, 4, false), imageLoader);

            ((NetworkImageView) editPlayers.findViewById(R.id.playerCenter))
                    .setImageUrl(ImageUtil
                            .getImageURL(1003, mEditTeam
                                    .getPlayerFaces().get(0),
                                    2, 4, false), imageLoader);

            // setScaleX and setScaleY exist only from API level 11, so older devices show the
            // centre face unscaled. A scale of 1.35 draws it 35% larger than the side faces.
            if (android.os.Build.VERSION.SDK_INT >= 11)
            {
                editPlayers.findViewById(R.id.playerCenter).setScaleX(1.35f);
                editPlayers.findViewById(R.id.playerCenter).setScaleY(1.35f);
            }
        }
        else
        {
            System.out
                    .println("NOT LAGER THEN THREE! " + mEditTeam.getPlayerFaces().size());
        }
        editPlayers.setOnTouchListener(OnTouchUtils.btn);
        editPlayers.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                slideUp(5);
            }
        });
    }

    /**
     * Rebuilds the views when the fragment resumes, but only after data exists. Before the first
     * load finishes, onLoadFinished does the setup instead.
     */
    public void onResume()
    {
        super.onResume();

        if (mEditTeam != null)
        {
            setupValues();
        }
    }

    /**
     * Maps a button code to the editor opened in the slide-up panel, hiding the arrow button
     * first; onHideSlideup shows it again. A code outside 1 to 5 opens nothing but still hides the
     * arrow.
     */
    private void slideUp(int i)
    {
        hideArrowButton();
        Bundle args = null;
        switch (i)
        {
            case 1:
                args = new Bundle();
                // "!" is the default returned when no shield timestamp has been saved, so
                // args_timestamp is added only when a real value exists.
                String timestamp = PrefUtils.getFromPrefs(getActivity()
                        .getApplicationContext(), "_SHIELD_TIMESTAMP_TYPE", "!");

                if (!timestamp.equals("!"))
                    args.putString("args_timestamp", timestamp);

                showReplaceslideUpFragment(
                        new String[] { EditShieldFragmanet.class.getName() },
                        new String[] { "HELLO" }, args);
                break;
            case 2:
                args = new Bundle();
                timestamp = PrefUtils.getFromPrefs(getActivity().getApplicationContext(),
                        "_KIT_TIMESTAMP_TYPE", "!");

                if (!timestamp.equals("!"))
                    args.putString("args_timestamp", timestamp);

                // Both kit buttons open the same kit editor class. They differ only in
                // args_kit_type, which carries the button code, 2 for home or 3 for away.
                args.putInt("args_kit_type", 2);

                showReplaceslideUpFragment(
                        new String[] { EditKitFragmanet.class.getName() },
                        new String[] { "HELLO" }, args);
                break;
            case 3:
                args = new Bundle();
                // Home and away kits read the same _KIT_TIMESTAMP_TYPE preference, so both editors
                // receive the same timestamp.
                timestamp = PrefUtils.getFromPrefs(getActivity().getApplicationContext(),
                        "_KIT_TIMESTAMP_TYPE", "!");

                if (!timestamp.equals("!"))
                    args.putString("args_timestamp", timestamp);

                args.putInt("args_kit_type", 3);

                showReplaceslideUpFragment(
                        new String[] { EditKitFragmanet.class.getName() },
                        new String[] { "HELLO" }, args);
                break;
            case 4:
                // The team info and player picker panels get empty bundles, with no timestamp.
                showReplaceslideUpFragment(
                        new String[] { EditTeamInfoFragment.class.getName() },
                        new String[] { getString(R.string.Edit_team) },
                        new Bundle());
                break;
            case 5:
                showReplaceslideUpFragment(
                        new String[] { EditPlayerPickerFragment.class.getName() },
                        new String[] { "Pick Player" }, new Bundle());
                break;
        }
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data)
    {
        // A null result means the load failed. The loader is destroyed so its result is not
        // delivered again, and an error popup is shown with this fragment passed in.
        if (isAdded())
        {
            if (data == null)
            {
                getLoaderManager().destroyLoader(loader.getId());

                showPopupError(
                        getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
                        this);
            }
            else if (data instanceof EditTeam)
            {
                mEditTeam = (EditTeam) data;
                // A NullPointerException from setupValues, for example when getPlayerFaces()
                // returns null, is reported through the same error popup instead of crashing the
                // screen.
                try
                {
                    setupValues();
                } catch (NullPointerException npe)
                {
                    npe.printStackTrace();
                    System.out.println("setUpValues returns NPE");
                    showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                }
                mLoading.setVisibility(View.GONE);
            }
            // The base handling runs for every result while the fragment is attached: null, an
            // EditTeam, or any other type, which skips both branches above.
            super.onLoadFinished(loader, data, true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader)
    {
    }

    /**
     * Called when a slide-up opened by slideUp closes. The arrow comes back, and only a Boolean
     * true reloads the team; any other object, including null, keeps the current data.
     */
    @Override
    public void onHideSlideup(Object object)
    {
        showArrowButton();

        if (object instanceof Boolean && (Boolean) object)
        {
            onRefresh();
        }
    }

}
