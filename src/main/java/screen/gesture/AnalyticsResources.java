/*
 * Constant integer resource identifiers, used by field name, not value.
 */
package screen.gesture;

public final class AnalyticsResources {
  public static final int gtm_analytics = 0x7f060000;
  public static final int sl = 0x7f060001;
}
