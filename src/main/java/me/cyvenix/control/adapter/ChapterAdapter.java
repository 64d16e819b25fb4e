/*
 * Lists a volume's chapters and marks the one read most recently. The constructor picks the day or
 * night text colour once and loads the volume's latest AutoMark into markedIds;
 * notifyDataSetChanged reloads that mark before redrawing. getView prefixes each title with a
 * full-width space, and for the marked chapter it uses the item_chapter_last format with part of
 * the text coloured.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 类表Adapter，视图缓存
 */
public final class ChapterAdapter extends BaseAdapter {

    private Context context;
    private List<Chapter> chapters;
    private int volumeId = -1;
    private int textColorRes;
    /**
     * Holds exactly one chapter id after each load: the latest mark's id, or -1 when the volume
     * has no mark.
     */
    private Set<Integer> markedIds = new HashSet<>();

    /**
     * 构造函数
     */
    public ChapterAdapter(Context context, List<Chapter> chapters, int volumeId) {
        this.context = context;
        this.chapters = chapters;
        this.volumeId = volumeId;
        // The setting is read only here, so a night-mode change shows only in a new adapter.
        textColorRes = SettingsPrefs.getInstance(context).isNightMode() ? R.color.content_night : R.color.content_day;
        loadLastMark();
    }

    private void loadLastMark() {
        DbManager manager = DbManager.getInstance();
        // In xUtils the second orderBy argument means descending, so limit(1) keeps the mark with
        // the newest updatetime.
        List<AutoMark> marks = manager.findAll(Selector.from(AutoMark.class).where("volumeid", "=", volumeId).orderBy("updatetime", true).limit(1));
        markedIds.clear();
        markedIds.add(marks.size() > 0 ? marks.get(0).getChapterID() : -1);
    }

    @Override
    public final int getCount() {
        return chapters.size();
    }

    public final Chapter getChapter(int position) {
        return chapters.get(position);
    }

    @Override
    public final Object getItem(int i) {
        return getChapter(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View root, ViewGroup parent) {
        Chapter chapter = getChapter(position);

        if (root == null) { // 初始化创建视图
            root = LayoutInflater.from(context).inflate(R.layout.item_chapter, null);
            root.setTag(new ChapterViewHolder(root));
        }

        /* 初始化内容 */
        ChapterViewHolder holder = (ChapterViewHolder) root.getTag();
        if (!markedIds.contains(chapter.getChapterID())) {
            holder.titleText.setText("　" + chapter.getTitle());
        }
        else { // 标出最近阅读的章节
            SpannableString text = new SpannableString("　" + context.getString(R.string.item_chapter_last, chapter.getTitle()));
            // The span covers indices 1 to 6 and skips the leading space; the formatted text must
            // be at least 7 characters long, or setSpan throws.
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.content_active)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleText.setText(text);
        }

        // The plain colour applies to the whole view, while the span keeps its own colour inside
        // its range.
        holder.titleText.setTextColor(context.getResources().getColor(textColorRes));

        return root;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Reloading first means the rows drawn by the redraw that follows see the new mark.
        loadLastMark(); // 重新加载阅读记录
        super.notifyDataSetChanged();
    }

}
