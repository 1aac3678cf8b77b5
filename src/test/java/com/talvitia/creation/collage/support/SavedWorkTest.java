/*
 * Tests for the saved-work screen, User_Work_Activity. twoPictures writes two real PNG files into
 * the work folder, and tapFolderOnHome walks from the launcher to Home and taps the folder button.
 * The tests then check the grid, the zoom dialog's share and more-apps buttons, deletion behind a
 * confirmation, and the empty layout ll_nofav. zoom clicks a grid item and askDelete taps delete
 * in that zoom dialog; each returns whatever dialog came up last, so each must run right after the
 * click that opens its dialog.
 */
package com.talvitia.creation.collage.support;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SavedWorkTest {

	/** The work folder with two real PNGs, a.png 40 and b.png 80 pixels wide. */
	private static File twoPictures(boolean mounted) throws Exception {
		String account = Screens.app().getString(R.string.account_name);
		String name = Screens.app().getString(R.string.folder_name);
		// Without mounted storage, the folder is the app's private directory named account_folder;
		// mode 0 is private mode.
		File dir = Screens.app().getDir(account + "_" + name, 0);
		if (mounted) {
			// Only once Robolectric reports storage as mounted is the folder made under the
			// external storage root, as account/folder.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			dir = new File(Environment.getExternalStorageDirectory(), account + "/" + name);
			dir.mkdirs();
		}
		// The images are 40 by 20 and 80 by 40, written with the JVM's ImageIO; their differing
		// widths let a test tell from the zoomed bitmap which file opened.
		for (int w : new int[] { 40, 80 })
			ImageIO.write(new BufferedImage(w, w / 2, BufferedImage.TYPE_INT_RGB), "png",
					new File(dir, w == 40 ? "a.png" : "b.png"));
		return dir;
	}

	/** Launcher, Home, Folder: Home has asked for the saved work screen. */
	private static void tapFolderOnHome() throws Exception {
		Screens.launch();
		// Takes the screen the launcher started as Home; the assignment fails with a cast error if
		// a different screen comes first.
		Home_Activity home = Screens.next();
		home.findViewById(R.id.folder).performClick();
	}

	private static GridView grid(User_Work_Activity work) {
		return work.findViewById(R.id.img_gridview);
	}

	private static String path(User_Work_Activity work, int position) {
		// The adapter's items are the files' paths, as strings.
		return (String) grid(work).getAdapter().getItem(position);
	}

	private static Dialog zoom(User_Work_Activity work, int position) {
		// performItemClick is true only when an item click listener ran; the position doubles as
		// the id.
		assertTrue(grid(work).performItemClick(null, position, position));
		return ShadowDialog.getLatestDialog();
	}

	private static Dialog askDelete(User_Work_Activity work, int position) {
		zoom(work, position).findViewById(R.id.img_delete).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void savedWorkShowsZoomsSharesAndLinksToMoreApps() throws Exception {
		twoPictures(true);
		tapFolderOnHome();
		User_Work_Activity work = Screens.next();
		assertEquals(2, grid(work).getAdapter().getCount());
		assertEquals(2, grid(work).getChildCount());
		assertEquals(View.GONE, work.findViewById(R.id.ll_nofav).getVisibility());

		String path = path(work, 1);
		Dialog dialog = zoom(work, 1);
		ImageView image = dialog.findViewById(R.id.imageView1);
		// The grid order of the two files is not assumed, so the expected width is picked from the
		// file name found at position 1.
		assertEquals(path.endsWith("a.png") ? 40 : 80,
				((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

		dialog.findViewById(R.id.img_share).performClick();
		Intent chooser = Screens.nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

		String search = "search?q=pub:" + work.getString(R.string.account_name);
		dialog.findViewById(R.id.img_moreapps).performClick();
		// By default Robolectric records any started intent without resolving it, so the store
		// address is taken as it is.
		assertEquals("market://" + search, Screens.nextIntent().getDataString());
		String web = "http://play.google.com/store/" + search;
		// With activity checks on, only the registered web address resolves, so the second tap is
		// expected to fall back to it.
		Screens.onlyBrowser(web);
		dialog.findViewById(R.id.img_moreapps).performClick();
		assertEquals(web, Screens.nextIntent().getDataString());
	}

	@Test
	public void deleteNoKeepsYesRemovesThatPictureUntilTheEmptyLayoutShows() throws Exception {
		twoPictures(false);
		tapFolderOnHome();
		// Kept: the screen's recreate() hands the new instance to this controller only.
		ActivityController<User_Work_Activity> screen =
				Robolectric.buildActivity(User_Work_Activity.class, Screens.nextIntent()).setup();
		Screens.idle();
		User_Work_Activity work = screen.get();
		// Which file sits at which position is read from the grid, not assumed.
		File kept = new File(path(work, 0)), deleted = new File(path(work, 1));

		Dialog ask = askDelete(work, 1);
		ask.findViewById(R.id.btn_no).performClick();
		Screens.idle();
		assertFalse(ask.isShowing());
		assertTrue(deleted.exists());
		// No must not recreate the screen, so the controller still holds the same instance.
		assertSame(work, screen.get());

		askDelete(work, 1).findViewById(R.id.btn_yes).performClick();
		Screens.idle();
		assertFalse(deleted.exists());
		assertTrue(kept.exists());
		// After each Yes the screen is read again from the controller, which holds the recreated
		// instance.
		work = screen.get();
		assertEquals(1, grid(work).getAdapter().getCount());
		assertEquals(kept.getPath(), path(work, 0));
		assertEquals(View.GONE, work.findViewById(R.id.ll_nofav).getVisibility());

		askDelete(work, 0).findViewById(R.id.btn_yes).performClick();
		Screens.idle();
		work = screen.get();
		assertEquals(0, grid(work).getAdapter().getCount());
		assertEquals(View.VISIBLE, work.findViewById(R.id.ll_nofav).getVisibility());
	}

	@Test
	public void workFolderThatCannotBeMadeShowsTheEmptyLayout() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = Environment.getExternalStorageDirectory();
		// The external root may not exist yet, and createNewFile throws when its parent folder is
		// missing.
		root.mkdirs();
		// A file where the account folder goes: mkdirs fails.
		new File(root, Screens.app().getString(R.string.account_name)).createNewFile();
		tapFolderOnHome();
		User_Work_Activity work = Screens.next();
		assertEquals(0, grid(work).getAdapter().getCount());
		assertEquals(View.VISIBLE, work.findViewById(R.id.ll_nofav).getVisibility());
	}
}
