/*
 * Reads a day code and ten relation scores from its arguments into static fields, then fills three
 * sections with child fragments. The three send steps share one Bundle object: the first puts the
 * day code, the second adds all ten scores, and the third puts four of them again. Each step sets
 * that Bundle as its child's arguments and commits its own child transaction.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SocialFragment extends Fragment {
	
	/**
	 * Static, so the values outlive this instance and are shared with any other SocialFragment.
	 * Without arguments they keep the last values read, or stay null.
	 */
	private static String dayRelBot, relationSco1, relationSco2, relationSco3, relationSco4, relationSco5,
    		relationSco6, relationSco7, relationSco8, relationSco9, relationSco10;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_social, container, false);
		
		Bundle bundle = getArguments();
		
		if (bundle != null) {
			getBundle(bundle);
		}
		
		// 번들(Bundle) 초기화
    	Bundle sendBundle = new Bundle();
		
		// Each call commits its own child transaction.
		sendOneBundle(sendBundle);
		
		sendTwoBundle(sendBundle);
		
		sendThreeBundle(sendBundle);
		
		return rootView;
	}
	
	/**
	 * Missing keys give null, and that null is forwarded unchanged to the children.
	 */
	private void getBundle(Bundle bundle) {
    	dayRelBot = bundle.getString("dayRelBot");
    	relationSco1 = bundle.getString("relationSco1");
    	relationSco2 = bundle.getString("relationSco2");
    	relationSco3 = bundle.getString("relationSco3");
    	relationSco4 = bundle.getString("relationSco4");
    	relationSco5 = bundle.getString("relationSco5");
    	relationSco6 = bundle.getString("relationSco6");
    	relationSco7 = bundle.getString("relationSco7");
    	relationSco8 = bundle.getString("relationSco8");
    	relationSco9 = bundle.getString("relationSco9");
    	relationSco10 = bundle.getString("relationSco10");
    }
	
	private void sendOneBundle(Bundle sendBundle) {
		sendBundle.putString("dayRelBot", dayRelBot);
		SocialFragment1 socialFragment1 = new SocialFragment1();
		// The child fragment manager places the child inside this fragment's views, so
		// R.id.social_rayout1 has to exist in fragment_social.
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		socialFragment1.setArguments(sendBundle);
		transaction.replace(R.id.social_rayout1, socialFragment1).commit();
	}
	
	private void sendTwoBundle(Bundle sendBundle) {
		sendBundle.putString("relationSco1", relationSco1);
		sendBundle.putString("relationSco2", relationSco2);
		sendBundle.putString("relationSco3", relationSco3);
		sendBundle.putString("relationSco4", relationSco4);
		sendBundle.putString("relationSco5", relationSco5);
		sendBundle.putString("relationSco6", relationSco6);
		sendBundle.putString("relationSco7", relationSco7);
		sendBundle.putString("relationSco8", relationSco8);
		sendBundle.putString("relationSco9", relationSco9);
		sendBundle.putString("relationSco10", relationSco10);
		SocialFragment2 socialFragment2 = new SocialFragment2();
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		socialFragment2.setArguments(sendBundle);
		transaction.replace(R.id.social_rayout2, socialFragment2).commit();
	}
	
	/**
	 * sendTwoBundle already put these four keys with the same values, so the shared Bundle keeps
	 * all eleven keys and SocialFragment3 sees all of them.
	 */
	private void sendThreeBundle(Bundle sendBundle) {
		sendBundle.putString("relationSco1", relationSco1);
		sendBundle.putString("relationSco2", relationSco2);
		sendBundle.putString("relationSco9", relationSco9);
		sendBundle.putString("relationSco10", relationSco10);
		SocialFragment3 socialFragment3 = new SocialFragment3();
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		socialFragment3.setArguments(sendBundle);
		transaction.replace(R.id.social_rayout3, socialFragment3).commit();
	}

}
