/*
 * Stand-in for Google's internal state class com.google.android.gms.internal.zzby: a plain holder of
 * the public int fields that the bitsliced classes of the package "unnamed" read and write.
 */
package com.google.android.gms.internal;

public class zzby {
    public int a, b, c, d, e, f, g, h, i, j, k, l;
    public int m, n, o, p, q, r, s, t, u, v, w, x;
    public int y, z, A, B, C, D, E, F, G, H, I, J;
    public int K, L, M, N, O, P, Q, R, S, T, U, V;
    public int W, X, Y, Z, aa, ab, ac, ad, ae, af, ag, ah;
    public int ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at;
    public int au, av, aw, ax, ay, az, aA, aB, aC, aD, aE, aF;
    public int aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR;
    public int aS, aT, aU, aV, aW, aX, aY, aZ, ba, bb, bc, bd;
    public int be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp;
    public int bq, br, bs, bt, bu, bv, bw, bx, by, bz, bA, bB;
    public int bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN;
    public int bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ;
    public int ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl;
    public int cm, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
    public int cA, cB, cC, cD, cE, cF;
}
