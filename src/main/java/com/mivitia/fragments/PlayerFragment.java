/*
 * Shows one football player's profile and lets the user act on it. The layout depends on what was
 * loaded: an owned player (sell, sack, train, change the shirt number, edit the face), another
 * league player (direct offer, evaluate) or a transfer-listed player (bid, evaluate).
 * setupFragment writes the request URL and model class into the arguments. onLoadFinished then
 * dispatches on the type of the loaded object: profiles build the layout, StatusInfo and
 * EvalStatus answer earlier posts, and a List opens the shirt-number picker. The popups are
 * created once in onCreateView, and each setup method rewires their yes buttons. Action listeners
 * disarm themselves on click and are re-armed when the server reports failure.
 */
package com.mivitia.fragments;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.components.PlayerProfileBuilder;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.bid.BidInfo;
import com.mivitia.models.player.SellPlayer;
import com.mivitia.models.playerprofile.PlayerProfile;
import com.mivitia.models.statusinfo.EvalStatus;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.models.transfer.TransferPlayerProfile;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UnknownFormatConversionException;

/**
 * Shared state flows one way: a setup method fills the popups and mSeekBarAmount, a click posts a
 * model through saveEditModel, and the reply comes back through onLoadFinished as another loaded
 * object.
 */
@SuppressLint({ "DefaultLocale", "ResourceAsColor" })
public class PlayerFragment extends LoaderFragment {
	// Returned by getOnHideSlideupObject in place of the Boolean when a sack succeeded, so the
	// receiver can tell a sack from a sale or bid.
	public static final Integer PLAYER_IS_SACKED = 1002;
	// When present, setupFragment loads a PlayerProfile for this id; it wins over ARGS_TRANSFER_ID
	// if both are set.
	public static final String ARGS_PLAYER_ID = "args_player_id";
	// Used only when ARGS_PLAYER_ID is absent; selects a TransferPlayerProfile load.
	public static final String ARGS_TRANSFER_ID = "args_transfer_id";
	// Optional integer list shown as the transfer player's special skills instead of the profile's
	// own, until an evaluation clears it.
	public static final String ARGS_EST_SPECIAL_SKILLS = "args_est_special_skills";
	// Only one of these two profiles is set, depending on which load ran; click handlers test
	// which one is non-null to pick the endpoint and id.
	private PlayerProfile mPlayerProfile;
	private TransferPlayerProfile mTransferPlayerProfile;
	// Amount posted by sell and bid. The seek bar sets it as base plus progress, typed price text
	// sets it by parsing, and each setup method resets it to the minimum.
	private int mSeekBarAmount = 0;
	// Built in onCreateView. The train popup reuses the plain text layout with its own yes and no
	// handlers.
	private DialogPopup mTextPopup, mSeekBarPopup, mTrainPopup, mSpecialAbilities;
	
	// The seek bar and price field both live inside mSeekBarPopup's content view.
	private SeekBar mSeekBar;
	private EditText mPriceText;
	// -- Don't set this variable below,
	// it is just to keep track of the loader ID in some postexecutes
	private int onLoadID = 0;

	// Read from the arguments with Bundle.getInt, which gives 0 for a transfer load where the key
	// is missing.
	private int mPlayerID;
	// Set when a sale or bid is posted and cleared if the server rejects it; reported by
	// getOnHideSlideupObject.
	private Boolean mForSaleOrBided = false;

	// Stays null unless the arguments carry estimated skills.
	public List<Integer> mEstSpecialSkill = null;
	private LoadingIndicatorBig mLoading;
	private LinearLayout mFormContainer;

	// Filled from the generic List load. Each entry is read as a Double and turned into an int for
	// display and for the row tag.
	private List<Double> mShirtnumbers = null;
	private DialogPopup mPicker;
	private TextView mSelectedInPicker;
	// The shirt button that opened the picker; its text is replaced with the new number after a
	// successful change.
	private TextView mShirtBtnRef = null;
	// Marks that the next StatusInfo answers a shirt-number change, so onLoadFinished shows the
	// shirt message instead of the sell or bid one.
	private boolean changedNumber = false;
	// Lets the failure branch of onLoadFinished know that the train button must be re-armed.
	private boolean mTrainRequested = false;
	
