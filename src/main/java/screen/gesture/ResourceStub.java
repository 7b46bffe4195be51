/*
 * Declares an empty final class with no fields or methods.
 */
package screen.gesture;

public final class ResourceStub {

}
