/*
 * Robolectric tests of base-64 decoding, the serialized cache, server import and the SQL helper
 * functions. Every test uses the shared CacheDatabase, which the @After step closes and clears so
 * the next test builds a fresh one.
 */
package com.lorretec;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CacheAndServersTest {

    @After
    public void closeDatabase() {
        // Closing and nulling the static instance makes getInstance build a new database for the
        // next test's application.
        CacheDatabase.getInstance().close();
        CacheDatabase.instance = null;
    }

    @Test
    public void base64DecodeReadsBothAlphabetsAndRejectsMisplacedPadding() {
        // '+' and '/' hold values 62 and 63 in the standard table, and '-' and '_' hold the same
        // values in the URL-safe one, so both inputs must give the same two bytes. The trailing
        // '=' is padding.
        assertArrayEquals(new byte[]{(byte) 0xfb, (byte) 0xff}, CommonUtils.base64Decode("+/8=", 0));
        // Flag 8 is passed for the '-' '_' form.
        assertArrayEquals(new byte[]{(byte) 0xfb, (byte) 0xff}, CommonUtils.base64Decode("-_8=", 8));
        // The newline maps to -1 in the decode table and is skipped, so it splits the input
        // without changing the result.
        assertEquals("hello", new String(CommonUtils.base64Decode("aGVs\nbG8=", 0)));
        // Input without padding is still accepted.
        assertEquals("hi", new String(CommonUtils.base64Decode("aGk", 0)));
        try {
            // '=' followed by more data must be refused with an IllegalArgumentException.
            CommonUtils.base64Decode("a=bc", 0);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("bad base-64", expected.getMessage());
        }
    }

    @Test
    public void serializablesComeBackEqual() throws InterruptedException {
        HashMap<String, Integer> value = new HashMap<>();
        value.put("a", 1);
        CommonUtils.putSerializableSync("sync", value);
        // Compared by equals, so a deserialized copy of the map passes.
        assertEquals(value, CommonUtils.getSerializable("sync"));
        // A key never written reads as null.
        assertNull(CommonUtils.getSerializable("unknown"));

        // Writes on the background pool and returns at once, so the loop below polls.
        CommonUtils.putSerializable("async", "later");
        // Up to 100 checks 50 ms apart, about five seconds, before the final assertion decides.
        for (int i = 0; i < 100 && CommonUtils.getSerializable("async") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("later", CommonUtils.getSerializable("async"));
    }

    @Test
    public void serverImportsStoreEachServerOnceEndingInSlash() {
        // One top-level string entry plus a "list" of name/server objects; the second server
        // carries a query that must be dropped.
        JsonObject root = JsonParser.parseString("{\"one\": \"http://h1\", \"list\": "
                + "[{\"name\": \"two\", \"server\": \"http://h2/dav?x=1\"}]}").getAsJsonObject();
        CommonUtils.importServerConfigs(root);
        // Importing the same object twice must still store each server once.
        CommonUtils.importServerConfigs(root);
        // "again" points at the same server as "one" once the trailing slash is allowed for, so it
        // must not add a row.
        JsonArray array = JsonParser.parseString("[{\"name\": \"three\", \"server\": \"http://h3\"},"
                + " {\"name\": \"again\", \"server\": \"http://h1/\"}]").getAsJsonArray();
        CommonUtils.importServerArray(array);
        CommonUtils.addServer("four", "http://h4#top");

        List<String> urls = new ArrayList<>();
        for (ServerConfig config : ServerConfigRepo.getAll()) {
            // Every imported server is expected with the ALISTWEB type.
            assertEquals(ApiConstants.ServerType.ALISTWEB, config.type);
            urls.add(config.name + " " + JsonParser.parseString(config.configJson).getAsJsonObject().get("url").getAsString());
        }
        assertEquals(Arrays.asList("one http://h1/", "two http://h2/dav/", "three http://h3/", "four http://h4/"), urls);
    }

    @Test
    public void sqlFunctionsRunOnASupportDatabase() {
        // No database name is set, so the framework helper opens an in-memory database at version
        // 1 with no-op create and upgrade callbacks.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // Each function object runs its SQL when applied to a database: create a table, insert a
        // bound value, then set the version.
        new ExecSqlFunction("CREATE TABLE t (v TEXT)").apply(db);
        new ExecSqlWithArgsFunction("INSERT INTO t VALUES (?)", new Object[]{"x"}).apply(db);
        new SetDatabaseVersionFunction(7).apply(db);
        try (Cursor cursor = db.query("SELECT v FROM t")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("x", cursor.getString(0));
        }
        // The version set by SetDatabaseVersionFunction is read straight back from the database.
        assertEquals(7, db.getVersion());
        helper.close();
    }
}
