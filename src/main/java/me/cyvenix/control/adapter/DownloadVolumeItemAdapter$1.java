package me.cyvenix.control.adapter;

import java.util.Comparator;

import me.cyvenix.model.bean.Volume;

/**
 * Sorts volumes by getOrder ascending. For example, 2 vs 5 gives -1. Comparing instead of
 * subtracting cannot overflow.
 */
public class DownloadVolumeItemAdapter$1 implements Comparator {
    final DownloadVolumeItemAdapter adapter;

    public DownloadVolumeItemAdapter$1(DownloadVolumeItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int compare(Object o1, Object o2) {
        Volume left = (Volume)o1;
        Volume right = (Volume)o2;
        // Equal orders return 0, so a stable sort keeps their input order.
        return left.getOrder() < right.getOrder() ? -1
                : left.getOrder() > right.getOrder() ? 1 : 0;
    }
}
