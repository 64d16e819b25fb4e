/*
 * Callback that a row's menu button uses to hand the Book it currently shows to the screen.
 */
package me.cyvenix.control.adapter;

import me.cyvenix.model.bean.Book;

/* 有关BookItem菜单操作的回调 */
public interface BookMenuListener {

    public void onBookMenuClick(Book book);

}
