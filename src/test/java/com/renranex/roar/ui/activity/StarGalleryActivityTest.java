/*
 * Checks that tapping a photo on the edit-profile photo wall opens the gallery on that photo. Two
 * small PNGs are uploaded and their URLs written into the signed-in user's profile as pic_urls;
 * the edit screen is built, the second wall item tapped, and the gallery built from the intent
 * that tap started, then its page, its counter and its URL at that index are checked.
 */
package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draridex.hwpeiyuyin.R;
import com.renranex.roar.network.repository.LoginRepository;
import com.renranex.roar.utils.UserHelper;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import standin.SignedIn;
import standin.StandInServers;
import standin.Touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Photo viewer: a tap on a photo of my wall opens the viewer on that photo. */
@RunWith(RobolectricTestRunner.class)
public class StarGalleryActivityTest {

    private StandInServers servers;

    @Before
    public void start() throws Exception {
        servers = new StandInServers();
    }

    @After
    public void stop() {
        servers.close();
    }

    /**
     * Encodes a 30×30 ARGB bitmap as a PNG at quality 100, posts it as the multipart part "file"
     * with a text part, and returns the URL in the reply; it needs a signed-in user for the access
     * token.
     */
    private static String upload() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "p.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
        return LoginRepository.INSTANCE.uploadImage(UserHelper.INSTANCE.getAccessToken(), file,
                RequestBody.create(MediaType.parse("text/plain"), "PIC_URL_WITH_SHUMEI_CHECK")).execute().body().getUrl();
    }

    @Test
    public void opensTheTappedWallPhoto() throws Exception {
        SignedIn.as(servers, "13800001026");
        String second = upload();
        // The inline upload() runs after second was stored, so pic_urls lists the newer upload
        // first and second at index 1.
        SignedIn.profile("{\"nickname\":\"Xue\",\"sex\":2,\"address\":{\"province\":\"四川\",\"city\":\"成都\"},\"pic_urls\":[\"" + upload() + "\",\"" + second + "\"]}");

        ModifyUserInfoActivity edit = Robolectric.buildActivity(ModifyUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class)).setup().get();
        RecyclerView wall = edit.findViewById(R.id.rvPhotos);
        // Measuring and laying out the list in a 500×200 frame makes it bind its items, so
        // findViewHolderForAdapterPosition(1) finds a view to tap.
        wall.measure(0, 0);
        wall.layout(0, 0, 500, 200);
        Touch.tap(wall.findViewHolderForAdapterPosition(1).itemView);
        StarGalleryActivity viewer = Robolectric.buildActivity(StarGalleryActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // Wall position 1 opens pager item 1, and the counter counts from 1 over the two photos,
        // giving 2/2.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.id_gallery_pager)).getCurrentItem());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.id_gallery_top_right_btn)).getText().toString());
        assertEquals(second, viewer.photoUrls.get(1));
    }
}
