/*
 * Shows the fertilizer dose list: on each start it reads soil and crop values from its arguments,
 * builds a CombinationAdapter in hectare or tree mode, sets it on the list, loads a banner ad and
 * sets a white activity title.
 */
package com.meldevo.krishisewa;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ResultFragment extends Fragment {

    private AdView adView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_result, container, false);
    }

    /**
     * The Up/Home item is consumed by returning true with no further action here; other items go
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                value=true;
                break;
            default:
                value=super.onOptionsItemSelected(item);
                break;
        }
        return value;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = getArguments();
        // Missing keys read as 0; the values are boxed to Float to match the adapter's
        // constructor.
        Float nSoil = bundle.getFloat("N_SOIL", 0), pSoil=bundle.getFloat("P_SOIL", 0), kSoil=bundle.getFloat("K_SOIL", 0);
        Float nCrop = bundle.getFloat("N_CROP", 0), pCrop=bundle.getFloat("P_CROP", 0), kCrop=bundle.getFloat("K_CROP", 0);
        // This runs in onStart, after onCreateView, so getView returns the inflated layout; a new
        // adapter replaces the old one on every start.
        RecyclerView recyclerView = getView().findViewById(R.id.combination_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter;
        // The presence of "area_hectare" alone selects hectare mode; otherwise "num_tree" is read,
        // and if it is absent the tree count is 0.
        if (bundle.keySet().contains("area_hectare")){
            Float hectare=bundle.getFloat("area_hectare", 0);
            adapter=new CombinationAdapter(getActivity(),nSoil,pSoil,kSoil,hectare, nCrop, pCrop, kCrop, true);
        }else{
            Float numOfTree = bundle.getFloat("num_tree", 0);
            adapter=new CombinationAdapter(getActivity(),nSoil,pSoil,kSoil,numOfTree, nCrop, pCrop, kCrop, false);
        }

        recyclerView.setAdapter(adapter);

        adView = getView().findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build();
        adView.loadAd(adRequest);


        Spannable text = new SpannableString(getString(R.string.fertilizer_and_doses));
        // The span covers the whole title so all of it renders white.
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getActivity().setTitle(text);
    }
}
