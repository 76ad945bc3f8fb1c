/*
 * Base class for fragments that sit inside a ViewPagerFragment. Most methods pass a UI request
 * (slide-up or slide-in pages, tabs, buttons, balance, popups) to the direct parent when it is a
 * ViewPagerFragment and do nothing otherwise. A few methods go instead through MainActivity's
 * current fragment to reach the outer pager. The title travels in the argument bundle:
 * setupFragment stores it and onCreate copies it into mFragmentTitle. handelHeaders turns response
 * headers saved by JsonLoader into new-match, free-bonus or login-bonus popups, and removes each
 * handled header so the popup shows once.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.loaders.JsonLoader;
import com.mivitia.models.log.TeamLog;
import com.mivitia.models.staff.RequiredStaff_;
import com.mivitia.utils.Utils;

import java.util.List;
import java.util.UnknownFormatConversionException;

public abstract class BaseFragment extends Fragment {

    /**
     * Key under which setupFragment writes the title and onCreate reads it back.
     */
    public static final String ARGS_FRAGMENT_TITLE = "args_fragment_title";
    public static final String ARGS_SHOW_TUTORIAL = "args_show_tutorial";
    public static final String ARGS_GET_TEAM_LOG = "args_get_team_log";

    /**
     * The fragment title, read from the arguments in onCreate.
     */
    public String mFragmentTitle;
    /**
     * Static, so every BaseFragment instance shares it. handelHeaders sets it to true before the
     * first new-match slide-up, which blocks later ones, and this class never sets it back to
     * false.
     */
    public static boolean mBlockNewGamePlayed = false;

    /**
     * The root view of the fragment. Its drawables are unbound in onDestroy.
     */
    protected View mView;

    public String getTitle() {
        return mFragmentTitle;
    }

    /**
     * Creates an empty argument bundle when none exists so the title has somewhere to go. Call
     * this before onCreate, because onCreate copies the title into mFragmentTitle only once.
     */
    public void setupFragment(String title) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putString(ARGS_FRAGMENT_TITLE, title);
    }

    public void onNotificationDialogRead() {}

    public void onFragmentSelected() {}

    public void onFragmentChecked() {}

    public void onFragmentPoppedTopOfStack() {}

    public void onCloseThisFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments exist but hold no title key, getString returns null and mFragmentTitle
        // stays null.
        mFragmentTitle = getArguments().getString(ARGS_FRAGMENT_TITLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("onDestroy");
        // Unbinds the root view's drawables so their images can be released. A subclass that never
        // assigns mView skips this and only logs.
        if (mView != null) {
            Utils.unbindDrawables(mView);
        } else {
            System.out.println("mView == null");
        }
        System.gc();
    }

    /**
     * This is the pattern used by most of the methods below: the request reaches the parent only
     * when the parent is a ViewPagerFragment. Called from a top-level fragment or under any other
     * parent, it does nothing.
     */
    public void lockHorizontalScroll(boolean ignoreTouchEvent) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).lockHorizontalScroll(ignoreTouchEvent);
        }
    }

    public void showLaunch() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showLaunch();
        }
    }

    public void hideLaunch() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideLaunch();
        }
    }

    /**
     * Unlike hideLaunch, this goes to the activity's current fragment rather than the direct
     * parent, so a fragment nested deeper can still reach the outer pager.
     */
    public void hideParentLaunch() {
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getCurrentFragment() instanceof ViewPagerFragment) {
                ((ViewPagerFragment) ((MainActivity) getActivity()).getCurrentFragment()).hideLaunch();
            }
        }
    }

    /**
     * Returns all fragments held by the parent's child fragment manager, this one included. It
     * needs a non-null parent fragment.
     */
    public List<Fragment> getListOfChildes() {
        return getParentFragment().getChildFragmentManager().getFragments();
    }

    /**
     * Refreshes the balance from MainActivity's user, then inflates the required_staff layout.
     * Inflating against the root view with attachToRoot false gives the layout its params; the
     * layout is then filled from requiredStaff and appended over the current content at the end.
     * getView() must be a ViewGroup, and the parent must be a ViewPagerFragment, because
     * updateBalance casts without checking.
     */
    public void showRequiredStaff(final RequiredStaff_ requiredStaff) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        updateBalance(String.valueOf(MainActivity.getUser_2().getXcoins()), String.valueOf((MainActivity.getUser_2().getTeamEcon())));

        System.out.println("ADD VIEW REQIRED STAFF");
        final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.required_staff, (ViewGroup) getView(), false);
        NetworkImageView background = (NetworkImageView) layout.findViewById(R.id.background_img);
        background.setImageUrl(requiredStaff.getInfoImageURL(), MainActivity.getMainImageLoader(getActivity()));
        NetworkImageView staffMember = (NetworkImageView) layout.findViewById(R.id.staff_img);
        staffMember.setImageUrl(requiredStaff.getBodyURL(), MainActivity.getMainImageLoader(getActivity()));

        TextView tv1 = (TextView) layout.findViewById(R.id.staff_txt1);
        tv1.setText(requiredStaff.getInfo().toUpperCase() + " ");

        TextView tv4 = (TextView) layout.findViewById(R.id.staff_txt4);
        String view;
        // The View string resource is used as a format pattern that takes the staff title. If the
        // resource held "View %s" and the title were "Coach", the text would be "VIEW COACH". If
        // String.format meets a conversion it does not know, the code falls back to the plain
        // title, which is not upper-cased.
        try {
            view = String.format(getString(R.string.View), requiredStaff.getTitle()).toUpperCase();
        } catch (UnknownFormatConversionException e) {
            view = String.valueOf(requiredStaff.getTitle());
        }
        tv4.setText(view);

        /* Switch to staff profile */
        layout.findViewById(R.id.view_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the staff profile as a slide-up page, with the staff id under
                // "args_staff_id". Because it goes through showSlideUpFragment, it only has an
                // effect when the parent is a ViewPagerFragment.
                Bundle args = new Bundle();
                args.putInt("args_staff_id", requiredStaff.getId());
                showSlideUpFragment(new String[]{StaffProfileFragment.class.getName()}, new String[]{"STAFFFRAGMENT"}, args);
            }
        });

        ((ViewGroup) getView()).addView(layout);
    }

    public void showNotificationDialog(TeamLog teamLog) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showNotificationDialog(teamLog);
        }
    }

    /**
     * Returns 0 when the fragment is not hosted directly in a ViewPagerFragment.
     */
    public int getFragmentCount() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            return ((ViewPagerFragment) getParentFragment()).getFragmentCount();
        }
        return 0;
    }

    /**
     * Convenience overload that always adds the slide-up page to the back stack.
     */
    public void showSlideUpFragment(String[] childFragmentClassNames, String[] childFragmentTitles, Bundle generalArgs) {
        showSlideUpFragment(childFragmentClassNames, childFragmentTitles, generalArgs, true);
    }

    /**
     * Passes the class names, titles, shared arguments and back-stack flag to the parent pager
     * unchanged, and logs the parent first.
     */
    public void showSlideUpFragment(String[] childFragmentClassNames, String[] childFragmentTitles, Bundle generalArgs,
                                    boolean addToBackStack) {

        System.out.println("base showSlideUpFragment, parent fragment: " + getParentFragment());
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showSlideUpFragment(childFragmentClassNames, childFragmentTitles, generalArgs, addToBackStack);
        }
    }

    public void showReplaceslideUpFragment(String[] childFragmentClassNames, String[] childFragmentTitles, Bundle generalArgs) {
        System.out.println("base showReplaceslideUpFragment, parent fragment: " + getParentFragment());
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showReplaceslideUpFragment(childFragmentClassNames, childFragmentTitles, generalArgs);
        }
    }

    /**
     * Goes through the activity's current fragment rather than the direct parent. A
     * NullPointerException raised along that path only prints a stack trace and does not reach the
     * caller.
     */
    public void hideReplaceslideUpFragment() {
        System.out.println("Hide slideup fragment, parent fragment: " + getParentFragment());
        try {
            if (getActivity() instanceof MainActivity) {
                Fragment frag = ((MainActivity) getActivity()).getCurrentFragment();
                if (frag instanceof ViewPagerFragment) {
                    ((ViewPagerFragment) frag).hideReplaceslideUpFragment();
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public void showSlideInFragment(String[] childFragmentClassNames, String[] childFragmentTitles, Bundle generalArgs) {
        System.out.println("base showSlideInFragment, parent fragment: " + getParentFragment());
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showSlideInFragment(childFragmentClassNames, childFragmentTitles, generalArgs);
        }
        // Logs the grandparent fragment, or null when there is no parent.
        System.out.println("base showSlideInFragment, parent fragment: " + (getParentFragment() == null ? null : getParentFragment().getParentFragment()));


    }

    /**
     * Like the next three methods, this casts the parent without checking. The parent must
     * therefore be a ViewPagerFragment: any other parent throws ClassCastException, and a null
     * parent throws NullPointerException.
     */
    public void updateBalance(String xcoin, String econ) {
        ((ViewPagerFragment) getParentFragment()).updateBalance(xcoin, econ);
    }

    public void hideBalance() {
        ((ViewPagerFragment) getParentFragment()).hideBalance();
    }

    public void setBackground(int id) {
        ((ViewPagerFragment) getParentFragment()).setViewPagerBackground(id);
    }

    public void setBackgroundColor(int color) {
        ((ViewPagerFragment) getParentFragment()).setViewPagerBackgroundColor(color);
    }

    /**
     * Goes through the activity's current fragment, not the direct parent, so it reaches the
     * top-level pager even when called from a page nested inside a slide-up.
     */
    public void hideSlideUpFragment() {
        if (getActivity() instanceof MainActivity) {
            Fragment frag = ((MainActivity) getActivity()).getCurrentFragment();
            if (frag instanceof ViewPagerFragment) {
                ((ViewPagerFragment) frag).hideSlideUpFragment();
            }
        }
    }

    /**
     * The default only logs. Subclasses override it to react to the object they are given.
     */
    public void onHideSlideup(Object object) {
        System.out.println("HIDE SLIDE UP!! NOT OVERIDE");
    }

    /**
     * The default returns null, meaning there is no object to pass on.
     */
    public Object getOnHideSlideupObject() {
        System.out.println("GET ON HIDE OBJECT NOT OVERRIDE!!");
        return null;
    }

    public void hideSlideInFragment() {
        System.out.println("Hide slideup fragment, parent fragment: " + getParentFragment());
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideSlideInFragment();
        }
    }

    public void showTabs() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showTabs();
        }
    }

    public void hideTab() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideTab();
        }
    }

    public boolean isReplaceSlideUpFragmentVisible() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            return ((ViewPagerFragment) getParentFragment()).isReplaceSlideUpFragmentVisible();
        }
        return false;
    }

    public boolean isSlideInFragmentVisible() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            return ((ViewPagerFragment) getParentFragment()).isSlideInFragmentVisible();
        }
        return false;
    }

    public void hideArrowButton() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideArrowButton();
        }
    }

    /**
     * When the parent's tag is "slideup", the request goes to the activity's current pager;
     * otherwise it goes to the parent pager. For example, a page inside a container tagged
     * "slideup" shows the outer pager's exit button. getTag is called before any type check, so a
     * parent fragment must exist.
     */
    public void showExitButton() {
        if (getParentFragment().getTag() != null && getParentFragment().getTag().equals("slideup")
                && getActivity() instanceof MainActivity) {

            if (((MainActivity) getActivity()).getCurrentFragment() instanceof ViewPagerFragment) {
                ((ViewPagerFragment) ((MainActivity) getActivity()).getCurrentFragment()).showExitButton();
            }
        } else if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showExitButton();
        }
    }

    /**
     * Uses the same routing as showExitButton: a parent tagged "slideup" sends the request to the
     * activity's current pager, and any other parent is asked directly.
     */
    public void hideExitButton() {
        if (getParentFragment().getTag() != null && getParentFragment().getTag().equals("slideup")
                && getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getCurrentFragment() instanceof ViewPagerFragment) {
                ((ViewPagerFragment) ((MainActivity) getActivity()).getCurrentFragment()).hideExitButton();
            }
        } else if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideExitButton();
        }
    }

    public void showArrowButton() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showArrowButton();
        }
    }

    public void switchAndLockTo(int pos) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).switchAndLockTo(pos);
        }
    }

    public void showBackButton() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showBackButton();
        }
    }

    /**
     * Hides the back button on both the parent pager and the activity's current pager. When those
     * are the same fragment, hideBackButton runs on it twice.
     */
    public void hideBackButton() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideBackButton();
        }
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getCurrentFragment() instanceof ViewPagerFragment) {
                ((ViewPagerFragment) ((MainActivity) getActivity()).getCurrentFragment()).hideBackButton();
            }
        }

    }

    public void showNotificationInTab(int pos, int cnt) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showNotificationInTab(pos, cnt);
        }
    }

    public void hideNotificationInTab(int pos) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideNotificationInTab(pos);
        }
    }

    public void showPopupError(String msg) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showPopupError(msg);
        }
    }

    public void showPopupError(String msg, LoaderFragment frag) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showPopupError(msg, frag);
        }
    }

    public void showUpgradeApp(String action, String link) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showUpgradeApp(action, link);
        }
    }

    public void showPopupFacebookConnect() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showPopupFacebookConnect();
        }
    }

    public void showPopupFacebookConnect(int league) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showPopupFacebookConnect(league);
        }
    }

    public void showEdit(boolean isSlideUpFragment) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showEdit(isSlideUpFragment);
        }
    }

    public void hideEdit(boolean isSlideUpFragment) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideEdit(isSlideUpFragment);
        }
    }

    public void enableSave() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).enableSave();
        }
    }

    public void disabeleSave() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).disabeleSave();
        }
    }

    public boolean isEditVisible() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            return ((ViewPagerFragment) getParentFragment()).isEditVisible();
        }
        return false;
    }

    public void showBalance() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showBalance();
        }
    }

    public void backgroundVideoView(Uri uri, int frame) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).backgroundVideoView(uri, frame);
        }
    }

    public void showGameOverlay() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showGameOverlay();
        }
    }

    public void hideGameOverlay() {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).hideGameOverlay();
        }
    }

    /**
     * Always targets the activity's current pager, whatever the parent is, and does nothing
     * outside MainActivity.
     */
    public void showStatusInfoFrame(String text) {
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getCurrentFragment() instanceof ViewPagerFragment) {
                ((ViewPagerFragment) ((MainActivity) getActivity()).getCurrentFragment()).showStatusInfoFrame(text);
            }
        }
    }

    public void showPopupMaintenance(String title, String start, String end) {
        if (getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showPopupMaintenance(title, start, end);
        }
    }

    /**
     * Sends the target to the activity's current fragment instead of storing it on this fragment.
     * When there is no MainActivity or no current fragment, the call has no effect.
     */
    @Override
    public void setTargetFragment(Fragment fragment, int requestCode) {
        if (getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getCurrentFragment() != null) {
                ((MainActivity) getActivity()).getCurrentFragment().setTargetFragment(fragment, requestCode);
            }
        }
    }

    /**
     * Makes the parent pager's tutorial frame visible directly, rather than calling a method on
     * the pager.
     */
    public void showTutorial() {
        if(getParentFragment() instanceof  ViewPagerFragment) {
            ((ViewPagerFragment)getParentFragment()).getTutarialFrame().setVisibility(View.VISIBLE);
        }
    }

    /**
     * bonus is null when handelHeaders found no X-Coin-Bonus header.
     */
    public void showFreeBonus(Integer bonus) {
        if(getParentFragment() instanceof ViewPagerFragment) {
            ((ViewPagerFragment) getParentFragment()).showFreeBonus(bonus);
        }
    }

    public void showLoginBonus(Integer logins, Integer xCoinBonus) {
        if(getParentFragment() instanceof  ViewPagerFragment) {
            ((ViewPagerFragment)getParentFragment()).showLoginBonus(logins, xCoinBonus);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the slide-up opens after the current
     * message finishes rather than during it. The caller must be on a thread that has a Looper,
     * normally the main thread.
     */
    public void showNewGamePlayed() {
        Handler handler = new Handler();
        handler.post(newGame);

    }

    /**
     * Runs later, through the Handler. getString needs the fragment to still be attached at that
     * moment.
     */
    Runnable newGame = new Runnable() {
        @Override
        public void run() {
            String[] childFrags = {NewMatchPlayedFragment.class.getName()};
            String[] childTitles = {getString(R.string.New_match_played)};
            showSlideUpFragment(childFrags, childTitles, new Bundle());
        }
    };

    /**
     * Reads and changes the header map shared through JsonLoader. New-Game is removed every time
     * it is present, even when the static flag blocks the popup. A bonus type of "2" wins over
     * Logins. For example, {X-Coin-Bonus-Type:"2", X-Coin-Bonus:"100", Logins:"3"} calls
     * showFreeBonus(100) and drops all three keys, so no login popup follows.
     */
    public static void handelHeaders(BaseFragment baseFragment) {
        System.out.println("Show Popups");
        if (JsonLoader.getmSavedHeaders().containsKey("New-Game")) {
            if (!mBlockNewGamePlayed) {
                mBlockNewGamePlayed = true;
                baseFragment.showNewGamePlayed();
            }
            JsonLoader.getmSavedHeaders().remove("New-Game");
        }
        // Only the exact value "2" selects the free bonus. Any other type value falls through to
        // the Logins branch when Logins is present.
        if (JsonLoader.getmSavedHeaders().containsKey("X-Coin-Bonus-Type") && JsonLoader.getmSavedHeaders().get("X-Coin-Bonus-Type").equals("2")) {
            Integer bonus = null;
            System.out.println("Show Free");
            if (JsonLoader.getmSavedHeaders().containsKey("X-Coin-Bonus")) {
                // remove returns the value and deletes the key in one step. A value that is not a
                // number makes parseInt throw NumberFormatException.
                bonus = Integer.parseInt(JsonLoader.getmSavedHeaders().remove("X-Coin-Bonus"));

            }
            baseFragment.showFreeBonus(bonus);

            JsonLoader.getmSavedHeaders().remove("X-Coin-Bonus-Type");
            // Logins is dropped as well, so the same response does not also produce a login-bonus
            // popup.
            if(JsonLoader.getmSavedHeaders().containsKey("Logins"))
                JsonLoader.getmSavedHeaders().remove("Logins");
            if (JsonLoader.getmSavedHeaders().containsKey("X-Coin-Bonus"))
                JsonLoader.getmSavedHeaders().remove("X-Coin-Bonus");

        } else if (JsonLoader.getmSavedHeaders().containsKey("Logins")) {
            // For example, {Logins:"3", X-Coin-Bonus:"50"} leads to showLoginBonus(3, 50). Without
            // X-Coin-Bonus, xCoinBonus stays 0.
            Integer logins = Integer.parseInt(JsonLoader.getmSavedHeaders().get("Logins"));
            Integer xCoinBonus = 0;

            if (JsonLoader.getmSavedHeaders().containsKey("X-Coin-Bonus"))
                xCoinBonus = Integer.parseInt(JsonLoader.getmSavedHeaders().get("X-Coin-Bonus"));
            System.out.println("Show Login");
            baseFragment.showLoginBonus(logins, xCoinBonus);
            // The keys are read with get above and removed only after the popup is requested, so
            // they can be shown only once.
            JsonLoader.getmSavedHeaders().remove("Logins");
            if (JsonLoader.getmSavedHeaders().containsKey("X-Coin-Bonus"))
                JsonLoader.getmSavedHeaders().remove("X-Coin-Bonus");
            if (JsonLoader.getmSavedHeaders().containsKey("X-Coin-Bonus-Type"))
                JsonLoader.getmSavedHeaders().remove("X-Coin-Bonus-Type");
        }

    }

}