	// Chooses the sack message on success and makes getOnHideSlideupObject return
	// PLAYER_IS_SACKED.
	private boolean mSacked = false;
	// Posts the sack with only the player id as the model. The reply arrives as StatusInfo and is
	// handled by the sell/sack branch.
	private android.view.View.OnClickListener mSackClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Removing the listener stops a second tap from posting twice while the request runs;
			// a failed StatusInfo puts mSackClick back.
			v.setOnClickListener(null);
			saveEditModel(mPlayerProfile.getPlayerId());
			saveChanges("https://api.mivitia.com/api/sackPlayer");
			// Keep track on what happen
			mSacked = true;
			// --- GUI STUFF --- //
			// Hides popup
			mTextPopup.dismiss();
			// Shows the exit button again
			showExitButton();
			// Sets the alpha on our main background
			Utils.setAlphaOnView(mView,1f);
		}
	};
	// Sends an evaluation for either the league player (player id) or the transfer (transfer id).
	// The EvalStatus reply is handled in its own branch of onLoadFinished, which re-arms this
	// listener on failure.
	private android.view.View.OnClickListener mEvaluateClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			v.setOnClickListener(null);
			if (mPlayerProfile != null) {
				saveEditModel(mPlayerProfile.getPlayerId());
				postAndReturn(
						"https://api.mivitia.com/api/evaluatePlayer",
						EvalStatus.class.getName());
			} else if (mTransferPlayerProfile != null) {
				saveEditModel(mTransferPlayerProfile.getTransferId());
				postAndReturn("https://api.mivitia.com/api/evaluate",
						EvalStatus.class.getName());
			}
			// Sets loading spinner
			mLoading.setVisibility(View.VISIBLE);
			// --- GUI STUFF --- //
			// Hides the popup again
			mTextPopup.dismiss();
			// Shows the exit button again
			showExitButton();
			// Sets the alpha on our main background
			Utils.setAlphaOnView(mView,1f);
		}
	};
	// Posts a SellPlayer built from mPlayerID and the current mSeekBarAmount, then closes the seek
	// bar popup.
	private android.view.View.OnClickListener mSellClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			v.setOnClickListener(null);
			// --- LOGIC STUFF --- //
			// We're selling the player so lets trigger this
			mForSaleOrBided = true;
			// And create some model that we want to post
			SellPlayer sp = new SellPlayer();
			sp.setPlayerId(mPlayerID);
			sp.setSellAmount(mSeekBarAmount);
			// and post it
			saveEditModel(sp);
			postAndReturn("https://api.mivitia.com/api/sellPlayer",
					StatusInfo.class.getName());
			// This sends the information "we've sold a player" to mixpanel!
			TrackManager.track(TrackManager.Events.TransferlistedPlayer);
			// --- GUI STUFF --- //
			// Hides the popup again
			mSeekBarPopup.dismiss();
			// Sets the alpha on our main background
			Utils.setAlphaOnView(mView,1f);
			// Shows the exit button again
			showExitButton();
		}
	};
	// A league player gets a direct offer keyed by player id, while a transfer player gets a bid
	// keyed by transfer id. Both replies are StatusInfo.
	private android.view.View.OnClickListener mPlaceBidClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			v.setOnClickListener(null);
			if(mPlayerProfile!=null)
			{
				BidInfo bi = new BidInfo();
				bi.setPlayerId(mPlayerID);
				bi.setAmount(mSeekBarAmount);

				saveEditModel(bi);
				postAndReturn("https://api.mivitia.com/api/placeDirectOffer", StatusInfo.class.getName());
				// With this event we go send some event to mixpanel

				TrackManager.track(TrackManager.Events.PlacedBid);
			}
			else if(mTransferPlayerProfile!=null)
			{
				BidInfo bi = new BidInfo();
				bi.setTransferId(mTransferPlayerProfile.getTransferId());
				bi.setAmount(mSeekBarAmount);

				saveEditModel(bi);
				postAndReturn("https://api.mivitia.com/api/placeBid",StatusInfo.class.getName());
				// With this event we go send some event to mixpanel
				TrackManager.track(TrackManager.Events.PlacedBid);
			}
			// --- LOGIC STUFF ---. //
			mForSaleOrBided = true;

			// --- GUI STUFF --- //
			// Hides the popup again
			mSeekBarPopup.dismiss();
			// Sets the alpha on our main background
			Utils.setAlphaOnView(mView,1f);

			// Shows the exit button again
			showExitButton();
		}
	};
	// Cancel for the seek bar popup; restores full alpha and the exit button without posting
	// anything.
	private android.view.View.OnClickListener mDissmissSeekBarPopup = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dismisses and sets the alpha on main background
			mSeekBarPopup.dismiss();
			Utils.setAlphaOnView(mView,1f);
			// Shows the exit button again
			showExitButton();
		}
	};
	// Cancel for the text popup (sack or evaluate).
	private android.view.View.OnClickListener mDissmissTextPopup = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dismisses and sets the alpha on main background
			mTextPopup.dismiss();
			Utils.setAlphaOnView(mView, 1f);
			// Shows the exit button again
			showExitButton();
		}
	};
	// Opens the amount picker and dims the page to 0.2 so the popup stands out; the dismiss and
	// action listeners restore alpha 1.
	private android.view.View.OnClickListener mShowSeekbarPopup = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Shows the popup and sets the alpha on the mainview
			mSeekBarPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
			AnimationBuilder.bounce(mSeekBarPopup.getContentView(), 1000);
			Utils.setAlphaOnView(mView, .2f);
			// Hides the exit button
			hideExitButton();
		}
	};
	// Opens the confirm popup whose yes button is sack for owned players and evaluate otherwise.
	private android.view.View.OnClickListener mShowTextPopup = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Shows the popup and sets the alpha on the mainview
			mTextPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
			AnimationBuilder.bounce(mTextPopup.getContentView(), 1000);
			Utils.setAlphaOnView(mView, .2f);
			// Hides the exit button
			hideExitButton();
		}
	};
	private android.view.View.OnClickListener mTrainBtn = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The train button disarms itself. On success playerInTraining keeps it disarmed; a no
			// or a rejected request arms it again.
			v.setOnClickListener(null);
			// The yes and no listeners are set again on every opening. Yes reads mPlayerProfile,
			// and mTrainBtn is passed only to buildPlayerForm in setupOwnPlayer, so a profile is
			// present here.
			mTrainPopup.getContentView().findViewById(R.id.yesBtn)
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The train model is a list of player ids holding just this player.
							ArrayList<Integer> id = new ArrayList<Integer>();
							id.add(mPlayerProfile.getPlayerId());
							saveEditModel(id);
							// Must be set before postAndReturn so a failure reply can re-arm the
							// train button.
							mTrainRequested = true;
							postAndReturn(
									"https://api.mivitia.com/api/trainPlayer",
									StatusInfo.class.getName());
							TrackManager.track(TrackManager.Events.TrainedPlayers);
							// --- GUI STUFF --- //
							// Hides the popup again
							mTrainPopup.dismiss();
							// Sets the alpha on our main background
							Utils.setAlphaOnView(mView, 1f);
							// Shows the exit button again
							showExitButton();
						}
					});
			mTrainPopup.getContentView().findViewById(R.id.noBtn)
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The outer click removed the train button's listener, so declining
							// has to attach mTrainBtn again.
							mFormContainer.findViewById(R.id.trainBtn).setOnClickListener(mTrainBtn);
							// --- GUI STUFF --- //
							// Hides the popup again
							mTrainPopup.dismiss();
							// Sets the alpha on our main background
							Utils.setAlphaOnView(mView, 1f);
							// Shows the exit button again
							showExitButton();
						}
					});
			hideExitButton();
			mTrainPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
			Utils.setAlphaOnView(mView, .2f);
		}
	};
	// The close listener is attached each time the popup opens, undoing the dimming and the hidden
	// exit button.
	private android.view.View.OnClickListener mAbilityClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Shows the special abilities popup and dims the mainview
			mSpecialAbilities.showAtLocation(mView, Gravity.CENTER, 0, 0);
			hideExitButton();
			Utils.setAlphaOnView(mView, .2f);
			mSpecialAbilities.getContentView().findViewById(R.id.close_btn)
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mSpecialAbilities.dismiss();
							showExitButton();
							Utils.setAlphaOnView(mView, 1f);
						}
					});
		}
	};
	// Opens the face editor as a slide-up, passing this player's id and the stored face timestamp
	// if there is one.
	private android.view.View.OnClickListener mShowEdit = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Bundle args = new Bundle();
			// "!" means no timestamp has been stored
			String timestamp = PrefUtils.getFromPrefs(getActivity().getApplicationContext(),
					"_FACE_TIMESTAMP_TYPE", "!");
			if (!timestamp.equals("!")) {
				args.putString("args_timestamp", timestamp);
			}
			// For a transfer load mPlayerID is 0, but this listener is only given to
			// buildPlayerButton in setupOwnPlayer.
			args.putInt("args_player_face_id", mPlayerID);
			showSlideUpFragment(new String[] { EditPlayerFaceFragmanet.class.getName() },
					new String[] { "HELLO" }, args);
		}
	};

	// Runs before the load and turns the incoming id into args_url, args_model_class_name and
	// args_method. The loader base class is expected to read these. If neither id key is present,
	// no URL is written.
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		System.out.println("Playerfragment: setupFragment, args: "
				+ getArguments());
		if (getArguments().containsKey(ARGS_PLAYER_ID)) {

			mPlayerID = getArguments().getInt(ARGS_PLAYER_ID);
			getArguments().putString(
					"args_url",
					"https://api.mivitia.com/api/playerProfile?player_id="
							+ mPlayerID);
			getArguments().putString("args_model_class_name",
					PlayerProfile.class.getName());
		} else if (getArguments().containsKey(ARGS_TRANSFER_ID)) {

			getArguments().putString(
					"args_url",
					"https://api.mivitia.com/api/transfer?ptid="
							+ getArguments().getInt(ARGS_TRANSFER_ID));
			getArguments().putString("args_model_class_name",
					TransferPlayerProfile.class.getName());
		}

		// Kept for setupPlayerInTransfer, which prefers these estimated skills over the profile's.
		if (getArguments().containsKey(ARGS_EST_SPECIAL_SKILLS)) {
			mEstSpecialSkill = getArguments().getIntegerArrayList(
					ARGS_EST_SPECIAL_SKILLS);
		}
		// Every profile load is a GET; posts go through saveEditModel and postAndReturn or
		// saveChanges instead.
		getArguments().putString("args_method", "GET");
	}

	// Wires the listeners that do not depend on the loaded profile. It must run after onCreateView
	// has found mSeekBar and the popups.
	private void setupBasicClicks() {
		// setup the dismiss popup clicks
		mTextPopup.getContentView().findViewById(R.id.noBtn)
				.setOnClickListener(mDissmissTextPopup);
		mSeekBarPopup.getContentView().findViewById(R.id.noBtn)
				.setOnClickListener(mDissmissSeekBarPopup);
		// The seek bar progress is an offset above a minimum. The minimum depends on the mode: the
		// owner's minimum sell price, a fixed 250000 for a direct offer, or the transfer's current
		// price.
		mSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Example: an owner with min sell price 100000 at progress 25000 gets 125000. A
				// non-owner at progress 25000 gets 275000.
				if (mPlayerProfile != null) {
					if (mPlayerProfile.getOwner()) {
						mSeekBarAmount = mPlayerProfile.getMinSellPrice()
								+ progress;
					} else {
						mSeekBarAmount = 250000 + progress;
					}
				} else if (mTransferPlayerProfile != null) {
					mSeekBarAmount = mTransferPlayerProfile.getPrice()
							+ progress;
				}
				// removes textWatcher to prevent a loop
				mPriceText.removeTextChangedListener(mTextWatcher);

				// The trailing space matches the other labels; when the user types, the watcher
				// strips whitespace before parsing, so the value still parses.
				mPriceText.setText(String.valueOf(mSeekBarAmount) + " ");
				// Re-added so typing by hand updates mSeekBarAmount again.
				mPriceText.addTextChangedListener(mTextWatcher);
			}
		});

	}

	// A picker left open from before is closed. The fragment makes itself its own target fragment
	// with request code 4321; onPause, onDestroy and getOnHideSlideupObject undo this.
	@Override
	public void onResume() {
		super.onResume();
		if (mPicker != null) {
			mPicker.dismiss();
		}
		setTargetFragment(this, 4321);
	}

	// Used for both owned and league players. The transfer layout sets its kit image directly
	// instead.
	private void addImage() {
		NetworkImageView playerBody = (NetworkImageView) mView
				.findViewById(R.id.playerImage);
		playerBody.setImageUrl(ImageUtil.getImageURL(1004,
				mPlayerProfile.getBodyImageUrl(), 2, null, false),
				MainActivity.getMainImageLoader(getActivity()));
		playerBody.setVisibility(View.VISIBLE);
	}

	// Builds the owner layout and points the popups at sell, sack and train. It assumes
	// mPlayerProfile is set and that onCreateView has created the popups.
	@SuppressLint("DefaultLocale")
	private void setupOwnPlayer() {
		LinearLayout leftLayout = (LinearLayout) mView
				.findViewById(R.id.leftLinear);
		// Both columns are cleared so that a repeated setup replaces the profile views instead of
		// appending a second copy.
		leftLayout.removeAllViews();
		LinearLayout rightLayout = (LinearLayout) mView
				.findViewById(R.id.rightLinear);
		rightLayout.removeAllViews();

		addImage();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		PlayerProfileBuilder.buildPlayerName(inflater, leftLayout,
				mPlayerProfile);
		PlayerProfileBuilder.buildPlayerPrice(inflater, leftLayout,
				mPlayerProfile);
		PlayerProfileBuilder.buildPlayerShirt(inflater, leftLayout,
				mPlayerProfile, mGetShirtNumbers);
		PlayerProfileBuilder.buildPlayerStatus(inflater, leftLayout,
				mPlayerProfile);
		PlayerProfileBuilder.buildPlayerSkill(inflater, rightLayout,
				mPlayerProfile);
		// Kept because playerInTraining and the train no-button look up trainBtn inside this
		// container.
		mFormContainer = PlayerProfileBuilder.buildPlayerForm(inflater,
				rightLayout, mPlayerProfile, mTrainBtn);
		PlayerProfileBuilder.buildPlayerSpecialAbilities(inflater, rightLayout, mPlayerProfile,mAbilityClick);
		PlayerProfileBuilder.buildPlayerCompability(inflater, rightLayout,
				mPlayerProfile);
		// Owner buttons: the first opens the face editor, Sell opens the seek bar popup and Sack
		// opens the text popup.
		PlayerProfileBuilder.buildPlayerButton(inflater, rightLayout, 
				getString(R.string.Sell).toUpperCase(),
				getString(R.string.Sack).toUpperCase(), mShowEdit,
				mShowSeekbarPopup, mShowTextPopup);

		// sets the max of the seekbar
		mSeekBar.setMax(mPlayerProfile.getMaxSellPrice()
				- mPlayerProfile.getMinSellPrice());

		// Sets the listeners for sell and sack on the two popup buttons yes
		mSeekBarPopup.getContentView().findViewById(R.id.yesBtn)
				.setOnClickListener(mSellClick);
		mTextPopup.getContentView().findViewById(R.id.yesBtn)
				.setOnClickListener(mSackClick);

		((EditText) mSeekBarPopup.getContentView().findViewById(R.id.price))
				.setText(mPlayerProfile.getMinSellPrice() + " ");
		((EditText) mSeekBarPopup.getContentView().findViewById(R.id.price))
				.setOnClickListener(editTextClickListener);
		((TextView) mSeekBarPopup.getContentView().findViewById(R.id.econ))
				.setText(Utils.formatAmount(((MainActivity) getActivity())
						.getUser_2().getTeamEcon()));
		((TextView) mSeekBarPopup.getContentView().findViewById(R.id.minprice))
				.setText(Utils.formatAmount(mPlayerProfile.getMinSellPrice())
						+ " ");
		// Setting the minimum means a sale confirmed without touching the bar posts the minimum
		// price.
		mSeekBarAmount = mPlayerProfile.getMinSellPrice();
		((TextView) mSeekBarPopup.getContentView().findViewById(R.id.maxprice))
				.setText(Utils.formatAmount(mPlayerProfile.getMaxSellPrice()) + " ");
		((TextView) mSeekBarPopup.getContentView().findViewById(R.id.yesBtn))
				.setText(getString(R.string.List_on_transfer) + " ");

		// If the localized text has a format specifier String.format cannot convert, it throws
		// UnknownFormatConversionException and the raw string is shown instead.
		String sMessageText = "";
		try {
			sMessageText = String.format(
					getString(R.string.Are_you_sure_you_want_to_sack_s),
					mPlayerProfile.getName().getFullName());
		} catch (UnknownFormatConversionException e) {
			sMessageText = getString(R.string.Are_you_sure_you_want_to_sack_s);
		}

		((TextView) mTextPopup.getContentView().findViewById(R.id.message))
				.setText(sMessageText);
		((TextView) mTextPopup.getContentView().findViewById(R.id.yesBtn))
				.setText(getString(R.string.Yes).toUpperCase() +" ");
		((TextView) mTextPopup.getContentView().findViewById(R.id.noBtn))
				.setText(getString(R.string.No).toUpperCase() + " ");

		// The training cost is filled into the message, and the result is uppercased for the
		// popup.
		String sMessageTrain = "";
		try {
			sMessageTrain = String
					.format(getString(R.string.Are_you_sure_you_want_to_train_the_player__It_costs_d_econ),
							mPlayerProfile.getTrainingCost()).toUpperCase();
		} catch (UnknownFormatConversionException e) {
			sMessageTrain = getString(R.string.Are_you_sure_you_want_to_train_the_player__It_costs_d_econ);
		}

		((TextView) mTrainPopup.getContentView().findViewById(R.id.message))
				.setText(sMessageTrain);
		((TextView) mTrainPopup.getContentView().findViewById(R.id.yesBtn))
				.setText(getString(R.string.Train).toUpperCase() + " ");
		((TextView) mTrainPopup.getContentView().findViewById(R.id.noBtn))
				.setText(getString(R.string.No).toUpperCase() + " ");
		
	}

	// Builds the view of another team's player. Offer and evaluate buttons appear only when the
	// evaluatable status reports success; evaluation reruns this method to show the compatibility.
	private void setupPlayerInLeague() {
		LinearLayout leftLayout = (LinearLayout) mView
				.findViewById(R.id.leftLinear);
		leftLayout.removeAllViews();
		LinearLayout rightLayout = (LinearLayout) mView
				.findViewById(R.id.rightLinear);
		rightLayout.removeAllViews();

		addImage();
		// Call this to remove the tabindicator at the top
		hideTab();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		PlayerProfileBuilder.buildPlayerName(inflater, leftLayout,
				mPlayerProfile);
		PlayerProfileBuilder.buildTeamName(inflater, leftLayout, mPlayerProfile);
		PlayerProfileBuilder.buildPlayerStatus(inflater, leftLayout,
				mPlayerProfile);
		PlayerProfileBuilder.buildPlayerSkillWhitShirt(inflater, rightLayout,
				mPlayerProfile);
		PlayerProfileBuilder.buildPlayerSpecialAbilities(inflater, rightLayout, mPlayerProfile,mAbilityClick);
		// Compatibility is shown only once the player has been evaluated.
		if (mPlayerProfile.getEvaluated())
			PlayerProfileBuilder.buildPlayerCompability(inflater, rightLayout,
					mPlayerProfile);
		System.out.println("COMPA: " + mPlayerProfile.getCompatText());
		System.out
				.println("EVAUL COST: " + mPlayerProfile.getEvaluationCost());
		System.out.println("getEvaluatableStatus !=  null"
				+ mPlayerProfile.getEvaluatableStatus().toString());
		// Without a successful evaluatable status there are no offer or evaluate buttons, and the
		// popups keep their previous wiring.
		if (mPlayerProfile.getEvaluatableStatus().getSuccess()) {

			// The returned layout holds the buttons, so the evaluate button can be dimmed below.
			LinearLayout ll = PlayerProfileBuilder.buildPlayerButton(inflater,
					rightLayout, getString(R.string.Make_offer).toUpperCase(),
					getString(R.string.Evaluate).toUpperCase(),mShowSeekbarPopup, mShowTextPopup,
					mPlayerProfile.getEvaluated(),
					mPlayerProfile.getTransferStatus(), this);

			// Sets the placebid button on the seekbar popup
			mSeekBarPopup.getContentView().findViewById(R.id.yesBtn)
					.setOnClickListener(mPlaceBidClick);
			// If the player is already evaluated or the evaluation is free
			if (mPlayerProfile.getEvaluated()
					|| mPlayerProfile.getEvaluationCost().equals(0)) {
				// we set it as a textbtn that is "dimmed"
				Utils.setAlphaOnView(ll.findViewById(R.id.textPopup_btn), .5f);
				// Clearing both the click and the touch listener leaves the dimmed button with no
				// popup and no press feedback.
				ll.findViewById(R.id.textPopup_btn).setOnClickListener(null);
				ll.findViewById(R.id.textPopup_btn).setOnTouchListener(null);

			} else
				// Else we just let the textpopup have the default behaviour
				mTextPopup.getContentView().findViewById(R.id.yesBtn)
						.setOnClickListener(mEvaluateClick);
			// setup stuff like the max value of the seekbar
			mSeekBar.setMax(MainActivity.getUser_2()
					.getTeamEcon() - 250000);

			((EditText) mSeekBarPopup.getContentView().findViewById(R.id.price))
					.setText(String.valueOf(250000) + " ");
			((EditText) mSeekBarPopup.getContentView().findViewById(R.id.price))
					.setOnClickListener(editTextClickListener);
			((TextView) mSeekBarPopup.getContentView().findViewById(R.id.econ))
					.setText(Utils
							.formatAmount(((MainActivity) getActivity())
									.getUser_2().getTeamEcon()));
			((TextView) mSeekBarPopup.getContentView().findViewById(
					R.id.minprice))
					.setText(Utils.formatAmount(250000) + " ");
			// Matches the 250000 floor used by the seek bar listener for non-owners.
			mSeekBarAmount = 250000;
			((TextView) mSeekBarPopup.getContentView()
					.findViewById(R.id.maxprice)).setText(Utils
					.formatAmount(MainActivity.getUser_2()
							.getTeamEcon())
					+ " ");
			((TextView) mSeekBarPopup.getContentView().findViewById(R.id.yesBtn))
					.setText(getString(R.string.Make_offer).toUpperCase() + " ");

			// The evaluation price message is set only while the player is unevaluated; otherwise
			// the button is dimmed and the popup is not reachable from it.
			if (!mPlayerProfile.getEvaluated()) {

				String sMessageText = "";
				try {
					sMessageText = String
							.format(getString(R.string.The_player_evaluation_will_cost_snAre_you_sure),
									Utils.formatAmount(mPlayerProfile
											.getEvaluationCost())).toUpperCase();
				} catch (UnknownFormatConversionException e) {
					sMessageText = getString(R.string.The_player_evaluation_will_cost_snAre_you_sure);
				}

				((TextView) mTextPopup.getContentView().findViewById(
						R.id.message)).setText(sMessageText);
				((TextView) mTextPopup.getContentView().findViewById(R.id.yesBtn))
						.setText(getString(R.string.Evaluate).toUpperCase() + " ");
				((TextView) mTextPopup.getContentView().findViewById(R.id.noBtn))
						.setText(getString(R.string.Cancel).toUpperCase() + " ");
			}
		}
	}

	// Builds the transfer-list view. Here the seek bar covers bids from the current price up to
	// the smaller of the maximum bid and the available team economy.
	private void setupPlayerInTransfer() {
		LinearLayout leftLayout = (LinearLayout) mView
				.findViewById(R.id.leftLinear);
		leftLayout.removeAllViews();
		LinearLayout rightLayout = (LinearLayout) mView
				.findViewById(R.id.rightLinear);
		rightLayout.removeAllViews();

		NetworkImageView playerBody = (NetworkImageView) mView
				.findViewById(R.id.playerImage);
		// The kit image URL gets a .png suffix, unlike addImage, which builds its URL through
		// ImageUtil.
		playerBody.setImageUrl(mTransferPlayerProfile.getKitImageUrl() + ".png", MainActivity.getMainImageLoader(getActivity()));
		LayoutInflater inflater = getActivity().getLayoutInflater();
		PlayerProfileBuilder.buildPlayerName(inflater, leftLayout,
				mTransferPlayerProfile);
		PlayerProfileBuilder.buildPlayerPrice(inflater, leftLayout,
				mTransferPlayerProfile);
		PlayerProfileBuilder.buildPlayerDeadline(inflater, leftLayout,
				mTransferPlayerProfile);
		PlayerProfileBuilder.buildPlayerStatus(inflater, leftLayout,
				mTransferPlayerProfile);
		PlayerProfileBuilder.buildPlayerSkill(inflater, rightLayout,
				mTransferPlayerProfile);
		// After a successful evaluation mEstSpecialSkill is cleared, so the rerun shows the
		// profile's confirmed skills.
		PlayerProfileBuilder.buildPlayerSpecialAbilitiesEst(
				inflater,
				rightLayout,
				(mEstSpecialSkill != null) ? mEstSpecialSkill
		: mTransferPlayerProfile.getSpecialSkills(),mAbilityClick);
		PlayerProfileBuilder.buildPlayerSpecialAbilitiesCon(inflater,
				rightLayout, mTransferPlayerProfile);
		PlayerProfileBuilder.buildPlayerCompability(inflater, rightLayout,
				mTransferPlayerProfile);
		LinearLayout ll = PlayerProfileBuilder.buildPlayerButton(inflater,
				rightLayout, getString(R.string.Bid).toUpperCase(),
				getString(R.string.Evaluate).toUpperCase(),mShowSeekbarPopup, mShowTextPopup,
				mTransferPlayerProfile.getEvaluated(),
				mTransferPlayerProfile.getBidStatus(), this);
		// We need to check the cheapet maxprice for our seekbar
		int maxPrice = mTransferPlayerProfile.getMaxBidPrice() < mTransferPlayerProfile
				.getTeamEconAvailable() ? mTransferPlayerProfile
						.getMaxBidPrice() : mTransferPlayerProfile
						.getTeamEconAvailable();
		mSeekBar.setMax(maxPrice - mTransferPlayerProfile.getPrice());

		// Set click on the seekbar place offer btn
		mSeekBarPopup.getContentView().findViewById(R.id.yesBtn)
				.setOnClickListener(mPlaceBidClick);
		// Set evaluate button click on popup
		mTextPopup.getContentView().findViewById(R.id.yesBtn)
				.setOnClickListener(mEvaluateClick);

		// The evaluate button is dimmed and inert once the player is evaluated or when the cost is
		// 0.
		if (mTransferPlayerProfile.getEvaluated()
				|| mTransferPlayerProfile.getEvaluationCost().equals(0)) {
			Utils.setAlphaOnView(ll.findViewById(R.id.textPopup_btn), .5f);
			ll.findViewById(R.id.textPopup_btn).setOnClickListener(null);
			ll.findViewById(R.id.textPopup_btn).setOnTouchListener(null);

		} else
			mTextPopup.getContentView().findViewById(R.id.yesBtn)
					.setOnClickListener(mEvaluateClick);
		// Setup other values in the popup
		((EditText) mSeekBarPopup.getContentView().findViewById(R.id.price))
				.setText(mTransferPlayerProfile.getPrice() + " ");
		((EditText) mSeekBarPopup.getContentView().findViewById(R.id.price))
				.setOnClickListener(editTextClickListener);
		((TextView) mSeekBarPopup.getContentView().findViewById(R.id.econ))
				.setText(Utils
						.formatAmount(((MainActivity) getActivity()).getUser_2()
								.getTeamEcon()));
		((TextView) mSeekBarPopup.getContentView().findViewById(R.id.minprice))
				.setText(Utils.formatAmount(mTransferPlayerProfile.getPrice())
						+ " ");
		// A bid confirmed without moving the bar posts the current price.
		mSeekBarAmount = mTransferPlayerProfile.getPrice();
		((TextView) mSeekBarPopup.getContentView().findViewById(R.id.maxprice))
				.setText(Utils.formatAmount(maxPrice) + " ");
		((TextView) mSeekBarPopup.getContentView().findViewById(R.id.yesBtn))
				.setText(getString(R.string.Make_offer).toUpperCase() + " ");

		// The cost is formatted with Utils.formatAmount before it goes into the message.
		String sMessageText = "";
		try {
			sMessageText = String
					.format(getString(R.string.The_player_evaluation_will_cost_snAre_you_sure),
							Utils.formatAmount(mTransferPlayerProfile
									.getEvaluationCost())).toUpperCase();
		} catch (UnknownFormatConversionException e) {
			sMessageText = getString(R.string.The_player_evaluation_will_cost_snAre_you_sure);
		}

		((TextView) mTextPopup.getContentView().findViewById(R.id.message))
				.setText(sMessageText);
		((TextView) mTextPopup.getContentView().findViewById(R.id.yesBtn))
				.setText(getString(R.string.Evaluate).toUpperCase() + " ");
		((TextView) mTextPopup.getContentView().findViewById(R.id.noBtn))
				.setText(getString(R.string.Cancel).toUpperCase() + " ");
	}

	// Puts the owner's train button into its in-training look after a successful train reply. Its
	// listener stays null, so it cannot be pressed again in this view.
	private void playerInTraining() {
		View trainBtn = mFormContainer.findViewById(R.id.trainBtn);
		trainBtn.setOnClickListener(null);
		trainBtn.getBackground().setAlpha(100);
		((ImageView) trainBtn.findViewById(R.id.training_img))
				.setImageResource(R.drawable.icon_in_training);
		trainBtn.findViewById(R.id.training_img).setPadding(0, 0, 0, 0);
		trainBtn.findViewById(R.id.trainingDaysFrame).setVisibility(
				View.VISIBLE);
		ClipImageView trainingDays = ((ClipImageView) trainBtn
				.findViewById(R.id.training_days));
		trainingDays.setClip(0, 100);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_player, container, false);
		setBackground(R.drawable.background_player);
		// Reset on each view creation so an earlier sack does not affect the next hide result.
		mSacked = false;
		System.out.println("FRAGMENT COUNT: " + getFragmentCount());
		// With only one fragment showing, the tab indicator is hidden.
		if (getFragmentCount() == 1) {
			hideTab();
		}
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);
		mPlayerID = getArguments().getInt(ARGS_PLAYER_ID);
		System.out.println("Player ID: "+getArguments().getInt(ARGS_PLAYER_ID));
		
		// Popup sizes follow the display. Example: 1200×800 gives a text popup 400 wide, and a
		// seek bar popup 600 wide by round(800/1.5) = 533 high.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		mTextPopup = new DialogPopup(inflater.inflate(R.layout.popup_text,
				null, false), width / 3, WindowManager.LayoutParams.WRAP_CONTENT, true);
		mSeekBarPopup = new DialogPopup(inflater.inflate(R.layout.popup_seekbar, null, false), width / 2, (int) Math.round(height / 1.5), true);
		
		mTrainPopup = new DialogPopup(inflater.inflate(R.layout.popup_text, null, false), width / 3, WindowManager.LayoutParams.WRAP_CONTENT, true);
		mSpecialAbilities = new DialogPopup(inflater.inflate(R.layout.popup_special_abilities, null, false), width - 60, WindowManager.LayoutParams.MATCH_PARENT, true);
		mSeekBar = (SeekBar) mSeekBarPopup.getContentView().findViewById(
				R.id.seekBar);
		mPriceText = (EditText) mSeekBarPopup.getContentView().findViewById(
				R.id.price);
		// Attached before any setup method calls setText on the price, so the minimum written
		// there also reaches mSeekBarAmount.
		mPriceText.addTextChangedListener(mTextWatcher);
		// Sets a custom font on the price edittext
		mPriceText.setTypeface(Typeface.createFromAsset(getResources().getAssets(),"fonts/TradeGothicLTStd-BdCn20Obl.otf"));

		setupBasicClicks();

		mLoading.setVisibility(View.VISIBLE);
		// The loading spinner stays visible until onLoadFinished hides it.
		setTargetFragment(this, 4321);
		return mView;
	}
	// Builds a new picker each time the shirt numbers arrive, with one tappable row per number.
	// Select stays dimmed at 0.5 and has no listener until mStringSelected arms it.
	@SuppressWarnings("deprecation")
	public void setUpShirtNumberPicker(){
		mLoading.setVisibility(View.GONE);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Half the screen wide and 30 pixels short of the full height.
		mPicker = new DialogPopup(inflater.inflate(R.layout.popup_string_picker, null, false), metrics.widthPixels / 2, metrics.heightPixels - 30, true);
		LinearLayout list =(LinearLayout)mPicker.getContentView().findViewById(R.id.list);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		for (int i = 0; i < mShirtnumbers.size(); i++) {
			TextView tv =new TextView(getActivity());
			tv.setText(String.valueOf(mShirtnumbers.get(i).intValue())+" ");
			tv.setTextColor(getResources().getColor(R.color.text_white));
			tv.setTextSize(14);
			tv.setGravity(Gravity.CENTER);
			tv.setOnTouchListener(OnTouchUtils.btn);
			tv.setOnClickListener(mStringSelected);
			// The int tag is what selected() stores in the profile and what the success message
			// shows.
			tv.setTag(mShirtnumbers.get(i).intValue());
			tv.setPadding(0, 5, 0, 5);
			list.addView(tv,lp);
		}
		((TextView)mPicker.getContentView().findViewById(R.id.header)).setText(getString(R.string.Select_shirt_number)+" ");
		Utils.setAlphaOnView(mPicker.getContentView().findViewById(R.id.selectBtn), .5f);
		mPicker.getContentView().findViewById(R.id.cancelBtn).setOnTouchListener(OnTouchUtils.btn);
		mPicker.getContentView().findViewById(R.id.cancelBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.setAlphaOnView(mView, 1f);
				mPicker.dismiss();
			}
		});;

		// Cancel restores this alpha; a successful select does so in its own listener.
		Utils.setAlphaOnView(mView, .5f);
		mPicker.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}
	// A slid-up child such as the face editor returns Boolean true when it changed something, and
	// the profile is then reloaded.
	@Override
	public void onHideSlideup(Object object) {
		if (object instanceof Boolean) {
			if ((Boolean) object) {
				onRefresh();
			}
		}
	}

	// Single entry point for every load and post. A null result is an error. Otherwise the result
	// type chooses the branch: PlayerProfile or TransferPlayerProfile builds the view, StatusInfo
	// answers train, shirt, sell, sack or bid, EvalStatus answers evaluation, and a List holds
	// shirt numbers. Nothing runs once the fragment is detached.
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if(isAdded())
		{
			// The loader is destroyed so a retry with the same id fetches again instead of
			// redelivering null.
			if (data == null) {
				getLoaderManager().destroyLoader(loader.getId());
				showPopupError(
						getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
			} else {
				System.out.println("onFinished!");

				if (data instanceof PlayerProfile) {
					mPlayerProfile = (PlayerProfile) data;
					System.out.println(mPlayerProfile.toString());
					try {
						// Owners get the edit layout. For others the loader id is saved so an
						// evaluation can later destroy this profile loader.
						if (mPlayerProfile.getOwner()) {
							setupOwnPlayer();
						} else {
							onLoadID = loader.getId();
							setupPlayerInLeague();
						}
					} catch (NullPointerException npe) {
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
					mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
				} else if (data instanceof TransferPlayerProfile) {
					mTransferPlayerProfile = (TransferPlayerProfile) data;
					System.out.println(mTransferPlayerProfile.toString());
					onLoadID = loader.getId();
					try {
						setupPlayerInTransfer();
					} catch (NullPointerException npe) {
						npe.printStackTrace();
						System.out.println("setUpValues returns NPE");
						showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again), this);
					}
					mLoading.setVisibility(View.GONE);
					AnimationBuilder.fadeIn(mView, 500);
				} else if (data instanceof StatusInfo) {
					StatusInfo status = (StatusInfo) data;
					getLoaderManager().destroyLoader(loader.getId());
					if (status.getSuccess()) {
						if (status.getResultObjects().getBoostDate() != null) {
							mTrainRequested = false;
							playerInTraining();
							showStatusInfoFrame(getString(R.string.Player_is_sent_to_the_training_camp_));
						}
						else if(changedNumber){
							mShirtBtnRef.setText((mSelectedInPicker.getTag())+" ");
							showStatusInfoFrame(getString(R.string.Shirt_number_is_updated));
							// Cleared here after a successful change; a failed change is cleared
							// in the failure branch below.
							changedNumber = false;
						} else {
							if (mPlayerProfile != null) {
								if (mPlayerProfile.getOwner()) {
									if (mSacked ) {
										showStatusInfoFrame(String
												.format("%s is now sacked!",
														mPlayerProfile
														.getName().getFullName()));
									} else {
										showStatusInfoFrame(String
												.format(getString(R.string.s_is_now_on_the_transfer_list_for_s_),
														mPlayerProfile
														.getName().getFullName(),
														mSeekBarAmount));
									}

								} else {
									showStatusInfoFrame(getString(R.string.Your_bid_is_now_saved_));

								}
							} else if (mTransferPlayerProfile != null) {
								showStatusInfoFrame(getString(R.string.Your_bid_is_now_saved_));

							}
							// Going through the handler runs hideSlideUpFragment in a later
							// message instead of inside this loader callback.
							handler.sendEmptyMessage(0);
						}
					} else {
						// On failure every pending-action flag is cleared, so the hide result and
						// the next success message do not report an action that did not happen.
						mForSaleOrBided = false;
						mSacked = false;
						changedNumber = false;
						if (mTrainRequested) {
							mFormContainer.findViewById(R.id.trainBtn).setOnClickListener(mTrainBtn);
						}
						mTrainRequested = false;
						super.showPopupError(status.getErrorMessage());
						// The disarmed action buttons are re-armed: sell and sack for an owner,
						// bid and evaluate otherwise.
						if (mPlayerProfile != null && mPlayerProfile.getOwner()) {
							mSeekBarPopup.getContentView().findViewById(R.id.yesBtn)
							.setOnClickListener(mSellClick);
							mTextPopup.getContentView().findViewById(R.id.yesBtn)
							.setOnClickListener(mSackClick);
						} else {
							mSeekBarPopup.getContentView().findViewById(R.id.yesBtn)
							.setOnClickListener(mPlaceBidClick);
							mTextPopup.getContentView().findViewById(R.id.yesBtn)
							.setOnClickListener(mEvaluateClick);
						}
					}
				} else if (data instanceof EvalStatus) {
					EvalStatus status = (EvalStatus) data;
					getLoaderManager().destroyLoader(loader.getId());
					if (mPlayerProfile != null) {
						// The loader that delivered the profile, whose id was kept in onLoadID, is
						// destroyed before the view is rebuilt from the updated profile.
						super.getLoaderManager().destroyLoader(onLoadID);
						if (status.getSuccess()) {
							mPlayerProfile.setCompatAngle(status
									.getEvaluatedPlayer().getCompatAngle());
							mPlayerProfile.setCompatText(status
									.getEvaluatedPlayer().getCompatText());
							// The evaluated flag must be set before setupPlayerInLeague runs so
							// that compatibility is built and the evaluate button is dimmed.
							mPlayerProfile.setEvaluated(true);
							showStatusInfoFrame(getString(R.string.Player_is_now_evaluated_));
							this.setupPlayerInLeague();
						} else {
							showPopupError(status.getErrorMessage());
						}
					} else if (mTransferPlayerProfile != null) {
						super.getLoaderManager().destroyLoader(onLoadID);
						if (status.getSuccess()) {
							System.out.println("Data updated successfully: "
									+ status.getEvaluatedPlayer()
									.getCompatAngle());

							mTransferPlayerProfile.setEvaluated(true);
							mTransferPlayerProfile.setCompatAngle(status
									.getEvaluatedPlayer().getCompatAngle());
							mTransferPlayerProfile.setCompatText(status
									.getEvaluatedPlayer().getCompatText());
							mTransferPlayerProfile.setConfirmedSkill(status
									.getEvaluatedPlayer().getSkill());
							mTransferPlayerProfile.setSpecialSkills(status
									.getEvaluatedPlayer().getSpecialSkills());
							// Clearing the estimate makes the rebuilt view use the special skills
							// just copied from the evaluation.
							mEstSpecialSkill = null;
							showStatusInfoFrame(getString(R.string.Player_is_now_evaluated_));
							this.setupPlayerInTransfer();
						} else {
							showPopupError(status.getErrorMessage());
						}
					}
					// Only failed evaluations re-arm evaluate; success leaves the button dimmed by
					// the rebuild.
					if (!status.getSuccess()) {
						mTextPopup.getContentView().findViewById(R.id.yesBtn)
						.setOnClickListener(mEvaluateClick);
					}
					mLoading.setVisibility(View.GONE);
				}
				else if (data instanceof List) {
					// The List branch is the shirt-number reply. Its loader is destroyed after use
					// so the next shirt tap fetches a fresh list.
					mShirtnumbers  = (ArrayList<Double>)data;
					setUpShirtNumberPicker();
					getLoaderManager().destroyLoader(loader.getId());
					
				}
			}
			// The base class is notified for every result, including the null error case.
			super.onLoadFinished(loader, data,true);
		}
	}
	@Override
	public void onLoaderReset(Loader<Object> loader) {
	}

	// Empty messages sent after a successful sell, sack or bid close the slide-up this fragment is
	// shown in.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideSlideUpFragment();
		}
	};

	// Called when the slide-up closes. It drops the self-target and reports the outcome: 1002
	// after a sack, true after a successful listing or bid, false otherwise.
	@Override
	public Object getOnHideSlideupObject() {
		if (getTargetFragment() != null && getTargetFragment().equals(this)) {
			setTargetFragment(null, 0);
		}
		return mSacked ? PLAYER_IS_SACKED : mForSaleOrBided;
	}

	// Self-targeting is undone when paused; onResume sets it again.
	@Override
	public void onPause() {
		super.onPause();
		if (getTargetFragment() != null && getTargetFragment().equals(this)) {
			setTargetFragment(null, 0);
		} else {
			System.out.println("NOT NULLED");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (getTargetFragment() != null && getTargetFragment().equals(this)) {
			setTargetFragment(null, 0);
		} else {
			System.out.println("NOT NULLED");
		}
	}

	// Makes the cursor visible once the price field is tapped.
	android.view.View.OnClickListener editTextClickListener = new OnClickListener()  {

		@Override
		public void onClick(View v) {
			if (v.getId() == mSeekBarPopup.getContentView().findViewById(R.id.price).getId()) {
				((EditText)mSeekBarPopup.getContentView().findViewById(R.id.price)).setCursorVisible(true);
			}
		}
	};

	// Keeps mSeekBarAmount in step with typed text. The seek bar listener detaches it while
	// writing so the two do not feed each other.
	TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start,
				int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start,
				int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

			// remove any whitespace
			String string = new String(s.toString()).replaceAll("\\s+", "");
			System.out.println("Before try : " + string);
			try {
				// Empty text counts as 0. Example: "120 000 " becomes "120000" and then 120000.
				// "12a" throws, the stack trace is printed and the amount keeps its last value.
				int i = string.isEmpty() ? 0 : Integer.parseInt(string);
				mSeekBarAmount = i;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	};
	// The clicked view is remembered so the new number can be written onto it after a successful
	// change.
	private final OnClickListener mGetShirtNumbers = new OnClickListener() {
		@Override
		public void onClick(View v) {
			mShirtBtnRef = (TextView)v;
			getmGetShirtNumbers();
		}
	};
 // Requests the team's free shirt numbers. Header names and values alternate in the list passed as
 // args_headers.
 private void getmGetShirtNumbers() {
	 	mLoading.setVisibility(View.VISIBLE);
	 	Bundle args = new Bundle();
			ArrayList<String> headers = new ArrayList<String>();
			headers.add("User-Id");
			headers.add(MainActivity.getUser_2().getUsername());
			headers.add("Password");
			headers.add(MainActivity.getUser_2().getPassword());
			headers.add("User-Type");
			headers.add(MainActivity.getUser_2().getUserType());
			headers.add("Team-Id");
			headers.add(MainActivity.getUser_2().getTeamId());
			args.putString("args_url", "https://api.mivitia.com/api/shirtNumbers");
			args.putString("args_method","GET");
			args.putStringArrayList("args_headers",headers);
			args.putString(
					"args_model_class_name",
					List.class.getName());
			// The loader id is a hash of the endpoint plus the team id, so a team always gets the
			// same id; the List branch destroys it after delivery.
			getLoaderManager().initLoader(("https://api.mivitia.com/api/shirtNumbers"+ MainActivity.getUser_2().getTeamId()).hashCode(), args, this);
		}
		
	// Highlights the tapped row green, clears the previous row's highlight and enables the select
	// button for the current choice.
	OnClickListener mStringSelected = new OnClickListener() {  
		@Override
		public void onClick(View v) { 
			if(mSelectedInPicker!=null){
				mSelectedInPicker.setBackgroundColor(getResources().getColor(R.color.trans));
			}
			mSelectedInPicker = (TextView)v;
			Utils.setAlphaOnView(mPicker.getContentView().findViewById(R.id.selectBtn), 1f);
			mPicker.getContentView().findViewById(R.id.selectBtn).setOnTouchListener(OnTouchUtils.btn);
			mPicker.getContentView().findViewById(R.id.selectBtn).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) { 
					Utils.setAlphaOnView(mView, 1f);
					selected();
				}
			});
			v.setBackgroundColor(getResources().getColor(R.color.active_green));
		}
	};
	 // The whole profile with the new shirt number is posted. changedNumber routes the StatusInfo
	 // reply to the shirt branch.
	 public void selected() {
		mPicker.dismiss();
		// The tag is the Integer set when the picker rows were built.
		mPlayerProfile.setShirtNumber((Integer) mSelectedInPicker.getTag());
		saveEditModel(mPlayerProfile);
		changedNumber = true;
		saveChanges("https://api.mivitia.com/api/changeShirtNumber");
	}
}
