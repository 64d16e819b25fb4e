/*
 * Lays out a chapter as reading pages and shows them one at a time. A PaginateTask splits the
 * chapter's paragraphs into lines of screen width and then into pages, stores them in pages and
 * sends message 1. handleMessage turns that message into callback.onPaginated on the handler's
 * thread. goToPage shows a page through showPage, which builds a ContentView for text or an
 * IllustrationView for an image, and slides it in with a SwitchPageAnimator; animating blocks
 * further moves while the slide runs. Taps in screen zones and horizontal swipes are reported to
 * callback.
 */
package me.cyvenix.module.content;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.Sora.SLNovel.R;

import java.util.ArrayList;
import java.util.List;

import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.control.util.MiscUtil;
import me.cyvenix.control.util.UnitUtil;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Page;
import me.cyvenix.model.bean.Paragraph;
import me.cyvenix.model.sp.SettingSP;

public class PageContainer extends FrameLayout
        implements Handler.Callback {

    // paginator
    public List<Page> pages;
    public Chapter chapter;
    /**
     * -1 means no page has been shown yet, so the next goToPage shows its page without animation.
     */
    public int currentPage = -1;

    public PageContainer(Context context) {
        super(context);

        this.init();
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init();
    }

    public PageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init();
    }

    // handler, paginate and iCallback
    Handler handler;
    /**
     * Must be set before pagination completes or the first touch arrives, because every handler
     * and gesture path calls it without a null check.
     */
    public PageContainer.ICallback callback;

    // speed switch page
    View oldView;
    /**
     * showPage moves currentView into oldView before it builds the next view; the animator adds
     * currentView when it starts and removes oldView when it ends.
     */
    View currentView;
    boolean animating;

    private class SwitchPageAnimator extends ValueAnimator {
        /**
         * Builds the next view through showPage before the animation exists, then slides it in. A
         * previous page starts one view width to the left and a next page one width to the right;
         * both move to x 0 over 300 ms at constant speed.
         */
        private SwitchPageAnimator(int pageIndex, boolean isUp) {
            // show index page;
            showPage(pageIndex);

            // setup property animation
            setFloatValues(isUp ? -getWidth() : getWidth(), 0);
            setDuration(300);
            setInterpolator(new LinearInterpolator());
            addListener(new SwitchPageListener());
            addUpdateListener(new SwitchPageUpdateListener());

        }
    }

    private class SwitchPageListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            // Setting animating here makes goToPage ignore requests until onAnimationEnd clears
            // it.
            animating = true;
            addView(currentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (oldView != null) {
                removeView(oldView);
            }

            animating = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private class SwitchPageUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (currentView != null) {
                currentView.setX((Float) animation.getAnimatedValue());
            }
        }
    }

    final void showPage(int page) {

        if (currentView != null) {
            oldView = currentView;
        }

        // There is no bounds check here, so page must index pages; type 1 marks an illustration
        // page.
        Page currentPage = pages.get(page);
        if (currentPage.getType() == 1) {

            IllustrationView illustrationView = new IllustrationView(getContext());
            // The image load is posted to the new view, so it runs on the UI thread through the
            // view's queue.
            illustrationView.post(new IllustrationView.LoadImageTask(illustrationView, chapter, currentPage));

            currentView = illustrationView;
        } else {

            ContentView contentView = new ContentView(getContext());

            // Every ContentView shares this container's paint and metrics, so all pages draw with
            // the same font, colour and spacing.
            contentView.page = currentPage;
            contentView.paint = paint;
            contentView.lineCount = linesPerPage;
            contentView.lineSpacing = lineSpacing;
            contentView.lineHeight = lineHeight;
            contentView.textX = UnitUtil.dpToPx(contentView.getContext(), 8);

            currentView = contentView;
        }

    }

    // settings
    int textWidth;
    int textHeight;
    boolean traditional;

    // font and text format
    Paint paint;
    int linesPerPage;
    private int lineSpacing;
    private int lineHeight;

    // touch and gesture detector
    private GestureDetector gestureDetector;
    private float touchDownX, swipeThreshold;

    private void init() {
        this.handler = new Handler(this);
        this.gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        this.swipeThreshold = UnitUtil.dpToPx(getContext(), 48);

        this.textWidth = MiscUtil.getScreenWidth(getContext()) - UnitUtil.dpToPx(getContext(), 16);
        this.textHeight = MiscUtil.getScreenHeight(getContext()) - UnitUtil.dpToPx(getContext(), 22);

        this.traditional = SettingSP.getInstance(getContext()).isTraditional();

        // text format
        this.lineSpacing = UnitUtil.dpToPx(getContext(), SettingSP.getInstance(getContext()).getLineSpace());

        // paint
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        int textColorResId = SettingSP.getInstance(getContext()).isNightMode() ? R.color.content_night : R.color.content_day;
        this.paint.setColor(getContext().getResources().getColor(textColorResId));
        this.paint.setTextSize(UnitUtil.dpToPx(getContext(), SettingSP.getInstance(getContext()).getFontSize()));
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent gives the full height of one line of glyphs.
        this.lineHeight = (int) (fontMetrics.descent - fontMetrics.ascent);

        // n lines need n times lineHeight plus n-1 spacings, so n is (textHeight + spacing) /
        // (lineHeight + spacing), rounded down. With textHeight 1800, lineHeight 50 and spacing
        // 10, 1810 / 60 gives 30 lines, which use 1790 pixels.
        this.linesPerPage = (textHeight + lineSpacing) / (lineHeight + lineSpacing);
    }

    private class TapGestureListener
            extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();

            // && binds tighter than ||. The left third, or the top third outside the right third,
            // goes back; the right third, or the bottom third outside the left third, goes
            // forward; anything else is a centre tap. With textWidth 1044 and textHeight 1800 the
            // limits are 348, 696, 600 and 1200, so a tap at (500, 100) goes back.
            if (x < textWidth / 3 || y < textHeight / 3 && x < 2 * textWidth / 3) {
                callback.onPreviousPage();
            } else if (x > 2 * textWidth / 3 || y > 2 * textHeight / 3 && x > textWidth / 3) {
                callback.onNextPage();
            } else {
                callback.onCenterTap();
            }

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float v1, float v2) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float v1, float v2) {
            return true;
        }

        /**
         * Returning true here lets onTouchEvent accept ACTION_DOWN, so the view receives the rest
         * of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    // splits the paragraphs into lines and pages, then notifies the handler
    public class PaginateTask implements Runnable {

        public PaginateTask(List paragraphs) {
            this.container = PageContainer.this;
            this.paragraphs = paragraphs;
        }

        final List paragraphs;
        final PageContainer container;

        @Override
        public void run() {

            // Display lines: each text line fits textWidth, and each
            // image entry carries the {{{IMG}}} prefix.
            List<String> displayLines = new ArrayList<>();
            for (Paragraph paragraph : (List<Paragraph>) paragraphs) {
                String contentUnformatted = paragraph.getContent();
                String content;

                // Traditional switch
                if (container.traditional) {
                    content = I18NUtil.toTraditional(contentUnformatted);
                } else {
                    content = I18NUtil.toSimplified(contentUnformatted);
                }

                // Image paragraphs become one marked entry and skip indentation and wrapping.
                if (paragraph.getType() == 1) {
                    displayLines.add("{{{IMG}}}" + content);
                    continue;
                }

                // Two full-width spaces indent each paragraph, so even an empty paragraph yields
                // one line.
                String indentUTF8 = "　　";
                content = indentUTF8 + content;

                int displayChars;
                while (content.length() > 0) {
                    // breakText counts how many leading characters fit textWidth with this paint.
                    // That prefix becomes a line, and the loop continues on the rest.
                    displayChars = container.paint.breakText(content, true, container.textWidth, null);
                    displayLines.add(content.substring(0, displayChars));
                    content = content.substring(displayChars);
                }
            }

            // paginate
            Page currentPage = new Page();
            // The new list is stored on the container before it is filled; message 1 at the end
            // signals that it is complete.
            container.pages = new ArrayList<>();
            for (int i = 0; i < displayLines.size(); i++) {
                String line = displayLines.get(i);

                // An image first flushes any partial text page, then gets a page of its own that
                // holds the reference without the marker. With 3 lines per page, the entries A B
                // IMG C D E F give the pages [A B], [IMG], [C D E] and [F].
                if (line.startsWith("{{{IMG}}}")) {
                    // get remaining lines and paginate
                    if (currentPage.getLines() != null && currentPage.getLines().size() > 0) {
                        container.pages.add(currentPage);
                        currentPage = new Page();
                    }

                    // main
                    currentPage.setType(1);
                    currentPage.addLine(line.replace("{{{IMG}}}", ""));
                    container.pages.add(currentPage);

                    // clean
                    currentPage = new Page();
                } else {
                    currentPage.setType(0);
                    currentPage.addLine(line);
                }

                // flush when the page is full
                if (currentPage.getLines() != null && currentPage.getLines().size() > 0
                        && currentPage.getLines().size() == container.linesPerPage) {
                    container.pages.add(currentPage);
                    currentPage = new Page();
                }
            }

            // remaining lines
            if (currentPage.getLines() != null && currentPage.getLines().size() > 0) {
                container.pages.add(currentPage);
            }

            // paginated
            container.handler.sendMessage(container.handler.obtainMessage(1));
        }
    }

    /**
     * pages is null until a PaginateTask has run, so check hasPages first.
     */
    public final int getPageCount() {
        return pages.size();
    }

    public final void goToPage(int pageIndex) {
        if (animating) {
            return;
        }

        // The first showing adds the view directly, with no slide and no index check. Later moves
        // animate only to a valid index other than the current one. For example, from page 3,
        // index 2 slides in from the left, while index 3 shows nothing new but onPageChanged still
        // fires.
        if (currentPage == -1) {
            // fresh start
            showPage(pageIndex);
            addView(currentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else if (pageIndex >= 0 && pageIndex < currentPage) {
            // previous
            new SwitchPageAnimator(pageIndex, true).start();
        } else if (pageIndex < pages.size() && pageIndex > currentPage) {
            // next
            new SwitchPageAnimator(pageIndex, false).start();
        }

        // This runs even when no animation started, e.g. for the current index; only an index that
        // names a page is kept, so the next request counts from a shown page.
        if (pageIndex >= 0 && pageIndex < pages.size()) {
            currentPage = pageIndex;
        }
        callback.onPageChanged();
    }

    public final boolean hasPages() {
        return pages != null && !pages.isEmpty();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 1, sent when PaginateTask finishes, is handled here; returning false for
        // any other code leaves it to the Handler's own handleMessage.
        switch (msg.what) {
            case 1:
                callback.onPaginated();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // A horizontal drag from ACTION_DOWN to ACTION_UP longer than 48dp turns the page: a
        // rightward drag goes back and a leftward drag goes forward. At 3 pixels per dp the
        // threshold is 144, so a drag from 700 down to 500, a diff of -200, means the next page.
        // Every event also goes to the gesture detector for taps.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float diff = x - touchDownX;

            if (diff > swipeThreshold) {
                callback.onPreviousPage();
            } else if (diff < -1 * swipeThreshold) {
                callback.onNextPage();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
        }

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Events this container reports: pagination finished, the shown page changed, and requests for
     * the previous page, the next page or a centre tap.
     */
    public interface ICallback {
        void onPaginated();
        void onPageChanged();
        void onPreviousPage();
        void onNextPage();
        void onCenterTap();
    }

}
