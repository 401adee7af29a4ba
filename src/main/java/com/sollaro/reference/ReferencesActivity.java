/*
 * Reads a JSON list of reference entries from the "reference" preferences and sorts it by a1,
 * ignoring case. It formats each entry as one reference line and shows the lines in listview1.
 * initialize has to run before initializeLogic, because initializeLogic reads the preferences and
 * list view that initialize looks up. lines is filled once per creation and then handed to the
 * adapter as it stands.
 */
package com.sollaro.reference;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class ReferencesActivity extends AppCompatActivity {
	
	/**
	 * Stays an empty list when nothing is saved under the key, so the sort and the loop do nothing
	 * and the list shows no rows.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> lines = new ArrayList<>();
	
	private ListView listview1;
	
	private SharedPreferences reference;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.references);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		listview1 = findViewById(R.id.listview1);
		reference = getSharedPreferences("reference", MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		// "book" shows the list that BookActivity writes under "bookmap", "wiki" the one that
		// WikipediaActivity writes under "wikimap".
		String _key = "book".equals(getIntent().getStringExtra("class")) ? "bookmap" : "wikimap";
		// The "" default stands for a missing key, and the check below then skips parsing.
		String _json = reference.getString(_key, "");
		if (!_json.equals("")) {
			listmap = new Gson().fromJson(_json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		// a1 holds the first letters of the surname or title, so sorting on it orders the list.
		Collections.sort(listmap, new Comparator<HashMap<String, Object>>() {
			@Override
			public int compare(HashMap<String, Object> _a, HashMap<String, Object> _b) {
				// Every entry needs a non-null a1, or toString throws during the sort; for example
				// "Bel" sorts before "Oka" whatever order they were saved in.
				return _a.get("a1").toString().compareToIgnoreCase(_b.get("a1").toString());
			}
		});
		for (HashMap<String, Object> _map : listmap) {
			if (_key.equals("bookmap")) {
				// Parts are joined with no separators of their own, so each stored part must carry
				// its spaces and punctuation. With a1 "Bel", a2 "lo" and every other field "",
				// this gives "Bello (). ".
				lines.add(_map.get("a1").toString().concat(_map.get("a2").toString()).concat(_map.get("other").toString()).concat(" (").concat(_map.get("date").toString()).concat("). ").concat(_map.get("title").toString()).concat(_map.get("paratitle").toString()).concat(_map.get("edition").toString()).concat(_map.get("editor").toString()).concat(_map.get("imprint").toString()).concat(_map.get("url").toString()));
			}
			else {
				lines.add(_map.get("a1").toString().concat(_map.get("a2").toString()).concat(". (").concat(_map.get("date").toString()).concat("). ").concat(_map.get("title").toString()).concat(". ").concat(_map.get("url").toString()));
			}
		}
		// simple_list_item_1 shows each string as a single TextView row.
		listview1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
	}
}
