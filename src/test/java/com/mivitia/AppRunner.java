package com.mivitia;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the start command. Starts the stand-in game server and the app from its launcher
 * activity, then runs the steps of an optional file, one a line:
 *   tap ID [N]     touch the N-th shown view with that id (down and up)
 *   type ID TEXT   put TEXT into the text field with that id
 *   scroll ID N    scroll so that row N (from 1) of that list shows, or a pager to page N
 *   seek ID VALUE  a SeekBar's progress, as a user drag ends (listener called fromUser)
 *   enter ID       the keyboard's action key (search, done) in the text field with that id
 *   back           the back key
 *   push KEY=VALUE ...  a GCM message with these extras to the app's receiver; prints the notification
 *   open-notification   opens the last notification posted (or says "no notification")
 *   select ID N    a Spinner's N-th item (from 1)
 *   touch ID X Y   a touch (down and up) at X, Y px from the top left of the view with that id
 *   drag ID X1 Y1 X2 Y2  a slow finger drag across the view, in its pixels, from (X1,Y1) to (X2,Y2)
 *   wait SECONDS   lets the app run that long (a match's replay)
 * After the launch and after each step it writes target/app-run/NN.png and prints the shown texts.
 * Left out of the normal test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	@Test
	public void run() throws Exception {
		String stepsFile = System.getProperty("app.steps", "");
		List<String> steps = stepsFile.isEmpty() ? Collections.<String>emptyList()
				: Files.readAllLines(new File(stepsFile).getAbsoluteFile().toPath(), StandardCharsets.UTF_8);
		File out = new File(System.getProperty("app.out.dir", "target"), "app-run");
		AppDriver app = new AppDriver();
		app.realTime();
		app.launch();
		show(app, out, 0, "launch");
		int n = 0;
		for (String line : steps) {
			String step = line.trim();
			if (step.isEmpty() || step.startsWith("#")) {
				continue;
			}
			String[] words = step.split("\\s+", 3);
			String note = null;
			switch (words[0]) {
			case "tap":
				app.tap(words[1], words.length > 2 ? Integer.parseInt(words[2].trim()) : 1);
				break;
			case "type":
				app.type(words[1], words.length > 2 ? words[2] : "");
				break;
			case "scroll":
				app.scroll(words[1], Integer.parseInt(words[2].trim()));
				break;
			case "seek":
				app.seek(words[1], Integer.parseInt(words[2].trim()));
				break;
			case "back":
				app.back();
				break;
			case "push":
				note = app.push(step.substring(4).trim().split("\\s+(?=\\w+=)"));
				break;
			case "open-notification":
				note = app.openNotification();
				break;
			case "select":
				app.select(words[1], Integer.parseInt(words[2].trim()));
				break;
			case "touch":
				String[] point = words[2].trim().split("\\s+");
				app.touch(words[1], Float.parseFloat(point[0]), Float.parseFloat(point[1]));
				break;
			case "drag":
				String[] at = words[2].trim().split("\\s+");
				app.drag(words[1], 1, Float.parseFloat(at[0]), Float.parseFloat(at[1]), Float.parseFloat(at[2]), Float.parseFloat(at[3]));
				break;
			case "wait":
				app.pass(Integer.parseInt(words[1]));
				break;
			case "enter":
				app.enter(words[1]);
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			show(app, out, ++n, step);
			if (note != null) {
				System.out.println("  " + note);
			}
		}
	}

	private static void show(AppDriver app, File out, int n, String step) throws Exception {
		File png = new File(out, String.format("%02d.png", n));
		app.screenshot(png);
		System.out.println("=== " + step + ": " + app.current().getClass().getSimpleName() + " -> " + png);
		for (String text : app.texts()) {
			System.out.println("  " + text);
		}
	}
}
