package com.google.android.gms.internal;

// One round over the shared BitsliceState.
interface BlockProcessor {
    /**
     * In BlockProcessorTest, rounds leave both arrays as they were.
     */
    void processBlock(byte[] input, byte[] output);
}
