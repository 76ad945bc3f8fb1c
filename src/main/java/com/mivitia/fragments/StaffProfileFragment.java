/*
 * Loads one staff member's profile from the game server and shows it with one hire button per
 * price option. setupFragment puts the request URL, method and result model class into the
 * fragment arguments before anything loads. onLoadFinished acts on the type of the result. A
 * StaffProfile fills the view through setupValues. A StatusInfo is the reply to a hire request; on
 * success it sets mRefresh and closes the slide-up through the handler, and getOnHideSlideupObject
 * passes mRefresh back to the parent. A button whose cost exceeds the Xcoin balance opens a popup
 * that offers to buy more Xcoins instead of hiring.
 */
package com.mivitia.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.staff.HireStaffInfo;
import com.mivitia.models.staff.Price;
import com.mivitia.models.staff.StaffProfile;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.UnknownFormatConversionException;

public class StaffProfileFragment extends LoaderFragment
{
	/**
	 * Key of the int staff id in the arguments; setupFragment reads it to build the query string.
	 */
	public static final String ARGS_STAFF_ID = "args_staff_id";

	/**
	 * Becomes true only after a successful hire, so the screen below can tell from
	 * getOnHideSlideupObject whether anything changed.
	 */
	private Boolean mRefresh = false;
	private StaffProfile mStaffProfile;

	private LinearLayout mButtonList;
	private LoadingIndicatorBig mLoading;

	/**
	 * Confirmation popup built once in onCreateView and refilled on every unaffordable click.
	 */
	private DialogPopup mTextPopup;

