/*
 * Runs one in-app tutorial as an overlay on the current view pager screen. A caller passes a
 * tutorial id to configureAndStartTurorial. doInBackground builds that id's group of steps on the
 * main thread, and onPostExecute inflates the frame that fits the group's layout code. After that,
 * control moves through animation listeners. The balloon shows the step at index, and a button or
 * a tap on a highlighted target calls nextMessage, which hides the step, advances index and shows
 * the next, until onEndFrame closes the frame. The group model and the overlay frame are static,
 * so every controller instance works on the group built last.
 */
package com.mivitia.tutorial;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.plattysoft.leonids.ParticleSystem;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.components.DialogPopup;
import com.mivitia.fragments.LoaderFragment;
import com.mivitia.fragments.ViewPagerFragment;
import com.mivitia.mixpanel.TrackManager;
import com.mivitia.models.statusinfo.StatusInfo;
import com.mivitia.popups.TooltipPopup;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.PrefUtils;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

/**
 * AsyncTask gives a worker-thread start and a main-thread completion here; the Void result carries
 * nothing. An AsyncTask instance can execute only once, so each controller shows a single group
 * and a new one is needed for every tutorial started.
 */
public class TutorialController extends AsyncTask<Object, Void, Void> {

	/**
	 * Tutorial ids passed to configureAndStartTurorial and switched on in
	 * instansiateFirstTimeUser. The first eight hold the numbered pages "1(10)" to "10(10)" of the
	 * first-time flow, split across screens. The last four each build a single-step tip.
	 */
	public static final int FIRST_TIME_USER_WELCOME = 100;
	public static final int FIRST_TIME_USER_LINEUP = 101;
	public static final int FIRST_TIME_USER_GO_TO_TACTICS = 102;
	public static final int FIRST_TIME_USER_LOOK_AT_OPPONENT = 103;
	public static final int FIRST_TIME_USER_GO_TO_LAST_FIVE = 104;
	public static final int FIRST_TIME_USER_CLOSE_LAST_FIVE = 105;
	public static final int FIRST_TIME_USER_SELECT_4_4_2 = 106;
	public static final int FIRST_TIME_USER_COLLECT_BONUS = 107;
	public static final int SPONSOR = 108;
	public static final int PRESS = 109;
	public static final int YOUTH = 110;
	public static final int SUBSTITUTIONS = 111;

	/**
	 * Preference keys that onEndFrame sets to true when the matching single-step tip closes; each
	 * is tied to its group with setRegisterSeenKey.
	 */
	public static final String SPONSOR_SEEN = "sponsor_seen";
	public static final String PRESS_SEEN = "press_seen";
	public static final String YOUTH_SEEN = "youth_seen";
	public static final String SUBSTITUTIONS_SEEN = "subste_seen";

	/**
	 * Static, so nextMessage, skipPopup and every listener read whichever group
	 * instansiateFirstTimeUser assigned last, even one built by another controller.
	 */
	private static TutorialGroupModel mTutorialGroupModel;
	/**
	 * Static overlay root. onCreateFrame empties one that still has children before inflating a
	 * new frame into the view pager's tutorial frame.
	 */
	private static FrameLayout mView;

