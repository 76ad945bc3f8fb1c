/*
 * Replays a played match as a timed animation once its report loads. A play tap runs a preview
 * video, both lineups, a second video and a kick-off banner, then a GameTimer steps through the
 * report's minutes every 500 ms. A minute with events hands off to an EventTimer showing one event
 * per 4000 ms, and a goal hands off to a goal screen. pauseActiveTimer and resumeActiveTimer
 * switch between these using the three active flags and the shared paused minute and event count.
 * The state field tells changeSegment which step comes next, so callers set it before calling.
 */
package com.mivitia.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.animationutils.AnimationHideOnFinishListener;
import com.mivitia.animationutils.AnimationShowOnStartAndHideOnFinishListener;
import com.mivitia.components.ClipImageView;
import com.mivitia.components.DialogPopup;
import com.mivitia.components.LoadingIndicatorBig;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.basics.Name;
import com.mivitia.models.gamereportfull.AwayTactics;
import com.mivitia.models.gamereportfull.Captain;
import com.mivitia.models.gamereportfull.Event;
import com.mivitia.models.gamereportfull.GameReportFull;
import com.mivitia.models.gamereportfull.HomeTactics;
import com.mivitia.models.gamereportfull.Minute;
import com.mivitia.models.gamereportfull.PlayMaker;
import com.mivitia.models.gamereportfull.Player;
import com.mivitia.models.tacticsReport.TacticsReportStatusInfo;
import com.mivitia.utils.AltCountDownTimer;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.ImageUtil;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UnknownFormatConversionException;

/**
 * Extends LoaderFragment, whose onLoadFinished receives both the game report and the tactics
 * purchase answer. The report and many views are kept in static fields so the static helpers
 * setUpImage, setplayerimg and getHomePossesionPrecent can reach them.
 */
public class GameFragment extends LoaderFragment {

	/**
	 * Argument key for the game id; setupFragment reads it with getInt, so a missing key puts 0
	 * into the request URL.
	 */
	public static final String ARGS_GAME_ID = "args_game_id";
	/**
	 * Kept in a field so onLoadFinished can put it back on the yes button after a refused
	 * purchase, because the listener removes itself when tapped.
	 */
	private View.OnClickListener mBuyYesClick;

	/*************************************
	 * VARIBLES
	 * ******************************
	 */

	private static final int CARD = 10;

	/**
	 * Event type codes compared with Event.getType() in setUpImage, getEventMessage and
	 * EventTimer. PRECARD, PRECHANCE, PREINJURY and SUB always open a new entry in the event list;
	 * the other types rewrite the current entry unless they start a batch or switch team.
	 */
	private static final int CHANCE = 50;

	/**
	 * setUpImage picks a saved or a missed icon for this type from the event's result type.
	 */
	private static final int CHANCERESULT = 70;

	/**
	 * A GOAL whose goal type is 0 gets no image and no goal screen, only a text line.
	 */
	private static final int GOAL = 60;

	private static final int INJURY = 20;

	/**
	 * Takes one goal back from the event's team through removeScore and blinks the score.
	 */
	private static final int NOGOAL = 80;

	private static final int PRECARD = 5;

	private static final int PRECHANCE = 40;

	private static final int PREINJURY = 15;

	private static final int SUB = 30;

	/**
	 * Static so the static helpers can read it; set in onLoadFinished or reload, and setUpTactics
	 * writes the shown tactics back into it.
	 */
	private static GameReportFull mGameReportFull;

	/**
	 * Full-time panel; it is only looked up in setupValues, which is why closeMatch and
	 * resetGameView check it for null.
	 */
	private static RelativeLayout endContainer;

	/**
	 * Resume positions shared by the timers: pausedMinute is a GameTimer index into the minute
	 * list, pausedEventCount the EventTimer index of the next event to show. closeMatch sets both
	 * to 0.
	 */
	static int pausedMinute, pausedEventCount;
	/**
	 * Image loader taken from MainActivity in onCreateView and used by the static image helpers as
	 * well as the instance methods.
	 */
	static ImageLoader imageLoader;
	/**
	 * Looping background track created in onCreateView and released in onDestroy; playSound(-1)
	 * resumes it.
	 */
	private static MediaPlayer mBackgroundSound;
	private static FrameLayout mClockFrame;
	private static FrameLayout mPositionView;
	private static FrameLayout ballPossesionBar;
	/**
	 * Created once by setUpImage using the density of the first frame it sees, then shared by
	 * every later event image.
	 */
	private static FrameLayout.LayoutParams lpf, lpfPlayerFace, lpfPlayerMug;
	private static RelativeLayout smallContiner;
	private static RelativeLayout goalContainer;
	private static RelativeLayout periodContainer;
	private static RelativeLayout mPlayMatch;
	/************************
	 * event
	 *******************************************/
	private static EventTimer eventTimer;
	/**
	 * Events of the batch that was running when the EventTimer was paused; resumeActiveTimer
	 * builds a new EventTimer over this list.
	 */
	private static List<Event> storedEvents;
	private static LinearLayout pres;
	private static VideoView mVideoView;

	/**************************** minutes ******************************************/
	int START_MINUTE = 0;
	/**
	 * Period now being replayed. GameTimer compares it with each Minute's period to find a break,
	 * and the play tap resets it to 1.
	 */
	private Integer period = 1;
	/**
	 * Extra milliseconds added to an EventTimer's length on top of one EVENT_TIME per event.
	 */
	private int ADD_TIME = 500;
	/**
	 * Milliseconds each event stays on screen before the next tick; also how long the goal panel
	 * holds before shrinking.
	 */
	private final int EVENT_TIME = 4000;
	/**
	 * Milliseconds per replayed minute, and the base length of most animations in this class.
	 */
	private final int MINUTE_TIME = 500;
	/**
	 * Raw resource video URIs built in setupValues: the first plays after the play tap, the second
	 * between the away lineup and kick-off.
	 */
	private Uri theGameUri;
	private Uri zoomToPlaygameUri;
	private GameTimer gameTimer;
	/************************* flare animation *****************************************/
	private Animation flareAnimation;
	private Animation goalFlareTopAnimation;
	private Animation goalFlareTextAnimation;
	private Animation evnetFlareAnimation;
	private Animation evnetTextFlareAnimation;
	Animation bigFlareAnimation;

	/******************* views ********************************/
	private LinearLayout mEventContainer;
	private ScrollView mEventScroll;
	private TextView clock;
	private LoadingIndicatorBig mLoading;
	private SeekBar possessionBar;
	private ProgressBar circularProgressBar;
	private TextView score;
	private ImageButton pauseBtn, muteBtn;
	private TextView tacticsBtn;
	private DialogPopup mBuyPopup;
	ImageView bigFlare;
	private ImageView closetacticsBtn;
	private ImageView mPlayBtn;
	private TextView smallContinerText;
	private ImageView smallContinerFlare;

	LinearLayout.LayoutParams linearParams;
	FrameLayout.LayoutParams frameParams;
	private View.OnClickListener showTactics;

	LayoutInflater inflater;

	/**
	 * Step selector for changeSegment: -1 idle, 0 to 4 the pre-match sequence, 999 waiting for the
	 * kick-off banner, 5 start, 6 halftime, 7 resume after halftime, 8 to 10 extra-period banners,
	 * 11 full time.
	 */
	private int state = -1;

	/**
	 * These three flags decide what pauseActiveTimer cancels and what resumeActiveTimer rebuilds;
	 * both check game, then event, then goal, in that order.
	 */
	boolean gameTimerActive = false;
	boolean eventTimerActive = false;
	boolean goalScreen = false;
	/**
	 * Running score built from GOAL and NOGOAL events as they play, not taken from the report
	 * totals.
	 */
	private int homeScore = 0;
	private int awayScore = 0;
	/**
	 * SoundPool sample ids returned by load in onCreateView and passed to playSound.
	 */
	private int sGoalID;
	private int sEndID;
	private int sHalftimeID;
	private int sPreviewID;
	private int sKickoffID;
	private int sCardID;
	/**
	 * Stream id of the last pool sound; playSound stops it before starting the next, so only one
	 * effect sounds at a time.
	 */
	private int mCurrentSoundID;
	Interpolator bounce, overshoot, anticipate, overshootLight;
	RelativeLayout.LayoutParams eventListParams, eventContainerParams;
	Animation overshootinAnimation, blinking;
	private Animation goalAnimation;
	private Animation goalHideAnimation;
	/**
	 * Entry at the top of the event list into which later events of the same batch and team are
	 * written.
	 */
	private View currentEventContainer;
	private SoundPool mSoundPool;

