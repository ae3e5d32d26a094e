/*
 * Callback receiving the tapped view holder, its view and position.
 */
package kr.qualevik.fourforyou;

import android.view.View;

public interface OnNoteItemClickListener {
    public void onItemClick(BirthDayAdapter.ViewHolder holder, View view, int position);
}
