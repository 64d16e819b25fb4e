package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

@SuppressWarnings("unused")
    public class BookItemAdapter$ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.id_text)
        public TextView idText;
        @InjectView(R.id.title_text)
        public TextView titleText;
        @InjectView(R.id.press_text)
        public TextView pressText;
        @InjectView(R.id.author_text)
        public TextView authorText;
        @InjectView(R.id.cover_image)
        public ImageView coverImage;

        /**
         * Kept so the injected click handler can reach adapter.callback.
         */
        final BookItemAdapter adapter;

        /**
         * Fields are injected from view at construction, and each holder keeps its adapter for
         * click forwarding.
         */
        public BookItemAdapter$ViewHolder(BookItemAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
