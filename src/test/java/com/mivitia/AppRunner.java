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
 *   back           the back key
 *   scroll ID N    scroll the list (or scroll view) with that id so that its row N shows
 *   touch ID X Y   touch the first shown view with that id at the point X, Y of the view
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
			case "touch":
				String[] xy = words[2].trim().split("\\s+");
				app.touch(words[1], 1, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "back":
				app.back();
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			show(app, out, ++n, step);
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
