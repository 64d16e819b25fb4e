package me.cyvenix.control.adapter;

public interface BookItemAdapter$ICallback {

        /**
         * Called when the row's click_holder view is clicked.
         */
        void onItemClick(int position);

    }
