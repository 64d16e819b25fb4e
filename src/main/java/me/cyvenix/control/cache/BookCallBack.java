/*
 * Parses a successful Data payload as a JSON array of Book and passes it to onBooks, then lets the
 * base class fire onComplete. Any exception, including one thrown by onBooks, goes to onError
 * instead.
 */
package me.cyvenix.control.cache;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.cyvenix.model.bean.Book;

public class BookCallBack extends ResultCallBack {

    @Override
    public final void onData(String data) {
        try {
            List<Book> books = JSON.parseArray(data, Book.class);
            onBooks(books);
            super.onData(data);
        } catch (Exception e) { // 捕捉潜在错误
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    public void onBooks(List<Book> books) { }

}
