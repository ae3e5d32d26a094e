/*
 * Sets up an ad banner, a header, an input area at R.id.input and a content area at
 * R.id.main_container, then swaps fragments in those two areas. The swaps happen in response to
 * the OnTabItemSelectedListener and OnSolarListener callbacks implemented here and to taps on the
 * logo or title. onSolarDay hands the entered name and birth date and time to the saju fragment as
 * arguments. The activity also opens the static database on creation, closes it on destroy, and
 * requests permissions through AutoPermissions.
 */
package kr.qualevik.fourforyou;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pedro.library.AutoPermissions;
import com.pedro.library.AutoPermissionsListener;

public class MainActivity extends AppCompatActivity implements OnTabItemSelectedListener, AutoPermissionsListener,
		OnSolarListener {
	private static final String TAG = "MainActivity";

	/**
	 * Public and static. openDatabase replaces it, and onDestroy closes it and sets it to null.
	 */
	public static BirthDatabase mDatabase;

	Fragment1 fragment1;
	Fragment2 fragment2;
	LinearLayout inputLayout;
	MainFragment mainFragment;
	SajuFragment sajuFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        fragment1 = new Fragment1();
        fragment2 = new Fragment2();
        mainFragment = new MainFragment();
        sajuFragment = new SajuFragment();

        AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

        // Two separate transactions put the welcome fragment in the content area and the input
        // form in the input area. Because commit() is asynchronous, neither fragment is attached
        // until the transactions run.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mainFragment).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.input, fragment1).commit();

        inputLayout = findViewById(R.id.input);

        ImageView logo = findViewById(R.id.logo);
		// Tapping the logo, or the title below, shows the input area again and calls resetInput
		// and buttonHide on the current input fragment. It then puts the same fragment instances
		// back into both areas.
		logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inputLayout.setVisibility(View.VISIBLE);
				fragment1.resetInput();
				fragment1.buttonHide();
				getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mainFragment).commit();
				getSupportFragmentManager().beginTransaction().replace(R.id.input, fragment1).commit();
            }
        });

		TextView title = findViewById(R.id.title);
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inputLayout.setVisibility(View.VISIBLE);
				fragment1.resetInput();
				fragment1.buttonHide();
				getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mainFragment).commit();
				getSupportFragmentManager().beginTransaction().replace(R.id.input, fragment1).commit();
			}
		});

        // Request code 101 comes back through onRequestPermissionsResult to parsePermissions; both
        // result callbacks below do nothing.
        AutoPermissions.Companion.loadAllPermissions(this, 101);

        openDatabase();

		TextView subtitle = findViewById(R.id.subtitle);
		Typeface iconDodam = Typeface.createFromAsset(getAssets(),
				"font/KCCDodamdodam.ttf");
		subtitle.setTypeface(iconDodam);
		title.setTypeface(iconDodam);

		// 밝은 상태바 모드로
		View decor = getWindow().getDecorView();
		if (Build.VERSION.SDK_INT >= 23) {
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (mDatabase != null) {
			mDatabase.close();
			mDatabase = null;
		}
	}
	
    /**
     * Closes any open handle before fetching one from BirthDatabase.getInstance, so a repeated
     * call closes the previous handle before opening again.
     */
    public void openDatabase() {
    	if (mDatabase != null) {
    		mDatabase.close();
    		mDatabase = null;
    	}
    	
    	mDatabase = BirthDatabase.getInstance(this);
		mDatabase.open();
    }
    
    @Override
	public void showFragment1(BirthDay birthday) {
		// A new input fragment is built each time and given setItem(birthday) before it is
		// attached. The logo and title handlers then act on this newest instance.
		fragment1 = new Fragment1();
		fragment1.setItem(birthday);
		getSupportFragmentManager().beginTransaction().replace(R.id.input, fragment1).commit();
	}
    
    @Override
	public void showFragment2() {
		fragment2 = new Fragment2();
		getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment2).commit();
	}
    
    @Override
	public void goneInput() {
    	// GONE, unlike INVISIBLE, frees the input area's space in the layout.
    	LinearLayout llMain = findViewById(R.id.input);
		llMain.setVisibility(View.GONE);
	}
	
	@Override
	public void showMainFragment() {
		LinearLayout llMain = findViewById(R.id.input);
		llMain.setVisibility(View.VISIBLE);
		// Unlike the logo handler, this puts fresh instances in both areas, so earlier input state
		// is dropped rather than reset.
		fragment1 = new Fragment1();
		getSupportFragmentManager().beginTransaction().replace(R.id.input, fragment1).commit();
		mainFragment = new MainFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mainFragment).commit();
	}
    
    @Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		AutoPermissions.Companion.parsePermissions(this, requestCode, permissions, this);
	}
	
	@Override
	public void onDenied(int i, @NonNull String[] strings) {}
	
	@Override
	public void onGranted(int i, @NonNull String[] strings) {}

	// 사주 프래그먼트로
	@Override
	public void onSolarDay(String name, String year, String month, String day, String time, String minute) {
		Bundle arguments = new Bundle();
		arguments.putString("name", name);
		arguments.putString("year", year);
		arguments.putString("month", month);
		arguments.putString("day", day);
		arguments.putString("time", time);
		arguments.putString("minute", minute);
		// The same sajuFragment instance is reused. Each call replaces its arguments with the six
		// strings under the keys name, year, month, day, time and minute.
		sajuFragment.setArguments(arguments);
		getSupportFragmentManager().beginTransaction().replace(R.id.main_container, sajuFragment).commit();
	}

}
