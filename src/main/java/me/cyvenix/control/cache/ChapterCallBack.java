/*
 * Turns a successful Data payload into a list of Chapter for onChapters, then lets the base class
 * fire onComplete. Parse errors are not caught here.
 */
package me.cyvenix.control.cache;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.cyvenix.model.bean.Chapter;

public abstract class ChapterCallBack extends ResultCallBack {

    @Override
    public final void onData(String data) {
        List<Chapter> chapters = JSON.parseArray(data, Chapter.class);
        onChapters(chapters);
        super.onData(data);
    }

    public abstract void onChapters(List<Chapter> chapters);

}
