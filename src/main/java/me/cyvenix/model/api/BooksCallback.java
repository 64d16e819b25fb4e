/*
 * Parses the Data string as a JSON array of Book and hands the list to onBooks. Parse errors go to
 * onFailure.
 */
package me.cyvenix.model.api;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.cyvenix.model.bean.Book;

public class BooksCallback extends BaseCallback
{
    @Override
    public final void onSuccess(String response)
    {
        try
        {
            onBooks(JSON.parseArray(response, Book.class));
        }
        catch (Exception e)
        {
            onFailure(e);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive the parsed books.
     */
    public void onBooks(List<Book> books)
    {

    }
}
