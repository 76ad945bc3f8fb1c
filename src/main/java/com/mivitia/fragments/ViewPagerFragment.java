/*
 * Hosts child fragments in a swipeable pager with a row of tab indicators, and stacks new
 * instances of itself over that pager in slide-up, slide-in and replace-slide-up containers. Each
 * show method builds an instance with createInstance, commits it to the activity's support
 * fragment manager under a back-stack name equal to its tag, and animates the containers. The
 * matching hide method reads the back-stack entry below the top, then either pops at once or
 * animates out and pops afterwards. The tag this instance was added under picks containers and
 * animations. It also drives popups, the edit bar, balance and notification views.
 */
package com.mivitia.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.mivitia.FacebookLoginActivity;
import com.mivitia.MainActivity;
import com.mivitia.R;
import com.mivitia.adapters.ViewPagerFragmentAdapter;
import com.mivitia.animationutils.AnimationBuilder;
import com.mivitia.animationutils.AnimationHideOnFinishListener;
import com.mivitia.components.BaseViewPager;
import com.mivitia.components.CountDownClock;
import com.mivitia.components.CustomViewPager;
import com.mivitia.components.DialogPopup;
import com.mivitia.emojis.EmojiHandler;
import com.mivitia.models.log.Entry;
import com.mivitia.models.log.TeamLog;
import com.mivitia.utils.DateStringBuilder;
import com.mivitia.utils.DeadlineUtils;
import com.mivitia.utils.OnTouchUtils;
import com.mivitia.utils.TeamLogMessageBuilder;
import com.mivitia.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;

/**
 * The base containing fragment used for all menus and screens. Fragments can be replaced over other fragments, placed in
 * slide up menus, and slid in over screens. This base fragment contains a child adapter viewPager to handle
 * the horizontally swipable tabs.
 * 
 * Menu fragments can implement the event call back methods defined in BaseFragment.
 * 
 * 1 - For menus containing swipe left/right tabs and slide up submenus
 * <p>
 * <b>ARGS_CHILD_FRAGMENT_NAMES</b> - The array containing the names of the swipable classes to be created
 * <p>
 * <b>ARGS_CHILD_FRAGMENT_TITLES</b> - The titles of the tabs
 * <P>
 * <b>ARGS_CHILD_FRAGMENT_GENREAL_ARGUMENTS</b> - optional general args containing any parameter data for the containing fragment
 * 
 * 2 - For implementation of children of the containing tabs
 * <p>
 * <b>ARGS_CHILD_FRAGMENT_GENREAL_ARGUMENTS</b> - arguments shared between all these fragment children
 */

public class ViewPagerFragment extends Fragment {
	/**
	 * Fragments need a public no-argument constructor so the system can re-create them. All setup
	 * data travels in the arguments Bundle that createInstance sets.
	 */
	public ViewPagerFragment() {
	}

	/**
	 * Log tag, used when a request id is read from the launch intent in onActivityCreated.
	 */
	private final String TAG = ViewPagerFragment.class.getSimpleName();

	/**
	 * Host activity, cached in onAttach and null until then. View setup, popups and every fragment
	 * transaction depend on attach having run first.
	 */
	private FragmentActivity mActivity = null;

	/**
	 * Set to true only by showLaunch and never cleared in this class. hideLaunch, showEdit,
	 * hideEdit and the edit-bar click handler only touch the launch button while it is set.
	 */
	private boolean mLaunchActive = false;
	/**
	 * Containers in this fragment's layout for stacked layers. The over-in container is used when
	 * this instance's own tag is "slidein", so a slide-up sits above slide-in content. The other
	 * three host ordinary slide-ups, slide-ins and replace-slide-ups.
	 */
	private ViewGroup mSlideUpOverInFragmentContainer;
	private ViewGroup mSlideUpFragmentContainer;
	private ViewGroup mSlideInFragmentContainer;
	private ViewGroup mReplaceSlideUpFragmentContainer;
	/**
	 * Tab row built by setupIndicators. Child i is tab i. Its view tag is the Integer index, and
	 * its second child is the notification badge used by showNotificationInTab.
	 */
	private LinearLayout mIndicators;
	private View mExitButton;
	private View mArrowButton;
	private View mBackArrow;
	private View mLaunchButton;
	private LinearLayout mBalance;
	private ViewPagerFragmentAdapter mViewPagerAdapter;
	private BaseViewPager mViewPager;
	private ViewGroup mEditMenu;
	private View mView;

	/**
	 * Read from the arguments in onCreateView. postShowSlideUpFragment overwrites both so the
	 * handler can open them later as a slide-up. getFragmentCount and setupIndicators use whatever
	 * array is held at the time.
	 */
	private String[] mChildFragmentNames;
	private String[] mChildFragmentTitles;

	/**
	 * Static, so the last replace-slide-up and slide-in instances created by any ViewPagerFragment
	 * are shared by all of them. getReplaceViewPager returns the first.
	 */
	private static ViewPagerFragment replaceSlideUpFragment;
	private static ViewPagerFragment slideInFragment;

	// String Args containing all creation data for the menu
	public static final String ARGS_CHILD_FRAGMENT_NAMES = "args_child_frag_names";
	public static final String ARGS_CHILD_FRAGMENT_TITLES = "args_child_frag_titles";
	/**
	 * Nested Bundle that may be null. createInstance stores whatever it is given, and onCreateView
	 * hands it unchanged to the pager adapter.
	 */
	public static final String ARGS_CHILD_FRAGMENT_GENREAL_ARGUMENTS = "args_child_frag_general_arguments";

