/*
 * Replacement for AndroidPickers (cn.addapp.pickers, not served by Maven Central here): only the
 * members this app calls.
 */
package cn.addapp.pickers.listeners;

public interface OnMoreItemPickListener<T> {
    void onItemPicked(T first, T second, T third);
}
