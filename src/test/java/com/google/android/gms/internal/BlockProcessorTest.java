/*
 * Drives the four round classes in turn over one shared BitsliceState filled with seeded random
 * words. After each round it checks one field relation, which ties that round's writes to the
 * state the previous round left.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

public class BlockProcessorTest {

    @Test
    public void fourRoundsInTurnOverOneState() throws IllegalAccessException {
        BitsliceState state = new BitsliceState();
        Random random = new Random(7);
        for (Field field : BitsliceState.class.getDeclaredFields()) {
            // Seed 7 makes the words, and so every expected relation, the same on each run.
            field.setInt(state, random.nextInt());
        }
        byte[] input = {1, 2, 3, 4};
        byte[] output = {5, 6, 7, 8};

        new BitsliceRound(state).processBlock(input, output);
        assertEquals(~state.bK, state.U);

        new BitsliceMixingStep(state).processBlock(input, output);
        assertEquals(state.aT ^ (state.c | state.bk), state.ap);

        new BitsliceTransform(state).processBlock(input, output);
        assertEquals(state.laneE ^ (state.laneUpperA & ~state.laneCz), state.laneCv);

        BlockProcessor round = new CipherRound(state);
        round.processBlock(input, output);
        assertEquals(state.aT ^ (state.B | state.J), state.bV);
        assertEquals(state.bV | state.af, state.bA);

        // The rounds leave both byte arrays unchanged; their effect shows only in the state.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, input);
        assertArrayEquals(new byte[]{5, 6, 7, 8}, output);
    }
}
