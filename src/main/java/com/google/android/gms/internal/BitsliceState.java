/*
 * Holds no logic, only package-private int words that round objects built over one shared instance
 * read and update in place, so whatever one round leaves in the fields is what the next round
 * built on the same instance finds. The test runs four rounds in turn over one instance and checks
 * relations between fields after each, so the order in which rounds run matters to the values
 * held.
 */
package com.google.android.gms.internal;

// The state words that the bitsliced rounds (BitsliceRound, BitsliceMixingStep, BitsliceTransform, CipherRound) share.
final class BitsliceState {
    /**
     * Each word is zero when the object is built, and nothing here resets them, so reusing one
     * instance carries earlier values forward.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L;
    int M, N, O, P, Q, R, S, T, U, V, W, X;
    int Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH, aI;
    int aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
    int aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag;
    int ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as;
    int at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD;
    int bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
    int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb;
    int bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn;
    int bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    int c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK;
    int cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj;
    int ck, cm, cn, co, cp, cq, cr, ct, cu, cv, cx, cy;
    int cz, d, e, f, g, h, i, j, k, l, m, n;
    int o, p, q, r, s, t, u, v, w, x, y, z;
    /**
     * After BitsliceTransform runs, the test expects laneCv to equal laneE XOR (laneUpperA AND NOT
     * laneCz), with the words read as they stand after the call.
     */
    int laneA, laneAA, laneAB, laneAC, laneAD, laneAE, laneAF, laneAH, laneAI, laneAJ, laneAK, laneAL;
    int laneAM, laneAN, laneAO, laneAP, laneAQ, laneAR, laneAS, laneAT, laneAU, laneAV, laneAW, laneAX;
    int laneAY, laneAZ, laneAa, laneAb, laneAc, laneAd, laneAe, laneAf, laneAg, laneAh, laneAi, laneAj;
    int laneAk, laneAl, laneAm, laneAn, laneAo, laneAp, laneAq, laneAr, laneAs, laneAt, laneAu, laneAv;
    int laneAw, laneAx, laneAy, laneAz, laneB, laneBA, laneBB, laneBC, laneBD, laneBE, laneBG, laneBH;
    int laneBI, laneBJ, laneBK, laneBL, laneBM, laneBN, laneBO, laneBP, laneBQ, laneBR, laneBS, laneBT;
    int laneBU, laneBV, laneBW, laneBX, laneBY, laneBZ, laneBa, laneBb, laneBc, laneBd, laneBe, laneBf;
    int laneBg, laneBh, laneBi, laneBj, laneBk, laneBl, laneBm, laneBn, laneBo, laneBp, laneBq, laneBr;
    int laneBs, laneBu, laneBv, laneBw, laneBx, laneBy, laneBz, laneC, laneCA, laneCB, laneCC, laneCD;
    int laneCE, laneCF, laneCG, laneCa, laneCb, laneCc, laneCd, laneCe, laneCf, laneCg, laneCh, laneCi;
    int laneCj, laneCk, laneCl, laneCm, laneCn, laneCo, laneCp, laneCq, laneCr, laneCs, laneCt, laneCu;
    int laneCv, laneCw, laneCx, laneCy, laneCz, laneD, laneE, laneG, laneH, laneI, laneJ, laneK;
    int laneL, laneM, laneN, laneO, laneP, laneQ, laneR, laneS, laneT, laneUpperA, laneUpperB, laneUpperD;
    int laneUpperE, laneUpperF, laneUpperG, laneUpperH, laneUpperI, laneUpperJ, laneUpperK, laneUpperL, laneUpperM, laneUpperN, laneUpperO, laneUpperP;
    int laneUpperQ, laneUpperR, laneUpperS, laneUpperT, laneUpperU, laneUpperV, laneUpperW, laneUpperY, laneUpperZ, laneV, laneW, laneX;
    int laneY, laneZ;
}
