/*
 * Robolectric tests of WikipediaActivity check that the form is restored from the "reference"
 * preferences and that a new form gets its default values. They also check that the date comes
 * from a date picker dialog and that a submit with no date is refused. saveQuantum is shared with
 * ReferencesActivityTest.
 */
package com.sollaro.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WikipediaActivityTest {
	
	static String text(WikipediaActivity screen, int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}
	
	static WikipediaActivity start() {
		return Robolectric.buildActivity(WikipediaActivity.class).setup().get();
	}
	
	/** Types the title, picks 5 March 2020 in the date picker, types the URL and submits. */
	static Intent saveQuantum(WikipediaActivity screen) {
		((EditText) screen.findViewById(R.id.title)).setText("Quantum");
		// Clicking imageview5 opens the date picker, which is then read back as the latest dialog.
		screen.findViewById(R.id.imageview5).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months count from zero, so 2 is March; the date is saved as "2020, March 05".
		picker.updateDate(2020, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets any work that the OK click queued on the main looper finish before the URL is
		// typed.
		ShadowLooper.idleMainLooper();
		((EditText) screen.findViewById(R.id.url)).setText("https://en.wikipedia.org/wiki/Quantum");
		// materialbutton1 is this screen's submit; the helper returns the activity it starts.
		return BookActivityTest.submit(screen, R.id.materialbutton1);
	}
	
	@Test
	public void startRestoresTheFormFromReference() {
		// Keys the screen restores from; the organ field is expected to show "Wikipedia" without
		// any key for it.
		BookActivityTest.reference().edit().putString("wikititle", "Quantum").putString("wikidop", "05").putString("wikimop", "March").putString("wikiyop", "2020").putString("wikiurl", "https://en.wikipedia.org/wiki/Quantum").commit();
		WikipediaActivity screen = start();
		assertEquals("Wikipedia", text(screen, R.id.organ));
		assertEquals("Quantum", text(screen, R.id.title));
		assertEquals("05", text(screen, R.id.dop));
		assertEquals("March", text(screen, R.id.mop));
		assertEquals("2020", text(screen, R.id.yop));
		assertEquals("https://en.wikipedia.org/wiki/Quantum", text(screen, R.id.url));
	}
	
	@Test
	public void firstStartOffersTheSiteRoot() {
		WikipediaActivity screen = start();
		assertEquals("http://www.wikipedia.org/", text(screen, R.id.url));
	}
	
	@Test
	public void restartedScreenSavesThePickedDateUnchanged() {
		saveQuantum(start());
		// The second screen restores the date from the preferences and is submitted without
		// picking again. Its saved date must equal the first one.
		BookActivityTest.submit(start(), R.id.materialbutton1);
		List<Map<String, Object>> saved = BookActivityTest.saved("wikimap");
		assertEquals("2020, March 05", saved.get(0).get("date"));
		assertEquals(saved.get(0).get("date"), saved.get(1).get("date"));
	}
	
	@Test
	public void firstStartWithoutADateShowsTheErrorAndSavesNothing() {
		WikipediaActivity screen = start();
		((EditText) screen.findViewById(R.id.title)).setText("Quantum");
		((EditText) screen.findViewById(R.id.url)).setText("https://en.wikipedia.org/wiki/Quantum");
		// With no date picked, no activity starts, the error view shows and "wikimap" stays
		// unwritten.
		assertNull(BookActivityTest.submit(screen, R.id.materialbutton1));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.error).getVisibility());
		assertEquals("", BookActivityTest.reference().getString("wikimap", ""));
	}
}
