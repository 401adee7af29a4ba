/*
 * Robolectric tests of BookActivity fill its form by view id, click materialbutton2 and check the
 * JSON saved under "bookmap" in the "reference" preferences, along with the activity that starts
 * next. The helpers are static so that ReferencesActivityTest and WikipediaActivityTest can reuse
 * them. The checks that find "" in the store rely on each test starting with empty preferences.
 */
package com.sollaro.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {
	
	/**
	 * Same file name and mode that ReferencesActivity reads, so values written here are the ones
	 * the screens see.
	 */
	static SharedPreferences reference() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("reference", Context.MODE_PRIVATE);
	}
	
	static void type(BookActivity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}
	
	static void choose(BookActivity screen, int id, int position) {
		((Spinner) screen.findViewById(id)).setSelection(position);
		// Runs the work queued on the main looper, so the spinner's selection callback has taken
		// effect before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/**
	 * Gson yields null for the "" default, so this is null when nothing was saved. Otherwise index
	 * 0 is the first entry in the saved list.
	 */
	static List<Map<String, Object>> saved(String key) {
		return new Gson().fromJson(reference().getString(key, ""), new TypeToken<List<Map<String, Object>>>(){}.getType());
	}
	
	static Intent submit(Activity screen, int button) {
		screen.findViewById(button).performClick();
		// Null when the click started no activity, which is how a refused submit shows up.
		return shadowOf(screen).getNextStartedActivity();
	}
	
	/** A first start with the first author, title and imprint typed in. */
	static BookActivity filled() {
		// setup takes the activity through create, start and resume.
		BookActivity screen = Robolectric.buildActivity(BookActivity.class).setup().get();
		type(screen, R.id.firstname, "Ada Bisi");
		type(screen, R.id.lastname, "Bello");
		type(screen, R.id.title, "Rivers");
		type(screen, R.id.pop, "Boston");
		type(screen, R.id.statecode, "MA");
		type(screen, R.id.nop, "Harbor");
		type(screen, R.id.dop, "2020");
		return screen;
	}
	
	@Test
	public void startRestoresTheFormFromReference() {
		// The restored screen is expected to show "three" authors as spinner position 2, with var3
		// shown and var4 gone, and "3rd ed." as edition position 2. It is also expected to hide
		// the first view when the mode is "editor".
		reference().edit().putString("bookauthorlastname", "Bello").putString("booktitle", "Rivers").putString("bookauthorsselected", "three").putString("bookedition", "3rd ed.").putString("mode", "editor").commit();
		BookActivity screen = Robolectric.buildActivity(BookActivity.class).setup().get();
		assertEquals("Bello", ((EditText) screen.findViewById(R.id.lastname)).getText().toString());
		assertEquals("Rivers", ((EditText) screen.findViewById(R.id.title)).getText().toString());
		assertEquals(2, ((Spinner) screen.findViewById(R.id.spinner1)).getSelectedItemPosition());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.var3).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.var4).getVisibility());
		assertEquals(2, ((Spinner) screen.findViewById(R.id.edition)).getSelectedItemPosition());
		assertEquals(View.GONE, screen.findViewById(R.id.first).getVisibility());
	}
	
	@Test
	public void firstStartSubmitsInAuthorMode() {
		Intent next = submit(filled(), R.id.materialbutton2);
		assertEquals(ReferencesActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("book", next.getStringExtra("class"));
		// a1 holds the first three letters of the last name, so "Bello" becomes "Bel".
		assertEquals("Bel", saved("bookmap").get(0).get("a1"));
	}
	
	@Test
	public void thirdAuthorWithoutSecondFollowsTheAmpersand() {
		BookActivity screen = filled();
		// Position 2 opens the third-author fields while the second-author fields stay blank.
		choose(screen, R.id.spinner1, 2);
		type(screen, R.id.author3firstname, "D.");
		type(screen, R.id.author3lastname, "Eze");
		submit(screen, R.id.materialbutton2);
		assertEquals(" & Eze D.", saved("bookmap").get(0).get("other"));
	}
	
	@Test
	public void otherEditionLeftEmptyIsRefused() {
		BookActivity screen = filled();
		// Edition position 7 asks for a typed edition. Left empty, the submit starts nothing, sets
		// the field error and writes no "bookmap". Once text is typed, it is saved wrapped as
		// "(6th ed.). ".
		choose(screen, R.id.edition, 7);
		assertNull(submit(screen, R.id.materialbutton2));
		assertEquals("provide the book edition", ((EditText) screen.findViewById(R.id.otheredition)).getError().toString());
		assertEquals("", reference().getString("bookmap", ""));
		type(screen, R.id.otheredition, "6th ed.");
		submit(screen, R.id.materialbutton2);
		assertEquals("(6th ed.). ", saved("bookmap").get(0).get("edition"));
	}
	
	@Test
	public void threeLetterSecondAuthorCountsWhenTheLastSlotIsBlank() {
		BookActivity screen = filled();
		choose(screen, R.id.spinner1, 2);
		type(screen, R.id.author2firstname, "F.");
		type(screen, R.id.author2lastname, "Lee");
		submit(screen, R.id.materialbutton2);
		// With only the second author filled, "other" becomes " & Lee F. ".
		assertEquals(" & Lee F. ", saved("bookmap").get(0).get("other"));
		choose(screen, R.id.spinner1, 3);
		type(screen, R.id.author3firstname, "D.");
		type(screen, R.id.author3lastname, "Eze");
		submit(screen, R.id.materialbutton2);
		// The second submit appends to the list, so its entry is at index 1. With position 3 and
		// both authors filled, "other" uses the comma form.
		assertEquals(", Lee, F. & Eze, D. ", saved("bookmap").get(1).get("other"));
	}
	
	@Test
	public void restartedScreensKeepOneBanner() {
		ActivityController<BookActivity> book = Robolectric.buildActivity(BookActivity.class).setup();
		// After a full pause, stop, restart and resume cycle, the banner container must still hold
		// exactly one child.
		book.pause().stop().restart().resume();
		assertEquals(1, ((ViewGroup) book.get().findViewById(R.id.banner)).getChildCount());
		ActivityController<WikipediaActivity> wiki = Robolectric.buildActivity(WikipediaActivity.class).setup();
		wiki.pause().stop().restart().resume();
		assertEquals(1, ((ViewGroup) wiki.get().findViewById(R.id.banner)).getChildCount());
	}
}
