/*
 * Draws one page of text lines over a day or night background chosen once in the constructor.
 * PageContainer.showPage assigns the paint and line metrics to the package fields.
 */
package me.cyvenix.module.content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.Sora.SLNovel.R;

import java.util.List;

import me.cyvenix.model.bean.Page;
import me.cyvenix.model.sp.SettingSP;

public class ContentView extends View {

    public ContentView(Context context) {
        super(context);

        SettingSP settingSP = SettingSP.getInstance(context);
        int contentBackgroundResId = settingSP.isNightMode() ? R.drawable.content_night_bg : R.drawable.content_day_bg;
        this.setBackgroundResource(contentBackgroundResId);
    }

    Page page;
    Paint paint;
    int lineCount;
    int lineSpacing;
    int lineHeight;
    int textX;

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until lineCount is positive and page is set. The first baseline sits at
        // lineHeight, and each later one is lineHeight plus lineSpacing lower: with 50 and 10 the
        // baselines are 50, 110 and 170. Drawing stops at lineCount or at the last line, whichever
        // comes first.
        if (lineCount > 0 && page != null) {
            int y = lineHeight;
            List<String> lines = page.getLines();
            for (int i = 0; i < lineCount && i != lines.size(); i++) {
                if (i > 0) {
                    y += lineHeight;
                    y += lineSpacing;
                }
                String currentLine = lines.get(i);
                canvas.drawText(currentLine, textX, y, paint);
            }
        }
    }

}
