/*
 * Builds an on-screen debug panel: a half-transparent black 128×256 box with key/value text rows
 * for running time, frame rate, shortest and longest frame in milliseconds, total and available
 * system memory, and this process's private Dalvik memory. Construction attaches the box and
 * texts, loads a font and registers an FPS counter with the engine through the shared game
 * activity in AssetPool, which must already be set. Each managed update copies the counter's
 * figures into the value texts. Memory rows are re-read at most once per second, and only when the
 * three-argument constructor enabled memory display.
 */
package cn.bravelin.engine.debug;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Debug;

import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Bug;
import cn.bravelin.engine.utils.Util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class Stats extends Entity {
	private Text txtTime;
	private Text txtFPS;
	private Text txtMin;
	private Text txtMax;
	private FPS fps;
	private boolean showMemory;
	private Text txtAvailMem;
	private Text txtTotalMem;
	private Text txtMyMem;
	private ActivityManager am;
	/**
	 * Seconds accumulated since the last memory refresh; only advances when showMemory is true.
	 */
	private float time = 0;
	/**
	 * Reused on every available-memory query instead of allocating a new one each time.
	 */
	private ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

	public Stats() {
		super();
		init();
	}

	public Stats(float pX, float pY, boolean pShowMemory) {
		super(pX, pY);
		showMemory = pShowMemory;
		init();
	}

	private void init() {
		final BaseGameActivity pActivity = AssetPool.gameActivity;
		final Rectangle bg = new Rectangle(0, 0, 128, 256,
				pActivity.getVertexBufferObjectManager());
		bg.setColor(0, 0, 0);
		bg.setAlpha(.5f);
		attachChild(bg);

		final int fontsize = 20;
		final int color = Util.getColor("#ff0000") - 0xFFFFFF - 1;
		font = FontFactory.create(pActivity.getFontManager(),
				pActivity.getTextureManager(), 256, 128, Typeface.create(
						Typeface.DEFAULT, Typeface.NORMAL), fontsize, true, color);
		font.load();

		// Rows sit 30 px apart, with labels at x=10 and values at x=60; the last row at y=190
		// still fits inside the 256-high background. Each call needs the font loaded above.
		txtTime = createText("time:", 10, 10, "", 60, 10);
		txtFPS = createText("fps:", 10, 40, "", 60, 40);
		txtMin = createText("min:", 10, 70, "", 60, 70);
		txtMax = createText("max:", 10, 100, "", 60, 100);
		txtTotalMem = createText("ttm:", 10, 130, "", 60, 130);
		txtAvailMem = createText("avm:", 10, 160, "", 60, 160);
		txtMyMem = createText("mym:", 10, 190, "", 60, 190);
		am = (ActivityManager) pActivity
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Total memory is read only here, while the available and own-memory rows are refreshed in
		// onManagedUpdate. With the no-argument constructor, showMemory stays false and all three
		// keep these first values.
		txtTotalMem.setText(getTotalMemory(pActivity) + "m");
		txtAvailMem.setText(getAvailMemory(pActivity) + "m");
		txtMyMem.setText(getMyMemory() + "k");
		fps = new FPS();
		AssetPool.gameActivity.getEngine().registerUpdateHandler(fps);
	}

	private Font font;

	private Text createText(String key, float x1, float y1, String value,
			float x2, float y2) {
		HorizontalAlign align = HorizontalAlign.LEFT;
		// Each text is created with room for 50 characters, so longer values cannot be shown.
		Text txtKey = new Text(x1, y1, font, key, 50, new TextOptions(
				align), AssetPool.gameActivity.getVertexBufferObjectManager());
		attachChild(txtKey);

		Text txtValue = new Text(x2, y2, font, value, 50,
				new TextOptions(align), AssetPool.gameActivity
						.getVertexBufferObjectManager());
		attachChild(txtValue);
		return txtValue;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		txtTime.setText(Integer.toString((int) fps.getTime()));
		txtFPS.setText(Integer.toString((int) fps.getFPS()));
		txtMin.setText(Integer.toString((int) fps.getMin()));
		txtMax.setText(Integer.toString((int) fps.getMax()));
		if (showMemory) {
			// Throttles memory queries: after 0.4 s and then 0.7 s, time reaches 1.1, the rows
			// refresh and time restarts at 0 rather than carrying the extra 0.1.
			time += pSecondsElapsed;
			if (time >= 1) {
				Context pActivity = AssetPool.gameActivity;
				txtAvailMem.setText(getAvailMemory(pActivity) + "m");
				txtMyMem.setText(getMyMemory() + "k");
				time = 0;
			}
		}
	}

	private long getAvailMemory(Context context) {
		am.getMemoryInfo(mi);
		// availMem is in bytes; dividing by 1048576 (1024×1024) gives whole megabytes, truncated.
		return mi.availMem / 1048576L;
	}

	private long getTotalMemory(Context context) {
		long initial_memory = 0;
		String memInfoPath = "/proc/meminfo";
		try {
			FileReader fr = new FileReader(memInfoPath);
			BufferedReader reader = new BufferedReader(fr, 8192);
			String firstLine = reader.readLine();
			// The first line of /proc/meminfo has the form "MemTotal: <n> kB", so after splitting
			// on whitespace fields[1] is the size in kB. For example, 2048000 kB × 1024 gives
			// bytes, and dividing by 1048576 gives 2000 MB.
			String[] fields = firstLine.split("\\s+");
			for (String num : fields) {
				Bug.e("Stats::getTotalMemory>>" + firstLine + num + "\t");
			}
			// the first line is "MemTotal: <n> kB"
			initial_memory = Integer.valueOf(fields[1]).intValue() * 1024L;
			reader.close();
		}

		catch (IOException e) {

		}
		// If the file cannot be read, initial_memory stays 0 and the panel shows 0m.
		return initial_memory / 1048576L;
	}

	public static long getMyMemory() {
		Debug.MemoryInfo mi = new Debug.MemoryInfo();
		Debug.getMemoryInfo(mi);
		// dalvikPrivateDirty is reported in kB, which is why the caller appends "k".
		return mi.dalvikPrivateDirty;
	}
}
