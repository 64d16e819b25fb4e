/*
 * Callback through which a volume row's menu tap hands over the Volume that row shows.
 */
package me.cyvenix.control.adapter;

import me.cyvenix.model.bean.Volume;

/* 有关Item菜单操作的回调 */
public interface VolumeMenuListener {

    public void onVolumeMenuClick(Volume volume);

}
