/*
 * Turns soil nutrient test values and a crop's per-unit nitrogen, phosphorus and potassium needs
 * into fertilizer amounts for six fixed fertilizer combinations shown in a RecyclerView. The
 * constructor does all the arithmetic once: it rates each soil value into one of six bands, scales
 * the matching crop need by that band, multiplies by the area or tree count, and picks the unit
 * suffix. Binding then reads those three totals, applies per-product formulas for the combination
 * at each position and formats each result through formatQuantity, which switches to grams for
 * small amounts.
 */
package com.meldevo.krishisewa;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CombinationAdapter extends RecyclerView.Adapter {

    /**
     * Crop needs after soil scaling and area multiplication; every fertilizer formula in
     * bindCombination reads these finished totals.
     */
    private Float nitrogen, phosphorus, potassium;
    /**
     * Soil bands from 1 to 6, used only inside the constructor to choose a scaling factor.
     */
    private Integer nRating, pRating, kRating;
    Context context;
    /**
     * Unit suffix with a leading space, appended by formatQuantity to amounts above 1.
     */
    private String unit;
    /**
     * Selects per-hectare or per-tree wording, including for the gram units in formatQuantity.
     */
    boolean isHectare;
    public CombinationAdapter(Context context,Float soilN, Float soilP, Float soilK, Float area, Float cropNeedN, Float cropNeedP, Float cropNeedK, boolean isHectare) {
        this.isHectare=isHectare;
        this.context=context;
        // Float.compare needs an area of exactly 1 here: an area of 1 in hectare mode gives
        // R.string.kg_per_ha, while 2.5 hectares gives plain R.string.kg; tree mode uses
        // R.string.kg_per_year either way.
        if (Float.compare(area, 1)==0){
            if(isHectare){
                unit=" "+context.getString(R.string.kg_per_ha);
            }else{
                unit=" "+context.getString(R.string.kg_per_year);
            }
        }else {
            if (isHectare){
                unit=" "+context.getString(R.string.kg);
            }else{
                unit=" "+context.getString(R.string.kg_per_year);
            }
        }
        nitrogen=cropNeedN;
        phosphorus=cropNeedP;
        potassium=cropNeedK;

        // Rate each soil nutrient level from 1 (lowest) to 6 (highest)
        if (Float.compare(soilN, 140)<0){
            nRating=1;
        }
        else if (Float.compare(soilN, 280)<=0){
            nRating=2;
        }
        else if (Float.compare(soilN, 420)<=0) {
            nRating=3;
        }
        else if (Float.compare(soilN, 560)<=0){
            nRating=4;
        }
        else if (Float.compare(soilN, 700)<=0) {
            nRating=5;
        }
        else
        {
            nRating=6;
        }
        if (Float.compare(soilP, 7)<0){
            pRating=1;
        }
        else if (Float.compare(soilP, 14)<=0){
            pRating=2;
        }
        else if (Float.compare(soilP, 21)<=0) {
            pRating=3;
        }
        else if (Float.compare(soilP, 28)<=0){
            pRating=4;
        }
        else if (Float.compare(soilP, 35)<=0) {
            pRating=5;
        }
        else
        {
            pRating=6;
        }
        if (Float.compare(soilK, 100)<0){
            kRating=1;
        }
        else if (Float.compare(soilK, 150)<=0){
            kRating=2;
        }
        else if (Float.compare(soilK, 200)<=0) {
            kRating=3;
        }
        else if (Float.compare(soilK, 250)<=0){
            kRating=4;
        }
        else if (Float.compare(soilK, 300)<=0) {
            kRating=5;
        }
        else
        {
            kRating=6;
        }


        // Scale the crop's nutrient need by the soil rating
        switch (nRating) {
            case 1:
                nitrogen=nitrogen*1.5f;
                break;
            case 2:
                nitrogen=nitrogen*1.25f;
                break;
            case 3:
                nitrogen=nitrogen*1.0f;
                break;
            case 4:
                nitrogen=nitrogen*1.0f;
                break;
            case 5:
                nitrogen=nitrogen*0.75f;
                break;
            case 6:
                nitrogen=nitrogen*0.50f;
                break;
        }

        switch (pRating) {
            case 1:
                phosphorus=phosphorus*1.5f;
                break;
            case 2:
                phosphorus=phosphorus*1.25f;
                break;
            case 3:
                phosphorus=phosphorus*1.0f;
                break;
            case 4:
                phosphorus=phosphorus*1.0f;
                break;
            case 5:
                phosphorus=phosphorus*0.75f;
                break;
            case 6:
                phosphorus=phosphorus*0.50f;
                break;
        }

        switch (kRating) {
            case 1:
                potassium=potassium*1.5f;
                break;
            case 2:
                potassium=potassium*1.25f;
                break;
            case 3:
                potassium=potassium*1.0f;
                break;
            case 4:
                potassium=potassium*1.0f;
                break;
            case 5:
                potassium=potassium*0.75f;
                break;
            case 6:
                potassium=potassium*0.50f;
                break;
        }
        // Area scaling comes after the band factor, so a need of 80 with band 1 and area 2 gives a
        // total of 240.
        nitrogen = nitrogen * area;
        phosphorus = phosphorus * area;
        potassium = potassium * area;
    }

    /**
     * Negative input is clamped to zero first, which happens when a combination's compound covers
     * more of a nutrient than is needed. Amounts above 1 are rounded to whole numbers with the
     * stored unit, so 433.6 shows as "434" plus the unit; amounts of 1 or less, including 0 and
     * exactly 1, are multiplied by 1000 and shown with a gram resource chosen by isHectare, so 0.4
     * shows as "400".
     */
    private String formatQuantity(Double quantity){
        String units;
        if (quantity<0){
            quantity=0.0;
        }
        if ((quantity > 1) || (quantity < -1)){
            units = String.format("%.0f"+unit, quantity);
        }else {
            // Small quantities are shown in grams
            quantity=quantity*1000d;
            if(isHectare){
                units=String.format("%.0f "+context.getString(R.string.gm), quantity);
            }else{
                units=String.format("%.0f "+context.getString(R.string.gm_per_year), quantity);
            }
        }
        return units;
    }

    /**
     * Always six rows, matching the six cases handled in bindCombination.
     */
    @Override    public int getItemCount() {
        return 6;
    }

    public CombinationViewHolder createHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only for layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.combination, parent, false);
        return new CombinationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds CombinationViewHolder instances.
        bindCombination((CombinationViewHolder)holder, position);
    }

    public void bindCombination(CombinationViewHolder holder, int i){
        // Rows are numbered from 1, so position 0 gets the combination string followed by " 1".
        holder.combinationName.setText(holder.combinationName.getResources().getString(R.string.combination) +" "+String.valueOf(i+1));
        // The position alone selects the combination; each case sets three product labels and
        // three amounts from the scaled totals.
        switch (i){
            case 0:
                holder.firstLabel.setText(R.string.urea);
                holder.secondLabel.setText(R.string.single_superphosphate);
                holder.thirdLabel.setText(R.string.muriate_of_potash);
                holder.firstValue.setText(formatQuantity(2.170*nitrogen));
                holder.secondValue.setText(formatQuantity(6.25*phosphorus));
                holder.thirdValue.setText(formatQuantity(1.67*potassium));
                break;
            case 1:
                holder.firstLabel.setText(R.string.urea);
                holder.secondLabel.setText(R.string.diammonium_phosphate);
                holder.thirdLabel.setText(R.string.muriate_of_potash);
                // The nitrogen product is sized after taking 0.375 of the phosphorus total off
                // nitrogen. Example: nitrogen 200 and phosphorus 80 give 2.170 × 170 = 368.9,
                // shown as 369, and the second amount 100 × 80 / 48 ≈ 166.7, shown as 167.
                holder.firstValue.setText(formatQuantity(2.170*(nitrogen-.375f*phosphorus)));
                holder.secondValue.setText(formatQuantity((double) (100*phosphorus/48f)));
                holder.thirdValue.setText(formatQuantity(1.67*potassium));
                break;
            case 2:
                holder.firstLabel.setText(R.string.urea);
                holder.secondLabel.setText("12:32:16");
                holder.thirdLabel.setText(R.string.muriate_of_potash);
                // Float arithmetic runs first and is cast to double for formatQuantity; the third
                // amount uses potassium reduced by half the phosphorus total.
                holder.firstValue.setText(formatQuantity((double) (100*(nitrogen-.375f*phosphorus)/46f)));
                holder.secondValue.setText(formatQuantity((double) (100*phosphorus/32f)));
                holder.thirdValue.setText(formatQuantity((double) (100*(potassium-phosphorus/2f)/60f)));
                break;
            case 3:
                holder.firstLabel.setText(R.string.urea);
                holder.secondLabel.setText("15:15:15");
                holder.thirdLabel.setText(R.string.muriate_of_potash);
                // Nitrogen and potassium are each reduced by the full phosphorus total; when
                // phosphorus exceeds nitrogen the first amount goes negative and formatQuantity
                // shows 0 with the gram unit.
                holder.firstValue.setText(formatQuantity((double) (100*(nitrogen-phosphorus)/46f)));
                holder.secondValue.setText(formatQuantity((double) (100*phosphorus/15f)));
                holder.thirdValue.setText(formatQuantity((double) (100*(potassium-phosphorus)/60f)));
                break;
            case 4:
                holder.firstLabel.setText(R.string.amm_nitrate);
                holder.secondLabel.setText(R.string.diammonium_phosphate);
                holder.thirdLabel.setText(R.string.muriate_of_potash);
                holder.firstValue.setText(formatQuantity(100*(nitrogen-phosphorus*3/8f)/33.5));
                holder.secondValue.setText(formatQuantity((double) (100*phosphorus/48f)));
                holder.thirdValue.setText(formatQuantity(1.67*potassium));
                break;
            case 5:
                holder.firstLabel.setText(R.string.amm_nitrate);
                holder.secondLabel.setText(R.string.single_superphosphate);
                holder.thirdLabel.setText(R.string.muriate_of_potash);
                holder.firstValue.setText(formatQuantity(2.985*nitrogen));
                holder.secondValue.setText(formatQuantity(6.25*phosphorus));
                holder.thirdValue.setText(formatQuantity(1.67*potassium));
                break;
        }

    }
    /**
     * Holds the seven TextViews of one combination row so binding avoids repeated view lookups.
     */
    public static class CombinationViewHolder extends RecyclerView.ViewHolder{

        private TextView combinationName,firstLabel, firstValue, secondLabel, secondValue, thirdLabel, thirdValue;

        public CombinationViewHolder(View itemView) {
            super(itemView);
            combinationName = itemView.findViewById(R.id.combination_name);
            firstLabel = itemView.findViewById(R.id.first);
            firstValue = itemView.findViewById(R.id.first_value);
            secondLabel = itemView.findViewById(R.id.second);
            secondValue = itemView.findViewById(R.id.second_value);
            thirdLabel = itemView.findViewById(R.id.third);
            thirdValue = itemView.findViewById(R.id.third_value);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
