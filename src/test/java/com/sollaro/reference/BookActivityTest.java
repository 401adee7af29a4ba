package com.sollaro.reference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {
	
	static SharedPreferences reference() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("reference", Context.MODE_PRIVATE);
	}
	
	static void type(BookActivity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}
	
	static void choose(BookActivity screen, int id, int position) {
		((Spinner) screen.findViewById(id)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void startRestoresTheFormFromReference() {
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
}
