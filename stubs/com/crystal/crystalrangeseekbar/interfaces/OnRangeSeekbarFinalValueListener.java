// Stand-in for CrystalRangeSeekbar's listener interface (com.crystal:crystalrangeseekbar is not served).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