	/**
	 * The cast throws ClassCastException if the host is not a FragmentActivity. Several click
	 * handlers later cast the same field to MainActivity.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (FragmentActivity) activity;
	}

	/**
	 * Get a new instance of containing viewpager fragment
	 * 
	 * @param childFragmentClassNames
	 *            - The fragments contained in the viewpager
	 * @param childFragmentTitles
	 *            - The titles of the viewpager tabs
	 * @param generalArgs
	 *            - General shared arguments
	 * @return the new fragment
	 */
	public static ViewPagerFragment createInstance(String[] childFragmentClassNames, String[] childFragmentTitles, Bundle generalArgs) {
		ViewPagerFragment f = new ViewPagerFragment();
		// All three values go into the arguments so they survive re-creation of the fragment.
		// onCreateView reads them back through the private getters.
		Bundle vpArgs = new Bundle();
		vpArgs.putStringArray(ARGS_CHILD_FRAGMENT_NAMES, childFragmentClassNames);
		vpArgs.putStringArray(ARGS_CHILD_FRAGMENT_TITLES, childFragmentTitles);
		vpArgs.putBundle(ARGS_CHILD_FRAGMENT_GENREAL_ARGUMENTS, generalArgs);
		f.setArguments(vpArgs);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments must have been set through createInstance before this runs. Otherwise
		// getArguments() returns null and these lookups throw.
		mChildFragmentNames = getFragmentNames();
		mChildFragmentTitles = getFragmentTitles();

		// Screen size is only used to size the Facebook login popup: one third of the width by
		// half the height. For example, 1920x1080 gives 640x540.
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mView = inflater.inflate(R.layout.fragment_viewpager, container, false);

		mViewPager = (CustomViewPager) mView.findViewById(R.id.viewpager);
		mViewPager.setVisibility(View.VISIBLE);
		// The offscreen limit equals the page count, so with 3 tabs all 3 child fragments stay
		// instantiated. onPageSelected and the hide methods then look pages up by position in
		// getChildFragmentManager().getFragments().
		mViewPager.setOffscreenPageLimit(mChildFragmentNames.length);

		// The adapter gets the child fragment manager, so the pages belong to this fragment rather
		// than to the activity.
		mViewPagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), mChildFragmentNames, mChildFragmentTitles, getFragmentGeneralArguments());
		mViewPager.setAdapter(mViewPagerAdapter);

		mSlideUpFragmentContainer = (ViewGroup) mView.findViewById(R.id.slideUpFragment);
		mSlideUpOverInFragmentContainer = (ViewGroup) mView.findViewById(R.id.slideUpOverInFragment);
		mSlideInFragmentContainer = (ViewGroup) mView.findViewById(R.id.slideInFragment);
		mReplaceSlideUpFragmentContainer = (ViewGroup) mView.findViewById(R.id.replaceSlideUpFragment);
		mIndicators = (LinearLayout) mView.findViewById(R.id.tabIndicator);

		// The save/cancel bar stays hidden until askSaveChanges or showEdit brings it in.
		mEditMenu = ((ViewGroup) mView.findViewById(R.id.askSaveChanges));
		mEditMenu.setVisibility(View.GONE);

		// The exit, back, arrow and launch buttons all start GONE. Show methods fade or switch
		// them on when a layer opens. Exit closes a slide-up, back closes a slide-in, and arrow
		// closes a replace-slide-up.
		mExitButton = mView.findViewById(R.id.exitButton);
		mExitButton.setVisibility(View.GONE);
		mExitButton.setOnTouchListener(OnTouchUtils.btn);
		mExitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideSlideUpFragment();
			}
		});

		mBackArrow = mView.findViewById(R.id.back_arrow);
		mBackArrow.setVisibility(View.GONE);
		mBackArrow.setOnTouchListener(OnTouchUtils.btn);
		mBackArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackArrowClick();
			}
		});

		mArrowButton = mView.findViewById(R.id.arrow_botton);
		mArrowButton.setVisibility(View.GONE);
		mArrowButton.setOnTouchListener(OnTouchUtils.btn);
		mArrowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideReplaceslideUpFragment();
			}
		});

		mLaunchButton = mView.findViewById(R.id.launch);
		mLaunchButton.setVisibility(View.GONE);
		mLaunchButton.setOnTouchListener(OnTouchUtils.btn);
		mLaunchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Casts the host to MainActivity at click time, so any other host throws here.
				System.out.println("Goto main");
				((MainActivity) mActivity).gotoMain();
			}
		});
		// Built once per view and reused. Both showPopupFacebookConnect overloads rebind its
		// buttons, and the handler dismisses it.
		mFacbookLogin = new DialogPopup(inflater.inflate(R.layout.popup_facbook_login, null, false), metrics.widthPixels / 3, metrics.heightPixels / 2, true);
		mFacebookIvites = new DialogPopup(inflater.inflate(R.layout.popup_facbook_invites, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// The tab row must exist before selectIndicator walks its children and before the page
		// listener can fire. Index 0 matches the pager's starting page.
		setupIndicators();
		selectIndicator(0);
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);

		mBalance = (LinearLayout) mView.findViewById(R.id.balance);
		mBalance.setOnTouchListener(OnTouchUtils.btn);
		mBalance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the coin purchase screen as a slide-up on top of this one, with empty
				// arguments, and records it on the back stack.
				showSlideUpFragment(new String[] { BuyXcoinsFragment.class.getName() }, new String[] { "BuyXcoin" }, new Bundle(), true);
			}
		});

		// Frames for the transient banners shown by showStatusInfoFrame and showChatMessage.
		mStatusInfoFrame = (ViewGroup) mView.findViewById(R.id.status_info_frame);
		mChatMessageFrame = (ViewGroup) mView.findViewById(R.id.chat_message_frame);
		return mView;
	}

	/**
	 * Override in derivative fragments
	 */
	public void onBackArrowClick() {
		// Closes this instance's slide-in layer by default. Subclasses can replace this behaviour.
		hideSlideInFragment();
	}

	/**
	 * Sets the background, falling back to the standard background color when memory runs out
	 * 
	 * @param id
	 *            - The background resource id
	 */
	public void setViewPagerBackground(int id) {
		try {
			mView.setBackgroundResource(id);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// After an OutOfMemoryError it requests a garbage collection and retries once. If the
			// retry also fails, it falls back to a plain color. A third failure is only printed.
			System.gc();
			try {
				mView.setBackgroundResource(id);
			} catch (OutOfMemoryError ei) {
				System.out.println("GC DID NOT DO IT :(");
				ei.printStackTrace();
				System.gc();
				try {
					setViewPagerBackgroundColor(getResources().getColor(R.color.standard_background_blue));
				} catch (OutOfMemoryError eii) {
					System.out.println("NOT EVEN A COLOR :(");
					eii.printStackTrace();
				}
			}
		}
	}

	public void setViewPagerBackgroundColor(int color) {
		mView.setBackgroundColor(color);
	}

	/**
	 * Allows child fragments to lock horizontal scrolling between tabs
	 * 
	 * @param b
	 *            - True to lock scrolling
	 */
	public void lockHorizontalScroll(boolean b) {
		System.out.println("ViewPagerFragment, lock viewPager: " + b);
		// The pager flag is the inverse of the lock: passing true disables paging.
		mViewPager.setPagingEnabled(!b);
	}

	// -------------------------------------------------------------------------
	// GETTERS AND SETTERS
	// -------------------------------------------------------------------------

	private String[] getFragmentNames() {
		// Each getter reads the arguments on every call. Callers such as hideSlideUpFragment
		// therefore see the createInstance values even after postShowSlideUpFragment replaced the
		// fields.
		return getArguments().getStringArray(ARGS_CHILD_FRAGMENT_NAMES);
	}

	private String[] getFragmentTitles() {
		return getArguments().getStringArray(ARGS_CHILD_FRAGMENT_TITLES);
	}

	private Bundle getFragmentGeneralArguments() {
		return getArguments().getBundle(ARGS_CHILD_FRAGMENT_GENREAL_ARGUMENTS);
	}

	// -------------------------------------------------------------------------
	// SLIDE UP FRAGMENT
	// -------------------------------------------------------------------------
	public void postShowSlideUpFragment(final String[] childFragmentClassNames, final String[] childFragmentTitles, final Bundle args) {
		// Stores the arrays and sends an empty message. The handler was created without an
		// explicit looper, so it runs on the thread that built this fragment. It then opens the
		// stored arrays as a slide-up with a fresh empty Bundle and dismisses the login popup.
		mChildFragmentNames = childFragmentClassNames;
		mChildFragmentTitles = childFragmentTitles;
		handler.sendEmptyMessage(0);
	}

	/**
	 * Create an instance of a slide up fragment and lay it over clicked view
	 */
	public void showSlideUpFragment(final String[] childFragmentClassNames, final String[] childFragmentTitles, Bundle generalArgs, boolean addTobackStack) {
		System.out.println("BASE showSlideUpFragment: " + getTag());
		// This instance's arrow is hidden first. When this instance is itself a replace-slide-up,
		// the activity's current fragment is cast to ViewPagerFragment and its arrow is hidden
		// too.
		hideArrowButton();
		if (getTag().equals("replaceslideup")) {
			((ViewPagerFragment) ((MainActivity) mActivity).getCurrentFragment()).hideArrowButton();
		}
		// If creation yields null, the class names are sent to the Raygun client with an exception
		// and no transaction is committed.
		ViewPagerFragment slideUpFragment = createInstance(childFragmentClassNames, childFragmentTitles, generalArgs);
		if (slideUpFragment == null) {
			ArrayList<String> list = new ArrayList<String>();
			Collections.addAll(list, childFragmentClassNames);
			RaygunClient.Send(new Exception("Former NullPointerException: null at android.support.v4.app.BackStackRecord.doAddOp in BackStackRecord \n Check list"), list);
		} else {
			FragmentManager fm = mActivity.getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();

			// A host tagged "slidein" puts the new layer in the over-in container so it appears
			// above the slide-in content. Any other host uses the ordinary slide-up container.
			if (getTag().equals("slidein")) {
				System.out.println("OVER SLIDE UP");
				mSlideUpOverInFragmentContainer.setVisibility(View.VISIBLE);
				if (!getTag().equals("slideup")) {
					ft.show(slideUpFragment);
					// With addTobackStack, the entry is named "slideup". The hide methods read
					// that name back to decide whether to pop or to animate. Without it,
					// popBackStack cannot undo this replace.
					if (addTobackStack)
						ft.addToBackStack("slideup").replace(R.id.slideUpOverInFragment, slideUpFragment, "slideup").commitAllowingStateLoss();
					else
						ft.replace(R.id.slideUpOverInFragment, slideUpFragment, "slideup").commitAllowingStateLoss();
					// The container slides up over the configured duration.
					// AnimationHideOnFinishListener receives the pager, the view that
					// hideSlideUpFragment later sets visible again.
					Animation animation = AnimationBuilder.slideUpOntoScreen(mSlideUpOverInFragmentContainer, getResources().getInteger(R.integer.slideup_view_animation_duration), true, new AnimationHideOnFinishListener(mViewPager), null);
					mSlideUpOverInFragmentContainer.startAnimation(animation);

				} else {
					// The transaction's own animations are used instead of animating the
					// container. In order they are enter, exit, pop-enter and pop-exit.
					ft.setCustomAnimations(R.anim.slideup, R.anim.hideup, R.anim.stay, R.anim.slidedown);
					ft.show(slideUpFragment);
					if (addTobackStack)
						ft.addToBackStack("slideup").replace(R.id.slideUpOverInFragment, slideUpFragment, "slideup").commitAllowingStateLoss();
					else
						ft.replace(R.id.slideUpOverInFragment, slideUpFragment, "slideup").commitAllowingStateLoss();
				}
			} else {

				System.out.println("SLIDE UP NOT OVER");
				mSlideUpFragmentContainer.setVisibility(View.VISIBLE);

				if (!getTag().equals("slideup")) {
					ft.show(slideUpFragment);
					// commitAllowingStateLoss lets the commit proceed even after the activity has
					// saved its state. The transaction is then lost if the activity is re-created.
					if (addTobackStack)
						ft.addToBackStack("slideup").replace(R.id.slideUpFragment, slideUpFragment, "slideup").commitAllowingStateLoss();
					else
						ft.replace(R.id.slideUpFragment, slideUpFragment, "slideup").commitAllowingStateLoss();
					Animation animation = AnimationBuilder.slideUpOntoScreen(mSlideUpFragmentContainer, getResources().getInteger(R.integer.slideup_view_animation_duration), true, new AnimationHideOnFinishListener(mViewPager), null);
					mSlideUpFragmentContainer.startAnimation(animation);
				} else {
					ft.setCustomAnimations(R.anim.slideup, R.anim.hideup, R.anim.stay, R.anim.slidedown);
					ft.show(slideUpFragment);
					if (addTobackStack)
						ft.addToBackStack("slideup").replace(R.id.slideUpFragment, slideUpFragment, "slideup").commitAllowingStateLoss();
					else
						ft.replace(R.id.slideUpFragment, slideUpFragment, "slideup").commitAllowingStateLoss();
				}
			}
			// Fades in only while the fragment is added. Tapping it calls hideSlideUpFragment on
			// this host.
			showExitButton();
		}
	}

	/**
	 * Animate out the containing slideup Fragment
	 */
	public void hideSlideUpFragment() {
		// Must be taken before anything else, because getCurrentObject also clears the target
		// fragment. The value is handed to every child BaseFragment below.
		Object currentObject = getCurrentObject();

		// An empty first title in this instance's arguments brings back the arrow button and the
		// tab row.
		if (getFragmentTitles()[0].equals("")) {
			showArrowButton();
			showTabs();
		}

		for (int i = 0; i < mActivity.getSupportFragmentManager().getBackStackEntryCount(); i++) {
			System.out.println("BACK STACK NAME: " + mActivity.getSupportFragmentManager().getBackStackEntryAt(i));
		}

		String goingTo;
		// goingTo is the name of the entry just below the top, which is what a pop would reveal.
		// With entries [slidein, slideup, slideup] it is "slideup". With zero or one entry it
		// stays null.
		if (mActivity.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
			goingTo = null;
		} else {
			goingTo = mActivity.getSupportFragmentManager().getBackStackEntryAt((mActivity.getSupportFragmentManager().getBackStackEntryCount() - 2)).getName();
			System.out.println("IS GOING TO: " + goingTo);
		}
		// Children are notified before any pop, so they receive the returned object while the
		// layer is still in place.
		for (Fragment fragment : getChildFragmentManager().getFragments()) {
			System.out.println("On hide, " + fragment);
			if (fragment instanceof BaseFragment) {
				((BaseFragment) fragment).onHideSlideup(currentObject);
			}
		}

		// Another slide-up lies underneath. A plain pop puts the earlier fragment back into the
		// same container, so the exit button stays and no animation runs.
		if (goingTo != null && goingTo.equals("slideup")) {
			showExitButton();
			mActivity.getSupportFragmentManager().popBackStack();
		} else {
			mViewPager.setVisibility(View.VISIBLE);
			Animation animation;
			// Picks the container the layer was shown in, using the same tag test as
			// showSlideUpFragment.
			final ViewGroup slideUpContainer = "slidein".equals(getTag()) ? mSlideUpOverInFragmentContainer : mSlideUpFragmentContainer;
			// The pop waits until the slide-down ends, so the layer stays on screen while it
			// animates. Afterwards, the page at the current pager position gets
			// onFragmentPoppedTopOfStack.
			animation = AnimationBuilder.slideDownOffScreen(slideUpContainer, getResources().getInteger(R.integer.slideup_view_animation_duration), false, new AnimationHideOnFinishListener(slideUpContainer) {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);
					mActivity.getSupportFragmentManager().popBackStack();
					Fragment fragment = getChildFragmentManager().getFragments().get(getCurrentItem());
					if (fragment instanceof BaseFragment) {
						((BaseFragment) fragment).onFragmentPoppedTopOfStack();
					}
				};
			}, new DecelerateInterpolator());
			slideUpContainer.startAnimation(animation);

			hideExitButton();
		}
	}

	/**
	 * Reads the hand-back value from the target fragment and clears the target, so the value is
	 * delivered once. Only a BaseFragment target yields a value. No target, or one of another
	 * type, gives null. A NullPointerException while reading also gives null.
	 */
	private Object getCurrentObject() {
		System.out.println("GET CURRENT OBJECT");
		Fragment currentTarget = getTargetFragment();
		setTargetFragment(null, 0);
		Object object = null;
		try {
			if (currentTarget != null) {

				if (currentTarget instanceof BaseFragment) {
					System.out.println("FROM: " + ((BaseFragment) currentTarget).getTitle());
					object = ((BaseFragment) currentTarget).getOnHideSlideupObject();
				}
			} else
				System.out.println("getOnHideSlideupObject woun't be called");
		} catch (NullPointerException e) {
			System.out.println("its fine");
			return null;
		}
		if (object != null)
			System.out.println("NOT NULL IN GET CURRENT OBJ");
		else
			System.out.println("STILL NULL");
		return object;
	}

	public void hideReplaceslideUpFragment() {
		// Follows the same pattern as hideSlideUpFragment, applied to the replace layer and its
		// "replaceslideup" back-stack name.
		Object currentObject = getCurrentObject();

		String goingTo;
		if (mActivity.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
			goingTo = null;
		} else {
			goingTo = mActivity.getSupportFragmentManager().getBackStackEntryAt((mActivity.getSupportFragmentManager().getBackStackEntryCount() - 2)).getName();
			System.out.println("IS GOING TO: " + goingTo);
		}

		// When this instance's first title matches the Teams or Edit string, ignoring case, the
		// activity's back handling does the closing instead, and no children are notified here.
		if (getFragmentTitles()[0].equalsIgnoreCase(getString(R.string.Teams)) || getFragmentTitles()[0].equalsIgnoreCase(getString(R.string.Edit))) {
			mActivity.onBackPressed();
		} else {

			if (goingTo != null && goingTo.equals("replaceslideup")) {

				// Takes the second-to-last fragment in the activity manager's list as the layer
				// underneath, notifies that layer's child BaseFragments, then pops.
				Fragment vpf = mActivity.getSupportFragmentManager().getFragments().get(mActivity.getSupportFragmentManager().getFragments().size() - 2);
				if (vpf != null && vpf.getChildFragmentManager().getFragments() != null) {
					for (Fragment fragment : vpf.getChildFragmentManager().getFragments()) {
						System.out.println("On hide, " + fragment);
						if (fragment instanceof BaseFragment) {
							((BaseFragment) fragment).onHideSlideup(currentObject);

						}
					}
				} else {
					System.out.println("won't call onHideSlideup");
				}
				mActivity.getSupportFragmentManager().popBackStack();
			} else {

				System.out.println("replaceslideup");
				// No replace layer lies underneath. This host's own children are notified, then
				// the container and the pager both slide down.
				for (Fragment fragment : getChildFragmentManager().getFragments()) {
					System.out.println("On hide, " + fragment.toString());
					if (fragment instanceof BaseFragment) {
						((BaseFragment) fragment).onHideSlideup(currentObject);
					}
				}
				mViewPager.setVisibility(View.VISIBLE);
				Animation animation;
				// The pop and onFragmentPoppedTopOfStack on the current page wait for the
				// container's slide-down to finish.
				animation = AnimationBuilder.slideDownOffScreen(mReplaceSlideUpFragmentContainer, getResources().getInteger(R.integer.slideup_view_animation_duration), false, new AnimationHideOnFinishListener(mReplaceSlideUpFragmentContainer) {
					@Override
					public void onAnimationEnd(Animation animation) {
						super.onAnimationEnd(animation);
						mActivity.getSupportFragmentManager().popBackStack();
						Fragment fragment = getChildFragmentManager().getFragments().get(getCurrentItem());
						if (fragment instanceof BaseFragment) {
							((BaseFragment) fragment).onFragmentPoppedTopOfStack();

						}
					};
				}, null);
				mReplaceSlideUpFragmentContainer.startAnimation(animation);
				// The pager animates alongside the container, and the arrow is hidden because no
				// replace layer remains.
				Animation animation1 = AnimationBuilder.slideDownOffScreen(mViewPager, getResources().getInteger(R.integer.slideup_view_animation_duration), true, null, null);
				hideArrowButton();
				mViewPager.startAnimation(animation1);
			}
		}

	}

	public void showReplaceslideUpFragment(final String[] childFragmentClassNames, final String[] childFragmentTitles, final Bundle generalArgs) {
		// Kept in the static field so getReplaceViewPager on any ViewPagerFragment returns it. The
		// entry is always pushed on the back stack as "replaceslideup".
		replaceSlideUpFragment = createInstance(childFragmentClassNames, childFragmentTitles, generalArgs);

		if (replaceSlideUpFragment == null) {
			ArrayList<String> list = new ArrayList<String>();
			Collections.addAll(list, childFragmentClassNames);
			RaygunClient.Send(new Exception("Former NullPointerException: null at android.support.v4.app.BackStackRecord.doAddOp in BackStackRecord \n Check list"), list);
		} else {

			FragmentManager fm = mActivity.getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.setCustomAnimations(R.anim.slideup, R.anim.hideup, R.anim.hidedown, R.anim.slidedown);
			ft.show(replaceSlideUpFragment);
			ft.addToBackStack("replaceslideup").replace(R.id.replaceSlideUpFragment, replaceSlideUpFragment, "replaceslideup").commitAllowingStateLoss();
			// A replace layer opened from another replace layer skips the container and pager
			// animations, leaving only the transaction's own animations.
			if (!getTag().equals("replaceslideup")) {
				Animation animation = AnimationBuilder.slideUpOntoScreen(mReplaceSlideUpFragmentContainer, getResources().getInteger(R.integer.slideup_view_animation_duration), true, null, null);
				mReplaceSlideUpFragmentContainer.startAnimation(animation);
				animation = AnimationBuilder.slideUpOntoScreen(mViewPager, getResources().getInteger(R.integer.slideup_view_animation_duration), false, new AnimationHideOnFinishListener(mViewPager), null);
				mViewPager.startAnimation(animation);
			}
			mReplaceSlideUpFragmentContainer.setVisibility(View.VISIBLE);
			// The arrow that closes this layer is shown unless the new layer's first title matches
			// the Teams string, ignoring case.
			if (!replaceSlideUpFragment.getFragmentTitles()[0].equalsIgnoreCase(getString(R.string.Teams))) {
				showArrowButton();
			}
		}
	}

	public void showSlideInFragment(final String[] childFragmentClassNames, final String[] childFragmentTitles, final Bundle generalArgs) {
		// The tab row is hidden and the back arrow shown before the commit. The arrows of this
		// instance and of a ViewPagerFragment parent are hidden as well.
		System.out.println("BASE showSlideInFragment: " + getTag());

		hideTab();
		showBackButton();

		hideArrowButton();

		if (getParentFragment() instanceof ViewPagerFragment) {
			((ViewPagerFragment) getParentFragment()).hideArrowButton();
		}

		slideInFragment = createInstance(childFragmentClassNames, childFragmentTitles, generalArgs);
		if (slideInFragment == null) {
			ArrayList<String> list = new ArrayList<String>();
			Collections.addAll(list, childFragmentClassNames);
			RaygunClient.Send(new Exception("Former NullPointerException: null at android.support.v4.app.BackStackRecord.doAddOp in BackStackRecord \n Check list"), list);
		} else {

			FragmentManager fm = mActivity.getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.setCustomAnimations(R.anim.slidein, R.anim.hidein, R.anim.hideout, R.anim.slideout);
			ft.show(slideInFragment);
			// Always pushed as "slidein". hideSlideInFragment uses that name to tell whether
			// another slide-in lies below.
			ft.addToBackStack("slidein").replace(R.id.slideInFragment, slideInFragment, "slidein").commitAllowingStateLoss();
			if (!getTag().equals("slidein")) {

				AnimationBuilder.slideInToScreen(mSlideInFragmentContainer, getResources().getInteger(R.integer.slideup_view_animation_duration), true, null, null);

				AnimationBuilder.slideInToScreen(mViewPager, getResources().getInteger(R.integer.slideup_view_animation_duration), false, new AnimationHideOnFinishListener(mViewPager), null);

			}

			// An open slide-up on this host is closed after the slide-in has been committed.
			if (isSlideUpFragmentVisible()) {
				hideSlideUpFragment();
			}
		}
	}

	public void hideSlideInFragment() {
		System.out.println("show the viewpager again");
		// Taken before popping because it also clears the target fragment.
		Object currentObject = getCurrentObject();

		String goingTo;
		if (mActivity.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
			goingTo = null;
		} else {
			goingTo = mActivity.getSupportFragmentManager().getBackStackEntryAt((mActivity.getSupportFragmentManager().getBackStackEntryCount() - 2)).getName();
			System.out.println("hideSlideInFragment IS GOING TO : " + goingTo);
		}

		// Another slide-in lies below, so a plain pop restores it and the back arrow stays.
		// Otherwise the container and pager slide out, and the pop waits for the container
		// animation to end.
		if (goingTo != null && goingTo.equals("slidein")) {
			mActivity.getSupportFragmentManager().popBackStack();
		} else {
			mViewPager.setVisibility(View.VISIBLE);
			AnimationBuilder.slideOutOffScreen(mSlideInFragmentContainer, getResources().getInteger(R.integer.slideup_view_animation_duration), false, new AnimationHideOnFinishListener(mSlideInFragmentContainer) {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);
					mActivity.getSupportFragmentManager().popBackStack();
				};
			}, null);

			AnimationBuilder.slideOutOffScreen(mViewPager, getResources().getInteger(R.integer.slideup_view_animation_duration), true, null, null);

			hideBackButton();
		}
		// Children are notified after the pop or animation has been started, unlike
		// hideSlideUpFragment. popBackStack is asynchronous, so the pop itself has not yet
		// executed at this point.
		for (Fragment fragment : getChildFragmentManager().getFragments()) {
			System.out.println("On slidin hide, " + fragment);
			if (fragment instanceof BaseFragment) {
				((BaseFragment) fragment).onHideSlideup(currentObject);
			}
		}
	}

	public void showNotificationDialog(TeamLog teamLog) {
		RelativeLayout notificationFrame = (RelativeLayout) mView.findViewById(R.id.notificationFrame);

		// Tabs, launch button and balance are dimmed to half alpha while the dialog is open.
		// hideNotificationDialog restores full alpha.
		Utils.setAlphaOnView(mView.findViewById(R.id.tabIndicator), .5f);
		Utils.setAlphaOnView(mView.findViewById(R.id.launch), .5f);
		Utils.setAlphaOnView(mView.findViewById(R.id.balance), .5f);

		TextView numberOfNotifications = (TextView) notificationFrame.findViewById(R.id.number_of_notifications);
		System.out.println("SIZE: " + teamLog.getEntries().size());
		numberOfNotifications.setText(String.valueOf((teamLog.getEntries().size())));
		LinearLayout list = (LinearLayout) notificationFrame.findViewById(R.id.notificationList);
		// Cleared first so calling this again does not append a second copy of the rows.
		list.removeAllViews();

		LayoutInflater inflater = mActivity.getLayoutInflater();
		int i = 0;		
		for (Entry entry : teamLog.getEntries()) {
			ViewGroup row = (ViewGroup) inflater.inflate(R.layout.team_log_row, list, false);
			((TextView) (row.findViewById(R.id.date))).setText(DateStringBuilder.getDateString(entry.getDate(), getActivity()) + " ");
			((TextView) (row.findViewById(R.id.mainText))).setText(TeamLogMessageBuilder.getHeaderText(entry) + " ");
			((TextView) (row.findViewById(R.id.bottomText))).setText(TeamLogMessageBuilder.getBodyText(entry, getActivity()) + " ");
			TeamLogMessageBuilder.setUpImageFrame((FrameLayout) row.findViewById(R.id.image_frame), entry, true, MainActivity.getMainImageLoader(mActivity), teamLog.getTeam().getLogoBaseUrl(), teamLog.getTeam().getKitHomeBaseUrl());
			list.addView(row);
			i++;

			// i counts rows already added, so every row except the last gets a separator. With 3
			// entries, rows 1 and 2 get one.
			if(i < teamLog.getEntries().size()){
				(row.findViewById(R.id.sep_line)).setVisibility(View.VISIBLE);
			}
			
		}

		notificationFrame.findViewById(R.id.close_btn).setOnTouchListener(OnTouchUtils.btn);
		notificationFrame.findViewById(R.id.close_btn).setOnClickListener(mCloseNotification);

		mView.findViewById(R.id.notificationParent).setVisibility(View.VISIBLE);
		// The dialog scales from 0 to full size around its centre over 300 ms while its background
		// fades in.
		Animation animation = AnimationBuilder.scaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 300, null, 0);
		AnimationBuilder.fadeIn(mView.findViewById(R.id.notificationBg), 500, 300);
		mView.findViewById(R.id.notificationParent).startAnimation(animation);

	}

	public void hideNotificationDialog() {
		final View np = mView.findViewById(R.id.notificationParent);

		Utils.setAlphaOnView(mView.findViewById(R.id.tabIndicator), 1);
		Utils.setAlphaOnView(mView.findViewById(R.id.launch), 1);
		Utils.setAlphaOnView(mView.findViewById(R.id.balance), 1);

		System.out.println("HIDE!!!!");
		// Scales the dialog back to nothing around its centre. The hide listener receives the
		// dialog's parent view. The current page is then told the notifications were read.
		Animation animation = AnimationBuilder.scaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 0.5f, 0.5f, 300, null, 0);
		animation.setAnimationListener(new AnimationHideOnFinishListener(np));
		np.startAnimation(animation);

		Fragment fragment = getChildFragmentManager().getFragments().get(getCurrentItem());
		if (fragment instanceof BaseFragment) {
			((BaseFragment) fragment).onNotificationDialogRead();
		}
	}

	/**
	 * Removes itself from the close button first, so a second tap during the closing animation
	 * does nothing. showNotificationDialog sets it again on the next show.
	 */
	private View.OnClickListener mCloseNotification = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			v.setOnClickListener(null);
			hideNotificationDialog();
		}
	};

	public boolean isSlideInFragmentVisible() {
		// Any state other than GONE counts, so an INVISIBLE container still reports true.
		return mSlideInFragmentContainer != null && (mSlideInFragmentContainer.getVisibility() != View.GONE);
	}

	public boolean isSlideUpFragmentVisible() {
		return mSlideUpFragmentContainer != null && (mSlideUpFragmentContainer.getVisibility() != View.GONE);
	}

	public boolean isReplaceSlideUpFragmentVisible() {
		return (mReplaceSlideUpFragmentContainer.getVisibility() != View.GONE);
	}

	public void showExitButton() {
		// isAdded guards getResources, which throws IllegalStateException once the fragment is
		// detached.
		if (isAdded()) {
			AnimationBuilder.fadeIn(mExitButton, getResources().getInteger(R.integer.exit_button_animation_duration));
		}
	}

	public void showArrowButton() {
		if (isAdded()) {
			AnimationBuilder.fadeIn(mArrowButton, getResources().getInteger(R.integer.exit_button_animation_duration));
		}
	}

	public void showNotificationInTab(int index, int notifications) {
		// index is a tab position. The badge is the second child of that tab's frame. It gets the
		// count, becomes visible and bounces in over 500 ms.
		TextView notification = (TextView) ((ViewGroup) mIndicators.getChildAt(index)).getChildAt(1);
		notification.setText(String.valueOf(notifications));
		notification.setVisibility(View.VISIBLE);
		notification.setAnimation(AnimationBuilder.scaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f, 500, new BounceInterpolator(), 0));
		notification.getAnimation().start();
	}

	public void hideNotificationInTab(int index) {
		final View notification = ((ViewGroup) mIndicators.getChildAt(index)).getChildAt(1);
		// Only animates a visible badge, so repeated hides do nothing.
		if (notification.getVisibility() == View.VISIBLE) {
			notification.setAnimation(AnimationBuilder.scaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 0.5f, 0.5f, 500, new BounceInterpolator(), 0));
			notification.getAnimation().setAnimationListener(new AnimationHideOnFinishListener(notification));
			notification.getAnimation().start();
		}
	}

	public void hideArrowButton() {
		mArrowButton.setVisibility(View.GONE);
	}

	public void showBackButton() {
		mBackArrow.setVisibility(View.VISIBLE);
	}

	public void hideBackButton() {
		mBackArrow.setVisibility(View.GONE);
	}

	public void hideExitButton() {
		mExitButton.setVisibility(View.GONE);
	}

	public int getFragmentCount() {
		return mChildFragmentNames.length;
	}

	// -------------------------------------------------------------------------
	// TAB NAVIGATION
	// -------------------------------------------------------------------------

	private void setupIndicators() {
		// The background is chosen by position: single for one tab, left and right caps at the
		// ends, centre otherwise. The margin is 12dp in pixels, rounded: at density 2.0, 12*2+0.5
		// = 24.5 becomes 24.
		int count = mChildFragmentNames.length;
		int margin = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);

		for (int i = 0; i < count; i++) {

			int bg;

			if (count == 1) {
				bg = R.drawable.indicator_tab_single;
			} else if (i == 0) {
				bg = R.drawable.indicator_tab_left;
			} else if (i == count - 1) {
				bg = R.drawable.indicator_tab_right;
			} else {
				bg = R.drawable.indicator_tab_center;
			}

			LayoutInflater inflater = mActivity.getLayoutInflater();
			FrameLayout tabText = (FrameLayout) inflater.inflate(R.layout.tab_text, mIndicators, false);
			tabText.setBackgroundResource(bg);
			TextView tv = ((TextView) tabText.findViewById(R.id.text));
			// Titles are uppercased and padded with a space on each side.
			tv.setText(" " + mViewPagerAdapter.getPageTitle(i).toUpperCase() + " ");

			Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/TradeGothicLTStd-BdCn20.otf");
			tv.setTypeface(typeface);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Negative margins make neighbouring tabs overlap. A centre tab overlaps on both
			// sides, except at index 2 where only the right side overlaps. The right tab of a
			// two-tab row overlaps on the left. For 4 tabs, index 1 gets both and index 2 gets
			// right only.
			if (bg == R.drawable.indicator_tab_center && i == 2) {
				lp.setMargins(0, 0, -margin, 0);
			} else if (bg == R.drawable.indicator_tab_center) {
				lp.setMargins(-margin, 0, -margin, 0);
			} else if (count == 2 && i == 1) {
				lp.setMargins(-margin, 0, 0, 0);
			}
			lp.gravity = Gravity.CENTER;
			mIndicators.addView(tabText, lp);

			// The Integer index stored here is read back by mTabClickListener to pick the page.
			tabText.setTag(i);

			tabText.setOnTouchListener(OnTouchUtils.btn);

			tabText.setOnClickListener(mTabClickListener);

			// Tabs titled with the Tactics or Last_5 string get two extra keyed tags, a number and
			// a colour string.
			if (mViewPagerAdapter.getPageTitle(i).equals(mActivity.getString(R.string.Tactics))) {

				tabText.setTag(R.integer.tutarial_tag, 1003);
				tabText.setTag(R.integer.tutarial_higligt_color, "#001428");

			} else if (mViewPagerAdapter.getPageTitle(i).equals(mActivity.getString(R.string.Last_5))) {

				tabText.setTag(R.integer.tutarial_tag, 1005);
				tabText.setTag(R.integer.tutarial_higligt_color, "#001428");
			}

		}
	}

	public void hideBalance() {
		// INVISIBLE rather than GONE, because askSaveChanges tests for INVISIBLE to decide whether
		// to bring the balance back. A NullPointerException before the view exists is ignored.
		try {
			mBalance.setVisibility(View.INVISIBLE);
		} catch (NullPointerException e) {

		}
	}

	public void showBalance() {
		Utils.setAlphaOnView(mView.findViewById(R.id.balance), 1);
		mBalance.setVisibility(View.VISIBLE);
	}

	public void updateBalance(String xcoin, String econ) {
		// Restores full alpha in case the notification dialog left the balance dimmed.
		Utils.setAlphaOnView(mView.findViewById(R.id.balance), 1);
		TextView xcoinTV = (TextView) mBalance.findViewById(R.id.xcoin);
		xcoinTV.setText(xcoin);
		TextView econTV = (TextView) mBalance.findViewById(R.id.econ);
		econTV.setText(econ);
	}

	private View.OnClickListener mTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tab's tag was set to its index in setupIndicators.
			int tabIndex = (Integer) v.getTag();
			mViewPager.setCurrentItem(tabIndex);

		}
	};

	public void switchAndLockTo(int index) {
		// Smooth-scrolls to the page, then disables paging until lockHorizontalScroll(false) is
		// called.
		mViewPager.setCurrentItem(index, true);
		lockHorizontalScroll(true);
	}

	public int getCurrentItem() {
		return mViewPager.getCurrentItem();
	}

	// -------------------------------------------------------------------------
	// FRAGMENT NAVIGATION SUPPORT
	// -------------------------------------------------------------------------

	/** Used to track the last watched tab so onFragmentChecked can be called on it when another tab is selected */
	int mLastIndex = 0;

	/** OnPageChangeListener for fragment navigation */
	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		// The page being left gets onFragmentChecked first, then the new page gets
		// onFragmentSelected, and then the highlight moves. Going from tab 0 to tab 2, page 0 is
		// checked, page 2 is selected and mLastIndex becomes 2.
		@Override
		public void onPageSelected(int position) {

			Fragment fragment = getChildFragmentManager().getFragments().get(mLastIndex);

			if (fragment instanceof BaseFragment)
				((BaseFragment) fragment).onFragmentChecked();

			fragment = getChildFragmentManager().getFragments().get(position);
			if (fragment instanceof BaseFragment)
				((BaseFragment) fragment).onFragmentSelected();

			mLastIndex = position;

			selectIndicator(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * Marks exactly one tab selected when pos is within range, and none otherwise.
	 */
	private void selectIndicator(int pos) {
		for (int i = 0; i < mIndicators.getChildCount(); i++) {
			FrameLayout indicator = (FrameLayout) mIndicators.getChildAt(i);
			indicator.setSelected(i == pos);
		}
	}

	/**
	 * Callbacks for the edit bar opened by askSaveChanges. At most one is invoked per tap.
	 */
	public interface OnSaveChanges {
		public void cancel();

		public void save();
	}

	/**
	 * Shows the save/cancel edit menu in place of the tabs, launch button and balance
	 * 
	 * @param save
	 *            - Text of the save button
	 * @param cancel
	 *            - Text of the cancel button
	 * @param onSaveChanges
	 *            - Callback for the chosen action
	 */
	public void askSaveChanges(final String save, final String cancel, final OnSaveChanges onSaveChanges) {

		// Cancel drops its own listener and calls cancel. Save does nothing while mSaveEnable is
		// false; otherwise it drops its listener and calls save. After either, the bar is hidden,
		// the tabs return, an INVISIBLE balance is shown again, and launch returns if it was ever
		// shown.
		View.OnClickListener onEditClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.cancel) {
					v.setOnClickListener(null);
					onSaveChanges.cancel();
				}
				if (v.getId() == R.id.save) {
					if (mSaveEnable) {
						v.setOnClickListener(null);
					} else {
						return;
					}
					onSaveChanges.save();
				}
				hideEdit();
				showTabs();
				if (mBalance.getVisibility() == View.INVISIBLE) {
					showBalance();
				}
				if (mLaunchActive)
					showLaunch();
			}
		};

		TextView cancelView = (TextView) mEditMenu.findViewById(R.id.cancel);
		cancelView.setText(cancel + " ");
		cancelView.setOnTouchListener(OnTouchUtils.btn);
		cancelView.setOnClickListener(onEditClickListener);

		TextView saveView = (TextView) mEditMenu.findViewById(R.id.save);
		saveView.setText(save + " ");
		saveView.setOnTouchListener(OnTouchUtils.btn);
		saveView.setOnClickListener(onEditClickListener);

		// The edit bar comes in while the tabs, the launch button and a visible balance go away.
		// The click handler above reverses each step.
		showEdit();
		hideTabs();
		hideLaunch();
		if (mBalance.getVisibility() == View.VISIBLE)
			hideBalance();
	}

	/**
	 * Some tabs do not have tabs such as fullscreen team browser views
	 */
	public void hideTab() {
		// Hides the tab row at once without animation, unlike hideTabs. The null check lets it run
		// before onCreateView.
		if (mIndicators != null) {
			mIndicators.setVisibility(View.GONE);
		}
	}

	public void showLaunch() {
		// Sets the flag before fading in, so later edit-bar toggles know to restore the launch
		// button.
		mLaunchActive = true;
		Utils.setAlphaOnView(mView.findViewById(R.id.launch), 1);
		AnimationBuilder.fadeIn(mLaunchButton, getResources().getInteger(R.integer.launch_button_animation_duration));
	}

	public void hideLaunch() {
		// Fades out only when attached, once shown and currently visible, so repeated calls do
		// nothing.
		if (isAdded() && mLaunchActive && mLaunchButton.getVisibility() == View.VISIBLE)
			AnimationBuilder.fadeOut(mLaunchButton, getResources().getInteger(R.integer.launch_button_animation_duration));
	}

	public void showEdit() {
		showEdit(true);
	}

	/**
	 * Passing false for launch leaves the launch button alone. The save button is reset to full
	 * alpha on every show.
	 */
	public void showEdit(boolean launch) {
		Animation anim = AnimationUtils.makeInAnimation(mEditMenu.getContext(), false);
		mEditMenu.startAnimation(anim);

		Utils.setAlphaOnView(mEditMenu.findViewById(R.id.save), 1);
		mEditMenu.setVisibility(View.VISIBLE);

		if (mLaunchActive && launch)
			hideLaunch();
	}

	/**
	 * Checked by the save click. disabeleSave clears it, dims save to half alpha and removes its
	 * touch feedback. enableSave restores all three.
	 */
	private boolean mSaveEnable = true;

	public void enableSave() {
		Utils.setAlphaOnView(mEditMenu.findViewById(R.id.save), 1);
		mEditMenu.findViewById(R.id.save).setOnTouchListener(OnTouchUtils.btn);
		mSaveEnable = true;
	}

	public void hideEdit() {
		hideEdit(true);
	}

	public void hideEdit(boolean launch) {
		// fillAfter keeps the out-animation's final frame, while visibility becomes GONE at once.
		Animation anim = AnimationUtils.makeOutAnimation(mEditMenu.getContext(), true);
		anim.setFillAfter(true);
		mEditMenu.startAnimation(anim);
		mEditMenu.setVisibility(View.GONE);
		if (mLaunchActive && launch)
			showLaunch();
	}

	public void disabeleSave() {
		Utils.setAlphaOnView(mEditMenu.findViewById(R.id.save), 0.5f);
		mEditMenu.findViewById(R.id.save).setOnTouchListener(null);
		mSaveEnable = false;
	}

	public boolean isEditVisible() {
		// Reports false whenever the fragment is not added, whatever the bar's visibility.
		return (isAdded() && mEditMenu.getVisibility() != View.GONE);
	}

	// Tabs
	public void showTabs() {
		// Brings the tab row back at full alpha. hideTabs is its counterpart and attaches a hide
		// listener to the row.
		Animation animation = AnimationBuilder.slideDownOffScreen(mIndicators, getResources().getInteger(R.integer.tabs_animation_duration), true, null, new DecelerateInterpolator());
		Utils.setAlphaOnView(mView.findViewById(R.id.tabIndicator), 1);
		mIndicators.startAnimation(animation);
	}

	private void hideTabs() {
		Animation animation = AnimationBuilder.slideUpOntoScreen(mIndicators, getResources().getInteger(R.integer.tabs_animation_duration), false, new AnimationHideOnFinishListener(mIndicators), new DecelerateInterpolator());
		mIndicators.startAnimation(animation);
	}

	public ViewPagerFragment getReplaceViewPager() {
		// Returns the static field, so this is the last replace-slide-up created by any
		// ViewPagerFragment, or null if none.
		return replaceSlideUpFragment;
	}

	private ViewGroup mStatusInfoFrame;

	private ViewGroup mChatMessageFrame;

	public void showPopupError(String msg) {
		// Shows a popup with only an OK button, without any refresh.
		showPopupError(msg, null);
	}

	/**
	 * Loaders collected while the refresh popup is showing. On OK, each gets onRefresh and the
	 * list is dropped.
	 */
	List<LoaderFragment> mFragmentsToRefresh;
	private DialogPopup mErrorPopup;

	public void showPopupError(String msg, final LoaderFragment fragment) {
		final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Without a fragment, a fresh OK-only popup one third of the screen wide is built for each
		// call. With a fragment, a single shared refresh popup collects every fragment reported
		// while it is showing. Two failures in a row give one popup and two onRefresh calls on OK.
		if (fragment == null) {
			final DialogPopup error = new DialogPopup(inflater.inflate(R.layout.popup_error, null, false), metrics.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

			error.getContentView().findViewById(R.id.okBtn).setOnTouchListener(OnTouchUtils.btn);
			error.getContentView().findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					error.dismiss();
				}
			});
			if (msg != null && !msg.isEmpty())
				((TextView) error.getContentView().findViewById(R.id.errorMsg)).setText(msg + " ");
			error.showAtLocation(mView, Gravity.CENTER, 0, 0);
		} else {

			if (mErrorPopup != null && mErrorPopup.isShowing()) {
				mFragmentsToRefresh.add(fragment);
			} else {
				mFragmentsToRefresh = new ArrayList<LoaderFragment>();
				mFragmentsToRefresh.add(fragment);
				mErrorPopup = new DialogPopup(inflater.inflate(R.layout.popup_error_whit_refresh, null, false), metrics.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

				mErrorPopup.getContentView().findViewById(R.id.okBtn).setOnTouchListener(OnTouchUtils.btn);
				mErrorPopup.getContentView().findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Refresh runs only while this fragment is attached. Cancel dismisses the
						// popup without refreshing, and the next error then starts a new list.
						if (isAdded()) {
							mErrorPopup.dismiss();
							for (LoaderFragment loaderFragment : mFragmentsToRefresh) {
								loaderFragment.onRefresh();
							}
							mFragmentsToRefresh = null;
						}
					}
				});
				mErrorPopup.getContentView().findViewById(R.id.cancelBtn).setOnTouchListener(OnTouchUtils.btn);
				mErrorPopup.getContentView().findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mErrorPopup.dismiss();
					}
				});
				if (msg != null && !msg.isEmpty())
					((TextView) mErrorPopup.getContentView().findViewById(R.id.errorMsg)).setText(msg + " ");
				mErrorPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
			}
		}

	}

	public void showUpgradeApp(String header, String body) {
		final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The header text is also used for the OK button. OK starts an ACTION_VIEW intent for the
		// fixed market URI and does not dismiss the popup.
		final DialogPopup uppgradeApp = new DialogPopup(inflater.inflate(R.layout.popup_upgrade_app, null, false), metrics.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		uppgradeApp.getContentView().findViewById(R.id.okBtn).setOnTouchListener(OnTouchUtils.btn);
		uppgradeApp.getContentView().findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=com.mivitia"));
				startActivity(intent);
			}
		});
		if (header != null && !header.isEmpty()) {
			((TextView) uppgradeApp.getContentView().findViewById(R.id.header)).setText("  " + header + "  ");
			((TextView) uppgradeApp.getContentView().findViewById(R.id.okBtn)).setText(" " + header + " ");
		}
		if (body != null && !body.isEmpty()) {
			((TextView) uppgradeApp.getContentView().findViewById(R.id.body)).setText(body + " ");
		}
		uppgradeApp.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	public void showPopupMaintenance(String header, String body, String date) {
		System.out.println("showPopupMaintenance: " + date);
		LayoutInflater inflater = mActivity.getLayoutInflater();

		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		long timeLeftArray[] = DeadlineUtils.getTimeLeftArray(date);
		// Converts days, hours, minutes and seconds to milliseconds in long arithmetic. For
		// example, [1,2,3,4] gives 86,400,000 + 7,200,000 + 180,000 + 4,000 = 93,784,000.
		long timeLeftMillis = timeLeftArray[0] * 24 * 60 * 60 * 1000 + timeLeftArray[1] * 60 * 60 * 1000 + timeLeftArray[2] * 60 * 1000 + timeLeftArray[3] * 1000;

		final DialogPopup error = new DialogPopup(inflater.inflate(R.layout.popup_maintenance, null, false), metrics.widthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		final CountDownClock clock = new CountDownClock(timeLeftMillis, (TextView) error.getContentView().findViewById(R.id.days), (TextView) error.getContentView().findViewById(R.id.hrs), (TextView) error.getContentView().findViewById(R.id.min), (TextView) error.getContentView().findViewById(R.id.sec));
		// The countdown starts before the popup appears, and OK both dismisses the popup and
		// cancels the clock.
		clock.start();

		error.getContentView().findViewById(R.id.okBtn).setOnTouchListener(OnTouchUtils.btn);
		error.getContentView().findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				error.dismiss();
				clock.cancel();

			}
		});
		if (header != null && !header.isEmpty())
			((TextView) error.getContentView().findViewById(R.id.head)).setText("  " + header + "  ");
		if (body != null && !body.isEmpty())
			((TextView) error.getContentView().findViewById(R.id.body)).setText("  " + body + "  ");

		error.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	public void showStatusInfoFrame(String message) {
		// Made visible, filled and animated. The hide listener receives the frame, so each call
		// replays the banner.
		mStatusInfoFrame.setVisibility(View.VISIBLE);
		((TextView) mStatusInfoFrame.findViewById(R.id.statusText)).setText(message + " ");
		Animation animation = AnimationBuilder.statusAnimation();
		animation.setAnimationListener(new AnimationHideOnFinishListener(mStatusInfoFrame));
		mStatusInfoFrame.startAnimation(animation);
	}

	public void showChatMessage(String message, String name) {
		// The message goes through EmojiHandler before display, and the sender's name is
		// uppercased and padded.
		mChatMessageFrame.setVisibility(View.VISIBLE);
		((TextView) mChatMessageFrame.findViewById(R.id.chat_txt)).setText(EmojiHandler.getSmiledText(getActivity(), message));
		((TextView) mChatMessageFrame.findViewById(R.id.messanger_name)).setText(name.toUpperCase() + " ");
		Animation animation = AnimationBuilder.statusAnimation();
		animation.setAnimationListener(new AnimationHideOnFinishListener(mChatMessageFrame));
		mChatMessageFrame.startAnimation(animation);
	}

	private DialogPopup mFacbookLogin;
	private DialogPopup mFacebookIvites;

	/**
	 * The message content is ignored. Every message opens the arrays stored by
	 * postShowSlideUpFragment as a slide-up on the back stack and dismisses the login popup.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			showSlideUpFragment(mChildFragmentNames, mChildFragmentTitles, new Bundle(), true);
			mFacbookLogin.dismiss();
		}
	};

	public void showPopupFacebookConnect() {
		// Listeners are rebound on every call because the popup object is shared with the
		// league-specific overload.
		mFacbookLogin.getContentView().findViewById(R.id.loginBtn).setOnTouchListener(OnTouchUtils.btn);
		mFacbookLogin.getContentView().findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), FacebookLoginActivity.class);
				intent.putExtra("args_is_new_team", false);
				intent.putExtra(FacebookLoginActivity.FB_LOGIN_EXTRA, "refresh");
				FacebookLoginActivity.setConnect(true);
				// Started through the activity with request code 99, so the result arrives at the
				// activity's onActivityResult rather than directly here.
				getActivity().startActivityForResult(intent, 99, new Bundle());
			}
		});
		mFacbookLogin.getContentView().findViewById(R.id.noBtn).setOnTouchListener(OnTouchUtils.btn);
		mFacbookLogin.getContentView().findViewById(R.id.noBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mFacbookLogin.dismiss();
			}
		});
		mFacbookLogin.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	public void showPopupFacebookConnect(final int leagueId) {
		// Same as the overload above, but also passes the league id to the login activity.
		mFacbookLogin.getContentView().findViewById(R.id.loginBtn).setOnTouchListener(OnTouchUtils.btn);
		mFacbookLogin.getContentView().findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), FacebookLoginActivity.class);
				intent.putExtra("args_league_id", leagueId);
				FacebookLoginActivity.setConnect(true);
				intent.putExtra("args_is_new_team", false);
				intent.putExtra(FacebookLoginActivity.FB_LOGIN_EXTRA, "refresh");
				getActivity().startActivityForResult(intent, 99, new Bundle());
			}
		});
		mFacbookLogin.getContentView().findViewById(R.id.noBtn).setOnTouchListener(OnTouchUtils.btn);
		mFacbookLogin.getContentView().findViewById(R.id.noBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mFacbookLogin != null)
					mFacbookLogin.dismiss();
			}
		});
		mFacbookLogin.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	public void showPopupFacebookApprequest(final String[] requestIds) {
		System.out.println("SHOW FB APP REQUEST");
		// Both buttons dismiss the popup and delete every given request. View invites also opens
		// PickLeagueFragment as a slide-in.
		mFacebookIvites.getContentView().findViewById(R.id.view_invites).setOnTouchListener(OnTouchUtils.btn);
		mFacebookIvites.getContentView().findViewById(R.id.view_invites).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSlideInFragment(new String[] { PickLeagueFragment.class.getName() }, new String[] { "Pick a league" }, new Bundle());
				mFacebookIvites.dismiss();
				deleteAllAppRequest(requestIds);
			}
		});
		mFacebookIvites.getContentView().findViewById(R.id.cancel).setOnTouchListener(OnTouchUtils.btn);
		mFacebookIvites.getContentView().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mFacebookIvites.dismiss();
				deleteAllAppRequest(requestIds);
			}
		});
		mFacebookIvites.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	private void deleteAllAppRequest(final String[] requestIds) {
		// Sends one request per id, so n ids mean n separate asynchronous calls.
		for (String string : requestIds) {
			deleteAppRequest(string);
		}
	}

	private void deleteAppRequest(String requestId) {
		// Issues an asynchronous Graph API DELETE on /<requestId> with the active Facebook
		// session. The callback is empty, so the outcome is not checked.
		Session activeSession = Session.getActiveSession();
		Request r = new Request(activeSession, "/" + requestId, null, HttpMethod.DELETE, new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
			}
		});
		r.executeAsync();
	}

	public void backgroundVideoView(Uri uri, int bg) {
		// Inserts a VideoView at child index 0 and a background-coloured overlay at index 1,
		// behind the rest of the layout. Once the player is prepared, it loops and the overlay
		// fades out to reveal the video.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);

		final FrameLayout foreGround = new FrameLayout(getActivity());
		foreGround.setBackgroundResource(bg);

		VideoView videoView = new VideoView(getActivity());
		videoView.setMediaController(null);
		videoView.setVideoURI(uri);
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.setLooping(true);
				mp.start();

				foreGround.startAnimation(AnimationBuilder.fadeOut(foreGround, 1000, 1000));
			}
		});

		((ViewGroup) mView).addView(videoView, 0, lp);
		((ViewGroup) mView).addView(foreGround, 1, lp);

	}

	public void showGameOverlay() {
		// An OutOfMemoryError while loading the overlay drawable is swallowed, so the overlay
		// simply does not appear.
		try {
			((ImageView) mView.findViewById(R.id.gameOverlay)).setImageDrawable(getResources().getDrawable(R.drawable.present_game_overlay));
			AnimationBuilder.fadeIn(mView.findViewById(R.id.gameOverlay), 2000);
		} catch (OutOfMemoryError e) {

		}
	}

	public void hideGameOverlay() {

		try {
			// If the fade-out itself runs out of memory, the overlay is hidden at once instead.
			AnimationBuilder.fadeOut(mView.findViewById(R.id.gameOverlay), 2000);
		} catch (OutOfMemoryError e) {
			mView.findViewById(R.id.gameOverlay).setVisibility(View.GONE);
		}

	}

	public void showFreeBonus(Integer bonus) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final DialogPopup xCoinPopup = new DialogPopup(inflater.inflate(R.layout.popup_free_bonus, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		ViewGroup v = (ViewGroup) xCoinPopup.getContentView();

		// The bonus label is only replaced for a non-null, nonzero value. Otherwise the layout's
		// default text stays.
		if (bonus != null && !bonus.equals(0)) {
			((TextView) v.findViewById(R.id.bonus)).setText(String.valueOf(bonus));
		}

		v.findViewById(R.id.close_btn).setOnTouchListener(OnTouchUtils.btn);
		v.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				xCoinPopup.dismiss();
			}
		});

		AnimationBuilder.fadeIn(v.findViewById(R.id.xcoinBonusBg), 500, 300);

		xCoinPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);

	}

	public void showLoginBonus(Integer logins, Integer x_coin_bonus) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final DialogPopup xCoinPopup = new DialogPopup(inflater.inflate(R.layout.popup_login_bonus, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		ViewGroup v = (ViewGroup) xCoinPopup.getContentView();

		// Cases fall through so every day up to the current login is marked
		switch (logins) {
		// For example, logins 3 marks days 2 and 3. Day 5 gets the final-day drawable only when
		// logins is 5. Values of 1 or above 5 change no image, and day 1's image is never changed.
		case 5:
			((ImageView) v.findViewById(R.id.day5img)).setImageDrawable(getResources().getDrawable(R.drawable.button_finalday_bonus));
		case 4:
			((ImageView) v.findViewById(R.id.day4img)).setImageDrawable(getResources().getDrawable(R.drawable.button_consecutive_login));
		case 3:
			((ImageView) v.findViewById(R.id.day3img)).setImageDrawable(getResources().getDrawable(R.drawable.button_consecutive_login));
		case 2:
			((ImageView) v.findViewById(R.id.day2img)).setImageDrawable(getResources().getDrawable(R.drawable.button_consecutive_login));
			break;

		default:
			break;
		}

		((TextView) v.findViewById(R.id.day1txt)).setText(getString(R.string.Day).toUpperCase() + " 1");
		((TextView) v.findViewById(R.id.day2txt)).setText(getString(R.string.Day).toUpperCase() + " 2");
		((TextView) v.findViewById(R.id.day3txt)).setText(getString(R.string.Day).toUpperCase() + " 3");
		((TextView) v.findViewById(R.id.day4txt)).setText(getString(R.string.Day).toUpperCase() + " 4");
		((TextView) v.findViewById(R.id.day5txt)).setText(getString(R.string.Day).toUpperCase() + " 5");

		// A null or zero bonus shows "?" instead of a "+" amount.
		if (x_coin_bonus != null && !x_coin_bonus.equals(0)) {
			((TextView) v.findViewById(R.id.x_coin_bonus)).setText("+" + x_coin_bonus);
		} else {
			((TextView) v.findViewById(R.id.x_coin_bonus)).setText("?");
		}

		v.findViewById(R.id.close_btn).setOnTouchListener(OnTouchUtils.btn);
		v.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				xCoinPopup.dismiss();
			}
		});

		AnimationBuilder.fadeIn(v.findViewById(R.id.xcoinBonusBg), 500, 300);

		xCoinPopup.showAtLocation(mView, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards to the first visible layer, in the order slide-up, replace-slide-up, slide-in,
		// looked up by tag in this fragment's manager. With none visible, every pager page gets
		// the result.
		if (isSlideUpFragmentVisible()) {
			getFragmentManager().findFragmentByTag("slideup").onActivityResult(requestCode, resultCode, data);
		} else if (isReplaceSlideUpFragmentVisible()) {
			getFragmentManager().findFragmentByTag("replaceslideup").onActivityResult(requestCode, resultCode, data);
		} else if (isSlideInFragmentVisible()) {
			getFragmentManager().findFragmentByTag("slidein").onActivityResult(requestCode, resultCode, data);
		} else {
			for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
				mViewPagerAdapter.getItem(i).onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/***
	 * AppRequests
	 */

	private String requestId;

	/**
	 * Reads a comma-separated request_ids query parameter from the launch intent's data URI and
	 * keeps only the first id, so "12,34" stores "12". The id waits for onSessionStateChange.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		System.out.println("ON_ACTIVITY_CREATED");
		Uri intent = getActivity().getIntent().getData();
		if (intent != null) {
			String requestIdParam = intent.getQueryParameter("request_ids");
			if (requestIdParam != null) {
				String[] requestIds = requestIdParam.split(",");
				requestId = requestIds[0];
				Log.i(TAG, "Request id: " + requestId);
			}
		}
	}

	public void onSessionStateChange(SessionState state, Exception exception) {
		// Once the session is open, the invite popup is shown for the stored id and the id is
		// cleared, so later state changes do not show it again.
		if (state.isOpened() && requestId != null) {
			showPopupFacebookApprequest(new String[] { requestId });
			requestId = null;
		}
	}

	public FrameLayout getTutarialFrame() {

		// Looked up on each call, so it returns null before onCreateView.
		return (FrameLayout) mView.findViewById(R.id.tutorialFrame);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("ViewPagerFragment onDestroy");
		// Passes the root view to Utils.unbindDrawables when the fragment is destroyed, and skips
		// this if no view was ever created.
		if (mView != null) {
			Utils.unbindDrawables(mView);
		}
	}

}
