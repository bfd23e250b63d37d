/*
 * Two int constants, inlined into callers as compile-time constants.
 */
package app.res.constants;

/**
 * Attribute resource ids.
 */
public final class AttrIds {

  public static final int attrFirst = 2130968626;

  public static final int attrSecond = 2130969302;
}
