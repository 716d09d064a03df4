// Replacement for ImmersionBar (served only for androidx, not usable here): only the members this app calls.
package com.gyf.immersionbar;

/** Which system bars ImmersionBar.hideBar hides. */
public enum BarHide {
    /** Hide the status bar. */
    FLAG_HIDE_STATUS_BAR,
    /** Show all bars. */
    FLAG_SHOW_BAR
}
