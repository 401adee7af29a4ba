package com.sollaro.reference;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WikipediaActivityTest {
	
	static String text(WikipediaActivity screen, int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}
	
	@Test
	public void startRestoresTheFormFromReference() {
		BookActivityTest.reference().edit().putString("wikititle", "Quantum").putString("wikidop", "05").putString("wikimop", "March").putString("wikiyop", "2020").putString("wikiurl", "https://en.wikipedia.org/wiki/Quantum").commit();
		WikipediaActivity screen = Robolectric.buildActivity(WikipediaActivity.class).setup().get();
		assertEquals("Wikipedia", text(screen, R.id.organ));
		assertEquals("Quantum", text(screen, R.id.title));
		assertEquals("05", text(screen, R.id.dop));
		assertEquals("March", text(screen, R.id.mop));
		assertEquals("2020", text(screen, R.id.yop));
		assertEquals("https://en.wikipedia.org/wiki/Quantum", text(screen, R.id.url));
	}
	
	@Test
	public void firstStartOffersTheSiteRoot() {
		WikipediaActivity screen = Robolectric.buildActivity(WikipediaActivity.class).setup().get();
		assertEquals("http://www.wikipedia.org/", text(screen, R.id.url));
	}
}
