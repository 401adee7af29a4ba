/*
 * Collects the details of a book reference: up to six authors or one editor, a title with an
 * optional subtitle, edition, place, state code, publisher, year and an optional URL. It turns
 * them into the string pieces of one reference. Text watchers derive initials and split last names
 * into shared fields as the user types, and two spinners set the co-author count and the edition.
 * On submit, _allReference validates the form, _save writes the raw inputs to the "reference"
 * preferences, _data and _authors_statement assemble the pieces, and _alldata appends them as one
 * map to the JSON list stored under "bookmap" before ReferencesActivity opens. On creation,
 * _authorsload and _load refill the form from the saved inputs.
 */
package com.sollaro.reference;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

public class BookActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private FloatingActionButton _fab;
	private LinearLayout linear47;
	private LinearLayout linear48;
	private ScrollView vscroll2;
	private LinearLayout linear49;
	private CircleImageView circleimageview2;
	private TextView textview21;
	private ImageView edit1;
	private LinearLayout linear1;
	private CardView cardview1;
	private LinearLayout linear50;
	private LinearLayout field;
	private ImageView imageview5;
	private LinearLayout head;
	private LinearLayout linear44;
	private LinearLayout linear45;
	private TextView textview75;
	private TextView textview76;
	private LinearLayout first;
	private LinearLayout editor_field;
	private AdView adview1;
	private LinearLayout second;
	private LinearLayout third;
	private LinearLayout fourth;
	private LinearLayout fifth;
	private LinearLayout linear41;
	private LinearLayout banner;
	private MaterialButton materialbutton2;
	private TextView textview1;
	private LinearLayout linear4;
	private Spinner spinner1;
	private LinearLayout var2;
	private LinearLayout var3;
	private LinearLayout var4;
	private LinearLayout var5;
	private LinearLayout var6;
	private EditText firstname;
	private EditText lastname;
	private LinearLayout linear22;
	private EditText author2firstname;
	private EditText author2lastname;
	private LinearLayout linear23;
	private EditText author3firstname;
	private EditText author3lastname;
	private LinearLayout linear24;
	private EditText author4firstname;
	private EditText author4lastname;
	private LinearLayout linear17;
	private EditText author5firstname;
	private EditText author5lastname;
	private LinearLayout linear25;
	private EditText author6firstname;
	private EditText author6lastname;
	private TextView textview6;
	private LinearLayout linear19;
	private EditText edfirstname;
	private EditText edlastname;
	private TextView textview2;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private EditText title;
	private Switch paraswitch;
	private EditText paratitle;
	private TextView textview3;
	private LinearLayout linear9;
	private Spinner edition;
	private LinearLayout linear11;
	private EditText otheredition;
	private TextView textview4;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private EditText pop;
	private TextView textview31;
	private EditText statecode;
	private EditText nop;
	private EditText dop;
	private TextView textview5;
	private LinearLayout linear16;
	private CheckBox urlcheck;
	private EditText url;
	private LinearLayout linear38;
	private ImageView imageview4;
	private TextView textview29;
	
	/**
	 * Preferences file "reference" holds the raw form inputs under keys starting with "book", the
	 * chosen mode and author count, and the serialized "bookmap" list; every write in this class
	 * uses commit, so it is written before the call returns.
	 */
	private SharedPreferences reference;
	/**
	 * Shared builder reused by _notice, which sets its title, message and button again on every
	 * call before showing a new dialog.
	 */
	private AlertDialog.Builder dialog;
	private InterstitialAd inters;
	private AdListener _inters_ad_listener;
	
	/**
	 * One Intent reused by both paths to ReferencesActivity; each path sets the class, the "class"
	 * extra and the flags again before starting it.
	 */
	private Intent move = new Intent();
	/**
	 * imprint and the string fields after it hold the derived pieces of the reference; _data and
	 * _authors_statement fill them and _alldata reads them, so they only match the form right
	 * after a submit.
	 */
	private String imprint = "";
	private String titlestatement = "";
	/**
	 * authorname and authorname2 carry the first author's or editor's last name split in two, as
	 * the first-three-letters and remainder parts built by the last-name watchers.
	 */
	private String authorname = "";
	private String author_lastname2 = "";
	private String author_lastname1 = "";
	private String editor_lastname1 = "";
	private String editor_lastname2 = "";
	/**
	 * Initials built by the first-name watchers; because those watchers ignore empty text, each
	 * keeps its last value when its field is cleared.
	 */
	private String authorindex_1 = "";
	/**
	 * author1 to author6 and editor1 hold the index of the first space in the matching first-name
	 * field, stored as a double and cast back to int for substring.
	 */
	private double author1 = 0;
	private double editor1 = 0;
	private String editorindex_1 = "";
	/**
	 * 0 means "Select Number of Authors", 1 to 5 mean two to six authors, and 6 means "More
	 * Authors"; set by the spinner1 listener and by _authorsload.
	 */
	private double author_num = 0;
	private double author2 = 0;
	private double author3 = 0;
	private double author4 = 0;
	private double author5 = 0;
	private double author6 = 0;
	private String authorindex_2 = "";
	private String authorindex_3 = "";
	private String authorindex_4 = "";
	private String authorindex_5 = "";
	private String authorindex_6 = "";
	/**
	 * Either "author" or "editor", set by _author_switch and _editor_switch; the submit button and
	 * _data branch on it and skip their work for any other value.
	 */
	private String mode = "";
	private String date = "";
	private String editionstatement = "";
	private String author2name = "";
	private String author4name = "";
	private String author5name = "";
	private String author6name = "";
	private String author3name = "";
	private String authorname2 = "";
	private String para_title = "";
	private String otherauthors = "";
	/**
	 * symbol1 to symbol5 are the separators placed before co-authors two to six; symbol6 follows
	 * the sixth author and is only ever assigned an empty string in this class.
	 */
	private String symbol1 = "";
	private String symbol2 = "";
	private String symbol4 = "";
	private String symbol5 = "";
	private String symbol3 = "";
	private String symbol6 = "";
	private String editorname = "";
	/**
	 * Rebuilt as a new map by each _alldata call and appended to bookmap, so earlier entries are
	 * never changed through it.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private double view = 0;
	/**
	 * Current edition text, written by the edition spinner listener, the otheredition watcher and
	 * _data; _allReference refuses to submit while it is empty.
	 */
	private String edit = "";
	private double store = 0;
	private String storemsg = "";
	private double change_bg = 0;
	private double height = 0;
	private double listlength = 0;
	private String book = "";
	private double position = 0;
	/**
	 * The order matters: index 7 is "Other Edition", and the spinner listener, _data, _save and
	 * _load all test that position by number.
	 */
	private ArrayList<String> editionlist = new ArrayList<>();
	private ArrayList<String> authorlist = new ArrayList<>();
	/**
	 * Every reference saved so far; onStart reloads it from the "bookmap" JSON so that _alldata
	 * appends to the stored list instead of replacing it.
	 */
	private ArrayList<HashMap<String, Object>> bookmap = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.book);
		// initialize must run before initializeLogic: the listeners it attaches have to exist when
		// _load sets the saved text, because the watchers are what rebuild the initials and
		// last-name parts from it.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		linear47 = findViewById(R.id.linear47);
		linear48 = findViewById(R.id.linear48);
		vscroll2 = findViewById(R.id.vscroll2);
		linear49 = findViewById(R.id.linear49);
		circleimageview2 = findViewById(R.id.circleimageview2);
		textview21 = findViewById(R.id.textview21);
		edit1 = findViewById(R.id.edit1);
		linear1 = findViewById(R.id.linear1);
		cardview1 = findViewById(R.id.cardview1);
		linear50 = findViewById(R.id.linear50);
		field = findViewById(R.id.field);
		imageview5 = findViewById(R.id.imageview5);
		head = findViewById(R.id.head);
		linear44 = findViewById(R.id.linear44);
		linear45 = findViewById(R.id.linear45);
		textview75 = findViewById(R.id.textview75);
		textview76 = findViewById(R.id.textview76);
		first = findViewById(R.id.first);
		editor_field = findViewById(R.id.editor_field);
		adview1 = findViewById(R.id.adview1);
		second = findViewById(R.id.second);
		third = findViewById(R.id.third);
		fourth = findViewById(R.id.fourth);
		fifth = findViewById(R.id.fifth);
		linear41 = findViewById(R.id.linear41);
		banner = findViewById(R.id.banner);
		materialbutton2 = findViewById(R.id.materialbutton2);
		textview1 = findViewById(R.id.textview1);
		linear4 = findViewById(R.id.linear4);
		spinner1 = findViewById(R.id.spinner1);
		var2 = findViewById(R.id.var2);
		var3 = findViewById(R.id.var3);
		var4 = findViewById(R.id.var4);
		var5 = findViewById(R.id.var5);
		var6 = findViewById(R.id.var6);
		firstname = findViewById(R.id.firstname);
		lastname = findViewById(R.id.lastname);
		linear22 = findViewById(R.id.linear22);
		author2firstname = findViewById(R.id.author2firstname);
		author2lastname = findViewById(R.id.author2lastname);
		linear23 = findViewById(R.id.linear23);
		author3firstname = findViewById(R.id.author3firstname);
		author3lastname = findViewById(R.id.author3lastname);
		linear24 = findViewById(R.id.linear24);
		author4firstname = findViewById(R.id.author4firstname);
		author4lastname = findViewById(R.id.author4lastname);
		linear17 = findViewById(R.id.linear17);
		author5firstname = findViewById(R.id.author5firstname);
		author5lastname = findViewById(R.id.author5lastname);
		linear25 = findViewById(R.id.linear25);
		author6firstname = findViewById(R.id.author6firstname);
		author6lastname = findViewById(R.id.author6lastname);
		textview6 = findViewById(R.id.textview6);
		linear19 = findViewById(R.id.linear19);
		edfirstname = findViewById(R.id.edfirstname);
		edlastname = findViewById(R.id.edlastname);
		textview2 = findViewById(R.id.textview2);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		title = findViewById(R.id.title);
		paraswitch = findViewById(R.id.paraswitch);
		paratitle = findViewById(R.id.paratitle);
		textview3 = findViewById(R.id.textview3);
		linear9 = findViewById(R.id.linear9);
		edition = findViewById(R.id.edition);
		linear11 = findViewById(R.id.linear11);
		otheredition = findViewById(R.id.otheredition);
		textview4 = findViewById(R.id.textview4);
		linear13 = findViewById(R.id.linear13);
		linear14 = findViewById(R.id.linear14);
		linear15 = findViewById(R.id.linear15);
		pop = findViewById(R.id.pop);
		textview31 = findViewById(R.id.textview31);
		statecode = findViewById(R.id.statecode);
		nop = findViewById(R.id.nop);
		dop = findViewById(R.id.dop);
		textview5 = findViewById(R.id.textview5);
		linear16 = findViewById(R.id.linear16);
		urlcheck = findViewById(R.id.urlcheck);
		url = findViewById(R.id.url);
		linear38 = findViewById(R.id.linear38);
		imageview4 = findViewById(R.id.imageview4);
		textview29 = findViewById(R.id.textview29);
		// Private preferences file shared by every method below that reads or writes "book…" keys,
		// "mode" or "bookmap".
		reference = getSharedPreferences("reference", MODE_PRIVATE);
		dialog = new AlertDialog.Builder(this);
		
		// Shows the entry guide; the first-name watchers below accept either a full first name,
		// from which they take initials, or initials already typed with dots.
		edit1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_notice("• Consider the Authors' Initials as First Name.\n• Cases whereby the Authors' First Name are written in full, the initials will be consider.\n• Don't include space in the Authors' First Name unless you want to add the Authors' Middle Name.\n• Do not end any field with the use of full stop \".\" and space \" \" [including the Authors' Initials]\ne. g \n\"Ada Bello = A.B\"");
			}
		});
		
		linear44.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_author_switch();
			}
		});
		
		linear45.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_editor_switch();
			}
		});
		
		materialbutton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Requires a non-empty first name and a last name of at least three characters for
				// the active mode, the same length at which the last-name watchers start
				// splitting; the first failing field gets an error and nothing is submitted.
				if (mode.equals("author")) {
					if (firstname.getText().toString().length() > 0) {
						if (2 < lastname.getText().toString().length()) {
							_allReference();
						}
						else {
							lastname.setError("enter author's last name");
						}
					}
					else {
						firstname.setError("enter author's firstname ");
					}
				}
				else {
					// Editor mode checks only the editor fields, and the author fields are
					// ignored; if mode is neither value, the press does nothing.
					if (mode.equals("editor")) {
						if (edfirstname.getText().toString().length() > 0) {
							if (2 < edlastname.getText().toString().length()) {
								_allReference();
							}
							else {
								edlastname.setError("enter author's last name");
							}
						}
						else {
							edfirstname.setError("enter author's firstname ");
						}
					}
				}
			}
		});
		
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// Each position shows one more co-author row: position 3 ("Four Authors") sets
				// author_num 3 and shows var2 to var4. Position 6 ("More Authors") hides every row
				// and relies on the fixed suffix in _authors_statement. The word stored under
				// "bookauthorsselected" is what _authorsload reads back.
				if (_position == 0) {
					author_num = 0;
					var2.setVisibility(View.GONE);
					var3.setVisibility(View.GONE);
					var4.setVisibility(View.GONE);
					var5.setVisibility(View.GONE);
					var6.setVisibility(View.GONE);
					reference.edit().putString("bookauthorsselected", "").commit();
				}
				else {
					if (_position == 1) {
						author_num = 1;
						var2.setVisibility(View.VISIBLE);
						var3.setVisibility(View.GONE);
						var4.setVisibility(View.GONE);
						var5.setVisibility(View.GONE);
						var6.setVisibility(View.GONE);
						reference.edit().putString("bookauthorsselected", "two").commit();
					}
					else {
						if (_position == 2) {
							author_num = 2;
							var2.setVisibility(View.VISIBLE);
							var3.setVisibility(View.VISIBLE);
							var4.setVisibility(View.GONE);
							var5.setVisibility(View.GONE);
							var6.setVisibility(View.GONE);
							reference.edit().putString("bookauthorsselected", "three").commit();
						}
						else {
							if (_position == 3) {
								author_num = 3;
								var2.setVisibility(View.VISIBLE);
								var3.setVisibility(View.VISIBLE);
								var4.setVisibility(View.VISIBLE);
								var5.setVisibility(View.GONE);
								var6.setVisibility(View.GONE);
								reference.edit().putString("bookauthorsselected", "four").commit();
							}
							else {
								if (_position == 4) {
									author_num = 4;
									var2.setVisibility(View.VISIBLE);
									var3.setVisibility(View.VISIBLE);
									var4.setVisibility(View.VISIBLE);
									var5.setVisibility(View.VISIBLE);
									var6.setVisibility(View.GONE);
									reference.edit().putString("bookauthorsselected", "five").commit();
								}
								else {
									if (_position == 5) {
										author_num = 5;
										var2.setVisibility(View.VISIBLE);
										var3.setVisibility(View.VISIBLE);
										var4.setVisibility(View.VISIBLE);
										var5.setVisibility(View.VISIBLE);
										var6.setVisibility(View.VISIBLE);
										reference.edit().putString("bookauthorsselected", "six").commit();
									}
									else {
										if (_position == 6) {
											author_num = 6;
											var2.setVisibility(View.GONE);
											var3.setVisibility(View.GONE);
											var4.setVisibility(View.GONE);
											var5.setVisibility(View.GONE);
											var6.setVisibility(View.GONE);
											reference.edit().putString("bookauthorsselected", "more").commit();
										}
									}
								}
							}
						}
					}
					// Inside the else branch, so "bookauthor" is written only for positions 1 to
					// 6, and position 0 leaves its earlier value in place.
					reference.edit().putString("bookauthor", String.valueOf((long)(author_num))).commit();
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		firstname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				// Any exception from substring is swallowed, which leaves authorindex_1 at its
				// previous value.
				try {
					// Empty text is skipped, so deleting the whole name keeps the old initials.
					if (_charSeq.length() > 0) {
						// With "Ada Bello" the first space is at 3, giving "A" + ". " + "B" + "."
						// = "A. B."; "A.B" contains a dot and is kept as typed; "Ada" becomes "A".
						// trim hides a trailing space, so "Ada " also gives "A".
						if (_charSeq.trim().contains(" ")) {
							author1 = _charSeq.indexOf(" ");
							authorindex_1 = _charSeq.substring(0, 1).concat(".").concat(" ").concat(_charSeq.substring((int)(1 + author1), (int)(1 + author1 + 1)).concat("."));
						}
						else {
							if (_charSeq.contains(".")) {
								authorindex_1 = _charSeq;
							}
							else {
								authorindex_1 = _charSeq.substring(0, 1);
							}
						}
					}
				}
				catch(Exception e) {
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// The last name is split into its first three letters (author_lastname1) and the remainder
		// (author_lastname2).
		lastname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				// Fewer than three characters leaves both parts unchanged. "Okafor" gives "Oka"
				// and "for"; "Eze" gives "Eze" and an empty remainder.
				if (2 < _charSeq.length()) {
					if (3 == _charSeq.length()) {
						author_lastname1 = _charSeq.substring(0, 3);
						author_lastname2 = "";
					}
					else {
						if (3 < _charSeq.length()) {
							author_lastname1 = _charSeq.substring(0, 3);
							author_lastname2 = _charSeq.substring(3, _charSeq.length());
						}
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Same initial derivation as the first author's watcher, writing author2 and
		// authorindex_2.
		author2firstname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				try {
					if (_charSeq.length() > 0) {
						if (_charSeq.trim().contains(" ")) {
							author2 = _charSeq.indexOf(" ");
							authorindex_2 = _charSeq.substring(0, 1).concat(".").concat(" ").concat(_charSeq.substring((int)(1 + author2), (int)(1 + author2 + 1)).concat("."));
						}
						else {
							if (_charSeq.contains(".")) {
								authorindex_2 = _charSeq;
							}
							else {
								authorindex_2 = _charSeq.substring(0, 1);
							}
						}
					}
				}
				catch(Exception e) {
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Same initial derivation, writing author3 and authorindex_3.
		author3firstname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				try {
					if (_charSeq.length() > 0) {
						if (_charSeq.trim().contains(" ")) {
							author3 = _charSeq.indexOf(" ");
							authorindex_3 = _charSeq.substring(0, 1).concat(".").concat(" ").concat(_charSeq.substring((int)(1 + author3), (int)(1 + author3 + 1)).concat("."));
						}
						else {
							if (_charSeq.contains(".")) {
								authorindex_3 = _charSeq;
							}
							else {
								authorindex_3 = _charSeq.substring(0, 1);
							}
						}
					}
				}
				catch(Exception e) {
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Same initial derivation, writing author4 and authorindex_4.
		author4firstname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				try {
					if (_charSeq.length() > 0) {
						if (_charSeq.trim().contains(" ")) {
							author4 = _charSeq.indexOf(" ");
							authorindex_4 = _charSeq.substring(0, 1).concat(".").concat(" ").concat(_charSeq.substring((int)(1 + author4), (int)(1 + author4 + 1)).concat("."));
						}
						else {
							if (_charSeq.contains(".")) {
								authorindex_4 = _charSeq;
							}
							else {
								authorindex_4 = _charSeq.substring(0, 1);
							}
						}
					}
				}
				catch(Exception e) {
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Same initial derivation, writing author5 and authorindex_5.
		author5firstname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				try {
					if (_charSeq.length() > 0) {
						if (_charSeq.trim().contains(" ")) {
							author5 = _charSeq.indexOf(" ");
							authorindex_5 = _charSeq.substring(0, 1).concat(".").concat(" ").concat(_charSeq.substring((int)(1 + author5), (int)(1 + author5 + 1)).concat("."));
						}
						else {
							if (_charSeq.contains(".")) {
								authorindex_5 = _charSeq;
							}
							else {
								authorindex_5 = _charSeq.substring(0, 1);
							}
						}
					}
				}
				catch(Exception e) {
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Same initial derivation, writing author6 and authorindex_6.
		author6firstname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				try {
					if (_charSeq.length() > 0) {
						if (_charSeq.trim().contains(" ")) {
							author6 = _charSeq.indexOf(" ");
							authorindex_6 = _charSeq.substring(0, 1).concat(".").concat(" ").concat(_charSeq.substring((int)(1 + author6), (int)(1 + author6 + 1)).concat("."));
						}
						else {
							if (_charSeq.contains(".")) {
								authorindex_6 = _charSeq;
							}
							else {
								authorindex_6 = _charSeq.substring(0, 1);
							}
						}
					}
				}
				catch(Exception e) {
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		edfirstname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				try {
					if (_charSeq.length() > 0) {
						if (_charSeq.trim().contains(" ")) {
							editor1 = _charSeq.indexOf(" ");
							// Unlike the author watchers, the second initial gets no trailing dot:
							// "Ada Bello" yields "A. B", and the single-word cases match the
							// author watchers.
							editorindex_1 = _charSeq.substring(0, 1).concat(".").concat(" ").concat(_charSeq.substring((int)(1 + editor1), (int)(1 + editor1 + 1)).concat(""));
						}
						else {
							if (_charSeq.contains(".")) {
								editorindex_1 = _charSeq;
							}
							else {
								editorindex_1 = _charSeq.substring(0, 1);
							}
						}
					}
				}
				catch(Exception e) {
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Same three-letter split as the author's last name, into editor_lastname1 and
		// editor_lastname2, and likewise nothing changes below three characters.
		edlastname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				if (2 < _charSeq.length()) {
					if (3 == _charSeq.length()) {
						editor_lastname1 = _charSeq.substring(0, 3);
						editor_lastname2 = "";
					}
					else {
						if (3 < _charSeq.length()) {
							editor_lastname1 = _charSeq.substring(0, 3);
							editor_lastname2 = _charSeq.substring(3, _charSeq.length());
						}
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		paraswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				boolean _isChecked = _param2;
				// The subtitle field is usable only while the switch is on; when it is off the
				// field is disabled and dimmed to half opacity, and _data leaves the subtitle out.
				if (_isChecked) {
					paratitle.setAlpha(1);
					paratitle.setEnabled(true);
					paratitle.requestFocus();
				}
				else {
					paratitle.setEnabled(false);
					paratitle.setAlpha(0.5f);
				}
			}
		});
		
		edition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// Position 7 is "Other Edition": the typed text becomes edit, and the watcher
				// below keeps it current. Every other position copies its list entry, so position
				// 8 gives "Not Indicated".
				if (_position == 7) {
					otheredition.setEnabled(true);
					otheredition.requestFocus();
					edit = otheredition.getText().toString();
				}
				else {
					otheredition.setEnabled(false);
					edit = editionlist.get(_position);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		otheredition.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				// Only while "Other Edition" is selected, so leftover text in the disabled field
				// cannot override an edition picked from the list.
				if (edition.getSelectedItemPosition() == 7) {
					edit = _charSeq;
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		statecode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				// Caps the state code at two characters: a third typed character triggers setText
				// with the first two, which re-enters this watcher at length 2 and stops there.
				if (_charSeq.length() == 3) {
					statecode.setText(_charSeq.substring(0, 2));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		dop.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				String _charSeq = _param1.toString();
				// Same cap for the year: typing a fifth character cuts the text back to its first
				// four.
				if (_charSeq.length() == 5) {
					dop.setText(_charSeq.substring(0, 4));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		urlcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				boolean _isChecked = _param2;
				if (_isChecked) {
					url.setEnabled(true);
					if (5 > url.getText().toString().length()) {
						url.setText("http://www.");
					}
					url.requestFocus();
				}
				else {
					url.setEnabled(false);
				}
			}
		});
		
		linear38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Confirmation dialog built from R.layout.confirm; the transparent window
				// background leaves only the layout's own shape visible. The local dialog shadows
				// the dialog field used by _notice.
				AlertDialog.Builder confirm = new AlertDialog.Builder(BookActivity.this);
				View confirmView = getLayoutInflater().inflate(R.layout.confirm, null);
				confirm.setView(confirmView);
				
				final AlertDialog dialog = confirm.create();
				dialog.show();
				
				GradientDrawable dialogBackground = new GradientDrawable();
				dialogBackground.setColor(Color.TRANSPARENT);
				dialog.getWindow().setBackgroundDrawable(dialogBackground);
				
				Button yes = confirmView.findViewById(R.id.yes);
				Button no = confirmView.findViewById(R.id.no);
				
				yes.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Clearing the fields runs their watchers, but the watchers skip short or
						// empty text, so the derived initials and last-name parts keep their old
						// values until new text is typed. The saved preferences keep the old
						// inputs until the next _save.
						firstname.setText("");
						lastname.setText("");
						author2firstname.setText("");
						author2lastname.setText("");
						author3firstname.setText("");
						author3lastname.setText("");
						author4firstname.setText("");
						author4lastname.setText("");
						author5firstname.setText("");
						author5lastname.setText("");
						author6firstname.setText("");
						author6lastname.setText("");
						title.setText("");
						paratitle.setText("");
						edfirstname.setText("");
						edlastname.setText("");
						pop.setText("");
						nop.setText("");
						dop.setText("");
						statecode.setText("");
						url.setText("");
						// When these calls change a spinner's selection, its listener runs:
						// spinner1 at 0 writes an empty "bookauthorsselected" and hides the
						// co-author rows, and edition at 0 disables otheredition.
						edition.setSelection(0);
						((ArrayAdapter)edition.getAdapter()).notifyDataSetChanged();
						spinner1.setSelection(0);
						((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
						paraswitch.setChecked(false);
						urlcheck.setChecked(false);
						dialog.dismiss();
					}
				});
				
				no.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the saved list without saving anything; SINGLE_TOP reuses
				// ReferencesActivity if it is already on top of the stack, and the "class" extra
				// is "book".
				move.setClass(getApplicationContext(), ReferencesActivity.class);
				move.putExtra("class", "book");
				move.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(move);
				Animatoo.animateFade(BookActivity.this);
			}
		});
		
		_inters_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int _errorCode) {

			}

			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdClosed() {

			}
		};
	}
	
	private void initializeLogic() {
		// Sets up the SDK whose Banner view _ads creates when onStart runs.
		StartAppSDK.init(this , "YOUR_STARTAPP_APP_ID" , true);
		// Only a starting value: _authorsload below replaces it for every recognised
		// "bookauthorsselected" word, including the empty default, which gives 0.
		author_num = 1;
		var2.setVisibility(View.GONE);
		var3.setVisibility(View.GONE);
		var4.setVisibility(View.GONE);
		var5.setVisibility(View.GONE);
		var6.setVisibility(View.GONE);
		paratitle.setEnabled(false);
		paratitle.setAlpha(0.5f);
		otheredition.setEnabled(false);
		url.setEnabled(false);
		// The adapters must exist before _authorsload and _load call setSelection, and editionlist
		// must be filled before the edition listener or _data index into it.
		_editionspinner();
		_authorspinner();
		// With no "mode" stored yet, the screen starts in author mode.
		if (reference.getString("mode", "author").equals("author")) {
			_author_switch();
		}
		else {
			if (reference.getString("mode", "").equals("editor")) {
				_editor_switch();
			}
		}
		// Runs after the watchers were attached in initialize, so each setText in _load rebuilds
		// the initials and last-name parts from the saved text.
		_authorsload();
		_load();
		first.setElevation(2);
		editor_field.setElevation(2);
		second.setElevation(2);
		third.setElevation(2);
		fourth.setElevation(2);
		fifth.setElevation(2);
		// White rounded backgrounds for the five co-author rows; _reshape also sets their
		// elevation to 3.
		_reshape(var2, "#FFFFFF", 5, 3);
		_reshape(var3, "#FFFFFF", 5, 3);
		_reshape(var4, "#FFFFFF", 5, 3);
		_reshape(var5, "#FFFFFF", 5, 3);
		_reshape(var6, "#FFFFFF", 5, 3);
		_reshape(linear50, "#004D40", 100, 2);
		// head gets a top-to-bottom fade from transparent through white to white.
		_GradientDrawable(head, "#00FFFFFF", "#FFFFFF");
		imageview4.setColorFilter(0xFF00695C, PorterDuff.Mode.MULTIPLY);
		store = 0;
		vscroll2.setVerticalScrollBarEnabled(false);
		vscroll2.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Finishes directly rather than calling super, then replaces the exit animation with a
		// fade.
		finish();
		overridePendingTransition(android.R.anim.fade_in , android.R.anim.fade_out);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Replaces bookmap only when the key holds non-empty JSON, so a first run keeps the empty
		// list. It is re-read on every start, so the list in memory matches what was last stored
		// before the next append.
		if (!reference.getString("bookmap", "").equals("")) {
			bookmap = new Gson().fromJson(reference.getString("bookmap", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		_ads();
	}
	
	
	public void _data () {
		// The year is copied as typed; the dop watcher has already capped it at four characters.
		date = dop.getText().toString();
		// Place "Lagos", state "LA" and publisher "Acme Press" give "Lagos, LA: Acme Press.";
		// without a state code the result is "Lagos: Acme Press.".
		if (statecode.getText().toString().length() > 0) {
			imprint = pop.getText().toString().concat(", ").concat(statecode.getText().toString()).concat(": ".concat(nop.getText().toString())).concat(".");
		}
		else {
			imprint = pop.getText().toString().concat("").concat("").concat(": ".concat(nop.getText().toString())).concat(".");
		}
		// Position 0 leaves the edition out of the reference (editionstatement is empty) but still
		// sets edit to "1st ed."; position 1 gives "(2nd ed.). ", and position 7 wraps the typed
		// text in the same way.
		if (edition.getSelectedItemPosition() == 0) {
			editionstatement = "";
			edit = "1st ed.";
		}
		else {
			if (edition.getSelectedItemPosition() == 7) {
				editionstatement = "(".concat(otheredition.getText().toString()).concat("). ");
				edit = otheredition.getText().toString();
			}
			else {
				editionstatement = "(".concat(editionlist.get(edition.getSelectedItemPosition())).concat("). ");
				edit = editionlist.get(edition.getSelectedItemPosition());
			}
		}
		// A subtitle needs the switch on and more than three characters: "Field Notes" with "A
		// Guide" gives "Field Notes:" and "A Guide. ". Otherwise the title ends in ". " and
		// para_title is empty.
		if (paraswitch.isChecked() && 3 < paratitle.getText().toString().length()) {
			titlestatement = title.getText().toString().concat(":");
			para_title = paratitle.getText().toString().concat(". ");
		}
		else {
			titlestatement = title.getText().toString().concat(". ");
			para_title = "";
		}
		// "Okafor" with initials "A. B." gives authorname "Oka" and authorname2 "for A. B.".
		// Editor mode builds the same split from the editor fields and appends " (Ed.).". For any
		// other mode both keep their earlier values.
		if (mode.equals("author")) {
			authorname = author_lastname1;
			authorname2 = author_lastname2.concat(" ").concat(authorindex_1).concat("");
		}
		else {
			if (mode.equals("editor")) {
				authorname = editor_lastname1;
				authorname2 = editor_lastname2.concat(" ").concat(editorindex_1).concat(" (Ed.).");
			}
		}
		// Must run last here, because it reads author_num and the co-author fields to fill
		// otherauthors and editorname for _alldata.
		_authors_statement();
	}
	
	
	/**
	 * Appends without clearing, so it relies on running once per activity from initializeLogic; a
	 * second call would add all nine entries again.
	 */
	public void _editionspinner () {
		editionlist.add("1st ed.");
		editionlist.add("2nd ed.");
		editionlist.add("3rd ed.");
		editionlist.add("4th ed.");
		editionlist.add("5th ed.");
		editionlist.add("Rev. ed.");
		editionlist.add("Abd. ed.");
		editionlist.add("Other Edition");
		editionlist.add("Not Indicated");
		// This first adapter is replaced at once by the second. The second overrides only getView,
		// so black 14sp text applies to the closed spinner, and the drop-down rows keep the
		// default item layout.
		edition.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, editionlist));
		edition.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, editionlist){
			@Override 
			public View getView(int _position, View _convertView, ViewGroup _parent) {
				View _view = super.getView(_position, _convertView, _parent);
				TextView text = _view.findViewById(android.R.id.text1);
				text.setTextColor(Color.parseColor("#000000"));
				text.setTextSize(14);
				return _view;
			}
		});
		((ArrayAdapter)edition.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * Same pattern for the author-count spinner with dark green text; the entry order must match
	 * the positions used by the spinner1 listener and _authorsload.
	 */
	public void _authorspinner () {
		authorlist.add("Select Number of Authors");
		authorlist.add("Two Authors");
		authorlist.add("Three Authors");
		authorlist.add("Four Authors ");
		authorlist.add("Five Authors");
		authorlist.add("Six Authors");
		authorlist.add("More Authors");
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, authorlist));
		spinner1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, authorlist){
			@Override 
			public View getView(int _position, View _convertView, ViewGroup _parent) {
				View _view = super.getView(_position, _convertView, _parent);
				TextView text = _view.findViewById(android.R.id.text1);
				text.setTextColor(Color.parseColor("#004D40"));
				text.setTextSize(14);
				return _view;
			}
		});
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
	}
	
	
	// author_num counts the co-authors chosen in addition to the first author
	public void _authors_statement () {
		// author_num 1 to 5 call _author_2 to _author_6, which handle the last co-author row; for
		// example "Four Authors" (author_num 3) calls _author_4. 6 uses a fixed suffix and 0
		// clears the co-authors.
		if (author_num == 1) {
			_author_2();
		}
		else {
			if (author_num == 2) {
				_author_3();
			}
			else {
				if (author_num == 3) {
					_author_4();
				}
				else {
					if (author_num == 4) {
						_author_5();
					}
					else {
						if (author_num == 5) {
							_author_6();
						}
						else {
							if (author_num == 6) {
								otherauthors = ".et aal... ".concat("");
							}
							else {
								if (author_num == 0) {
									otherauthors = "";
								}
							}
						}
					}
				}
			}
		}
		// Needs a non-empty editor first name and a last name longer than three characters:
		// "Bello" with "A. B" gives "Bello, A. B (Ed.). ". It is computed in both modes, but
		// _alldata stores it only in author mode.
		if (edfirstname.getText().toString().length() > 0 && 3 < edlastname.getText().toString().length()) {
			editorname = edlastname.getText().toString().concat(", ").concat(editorindex_1).concat(" (Ed.). ");
			symbol6 = "";
		}
		else {
			editorname = "";
			symbol6 = "";
		}
	}
	
	
	/**
	 * Saves each raw input under its own "book…" key with one commit per key so that _load can
	 * refill the form; the derived strings are not saved, because the watchers rebuild them on
	 * load.
	 */
	public void _save () {
		reference.edit().putString("bookauthorfirstname", firstname.getText().toString()).commit();
		reference.edit().putString("bookauthorlastname", lastname.getText().toString()).commit();
		reference.edit().putString("bookauthor2firstname", author2firstname.getText().toString()).commit();
		reference.edit().putString("bookauthor2lastname", author2lastname.getText().toString()).commit();
		reference.edit().putString("bookauthor3firstname", author3firstname.getText().toString()).commit();
		reference.edit().putString("bookauthor3lastname", author3lastname.getText().toString()).commit();
		reference.edit().putString("bookauthor4firstname", author4firstname.getText().toString()).commit();
		reference.edit().putString("bookauthor4lastname", author4lastname.getText().toString()).commit();
		reference.edit().putString("bookauthor5firstname", author5firstname.getText().toString()).commit();
		reference.edit().putString("bookauthor5lastname", author5lastname.getText().toString()).commit();
		reference.edit().putString("bookauthor6firstname", author6firstname.getText().toString()).commit();
		reference.edit().putString("bookauthor6lastname", author6lastname.getText().toString()).commit();
		reference.edit().putString("bookedfirstname", edfirstname.getText().toString()).commit();
		reference.edit().putString("bookedlastname", edlastname.getText().toString()).commit();
		reference.edit().putString("booktitle", title.getText().toString()).commit();
		reference.edit().putString("bookparatitle", paratitle.getText().toString()).commit();
		// Position 0 is stored as "", which _load maps back to position 0; position 7 stores the
		// typed text instead of "Other Edition".
		if (edition.getSelectedItemPosition() == 0) {
			reference.edit().putString("bookedition", "").commit();
		}
		else {
			if (edition.getSelectedItemPosition() == 7) {
				reference.edit().putString("bookedition", otheredition.getText().toString()).commit();
			}
			else {
				reference.edit().putString("bookedition", editionlist.get(edition.getSelectedItemPosition())).commit();
			}
		}
		reference.edit().putString("bookdop", dop.getText().toString()).commit();
		reference.edit().putString("bookpop", pop.getText().toString()).commit();
		reference.edit().putString("booknop", nop.getText().toString()).commit();
		reference.edit().putString("bookcode", statecode.getText().toString()).commit();
		reference.edit().putString("bookurl", url.getText().toString()).commit();
	}
	
	
	/**
	 * Each setText fires that field's watcher, which refills the initials and last-name parts from
	 * the saved text.
	 */
	public void _load () {
		firstname.setText(reference.getString("bookauthorfirstname", ""));
		lastname.setText(reference.getString("bookauthorlastname", ""));
		author2firstname.setText(reference.getString("bookauthor2firstname", ""));
		author2lastname.setText(reference.getString("bookauthor2lastname", ""));
		author3firstname.setText(reference.getString("bookauthor3firstname", ""));
		author3lastname.setText(reference.getString("bookauthor3lastname", ""));
		author4firstname.setText(reference.getString("bookauthor4firstname", ""));
		author4lastname.setText(reference.getString("bookauthor4lastname", ""));
		author5firstname.setText(reference.getString("bookauthor5firstname", ""));
		author5lastname.setText(reference.getString("bookauthor5lastname", ""));
		author6firstname.setText(reference.getString("bookauthor6firstname", ""));
		author6lastname.setText(reference.getString("bookauthor6lastname", ""));
		title.setText(reference.getString("booktitle", ""));
		paratitle.setText(reference.getString("bookparatitle", ""));
		edfirstname.setText(reference.getString("bookedfirstname", ""));
		edlastname.setText(reference.getString("bookedlastname", ""));
		// Reverses _save: "" restores position 0 and the six named editions restore positions 1 to
		// 6. Any other value, including a stored "Not Indicated", selects position 7 and puts that
		// value into otheredition.
		if (reference.getString("bookedition", "").equals("")) {
			edition.setSelection(0);
		}
		else {
			if (reference.getString("bookedition", "").equals("2nd ed.")) {
				edition.setSelection(1);
			}
			else {
				if (reference.getString("bookedition", "").equals("3rd ed.")) {
					edition.setSelection(2);
				}
				else {
					if (reference.getString("bookedition", "").equals("4th ed.")) {
						edition.setSelection(3);
					}
					else {
						if (reference.getString("bookedition", "").equals("5th ed.")) {
							edition.setSelection(4);
						}
						else {
							if (reference.getString("bookedition", "").equals("Rev. ed.")) {
								edition.setSelection(5);
							}
							else {
								if (reference.getString("bookedition", "").equals("Abd. ed.")) {
									edition.setSelection(6);
								}
								else {
									edition.setSelection(7);
									otheredition.setText(reference.getString("bookedition", ""));
								}
							}
						}
					}
				}
			}
		}
		((ArrayAdapter)edition.getAdapter()).notifyDataSetChanged();
		pop.setText(reference.getString("bookpop", ""));
		nop.setText(reference.getString("booknop", ""));
		dop.setText(reference.getString("bookdop", ""));
		statecode.setText(reference.getString("bookcode", ""));
		url.setText(reference.getString("bookurl", ""));
	}
	
	
	/**
	 * White background with a 5 px corner radius and elevation 8.
	 */
	public void _reshape3 (final View _view) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#FFFFFF")); 
		gd.setCornerRadius(5);
		_view.setBackground(gd); 
		_view.setElevation(8);
	}
	
	
	public void _author_2 () {
		// A co-author counts only with a non-empty first name and a last name of at least three
		// characters. "Smith" with first name "John" gives " & Smith J"; otherwise otherauthors is
		// empty.
		if (author2firstname.getText().toString().length() > 0 && 2 < author2lastname.getText().toString().length()) {
			symbol1 = " & ";
			author2name = author2lastname.getText().toString().concat(" ").concat(authorindex_2).concat("");
			otherauthors = symbol1.concat(author2name).concat("");
		}
		else {
			author2name = "";
			symbol1 = " ";
			otherauthors = "";
		}
	}
	
	
	public void _author_3 () {
		// With both co-authors valid: ", Smith J & Bello A". With only author 3 valid: " & Bello
		// A".
		if (author3firstname.getText().toString().length() > 0 && 2 < author3lastname.getText().toString().length()) {
			if (author2firstname.getText().toString().length() > 0 && 2 < author2lastname.getText().toString().length()) {
				symbol1 = ", ";
				author2name = author2lastname.getText().toString().concat(" ").concat(authorindex_2).concat("");
				symbol2 = " & ";
				author3name = author3lastname.getText().toString().concat(" ").concat(authorindex_3).concat("");
				otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat("");
			}
			else {
				author2name = "";
				symbol1 = "";
				symbol2 = " & ";
				author3name = author3lastname.getText().toString().concat(" ").concat(authorindex_3).concat("");
				otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat("");
			}
		}
		else {
			// Author 3 invalid: a valid author 2 alone gives " & Smith J " with a trailing space
			// from symbol2; with neither valid, otherauthors is empty.
			symbol2 = " ";
			author3name = "";
			otherauthors = "";
			if (author2firstname.getText().toString().length() > 0 && 2 < author2lastname.getText().toString().length()) {
				symbol1 = " & ";
				author2name = author2lastname.getText().toString().concat(" ").concat(authorindex_2).concat("");
				otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat("");
			}
			else {
				symbol1 = "";
				author2name = "";
				otherauthors = "";
			}
		}
	}
	
	
	public void _author_4 () {
		// When author 4 is valid, only the unbroken run of valid co-authors ending at author 4 is
		// kept, so an invalid author 3 drops author 2 even if it is valid. The last name in the
		// run is joined with " & " and earlier ones with ", ": ", Smith J, Bello A & Eze C".
		if (author4firstname.getText().toString().length() > 0 && 2 < author4lastname.getText().toString().length()) {
			if (author3firstname.getText().toString().length() > 0 && 2 < author3lastname.getText().toString().length()) {
				if (author2firstname.getText().toString().length() > 0 && 2 < author2lastname.getText().toString().length()) {
					symbol1 = ", ";
					author2name = author2lastname.getText().toString().concat(" ").concat(authorindex_2).concat("");
					symbol2 = ", ";
					author3name = author3lastname.getText().toString().concat(" ").concat(authorindex_3).concat("");
					symbol3 = " & ";
					author4name = author4lastname.getText().toString().concat(" ").concat(authorindex_4).concat("");
					otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat("").concat("").concat("");
				}
				else {
					symbol1 = "";
					author2name = "";
					symbol2 = ", ";
					author3name = author3lastname.getText().toString().concat(" ").concat(authorindex_3).concat("");
					symbol3 = " & ";
					author4name = author4lastname.getText().toString().concat(" ").concat(authorindex_4).concat("");
					otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat("").concat("").concat("");
				}
			}
			else {
				symbol1 = "";
				author2name = "";
				symbol2 = "";
				author3name = "";
				symbol3 = " & ";
				// In this branch and in the fallback branches below, last name and initials are
				// joined with ", ", giving " & Eze, C".
				author4name = author4lastname.getText().toString().concat(", ").concat(authorindex_4).concat("");
				otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat("").concat("").concat("");
			}
		}
		else {
			// Author 4 invalid: authors 3 and 2 are handled as in _author_3, with a trailing space
			// from symbol3, for example ", Smith, J & Bello, A ".
			symbol3 = " ";
			author4name = "";
			if (author3firstname.getText().toString().length() > 0 && 2 < author3lastname.getText().toString().length()) {
				if (author2firstname.getText().toString().length() > 0 && 2 < author2lastname.getText().toString().length()) {
					symbol1 = ", ";
					author2name = author2lastname.getText().toString().concat(", ").concat(authorindex_2).concat("");
					symbol2 = " & ";
					author3name = author3lastname.getText().toString().concat(", ").concat(authorindex_3).concat("");
					otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat("").concat("").concat("");
				}
				else {
					symbol1 = "";
					author2name = "";
					symbol2 = " & ";
					author3name = author3lastname.getText().toString().concat(", ").concat(authorindex_3).concat("");
					otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat("").concat("").concat("");
				}
			}
			else {
				symbol2 = "";
				author3name = "";
				if (author2firstname.getText().toString().length() > 0 && 2 < author2lastname.getText().toString().length()) {
					symbol1 = " & ";
					author2name = author2lastname.getText().toString().concat(", ").concat(authorindex_2).concat("");
					otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat("").concat("").concat("");
				}
				else {
					symbol1 = "";
					author2name = "";
					otherauthors = "";
				}
			}
		}
	}
	
	
	public void _author_5 () {
		// Same run rule one level deeper: with all four co-authors valid the result is ", Smith J,
		// Bello A, Eze C & Musa D", and a gap at author k keeps only authors after k.
		if (author5firstname.getText().toString().length() > 0 && 2 < author5lastname.getText().toString().length()) {
			if (author4firstname.getText().toString().length() > 0 && 2 < author4lastname.getText().toString().length()) {
				if (author3firstname.getText().toString().length() > 0 && 2 < author3lastname.getText().toString().length()) {
					if (author2firstname.getText().toString().length() > 0 && 2 < author2lastname.getText().toString().length()) {
						symbol1 = ", ";
						author2name = author2lastname.getText().toString().concat(" ").concat(authorindex_2).concat("");
						symbol2 = ", ";
						author3name = author3lastname.getText().toString().concat(" ").concat(authorindex_3).concat("");
						symbol3 = ", ";
						author4name = author4lastname.getText().toString().concat(" ").concat(authorindex_4).concat("");
						symbol4 = " & ";
						author5name = author5lastname.getText().toString().concat(" ").concat(authorindex_5).concat("");
						otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat("").concat("").concat("");
					}
					else {
						symbol1 = "";
						author2name = "";
						symbol2 = ", ";
						author3name = author3lastname.getText().toString().concat(" ").concat(authorindex_3).concat("");
						symbol3 = ", ";
						author4name = author4lastname.getText().toString().concat(" ").concat(authorindex_4).concat("");
						symbol4 = " & ";
						author5name = author5lastname.getText().toString().concat(" ").concat(authorindex_5).concat("");
						otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat("").concat("").concat("");
					}
				}
				else {
					symbol1 = "";
					author2name = "";
					symbol2 = "";
					author3name = "";
					symbol3 = ", ";
					author4name = author4lastname.getText().toString().concat(", ").concat(authorindex_4).concat("");
					symbol4 = " & ";
					author5name = author5lastname.getText().toString().concat(", ").concat(authorindex_5).concat("");
					otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat("").concat("").concat("");
				}
			}
			else {
				// Author 4 invalid: only author 5 remains, as " & Musa, D"; the later empty
				// assignments to symbol2 and author3name are the ones that hold.
				symbol2 = " ";
				author3name = "";
				symbol1 = "";
				author2name = "";
				symbol2 = "";
				author3name = "";
				symbol3 = "";
				author4name = "";
				symbol4 = " & ";
				author5name = author5lastname.getText().toString().concat(", ").concat(authorindex_5).concat("");
				otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat("").concat("").concat("");
			}
		}
		else {
			// Author 5 invalid: clears its parts and delegates to _author_4, so "Five Authors"
			// with an empty fifth row gives the four-author result.
			symbol4 = "";
			author5name = "";
			_author_4();
		}
	}
	
	
	public void _author_6 () {
		// Same run rule for six authors; symbol6 is appended after the sixth name.
		if (author6firstname.getText().toString().length() > 0 && 2 < author6lastname.getText().toString().length()) {
			if (author5firstname.getText().toString().length() > 0 && 2 < author5lastname.getText().toString().length()) {
				if (author4firstname.getText().toString().length() > 0 && 2 < author4lastname.getText().toString().length()) {
					if (author3firstname.getText().toString().length() > 0 && 2 < author3lastname.getText().toString().length()) {
						if (author2firstname.getText().toString().length() > 0 && 2 < author2lastname.getText().toString().length()) {
							symbol1 = ", ";
							author2name = author2lastname.getText().toString().concat(" ").concat(authorindex_2).concat("");
							symbol2 = ", ";
							author3name = author3lastname.getText().toString().concat(" ").concat(authorindex_3).concat("");
							symbol3 = ", ";
							author4name = author4lastname.getText().toString().concat(" ").concat(authorindex_4).concat("");
							symbol4 = ", ";
							author5name = author5lastname.getText().toString().concat(" ").concat(authorindex_5).concat("");
							symbol5 = " & ";
							author6name = author6lastname.getText().toString().concat(" ").concat(authorindex_6).concat("");
							// All five co-authors valid: ", Smith J, Bello A, Eze C, Musa D & Obi
							// E".
							otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat(symbol5).concat(author6name).concat(symbol6).concat("");
						}
						else {
							symbol1 = "";
							author2name = "";
							symbol2 = ", ";
							author3name = author3lastname.getText().toString().concat(" ").concat(authorindex_3).concat("");
							symbol3 = ", ";
							author4name = author4lastname.getText().toString().concat(" ").concat(authorindex_4).concat("");
							symbol4 = ", ";
							author5name = author5lastname.getText().toString().concat(" ").concat(authorindex_5).concat("");
							symbol5 = " & ";
							author6name = author6lastname.getText().toString().concat(" ").concat(authorindex_6).concat("");
							otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat(symbol5).concat(author6name).concat(symbol6).concat("");
						}
					}
					else {
						symbol1 = "";
						author2name = "";
						symbol2 = "";
						author3name = "";
						symbol3 = ", ";
						author4name = author4lastname.getText().toString().concat(", ").concat(authorindex_4).concat("");
						symbol4 = ", ";
						author5name = author5lastname.getText().toString().concat(", ").concat(authorindex_5).concat("");
						symbol5 = " & ";
						author6name = author6lastname.getText().toString().concat(", ").concat(authorindex_6).concat("");
						otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat(symbol5).concat(author6name).concat(symbol6).concat("");
					}
				}
				else {
					symbol1 = "";
					author2name = "";
					symbol2 = "";
					author3name = "";
					symbol3 = "";
					author4name = "";
					symbol4 = ", ";
					author5name = author5lastname.getText().toString().concat(", ").concat(authorindex_5).concat("");
					symbol5 = " & ";
					author6name = author6lastname.getText().toString().concat(", ").concat(authorindex_6).concat("");
					otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat(symbol5).concat(author6name).concat(symbol6).concat("");
				}
			}
			else {
				symbol1 = "";
				author2name = "";
				symbol2 = "";
				author3name = "";
				symbol3 = "";
				author4name = "";
				symbol4 = "";
				author5name = "";
				symbol5 = " & ";
				author6name = author6lastname.getText().toString().concat(", ").concat(authorindex_6).concat("");
				otherauthors = symbol1.concat(author2name).concat(symbol2).concat(author3name).concat(symbol3).concat(author4name).concat(symbol4).concat(author5name).concat(symbol5).concat(author6name).concat(symbol6).concat("");
			}
		}
		else {
			// Author 6 invalid: delegates down the chain to _author_5 and then _author_4 until a
			// valid last row is found.
			symbol5 = "";
			author6name = "";
			_author_5();
		}
	}
	
	
	/**
	 * Restores the author-count choice from the stored word, mirroring the spinner1 listener:
	 * "four" gives author_num 3, shows var2 to var4 and selects position 3. An unrecognised word
	 * changes nothing, and this method writes nothing back.
	 */
	public void _authorsload () {
		if (reference.getString("bookauthorsselected", "").equals("")) {
			author_num = 0;
			var2.setVisibility(View.GONE);
			var3.setVisibility(View.GONE);
			var4.setVisibility(View.GONE);
			var5.setVisibility(View.GONE);
			var6.setVisibility(View.GONE);
			spinner1.setSelection(0);
		}
		else {
			if (reference.getString("bookauthorsselected", "").equals("two")) {
				author_num = 1;
				var2.setVisibility(View.VISIBLE);
				var3.setVisibility(View.GONE);
				var4.setVisibility(View.GONE);
				var5.setVisibility(View.GONE);
				var6.setVisibility(View.GONE);
				spinner1.setSelection(1);
			}
			else {
				if (reference.getString("bookauthorsselected", "").equals("three")) {
					author_num = 2;
					var2.setVisibility(View.VISIBLE);
					var3.setVisibility(View.VISIBLE);
					var4.setVisibility(View.GONE);
					var5.setVisibility(View.GONE);
					var6.setVisibility(View.GONE);
					spinner1.setSelection(2);
				}
				else {
					if (reference.getString("bookauthorsselected", "").equals("four")) {
						author_num = 3;
						var2.setVisibility(View.VISIBLE);
						var3.setVisibility(View.VISIBLE);
						var4.setVisibility(View.VISIBLE);
						var5.setVisibility(View.GONE);
						var6.setVisibility(View.GONE);
						spinner1.setSelection(3);
					}
					else {
						if (reference.getString("bookauthorsselected", "").equals("five")) {
							author_num = 4;
							var2.setVisibility(View.VISIBLE);
							var3.setVisibility(View.VISIBLE);
							var4.setVisibility(View.VISIBLE);
							var5.setVisibility(View.VISIBLE);
							var6.setVisibility(View.GONE);
							spinner1.setSelection(4);
						}
						else {
							if (reference.getString("bookauthorsselected", "").equals("six")) {
								author_num = 5;
								var2.setVisibility(View.VISIBLE);
								var3.setVisibility(View.VISIBLE);
								var4.setVisibility(View.VISIBLE);
								var5.setVisibility(View.VISIBLE);
								var6.setVisibility(View.VISIBLE);
								spinner1.setSelection(5);
							}
							else {
								if (reference.getString("bookauthorsselected", "").equals("more")) {
									author_num = 6;
									var2.setVisibility(View.GONE);
									var3.setVisibility(View.GONE);
									var4.setVisibility(View.GONE);
									var5.setVisibility(View.GONE);
									var6.setVisibility(View.GONE);
									spinner1.setSelection(6);
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Corner radius and elevation are given in pixels and cast to float.
	 */
	public void _reshape (final View _view, final String _color, final double _radius, final double _elevation) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color)); 
		gd.setCornerRadius((float)_radius);
		_view.setBackground(gd); 
		_view.setElevation((float)_elevation);
	}
	
	
	public void _CardStyle (final View _view, final double _elevation, final double _radius, final String _color, final boolean _pressed) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color)); 
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd); 
		// Elevation is applied only on API 21 and later.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
		{
			_view.setElevation((int)_elevation);
		} 
		if (_pressed) {
			// Shrinks the view slightly while pressed and restores it on release
			_view.setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event){
					switch(event.getAction())
					{
						case MotionEvent.ACTION_DOWN:
						android.animation.ObjectAnimator scaleX_0 = new android.animation.ObjectAnimator();
						scaleX_0.setTarget(_view);
						scaleX_0.setPropertyName("scaleX");
						scaleX_0.setFloatValues(0.9f);
						scaleX_0.setDuration(100);
						scaleX_0.start();
						android.animation.ObjectAnimator scaleY_0 = new android.animation.ObjectAnimator();
						scaleY_0.setTarget(_view);
						scaleY_0.setPropertyName("scaleY");
						scaleY_0.setFloatValues(0.9f);
						scaleY_0.setDuration(100);
						scaleY_0.start();
						break;
						
						case MotionEvent.ACTION_UP:
						android.animation.ObjectAnimator scaleX_1 = new android.animation.ObjectAnimator();
						scaleX_1.setTarget(_view);
						scaleX_1.setPropertyName("scaleX");
						scaleX_1.setFloatValues(1f);
						scaleX_1.setDuration(100);
						scaleX_1.start();
						android.animation.ObjectAnimator scaleY_1 = new android.animation.ObjectAnimator();
						scaleY_1.setTarget(_view);
						scaleY_1.setPropertyName("scaleY");
						scaleY_1.setFloatValues(1f);
						scaleY_1.setDuration(100);
						scaleY_1.start();
						break;
						
					}
					// Returning false lets the view handle the touch as well, so its click
					// listener still fires after the scale animation starts.
					return false;
				}
			});
		}
	}
	
	
	public void _TransitionManager (final View _layout, final double _duration) {
		// The cast requires a LinearLayout; any other view type throws ClassCastException.
		LinearLayout p = (LinearLayout) _layout;
		android.transition.AutoTransition a = new android.transition.AutoTransition();
		a.setDuration((long)_duration);
		// Animates the next layout changes inside p over _duration milliseconds; the mode switches
		// pass field and 200.
		android.transition.TransitionManager.beginDelayedTransition(p, a);
	}
	
	
	/**
	 * Author mode shows both the author section and the editor section, while editor mode hides
	 * only the author section. The mode is saved so initializeLogic reopens the screen in it; the
	 * active tab gets a teal background with white text.
	 */
	public void _author_switch () {
		first.setVisibility(View.VISIBLE);
		editor_field.setVisibility(View.VISIBLE);
		mode = "author";
		reference.edit().putString("mode", "author").commit();
		_CardStyle(linear44, 2, 5, "#00695C", true);
		textview75.setTextColor(0xFFFFFFFF);
		_CardStyle(linear45, 2, 5, "#FFFFFF", true);
		textview76.setTextColor(0xFF004D40);
		_TransitionManager(field, 200);
	}
	
	
	public void _editor_switch () {
		first.setVisibility(View.GONE);
		editor_field.setVisibility(View.VISIBLE);
		// Stores the mode before setting the field, which is the reverse of _author_switch; both
		// are set before anything reads them, so the order makes no difference.
		reference.edit().putString("mode", "editor").commit();
		mode = "editor";
		_CardStyle(linear44, 2, 5, "#FFFFFF", true);
		textview75.setTextColor(0xFF004D40);
		_CardStyle(linear45, 2, 5, "#00695C", true);
		textview76.setTextColor(0xFFFFFFFF);
		_TransitionManager(field, 200);
	}
	
	
	/**
	 * Builds one entry with keys a1, a2, date, title, paratitle, edition, other, editor, url and
	 * imprint from the strings _data prepared.
	 */
	public void _alldata () {
		try {
			map = new HashMap<>();
			map.put("a1", authorname);
			map.put("a2", authorname2);
			map.put("date", date);
			map.put("title", titlestatement);
			map.put("paratitle", para_title);
			map.put("edition", editionstatement);
			// Editor mode stores empty "other" and "editor", since in that mode a1 and a2 already
			// hold the editor's name.
			if (mode.equals("author")) {
				map.put("other", otherauthors);
				map.put("editor", editorname);
			}
			else {
				if (mode.equals("editor")) {
					map.put("other", "");
					map.put("editor", "");
				}
			}
			// URL and imprint are exclusive: a checked box with more than 15 characters stores the
			// URL and blanks the imprint, and anything else stores the imprint and an empty URL.
			if (urlcheck.isChecked() && 15 < url.getText().toString().length()) {
				map.put("url", url.getText().toString());
				map.put("imprint", "");
			}
			else {
				map.put("url", "");
				map.put("imprint", imprint);
			}
			// Appends, then rewrites the whole list as JSON under "bookmap", so the stored list
			// always grows by exactly one entry per successful submit.
			bookmap.add(map);
			reference.edit().putString("bookmap", new Gson().toJson(bookmap)).commit();
		}
		catch(Exception e) {
			// Any exception in building or saving the entry only produces a failure message, and
			// the caller still goes on to ReferencesActivity.
			SketchwareUtil.showMessage(getApplicationContext(), "Save Failed! Error encountered!");
		}
	}
	
	
	public void _allReference () {
		// Checks run in order (title over 2 characters, non-empty edition, place and publisher
		// over 2, year over 3, which means four digits given the dop cap), and only the first
		// failing field gets an error.
		if (2 < title.getText().toString().length()) {
			// edit comes from the edition listeners, not from _data: with "Other Edition" it holds
			// that field's text, so an empty field fails here.
			if (edit.length() > 0) {
				if (2 < pop.getText().toString().length()) {
					if (2 < nop.getText().toString().length()) {
						if (3 < dop.getText().toString().length()) {
							// _save goes first so the raw inputs persist; _data must precede
							// _alldata because it fills the strings that _alldata reads.
							_save();
							_data();
							_alldata();
							move.setClass(getApplicationContext(), ReferencesActivity.class);
							move.putExtra("class", "book");
							move.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(move);
							Animatoo.animateFade(BookActivity.this);
						}
						else {
							dop.setError("provide date of publication");
						}
					}
					else {
						nop.setError("provide publisher's name");
					}
				}
				else {
					pop.setError("provide place of publication");
				}
			}
			else {
				otheredition.setError("provide the book edition");
			}
		}
		else {
			title.setError("provide the book title");
		}
	}
	
	
	/**
	 * Runs from onStart, adding a StartApp banner view to banner on the first start and loading the
	 * AdMob banner.
	 */
	public void _ads () {
		// The child-count check stops repeated starts from stacking banners.
		if (banner.getChildCount() == 0) {
			Banner bannerAds = new Banner(this);
			bannerAds.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			banner.addView(bannerAds);
		}
		// The AdMob request is sent on every start, even when the banner view already exists.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("EEA6C6FE974F74C73529E5E28968DCED").build());
	}
	
	
	public void _notice (final String _MSG) {
		dialog.setTitle("Guide to Format!");
		dialog.setMessage(_MSG);
		// The button's listener is empty; AlertDialog dismisses itself when a button is pressed.
		dialog.setPositiveButton("Understood", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		dialog.create().show();
	}
	
	
	public void _GradientDrawable (final View _view, final String _colors1, final String _colors2) {
		// Three colour stops with a fixed white middle, drawn top to bottom with square corners.
		int colors[] = {Color.parseColor(_colors1) , Color.parseColor("#FFFFFF") , Color.parseColor(_colors2)};
		GradientDrawable GradientBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		GradientBackground.setCornerRadius(0);
		_view.setBackground(GradientBackground);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window, not the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Inclusive range: min 1 and max 6 give nextInt(6) + 1, so 1 to 6; if max is less than
		// min, nextInt gets zero or a negative bound and throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold false entries for items that were unchecked, so only true
		// values are copied, as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the current density: 16 dp on a screen with density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
