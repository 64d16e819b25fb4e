package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

/**
 * Keeps its adapter so the injected click listeners reach whatever callback the adapter holds at
 * click time.
 */
public class ChapterItemAdapter$ViewHolder extends RecyclerView.ViewHolder {

    ChapterItemAdapter$ViewHolder(ChapterItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Runs after adapter is assigned.
        ButterKnife.inject(this, view);
    }
    final ChapterItemAdapter adapter;
    @InjectView(R.id.title_text) public TextView titleText;
}