	/**
	 * Builds the listener that opens the tactics panel. It pauses a running replay first, except
	 * in states 0, 4, 6 and 11; in the other states togglePause only acts if a timer or the goal
	 * screen is active.
	 */
	public GameFragment() {
		showTactics = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only when the pause button is not selected, so a replay the user already paused
				// stays paused.
				if (!pauseBtn.isSelected()) {
					// time is runing
					if (state == 6 || state == 11 || state == 4 || state == 0) {

					} else {
						togglePause();
					}
				}
				mPlayMatch.setVisibility(View.GONE);
				mView.findViewById(R.id.tactics_container).setVisibility(View.VISIBLE);
			}
		};
	}

	/**
	 * Stores the request for the game report in the fragment arguments: a URL carrying the game id
	 * from ARGS_GAME_ID, the GET method and the model class name. The loaded result comes back to
	 * onLoadFinished as a GameReportFull.
	 */
	@Override
	public void setupFragment(String title) {
		super.setupFragment(title);
		getArguments().putString(
				"args_url",
				"https://api.app.example/api/gameFull?game_id="
						+ getArguments().getInt(ARGS_GAME_ID));
		getArguments().putString("args_method", "GET");
		getArguments().putString("args_model_class_name",
				GameReportFull.class.getName());
	}

	/**
	 * Inflates the view and prepares sounds and interpolators only; the views the replay uses are
	 * looked up later in setupValues, after the report loads.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_game_watch, container, false);
		
		showGameOverlay();
		
		this.inflater = inflater;
		setBackground(R.drawable.game_start_background);
		state = -1;

		mPlayBtn = (ImageView) mView.findViewById(R.id.play_btn);
		mLoading = (LoadingIndicatorBig) mView.findViewById(R.id.loading);

		eventContainerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// MediaPlayer.create returns a prepared player, so start can be called later without a
		// separate prepare.
		mBackgroundSound = MediaPlayer.create(getActivity(),
				R.raw.game_background);
		mBackgroundSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

		
		bounce = new BounceInterpolator();
		overshoot = new OvershootInterpolator(2.5f);
		overshootLight = new OvershootInterpolator(1.5f);
		anticipate = new AnticipateInterpolator();
		imageLoader = MainActivity.getMainImageLoader(getActivity());

		// Allows up to 7 streams at once on the music stream; quality 0 is the standard value.
		mSoundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		// Each load returns a sample id kept for playSound; SoundPool loads samples
		// asynchronously.
		sGoalID = mSoundPool.load(
				getActivity().getApplicationContext(), R.raw.game_goal, 1);
		sEndID = mSoundPool.load(
				getActivity().getApplicationContext(), R.raw.game_end, 1);
		sHalftimeID = mSoundPool.load(
				getActivity().getApplicationContext(), R.raw.game_halftime,
				1);
		sPreviewID = mSoundPool.load(
				getActivity().getApplicationContext(), R.raw.game_preview, 1);
		sKickoffID = mSoundPool.load(
				getActivity().getApplicationContext(), R.raw.kickoff, 1);
        sCardID = mSoundPool.load(
                getActivity().getApplicationContext(), R.raw.yellow_red_card, 1);
		
		return mView;
	}

	/**
	 * Returns from a running replay to the pre-game screen. It slides the team panels back in,
	 * hides the replay views, stops both timers, zeroes the saved positions, silences sound, sets
	 * state -1 and shows the tabs again.
	 */
	private void closeMatch() {
		getActivity().getWindow()
				.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setBackground(R.drawable.game_start_background);
		LinearLayout game_home_linear = (LinearLayout) mView
				.findViewById(R.id.game_home_linear);
		AnimationBuilder.slideIn(game_home_linear, true);
		LinearLayout game_away_linear = (LinearLayout) mView
				.findViewById(R.id.game_away_linear);
		AnimationBuilder.slideIn(game_away_linear, false, 1000);
		AnimationBuilder.fadeIn(mPlayBtn, 1000, 2000);
		AnimationBuilder.fadeIn(mView.findViewById(R.id.gameInfo),
				1000, 2000);
		AnimationBuilder.fadeIn(mView.findViewById(R.id.fotter),
				1000, 2000);
		mView.findViewById(R.id.exitButton).setVisibility(View.GONE);
		mView.findViewById(R.id.big_flare).setVisibility(View.GONE);
		mView.findViewById(R.id.playMatch).setVisibility(View.GONE);
		mView.findViewById(R.id.tactics_container).setVisibility(
				View.GONE);
		mView.findViewById(R.id.video).setVisibility(View.GONE);
		mView.findViewById(R.id.position).setVisibility(
				View.GONE);
		if (endContainer != null) {
			endContainer.setVisibility(View.GONE);
		}
		
		showGameOverlay();
		// Called while the active flags are still set, because it uses them to choose what to
		// cancel; the flags are cleared right after.
		pauseActiveTimer();
		gameTimerActive = false;
		eventTimerActive = false;
		goalScreen = false;
		pausedMinute = 0;
		pausedEventCount = 0;
		mBackgroundSound.pause();
		mSoundPool.autoPause();
		state = -1;

		mView.findViewById(R.id.initView).setVisibility(View.VISIBLE);
		// Both timers are also cancelled directly, since pauseActiveTimer stops only the one its
		// flags point to.
		if (eventTimer != null) {
			eventTimer.cancel();
		}
		if (gameTimer != null) {
			gameTimer.cancel();
		}
		eventTimer = null;
		gameTimer = null;
		
		lockHorizontalScroll(false);
		
		showTabs();
		showExitButton();
	}

	/**
	 * Follows the same path as a freshly loaded report in onLoadFinished: stores the report,
	 * builds the screen and hides the loading indicator.
	 */
	public void reload(GameReportFull grf) {
		mGameReportFull = grf;
		setupValues();
		mLoading.setVisibility(View.GONE);

	}

	/**
	 * Clears what an earlier replay left behind: timers, score, event list and overlay panels, so
	 * a new replay starts from minute zero.
	 */
	private void resetGameView() {
		if (eventTimer != null) {
			eventTimer.cancel();
		}
		if (gameTimer != null) {
			gameTimer.cancel();
		}
		state = 0;
		eventTimer = null;
		gameTimer = null;
		homeScore = 0;
		awayScore = 0;
		// This try/catch pattern repeats throughout: on UnknownFormatConversionException the text
		// is built by plain concatenation instead.
		try{
			score.setText(String.format("%d - %d", homeScore, awayScore));
		}catch(UnknownFormatConversionException e){
			score.setText(String.valueOf(homeScore)+" "+String.valueOf(awayScore));
		}
		mEventContainer.removeAllViews();
		mEventScroll.setVisibility(View.VISIBLE);
		// The clock frame is shown while updateClock runs and hidden again below; startMatch shows
		// it when play begins.
		mClockFrame.setVisibility(View.VISIBLE);
		// Resets the clock text to 0' and, unless it is already 0, the ring progress to 0.
		updateClock(0);
		ballPossesionBar
				.startAnimation(AnimationBuilder.scaleWidth(0f, 1f, 0.5f, 1000,
						null, 1000));
		if (mClockFrame != null) {
			mClockFrame.setVisibility(View.GONE);
		}
		if (smallContiner != null) {
			smallContiner.setVisibility(View.GONE);
		}
		if (goalContainer != null) {
			goalContainer.setVisibility(View.GONE);
		}
		if (periodContainer != null) {
			periodContainer.setVisibility(View.GONE);
		}
		if (endContainer != null) {
			endContainer.setVisibility(View.GONE);
		}
		mView.findViewById(R.id.tactics_container).setVisibility(
				View.GONE);
		if (clock != null) {
			clock.setAnimation(null);
			clock.invalidate();
		}
	}

	/**
	 * Runs for each loaded report. It wires the play, pause, mute and tactics controls, fills the
	 * pre-game panel, looks up the replay views into fields and builds the shared animations. The
	 * play button has no listener before this runs, so resetGameView and the timers never see
	 * these fields unset.
	 */
	private void setupValues() {

		mPlayBtn.setOnTouchListener(OnTouchUtils.btn);
		mPlayBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Clears any earlier replay first; state 0 then makes the end of the footer
				// fade-out start the preview video.
				resetGameView();
				period = 1;
	            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				hideGameOverlay();
				state = 0;
				// Loads the first video now; changeSegment in state 0 plays it once the fade-out
				// ends.
				loadUri(theGameUri);

                hideExitButton();

                mView.findViewById(R.id.exitButton).setVisibility(
                        View.VISIBLE);
                mView.findViewById(R.id.exitButton).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        closeMatch();
                    }
                });

				// Start, loop and an immediate pause prime the looping background player without
				// letting it sound during the preview; playSound(-1) resumes it at kick-off.
				mBackgroundSound.start();
				mBackgroundSound.setLooping(true);
				mBackgroundSound.pause();
				mEventScroll.setVisibility(View.VISIBLE);
				// The preview sample loops until the next pool sound stops it.
				playSound(sPreviewID);
				
				// Hide Tabs on Match Preview
				hideTab();
				lockHorizontalScroll(true);
				
				LinearLayout game_home_linear = (LinearLayout) mView
						.findViewById(R.id.game_home_linear);
				AnimationBuilder.slideOut(game_home_linear, false);
				LinearLayout game_away_linear = (LinearLayout) mView
						.findViewById(R.id.game_away_linear);
				AnimationBuilder.slideOut(game_away_linear, true);
				AnimationBuilder.fadeOut(mPlayBtn, 1000, 1000);
				AnimationBuilder.fadeOut(
						mView.findViewById(R.id.gameInfo), 1000, 1000);
				AnimationBuilder.fadeOut(
						mView.findViewById(R.id.fotter), 1000, 1000,
						new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}

							
							// The end of this fade-out starts the pre-match sequence, because
							// state is 0 when changeSegment runs.
							@Override
							public void onAnimationEnd(Animation animation) {
								mView.findViewById(R.id.fotter)
										.setVisibility(View.GONE);
								changeSegment();

							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}
						});
			}
		});

		ImageLoader imageLoader = MainActivity.getMainImageLoader(getActivity());
		NetworkImageView homeShield = (NetworkImageView) mView.findViewById(R.id.homeShield);
		homeShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getGame()
				.getHomeTeam().getLogoBaseUrl(), 2, null, false), imageLoader);
		NetworkImageView awayShield = (NetworkImageView) mView.findViewById(R.id.awayShield);
		awayShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getGame()
				.getAwayTeam().getLogoBaseUrl(), 2, null, false), imageLoader);
		// Team panels are filled only when the report has the team objects; the shields above read
		// the teams from the game object instead.
		if (mGameReportFull.getHomeTeam() != null) {
			setupHomeTeamInfo();

		}
		if (mGameReportFull.getAwayTeam() != null) {
			setupAwayTeamInfo();

		}
		// Type 1 only sets an icon; type 2 shows the cup and round names; any other type shows the
		// division and the round number.
		switch (mGameReportFull.getGame().getType()) {
		case 1:
			((ImageView) mView.findViewById(R.id.type))
					.setImageResource(R.drawable.icon_match_type_30);

			break;
		case 2:
			((ImageView) mView.findViewById(R.id.type))
					.setImageResource(R.drawable.icon_match_type_20);
			((TextView) mView.findViewById(R.id.divisionName))
					.setText(mGameReportFull.getGame().getCupName());
			if (mGameReportFull.getGame().getCupRoundName() != null) {
				((TextView) mView.findViewById(R.id.roundName))
						.setText(mGameReportFull.getGame()
								.getCupRoundName());
			}

			break;
		default:
			((TextView) mView.findViewById(R.id.divisionName))
					.setText(mGameReportFull.getGame()
							.getDivisonName());
            ((TextView) mView.findViewById(R.id.roundName)).setText(
                    String.format(getString(R.string.Round_d), mGameReportFull.getGame().getRound()));

		}
		TextView league_name = (TextView) mView.findViewById(R.id.league_name);
		league_name.setText(mGameReportFull.getGame().getLeagueName()
				.toUpperCase()
				+ " ");
		TextView played_date = (TextView) mView.findViewById(R.id.played_date);
		played_date.setText(DateStringBuilder.getDateString(mGameReportFull.getGame().getDate(), 501, getActivity()));
		TextView arena_name = (TextView) mView.findViewById(R.id.arena_name);
		arena_name.setText(mGameReportFull.getGame().getArenaName()
				+ " ");
		TextView referee_name = (TextView) mView
				.findViewById(R.id.referee_name);
		try{
			referee_name.setText(String.format(getString(R.string.Referee_Skill_d_Hardness_d),
					mGameReportFull.getGame().getReferee().getSkill(),
					mGameReportFull.getGame().getReferee().getHardness()));
		}catch(UnknownFormatConversionException e){
			referee_name.setText(mGameReportFull.getGame().getReferee().getSkill()+" "+mGameReportFull.getGame().getReferee().getHardness());
		}

		LinearLayout game_home_linear = (LinearLayout) mView
				.findViewById(R.id.game_home_linear);
		AnimationBuilder.slideIn(game_home_linear, true);
		LinearLayout game_away_linear = (LinearLayout) mView
				.findViewById(R.id.game_away_linear);
		AnimationBuilder.slideIn(game_away_linear, false, 1000);
		AnimationBuilder.fadeIn(mPlayBtn, 1000, 2000);
		AnimationBuilder.fadeIn(mView.findViewById(R.id.gameInfo),
				1000, 2000);
		AnimationBuilder.fadeIn(mView.findViewById(R.id.fotter),
				1000, 2000);

		possessionBar = (SeekBar) mView
				.findViewById(R.id.ball_possession_seekBar);

		linearParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		linearParams.gravity = Gravity.CENTER;
		eventListParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		frameParams = new FrameLayout.LayoutParams(150,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		frameParams.gravity = Gravity.CENTER;

		theGameUri = Uri.parse("android.resource://"
				+ getActivity().getPackageName() + "/" + R.raw.home_highlights);
		zoomToPlaygameUri = Uri.parse("android.resource://"
				+ getActivity().getPackageName() + "/" + R.raw.chants);
		mVideoView = (VideoView) mView.findViewById(R.id.video);
		mVideoView.setMediaController(null);
		// Every video end advances the sequence: after the preview it shows the home lineup, after
		// the second video the match view. It also arms the next button, whose tap clears its own
		// listener so one tap moves only one step.
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				changeSegment();
				mView.findViewById(R.id.nextBtn).setOnTouchListener(
						OnTouchUtils.btn);
				mView.findViewById(R.id.nextBtn).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								v.setOnClickListener(null);
								changeSegment();
							}
						});
			}
		});
		mPositionView = (FrameLayout) mView.findViewById(R.id.position);
		mPositionView.setTag(1);
		mPlayMatch = (RelativeLayout) mView.findViewById(R.id.playMatch);
		pres = (LinearLayout) mView.findViewById(R.id.pres);
		clock = (TextView) mView.findViewById(R.id.clock);
		mClockFrame = (FrameLayout) mView.findViewById(R.id.clockFrame);
		circularProgressBar = (ProgressBar) mView
				.findViewById(R.id.circularProgressBar);
		score = (TextView) mView.findViewById(R.id.score);
		ballPossesionBar = (FrameLayout) mView
				.findViewById(R.id.ballPossesionBar);
		smallContiner = (RelativeLayout) mView
				.findViewById(R.id.small_container);
		smallContinerFlare = (ImageView) mView
				.findViewById(R.id.small_container_flare);
		smallContinerText = (TextView) mView
				.findViewById(R.id.small_container_text);
		mEventContainer = (LinearLayout) mView
				.findViewById(R.id.event_container_list);
		mEventScroll = (ScrollView) mView.findViewById(R.id.eventScroll);
		mEventScroll.setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_OVERLAY);
		// the event list is only scrolled by the code
		mEventScroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Pop-in used for every new event entry and again when a later event of the batch rewrites
		// an entry.
		overshootinAnimation = AnimationBuilder.scaleAnimation(0.5f, 1f, 0.5f,
				1f, 0.5f, 0.5f, MINUTE_TIME, overshoot, 0);

		flareAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.flare_animation);
		goalFlareTopAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.goal_flare_animation);
		goalFlareTopAnimation.setStartOffset(3500);
		goalFlareTextAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.goal_lastname_flare_animation);
		goalFlareTextAnimation.setStartOffset(2000);
		evnetFlareAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.event_flare_animation);
		evnetTextFlareAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.event_text_flare_animation);
		bigFlareAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.flare_big_animation);
		bigFlare = (ImageView) mView.findViewById(R.id.big_flare);
		// The big flare hides itself when its animation ends.
		bigFlareAnimation.setAnimationListener(new AnimationHideOnFinishListener(
				bigFlare));

		goalContainer = (RelativeLayout) mView
				.findViewById(R.id.goal_container);
		goalAnimation = AnimationBuilder.scaleAnimation(0, 1f, 0, 1, 0.5f,
				0.5f, MINUTE_TIME, overshootLight, 0);
		// Overrides onAnimationEnd without calling super, so the goal panel stays visible and the
		// hide animation starts in its place.
		goalAnimation
				.setAnimationListener(new AnimationHideOnFinishListener(
						goalContainer) {
					@Override
					public void onAnimationEnd(Animation animation) {
						goalContainer.startAnimation(goalHideAnimation);
					}
				});

		// Starts EVENT_TIME (4000 ms) after it is started, which is how long the goal panel stays
		// up; resuming during the goal screen sets this offset to 0.
		goalHideAnimation = AnimationBuilder
				.scaleAnimation(1f, 0, 1f, 0, 0.5f, 0.5f, MINUTE_TIME,
						anticipate, EVENT_TIME);
		// Once the panel has shrunk, hideGoal hands control back to the event batch unless the
		// replay is paused.
		goalHideAnimation
				.setAnimationListener(new AnimationHideOnFinishListener(
						goalContainer) {
					@Override
					public void onAnimationEnd(Animation animation) {
						super.onAnimationEnd(animation);
						hideGoal();
						mView.findViewById(R.id.exitButton).setVisibility(
								View.VISIBLE);
					}
				});

		periodContainer = (RelativeLayout) mView
				.findViewById(R.id.period_container);
		endContainer = (RelativeLayout) mView.findViewById(R.id.end_container);
		blinking = AnimationBuilder.blinkingAnimation(0.2f, 1.0f, MINUTE_TIME,
				0);

		pauseBtn = (ImageButton) mView.findViewById(R.id.pause_btn);
		pauseBtn.setOnTouchListener(OnTouchUtils.btn);
		pauseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				togglePause();
			}
		});

		muteBtn = (ImageButton) mView.findViewById(R.id.mute_btn);
		muteBtn.setOnTouchListener(OnTouchUtils.btn);
		muteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleMute();
			}
		});
		muteBtn.setSelected(false);

		tacticsBtn = (TextView) mView.findViewById(R.id.tactics_btn);
		// Without tactics in the report the button opens a purchase popup; with tactics it opens
		// the tactics panel directly.
		if (mGameReportFull.getHomeTactics() == null) {
			// The popup is a third of the display width wide.
			mBuyPopup = new DialogPopup(inflater.inflate(R.layout.popup_buytactic, null, false), getActivity().getWindowManager().getDefaultDisplay().getWidth()/3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			mBuyPopup.getContentView().findViewById(R.id.noBtn)
					.setOnTouchListener(OnTouchUtils.btn);
			mBuyPopup.getContentView().findViewById(R.id.noBtn)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mBuyPopup.dismiss();
							// Declining resumes the replay that opening the popup paused, with the
							// same state exceptions.
							if (state == 6 || state == 11 || state == 4
									|| state == 0) {

							} else {
								togglePause();
							}
						}
					});

			mBuyPopup.getContentView().findViewById(R.id.yesBtn)
					.setOnTouchListener(OnTouchUtils.btn);
			mBuyYesClick = new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Clearing the listener first keeps a second tap from posting another
							// purchase; a refusal sets it again.
							v.setOnClickListener(null);
							// Passes the game id through saveEditModel before posting; the
							// TacticsReportStatusInfo answer arrives in onLoadFinished.
							saveEditModel(mGameReportFull.getGame()
									.getGameId());

							postAndReturn(
									"https://api.app.example/api/buyTacticsReport",
									TacticsReportStatusInfo.class.getName());

						}
					};
			mBuyPopup.getContentView().findViewById(R.id.yesBtn)
					.setOnClickListener(mBuyYesClick);

			TextView buyText = (TextView) mBuyPopup.getContentView().findViewById(R.id.buyText);
			buyText.setText(getString(R.string.Tactics_report_from_the_game_will_cost_35_000_econ__Do_you_want_to_buy));
			tacticsBtn.setOnTouchListener(OnTouchUtils.btn);
			tacticsBtn
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Pauses a running replay before showing the popup, except in the
							// states where no timer runs.
							if (state == 6 || state == 11 || state == 4
									|| state == 0) {

							} else {
								togglePause();
							}
							mBuyPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
						}
					});
		}else{
			tacticsBtn.setOnTouchListener(OnTouchUtils.btn);
			tacticsBtn.setOnClickListener(showTactics);
			// Fills both tactics panels straight from the report.
			setUpTactics(mGameReportFull.getHomeTactics(), mGameReportFull.getAwayTactics());
		}
		
		closetacticsBtn = (ImageView) mView.findViewById(R.id.close_tactics);
		closetacticsBtn.setOnTouchListener(OnTouchUtils.btn);
		closetacticsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mView.findViewById(R.id.tactics_container).setVisibility(
						View.GONE);
				mPlayMatch.setVisibility(View.VISIBLE);
				// Resumes the replay that was paused when the panel opened; togglePause does
				// nothing if no timer or goal screen is active.
				if (state == 6 || state == 11 || state == 4 || state == 0) {

				} else {
					togglePause();
				}
			}
		});

	}

	/**
	 * Fills the home side of the pre-game panel. A null manager leaves the country and manager
	 * name as a single space and skips the flag and avatar images.
	 */
	private void setupHomeTeamInfo() {

		TextView contry_home = (TextView) mView
				.findViewById(R.id.contry_home);
		if (mGameReportFull.getHomeTeam().getManager() != null) {
			contry_home.setText(mGameReportFull.getHomeTeam()
					.getManager().getCountry().getName().toUpperCase()
					+ " ");
		} else {
			contry_home.setText(" ");
		}
		NetworkImageView flag_home = (NetworkImageView) mView
				.findViewById(R.id.flag_home);
		flag_home.setRound(true);
		if (mGameReportFull.getHomeTeam().getManager() != null) {
			flag_home.setImageUrl(mGameReportFull.getHomeTeam()
					.getManager().getCountry().getFlagUrl(), imageLoader);
		}
		NetworkImageView manager_img_home = (NetworkImageView) mView
				.findViewById(R.id.manager_img_home);
		manager_img_home.setRound(true);
		if (mGameReportFull.getHomeTeam().getManager() != null) {
			manager_img_home.setImageUrl(mGameReportFull
					.getHomeTeam().getManager().getAvatar(), imageLoader);
		}
		TextView manager_name_home = (TextView) mView
				.findViewById(R.id.manager_name_home);
		if (mGameReportFull.getHomeTeam().getManager() != null) {
			manager_name_home.setText(mGameReportFull.getHomeTeam()
					.getManager().getName().getFullName()
					+ " ");
		} else {
			manager_name_home.setText(" ");
		}
		TextView homeTeamName = (TextView) mView
				.findViewById(R.id.homeTeamName);
		homeTeamName.setText(mGameReportFull.getHomeTeam().getName()+" ");
	}

	/**
	 * Away counterpart of setupHomeTeamInfo, with the same handling of a null manager.
	 */
	private void setupAwayTeamInfo() {
		TextView contry_away = (TextView) mView
				.findViewById(R.id.contry_away);
		if (mGameReportFull.getAwayTeam().getManager() != null) {
			contry_away.setText(mGameReportFull.getAwayTeam()
					.getManager().getCountry().getName().toUpperCase()
					+" ");
		} else {
			contry_away.setText(" ");
		}

		NetworkImageView flag_away = (NetworkImageView) mView
				.findViewById(R.id.flag_away);
		flag_away.setRound(true);
		if (mGameReportFull.getAwayTeam().getManager() != null) {
			flag_away.setImageUrl(mGameReportFull.getAwayTeam()
					.getManager().getCountry().getFlagUrl(), imageLoader);
		}
		NetworkImageView manager_img_away = (NetworkImageView) mView
				.findViewById(R.id.manager_img_away);
		manager_img_away.setRound(true);
		if (mGameReportFull.getAwayTeam().getManager() != null) {
			manager_img_away.setImageUrl(mGameReportFull
					.getAwayTeam().getManager().getAvatar(), imageLoader);
		}
		TextView manager_name_away = (TextView) mView
				.findViewById(R.id.manager_name_away);
		if (mGameReportFull.getAwayTeam().getManager() != null) {
			manager_name_away.setText(mGameReportFull.getAwayTeam()
					.getManager().getName().getFullName()
					+" ");
		} else {
			manager_name_away.setText(" ");
		}
		TextView awayTeamName = (TextView) mView
				.findViewById(R.id.awayTeamName);
		awayTeamName.setText(mGameReportFull.getAwayTeam().getName()+" ");
	}

	/**
	 * Handles both loads: the game report builds the screen, and the purchase answer either shows
	 * the bought tactics or restores the yes button. Every call, a null result included, ends in
	 * the base class onLoadFinished with true.
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		// A result that arrives after the fragment is detached is dropped before any view or
		// getString is touched.
		if (!isAdded()) {
			return;
		}
		// Null data means the load failed; the loader is destroyed and an error popup is shown,
		// with this fragment passed along.
		if (data == null) {
			getLoaderManager().destroyLoader(loader.getId());
			showPopupError(getString(R.string.An_error_occured_please_be_sure_that_you_have_internet_access__Try_again),
					this);
		} else if (data instanceof GameReportFull) {
			mGameReportFull = (GameReportFull) data;
			setupValues();
			mLoading.setVisibility(View.GONE);
		} else if (data instanceof TacticsReportStatusInfo) {
			TacticsReportStatusInfo tacticsReportStatusInfo = (TacticsReportStatusInfo) data;
			getLoaderManager().destroyLoader(loader.getId());
			// getSuccess is a Boolean, and null counts as a failure.
			if (tacticsReportStatusInfo.getSuccess() != null
					&& tacticsReportStatusInfo.getSuccess()) {
				buyWasSuccess(tacticsReportStatusInfo);
				// From now on the button opens the tactics panel instead of the purchase popup.
				tacticsBtn.setOnTouchListener(OnTouchUtils.btn);
				tacticsBtn.setOnClickListener(showTactics);
				mPlayMatch.setVisibility(View.GONE);
				mView.findViewById(R.id.tactics_container).setVisibility(
						View.VISIBLE);
			} else {
				showPopupError(tacticsReportStatusInfo.getErrorMessage());
				// The yes listener removed itself when tapped; putting it back lets the user try
				// again.
				mBuyPopup.getContentView().findViewById(R.id.yesBtn).setOnClickListener(mBuyYesClick);
			}
			
			// Dismissed on success and on failure; mBuyPopup is set here because a purchase can
			// only start when the report had no tactics.
			mBuyPopup.dismiss();
		}

		super.onLoadFinished(loader, data, true);
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

	/**
	 * Replaces the contents of an event entry's image frame: a player face for events tied to a
	 * player and, over it, an icon for the event type, placed at the bottom centre.
	 */
	public static void setUpImage(Event event, FrameLayout frameLayout,
			boolean home) {
		Context context = frameLayout.getContext();
		// Sizes are given in dp and converted with the screen density; at density 2.0, 80 dp gives
		// round(160.5) = 161 px.
		float scale = context.getResources().getDisplayMetrics().density;
		if (lpf == null) {
			lpf = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			lpf.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}
		if (lpfPlayerFace == null) {
			lpfPlayerFace = new FrameLayout.LayoutParams(Math
					.round(80 * scale + 0.5f), Math.round(80 * scale + 0.5f));
			lpfPlayerFace.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}
		if (lpfPlayerMug == null) {
			lpfPlayerMug = new FrameLayout.LayoutParams(Math.round(80 * scale
					+ 0.5f), Math.round(30 * scale + 0.5f));
			lpfPlayerMug.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}

		// Earlier images are removed first, so an entry shows only the picture of its latest
		// event.
		frameLayout.removeAllViews();
		ImageView icon = null;
		switch (event.getType()) {
		case PRECHANCE:
			icon = new ImageView(context);
			icon.setImageResource(R.drawable.game_icon_chance);
			break;
		case PREINJURY:
			icon = new ImageView(context);
			icon.setImageResource(R.drawable.game_icon_pre_injury);
			break;
		case PRECARD:
			icon = new ImageView(context);
			icon.setImageResource(R.drawable.game_icon_card_chance);
			break;
		case NOGOAL:
			icon = new ImageView(context);
			icon.setImageResource(R.drawable.game_icon_referee);
			break;
		case SUB:
			setplayerimg(context, event.getPlayerInId(), event.getTeamId(),
					frameLayout);
			icon = new ImageView(context);
			icon.setImageResource(R.drawable.game_icon_sub_in);
			break;
		case GOAL:
			// Goal type 0 leaves the frame empty.
			if (event.getGoalType() != 0) {
				setplayerimg(context, event.getScorerId(), event.getTeamId(),
						frameLayout);
				icon = new ImageView(context);
				icon.setImageResource(R.drawable.game_icon_goal);
			}
			break;
		case CHANCERESULT:
			icon = new ImageView(context);
			// Result type 1 shows a saved icon, 2 and 3 a miss icon, and any other value no icon.
			switch (event.getResultType()) {
			case 1:
				icon.setImageResource(R.drawable.game_icon_saved);
				break;
			case 2:
			case 3:
				icon.setImageResource(R.drawable.game_icon_miss);
				break;
			default:
				icon = null;
				break;
			}
			break;
		case CHANCE:
			setplayerimg(context, event.getPlayerId(), event.getTeamId(),
					frameLayout);
			// A null goal type gives only the player face; types 0, 9 and 10 drop the icon, and a
			// type outside the listed ones keeps an ImageView without a drawable.
			if (event.getGoalType() != null) {
				icon = new ImageView(context);
				switch (event.getGoalType()) {
				case 1:
					icon.setImageResource(R.drawable.game_icon_free_kick);
					break;
				case 2:
					icon.setImageResource(R.drawable.game_icon_cross);
					break;
				case 3:
					icon.setImageResource(R.drawable.game_icon_free_kick);
					break;
				case 4:
					icon.setImageResource(R.drawable.game_icon_stop_pass);
					break;
				case 5:
					icon.setImageResource(R.drawable.game_icon_penalty_kick);
					break;
				case 6:
					icon.setImageResource(R.drawable.game_icon_cross);
					break;
				case 7:
					icon.setImageResource(R.drawable.game_icon_cross);
					break;
				case 8:
					icon.setImageResource(R.drawable.game_icon_stop_pass);
					break;
				case 0:
				case 9:
				case 10:
					icon = null;
					break;
				default:
					break;
				}
			}

			break;
		case INJURY:
			setplayerimg(context, event.getInjuredId(), event.getTeamId(),
					frameLayout);
			icon = new ImageView(context);
			if (event.getSevere()) {
				icon.setImageResource(R.drawable.game_icon_injury);
			} else {
				icon.setImageResource(R.drawable.game_icon_minor_injury);
			}
			break;
		case CARD:
			setplayerimg(context, event.getOffenderId(), event.getTeamId(),
					frameLayout);
			icon = new ImageView(context);
			if (event.getRed()) {
				icon.setImageResource(R.drawable.game_icon_red_card);
			} else {
				icon.setImageResource(R.drawable.game_icon_yellow_card);
			}
			break;
		default:
			break;
		}
		if (icon != null) {
			frameLayout.addView(icon, lpf);
		}
		frameLayout.invalidate();
		
	}

	/**
	 * Finds the face image of the player with this id in the home list when the team id equals the
	 * home id, otherwise in the away list, and adds it to the frame. The whole list is scanned, so
	 * a repeated id keeps the last match; with no match the empty base URL still goes to
	 * ImageUtil.
	 */
	public static void setplayerimg(Context context, int player, int team,
			FrameLayout frameLayout) {
		String baseUrl = "";
		if (mGameReportFull.getHomeTeam().getId() == team) {
			for (Player p : mGameReportFull.getHomeTeam().getPlayers()) {
				if (p.getPlayerId() == player) {
					baseUrl = p.getFaceImageUrl();
				}
			}
		} else {
			for (Player p : mGameReportFull.getAwayTeam().getPlayers()) {
				if (p.getPlayerId() == player) {
					baseUrl = p.getFaceImageUrl();
				}
			}
		}
		

		NetworkImageView niv = new NetworkImageView(context);
		niv.setImageUrl(ImageUtil.getImageURL(1003, baseUrl, 2, 4, false), imageLoader);
		frameLayout.addView(niv, lpfPlayerFace);
		System.out.println("URL:  "+ImageUtil.getImageURL(1003, baseUrl, 2, 4, false));
	}

	/**
	 * Copies the bought home and away reports field by field into HomeTactics and AwayTactics
	 * objects and shows them through setUpTactics. Play maker and captain become new objects
	 * holding only a full name, an empty string when the report has none.
	 */
	private void buyWasSuccess(TacticsReportStatusInfo status) {
		HomeTactics mHomeTactics;
		mHomeTactics = new HomeTactics();

		mHomeTactics.setFormation(status.getHomeTacticsReport()
				.getFormation());
		mHomeTactics.setPlayStyle(status.getHomeTacticsReport()
				.getPlayStyle());
		mHomeTactics.setOffence(status.getHomeTacticsReport().getOffence());
		mHomeTactics.setDefence(status.getHomeTacticsReport().getDefence());
		mHomeTactics.setAggression(status.getHomeTacticsReport()
				.getAggression());
		mHomeTactics.setPlayMaker(new PlayMaker());
		mHomeTactics.getPlayMaker().setName(new Name());
		mHomeTactics.getPlayMaker().getName()
				.setFullName(status.getHomeTacticsReport().getPlayMaker() !=null ? status.getHomeTacticsReport().getPlayMaker().getName().getFullName() : "");
		mHomeTactics.setCaptain(new Captain());
		mHomeTactics.getCaptain().setName(new Name());
		mHomeTactics.getCaptain()
				.getName()
				.setFullName(
						status.getHomeTacticsReport().getCaptain() != null ? status.getHomeTacticsReport().getCaptain().getName().getFullName()
								: "");
		mHomeTactics.setMarkedPlayerId(status.getHomeTacticsReport()
				.getMarkedPlayerId());

		mHomeTactics.setLongball(status.getHomeTacticsReport().getLongball());
		mHomeTactics
				.setPressure(status.getHomeTacticsReport().getPressure());
		mHomeTactics
				.setPrepared(status.getHomeTacticsReport().getPrepared());
		mHomeTactics.setOffsideTrap(status.getHomeTacticsReport()
				.getOffsideTrap());
		mHomeTactics.setCheat(status.getHomeTacticsReport().getCheat());
		mHomeTactics.setWinMoney(status.getHomeTacticsReport()
				.getWinMoney());

		AwayTactics mAwayTactics;
		mAwayTactics = new AwayTactics();

		mAwayTactics.setFormation(status.getAwayTacticsReport()
				.getFormation());
		mAwayTactics.setPlayStyle(status.getAwayTacticsReport()
				.getPlayStyle());
		mAwayTactics.setOffence(status.getAwayTacticsReport().getOffence());
		mAwayTactics.setDefence(status.getAwayTacticsReport().getDefence());
		mAwayTactics.setAggression(status.getAwayTacticsReport()
				.getAggression());
		mAwayTactics.setPlayMaker(new PlayMaker());
		mAwayTactics.getPlayMaker().setName(new Name());
		mAwayTactics.getPlayMaker().getName()
        .setFullName(status.getAwayTacticsReport().getPlayMaker() != null ? status.getAwayTacticsReport().getPlayMaker().getName().getFullName() : "");
		mAwayTactics.setCaptain(new Captain());
		mAwayTactics.getCaptain().setName(new Name());

        mAwayTactics.getCaptain().getName()
				.setFullName(status.getAwayTacticsReport().getCaptain() != null ? status.getAwayTacticsReport().getCaptain().getName().getFullName()
								: "");
		mAwayTactics.setMarkedPlayerId(status.getAwayTacticsReport()
				.getMarkedPlayerId());

		mAwayTactics.setLongball(status.getAwayTacticsReport()
				.getLongball());
		mAwayTactics
				.setPressure(status.getAwayTacticsReport().getPressure());
		mAwayTactics
				.setPrepared(status.getAwayTacticsReport().getPrepared());
		mAwayTactics.setOffsideTrap(status.getAwayTacticsReport()
				.getOffsideTrap());
		mAwayTactics.setCheat(status.getAwayTacticsReport().getCheat());
		mAwayTactics.setWinMoney(status.getAwayTacticsReport()
				.getWinMoney());

		// setUpTactics also stores both objects in mGameReportFull.
		setUpTactics(mHomeTactics, mAwayTactics);

	}

	/**
	 * Writes both teams' tactics into the report and into the tactics panel, and loads the
	 * halftime and full-time shields. Yes-or-no fields show a padded Yes or No on green or red; a
	 * win bonus counts as yes when it is not 0.
	 */
	private void setUpTactics(HomeTactics mHomeTactics,
			AwayTactics mAwayTactics) {
		mGameReportFull.setHomeTactics(mHomeTactics);
		mGameReportFull.setAwayTactics(mAwayTactics);

		TextView home_formation = (TextView) mView
				.findViewById(R.id.home_formation);
		// The formation is a three-digit number split into digits: 442 gives 442/100 = 4,
		// (442-400)/10 = 4 and 442-400-40 = 2, shown as 4-4-2.
		int num1 = mHomeTactics.getFormation() / 100;
		int num2 = (mHomeTactics.getFormation() - num1 * 100) / 10;
		int num3 = mHomeTactics.getFormation() - num1 * 100 - num2 * 10;
        String sHome_formation;
        try{
            sHome_formation = String.format("%d-%d-%d", num1, num2, num3);
        }catch(UnknownFormatConversionException e){
            sHome_formation = String.valueOf(num1) + "-" + String.valueOf(num2) + "-" + String.valueOf(num3);
        }
		home_formation.setText(sHome_formation+" ");
		TextView home_style_of_play = (TextView) mView
				.findViewById(R.id.home_style_of_play);
		home_style_of_play.setText(styleType(mHomeTactics.getPlayStyle())
				+ " ");
		TextView home_offence_strategy = (TextView) mView
				.findViewById(R.id.home_offence_strategy);
		home_offence_strategy
				.setText(offenceType(mHomeTactics.getOffence()) + " ");
		TextView home_defence_strategy = (TextView) mView
				.findViewById(R.id.home_defence_strategy);
		home_defence_strategy.setText(defenceType(mHomeTactics.getDefence())
				+ " ");
		TextView home_aggresion = (TextView) mView
				.findViewById(R.id.home_aggresion);
		home_aggresion.setText(aggresionType(mHomeTactics.getAggression())
				+ " ");
		TextView home_prepared = (TextView) mView
				.findViewById(R.id.home_prepared);
		home_prepared
				.setText(mHomeTactics.getPrepared() ? " " + getString(R.string.Yes) + " " : " " + getString(R.string.No) + " ");
		home_prepared
				.setBackgroundColor(mHomeTactics.getPrepared() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView home_long_balls = (TextView) mView
				.findViewById(R.id.home_long_balls);
		home_long_balls
				.setText(mHomeTactics.getLongball() ? " " + getString(R.string.Yes) + " " : " " + getString(R.string.No)
						+ " ");
		home_long_balls
				.setBackgroundColor(mHomeTactics.getLongball() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView home_pressure = (TextView) mView
				.findViewById(R.id.home_pressure);
		home_pressure
				.setText(mHomeTactics.getPressure() ? " " + getString(R.string.Yes) + " "
						: " " + getString(R.string.No) + " ");
		home_pressure
				.setBackgroundColor(mHomeTactics.getPressure() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView home_traps = (TextView) mView.findViewById(R.id.home_traps);
		home_traps
				.setText(mHomeTactics.getOffsideTrap() ? " " + getString(R.string.Yes) + " "
						: " " + getString(R.string.No) + " ");
		home_traps
				.setBackgroundColor(mHomeTactics.getOffsideTrap() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView home_cheating = (TextView) mView
				.findViewById(R.id.home_cheating);
		home_cheating
				.setText(mHomeTactics.getCheat() ? " " + getString(R.string.Yes) + " " : " " + getString(R.string.No)
						+ " ");
		home_cheating
				.setBackgroundColor(mHomeTactics.getCheat() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView home_win_bonus = (TextView) mView
				.findViewById(R.id.home_win_bonus);
		home_win_bonus
				.setText(mHomeTactics.getWinMoney() != 0 ? " " + getString(R.string.Yes) + " "
						: " " + getString(R.string.No) + " ");
		home_win_bonus
				.setBackgroundColor(mHomeTactics.getWinMoney() != 0 ? getResources()
						.getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));
		// A marked player id of 0 shows a dash. Otherwise the home side's marked player is looked
		// up among the away team's players, and a miss returns null, whose NullPointerException is
		// caught below as a dash.
		TextView home_closely_marked = (TextView) mView
				.findViewById(R.id.home_closely_marked);
		try {
			home_closely_marked.setText(mHomeTactics
					.getMarkedPlayerId() != 0 ? getPlayer(
					mHomeTactics.getMarkedPlayerId(), false).getName()
					.getFullName()
					: "-");
		} catch (NullPointerException e) {
			home_closely_marked.setText("-");
		}
		TextView home_playmaker = (TextView) mView
				.findViewById(R.id.home_playmaker);
		// An empty full name shows a dash; buyWasSuccess sets empty names when the report had no
		// play maker or captain, and a null anywhere in the chain is caught and also shown as a
		// dash.
		try {
			home_playmaker.setText((!mHomeTactics.getPlayMaker().getName()
					.getFullName().isEmpty() ? mHomeTactics.getPlayMaker()
					.getName().getFullName() : "-")+" ");
		} catch (NullPointerException e) {
			home_playmaker.setText("-");
		}
		TextView home_captain = (TextView) mView
				.findViewById(R.id.home_captain);
		
		
		try {
			home_captain
					.setText((!mHomeTactics.getCaptain().getName()
							.getFullName().isEmpty() ? mHomeTactics
							.getCaptain().getName().getFullName() : "-")+" ");
		} catch (NullPointerException e) {
			home_captain.setText("-");
		}
		TextView away_formation = (TextView) mView
				.findViewById(R.id.away_formation);
		int num1b = mAwayTactics.getFormation() / 100;
		int num2b = (mAwayTactics.getFormation() - num1b * 100) / 10;
		int num3b = mAwayTactics.getFormation() - num1b * 100 - num2b * 10;
        String sAway_formation;
        try{
            sAway_formation = String.format("%d-%d-%d", num1b, num2b, num3b);
        }catch(UnknownFormatConversionException e){
            sAway_formation = String.valueOf(num1b) + "-" + String.valueOf(num2b) + "-" + String.valueOf(num3b);
        }
		away_formation.setText(sAway_formation+" ");
		TextView away_style_of_play = (TextView) mView
				.findViewById(R.id.away_style_of_play);
		away_style_of_play.setText(styleType(mAwayTactics.getPlayStyle())
				+ " ");
		TextView away_offence_strategy = (TextView) mView
				.findViewById(R.id.away_offence_strategy);
		away_offence_strategy
				.setText(offenceType(mAwayTactics.getOffence()) + " ");
		TextView away_defence_strategy = (TextView) mView
				.findViewById(R.id.away_defence_strategy);
		away_defence_strategy.setText(defenceType(mAwayTactics.getDefence())
				+ " ");
		TextView away_aggresion = (TextView) mView
				.findViewById(R.id.away_aggresion);
		away_aggresion.setText(aggresionType(mAwayTactics.getAggression())
				+ " ");
		TextView away_prepared = (TextView) mView
				.findViewById(R.id.away_prepared);
		away_prepared
				.setText(mAwayTactics.getPrepared() ? " " + getString(R.string.Yes) + " "
						: " " + getString(R.string.No) + " ");
		away_prepared
				.setBackgroundColor(mAwayTactics.getPrepared() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView away_long_balls = (TextView) mView
				.findViewById(R.id.away_long_balls);
		away_long_balls
				.setText(mAwayTactics.getLongball() ? " " + getString(R.string.Yes) + " " : " " + getString(R.string.No)
						+ " ");
		away_long_balls
				.setBackgroundColor(mAwayTactics.getLongball() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView away_pressure = (TextView) mView
				.findViewById(R.id.away_pressure);
		away_pressure
				.setText(mAwayTactics.getPressure() ? " " + getString(R.string.Yes) + " "
						: " " + getString(R.string.No) + " ");
		away_pressure
				.setBackgroundColor(mAwayTactics.getPressure() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView away_traps = (TextView) mView.findViewById(R.id.away_traps);
		away_traps
				.setText(mAwayTactics.getOffsideTrap() ? " "+ getString(R.string.Yes) + " "
						: " " + getString(R.string.No) + " ");
		away_traps
				.setBackgroundColor(mAwayTactics.getOffsideTrap() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView away_cheating = (TextView) mView
				.findViewById(R.id.away_cheating);
		away_cheating
				.setText(mAwayTactics.getCheat() ? " " + getString(R.string.Yes) + " " : " " + getString(R.string.No)
						+ " ");
		away_cheating
				.setBackgroundColor(mAwayTactics.getCheat() ? getResources().getColor(
						R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView away_win_bonus = (TextView) mView
				.findViewById(R.id.away_win_bonus);
		away_win_bonus
				.setText(mAwayTactics.getWinMoney() != 0 ? " " + getString(R.string.Yes) + " "
						: " " + getString(R.string.No) + " ");
		away_win_bonus
				.setBackgroundColor(mAwayTactics.getWinMoney() != 0 ? getResources()
						.getColor(R.color.bg_green) : getResources().getColor(R.color.bg_red));
		TextView away_closely_marked = (TextView) mView
				.findViewById(R.id.away_closely_marked);
		try {
			
			// The away side's marked player is looked up among the home team's players.
			away_closely_marked.setText((mAwayTactics.getMarkedPlayerId() !=0 ? getPlayer(
					mAwayTactics.getMarkedPlayerId(), true).getName()
					.getFullName() : "-")+" ");
		} catch (NullPointerException e) {
			away_closely_marked.setText("-");
		}
		TextView away_playmaker = (TextView) mView
				.findViewById(R.id.away_playmaker);
		try {
			away_playmaker.setText((!mAwayTactics.getPlayMaker().getName()
					.getFullName().isEmpty() ? mAwayTactics.getPlayMaker()
					.getName().getFullName() : "-")+" ");
		} catch (NullPointerException e) {
			away_playmaker.setText("-");
		}
		TextView away_captain = (TextView) mView
				.findViewById(R.id.away_captain);
		try {
			away_captain
					.setText((!mAwayTactics.getCaptain().getName()
							.getFullName().isEmpty() ? mAwayTactics
							.getCaptain().getName().getFullName() : "-")+" ");
		} catch (NullPointerException e) {
			away_captain.setText("-");
		}

		// Shields for the halftime and full-time panels; endScreen loads the full-time ones again
		// with different arguments.
		NetworkImageView halftimeHomeShield = (NetworkImageView) mView
				.findViewById(R.id.halftimeHomeShield);
		halftimeHomeShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getGame()
				.getHomeTeam().getLogoBaseUrl(), 2, null, true), imageLoader);
		NetworkImageView halftimeAwayShield = (NetworkImageView) mView
				.findViewById(R.id.halftimeAwayShield);
		halftimeAwayShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getGame()
				.getAwayTeam().getLogoBaseUrl(), 2, null, true), imageLoader);

		NetworkImageView fulltimeHomeShield = (NetworkImageView) mView
				.findViewById(R.id.fulltimeHomeShield);
		fulltimeHomeShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getGame()
				.getHomeTeam().getLogoBaseUrl(), 2, null, true), imageLoader);
		NetworkImageView fulltimeAwayShield = (NetworkImageView) mView
				.findViewById(R.id.fulltimeAwayShield);
		fulltimeAwayShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getGame()
				.getAwayTeam().getLogoBaseUrl(), 2, null, true), imageLoader);
	}

	/**
	 * Returns the first player with this id from the home list when inHome is true, otherwise from
	 * the away list, or null when none matches.
	 */
	private Player getPlayer(int id, boolean inHome) {
		if (inHome) {
			for (Player player : mGameReportFull.getHomeTeam().getPlayers()) {
				if (id == player.getPlayerId()) {
					return player;
				}
			}
		} else {
			for (Player player : mGameReportFull.getAwayTeam().getPlayers()) {
				if (id == player.getPlayerId()) {
					return player;
				}
			}
		}
		return null;

	}

	/**
	 * Maps play style 1 to 6 to a localized label; any other value shows the literal text Unknown,
	 * as do the three mappers below.
	 */
	private String styleType(int type) {
		String result;
		switch (type) {
		case 1:
			result = getString(R.string.Very_defensive);
			break;
		case 2:
			result = getString(R.string.Defensive);
			break;
		case 3:
			result = getString(R.string.Cautious);
			break;
		case 4:
			result = getString(R.string.Normal);
			break;
		case 5:
			result = getString(R.string.Offensive);
			break;
		case 6:
			result = getString(R.string.Very_offensive);
			break;
		default:
			result = "Unknown";
			break;
		}
		return result;
	}

	/**
	 * Offence values 0 to 3 map to localized labels.
	 */
	private String offenceType(int type) {
		String result;
		switch (type) {
		case 0:
			result = getString(R.string.Varied);
			break;
		case 1:
			result = getString(R.string.Through_plays);
			break;
		case 2:
			result = getString(R.string.Wing_plays);
			break;
		case 3:
			result = getString(R.string.Long_shots);
			break;
		default:
			result = "Unknown";
			break;
		}
		return result;
	}

	/**
	 * Defence values 0 to 2 map to localized labels.
	 */
	private String defenceType(int type) {
		String result;
		switch (type) {
		case 0:
			result = getString(R.string.Normal);
			break;
		case 1:
			result = getString(R.string.Tighten_the_wings);
			break;
		case 2:
			result = getString(R.string.Tighten_the_centre);
			break;
		default:
			result = "Unknown";
			break;
		}
		return result;
	}

	/**
	 * Aggression values 0 to 2 map to localized labels.
	 */
	private String aggresionType(int type) {
		String result;
		switch (type) {
		case 0:
			result = getString(R.string.Careful);
			break;
		case 1:
			result = getString(R.string.Normal);
			break;
		case 2:
			result = getString(R.string.Bruise);
			break;
		default:
			result = "Unknown";
			break;
		}
		return result;
	}

	/**
	 * Pauses or resumes whichever timer or goal screen is active, using the pause button's
	 * selected flag as the paused state, and stops or restarts the ring's spin with it. With
	 * nothing active it does nothing, so taps during the pre-match steps or at halftime leave the
	 * button as it is.
	 */
	public void togglePause() {
		
		if (gameTimerActive || eventTimerActive || goalScreen) {
			// The clock's spin is gone while an event batch plays (hideCircularProgressBar).
			if (pauseBtn.isSelected()) {
				if (circularProgressBar.getAnimation() != null) {
					circularProgressBar.getAnimation().start();
				}
				resumeActiveTimer();
				pauseBtn.setSelected(false);
			} else {
				pauseActiveTimer();
				if (circularProgressBar.getAnimation() != null) {
					circularProgressBar.getAnimation().cancel();
				}
				pauseBtn.setSelected(true);
			}
		}
	}

	/**
	 * The mute button's selected flag is the muted state that playSound checks; unmuting restarts
	 * only the background track, not an effect that was stopped.
	 */
	public void toggleMute() {
		if (muteBtn.isSelected()) {
			muteBtn.setImageResource(R.drawable.icon_speaker);
			muteBtn.setSelected(false);
			playSound(-1);
		} else {
			muteBtn.setImageResource(R.drawable.icon_speaker_mute);
			stopSound();
			muteBtn.setSelected(true);
		}

	}

	/**
	 * Pauses every pool stream and the background track.
	 */
	public void stopSound() {
		System.out.println("STOOPPP");
		mSoundPool.autoPause();
		mBackgroundSound.pause();
	}

	/**
	 * Plays nothing while muted or before setupValues has found the mute button. -1 resumes the
	 * background track; the preview sample loops and any other sample plays once, and both first
	 * stop the previous pool stream.
	 */
	public void playSound(int sound) {
		if (muteBtn != null) {
			if (!muteBtn.isSelected()) {
				if (sound == -1) {
					mBackgroundSound.start();
				} else if (sound == sPreviewID) {
					mSoundPool.stop(mCurrentSoundID);
					mCurrentSoundID = mSoundPool.play(sound, 1, 1, 0, -1, 1);
				} else {
					mSoundPool.stop(mCurrentSoundID);
					mCurrentSoundID = mSoundPool.play(sound, 1, 1, 0, 0, 1);
				}
			}
		}
	}

	/**
	 * Runs the step that state names and, for the pre-match steps 0 to 3, sets the next state.
	 * From 5 onward the timers, listeners and animation callbacks set state before calling. 999
	 * has no case, so calls in that state do nothing until the kick-off banner sets 5.
	 */
	private void changeSegment() {
		switch (state) {
		case 0:
			startVideo();
			state = 1;
			break;
		case 1:
			// Loads the second video without starting it; state 3 plays it after the away lineup.
			loadUri(zoomToPlaygameUri);
			NetworkImageView teamShield1 = (NetworkImageView) mView
					.findViewById(R.id.teamShield);
			teamShield1.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getHomeTeam().getLogoBaseUrl(),
					1, null, false), MainActivity.getMainImageLoader(getActivity()));
			// Home lineup first; a tap on the next button moves on to the away lineup.
			teamLineup(mGameReportFull.getHomeTeam().getPlayers());
			mVideoView.setVisibility(View.GONE);
			mPositionView.setVisibility(View.VISIBLE);
			state = 2;
			break;
		case 2:
			mView.findViewById(R.id.nextBtn).setOnTouchListener(
					OnTouchUtils.btn);
			// Arms the next button for the step to the second video; the tap clears the listener
			// first, so a double tap cannot skip a step.
			mView.findViewById(R.id.nextBtn).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							v.setOnTouchListener(OnTouchUtils.btn);
							v.setOnClickListener(null);
							changeSegment();
						}
					});
			NetworkImageView teamShield2 = (NetworkImageView) mView
					.findViewById(R.id.teamShield);
			teamShield2.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getAwayTeam().getLogoBaseUrl(),
					1, null, false), MainActivity.getMainImageLoader(getActivity()));
			teamLineup(mGameReportFull.getAwayTeam().getPlayers());
			state = 3;
			break;
		case 3:
			startVideo();
			mPositionView.setVisibility(View.GONE);
			state = 4;
			break;
		case 4:
			mPlayMatch.setVisibility(View.VISIBLE);
			// The kick-off banner started here sets state 5 and calls changeSegment when it ends,
			// which starts the match; until then state 999 makes other calls do nothing.
			initMatchView();
			
			NetworkImageView homeTeamBadge = (NetworkImageView) mView.findViewById(R.id.homeTeamBadge);
			homeTeamBadge.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getHomeTeam().getLogoBaseUrl(), 0, null, false), MainActivity.getMainImageLoader(getActivity()));
			NetworkImageView awayTeamBadge = (NetworkImageView ) mView.findViewById(R.id.awayTeamBadge);
			awayTeamBadge.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getAwayTeam().getLogoBaseUrl(), 0, null, false), MainActivity.getMainImageLoader(getActivity()));
			

			state = 999;
			break;
		case 5:
			startMatch();
			break;
		case 6:
			playSound(sHalftimeID);
			periodScreen();
			break;
		case 7:
			// The halftime continue button lands here; pauseActiveTimer left gameTimerActive set,
			// so this builds a new game timer from pausedMinute.
			resumeActiveTimer();
			break;
		case 8:
			// Extra-period banners hold the replay for 2500 ms while the banner plays.
			pauseForSmallContainer();
			showSmallContiner(getString(R.string.Overtime).toUpperCase(), MINUTE_TIME, bounce);
			break;
		case 9:
			pauseForSmallContainer();
			showSmallContiner(getString(R.string.Second_overtime).toUpperCase(), MINUTE_TIME, bounce);
			break;
		case 10:
			pauseForSmallContainer();
			showSmallContiner(getString(R.string.Penalties).toUpperCase(), MINUTE_TIME, bounce);
			break;

		case 11:
			playSound(sEndID);
			endScreen();
			break;

		}
	}

	/**
	 * Pauses the active timer, fades the event list and clock out, and after 2500 ms shows them
	 * again and resumes. The delay matches the banner: with a 500 ms delay, showSmallContiner's
	 * fade-out ends at 500 + 1750 + 250 = 2500 ms.
	 */
	private void pauseForSmallContainer() {
		pauseActiveTimer();
		AnimationBuilder.fadeOut(mEventScroll, MINUTE_TIME);
		AnimationBuilder.fadeOut(mClockFrame, MINUTE_TIME);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mEventScroll.setVisibility(View.VISIBLE);
				mClockFrame.setVisibility(View.VISIBLE);
				AnimationBuilder.fadeIn(mEventScroll, MINUTE_TIME / 2);
				AnimationBuilder.fadeIn(mClockFrame, MINUTE_TIME / 2);
				resumeActiveTimer();
			}
		}, 2500);
	}

	/**
	 * Full-time panel filled from the report's final totals rather than the running score; it also
	 * records a WatchedGame tracking event.
	 */
	private void endScreen() {
        TrackManager.track(TrackManager.Events.WatchedGame);
		mEventScroll.setVisibility(View.GONE);
		mClockFrame.setVisibility(View.GONE);
		mView.findViewById(R.id.exitButton).setVisibility(View.VISIBLE);
		NetworkImageView fulltimeHomeShield = (NetworkImageView) mView
				.findViewById(R.id.fulltimeHomeShield);
		NetworkImageView fulltimeAwayShield = (NetworkImageView) mView
				.findViewById(R.id.fulltimeAwayShield);
		fulltimeHomeShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getHomeTeam()
				.getLogoBaseUrl(), 1, null, false), imageLoader);
		fulltimeAwayShield.setImageUrl(ImageUtil.getImageURL(1000, mGameReportFull.getAwayTeam()
				.getLogoBaseUrl(), 1, null, false), imageLoader);

		TextView homeGoals = (TextView) mView.findViewById(R.id.end_container_home_goal);
		TextView awayGoals = (TextView) mView.findViewById(R.id.end_container_away_goal);
		TextView homeChance = (TextView) mView.findViewById(R.id.end_container_home_chance);
		TextView awayChance = (TextView) mView.findViewById(R.id.end_container_away_chance);
		TextView homePosession = (TextView) mView.findViewById(R.id.end_container_home_posession);
		TextView awayPosession = (TextView) mView.findViewById(R.id.end_container_away_posession);
		TextView homeMan = (TextView) mView.findViewById(R.id.end_container_home_man_of_the_match);
		TextView awayMan = (TextView) mView.findViewById(R.id.end_container_away_man_of_the_match);
        String sHomeGoals;
        try{
            sHomeGoals = String.format("%d", mGameReportFull.getGame().getHomeTeamScore().getFulltimeScore());
        }catch(UnknownFormatConversionException e){
            sHomeGoals = String.valueOf(mGameReportFull.getGame().getHomeTeamScore().getFulltimeScore());
        }
        String sAwayGoals;
        try{
            sAwayGoals = String.format("%d", mGameReportFull.getGame().getAwayTeamScore().getFulltimeScore());
        }catch(UnknownFormatConversionException e){
            sAwayGoals = String.valueOf(mGameReportFull.getGame().getAwayTeamScore().getFulltimeScore());
        }
        String sHomeChance;
        try{
            sHomeChance = String.format("%d", mGameReportFull.getGame().getHomeTeamScore().getFulltimeChance());
        }catch(UnknownFormatConversionException e){
            sHomeChance = String.valueOf(mGameReportFull.getGame().getHomeTeamScore().getFulltimeChance());
        }
        String sAwayChance;
        try{
            sAwayChance = String.format("%d", mGameReportFull.getGame().getAwayTeamScore().getFulltimeChance());
        }catch(UnknownFormatConversionException e){
            sAwayChance = String.valueOf(mGameReportFull.getGame().getAwayTeamScore().getFulltimeChance());
        }
        String sHomePosession;
        try{
            sHomePosession = String.format("%d%%", mGameReportFull.getGame().getHomeTeamScore()
                    .getFulltimePossession());
        }catch(UnknownFormatConversionException e){
            sHomePosession = String.valueOf(mGameReportFull.getGame().getHomeTeamScore()
                    .getFulltimePossession());
        }
        String sAwayPosession ;
        try{
            sAwayPosession = String.format("%d%%", mGameReportFull.getGame().getAwayTeamScore()
                    .getFulltimePossession());
        }catch(UnknownFormatConversionException e){
            sAwayPosession = String.valueOf(mGameReportFull.getGame().getAwayTeamScore()
                    .getFulltimePossession());
        }


        homeGoals.setText(sHomeGoals);
		awayGoals.setText(sAwayGoals);
		homeChance.setText(sHomeChance);
		awayChance.setText(sAwayChance);
		homePosession.setText(sHomePosession);
		awayPosession.setText(sAwayPosession);
		homeMan.setText(mGameReportFull.getGame().getHomeTeamRanks()
				.getManOfTheMatch().getName().toUpperCase() + " ");
		awayMan.setText(mGameReportFull.getGame().getAwayTeamRanks()
				.getManOfTheMatch().getName().toUpperCase() + " ");

		endContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Halftime panel filled from the report's halftime totals. It pauses the game timer itself,
	 * and its continue button sets state 7 so changeSegment resumes from pausedMinute.
	 */
	private void periodScreen() {
		mEventScroll.setVisibility(View.GONE);
		mClockFrame.setVisibility(View.GONE);

		TextView homeGoals = (TextView) mView.findViewById(R.id.period_container_home_goal);
		TextView awayGoals = (TextView) mView.findViewById(R.id.period_container_away_goal);
		TextView homeChance = (TextView) mView.findViewById(R.id.period_container_home_chance);
		TextView awayChance = (TextView) mView.findViewById(R.id.period_container_away_chance);
		TextView homePosession = (TextView) mView.findViewById(R.id.period_container_home_posession);
		TextView awayPosession = (TextView) mView.findViewById(R.id.period_container_away_posession);
		
        String sHomeGoals;
        try{
            sHomeGoals = String.format("%d", mGameReportFull.getGame().getHomeTeamScore().getHalftimeScore());
        }catch(UnknownFormatConversionException e){
            sHomeGoals = String.valueOf(mGameReportFull.getGame().getHomeTeamScore().getHalftimeScore());
        }
        String sAwayGoals;
        try{
            sAwayGoals = String.format("%d", mGameReportFull.getGame().getAwayTeamScore().getHalftimeScore());
        }catch(UnknownFormatConversionException e){
            sAwayGoals = String.valueOf(mGameReportFull.getGame().getAwayTeamScore().getHalftimeScore());
        }
        String sHomeChance;
        try{
            sHomeChance = String.format("%d", mGameReportFull.getGame().getHomeTeamScore().getHalftimeChance());
        }catch(UnknownFormatConversionException e){
            sHomeChance = String.valueOf(mGameReportFull.getGame().getHomeTeamScore().getHalftimeChance());
        }
        String sAwayChance;
        try{
            sAwayChance = String.format("%d", mGameReportFull.getGame().getAwayTeamScore().getHalftimeChance());
        }catch(UnknownFormatConversionException e){
            sAwayChance = String.valueOf(mGameReportFull.getGame().getAwayTeamScore().getHalftimeChance());
        }
        String sHomePosession ;
        try{
            sHomePosession = String.format("%d%%", mGameReportFull.getGame().getHomeTeamScore()
                    .getHalftimePossession());
        }catch(UnknownFormatConversionException e){
            sHomePosession = String.valueOf(mGameReportFull.getGame().getHomeTeamScore()
                    .getHalftimePossession());
        }
        String sAwayPosession;
        try{
            sAwayPosession = String.format("%d%%", mGameReportFull.getGame().getAwayTeamScore()
                    .getHalftimePossession());
        }catch(UnknownFormatConversionException e){
            sAwayPosession = String.valueOf(mGameReportFull.getGame().getAwayTeamScore()
                    .getHalftimePossession());
        }
		homeGoals.setText(sHomeGoals);
		awayGoals.setText(sAwayGoals);
		homeChance.setText(sHomeChance);
		awayChance.setText(sAwayChance);
		homePosession.setText(sHomePosession);
		awayPosession.setText(sAwayPosession);
		// The game timer stopped on the first minute of the new period without advancing, so after
		// resuming that minute matches the new period and plays normally.
		pauseActiveTimer();
		periodContainer.setVisibility(View.VISIBLE);
		mView.findViewById(R.id.exitButton).setVisibility(View.GONE);
		ImageView img = (ImageView) mView.findViewById(R.id.next_period_btn);
		img.setOnTouchListener(OnTouchUtils.btn);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				periodContainer.setVisibility(View.GONE);
				mEventScroll.setVisibility(View.VISIBLE);
				mClockFrame.setVisibility(View.VISIBLE);
				state = 7;
				changeSegment();
				mView.findViewById(R.id.exitButton).setVisibility(
						View.VISIBLE);
			}
		});

	}

	/**
	 * Hands control from the game timer to a new EventTimer for one minute's events. Its length is
	 * one EVENT_TIME per event plus ADD_TIME, so two events give 2 × 4000 + 500 = 8500 ms.
	 */
	private void showEvent(List<Event> list) {
		// Runs while gameTimerActive is still true, so the current minute index is saved into
		// pausedMinute before the flags switch.
		pauseActiveTimer();
		eventTimer = new EventTimer(list.size() * EVENT_TIME + ADD_TIME,
				EVENT_TIME, list);
		eventTimer.start();
		eventTimerActive = true;
		gameTimerActive = false;
	}

	/**
	 * Moves the possession bar to the weighted home share around list index min. From API 11 it
	 * animates over two minutes' time to 500 × share + 505, below that it jumps to 500 × share +
	 * 500; a share of 0.2 gives 605 or 600.
	 */
	private void updatePossesion(int min) {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ObjectAnimator animation = ObjectAnimator.ofInt(possessionBar,
					"progress",
					(int) (500 * getHomePossesionPrecent(mGameReportFull.getMinutes().get(min))+505));
			animation.setDuration(MINUTE_TIME * 2);
			animation.setInterpolator(new DecelerateInterpolator());
			animation.start();
		} else {
			possessionBar
					.setProgress((int) (500 * getHomePossesionPrecent(mGameReportFull.getMinutes()
							.get(min))+500));
		}
	}

	/**
	 * Shows the minute as, for example, 23' and sets the ring to it, but only while its progress
	 * is not 0; hideCircularProgressBar sets 0 during an event batch, so the ring stays still
	 * until showCircularProgressBar restores it.
	 */
	private void updateClock(int min) {
        String str =null;
        try{
            str = String.format("%d'", min);
        }catch(UnknownFormatConversionException e){
            str = String.valueOf(min);
        }
        clock.setText(str);
        if (circularProgressBar.getProgress()!=0) {
			circularProgressBar.setProgress(min);
		}
	}

	/**
	 * Starts the replay at START_MINUTE with a timer one tick longer than the minute list (90
	 * minutes give 91 × 500 = 45500 ms), then starts the ring spinning and adds a spacer as tall
	 * as the event list.
	 */
	private void startMatch() {
		gameTimer = new GameTimer(
				(mGameReportFull.getMinutes().size() + 1) * MINUTE_TIME,
                MINUTE_TIME);
		gameTimer.setMinute(START_MINUTE);
		gameTimer.start();
		gameTimerActive = true;
		eventTimerActive = false;
		// A 90-step ring starting at 1, so updateClock's nonzero check lets it follow the minutes.
		circularProgressBar.setMax(90);
		circularProgressBar.setProgress(1);
		mClockFrame.setVisibility(View.VISIBLE);
		// Type 1 is Animation.RELATIVE_TO_SELF, so the ring spins about its own centre; it repeats
		// forever at 2000 ms per turn.
		RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, 1, 0.5f,
				1, 0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(-1);
		rotateAnimation.setDuration(MINUTE_TIME * 4);
		circularProgressBar.startAnimation(rotateAnimation);
		// resetGameView emptied the list, so this spacer is child 0; the first event batch removes
		// it from index 0.
		View v = new View(mEventContainer.getContext());
		v.setLayoutParams(new LinearLayout.LayoutParams(1, mEventScroll
				.getHeight()));
		mEventContainer.addView(v);
	}

	/**
	 * Grows the header, score and possession bar in, shows the kick-off banner after EVENT_TIME /
	 * 2 = 2000 ms, and plays the kick-off sample with the background track paused.
	 */
	private void initMatchView() {
		pres.startAnimation(AnimationBuilder.scaleHeight(0f, 1f, 0f, 1000,
				bounce, 0));
		score.startAnimation(AnimationBuilder.scaleHeight(0f, 1f, 0f, 1000,
				bounce, 1000));
		ballPossesionBar.startAnimation(AnimationBuilder.scaleWidth(0f, 1f,
				0.5f, 1000, null, 1000));
		showKickOffContiner(getString(R.string.Kick_off).toUpperCase(), EVENT_TIME / 2, bounce);
		stopSound();
		playSound(sKickoffID);
	}

	/**
	 * Shows a text banner that scales in after delay, scales out from delay + 1500 and fades from
	 * delay + 1750 for 250 ms; its listener shows the text on start and hides it at the end.
	 * flareAnimation is shared with the kick-off banner, so its offset and listener are set again
	 * on each call.
	 */
	private void showSmallContiner(String str, int delay, Interpolator i) {
		smallContinerText.setText(str+" ");
		// false lets each animation in the set keep its own interpolator.
		AnimationSet set = new AnimationSet(false);
		Animation overshoot = AnimationBuilder.scaleAnimation(0f, 1f, 0f, 1f,
				0.5f, 0.5f, 1000, i, delay);
		Animation undershoot = AnimationBuilder.scaleAnimation(1f, 0f, 1f, 0f,
				0.5f, 0.5f, 1000, i, delay + 1500);
		Animation out = new AlphaAnimation(1, 0);
		out.setDuration(250);
		out.setStartOffset(delay + 1750);
		set.addAnimation(overshoot);
		set.addAnimation(undershoot);
		set.addAnimation(out);
		Animation.AnimationListener al = new AnimationShowOnStartAndHideOnFinishListener(
				smallContinerText);
		set.setAnimationListener(al);
		flareAnimation.setStartOffset(delay);
		flareAnimation.setAnimationListener(new AnimationHideOnFinishListener(
				smallContinerFlare));
		smallContinerFlare.startAnimation(flareAnimation);
		smallContinerText.startAnimation(set);
		smallContinerFlare.setVisibility(View.VISIBLE);
		smallContiner.setVisibility(View.VISIBLE);
	}

	/**
	 * Kick-off version of the banner: the text shrinks from delay + 500, and when that ends the
	 * container hides, the background track restarts and state 5 makes changeSegment start the
	 * match.
	 */
	private void showKickOffContiner(String str, int delay, Interpolator i) {
		smallContinerText.setText(str+" ");
		Animation overshoot = AnimationBuilder.scaleAnimation(0f, 1f, 0f, 1f,
				0.5f, 0.5f, 1000, i, delay);
		Animation undershoot = AnimationBuilder.scaleAnimation(1f, 0f, 1f, 0f,
				0.5f, 0.5f, 1000, i, delay + 500);
		undershoot
				.setAnimationListener(new AnimationHideOnFinishListener(
						smallContiner) {
					@Override
					public void onAnimationEnd(Animation animation) {
						super.onAnimationEnd(animation);
						state = 5;
						stopSound();
						playSound(-1);
						changeSegment();
					}
				});
		flareAnimation.setStartOffset(delay);
		flareAnimation.setAnimationListener(new AnimationHideOnFinishListener(
				smallContinerFlare));
		smallContinerFlare.startAnimation(flareAnimation);
		smallContinerText.startAnimation(overshoot);
		smallContinerText.startAnimation(undershoot);
		smallContinerFlare.setVisibility(View.VISIBLE);
		smallContiner.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the video source without starting playback.
	 */
	private void loadUri(Uri uri) {
		mVideoView.setVideoURI(uri);
	}

	/**
	 * Plays the loaded video from its start; its end is handled by the completion listener set in
	 * setupValues.
	 */
	private void startVideo() {
		mVideoView.stopPlayback();
		mVideoView.setVisibility(View.VISIBLE);
		mVideoView.setOnClickListener(null);
		mVideoView.setOnTouchListener(null);
		mVideoView.requestFocus();
		mVideoView.seekTo(0);
		mVideoView.start();
	}

	/**
	 * Lays out one team's starters in goalkeeper, defender, midfielder and forward rows. Only
	 * players with lineup position 4 or lower enter the list and frames are added only for 1 to 4;
	 * each row fades in 250 ms after the row behind it.
	 */
	private void teamLineup(List<Player> players) {
		LinearLayout forwards = (LinearLayout) mView
				.findViewById(R.id.forwards);
		LinearLayout midfilders = (LinearLayout) mView
				.findViewById(R.id.midfilders);
		LinearLayout defenders = (LinearLayout) mView
				.findViewById(R.id.defenders);
		LinearLayout goalKeeper = (LinearLayout) mView
				.findViewById(R.id.goalkeeper);
		forwards.removeAllViews();
		midfilders.removeAllViews();
		defenders.removeAllViews();
		goalKeeper.removeAllViews();
		int i = 0;
		ArrayList<Player> playersInlinup = new ArrayList<Player>();
		for (Player p : players) {
			if (p.getLineupPosition().getId() <= 4) {
				playersInlinup.add(p);
			}
		}

		for (Player p : playersInlinup) {
			if (p.getLineupPosition().getId() <= 4) {
				LinearLayout palyerFrame = (LinearLayout) inflater.inflate(
						R.layout.player_lineup_frame, null);
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) palyerFrame.getLayoutParams();
				// When the inflated frame has no layout params, a new equal-width weighted one is
				// made.
				if (lp == null) {
					lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.weight = 1;
				}

				NetworkImageView base = (NetworkImageView) palyerFrame
						.findViewById(R.id.base);
				base.setImageUrl(ImageUtil.getImageURL(1003, p.getFaceImageUrl(), 0, 4, false), imageLoader);
				TextView name = (TextView) palyerFrame.findViewById(R.id.name);
				String sName;
				// Shortens the name to the first initial and the last name, so Ann Lee becomes
				// A.LEE.
				try{
					sName =String.format("%s.%s", p.getName().getFirstName().substring(0, 1)
								.toUpperCase(), p.getName().getLastName()
								.toUpperCase());
				}catch(UnknownFormatConversionException e){
					sName = p.getName().getFullName();
				}
				name.setText(sName+" ");
				ClipImageView skill = (ClipImageView) palyerFrame
						.findViewById(R.id.skill_small);
				skill.setClip(p.getSkill() != null ? p.getSkill() : 0, 24);
				// Margins depend on neighbours in the filtered list: the first player gets none,
				// the last a 20 px top margin, and a player with the same position both before and
				// after gets top 0, otherwise top 20.
				if (i != 0) {
					if (i == playersInlinup.size() - 1) {
						lp.setMargins(10, 20, 10, 0);
					} else {
						if (playersInlinup.get(i - 1).getLineupPosition()
								.getId()
								.equals(p.getLineupPosition().getId())
								&& playersInlinup.get(i + 1).getLineupPosition()
										.getId()
										.equals(p.getLineupPosition().getId())) {
							lp.setMargins(10, 0, 10, 0);
						} else {
							lp.setMargins(10, 20, 10, 0);
						}
					}
				}

				palyerFrame.setLayoutParams(lp);
				switch (p.getLineupPosition().getId()) {
				case 1:
					goalKeeper.addView(palyerFrame);
					goalKeeper.setAnimation(AnimationBuilder.fadeIn(
							goalKeeper, 500, 250));
					break;
				case 2:
					defenders.addView(palyerFrame);
					defenders.setAnimation(AnimationBuilder.fadeIn(defenders,
							500, 500));
					break;
				case 3:
					midfilders.addView(palyerFrame);
					midfilders.setAnimation(AnimationBuilder.fadeIn(midfilders,
							500, 750));
					break;
				case 4:
					forwards.addView(palyerFrame);
					forwards.setAnimation(AnimationBuilder.fadeIn(forwards,
							500, 1000));
					break;
				}

			}
			// i counts every player in the filtered list, so it matches the list index used for
			// the neighbour checks.
			i++;
		}
	}

	/**
	 * Counts down one tick per event; each tick shows events[count] and then advances count. A new
	 * list entry starts at the first event, at a lead-in type or SUB, or when the team changes;
	 * other events rewrite the current entry. onFinish hands control back to the game timer at the
	 * next minute.
	 */
	private class EventTimer extends AltCountDownTimer {
		int count = 0;
		List<Event> events;
		boolean home;

		public EventTimer(long millisInFuture, long countDownInterval,
				List<Event> events) {
			super(millisInFuture, countDownInterval);
			this.events = events;
			count = 0;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Blocks showCircularProgressBar while events play, so a runnable posted by an earlier
			// batch cannot bring the ring back mid-batch.
			abort = true;
			boolean newTeam = false;
			// At the first event the ring is hidden and the clock is moved with the home flag of
			// that event.
			if (count == 0) {
				home = events.get(count).getTeamId()
						.equals(mGameReportFull.getHomeTeam().getId());
				hideCircularProgressBar();
				clock.startAnimation(AnimationBuilder.slideRelativToSelf(clock,
						500, 0.2f, home, 0, null));
			} else {
				// Team ids are compared with equals, so boxed ids compare by value.
				if (!events.get(count - 1).getTeamId()
						.equals(events.get(count).getTeamId())) {
					newTeam = true;
				} else {
					newTeam = false;
				}
			}

			// lead-in events, substitutions and team changes get a new container
			if (count == 0
					|| events.get(count).getType() == PRECARD
					|| events.get(count).getType() == PRECHANCE
					|| events.get(count).getType() == PREINJURY
					|| events.get(count).getType() == SUB
					|| newTeam) {

				final boolean home = events.get(count).getTeamId()
						.equals(mGameReportFull.getHomeTeam().getId());

				if (newTeam) {
					clock.startAnimation(AnimationBuilder.slideRelativToSelf(
							clock, 500, 0.2f, home, 0, null));
				}
				currentEventContainer = buildEventContainer(home);
				currentEventContainer.startAnimation(overshootinAnimation);

				ImageView flare = (ImageView) currentEventContainer
						.findViewById(R.id.bottom_flare);
				evnetFlareAnimation
						.setAnimationListener(new AnimationHideOnFinishListener(
								flare));
				flare.setVisibility(View.VISIBLE);
				flare.invalidate();
				flare.startAnimation(evnetFlareAnimation);
				showBigFlare();
				// At the batch's first event the spacer at index 0, left by startMatch or the
				// previous onFinish, is removed before the new entry goes in.
				if (count == 0 && mEventContainer.getChildCount() != 0) {
					mEventContainer.removeViewAt(0);
				}
				setUpImage(events.get(count),
						(FrameLayout) currentEventContainer
								.findViewById(R.id.image_frame), home);

				mEventContainer.addView(currentEventContainer, 0);
				// Jumps to the bottom of the previous top entry, then smooth-scrolls to the top,
				// so the list visibly scrolls onto the new entry.
				if (mEventContainer.getChildCount() > 1) {
					mEventScroll.scrollTo(0,
							mEventContainer.getChildAt(1).getBottom());
				}
				mEventScroll.smoothScrollTo(0, 0);

			} else {
				TextView text = (TextView) currentEventContainer
						.findViewById(R.id.event_container_text);
				TextView time = (TextView) currentEventContainer
						.findViewById(R.id.event_time_text);

				setUpImage(events.get(count),
						(FrameLayout) currentEventContainer
								.findViewById(R.id.image_frame),
						events.get(count).getTeamId()
								.equals(mGameReportFull.getHomeTeam().getId()));
				// A goal with goal type other than 0 opens the goal screen, which pauses this
				// timer; goal type 0 only rewrites the text.
				if (events.get(count).getType() == GOAL) {
					if (events.get(count).getGoalType() != 0) {
						text.setText(getEventMessage(events.get(count))+ " ");
                        String sTime;
                        try{
                            sTime = String.format("%02d'", events.get(count).getMinute());
                        }catch(UnknownFormatConversionException e){
                            sTime = String.valueOf(events.get(count).getMinute());
                        }

                        time.setText(sTime);

						// showGoal adds the goal before the score text below is built, so the text
						// includes it.
						showGoal(events.get(count).getTeamId()
								.equals(mGameReportFull.getHomeTeam().getId()),
								events.get(count));
                        String sScore;
                        try{
                            sScore = String.format("%d - %d", homeScore,awayScore);
                        }catch(UnknownFormatConversionException e){
                            sScore = String.valueOf(homeScore) + " - " + String.valueOf(awayScore);
                        }
						score.setText(sScore);
						score.setAnimation(blinking);
					} else {
						text.setText(getEventMessage(events.get(count))+ " ");
                        String sTime;
                        try{
                            sTime = String.format("%02d'", events.get(count).getMinute());
                        }catch(UnknownFormatConversionException e){
                            sTime = String.valueOf(events.get(count).getMinute());
                        }
                        time.setText(sTime);
						currentEventContainer.startAnimation(overshootinAnimation);
					}
				} else if (events.get(count).getType() == NOGOAL) {
					removeScore(events.get(count).getTeamId()
							.equals(mGameReportFull.getHomeTeam().getId()));
                    String sScore;
                    try{
                        sScore = String.format("%d - %d", homeScore, awayScore);
                    }catch(UnknownFormatConversionException e){
                        sScore = String.valueOf(homeScore)+" - "+String.valueOf(awayScore);
                    }

                    score.setText(sScore);
					score.setAnimation(blinking);
					text.setText(getEventMessage(events.get(count))+" ");
                    String sTime;
                    try{
                        sTime = String.format("%02d'", events.get(count).getMinute());
                    }catch(UnknownFormatConversionException e){
                        sTime = String.valueOf(events.get(count).getMinute());
                    }
                    time.setText(sTime);
					currentEventContainer.startAnimation(overshootinAnimation);

				} else {
					ImageView flare = (ImageView) currentEventContainer
							.findViewById(R.id.text_flare);
					evnetTextFlareAnimation
							.setAnimationListener(new AnimationHideOnFinishListener(
									flare));
					flare.setVisibility(View.VISIBLE);
					flare.startAnimation(evnetTextFlareAnimation);

					text.setText(getEventMessage(events.get(count))+" ");
                    String sTime;
                    try{
                        sTime = String.format("%02d'", events.get(count).getMinute());
                    }catch(UnknownFormatConversionException e){
                        sTime = String.valueOf(events.get(count).getMinute());
                    }
                    time.setText(sTime);
					currentEventContainer.startAnimation(overshootinAnimation);

				}
			}
			// The card sample plays for every CARD event, whichever branch ran above.
			if (events.get(count).getType() == CARD) {
				playSound(sCardID);
			}
			// After a goal this increments a timer that is already cancelled; the resumed one
			// starts from pausedEventCount, which showGoal already moved past the goal.
			count++;
		}

		public int getCount() {
			return count;
		}

		public List<Event> getEvents() {
			return events;
		}

		/**
		 * Lets resumeActiveTimer start a rebuilt timer at the saved event.
		 */
		public void setCount(int count) {
			this.count = count;
		}

		/**
		 * Inflates the home or away entry layout with the list as parent but unattached, fills the
		 * text and minute for events[count] and, from API 11, flashes the frame background between
		 * a grey and black.
		 */
		private ViewGroup buildEventContainer(boolean homeTeam) {
			ViewGroup eventContainer = (ViewGroup) inflater.inflate(
					homeTeam ? R.layout.home_container : R.layout.away_container,
					mEventContainer,
					false);
			TextView text = (TextView) eventContainer
					.findViewById(R.id.event_container_text);
			TextView time = (TextView) eventContainer
					.findViewById(R.id.event_time_text);
			LinearLayout frame = (LinearLayout) eventContainer
					.findViewById(R.id.event_container_frame);
			text.setText(getEventMessage(events.get(count))+ " ");
            String sTime;
            try{
                // %02d pads one-digit minutes, so minute 7 shows as 07'.
                sTime = String.format("%02d' ", events.get(count).getMinute());
            }catch(UnknownFormatConversionException e){
                sTime = String.valueOf(events.get(count).getMinute());
            }
            time.setText(sTime);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				AnimationBuilder.highlightAnimation(frame.getBackground(),
						Color.parseColor("#C4C4C4"), Color
								.parseColor("#000000"), MINUTE_TIME + 100, 2,
						4, 0);
			}
			return eventContainer;
		}

		/**
		 * Hands control back to the game timer: flips the flags, inserts a spacer at the top,
		 * scrolls, moves the clock back from the last event's side, steps pausedMinute past the
		 * minute whose events just played and resumes. The ring comes back 500 ms later only if no
		 * new batch has set abort by then.
		 */
		@Override
		public void onFinish() {
            eventTimerActive = false;
            gameTimerActive = true;
            View v = new View(mEventContainer.getContext());
            v.setLayoutParams(new LinearLayout.LayoutParams(1, clock.getWidth()));
            mEventContainer.addView(v,0);
            mEventScroll.scrollTo(0,
                    mEventContainer.getChildAt(1).getBottom());
            mEventScroll.smoothScrollTo(0, 0);

            clock.startAnimation(AnimationBuilder
                    .slideBackRelativToSelf(
                            clock,
                            MINUTE_TIME,
                            0.2f,
                            events.get(
                                    count - 1)
                                    .getTeamId()
                                    .equals(
                                            mGameReportFull
                                                    .getHomeTeam()
                                                    .getId()),
                            0, null));
            abort = false;
            // pausedMinute was saved at the minute holding these events, before GameTimer
            // advanced; 23 becomes 24, and resume builds a timer of (size + 1 − 24) × 500 ms from
            // there.
            pausedMinute++;
            resumeActiveTimer();
            handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        showCircularProgressBar();
                    }
                }, 500);


		}
	}

	/**
	 * Ticks once per MINUTE_TIME through the report's minute list from minute. A minute in the
	 * current period updates clock and possession, passes any events to showEvent and advances; a
	 * minute from another period switches period and shows its break without advancing. onFinish
	 * ends the match with the full-time panel.
	 */
	private class GameTimer extends AltCountDownTimer {

		private int minute = START_MINUTE;

		public GameTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Ticks past the end of the list do nothing until onFinish.
			if (minute < mGameReportFull.getMinutes().size()) {
				if (period.equals(mGameReportFull.getMinutes().get(minute)
						.getPeriod())) {
					updateClock(mGameReportFull.getMinutes().get(minute)
							.getMinute());
					updatePossesion(minute);

					if (!mGameReportFull.getMinutes().get(minute).getEvents().isEmpty()) {
						// showEvent cancels this timer, but minute++ still runs on this object;
						// pausedMinute already holds the index before the increment, and
						// EventTimer.onFinish moves it on.
						showEvent(mGameReportFull.getMinutes().get(minute).getEvents());
					}
					minute++;
				} else {
					// Periods 2 to 5 map to states 6, 8, 9 and 10; any other period leaves the
					// timer ticking on the same minute.
					if (mGameReportFull.getMinutes().get(minute).getPeriod()
							.equals(2)) {
						state = 6;// initiate halftime screen
						period = 2;
						changeSegment();
					} else if (mGameReportFull.getMinutes().get(minute)
							.getPeriod().equals(3)) {
						state = 8;// initiate overtime screen
						period = 3;
						changeSegment();
					} else if (mGameReportFull.getMinutes().get(minute)
							.getPeriod().equals(4)) {
						state = 9;// initiate second overtime screen
						period = 4;
						changeSegment();
					} else if (mGameReportFull.getMinutes().get(minute)
							.getPeriod().equals(5)) {
						state = 10;// initiate pernalties screen
						period = 5;
						changeSegment();
					}
				}
			}
		}

		/**
		 * State 11 shows the full-time panel; the flags are cleared afterwards so pause and resume
		 * no longer act.
		 */
		@Override
		public void onFinish() {
			state = 11;
			changeSegment();
			stopSound();
			eventTimerActive = false;
			gameTimerActive = false;
		}

		public int getMinute() {
			return minute;
		}

		public void setMinute(int minute) {
			this.minute = minute;
		}
	}

	/**
	 * Weighted home share of possession around a minute, from -1 when away held every weighted
	 * minute to 1 when home held all. Offsets -2 to 7 from the minute's number, used as an index
	 * into the minute list, add their weight for home possession and subtract it otherwise; the
	 * ten weights sum to 10, hence the division by 10.
	 */
	public static float getHomePossesionPrecent(Minute minute) {
		float ballPossesion = 0;
		// weighted possession over the surrounding minutes
		for (int i = -2; i <= 7; i++) {
			// Negative indices are skipped and the loop goes on; at minute 0 only offsets 0 to 7
			// count, whose weights sum to 7.7, so the result stays within ±0.77.
			int index = minute.getMinute() + i;

			if (index >= 0 && mGameReportFull.getMinutes().size() > index) {
				float factor = 1.0f;
				if (i == -2) {
					factor = 1.1f;
				} else if (i == -1) {
					factor = 1.2f;
				} else if (i == 0) {
					factor = 1.4f;
				} else if (i == 1) {
					factor = 1.2f;
				} else if (i == 2) {
					factor = 1.1f;
				} else if (i == 3) {
					factor = 1.0f;
				} else if (i == 4) {
					factor = 0.9f;
				} else if (i == 5) {
					factor = 0.8f;
				} else if (i == 6) {
					factor = 0.7f;
				} else if (i == 7) {
					factor = 0.6f;
				}
				ballPossesion += mGameReportFull.getMinutes()
						.get(minute.getMinute() + i).getHomeTeamPossession() ? 1.0f * factor
						: -1.0f * factor;
			} else if (index >= 0) {
				// The loop stops at the first offset past the end of the list, so a
				// partial window sums fewer weights and cannot reach -1 or 1.
				break;
			}

		}

		return ballPossesion / 10f;
	}

	/**
	 * Builds the entry text from the event's template, replacing the [PLAYER], [TEAM], [SCORER],
	 * [PLAYERIN], [PLAYEROUT] and ([ASSIST]) markers with names; a type without a case gives an
	 * empty string.
	 */
	public String getEventMessage(Event event) {
		String message = "";
		switch (event.getType()) {
		case GOAL:
			if (event.getGoalType() != 0) {
				message = event.getGoalText()
						.replace("[PLAYER]", event.getScorerName())
						.replace("[TEAM]", event.getTeamName());
				if (event.getAssistName() == null) {
					// Without an assist the whole ([ASSIST]) marker becomes one space; with one it
					// becomes a space and the name in brackets.
					message = message.replace("([ASSIST])", " ");
				} else {
					message = message
							.replace("([ASSIST])", " ("
									+ event.getAssistName() + ")");
				}

			} else {
				message = event.getGoalText()
						.replace("[SCORER]", event.getScorerName())
						.replace("[TEAM]", event.getTeamName());
			}
			break;
		case CHANCE:
			message = event.getChanceText().replace("[PLAYER]",
					event.getPlayerName());

			break;
		case PREINJURY:

			// PREINJURY shows a fixed localized word in upper case instead of a template.
			message = getString(R.string.Injur).toUpperCase();
			break;
		case INJURY:
			message = event.getInjuredText()
					.replace("[PLAYER]", event.getInjuredName())
					.replace("[TEAM]", event.getTeamName());
			break;
		case CARD:
			message = event.getCardText()
					.replace("[PLAYER]", event.getOffenderName())
					.replace("[TEAM]", event.getTeamName());
			break;
		case SUB:
			message = event.getSubText()
					.replace("[PLAYERIN]", event.getPlayerInName())
					.replace("[PLAYEROUT]", event.getPlayerOutName())
					.replace("[TEAM]", event.getTeamName());
			break;
		case NOGOAL:
			message = event.getNoGoalText();
			break;
		case PRECARD:
			message = event.getCardText();
			break;
		case PRECHANCE:
			message = event.getChanceText();
			// A lead-in chance may come without a player; then its template is shown with the
			// markers left in.
			if (event.getPlayerName() != null) {
				message = message
						.replace("[PLAYER]", event.getPlayerName())
						.replace("[TEAM]", event.getTeamName());
			}
			break;
		case CHANCERESULT:
			message = event.getChanceResultText();
			break;
		}
		return message;
	}

	/**
	 * The listener set in setupValues hides the flare again when the animation ends.
	 */
	private void showBigFlare() {
		bigFlare.setVisibility(View.VISIBLE);
		bigFlare.startAnimation(bigFlareAnimation);
	}

	/**
	 * Adds the goal, fills the goal panel, shows it over the event list and pauses the event batch
	 * while it holds; goalAnimation then chains into goalHideAnimation, whose end calls hideGoal
	 * to resume. The flags switch to goalScreen only after pauseActiveTimer has used
	 * eventTimerActive to save the batch.
	 */
	private void showGoal(boolean home, Event goalEvent) {
		addScore(home);
		TextView time = (TextView) mView
				.findViewById(R.id.goal_container_time);
		TextView scoreHome = (TextView) mView
				.findViewById(R.id.goal_container_home_score);
		TextView scoreAway = (TextView) mView
				.findViewById(R.id.goal_container_away_score);
		TextView forename = (TextView) mView
				.findViewById(R.id.goal_container_forename);
		TextView lastname = (TextView) mView
				.findViewById(R.id.goal_container_lastname);
		ImageView topFlare = (ImageView) mView
				.findViewById(R.id.goal_flare_top_frame);

        String sTime;
        try{
            // pausedMinute is a zero-based list index, so it is shown one-based here.
            sTime = String.format("%d' ", pausedMinute+1);
        }catch(UnknownFormatConversionException e){
            sTime = String.valueOf(pausedMinute+1);
        }

        String sScoreHome;
        try{
            sScoreHome = String.format("%d ", homeScore);
        }catch(UnknownFormatConversionException e){
            sScoreHome = String.valueOf(homeScore);
        }

        String sScoreAway;
        try{
            sScoreAway = String.format("%d ", awayScore);
        }catch(UnknownFormatConversionException e){
            sScoreAway = String.valueOf(awayScore);
        }

		time.setText(sTime);
		scoreHome.setText(sScoreHome);
		scoreAway.setText(sScoreAway);
		// a scorer name without a space has no last name part
		int space = goalEvent.getScorerName().indexOf(" ");
		String fore = space >= 0 ? goalEvent.getScorerName().substring(0,
				space) : goalEvent.getScorerName();
		// The last name keeps its leading space: Ann Lee splits into Ann and a space followed by
		// Lee.
		String last = space >= 0 ? goalEvent.getScorerName().substring(
				space) : "";
		forename.setText(fore+" ");
		lastname.setText(last+" ");
		NetworkImageView shield_image = (NetworkImageView) mView.findViewById(R.id.shield_image);
		shield_image.setImageUrl(ImageUtil.getImageURL(1000,
				home ? mGameReportFull.getHomeTeam().getLogoBaseUrl() : mGameReportFull
						.getAwayTeam().getLogoBaseUrl(), 2, null, false), imageLoader);
		String baseUrl = "";
		if (home) {
			// Stops at the first player whose id equals the scorer id; no match leaves the base
			// URL empty.
			for (Player player : mGameReportFull.getHomeTeam().getPlayers()) {
				if (player.getPlayerId().equals(goalEvent.getScorerId())) {
					baseUrl = player.getBodyImageUrl();
				    break;
				}
			}
		} else {
			for (Player player : mGameReportFull.getAwayTeam().getPlayers()) {
				if (player.getPlayerId().equals(goalEvent.getScorerId())) {
					baseUrl = player.getBodyImageUrl();
			        break;
				}
			}
		}
		
		NetworkImageView player_img = (NetworkImageView) mView.findViewById(R.id.player_image);
		player_img.setImageUrl(ImageUtil.getImageURL(1004, baseUrl, 2, null, false), imageLoader);
		showBigFlare();
		pauseActiveTimer();
		// Moves the saved index past the goal, because pauseActiveTimer saved the goal's own index
		// before EventTimer.onTick advanced count.
		pausedEventCount++;
		mView.findViewById(R.id.exitButton).setVisibility(View.GONE);
		goalContainer.setVisibility(View.VISIBLE);
		mEventScroll.setVisibility(View.GONE);
		mClockFrame.setVisibility(View.GONE);
		goalContainer.startAnimation(goalAnimation);
		if (home) {
			scoreHome.startAnimation(AnimationBuilder.scaleAnimation(0.8f,
					1.5f, 0.8f, 1.5f, 0.5f, 0.5f, MINUTE_TIME * 2, bounce,
					600));
		} else {
			scoreAway.startAnimation(AnimationBuilder.scaleAnimation(0.8f,
					1f, 0.8f, 1f, 0.5f, 0.5f, MINUTE_TIME * 2, bounce,
					600));
		}
		
		goalFlareTopAnimation
				.setAnimationListener(new AnimationHideOnFinishListener(
						topFlare));
		topFlare.startAnimation(goalFlareTopAnimation);
		topFlare.setVisibility(View.VISIBLE);
		playSound(sGoalID);
		eventTimerActive = false;
		gameTimerActive = false;
		goalScreen = true;

	}

	/**
	 * Runs when the goal panel has finished hiding. While paused it does nothing and leaves
	 * goalScreen set, so the next resume starts goalHideAnimation again and ends up back here.
	 */
	private void hideGoal() {
		if (!pauseBtn.isSelected()) {
			mEventScroll.setVisibility(View.VISIBLE);
			mClockFrame.setVisibility(View.VISIBLE);
			goalContainer.setVisibility(View.GONE);
			goalScreen = false;
			eventTimerActive = true;
			gameTimerActive = false;
			// eventTimerActive is set first so that resumeActiveTimer rebuilds the batch from
			// storedEvents and pausedEventCount.
			resumeActiveTimer();
		}
	}

	private void addScore(boolean home) {
		if (home) {
			homeScore++;
		} else {
			awayScore++;
		}
	}

	/**
	 * Undoes one goal for the given side when a NOGOAL event plays.
	 */
	private void removeScore(boolean home) {
		if (home) {
			homeScore--;
		} else {
			awayScore--;
		}
	}

	/**
	 * Stops the ring's spin, hides it and sets its progress to 0, which also keeps updateClock
	 * from moving it.
	 */
	private void hideCircularProgressBar() {
		if (circularProgressBar != null) {
			if (circularProgressBar.getAnimation() != null) {
				circularProgressBar.getAnimation().cancel();
			}
			circularProgressBar.setVisibility(View.GONE);
			circularProgressBar.setProgress(0);
		}
	}

	/**
	 * Brings the ring back at pausedMinute unless abort is set; a ring whose rotation was never
	 * started makes getAnimation return null, and that NullPointerException is caught here.
	 */
	private void showCircularProgressBar() {
		if (!abort) {
			try {
				circularProgressBar.getAnimation().start();
				circularProgressBar.setVisibility(View.VISIBLE);
				circularProgressBar.setProgress(pausedMinute);
			} catch (NullPointerException e) {
				System.out.println("CATCHED NULL POINTER EXCEPTION IN MATCH ACTIVITY");
			}
		}
	}

	/**
	 * Stops the first active one of game timer, event batch and goal hide animation, and saves
	 * where it was. The flags stay set so resumeActiveTimer knows what to rebuild; a null timer
	 * with its flag set is caught and only logged.
	 */
	private void pauseActiveTimer() {
		if (gameTimerActive || eventTimerActive || goalScreen) {
			try{
				if (gameTimerActive) {
					pausedMinute = gameTimer.getMinute();
					gameTimer.cancel();
					gameTimer = null;
				} else if (eventTimerActive) {
					pausedEventCount = eventTimer.getCount();
					storedEvents = eventTimer.getEvents();
					eventTimer.cancel();
					eventTimer = null;
				} else if (goalScreen) {
					goalHideAnimation.cancel();
				}
			}catch(NullPointerException npe){
				System.out.println("npe in pauseActiveTimer");
			}
		}
	}

	/**
	 * Rebuilds whatever pauseActiveTimer stopped, and only when no timer of that kind exists, so a
	 * second resume does not start a duplicate.
	 */
	private void resumeActiveTimer() {
		if (gameTimerActive) {
			if (gameTimer == null) {
				// The length covers the remaining minutes plus one tick: with 90 minutes and
				// pausedMinute 45, (91 − 45) × 500 = 23000 ms.
				gameTimer = new GameTimer((mGameReportFull.getMinutes().size()
						+ 1 - pausedMinute)* MINUTE_TIME,
						MINUTE_TIME);
				gameTimer.setMinute(pausedMinute);
				gameTimer.start();
			}
		} else if (eventTimerActive) {
			if (eventTimer == null) {
				// The expression equals (events − pausedEventCount) × EVENT_TIME + ADD_TIME, so
				// five events resumed at index 3 give 2 × 4000 + 500 = 8500 ms.
				eventTimer = new EventTimer(
						(storedEvents.size() - (pausedEventCount - 1) - 1)
								* EVENT_TIME + ADD_TIME, EVENT_TIME,
						storedEvents);
				eventTimer.setCount(pausedEventCount);

				eventTimer.start();
			}
		} else if (goalScreen) {
			// Resuming a goal screen skips the rest of the hold and shrinks the panel at once.
			goalHideAnimation.setStartOffset(0);
			goalContainer.startAnimation(goalHideAnimation);
			goalHideAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
		}
	}

	/**
	 * Background music resumes only once a replay has been started from the play button.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (state != -1) {
			playSound(-1);
		}
	}

	/**
	 * Pauses every sound while the fragment is not in the foreground; onResume restarts only the
	 * background track.
	 */
	@Override
	public void onPause() {
		super.onPause();
		mSoundPool.autoPause();
		mBackgroundSound.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A posted resume (pauseForSmallContainer) would build a timer that plays the released sounds.
		handler.removeCallbacksAndMessages(null);
		mSoundPool.autoPause();
		mBackgroundSound.pause();
		// The pool and player are released here and created again only in onCreateView.
		mSoundPool.release();
		mBackgroundSound.release();
		getActivity().getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		abort = true;
		if (gameTimer != null) {
			gameTimer.cancel();
		}
		if (eventTimer != null) {
			eventTimer.cancel();
		}
		Utils.removeAllViews((ViewGroup) mView);
		
		System.out.println("onDestroy");
	}


	/**
	 * Created with the thread that builds the fragment; it carries the delayed resume after a
	 * banner and the delayed return of the ring.
	 */
	final Handler handler = new Handler();
	/**
	 * Shared by EventTimer and showCircularProgressBar; it is true while an event batch plays and
	 * after onDestroy.
	 */
	boolean abort = false;

}
