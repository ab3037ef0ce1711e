/*
 * Drives the game's Main activity from a text script on standard input, inside one Robolectric
 * test so Android classes run without a device. main runs that test through JUnit, prints each
 * failure's trace and exits with 0 only when it passed. play builds Main, stores it in
 * TestGame.current and then handles one line at a time: it echoes the line, dispatches on its
 * first word to TestGame ticks and touches, key events, scene searches or dialog shadows, and
 * stops when input ends or the activity is finishing. click, find and screen all walk the
 * AndEngine entity tree from the engine's current scene, skipping invisible branches.
 */
package cn.torlefen.c6;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.ui.UIButton;
import cn.bravelin.engine.ui.UILabel;
import cn.bravelin.engine.ui.UIView;
import cn.torlefen.c6.view.game.CpAvatar;
import cn.torlefen.c6.view.game.CpBox;
import cn.torlefen.c6.view.game.CpCoin;
import cn.torlefen.c6.view.game.CpRope;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.ThreadPoolExecutor;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): runs Main under Robolectric and does a device's part, no more. It reads one
 * command a line from standard input: wait S, tap|press|release X Y (1136x640 units), click NAME,
 * back, dialog [positive|negative|neutral], screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	public static void main(String[] args) {
		// Running Play through JUnitCore lets RobolectricTestRunner prepare the Android
		// environment before play starts; the exit status of 0 or 1 tells a calling script whether
		// the run passed.
		Result result = new JUnitCore().run(Play.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		// setup() takes the activity through create, start and resume, so the scene exists before
		// the first command.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		TestGame.current = main;
		// UTF-8 is named explicitly so non-ASCII button names decode the same whatever the
		// platform default charset is.
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			// An empty line splits to a single empty word and falls to "unknown command"; a
			// command missing its argument, such as "wait" alone, or a non-number, throws and
			// fails the test.
			String[] w = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			switch (w[0]) {
			case "wait":
				// Game time in steps of 50 ms; background tasks finish their work before each step.
				for (float t = Float.parseFloat(w[1]); t > 0; t -= 0.05f) {
					ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
					// The poll gives up after 5000 sleeps of 1 ms, about 5 seconds per step, and
					// then ticks anyway even if tasks are still running.
					for (int i = 0; i < 5000 && tasks.getActiveCount() + tasks.getQueue().size() > 0; i++) {
						Thread.sleep(1);
					}
					TestGame.tick(Math.min(t, 0.05f));
				}
				break;
			case "tap":
				// Down and up are sent with no tick between them, so both reach the game before
				// the next frame.
				TestGame.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				TestGame.touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "press":
			case "release":
				// press and release let a script hold a touch across waits, for example "press 600
				// 300", "wait 2", "release 600 300".
				TestGame.touch(w[0].equals("press") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
						Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "click":
				// The scene is read fresh for each command, so after a scene change the search
				// starts in the new scene.
				click(main.getEngine().getScene(), w[1]);
				break;
			case "back":
				back(main);
				// The 0.1 s tick gives the game a frame to react to the key before the next
				// command runs.
				TestGame.tick(0.1f);
				break;
			case "dialog":
				dialog(w.length > 1 ? w[1] : null);
				break;
			case "screen":
				screen(main.getEngine().getScene(), "");
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
				break;
			default:
				System.out.println("unknown command");
			}
			// This is checked after every command, including unknown ones, so a back that closes
			// the game ends play normally and the test passes.
			if (main.isFinishing()) {
				System.out.println("the game has closed");
				return;
			}
		}
	}

	/** The back key, pressed and let go. */
	static void back(Main main) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Taps the middle of the first visible button named name. */
	static void click(IEntity entity, String name) {
		// find searches depth first: the entity itself, then its children in index order, so the
		// first match in that order is the one tapped.
		UIView button = find(entity, name);
		if (button == null) {
			System.out.println("no visible button " + name);
			return;
		}
		TestGame.click(button);
	}

	/** The first visible view named name, or null. */
	static UIView find(IEntity entity, String name) {
		// A hidden entity hides its whole subtree, so a visible button under an invisible parent
		// is never found.
		if (!entity.isVisible()) {
			return null;
		}
		if (entity instanceof UIView && name.equals(((UIView) entity).name)) {
			return (UIView) entity;
		}
		for (int i = 0; i < ((Entity) entity).getChildCount(); i++) {
			UIView found = find(((Entity) entity).getChildByIndex(i), name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void dialog(String which) {
		// A dialog that has been dismissed counts as none, the same as no dialog at all.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			System.out.println("no dialog");
			return;
		}
		if (which != null) {
			// Any word other than "positive" or "negative" picks the neutral button, so "dialog
			// ok" clicks neutral.
			int id = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
					: which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
			dialog.getButton(id).performClick();
			TestGame.tick(0.1f);
			return;
		}
		// With no button word, the dialog is only described: title and message, the typed text
		// when its custom view is an EditText, and the label of each visible button.
		ShadowAlertDialog shadow = shadowOf(dialog);
		System.out.println("dialog: " + shadow.getTitle() + " / " + shadow.getMessage());
		if (shadow.getView() instanceof EditText) {
			System.out.println("  text: " + ((EditText) shadow.getView()).getText());
		}
		for (int id : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			Button button = dialog.getButton(id);
			if (button != null && button.getVisibility() == android.view.View.VISIBLE) {
				System.out.println("  button: " + button.getText());
			}
		}
	}

	/** Prints each visible named view, label text, button, box, coin, avatar and rope. */
	static void screen(IEntity entity, String indent) {
		if (!entity.isVisible()) {
			return;
		}
		// The position is the entity's local origin in scene coordinates, rounded; a node that is
		// not an Entity reports 0,0.
		float[] p = entity instanceof Entity ? ((Entity) entity).convertLocalToSceneCoordinates(0, 0) : new float[2];
		String at = " at " + Math.round(p[0]) + "," + Math.round(p[1]);
		String line = null;
		// Order matters: coins are CpBoxes too, so CpCoin must be tested before CpBox, and UILabel
		// before Text and UIButton before named UIViews, so each node gets its most specific line.
		if (entity instanceof CpAvatar) {
			line = "avatar" + at;
		} else if (entity instanceof CpCoin) {
			line = "coin" + at;
		} else if (entity instanceof CpBox) {
			line = "box" + at + " size " + Math.round(((CpBox) entity).getWidth()) + "x" + Math.round(((CpBox) entity).getHeight());
		} else if (entity instanceof CpRope) {
			line = "rope";
		} else if (entity instanceof UILabel) {
			line = "text \"" + ((UILabel) entity).getText() + "\"" + at;
		} else if (entity instanceof Text) {
			line = "text \"" + ((Text) entity).getText() + "\"" + at;
		} else if (entity instanceof UIButton) {
			line = "button " + ((UIButton) entity).name + at;
		} else if (entity instanceof UIView && ((UIView) entity).name != null) {
			line = ((UIView) entity).name + at;
		}
		if (line != null) {
			System.out.println(indent + line);
			// Indentation grows only under printed entities, so unnamed containers add no depth.
			indent += "  ";
		}
		// Children of labels and boxes are never listed; their subtrees end at their own line.
		if (entity instanceof UILabel || entity instanceof CpBox) {
			return;
		}
		for (int i = 0; i < ((Entity) entity).getChildCount(); i++) {
			screen(((Entity) entity).getChildByIndex(i), indent);
		}
	}
}
