/*
 * Shows a paged list of transfer-market players fetched from the transferList endpoint, with sort
 * headers, a filter slide-up, pull-to-refresh and loading of the next page when the scroll view
 * reaches its bottom. setupFragment stores the URL, model class, method and optional JSON body in
 * the arguments, and the loader results arrive in onLoadFinished. That method either rebuilds the
 * list (setupValues) or appends a page (addToList), depending on gettingMore. Sorting, filtering,
 * refreshing and paging all change the shared mTransferFilterInfo, pass it to saveEditModel and
 * then call postAndReturn. The player rows carry their PlayerList as a tag, which
 * defaultRowClickListener reads back for tooltips and for the player slide-up.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.SpecialSkillsLists;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.models.transfer.PlayerList;
import com.mivitia.models.transfer.TransferList;
import com.mivitia.models.transfer.filter.TransferFilterInfo;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.DeadlineUtils;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UnknownFormatConversionException;

public class TransferFragment extends LoaderFragment {

    /**
     * Latest page returned by the server; each load replaces it, so after paging it holds only the
     * last appended page, not the whole list on screen.
     */
    private TransferList mTransferList;
    /**
     * Stays null until a filter is chosen, a sort header is tapped or a page is loaded; while
     * null, setupFragment uses GET and onRefresh defers to the superclass.
     */
    private TransferFilterInfo mTransferFilterInfo;

    private LinearLayout mFilterBtn;

    private LinearLayout mLinearPlayerList;

    private LoadingIndicatorBig mLoading;
    private ScrollView mScrollView;
    private HackedSwipeRefreshLayout mHackedSwipeLayout;

    /**
     * Together with lastToggleId, this decides the sort direction. lastToggleId starts at 1
     * (deadline), so the first tap on deadline gives desc = (1 == 1) && !false = true, a second
     * tap gives false, and a tap on age (4) gives false.
     */
    private boolean desc = false;
    private int lastToggleId = 1;
    /**
     * Parent layout of the player view last tapped; onHideSlideup shows the bid icon on it when
     * the slide-up reports success.
     */
    private LinearLayout mRowRef;

    @Override
    public void setupFragment(String title) {
        // Arguments are filled before the loader runs: with a filter the request is a POST whose
        // body is the filter serialized by Gson, otherwise a plain GET.
        super.setupFragment(title);
        getArguments().putString("args_url", "https://api.soccergame.example/api/transferList");
        getArguments().putString("args_model_class_name", TransferList.class.getName());

        if (mTransferFilterInfo != null) {
            getArguments().putString("args_method", "POST");
            saveEditModel(mTransferFilterInfo);
            String json = new Gson().toJson(mTransferFilterInfo);
            System.out.println(json);
            getArguments().putString("args_body", json);
        }
        else {
            getArguments().putString("args_method", "GET");
        }
    }

    @Override
    public void onHideSlideup(Object object) {
        // The balance is refreshed first, whatever object the slide-up returned.
        super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));

        System.out.println("HIDE SLIDUP");
        // A returned filter replaces the current one and reloads from page 0; a Boolean true marks
        // the remembered row as bid on. Any other object only refreshes the balance.
        if (object instanceof TransferFilterInfo) {
            mTransferFilterInfo = (TransferFilterInfo) object;
            if (mTransferFilterInfo != null) {
                mTransferFilterInfo.setPageIndex(0);
                saveEditModel(mTransferFilterInfo);
                postAndReturn("https://api.soccergame.example/api/transferList");
            }
        } else if(object instanceof Boolean) {
            System.out.println("IS BOOLEAN");
            boolean success = (Boolean) object;
            if (success && mRowRef != null){
                System.out.println("Bid placed on : " + mRowRef.getTag());
                mRowRef.findViewById(R.id.bid_img).setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Makes onFragmentChecked clear the tab-0 notification only on its first call.
     */
    private boolean mChecked = false;

    @Override
    public void onFragmentChecked() {
        if (!mChecked) {
            hideNotificationInTab(0);
            mChecked = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        System.out.println("onHidden");
    }


    /**
     * Puts the header in its default state: deadline active and ascending, the other arrows
     * dimmed, and every header frame wired to onClickToggleSort through its Integer tag.
     */
    private void setDefaultLayout(){
        FrameLayout deadlineFrame = (FrameLayout) mView.findViewById(R.id.transferDeadlineFrame);
        FrameLayout ageFrame = (FrameLayout) mView.findViewById(R.id.transferAgeFrame);
        FrameLayout skillFrame = (FrameLayout) mView.findViewById(R.id.transferSkillFrame);
        FrameLayout priceFrame = (FrameLayout) mView.findViewById(R.id.transferPriceFrame);

        // Tags hold the sort order id sent to the server
        deadlineFrame.setTag(1);
        ageFrame.setTag(4);
        skillFrame.setTag(2);
        priceFrame.setTag(5);


        // Sorted by deadline by default
        ImageView deadlineArrow = (ImageView) mView.findViewById(R.id.transferDeadlineImage);
        ImageView ageArrow = (ImageView) mView.findViewById(R.id.transferAgeImage);
        ImageView skillArrow = (ImageView) mView.findViewById(R.id.transferSkillImage);
        ImageView priceArrow = (ImageView) mView.findViewById(R.id.transferPriceImage);

        // An ascending column is shown by turning its arrow 180 degrees. Older versions hold the
        // same turn with a zero-length RotateAnimation and fillAfter, because the else branch does
        // not use setRotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            deadlineArrow.setRotation(180f);
        } else {
            //For Android versions before 4.0
            RotateAnimation animation = new RotateAnimation(0.0f, 180.0f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            deadlineArrow.startAnimation(animation);
        }

        // Inactive columns are dimmed with a color filter; the active arrow has none, and
        // onClickToggleSort keeps this rule.
        ageArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
        skillArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
        priceArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));

        // One listener serves all four frames; it casts the frame tag to Integer, so every frame
        // tag must be one of the Integers set above.
        View.OnClickListener toggleSort = new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        onClickToggleSort((Integer)v.getTag());
                    }
                };
        deadlineFrame.setOnClickListener(toggleSort);
        ageFrame.setOnClickListener(toggleSort);
        skillFrame.setOnClickListener(toggleSort);
        priceFrame.setOnClickListener(toggleSort);
    }

    /**
     * Registered on touch in setupValues and removed in onDestroyView.
     */
    final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View view = mScrollView.getChildAt(mScrollView.getChildCount() - 1);
            if (mScrollView != null && view != null) {
                // Distance from the viewport bottom to the last child's bottom. With child top 0,
                // bottom 3000, height 800 and scrollY 2200, diff = 3000 - (800 + 2200 + 0) = 0, so
                // the next page is requested.
                int diff = (view.getBottom() - (mScrollView.getHeight() + mScrollView.getScrollY() + view.getTop()));

                // if diff is zero or less, then the bottom has been reached
                if (diff <= 0 && !gettingMore) {
                    loadMore();
                }
            }
        }
    };

    /**
     * Full rebuild after a first load, refresh, sort or filter: it enables the filter button,
     * shares the positions with FilterFragment, clears the old rows and adds rows for the current
     * page.
     */
    private void setupValues(){
        super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));

        FilterFragment.setPositions(mTransferList.getPositions());
        // Restores full alpha; onCreateView left the button at 0.5 with no click listener until
        // data arrived.
        Utils.setAlphaOnView(mFilterBtn, 1.f);
        mFilterBtn.setOnTouchListener(OnTouchUtils.btn);
        mFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("onclick");
                showSlideUpFragment(new String[]{FilterFragment.class.getName()},
                        new String[]{TransferFragment.this.getString(R.string.Filter)},
                        null);
            }
        });


        // Cleared because every path that reaches this method requests page 0, so old rows would
        // otherwise stay above the new result.
        mLinearPlayerList.removeAllViews();
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView status = (TextView) mView.findViewById(R.id.header_status);
        // A null status still sets a single space, so the header keeps its text line.
        if (mTransferList.getStatus() != null)
            status.setText(mTransferList.getStatus().toUpperCase() + " ");
        else
            status.setText(" ");

        ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
        for (PlayerList p : mTransferList.getPlayerList()) {
            // Only players for which DateStringBuilder.deadlineNotPassed returns true get a row here.
            // addToList appends every player without this check.
            if (DateStringBuilder.deadlineNotPassed(p.getDeadline())) {
                ViewGroup row = buildPlayerRow(imageLoader, vi, mLinearPlayerList, p);
                row.setTag(p);
                mLinearPlayerList.addView(row);
            }
        }

        // The scroll listener is attached only once the user touches the list, so paging cannot
        // start by itself. Removing before adding keeps exactly one registration however many
        // touch events arrive.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewTreeObserver vto = mScrollView.getViewTreeObserver();
                vto.removeOnScrollChangedListener(onScrollChangedListener);
                vto.addOnScrollChangedListener(onScrollChangedListener);

                return OnTouchUtils.restoreBtnScrollObserver.onTouch(v, event);
            }
        });



    }


    /**
     * True from loadMore until the next onLoadFinished; it chooses append over rebuild and blocks
     * duplicate page requests.
     */
    private boolean gettingMore = false;
    /**
     * Set again in onCreateView so the fade-in plays on the first data after each new view.
     */
    private boolean first = true;

    /**
     * Appends the rows of a further page below the existing ones, without clearing them and with
     * no deadline check.
     */
    private void addToList(){
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
        for (PlayerList p : mTransferList.getPlayerList()) {
            ViewGroup row = buildPlayerRow(imageLoader, vi, mLinearPlayerList, p);
            row.setTag(p);
            mLinearPlayerList.addView(row);
        }

    }

    /**
     * Inflates the row unattached (attachToRoot false), so the caller sets the tag before adding
     * it. Clicks on the player image, deadline, age, position and skill go to
     * defaultRowClickListener; the name and price have no listener here.
     */
    private ViewGroup buildPlayerRow(ImageLoader imageLoader, LayoutInflater vi, ViewGroup container, PlayerList p) {
        ViewGroup row = (ViewGroup) vi.inflate(R.layout.tranfer_player_row, container, false);
        NetworkImageView playerFace = (NetworkImageView) row.findViewById(R.id.base);
        playerFace.setDefaultImageResId(R.drawable.transfermug_def);
        playerFace.setImageUrl(
                ImageUtil.getImageURL(1003, p.getFaceImageUrl(), 0, 4, false),
                imageLoader);

        row.findViewById(R.id.player).setOnTouchListener(OnTouchUtils.btn);
        row.findViewById(R.id.player).setOnClickListener(defaultRowClickListener);

        // Any bid status shows the bid icon; an unsuccessful bid swaps it for the out-bid image.
        if (p.getBidStatus() != null) {
            row.findViewById(R.id.bid_img).setVisibility(View.VISIBLE);
            if (!p.getBidStatus().getSuccess()) {
                ((ImageView) row.findViewById(R.id.bid_img)).setImageResource(R.drawable.icon_out_bidded);
            }
        }

        TextView name = (TextView) row.findViewById(R.id.transferNameRow);
        TextView deadline = (TextView) row.findViewById(R.id.transferDeadlineRow);
        TextView age = (TextView) row.findViewById(R.id.transferAgeRow);
        TextView pos = (TextView) row.findViewById(R.id.transferPosRow);
        TextView price = (TextView) row.findViewById(R.id.transferPriceRow);

        // Shows the first initial, a dot and the upper-cased last name, e.g. first name "Jon" and
        // last name "Smith" give "J.SMITH ". An empty first name makes charAt(0) throw.
        name.setText(p.getName().getFirstName().charAt(0) + "."
                + p.getName().getLastName().toUpperCase() + " ");
        deadline.setText(DeadlineUtils.getDeadline(p.getDeadline(), true, getActivity()));
        deadline.setOnClickListener(defaultRowClickListener);
        age.setText(p.getAge() + " ");
        age.setOnClickListener(defaultRowClickListener);
        pos.setText(p.getPrefPlayPosition().getShortName() + " ");
        pos.setOnClickListener(defaultRowClickListener);
        // intValue drops any fractional part before formatting.
        price.setText(Utils.formatAmount(p.getPrice().intValue()) + " ");


        LinearLayout specials = (LinearLayout) row.findViewById(R.id.specialSkills);
        // An empty skill list shows the index-0 icon. Otherwise only values from 1 to length - 1
        // get an icon, so a list holding only out-of-range values shows nothing.
        if (p.getSpecialSkills().isEmpty()) {
            addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[0]);
        } else {
            for (int skill : p.getSpecialSkills()) {
                if (skill > 0 && skill < SpecialSkillsLists.SPECIAL_SKILLS_SMALL.length) {
                    addSpecial(specials, SpecialSkillsLists.SPECIAL_SKILLS_SMALL[skill]);
                }
            }
        }

        ClipImageView skill = (ClipImageView) row.findViewById(R.id.transferSkillRow);
        skill.setClip(p.getSkill(), 24);

        row.findViewById(R.id.transferSkill).setOnClickListener(defaultRowClickListener);
        return row;
    }

    /**
     * Adds one skill icon with 2 px padding on each side to the row's special-skills strip.
     */
    private void addSpecial(LinearLayout layout, int special) {
        ImageView s = new ImageView(layout.getContext());
        s.setImageResource(special);
        int pad = 2;
        s.setPadding(pad,pad,pad,pad);
        layout.addView(s);
    }

    private View.OnClickListener defaultRowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The player comes from the tag on the clicked view's parent, or from the grandparent
            // when the parent has none. Views nested deeper than that would give null and fail at
            // the print below.
            PlayerList player = (PlayerList) ((ViewGroup) v.getParent()).getTag();
            if (player==null)
                player = (PlayerList) ((ViewGroup) v.getParent().getParent()).getTag();

            System.out.println("xpert: default, clicked player: " + player.getName().getFullName() +
                    " AGE: " + player.getAge()  + ", view clicked: " + v);
            switch (v.getId()) {
                case R.id.player:
                    Bundle arg = new Bundle();
                    arg.putInt("args_transfer_id", player.getTransferId());
                    // The cast requires the model to hold its skills in an ArrayList, or a
                    // ClassCastException follows.
                    arg.putIntegerArrayList("args_est_special_skills", (ArrayList<Integer>) player.getSpecialSkills());
                    // Remembered so the bid icon can be shown on this row when the slide-up closes
                    // with a success flag.
                    mRowRef = ((LinearLayout) v.getParent());
                    System.out.println("PLAYER ID !!! : " + player.getTransferId());
                    System.out.println("PLAYER ID: " + v.getTag(R.integer.tag_0));

                    String[] title = {"Transfer Player"};
                    String [] fragments = {PlayerFragment.class.getName()};
                    showSlideUpFragment(fragments, title, arg);
                    break;
                case R.id.transferAgeRow:
                    String ageStr = null;
                    try {
                        // If the resource text is not a valid format string, the tooltip falls
                        // back to the bare number instead of crashing.
                        ageStr = String.format(
                                v.getResources().getString(R.string.Age_d), player.getAge()
                        ).toUpperCase();
                    } catch (UnknownFormatConversionException e) {
                        ageStr = String.valueOf(player.getAge());
                    }
                    TooltipPopup.createTooltip(v,ageStr,true);
                    break;
                case R.id.transferPosRow:
                    TooltipPopup.createTooltip(v, player.getPrefPlayPosition().getFullName().toUpperCase(), true);
                    break;
                case R.id.transferSkill:
                    String skillStr = null;
                    try {
                        skillStr = String.format(
                                v.getResources().getString(R.string.Skill_level_d), player.getSkill()
                        ).toUpperCase();
                    } catch (UnknownFormatConversionException e) {
                        skillStr = String.valueOf(player.getSkill());
                    }
                    TooltipPopup.createTooltip(v, skillStr, true);
                    break;
                case R.id.transferDeadlineRow:
                    // Shows the first 16 characters of the deadline text; a shorter string would
                    // make substring throw.
                    TooltipPopup.createTooltip(v,player.getDeadline().substring(0, 16),true);
                    break;
            }

        }
    };

    /**
     * Handles a tap on a sort header: it stores the order id and direction in the filter, reloads
     * page 0 and redraws the arrows. The id is the frame tag: 1 deadline, 2 skill, 4 age, 5 price.
     */
    public void onClickToggleSort(int id) {
        if (mTransferFilterInfo == null)
            mTransferFilterInfo = new TransferFilterInfo();
        mTransferFilterInfo.setOrderBy(id);
        // A new order restarts at the first page, as a new filter and a refresh do.
        mTransferFilterInfo.setPageIndex(0);

        //toggle descending when the same button is pressed again, otherwise sort ascending
        desc = (id == lastToggleId) && !desc;

        mTransferFilterInfo.setOrderByDescending(desc);
        saveEditModel(mTransferFilterInfo);
        postAndReturn("https://api.soccergame.example/api/transferList");

        // Every arrow is reset to 0 degrees first, so the previous column's 180-degree turn does
        // not remain. Only the active column is turned back, and only when sorting ascending.
        ImageView deadlineArrow = (ImageView) mView.findViewById(R.id.transferDeadlineImage);
        ImageView ageArrow = (ImageView) mView.findViewById(R.id.transferAgeImage);
        ImageView skillArrow = (ImageView) mView.findViewById(R.id.transferSkillImage);
        ImageView priceArrow = (ImageView) mView.findViewById(R.id.transferPriceImage);

        //reset all the arrows
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            deadlineArrow.setRotation(0f);
            ageArrow.setRotation(0f);
            skillArrow.setRotation(0f);
            priceArrow.setRotation(0f);
        }
        else {
            //For Android versions before 4.0
            RotateAnimation animation = new RotateAnimation(0.0f, 0.0f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            deadlineArrow.startAnimation(animation);
            ageArrow.startAnimation(animation);
            skillArrow.startAnimation(animation);
            priceArrow.startAnimation(animation);
        }

        // An id outside the four cases still sends the request and resets all the arrows, but
        // leaves the color filters as they were.
        switch (id) {
            case 1:
                if (!desc) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        deadlineArrow.setRotation(180f);
                    }
                    else {
                        //For Android versions before 4.0
                        RotateAnimation animation = new RotateAnimation(0.0f, 180.0f);
                        animation.setDuration(0);
                        animation.setFillAfter(true);
                        deadlineArrow.startAnimation(animation);
                    }
                }
                deadlineArrow.clearColorFilter();
                ageArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                skillArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                priceArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                break;
            case 2:
                if (!desc) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        skillArrow.setRotation(180f);
                    }
                    else {
                        //For Android versions before 4.0
                        RotateAnimation animation = new RotateAnimation(0.0f, 180.0f);
                        animation.setDuration(0);
                        animation.setFillAfter(true);
                        skillArrow.startAnimation(animation);
                    }
                }
                deadlineArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                ageArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                skillArrow.clearColorFilter();
                priceArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                break;
            case 4:
                if (!desc){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        ageArrow.setRotation(180f);
                    }
                    else {
                        //For Android versions before 4.0
                        RotateAnimation animation = new RotateAnimation(0.0f, 180.0f);
                        animation.setDuration(0);
                        animation.setFillAfter(true);
                        ageArrow.startAnimation(animation);
                    }
                }
                deadlineArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                ageArrow.clearColorFilter();
                skillArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                priceArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                break;
            case 5:
                if (!desc) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        priceArrow.setRotation(180f);
                    }
                    else {
                        //For Android versions before 4.0
                        RotateAnimation animation = new RotateAnimation(0.0f, 180.0f);
                        animation.setDuration(0);
                        animation.setFillAfter(true);
                        priceArrow.startAnimation(animation);
                    }
                }
                deadlineArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                ageArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                skillArrow.setColorFilter(getResources().getColor(R.color.line_chart_backgound_light));
                priceArrow.clearColorFilter();
                break;
        }

        // Stored last, after desc was computed from the previous value, so the next tap on the
        // same header flips the direction.
        lastToggleId = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("On create");
        setBackground(R.drawable.background_league);
        // The scroll view stays hidden and the spinner shown until onLoadFinished receives the
        // first list.
        first = true;
        mView = inflater.inflate(R.layout.fragment_transfer, container, false);
        mFilterBtn = (LinearLayout) mView.findViewById(R.id.filter_btn);
        Utils.setAlphaOnView(mFilterBtn, 0.5f);
        // This touch listener is replaced by setupValues once data arrives; the replacement also
        // calls restoreBtnScrollObserver.
        mView.findViewById(R.id.transferScroll).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);
        mScrollView = ((ScrollView) mView.findViewById(R.id.transferScroll));
        mScrollView.setVisibility(View.GONE);
        mLinearPlayerList = (LinearLayout) mView.findViewById(R.id.transferPlayerList);
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
        mLoading.setVisibility(View.VISIBLE);

        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        if (mHackedSwipeLayout != null) {
            mHackedSwipeLayout.setProgressBar(mLoading);
            // The fragment is its own refresh listener, so a pull calls onRefresh below.
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        showLaunch();
        setDefaultLayout();

        int[] ints = getArguments().getIntArray("args_get_team_log");
        // ints[1] is read only when the key exists, because && short-circuits; the array then
        // needs at least two entries.
        if (getArguments().containsKey("args_get_team_log") && ints[1] > 0) {
            System.out.println("INTS: " + ints[1]);
            showNotificationInTab(1,ints[1]);
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Removes the scroll listener so it cannot run against a destroyed view.
        if (mScrollView != null) {
            mScrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // With a filter in use, the refresh posts it again from page 0; without one, the
        // superclass handles the refresh.
        if (mTransferFilterInfo != null) {
            mTransferFilterInfo.setPageIndex(0);
            saveEditModel(mTransferFilterInfo);
            postAndReturn("https://api.soccergame.example/api/transferList");
        }
        else {
            super.onRefresh();
        }
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        System.out.println("TransferFragment.onLoadFinished");
        if (data == null) {
            // The failed loader is destroyed and the refresh spinner stopped.
            getLoaderManager().destroyLoader(loader.getId());
            showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
            if (mHackedSwipeLayout != null) {
                mHackedSwipeLayout.setRefreshing(false);
            }
        }
        else if(data instanceof TransferList) {
            if (mHackedSwipeLayout != null) {
                mHackedSwipeLayout.setRefreshing(false);
            }
            System.out.println("TRANSFERLIST!!!!");
            mTransferList = (TransferList)data;
            // A page requested by loadMore is appended; any other list replaces the rows. A
            // NullPointerException while drawing, for example from a missing field, becomes an
            // error popup instead of a crash.
            if (gettingMore) {
                try {
                    addToList();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                    System.out.println("setUpValues returns NPE");
                    showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                }
            }
            else {
                try {
                    setupValues();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                    System.out.println("setUpValues returns NPE");
                    showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                }
            }

            mLoading.setVisibility(View.GONE);

            mScrollView.setVisibility(View.VISIBLE);
            // The fade-in runs only on the first list after the view was created.
            if (first) {
                first = false;
                AnimationBuilder.fadeIn(mView, 500);
            }
            showBalance();
        }
        else if (data instanceof StatusInfo) {
            System.out.println("STATUS!!!!");
            StatusInfo statusInfo = (StatusInfo)data;

            // A status result ends its loader; only the error message reaches the user, and the
            // info message is just printed.
            getLoaderManager().destroyLoader(loader.getId());
            if (statusInfo.getErrorMessage() != null) {
                super.showPopupError(statusInfo.getErrorMessage());
            }
            if (statusInfo.getInfoMessage() != null)
                System.out.println("STATUS INFO: " + statusInfo.getInfoMessage());
        }
        super.onLoadFinished(loader, data, true);
        // Cleared after every result, including errors, so a failed page does not block later
        // paging.
        gettingMore  = false;
    }

    /**
     * Requests the page after mTransferList's, e.g. from page 0 it asks for page 1, only while the
     * server reports more pages. mTransferList must already be set.
     */
    private void loadMore() {
        if (mTransferList.getHasMore()) {
            mLoading.setVisibility(View.VISIBLE);
            gettingMore = true;
            if (mTransferFilterInfo == null)
                mTransferFilterInfo = FilterFragment.defaultFilter();
            mTransferFilterInfo.setPageIndex(mTransferList.getPageIndex()+1);
            saveEditModel(mTransferFilterInfo);
            postAndReturn("https://api.soccergame.example/api/transferList", TransferList.class.getName());
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    /**
     * Linear search of the current page only; returns null when no player has the given transfer
     * id.
     */
    public List<Integer> getPlayersStpecialSkills(Integer transferId) {
        List<Integer> specialSkills = null;
        for (PlayerList p : mTransferList.getPlayerList()) {
            if (p.getTransferId().equals(transferId)) {
                System.out.println("getPlayersStpecialSkills:  " + transferId  + " : " + p.getTransferId());
                specialSkills = p.getSpecialSkills();
                break;
            }
        }
        return specialSkills;
    }
}
