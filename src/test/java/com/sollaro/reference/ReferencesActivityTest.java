/*
 * Checks the lines ReferencesActivity shows, either from entries saved through the book and
 * Wikipedia form helpers or from JSON written straight to the preferences. Each row is read as the
 * TextView that simple_list_item_1 makes.
 */
package com.sollaro.reference;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ReferencesActivityTest {
	
	static ListView list(Intent intent) {
		return Robolectric.buildActivity(ReferencesActivity.class, intent).setup().get().findViewById(R.id.listview1);
	}
	
	static String line(ListView list, int position) {
		// getChildAt returns only rows that are laid out; setup lays out the list, so the first
		// rows exist.
		return ((TextView) list.getChildAt(position)).getText().toString();
	}
	
	/**
	 * Every other field the book branch reads is set to "", because the formatter calls toString
	 * on each one and would throw on a missing key.
	 */
	static HashMap<String, Object> bookEntry(String a1, String a2) {
		HashMap<String, Object> entry = new HashMap<>();
		for (String key : new String[] {"other", "date", "title", "paratitle", "edition", "editor", "imprint", "url"}) {
			entry.put(key, "");
		}
		entry.put("a1", a1);
		entry.put("a2", a2);
		return entry;
	}
	
	@Test
	public void bookEntryShowsAsOneReferenceLine() {
		BookActivity screen = BookActivityTest.filled();
		BookActivityTest.choose(screen, R.id.spinner1, 1);
		BookActivityTest.type(screen, R.id.author2firstname, "C.");
		BookActivityTest.type(screen, R.id.author2lastname, "Okafor");
		BookActivityTest.choose(screen, R.id.edition, 1);
		ListView list = list(BookActivityTest.submit(screen, R.id.materialbutton2));
		// Two authors, "2nd ed." and the filled imprint produce this one line.
		assertEquals("Bello A. B. & Okafor C. (2020). Rivers. (2nd ed.). Boston, MA: Harbor.", line(list, 0));
	}
	
	@Test
	public void wikipediaEntryShowsAsOneReferenceLine() {
		ListView list = list(WikipediaActivityTest.saveQuantum(WikipediaActivityTest.start()));
		assertEquals("Quantum. (2020, March 05). In Wikipedia. https://en.wikipedia.org/wiki/Quantum", line(list, 0));
	}
	
	@Test
	public void bookListShowsOnlyBookEntriesInOrderOfA1() {
		BookActivityTest.reference().edit()
			.putString("bookmap", new Gson().toJson(Arrays.asList(bookEntry("Oka", "for"), bookEntry("Bel", "lo"))))
			.putString("wikimap", new Gson().toJson(Arrays.asList(bookEntry("Abba", ""))))
			.commit();
		// "book" selects "bookmap", so the "Abba" entry in "wikimap" never shows. "Bel" sorts
		// before "Oka" even though it was saved second.
		ListView list = list(new Intent().putExtra("class", "book"));
		assertEquals(2, list.getCount());
		assertEquals("Bello ().", line(list, 0).substring(0, 9));
		assertEquals("Okafor ().", line(list, 1).substring(0, 10));
	}
}
