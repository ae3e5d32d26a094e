/*
 * Implemented by MainActivity, which forwards the six strings as arguments.
 */
package kr.qualevik.fourforyou;

public interface OnSolarListener {
    public void onSolarDay(String name, String year, String month, String day, String time, String minute);
}
