/*
 * Runs one fixed, straight-line Boolean circuit over the integer fields of a shared zzby object,
 * which the class receives at construction and keeps for its whole life. The public constructor
 * hands the state to the private one. transform then performs a long, strictly ordered series of
 * AND, OR, AND NOT and XOR assignments on that object's fields. AND, OR, XOR and NOT act on each
 * bit position separately, so every bit position of the fields evolves as an independent copy of
 * the same circuit, which is the bitslicing the class comment names. Many fields are reused as
 * temporaries that are overwritten and read again, while others absorb a freshly computed value by
 * XOR into their previous one, so each call depends on what earlier calls left in the state.
 */
package unnamed;

import com.google.android.gms.internal.zzby;

/**
 * Bitslicing implementation of the block transformation
 */
public final class BitslicedTransform implements BlockTransform {
    /**
     * The one object every transform call reads and writes; only the private constructor assigns
     * it, so all calls on an instance act on the same fields and see each other's leftovers.
     */
    private zzby state;
    
    
    /**
     * The public constructor funnels into this one, so this is the only assignment of the field.
     * Nothing is checked: a null state is stored and first fails, with a NullPointerException, at
     * the first field read in transform.
     */
    private BitslicedTransform(zzby state) {
        this.state = state;
    }
    
    
    /**
     * Constructs a transform using the given state and block parameters
     * @param state the state to use
     * @param params block parameters
     */
    public BitslicedTransform(zzby state, BlockParams params) {
        // Java passes the reference, not a copy, so the caller and this transform share one
        // mutable object, and every later transform call changes fields the caller can still
        // observe.
        this(state);
    }
    
    
    /**
     * Works in place on state and keeps every intermediate in a field of state rather than in
     * locals. The steps must run in exactly this order, because fields are reused as temporaries
     * and moving a line changes which value a later line reads. The fields are integer typed,
     * since ~ is applied and the result is stored without a cast, so each bit position computes
     * independently. Calls on one state must not overlap, because no step is synchronized.
     */
    @Override
    public final void transformBlock(byte[] input, byte[] output) {
        // bo holds D AND NOT T only long enough to be XORed into bT, because bo is overwritten on
        // the step after that. Example: D=1, T=0 gives a mask bit of 1, so that bit of bT flips;
        // D=1, T=1 gives 0 and leaves it unchanged.
        state.bo = state.D & ~state.T;
        state.bT = state.bo ^ state.bT;
        state.bo = state.ab | state.T;
        state.bo = state.aZ ^ state.bo;
        // aK keeps T XOR D untouched until it is ORed with L much further down, so bL, az and that
        // later OR all read this same XOR.
        state.aK = state.T ^ state.D;
        state.bL = state.aK ^ state.ab;
        state.az = state.aK & ~state.ab;
        state.bJ = state.T & state.D;
        // Together with the next step this reduces to bK = bJ AND ab, since x XOR (x AND NOT y)
        // equals x AND y. Example: bJ=1, ab=0 gives 1 XOR 1 = 0; bJ=1, ab=1 gives 1 XOR 0 = 1.
        state.bK = state.bJ & ~state.ab;
        state.bK = state.bJ ^ state.bK;
        state.cd = state.ab | state.bJ;
        state.cd = state.aZ ^ state.cd;
        // ab OR bJ is computed again for bi because cd, which held it, was just XORed with aZ and
        // no longer contains the plain OR.
        state.bi = state.ab | state.bJ;
        state.ba = state.D & ~state.bJ;
        state.ap = state.ab | state.ba;
        state.ap = state.aZ ^ state.ap;
        // bJ AND NOT ab, that is T AND D AND NOT ab, is built twice, into ci and bz, because each
        // copy is XORed with a different field immediately afterwards.
        state.ci = state.bJ & ~state.ab;
        state.ci = state.T ^ state.ci;
        state.bz = state.bJ & ~state.ab;
        state.bz = state.D ^ state.bz;
        // aE and au are reassigned from their own earlier values, so these steps depend on what
        // the fields held when transform was entered.
        state.aE = state.aE & ~state.I;
        state.aE = state.aV ^ state.aE;
        state.au = state.I | state.au;
        state.au = state.aW ^ state.au;
        state.au = state.Y & ~state.au;
        state.au = state.aE ^ state.au;
        // h absorbs the new value by XOR into its previous one, and z, a, o, K, L, c and many
        // other fields are updated the same way below. A zero bit in the computed word leaves that
        // bit of the field unchanged, and a one bit inverts it.
        state.h = state.au ^ state.h;
        state.au = state.A & state.I;
        state.au = state.c ^ state.au;
        state.bD = state.au ^ state.bD;
        state.av = state.bD ^ state.av;
        state.aH = state.av ^ state.aH;
        // z changes here, and every later step that reads z, starting with the very next one, uses
        // this new value rather than the one z had on entry.
        state.z = state.aH ^ state.z;
        state.aH = state.r & ~state.z;
        // av keeps z OR r untouched until it absorbs r AND b by XOR far below, so writing av in
        // between would change that later result.
        state.av = state.z | state.r;
        // Together with the next step bD becomes (z OR r) XOR r, which is z AND NOT r. Example:
        // z=1, r=0 gives 1 XOR 0 = 1; z=1, r=1 gives 1 XOR 1 = 0.
        state.bD = state.z | state.r;
        state.bD = state.r ^ state.bD;
        state.bD = state.H & ~state.bD;
        state.bD = state.bD & ~state.j;
        state.bc = state.z | state.bc;
        state.bn = state.bn & ~state.I;
        state.bn = state.bZ ^ state.bn;
        state.bC = state.bn ^ state.bC;
        state.af = state.bC ^ state.af;
        // bC is recomputed from af and P only after af has absorbed bC's previous value; doing
        // this earlier would feed the wrong bC into af.
        state.bC = state.af & state.P;
        state.bR = state.bC ^ state.bR;
        state.bR = state.bR | state.d;
        state.bR = state.af ^ state.bR;
        state.bn = state.H & state.bC;
        // bn becomes bC XOR (H AND bC), which is bC AND NOT H: where H is 1 the two terms cancel,
        // and where H is 0 bC passes through.
        state.bn = state.bC ^ state.bn;
        state.aY = state.bn ^ state.aY;
        state.aY = state.z | state.aY;
        state.bn = state.P & ~state.bC;
        // bZ and au start from the same H AND NOT bn; au is then masked by d, while bZ keeps the
        // unmasked value until it is XORed with ao further down.
        state.bZ = state.H & ~state.bn;
        state.au = state.H & ~state.bn;
        state.au = state.d & ~state.au;
        state.aE = state.bn ^ state.H;
        state.aW = state.P & ~state.af;
        state.aW = state.H & state.aW;
        state.aV = state.d & ~state.aW;
        state.bp = state.af ^ state.bp;
        state.aw = state.bp | state.d;
        state.aw = state.z | state.aw;
        state.aw = state.bp ^ state.aw;
        state.aw = state.X | state.aw;
        state.bp = state.H & state.af;
        state.ae = state.bp & ~state.d;
        state.bu = state.af & ~state.P;
        state.bY = state.bu ^ state.bY;
        state.bu = state.d & state.bY;
        state.bu = state.z | state.bu;
        state.bI = state.af | state.P;
        state.ao = state.bI ^ state.ao;
        state.au = state.ao ^ state.au;
        state.aY = state.au ^ state.aY;
        state.aV = state.bI ^ state.aV;
        state.aV = state.aV & ~state.z;
        state.au = state.d & ~state.af;
        // ao = af XOR P is not reassigned after this in the method and is read by the aD, bN, bZ,
        // bu and bO chains that follow.
        state.ao = state.af ^ state.P;
        // aD is built in one unbroken chain from H, ao, bn, d, bp, z, ae, X and aY, and its final
        // value is used only by being XORed into bb.
        state.aD = state.H & state.ao;
        state.aD = state.bn ^ state.aD;
        state.aD = state.d & ~state.aD;
        state.aD = state.bp ^ state.aD;
        state.aD = state.aD & ~state.z;
        state.aD = state.ae ^ state.aD;
        state.aD = state.X | state.aD;
        state.aD = state.aY ^ state.aD;
        state.bb = state.aD ^ state.bb;
        state.bN = state.ao ^ state.bN;
        state.bN = state.bN ^ state.d;
        state.bZ = state.ao ^ state.bZ;
        state.bZ = state.bZ & ~state.d;
        state.bZ = state.aE ^ state.bZ;
        state.bc = state.bZ ^ state.bc;
        state.bZ = state.d & state.ao;
        state.bZ = state.aE ^ state.bZ;
        state.aV = state.bZ ^ state.aV;
        state.bZ = state.H & state.ao;
        state.bZ = state.bC ^ state.bZ;
        state.bZ = state.bZ | state.d;
        state.bZ = state.bY ^ state.bZ;
        state.bu = state.bZ ^ state.bu;
        state.bu = state.bu & ~state.X;
        state.bu = state.bc ^ state.bu;
        state.a = state.bu ^ state.a;
        state.bu = state.H & ~state.ao;
        state.bu = state.bI ^ state.bu;
        state.bu = state.bu | state.d;
        state.bu = state.aW ^ state.bu;
        state.bu = state.bu & ~state.z;
        state.bu = state.bN ^ state.bu;
        state.aw = state.bu ^ state.aw;
        state.o = state.aw ^ state.o;
        state.bO = state.ao ^ state.bO;
        state.au = state.bO ^ state.au;
        state.au = state.z | state.au;
        state.au = state.bR ^ state.au;
        state.au = state.au | state.X;
        state.au = state.aV ^ state.au;
        state.K = state.au ^ state.K;
        // au keeps g OR K unchanged for several hundred steps, until it is XORed with ah and later
        // masked by ai; any new write to au in between would alter those results.
        state.au = state.g | state.K;
        state.ah = state.bA | state.ah;
        state.ah = state.s ^ state.ah;
        // W carries this updated value into the as, bU, bB, aP, bd, bh and bl steps that follow,
        // until it is ANDed with aA much further down.
        state.W = state.ah ^ state.W;
        state.as = state.as & state.W;
        state.as = state.bt ^ state.as;
        state.bU = state.W & ~state.bU;
        state.bU = state.bs ^ state.bU;
        state.bU = state.bU & ~state.aI;
        state.bB = state.W & ~state.bB;
        state.bB = state.bX ^ state.bB;
        state.aP = state.W & ~state.aP;
        state.aP = state.bk ^ state.aP;
        state.aP = state.aI | state.aP;
        state.aP = state.as ^ state.aP;
        // L is updated here and again near the end of the method, so every step between the two
        // updates reads this intermediate L.
        state.L = state.aP ^ state.L;
        state.aP = state.L | state.aZ;
        state.aP = state.cb ^ state.aP;
        state.aP = state.h & ~state.aP;
        state.bL = state.bL ^ state.L;
        state.cb = state.L & ~state.bQ;
        state.cb = state.bK ^ state.cb;
        state.as = state.cb & state.h;
        // as becomes cb XOR (cb AND h), which is cb AND NOT h. Example: cb=1, h=1 gives 1 XOR 1 =
        // 0; cb=1, h=0 gives 1.
        state.as = state.cb ^ state.as;
        state.as = state.aj & ~state.as;
        state.bi = state.L | state.bi;
        state.bi = state.az ^ state.bi;
        state.bi = state.h & state.bi;
        state.cd = state.cd & ~state.L;
        state.cd = state.aL ^ state.cd;
        state.cd = state.h & ~state.cd;
        state.bo = state.L & ~state.bo;
        state.bo = state.bQ ^ state.bo;
        state.cd = state.bo ^ state.cd;
        state.cc = state.cc & ~state.L;
        state.cc = state.ab ^ state.cc;
        state.aP = state.cc ^ state.aP;
        state.aP = state.aj & state.aP;
        state.bK = state.bK & ~state.L;
        state.bK = state.bJ ^ state.bK;
        state.bK = state.h & ~state.bK;
        state.bK = state.bL ^ state.bK;
        state.aP = state.bK ^ state.aP;
        state.c = state.aP ^ state.c;
        // bF OR c is stored into aP, bK, cc and bo because each copy is later combined with
        // different fields. For bo, the step after next gives (c OR bF) XOR bF, which is c AND NOT
        // bF: c=1, bF=0 yields 1, and c=1, bF=1 yields 0.
        state.aP = state.bF | state.c;
        state.bK = state.bF | state.c;
        state.bL = state.bF & ~state.c;
        state.cc = state.bF | state.c;
        state.bo = state.c | state.bF;
        state.bo = state.bF ^ state.bo;
        state.aZ = state.L | state.aZ;
        state.aZ = state.bT ^ state.aZ;
        state.ap = state.L | state.ap;
        state.ap = state.bQ ^ state.ap;
        state.bi = state.ap ^ state.bi;
        state.ap = state.v & ~state.L;
        state.bQ = state.bQ & ~state.L;
        state.bQ = state.ci ^ state.bQ;
        // ci starts as L OR f, and removing f three steps on leaves L AND NOT f; bT and aL take v
        // AND (L OR f) before that removal.
        state.ci = state.L | state.f;
        state.bT = state.v & state.ci;
        state.aL = state.v & state.ci;
        state.ci = state.ci & ~state.f;
        state.bT = state.ci ^ state.bT;
        state.bT = state.D & ~state.bT;
        state.ci = state.v & ~state.L;
        state.cb = state.v & state.L;
        // bk begins as f AND NOT L; after it is ANDed with v and XORed with f it equals f AND NOT
        // (v AND NOT L). Example: f=1, v=1, L=0 gives 1 XOR 1 = 0; with L=1 it gives 1.
        state.bk = state.f & ~state.L;
        state.aL = state.bk ^ state.aL;
        state.aX = state.aL ^ state.aX;
        state.aX = state.aG & state.aX;
        state.bk = state.v & state.bk;
        state.bk = state.f ^ state.bk;
        state.aL = state.L & state.f;
        state.cb = state.aL ^ state.cb;
        state.cb = state.D & ~state.cb;
        state.cb = state.bk ^ state.cb;
        state.bX = state.v & state.aL;
        state.bX = state.D & ~state.bX;
        // bq is read here before this method first assigns it a few steps below, so this step sees
        // the value bq held on entry.
        state.bX = state.bq ^ state.bX;
        state.aX = state.bX ^ state.aX;
        // aX is used twice, first ORed with br into bX and then replaced by br AND aX; the OR must
        // be taken before aX is overwritten.
        state.bX = state.aX | state.br;
        state.aX = state.br & state.aX;
        // v AND NOT aL is computed for both bq and bs, since bq is masked with D at once and
        // leaves no copy of the plain value for bs.
        state.bq = state.v & ~state.aL;
        state.bq = state.D & ~state.bq;
        state.bs = state.v & ~state.aL;
        state.bs = state.L ^ state.bs;
        state.aS = state.bs ^ state.aS;
        state.aS = state.aG & ~state.aS;
        state.ci = state.aL ^ state.ci;
        state.bs = state.D & state.ci;
        state.bs = state.bk ^ state.bs;
        state.bs = state.aG & ~state.bs;
        state.ci = state.D & state.ci;
        state.aL = state.f & ~state.aL;
        state.ap = state.aL ^ state.ap;
        state.ci = state.ap ^ state.ci;
        state.ci = state.aG & ~state.ci;
        state.ci = state.cb ^ state.ci;
        state.aL = state.v & ~state.aL;
        state.aL = state.L ^ state.aL;
        state.bT = state.aL ^ state.bT;
        state.aS = state.bT ^ state.aS;
        state.bT = state.aS | state.br;
        state.bT = state.ci ^ state.bT;
        state.bT = state.bT ^ state.W;
        state.cc = state.bT & ~state.cc;
        state.aS = state.br & state.aS;
        state.aS = state.ci ^ state.aS;
        state.I = state.aS ^ state.I;
        // bo at this point is c AND NOT bF, so aS becomes c AND NOT bF AND NOT I.
        state.aS = state.bo & ~state.I;
        state.bq = state.aL ^ state.bq;
        state.bs = state.bq ^ state.bs;
        state.aX = state.bs ^ state.aX;
        state.aa = state.aX ^ state.aa;
        state.bX = state.bs ^ state.bX;
        state.ak = state.bX ^ state.ak;
        // Together with the next step bX becomes a XOR (ak AND NOT a), which equals a OR ak: where
        // a is 1 the masked term is 0, and where a is 0 ak passes through.
        state.bX = state.ak & ~state.a;
        state.bX = state.a ^ state.bX;
        state.bs = state.ak & state.a;
        // aK still holds T XOR D here, since nothing has written it since the opening steps.
        state.aK = state.L | state.aK;
        state.aK = state.bz ^ state.aK;
        state.aK = state.h & ~state.aK;
        state.aK = state.bQ ^ state.aK;
        state.as = state.aK ^ state.as;
        state.w = state.as ^ state.w;
        state.aU = state.L | state.aU;
        state.aU = state.az ^ state.aU;
        state.aU = state.h & ~state.aU;
        state.aU = state.ba ^ state.aU;
        state.aU = state.aj & ~state.aU;
        state.aU = state.bi ^ state.aU;
        state.e = state.aU ^ state.e;
        // These steps tabulate e against u. bi and as both end as u AND NOT e, ba as e AND NOT u,
        // bQ as e XOR u, and aX as (u OR e) AND NOT u, which is again e AND NOT u.
        state.aU = state.e & state.u;
        state.bi = state.u & ~state.aU;
        state.ba = state.e & ~state.u;
        state.az = state.ba & ~state.K;
        state.as = state.u & ~state.e;
        state.aK = state.K & state.as;
        state.bQ = state.e ^ state.u;
        state.bz = state.u | state.e;
        state.aX = state.bz & ~state.u;
        state.bJ = state.L | state.bJ;
        state.bJ = state.bj ^ state.bJ;
        state.bJ = state.bJ & state.h;
        state.bJ = state.aZ ^ state.bJ;
        state.bJ = state.bJ & state.aj;
        state.bJ = state.cd ^ state.bJ;
        state.q = state.bJ ^ state.q;
        state.bd = state.W & ~state.bd;
        state.bd = state.n ^ state.bd;
        state.bd = state.aI | state.bd;
        state.bh = state.W & state.bh;
        state.bh = state.bg ^ state.bh;
        state.bU = state.bh ^ state.bU;
        state.p = state.bU ^ state.p;
        state.bU = state.p ^ state.N;
        state.bh = state.bU & state.F;
        state.bh = state.bV ^ state.bh;
        state.at = state.bh ^ state.at;
        // bh starts as p AND NOT aj. bV then becomes aj OR p, and bg becomes bh XOR (bh AND NOT
        // N), which is bh AND N, that is p AND NOT aj AND N.
        state.bh = state.p & ~state.aj;
        state.bV = state.aj | state.bh;
        state.bV = state.bV & ~state.N;
        state.bg = state.bh & ~state.N;
        state.bg = state.bh ^ state.bg;
        state.bg = state.bg & state.F;
        state.n = state.bh ^ state.N;
        state.n = state.F & state.n;
        state.bh = state.N | state.bh;
        state.bJ = state.p ^ state.aj;
        state.bG = state.bJ ^ state.bG;
        state.cd = state.p & ~state.N;
        state.aq = state.cd ^ state.aq;
        state.aq = state.aq & ~state.x;
        state.cd = state.p & ~state.N;
        state.cd = state.bJ ^ state.cd;
        state.cd = state.cd & state.F;
        state.cd = state.bV ^ state.cd;
        state.cd = state.x | state.cd;
        // After the later OR with N and XOR with p, bV ends as p XOR (N OR p OR aj), which is (N
        // OR aj) AND NOT p. Example: p=0, N=1 gives 1, and any bit with p=1 gives 0.
        state.bV = state.p | state.aj;
        state.aZ = state.F & ~state.bV;
        state.aZ = state.bU ^ state.aZ;
        state.aB = state.aZ ^ state.aB;
        state.bV = state.N | state.bV;
        state.bV = state.p ^ state.bV;
        // aZ = aj AND NOT p, so the following bU = aj AND NOT aZ is aj AND p; aZ keeps aj AND NOT
        // p until N is ORed into it below.
        state.aZ = state.aj & ~state.p;
        state.bU = state.aj & ~state.aZ;
        state.bU = state.N | state.bU;
        state.bU = state.aZ ^ state.bU;
        state.bU = state.F & state.bU;
        state.bU = state.bJ ^ state.bU;
        state.ce = state.bU ^ state.ce;
        state.ay = state.aZ ^ state.ay;
        state.ay = state.ay & ~state.x;
        state.ay = state.bg ^ state.ay;
        state.ay = state.h & ~state.ay;
        state.ay = state.aB ^ state.ay;
        state.G = state.ay ^ state.G;
        // ay = G AND NOT q, so aB = G AND NOT ay is G AND q, the same value as bU. bj and aL both
        // end as q OR G, since (q AND NOT G) OR G is q OR G.
        state.ay = state.G & ~state.q;
        state.aB = state.G & ~state.ay;
        state.bg = state.a | state.G;
        state.bU = state.G & state.q;
        state.bJ = state.bU & state.a;
        state.bj = state.q | state.G;
        state.bq = state.q & ~state.G;
        state.aL = state.bq | state.G;
        state.ci = state.q ^ state.G;
        state.cb = state.a | state.ci;
        state.aZ = state.N | state.aZ;
        state.n = state.aZ ^ state.n;
        state.bM = state.n ^ state.bM;
        state.bM = state.h & state.bM;
        state.bM = state.ce ^ state.bM;
        // Y is read near the start with its entry value and replaced here; the au and aB steps
        // further down see the new Y.
        state.Y = state.bM ^ state.Y;
        state.bM = state.p & state.aj;
        state.bh = state.bM ^ state.bh;
        state.bh = state.F | state.bh;
        state.bh = state.by ^ state.bh;
        state.aQ = state.bh ^ state.aQ;
        state.aQ = state.aQ & state.h;
        state.aQ = state.at ^ state.aQ;
        state.C = state.aQ ^ state.C;
        state.aQ = state.C | state.g;
        state.aQ = state.K & ~state.aQ;
        state.at = state.C | state.K;
        state.bh = state.C | state.g;
        // by and ce both receive g AND NOT C AND NOT K; ce is later XORed with n, and by is kept
        // until it is XORed with bw.
        state.by = state.g & ~state.C;
        state.ce = state.by & ~state.K;
        state.by = state.by & ~state.K;
        state.n = state.g & ~state.C;
        // bM still holds p AND aj from above, so this gives p AND aj AND NOT N.
        state.bM = state.bM & ~state.N;
        state.aZ = state.bM & state.F;
        state.aZ = state.bG ^ state.aZ;
        state.aq = state.aZ ^ state.aq;
        state.aq = state.h & ~state.aq;
        state.bM = state.F & ~state.bM;
        state.bM = state.bV ^ state.bM;
        state.cd = state.bM ^ state.cd;
        state.aq = state.cd ^ state.aq;
        state.ac = state.aq ^ state.ac;
        state.aq = state.ac & ~state.a;
        state.bl = state.W & ~state.bl;
        state.bl = state.aR ^ state.bl;
        state.bd = state.bl ^ state.bd;
        state.t = state.bd ^ state.t;
        // d still has its entry value here and is replaced much later, so this step and the
        // matching d AND NOT t below both use the entry d.
        state.bd = state.d & ~state.t;
        state.bd = state.bE ^ state.bd;
        state.bd = state.bd & ~state.l;
        state.cg = state.t | state.cg;
        state.cg = state.aN ^ state.cg;
        state.cg = state.cg ^ state.l;
        state.bl = state.aO & ~state.t;
        state.bl = state.bm ^ state.bl;
        state.aR = state.t | state.aN;
        state.aR = state.d ^ state.aR;
        state.be = state.aR ^ state.be;
        state.aR = state.J & ~state.t;
        state.aR = state.aO ^ state.aR;
        state.aR = state.aR & state.l;
        state.cd = state.t | state.J;
        state.cd = state.aN ^ state.cd;
        state.cd = state.l | state.cd;
        state.bM = state.t | state.J;
        state.bV = state.bm ^ state.t;
        state.bV = state.l & ~state.bV;
        state.bV = state.bM ^ state.bV;
        state.bV = state.af | state.bV;
        state.bM = state.d & ~state.t;
        state.bM = state.l | state.bM;
        // Together with the next step aZ becomes bE XOR (bE AND NOT t), that is bE AND t, which
        // bw, bd, aR and cf each absorb by XOR before aZ is reused.
        state.aZ = state.bE & ~state.t;
        state.aZ = state.bE ^ state.aZ;
        state.bw = state.aZ ^ state.bw;
        state.bw = state.af | state.bw;
        state.bd = state.aZ ^ state.bd;
        state.bd = state.af | state.bd;
        state.aR = state.aZ ^ state.aR;
        state.aR = state.aR & ~state.af;
        state.aR = state.t ^ state.aR;
        state.aR = state.B & ~state.aR;
        state.cf = state.aZ ^ state.cf;
        state.aZ = state.l | state.t;
        state.bV = state.aZ ^ state.bV;
        state.bV = state.B & ~state.bV;
        state.aZ = state.bm & ~state.t;
        state.aZ = state.J ^ state.aZ;
        state.aZ = state.aZ & state.l;
        state.aZ = state.J ^ state.aZ;
        state.aZ = state.af | state.aZ;
        state.bG = state.t | state.aN;
        // bE is replaced only after every earlier step that needs its entry value has read it;
        // moving this step up would feed the new bE into those steps.
        state.bE = state.bE & ~state.t;
        state.bE = state.aO ^ state.bE;
        // aO is read with its entry value here and above, because it is first assigned far below.
        state.ax = state.bE ^ state.ax;
        state.ax = state.ax & ~state.af;
        state.ax = state.cg ^ state.ax;
        state.cg = state.bv & ~state.t;
        state.cg = state.d ^ state.cg;
        state.cg = state.cg & state.l;
        state.cg = state.bG ^ state.cg;
        state.bw = state.cg ^ state.bw;
        state.bm = state.bm & ~state.t;
        state.bm = state.aN ^ state.bm;
        state.aN = state.l & ~state.bm;
        state.aN = state.bl ^ state.aN;
        state.aZ = state.aN ^ state.aZ;
        state.bV = state.aZ ^ state.bV;
        state.Q = state.bV ^ state.Q;
        state.bM = state.bm ^ state.bM;
        state.bd = state.bM ^ state.bd;
        state.aR = state.bd ^ state.aR;
        state.M = state.aR ^ state.M;
        state.ch = state.t | state.ch;
        state.ch = state.bv ^ state.ch;
        state.cd = state.ch ^ state.cd;
        state.cd = state.cd & ~state.af;
        state.cd = state.cf ^ state.cd;
        state.cd = state.B & ~state.cd;
        state.cd = state.bw ^ state.cd;
        // y takes its new value here and, with c, bF, bT, G, q and a, drives the long run of
        // combinations that follows.
        state.y = state.cd ^ state.y;
        // aP held bF OR c, so after the next step aP is (c OR y) XOR (bF OR c), and cc then
        // absorbs that by XOR.
        state.cd = state.c | state.y;
        state.aP = state.cd ^ state.aP;
        state.cc = state.aP ^ state.cc;
        state.cc = state.G & ~state.cc;
        state.cd = state.bF | state.cd;
        state.cd = state.bT | state.cd;
        state.aL = state.y & state.aL;
        state.aL = state.G ^ state.aL;
        state.bw = state.bF | state.y;
        // bq is q AND NOT G from above, so cf becomes y AND q AND NOT G.
        state.cf = state.y & state.bq;
        state.bv = state.c ^ state.y;
        state.aR = state.bT | state.bv;
        state.bd = state.bv & ~state.bF;
        state.bd = state.c ^ state.bd;
        state.bM = state.bv ^ state.bF;
        state.bm = state.bv & ~state.bF;
        state.bV = state.y & state.G;
        state.bV = state.a | state.bV;
        state.bV = state.aL ^ state.bV;
        // aL = c AND NOT y, so aN below becomes (c AND NOT y) OR y, which is c OR y.
        state.aL = state.c & ~state.y;
        state.aZ = state.aL & ~state.bF;
        state.aZ = state.aZ & ~state.bT;
        state.cd = state.aL ^ state.cd;
        state.cd = state.G & ~state.cd;
        state.aN = state.aL | state.y;
        state.bl = state.aN ^ state.bF;
        state.aZ = state.bl ^ state.aZ;
        state.aL = state.aL & ~state.bT;
        state.aL = state.aP ^ state.aL;
        state.aL = state.G & state.aL;
        state.aL = state.aZ ^ state.aL;
        // aZ = y AND c; with the next two steps bl becomes aZ XOR (aZ AND NOT bF), which is y AND
        // c AND bF.
        state.aZ = state.y & state.c;
        state.aP = state.aZ & ~state.bT;
        state.aP = state.bd ^ state.aP;
        state.aP = state.G & ~state.aP;
        state.bl = state.aZ & ~state.bF;
        state.bl = state.aZ ^ state.bl;
        state.aR = state.bl ^ state.aR;
        state.aR = state.G & ~state.aR;
        state.bl = state.bl & ~state.bT;
        state.bl = state.bw ^ state.bl;
        state.aP = state.bl ^ state.aP;
        state.aZ = state.bT | state.aZ;
        state.aZ = state.bM ^ state.aZ;
        state.cd = state.aZ ^ state.cd;
        // ci is q XOR G at this point, so aZ becomes q XOR G XOR y.
        state.aZ = state.ci ^ state.y;
        state.bM = state.y & ~state.bq;
        state.bM = state.bU ^ state.bM;
        state.bl = state.y & state.bU;
        state.cb = state.bl ^ state.cb;
        state.bl = state.y & ~state.bF;
        state.bK = state.y ^ state.bK;
        state.bw = state.bT & ~state.bK;
        state.bw = state.bd ^ state.bw;
        state.aR = state.bw ^ state.aR;
        // Together with the next step bw becomes ci XOR (y AND NOT ci), which is ci OR y.
        state.bw = state.y & ~state.ci;
        state.bw = state.ci ^ state.bw;
        state.bj = state.y & ~state.bj;
        state.bj = state.bq ^ state.bj;
        // bd = y AND NOT c, so cg = y AND NOT bd equals y AND c. Example: y=1, c=1 gives bd=0 and
        // cg=1; y=1, c=0 gives bd=1 and cg=0.
        state.bd = state.y & ~state.c;
        state.cg = state.y & ~state.bd;
        state.bG = state.bF | state.cg;
        state.bG = state.bv ^ state.bG;
        state.bG = state.bG & ~state.bT;
        state.bG = state.bK ^ state.bG;
        state.cc = state.bG ^ state.cc;
        state.bm = state.cg ^ state.bm;
        state.bl = state.cg ^ state.bl;
        // cg becomes bd XOR (bd AND NOT bF), that is bd AND bF, and bK two steps later becomes (bF
        // OR bd) XOR bd, that is bF AND NOT bd.
        state.cg = state.bd & ~state.bF;
        state.cg = state.bd ^ state.cg;
        state.bG = state.G & ~state.cg;
        state.bK = state.bF | state.bd;
        state.bK = state.bd ^ state.bK;
        state.bK = state.bT & ~state.bK;
        state.bK = state.bv ^ state.bK;
        state.bG = state.bK ^ state.bG;
        state.bK = state.bT | state.bd;
        state.bK = state.bl ^ state.bK;
        state.bK = state.G & state.bK;
        state.bK = state.cg ^ state.bK;
        state.bd = state.bF | state.bd;
        state.bd = state.aN ^ state.bd;
        state.bd = state.bT | state.bd;
        state.bd = state.bm ^ state.bd;
        state.bd = state.bd ^ state.G;
        state.bm = state.y & ~state.ay;
        state.bm = state.aB ^ state.bm;
        state.aN = state.a | state.bm;
        state.aN = state.bj ^ state.aN;
        state.bm = state.a | state.bm;
        state.bm = state.ay ^ state.bm;
        state.bj = state.y & ~state.G;
        state.bj = state.bq ^ state.bj;
        state.bj = state.a | state.bj;
        state.bj = state.bM ^ state.bj;
        state.aB = state.y & ~state.aB;
        state.aB = state.ci ^ state.aB;
        state.aB = state.a | state.aB;
        state.aB = state.cf ^ state.aB;
        // cf becomes G XOR (y AND NOT G), which is G OR y; ci then takes that value with the bits
        // of a removed, before cf is ORed with a.
        state.cf = state.y & ~state.G;
        state.cf = state.G ^ state.cf;
        state.ci = state.cf & ~state.a;
        state.ci = state.y ^ state.ci;
        state.cf = state.a | state.cf;
        state.ay = state.y & state.ay;
        state.ay = state.G ^ state.ay;
        state.cf = state.ay ^ state.cf;
        state.bM = state.a | state.ay;
        state.bM = state.aZ ^ state.bM;
        // y AND NOT G is recomputed for bq because bj and cf, which were built from the same term,
        // have since been combined with other fields.
        state.bq = state.y & ~state.G;
        state.bq = state.a | state.bq;
        state.bq = state.bw ^ state.bq;
        state.bU = state.y & state.bU;
        state.bU = state.q ^ state.bU;
        state.bU = state.a & state.bU;
        state.bU = state.aZ ^ state.bU;
        state.aJ = state.ch ^ state.aJ;
        state.aJ = state.af | state.aJ;
        state.aJ = state.be ^ state.aJ;
        state.aJ = state.aJ & state.B;
        state.aJ = state.ax ^ state.aJ;
        state.S = state.aJ ^ state.S;
        // aJ = S AND NOT g and ax = g AND NOT S can never share a set bit, because one needs g
        // clear and the other g set, so the later ax = aJ XOR ax acts as a plain OR.
        state.aJ = state.S & ~state.g;
        state.ax = state.g & ~state.S;
        // Together with the next step be becomes ax XOR (ax AND NOT C), that is ax AND C, so be is
        // g AND NOT S AND C before K is masked out.
        state.be = state.ax & ~state.C;
        state.be = state.ax ^ state.be;
        state.be = state.be & ~state.K;
        state.ax = state.ax & ~state.C;
        state.ax = state.aJ ^ state.ax;
        state.ch = state.ax & ~state.K;
        state.ax = state.ax & ~state.K;
        state.aZ = state.S ^ state.g;
        state.bw = state.aZ & ~state.C;
        // cg = S AND g, so bl = g AND NOT cg is g AND NOT S.
        state.cg = state.S & state.g;
        state.bl = state.g & ~state.cg;
        state.at = state.bl ^ state.at;
        state.bv = state.C | state.bl;
        state.bv = state.aJ ^ state.bv;
        state.bv = state.bv ^ state.K;
        state.bh = state.bl ^ state.bh;
        state.bE = state.bh & ~state.K;
        state.ax = state.bh ^ state.ax;
        state.n = state.cg ^ state.n;
        state.ce = state.n ^ state.ce;
        state.aO = state.cg & ~state.C;
        state.aO = state.aO & ~state.K;
        state.aO = state.bl ^ state.aO;
        state.bl = state.C | state.cg;
        state.ap = state.g | state.S;
        state.bk = state.ap & ~state.C;
        // bt becomes (C OR ap) XOR ap, that is C AND NOT ap; with ap = g OR S this is C with g and
        // S both clear, which is then XORed with K.
        state.bt = state.C | state.ap;
        state.bt = state.ap ^ state.bt;
        state.bt = state.bt ^ state.K;
        state.ah = state.C | state.ap;
        state.ah = state.aJ ^ state.ah;
        state.au = state.ah ^ state.au;
        state.ah = state.ap & ~state.C;
        state.ah = state.cg ^ state.ah;
        state.ah = state.ah & ~state.K;
        // ap is g OR S, so ap AND NOT g is S AND NOT g.
        state.aJ = state.ap & ~state.g;
        state.ch = state.aJ ^ state.ch;
        state.bw = state.aJ ^ state.bw;
        state.by = state.bw ^ state.by;
        state.bw = state.K & ~state.bw;
        state.bw = state.bh ^ state.bw;
        state.bh = state.C | state.aJ;
        state.bh = state.cg ^ state.bh;
        state.bE = state.bh ^ state.bE;
        state.bk = state.aJ ^ state.bk;
        state.bk = state.K | state.bk;
        state.bk = state.n ^ state.bk;
        state.ap = state.C | state.ap;
        state.ap = state.aZ ^ state.ap;
        state.ah = state.ap ^ state.ah;
        // aA and ar are read here before this method assigns them, so they carry their entry
        // values; aI two steps on is likewise ORed with its entry value before b absorbs the
        // result.
        state.W = state.aA & state.W;
        state.W = state.ar ^ state.W;
        state.aI = state.W | state.aI;
        state.aI = state.bB ^ state.aI;
        state.b = state.aI ^ state.b;
        // aI = r AND b, so bB becomes r AND NOT b before z and H are applied, and av, still z OR r
        // from the opening steps, absorbs aI by XOR.
        state.aI = state.r & state.b;
        state.bB = state.r & ~state.aI;
        state.bB = state.z | state.bB;
        state.bB = state.H & state.bB;
        state.av = state.aI ^ state.av;
        state.av = state.H & ~state.av;
        state.bD = state.av ^ state.bD;
        state.bD = state.al | state.bD;
        // Together with the next step av becomes aI XOR (aI AND NOT z), that is aI AND z, which is
        // r AND b AND z.
        state.av = state.aI & ~state.z;
        state.av = state.aI ^ state.av;
        state.aI = state.H & state.av;
        state.av = state.H & ~state.av;
        // W is reused for b XOR r, so from here on it no longer holds the value built for it near
        // the top.
        state.W = state.b ^ state.r;
        state.ar = state.z | state.W;
        // aA becomes (z OR W) XOR W, that is z AND NOT W, and ap three steps later becomes W XOR
        // (W AND NOT z), that is W AND z.
        state.aA = state.z | state.W;
        state.aA = state.W ^ state.aA;
        state.aA = state.H & ~state.aA;
        state.ap = state.W & ~state.z;
        state.ap = state.W ^ state.ap;
        state.aI = state.ap ^ state.aI;
        state.bB = state.ap ^ state.bB;
        // aH still holds r AND NOT z from the opening steps, so it becomes (r AND NOT z) XOR b XOR
        // r.
        state.aH = state.W ^ state.aH;
        state.aA = state.aH ^ state.aA;
        state.aA = state.j | state.aA;
        state.aA = state.bB ^ state.aA;
        state.aA = state.al | state.aA;
        state.bB = state.H & state.aH;
        state.aH = state.aH & ~state.H;
        state.W = state.z | state.W;
        state.W = state.b ^ state.W;
        state.ap = state.b & ~state.r;
        state.ap = state.ap ^ state.z;
        state.aH = state.ap ^ state.aH;
        state.aZ = state.z | state.b;
        state.aZ = state.H & ~state.aZ;
        state.aZ = state.W ^ state.aZ;
        state.aZ = state.aZ & ~state.j;
        // W is b OR r here; after n reads it, removing r leaves b AND NOT r.
        state.W = state.b | state.r;
        state.n = state.H & state.W;
        state.n = state.ap ^ state.n;
        state.aZ = state.n ^ state.aZ;
        state.W = state.W & ~state.r;
        state.bB = state.W ^ state.bB;
        state.bB = state.j | state.bB;
        state.bB = state.aI ^ state.bB;
        state.bB = state.al & state.bB;
        // an is ORed with b starting from its entry value, and aT is read before this method first
        // writes it, so both contribute their entry values to ai.
        state.an = state.b | state.an;
        state.an = state.aT ^ state.an;
        state.ai = state.an ^ state.ai;
        state.an = state.M | state.ai;
        state.by = state.ai & ~state.by;
        state.by = state.ax ^ state.by;
        state.at = state.ai & state.at;
        state.at = state.be ^ state.at;
        state.at = state.at | state.aa;
        state.be = state.ai & ~state.w;
        state.ax = state.w | state.be;
        state.aQ = state.ai & ~state.aQ;
        state.aQ = state.bE ^ state.aQ;
        state.bl = state.ai & ~state.bl;
        state.bl = state.ch ^ state.bl;
        state.bl = state.aa | state.bl;
        state.ch = state.w | state.ai;
        state.aO = state.ai & state.aO;
        state.aO = state.bv ^ state.aO;
        state.at = state.aO ^ state.at;
        // d is replaced here; every earlier step read its entry value, while the af AND d step and
        // others further down see the new d.
        state.d = state.at ^ state.d;
        state.ah = state.ai & ~state.ah;
        state.ah = state.bw ^ state.ah;
        state.bl = state.ah ^ state.bl;
        state.bl = state.bl ^ state.r;
        // bw = w AND NOT ai, so aO = w AND NOT bw is w AND ai, the same value ah holds.
        state.ah = state.ai & state.w;
        state.bw = state.w & ~state.ai;
        state.at = state.M & ~state.bw;
        state.aO = state.w & ~state.bw;
        state.au = state.ai & state.au;
        state.au = state.bt ^ state.au;
        state.au = state.aa | state.au;
        state.au = state.aQ ^ state.au;
        state.x = state.au ^ state.x;
        state.ce = state.ai & state.ce;
        state.ce = state.bk ^ state.ce;
        state.ce = state.ce & ~state.aa;
        state.ce = state.by ^ state.ce;
        state.f = state.ce ^ state.f;
        state.ce = state.ai ^ state.w;
        state.bx = state.b | state.bx;
        state.bx = state.aC ^ state.bx;
        state.k = state.bx ^ state.k;
        state.bx = state.b & ~state.z;
        state.bx = state.r ^ state.bx;
        state.av = state.bx ^ state.av;
        // bx becomes (z OR b) XOR b, that is z AND NOT b, and H is then masked with its complement
        // into aC.
        state.bx = state.z | state.b;
        state.bx = state.b ^ state.bx;
        state.aC = state.H & ~state.bx;
        state.aC = state.ar ^ state.aC;
        state.aC = state.j | state.aC;
        state.bH = state.b | state.bH;
        state.bH = state.bW ^ state.bH;
        // bW, read on the previous step before its first write in this method, carries its entry
        // value; the chains below AND each prepared value with the new i and then combine it with
        // ak.
        state.i = state.bH ^ state.i;
        state.bV = state.i & state.bV;
        state.bV = state.bm ^ state.bV;
        state.bV = state.ak & state.bV;
        state.cb = state.i & state.cb;
        state.cb = state.aB ^ state.cb;
        state.cb = state.cb | state.ak;
        state.ay = state.i & state.ay;
        state.ay = state.bJ ^ state.ay;
        state.ay = state.ak | state.ay;
        state.bq = state.i & state.bq;
        state.bq = state.aN ^ state.bq;
        state.bq = state.bq & ~state.ak;
        state.cf = state.i & state.cf;
        state.cf = state.bj ^ state.cf;
        state.ay = state.cf ^ state.ay;
        // P, B and F are each updated by XOR with a value built from i and ak; the B update must
        // come before the f and B combinations that follow.
        state.P = state.ay ^ state.P;
        state.ci = state.i & ~state.ci;
        state.ci = state.bM ^ state.ci;
        state.cb = state.ci ^ state.cb;
        state.B = state.cb ^ state.B;
        // cb becomes f XOR (f AND NOT B), that is f AND B, while cf keeps f AND NOT B; bM and ay
        // take the OR and the XOR of the same pair.
        state.cb = state.f & ~state.B;
        state.cb = state.f ^ state.cb;
        state.bM = state.B | state.f;
        state.ay = state.f ^ state.B;
        state.cf = state.f & ~state.B;
        state.bV = state.ci ^ state.bV;
        state.F = state.bV ^ state.F;
        state.bg = state.i & state.bg;
        state.bg = state.bU ^ state.bg;
        state.bq = state.bg ^ state.bq;
        state.aG = state.bq ^ state.aG;
        state.bq = state.f | state.aG;
        state.bg = state.f & ~state.aG;
        state.am = state.am & ~state.b;
        state.am = state.bP ^ state.am;
        // ag is updated here, and bP is read on the previous step before its first write in this
        // method, so am takes bP's entry value.
        state.ag = state.am ^ state.ag;
        state.am = state.Q & state.ag;
        state.bP = state.I ^ state.ag;
        state.bU = state.Q & state.bP;
        state.bV = state.I & ~state.ag;
        // ci = ag OR (I AND NOT ag) is ag OR I, equal to bj; aN = ag AND NOT I, so bJ = ag AND NOT
        // aN is ag AND I.
        state.ci = state.ag | state.bV;
        state.bj = state.I | state.ag;
        state.aN = state.ag & ~state.I;
        state.bJ = state.ag & ~state.aN;
        state.aB = state.Y & ~state.aN;
        state.bm = state.b & ~state.z;
        state.bH = state.bm & ~state.H;
        state.bH = state.j | state.bH;
        state.bH = state.aH ^ state.bH;
        state.bD = state.bH ^ state.bD;
        state.O = state.bD ^ state.O;
        state.bK = state.O & ~state.bK;
        state.bK = state.bG ^ state.bK;
        // p is updated a second time, so the steps from here on that read p use this value, not
        // the one set near the top.
        state.p = state.bK ^ state.p;
        state.bK = state.p & ~state.x;
        state.bG = state.F | state.p;
        state.bD = state.p & state.x;
        state.aL = state.O & ~state.aL;
        state.aL = state.cc ^ state.aL;
        state.aL = state.aL ^ state.b;
        state.cc = state.aL & state.bl;
        state.aR = state.O & ~state.aR;
        state.aR = state.bd ^ state.aR;
        // L is replaced a second time, from aR, bd and O, and only the steps that follow see this
        // final L.
        state.L = state.aR ^ state.L;
        state.aR = state.L & ~state.f;
        state.bd = state.f | state.L;
        state.aP = state.O & state.aP;
        state.aP = state.cd ^ state.aP;
        state.t = state.aP ^ state.t;
        state.aP = state.t & ~state.B;
        state.cd = state.B | state.t;
        state.bm = state.H & state.bm;
        state.bm = state.bx ^ state.bm;
        state.bm = state.j | state.bm;
        state.bm = state.av ^ state.bm;
        state.bB = state.bm ^ state.bB;
        // A was read with its entry value near the top and is replaced here; the long run below
        // combines the new A with I, ag, aN, bF, c, Q and Y.
        state.A = state.bB ^ state.A;
        state.bB = state.A & ~state.bj;
        state.bB = state.Q & state.bB;
        state.av = state.A & ~state.ag;
        state.av = state.Q | state.av;
        state.bj = state.bj ^ state.A;
        state.bB = state.bj ^ state.bB;
        state.bx = state.A & state.I;
        state.bx = state.ag ^ state.bx;
        state.bx = state.Q & state.bx;
        state.bH = state.A & ~state.aN;
        state.bH = state.bV ^ state.bH;
        state.aH = state.Q & state.bH;
        state.aH = state.bJ ^ state.aH;
        state.bW = state.A & state.ci;
        state.bW = state.I ^ state.bW;
        state.am = state.bW ^ state.am;
        state.am = state.Y & state.am;
        // ar and bW both start as c OR bF OR A; bW is then XORed with A, giving (bF OR c) AND NOT
        // A.
        state.bW = state.bF | state.A;
        state.ar = state.c | state.bW;
        state.bW = state.c | state.bW;
        state.bW = state.A ^ state.bW;
        state.by = state.A & ~state.I;
        state.by = state.bP ^ state.by;
        state.bk = state.Q & state.by;
        state.by = state.by & ~state.Q;
        state.au = state.A & ~state.bJ;
        state.au = state.ag ^ state.au;
        state.aQ = state.A & state.bF;
        state.bt = state.aQ & ~state.I;
        state.bt = state.bo ^ state.bt;
        state.bt = state.bt & ~state.bb;
        state.bv = state.aQ & ~state.c;
        state.bE = state.aQ ^ state.c;
        state.bE = state.bE | state.I;
        state.bE = state.aQ ^ state.bE;
        state.bE = state.bb | state.bE;
        // aT becomes aN XOR (A AND NOT aN), that is aN OR A, and is overwritten with bF XOR A once
        // aB has absorbed it.
        state.aT = state.A & ~state.aN;
        state.aT = state.aN ^ state.aT;
        state.aT = state.aT & ~state.Q;
        state.aT = state.bH ^ state.aT;
        state.aB = state.aT ^ state.aB;
        state.aT = state.bF ^ state.A;
        state.ar = state.aT ^ state.ar;
        state.bH = state.I & state.ar;
        state.bH = state.bb | state.bH;
        state.ar = state.I & ~state.ar;
        state.aI = state.c | state.aT;
        state.W = state.aI | state.I;
        state.W = state.bW ^ state.W;
        state.bE = state.W ^ state.bE;
        state.bE = state.k & state.bE;
        state.aI = state.aI & ~state.I;
        state.W = state.A & ~state.bF;
        state.aS = state.W ^ state.aS;
        state.aS = state.aS & ~state.bb;
        state.bW = state.W ^ state.c;
        state.W = state.A & ~state.W;
        state.W = state.c | state.W;
        state.W = state.aQ ^ state.W;
        state.W = state.I & ~state.W;
        state.W = state.aT ^ state.W;
        // n becomes aN XOR (A AND aN), that is aN AND NOT A.
        state.n = state.A & state.aN;
        state.n = state.aN ^ state.n;
        state.n = state.Q & ~state.n;
        state.n = state.bj ^ state.n;
        state.am = state.n ^ state.am;
        state.n = state.A & ~state.I;
        state.n = state.ag ^ state.n;
        state.by = state.n ^ state.by;
        state.by = state.Y & ~state.by;
        state.bj = state.Q & ~state.n;
        state.bj = state.au ^ state.bj;
        state.bj = state.Y & state.bj;
        // au becomes bP XOR (A AND NOT bP), that is bP OR A, where bP is I XOR ag at this point.
        state.au = state.A & ~state.bP;
        state.au = state.bP ^ state.au;
        state.bU = state.au ^ state.bU;
        state.bU = state.Y & ~state.bU;
        state.bU = state.aH ^ state.bU;
        state.bU = state.e | state.bU;
        state.au = state.Q & ~state.au;
        state.aH = state.A & ~state.bV;
        state.aH = state.bP ^ state.aH;
        state.aH = state.Q | state.aH;
        state.aH = state.n ^ state.aH;
        state.bj = state.aH ^ state.bj;
        state.bU = state.bj ^ state.bU;
        // h is updated a second time, and bG is masked with this new h right away.
        state.h = state.bU ^ state.h;
        state.bG = state.h & state.bG;
        state.bU = state.A & ~state.I;
        state.bU = state.bJ ^ state.bU;
        state.bJ = state.Q & ~state.bU;
        state.bJ = state.bU ^ state.bJ;
        state.bU = state.A & state.ag;
        state.bU = state.bP ^ state.bU;
        state.bP = state.Q & state.bU;
        state.bP = state.I ^ state.bP;
        state.bP = state.Y & state.bP;
        state.bP = state.bx ^ state.bP;
        state.bP = state.e | state.bP;
        state.av = state.bU ^ state.av;
        state.by = state.av ^ state.by;
        state.bP = state.by ^ state.bP;
        // v is written only here in this method, so every earlier step used its entry value, and
        // the L, f and aG combinations that follow use the new one.
        state.v = state.bP ^ state.v;
        // bP = L AND NOT v, so by = L AND NOT bP is L AND v. Example: L=1, v=1 gives bP=0 and
        // by=1.
        state.bP = state.L & ~state.v;
        state.by = state.L & ~state.bP;
        state.bd = state.bP ^ state.bd;
        state.bd = state.bd & ~state.aG;
        state.bd = state.v ^ state.bd;
        state.av = state.f | state.bP;
        state.av = state.L ^ state.av;
        state.av = state.aG | state.av;
        state.bU = state.f | state.bP;
        state.bx = state.bP & ~state.f;
        state.bj = state.v & ~state.L;
        state.aH = state.f | state.bj;
        state.n = state.f | state.bj;
        state.n = state.by ^ state.n;
        state.by = state.L | state.bj;
        state.aH = state.by ^ state.aH;
        state.aH = state.aG | state.aH;
        state.by = state.by & ~state.f;
        state.by = state.v ^ state.by;
        state.aH = state.by ^ state.aH;
        state.bj = state.bj & ~state.f;
        state.bj = state.bP ^ state.bj;
        state.bg = state.bj ^ state.bg;
        state.bj = state.L | state.v;
        state.aR = state.bj ^ state.aR;
        state.bj = state.aG & ~state.aR;
        state.bj = state.v ^ state.bj;
        state.av = state.aR ^ state.av;
        state.aR = state.v ^ state.f;
        state.bP = state.aR | state.aG;
        state.bP = state.bx ^ state.bP;
        state.aR = state.aR | state.aG;
        state.aR = state.n ^ state.aR;
        state.n = state.v ^ state.L;
        state.bU = state.n ^ state.bU;
        state.bq = state.bU ^ state.bq;
        state.bU = state.A & state.ci;
        state.au = state.bU ^ state.au;
        state.au = state.Y & state.au;
        state.au = state.bB ^ state.au;
        state.au = state.au & ~state.e;
        state.au = state.aB ^ state.au;
        // af is updated a second time; au and aB both take af AND NOT P, while bB, bU and by all
        // take af AND P, each for a different later use.
        state.af = state.au ^ state.af;
        state.au = state.af & ~state.P;
        state.aB = state.af & ~state.P;
        state.bB = state.af & state.P;
        state.bU = state.af & state.P;
        state.n = state.af & state.d;
        state.bx = state.P ^ state.af;
        state.bx = state.d & state.bx;
        state.by = state.af & state.P;
        state.ci = state.A & state.ci;
        state.ci = state.bV ^ state.ci;
        state.bk = state.ci ^ state.bk;
        state.bk = state.Y & ~state.bk;
        state.bk = state.bJ ^ state.bk;
        state.bk = state.bk & ~state.e;
        state.bk = state.am ^ state.bk;
        state.V = state.bk ^ state.V;
        state.bk = state.bF & ~state.A;
        state.am = state.bk | state.A;
        state.bJ = state.am & ~state.c;
        state.bJ = state.bF ^ state.bJ;
        state.aI = state.bJ ^ state.aI;
        state.bH = state.aI ^ state.bH;
        state.bE = state.bH ^ state.bE;
        // bE is XORed with z, and the next four steps take its OR and its AND NOT with bl, with bH
        // and ci holding the same OR and aI and bV the same difference.
        state.bE = state.bE ^ state.z;
        state.bH = state.bl | state.bE;
        state.aI = state.bE & ~state.bl;
        state.ci = state.bl | state.bE;
        state.bV = state.bE & ~state.bl;
        state.ar = state.bJ ^ state.ar;
        state.am = state.am & ~state.c;
        state.am = state.am & ~state.I;
        state.am = state.bv ^ state.am;
        state.am = state.k & ~state.am;
        state.bL = state.bk ^ state.bL;
        state.bL = state.bL | state.I;
        state.bL = state.c ^ state.bL;
        state.bL = state.bb | state.bL;
        state.bv = state.c | state.bk;
        state.bv = state.bF ^ state.bv;
        state.aN = state.I & state.bv;
        state.aN = state.bW ^ state.aN;
        state.aN = state.aN & ~state.bb;
        state.aN = state.W ^ state.aN;
        state.bv = state.bv & ~state.I;
        state.bv = state.aT ^ state.bv;
        state.bL = state.bv ^ state.bL;
        // bv becomes bk XOR (bk AND NOT c), that is bk AND c, which is bF AND NOT A AND c.
        state.bv = state.bk & ~state.c;
        state.bv = state.bk ^ state.bv;
        state.bv = state.I & state.bv;
        state.bv = state.bo ^ state.bv;
        state.bt = state.bv ^ state.bt;
        state.bt = state.k & ~state.bt;
        state.bt = state.aN ^ state.bt;
        // N is written only here in the method, so every earlier read saw its entry value; the
        // last steps store N AND NOT F in both bt and bv, N AND F in both bo and W, and their XOR
        // in aN.
        state.N = state.bt ^ state.N;
        state.bt = state.N & ~state.F;
        state.aN = state.F ^ state.N;
        state.bv = state.N & ~state.F;
        state.bo = state.N & state.F;
        state.W = state.N & state.F;
        // ap is the last field written: c OR bk XORed with aT, which at this point is bF XOR A; no
        // further step reads it in this method.
        state.ap = state.c | state.bk;
        state.ap = state.aT ^ state.ap;
    }
}
