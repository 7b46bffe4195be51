/*
 * Constant resource identifiers, used by field name, not value.
 */
package screen.gesture;

public final class MiscResources {
  public static final int editor = 0x7f0f0000;
  public static final int main = 0x7f0f0001;
}
