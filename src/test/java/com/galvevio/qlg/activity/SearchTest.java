/*
 * Runs search from end to end. The hot-word grid loads, an empty keyword starts nothing, and a
 * typed keyword or a hot word starts the results screen. The results screen then adds to and
 * removes from the cart, searches again in place by the keyboard and by the icon, and opens a
 * product. Cart contents are checked on the server and in the badge.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SearchTest extends ScreenTestBase {

    @Test
    public void hotWordAndKeywordSearchesSellFromTheResults() {
        String phone = "13800000804";
        login(phone);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SpUtils.putString(search, "agentId", "1");
        GridView hot = search.findViewById(R.id.id_grv_search_hot);
        waitFor(() -> row(hot, "豆浆") != null);
        // an empty keyword opens nothing
        EditText keyword = search.findViewById(R.id.id_et_search);
        search.findViewById(R.id.id_iv_search).performClick();
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Neither the icon nor the send action starts a screen while the box is empty.
        assertNull(nextStarted(search));
        keyword.setText("牛奶");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("牛奶", nextStarted(search).getStringExtra("keywords"));
        // performItemClick needs the row's position in the grid, which is taken from the row
        // itself.
        hot.performItemClick(row(hot, "豆浆"), hot.getPositionForView(row(hot, "豆浆")), 0);
        Intent found = nextStarted(search);
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, found).setup().get();
        View list = results.findViewById(R.id.id_rcv_search_list);
        waitFor(() -> row(list, "现磨豆浆") != null);
        click(list, "现磨豆浆", R.id.id_iv_list_add);
        // 现磨豆浆 has models, so its plus opens a popup; 无糖 is model 1312.
        waitFor(() -> row(popup(), "无糖") != null);
        click(popup(), "无糖", R.id.id_iv_list_add);
        waitFor(() -> inCart(phone, "131", "1312") == 1 && "1".equals(results.txt_num.getText().toString()));
        assertEquals("1", count(list, "现磨豆浆"));
        // search again in place
        EditText box = results.findViewById(R.id.id_et_search);
        box.setText("牛奶");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The second search replaces the rows: 纯牛奶 appears and 现磨豆浆 is gone.
        waitFor(() -> row(list, "纯牛奶") != null && row(list, "现磨豆浆") == null);
        click(list, "纯牛奶", R.id.id_iv_list_add);
        // The badge counts the whole cart: 1 for the soy milk plus 1 for the milk makes 2.
        waitFor(() -> inCart(phone, "132", "") == 1 && "2".equals(results.txt_num.getText().toString()));
        click(list, "纯牛奶", R.id.id_iv_list_reduce);
        waitFor(() -> inCart(phone, "132", "") == 0 && "1".equals(results.txt_num.getText().toString()));
        box.setText("薯片");
        // The search icon also searches with the box's text.
        results.findViewById(R.id.id_iv_search).performClick();
        waitFor(() -> row(list, "薯片") != null);
        row(list, "薯片").performClick();
        // Tapping the row itself starts a screen carrying product id 321.
        assertEquals("321", nextStarted(results).getStringExtra("id"));
    }
}
