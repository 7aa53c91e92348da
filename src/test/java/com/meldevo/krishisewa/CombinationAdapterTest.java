/*
 * Checks the dose rows that CombinationAdapter builds from soil NPK, crop need, an amount and an
 * area-or-trees flag. It binds the adapter into a RecyclerView and reads the TextViews of each
 * row. The cases pin the six fixed combinations, the soil rating band edges that scale the need,
 * the unit suffix, the switch to grams and the clamp at zero.
 */
package com.meldevo.krishisewa;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CombinationAdapterTest {

    // The list as ResultFragment joins it: a RecyclerView with a LinearLayoutManager and the adapter.
    private ViewGroup rows(float soilN, float soilP, float soilK, float amount,
                           float cropN, float cropP, float cropK, boolean isHectare) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context, null);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new CombinationAdapter(context, soilN, soilP, soilK, amount, cropN, cropP, cropK, isHectare));
        // setLayoutManager adds the manager's container as the list's one child, and setAdapter
        // fills that container with one bound row per item, so child 0 holds the rows.
        return (ViewGroup) list.getChildAt(0);
    }

    private static String text(ViewGroup rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Joins one row into a single string, so a whole combination is compared at once: the name,
     * then three fertilizer and value pairs.
     */
    private static String row(ViewGroup rows, int row) {
        return text(rows, row, R.id.combination_name) + ": "
                + text(rows, row, R.id.first) + " " + text(rows, row, R.id.first_value) + ", "
                + text(rows, row, R.id.second) + " " + text(rows, row, R.id.second_value) + ", "
                + text(rows, row, R.id.third) + " " + text(rows, row, R.id.third_value);
    }

    @Test
    public void sixCombinationsForSoilCropAndArea() {
        // Soil 250/12/180 rates N 2, P 2, K 3: the need 120/60/40 becomes 150/75/40 per ha, 300/150/80 on 2 ha.
        ViewGroup rows = rows(250, 12, 180, 2, 120, 60, 40, true);
        assertEquals(6, rows.getChildCount());
        // Urea 651 kg is the 300 kg N need times 2.17.
        assertEquals("Combination 1: Urea 651 kg, Single superphosphate 938 kg, Muriate of potash 134 kg", row(rows, 0));
        assertEquals("Combination 2: Urea 529 kg, Diammonium phosphate 313 kg, Muriate of potash 134 kg", row(rows, 1));
        assertEquals("Combination 3: Urea 530 kg, 12:32:16 469 kg, Muriate of potash 8 kg", row(rows, 2));
        // 1000 kg of 15:15:15 brings 150 kg N, leaving 150 kg for Urea, or 326 kg. It also brings
        // 150 kg K, above the 80 kg needed, so potash falls below zero and shows as 0 g.
        assertEquals("Combination 4: Urea 326 kg, 15:15:15 1000 kg, Muriate of potash 0 g", row(rows, 3));
        assertEquals("Combination 5: Ammonium nitrate 728 kg, Diammonium phosphate 313 kg, Muriate of potash 134 kg", row(rows, 4));
        assertEquals("Combination 6: Ammonium nitrate 896 kg, Single superphosphate 938 kg, Muriate of potash 134 kg", row(rows, 5));
    }

    @Test
    public void ratingBandsAtTheirEdges() {
        // Combination 1 with a need of 46/16/60 on 1 ha: each band's factor 1.5, 1.25, 1.0, 0.75, 0.5
        // gives 150, 125, 100, 75, 50 kg/ha of Urea, Single superphosphate and Muriate of potash.
        float[][] edges = {
                {139.9f, 140, 280, 280.1f, 560, 560.1f, 700, 700.1f},
                {6.9f, 7, 14, 14.1f, 28, 28.1f, 35, 35.1f},
                {99.9f, 100, 150, 150.1f, 250, 250.1f, 300, 300.1f}};
        // For N the soil ranges are under 140, 140 to 280, then above 280, 560 and 700, and P and
        // K follow the same pattern. Both 140 and 280 give 125, while 280.1 drops to 100. In the
        // lowest band, 46 N × 1.5 = 69, and 69 × 2.17 = 149.7, shown as 150.
        String[] doses = {"150", "125", "125", "100", "100", "75", "75", "50"};
        int[] values = {R.id.first_value, R.id.second_value, R.id.third_value};
        for (int nutrient = 0; nutrient < 3; nutrient++) {
            for (int i = 0; i < edges[nutrient].length; i++) {
                // 300/20/200 sits in the factor 1.0 band for all three nutrients, so only the
                // nutrient under test leaves it.
                float[] soil = {300, 20, 200};
                soil[nutrient] = edges[nutrient][i];
                ViewGroup rows = rows(soil[0], soil[1], soil[2], 1, 46, 16, 60, true);
                assertEquals("nutrient " + nutrient + " at " + edges[nutrient][i],
                        doses[i] + " kg/ha", text(rows, 0, values[nutrient]));
            }
        }
    }

    @Test
    public void unitFollowsAreaOrTrees() {
        assertEquals("651 kg/ha", text(rows(250, 12, 180, 1, 240, 60, 40, true), 0, R.id.first_value));
        // With an area, the suffix is /ha only for 1 ha; 120 on 2 ha is a total in kg, the same
        // 651 as 240 on 1 ha.
        assertEquals("651 kg", text(rows(250, 12, 180, 2, 120, 60, 40, true), 0, R.id.first_value));
        // Tree crops show /year whatever the count.
        assertEquals("651 kg/year", text(rows(250, 12, 180, 1, 240, 60, 40, false), 0, R.id.first_value));
        assertEquals("651 kg/year", text(rows(250, 12, 180, 2, 120, 60, 40, false), 0, R.id.first_value));
    }

    @Test
    public void quantitiesOfOneOrLessInGrams() {
        // Soil N 300 keeps the need: Urea is 2.17 times it.
        assertEquals("1 kg/ha", text(rows(300, 20, 200, 1, 0.5f, 0, 0, true), 0, R.id.first_value));
        // 0.2 × 2.17 = 0.434 kg, at most 1 kg, so it shows in grams and without /ha; 0.5 gives
        // 1.085 kg, which stays in kg.
        assertEquals("434 g", text(rows(300, 20, 200, 1, 0.2f, 0, 0, true), 0, R.id.first_value));
        assertEquals("434 g/year", text(rows(300, 20, 200, 1, 0.2f, 0, 0, false), 0, R.id.first_value));
    }

    @Test
    public void negativeQuantityShownAsZero() {
        // 15:15:15 brings more N and K than the need: Urea and Muriate of potash go below zero.
        ViewGroup rows = rows(300, 20, 200, 1, 40, 60, 40, true);
        // 400 kg of 15:15:15 brings 60 kg of each nutrient, above the 40 N and 40 K needed.
        assertEquals("0 g", text(rows, 3, R.id.first_value));
        assertEquals("400 kg/ha", text(rows, 3, R.id.second_value));
        assertEquals("0 g", text(rows, 3, R.id.third_value));
    }
}
