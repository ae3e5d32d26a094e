/*
 * Shows the welcome screen and sets the welcome text to a font loaded from the app's assets.
 */
package kr.qualevik.fourforyou;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Objects;

public class MainFragment extends Fragment {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_main, container, false);
		
		initUI(rootView);
		
		return rootView;
	}

	private void initUI(ViewGroup rootView) {
		// requireNonNull throws NullPointerException if the fragment has no activity. It has one
		// while onCreateView runs during normal attachment.
		Typeface iconDodam = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(),
                "font/KCCDodamdodam.ttf");
		TextView welcome = rootView.findViewById(R.id.welcome);
		welcome.setTypeface(iconDodam);
	}
}
