/*
 * Checks SoilDatabase against its bundled data: the location and crop lists, both NPK lookups, and
 * the Hindi columns chosen by the LANGUAGE preference. It also checks how initialize manages the
 * database file in the external files folder. Initialize removes older file names, copies the
 * asset only when no copy exists, and leaves no file after a failed copy.
 */
package com.meldevo.krishisewa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoilDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A new instance on each call, so initialize runs again, as it does at each start of the app.
     */
    private SoilDatabase open() {
        SoilDatabase database = new SoilDatabase();
        database.initialize(context);
        return database;
    }

    @Test
    public void locationLists() {
        SoilDatabase database = open();
        // Lists come back sorted: Bihar before Uttar Pradesh, and later Kerala between them.
        assertArrayEquals(new CharSequence[]{"Bihar", "Uttar Pradesh"}, database.getStates());
        assertArrayEquals(new CharSequence[]{"Lucknow", "Varanasi"}, database.getDistricts("Uttar Pradesh"));
        assertArrayEquals(new CharSequence[]{"Arajiline", "Chiraigaon", "Pindra"},
                database.getBlocks("Uttar Pradesh", "Varanasi"));
        assertArrayEquals(new Float[]{250f, 12f, 180f}, database.getSoilNpk("Uttar Pradesh", "Varanasi", "Arajiline"));
        assertArrayEquals(new Float[]{720f, 10f, 160f}, database.getSoilNpk("Bihar", "Patna", "Phulwari"));
    }

    @Test
    public void cropLists() {
        SoilDatabase database = open();
        assertArrayEquals(new CharSequence[]{"Cereals", "Fruit trees", "Pulses"}, database.getCategories());
        // Row 0 holds the names and row 1 the unit for each, at the same index.
        assertArrayEquals(new CharSequence[][]{{"Rice", "Wheat"}, {"area", "area"}},
                database.getCropsByCategory("Cereals"));
        assertArrayEquals(new CharSequence[][]{{"Guava", "Mango"}, {"tree", "tree"}},
                database.getCropsByCategory("Fruit trees"));
        assertArrayEquals(new Float[]{120f, 60f, 40f}, database.getCropNpk("Cereals", "Wheat"));
        assertArrayEquals(new Float[]{0.6f, 0.3f, 0.3f}, database.getCropNpk("Fruit trees", "Guava"));
    }

    @Test
    public void hindiReadsAndMatchesTheHindiColumns() {
        // The preference is written before initialize, which picks the language columns from it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("LANGUAGE", "hi").commit();
        SoilDatabase database = open();
        assertArrayEquals(new CharSequence[]{"उत्तर प्रदेश", "बिहार"}, database.getStates());
        assertArrayEquals(new CharSequence[]{"पटना"}, database.getDistricts("बिहार"));
        assertArrayEquals(new CharSequence[]{"फुलवारी", "बिहटा"}, database.getBlocks("बिहार", "पटना"));
        // Lookups take the Hindi names and match rows in the Hindi columns.
        assertArrayEquals(new Float[]{600f, 40f, 230f}, database.getSoilNpk("बिहार", "पटना", "बिहटा"));
        assertArrayEquals(new CharSequence[]{"अनाज", "दलहन", "फलदार वृक्ष"}, database.getCategories());
        assertArrayEquals(new CharSequence[][]{{"अमरूद", "आम"}, {"tree", "tree"}},
                database.getCropsByCategory("फलदार वृक्ष"));
        assertArrayEquals(new Float[]{1f, 0.5f, 1f}, database.getCropNpk("फलदार वृक्ष", "आम"));
    }

    @Test
    public void initializeRemovesOldFilesAndCopiesTheAssetOnlyOnce() throws IOException {
        File folder = context.getExternalFilesDir(null);
        folder.mkdirs();
        // Earlier file names; initialize deletes each of them.
        String[] old = {"soilp.db", "soild.db", "soil.db"};
        for (String name : old) {
            assertTrue(new File(folder, name).createNewFile());
        }
        File copy = new File(folder, "soildb.db");
        // No copy exists yet, so this initialize must copy the asset.
        assertFalse(copy.exists());

        assertArrayEquals(new CharSequence[]{"Bihar", "Uttar Pradesh"}, open().getStates());
        for (String name : old) {
            assertFalse(name, new File(folder, name).exists());
        }
        assertTrue(copy.exists());

        // The copy that is there now is opened as it is, not copied over again.
        SQLiteDatabase there = SQLiteDatabase.openOrCreateDatabase(copy, null);
        // A row written straight into the copy; if a later initialize copied the asset again,
        // Kerala would be lost.
        there.execSQL("INSERT INTO soildata (state, district, block, n, p, k) VALUES ('Kerala', 'Palakkad', 'Chittur', 300, 20, 200)");
        there.close();
        assertArrayEquals(new CharSequence[]{"Bihar", "Kerala", "Uttar Pradesh"}, open().getStates());
    }

    @Test
    public void failedCopyLeavesNoFileAndIsCopiedAtTheNextStart() {
        // An asset manager without the app's assets: opening soildb.db fails, as a failed read would.
        Context failing = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        new SoilDatabase().initialize(failing);
        // A failed copy must leave no partial file, or the next start would find it and skip the
        // copy.
        assertFalse(new File(context.getExternalFilesDir(null), "soildb.db").exists());
        // The next initialize, with the real assets, copies the file and reads the lists.
        assertArrayEquals(new CharSequence[]{"Bihar", "Uttar Pradesh"}, open().getStates());
    }
}
