/*
 * Builds a Wikipedia citation from a form: the user enters an article title, picks an access date
 * and gives a URL, and a save appends one entry to a JSON list in shared preferences, then opens
 * ReferencesActivity with the "wiki" extra. Text watchers keep title1, title2 and urllink matched
 * to the title and URL fields. The date picker writes the formatted date into the date field,
 * which _load and _wikisave also use. onStart reloads the stored list so that _data appends to it
 * instead of replacing it, and _load restores the last form values from the same preferences. The
 * remaining helpers style views with shaped or gradient backgrounds and attach banner ads.
 */
package com.sollaro.reference;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

public class WikipediaActivity extends AppCompatActivity {
	
	private FloatingActionButton _fab;
	
	/**
	 * title1 and title2 hold the title split after its fourth character. The title watcher keeps
	 * them current, and only _data reads them.
	 */
	private String title1 = "";
	private String title2 = "";
	private String titlee = "";
	/**
	 * The formatted access date, set by the date picker or rebuilt by _load. While it is empty,
	 * _wikisave shows the error icon instead of saving.
	 */
	private String date = "";
	private String urllink = "";
	
	/**
	 * Replaced by a fresh HashMap on each save, so entries already in wikimap are not changed by
	 * later saves.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * The picked date parts, parsed back from the text fields and cast to int before they go into
	 * calendar.
	 */
	private double dayno = 0;
	private double monthno = 0;
	private double yearno = 0;
	
	private LinearLayout linear45;
	private LinearLayout linear46;
	private ScrollView vscroll2;
	private CircleImageView circleimageview1;
	private TextView textview21;
	private LinearLayout linear1;
	private CardView cardview1;
	private LinearLayout linear47;
	private LinearLayout linear30;
	private ImageView imageview6;
	private LinearLayout linear43;
	private LinearLayout linear44;
	private TextView textview75;
	private LinearLayout first;
	private AdView adview1;
	private LinearLayout second;
	private LinearLayout fourth;
	private LinearLayout fifth;
	private LinearLayout linear41;
	private LinearLayout banner;
	private MaterialButton materialbutton1;
	private TextView textview1;
	private LinearLayout authors_field;
	private LinearLayout linear4;
	private EditText organ;
	private TextView textview2;
	private LinearLayout linear6;
	private EditText title;
	private TextView textview4;
	private LinearLayout linear13;
	private ImageView imageview5;
	private LinearLayout linear15;
	private ImageView error;
	private EditText dop;
	private EditText mop;
	private EditText yop;
	private TextView textview5;
	private LinearLayout linear16;
	private TextView textview28;
	private EditText url;
	private LinearLayout linear34;
	private ImageView imageview3;
	private TextView textview29;
	
	private InterstitialAd inters;
	private AdListener _inters_ad_listener;
	private SharedPreferences reference;
	/**
	 * Every saved Wikipedia entry. onStart fills it from preferences, and _data writes the whole
	 * list back.
	 */
	private ArrayList<HashMap<String, Object>> wikimap = new ArrayList<>();
	/**
	 * Reused by both navigation paths; each path sets the same class, extra and flags before
	 * starting it.
	 */
	private Intent move = new Intent();
	
