/*
 * Start screen offering three ways in: guest login, account login in a slide-in LoginFragment, and
 * FacebookLoginActivity. Each route first switches the fragment arguments to a login endpoint with
 * the UserInfo model class. Guest login posts the device ANDROID_ID as a JSON string body.
 * onLoadFinished then stores the user in MainActivity and in preferences. A user without teams is
 * sent, through the handler, to PickLeagueFragment to create one; otherwise MainActivity starts
 * with the arguments and a stored or first team id as extras.
 */
package com.mivitia.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.mivitia.FacebookLoginActivity;
import com.mivitia.LoginActivity;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.teamlist.Team;
import com.mivitia.models.login.UserInfo;
import com.mivitia.user.User;
import com.mivitia.utils.PrefUtils;

public class StartUpFragment extends PostLoaderFragment
{
	public static final String	TITLE = "PickLeague";

	/**
	 * Set by guestClick; it is reused as the password saved in preferences and passed to
	 * MainActivity.
	 */
	private String android_id;
	/**
	 * Arguments for the league picker, created in onCreateView and marked as a new team in
	 * newTeam.
	 */
	private Bundle argsNewTeam;

	/**
	 * Message code that the handler maps to newTeam.
	 */
	private final int MSG_NEW_TEAM = 200;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		hideTab();
	}

	public void setupGuestArguments( String title )
	{
		super.setupFragment( title );
		getArguments().putString( "args_url", "https://api.game-host.example/api/loginGuest" );
		getArguments().putString( "args_method", "POST" );
		getArguments().putString( "args_model_class_name", UserInfo.class.getName() );
	}

	/**
	 * Differs from the guest setup only in the endpoint; the result is again parsed as UserInfo.
	 */
	public void setupFBArguments( String title )
	{
		super.setupFragment( title );
		getArguments().putString( "args_url", "https://api.game-host.example/api/login" );
		getArguments().putString( "args_method", "POST" );
		getArguments().putString( "args_model_class_name", UserInfo.class.getName() );
	}

	public void loginClick()
	{
		setupFBArguments( TITLE );
		MainActivity.setFacebookLogin( false );
		String[] childFrags = {LoginFragment.class.getName()};
		String[] childTitles = {"Login"};

		Bundle args = new Bundle();
		// The slide-in LoginFragment gets an empty Bundle, while this fragment's own arguments now
		// point at the login endpoint.
		super.showSlideInFragment( childFrags, childTitles, args );
	}

	public void guestClick()
	{
		setupGuestArguments( TITLE );
		// The spinner shown here is hidden again in onHideSlideup.
		this.mView.findViewById( R.id.loading ).setVisibility( View.VISIBLE );
		MainActivity.setFacebookLogin( false );

		android_id = Settings.Secure.getString( getActivity().getContentResolver(), Settings.Secure.ANDROID_ID );
		// The body is a JSON string literal, so an id x is sent as "x" with the quotes.
		String json = String.format( "\"%s\"", android_id );

		getArguments().putString( "args_body", json );
		initPost( false );
	}

	@Override
	public void onHideSlideup( Object object )
	{
		// When a slide-in closes, the spinner is hidden and the stored login preferences are
		// cleared.
		this.mView.findViewById( R.id.loading ).setVisibility( View.GONE );
		
		PrefUtils.clearLoginPrefs( getActivity() );
	}

	public void facebookClick()
	{
		setupFBArguments( TITLE );
		MainActivity.setFacebookLogin( true );
		Intent intent = new Intent( getActivity(), FacebookLoginActivity.class );
		// The startActivityForResult overload that takes an options Bundle exists from API 16;
		// request code 99 marks the result as coming from this login.
		if( Build.VERSION.SDK_INT >= 16 )
			getActivity().startActivityForResult( intent, 99, LoginActivity.fbArgs );
		else
			getActivity().startActivityForResult( intent, 99 );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		mView = inflater.inflate( R.layout.fragment_startup, null );

		super.lockHorizontalScroll( true );

		setBackground( R.drawable.background_start_screen );

		argsNewTeam = new Bundle();

		// The floating text loops on an 8000 ms animation.
		Animation animation = AnimationBuilder.floatingViewAnimation( 8000, true );
		mView.findViewById( R.id.floatingText ).startAnimation( animation );

		mView.findViewById( R.id.facebook_btn ).setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				facebookClick();
			}
		} );
		mView.findViewById( R.id.guest_btn ).setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				guestClick();
			}
		} );
		mView.findViewById( R.id.login_btn ).setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				loginClick();
			}
		} );
		return mView;
	}

	@Override
	public void onLoadFinished( Loader<Object> loader, Object data )
	{
		// A result can arrive after the fragment is detached; without this check getActivity and
		// getString would fail.
		if( isAdded() )
		{
			if( data == null )
			{
				getLoaderManager().destroyLoader( loader.getId() );
				showPopupError( getString( R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again ) );
			}
			else if( data instanceof UserInfo )
			{
				UserInfo userInfo = (UserInfo) data;
				User user = new User( userInfo.getUsername(), android_id, String.valueOf( userInfo.getUserType() ) );
				MainActivity.setmUser( user );
				MainActivity.setLang( userInfo.getLanguage() );
				
				// The sign-in origin is boxed and may be null; only the value 10 saves the
				// tutorial flag.
				if( userInfo.getSignInOrigin() != null && userInfo.getSignInOrigin().equals( 10 ) )
				{
					PrefUtils.saveKey( getActivity().getApplicationContext(), "_SHOW_TUTORIAL", true );
				}
				
				PrefUtils.saveLoginToPrefs( getActivity().getApplicationContext(), userInfo.getUsername(), android_id, String.valueOf( userInfo.getUserType() ) );
				getArguments().putString( "user_type", String.valueOf( userInfo.getUserType() ) );

				// A user with no teams goes to league picking; otherwise MainActivity starts
				// directly.
				if( userInfo.getTeams().isEmpty() )
				{
					// Log event to mixpanel
					TrackManager.track( userInfo.getUsername(), true, userInfo.getLanguage() );
					handler.sendEmptyMessage( MSG_NEW_TEAM );
				}
				else
				{
					// Log event to mixpanel
					TrackManager.track( userInfo.getUsername(), false, userInfo.getLanguage() );
					getArguments().putString( "args_username", userInfo.getUsername() );
					getArguments().putString( "args_password", android_id );
					getArguments().putString( "user_type", String.valueOf( userInfo.getUserType() ) );

					// "-0" is the default meaning no team id has been stored yet.
					String teamID = PrefUtils.getFromPrefs( getActivity().getApplicationContext(), "_TEAM_ID", "-0" );

					if( teamID.equals( "-0" ) ) // no stored team id, store the first team's id
					{
						// The first team in the list becomes the active team and is saved for
						// later launches.
						teamID = String.valueOf( ( userInfo.getTeams().get( 0 ) ).getId() );
						getArguments().putString( "args_team_id", teamID );
						PrefUtils.saveToPrefs( getActivity().getApplicationContext(), "_TEAM_ID", teamID );
					}
					else
						// use the stored team id
						getArguments().putString( "args_team_id", teamID );

					Intent intent = new Intent( getActivity(), MainActivity.class );
					intent.putExtra( "args_is_new_team", false );
					// putExtras copies every argument, including username, password, team id and
					// user type, into the intent.
					intent.putExtras( getArguments() );
					getActivity().startActivity( intent );
				}
			}
			// Reached for every result while the fragment is added, including null and types not
			// handled above.
			super.onLoadFinished( loader, data, false );
		}
	}

	@Override
	public void onLoaderReset( Loader<Object> loader )
	{
	}

	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage( Message msg )
		{
			if( msg.what == MSG_NEW_TEAM )
				newTeam();
		}
	};
	
	/**
	 * Marks the arguments as a new team and slides in the league picker with them.
	 */
	private void newTeam()
	{
		argsNewTeam.putBoolean( "args_is_new_team", true );
		String[] childFrags = {PickLeagueFragment.class.getName()};
		String[] childTitles = {"Pick League"};
		showSlideInFragment( childFrags, childTitles, argsNewTeam );
	}
}
