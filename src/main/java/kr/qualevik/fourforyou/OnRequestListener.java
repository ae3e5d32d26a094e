/*
 * Callback that passes a single command string to its implementer.
 */
package kr.qualevik.fourforyou;

public interface OnRequestListener {
    public void onRequest(String command);
}
