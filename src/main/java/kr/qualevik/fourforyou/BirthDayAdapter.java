/*
 * Shows BirthDay items in a RecyclerView, one row per item with the name and a year.month.day
 * date. A click on a row passes the row's adapter position to an OnNoteItemClickListener. The
 * receiver then turns that position back into the BirthDay with getItem.
 */
package kr.qualevik.fourforyou;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows of the saved birthdays: the name and the date.
 */
public class BirthDayAdapter extends RecyclerView.Adapter<BirthDayAdapter.ViewHolder> {
    private final ArrayList<BirthDay> items;
    /**
     * onCreateViewHolder hands each new ViewHolder the listener set at that moment. So the
     * listener must be set before rows are created, or those holders keep a null listener.
     */
    private OnNoteItemClickListener listener;

    public BirthDayAdapter(ArrayList<BirthDay> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.birthday_item, parent, false);
        return new ViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BirthDay getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnNoteItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView dateText;

        public ViewHolder(View itemView, final OnNoteItemClickListener listener) {
            super(itemView);

            nameText = itemView.findViewById(R.id.name_text);
            dateText = itemView.findViewById(R.id.date_text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Only the position is passed, not the item. The receiver looks the item
                        // up through the adapter.
                        listener.onItemClick(ViewHolder.this, view, getAdapterPosition());
                    }
                }
            });
        }

        public void setItem(BirthDay item) {
            nameText.setText(item.getName());
            // The fields are joined without padding. For example "1990", "5", "15" shows as
            // 1990.5.15.
            dateText.setText(item.getYear() + "." + item.getMonth() + "." + item.getDay());
        }
    }
}
