/*
 * Shows a paged list of press items fetched through the inherited loader, builds one inflated
 * frame per item, and loads more pages when the scroll view reaches its bottom. onLoadFinished
 * acts on the result type: a Press replaces or extends the list, a StatusInfo answers a kudos
 * post, and a TeamLog marks frames that have new comments. The request URL is kept in the fragment
 * arguments, so setupFragment, loadMore and onRefresh each rewrite "args_url" before the next
 * load. mPress is the model behind mPressList, gettingMore is the paging flag, and mTeamLog is
 * applied again after every list build.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.animationutils.AnimationHideOnFinishListener;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.log.Datum;
import com.mivitia.models.log.Entry;
import com.mivitia.models.log.PRESS;
import com.mivitia.models.log.TeamLog;
import com.mivitia.models.press.Pres;
import com.mivitia.models.press.Press;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.tutorial.TutorialController;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Press List.
 */
public class PressFragment extends LoaderFragment{

    /**
     * Model behind mPressList. A first-page result replaces it and each further page extends it in
     * place; its size becomes the start offset of the next page.
     */
    private Press mPress;

    private HackedSwipeRefreshLayout mHackedSwipeLayout;

    private LinearLayout mPressList;
    private LoadingIndicatorBig mLoading;

    /**
     * True from loadMore until the next Press result arrives. It tells onLoadFinished to append
     * rather than replace, and it stops the scroll listener from asking for the same page twice.
     */
    private boolean gettingMore = false;
    /**
     * Set in onCreateView and cleared after the first Press result, so the fade-in runs once per
     * created view.
     */
    private boolean first = false;
    private ScrollView mScrollView;

    /**
     * Last loaded team log, kept so notifyTeamLog can mark frames again after the list is rebuilt
     * or extended.
     */
    private TeamLog mTeamLog;

    @Override
    public void setupFragment(String mock) {
        super.setupFragment(mock);
        getArguments().putString("args_url", "https://api.league.example/api/pressList");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", Press.class.getName());
    }

    /**
     * Appends frames for one further page without clearing the existing ones, then applies the
     * team log again so the new frames get markers too.
     */
    private void addToList(List<Pres> press){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        ImageLoader imageLoader =  MainActivity.getMainImageLoader(getActivity());
        for(Pres pres : press) {
            ViewGroup view = buildFrame(inflater, mPressList, pres, imageLoader);
            mPressList.addView(view);
        }
        if(mTeamLog != null) notifyTeamLog();
    }

