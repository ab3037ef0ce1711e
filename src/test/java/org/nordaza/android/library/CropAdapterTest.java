/*
 * Checks CropAdapter under Robolectric inside a TestGame. Building the adapter starts a gallery
 * intent (request 127) or a camera intent (request 128) whose EXTRA_OUTPUT is params.uri. An
 * ACTIVITY_RESULT notification then decides the outcome. On RESULT_OK with a picture at
 * params.uri, the picture must appear under the app's external files dir and as a TextureRegion in
 * AssetPool under the save path, and the temporary file must be gone. On cancel, or when the file
 * is missing, nothing is loaded. In every case the adapter must stop listening after its first
 * answer, which the tests check by answering a second time.
 */
package org.nordaza.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import cn.bravelin.engine.NtfApp;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.core.Notification;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class CropAdapterTest {
	private TestGame game;
	private CropParams params;

	@Before
	public void setUp() {
		game = TestGame.start();
		params = new CropParams(game);
	}

	/** The picker's answer as Main sends it, after it wrote (image) an 8x6 picture into params.uri. */
	private void answer(int requestCode, int resultCode, boolean image) throws IOException {
		if (image)
			ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", new File(params.uri.getPath()));
		// The result intent carries no data, so the adapter has to find the picture through
		// params.uri alone.
		Notification.send(NtfApp.ACTIVITY_RESULT, new OActivityResult(requestCode, resultCode, null));
	}

	private void assertStarted(String action, int requestCode) {
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(action, started.intent.getAction());
		assertEquals(requestCode, started.requestCode);
		assertEquals(params.uri, started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}

	/** The copy under savePath is pooled; a later answer finds no listener. */
	private void assertLoadedOnce(String savePath, int requestCode) throws IOException {
		assertTrue(new File(game.getExternalFilesDir(null), savePath).isFile());
		// The delta of 0 demands exactly the 8 pixels that answer wrote.
		assertEquals(8, ((TextureRegion) AssetPool.getAsset(savePath)).getWidth(), 0);
		assertFalse(new File(params.uri.getPath()).exists());
		// The asset is cleared first, so a non-null asset after the next answer could only come
		// from a listener that is still registered.
		AssetPool.clearAsset(savePath);
		answer(requestCode, Activity.RESULT_OK, true);
		assertNull(AssetPool.getAsset(savePath));
	}

	@Test
	public void galleryCropIsCopiedAndPooled() throws IOException {
		new CropAdapter(ECropType.FROM_GALLERY, "head.png", params);
		assertStarted(Intent.ACTION_GET_CONTENT, 127);
		answer(127, Activity.RESULT_OK, true);
		assertLoadedOnce("head.png", 127);
	}

	@Test
	public void cameraPhotoIsCopiedAndPooled() throws IOException {
		new CropAdapter(ECropType.FROM_CAMERA, "photo.png", params);
		assertStarted(MediaStore.ACTION_IMAGE_CAPTURE, 128);
		answer(128, Activity.RESULT_OK, true);
		assertLoadedOnce("photo.png", 128);
	}

	@Test
	public void cancelLoadsNothingAndStopsListening() throws IOException {
		new CropAdapter(ECropType.FROM_GALLERY, "head.png", params);
		answer(127, Activity.RESULT_CANCELED, true);
		// This OK answer comes with a picture but must be ignored, which shows that the cancel
		// also unregistered the adapter.
		answer(127, Activity.RESULT_OK, true);
		assertNull(AssetPool.getAsset("head.png"));
		assertFalse(new File(game.getExternalFilesDir(null), "head.png").exists());
	}

	@Test
	public void okWithoutCroppedFileFails() throws IOException {
		new CropAdapter(ECropType.FROM_CAMERA, "photo.png", params);
		answer(128, Activity.RESULT_OK, false);
		// This picture arrives too late: the earlier OK without a file must already have ended the
		// listening.
		answer(128, Activity.RESULT_OK, true);
		assertNull(AssetPool.getAsset("photo.png"));
	}
}
