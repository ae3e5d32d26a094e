/*
 * Navigation callbacks that MainActivity implements to swap or hide fragments.
 */
package kr.qualevik.fourforyou;

public interface OnTabItemSelectedListener {
    void showFragment1(BirthDay birthday);
    void showFragment2();
    void goneInput();
    void showMainFragment();
}
