/*
 * Two consecutive int constants, inlined into callers at compile time.
 */
package app.res.constants;

/**
 * Dimension resource ids.
 */
public final class DimenIds {

  public static final int dimenFirst = 2131165307;

  public static final int dimenSecond = 2131165308;
}
