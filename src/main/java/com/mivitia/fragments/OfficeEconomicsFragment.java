/*
 * Shows the team's money log. setupFragment points the parent loader at a GET for an Economy
 * model, onCreateView builds the view and may post a read-notifications change, and onLoadFinished
 * fills a balance display and one row per transaction event. mChecked records whether the tab
 * notification still needs hiding. It becomes true either in onCreateView, when no unread
 * notification is flagged, or on the first onFragmentChecked call, which hides the notification on
 * tab 1.
 */
package com.mivitia.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.models.office.Economy;
import com.mivitia.models.office.Event;
import com.mivitia.pulltorefresh.HackedSwipeRefreshLayout;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class OfficeEconomicsFragment extends LoaderFragment {
    /**
     * False only while the notification at tab index 1 is still to be hidden.
     */
    private  boolean mChecked = false;


    public void setupFragment(String title) {
        super.setupFragment(title);
        getArguments().putString("args_url", "https://api.mivitia.com/api/economy");
        getArguments().putString("args_method", "GET");
        getArguments().putString("args_model_class_name", Economy.class.getName());
    }

    @Override
    public void onFragmentChecked() {

        // Hides the notification at most once per fragment instance.
        if(!mChecked) {
            hideNotificationInTab(1);
            mChecked = true;
        }
    }

    private HackedSwipeRefreshLayout mHackedSwipeLayout;
    private Economy mOfficeEconomy;
    View mView;
    private LinearLayout mEventList;
    private LoadingIndicatorBig mLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_office_economics, container, false);
        setBackground(R.drawable.background_league);
        mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);

        mHackedSwipeLayout = (HackedSwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        if (mHackedSwipeLayout != null) {
            mHackedSwipeLayout.setProgressBar(mLoading);
            mHackedSwipeLayout.setOnRefreshListener(this);
        }

        mEventList = (LinearLayout) mView.findViewById(R.id.officeEconomicsList);

        // args_get_team_log must hold an int array of at least two entries. A non-zero second
        // entry triggers saveEditModel(1500) and a read-notifications save, and it leaves mChecked
        // false so onFragmentChecked hides the tab notification later. A zero entry or a missing
        // key sets mChecked without posting.
        if (getArguments().containsKey("args_get_team_log")) {
            int[] status = getArguments().getIntArray("args_get_team_log");
            if (status[1] != 0) {
                saveEditModel(1500);
                saveChanges("https://api.mivitia.com/api/readNotifications");

            }else {
                mChecked = true;
            }
        }else {
            mChecked = true;
        }
            // These two run in every case, whichever notification branch was taken.
            showLaunch();
            mLoading.setVisibility(View.VISIBLE);

        return mView;
    }

    /**
     * Balance values come from MainActivity.getUser_2(), not from the Economy response. Existing
     * rows are removed first, so a pull-to-refresh rebuilds the list instead of appending to it.
     */
    private void setupValues() {
        showBalance();
        updateBalance(Utils.formatAmount(MainActivity.getUser_2().getXcoins()),
                Utils.formatAmount(MainActivity.getUser_2().getTeamEcon()));

        mEventList.removeAllViews();
        // The US-locale format groups thousands with commas, which buildRow then turns into
        // spaces.
        DecimalFormat formatter = ((DecimalFormat) NumberFormat.getInstance(Locale.US));
        ViewGroup row;
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int counter = 0;
        for (Event event : mOfficeEconomy.getEvents()) {
            row = buildRow(inflater, mEventList, event, formatter);

            // Rows alternate from index 0: rows 0, 2 and 4 get the odd-named color, and rows 1 and
            // 3 the even-named one.
            if (counter % 2 == 0) {
                row.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_odd));
            } else
                row.setBackgroundColor(getResources().getColor(R.color.table_line_backgound_even));
            mEventList.addView(row);
            counter++;
        }

    }

    /**
     * An event with zero outcome is income, shown with the money icon and a positive amount; any
     * non-zero outcome is shown negated, in red, with the down-arrow icon. Example: income 1234567
     * with outcome 0 gives "1 234 567", and outcome 2500 gives "-2 500" in red.
     */
    private ViewGroup buildRow(LayoutInflater inflater, ViewGroup container, Event event, DecimalFormat formatter) {
        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.office_economics_row, container, false);

        ImageView image = (ImageView) row.findViewById(R.id.image);
        image.setImageResource((event.getOutcome() == 0 ? R.drawable.icon_money : R.drawable.icon_arrow_red_down));

        TextView date = (TextView) row.findViewById(R.id.economyRowDate);
        date.setText(DateStringBuilder.getDateString(event.getTransDate(), 500, getActivity()));

        TextView e = (TextView) row.findViewById(R.id.economyRowEvent);
        e.setText(event.getTransText() + " ");

        TextView amount = (TextView) row.findViewById(R.id.economyRowAmount);
        amount.setText(formatter.format((event.getOutcome() == 0 ? event.getIncome() : -event.getOutcome())).replace(',', ' '));
        if (event.getOutcome() != 0)
            amount.setTextColor(Color.RED);
        return row;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // Nothing, the super call included, runs when the fragment is not added.
        if(isAdded()) {


            // Both the failure branch and the success branch stop the refresh spinner.
            if (data == null) {
                getLoaderManager().destroyLoader(
                        loader.getId());
                showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                if (mHackedSwipeLayout != null) {
                    mHackedSwipeLayout.setRefreshing(false);
                }
            } else if (data instanceof Economy) {
                if (mHackedSwipeLayout != null) {
                    mHackedSwipeLayout.setRefreshing(false);
                }
                mOfficeEconomy = (Economy) data;

                // The loading indicator is hidden and the swipe container shown only when
                // setupValues completes. A NullPointerException from it instead destroys the
                // loader and shows the error popup with this fragment passed along.
                try {
                    setupValues();
                    mLoading.setVisibility(View.GONE);
                    mView.findViewById(R.id.swipe_container).setVisibility(View.VISIBLE);
                    AnimationBuilder.fadeIn(mView, 500);
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                    System.out.println("setUpValues returns NPE");
                    System.out.println("setUpValues returns NPE");
                    getLoaderManager().destroyLoader(
                            loader.getId());
                    showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
                }

            }
            super.onLoadFinished(loader, data, true);

        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }


}