    /**
     * Rebuilds every frame from mPress. It runs for a fresh first page and after an item is
     * inserted at the front.
     */
    private void setupValues(){
        super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()),
                Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));
        mPressList.removeAllViews();
        LayoutInflater inflater = getActivity().getLayoutInflater();

        ImageLoader imageLoader =  MainActivity.getMainImageLoader(getActivity());
        for(Pres pres : mPress.getPress()) {
            ViewGroup view = buildFrame(inflater, mPressList, pres, imageLoader);
            mPressList.addView(view);
        }

        // The scroll listener is attached only after the list is first touched.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Start watching the scroll position once the list is touched.
                ViewTreeObserver observer = mScrollView.getViewTreeObserver();
                // Removing before adding keeps a single registration, however many touch events
                // arrive.
                observer.removeOnScrollChangedListener(onScrollChangedListener);
                observer.addOnScrollChangedListener(onScrollChangedListener);

                return OnTouchUtils.restoreBtnScrollObserver.onTouch(v, event);
            }
        });

        if(mTeamLog != null) notifyTeamLog();
    }

    /**
     * Inflates one item frame without attaching it (the caller adds it) and fills it from pres.
     * The frame is tagged with the news id so notifyNewComment can find it. The comments button
     * carries the whole Pres and the kudos button carries the news id.
     */
    private ViewGroup buildFrame(LayoutInflater inflater, ViewGroup mPressList, Pres pres, ImageLoader imageLoader) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.press_frame, mPressList, false);

        NetworkImageView shield = (NetworkImageView) view.findViewById(R.id.teamShield);

        shield.setImageUrl( ImageUtil.getImageURL(1000, pres.getTeam().getLogoBaseUrl(), 2, null, true), imageLoader);


        TextView leagueName = (TextView) view.findViewById(R.id.league_name);
        // With no league name, the text comes from the last item in mPress. For an appended page
        // that is the page's final item, because addAll runs before addToList.
        if(pres.getTeam().getDivision().getLeagueName() != null) {
            leagueName.setText(pres.getTeam().getDivision().getLeagueName() + " ");
        }else{
            //Fall back to the last loaded item.
            leagueName.setText(mPress.getPress().get(mPress.getPress().size() -1).getTeam().getDivision().getLeagueName());
        }

        TextView divisionName = (TextView) view.findViewById(R.id.division_name);
        if(pres.getTeam().getDivision().getDivisionName() != null) {
            divisionName.setText(pres.getTeam().getDivision().getDivisionName() + " ");
        }else{
            //Fall back to the last loaded item.
            divisionName.setText(mPress.getPress().get(mPress.getPress().size() -1).getTeam().getDivision().getDivisionName());
        }

        TextView date = (TextView) view.findViewById(R.id.date);
        date.setText(DateStringBuilder.getDateString(pres.getNewsDate(), 504, getActivity()));


        TextView header = (TextView) view.findViewById(R.id.header);
        header.setText(pres.getTitle() +  " ");

        TextView author = (TextView) view.findViewById(R.id.author);
        // The manager's first and last name go into the By_ss format string, and the whole result
        // is uppercased.
        author.setText((String.format(getString(R.string.By_ss), pres.getTeam().getManager().getName().getFirstName(), pres.getTeam().getManager().getName().getLastName()).toUpperCase() + " "));

        TextView body = (TextView) view.findViewById(R.id.body);
        body.setLineSpacing(1, 1.2f);
        // Content is parsed as HTML; TextUtils.concat keeps the resulting spans while adding the
        // trailing space.
        body.setText(TextUtils.concat(Html.fromHtml(pres.getContent()), " "));


        // With zero comments, the count view keeps the visibility set in its layout.
        if(pres.getNumberOfComments() > 0) {
            TextView commentsNum = (TextView) view.findViewById(R.id.comments_num);
            commentsNum.setText(String.valueOf(pres.getNumberOfComments()));
            commentsNum.setVisibility(View.VISIBLE);
        }

        //Comments
        view.findViewById(R.id.comments_btn).setTag(pres);
        view.findViewById(R.id.comments_btn).setOnTouchListener(OnTouchUtils.btn);
        view.findViewById(R.id.comments_btn).setOnClickListener(mCommentListener);


        // The count text is always set, even when it stays hidden at zero, so animateKudos can
        // parse it later.
        TextView kudosNum = (TextView) view.findViewById(R.id.kudos_num);
        kudosNum.setText(String.valueOf(pres.getKudosCount()));
        if(pres.getKudosCount() > 0)
            kudosNum.setVisibility(View.VISIBLE);

        view.setTag(pres.getNewsId());
        view.findViewById(R.id.kudos_btn).setTag(pres.getNewsId());
        // When kudos are not available, the button is dimmed and left without listeners, so
        // pressing it does nothing.
        if(!pres.getKudosAvailable()){
            Utils.setAlphaOnView(view.findViewById(R.id.kudos_btn), 0.5f);
        } else {
            view.findViewById(R.id.kudos_btn).setOnTouchListener(OnTouchUtils.btn);
            view.findViewById(R.id.kudos_btn).setOnClickListener(mPostKudosListener);
        }


        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_press, container, false);

        // Arms the one-time fade-in for this view.
        first = true;

        mView.findViewById(R.id.scrollView).setOnTouchListener(OnTouchUtils.restoreBtnScrollObserver);

        mScrollView = (ScrollView) mView.findViewById(R.id.scrollView);

        showLaunch();
        setBackground(R.drawable.background_lineup);


        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);

        // The swipe layout may be missing from the layout, which is why it is null-checked here
        // and in onLoadFinished.
        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        if(mHackedSwipeLayout != null){
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        mPressList = (LinearLayout) mView.findViewById(R.id.pressList);

        mView.findViewById(R.id.new_btn).setOnTouchListener(OnTouchUtils.btn);
        mView.findViewById(R.id.new_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplaceslideUpFragment(new String[]{SavePressFragment.class.getName()}, new String[]{getString(R.string.Press)}, new Bundle());
            }
        });

        // The indicator stays visible until a Press result arrives and hides it.
        mLoading.setVisibility(View.VISIBLE);

        return mView;
    }


    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // Results that arrive after the fragment is detached are dropped, because getString and
        // getActivity below need an attached fragment.
        if(isAdded()) {
            // A null result counts as a failed request. Destroying the loader lets the same id
            // start fresh on retry.
            if (data == null) {
                getLoaderManager().destroyLoader(loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                if(mHackedSwipeLayout != null){
                    mHackedSwipeLayout.setRefreshing(false);
                }
            } else if (data instanceof Press) {

                if(mHackedSwipeLayout != null){
                    mHackedSwipeLayout.setRefreshing(false);
                }

                // A further page goes into both the model and the view. The flag is cleared here
                // so the next scroll to the bottom can request again.
                if (gettingMore) {
                    mPress.getPress().addAll(((Press)data).getPress());
                    gettingMore = false;
                    try {
                        addToList(((Press)data).getPress());
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        System.out.println("setUpValues returns NPE");
                        showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                    }

                } else {

                    mPress = (Press) data;
                    try {
                        setupValues();
                        // The team log is fetched only when the arguments hold an int array under
                        // this key whose first value is 700. getTeamLog then overwrites that value
                        // with 0, so the fetch happens once. containsKey is checked before
                        // indexing because getIntArray returns null for a missing key.
                        int[] interceptModels = getArguments().getIntArray("args_get_team_log");

                        if(getArguments().containsKey("args_get_team_log") && interceptModels[0] == 700) {
                            getTeamLog();
                        }
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                        System.out.println("setUpValues returns NPE");
                        showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                    }

                }
                mLoading.setVisibility(View.GONE);

                if (first) {
                    AnimationBuilder.fadeIn(mView, 500);
                    first = false;
                }

                super.updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()), Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));

                showBalance();

                // The tutorial runs while the "press_seen" preference key is absent.
                if(!PrefUtils.isKey(getActivity().getApplicationContext(), "press_seen")){
                    TutorialController tc = new TutorialController((MainActivity)getActivity(), "");
                    tc.configureAndStartTurorial(109, (ViewGroup) ((MainActivity)getActivity()).getCurrentFragment().getView());
                }


            } else if(data instanceof StatusInfo) {
                // A StatusInfo answers the kudos POST from animateKudos. The count was already
                // raised locally, so only the loader is destroyed.
                StatusInfo si = (StatusInfo) data;
                getLoaderManager().destroyLoader(loader.getId());
                if(si != null){
                    if(si.getSuccess()){
                        System.out.println("Success!");
                    }
                }
            } else if(data instanceof TeamLog) {
                // Stores the log and marks frames, then passes 700 to saveEditModel and calls
                // saveChanges with the read-notifications URL.
                mTeamLog = (TeamLog) data;
                notifyTeamLog();

                saveEditModel(700);
                saveChanges("https://api.league.example/api/readNotifications");
            }

            super.onLoadFinished(loader, data, true);

        }
    }

    /**
     * Looks only at entries of types 12 through 17. When an entry's first datum carries a PRESS
     * record, the frame with that record's id is highlighted; other types and entries without data
     * are skipped.
     */
    private void notifyTeamLog(){
        if(mTeamLog != null) {
            for (Entry entry : mTeamLog.getEntries()) {
                switch (entry.getType()) {
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        if (entry.getData() != null && !entry.getData().isEmpty()) {
                            if (entry.getData().get(0).getData() != null && entry.getData().get(0).getData().getPRESS() != null) {
                                PRESS commentLog = entry.getData().get(0).getData().getPRESS();
                                notifyNewComment(commentLog.getId());
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Frames whose Integer tag equals id get the orange notification icon behind the comment
     * count. The int is boxed for equals, so a tag of 42 matches id 42.
     */
    private void notifyNewComment(int id){
        for(int i = 0; i < mPressList.getChildCount(); i++){
            if(mPressList.getChildAt(i).getTag() instanceof Integer && mPressList.getChildAt(i).getTag().equals(id)){
                Utils.setBackgroundDrawableOnView(((ViewGroup)mPressList.getChildAt(i)).findViewById(R.id.comments_num), getResources().getDrawable(R.drawable.icon_notification_orange_small));
            }
        }
    }

    /**
     * Removes every team-log entry whose first datum's PRESS id equals pressiId. Each pass removes
     * one match and then breaks, because going on with a for-each loop after removing from its
     * list would throw a ConcurrentModificationException. The recursive call starts a new pass, so
     * three matching entries take four passes.
     */
    private void destroyTeamLogEntry(int pressiId){
        boolean braked = false;
        if(mTeamLog != null) {
            for (Entry entry : mTeamLog.getEntries()) {
                if (entry.getData() != null && !entry.getData().isEmpty()) {
                    if (entry.getData().get(0).getData() != null && entry.getData().get(0).getData().getPRESS() != null) {
                        if (entry.getData().get(0).getData().getPRESS().getId().equals(pressiId)) {
                            System.out.println("FOUND IT!");
                            mTeamLog.getEntries().remove(entry);
                            braked = true;
                            break;
                        }
                    }

                }
            }
            //Search again after a removal to catch further matching entries.
            if (braked)
                destroyTeamLogEntry(pressiId);
        }
    }

    /**
     * Starts a loader for the team log. The credential headers are stored as a flat list of name
     * and value pairs.
     */
    private void getTeamLog(){
        Bundle args = new Bundle();

        ArrayList<String> headers = new ArrayList<String>();
        headers.add("User-Id");
        headers.add(MainActivity.getUser_2().getUsername());
        headers.add("Password");
        headers.add(MainActivity.getUser_2().getPassword());
        headers.add("User-Type");
        headers.add(MainActivity.getUser_2().getUserType());

        if(!MainActivity.getUser_2().equals("0")) {
            headers.add("Team-Id");
            headers.add(MainActivity.getUser_2().getTeamId());
        }

        args.putString("args_url", "https://api.league.example/api/teamLog?group=700");
        args.putString("args_method", "GET");
        args.putString("args_model_class_name", TeamLog.class.getName());
        args.putStringArrayList("args_headers", headers);

        // The loader id is the hash code of the URL, so repeated calls reuse the same loader.
        getLoaderManager().initLoader("https://api.league.example/api/teamLog?group=700".hashCode(), args, this);

        // Overwrites the trigger array that onLoadFinished checks, so later first-page loads do
        // not fetch the log again.
        int[] interceptModel = new int[1];
        interceptModel[0] = 0;

        getArguments().putIntArray("args_get_team_log", interceptModel);
    }


    @Override
    public void onLoaderReset(Loader<Object> objectLoader) {

    }

    View.OnClickListener mPostKudosListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            animateKudos(v);
        }
    };
    /**
     * Sets the frame's comment marker back to the blue icon and removes the matching team-log
     * entries, so a rebuild will not mark it orange again. It then opens the comment screen for
     * that news id.
     */
    View.OnClickListener mCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Pres newPress = (Pres) v.getTag();
            Utils.setBackgroundDrawableOnView((((ViewGroup )v.getParent()).findViewById(R.id.comments_num)), getResources().getDrawable(R.drawable.icon_notification_blue_small));
            destroyTeamLogEntry(newPress.getNewsId());
            Bundle args = new Bundle();
            args.putInt("args_press_info", newPress.getNewsId());
            showReplaceslideUpFragment(new String[]{PressCommentFragment.class.getName()}, new String[]{"comment"}, args);
        }
    };

    /**
     * Plays the kudos feedback and posts the kudos. The button's parent holds the count TextView
     * at child index 1. When the scale animation ends, that count is parsed, incremented (so "3"
     * becomes "4") and made visible. The listeners are removed at once, so each frame can send
     * only one kudos while this view lives.
     */
    private void animateKudos(final View v) {
        AnimationBuilder.bounce(mView, 800, 5);

        ((ViewGroup) v.getParent().getParent().getParent()).setClipChildren(false);

        Animation anim = AnimationBuilder.cycleScale((View) v.getParent(), 1000, false);

        anim.setAnimationListener(new AnimationHideOnFinishListener((View) v.getParent()) {
            @Override
            public void onAnimationEnd(Animation animation) {
                Utils.setAlphaOnView(v, 0.5f);
                int num = Integer.parseInt(((TextView) ((ViewGroup) v.getParent()).getChildAt(1)).getText().toString());
                ((TextView) ((ViewGroup) v.getParent()).getChildAt(1)).setText((String.valueOf(num + 1)));

                ((ViewGroup) v.getParent()).getChildAt(1).setVisibility(View.VISIBLE);

            }
        });

        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);

        v.setOnTouchListener(null);
        v.setOnClickListener(null);

        // The tag is the news id set in buildFrame, and it becomes the press_id query parameter.
        // The StatusInfo response reaches onLoadFinished.
        saveEditModel(v.getTag());
        postAndReturn("https://api.league.example/api/kudos?press_id=" + v.getTag(), StatusInfo.class.getName());
    }

    @Override
    public void onHideSlideup(Object extra) {
        if(extra instanceof Pres){
            Pres pres = (Pres) extra;
            mPress.getPress().add(0, pres);
            setupValues();
        }

        showLaunch();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets the URL to the first page, because loadMore leaves a start offset in it.
        getArguments().putString("args_url", "https://api.league.example/api/pressList");
        super.onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the scroll listener added in setupValues so it does not outlive the view.
        if (mScrollView != null) mScrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Registered from setupValues on the first touch of the list.
     */
    final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    //Check if on end of list.
                    View view = mScrollView.getChildAt(mScrollView.getChildCount() - 1);

                    // Measures the last child's bottom against the visible bottom edge. With the
                    // child at top 0 and bottom 2000, a height of 800 and scrollY 1200, diff is 0
                    // and the next page is requested. While gettingMore is set, no new request
                    // starts.
                    int diff = (view.getBottom() - (mScrollView.getHeight() + mScrollView.getScrollY() + view.getTop()));
                    if (diff <= 0 && !gettingMore) {
                        loadMore();
                    }
                }
            };

    /**
     * Requests the page after the loaded items: with 20 items loaded, the URL ends in start=20.
     * Setting gettingMore makes the result append.
     */
    private void loadMore(){
        mLoading.setVisibility(View.VISIBLE);

        gettingMore = true;
        getArguments().putString("args_url", "https://api.league.example/api/pressList?start=" + mPress.getPress().size());

        if(isAdded())
            getNewInfo();
    }

}
