/*
 * Single-method callback that hands a String result back to whoever registered it.
 */
package callback;

public interface StringCallback {
    void onResult(String str);
}
