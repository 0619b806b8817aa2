/*
 * Walks one search page through its states. It starts with hot keywords on open, then a typed
 * search by button that fills the course and article lists. A search by the keyboard action shows
 * the empty view, and the history lists newest first. It then checks a hot keyword tap, the clear
 * button and opening a course result. Each step waits on visibility or text, because replies come
 * in through the looper. It ends by destroying fresh presenters while their requests are still in
 * flight.
 */
package com.meldafen.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldafen.R;
import com.meldafen.business.api.service.SearchApi;
import com.meldafen.module.common.activity.CourseDetailActivity;
import com.meldafen.module.search.presenter.HotKeyPresenter;
import com.meldafen.module.search.presenter.SearchResultPresenter;
import com.meldafen.testing.AppTest;

import org.junit.Test;

import java.time.Duration;

public class SearchTest extends AppTest {

    @Test
    public void keywordsSearchesEmptyViewHistoryAndAResultOpeningTheCourse() {
        server();
        ARouter.getInstance().build("/search/SearchPage").navigation(app());
        SearchActivity page = launch(nextStarted());
        View hot = page.findViewById(R.id.layout_search_hot);
        View history = page.findViewById(R.id.layout_search_history);
        View courses = page.findViewById(R.id.search_course);
        View empty = page.findViewById(R.id.fl_search_empty_data);
        View clear = page.findViewById(R.id.search_btn_clear);
        EditText input = page.findViewById(R.id.edittext_search);
        assertTrue(waitFor(() -> hot.getVisibility() == View.VISIBLE));
        assertEquals("Java", texts(page.findViewById(R.id.rv_search_hot)).get(0));

        // typed search with the search button: courses and articles
        input.setText("Java");
        // Any text in the box shows the clear button.
        assertEquals(View.VISIBLE, clear.getVisibility());
        page.findViewById(R.id.search_btn_search).performClick();
        assertTrue(waitFor(() -> texts(courses).contains("Java 零基础入门")
                && texts(page.findViewById(R.id.search_article)).contains("Java 17 新特性一览")));

        // a word with no result, through the IME action: the empty view
        input.setText("量子力学");
        // onEditorAction with IME_ACTION_SEARCH follows the path a keyboard's search key takes.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));

        // back to the guide: the history keeps both words, newest first
        input.performClick();
        assertTrue(waitFor(() -> history.getVisibility() == View.VISIBLE
                && texts(page.findViewById(R.id.rv_search_record)).indexOf("量子力学") == 0));
        assertEquals(1, texts(page.findViewById(R.id.rv_search_record)).indexOf("Java"));

        // tapping a hot keyword searches it
        ((ViewGroup) page.findViewById(R.id.rv_search_hot)).getChildAt(1).performClick();
        assertTrue(waitFor(() -> empty.getVisibility() == View.GONE && courses.getVisibility() == View.VISIBLE
                && texts(courses).contains("Python 快速上手")));
        assertEquals("Python", input.getText().toString());

        // the clear button empties the input box (the only clearing the code has)
        shadowOf(Looper.getMainLooper()).idle();
        clear.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        // a result opens the course detail page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = courses.findViewById(R.id.view_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c3", detail.getStringExtra("courseId"));

        // presenters destroyed while their replies are on the way drop them (later requests give
        // those replies time to arrive)
        HotKeyPresenter keys = new HotKeyPresenter(app(), page.findViewById(R.id.layout_search_key));
        SearchResultPresenter results = new SearchResultPresenter(page, page);
        keys.fetchHistory();
        keys.fetchPopular();
        results.search("Java");
        keys.destroy();
        results.destroy();
        // Each call waits for its own reply, so by the end the earlier replies have had time to
        // reach the destroyed presenters.
        for (int i = 0; i < 3; i++) {
            call(cb -> new SearchApi(app()).fetchPopularSearches(cb));
        }
    }
}
