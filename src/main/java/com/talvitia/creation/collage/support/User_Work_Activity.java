/*
 * Gallery screen for saved work. onCreate picks a work folder, using external storage when it is
 * mounted and otherwise a private app directory. It lists the folder's files into parallel path
 * and name arrays and feeds them to an ImageGridAdapter in the grid, showing the static
 * emptyLayout when there are none. showImageDialog and showDeleteDialog take a grid position that
 * indexes imagePaths and pass it on to their button listeners. Pressing back clears showAd.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class User_Work_Activity extends Activity{


	ImageGridAdapter adapter;
	GridView gridView;
	InterstitialAd interstitialAd;
	Dialog	deleteDialog;
	private String[] imageNames = new String[0];
	File workDir;
	/**
	 * Parallel to imageNames: index i in both refers to the same file, and grid positions index
	 * them.
	 */
	String []imagePaths = new String[0];
	/** Stays empty when the work folder can't be made or listed. */
	private File [] imageFiles = new File[0];
	/**
	 * Static so showEmptyLayout needs no instance; it holds the view from the most recently
	 * created activity.
	 */
	static LinearLayout emptyLayout;
	boolean isMounted;
	boolean showAd = true;
	/**
	 * Requires onCreate to have run, since emptyLayout is only assigned there.
	 */
	public static void showEmptyLayout(){
		emptyLayout.setVisibility(View.VISIBLE);
	}

	/* Shows the image at the given position in a zoom dialog */
	final void showImageDialog(final int position) {

		/* Show the image in zoom Dialog */
		final Dialog dialog = new Dialog(this);

		// Window features must be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		// initializing the zoom activity dialog to show the image in bigger
		// resolution

		dialog.setContentView(R.layout.image_zoomdialog);
		ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView1);
		// The file is decoded in full each time the dialog opens; position must be a valid index
		// into imagePaths.
		imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths[position]));
		
		// Share Button
		ImageView shareImg = (ImageView) dialog.findViewById(R.id.img_share);
		// Share and delete listeners receive the same position, so they act on the file being
		// shown.
		shareImg.setOnClickListener(new ShareImageClickListener(this , position));
		
		ImageView moreImg = (ImageView) dialog.findViewById(R.id.img_moreapps);
		moreImg.setOnClickListener(new MoreAppsClickListener(this));
		// Delete Button
		ImageView deleteImg = (ImageView) dialog.findViewById(R.id.img_delete);
		deleteImg.setOnClickListener(new DeleteImageClickListener(this , position));
		

		// Applied after setContentView so the dialog fills the screen.
		dialog.getWindow().setLayout(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		dialog.show();
	}
	/* Shows the delete confirmation dialog for the image at the given position */
	final void showDeleteDialog(final int position)
	{
		// Kept in a field rather than a local, and each call replaces the previous reference.
		deleteDialog = new Dialog(this);
		deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		deleteDialog.setContentView(R.layout.dialog_delete);
		deleteDialog.setCancelable(true);
		deleteDialog.show();
		
		Button yesButton, noButton;
		// The buttons can be found after show because setContentView already inflated the dialog
		// layout.
		yesButton = (Button)deleteDialog.findViewById(R.id.btn_yes);
		noButton = (Button)deleteDialog.findViewById(R.id.btn_no);
		yesButton.setOnClickListener(new ConfirmDeleteClickListener(this, position));
		noButton.setOnClickListener(new CancelDeleteClickListener(this));
		
	} 

	@Override
	public void onBackPressed() {
		// showAd is turned off before the default back handling finishes the activity.
		showAd = false;
		super.onBackPressed();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.userworkctivity);
		AdView adView = (AdView) findViewById(R.id.adView2);
		adView.loadAd(new AdRequest.Builder().build());
		
		//setup interstitial/full-screen ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new WorkAdListener(this));
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialAdRequest);

		emptyLayout = (LinearLayout) findViewById(R.id.ll_nofav);

		// A read-only mount does not equal MEDIA_MOUNTED, so it falls back to private storage.
		isMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (isMounted) {
			workDir = new File(Environment.getExternalStorageDirectory() + "/"
					+ getString(R.string.account_name) + "/"
					+ getString(R.string.folder_name));
			if (!workDir.exists()) {
				// The mkdirs result is ignored; if creation fails, isDirectory below is false and
				// the arrays stay empty.
				workDir.mkdirs();
			}

		} else {
			// getDir creates the directory if needed; its name joins the account and folder
			// strings with an underscore.
			workDir = this.getDir(getString(R.string.account_name) + "_"
					+ getString(R.string.folder_name), MODE_PRIVATE);

		}

			if(workDir.isDirectory()) {

				Log.i("in if of isdirectory", "if");

				imageFiles = workDir.listFiles();
				// listFiles returns null on an I/O error, and an empty array keeps the loop and
				// the length check working.
				if (imageFiles == null)
					imageFiles = new File[0];

				imagePaths = new String[imageFiles.length];
				imageNames = new String[imageFiles.length];

				// Every entry is included, subfolders too, in listing order, which File does not
				// guarantee.
				for (int i = 0; i < imageFiles.length; i++) {

					imagePaths[i] = imageFiles[i].getAbsolutePath();
					imageNames[i] = imageFiles[i].getName();
				}
			}

		// Covers both a folder that could not be listed and one that holds no files.
		if (imageFiles.length == 0) {

			Log.i("empty", "asdfasdf");
			showEmptyLayout();
		}
		gridView = (GridView) findViewById(R.id.img_gridview);
		// The adapter is built even when the arrays are empty.
		adapter = new ImageGridAdapter(this,imagePaths,imageNames);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImageItemClickListener(this));
		
		// A separate AdHelper load runs last and reports to WorkAdCallback.
		AdHelper adHelper = new AdHelper(this);
		adHelper.setAdLoadedListener(new WorkAdCallback(this));
		adHelper.load();
	}
}
