// Stand-in for the crystal range seekbar library (not served by any registry here): only the members this app calls.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the selected range each time a thumb moves and when start values are applied.
 */
public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
