// Stand-in for CrystalRangeSeekbar's listener interface (com.crystal:crystalrangeseekbar is not served).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
