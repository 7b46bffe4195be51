/*
 * Stand-in for an outside colour-picker library that no registry serves: the listener that the
 * picker calls with the chosen colour. Its name is the one the callers use.
 */
package net.margaritov.preference.colorpicker;

/**
 * Receives the parsed ARGB colour when the dialog's OK succeeds.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
