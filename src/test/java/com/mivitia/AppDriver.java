package com.mivitia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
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
	private static final int MEDIA_MS = 3000;

	private StandInServer server;
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final Map<View, WindowManager.LayoutParams> windowParams = new HashMap<>();
	/** The app ended its process since the last look at what it asked for. */
	private boolean exited;
	private boolean realTime;

	public AppDriver() {
		server = StandInServer.start();
		server.clearRequests();
		server.setOverlay(null);
		trapExit();
		// the app's sounds and videos are placeholder files: every one plays for a few seconds
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MEDIA_MS, 0));
		Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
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

	/** From now on the app's clock runs with the wall clock while the app settles, as on a device (the start command). */
	public void realTime() {
		realTime = true;
	}

	public StandInServer server() {
		return server;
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
		long deadline = System.currentTimeMillis() + SETTLE_LIMIT_MS;
		int seen = -1;
		long quietSince = System.currentTimeMillis();
		long last = quietSince;
		while (System.currentTimeMillis() < deadline) {
			try {
				// with real time, the app's clock moves as the wall clock does (animations, timers)
				long now = System.currentTimeMillis();
				if (realTime && now > last) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
				} else {
					shadowOf(Looper.getMainLooper()).idle();
				}
				last = now;
			} catch (ExitCalled exit) {
				exited = true;
			}
			boolean moved = followActivities() | endVideos();
			int requests = server.requests().size();
			if (moved || requests != seen || !shadowOf(Looper.getMainLooper()).isIdle() || workersBusy()) {
				seen = requests;
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince > SETTLE_QUIET_MS) {
				break;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** A shown video that plays runs to its end, as the short placeholder video would. */
	private boolean endVideos() {
		List<VideoView> playing = new ArrayList<>();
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
		if (next != null) {
			if (exited) {
				stack.clear();
			} else if (top.isFinishing() && stack.size() > 1) {
				returnResult();
			}
			start(next);
			return true;
		}
		if (exited) {
			// Android runs the alarm the app set before ending its process
			AlarmManager alarmManager = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
			ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
			stack.clear();
			if (alarm != null && alarm.operation != null) {
				alarmManager.cancel(alarm.operation);
				start(shadowOf(alarm.operation).getSavedIntent());
			}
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
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		View root = view.getRootView();
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		try {
			root.dispatchTouchEvent(down);
			root.dispatchTouchEvent(up);
		} catch (ExitCalled exit) {
			exited = true;
		}
		settle();
	}

	/** Touches the N-th (from 1) shown view with that id at the point X, Y of the view, down and up. */
	public void touch(String idName, int n, float x, float y) {
		View view = find(idName, n);
		if (view == null) {
			throw new IllegalArgumentException("no shown view #" + idName + " (" + n + ")");
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0);
		try {
			view.getRootView().dispatchTouchEvent(down);
			view.getRootView().dispatchTouchEvent(up);
		} catch (ExitCalled exit) {
			exited = true;
		}
		settle();
	}

	/** Scrolls the first shown list (or scroll view) with that id so that its row (child) N, from 1, shows. */
	public void scroll(String idName, int row) {
		View view = find(idName, 1);
		if (view instanceof AbsListView) {
			((AbsListView) view).setSelection(row - 1);
		} else if (view instanceof FrameLayout && ((ViewGroup) view).getChildAt(0) instanceof ViewGroup) {
			// a ScrollView or HorizontalScrollView: its one child holds the rows
			View child = ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(row - 1);
			view.scrollTo(child.getLeft(), child.getTop());
		} else {
			throw new IllegalArgumentException("no shown list #" + idName);
		}
		settle();
	}

	public void type(String idName, String text) {
		View view = find(idName, 1);
		if (!(view instanceof EditText)) {
			throw new IllegalArgumentException("no shown text field #" + idName);
		}
		((EditText) view).setText(text);
		settle();
	}

	public void back() {
		try {
			current().onBackPressed();
		} catch (ExitCalled exit) {
			exited = true;
		}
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

	/** Writes a PNG of the current screen. */
	public void screenshot(File png) throws Exception {
		View decor = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Rect at = new Rect();
		for (View root : roots()) {
			// a popup or dialog sits where its window's gravity and offsets put it
			WindowManager.LayoutParams params = windowParams.get(root);
			at.set(0, 0, 0, 0);
			if (root != decor && params != null) {
				Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), screen, params.x, params.y, at);
			}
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
