package com.mivitia;

import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import com.mivitia.receiver.service.GcmIntentService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;
import standin.server.StandInServer;

/**
 * Runs the app under Robolectric as a person would, for the start command (AppRunner) and the
 * tests: starts the stand-in game server, launches the manifest's launcher activity, touches,
 * types and goes back, and lets the app run until its loads and posts have settled. Where the app
 * asks Android for an activity (or an alarm) and then ends its process, it goes on with that
 * activity as Android would.
 */
public class AppDriver {

	/** Thrown in place of ending the process, so the run goes on. */
	public static class ExitCalled extends SecurityException {
		ExitCalled(int status) {
			super("System.exit(" + status + ")");
		}
	}

	/** The device's id (Settings.Secure.ANDROID_ID), which a device has and Robolectric leaves unset. */
	public static final String DEVICE_ID = "5f3c9a2e7b1d4c80";

	private static final long SETTLE_QUIET_MS = 600;
	private static final long SETTLE_LIMIT_MS = 20000;
	private static final int MEDIA_MS = 600000;

	private StandInServer server;
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final Map<View, WindowManager.LayoutParams> windowParams = new HashMap<>();
	/** The app ended its process since the last look at what it asked for. */
	private boolean exited;
	private Notification lastNotification;
	private final List<Intent> otherApps = new ArrayList<>();
	private boolean realTime;
	private Path overlay;
	/** Refresh layouts pulled down, until their refresh stops. */
	private final List<SwipeRefreshLayout> pulls = new ArrayList<>();

