package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

public class AboutItemAdapter$ViewHolder {
        @InjectView(R.id.about_text)
        public TextView aboutText;

        /**
         * Binds fields once per inflated row, so getView skips the lookups.
         */
        public AboutItemAdapter$ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
