/*
 * Constant animation resource identifiers, used by field name, not value.
 */
package screen.gesture;

public final class AnimResources {
  public static final int promotion_push_up_in = 0x7f040000;
  public static final int promotion_push_up_out = 0x7f040001;
  public static final int shake = 0x7f040002;
}
