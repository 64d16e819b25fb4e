/*
 * Orders Volume objects by ascending getOrder(), returning -1, 0 or 1. The activity it holds takes
 * no part in the comparison.
 */
package me.cyvenix.view.activity;

import java.util.Comparator;

import me.cyvenix.model.bean.Volume;

/**
 * Volume comparator.
 * <p/>
 */
final class VolumeComparator implements Comparator {

    final CacheVolumeActivity activity;

    VolumeComparator(CacheVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(final Object lhs, final Object rhs) {
        Volume left = (Volume) lhs;
        Volume right = (Volume) rhs;

        // For orders 3 and 5 it returns -1, so the order-3 volume sorts first. Equal orders return
        // 0.
        if (left.getOrder() < right.getOrder()) {
            return -1;
        } else if (left.getOrder() == right.getOrder()) {
            return 0;
        } else {
            return 1;
        }
    }
}