	@Override
	public void setupFragment( String title )
	{
		super.setupFragment( title );
		// The arguments Bundle must already exist; if ARGS_STAFF_ID is absent, getInt yields 0 and
		// the request asks for staff id 0.
		getArguments().putString( "args_url", "https://api.game-host.example/api/staffProfile?staff_id=" + getArguments().getInt( ARGS_STAFF_ID ) );
		getArguments().putString( "args_method", "GET" );
		getArguments().putString( "args_model_class_name", StaffProfile.class.getName() );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		mView = inflater.inflate( R.layout.fragment_staffprofile, container, false );
		this.updateBalance( Utils.formatAmount( MainActivity.getUser_2().getXcoins() ), Utils.formatAmount( MainActivity.getUser_2().getTeamEcon() ) );
		hideTab();

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();

		// The popup is one third of the screen width, for example 360 px on a 1080 px wide
		// display, and as tall as its content.
		mTextPopup = new DialogPopup( inflater.inflate( R.layout.popup_text, null, false ), width / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true );
		// The view is dimmed to 0.2 before the popup shows, and this listener restores full alpha
		// however the popup is closed.
		mTextPopup.setOnDismissListener( new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				Utils.setAlphaOnView( mView, 1 );
			}
		} );

		setBackground( R.drawable.background_player );

		mLoading = (LoadingIndicatorBig) mView.findViewById( R.id.loading1 );
		// The spinner stays visible until onLoadFinished hides it.
		mLoading.setVisibility( View.VISIBLE );
		mButtonList = (LinearLayout) mView.findViewById( R.id.buttonList );

		return mView;
	}

	View.OnClickListener ocl = new View.OnClickListener()
	{
		@Override
		public void onClick( View v )
		{

		}
	};

	/**
	 * Needs onCreateView to have run and mStaffProfile to be set; onLoadFinished calls it once a
	 * StaffProfile arrives.
	 */
	private void setupValues()
	{
		super.updateBalance( Utils.formatAmount( MainActivity.getUser_2().getXcoins() ), Utils.formatAmount( MainActivity.getUser_2().getTeamEcon() ) );

		TextView title = (TextView) mView.findViewById( R.id.title );
		title.setText( mStaffProfile.getTitle() + " " );

		TextView name = (TextView) mView.findViewById( R.id.name );
		name.setText( mStaffProfile.getName().toUpperCase() + " " );

		TextView bread = (TextView) mView.findViewById( R.id.bread );
		bread.setText( mStaffProfile.getInfo() + " " );

		NetworkImageView staffImg = (NetworkImageView) mView.findViewById( R.id.staff_img );
		( staffImg ).setImageUrl( mStaffProfile.getBodyURL(), MainActivity.getMainImageLoader( getActivity() ) );

		NetworkImageView overlayImg = (NetworkImageView) mView.findViewById( R.id.overlay_img );
		( overlayImg ).setImageUrl( mStaffProfile.getInfoImageURL(), MainActivity.getMainImageLoader( getActivity() ) );

		LayoutInflater inflater = getActivity().getLayoutInflater();

		// Cleared first so that a second load replaces the buttons instead of appending
		// duplicates.
		mButtonList.removeAllViews();

		// One button per price option; an empty price list leaves no button.
		for( Price price : mStaffProfile.getPrices() )
		{
			ViewGroup button = buildPriceButton( inflater, mButtonList, price );

			// Carries the staff id, name and chosen duration that are sent as the hire request.
			HireStaffInfo hireStaffInfo = new HireStaffInfo();
			hireStaffInfo.setId( mStaffProfile.getId() );
			hireStaffInfo.setName( mStaffProfile.getName() );
			hireStaffInfo.setPeriod( price.getDuration() );

			// Hire info and cost are stored on the view, so the click handler reads them back from
			// the clicked button rather than from loop variables.
			button.setTag( R.integer.tag_0, hireStaffInfo );
			button.setTag( R.integer.tag_1, price.getCost() );

			button.setOnTouchListener( OnTouchUtils.btn );
			button.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					// The cost is compared with the balance at click time, not at build time; a
					// cost equal to the balance counts as affordable.
					if( (Integer) v.getTag( R.integer.tag_1 ) > MainActivity.getUser_2().getXcoins() )
					{
						String sMessage;

						try
						{
							// For example, a cost of 500 with 320 Xcoins inserts a shortfall of
							// 180; if the string holds an unknown conversion, the unformatted text
							// is shown instead.
							sMessage = String.format( getString( R.string.You_will_need_d_more_Xcoins_do_you_want_to_buy ), (Integer) v.getTag( R.integer.tag_1 ) - MainActivity.getUser_2().getXcoins() );
						}
						catch( UnknownFormatConversionException e )
						{
							sMessage = getString( R.string.You_will_need_d_more_Xcoins_do_you_want_to_buy );
						}

						( (TextView) mTextPopup.getContentView().findViewById( R.id.message ) ).setText( sMessage );
						( (TextView) mTextPopup.getContentView().findViewById( R.id.yesBtn ) ).setText( getString( R.string.Yes ) + " " );
						( (TextView) mTextPopup.getContentView().findViewById( R.id.noBtn ) ).setText( getString( R.string.No ) + " " );

						// The Yes and No listeners are set again on every click and replace the
						// earlier ones.
						mTextPopup.getContentView().findViewById( R.id.yesBtn ).setOnTouchListener( OnTouchUtils.btn );
						mTextPopup.getContentView().findViewById( R.id.yesBtn ).setOnClickListener( new View.OnClickListener()
						{
							@Override
							public void onClick( View v )
							{
								showSlideUpFragment( new String[] { BuyXcoinsFragment.class.getName() }, new String[] { "BuyXcoin" }, new Bundle() );
								mTextPopup.dismiss();
								Utils.setAlphaOnView( mView, 1 );
							}
						} );

						mTextPopup.getContentView().findViewById( R.id.noBtn ).setOnTouchListener( OnTouchUtils.btn );
						mTextPopup.getContentView().findViewById( R.id.noBtn ).setOnClickListener( new View.OnClickListener()
						{
							@Override
							public void onClick( View v )
							{
								mTextPopup.dismiss();
								Utils.setAlphaOnView( mView, 1 );
							}
						} );

						// Any dismissal of the popup restores full alpha.
						Utils.setAlphaOnView( mView, 0.2f );
						mTextPopup.showAtLocation( mView, Gravity.CENTER, 0, 0 );
					}
					else
					{
						// This is the affordable path: it records the hire, stores the
						// HireStaffInfo as the edit model and posts it to the hire endpoint; the
						// StatusInfo reply arrives in onLoadFinished.
						TrackManager.track( TrackManager.Events.HiredStaff, ( (HireStaffInfo) v.getTag( R.integer.tag_0 ) ).getId() );
						saveEditModel( v.getTag( R.integer.tag_0 ) );
						saveChanges( "https://api.game-host.example/api/hireStaff" );
					}
				}
			} );

			mButtonList.addView( button );
		}
	}

	/**
	 * Inflates the button without attaching it, because setupValues adds it only after its tags
	 * and listeners are set.
	 */
	private ViewGroup buildPriceButton( LayoutInflater inflater, ViewGroup container, Price price )
	{
		ViewGroup button = (ViewGroup) inflater.inflate( R.layout.hire_staff_button, container, false );

		TextView time = (TextView) button.findViewById( R.id.time );
		String sTime;

		try
		{
			// The duration goes into the d_Days string; if formatting throws, only the bare number
			// is shown.
			sTime = String.format( getString( R.string.d_Days ), price.getDuration() );
		}
		catch( UnknownFormatConversionException e )
		{
			sTime = String.valueOf( price.getDuration() );
		}

		time.setText( sTime );

		TextView priceTxt = (TextView) button.findViewById( R.id.price );
		// A cost of 0 shows FREE; equals(0) compares the boxed cost with Integer 0.
		priceTxt.setText( price.getCost().equals( 0 ) ? "FREE" : price.getCost() + " " );

		// Free options get their own background and hide the Xcoin icon.
		if( price.getCost().equals( 0 ) )
		{
			Utils.setBackgroundDrawableOnView( button, getActivity().getResources().getDrawable( R.drawable.price_cell_free_background ) );
			button.findViewById( R.id.xcoin ).setVisibility( View.INVISIBLE );
		}

		return button;
	}

	@Override
	public void onLoadFinished( Loader<Object> loader, Object data )
	{
		// A null result means the request failed; the loader is destroyed so that a retry starts a
		// fresh load.
		if( data == null )
		{
			getLoaderManager().destroyLoader( loader.getId() );
			showPopupError( getString( R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again ) );
		}
		else if( data instanceof StaffProfile )
		{
			mStaffProfile = (StaffProfile) data;

			try
			{
				setupValues();
			}
			catch( NullPointerException npe )
			{
				// The NPE is caught so a failing setupValues does not crash the fragment.
				npe.printStackTrace();
				System.out.println( "setUpValues returns NPE" );
				showPopupError( getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again) );
			}

			// The spinner is hidden and the view fades in over 500 ms even when setupValues
			// failed.
			mLoading.setVisibility( View.GONE );
			AnimationBuilder.fadeIn( mView, 500 );
			this.showBalance();
		}
		else if( data instanceof StatusInfo )
		{
			StatusInfo statusInfo = (StatusInfo) data;

			getLoaderManager().destroyLoader( loader.getId() );

			// Only a successful hire sets mRefresh and closes the screen; a failed one just hides
			// the spinner.
			if( statusInfo.getSuccess() )
			{
				getLoaderManager().destroyLoader( loader.getId() );

				mRefresh = true;
				// The close is queued as a message, so hideSlideUpFragment runs after this
				// callback and the super call below have returned.
				handler.sendEmptyMessage( 0 );
			}

			mLoading.setVisibility( View.GONE );
		}
		// Every result, including null, is also passed to the base class.
		super.onLoadFinished( loader, data, true );
	}

	/**
	 * Created on the thread that builds the fragment; every message, whatever its code, hides the
	 * slide-up.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage( Message msg )
		{
			hideSlideUpFragment();
		}
	};

	@Override
	public Object getOnHideSlideupObject()
	{
		return mRefresh;
	}

	@Override
	public void onLoaderReset( Loader<Object> loader )
	{
	}
}
