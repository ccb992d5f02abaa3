/*
 * Binding ids; _all is id 0, which the mapper resolves back to "_all".
 */
package com.seltatix.apps.stock;

public class BR {
  public static final int _all = 0;
}
