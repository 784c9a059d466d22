/*
 * Checks four helpers in one Robolectric run: duration text, the JSON helper and its cached
 * delegate, QR bitmaps, and how XML attribute events print and cast. The JSON test puts a Gson
 * into the shared static cache, so the after-hook removes it to keep later tests on the helper's
 * own instance.
 */
package com.lorretec;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class FormatsTest {

    @After
    public void dropDelegate() {
        GsonHelper.gsonCache.remove("delegateGson");
    }

    @Test
    public void formatDurationUsesAtMostTheGivenUnits() {
        // The gap is 90062500 ms: 1 day (86400000) plus 1 hour (3600000) plus 1 minute (60000)
        // leaves 2500 ms, which the limit of 3 units drops.
        assertEquals("1天1小时1分钟", DurationFormatter.formatDuration(90061000L + 1500, 0, 3));
        // The second time is subtracted from the first, so 0 minus 1500 gives -1500 ms, and with
        // room for 9 units both seconds and milliseconds print.
        assertEquals("-1秒500毫秒", DurationFormatter.formatDuration(0, 1500, 9));
        // With 3 units, a zero gap and a 30 second gap in either direction are all expected as 0
        // minutes, with no sign.
        assertEquals("0分钟", DurationFormatter.formatDuration(7, 7, 3));
        assertEquals("0分钟", DurationFormatter.formatDuration(30000, 0, 3));
        assertEquals("0分钟", DurationFormatter.formatDuration(0, 30000, 3));
        // Zero units yield null rather than an empty string.
        assertNull(DurationFormatter.formatDuration(1000, 0, 0));
    }

    @Test
    public void gsonHelperRoundTripsAndPrefersTheDelegate() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "<b>");
        map.put("n", null);
        String json = GsonHelper.toJson(map);
        // The helper's own Gson must write null values and leave '<' unescaped, which a Gson from
        // a default GsonBuilder does not do.
        assertTrue(json, json.contains("\"a\":\"<b>\"") && json.contains("\"n\":null"));
        // Reading back into a raw HashMap must restore the null entry as well.
        assertEquals(map, GsonHelper.fromJson(json, HashMap.class));
        // listOf supplies the element type that a class literal cannot carry, so the list comes
        // back as strings.
        List<String> list = GsonHelper.fromJsonType("[\"x\",\"y\"]", GsonHelper.listOf(String.class));
        assertEquals(Arrays.asList("x", "y"), list);

        Gson delegate = new GsonBuilder().create();
        // Once a Gson is stored under this key, getGson hands back that instance itself.
        GsonHelper.gsonCache.put("delegateGson", delegate);
        assertSame(delegate, GsonHelper.getGson());
        // Built with defaults, the delegate skips the null entry, so the same map now prints as an
        // empty object.
        assertEquals("{}", GsonHelper.toJson(Collections.singletonMap("n", null)));
    }

    @Test
    public void qrCodeIsBlackOnWhiteAtTheGivenSize() {
        // "hi" takes 21 modules, 5 px each at 105 px: with no margin the finder pattern reaches the corner
        Bitmap plain = CommonUtils.createQrCode("hi", 105, 105);
        assertEquals(105, plain.getWidth());
        assertEquals(105, plain.getHeight());
        // RGB_565 keeps no alpha: the modules' 0x00000000 is drawn black
        assertEquals(0, plain.getPixel(0, 0) & 0xFFFFFF);
        // At 5 px per module, pixel (5,5) lies in the second ring of the finder pattern, which is
        // white.
        assertEquals(Color.WHITE, plain.getPixel(5, 5));
        // With 4 as the fourth argument, the corner pixel no longer falls on the finder pattern
        // and reads white.
        assertEquals(Color.WHITE, CommonUtils.createQrCode("hi", 105, 105, 4).getPixel(0, 0));
    }

    @Test
    public void attributesPrintInTheirFormsAndOnlyCastToAttribute() {
        // A null prefix with an empty namespace prints as the bare name='value' form.
        QualifiedAttribute plain = new QualifiedAttribute(null, "", "id", "7", "");
        assertEquals("id='7'", plain.toString());
        // With a namespace, the URI is printed in brackets and quotes before the prefix and the
        // name.
        assertEquals("['urn:a']:p:id='7'", new QualifiedAttribute("p", "urn:a", "id", "7", "").toString());
        assertEquals("xmlns:p='urn:a'", new NamespaceAttribute("p", "urn:a").toString());
        assertEquals("xmlns='urn:a'", new NamespaceAttribute("urn:a").toString());
        // Only the attribute cast succeeds, returning the same object; the other casts throw
        // ClassCastException instead of returning null.
        assertSame(plain, plain.asAttribute());
        try {
            plain.asCharacters();
            fail();
        } catch (ClassCastException expected) {
        }
        try {
            plain.asStartElement();
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
