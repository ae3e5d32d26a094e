/*
 * Input form for one birth. Show checks that year, month and day are integers, hides the input
 * area through goneInput, and passes the six trimmed fields to onSolarDay. Save inserts a new row
 * through MainActivity.mDatabase. List asks the host for Fragment2. Delete removes the row of the
 * entry given by setItem, clears the form and reloads the list. setItem must run before the view
 * is created, so that the fields are filled and the delete button is shown.
 */
package kr.qualevik.fourforyou;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The input form in MainActivity's input area: a name and a birth date and time, shown as a
 * reading, saved, listed, or, for a saved entry, deleted.
 */
public class Fragment1 extends Fragment {
	private OnTabItemSelectedListener listener;
	private OnSolarListener solarListener;

	EditText nameInput;
	EditText yearInput;
	EditText monthInput;
	EditText dayInput;
	EditText timeInput;
	EditText minuteInput;
	Button deleteButton;

	/**
	 * The saved entry the form holds, set by setItem; null for a new entry.
	 */
	private BirthDay item;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The host activity supplies both callbacks. If a callback is not implemented it stays
		// null, and the matching button steps are skipped.
		if (context instanceof OnTabItemSelectedListener) {
			listener = (OnTabItemSelectedListener) context;
		}
		if (context instanceof OnSolarListener) {
			solarListener = (OnSolarListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that no button calls into an activity the fragment has left.
		listener = null;
		solarListener = null;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment1, container, false);

		initUI(rootView);
		// The held entry is copied into the fields only here, since setItem merely stores it.
		if (item != null) {
			nameInput.setText(item.getName());
			yearInput.setText(item.getYear());
			monthInput.setText(item.getMonth());
			dayInput.setText(item.getDay());
			timeInput.setText(item.getTime());
			minuteInput.setText(item.getMinute());
			deleteButton.setVisibility(View.VISIBLE);
		}

		return rootView;
	}

	private void initUI(ViewGroup rootView) {
		nameInput = rootView.findViewById(R.id.name_input);
		yearInput = rootView.findViewById(R.id.year_input);
		monthInput = rootView.findViewById(R.id.month_input);
		dayInput = rootView.findViewById(R.id.day_input);
		timeInput = rootView.findViewById(R.id.time_input);
		minuteInput = rootView.findViewById(R.id.minute_input);
		deleteButton = rootView.findViewById(R.id.delete_button);

		Button showButton = rootView.findViewById(R.id.show_button);
		showButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// SajuFragment parses year, month and day as numbers; hour and minute may be empty.
				if (!hasDate()) {
					Toast.makeText(getContext(), R.string.need_date, Toast.LENGTH_SHORT).show();
					return;
				}
				if (listener != null) {
					listener.goneInput();
				}
				if (solarListener != null) {
					solarListener.onSolarDay(text(nameInput), text(yearInput), text(monthInput), text(dayInput),
							text(timeInput), text(minuteInput));
				}
			}
		});

		Button saveButton = rootView.findViewById(R.id.save_button);
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A missing name and an unparsable date both give the same need_name message.
				if (text(nameInput).isEmpty() || !hasDate()) {
					Toast.makeText(getContext(), R.string.need_name, Toast.LENGTH_SHORT).show();
					return;
				}
				// This always inserts a new row. Picking a saved entry and saving it again
				// therefore adds a second row rather than changing the first.
				MainActivity.mDatabase.insertRecord(new BirthDay(0, text(nameInput), text(yearInput), text(monthInput),
						text(dayInput), text(timeInput), text(minuteInput)));
			}
		});

		Button listButton = rootView.findViewById(R.id.list_button);
		listButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.showFragment2();
				}
			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item != null) {
					MainActivity.mDatabase.deleteRecord(item.getId());
					// resetInput also sets item to null, so the form then treats its contents as a
					// new entry.
					resetInput();
					buttonHide();
					// The list is read again so that it no longer shows the deleted entry.
					if (listener != null) {
						listener.showFragment2();
					}
				}
			}
		});
	}

	private String text(EditText editText) {
		// Trimming lets " 2000 " parse as 2000, and turns a blank field into "".
		return editText.getText().toString().trim();
	}

	/**
	 * Each field only has to parse as an int. Ranges are not checked, so a month of "13" or a day
	 * of "-1" passes.
	 */
	private boolean hasDate() {
		try {
			Integer.parseInt(text(yearInput));
			Integer.parseInt(text(monthInput));
			Integer.parseInt(text(dayInput));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Only stores the entry. The fields are filled when onCreateView next runs.
	 */
	public void setItem(BirthDay item) {
		this.item = item;
	}

	public void resetInput() {
		item = null;
		nameInput.setText("");
		yearInput.setText("");
		monthInput.setText("");
		dayInput.setText("");
		timeInput.setText("");
		minuteInput.setText("");
	}

	public void buttonHide() {
		deleteButton.setVisibility(View.GONE);
	}
}
