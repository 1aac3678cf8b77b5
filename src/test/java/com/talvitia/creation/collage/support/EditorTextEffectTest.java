/*
 * Robolectric tests that drive the editor's text tools and photo effects. Each test opens
 * Editor_Activity and works the change-text dialog, the colour picker and the size, font and
 * effect strips through the helpers below. It then checks the text view, the stored preferences
 * and whether the bitmap in textImage or backImage was replaced. Every helper acts on the field e,
 * so editor() or a walk through the screens must set it first.
 */
package com.talvitia.creation.collage.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The editor's text (change, colour, size, font) and its effects. */
@RunWith(RobolectricTestRunner.class)
public class EditorTextEffectTest {
	Editor_Activity e;

	@Before
	public void setUp() {
		// The effect test expects backImage to show this very object, and the filtered result to
		// be 40 pixels high.
		SharedBitmap.photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		Editor_Activity.textContent = null;
		// The colour test expects the text to stay at 50 sp when only the colour changes, which
		// rests on this value.
		Editor_Activity.defaultTextSize = 50;
		Editor_Activity.scale = 1;
	}

	void editor() throws Exception {
		e = Screens.start(new Intent(Screens.app(), Editor_Activity.class).putExtra("id", 0));
	}

	static Bitmap shown(ImageView v) {
		// Null when the view has no drawable, as before any text is typed; a drawable that is not
		// a BitmapDrawable makes the cast throw.
		return v.getDrawable() == null ? null : ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	/** Types s in the change-text dialog and taps the given button; returns the dialog. */
	Dialog type(String s, int button) {
		e.textChangeLayout.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.dialog_changetext_et_text)).setText(s);
		d.findViewById(button).performClick();
		// Continue and cancel are both expected to close the dialog, so a button that leaves it
		// open fails here.
		assertFalse(d.isShowing());
		return d;
	}

	void type(String s) {
		type(s, R.id.dialog_changetext_btn_continue);
	}

	void strip(View opener, int position) {
		// The opener fills innerList, so the item click must come after it; position 0 closes each
		// strip.
		opener.performClick();
		e.innerList.performItemClick(null, position, 0);
	}

	ColorPickerDialog picker() {
		e.textColorLayout.performClick();
		// Runs queued main-looper work so the picker exists before the latest dialog is read.
		Screens.idle();
		return (ColorPickerDialog) ShadowDialog.getLatestDialog();
	}

	static void touch(View v, int x, int y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	void assertText(int sp, String font, int colour) {
		// getTextSize is in pixels, so the expected sp size is converted with the device's display
		// metrics.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				e.getResources().getDisplayMetrics()), e.editorText.getTextSize(), 0.01);
		// Robolectric's typeface shadow records the asset the typeface came from, so the family
		// name here is a font file name such as f9.ttf.
		assertEquals(font, shadowOf(e.editorText.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(colour, e.editorText.getCurrentTextColor());
	}

	@Test
	public void typedTextShowsAsTextImageFromLauncher() throws Exception {
		Activity s = Screens.launch();
		while (!(s instanceof Home_Activity)) {
			Screens.idle();
			s = Screens.next();
		}
		s.findViewById(R.id.start).performClick();
		((GridView) Screens.next().findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
		e = Screens.next();
		e.textButton.performClick();
		assertEquals(View.VISIBLE, e.innerTextLayout.getVisibility());
		type(""); // nothing thrown, nothing shown
		assertNull(shown(e.textImage));
		Bitmap last = null;
		for (String c : new String[] {"a", "b"}) { // twice in a row: broken at 50 and 100 each time
			String t = c.repeat(120);
			type(t);
			// For 120 copies of one letter this expects 50 letters, a newline, 49 letters, a
			// newline and 19 letters. The characters at index 50 and 100 are replaced by the
			// breaks, not kept.
			assertEquals(t.substring(0, 50) + "\n" + t.substring(51, 100) + "\n" + t.substring(101),
					e.editorText.getText().toString());
			assertNotNull(shown(e.textImage));
			// The left argument is read before the assignment, so this compares the previous
			// bitmap with the new one; on the first pass that is null against the first image.
			assertNotSame(last, last = shown(e.textImage));
		}
		e.textButton.performClick();
		assertEquals(View.GONE, e.innerTextLayout.getVisibility());
	}

	@Test
	public void colourPickedOnWheelAndBarRecoloursText() throws Exception {
		editor();
		type("colour");
		Bitmap before = shown(e.textImage);
		ColorPickerDialog d = picker();
		View wheel = d.findViewById(1);
		int inset = (int) (10 * e.getResources().getDisplayMetrics().density) / 2;
		// The y is the inset plus half of what the width leaves after both insets: width 100 with
		// inset 5 gives 5 + 45 = 50.
		touch(wheel, wheel.getWidth() - 1, inset + (wheel.getWidth() - 2 * inset) / 2); // hue 180, saturation 1
		int x = d.slider.getWidth() / 2, w = d.slider.getWidth();
		touch(d.slider, x, 1);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.idle();
		// Brightness is expected to follow the slider's x as a fraction of its width: a 200-pixel
		// slider touched at 100 gives 0.5.
		int want = Color.HSVToColor(new float[] {180, 1, x / (float) w});
		assertEquals(want, Editor_Activity.getIntPreference(e.colorKey, e));
		assertText(50, "f9.ttf", want);
		assertNotSame(before, shown(e.textImage));
		assertFalse(d.isShowing());
	}

	@Test
	public void sizeAndFontFromStripsChangeText() throws Exception {
		editor();
		type("size");
		int colour = e.getColor(R.color.actionbar_color);
		Bitmap b = shown(e.textImage);
		strip(e.textSizeLayout, 10); // 15 + 5 * 10
		assertEquals(View.VISIBLE, e.innerItemsLayout.getVisibility());
		assertEquals(11, e.innerList.getCount());
		assertEquals(65, Editor_Activity.getSizePreference(e.sizeKey, e));
		assertText(65, "f9.ttf", colour);
		assertNotSame(b, b = shown(e.textImage));
		strip(e.textStyleLayout, 5);
		assertEquals(16, e.innerList.getCount());
		// In this test and the last one, the font at position n is stored as fn.ttf.
		assertEquals("f5.ttf", Editor_Activity.getStringPreference(e.fontKey, e));
		assertText(65, "f5.ttf", colour);
		assertNotSame(b, shown(e.textImage));
		e.innerList.performItemClick(null, 0, 0);
		assertEquals(View.GONE, e.innerItemsLayout.getVisibility());
	}

	@Test
	public void effectStripLaysFilterOverPhotoAndTakesItOff() throws Exception {
		editor();
		assertSame(SharedBitmap.photo, shown(e.backImage));
		strip(e.effectButton, 3);
		assertEquals(View.VISIBLE, e.innerItemsLayout.getVisibility());
		assertEquals(12, e.innerList.getCount());
		assertSame(Editor_Activity.resultDrawable, e.backImage.getDrawable());
		Bitmap b = shown(e.backImage);
		assertEquals(40, b.getHeight());
		// Robolectric bitmaps carry a text description of how they were made, so this reads which
		// filter resource went into the result for position 3.
		assertTrue(shadowOf(b).getDescription().contains("drawable/filter_2 scaled to 40 x 55"));
		e.innerList.performItemClick(null, 1, 0);
		assertSame(SharedBitmap.photo, shown(e.backImage));
		e.innerList.performItemClick(null, 0, 0);
		assertEquals(View.GONE, e.innerItemsLayout.getVisibility());
	}

	@Test
	public void choicesBeforeTextApplyLaterAndCancelsChangeNothing() throws Exception {
		editor();
		// Size position 1 and font position 2, picked before any text exists, are expected to give
		// 20 sp and f2.ttf once text is typed.
		strip(e.textSizeLayout, 1);
		strip(e.textStyleLayout, 2);
		assertNull(shown(e.textImage)); // no text yet: nothing to render
		int colour = e.getColor(R.color.actionbar_color);
		type("later");
		assertText(20, "f2.ttf", colour);
		Bitmap b = shown(e.textImage);
		type("other", R.id.dialog_changetext_btn_cancel);
		assertEquals("later", e.editorText.getText().toString());
		ColorPickerDialog d = picker();
		// A slider press followed by the negative button must leave the stored colour, the text
		// and the very same bitmap object as they were.
		touch(d.slider, 0, 1);
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertFalse(d.isShowing());
		assertEquals(colour, Editor_Activity.getIntPreference(e.colorKey, e));
		assertText(20, "f2.ttf", colour);
		assertSame(b, shown(e.textImage));
	}
}
