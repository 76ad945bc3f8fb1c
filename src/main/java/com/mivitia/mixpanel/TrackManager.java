/*
 * Static wrapper around one Mixpanel instance that records app installs, signups, logins and named
 * app events. init must run first, because every tracking method checks the instance for null and
 * does nothing without it. Identity comes from MainActivity's current user when present, otherwise
 * from the username stored by the last login or signup. Login events are throttled through
 * mLastLogin, a timestamp shared by all callers.
 */
package com.mivitia.mixpanel;

import android.support.v4.app.FragmentActivity;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mivitia.MainActivity;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackManager {

	private static MixpanelAPI mixpanel;
	/**
	 * Time of the last tracked login or signup; null until the first one.
	 */
	private static Calendar mLastLogin;
	private static final int BLOCK_LOGIN_MINUTES = 20;
	/**
	 * Empty until a login or signup call, and used as the fallback identity when there is no
	 * current user.
	 */
	private static String mUsername = "";

	public static void init(FragmentActivity activity) {
		System.out.println("INIT MIXPANEL");
		mixpanel = MixpanelAPI.getInstance(activity, "YOUR_MIXPANEL_TOKEN");
	}

	public static MixpanelAPI getMixpanelAPI() {
		return mixpanel;
	}

	public static void flush() {
		mixpanel.flush();
	}

	public static void trackInstall(JSONObject jsonObject) {
		if (mixpanel != null) {
			System.out.println("TRACKS INSTALL: Track manager");
			// Registering the install data as super properties attaches it to every later event,
			// not only this one.
			mixpanel.registerSuperProperties(jsonObject);
			mixpanel.track("App Install", jsonObject);
		}
	}

	public static void track(String username, boolean signup, String lang) {

		// A null username skips tracking entirely, and mUsername is left unchanged.
		if(mixpanel != null && username != null) {
			try {
				mUsername = username;
				if (signup) {
					// A signup links the new username to the current anonymous distinct id and is
					// never throttled.
					mixpanel.alias(username, mixpanel.getDistinctId());
				} else {

					// Skip repeated logins within the block window
					if (mLastLogin != null) {
						// A copy is used so the stored timestamp is not moved forward. With a last
						// login at minute 0, a call at minute 15 gives a block end at 20, so it
						// returns; a call at minute 25 proceeds.
						Calendar block = (Calendar) mLastLogin.clone();
						block.add(Calendar.MINUTE, BLOCK_LOGIN_MINUTES);
						if (block.after(Calendar.getInstance())) { return; }
					}

					mixpanel.identify(username);
					mixpanel.getPeople().set("Android_Lang", lang);
					mixpanel.getPeople().increment("Android_Logins", 1);
				}

				// Set on both paths, so a signup also starts the 20-minute login block.
				mLastLogin = Calendar.getInstance();
				mixpanel.getPeople().identify(username);
				mixpanel.getPeople().set("$name", username);
				// setOnce copies the super properties to the profile without overwriting values it
				// already has.
				mixpanel.getPeople().setOnce(mixpanel.getSuperProperties());

				JSONObject props = new JSONObject();
				props.put("Mobile", true);
				props.put("Android", true);
				if (signup) {
					mixpanel.track("Signup", props);
				} else {
					mixpanel.track("Login", props);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void track(String eventName) {
		if(mixpanel != null) {
			try {
				JSONObject props = new JSONObject();
				props.put("Mobile", true);
				props.put("Android", true);
				if (MainActivity.getUser_2() != null) {
					mixpanel.getPeople().identify(MainActivity.getUser_2().getUsername());
					mixpanel.getPeople().set("$name", MainActivity.getUser_2().getUsername());

					// TeamId is added only when the user has a team id other than "0".
					if (MainActivity.getUser_2().getTeamId() != null && !MainActivity.getUser_2().getTeamId().equals("0")) {
						props.put("TeamId", MainActivity.getUser_2().getTeamId());
					}
				} else if (!mUsername.isEmpty()) {
					mixpanel.getPeople().identify(mUsername);
					mixpanel.getPeople().set("$name", mUsername);
				}

				mixpanel.track(eventName, props);
			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void track(Events track) {
		track(track,null);
	}

	public static void track(Events track, Object value) {
		track(track, value, null);
	}

	/**
	 * Builds the shared Mobile/Android properties, identifies the profile, maps the event to its
	 * tracked name plus profile updates, and sends one event. The enum constants and switch cases
	 * match one to one, so eventName is always set.
	 */
	public static void track(Events track, Object value, Object amount) {
		if(mixpanel != null) {
			try {
				JSONObject props = new JSONObject();
				props.put("Mobile", true);
				props.put("Android", true);
				if (MainActivity.getUser_2() != null) {
					mixpanel.getPeople().identify(MainActivity.getUser_2().getUsername());
					mixpanel.getPeople().set("$name", MainActivity.getUser_2().getUsername());
					if (MainActivity.getUser_2().getTeamId() != null && !MainActivity.getUser_2().getTeamId().equals("0")) {
						props.put("TeamId", MainActivity.getUser_2().getTeamId());
					}
				} else if (!mUsername.isEmpty()) {
					mixpanel.getPeople().identify(mUsername);
					mixpanel.getPeople().set("$name", mUsername);
				}

				String eventName = "";
				switch (track) {
					case TrainedPlayers:
						mixpanel.getPeople().set("lastTrainingMade", new Date());
						eventName = "Trained Players";
						break;
					case TransferlistedPlayer:
						eventName = "TransferlistedPlayer";
						break;
					case WatchedGame:
						mixpanel.getPeople().set("watchedGame", true);
						eventName = "WatchedGame";
						break;
					case PlacedBid:
						eventName = "PlacedBid";
						break;
					case ChangedYouthAcademy:
						eventName = "ChangedYouthAcademy";
						break;
					case PromoteTalent:
						eventName = "PromoteTalent";
						break;
					case PressPosted:
						eventName = "Press Posted";
						break;
					case TeamShieldSaved:
						eventName = "TeamShieldSaved";
						mixpanel.getPeople().set("savedTeamShield", true);
						break;
					case HomeJerseySaved:
						eventName = "HomeJerseySaved";
						mixpanel.getPeople().set("savedJersey", true);
						break;
					case AwayJerseySaved:
						eventName = "AwayJerseySaved";
						mixpanel.getPeople().set("savedJersey", true);
						break;
					case PlayerFaceSaved:
						eventName = "PlayerFaceSaved";
						break;
					case BoughtXcoins:
						eventName = "BoughtXcoins";
						mixpanel.getPeople().set("boughtXcoins", true);
						props.put("Cost", value);
						if (amount != null) {
							// amount must be a boxed Double, because the cast from Object unboxes
							// it directly and any other type throws ClassCastException, which the
							// JSONException catch does not handle.
							mixpanel.getPeople().trackCharge((double) amount, props);
						}
						break;
					case HiredStaff:
						eventName = "HiredStaff";
						props.put("StaffId", value);
						break;
					case PerformedSponsorActivity:
						mixpanel.getPeople().set("lastSponsorMade", new Date());
						eventName = "Made Sponsor Activity";
						break;
					case sentInvites:
						// value must be a boxed Double here for the same reason. The profile
						// counter grows by that value.
						mixpanel.getPeople().increment("sentInvites",(double) value);
						eventName = "sentInvites";
						break;
					case JoinedLeague:
						props.put("Type",value);
						eventName = "JoinedLeague";
						break;
					case CreateTeamComplete:
						props.put("Type",value);
						eventName = "CreateTeamComplete";
						break;
					case CreatedLeague:
						mixpanel.getPeople().set("createdLeague",true);
						eventName = "Created League";
						break;
				}

				mixpanel.track(eventName, props);

			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Names of the app actions the switch above turns into Mixpanel event names.
	 */
	public enum Events{
		TrainedPlayers,
		TransferlistedPlayer,
		WatchedGame,
		PlacedBid,
		ChangedYouthAcademy,
		PromoteTalent,
		PressPosted,
		TeamShieldSaved,
		HomeJerseySaved,
		AwayJerseySaved,
		PlayerFaceSaved,
		BoughtXcoins,
		HiredStaff,
		PerformedSponsorActivity,
		sentInvites,
		JoinedLeague,
		CreatedLeague,
		CreateTeamComplete
	}
}
