/*
 * Tests of the second-hand listing screens against the in-process shop server. Listings are seeded
 * through the server's upload path, then listed with paging, sorting and area filters, opened,
 * called, posted with photos from the camera and the album, and deleted by their owner. Photo
 * choices live in static PhotoSelection fields that outlast a test, so nothingChosen resets them
 * before each one. Screens are chained by building each one from the intent the previous screen
 * started.
 */
package com.galvevio.qlg.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galvevio.cool.fragement.CoolCycleViewPager;
import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;
import com.galvevio.qlg.photo.AlbumTest;
import com.galvevio.qlg.photo.CoolAllAlbumPhotosActivity;
import com.galvevio.qlg.photo.CoolSelectedPhotosGalleryActivity;
import com.galvevio.qlg.photoutil.PhotoSelection;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends ShopTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void nothingChosen() {
        // selectedItems and displayCount are static and keep their values from test to test, so
        // they start empty here.
        PhotoSelection.selectedItems.clear();
        PhotoSelection.displayCount = 0;
    }

    /** A seller posts items of the type through the server's upload path. */
    private static void sellerPosts(String phone, String type, int count, String lat, String lng) {
        // Each post gets a new name and a price of 20 − i, so 15 posts cost 19 down to 5. They
        // carry no images.
        String token = login(phone);
        for (int i = 1; i <= count; i++) {
            Map<String, String> fields = new HashMap<>();
            fields.put("token", token);
            fields.put("type", type);
            fields.put("name", "物品" + i);
            fields.put("price", "" + (20 - i));
            fields.put("street", "春熙路");
            fields.put("latitude", lat);
            fields.put("longitude", lng);
            shop().addHand(fields, Arrays.asList());
        }
    }

    /** Drags the laid-out list up to its end and lets go, as a finger does. */
    private static void scrollToEnd(RecyclerView list) {
        // Lays the list out first; a list that has not been laid out does not scroll.
        AddressTest.row(list, 0);
        long t = SystemClock.uptimeMillis();
        // Each entry is an action, the milliseconds after the start, and a y position. The finger
        // drags from 1900 up to 100 and rests there for 900 ms before lifting.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 1900}, {MotionEvent.ACTION_MOVE, 100, 100}, {MotionEvent.ACTION_MOVE, 1000, 100}, {MotionEvent.ACTION_UP, 1100, 100}};
        for (int[] move : moves) list.dispatchTouchEvent(MotionEvent.obtain(t, t + move[1], move[0], 200, move[2], 0));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listingsArePagedAndFilteredByAreaAndSort() {
        sellerPosts("13800001101", "1", 15, "30.657", "104.081");
        Home2Activity home = open(Home2Activity.class, new Intent(app, Home2Activity.class));
        home.findViewById(R.id.id_linear_ershou).performClick();
        LookAllGoodsActivity list = open(LookAllGoodsActivity.class, nextStarted(home));
        RecyclerView rows = list.findViewById(R.id.id_rcv_all_goods);
        // The first page holds the 15 seeded posts.
        waitFor(() -> rows.getAdapter().getItemCount() == 15);
        assertEquals("9.5km", texts(AddressTest.row(rows, 0)).get(4));
        scrollToEnd(rows);
        // Scrolling loads a second page with the one listing the server already had, making 16.
        waitFor(() -> rows.getAdapter().getItemCount() == 16);
        assertEquals("九成新自行车", list.mDatas.get(15).getName());

        list.findViewById(R.id.id_tv_all_rank).performClick();
        RecyclerView orders = list.pop.getContentView().findViewById(R.id.id_rcv_pop_all_goods);
        AddressTest.row(orders, 2).performClick();
        // Sorting with the third option makes the first listing the one priced 5, the lowest of
        // the seeded prices. It also returns to a first page of 15.
        waitFor(() -> list.mDatas != null && list.mDatas.size() == 15 && "5".equals(list.mDatas.get(0).getPrice()));
        list.findViewById(R.id.id_tv_all_area).performClick();
        RecyclerView areas = list.pop.getContentView().findViewById(R.id.id_rcv_pop_all_goods);
        AddressTest.row(areas, 1).performClick();
        assertEquals("武侯区", text(list, R.id.id_tv_all_area));
        // The area filter leaves only the listing from that district.
        waitFor(() -> list.mDatas != null && list.mDatas.size() == 1);
        assertEquals("九成新自行车", list.mDatas.get(0).getName());
    }

    @Test
    public void aListingShowsItsDetailsAndCallsTheSeller() {
        // Opens the list for type 6 directly through its extras, and the server holds one listing
        // of that type.
        LookAllGoodsActivity list = open(LookAllGoodsActivity.class, new Intent(app, LookAllGoodsActivity.class).putExtra("type", "6").putExtra("title", "生活用品"));
        RecyclerView rows = list.findViewById(R.id.id_rcv_all_goods);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        AddressTest.row(rows, 0).performClick();
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, nextStarted(list));
        waitFor(() -> details.handProductEntity != null);
        // The window's visible texts, in layout order, come from the loaded listing; the seller's
        // phone number is shown with its middle digits masked.
        assertEquals(Arrays.asList("详情", "60", "2024-05-07 10:10发布", "搬家出，功能正常。", "成华区", "139****1006"),
                texts(details.getWindow().getDecorView()));
        CoolCycleViewPager images = (CoolCycleViewPager) details.getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        // one picture, with the wrap-around copies on either side
        assertEquals(3, ((ViewPager) ((ViewGroup) images.getView()).getChildAt(0)).getAdapter().getCount());
        details.findViewById(R.id.id_tv_goods_details_phone).performClick();
        // Tapping the phone starts a dial intent with the full number.
        assertEquals("tel:13900001006", nextStarted(details).getDataString());
    }

    @Test
    public void anItemIsPostedWithPhotosFromTheCameraAndTheAlbumAndAPlace() throws Exception {
        List<File> album = AlbumTest.devicePhotos();
        // The camera step needs mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("13800001102");
        LookAllGoodsActivity list = open(LookAllGoodsActivity.class, new Intent(app, LookAllGoodsActivity.class).putExtra("type", "2").putExtra("title", "自产自销"));
        list.findViewById(R.id.id_tv_s_b_add).performClick();
        Intent add = nextStarted(list);
        // the album screens come back to this form
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(add.getComponent(), 0).launchMode);
        AddMyGoodsActivity form = open(AddMyGoodsActivity.class, add);
        ((EditText) form.findViewById(R.id.id_edit_add_goods_title)).setText("土鸡蛋");
        ((EditText) form.findViewById(R.id.id_edit_add_goods_price)).setText("2");
        ((EditText) form.findViewById(R.id.id_edit_add_goods_summary)).setText("散养");
        // no place yet
        form.findViewById(R.id.id_tv_add_goods_confirm).performClick();
        // Title, price and summary are filled in, but with no place chosen the form refuses to
        // post.
        assertEquals("有内容未输入", ShadowToast.getTextOfLatestToast());

        GridView photos = form.findViewById(R.id.noScrollgridview);
        photos.performItemClick(null, 0, 0);
        form.pop.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        Intent camera = nextStarted(form);
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Copying an album photo to the path the camera intent asked for stands for the shot
        // taken.
        Files.copy(album.get(0).toPath(), new File(shot.getPath()).toPath());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        photos.performItemClick(null, 1, 1);
        form.pop.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        CoolAllAlbumPhotosActivity albums = open(CoolAllAlbumPhotosActivity.class, nextStarted(form));
        // Chooses album photo 3 and confirms; the album screen then starts the form again.
        AlbumTest.toggle(albums.findViewById(R.id.id_gridview_all_album_photos), 3);
        albums.findViewById(R.id.bottom_right).performClick();
        assertEquals(AddMyGoodsActivity.class.getName(), nextStarted(albums).getComponent().getClassName());
        // Two photos are chosen. Here the grid count is 3, and after one photo is removed it drops
        // to 2, so it stays one above the number of photos.
        assertEquals(3, photos.getAdapter().getCount());

        form.findViewById(R.id.id_edit_add_goods_address).performClick();
        SelectLocationActivity places = open(SelectLocationActivity.class, nextStarted(form));
        RecyclerView found = places.findViewById(R.id.id_rcv_select_loc_loc);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        AddressTest.row(found, 0).performClick();
        assertEquals("天府花园小区", text(form, R.id.id_edit_add_goods_address));

        // the server refuses a title of spaces, and 发布 can be tapped again
        ((EditText) form.findViewById(R.id.id_edit_add_goods_title)).setText("  ");
        form.findViewById(R.id.id_tv_add_goods_confirm).performClick();
        // The wait covers both the server's refusal and the confirm button becoming clickable
        // again, so a second post can follow.
        waitFor(() -> "请填写完整的发布信息".equals(ShadowToast.getTextOfLatestToast()) && form.tv_confirm.isClickable());
        // the camera's photo is removed in the preview
        photos.performItemClick(null, 0, 0);
        CoolSelectedPhotosGalleryActivity gallery = open(CoolSelectedPhotosGalleryActivity.class, nextStarted(form));
        // Removes the previewed camera photo, then confirms the change.
        gallery.findViewById(R.id.top_right).performClick();
        gallery.findViewById(R.id.bottom_right).performClick();
        assertEquals(2, photos.getAdapter().getCount());

        ((EditText) form.findViewById(R.id.id_edit_add_goods_title)).setText("土鸡蛋");
        form.findViewById(R.id.id_tv_add_goods_confirm).performClick();
        waitFor(form::isFinishing);
        assertEquals(MySendedGoodsActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        Data.Hand posted = shop().hands.get(shop().hands.size() - 1);
        // The type comes from the list's extra and the owner from the logged-in phone. The
        // district is filled from the place that was picked.
        assertEquals(Arrays.asList("土鸡蛋", "2", "2", "散养", "天府花园小区", "成都市", "13800001102"),
                Arrays.asList(posted.name, posted.price, posted.type, posted.description, posted.street, posted.district, posted.owner));
        assertEquals(1, posted.imageUrls.size());
        try (InputStream served = new URL("https://shop.example:9001/customerInterface/" + posted.imageUrls.get(0)).openStream()) {
            // The one stored image has the bytes of album photo 3, so the camera shot that was
            // removed was not uploaded.
            assertArrayEquals(Files.readAllBytes(album.get(3).toPath()), served.readAllBytes());
        }
    }

    @Test
    public void myPostsArePagedOpenedAndDeleted() {
        // Sixteen posts of type 7 fill one page of 15 and one row more.
        sellerPosts("13800001103", "7", 16, "30.5728", "104.0668");
        LookAllGoodsActivity list = open(LookAllGoodsActivity.class, new Intent(app, LookAllGoodsActivity.class).putExtra("type", "7"));
        list.findViewById(R.id.cool_top_right).performClick();
        MySendedGoodsActivity mine = open(MySendedGoodsActivity.class, nextStarted(list));
        RecyclerView rows = mine.findViewById(R.id.id_rcv_my_goods);
        waitFor(() -> rows.getAdapter().getItemCount() == 15);
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 16);
        // The last row holds the first post, so the list runs from newest to oldest.
        assertEquals("物品1", mine.mDatas.get(15).getName());

        AddressTest.row(rows, 0).performClick();
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, nextStarted(mine));
        waitFor(() -> details.handProductEntity != null);
        details.findViewById(R.id.cool_top_right).performClick();
        details.pop.getContentView().findViewById(R.id.id_update_ok).performClick();
        // Confirming the delete closes the details screen, and the server then holds 15 posts for
        // the seller.
        waitFor(details::isFinishing);
        assertEquals(15, shop().hands.stream().filter(h -> h.owner.equals("13800001103")).count());
        // On returning, the list reloads from its first page and shows 15 rows.
        waitFor(() -> mine.pageIndex == 1 && rows.getAdapter().getItemCount() == 15);
    }
}
