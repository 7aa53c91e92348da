/*
 * Runs MainActivity under Robolectric by clicking its buttons and picking dialog items by label.
 * It then reads button texts, the amount hint, toasts and the rows of the result fragment. It
 * covers the full English path, a tree crop, a missing amount, the clearing of dependent choices,
 * and switching the lists to Hindi.
 */
package com.meldevo.krishisewa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test starts from a freshly created
     * activity with no choices.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private CharSequence[] open(int button) {
        activity.findViewById(button).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
    }

    private void pick(int button, String item) {
        // The item is found by its label; a label absent from the dialog gives index -1, so labels
        // must match the list exactly.
        int index = Arrays.asList(open(button)).indexOf(item);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void choose(String state, String district, String block, String category, String crop, String amount) {
        pick(R.id.state, state);
        pick(R.id.district, district);
        pick(R.id.block, block);
        pick(R.id.category, category);
        pick(R.id.crop, crop);
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        activity.findViewById(R.id.calculate).performClick();
        // The fragment transaction is committed asynchronously; idling the main looper runs it, so
        // the result views exist before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int row, int id) {
        // The first child of the combination list holds one view per row.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.combination_list)).getChildAt(0);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void wholePathShowsSixCombinations() {
        choose("Uttar Pradesh", "Varanasi", "Arajiline", "Cereals", "Wheat", "2");
        assertEquals("Uttar Pradesh", text(R.id.state));
        assertEquals("Arajiline", text(R.id.block));
        assertEquals("Wheat", text(R.id.crop));
        assertEquals("Fertilizer and doses", activity.getTitle().toString());
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.combination_list)).getChildAt(0);
        assertEquals(6, list.getChildCount());
        assertEquals("Combination 1", row(0, R.id.combination_name));
        assertEquals("651 kg", row(0, R.id.first_value));
        assertEquals("938 kg", row(0, R.id.second_value));
        assertEquals("134 kg", row(0, R.id.third_value));
        assertEquals("Ammonium nitrate", row(5, R.id.first));
        assertEquals("896 kg", row(5, R.id.first_value));
    }

    @Test
    public void treeCropGivesDosesPerYear() {
        // Phulwari 720/10/160 rates N 6, P 2, K 3: a mango's 1/0.5/1 kg becomes 1.5/1.875/3 kg for 3 trees.
        choose("Bihar", "Patna", "Phulwari", "Fruit trees", "Mango", "3");
        assertEquals("Number of trees", ((EditText) activity.findViewById(R.id.amount)).getHint().toString());
        // 1.5 kg N × 2.17 = 3.255, shown as 3; doses are whole kg with /year because the crop is
        // counted in trees.
        assertEquals("3 kg/year", row(0, R.id.first_value));
        assertEquals("12 kg/year", row(0, R.id.second_value));
        assertEquals("5 kg/year", row(0, R.id.third_value));
        // Combination 4's 15:15:15 brings more N than the 1.5 kg needed, so Urea shows as 0
        // g/year.
        assertEquals("0 g/year", row(3, R.id.first_value));
    }

    @Test
    public void calculateWithoutAmountShowsAMessageAndNoResult() {
        choose("Uttar Pradesh", "Varanasi", "Arajiline", "Cereals", "Wheat", "");
        assertEquals("Choose a block and a crop, and enter the amount", ShadowToast.getTextOfLatestToast());
        // An empty amount parses to nothing, so calculate stops at the toast and no fragment is
        // placed.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.result));
    }

    @Test
    public void newChoiceClearsTheChoicesBelowIt() {
        choose("Uttar Pradesh", "Varanasi", "Arajiline", "Cereals", "Wheat", "2");
        pick(R.id.district, "Lucknow");
        // A new district clears the block back to its prompt.
        assertEquals("Block", text(R.id.block));
        pick(R.id.block, "Mohanlalganj");
        pick(R.id.state, "Bihar");
        assertEquals("District", text(R.id.district));
        assertEquals("Block", text(R.id.block));
        // Picking a state clears district and block, and the block button stays disabled until a
        // district is chosen again.
        assertFalse(((Button) activity.findViewById(R.id.block)).isEnabled());
        // Bihar's district list shows only Patna.
        assertArrayEquals(new CharSequence[]{"Patna"}, open(R.id.district));
        pick(R.id.category, "Pulses");
        assertEquals("Crop", text(R.id.crop));
    }

    @Test
    public void hindiListsAndPath() {
        pick(R.id.state, "Uttar Pradesh");
        pick(R.id.language, "हिन्दी");
        // Switching language clears every choice, so the state button returns to its prompt, which
        // stays English here.
        assertEquals("State", text(R.id.state));
        assertArrayEquals(new CharSequence[]{"उत्तर प्रदेश", "बिहार"}, open(R.id.state));
        choose("उत्तर प्रदेश", "वाराणसी", "आराजी लाइन", "अनाज", "गेहूं", "2");
        assertEquals("Fertilizer and doses", activity.getTitle().toString());
        // The Hindi names reach the same rows and give the same 651 kg as the English path.
        assertEquals("651 kg", row(0, R.id.first_value));
    }
}