	public AppDriver() {
		server = StandInServer.start();
		server.clearRequests();
		server.setOverlay(null);
		trapExit();
		// the match's background track (the one MediaPlayer) loops; Robolectric's looping player queues
		// twice as many events at each turn, so a turn lasts ten minutes, as a long crowd track would
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_MS, 0));
		Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
		// Robolectric keeps this across tests: an earlier test's realTime() is undone
		ShadowView.setUseRealViewAnimations(false);
	}

	@SuppressWarnings({ "removal", "deprecation" })
	private static void trapExit() {
		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					// only the app's own calls; the test runner still ends its JVM
					if (StackWalker.getInstance().walk(frames -> frames.anyMatch(f -> f.getClassName().startsWith("com.mivitia.")
							&& !f.getClassName().startsWith(AppDriver.class.getName())))) {
						throw new ExitCalled(status);
					}
				}
			});
		}
	}

	/** What the app asked other apps (a browser, ...) to show, which the run does not follow. */
	public List<Intent> otherApps() {
		return otherApps;
	}

	/**
	 * From now on the app's clock runs with the wall clock while the app settles, as on a device (the start command).
	 * Frames come as that clock passes them, not by moving it on themselves (an endless animation would never let go).
	 */
	public void realTime() {
		realTime = true;
		ShadowChoreographer.setPaused(true);
		// view animations move as drawFrame draws their windows, as a device's do: one of a view taken off the screen stops
		ShadowView.setUseRealViewAnimations(true);
	}

	public StandInServer server() {
		return server;
	}

	/** This driver's overlay folder (made on first use): the server's files that a test puts in place of the stand-in's own. */
	public Path overlay() {
		try {
			if (overlay == null) {
				overlay = Files.createTempDirectory("standin-overlay");
			}
			return overlay;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Serves this content for one data file (e.g. "api/youth.json") from the overlay, in place of the stand-in's own. */
	public void reply(String file, String content) {
		Path path = overlay().resolve(file);
		try {
			Files.createDirectories(path.getParent());
			Files.write(path, content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.setOverlay(overlay);
	}

	/** Stops the stand-in server, as a lost connection would. */
	public void stopServer() {
		server.stop();
	}

	public void startServer() {
		server = StandInServer.start();
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the launcher activity (LoginActivity) and lets it settle. */
	public Activity launch() {
		return open(new Intent(context(), LoginActivity.class));
	}

	/** Starts an activity as the app would start it, and lets it settle. */
	public Activity open(Intent intent) {
		start(intent);
		settle();
		return current();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	private void start(Intent intent) {
		Class<? extends Activity> cls;
		try {
			cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
		stack.push(controller);
		try {
			controller.setup();
		} catch (ExitCalled exit) {
			exited = true;
		}
	}

	/**
	 * Lets the main looper and the loaders' background threads run until nothing new has happened
	 * for a while: no request to the server, no message on the main looper, no activity started.
	 */
	public void settle() {
		run(SETTLE_LIMIT_MS, true);
	}

	/** Lets the app run for that many seconds, as a user waits and watches (a match's replay). */
	public void pass(int seconds) {
		run(seconds * 1000L, false);
	}

	private void run(long limit, boolean untilQuiet) {
		long deadline = System.currentTimeMillis() + limit;
		int seen = -1;
		long quietSince = System.currentTimeMillis();
		long last = quietSince;
		while (System.currentTimeMillis() < deadline) {
			try {
				// the app's clock goes on as a device's does, so delayed posts (a list's item click) run;
				// with real time, it moves as the wall clock does (animations, timers), by 100 ms at most a
				// turn, so that frames slower to run than to show (an endless animation) can't outrun it
				long now = System.currentTimeMillis();
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(realTime && now > last ? Math.min(now - last, 100) : 20));
				last = now;
			} catch (ExitCalled exit) {
				exited = true;
			}
			boolean moved = followActivities() | endVideos() | (realTime && current() != null && drawFrame());
			for (SwipeRefreshLayout pull : new ArrayList<>(pulls)) {
				if (!pull.isRefreshing()) {
					spinnerEnded(pull);
					pulls.remove(pull);
				}
			}
			int requests = server.requests().size();
			if (moved || requests != seen || !shadowOf(Looper.getMainLooper()).isIdle() || workersBusy()) {
				seen = requests;
				quietSince = System.currentTimeMillis();
			} else if (untilQuiet && System.currentTimeMillis() - quietSince > SETTLE_QUIET_MS) {
				break;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		if (current() != null) {
			for (View root : roots()) {
				dropFinishedExits(root);
			}
		}
	}

	/**
	 * Draws the shown windows at the app's time, as a screen's frame would: their view animations move on.
	 * True while one of them still runs (a slide-in whose end shows the next thing), or a property animation
	 * (a count-up), or a window's layout is still to come; one that repeats for ever (a floating text, a
	 * loading ball) never ends, so it does not count.
	 */
	private boolean drawFrame() {
		boolean animating = false;
		for (View root : roots()) {
			Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
			if (attachInfo != null) {
				ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
				// recorded, not painted, over the whole window, so that no view is left undrawn (its animation stopped) as off the canvas
				root.draw(new Picture().beginRecording(root.getWidth(), root.getHeight()));
				// a window whose next layout is still to come (a new pager, whose page is made as it is measured) has not shown yet
				animating |= animating(root) || root.isLayoutRequested();
			}
		}
		return animating || animatorsRunning();
	}

	/** A property animation (a count-up) still runs on the app's frames, unless it repeats for ever. */
	private static boolean animatorsRunning() {
		Object handler = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(AppDriver.class.getClassLoader(), "android.animation.AnimationHandler"), "getInstance");
		for (Object callback : new ArrayList<>((List<?>) ReflectionHelpers.getField(handler, "mAnimationCallbacks"))) {
			if (callback instanceof Animator && ((Animator) callback).isRunning()
					&& !(callback instanceof ValueAnimator && ((ValueAnimator) callback).getRepeatCount() == ValueAnimator.INFINITE)) {
				return true;
			}
		}
		return false;
	}

	private static boolean animating(View view) {
		if (view.getVisibility() != View.VISIBLE && view.getAnimation() == null) {
			// not drawn, so nothing in it moves (as on a screen): its views' animations wait
			return false;
		}
		// one that no frame has drawn yet (its view off the screen) has not started, as on a device, so it waits
		Animation animation = view.getAnimation();
		if (animation != null && !animation.hasEnded() && animation.getRepeatCount() != Animation.INFINITE
				&& animation.getStartTime() != Animation.START_ON_FIRST_FRAME) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (animating(((ViewGroup) view).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Robolectric ends a view's animation without telling its parent, so a view that was removed
	 * while animating (a replaced fragment's) would be drawn on top for ever; on a screen its
	 * parent lets it go when the animation ends.
	 */
	private static void dropFinishedExits(View view) {
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			group.clearDisappearingChildren();
			for (int i = 0; i < group.getChildCount(); i++) {
				dropFinishedExits(group.getChildAt(i));
			}
		}
	}

	/** A shown video that plays runs to its end, as the short placeholder video would. */
	private boolean endVideos() {
		List<VideoView> playing = new ArrayList<>();
		if (current() == null) {
			return false;
		}
		for (View root : roots()) {
			collectVideos(root, playing);
		}
		for (VideoView video : playing) {
			video.stopPlayback();
			if (shadowOf(video).getOnCompletionListener() != null) {
				shadowOf(video).getOnCompletionListener().onCompletion(null);
			}
		}
		return !playing.isEmpty();
	}

	private static void collectVideos(View view, List<VideoView> out) {
		if (view instanceof VideoView && view.isShown() && shadowOf((VideoView) view).getCurrentVideoState() == ShadowVideoView.START) {
			out.add((VideoView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectVideos(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** A loader's or task's thread is at work (idle pool threads wait). */
	private static boolean workersBusy() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			String name = thread.getName();
			if ((name.startsWith("ModernAsyncTask") || name.startsWith("AsyncTask")) && thread.getState() == Thread.State.RUNNABLE) {
				return true;
			}
		}
		return false;
	}

	/** Starts what the current activity asked for, and returns results of finished ones. */
	private boolean followActivities() {
		Activity top = current();
		if (top == null) {
			return false;
		}
		boolean exited = this.exited;
		this.exited = false;
		ShadowActivity shadow = shadowOf(top);
		// every start is listed here; one started for a result is listed there as well
		Intent next = shadow.getNextStartedActivity();
		shadow.getNextStartedActivityForResult();
		if (next != null && next.getComponent() == null) {
			// another app's (a browser's): not followed
			otherApps.add(next);
			return true;
		}
		if (next != null) {
			if (exited) {
				stack.clear();
			} else if (top.isFinishing() && stack.size() > 1) {
				returnResult();
			}
			start(next);
			return true;
		}
		// Android runs an alarm once it is due, and the one the app set before ending its process
		AlarmManager alarmManager = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
		boolean due = alarm != null && alarm.triggerAtTime <= (alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP
				? System.currentTimeMillis() : SystemClock.elapsedRealtime());
		if (exited) {
			stack.clear();
		}
		if ((exited || due) && alarm != null && alarm.operation != null && shadowOf(alarm.operation).isActivityIntent()) {
			alarmManager.cancel(alarm.operation);
			start(shadowOf(alarm.operation).getSavedIntent());
			return true;
		}
		if (exited) {
			return true;
		}
		if (top.isFinishing() && stack.size() > 1) {
			returnResult();
			return true;
		}
		return false;
	}

	/** The finished top activity's result goes to the one below it. */
	private void returnResult() {
		ActivityController<? extends Activity> done = stack.pop();
		ShadowActivity shadow = shadowOf(done.get());
		try {
			shadowOf(current()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
		} catch (RuntimeException notForResult) {
			// started without asking for a result
		}
		if (!done.get().isDestroyed()) {
			// ended as Android ends it, its window gone
			done.pause().stop().destroy();
		}
	}

	/** The shown windows' root views, bottom first: the activity's, then dialogs and popups. */
	@SuppressWarnings("unchecked")
	public List<View> roots() {
		List<View> roots = new ArrayList<>();
		windowParams.clear();
		List<View> below = new ArrayList<>();
		for (ActivityController<? extends Activity> controller : stack) {
			if (controller.get() != current()) {
				below.add(controller.get().getWindow().getDecorView());
			}
		}
		try {
			Class<?> global = Class.forName("android.view.WindowManagerGlobal");
			Object instance = global.getMethod("getInstance").invoke(null);
			java.lang.reflect.Field views = global.getDeclaredField("mViews");
			views.setAccessible(true);
			java.lang.reflect.Field params = global.getDeclaredField("mParams");
			params.setAccessible(true);
			List<View> all = (List<View>) views.get(instance);
			List<WindowManager.LayoutParams> allParams = (List<WindowManager.LayoutParams>) params.get(instance);
			for (int i = 0; i < all.size(); i++) {
				View view = all.get(i);
				windowParams.put(view, allParams.get(i));
				if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE && !below.contains(view)) {
					roots.add(view);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		if (!roots.contains(current().getWindow().getDecorView())) {
			roots.add(0, current().getWindow().getDecorView());
		}
		return roots;
	}

	/** The N-th (from 1) shown view with the given id name, topmost window first, or null. */
	public View find(String idName, int n) {
		List<View> found = new ArrayList<>();
		Activity activity = current();
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		List<View> roots = roots();
		for (int i = roots.size() - 1; i >= 0; i--) {
			collect(roots.get(i), id, found);
		}
		return found.size() >= n ? found.get(n - 1) : null;
	}

	private static void collect(View view, int id, List<View> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getId() == id) {
			out.add(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), id, out);
			}
		}
	}

	/** Touches the view down and up at its centre, through the window, as a finger would. */
	public void tap(String idName, int n) {
		View view = find(idName, n);
		if (view == null) {
			throw new IllegalArgumentException("no shown view #" + idName + " (" + n + ")");
		}
		Rect seen = new Rect();
		if (!view.getGlobalVisibleRect(seen) || seen.height() < view.getHeight()) {
			// a view scrolled out of sight is brought into it first, as a user scrolls to it
			view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		}
		touchAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
	}

	/** Touches the first shown view with that id at the point (x, y) px from its top left. */
	public void touch(String idName, float x, float y) {
		View view = find(idName, 1);
		if (view == null) {
			throw new IllegalArgumentException("no shown view #" + idName);
		}
		touchAt(view, x, y);
	}

	private void touchAt(View view, float dx, float dy) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + dx;
		float y = at[1] + dy;
		View root = view.getRootView();
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		try {
			touchOutside(root, x, y);
			root.dispatchTouchEvent(down);
			root.dispatchTouchEvent(up);
			// a list's row takes its click once the press has shown
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
		} catch (ExitCalled exit) {
			exited = true;
		}
		settle();
	}

	/**
	 * As Android's input dispatcher does: a finger going down at (x, y) of that window reaches each shown window
	 * above it that watches outside touches (a popup set outside-touchable) and that the point is outside of, as ACTION_OUTSIDE.
	 */
	private void touchOutside(View root, float x, float y) {
		List<View> roots = roots();
		Rect at = placed(root);
		for (View above : roots.subList(roots.indexOf(root) + 1, roots.size())) {
			Rect window = placed(above);
			WindowManager.LayoutParams params = windowParams.get(above);
			long now = SystemClock.uptimeMillis();
			if (params != null && (params.flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0 && !window.contains((int) (at.left + x), (int) (at.top + y))) {
				above.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, at.left + x - window.left, at.top + y - window.top, 0));
			}
		}
	}

	/** Where a window shows on the screen: a popup or dialog where its gravity and offsets put it, the activity's at the top left. */
	private Rect placed(View root) {
		View decor = current().getWindow().getDecorView();
		WindowManager.LayoutParams params = windowParams.get(root);
		Rect at = new Rect(0, 0, root.getWidth(), root.getHeight());
		if (root != decor && params != null) {
			Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, decor.getWidth(), decor.getHeight()), params.x, params.y, at);
		}
		return at;
	}

	/**
	 * Scrolls so that row N (from 1) of that list shows: an AdapterView's N-th item, or the N-th
	 * child of a layout inside scroll views, which scroll to it at once; or swipes a pager to its page N.
	 */
	public void scroll(String idName, int row) {
		View view = find(idName, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		if (view instanceof android.support.v4.view.ViewPager) {
			((android.support.v4.view.ViewPager) view).setCurrentItem(row - 1, false);
		} else if (view instanceof AdapterView) {
			((AdapterView<?>) view).setSelection(row - 1);
		} else if (view instanceof ScrollView) {
			// a finger's drag (down, moves, up) by the distance to that row of its content
			ScrollView scroll = (ScrollView) view;
			View target = ((ViewGroup) scroll.getChildAt(0)).getChildAt(row - 1);
			int distance = target.getBottom() - scroll.getScrollY() - scroll.getHeight();
			if (distance > 0) {
				int[] at = new int[2];
				scroll.getLocationInWindow(at);
				float x = at[0] + scroll.getWidth() / 2f;
				float y0 = at[1] + scroll.getHeight() - 1;
				gesture(scroll.getRootView(), x, y0, x, y0 - distance - ViewConfiguration.get(context()).getScaledTouchSlop() - 1);
				scrolled(scroll);
			}
		} else if (view instanceof android.widget.HorizontalScrollView) {
			View child = ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(row - 1);
			view.scrollTo(child.getLeft(), 0);
			scrolled(view);
		} else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() >= row) {
			// the scroll view scrolls the row (the last with the list's end) into sight
			View child = ((ViewGroup) view).getChildAt(row - 1);
			int below = row == ((ViewGroup) view).getChildCount() ? view.getHeight() - child.getBottom() : 0;
			child.requestRectangleOnScreen(new Rect(0, 0, child.getWidth(), child.getHeight() + below), true);
			scrolled(child);
		} else {
			throw new IllegalArgumentException("no shown list #" + idName + " with row " + row);
		}
		settle();
	}

	/** Tells the tree's scroll listeners, as Android does when it next draws, which this host never does. */
	private static void scrolled(View view) {
		try {
			java.lang.reflect.Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
			dispatch.setAccessible(true);
			dispatch.invoke(view.getViewTreeObserver());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Down at (x0, y0), moves in steps to (x1, y1), up there. */
	private void gesture(View root, float x0, float y0, float x1, float y1) {
		long now = SystemClock.uptimeMillis();
		List<MotionEvent> events = new ArrayList<>();
		events.add(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
		float length = (float) Math.hypot(x1 - x0, y1 - y0);
		if (length > 0) {
			// a drag starts once past the touch slop; the distance after that point is what moves
			float start = Math.min(length, ViewConfiguration.get(context()).getScaledTouchSlop() + 1) / length;
			events.add(MotionEvent.obtain(now, now + 5, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * start, y0 + (y1 - y0) * start, 0));
		}
		for (int i = 1; i <= 10 && (x0 != x1 || y0 != y1); i++) {
			events.add(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		}
		// held still before it lifts, so a drag does not fling on
		events.add(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, x1, y1, 0));
		events.add(MotionEvent.obtain(now, now + 450, MotionEvent.ACTION_UP, x1, y1, 0));
		try {
			touchOutside(root, x0, y0);
			for (MotionEvent event : events) {
				root.dispatchTouchEvent(event);
			}
		} catch (ExitCalled exit) {
			exited = true;
		}
	}

	/** Drags a finger across the N-th view with that id on the screen from (x1, y1) to (x2, y2), in its own pixels, slowly, then lifts it. */
	public void drag(String idName, int n, float x1, float y1, float x2, float y2) {
		// the N-th of those on the screen (a pager's other pages are off it)
		View view = null;
		for (int i = 1, onScreen = 0; onScreen < n && (view = find(idName, i)) != null; i++) {
			onScreen += view.getGlobalVisibleRect(new Rect()) ? 1 : 0;
		}
		if (view == null) {
			throw new IllegalArgumentException("no shown view #" + idName + " (" + n + ")");
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		View root = view.getRootView();
		long now = SystemClock.uptimeMillis();
		try {
			touchOutside(root, at[0] + x1, at[1] + y1);
			root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x1, at[1] + y1, 0));
			for (int i = 1; i <= 10; i++) {
				float x = at[0] + x1 + (x2 - x1) * i / 10, y = at[1] + y1 + (y2 - y1) * i / 10;
				root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y, 0));
			}
			pulled(view);
		} catch (ExitCalled exit) {
			exited = true;
		}
		settle();
	}

	/**
	 * A pull down on a refresh layout refreshes as its spinner's animation ends, and the spinner goes
	 * once its animation after the refresh ends; this host ends those animations without telling the
	 * spinner (as with dropFinishedExits), so it is told here, and in run() once the refresh stops.
	 */
	private void pulled(View view) {
		for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
			if (at instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) at).isRefreshing()) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				spinnerEnded((SwipeRefreshLayout) at);
				pulls.add((SwipeRefreshLayout) at);
			}
		}
	}

	private static void spinnerEnded(SwipeRefreshLayout layout) {
		try {
			java.lang.reflect.Field spinner = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
			spinner.setAccessible(true);
			java.lang.reflect.Method ended = View.class.getDeclaredMethod("onAnimationEnd");
			ended.setAccessible(true);
			ended.invoke(spinner.get(layout));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void type(String idName, String text) {
		View view = find(idName, 1);
		if (!(view instanceof EditText)) {
			throw new IllegalArgumentException("no shown text field #" + idName);
		}
		((EditText) view).setText(text);
		settle();
	}

	/** Sets a SeekBar's progress as a user drag ends: the listener hears start, change (fromUser) and stop. */
	public void seek(String idName, int value) {
		View view = find(idName, 1);
		if (!(view instanceof SeekBar)) {
			throw new IllegalArgumentException("no shown seek bar #" + idName);
		}
		SeekBar bar = (SeekBar) view;
		try {
			java.lang.reflect.Field field = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
			field.setAccessible(true);
			SeekBar.OnSeekBarChangeListener listener = (SeekBar.OnSeekBarChangeListener) field.get(bar);
			java.lang.reflect.Method set = android.widget.ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
			set.setAccessible(true);
			if (listener != null) {
				listener.onStartTrackingTouch(bar);
			}
			set.invoke(bar, value, true, false);
			if (listener != null) {
				listener.onStopTrackingTouch(bar);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		settle();
	}

	/** Picks a Spinner's N-th item (from 1), as a touch on the spinner and a tap on the item in its list would. */
	public void select(String idName, int n) {
		select(idName, 1, n);
	}

	/** Picks item N (from 1) of the nth (from 1) shown Spinner with that id. */
	public void select(String idName, int nth, int n) {
		View view = find(idName, nth);
		if (!(view instanceof Spinner)) {
			throw new IllegalArgumentException("no shown spinner #" + idName);
		}
		// the finger that opens the spinner's list goes down on it first
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0);
		MotionEvent cancel = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, view.getWidth() / 2f, view.getHeight() / 2f, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(cancel);
		((Spinner) view).setSelection(n - 1);
		settle();
	}

	/** The keyboard's action key (search, done, ...) in that text field, as its imeOptions name it. */
	public void enter(String idName) {
		View view = find(idName, 1);
		if (!(view instanceof EditText)) {
			throw new IllegalArgumentException("no shown text field #" + idName);
		}
		((EditText) view).onEditorAction(((EditText) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
		settle();
	}

	public void back() {
		try {
			current().onBackPressed();
		} catch (ExitCalled exit) {
			exited = true;
		}
		if (current().isFinishing()) {
			// a finished activity shows no more
			stack.peek().pause().stop().destroy();
		}
		settle();
	}

	/**
	 * Delivers a GCM message with these extras (KEY=VALUE) to the app's receiver, runs the service
	 * it starts, and tells the notification that was posted, if any.
	 */
	public String push(String... extras) {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context().getPackageName());
		for (String extra : extras) {
			message.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
		}
		NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		context().sendOrderedBroadcast(message, null);
		// as the clock moves on: a frame that a drawn window waits for (its sync barrier) holds the broadcast until then
		settle();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildIntentService(GcmIntentService.class, service).create().handleIntent().destroy();
		settle();
		Notification posted = shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
		if (posted == null || posted == lastNotification) {
			return "no notification";
		}
		lastNotification = posted;
		return "notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + posted.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	/** Opens the last notification posted, as a tap on it would; "no notification" when none shows, else null. */
	public String openNotification() {
		NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
		if (shown == null) {
			return "no notification";
		}
		manager.cancel(GcmIntentService.NOTIFICATION_ID);
		open(shadowOf(shown.contentIntent).getSavedIntent());
		return null;
	}

	/** The text of the N-th shown view with that id (from 1), trimmed; fails when none shows. */
	public String text(String idName, int n) {
		TextView view = (TextView) find(idName, n);
		if (view == null) {
			throw new AssertionError("no shown #" + idName + " (" + n + ") in " + texts());
		}
		return view.getText().toString().trim();
	}

	/** Shows page N (from 0) of the topmost shown pager, as a swipe would. */
	public void page(int page) {
		int n = 1;
		while (find("viewpager", n + 1) != null) {
			n++;
		}
		((android.support.v4.view.ViewPager) find("viewpager", n)).setCurrentItem(page, false);
		settle();
	}

	/** The shown texts, one a line, with their view ids. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		for (View root : roots()) {
			texts(root, out);
		}
		return out;
	}

	private static void texts(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = "";
			if (view.getId() != View.NO_ID) {
				try {
					id = " #" + view.getResources().getResourceEntryName(view.getId());
				} catch (RuntimeException e) {
					id = " #" + Integer.toHexString(view.getId());
				}
			}
			out.add(view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	/** Drops views that a fragment transaction removed with an exit animation that no frame has run. */
	private static void clearExits(View view) {
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			group.clearDisappearingChildren();
			for (int i = 0; i < group.getChildCount(); i++) {
				clearExits(group.getChildAt(i));
			}
		}
	}

	/** Writes a PNG of the current screen. */
	public void screenshot(File png) throws Exception {
		View decor = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (View root : roots()) {
			clearExits(root);
			Rect at = placed(root);
			canvas.save();
			canvas.translate(at.left, at.top);
			root.draw(canvas);
			canvas.restore();
		}
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
