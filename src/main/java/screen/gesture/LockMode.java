/*
 * Base for lock-screen modes; each holds its Locker and switches its input on or off.
 */
package screen.gesture;

abstract class LockMode {

  final Locker locker;

  LockMode(Locker locker) {
    this.locker = locker; 
  }

  abstract void setInputEnabled(boolean enabled);

}
