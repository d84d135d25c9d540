/*
 * Taps all nine service tiles on the nearby-services tab and checks that each one starts the
 * provider list with its own title and a 1-based from number. It then opens the list from the
 * third tile's intent and checks its row and the row's dial action.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class NearByServiceTest extends ShopTestBase {

    @Test
    public void eachTileListsItsProvidersAndAProviderIsCalled() {
        NearByServiceActivity tab = Robolectric.buildActivity(NearByServiceActivity.class).setup().get();
        // The tiles and titles arrays run in parallel, in from order. Tile i must send titles[i]
        // and from i + 1, so the sixth tile, an image view, sends 搬家速运 and 6.
        int[] tiles = {R.id.id_linear_yuesao, R.id.id_linear_baomu, R.id.id_linear_baojie, R.id.id_linear_qinxi, R.id.id_linear_jiaquan,
                R.id.id_img_nearby_banjia, R.id.id_linear_shouji, R.id.id_linear_kaisuo, R.id.id_linear_guandao};
        String[] titles = {"月嫂", "保姆", "日常保洁", "家电清洗", "甲醛治理", "搬家速运", "手机维修", "开锁换锁", "管道疏通"};
        Intent cleaning = null;
        for (int i = 0; i < tiles.length; i++) {
            tab.findViewById(tiles[i]).performClick();
            Intent next = nextStarted(tab);
            assertEquals(NearByListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
            assertEquals(i + 1, next.getIntExtra("from", 0));
            // Index 2 is 日常保洁, sent with from 3. Its intent is kept so the list below opens
            // exactly as the tile opened it.
            if (i == 2) cleaning = next;
        }
        NearByListActivity list = Robolectric.buildActivity(NearByListActivity.class, cleaning).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_rcv_nearby_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Two providers come back, and the list's moreData flag ends false.
        assertFalse(list.moreData);
        View row = AddressTest.row(rows, 0);
        assertEquals(Arrays.asList("日常保洁", "13900000103", "武侯区桐梓林", "全屋清扫", "35元/小时"), texts(row));
        // Tapping the row's time view dials the phone shown in that row.
        row.findViewById(R.id.id_tv_item_goods_time).performClick();
        Intent call = nextStarted(list);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000103", call.getDataString());
    }
}
