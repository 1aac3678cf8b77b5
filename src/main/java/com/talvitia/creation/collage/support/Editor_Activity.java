/*
 * Edits one photo inside a chosen frame: it lays out the views, loads a cropped photo when a
 * result for request code 1 arrives, draws the user's text into a bitmap, lays a frame bitmap over
 * the photo, and writes the final bitmap to storage. Font, colour and size live in default
 * SharedPreferences under fontKey, colorKey and sizeKey. initViews writes all three before any
 * listener is attached, and renderText reads them back. Many fields are static, and SharedBitmap
 * carries the photo and the saved image, so the listener classes built with this activity work on
 * that shared state.
 */
package com.talvitia.creation.collage.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Editor_Activity extends Activity {

	/**
	 * Static and overwritten by withAlpha and overlayFrame with the size of the bitmap they last
	 * handled.
	 */
	static int imageWidth = 600;
	static int imageHeight = 600;

	/**
	 * Set by overlayFrame to the photo with the frame drawn over it, while textBitmap is set by
	 * renderText to the drawn text.
	 */
	public static Drawable resultDrawable;
	public static Bitmap textBitmap;
	String filePath;

	String fontName;
	static Bitmap savedBitmap;
	public static Typeface fontTypeface;
	Typeface currentTypeface;
	/**
	 * textColor starts as the action bar colour in initViews and is the fallback that
	 * getIntPreference returns, while colorValue copies it at the end of each renderText.
	 */
	public static int textColor, colorValue;
	/**
	 * Set true only when renderText reaches its end without an exception.
	 */
	public static boolean textRendered = false;
	public static int textSizeValue;
	public static Bitmap lastTextBitmap = null;

	boolean visibleFlag = true;

	boolean enabledFlag = true;

	// Resultant bitmap
	Bitmap photoBitmap;
	Typeface editorTypeface;

	// Parameters for canvas drawing like scaling and rotating
	protected int viewWidth = 400;
	protected int viewHeight = 400;
	/**
	 * The fallback that getSizePreference returns; initViews scales it and renderText replaces it
	 * with the scaled size it draws with.
	 */
	public static int defaultTextSize = 50;

	/**
	 * wrapText sets this to 2 at each call and increments it on every break.
	 */
	public static int wrapStep = 2;
	protected int offsetX = 0;
	protected int offsetY = 0;
	/**
	 * Multiplies defaultTextSize in initViews and the size argument in renderText, so the default
	 * of 1 leaves both unchanged.
	 */
	public static float scale = 1;
	protected boolean rotateEnabled = false;
	protected boolean scaleEnabled = true;
	protected boolean moveEnabled = true;
	protected boolean snapEnabled = false;

	/**
	 * Points to the most recently created instance, set in onCreate.
	 */
	public static Activity currentActivity;

	RelativeLayout resultLayout, textChangeLayout,
			textColorLayout, textSizeLayout, textStyleLayout, innerTextLayout,
			innerItemsLayout;
	SquareImageView backImage, plusImage, frameImage, textImage;
	Dialog saveDialog, changeTextDialog;
	Bitmap unusedBitmap;
	TextView editorText, changeHeaderText, changeLabelText;
	Button continueButton, cancelButton;
	EditText changeEditText;

	ImageView frameButton, effectButton, textButton, saveButton;
	Gallery innerList;

	String fontKey = "font_face";
	String colorKey = "font_color";
	String sizeKey = "font_size";
	/**
	 * Upper bounds of inclusive loops: 16 font items (0 to 15), 11 size items (0 to 10), and 12
	 * effect items (-1 to 10).
	 */
	int fontCount = 15;
	int sizeCount = 10;
	FontItem fontItem;
	FunctionItem effectItem;
	FunctionLegacyItem thumbItem;
	ArrayList fontItems = new ArrayList();
	ArrayList sizeItems = new ArrayList();

	ArrayList effectItems = new ArrayList();

	FontAdapter fontAdapter;
	InnerFunctionsLegacyAdapter sizeAdapter;
	InnerFunctionsAdapter effectAdapter;

	String tag;

	boolean imageLoaded = false;
	boolean cropping = false;
	int effectCount = 10;
	String dirPath, baseFileName;
	File outputFile;
	File savedFile;
	boolean sdCardMounted;
	File albumDir;

	ColorPickerDialog colorDialog;

	public static String textContent;
	public static String fileName;
	int maxTextWidth = 70;

	private void initViews() {

		// Main layout
		resultLayout = (RelativeLayout) findViewById(R.id.editor_result_main_layout);
		// Main blank photo
		backImage = (SquareImageView) findViewById(R.id.editor_img_back);
		plusImage = (SquareImageView) findViewById(R.id.plus_image);
		frameImage = (SquareImageView) findViewById(R.id.frame_image);

		textImage = (SquareImageView) findViewById(R.id.editor_img_text);

		frameButton = (ImageView) findViewById(R.id.btn_frame);
		effectButton = (ImageView) findViewById(R.id.btn_effect);
		textButton = (ImageView) findViewById(R.id.btn_text);
		saveButton = (ImageView) findViewById(R.id.btn_save);
		editorText = (TextView) findViewById(R.id.editor_writing_text);
		editorText.setVisibility(View.INVISIBLE);
		innerTextLayout = (RelativeLayout) findViewById(R.id.editor_inner_text_main_layout);
		textChangeLayout = (RelativeLayout) findViewById(R.id.editor_text_change_layout);
		textColorLayout = (RelativeLayout) findViewById(R.id.editor_text_color_layout);
		textSizeLayout = (RelativeLayout) findViewById(R.id.editor_text_size_layout);
		textStyleLayout = (RelativeLayout) findViewById(R.id.editor_text_style_layout);
		innerItemsLayout = (RelativeLayout) findViewById(R.id.editor_inner_items_layout);
		innerList = (Gallery) findViewById(R.id.editor_inner_list);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Moves the gallery left by 50 plus half the screen width, for example to a left margin of
		// -590 on a screen 1080 pixels wide.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) innerList
				.getLayoutParams();
		params.setMargins(-(50 + (metrics.widthPixels / 2)), params.topMargin,
				params.rightMargin, params.bottomMargin);

		// The compound assignment casts back to int, so at a scale of 1.5 the value 50 becomes 75.
		defaultTextSize *= scale;

		currentTypeface = Typeface.createFromAsset(getAssets(), "f9.ttf");
		textColor = getResources().getColor(R.color.actionbar_color);
		// These writes replace any font, colour and size saved earlier each time the activity is
		// created, so renderText starts from f9.ttf, the action bar colour and the scaled default
		// size.
		saveFontPreference(fontKey, "f9.ttf", Editor_Activity.this);
		saveColorPreference(colorKey, textColor, Editor_Activity.this);
		saveSizePreference(sizeKey, defaultTextSize, Editor_Activity.this);
	}

	/**
	 * Returns the Uri of an output file, or null when there is none
	 */
	final Uri getOutputUri() {
		File file = createOutputFile();
		return file == null ? null : Uri.fromFile(file);
	}

	/**
	 * Creates an output image file in the hidden ".EditedImage" directory of
	 * the external storage, or returns null when it is not mounted.
	 */
	private File createOutputFile() {
		File file = null;
		if (isSdCardMounted()) {
			try {
				// The millisecond timestamp gives each call a new name and also replaces the
				// static fileName.
				fileName = "croppedPhoto" + System.currentTimeMillis() + ".jpg";
				dirPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/" + ".EditedImage";
				File temp = new File(dirPath);
				if (!temp.exists()) {
					temp.mkdirs();
				}
				outputFile = new File(dirPath, fileName);
				filePath = outputFile.toString();
			} catch (Exception e) {
				Toast.makeText(Editor_Activity.this, "file not found",
						Toast.LENGTH_LONG).show();
			}
			// If the try fails before outputFile is assigned, the previous outputFile is returned,
			// or null on the first call; loadCroppedImage later reads this same field.
			file = outputFile;
		}
		return file;
	}

	private boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Fallbacks apply only when a key has never been stored; after initViews all three keys hold
	 * values.
	 */
	public static int getSizePreference(String key, Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(key, defaultTextSize);
	}

	public static String getStringPreference(String key, Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString(key, "ROBOTO-MEDIUM.TTF");
	}

	public static int getIntPreference(String key, Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(key, textColor);
	}

	/**
	 * commit writes synchronously on the calling thread, so the value is on disk before renderText
	 * reads it back.
	 */
	public void saveSizePreference(String key, int value, Context ctx) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void saveColorPreference(String key, int value, Context ctx) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void saveFontPreference(String key, String value, Context ctx) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
		editor.putString(key, value);
		editor.commit();
	}

	protected void loadEffectOptions() {
		effectItems.clear();
		// Position p in the gallery maps to i = p - 1: position 0 is the clear thumbnail, position
		// 1 is the no-effect thumbnail, and positions 2 to 11 are filter_1 to filter_10.
		for (int i = -1; i <= effectCount; i++) {
			effectItem = new FunctionItem();
			if (i == -1) {
				effectItem.bitmap = BitmapFactory.decodeResource(
						getResources(), R.drawable.thumb_clear);
			} else if (i == 0) { // Button to cancel effect
				effectItem.bitmap = BitmapFactory.decodeResource(
						getResources(), R.drawable.no_rainbow_effect);
			} else { // Other effects
				String imagePath = "filter_" + i;
				// The drawable is found by name at runtime, so renaming a filter_N resource breaks
				// only this lookup and not compilation.
				int resID = getResources().getIdentifier(imagePath, "drawable",
						getPackageName());
				effectItem.bitmap = BitmapFactory.decodeResource(
						getResources(), resID);
			}
			effectItems.add(effectItem);
		}
		effectAdapter = new InnerFunctionsAdapter(Editor_Activity.this,
				R.layout.inner_functions_grid_row, effectItems);
		// All three load methods set the adapter of the same innerList, so the item click listener
		// sees whichever list was loaded last.
		innerList.setAdapter(effectAdapter);
	}

	protected void loadSizeOptions() {
		sizeItems.clear();
		// Position 0 is the clear thumbnail, and position i from 1 to 10 shows font_size_i.
		for (int i = 0; i <= sizeCount; i++) {
			thumbItem = new FunctionLegacyItem();
			if (i == 0) {
				thumbItem.bitmap = BitmapFactory.decodeResource(
						getResources(), R.drawable.thumb_clear);
			} else {
				int resID = getResources().getIdentifier("font_size_" + i,
						"drawable", getPackageName());
				thumbItem.bitmap = BitmapFactory.decodeResource(
						getResources(), resID);
			}
			sizeItems.add(thumbItem);
		}
		sizeAdapter = new InnerFunctionsLegacyAdapter(Editor_Activity.this,
				R.layout.inner_functions_grid_row, sizeItems);
		innerList.setAdapter(sizeAdapter);
	}

	protected void loadFontItems() {
		fontItems.clear();
		for (int i = 0; i <= fontCount; i++) {
			fontItem = new FontItem();
			// Position 0 is labelled "cancel" but still drawn in f1.ttf, so f1.ttf appears twice,
			// at positions 0 and 1.
			if (i == 0) {
				fontItem.typeface = Typeface.createFromAsset(getAssets(), "f1.ttf");
				fontItem.label = "cancel";
			} else {
				String filename = "f" + i + ".ttf";
				fontItem.typeface = Typeface.createFromAsset(getAssets(), filename);
				// The label is the asset file name itself, the same form initViews stores under
				// fontKey and renderText passes to createFromAsset.
				fontItem.label = filename;
			}
			fontItems.add(fontItem);
		}
		fontAdapter = new FontAdapter(Editor_Activity.this,
				R.layout.typeface_row_layout, fontItems);
		innerList.setAdapter(fontAdapter);
	}

	/**
	 * Draws the image onto a new, fully transparent ARGB_8888 bitmap of the same size with paint
	 * alpha from 0 to 255, so alpha 128 gives about half opacity and 255 gives a plain copy.
	 */
	private static Bitmap withAlpha(Bitmap originalImage, int alpha) {
		imageWidth = originalImage.getWidth();
		imageHeight = originalImage.getHeight();

		Bitmap transparentImage = Bitmap.createBitmap(imageWidth, imageHeight,
				Bitmap.Config.ARGB_8888);

		// Create a canvas with transparent area
		Canvas canvasTransparent = new Canvas(transparentImage);
		canvasTransparent.drawARGB(0, 0, 0, 0);

		// Change alpha
		Paint transparentPaint = new Paint();
		transparentPaint.setAlpha(alpha);
		canvasTransparent.drawBitmap(originalImage, 0, 0, transparentPaint);

		return transparentImage;
	}

	/**
	 * Replaces characters with {@code onChar} at growing multiples of
	 * {@code everyXChars}; the multiplier is kept in {@link #wrapStep}.
	 */
	public static String wrapText(String toWrap, int everyXChars, char onChar) {
		int charHit = everyXChars;
		wrapStep = 2;
		// null is returned as null, and a step at or beyond the length returns the text unchanged;
		// with a step of 0 no index matches because the loop starts at 1.
		if (toWrap != null && (everyXChars >= 0 && everyXChars < toWrap.length())) {
			char[] wrap = toWrap.toCharArray();
			for (int i = 1; i < wrap.length; i++) {
				if (i > wrap.length)
					break;
				if (i == charHit) {
					// The character at that index is overwritten, not pushed along, so a letter at
					// a break position is lost and the length stays the same.
					wrap[charHit] = onChar;

					// With a step of 50 and 160 characters, breaks fall at 50, then 100 (50*2),
					// then 150 (50*3), leaving wrapStep at 5.
					charHit = everyXChars * wrapStep;
					wrapStep++;
				}
			}
			return String.valueOf(wrap);
		}
		return toWrap;
	}

	protected void renderText(Typeface typeface, int color, int size) {
		try {
			fontName = getStringPreference(fontKey, Editor_Activity.this);
			// Font and colour come from preferences rather than the arguments; any exception here,
			// such as a stored name that is not an asset, lands in the catch and leaves textBitmap
			// and textRendered as they were.
			currentTypeface = Typeface.createFromAsset(getAssets(), fontName);

			textColor = getIntPreference(colorKey, Editor_Activity.this);
			defaultTextSize = getSizePreference(sizeKey, Editor_Activity.this);

			// Example: size 40 with scale 1.5 gives 60. This scaled argument replaces the size
			// just read from preferences and is what reaches setTextSize, in sp.
			size = (int) (size * scale);
			defaultTextSize = size;
			fontTypeface = currentTypeface;
			colorValue = textColor;
			textSizeValue = defaultTextSize;

			// textContent is rewritten in place; if it is null, wrapText returns null, the split
			// below throws, and the catch swallows it.
			textContent = wrapText(textContent, 50, '\n');

			String temp = "";
			String[] temp_arr = textContent.split("\n");
			for (int j = 0; j < temp_arr.length; j++) {
				temp += "\n" + temp_arr[j];
			}
			editorText.setTextColor(textColor);
			editorText.setTypeface(currentTypeface);
			editorText.setText(textContent);
			editorText.setTextSize(defaultTextSize);
			editorText.setDrawingCacheEnabled(true);
			// editorText is invisible and outside normal layout, so it is measured with
			// UNSPECIFIED specs to take its natural size and then laid out explicitly to give the
			// drawing cache a size.
			editorText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

			editorText.layout(0, 0, editorText.getMeasuredWidth(),
					editorText.getMeasuredHeight());

			editorText.buildDrawingCache(true);
			textBitmap = Bitmap.createBitmap(editorText.getDrawingCache());
			editorText.setDrawingCacheEnabled(false);

			// Stretches the text rather than padding it, for example from 300x80 to 320x100.
			textBitmap = Bitmap.createScaledBitmap(
					textBitmap,
					editorText.getMeasuredWidth() + 20,
					editorText.getMeasuredHeight() + 20, true);
			textImage.setImageBitmap(textBitmap);
			// lastTextBitmap and textBitmap refer to the same bitmap.
			lastTextBitmap = textBitmap;
			textRendered = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void overlayFrame(Bitmap bmp, Bitmap frame) {

		try {
			imageWidth = bmp.getWidth();
			imageHeight = bmp.getHeight();
			// The frame is stretched to the photo's width and 15 pixels taller, so on a 600x600
			// photo it becomes 600x615 and its bottom 15 rows fall outside the canvas.
			frame = Bitmap.createScaledBitmap(frame, imageWidth,
					imageHeight + 15, true);
			// Create new bitmap combine old bitmap and frame
			Bitmap photoBitmap = Bitmap.createBitmap(bmp.getWidth(),
					bmp.getHeight(), bmp.getConfig());
			Canvas canvas = new Canvas(photoBitmap);
			canvas.drawBitmap(bmp, 0, 0, null);
			canvas.drawBitmap(frame, 0, 0, null);

			resultDrawable = new BitmapDrawable(getResources(), photoBitmap);
			backImage.setImageDrawable(resultDrawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void showColorPicker() {
		textColor = getIntPreference(colorKey, Editor_Activity.this);
		// The dialog opens on the colour last stored under colorKey, falling back to textColor.
		colorDialog = new ColorPickerDialog(Editor_Activity.this, textColor,
				new TextColorListener(this));
		colorDialog.setTitle("Pick a text color");
		colorDialog.show();
	}

	/**
	 * Shows the save confirmation dialog.
	 */
	public void showSaveDialog() {
		saveDialog = new Dialog(Editor_Activity.this);
		saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		saveDialog.setContentView(R.layout.dialog_save);
		saveDialog.setCancelable(true);
		saveDialog.show();

		Button btnYes = (Button) saveDialog.findViewById(R.id.btn_yes);
		Button btnNo = (Button) saveDialog.findViewById(R.id.btn_no);

		btnYes.setOnClickListener(new SaveYesListener(this));
		btnNo.setOnClickListener(new SaveNoListener(this));
	}

	/**
	 * Writes bmp as a PNG to a file named after
	 * {@link #baseFileName} in the album directory.
	 */
	void saveBitmapToFile(String albumName, int quality, Bitmap bmp) {

		// Is there an sdcard we can use
		sdCardMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		// With external storage, the folder is account_name/folder_name under its root; otherwise
		// getDir creates a private folder whose name is the two strings joined by an underscore.
		if (sdCardMounted) {
			// Save to default external storage directory
			albumDir = new File(
					Environment.getExternalStorageDirectory()
							+ "/"
							+ getString(R.string.account_name)
							+ "/"
							+ getString(R.string.folder_name));
			if (!albumDir.exists()) {
				albumDir.mkdirs();
			}
		} else {
			// No external storage, save to private storage
			albumDir = getDir(getString(R.string.account_name) + "_"
					+ getString(R.string.folder_name), Context.MODE_PRIVATE);
		}

		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// baseFileName is used as it stands, and a null value would give "null.png".
			savedFile = new File(albumDir, baseFileName + ".png");
			// createNewFile leaves an existing file in place, and the stream below truncates it,
			// so a file with the same name is overwritten.
			savedFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(savedFile);
			try {
				// The whole PNG is built in memory first and then written in one call.
				bmp.compress(Bitmap.CompressFormat.PNG, quality, bytes);
				// SharedBitmap.saved is set before the write, so it holds bmp even if the write
				// then fails.
				SharedBitmap.saved = bmp;
				fos.write(bytes.toByteArray());
			} finally {
				fos.close();
			}
			// The scanner is told once the file holds the picture.
			intent.setData(Uri.fromFile(savedFile));
			sendBroadcast(intent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void showChangeTextDialog() {
		// The dialog opens with the current text trimmed and the cursor placed at its end.
		String prevText = editorText.getText().toString().trim();
		changeTextDialog = new Dialog(Editor_Activity.this,
				R.style.TransparentBackground);
		changeTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		changeTextDialog.setContentView(R.layout.dialog_change_text);
		// The dialog cannot be cancelled, so only the continue and cancel buttons close it.
		changeTextDialog.setCancelable(false);
		continueButton = (Button) changeTextDialog
				.findViewById(R.id.dialog_changetext_btn_continue);
		cancelButton = (Button) changeTextDialog
				.findViewById(R.id.dialog_changetext_btn_cancel);
		changeHeaderText = (TextView) changeTextDialog
				.findViewById(R.id.dialog_changetext_txt_header);
		changeLabelText = (TextView) changeTextDialog
				.findViewById(R.id.dialog_changetext_txt_changetext);
		changeEditText = (EditText) changeTextDialog
				.findViewById(R.id.dialog_changetext_et_text);
		changeEditText.setText(prevText);
		changeEditText.setSelection(changeEditText.getText().length());

		continueButton.setTypeface(editorTypeface);
		cancelButton.setTypeface(editorTypeface);
		changeHeaderText.setTypeface(editorTypeface);
		changeLabelText.setTypeface(editorTypeface);

		changeHeaderString = "Change Text";
		changeLabelString = "Change Text :";
		changeHeaderText.setText(changeHeaderString);
		changeLabelText.setText(changeLabelString);
		continueButton.setOnClickListener(new ContinueChangeTextListener(this));
		cancelButton.setOnClickListener(new CancelChangeTextListener(this));
		changeTextDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor_activity);
		// initViews runs first so the preference defaults exist before any listener can trigger
		// renderText.
		initViews();
		currentActivity = this;
		// The launching intent must carry extras, because the get on the next line is called on
		// them; "id" indexes FrameAdapter.resIds and must be within its range.
		Bundle bundle = getIntent().getExtras();
		if (bundle.get("id") != null) {
			int pos = bundle.getInt("id");
			Log.i("pos", "" + pos);
			FrameAdapter mAdapter = new FrameAdapter(this);
			frameImage.setBackgroundResource(mAdapter.resIds[pos]);
		}

		plusImage.setOnClickListener(new PlusClickListener(Editor_Activity.this));
		
		
		backImage.setOnTouchListener(new TransformTouchListener());
		textImage.setOnTouchListener(new TransformTouchListener());

		textButton.setOnClickListener(new TextButtonListener(this));
		textChangeLayout.setOnClickListener(new TextChangeLayoutListener(this));
		textColorLayout.setOnClickListener(new TextColorLayoutListener(this));
		textSizeLayout.setOnClickListener(new TextSizeLayoutListener(this));
		textStyleLayout.setOnClickListener(new TextStyleLayoutListener(this));
		innerList.setOnItemClickListener(new InnerItemClickListener(this));
		effectButton.setOnClickListener(new EffectButtonListener(this));
		frameButton.setOnClickListener(new FrameButtonListener(this));
		saveButton.setOnClickListener(new SaveButtonListener(this));
	}

	private void loadCroppedImage(int resultCode, Intent data) {
		try {
			InputStream imageInputStream = null;
			BufferedInputStream bufferedIS = null;
			try {
				// The photo is read from outputFile, the file createOutputFile chose; if that file
				// is missing, the FileNotFoundException branch runs and the views stay unchanged.
				imageInputStream = new FileInputStream(outputFile);
				bufferedIS = new BufferedInputStream(imageInputStream);
				photoBitmap = BitmapFactory.decodeStream(bufferedIS);
				// Storing the photo in SharedBitmap lets onResume show it again in any later
				// instance.
				SharedBitmap.photo = photoBitmap;
				plusImage.setVisibility(View.GONE);
				backImage.setVisibility(View.VISIBLE);
				backImage.setImageBitmap(SharedBitmap.photo);
				if (imageInputStream != null)
					imageInputStream.close();
				if (bufferedIS != null)
					bufferedIS.close();
			}

			catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.toString();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled, and results for any other code are ignored.
		switch (requestCode) {
		case 1:
			try {
				loadCroppedImage(resultCode, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens the home screen and ends this activity instead of returning to the frame
		// list.
		startActivity(new Intent(getApplicationContext(), Home_Activity.class));
		finish();
	}

	@Override
	protected void onResume() {

		// SharedBitmap.photo is static, so a photo loaded earlier is shown again whenever this
		// activity resumes.
		if (SharedBitmap.photo != null) {
			plusImage.setVisibility(View.GONE);
			backImage.setVisibility(View.VISIBLE);
			backImage.setImageBitmap(SharedBitmap.photo);
		}
		super.onResume();
	}

	/**
	 * Filled by showChangeTextDialog with the dialog's header and label text.
	 */
	String changeHeaderString;
	String changeLabelString;
}
