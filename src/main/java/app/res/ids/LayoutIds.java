package app.res.ids;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

  /**
   * This id resolves only while it matches the packaged resource table.
   */
  public static final int layoutId = 2131558630;
}
