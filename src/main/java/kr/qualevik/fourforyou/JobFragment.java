/*
 * Reads twenty-two strings from its arguments into static fields and places nine child fragments
 * into the containers job_rayout1 to job_rayout9. onCreateView calls getBundle first and then the
 * nine send methods in a fixed order. Each send method adds its own keys to one shared Bundle and
 * commits a replace transaction on the child fragment manager. These commits are asynchronous, so
 * the children attach after rootView has been returned and the layout must supply all nine
 * containers.
 */
package kr.qualevik.fourforyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class JobFragment extends Fragment {

	
	/**
	 * These are static fields shared by every instance, and they keep their previous values when
	 * the arguments are null.
	 */
	private static String treeSco,fireSco,groundSco,goldSco,waterSco;
	private static String relationSco1,relationSco2,relationSco3,relationSco4,relationSco5;
	private static String relationSco6,relationSco7,relationSco8,relationSco9,relationSco10;
	private static String sinsal1,sinsal2,sinsal3,sinsal4,sinsal5,sinsal6,sinsal7;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_job, container, false);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			getBundle(bundle);
		}
		
		// A single Bundle instance goes to all nine children, and keys accumulate on it in call
		// order. The five scores go in first, then the ten relation values, then one sinsal value
		// per later call.
		Bundle sendBundle = new Bundle();
		
		// The call order matters, because each child receives the bundle holding at least the keys
		// put by its own call and by every earlier call. For example, JobFragment1 is given the
		// bundle after only the five scores have been added.
		sendOneBundle(sendBundle);
		sendTwoBundle(sendBundle);
		sendThreeBundle(sendBundle);
		sendFourBundle(sendBundle);
		sendFiveBundle(sendBundle);
		sendSixBundle(sendBundle);
		sendSevenBundle(sendBundle);
		sendEightBundle(sendBundle);
		sendNineBundle(sendBundle);

		return rootView;
	}

	private void getBundle(Bundle bundle){
		treeSco = bundle.getString("treeSco");
		fireSco = bundle.getString("fireSco");
		groundSco = bundle.getString("groundSco");
		goldSco = bundle.getString("goldSco");	
		waterSco = bundle.getString("waterSco");
		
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
		
		sinsal1 = bundle.getString("sinsal1");
		sinsal2 = bundle.getString("sinsal2");
		sinsal3 = bundle.getString("sinsal3");
		sinsal4 = bundle.getString("sinsal4");
		sinsal5 = bundle.getString("sinsal5");
		sinsal6 = bundle.getString("sinsal6");
		sinsal7 = bundle.getString("sinsal7");
	}
	
	//오행별 직업
	private void sendOneBundle(Bundle bundle){
		
		// If getBundle never ran or a key was missing, these are stored as null. JobFragment1
		// parses all five with parseInt, so they must be integer strings.
		bundle.putString("treeSco", treeSco);
		bundle.putString("fireSco", fireSco);
		bundle.putString("groundSco", groundSco);
		bundle.putString("goldSco", goldSco);
		bundle.putString("waterSco", waterSco);
		
		// A new child is built on every onCreateView, and replace removes the fragment already in
		// the container, so a recreated view does not stack duplicates.
		JobFragment1 jobFragment = new JobFragment1();
		// The child manager ties each child's lifecycle to this fragment rather than to the
		// activity.
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout1, jobFragment).commit();
	}
	
	//관계별 직업
	private void sendTwoBundle(Bundle bundle){
		
		// Adds the ten relation values to the same bundle, which already carries the scores from
		// the previous call.
		bundle.putString("relationSco1", relationSco1);
		bundle.putString("relationSco2", relationSco2);
		bundle.putString("relationSco3", relationSco3);
		bundle.putString("relationSco4", relationSco4);
		bundle.putString("relationSco5", relationSco5);
		bundle.putString("relationSco6", relationSco6);
		bundle.putString("relationSco7", relationSco7);
		bundle.putString("relationSco8", relationSco8);
		bundle.putString("relationSco9", relationSco9);
		bundle.putString("relationSco10", relationSco10);
		
		JobFragment2 jobFragment = new JobFragment2();
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout2, jobFragment).commit();
	}
	
	private void sendThreeBundle(Bundle bundle){
		
		// This call and the six after it each add one sinsal value, in order sinsal1 to sinsal7,
		// and target the next container, job_rayout3 through job_rayout9.
		bundle.putString("sinsal1", sinsal1);
		
		JobFragment3 jobFragment = new JobFragment3();
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout3, jobFragment).commit();
	}
	
	private void sendFourBundle(Bundle bundle){
		
		bundle.putString("sinsal2", sinsal2);
		
		JobFragment4 jobFragment = new JobFragment4();
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout4, jobFragment).commit();
	}
	
	private void sendFiveBundle(Bundle bundle){
		
		bundle.putString("sinsal3", sinsal3);
		
		JobFragment5 jobFragment = new JobFragment5();
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout5, jobFragment).commit();
	}
	
	private void sendSixBundle(Bundle bundle){
		
		bundle.putString("sinsal4", sinsal4);
		
		JobFragment6 jobFragment = new JobFragment6();
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout6, jobFragment).commit();
	}
	
	private void sendSevenBundle(Bundle bundle){
		
		bundle.putString("sinsal5", sinsal5);
		
		JobFragment7 jobFragment = new JobFragment7();
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout7, jobFragment).commit();
	}
	
	private void sendEightBundle(Bundle bundle){
		
		bundle.putString("sinsal6", sinsal6);
		
		JobFragment8 jobFragment = new JobFragment8();
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout8, jobFragment).commit();
	}
	
	private void sendNineBundle(Bundle bundle){
		
		// By this last call the shared bundle holds all twenty-two keys.
		bundle.putString("sinsal7", sinsal7);
		
		JobFragment9 jobFragment = new JobFragment9();
		FragmentManager fragmentManager = this.getChildFragmentManager();
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		jobFragment.setArguments(bundle);
		transaction.replace(R.id.job_rayout9, jobFragment).commit();
	}
}
