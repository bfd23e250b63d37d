package app.res.ids;

/**
 * View resource ids.
 */
public final class ViewIds {

  /**
   * This id resolves only while it matches the packaged resource table.
   */
  public static final int viewId = 2131363055;
}
