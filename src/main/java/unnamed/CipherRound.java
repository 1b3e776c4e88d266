/*
 * Applies one fixed round of bitwise mixing to the fields of a zzby object and rewrites those
 * fields in place each time mix is called. The zzby reference is stored at construction. mix reads
 * and writes its fields through that reference using only AND, OR, XOR and NOT, with no shifts,
 * arithmetic or branches, so each bit position of the fields is computed on its own, as many
 * parallel one-bit circuits. Many fields serve both as inputs and as scratch slots within the
 * round, so the exact statement order decides which value each read sees. Repeated calls feed one
 * round's output into the next, because the same object stays stored.
 */
package unnamed;

import com.google.android.gms.internal.zzby;

/**
 * CipherRound applies one round of bitwise mixing to the fields of a zzby state.<br>
 * The zzby object is given when the CipherRound is constructed and is updated in place
 * by each call to mix.
 */
public final class CipherRound implements StateMixer {
	/////////////
	// Members //
	/////////////
	private zzby state;
	///////////////
	// /Members/ //
	///////////////
	
	/**
	 * Constructs a CipherRound using the parameters provided.<br>
	 * @param state is the zzby that the CipherRound will be applied to.
	 */
	@SuppressWarnings("unused")
	private CipherRound(zzby state) {
		// Only the reference is stored, not a copy, so each later mix rewrites the object the
		// caller passed in, and the caller sees the new field values. A null reference is accepted
		// here and fails with a NullPointerException only at the first field access inside mix.
		this.state = state;
	}
	
	/**
	 * Constructs a CipherRound object using the information specified.<br>
	 * @param state is a zzby object to mix the CipherRound to.
	 * @param params is not used.
	 */
	@SuppressWarnings("unused")
	public CipherRound(zzby state, BlockParams params){
		// Delegates to the private constructor, so the stored reference is set in one place. No
		// check is made on params, so a null second argument still constructs normally.
		this(state);
	}
	
	//---
	// Basic Methods
	//---

