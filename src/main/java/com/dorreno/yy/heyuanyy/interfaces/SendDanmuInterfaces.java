package com.dorreno.yy.heyuanyy.interfaces;

/**
 * Taken by OrderScreenDialog.setInterfaces, which ignores it; nothing calls or implements a method.
 */
public interface SendDanmuInterfaces {
}
