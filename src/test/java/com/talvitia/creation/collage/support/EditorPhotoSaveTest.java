/*
 * Robolectric tests that drive the frame chooser, the editor, the save dialog and the last screen
 * by clicks. The helpers pick a frame, answer the crop request with a generated PNG, and save
 * through the Yes button. Screens is used to launch the app, let work run, and fetch the activity
 * or intent that each click starts. Shared statics are cleared before every test because they
 * outlive one test's activities.
 */
package com.talvitia.creation.collage.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorPhotoSaveTest {

	@Before
	public void reset() {
		// These statics survive between tests in the same process, so without this a photo from
		// one test would appear in the next.
		SharedBitmap.photo = SharedBitmap.bitmap = SharedBitmap.saved = null;
		Editor_Activity.currentActivity = null;
		// Storage is mounted by default; one test switches it to removed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Taps frame pos in the chooser and opens the editor it asks for, checking the frame shown. */
	static Editor_Activity pick(FrameActivity frames, int pos) throws Exception {
		GridView grid = frames.findViewById(R.id.grid_view);
		// Passes pos as both position and id, as a real tap would.
		grid.performItemClick(grid.getChildAt(pos), pos, pos);
		assertTrue(frames.isFinishing());
		Editor_Activity e = Screens.next();
		// A new FrameAdapter gives the same resIds order, so the editor's frame background must be
		// the drawable at pos.
		assertEquals(new FrameAdapter(e).resIds[pos],
				shadowOf(e.frameImage.getBackground()).getCreatedFromResId());
		return e;
	}

	static Editor_Activity editor(int pos) throws Exception {
		return pick(Screens.start(new Intent(Screens.app(), FrameActivity.class)), pos);
	}

	/** Plus image, then the picker's answer: a 50x40 PNG in EXTRA_OUTPUT when written. */
	static void crop(Editor_Activity e, int result, boolean write) throws Exception {
		e.plusImage.performClick();
		IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
		assertEquals(1, r.requestCode);
		Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// A 50x40 image that is not square shows the editor displays what the picker wrote,
		// without rescaling it to its own size.
		if (write)
			ImageIO.write(new BufferedImage(50, 40, BufferedImage.TYPE_INT_RGB), "png", new File(out.getPath()));
		// Delivers the answer to onActivityResult, then lets any posted work finish before the
		// checks run.
		shadowOf(e).receiveResult(r.intent, result, null);
		Screens.idle();
	}

	static Bitmap shown(ImageView v) {
		return ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	static void assertPhoto(Editor_Activity e) {
		assertEquals(View.GONE, e.plusImage.getVisibility());
		assertEquals(View.VISIBLE, e.backImage.getVisibility());
		Bitmap b = shown(e.backImage);
		assertEquals(50, b.getWidth());
		assertEquals(40, b.getHeight());
		// The shown bitmap must be the same object as SharedBitmap.photo, which a later editor
		// reuses.
		assertSame(SharedBitmap.photo, b);
	}

	/** Save -> Yes; returns the intent for the last screen. */
	static Intent save(Editor_Activity e) {
		e.saveButton.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btn_yes).performClick();
		assertFalse(d.isShowing());
		Intent i = Screens.nextIntent();
		assertEquals(Last_Activity.class.getName(), i.getComponent().getClassName());
		return i;
	}

	static String album(Context c) {
		// On private storage the slash in this album name becomes an underscore.
		return c.getString(R.string.account_name) + "/" + c.getString(R.string.folder_name);
	}

	@Test
	public void userPicksFrameAndCroppedPhoto() throws Exception {
		Screens.launch();
		Activity home = Screens.next();
		home.findViewById(R.id.start).performClick();
		Editor_Activity e = pick(Screens.next(), 2);
		crop(e, Activity.RESULT_OK, true);
		assertPhoto(e);
	}

	@Test
	public void cancelledCropKeepsPlusImage() throws Exception {
		Editor_Activity e = editor(0);
		crop(e, Activity.RESULT_CANCELED, false);
		assertEquals(View.VISIBLE, e.plusImage.getVisibility());
		// A cancelled crop must leave SharedBitmap.photo null, so nothing carries over to a later
		// editor.
		assertNull(SharedBitmap.photo);
	}

	@Test
	public void frameButtonTakesAnotherFrameWithSamePhoto() throws Exception {
		Editor_Activity e = editor(1);
		crop(e, Activity.RESULT_OK, true);
		e.frameButton.performClick();
		assertTrue(e.isFinishing());
		// Frame 4 in the new chooser; assertPhoto shows the same 50x40 photo carried over.
		Editor_Activity e2 = pick(Screens.next(), 4);
		assertPhoto(e2);
	}

	@Test
	public void saveYesWritesAlbumFileShownOnLastScreen() throws Exception {
		Editor_Activity e = editor(3);
		crop(e, Activity.RESULT_OK, true);
		Intent toLast = save(e);
		File f = new File(toLast.getStringExtra("path"));
		// With storage mounted, the file lands in the album folder under external storage.
		assertEquals(new File(Environment.getExternalStorageDirectory(), album(e)), f.getParentFile());
		Bitmap file = BitmapFactory.decodeFile(f.getPath());
		// A non-null result from ImageIO.read shows the file holds a readable image, not just
		// bytes.
		assertNotNull(ImageIO.read(f));
		Last_Activity last = Screens.start(toLast);
		Bitmap b = shown(last.finalImage);
		assertEquals(file.getWidth(), b.getWidth());
		assertEquals(file.getHeight(), b.getHeight());
	}

	@Test
	public void saveNoClosesDialogAndUnmountedSaveGoesToPrivateFolder() throws Exception {
		Editor_Activity e = editor(0);
		e.saveButton.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(R.id.btn_no).performClick();
		assertFalse(d.isShowing());
		// Tapping No must not start any screen.
		assertNull(Screens.nextIntent());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		File f = new File(save(e).getStringExtra("path"));
		// With storage removed, the save goes to the app's private directory named after the
		// album.
		assertEquals(e.getDir(album(e).replace('/', '_'), Context.MODE_PRIVATE), f.getParentFile());
		assertNotNull(ImageIO.read(f));
	}

	@Test
	public void savingAgainUnderTheSameNameReplacesThePicture() throws Exception {
		Editor_Activity e = editor(0);
		// A fixed name makes both saves write the same file.
		e.baseFileName = "Frame_same";
		Editor_Activity.savedBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		e.saveBitmapToFile(e.getString(R.string.folder_name), 100, Editor_Activity.savedBitmap);
		long once = e.savedFile.length();
		e.saveBitmapToFile(e.getString(R.string.folder_name), 100, Editor_Activity.savedBitmap);
		// The same length and a width of 30 show that the second write replaced the first rather
		// than adding to it.
		assertEquals(once, e.savedFile.length());
		assertEquals(30, ImageIO.read(e.savedFile).getWidth());
	}

	@Test
	public void lastScreenSharesOpensWorkGoesHomeAndBackClosesEditor() throws Exception {
		// No photo is cropped here, so only the frame is drawn and saved.
		Editor_Activity e = editor(5);
		Intent toLast = save(e);
		String path = toLast.getStringExtra("path");
		Last_Activity last = Screens.start(toLast);
		last.shareButton.performClick();
		Intent chooser = Screens.nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
		last.folderButton.performClick();
		assertEquals(User_Work_Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
		// Opening the saved work leaves the last screen running, while going home finishes it.
		assertFalse(last.isFinishing());
		last.homeButton.performClick();
		assertEquals(Home_Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
		assertTrue(last.isFinishing());

		Last_Activity last2 = Screens.start(toLast);
		assertFalse(e.isFinishing());
		// Back from a fresh last screen finishes the editor that saved and returns home.
		last2.onBackPressed();
		assertTrue(e.isFinishing());
		assertTrue(last2.isFinishing());
		assertEquals(Home_Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
	}
}