	/**
	 * Runs one round of bitwise mixing over the fields of the state; the byte arrays are not used.
	 */
	@Override
	public final void mix(byte[] s, byte[] k) {
		// Each statement reads the fields as they stand at that moment. A field read before its
		// own reassignment sees the value left by the previous call, and a field read after sees
		// the value computed earlier in this call, so moving a statement changes which version is
		// read. On four bits: A=1100 and ao=1010 give 1000, XOR with bJ=0110 gives 1110, OR with
		// Q=0001 gives 1111, and clearing the bits set in bu=0011 leaves b=1100.
		this.state.b = (this.state.A & this.state.ao);
		this.state.b = (this.state.bJ ^ this.state.b);
		this.state.b = (this.state.b | this.state.Q);
		this.state.b = (this.state.b & ~this.state.bu);
		// A & ~e keeps the bits of A where e is zero, so A=1100 and e=0101 give 1000. That result
		// is XORed with Y and folded into bO, and bO is then XORed into the b built above. b stays
		// pending until it is combined with the I-masked bJ later in the round.
		this.state.cv = (this.state.A & ~this.state.e);
		this.state.cv = (this.state.Y ^ this.state.cv);
		this.state.bO = (this.state.cv ^ this.state.bO);
		this.state.b = (this.state.bO ^ this.state.b);
		this.state.cz = (this.state.A & ~this.state.cz);
		this.state.cz = (this.state.cC ^ this.state.cz);
		this.state.bI = (this.state.cz ^ this.state.bI);
		this.state.cs = (this.state.bI ^ this.state.cs);
		this.state.bI = (this.state.A & ~this.state.e);
		this.state.bI = (this.state.ao ^ this.state.bI);
		this.state.aW = (this.state.bI ^ this.state.aW);
		this.state.bS = (this.state.aW ^ this.state.bS);
		this.state.aW = (this.state.A & ~this.state.Y);
		this.state.S = (this.state.aW ^ this.state.S);
		this.state.am = (this.state.S ^ this.state.am);
		this.state.bJ = (this.state.A & this.state.bJ);
		this.state.bJ = (this.state.cy ^ this.state.bJ);
		this.state.cm = (this.state.bJ ^ this.state.cm);
		this.state.bJ = (this.state.Q & this.state.bJ);
		this.state.bJ = (this.state.at ^ this.state.bJ);
		this.state.cE = (this.state.cE ^ this.state.A);
		this.state.cE = (this.state.Q & ~this.state.cE);
		this.state.cE = (this.state.bx ^ this.state.cE);
		this.state.cE = (this.state.bu | this.state.cE);
		this.state.cE = (this.state.cm ^ this.state.cE);
		// This XOR chain carries bs into by, aX, aE and finally f, so the new f equals the old f
		// XOR the old bs, by, aX and aE. The updated f is the pivot of the block that follows.
		this.state.by = (this.state.bs ^ this.state.by);
		this.state.aX = (this.state.by ^ this.state.aX);
		this.state.aE = (this.state.aX ^ this.state.aE);
		this.state.f = (this.state.aE ^ this.state.f);
		// With the new f, the fields aE, aX and by are rebuilt as scratch values from f, v and L.
		// For f=1100 and v=1010, aE = v | f is 1110, and by = aE & ~v is 0100, the bits set only
		// in f.
		this.state.aE = (this.state.v | this.state.f);
		this.state.aX = (this.state.L | this.state.aE);
		this.state.by = (this.state.aE & ~this.state.v);
		this.state.aE = (this.state.aE & ~this.state.L);
		this.state.aE = (this.state.f ^ this.state.aE);
		// bs now holds f & v. The next lines derive cm, by, bx, at and cy from it together with L
		// and D, and only after that is bs reused for bY & ~f.
		this.state.bs = (this.state.f & this.state.v);
		this.state.cm = (this.state.L | this.state.bs);
		this.state.cm = (this.state.by ^ this.state.cm);
		this.state.cj = (this.state.cm ^ this.state.cj);
		// An XOR with an OR cancels the shared bits: bs ^ (L | bs) equals L & ~bs. So bs=1100 and
		// L=1010 leave by=0010, the bits of L outside bs.
		this.state.by = (this.state.L | this.state.bs);
		this.state.by = (this.state.bs ^ this.state.by);
		this.state.bx = (this.state.bs & ~this.state.L);
		this.state.at = (this.state.L | this.state.bs);
		this.state.at = (this.state.D & this.state.at);
		// Here bs ^ (bs & ~L) equals bs & L, which is 1000 for the same bs=1100 and L=1010. The
		// last of these three lines keeps the bits of D where that AND is zero.
		this.state.cy = (this.state.bs & ~this.state.L);
		this.state.cy = (this.state.bs ^ this.state.cy);
		this.state.cy = (this.state.D & ~this.state.cy);
		// bs is reused to hold bY & ~f, the bits of bY outside the updated f, and together with H
		// and br it seeds X, S and aW. Wherever a bit of br is one, the OR forces X to one, while
		// S is cleared at that bit.
		this.state.bs = (this.state.bY & ~this.state.f);
		this.state.X = (this.state.bs ^ this.state.X);
		this.state.X = (this.state.br | this.state.X);
		this.state.S = (this.state.H & ~this.state.bs);
		this.state.S = (this.state.bs ^ this.state.S);
		this.state.S = (this.state.S & ~this.state.br);
		this.state.aW = (this.state.H & ~this.state.bs);
		this.state.aW = (this.state.f ^ this.state.aW);
		this.state.X = (this.state.aW ^ this.state.X);
		this.state.aW = (this.state.H & ~this.state.bs);
		// Because bs is bY & ~f, f | bs equals f | bY. For example, f=1100 and bY=0110 give
		// bs=0010 and bI=1110. The C, cz and cC lines that follow read this combined mask.
		this.state.bI = (this.state.f | this.state.bs);
		this.state.ao = (this.state.bI & ~this.state.br);
		this.state.C = (this.state.bI ^ this.state.C);
		this.state.cz = (this.state.bI ^ this.state.H);
		this.state.bI = (this.state.H & this.state.bI);
		this.state.bI = (this.state.bs ^ this.state.bI);
		this.state.cC = (this.state.bI & ~this.state.br);
		// bO = H & ~f is read twice: here into cv, and again when X is rebuilt from aR further
		// down. Only after that is it replaced by f & ~aR, so those reads must stay ahead of that
		// replacement.
		this.state.bO = (this.state.H & ~this.state.f);
		this.state.cv = (this.state.br | this.state.bO);
		this.state.cv = (this.state.cz ^ this.state.cv);
		this.state.cv = (this.state.Z | this.state.cv);
		// cz holds f ^ v, and aa, ck, aX, by and bx all read it. In between, aa is rebuilt twice
		// from cz and L: first as f ^ (cz & ~L), then as v ^ (cz & ~L).
		this.state.cz = (this.state.f ^ this.state.v);
		this.state.aa = (this.state.cz & ~this.state.L);
		this.state.aa = (this.state.f ^ this.state.aa);
		this.state.ck = (this.state.D & ~this.state.cz);
		this.state.ck = (this.state.aE ^ this.state.ck);
		// aG masks four chains here. ck and aa keep the bits where aG is set and the chain is
		// clear, while aE and by keep the bits set in both. Where a bit of aG is zero, all four
		// are zero at that position before their next XOR.
		this.state.ck = (this.state.aG & ~this.state.ck);
		this.state.aX = (this.state.cz ^ this.state.aX);
		this.state.aX = (this.state.D & ~this.state.aX);
		this.state.aX = (this.state.aa ^ this.state.aX);
		this.state.aa = (this.state.cz & ~this.state.L);
		this.state.aa = (this.state.v ^ this.state.aa);
		this.state.aE = (this.state.D & ~this.state.aa);
		this.state.aE = (this.state.f ^ this.state.aE);
		this.state.aE = (this.state.aG & this.state.aE);
		this.state.aE = (this.state.cj ^ this.state.aE);
		this.state.aa = (this.state.D & ~this.state.aa);
		this.state.aa = (this.state.by ^ this.state.aa);
		this.state.aa = (this.state.aG & ~this.state.aa);
		this.state.by = (this.state.D & ~this.state.cz);
		this.state.by = (this.state.cm ^ this.state.by);
		this.state.by = (this.state.aG & this.state.by);
		this.state.by = (this.state.aX ^ this.state.by);
		// aX must be assigned first, because both lines read the by built just above and the
		// second line overwrites it. After them, aX holds br | by and by holds by & br; for
		// by=0110 and br=1010 these are 1110 and 0010.
		this.state.aX = (this.state.br | this.state.by);
		this.state.by = (this.state.by & this.state.br);
		this.state.bx = (this.state.cz ^ this.state.bx);
		this.state.cy = (this.state.bx ^ this.state.cy);
		this.state.ck = (this.state.cy ^ this.state.ck);
		this.state.cy = (this.state.br | this.state.ck);
		this.state.cy = (this.state.aE ^ this.state.cy);
		// be changes here, and cy is reset to aP ^ be. cy is not assigned again until after it is
		// XORed into cg, much later, once bC has been updated.
		this.state.be = (this.state.cy ^ this.state.be);
		this.state.cy = (this.state.aP ^ this.state.be);
		this.state.ck = (this.state.br & this.state.ck);
		this.state.ck = (this.state.aE ^ this.state.ck);
		// ci is updated here and, together with M, drives the next group: bp, bB, g, cr, ag and aF
		// are each built from ci & x, ci & ~x or x & ~ci and XORed with a partner field. Through
		// these, P, aG and F each change.
		this.state.ci = (this.state.ck ^ this.state.ci);
		this.state.bp = (this.state.ci & this.state.bp);
		this.state.bp = (this.state.bB ^ this.state.bp);
		this.state.P = (this.state.bp ^ this.state.P);
		this.state.bp = (this.state.ci ^ this.state.M);
		this.state.bB = (this.state.M & this.state.ci);
		this.state.g = (this.state.ci & ~this.state.g);
		this.state.g = (this.state.cr ^ this.state.g);
		this.state.aG = (this.state.g ^ this.state.aG);
		// g and cr both receive M & ~ci. g's previous value was folded into aG one line above, so
		// it can be overwritten now.
		this.state.g = (this.state.M & ~this.state.ci);
		this.state.cr = (this.state.M & ~this.state.ci);
		this.state.ag = (this.state.ci & ~this.state.ag);
		this.state.ag = (this.state.cq ^ this.state.ag);
		this.state.F = (this.state.ag ^ this.state.F);
		this.state.ag = (this.state.M & this.state.ci);
		// aF keeps only its bits outside ci, and then takes cq and bY by XOR. This cq is still the
		// value from before the round, since cq is not reassigned until after L changes.
		this.state.aF = (this.state.aF & ~this.state.ci);
		this.state.aF = (this.state.cq ^ this.state.aF);
		this.state.aF = (this.state.aF ^ this.state.bY);
		this.state.at = (this.state.bx ^ this.state.at);
		this.state.aa = (this.state.at ^ this.state.aa);
		this.state.aX = (this.state.aa ^ this.state.aX);
		this.state.I = (this.state.aX ^ this.state.I);
		this.state.bS = (this.state.I & this.state.bS);
		this.state.bS = (this.state.aq ^ this.state.bS);
		this.state.cf = (this.state.bS ^ this.state.cf);
		this.state.cs = (this.state.I & this.state.cs);
		this.state.cs = (this.state.cE ^ this.state.cs);
		this.state.h = (this.state.cs ^ this.state.h);
		this.state.am = (this.state.I & ~this.state.am);
		this.state.am = (this.state.aw ^ this.state.am);
		this.state.V = (this.state.am ^ this.state.V);
		// am, aw, cs and cE all take V & F, each as the start of a separate later chain. For
		// V=1100 and F=1010, each holds 1000.
		this.state.am = (this.state.V & this.state.F);
		this.state.aw = (this.state.V & this.state.F);
		this.state.cs = (this.state.V & this.state.F);
		this.state.cE = (this.state.V & this.state.F);
		this.state.bJ = (this.state.I & ~this.state.bJ);
		this.state.bJ = (this.state.b ^ this.state.bJ);
		this.state.v = (this.state.bJ ^ this.state.v);
		this.state.bJ = (this.state.aG | this.state.v);
		this.state.by = (this.state.aa ^ this.state.by);
		// bT is updated here and masks the fields of the next block. Each x & bT, bT & ~x or bT |
		// x picks, per bit, either x or its masked form before an XOR with a partner field.
		this.state.bT = (this.state.by ^ this.state.bT);
		this.state.bk = (this.state.bk & this.state.bT);
		this.state.bk = (this.state.cp ^ this.state.bk);
		this.state.ai = (this.state.ai & this.state.bT);
		this.state.ai = (this.state.aT ^ this.state.ai);
		this.state.ai = (this.state.ai & ~this.state.c);
		this.state.ai = (this.state.bk ^ this.state.ai);
		this.state.bk = (this.state.bT & ~this.state.aD);
		this.state.bk = (this.state.ct ^ this.state.bk);
		this.state.bk = (this.state.bk | this.state.c);
		this.state.ct = (this.state.bT & ~this.state.bM);
		this.state.ct = (this.state.t ^ this.state.ct);
		this.state.ct = (this.state.ct | this.state.c);
		// Several chains in this block end with an AND or OR against c. An OR sets the result to
		// one wherever c is one, and an AND clears it wherever c is zero, so c decides per bit
		// whether the bT-dependent part reaches bk, ct, aQ, ai, cl, ae, aT and bG.
		this.state.aQ = (this.state.bT & ~this.state.aQ);
		this.state.aQ = (this.state.bM ^ this.state.aQ);
		this.state.aQ = (this.state.c & this.state.aQ);
		this.state.ae = (this.state.ae & this.state.bT);
		this.state.ae = (this.state.O ^ this.state.ae);
		this.state.cp = (this.state.bT | this.state.cp);
		this.state.cp = (this.state.aD ^ this.state.cp);
		this.state.bk = (this.state.cp ^ this.state.bk);
		this.state.aQ = (this.state.cp ^ this.state.aQ);
		this.state.aY = (this.state.aY ^ this.state.bT);
		this.state.ct = (this.state.aY ^ this.state.ct);
		this.state.cl = (this.state.bT & this.state.cl);
		this.state.cl = (this.state.aT ^ this.state.cl);
		this.state.cl = (this.state.cl | this.state.c);
		this.state.cl = (this.state.ae ^ this.state.cl);
		this.state.ae = (this.state.t & ~this.state.bT);
		this.state.ae = (this.state.c | this.state.ae);
		this.state.aT = (this.state.bT & ~this.state.aT);
		this.state.aT = (this.state.aR ^ this.state.aT);
		this.state.ae = (this.state.aT ^ this.state.ae);
		this.state.aT = (this.state.bT & ~this.state.y);
		this.state.aT = (this.state.au ^ this.state.aT);
		this.state.aT = (this.state.aT & ~this.state.c);
		// t takes bT by XOR only after t & ~bT has been read into ae two lines earlier. The new t
		// then goes into aT.
		this.state.t = (this.state.t ^ this.state.bT);
		this.state.aT = (this.state.t ^ this.state.aT);
		this.state.bG = (this.state.bT & ~this.state.bG);
		this.state.bG = (this.state.cc ^ this.state.bG);
		this.state.bG = (this.state.c | this.state.bG);
		this.state.cB = (this.state.bT & this.state.cB);
		this.state.cB = (this.state.cD ^ this.state.cB);
		this.state.bG = (this.state.cB ^ this.state.bG);
		// cB and cD both start as H & ~f. cB waits and is later XORed with aN, while cD is XORed
		// with bs, masked by br and carried through aR, Z and X.
		this.state.cB = (this.state.H & ~this.state.f);
		this.state.cD = (this.state.H & ~this.state.f);
		this.state.cD = (this.state.bs ^ this.state.cD);
		this.state.cD = (this.state.cD & ~this.state.br);
		// cc = bY | f, and the bs built from it equals cc ^ (H & ~cc), which is cc | H. For
		// cc=1100 and H=1010 that is 0010 XOR 1100, giving 1110.
		this.state.cc = (this.state.bY | this.state.f);
		this.state.t = (this.state.H & ~this.state.cc);
		this.state.au = (this.state.H & ~this.state.cc);
		this.state.au = (this.state.bs ^ this.state.au);
		this.state.bs = (this.state.H & ~this.state.cc);
		this.state.bs = (this.state.cc ^ this.state.bs);
		// cc = bY & f and aR = f & ~bY split f by bY. With bY=1010 and f=1100 they are 1000 and
		// 0100. aR then drives the cD, X, bO and aN updates that follow.
		this.state.cc = (this.state.bY & this.state.f);
		this.state.aR = (this.state.f & ~this.state.bY);
		this.state.cD = (this.state.aR ^ this.state.cD);
		this.state.cD = (this.state.Z | this.state.cD);
		this.state.cD = (this.state.X ^ this.state.cD);
		// aR ^ (H & ~aR) equals aR | H. X then keeps the br bits outside that OR and is XORed with
		// the bO that still holds H & ~f.
		this.state.X = (this.state.H & ~this.state.aR);
		this.state.X = (this.state.aR ^ this.state.X);
		this.state.X = (this.state.br & ~this.state.X);
		this.state.X = (this.state.bO ^ this.state.X);
		this.state.X = (this.state.Z | this.state.X);
		// Since aR is f & ~bY, f & ~aR reduces to f & bY. For f=1100 and bY=1010, aR is 0100 and
		// bO is 1000.
		this.state.bO = (this.state.f & ~this.state.aR);
		this.state.aY = (this.state.br | this.state.bO);
		this.state.aN = (this.state.bO ^ this.state.aN);
		this.state.cv = (this.state.aN ^ this.state.cv);
		// aN becomes aR ^ (H & aR), which is aR & ~H. With aR=0100 and H=1010 it stays 0100.
		this.state.aN = (this.state.H & this.state.aR);
		this.state.aN = (this.state.aR ^ this.state.aN);
		this.state.cp = (this.state.aN & this.state.br);
		this.state.cp = (this.state.bO ^ this.state.cp);
		this.state.cp = (this.state.Z | this.state.cp);
		this.state.ao = (this.state.aN ^ this.state.ao);
		this.state.ao = (this.state.Z | this.state.ao);
		this.state.bO = (this.state.br | this.state.aN);
		this.state.bO = (this.state.bI ^ this.state.bO);
		this.state.cp = (this.state.bO ^ this.state.cp);
		this.state.aY = (this.state.aN ^ this.state.aY);
		this.state.aY = (this.state.aY & ~this.state.Z);
		// aN is set to bY ^ f here and is only read after this, by aW, t, cB, S and ck, until the
		// last line of the round rewrites it.
		this.state.aN = (this.state.bY ^ this.state.f);
		this.state.aW = (this.state.aN ^ this.state.aW);
		this.state.aW = (this.state.aW & ~this.state.br);
		this.state.aW = (this.state.bs ^ this.state.aW);
		this.state.aY = (this.state.aW ^ this.state.aY);
		this.state.aY = (this.state.bt & ~this.state.aY);
		this.state.aY = (this.state.cp ^ this.state.aY);
		this.state.bF = (this.state.aY ^ this.state.bF);
		this.state.aY = (this.state.A & this.state.bF);
		this.state.aY = (this.state.aY & ~this.state.I);
		this.state.aY = (this.state.bb | this.state.aY);
		// cp = k ^ bF. aW keeps the bits of A set in cp, and bs = cp ^ A. With k=1100, bF=1010 and
		// A=0110, this gives cp=0110, aW=0110 and bs=0000.
		this.state.cp = (this.state.k ^ this.state.bF);
		this.state.aW = (this.state.A & this.state.cp);
		this.state.bs = (this.state.cp ^ this.state.A);
		this.state.bO = (this.state.k & ~this.state.bF);
		this.state.bI = (this.state.A & this.state.bO);
		this.state.bI = (this.state.k ^ this.state.bI);
		this.state.aD = (this.state.bI | this.state.I);
		this.state.aD = (this.state.k ^ this.state.aD);
		this.state.aD = (this.state.bb | this.state.aD);
		this.state.bM = (this.state.A & this.state.bO);
		this.state.by = (this.state.I & ~this.state.bM);
		this.state.by = (this.state.k ^ this.state.by);
		this.state.aa = (this.state.I & ~this.state.bM);
		this.state.aa = (this.state.cp ^ this.state.aa);
		this.state.bM = (this.state.I & this.state.bM);
		this.state.bM = (this.state.A ^ this.state.bM);
		this.state.bM = (this.state.bM & ~this.state.bb);
		this.state.bM = (this.state.aa ^ this.state.bM);
		this.state.aa = (this.state.A & ~this.state.bO);
		this.state.aa = (this.state.bF ^ this.state.aa);
		// bF ^ (A & ~bF) equals bF | A. For bF=1010 and A=0110, A & ~bF is 0100 and b is 1110.
		this.state.b = (this.state.A & ~this.state.bF);
		this.state.b = (this.state.bF ^ this.state.b);
		this.state.bS = (this.state.b & ~this.state.I);
		this.state.bS = (this.state.A ^ this.state.bS);
		this.state.bS = (this.state.bb | this.state.bS);
		this.state.b = (this.state.b & ~this.state.I);
		this.state.ct = (this.state.bF & ~this.state.ct);
		this.state.ct = (this.state.aQ ^ this.state.ct);
		// L changes here, and the next lines derive a set of masks from h and L. For h=1100 and
		// L=1010: ct=0110, aQ=1000, aq and aX both 0010 (L & ~h), at=1110, and bx and cq both 0100
		// (h & ~L).
		this.state.L = (this.state.ct ^ this.state.L);
		this.state.ct = (this.state.h ^ this.state.L);
		this.state.aQ = (this.state.h & this.state.L);
		this.state.aq = (this.state.L & ~this.state.aQ);
		this.state.aX = (this.state.L & ~this.state.h);
		this.state.at = (this.state.h | this.state.L);
		this.state.bx = (this.state.at & ~this.state.L);
		this.state.cq = (this.state.h & ~this.state.L);
		this.state.cl = (this.state.bF & ~this.state.cl);
		this.state.cl = (this.state.bk ^ this.state.cl);
		this.state.aL = (this.state.cl ^ this.state.aL);
		this.state.cl = (this.state.bF & this.state.k);
		this.state.cl = (this.state.A & this.state.cl);
		this.state.cl = (this.state.bO ^ this.state.cl);
		this.state.cl = (this.state.I & this.state.cl);
		// bk = k | bF. ck first keeps the bits of A outside bk and then reads the older bO, k &
		// ~bF. Only after that is bO replaced by bk ^ A, so these two lines must not swap.
		this.state.bk = (this.state.k | this.state.bF);
		this.state.ck = (this.state.A & ~this.state.bk);
		this.state.ck = (this.state.bO ^ this.state.ck);
		this.state.ck = (this.state.ck & ~this.state.I);
		this.state.bO = (this.state.bk ^ this.state.A);
		this.state.cl = (this.state.bO ^ this.state.cl);
		this.state.aD = (this.state.cl ^ this.state.aD);
		this.state.aW = (this.state.bk ^ this.state.aW);
		this.state.aW = (this.state.aW | this.state.I);
		this.state.aW = (this.state.bI ^ this.state.aW);
		this.state.ai = (this.state.bF & ~this.state.ai);
		this.state.ai = (this.state.bG ^ this.state.ai);
		this.state.ap = (this.state.ai ^ this.state.ap);
		this.state.ai = (this.state.A & ~this.state.bF);
		this.state.ai = (this.state.I & ~this.state.ai);
		this.state.bG = (this.state.A & this.state.bF);
		this.state.bG = (this.state.cp ^ this.state.bG);
		this.state.bG = (this.state.bG | this.state.I);
		this.state.bG = (this.state.k ^ this.state.bG);
		this.state.bG = (this.state.bG & ~this.state.bb);
		this.state.bG = (this.state.aW ^ this.state.bG);
		this.state.bG = (this.state.c & ~this.state.bG);
		this.state.bG = (this.state.aD ^ this.state.bG);
		// bG is the last link of a chain through A, bF, cp, I, k, bb, aW, c and aD, and here it is
		// folded into bE. bE later masks many terms built from l and P.
		this.state.bE = (this.state.bG ^ this.state.bE);
		this.state.aT = (this.state.bF & ~this.state.aT);
		this.state.aT = (this.state.ae ^ this.state.aT);
		this.state.p = (this.state.aT ^ this.state.p);
		// aT = bF & ~k, and bF & ~aT reduces to bF & k. For bF=1010 and k=1100, aT is 0010 and ae
		// starts as 1000, before I, bb, by and c shape it further.
		this.state.aT = (this.state.bF & ~this.state.k);
		this.state.ae = (this.state.bF & ~this.state.aT);
		this.state.ae = (this.state.I & ~this.state.ae);
		this.state.ae = (this.state.bb | this.state.ae);
		this.state.ae = (this.state.by ^ this.state.ae);
		this.state.ae = (this.state.c & ~this.state.ae);
		this.state.b = (this.state.aT ^ this.state.b);
		this.state.b = (this.state.bb | this.state.b);
		this.state.b = (this.state.ck ^ this.state.b);
		this.state.b = (this.state.c & this.state.b);
		this.state.b = (this.state.bM ^ this.state.b);
		// N changes here. b is immediately reused as N & F, and V & b feeds both bM and ck.
		this.state.N = (this.state.b ^ this.state.N);
		this.state.b = (this.state.N & this.state.F);
		this.state.bM = (this.state.V & this.state.b);
		this.state.bM = (this.state.N ^ this.state.bM);
		this.state.bM = (this.state.aL & ~this.state.bM);
		this.state.ck = (this.state.V & this.state.b);
		this.state.by = (this.state.V & ~this.state.N);
		this.state.by = (this.state.F ^ this.state.by);
		this.state.by = (this.state.by | this.state.aL);
		// bG = N & h, so aD = h & ~bG equals h & ~N. For N=1100 and h=1010, these are 1000 and
		// 0010.
		this.state.bG = (this.state.N & this.state.h);
		this.state.aD = (this.state.h & ~this.state.bG);
		this.state.cE = (this.state.N ^ this.state.cE);
		this.state.aW = (this.state.V & ~this.state.N);
		this.state.cp = (this.state.N & ~this.state.h);
		// cl = F ^ N is read by bO, aE, cz, cm, aw and cj. It is rebuilt only later, once p and aT
		// are in play.
		this.state.cl = (this.state.F ^ this.state.N);
		this.state.bO = (this.state.V & ~this.state.cl);
		this.state.bO = (this.state.F ^ this.state.bO);
		this.state.bO = (this.state.aL & this.state.bO);
		this.state.bO = (this.state.N ^ this.state.bO);
		this.state.aE = (this.state.V & ~this.state.cl);
		this.state.aE = (this.state.b ^ this.state.aE);
		this.state.aE = (this.state.aE & ~this.state.aL);
		this.state.cz = (this.state.V & this.state.cl);
		this.state.cm = (this.state.V & this.state.cl);
		this.state.aw = (this.state.cl ^ this.state.aw);
		this.state.aw = (this.state.aw & ~this.state.aL);
		this.state.cj = (this.state.V & ~this.state.cl);
		this.state.cu = (this.state.N & this.state.p);
		this.state.cA = (this.state.F | this.state.N);
		this.state.aW = (this.state.cA ^ this.state.aW);
		this.state.bh = (this.state.aW | this.state.aL);
		this.state.bh = (this.state.cm ^ this.state.bh);
		this.state.bM = (this.state.aW ^ this.state.bM);
		this.state.cA = (this.state.V & ~this.state.cA);
		this.state.cA = (this.state.b ^ this.state.cA);
		this.state.aw = (this.state.cA ^ this.state.aw);
		this.state.cA = (this.state.aL & this.state.cA);
		this.state.b = (this.state.h & ~this.state.N);
		// aW starts as F & ~N. After cz, cw and cs have read it, the OR with N turns it into F |
		// N. For example, F=1010 and N=1100 give 0010 and then 1110.
		this.state.aW = (this.state.F & ~this.state.N);
		this.state.cz = (this.state.aW ^ this.state.cz);
		this.state.by = (this.state.cz ^ this.state.by);
		this.state.cz = (this.state.aW | this.state.aL);
		this.state.cw = (this.state.V & ~this.state.aW);
		this.state.cs = (this.state.aW ^ this.state.cs);
		this.state.aV = (this.state.cs & ~this.state.aL);
		this.state.aV = (this.state.cE ^ this.state.aV);
		this.state.cs = (this.state.cs & ~this.state.aL);
		this.state.cs = (this.state.F ^ this.state.cs);
		this.state.aW = (this.state.aW | this.state.N);
		this.state.ch = (this.state.V & this.state.aW);
		this.state.ch = (this.state.ch & ~this.state.aL);
		this.state.cj = (this.state.aW ^ this.state.cj);
		this.state.cj = (this.state.aL & this.state.cj);
		this.state.cj = (this.state.cm ^ this.state.cj);
		this.state.cm = (this.state.V & this.state.aW);
		this.state.cm = (this.state.aW ^ this.state.cm);
		this.state.cm = (this.state.cm & ~this.state.aL);
		this.state.cm = (this.state.cE ^ this.state.cm);
		// cE has to be read into cm on the line above before this overwrite. The new cE is N | h,
		// and aW = cE & ~h reduces to N & ~h, which bj ORs with p.
		this.state.cE = (this.state.N | this.state.h);
		this.state.aW = (this.state.cE & ~this.state.h);
		this.state.bj = (this.state.p | this.state.aW);
		this.state.bZ = (this.state.N & ~this.state.F);
		this.state.ck = (this.state.bZ ^ this.state.ck);
		this.state.cA = (this.state.ck ^ this.state.cA);
		this.state.ck = (this.state.ck & ~this.state.aL);
		this.state.ck = (this.state.N ^ this.state.ck);
		this.state.cw = (this.state.bZ ^ this.state.cw);
		this.state.cz = (this.state.cw ^ this.state.cz);
		this.state.cw = (this.state.V & this.state.bZ);
		this.state.cw = (this.state.cl ^ this.state.cw);
		this.state.ch = (this.state.cw ^ this.state.ch);
		this.state.am = (this.state.bZ ^ this.state.am);
		this.state.cw = (this.state.am & ~this.state.aL);
		this.state.cw = (this.state.bZ ^ this.state.cw);
		this.state.am = (this.state.am & ~this.state.aL);
		this.state.am = (this.state.V ^ this.state.am);
		// bZ is replaced by N ^ h only after its previous value, N & ~F, has been read into ck, cw
		// and am.
		this.state.bZ = (this.state.N ^ this.state.h);
		this.state.cl = (this.state.A & this.state.aT);
		this.state.ai = (this.state.cl ^ this.state.ai);
		this.state.ai = (this.state.ai & ~this.state.bb);
		this.state.cl = (this.state.I & ~this.state.aT);
		this.state.cl = (this.state.bs ^ this.state.cl);
		this.state.ai = (this.state.cl ^ this.state.ai);
		this.state.ae = (this.state.ai ^ this.state.ae);
		// XORing with H flips ae at every bit where H is one. H is only read in this method, so
		// this is the same H used by the earlier H-masked steps.
		this.state.ae = (this.state.ae ^ this.state.H);
		this.state.aT = (this.state.A & ~this.state.aT);
		this.state.aT = (this.state.bk ^ this.state.aT);
		this.state.bk = (this.state.I & ~this.state.aT);
		this.state.bk = (this.state.aa ^ this.state.bk);
		this.state.bS = (this.state.bk ^ this.state.bS);
		this.state.bS = (this.state.c & ~this.state.bS);
		this.state.aT = (this.state.I & this.state.aT);
		this.state.aT = (this.state.bI ^ this.state.aT);
		this.state.aY = (this.state.aT ^ this.state.aY);
		this.state.bS = (this.state.aY ^ this.state.bS);
		// T changes here. bS and aY both take h & T, and bx, which held h & ~L, keeps only the T
		// bits outside it.
		this.state.T = (this.state.bS ^ this.state.T);
		this.state.bS = (this.state.h & this.state.T);
		this.state.aY = (this.state.h & this.state.T);
		this.state.bx = (this.state.T & ~this.state.bx);
		this.state.t = (this.state.aN ^ this.state.t);
		this.state.cC = (this.state.t ^ this.state.cC);
		this.state.cB = (this.state.aN ^ this.state.cB);
		this.state.S = (this.state.cB ^ this.state.S);
		this.state.X = (this.state.S ^ this.state.X);
		this.state.S = (this.state.H & ~this.state.aN);
		this.state.S = (this.state.bY ^ this.state.S);
		this.state.S = (this.state.S & ~this.state.Z);
		this.state.S = (this.state.au ^ this.state.S);
		this.state.S = (this.state.bt & ~this.state.S);
		this.state.S = (this.state.X ^ this.state.S);
		// u is updated, and S becomes (e | u) & ~e, which equals u & ~e. For e=1010 and u=0110,
		// this is 1110 and then 0100.
		this.state.u = (this.state.S ^ this.state.u);
		this.state.S = (this.state.e | this.state.u);
		this.state.S = (this.state.S & ~this.state.e);
		this.state.X = (this.state.K | this.state.S);
		this.state.X = (this.state.e ^ this.state.X);
		// au, bY and cB all take K | S. Each then goes down its own chain with bK, aT and m.
		this.state.au = (this.state.K | this.state.S);
		this.state.bY = (this.state.K | this.state.S);
		this.state.cB = (this.state.K | this.state.S);
		this.state.t = (this.state.e & ~this.state.u);
		this.state.t = (this.state.t & ~this.state.K);
		this.state.t = (this.state.S ^ this.state.t);
		this.state.t = (this.state.bK & ~this.state.t);
		// S = u & e, so aT = e & ~S reduces to e & ~u. For e=1010 and u=0110, S is 0010 and aT is
		// 1000.
		this.state.S = (this.state.u & this.state.e);
		this.state.aT = (this.state.e & ~this.state.S);
		this.state.bI = (this.state.K | this.state.aT);
		this.state.bI = (this.state.S ^ this.state.bI);
		this.state.S = (this.state.u & ~this.state.e);
		this.state.au = (this.state.S ^ this.state.au);
		this.state.au = (this.state.bK & ~this.state.au);
		this.state.bk = (this.state.S & ~this.state.K);
		this.state.bk = (this.state.bK & ~this.state.bk);
		this.state.S = (this.state.S & ~this.state.K);
		this.state.S = (this.state.aT ^ this.state.S);
		this.state.au = (this.state.S ^ this.state.au);
		this.state.bk = (this.state.S ^ this.state.bk);
		this.state.S = (this.state.bK & this.state.u);
		// aT is reused as u ^ e and is XORed into the bY that held K | S. It is then rebuilt in
		// several further forms with bK, K and m.
		this.state.aT = (this.state.u ^ this.state.e);
		this.state.bY = (this.state.aT ^ this.state.bY);
		this.state.S = (this.state.bY ^ this.state.S);
		this.state.bY = (this.state.bK & this.state.aT);
		this.state.bY = (this.state.X ^ this.state.bY);
		this.state.bY = (this.state.bY & this.state.m);
		this.state.X = (this.state.K | this.state.aT);
		this.state.X = (this.state.u ^ this.state.X);
		this.state.t = (this.state.X ^ this.state.t);
		this.state.bY = (this.state.t ^ this.state.bY);
		// t must be computed first, because the next line overwrites bY. t holds the bits of bu
		// outside bY, and bY keeps its bits outside bu: for bu=1100 and bY=1010, this gives 0100
		// and 0010.
		this.state.t = (this.state.bu & ~this.state.bY);
		this.state.bY = (this.state.bY & ~this.state.bu);
		this.state.X = (this.state.K | this.state.aT);
		this.state.X = (this.state.e ^ this.state.X);
		this.state.aa = (this.state.bK & ~this.state.X);
		this.state.aa = (this.state.cB ^ this.state.aa);
		this.state.aa = (this.state.m & this.state.aa);
		this.state.aa = (this.state.au ^ this.state.aa);
		this.state.t = (this.state.aa ^ this.state.t);
		// al changes here and masks eight pending chains, cw, bM, aV, cs, aE, bh, cA and am. Each
		// one keeps either its bits inside al or those outside it before its XOR partner is added.
		this.state.al = (this.state.t ^ this.state.al);
		this.state.cw = (this.state.al & this.state.cw);
		this.state.cw = (this.state.ck ^ this.state.cw);
		this.state.bM = (this.state.al & this.state.bM);
		this.state.bM = (this.state.cz ^ this.state.bM);
		this.state.aV = (this.state.al & ~this.state.aV);
		this.state.aV = (this.state.cm ^ this.state.aV);
		this.state.cs = (this.state.al & ~this.state.cs);
		this.state.cs = (this.state.ch ^ this.state.cs);
		this.state.aE = (this.state.al & ~this.state.aE);
		this.state.aE = (this.state.aw ^ this.state.aE);
		this.state.bh = (this.state.al & this.state.bh);
		this.state.bh = (this.state.cj ^ this.state.bh);
		this.state.cA = (this.state.al & ~this.state.cA);
		this.state.cA = (this.state.by ^ this.state.cA);
		this.state.am = (this.state.al & this.state.am);
		this.state.am = (this.state.bO ^ this.state.am);
		this.state.bY = (this.state.aa ^ this.state.bY);
		// ab takes bY by XOR, where bY here is aa ^ bY from the line above. ab later masks terms
		// built from D, T and L.
		this.state.ab = (this.state.bY ^ this.state.ab);
		this.state.X = (this.state.bK & ~this.state.X);
		this.state.X = (this.state.e ^ this.state.X);
		this.state.X = (this.state.m & ~this.state.X);
		this.state.X = (this.state.S ^ this.state.X);
		this.state.aT = (this.state.bK & this.state.aT);
		this.state.aT = (this.state.bI ^ this.state.aT);
		this.state.aT = (this.state.m & this.state.aT);
		this.state.aT = (this.state.bk ^ this.state.aT);
		this.state.bk = (this.state.bu & ~this.state.aT);
		this.state.bk = (this.state.X ^ this.state.bk);
		// l changes here. For l=1100 and P=1010, bk becomes P | l = 1110, bI = l & P = 1000, and S
		// = P ^ (l & P) = P & ~l = 0010.
		this.state.l = (this.state.bk ^ this.state.l);
		this.state.bk = (this.state.l & ~this.state.P);
		this.state.bk = (this.state.P ^ this.state.bk);
		this.state.bI = (this.state.l & this.state.P);
		this.state.S = (this.state.l & this.state.P);
		this.state.S = (this.state.P ^ this.state.S);
		this.state.bY = (this.state.S & ~this.state.bE);
		this.state.bY = (this.state.bI ^ this.state.bY);
		this.state.S = (this.state.S & ~this.state.bE);
		this.state.bI = (this.state.l & ~this.state.P);
		this.state.aT = (this.state.aT & ~this.state.bu);
		this.state.aT = (this.state.X ^ this.state.aT);
		this.state.aT = (this.state.aT ^ this.state.bt);
		// aT and aF yield a table of combinations. For aT=1100 and aF=1010: X=0100, aa and bO both
		// 1110, aw=0110, ch=1000, cm=0010, and cz = aF & ~cm = 1000.
		this.state.X = (this.state.aT & ~this.state.aF);
		this.state.aa = (this.state.X | this.state.aF);
		this.state.bO = (this.state.aT | this.state.aF);
		this.state.by = (this.state.ap | this.state.bO);
		this.state.cj = (this.state.ap | this.state.bO);
		this.state.aw = (this.state.aT ^ this.state.aF);
		this.state.ch = (this.state.aF & this.state.aT);
		this.state.cm = (this.state.aF & ~this.state.aT);
		this.state.cj = (this.state.cm ^ this.state.cj);
		this.state.cz = (this.state.aF & ~this.state.cm);
		this.state.ck = (this.state.H & this.state.aN);
		this.state.ck = (this.state.cc ^ this.state.ck);
		this.state.bv = (this.state.ck ^ this.state.bv);
		this.state.bv = (this.state.bv & ~this.state.Z);
		this.state.bv = (this.state.cC ^ this.state.bv);
		this.state.bv = (this.state.bt & this.state.bv);
		this.state.bv = (this.state.cD ^ this.state.bv);
		// bC is updated here and is the pivot of the largest block. Many later fields are built as
		// bC & y, bC & ~y or y & ~bC and are then filtered by E, M, K, cF or bK.
		this.state.bC = (this.state.bv ^ this.state.bC);
		this.state.bv = (this.state.a ^ this.state.bC);
		this.state.cD = (this.state.K | this.state.bC);
		this.state.cC = (this.state.bC & ~this.state.W);
		this.state.cC = (this.state.bL ^ this.state.cC);
		this.state.cC = (this.state.E | this.state.cC);
		this.state.ck = (this.state.ba & ~this.state.bC);
		this.state.ck = (this.state.cF ^ this.state.ck);
		this.state.ck = (this.state.E | this.state.ck);
		this.state.ca = (this.state.bC & ~this.state.ca);
		this.state.ca = (this.state.d ^ this.state.ca);
		this.state.cC = (this.state.ca ^ this.state.cC);
		this.state.ca = (this.state.bC & this.state.o);
		this.state.ca = (this.state.s ^ this.state.ca);
		this.state.ca = (this.state.E | this.state.ca);
		this.state.ca = (this.state.bv ^ this.state.ca);
		this.state.bL = (this.state.bC & ~this.state.bL);
		this.state.bL = (this.state.W ^ this.state.bL);
		this.state.bL = (this.state.E | this.state.bL);
		// ba ^ (bC & ba) equals ba & ~bC. W ^ (W & ~E) then equals W & E. For bC=1100, ba=1010 and
		// E=0110, W is 0010 and bv is 0010 before the OR with M.
		this.state.W = (this.state.bC & this.state.ba);
		this.state.W = (this.state.ba ^ this.state.W);
		this.state.bv = (this.state.W & ~this.state.E);
		this.state.bv = (this.state.W ^ this.state.bv);
		this.state.bv = (this.state.bv | this.state.M);
		// W is reused as bC & ~aP. s, d and cc are derived from it with be and K, and d also keeps
		// only its bits outside cF.
		this.state.W = (this.state.bC & ~this.state.aP);
		this.state.s = (this.state.be & this.state.W);
		this.state.d = (this.state.W ^ this.state.be);
		this.state.d = (this.state.d & this.state.K);
		this.state.d = (this.state.d & ~this.state.cF);
		this.state.cc = (this.state.W & this.state.K);
		this.state.cg = (this.state.bC & ~this.state.cg);
		this.state.cg = (this.state.bH ^ this.state.cg);
		this.state.r = (this.state.cg ^ this.state.r);
		this.state.bv = (this.state.r ^ this.state.bv);
		this.state.bi = (this.state.bv ^ this.state.bi);
		// bi changes on the line above, and bv becomes P ^ bi. r = (bv ^ l) | bE then waits until
		// bn is known.
		this.state.bv = (this.state.P ^ this.state.bi);
		this.state.r = (this.state.bv ^ this.state.l);
		this.state.r = (this.state.r | this.state.bE);
		this.state.cg = (this.state.l & ~this.state.bv);
		this.state.bH = (this.state.l & ~this.state.bv);
		this.state.bH = (this.state.bv ^ this.state.bH);
		this.state.bH = (this.state.bH | this.state.bE);
		this.state.t = (this.state.bi & ~this.state.P);
		this.state.bI = (this.state.t ^ this.state.bI);
		this.state.bI = (this.state.bE & this.state.bI);
		this.state.bI = (this.state.bk ^ this.state.bI);
		this.state.au = (this.state.bi & ~this.state.t);
		this.state.au = (this.state.l & ~this.state.au);
		this.state.au = (this.state.t ^ this.state.au);
		this.state.au = (this.state.au | this.state.bE);
		this.state.cB = (this.state.l & this.state.t);
		this.state.cB = (this.state.cB & ~this.state.bE);
		this.state.ai = (this.state.t & ~this.state.bE);
		this.state.ai = (this.state.l ^ this.state.ai);
		this.state.cl = (this.state.t ^ this.state.l);
		this.state.bs = (this.state.cl | this.state.bE);
		this.state.bs = (this.state.bk ^ this.state.bs);
		this.state.bk = (this.state.l & ~this.state.t);
		this.state.bk = (this.state.bv ^ this.state.bk);
		this.state.bv = (this.state.bk | this.state.bE);
		this.state.bk = (this.state.bk ^ this.state.bE);
		// i = P & ~bi. cg, aH, cx, cl and ce are built from it and from cg = bi | i, with l and bE
		// as masks.
		this.state.i = (this.state.P & ~this.state.bi);
		this.state.cg = (this.state.i ^ this.state.cg);
		this.state.S = (this.state.cg ^ this.state.S);
		this.state.cg = (this.state.bi | this.state.i);
		this.state.aH = (this.state.l & this.state.cg);
		this.state.aH = (this.state.i ^ this.state.aH);
		this.state.cx = (this.state.bE & this.state.cg);
		this.state.cx = (this.state.cl ^ this.state.cx);
		this.state.cl = (this.state.l & this.state.cg);
		this.state.cl = (this.state.t ^ this.state.cl);
		this.state.cl = (this.state.cl ^ this.state.bE);
		this.state.ce = (this.state.l & this.state.cg);
		this.state.ce = (this.state.bi ^ this.state.ce);
		this.state.ce = (this.state.ce | this.state.bE);
		this.state.i = (this.state.l & this.state.i);
		this.state.i = (this.state.t ^ this.state.i);
		this.state.ce = (this.state.i ^ this.state.ce);
		this.state.i = (this.state.l & this.state.bi);
		this.state.au = (this.state.i ^ this.state.au);
		this.state.i = (this.state.l & this.state.bi);
		this.state.t = (this.state.P & this.state.bi);
		this.state.i = (this.state.t ^ this.state.i);
		this.state.bH = (this.state.i ^ this.state.bH);
		this.state.t = (this.state.t ^ this.state.l);
		this.state.bv = (this.state.t ^ this.state.bv);
		this.state.t = (this.state.bi | this.state.P);
		this.state.t = (this.state.l & ~this.state.t);
		this.state.t = (this.state.cg ^ this.state.t);
		this.state.t = (this.state.t & ~this.state.bE);
		this.state.t = (this.state.aH ^ this.state.t);
		this.state.aS = (this.state.bC & ~this.state.aS);
		this.state.aS = (this.state.aU ^ this.state.aS);
		this.state.aS = (this.state.aS & ~this.state.E);
		this.state.aU = (this.state.aP ^ this.state.bC);
		this.state.cc = (this.state.aU ^ this.state.cc);
		this.state.cc = (this.state.cF | this.state.cc);
		// aH = (be & bC) ^ (aP & bC), which equals bC & (aP ^ be). For bC=1100, be=1010 and
		// aP=0110, this gives 1000 ^ 0100 = 1100.
		this.state.aH = (this.state.be & this.state.bC);
		this.state.cg = (this.state.aP & this.state.bC);
		this.state.aH = (this.state.cg ^ this.state.aH);
		this.state.aH = (this.state.K | this.state.aH);
		// cg ^ (be & ~cg) equals be | cg. For be=1010 and cg=0110, be & ~cg is 1000, and the XOR
		// gives 1110.
		this.state.i = (this.state.be & ~this.state.cg);
		this.state.i = (this.state.cg ^ this.state.i);
		this.state.i = (this.state.i & ~this.state.cF);
		this.state.bX = (this.state.be & ~this.state.cg);
		this.state.bX = (this.state.W ^ this.state.bX);
		this.state.bX = (this.state.bX & ~this.state.K);
		this.state.bD = (this.state.be & ~this.state.cg);
		this.state.bD = (this.state.bC ^ this.state.bD);
		this.state.bX = (this.state.bD ^ this.state.bX);
		this.state.d = (this.state.bX ^ this.state.d);
		this.state.d = (this.state.bK | this.state.d);
		this.state.bX = (this.state.be & this.state.cg);
		this.state.bX = (this.state.W ^ this.state.bX);
		this.state.bX = (this.state.bX & ~this.state.K);
		this.state.bD = (this.state.bC & ~this.state.cg);
		this.state.bD = (this.state.be & ~this.state.bD);
		this.state.bU = (this.state.be & this.state.cg);
		this.state.bU = (this.state.K | this.state.bU);
		this.state.bU = (this.state.aU ^ this.state.bU);
		this.state.i = (this.state.bU ^ this.state.i);
		this.state.d = (this.state.i ^ this.state.d);
		// bn changes here and, with ap and cf, masks the next group. In this group, ap | x and ap
		// & ~x decide per bit whether ap overrides a term.
		this.state.bn = (this.state.d ^ this.state.bn);
		this.state.aa = (this.state.bn & this.state.aa);
		this.state.aa = (this.state.cm ^ this.state.aa);
		this.state.aa = (this.state.ap | this.state.aa);
		this.state.d = (this.state.bn & ~this.state.cm);
		this.state.d = (this.state.cm ^ this.state.d);
		this.state.i = (this.state.ap | this.state.d);
		this.state.bU = (this.state.bn & ~this.state.cm);
		this.state.aU = (this.state.bn & this.state.cm);
		this.state.aU = (this.state.aF ^ this.state.aU);
		this.state.au = (this.state.bn & this.state.au);
		this.state.au = (this.state.bv ^ this.state.au);
		this.state.bv = (this.state.bn & this.state.aT);
		this.state.bv = (this.state.aw ^ this.state.bv);
		this.state.bQ = (this.state.ap | this.state.bv);
		this.state.bw = (this.state.ap | this.state.bv);
		this.state.an = (this.state.bn & this.state.aw);
		this.state.by = (this.state.an ^ this.state.by);
		this.state.an = (this.state.bn & this.state.X);
		this.state.bN = (this.state.bn & this.state.aT);
		this.state.bN = (this.state.bN & ~this.state.ap);
		this.state.bN = (this.state.aU ^ this.state.bN);
		// At this point r still holds (bv ^ l) | bE from when bv was P ^ bi. r keeps bn's bits
		// outside it, takes ai by XOR, and is masked by cf.
		this.state.r = (this.state.bn & ~this.state.r);
		this.state.r = (this.state.ai ^ this.state.r);
		this.state.r = (this.state.cf & this.state.r);
		this.state.X = (this.state.X ^ this.state.bn);
		this.state.X = (this.state.ap | this.state.X);
		this.state.X = (this.state.d ^ this.state.X);
		this.state.d = (this.state.bn & this.state.cm);
		this.state.d = (this.state.cm ^ this.state.d);
		this.state.d = (this.state.d & ~this.state.ap);
		this.state.ai = (this.state.ap & ~this.state.bn);
		this.state.cm = (this.state.bn & this.state.cm);
		this.state.cm = (this.state.aT ^ this.state.cm);
		this.state.cm = (this.state.ap | this.state.cm);
		this.state.aU = (this.state.bn & ~this.state.aT);
		this.state.aU = (this.state.aF ^ this.state.aU);
		this.state.aM = (this.state.aU & this.state.ap);
		this.state.aM = (this.state.bv ^ this.state.aM);
		this.state.bw = (this.state.aU ^ this.state.bw);
		this.state.ch = (this.state.bn & this.state.ch);
		this.state.ch = (this.state.bO ^ this.state.ch);
		this.state.bQ = (this.state.ch ^ this.state.bQ);
		this.state.ch = (this.state.bn & ~this.state.aF);
		this.state.ch = (this.state.aT ^ this.state.ch);
		this.state.cm = (this.state.ch ^ this.state.cm);
		this.state.ce = (this.state.bn & ~this.state.ce);
		this.state.ce = (this.state.t ^ this.state.ce);
		this.state.ch = (this.state.bn & ~this.state.aT);
		this.state.ch = (this.state.bO ^ this.state.ch);
		this.state.cB = (this.state.bn & ~this.state.cB);
		this.state.cB = (this.state.bk ^ this.state.cB);
		this.state.r = (this.state.cB ^ this.state.r);
		// o takes by XOR the r built from cB, so o changes once in this part of the round.
		this.state.o = (this.state.r ^ this.state.o);
		this.state.r = (this.state.bn & ~this.state.aw);
		this.state.r = (this.state.cz ^ this.state.r);
		this.state.r = (this.state.ap | this.state.r);
		this.state.r = (this.state.ch ^ this.state.r);
		this.state.ch = (this.state.bn & this.state.aT);
		this.state.ch = (this.state.aT ^ this.state.ch);
		this.state.i = (this.state.ch ^ this.state.i);
		this.state.cl = (this.state.cl | this.state.bn);
		this.state.cl = (this.state.t ^ this.state.cl);
		this.state.bH = (this.state.bn & ~this.state.bH);
		this.state.bH = (this.state.bI ^ this.state.bH);
		this.state.bH = (this.state.bH & this.state.cf);
		this.state.bH = (this.state.au ^ this.state.bH);
		// bb takes the bH chain, which runs through bn, bI, cf and au. The earlier bb-masked terms
		// in the round read bb before this update.
		this.state.bb = (this.state.bH ^ this.state.bb);
		this.state.S = (this.state.bn & this.state.S);
		this.state.S = (this.state.bY ^ this.state.S);
		this.state.S = (this.state.cf & ~this.state.S);
		this.state.S = (this.state.ce ^ this.state.S);
		this.state.S = (this.state.S ^ this.state.ay);
		// ce stores the bitwise complement of the new S, so each bit is flipped. In the low bits,
		// S=0101 gives ce=1010. cl, cs, aE and cw are set the same way below, from bs, bu, am and
		// aI.
		this.state.ce = ~(this.state.S);
		this.state.bs = (this.state.bn & ~this.state.bs);
		this.state.bs = (this.state.cx ^ this.state.bs);
		this.state.bs = (this.state.cf & ~this.state.bs);
		this.state.bs = (this.state.cl ^ this.state.bs);
		this.state.bs = (this.state.bs ^ this.state.K);
		this.state.cl = ~(this.state.bs);
		this.state.aw = (this.state.aw ^ this.state.bn);
		this.state.aa = (this.state.aw ^ this.state.aa);
		this.state.bR = (this.state.bC & this.state.bR);
		this.state.bR = (this.state.cF ^ this.state.bR);
		this.state.bL = (this.state.bR ^ this.state.bL);
		this.state.bL = (this.state.M | this.state.bL);
		// bR = be & bC, and bC ^ bR reduces to bC & ~be. For bC=1100 and be=1010, this is 0100
		// before K, aP and cF act on it.
		this.state.bR = (this.state.be & this.state.bC);
		this.state.bR = (this.state.bC ^ this.state.bR);
		this.state.bR = (this.state.bR & ~this.state.K);
		this.state.bR = (this.state.aP ^ this.state.bR);
		this.state.bR = (this.state.cF | this.state.bR);
		this.state.aw = (this.state.be & ~this.state.bC);
		this.state.aw = (this.state.aw & ~this.state.K);
		this.state.a = (this.state.bC & ~this.state.a);
		this.state.a = (this.state.B ^ this.state.a);
		this.state.ck = (this.state.a ^ this.state.ck);
		this.state.bL = (this.state.ck ^ this.state.bL);
		// Z changes here from the bL chain. bL and ck are then both reset to Z & ~ae.
		this.state.Z = (this.state.bL ^ this.state.Z);
		this.state.bL = (this.state.Z & ~this.state.ae);
		this.state.ck = (this.state.Z & ~this.state.ae);
		this.state.av = (this.state.bC & ~this.state.av);
		this.state.av = (this.state.ba ^ this.state.av);
		this.state.av = (this.state.av & ~this.state.E);
		this.state.bA = (this.state.bC & ~this.state.bA);
		this.state.bA = (this.state.af ^ this.state.bA);
		this.state.aS = (this.state.bA ^ this.state.aS);
		this.state.aS = (this.state.aS & ~this.state.M);
		this.state.aS = (this.state.cC ^ this.state.aS);
		// ad changes here and masks the cs, am, cw and aV chains. Those update bu, am, aI and k.
		this.state.ad = (this.state.aS ^ this.state.ad);
		this.state.cs = (this.state.ad & ~this.state.cs);
		this.state.cs = (this.state.cA ^ this.state.cs);
		this.state.bu = (this.state.cs ^ this.state.bu);
		this.state.cs = ~(this.state.bu);
		this.state.am = (this.state.ad & this.state.am);
		this.state.am = (this.state.aE ^ this.state.am);
		this.state.am = (this.state.am ^ this.state.cF);
		this.state.aE = ~(this.state.am);
		this.state.cw = (this.state.ad & ~this.state.cw);
		this.state.cw = (this.state.bh ^ this.state.cw);
		this.state.aI = (this.state.cw ^ this.state.aI);
		this.state.cw = ~(this.state.aI);
		this.state.aV = (this.state.ad & this.state.aV);
		this.state.aV = (this.state.bM ^ this.state.aV);
		this.state.k = (this.state.aV ^ this.state.k);
		this.state.aV = (this.state.bC ^ this.state.be);
		this.state.aH = (this.state.aV ^ this.state.aH);
		// aV = aP | bC here. Much later it is narrowed to aV & ~bC, which is aP & ~bC. For aP=0110
		// and bC=1100, these are 1110 and then 0010.
		this.state.aV = (this.state.aP | this.state.bC);
		this.state.bM = (this.state.be & ~this.state.aV);
		this.state.bM = (this.state.cg ^ this.state.bM);
		this.state.cg = (this.state.be & this.state.aV);
		this.state.cg = (this.state.aV ^ this.state.cg);
		this.state.cg = (this.state.K | this.state.cg);
		this.state.cg = (this.state.bM ^ this.state.cg);
		this.state.s = (this.state.aV ^ this.state.s);
		this.state.s = (this.state.s & ~this.state.cF);
		this.state.s = (this.state.cg ^ this.state.s);
		this.state.cg = (this.state.be & ~this.state.aV);
		this.state.cg = (this.state.aP ^ this.state.cg);
		this.state.cg = (this.state.cg & ~this.state.K);
		this.state.cg = (this.state.cy ^ this.state.cg);
		this.state.cc = (this.state.cg ^ this.state.cc);
		this.state.cg = (this.state.be & ~this.state.aV);
		this.state.cg = (this.state.W ^ this.state.cg);
		this.state.cg = (this.state.cg & this.state.K);
		this.state.cg = (this.state.aP ^ this.state.cg);
		this.state.bR = (this.state.cg ^ this.state.bR);
		this.state.bR = (this.state.bR | this.state.bK);
		this.state.bR = (this.state.s ^ this.state.bR);
		// f changes for the second time in the round. Later lines derive many fields from the new
		// f with Z, ae, v and aG, while the earlier f-derived fields keep what they computed
		// before.
		this.state.f = (this.state.bR ^ this.state.f);
		this.state.bR = (this.state.f & ~this.state.aG);
		this.state.s = (this.state.f & ~this.state.ae);
		this.state.cg = (this.state.f & ~this.state.s);
		this.state.cg = (this.state.Z & ~this.state.cg);
		this.state.ck = (this.state.s ^ this.state.ck);
		this.state.W = (this.state.s ^ this.state.Z);
		this.state.cy = (this.state.Z & this.state.s);
		this.state.bM = (this.state.Z & this.state.s);
		this.state.bh = (this.state.f & ~this.state.aG);
		this.state.bh = (this.state.v ^ this.state.bh);
		this.state.cA = (this.state.f & ~this.state.v);
		this.state.aS = (this.state.f ^ this.state.v);
		this.state.cC = (this.state.aG | this.state.aS);
		this.state.bA = (this.state.aS & ~this.state.aG);
		this.state.af = (this.state.aG | this.state.aS);
		this.state.ba = (this.state.aS & ~this.state.aG);
		this.state.a = (this.state.Z & this.state.f);
		this.state.cx = (this.state.Z & ~this.state.f);
		this.state.bY = (this.state.aG | this.state.f);
		this.state.bY = (this.state.aS ^ this.state.bY);
		this.state.aS = (this.state.v | this.state.f);
		this.state.bH = (this.state.aG | this.state.aS);
		this.state.aS = (this.state.aS & ~this.state.v);
		this.state.au = (this.state.aG | this.state.aS);
		this.state.bH = (this.state.aS ^ this.state.bH);
		this.state.aS = (this.state.Z & this.state.f);
		this.state.bI = (this.state.Z & ~this.state.f);
		// t = ae | f. ch, cz and cB are built from it and Z, and bL keeps only the aT bits outside
		// t ^ bL.
		this.state.t = (this.state.ae | this.state.f);
		this.state.ch = (this.state.t ^ this.state.Z);
		this.state.cz = (this.state.Z & ~this.state.t);
		this.state.cz = (this.state.ae ^ this.state.cz);
		this.state.cB = (this.state.Z & ~this.state.t);
		this.state.bL = (this.state.t ^ this.state.bL);
		this.state.bL = (this.state.aT & ~this.state.bL);
		this.state.t = (this.state.Z & ~this.state.f);
		this.state.t = (this.state.s ^ this.state.t);
		this.state.bk = (this.state.f & this.state.v);
		this.state.bO = (this.state.v & ~this.state.bk);
		this.state.cC = (this.state.bO ^ this.state.cC);
		this.state.ba = (this.state.bO ^ this.state.ba);
		this.state.aU = (this.state.aG | this.state.bO);
		this.state.aU = (this.state.bO ^ this.state.aU);
		this.state.bJ = (this.state.bk ^ this.state.bJ);
		this.state.bk = (this.state.ae & ~this.state.f);
		this.state.bO = (this.state.Z & ~this.state.bk);
		this.state.cg = (this.state.bk ^ this.state.cg);
		this.state.aS = (this.state.bk ^ this.state.aS);
		this.state.bM = (this.state.bk ^ this.state.bM);
		this.state.bv = (this.state.bk | this.state.f);
		this.state.cy = (this.state.bv ^ this.state.cy);
		this.state.bO = (this.state.bv ^ this.state.bO);
		this.state.bO = (this.state.aT & this.state.bO);
		this.state.bv = (this.state.Z & ~this.state.bk);
		this.state.bv = (this.state.bk ^ this.state.bv);
		this.state.as = (this.state.Z & this.state.bk);
		this.state.as = (this.state.s ^ this.state.as);
		this.state.bI = (this.state.bk ^ this.state.bI);
		this.state.cb = (this.state.bk ^ this.state.Z);
		this.state.aK = (this.state.Z & this.state.f);
		this.state.aK = (this.state.ae ^ this.state.aK);
		// aJ = ae ^ f feeds R, aO and cx. Then aJ is reused as v & ~f and XORed into bR.
		this.state.aJ = (this.state.ae ^ this.state.f);
		this.state.R = (this.state.Z & this.state.aJ);
		this.state.R = (this.state.ae ^ this.state.R);
		this.state.aO = (this.state.aJ ^ this.state.Z);
		this.state.cx = (this.state.aJ ^ this.state.cx);
		this.state.aJ = (this.state.v & ~this.state.f);
		this.state.bR = (this.state.aJ ^ this.state.bR);
		this.state.ar = (this.state.f ^ this.state.aG);
		this.state.aV = (this.state.aV & ~this.state.bC);
		this.state.K = (this.state.K | this.state.aV);
		this.state.K = (this.state.bD ^ this.state.K);
		this.state.K = (this.state.K & ~this.state.cF);
		this.state.bD = (this.state.be & ~this.state.bC);
		this.state.bD = (this.state.bC ^ this.state.bD);
		this.state.bX = (this.state.bD ^ this.state.bX);
		this.state.K = (this.state.bX ^ this.state.K);
		this.state.K = (this.state.K & ~this.state.bK);
		this.state.K = (this.state.cc ^ this.state.K);
		this.state.bl = (this.state.K ^ this.state.bl);
		// For aL=1100 and bl=1010, K, bD and bf all become aL & ~bl = 0100, cc is 0110, and bX and
		// bo are both 1110. J becomes aL ^ (aL & ~bl) = aL & bl = 1000 before bi and bE act on it.
		this.state.K = (this.state.aL & ~this.state.bl);
		this.state.cc = (this.state.aL ^ this.state.bl);
		this.state.bX = (this.state.bl | this.state.aL);
		this.state.bD = (this.state.aL & ~this.state.bl);
		this.state.bo = (this.state.bl | this.state.aL);
		this.state.bf = (this.state.aL & ~this.state.bl);
		this.state.J = (this.state.aL & ~this.state.bl);
		this.state.J = (this.state.aL ^ this.state.J);
		this.state.J = (this.state.J & this.state.bi);
		this.state.J = (this.state.bE & ~this.state.J);
		this.state.aA = (this.state.bC & ~this.state.aA);
		this.state.aA = (this.state.B ^ this.state.aA);
		this.state.av = (this.state.aA ^ this.state.av);
		this.state.av = (this.state.av | this.state.M);
		this.state.av = (this.state.ca ^ this.state.av);
		// D changes here and, with T, L, h and ab, drives the last large block. In it, ab & x or
		// ab & ~x decides per bit whether a term reaches bS, bg, aA, aY, bA, B, bV and cq.
		this.state.D = (this.state.av ^ this.state.D);
		this.state.av = (this.state.at & ~this.state.D);
		this.state.av = (this.state.L ^ this.state.av);
		this.state.av = (this.state.T | this.state.av);
		this.state.ca = (this.state.cq & ~this.state.D);
		this.state.ca = (this.state.cq ^ this.state.ca);
		this.state.aA = (this.state.ca & ~this.state.T);
		this.state.cA = (this.state.cA & this.state.D);
		this.state.cA = (this.state.aU ^ this.state.cA);
		this.state.cA = (this.state.L & this.state.cA);
		this.state.B = (this.state.D | this.state.at);
		this.state.B = (this.state.h ^ this.state.B);
		this.state.B = (this.state.T & ~this.state.B);
		this.state.bA = (this.state.D & ~this.state.bA);
		this.state.bA = (this.state.bH ^ this.state.bA);
		this.state.bH = (this.state.aX & ~this.state.D);
		// D | L XOR L reduces to D & ~L. For D=0110 and L=1010, this is 1110 ^ 1010 = 0100.
		this.state.bV = (this.state.D | this.state.L);
		this.state.bV = (this.state.L ^ this.state.bV);
		this.state.aA = (this.state.bV ^ this.state.aA);
		this.state.bS = (this.state.bV ^ this.state.bS);
		this.state.bS = (this.state.ab & ~this.state.bS);
		this.state.bS = (this.state.aA ^ this.state.bS);
		this.state.bV = (this.state.bV & ~this.state.T);
		this.state.aA = (this.state.D | this.state.h);
		this.state.bg = (this.state.T & ~this.state.aA);
		this.state.bg = (this.state.aX ^ this.state.bg);
		this.state.bg = (this.state.ab & this.state.bg);
		this.state.n = (this.state.T & ~this.state.aA);
		this.state.n = (this.state.bH ^ this.state.n);
		this.state.bg = (this.state.n ^ this.state.bg);
		this.state.aA = (this.state.T & ~this.state.aA);
		this.state.aA = (this.state.L ^ this.state.aA);
		this.state.aA = (this.state.ab & ~this.state.aA);
		this.state.aq = (this.state.D | this.state.aq);
		this.state.aq = (this.state.at ^ this.state.aq);
		this.state.bx = (this.state.aq ^ this.state.bx);
		this.state.aA = (this.state.bx ^ this.state.aA);
		this.state.bx = (this.state.ct ^ this.state.D);
		this.state.bV = (this.state.bx ^ this.state.bV);
		this.state.cC = (this.state.cC & ~this.state.D);
		this.state.cC = (this.state.aU ^ this.state.cC);
		this.state.cC = (this.state.L & ~this.state.cC);
		this.state.aU = (this.state.aQ & ~this.state.D);
		this.state.aU = (this.state.cq ^ this.state.aU);
		this.state.aY = (this.state.aU ^ this.state.aY);
		this.state.aY = (this.state.ab & this.state.aY);
		this.state.av = (this.state.aU ^ this.state.av);
		this.state.aQ = (this.state.aQ & ~this.state.D);
		this.state.aQ = (this.state.T & ~this.state.aQ);
		this.state.aQ = (this.state.bx ^ this.state.aQ);
		this.state.bh = (this.state.D & this.state.bh);
		this.state.bh = (this.state.ar ^ this.state.bh);
		this.state.ar = (this.state.T | this.state.D);
		this.state.aY = (this.state.ar ^ this.state.aY);
		this.state.af = (this.state.D | this.state.af);
		this.state.af = (this.state.aJ ^ this.state.af);
		this.state.af = (this.state.L & this.state.af);
		this.state.af = (this.state.bh ^ this.state.af);
		this.state.aJ = (this.state.D & this.state.aJ);
		this.state.aJ = (this.state.au ^ this.state.aJ);
		this.state.aJ = (this.state.L & ~this.state.aJ);
		this.state.aJ = (this.state.bA ^ this.state.aJ);
		this.state.bA = (this.state.cq & ~this.state.D);
		this.state.bA = (this.state.ct ^ this.state.bA);
		this.state.bA = (this.state.bA & ~this.state.T);
		this.state.bA = (this.state.ca ^ this.state.bA);
		this.state.bA = (this.state.ab & ~this.state.bA);
		this.state.bR = (this.state.D & this.state.bR);
		this.state.bR = (this.state.bY ^ this.state.bR);
		this.state.cC = (this.state.bR ^ this.state.cC);
		this.state.ba = (this.state.D & ~this.state.ba);
		this.state.ba = (this.state.bJ ^ this.state.ba);
		this.state.cA = (this.state.ba ^ this.state.cA);
		this.state.ba = (this.state.at & ~this.state.D);
		this.state.ba = (this.state.aX ^ this.state.ba);
		this.state.ba = (this.state.ba & ~this.state.T);
		this.state.ba = (this.state.bx ^ this.state.ba);
		this.state.bA = (this.state.ba ^ this.state.bA);
		this.state.ct = (this.state.D | this.state.ct);
		this.state.ct = (this.state.at ^ this.state.ct);
		this.state.B = (this.state.ct ^ this.state.B);
		this.state.B = (this.state.ab & ~this.state.B);
		this.state.B = (this.state.bV ^ this.state.B);
		// h ^ (h & ~D) reduces to h & D. For h=1100 and D=0110, this is 0100, which T, D and ab
		// then shape into the final bV.
		this.state.bV = (this.state.h & ~this.state.D);
		this.state.bV = (this.state.h ^ this.state.bV);
		this.state.bV = (this.state.bV & ~this.state.T);
		this.state.bV = (this.state.D ^ this.state.bV);
		this.state.bV = (this.state.ab & this.state.bV);
		this.state.bV = (this.state.av ^ this.state.bV);
		// cq keeps its bits outside D and inside T, and ab & ~cq clears them from ab. XOR with aQ
		// then gives the final cq.
		this.state.cq = (this.state.cq & ~this.state.D);
		this.state.cq = (this.state.cq & this.state.T);
		this.state.cq = (this.state.ab & ~this.state.cq);
		this.state.cq = (this.state.aQ ^ this.state.cq);
		// aQ is reused as be & aP & ~bC and XORed into both cD and aw. Those two combine into the
		// last XOR into x.
		this.state.aQ = (this.state.aP & ~this.state.bC);
		this.state.aQ = (this.state.be & this.state.aQ);
		this.state.cD = (this.state.aQ ^ this.state.cD);
		this.state.cD = (this.state.cF | this.state.cD);
		this.state.cD = (this.state.aV ^ this.state.cD);
		this.state.cD = (this.state.cD & ~this.state.bK);
		this.state.aw = (this.state.aQ ^ this.state.aw);
		this.state.aw = (this.state.cF | this.state.aw);
		this.state.aw = (this.state.aH ^ this.state.aw);
		this.state.cD = (this.state.aw ^ this.state.cD);
		// x is assigned only here in the round, by XOR with the cD chain, so its change in each
		// call is exactly that chain's value.
		this.state.x = (this.state.cD ^ this.state.x);
		// The round ends by setting aN to H & ~aN. Here aN is the bY ^ f from earlier in the round
		// (using bY and f as they were then), and the next call starts from this value.
		this.state.aN = (this.state.H & ~this.state.aN);
	}
}