	/**
	 * The listener removes itself before advancing, so a second quick tap on the same button
	 * cannot skip a step. onDisplayMessage attaches a listener again for the next step that uses a
	 * button.
	 */
	private final View.OnClickListener mNextOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			v.setOnClickListener(null);
			nextMessage();
		}
	};

	/**
	 * Used only as the text-button action of the final bonus step. It advances first, so index
	 * passes the end and the frame begins to close before the menu is reloaded.
	 */
	private final View.OnClickListener mCollectBonus = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            v.setOnClickListener(null);
            nextMessage();

            // The bonus request is posted only when the view pager's first child fragment is a
            // LoaderFragment; otherwise nothing is requested, but the flag and menu reload below
            // still run.
            if (getViewPager().getChildFragmentManager() != null && getViewPager().getChildFragmentManager().getFragments() != null) {
                Fragment fragment = getViewPager().getChildFragmentManager().getFragments().get(0);
                if (fragment != null && fragment instanceof LoaderFragment) {
                    LoaderFragment loaderFragment = (LoaderFragment) fragment;
                    loaderFragment.postAndReturn("https://api.game-host.example/api/getTutorialBonus", StatusInfo.class.getName());
                }
            }

            // Clearing this flag is what marks the first-time tutorial as finished. skipPopup
            // clears the same key when the user quits.
            PrefUtils.saveKey(mMainActivity.getApplicationContext(), "_SHOW_TUTORIAL", false);
            Bundle args = new Bundle();
            args.putBoolean("args_override_intetn_new_team", true);

            mMainActivity.loadMenu(args);
        }
    };

	/**
	 * Looked up in onCreateFrame. For the empty layout (any code other than 2001 to 2003) none of
	 * these are assigned. For the center layout 2003, mHeader, mManager and mManagerLogo are not
	 * looked up.
	 */
	private TextView mHeader;
	private TextView mBody;
	private TextView mTextBtn;
	private TextView mPageNumber;
	private ViewGroup mManager;
	private ViewGroup mBallon;
	private NetworkImageView mManagerLogo;
	private ImageView mArrowBtn;
	private ImageView mCloseBtn;
	private ImageView mTopRightImage;

	/**
	 * mMetrics is read once in the constructor and only used to size the quit popup.
	 */
	private final MainActivity mMainActivity;
	private final LayoutInflater mInflater;
	private final DisplayMetrics mMetrics;
	private final String mLogoUrl;

	/**
	 * Null until passed in or until getViewPager finds a ViewPagerFragment as the current
	 * fragment, then kept.
	 */
	private ViewPagerFragment vpf;

	/**
	 * Copy of the current target step's views, set in onDisplayMessage and hit-tested by
	 * mTargetTrigger.
	 */
	private List<View> mTriggers;

	/**
	 * The target the user touched last. When the frame closes, onEndFrame or onEndListener clicks
	 * it, so the tap that ended the tutorial still reaches its view.
	 */
	private View triggeredView;

	/**
	 * Position of the shown step in the group's list. It starts at 0 and only nextMessage changes
	 * it, by one each call. When it reaches the list size, onDisplayMessage ends the frame.
	 */
	private int index;

	/**
	 * Color int that each highlighted target animates towards from its own start color.
	 */
	private final int ORANGE_HIGLIGHT = -23296;

	/**
	 * Without a view pager, getViewPager falls back to the activity's current fragment when the
	 * frame is built.
	 */
	public TutorialController(MainActivity mainActivity, String mLogoUrl) {
		this(mainActivity, mLogoUrl, null);
	}

	public TutorialController(MainActivity mainActivity, String mLogoUrl, ViewPagerFragment viewPager) {
		this.mMainActivity = mainActivity;
		this.mInflater = (LayoutInflater) mMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mLogoUrl = mLogoUrl;

		// Screen metrics are taken from the default display at construction time; a third of
		// widthPixels becomes the quit popup width.
		WindowManager wm = (WindowManager) mMainActivity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		this.mMetrics = new DisplayMetrics();
		display.getMetrics(mMetrics);
		vpf = viewPager;
	}

	/**
	 * Depth-first search for every descendant whose tutarial_tag tag equals the given int. A
	 * parent is added before its children, so get(0) of the result is the first match in tree
	 * order; scrolling and the arrow tooltip use that view. Passing null starts a new list, and
	 * recursive calls append to the same one.
	 */
	private List<View> findViewsWhitTag(ViewGroup viewGroup, int tag, List<View> views) {
		if (views == null) {
			views = new ArrayList<View>();
		}
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			// The int is boxed, so equals matches only an Integer tag with the same value; a tag
			// holding the same number as a String or Long is skipped.
			if (viewGroup.getChildAt(i).getTag(R.integer.tutarial_tag) != null && viewGroup.getChildAt(i).getTag(R.integer.tutarial_tag).equals(tag)) {
				views.add(viewGroup.getChildAt(i));
			}
			// A matching ViewGroup is still searched, so nested tagged views are all collected.
			if (viewGroup.getChildAt(i) instanceof ViewGroup) {
				findViewsWhitTag((ViewGroup) viewGroup.getChildAt(i), tag, views);
			}
		}

		return views;
	}

	/**
	 * Walks up parents recursively and returns the nearest ScrollView ancestor. It returns null
	 * when the walk reaches a parent that is not a View, as at the top of the window.
	 */
	private ScrollView getScrollViewParent(View v) {
		if (v.getParent() != null && v.getParent() instanceof View) {
			if (v.getParent() instanceof ScrollView) {
				return (android.widget.ScrollView) v.getParent();
			}
			else {
				return getScrollViewParent(((View) v.getParent()));
			}
		}
		return null;
	}

	/**
	 * Builds the overlay for the current group and starts its first step. With a manager figure,
	 * the step appears when the slide-up ends; for the center and empty layouts, onDisplayMessage
	 * is called at once.
	 */
	private void onCreateFrame() {
		// A frame with no children is not cleared here; the inflate below adds into the view
		// pager's tutorial frame either way.
		if (mView != null && mView.getChildCount() != 0) {
			this.mView.removeAllViews();
			this.mView =null;
		}
		// Layout codes 2001, 2002 and 2003 pick the right, left and center balloon frames. Any
		// other code, which in instansiateFirstTimeUser is only 2004, gets an empty frame that
		// shows just target highlights and the arrow.
		if (mTutorialGroupModel.getLayout() == 2001) {
			mView = (FrameLayout) mInflater.inflate(R.layout.tutorial_frame_right, getViewPager().getTutarialFrame());
		} else if (mTutorialGroupModel.getLayout() == 2002) {
			this.mView = (FrameLayout) mInflater.inflate(R.layout.tutorial_frame_left, getViewPager().getTutarialFrame());
		} else if (mTutorialGroupModel.getLayout() == 2003) {
			this.mView = (FrameLayout) mInflater.inflate(R.layout.tutorial_frame_center, getViewPager().getTutarialFrame());
		} else {
			// No balloon views are looked up for this frame, so onDisplayMessage and onHideMessage
			// skip all balloon work for layout 2004.
			this.mView = (FrameLayout) mInflater.inflate(R.layout.empty_tutorial_frame, getViewPager().getTutarialFrame());
			getViewPager().getTutarialFrame().setVisibility(View.VISIBLE);
			this.mView.setVisibility(View.VISIBLE);
			onDisplayMessage();
			return;
		}
		getViewPager().getTutarialFrame().setVisibility(View.VISIBLE);
		this.mView.setVisibility(View.VISIBLE);

		this.mBallon = (ViewGroup) mView.findViewById(R.id.balloon);
		this.mBody = (TextView) mView.findViewById(R.id.body);
		this.mPageNumber = (TextView) mView.findViewById(R.id.pageNumber);
		this.mArrowBtn = (ImageView) mView.findViewById(R.id.arrowBtn);
		this.mTextBtn = (TextView) mView.findViewById(R.id.textBtn);
		this.mCloseBtn = (ImageView) mView.findViewById(R.id.close_btn);
		this.mTopRightImage = (ImageView) mView.findViewById(R.id.topRightImage);
		// The balloon stays hidden until onDisplayMessage scales it in, so it never shows step
		// text before its animation.
		mBallon.setVisibility(View.INVISIBLE);
		mView.setVisibility(View.VISIBLE);
		mCloseBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				skipPopup();
			}
		});

		// Only the side layouts have a manager figure. Its slide-up ends in displayMsgAfter, which
		// shows the first step.
		if(mTutorialGroupModel.getLayout() != 2003){
			this.mHeader = (TextView) mView.findViewById(R.id.header);
			this.mManager = (ViewGroup) mView.findViewById(R.id.manager);
			AnimationBuilder.slideUpRelativeToSelf(mManager, 700, displayMsgAfter);
			this.mManagerLogo = (NetworkImageView) mView.findViewById(R.id.managerLogo);
			mManagerLogo.setImageUrl(mLogoUrl, MainActivity.getMainImageLoader(mMainActivity));
		}else{
			// A null mManager tells onEndFrame to close at once without a slide-down.
			this.mManager = null;
			onDisplayMessage();
		}
	}

	/**
	 * Shows the step at index, or ends the frame when index has passed the last step. Targets are
	 * highlighted first; a scroll may then bring the first target into view. Next come confetti,
	 * the button set-up and the balloon text; these are skipped for layout 2004. Target-tap steps
	 * then install mTargetTrigger on the overlay.
	 */
	private void onDisplayMessage() {

		if (index >= mTutorialGroupModel.getTutorialModels().size()) {
			onEndFrame();
		} else {

			if (index < mTutorialGroupModel.getTutorialModels().size()) {
				final TutorialModel tm = mTutorialGroupModel.getTutorialModels().get(index);
				// Each target's highlight animator is stored in a view tag, so onHideMessage and
				// the quit action can cancel it later.
				if (tm.getTargets() != null) {
					System.out.println("tm.getTargets(): " + tm.getTargets().size());
					for (View v : tm.getTargets()) {
						int fromColor;
						// A per-view start color may be given as a color string tag; without one,
						// the highlight starts from white.
						if (v.getTag(R.integer.tutarial_higligt_color) != null) {
							fromColor = Color.parseColor((String) v.getTag(R.integer.tutarial_higligt_color));
						} else {
							fromColor = Color.WHITE;
						}
						// A view with no background gets a rounded white drawable, so the
						// highlight animation has a background to color.
						if (v.getBackground() == null) {
							Utils.setBackgroundDrawableOnView(v, mMainActivity.getResources().getDrawable(R.drawable.white_rect_coners));
						}

						// The restore color tag may hold an Integer color or a color string. Any
						// other type, or no tag, uses the three-argument highlight.
						Object rcObj = v.getTag(R.integer.tutarial_higligt_restore_color);
						Integer restoreColor = null;
						if (rcObj instanceof Integer) {
							restoreColor = (Integer) rcObj;
						} else if (rcObj instanceof String) {
							restoreColor = Color.parseColor((String) rcObj);
						}

						if (restoreColor == null) {
							v.setTag(R.integer.tutarial_higligt_animation, AnimationBuilder.highlightAnimation(v.getBackground(), fromColor,
									ORANGE_HIGLIGHT));
						} else {
							v.setTag(R.integer.tutarial_higligt_animation, AnimationBuilder.highlightAnimation(v.getBackground(), fromColor,
									ORANGE_HIGLIGHT, restoreColor));
						}

					}
				}

				// Set when the arrow must wait for the smooth scroll below to end; it keeps the
				// arrow in the target-tap block from being created too early.
				boolean arrowAwaitsScroll = false;
				if (tm.isScrollToTrigger() && tm.getTargets() != null && tm.getTargets().get(0) != null) {
					final ScrollView scrollView = getScrollViewParent(tm.getTargets().get(0));
					if (scrollView != null) {
						Rect scrollBounds = new Rect();
						scrollView.getHitRect(scrollBounds);
						// getLocalVisibleRect writes into scrollBounds, so the values used next
						// are what it left there, not the hit rect. The scroll happens only when
						// the first target is not visible.
						if (!tm.getTargets().get(0).getLocalVisibleRect(scrollBounds)) {
							// Aims two heights above the rect's top. For example, a top of 300 and
							// a height of 150 give 300 - 300 = 0.
							final int scrollTo = scrollBounds.top - (scrollBounds.height() * 2);
							System.out.println("Scroll to: " + scrollTo);
							// Posted so the scroll runs after the current layout pass rather than
							// inside this call.
							new Handler().post(new Runnable() {

								@Override
								public void run() {
									scrollView.smoothScrollTo(0, scrollTo);
								}
							});

							if(tm.getNextTriggerArrow().isShowArrow()){
								arrowAwaitsScroll = true;
								scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

									@Override
									public void onScrollChanged() {
										// The arrow appears when the scroll position equals
										// scrollTo, or when the scroll has stopped at the edge
										// nearest to it. The listener removes itself at that moment.
										int y = scrollView.getScrollY();
										// For example, with scrollTo -1100, y can never reach it.
										// When y is 0 and the view cannot scroll up any further,
										// scrollTo < y holds and the arrow is shown.
										if (y == scrollTo || (scrollTo < y && !ViewCompat.canScrollVertically(scrollView, -1))
												|| (scrollTo > y && !ViewCompat.canScrollVertically(scrollView, 1))) {
											TooltipPopup.createArrowPopup(tm.getTargets().get(0), tm.getNextTriggerArrow().isArrowOver());
											scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
										}
									}
								});
							}
						} 
					}
				}

				// Layout 2004 has no balloon, so this whole block of balloon visuals is skipped
				// for it.
				if(mTutorialGroupModel.getLayout() != 2004){
					if (tm.isConfetti() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

						// Up to 200 confetti pieces, each living 10000 ms, emitted at 60 per
						// second from the emiter_top_center view. Angles 5 to 175 degrees with
						// acceleration at 90 degrees send them out and then downward.
						final ParticleSystem ps = new ParticleSystem(mMainActivity, 200, R.drawable.confetti, 10000);
						ps.setSpeedModuleAndAngleRange(0f, 0.18f, 5, 175);
						ps.setRotationSpeed(144);
						ps.setAcceleration(0.00005f, 90);
						ps.emit(mView.findViewById(R.id.emiter_top_center), 60);

						// Emission stops after 3 seconds. The system is cancelled at 10 seconds,
						// once the last particles have lived out their 10000 ms.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								ps.stopEmitting();
							}
						}, 3000);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								ps.cancel();
							}
						}, 10000);

					}

					// Trigger 3001 shows only the arrow button, which advances to the next step.
					if (tm.getNextTrigger() == 3001) {
						mArrowBtn.setVisibility(View.VISIBLE);
						mTextBtn.setVisibility(View.GONE);
						mArrowBtn.setOnTouchListener(OnTouchUtils.btn);
						mArrowBtn.setOnClickListener(mNextOnClickListener);
					} else if (tm.getNextTrigger() == 3002) {
						mArrowBtn.setVisibility(View.GONE);
						mTextBtn.setVisibility(View.VISIBLE);
						mTextBtn.setOnTouchListener(OnTouchUtils.btn);
						if (tm.getOnTextClick() != null) {
							mTextBtn.setOnClickListener(tm.getOnTextClick());
						} else {
							mTextBtn.setOnClickListener(mNextOnClickListener);
						}
						if (!tm.getmButtonText().isEmpty()) {
							mTextBtn.setText(tm.getmButtonText().toUpperCase());
						}
					} else if (tm.getNextTrigger() == 2003) {
						mArrowBtn.setVisibility(View.GONE);
						mTextBtn.setVisibility(View.GONE);
						System.out.println("NT_TARGET_CLICK");
					}
					mBallon.setVisibility(View.VISIBLE);
					// The scale-in uses displayMsg, whose start makes the balloon visible.
					AnimationBuilder.scaleInAnimation(mBallon, 700, new OvershootInterpolator(), 0, displayMsg);

					System.out.println("new: " + index);
					if (tm.isShowClosebtn()) {
						mCloseBtn.setVisibility(View.VISIBLE);
					} else {
						mCloseBtn.setVisibility(View.GONE);
					}

					// An empty header, body or page number leaves the text the view already holds.
					// The center layout never looks up mHeader, and its only group
					// (FIRST_TIME_USER_CLOSE_LAST_FIVE) has an empty header, so the header is not
					// touched there.
					if (!tm.getHeader().isEmpty()) {
						mHeader.setText(tm.getHeader() + " ");
					}
					if (!tm.getBody().isEmpty()) {
						mBody.setText(tm.getBody() + " ");
					}
					if (!tm.getPageNumber().isEmpty()) {
						mPageNumber.setText(tm.getPageNumber());
					}
					// The top-right image is only ever made visible here; a step without one
					// leaves it as it was.
					if (tm.getTopRightImage() != null) {
						mTopRightImage.setVisibility(View.VISIBLE);
						mTopRightImage.setImageDrawable(mMainActivity.getResources().getDrawable(tm.getTopRightImage()));
					}

				}
				// Target-tap steps: the overlay listens for touches on the targets, and an arrow
				// tooltip may point at the first one.
				if (tm.getNextTrigger() == 2003) {
					// scrollToTrigger repeats the visibility check and posts an instant scroll to
					// the same computed offset.
					if (tm.isScrollToTrigger()) {
						scrollToTrigger(tm);
					}
					mTriggers = new ArrayList<View>();
					mTriggers.addAll(tm.getTargets());

					// When the smooth-scroll listener will create the arrow, it is not created
					// here as well.
					if (tm.getNextTriggerArrow().isShowArrow() && ! arrowAwaitsScroll) {

						// Failures while creating the arrow are reported to RaygunClient with the
						// step's header and page number, and the step goes on without the arrow.
						try {
							TooltipPopup.createArrowPopup(tm.getTargets().get(0), tm.getNextTriggerArrow().isArrowOver());
						}
						catch (NullPointerException npe) {
							RaygunClient.Send(new Exception("NullPointerException - In TutorialController at: " + tm.getHeader() + " page number: " + tm.getPageNumber(), npe.fillInStackTrace()));
						}
						catch (IndexOutOfBoundsException Iob) {
							RaygunClient.Send(new Exception("IndexOutOfBoundsException - In TutorialController at: " + tm.getHeader() + " page number: " + tm.getPageNumber(), Iob.fillInStackTrace()));
						}
						catch (Exception e) {
							RaygunClient.Send(new Exception("Exception - In TutorialController at: " + tm.getHeader() + " page number: " + tm.getPageNumber(), e.fillInStackTrace()));
						}

					}
					// mTargetTrigger removes itself on a hit, so it is attached again for each
					// target-tap step.
					mView.setOnTouchListener(mTargetTrigger);
				}

			}
		}

	}

	/**
	 * Starts hiding the current step and stops its target highlights. It returns true when a
	 * scale-out animation was started; its end, displayMsgAfter, will show the next step. It
	 * returns false for layout 2004, where the caller must show the next step itself.
	 */
	private boolean onHideMessage() {

		System.out.println("onHideMessage");
		System.out.println("old: " + index);

		Animation animation = null;
		if(mTutorialGroupModel.getLayout() != 2004){
			animation = AnimationBuilder.scaleOutAnimation(mBallon, 700, new AnticipateInterpolator(), 0,
					displayMsgAfter);
		}

		// Reads the step at the current index, so it must run before nextMessage increments it;
		// otherwise the highlights of the step being left would keep running.
		if (index < mTutorialGroupModel.getTutorialModels().size() && mTutorialGroupModel.getTutorialModels().get(index).getTargets() != null) {
			for (View v : mTutorialGroupModel.getTutorialModels().get(index).getTargets()) {
				if (v.getTag(R.integer.tutarial_higligt_animation) != null) {
					((ValueAnimator) v.getTag(R.integer.tutarial_higligt_animation)).cancel();
				}
			}
		}
		return animation != null;
	}

	/**
	 * Closes the frame after the last step. With a manager figure, the slide-down ends in
	 * onEndListener; without one, the overlay is emptied and triggeredView is clicked here. Either
	 * way, the last model's seen key, when non-empty, is saved as true.
	 */
	private void onEndFrame() {

		if (mManager != null) {

			AnimationBuilder.slideDownRelativeToSelf(mManager, 700, onEndListener);

		} else {
			mView.removeAllViews();
			mView.setVisibility(View.GONE);
			triggeredView.performClick();
		}
        if (!getLastModel().getRegisterSeenKey().isEmpty()) {
            PrefUtils.saveKey(mMainActivity.getApplicationContext(), getLastModel().getRegisterSeenKey(), true);
        }

	}

	/**
	 * Used for the balloon scale-in; the balloon is made visible as the animation starts.
	 */
	private Animation.AnimationListener displayMsg = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			mBallon.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}
	};

	/**
	 * Shared by the manager slide-up and the balloon scale-out. At its end the balloon is hidden
	 * and the step at the current index is shown, which by then is the next step.
	 */
	private Animation.AnimationListener displayMsgAfter = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			mBallon.setVisibility(View.INVISIBLE);
			onDisplayMessage();
		}
	};

	/**
	 * Advances one step: hides the current one, tracks it, increments index and shows the next,
	 * either now or when the scale-out ends.
	 */
	private void nextMessage() {

		boolean nextWillBeDisplayed = onHideMessage();

		System.out.println("Index: " + index);
		// Tracking happens before the increment, so it reports the step being left. For example,
		// prefix "TutorialStep-" and track id "3" send "TutorialStep-3". Nothing is sent unless
		// both are non-null.
		if(mTutorialGroupModel.getTrackGroupNext()!= null){
			String message = mTutorialGroupModel.getTrackGroupNext();
			if(index < mTutorialGroupModel.getTutorialModels().size() && mTutorialGroupModel.getTutorialModels().get(index).getTrackId() != null){
				message+=mTutorialGroupModel.getTutorialModels().get(index).getTrackId();
				TrackManager.track(message);
				System.out.println(message);
			}
		}
		index++;
		// Without a scale-out animation (layout 2004) there is no listener to continue the flow,
		// so the next step is shown here.
		if (!nextWillBeDisplayed) {
			onDisplayMessage();
		}
	}

	/**
	 * Hit-tests touches on the overlay against the current step's targets and advances the
	 * tutorial on a hit.
	 */
	private final View.OnTouchListener mTargetTrigger = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int touchX = (int) event.getX();
			int touchY = (int) event.getY();
			boolean clicked = false;
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The touch point from the event is checked against each target's rectangle
					// from getRectOffView.
					for(View view: mTriggers){
						if (getRectOffView(view).contains(touchX, touchY)) {
							triggeredView = view;
							if(index < mTutorialGroupModel.getTutorialModels().size() && mTutorialGroupModel.getTutorialModels().get(index).isTriggerDirect()){
								triggeredView.performClick();
								clicked = true;
							}
							// The listener is removed before advancing, so a second fast tap cannot
							// skip a step. onDisplayMessage sets it again for the next target step.
							v.setOnTouchListener(null);
							nextMessage();
						}
					}
				break;
			}

			// Returning false lets the touch go on to the views under the overlay, so the
			// highlighted target still gets its own click. For steps marked triggerDirect, the
			// click is performed here right away instead, and the touch ends here, so that the
			// target acts once.
			return clicked;
		}
	};

	/**
	 * Builds the view's rectangle in screen coordinates from its position and size. For example, a
	 * view at (40, 200) that is 100 by 50 gives Rect(40, 200, 140, 250).
	 */
	private Rect getRectOffView(View v) {
		int[] ints = new int[4];
		v.getLocationOnScreen(ints);
		ints[2] = ints[0] + v.getWidth();
		ints[3] = ints[1] + v.getHeight();
		return new Rect(ints[0], ints[1], ints[2], ints[3]);
	}

	/**
	 * Brings the first target into view at once with scrollTo, using the same check and offset
	 * rule as the smooth scroll in onDisplayMessage. It does nothing when the target has no
	 * ScrollView ancestor or is already visible.
	 */
	private void scrollToTrigger(TutorialModel tm) {
		final ScrollView scrollView = getScrollViewParent(tm.getTargets().get(0));
		if (scrollView != null) {
			Rect scrollBounds = new Rect();
			scrollView.getHitRect(scrollBounds);
			if (!tm.getTargets().get(0).getLocalVisibleRect(scrollBounds)) {
				final int scrollTo = scrollBounds.top - (scrollBounds.height() * 2);
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						scrollView.scrollTo(0, scrollTo);
					}
				});
			}
		}

	}

	/**
	 * Runs when the manager figure has slid down. It removes the overlay and passes the last tap
	 * on to its target.
	 */
	private Animation.AnimationListener onEndListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			mView.removeAllViews();
			mView.setVisibility(View.GONE);
			// A triggerDirect last step already clicked its target in mTargetTrigger, so it is not
			// clicked a second time here.
			if (triggeredView != null && !(getLastModel().isTriggerDirect())) {
				triggeredView.performClick();
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	};

	/**
	 * Asks the user to confirm quitting the tutorial. Yes ends it for good; No only dismisses the
	 * popup.
	 */
	private void skipPopup() {
		// The popup is a third of the screen width; for example, 1080 pixels wide gives 360.
		final DialogPopup popup = new DialogPopup(mInflater.inflate(R.layout.popup_text, null, false), mMetrics.widthPixels / 3,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		ViewGroup v = (ViewGroup) popup.getContentView();

		((TextView)v.findViewById(R.id.message)).setText(mMainActivity.getString( R.string.Are_you_sure_you_want_to_give_up_on_me_A_gift_is_waiting_));
		((TextView)v.findViewById(R.id.yesBtn)).setText(mMainActivity.getString(R.string.Yes_quit));
		((TextView)v.findViewById(R.id.noBtn)).setText(mMainActivity.getString(R.string.No));

		v.findViewById(R.id.yesBtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same flag the bonus step clears, so quitting also stops the first-time
				// tutorial from showing again.
				PrefUtils.saveKey(mMainActivity.getApplicationContext(), "_SHOW_TUTORIAL", false);
				popup.dismiss();
				mView.setVisibility(View.GONE);
				// Like nextMessage, this tracks with the abort prefix plus the current step's
				// track id, and only when both are non-null.
				if (mTutorialGroupModel.getTrackGroupAbort() != null) {
					String message = mTutorialGroupModel.getTrackGroupAbort();
					if (index < mTutorialGroupModel.getTutorialModels().size() && mTutorialGroupModel.getTutorialModels().get(index).getTrackId() != null) {
						message += mTutorialGroupModel.getTutorialModels().get(index).getTrackId();
						TrackManager.track(message);
					}
				}

				// Highlights are stopped, since the overlay is only hidden here and onHideMessage
				// never runs for this step.
				if (index < mTutorialGroupModel.getTutorialModels().size() && mTutorialGroupModel.getTutorialModels().get(index).getTargets() != null) {
					for (View view : mTutorialGroupModel.getTutorialModels().get(index).getTargets()) {
						if (view.getTag(R.integer.tutarial_higligt_animation) != null) {
							((ValueAnimator) view.getTag(R.integer.tutarial_higligt_animation)).cancel();
						}
					}
				}
			}
		});
		v.findViewById(R.id.noBtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});

		// The popup is shown only when the current fragment has a view, but it is anchored on the
		// view pager's view.
		if (mMainActivity.getCurrentFragment() != null && mMainActivity.getCurrentFragment().getView() != null) {
			popup.showAtLocation(getCurrentView(), Gravity.CENTER, 0, 0);
		}
	}

	private View getCurrentView() {
		return getViewPager().getView();
	}

	/**
	 * Returns the given view pager, or caches the activity's current fragment when it is a
	 * ViewPagerFragment. It returns null when neither applies.
	 */
	private ViewPagerFragment getViewPager() {
		if (vpf == null && mMainActivity.getCurrentFragment() instanceof ViewPagerFragment) {
			vpf = (ViewPagerFragment) mMainActivity.getCurrentFragment(); 
		}
		return  vpf;
	}

	/**
	 * Replaces the static group with the steps for the given id, finding target views by their
	 * tutorial tag in the given tree. Must run on the main thread because it reads the view tree.
	 */
	private void instansiateFirstTimeUser(int tutorial, ViewGroup viewGroup) {

		TutorialModel tutorialModel;

		// An id with no case leaves mTutorialGroupModel as it was, so the group built last would
		// be shown again.
		switch (tutorial) {

			// The only group with three steps: two advance by the arrow button, and the third
			// waits for a tap on the views tagged 1001.
			case FIRST_TIME_USER_WELCOME:
				mTutorialGroupModel = new TutorialGroupModel(2001);
				mTutorialGroupModel.setTrackGroupNext("TutorialStep-");
                mTutorialGroupModel.setTrackGroupAbort("TutorialAborted-");

                tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Welcome_manager),
						mMainActivity.getString(R.string.Im_your_assistant_coach_and_Im_here_to_help_you_get_a_good_start_in_your_new_team_),
						3001);
				tutorialModel.setPageNumber("1(10)");
				tutorialModel.setTrackId("1");
				mTutorialGroupModel.addTutorialModel(tutorialModel);

				tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.New_match_coming),
						mMainActivity.getString(R.string.You_got_a_match_coming_up_against_your_reserve_team__Your_next_match_is_always_shown_in_this_box_),
						3001);
				tutorialModel.setArrowConfig(false, false);
				// The second step highlights the views tagged 1000 but advances by the arrow
				// button, not by a tap on them.
				tutorialModel.setTargets(findViewsWhitTag(viewGroup, 1000, null));
				tutorialModel.setPageNumber("2(10)");
				tutorialModel.setTrackId("2");
				mTutorialGroupModel.addTutorialModel(tutorialModel);

				tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Prepare_your_team),
						mMainActivity.getString(R.string.Go_to_your_Lineup_where_youll_prepare_your_team_before_every_match_),
						2003);
				tutorialModel.setTargets(findViewsWhitTag(viewGroup, 1001, null));
				tutorialModel.setArrowConfig(true, true);
				tutorialModel.setPageNumber("3(10)");
				tutorialModel.setTrackId("3");
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case FIRST_TIME_USER_LINEUP:
				mTutorialGroupModel = new TutorialGroupModel(2002);
				mTutorialGroupModel.setTrackGroupNext("TutorialStep-");
                mTutorialGroupModel.setTrackGroupAbort("TutorialAborted-");

                tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Select_a_goalie),
						mMainActivity.getString(R.string.You_dont_have_a_goalkeeper_in_your_current_lineup_select_one_now_by_tapping_on_the_position_box__You_can_change_the_formation_by_selecting_which_players_to_play_on_what_position_),
						2003);
				tutorialModel.setTargets(findViewsWhitTag(viewGroup, 1002, null));
				// The goalie step clicks its target inside the touch handler and consumes the
				// touch, so the target acts once.
				tutorialModel.setTriggerDirect(true);
				tutorialModel.setArrowConfig(true, true);
				tutorialModel.setPageNumber("4(10)");
				tutorialModel.setTrackId("4");
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case FIRST_TIME_USER_GO_TO_TACTICS:
				mTutorialGroupModel = new TutorialGroupModel(2002);
				mTutorialGroupModel.setTrackGroupNext("TutorialStep-");
                mTutorialGroupModel.setTrackGroupAbort("TutorialAborted-");

                tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Great_job_manager_),
						mMainActivity.getString(R.string.Now_lets_go_to_Tactics_where_youre_supposed_to_adapt_your_settings_to_fit_best_against_your_opponent_),
						2003);
				tutorialModel.setTargets(findViewsWhitTag(viewGroup, 1003, null));
				tutorialModel.setArrowConfig(true, false);
				tutorialModel.setPageNumber("5(10)");
				tutorialModel.setTrackId("5");
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case FIRST_TIME_USER_LOOK_AT_OPPONENT:
				mTutorialGroupModel = new TutorialGroupModel(2002);
				mTutorialGroupModel.setTrackGroupNext("TutorialStep-");
                mTutorialGroupModel.setTrackGroupAbort("TutorialAborted-");

                tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Look_at_opponent),
						mMainActivity.getString(R.string.Always_take_a_look_at_your_opponent_before_every_game_tap_on_the_logo_to_open_up_the_Opponent_view_),
						2003);
				tutorialModel.setTargets(findViewsWhitTag(viewGroup, 1004, null));
				tutorialModel.setArrowConfig(true, false);
				tutorialModel.setPageNumber("6(10)");
				tutorialModel.setTrackId("6");
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case FIRST_TIME_USER_GO_TO_LAST_FIVE:
				mTutorialGroupModel = new TutorialGroupModel(2002);
				mTutorialGroupModel.setTrackGroupNext("TutorialStep-");
                mTutorialGroupModel.setTrackGroupAbort("TutorialAborted-");

                tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Go_to_last_5),
						mMainActivity.getString(R.string.Here_you_see_a_quick_comparison_but_go_to_Last_5_where_you_see_your_opponents_latest_games),
						2003);
				tutorialModel.setTargets(findViewsWhitTag(viewGroup, 1005, null));
				tutorialModel.setArrowConfig(true, false);
				tutorialModel.setPageNumber("7(10)");
				tutorialModel.setTrackId("7");
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case FIRST_TIME_USER_CLOSE_LAST_FIVE:
				// The only group using the center layout, which has no header view; its header is
				// therefore empty.
				mTutorialGroupModel = new TutorialGroupModel(2003);
				mTutorialGroupModel.setTrackGroupNext("TutorialStep-");
                mTutorialGroupModel.setTrackGroupAbort("TutorialAborted-");

                tutorialModel = new TutorialModel(
						"",
						mMainActivity.getString(R.string.Your_reserve_team_have_played_4_4_2_for_5_games_in_a_row_and_theyre_likely_to_play_that_again__Go_back_to_tactics_and_prepare_against_that_formation_),
						2003);
				tutorialModel.setTargets(findViewsWhitTag(viewGroup, 1006, null));
				tutorialModel.setArrowConfig(true, false);
				tutorialModel.setPageNumber("8(10)");
				tutorialModel.setTrackId("8");
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case FIRST_TIME_USER_SELECT_4_4_2:
				// Layout 2004 gives the empty frame, so this step shows only the highlight, the
				// scroll and the arrow over the views tagged 1007.
				mTutorialGroupModel = new TutorialGroupModel(2004);
				mTutorialGroupModel.setTrackGroupNext("TutorialStep-");
                mTutorialGroupModel.setTrackGroupAbort("TutorialAborted-");

                tutorialModel = new TutorialModel(
						"",
						"",
						2003);
				tutorialModel.setTargets(findViewsWhitTag(viewGroup, 1007, null));
				tutorialModel.setScrollToTrigger(true);
				tutorialModel.setArrowConfig(true, true);
				tutorialModel.setPageNumber("9(10)");
				tutorialModel.setTrackId("9");
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case FIRST_TIME_USER_COLLECT_BONUS:
				mTutorialGroupModel = new TutorialGroupModel(2002);
				mTutorialGroupModel.setTrackGroupNext("TutorialStep-");
                mTutorialGroupModel.setTrackGroupAbort("TutorialAborted-");

                tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Well_done_),
						String.format(mMainActivity.getString(R.string.Were_all_very_excited_that_you_will_lead_this_team_nn_Heres_a_bonus_of_50_Xcoins_that_you_can_use_to_create_a_new_logo_or_hire_staff_with__Good_luck_), 30),
						3002);
				// The text button runs mCollectBonus instead of just advancing; with no close
				// button, the user can only collect.
				tutorialModel.setOnTextClick(mCollectBonus);
				tutorialModel.setConfetti(true);
				tutorialModel.setShowClosebtn(false);
				tutorialModel.setTopRightImage(R.drawable.tutorial_bonus_xcoins);
				tutorialModel.setTrackId("10");
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			// The four single-step tips share one pattern: an OK text button and a seen key that
			// onEndFrame saves when the tip closes.
			case SPONSOR:
				mTutorialGroupModel = new TutorialGroupModel(2001);

				tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Sponsor),
						mMainActivity.getString(R.string._This_is_the_most_important_way_of_getting_econ_to_your_team_nn_Collect_your_econ_as_often_as_possible_to_make_sure_you_dont_miss_it_),
						3002);
				tutorialModel.setShowClosebtn(false);
				tutorialModel.setmButtonText(mMainActivity.getString(R.string.Ok).toUpperCase());
				tutorialModel.setRegisterSeenKey(SPONSOR_SEEN);
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case PRESS:
				mTutorialGroupModel = new TutorialGroupModel(2001);

				tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Press_bonus),
						mMainActivity.getString(R.string._Write_1_press_with_at_least_250_characters_to_get_a_bonus_of_250_000_econn_Write_the_press_any_time_between_mon_sun_and_youll_get_the_bonus_the_next_tuesday),
						3002);
				tutorialModel.setShowClosebtn(false);
				tutorialModel.setmButtonText(mMainActivity.getString(R.string.Ok).toUpperCase());
				tutorialModel.setRegisterSeenKey(PRESS_SEEN);
				mTutorialGroupModel.addTutorialModel(tutorialModel);
                break;

			case YOUTH:
				mTutorialGroupModel = new TutorialGroupModel(2001);

				tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Youth_academy),
						mMainActivity.getString(R.string._You_get_around_1_talent_per_monthnn_Young_players_have_less_skill_but_they_will_develop_more_than_older_players_so_they_can_become_very_valuable),
						3002);
				tutorialModel.setShowClosebtn(false);
				tutorialModel.setmButtonText(mMainActivity.getString(R.string.Ok).toUpperCase());
				tutorialModel.setRegisterSeenKey(YOUTH_SEEN);
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;

			case SUBSTITUTIONS:
				mTutorialGroupModel = new TutorialGroupModel(2001);

				tutorialModel = new TutorialModel(
						mMainActivity.getString(R.string.Substitutions),
						mMainActivity.getString(R.string._Players_get_tired_at_the_end_of_a_matchnn_Giving_players_match_experience_is_very_important_to_get_a_better_development_after_the_season),
						3002);
				tutorialModel.setShowClosebtn(false);
				tutorialModel.setmButtonText(mMainActivity.getString(R.string.Ok).toUpperCase());
				tutorialModel.setRegisterSeenKey(SUBSTITUTIONS_SEEN);
				mTutorialGroupModel.addTutorialModel(tutorialModel);
				break;
		}

	}

	/**
	 * Starts the task with the id and the view tree to search. As an AsyncTask, it can be called
	 * only once per controller.
	 */
	public void configureAndStartTurorial(Integer tutorial, ViewGroup viewGroup) {
		execute(tutorial, viewGroup);
	}

	/**
	 * Runs on a worker thread but builds nothing itself; it only waits for the main-thread build
	 * to finish before onPostExecute can start.
	 */
	@Override
	protected Void doInBackground(Object... params) {
		final Integer tutorial = (Integer) params[0];
		final ViewGroup viewGroup = (ViewGroup) params[1];
		// The view tree may only be read on the main thread, so the models are built there while
		// this thread waits.
		FutureTask<Void> build = new FutureTask<Void>(new Runnable() {

			@Override
			public void run() {
				instansiateFirstTimeUser(tutorial, viewGroup);
			}
		}, null);
		// The task is queued on the main thread; get() then blocks this worker until it has run.
		mMainActivity.runOnUiThread(build);
		try {
			build.get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			// A failure in the build is rethrown with its original cause, so it is not hidden
			// behind the ExecutionException wrapper.
			throw new RuntimeException(e.getCause());
		}
		return null;
	}

	/**
	 * Runs on the main thread after the models exist, so onCreateFrame can inflate views and start
	 * the first step.
	 */
	@Override
	protected void onPostExecute(Void result) {
		onCreateFrame();
	}

	/**
	 * Needs a non-empty step list. It gives the seen key and the triggerDirect check used when the
	 * frame closes.
	 */
	private TutorialModel getLastModel() {
		return mTutorialGroupModel.getTutorialModels().get(mTutorialGroupModel.getTutorialModels().size() - 1);
	}
}