	/**
	 * Shared across picks. Each pick sets day, month and year before formatting, so no part is
	 * left over from an earlier pick.
	 */
	private Calendar calendar = Calendar.getInstance();
	/**
	 * The fields a date pick writes into. _DatePicker sets them before the dialog opens, because
	 * the listener reads them later.
	 */
	private TextView nomal_day_1;
	private TextView nomal_month_1;
	private TextView nomal_year_1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.wikipedia);
		// Watchers are attached in initialize before initializeLogic runs _load, so the saved
		// title and url set there also fill title1, title2 and urllink.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		linear45 = findViewById(R.id.linear45);
		linear46 = findViewById(R.id.linear46);
		vscroll2 = findViewById(R.id.vscroll2);
		circleimageview1 = findViewById(R.id.circleimageview1);
		textview21 = findViewById(R.id.textview21);
		linear1 = findViewById(R.id.linear1);
		cardview1 = findViewById(R.id.cardview1);
		linear47 = findViewById(R.id.linear47);
		linear30 = findViewById(R.id.linear30);
		imageview6 = findViewById(R.id.imageview6);
		linear43 = findViewById(R.id.linear43);
		linear44 = findViewById(R.id.linear44);
		textview75 = findViewById(R.id.textview75);
		first = findViewById(R.id.first);
		adview1 = findViewById(R.id.adview1);
		second = findViewById(R.id.second);
		fourth = findViewById(R.id.fourth);
		fifth = findViewById(R.id.fifth);
		linear41 = findViewById(R.id.linear41);
		banner = findViewById(R.id.banner);
		materialbutton1 = findViewById(R.id.materialbutton1);
		textview1 = findViewById(R.id.textview1);
		authors_field = findViewById(R.id.authors_field);
		linear4 = findViewById(R.id.linear4);
		organ = findViewById(R.id.organ);
		textview2 = findViewById(R.id.textview2);
		linear6 = findViewById(R.id.linear6);
		title = findViewById(R.id.title);
		textview4 = findViewById(R.id.textview4);
		linear13 = findViewById(R.id.linear13);
		imageview5 = findViewById(R.id.imageview5);
		linear15 = findViewById(R.id.linear15);
		error = findViewById(R.id.error);
		dop = findViewById(R.id.dop);
		mop = findViewById(R.id.mop);
		yop = findViewById(R.id.yop);
		textview5 = findViewById(R.id.textview5);
		linear16 = findViewById(R.id.linear16);
		textview28 = findViewById(R.id.textview28);
		url = findViewById(R.id.url);
		linear34 = findViewById(R.id.linear34);
		imageview3 = findViewById(R.id.imageview3);
		textview29 = findViewById(R.id.textview29);
		// One preferences file holds both the form draft, under the wiki* keys, and the saved
		// list, under "wikimap".
		reference = getSharedPreferences("reference", MODE_PRIVATE);
		
		materialbutton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_wikisave();
			}
		});
		title.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				// A title of four characters or fewer goes whole into title1 and title2 is cleared, so
				// no stale tail from a longer title remains.
				if (_charSeq.length() < 4 || _charSeq.length() == 4) {
					title1 = _charSeq;
					title2 = "";
				}
				if (_charSeq.length() > 4) {
					// Longer titles split after the fourth character: "Quantum" gives title1 "Quan"
					// and title2 "tum". These become a1 and a2 of the saved entry.
					title1 = _charSeq.substring(0, 4);
					title2 = _charSeq.substring(4, _charSeq.length());
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_DatePicker(dop, mop, yop);
			}
		});
		
		url.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				urllink = _charSeq;
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Asks for confirmation through the confirm layout before clearing the form. The organ
		// field is left as it is.
		linear34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				AlertDialog.Builder builder = new AlertDialog.Builder(WikipediaActivity.this);
				
				View inflate = getLayoutInflater().inflate(R.layout.confirm, null);
				builder.setView(inflate);
				final AlertDialog dialog = builder.create();
				dialog.show();
				
				// The window background is made transparent, so only the inflated layout is drawn.
				GradientDrawable back = new GradientDrawable();
				back.setColor(Color.TRANSPARENT);
				dialog.getWindow().setBackgroundDrawable(back);
				Button ok = inflate.findViewById(R.id.yes);
				Button cancel = inflate.findViewById(R.id.no);
				
				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clearing the title fires its watcher, which empties title1 and title2.
						// Clearing the URL empties urllink the same way. date has no watcher, so
						// it is cleared by hand.
						title.setText("");
						dop.setText("");
						yop.setText("");
						mop.setText("");
						url.setText("");
						date = "";
						title.requestFocus();
						dialog.dismiss();
					}
				});
				
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});
		
		// Opens the saved list without saving. With FLAG_ACTIVITY_SINGLE_TOP, an instance of
		// ReferencesActivity already at the top of the stack is reused instead of a new one being
		// created.
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				move.setClass(getApplicationContext(), ReferencesActivity.class);
				move.putExtra("class", "wiki");
				move.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(move);
				Animatoo.animateFade(WikipediaActivity.this);
			}
		});
		
		// Every callback here is empty, so ad events cause no action in this activity.
		_inters_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			
			@Override
			public void onAdFailedToLoad(int _param1) {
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
	 	   StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		imageview3.setColorFilter(0xFF00695C, PorterDuff.Mode.MULTIPLY);
		// The error icon starts hidden, so it appears only after a save is tried without a date.
		error.setVisibility(View.GONE);
		_load();
		first.setElevation(2);
		second.setElevation(2);
		fourth.setElevation(2);
		fifth.setElevation(2);
		_gradientDrawable(linear43, "#00FFFFFF", "#FFFFFF", "#FFFFFF");
		vscroll2.setVerticalScrollBarEnabled(false);
		vscroll2.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		// An anonymous GradientDrawable subclass with getIns sets the corner radius of 100 and the
		// colour in one expression.
		linear47.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(100, 0xFF004D40));
		imageview5.setColorFilter(0xFF00695C, PorterDuff.Mode.MULTIPLY);
		error.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
		// With the animation flag false, no touch listener is attached, so linear44 only gets its
		// colour, radius and elevation.
		_CardStyle(linear44, 3, 5, "#00695C", false);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Finishes with a fade instead of the default transition.
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The list is parsed only when something is stored; otherwise wikimap stays as it is, so
		// the first save starts from an empty list. onStart runs each time the activity becomes
		// visible, and each run replaces the in-memory list with the stored one.
		if (!reference.getString("wikimap", "").equals("")) {
			wikimap = new Gson().fromJson(reference.getString("wikimap", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		_ads();
	}
	/**
	 * Stores the current form as a draft under the wiki* keys, so _load can restore it next time.
	 * Each put is committed on its own and synchronously. The month key receives the month name
	 * that the date picker leaves in mop.
	 */
	public void _savedata() {
		reference.edit().putString("wikititle", title.getText().toString()).commit();
		reference.edit().putString("wikiyop", yop.getText().toString()).commit();
		reference.edit().putString("wikimop", mop.getText().toString()).commit();
		reference.edit().putString("wikidop", dop.getText().toString()).commit();
		reference.edit().putString("wikiurl", url.getText().toString()).commit();
	}
	
	
	/**
	 * The organisation is always "Wikipedia". For example, a saved year "2021", month "March" and
	 * day "05" rebuild date as "2021, March 05".
	 */
	public void _load() {
		organ.setText("Wikipedia");
		title.setText(reference.getString("wikititle", ""));
		dop.setText(reference.getString("wikidop", ""));
		yop.setText(reference.getString("wikiyop", ""));
		mop.setText(reference.getString("wikimop", ""));
		// The stored date is rebuilt from the saved parts in year, month, day order, matching the
		// format written by the date picker. With no saved date it stays empty.
		if (reference.getString("wikiyop", "").length() > 0) {
			date = reference.getString("wikiyop", "").concat(", ").concat(reference.getString("wikimop", "")).concat(" ".concat(reference.getString("wikidop", "")));
		}
		if (reference.getString("wikiurl", "").length() > 0) {
			url.setText(reference.getString("wikiurl", ""));
		}
		else {
			// With no saved URL, the field falls back to the site address.
			url.setText("http://www.wikipedia.org/");
		}
	}
	
	
	public void _wikisave() {
		if (3 < title.getText().toString().length()) {
			if (date.length() > 0) {
				error.setVisibility(View.GONE);
				if (25 < url.getText().toString().length()) {
					_data();
					_savedata();
					move.setClass(getApplicationContext(), ReferencesActivity.class);
					move.putExtra("class", "wiki");
					move.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(move);
					Animatoo.animateFade(WikipediaActivity.this);
				}
				else {
					url.setError("provide url");
				}
			}
			else {
				error.setVisibility(View.VISIBLE);
			}
		}
		else {
			title.setError("provide article title");
		}
	}
	
	
	/**
	 * Fills the view with one colour and given corner radius and elevation. _color must be a
	 * format Color.parseColor accepts, or it throws IllegalArgumentException.
	 */
	public void _reshape(final View _view, final String _color, final double _radius, final double _elevation) {
		android.graphics.drawable.GradientDrawable shp = new android.graphics.drawable.GradientDrawable();
		shp.setColor(Color.parseColor(_color));
		shp.setCornerRadius((float)_radius);
		_view.setBackground(shp);
		_view.setElevation((float)_elevation);
	}
	
	
	/**
	 * The radius and elevation are cast to int, so fractions are dropped. Elevation is applied
	 * only on Lollipop and above.
	 */
	public void _CardStyle(final View _view, final double _elevation, final double _rad, final String _color, final boolean _animation) {
		android.graphics.drawable.GradientDrawable gD = new android.graphics.drawable.GradientDrawable();
		gD.setColor(Color.parseColor(_color));
		gD.setCornerRadius((int)_rad);
		_view.setBackground(gD);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			_view.setElevation((int)_elevation);
		}
		if (_animation) {
			// Shrink slightly while pressed, restore on release
			_view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						ObjectAnimator.ofFloat(_view, "scaleX", 0.90f).setDuration(100).start();
						ObjectAnimator.ofFloat(_view, "scaleY", 0.90f).setDuration(100).start();
						break;
						case MotionEvent.ACTION_UP:
						ObjectAnimator.ofFloat(_view, "scaleX", 1f).setDuration(100).start();
						ObjectAnimator.ofFloat(_view, "scaleY", 1f).setDuration(100).start();
						break;
						default:
						break;
					}
					// Returning false leaves the event unconsumed, so the view's own click
					// handling still runs after the scale animation starts.
					return false;
				}
			});
		}
	}
	
	
	/**
	 * Each entry holds the two title parts as a1 and a2, a fixed "In Wikipedia" label, the date
	 * and the URL. The whole list is serialised with Gson and committed, so every save rewrites
	 * every entry.
	 */
	public void _data() {
		map = new HashMap<>();
		map.put("a1", title1);
		map.put("a2", title2);
		map.put("title", "In Wikipedia");
		map.put("date", date);
		map.put("url", urllink);
		wikimap.add(map);
		reference.edit().putString("wikimap", new Gson().toJson(wikimap)).commit();
	}
	
	
	public void _DatePicker(final TextView _nomal_day_1, final TextView _nomal_month_1, final TextView _nomal_year_1) {
		nomal_day_1 = _nomal_day_1;
		nomal_month_1 = _nomal_month_1;
		nomal_year_1 = _nomal_year_1;
		// The picked values go to whichever fields were passed here; this form passes dop, mop and
		// yop.
		showDatePickerDialog_1();
	}
	
	public void showDatePickerDialog_1() {
		// The dialog opens on today's date.
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				
				// The day is written with two digits and the year plainly, so that _load rebuilds
				// the same date as the one formatted below.
				nomal_day_1.setText(String.format("%02d", day));
				
				// The picker's month is zero-based, hence the +1. It is padded with spaces to
				// width 5, which Double.parseDouble ignores because it trims surrounding
				// whitespace.
				nomal_month_1.setText(String.format("%5d", month + 1));
				
				nomal_year_1.setText(String.valueOf(year));
				
				// For example, picking 5 March 2021 gives "05", "    3" and "2021". These parse to
				// 5, 3 and 2021, set calendar to month index 2, and format date as "2021, March
				// 05" in the default locale.
				dayno = Double.parseDouble(nomal_day_1.getText().toString());
				monthno = Double.parseDouble(nomal_month_1.getText().toString());
				yearno = Double.parseDouble(nomal_year_1.getText().toString());
				
				calendar.set(Calendar.DATE, (int)dayno);
				calendar.set(Calendar.MONTH, (int)(monthno - 1));
				calendar.set(Calendar.YEAR, (int)yearno);
				date = new SimpleDateFormat("yyyy, MMMM dd").format(calendar.getTime());
				// The numeric month in mop is replaced by the month name. _savedata stores this
				// name, and _load uses it to rebuild date.
				mop.setText(new SimpleDateFormat("MMMM").format(calendar.getTime()));
			}
		}, year , month, day);
		
		datePickerDialog.show();
	}
	
	
	public void _ads() {
		// onStart can run many times, so the StartApp banner is added only when the container is
		// still empty. The AdMob view loads a new request on every call.
		if (banner.getChildCount() == 0) {
			Banner startAppBanner = new Banner(this);
			startAppBanner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			banner.addView(startAppBanner);
		}
		adview1.loadAd(new AdRequest.Builder().addTestDevice("EEA6C6FE974F74C73529E5E28968DCED").build()); 
	}
	
	
	/**
	 * Draws a top-to-bottom gradient through the three colours with square corners. Here linear43
	 * fades from transparent white to white. Each colour must parse, or Color.parseColor throws.
	 */
	public void _gradientDrawable(final View _view, final String _color1, final String _color2, final String _color3) {
		String[] colors = {
			_color1,
			_color2,
			_color3
		};
		
		int[] intcolors = new int[colors.length];
		
		for(int i=0; i<colors.length; i++) {
			intcolors[i] = Color.parseColor(colors[i]);
		}
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intcolors);
		gd.setCornerRadius(0f);
		_view.setBackground(gd);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
		// Both bounds are included: for 1 and 6, nextInt(6) gives 0 to 5, and adding 1 gives 1 to
		// 6. If _max is below _min, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold positions marked false, so only those still checked are added,
		// as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts a dp value to pixels using the display density.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// The full display width in pixels, taken from the resources' display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
