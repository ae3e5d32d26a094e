/*
 * Lists the saved births. It loads all rows from MainActivity.mDatabase once, when the view is
 * created, so the list only reflects later changes after the view is made again. A row click hands
 * the matching BirthDay to showFragment1 on the host.
 */
package kr.qualevik.fourforyou;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The saved birthdays; a click on a row puts that birth into a new input form.
 */
public class Fragment2 extends Fragment {
	private OnTabItemSelectedListener listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		if (context instanceof OnTabItemSelectedListener) {
			listener = (OnTabItemSelectedListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment2, container, false);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		// The adapter is final so the click listener below can reach it. The listener is set
		// before setAdapter, so every ViewHolder receives it.
		final BirthDayAdapter adapter = new BirthDayAdapter(MainActivity.mDatabase.loadBirthDays());
		adapter.setOnItemClickListener(new OnNoteItemClickListener() {
			@Override
			public void onItemClick(BirthDayAdapter.ViewHolder holder, View view, int position) {
				if (listener != null) {
					// The clicked position is mapped back to its BirthDay through the same adapter
					// that bound the row.
					listener.showFragment1(adapter.getItem(position));
				}
			}
		});
		recyclerView.setAdapter(adapter);

		return recyclerView;
	}
}
