/*
 * Guides a choice of location and crop, then shows fertilizer doses. Each button opens one list
 * dialog filled from SoilDatabase. The shared dialog callback stores the pick into the field of
 * the button that opened it and clears the choices that depend on it, and showChoices then redraws
 * every button from those fields. Calculate reads the soil and crop NPK rows for the picks plus
 * the typed amount, and hands them to a ResultFragment.
 */
package com.meldevo.krishisewa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MainActivity extends FragmentActivity implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Indexed by the dialog position, so its order must match the English, Hindi order of the
     * language list built in onClick.
     */
    private static final String[] LANGUAGES = {"en", "hi"};

    private SoilDatabase database;
    private String state, district, block, category, crop, areaOrTree;
    /**
     * The list shown in the open dialog and the id of the button that opened it; the dialog
     * callback needs both because it receives only the picked index.
     */
    private CharSequence[] items;
    /**
     * Row 0 holds crop names and row 1, at the same index, each crop's unit value, such as area or
     * tree.
     */
    private CharSequence[][] crops;
    private int choosing;
    private Button stateButton, districtButton, blockButton, categoryButton, cropButton;
    private EditText amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        database = new SoilDatabase();
        database.initialize(this);
        stateButton = findViewById(R.id.state);
        districtButton = findViewById(R.id.district);
        blockButton = findViewById(R.id.block);
        categoryButton = findViewById(R.id.category);
        cropButton = findViewById(R.id.crop);
        amount = findViewById(R.id.amount);
        int[] buttons = {R.id.state, R.id.district, R.id.block, R.id.category, R.id.crop, R.id.calculate, R.id.language};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        showChoices();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.state:
                choose(R.id.state, database.getStates());
                break;
            case R.id.district:
                choose(R.id.district, database.getDistricts(state));
                break;
            case R.id.block:
                choose(R.id.block, database.getBlocks(state, district));
                break;
            case R.id.category:
                choose(R.id.category, database.getCategories());
                break;
            case R.id.crop:
                // Category is never null here, since the crop button stays disabled until a
                // category is picked.
                crops = database.getCropsByCategory(category);
                choose(R.id.crop, crops[0]);
                break;
            case R.id.language:
                choose(R.id.language, new CharSequence[]{getString(R.string.english), getString(R.string.hindi)});
                break;
            case R.id.calculate:
                calculate();
                break;
        }
    }

    private void choose(int button, CharSequence[] items) {
        choosing = button;
        this.items = items;
        new AlertDialog.Builder(this).setItems(items, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String item = items[which].toString();
        switch (choosing) {
            case R.id.state:
                state = item;
                // The lower levels belonged to the old state, so they are cleared; showChoices
                // then disables the block button because district is null.
                district = block = null;
                break;
            case R.id.district:
                district = item;
                block = null;
                break;
            case R.id.block:
                block = item;
                break;
            case R.id.category:
                category = item;
                crop = areaOrTree = null;
                break;
            case R.id.crop:
                crop = item;
                // Same index as the name, so a tree crop switches both the amount hint and the
                // Bundle key.
                areaOrTree = crops[1][which].toString();
                break;
            case R.id.language:
                // commit writes synchronously, so the initialize call on the next line already
                // reads the new language.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("LANGUAGE", LANGUAGES[which]).commit();
                database.initialize(this);
                // Every held name came from the old language's lists, so all choices are dropped.
                state = district = block = category = crop = areaOrTree = null;
                break;
        }
        showChoices();
    }

    private void showChoices() {
        show(stateButton, state, R.string.state, true);
        show(districtButton, district, R.string.district, state != null);
        show(blockButton, block, R.string.block, district != null);
        show(categoryButton, category, R.string.category, true);
        show(cropButton, crop, R.string.crop, category != null);
        amount.setHint("tree".equals(areaOrTree) ? R.string.number_of_trees : R.string.area_hectare);
    }

    private void show(Button button, String choice, int prompt, boolean enabled) {
        button.setText(choice == null ? getString(prompt) : choice);
        button.setEnabled(enabled);
    }

    private void calculate() {
        // Stays null for empty or non-numeric text, which the check below treats like a missing
        // choice.
        Float value = null;
        try {
            value = Float.valueOf(amount.getText().toString());
        } catch (NumberFormatException ignored) {
        }
        // Block implies state and district, and crop implies category, because each button is
        // enabled only after its parent is chosen.
        if (block == null || crop == null || value == null) {
            Toast.makeText(this, R.string.choose_all, Toast.LENGTH_SHORT).show();
            return;
        }
        Float[] soil = database.getSoilNpk(state, district, block);
        Float[] need = database.getCropNpk(category, crop);
        Bundle bundle = new Bundle();
        bundle.putFloat("N_SOIL", soil[0]);
        bundle.putFloat("P_SOIL", soil[1]);
        bundle.putFloat("K_SOIL", soil[2]);
        bundle.putFloat("N_CROP", need[0]);
        bundle.putFloat("P_CROP", need[1]);
        bundle.putFloat("K_CROP", need[2]);
        // Only one of the two keys is set: the value goes under num_tree for tree crops and under
        // area_hectare otherwise.
        bundle.putFloat("tree".equals(areaOrTree) ? "num_tree" : "area_hectare", value);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(bundle);
        // replace removes any earlier result fragment, so repeated calculations show a single
        // result.
        getSupportFragmentManager().beginTransaction().replace(R.id.result, fragment).commit();
    }
}
