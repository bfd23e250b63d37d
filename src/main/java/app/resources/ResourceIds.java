/*
 * Defines the index constants and id arrays used for attribute lookups. It has two groups: small
 * int fields that serve as positions, and int arrays that list ids in a fixed order. The groups
 * connect only by position: a constant is meaningful when applied to the particular array it was
 * laid out against, and the same number applied to another array selects a different id or runs
 * past the end. Every array is in ascending numeric order. The only work done at class load is
 * filling the arrays.
 */
package app.resources;

/**
 * Every member is static, so the class is only used through its name. The int fields are
 * compile-time constants, which Java copies into each class that reads them, so changing a value
 * here reaches other code only after that code is recompiled too.
 */
public final class ResourceIds {
  // Attribute indices into the styleable arrays below
  public static final int attrA = 0x0c;
  /**
   * attrA0 and attrA1 both hold 0x04, and many other constants repeat values. That is consistent,
   * because an index is only a position: equal numbers select different entries once applied to
   * different arrays.
   */
  public static final int attrA0 = 0x04;
  public static final int attrA1 = 0x04;
  public static final int attrA2 = 0x00;
  /**
   * 0x23 is 35, so this index needs an array of at least 36 entries. Among the arrays below, only
   * styleableUpperF (42 entries) and styleableQ3 (65 entries) are that long.
   */
  public static final int attrA4 = 0x23;
  public static final int attrB = 0x0d;
  public static final int attrB0 = 0x05;
  public static final int attrB1 = 0x06;
  public static final int attrB3 = 0x00;
  public static final int attrB4 = 0x24;
  public static final int attrC = 0x0e;
  public static final int attrC0 = 0x06;
  public static final int attrC1 = 0x07;
  public static final int attrC2 = 0x00;
  public static final int attrC3 = 0x01;
  public static final int attrC4 = 0x25;
  public static final int attrD = 0x0f;
  public static final int attrD1 = 0x08;
  public static final int attrD2 = 0x01;
  public static final int attrD3 = 0x02;
  public static final int attrD4 = 0x26;
  public static final int attrE = 0x10;
  public static final int attrE0 = 0x00;
  public static final int attrE1 = 0x09;
  public static final int attrE2 = 0x02;
  public static final int attrE3 = 0x03;
  public static final int attrE4 = 0x27;
  public static final int attrF0 = 0x01;
  public static final int attrF2 = 0x03;
  public static final int attrF3 = 0x04;
  public static final int attrF4 = 0x28;
  /**
   * Index 0 is the first entry of whichever array it is used with, for example 16842804 in
   * styleableUpperF or 2130969170 in styleableA. Zero is an ordinary position here, not a special
   * value.
   */
  public static final int attrG = 0x00;
  public static final int attrG1 = 0x00;
  public static final int attrG2 = 0x04;
  public static final int attrG3 = 0x05;
  public static final int attrG4 = 0x29;
  public static final int attrH = 0x01;
  public static final int attrH0 = 0x00;
  public static final int attrH1 = 0x01;
  public static final int attrH2 = 0x05;
  public static final int attrH3 = 0x06;
  /**
   * 0x2a is 42, one past the last position of the 42-entry styleableUpperF. Of the arrays below,
   * it is in range only for styleableQ3.
   */
  public static final int attrH4 = 0x2a;
  public static final int attrI = 0x02;
  public static final int attrI0 = 0x01;
  public static final int attrI1 = 0x02;
  public static final int attrI2 = 0x06;
  public static final int attrI3 = 0x07;
  public static final int attrI4 = 0x2b;
  public static final int attrJ = 0x03;
  public static final int attrJ0 = 0x02;
  public static final int attrJ1 = 0x03;
  public static final int attrJ2 = 0x07;
  public static final int attrJ3 = 0x08;
  public static final int attrJ4 = 0x2c;
  public static final int attrK = 0x04;
  public static final int attrK1 = 0x04;
  public static final int attrK2 = 0x08;
  public static final int attrK3 = 0x09;
  public static final int attrK4 = 0x2d;
  public static final int attrL = 0x05;
  public static final int attrL0 = 0x00;
  public static final int attrL1 = 0x05;
  public static final int attrL2 = 0x09;
  public static final int attrL3 = 0x0a;
  public static final int attrL4 = 0x2e;
  public static final int attrM = 0x06;
  public static final int attrM0 = 0x01;
  public static final int attrM1 = 0x06;
  public static final int attrM3 = 0x0c;
  public static final int attrM4 = 0x2f;
  public static final int attrN = 0x07;
  public static final int attrN1 = 0x07;
  public static final int attrN2 = 0x00;
  public static final int attrN3 = 0x0e;
  public static final int attrN4 = 0x30;
  public static final int attrO = 0x08;
  public static final int attrO0 = 0x00;
  public static final int attrO1 = 0x08;
  public static final int attrO2 = 0x01;
  public static final int attrO4 = 0x31;
  public static final int attrP = 0x09;
  public static final int attrP1 = 0x09;
  public static final int attrP2 = 0x02;
  public static final int attrP3 = 0x00;
  public static final int attrP4 = 0x32;
  public static final int attrQ = 0x0a;
  public static final int attrQ0 = 0x00;
  public static final int attrQ2 = 0x03;
  public static final int attrQ4 = 0x33;
  public static final int attrR = 0x0b;
  public static final int attrR0 = 0x01;
  public static final int attrR1 = 0x00;
  public static final int attrR2 = 0x04;
  public static final int attrR3 = 0x00;
  public static final int attrR4 = 0x34;
  /**
   * attrS and attrA both equal 0x0c (12). In styleableN that position holds 2130969319, while in
   * the seven-entry styleableD it would be past the end, so each constant must stay paired with
   * its array.
   */
  public static final int attrS = 0x0c;
  public static final int attrS1 = 0x01;
  public static final int attrS2 = 0x05;
  public static final int attrS3 = 0x01;
  public static final int attrS4 = 0x35;
  public static final int attrT = 0x0d;
  public static final int attrT0 = 0x00;
  public static final int attrT2 = 0x06;
  public static final int attrT3 = 0x02;
  public static final int attrT4 = 0x36;
  public static final int attrU = 0x0e;
  public static final int attrU0 = 0x01;
  public static final int attrU1 = 0x00;
  public static final int attrU2 = 0x07;
  public static final int attrU3 = 0x03;
  /**
   * The values do not form a dense run: attrT4 is 0x36 and attrU4 jumps to 0x39. A new constant
   * therefore cannot be derived by adding one to its neighbour and must be read off the layout of
   * the array it indexes.
   */
  public static final int attrU4 = 0x39;
  public static final int attrV = 0x0f;
  public static final int attrV0 = 0x02;
  public static final int attrV1 = 0x01;
  public static final int attrV3 = 0x04;
  public static final int attrV4 = 0x3a;
  public static final int attrW = 0x10;
  public static final int attrW2 = 0x00;
  public static final int attrW3 = 0x05;
  public static final int attrW4 = 0x3b;
  public static final int attrX = 0x11;
  public static final int attrX0 = 0x00;
  public static final int attrX1 = 0x00;
  public static final int attrX2 = 0x01;
  public static final int attrX3 = 0x06;
  public static final int attrX4 = 0x3c;
  public static final int attrY = 0x12;
  public static final int attrY1 = 0x01;
  public static final int attrY2 = 0x02;
  public static final int attrY3 = 0x07;
  public static final int attrY4 = 0x3d;
  public static final int attrZ = 0x13;
  public static final int attrZ0 = 0x00;
  public static final int attrZ3 = 0x08;
  public static final int attrZ4 = 0x3e;
  public static final int attr_a0 = 0x14;
  public static final int attr_a1 = 0x01;
  public static final int attr_a2 = 0x00;
  public static final int attr_a3 = 0x00;
  public static final int attr_a4 = 0x09;
  public static final int attr_a5 = 0x3f;
  public static final int attr_b = 0x00;
  public static final int attr_b0 = 0x15;
  public static final int attr_b1 = 0x02;
  public static final int attr_b2 = 0x01;
  public static final int attr_b3 = 0x01;
  public static final int attr_b4 = 0x0a;
  /**
   * 0x40 (64) is the largest index in the class. It is valid only for an array of 65 or more
   * entries, and styleableQ3, with exactly 65, is the only such array below; there it selects the
   * last id, 2130969482.
   */
  public static final int attr_b5 = 0x40;
  public static final int attr_c = 0x01;
  public static final int attr_c0 = 0x16;
  public static final int attr_c1 = 0x03;
  public static final int attr_c2 = 0x02;
  public static final int attr_c3 = 0x02;
  public static final int attr_c4 = 0x0b;
  public static final int attr_d0 = 0x17;
  public static final int attr_d1 = 0x04;
  public static final int attr_d3 = 0x03;
  public static final int attr_d4 = 0x0c;
  /**
   * The suffix gives no hint of range: attr_b5 is 0x40, while attr_d5, attr_e5 and attr_f5 are
   * 0x00 through 0x02.
   */
  public static final int attr_d5 = 0x00;
  public static final int attr_e = 0x00;
  public static final int attr_e0 = 0x18;
  public static final int attr_e1 = 0x05;
  public static final int attr_e2 = 0x00;
  public static final int attr_e3 = 0x04;
  public static final int attr_e4 = 0x0d;
  public static final int attr_e5 = 0x01;
  public static final int attr_f = 0x01;
  public static final int attr_f0 = 0x19;
  public static final int attr_f1 = 0x06;
  public static final int attr_f2 = 0x01;
  public static final int attr_f3 = 0x05;
  public static final int attr_f4 = 0x0e;
  public static final int attr_f5 = 0x02;
  public static final int attr_g = 0x02;
  public static final int attr_g0 = 0x1a;
  public static final int attr_g1 = 0x07;
  public static final int attr_g2 = 0x02;
  public static final int attr_g3 = 0x06;
  public static final int attr_g4 = 0x0f;
  public static final int attr_h = 0x03;
  public static final int attr_h0 = 0x1b;
  public static final int attr_h1 = 0x08;
  public static final int attr_h3 = 0x07;
  public static final int attr_h4 = 0x10;
  public static final int attr_i = 0x04;
  public static final int attr_i0 = 0x1c;
  public static final int attr_i1 = 0x09;
  public static final int attr_i2 = 0x00;
  public static final int attr_i3 = 0x08;
  public static final int attr_i4 = 0x11;
  public static final int attr_j = 0x05;
  public static final int attr_j0 = 0x1d;
  public static final int attr_j1 = 0x0a;
  public static final int attr_j2 = 0x01;
  public static final int attr_j3 = 0x09;
  public static final int attr_j4 = 0x12;
  public static final int attr_k = 0x06;
  public static final int attr_k0 = 0x1e;
  public static final int attr_k1 = 0x0b;
  public static final int attr_k2 = 0x02;
  public static final int attr_k3 = 0x0a;
  public static final int attr_k4 = 0x13;
  public static final int attr_l0 = 0x1f;
  public static final int attr_l1 = 0x0c;
  public static final int attr_l3 = 0x0b;
  public static final int attr_l4 = 0x14;
  public static final int attr_m = 0x00;
  public static final int attr_m0 = 0x20;
  public static final int attr_m1 = 0x0d;
  public static final int attr_m2 = 0x00;
  public static final int attr_m3 = 0x0c;
  public static final int attr_m4 = 0x15;
  public static final int attr_n0 = 0x21;
  public static final int attr_n1 = 0x0e;
  public static final int attr_n2 = 0x01;
  public static final int attr_n3 = 0x0d;
  public static final int attr_n4 = 0x16;
  public static final int attr_o = 0x00;
  public static final int attr_o0 = 0x22;
  public static final int attr_o1 = 0x0f;
  public static final int attr_o2 = 0x02;
  public static final int attr_o3 = 0x0e;
  public static final int attr_o4 = 0x17;
  public static final int attr_p = 0x01;
  public static final int attr_p0 = 0x23;
  public static final int attr_p1 = 0x10;
  public static final int attr_p2 = 0x03;
  public static final int attr_p3 = 0x0f;
  public static final int attr_p4 = 0x18;
  public static final int attr_q = 0x02;
  public static final int attr_q0 = 0x24;
  public static final int attr_q1 = 0x13;
  public static final int attr_q2 = 0x04;
  public static final int attr_q3 = 0x10;
  public static final int attr_q4 = 0x19;
  public static final int attr_r = 0x03;
  public static final int attr_r0 = 0x25;
  public static final int attr_r1 = 0x14;
  public static final int attr_r2 = 0x05;
  public static final int attr_r3 = 0x11;
  public static final int attr_r4 = 0x1a;
  public static final int attr_s = 0x04;
  /**
   * attr_r0 is 0x25 and attr_s0 is 0x27, skipping 0x26 in this run. Inserting an id into an array
   * shifts every later position by one, so every constant pointing at or after the insertion point
   * would need the same shift.
   */
  public static final int attr_s0 = 0x27;
  public static final int attr_s2 = 0x06;
  public static final int attr_s3 = 0x12;
  public static final int attr_s4 = 0x1b;
  public static final int attr_t = 0x05;
  public static final int attr_t0 = 0x28;
  public static final int attr_t1 = 0x00;
  public static final int attr_t2 = 0x07;
  public static final int attr_t3 = 0x13;
  public static final int attr_t4 = 0x1c;
  public static final int attr_u = 0x06;
  public static final int attr_u0 = 0x29;
  public static final int attr_u1 = 0x01;
  public static final int attr_u2 = 0x08;
  public static final int attr_u3 = 0x14;
  public static final int attr_u4 = 0x1d;
  public static final int attr_v = 0x07;
  public static final int attr_v1 = 0x02;
  public static final int attr_v2 = 0x09;
  public static final int attr_v3 = 0x15;
  public static final int attr_v4 = 0x1e;
  public static final int attr_w = 0x08;
  public static final int attr_w0 = 0x00;
  public static final int attr_w2 = 0x0a;
  public static final int attr_w3 = 0x16;
  public static final int attr_w4 = 0x1f;
  public static final int attr_x = 0x09;
  public static final int attr_x0 = 0x01;
  public static final int attr_x1 = 0x01;
  public static final int attr_x3 = 0x17;
  public static final int attr_x4 = 0x20;
  public static final int attr_y = 0x0a;
  public static final int attr_y0 = 0x02;
  public static final int attr_y1 = 0x02;
  public static final int attr_y2 = 0x00;
  public static final int attr_y3 = 0x18;
  public static final int attr_y4 = 0x21;
  public static final int attr_z = 0x0b;
  public static final int attr_z0 = 0x03;
  public static final int attr_z1 = 0x03;
  public static final int attr_z3 = 0x19;
  /**
   * 0x22 is 34, which is in range only for the two arrays with more than 34 entries,
   * styleableUpperF and styleableQ3.
   */
  public static final int attr_z4 = 0x22;
  // Styleable attribute id arrays
  public static final int[] styleableA = new int[] {
    2130969170,
    2130969171,
  };
  /**
   * Each index counts from 0 within one array. styleableD has seven entries, so only indices 0
   * through 6 select an id here, and reading a higher one throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] styleableD = new int[] {
    2130968647,
    2130968657,
    2130968659,
    2130969031,
    2130969229,
    2130969305,
    2130969635,
  };
  /**
   * A one-entry array accepts only index 0; reading any other position fails at run time.
   */
  public static final int[] styleableL = new int[] {
    2130969063,
  };
  /**
   * An id can recur across arrays at different positions. 2130969417 sits at index 16 here, at
   * index 37 in styleableUpperF and at index 0 in styleableW1Upper, so a position found in one
   * array says nothing about another.
   */
  public static final int[] styleableN = new int[] {
    16843039,
    16843840,
    2130968655,
    2130968666,
    2130968667,
    2130968668,
    2130968669,
    2130968670,
    2130968672,
    2130968673,
    2130968674,
    2130969010,
    2130969319,
    2130969321,
    2130969322,
    2130969325,
    2130969417,
    2130969420,
  };
  /**
   * With 42 entries, this array accepts indices 0x00 through 0x29. Its first seven values are the
   * smaller-numbered ids and the remaining 35 the larger ones, matching the ascending order kept
   * throughout.
   */
  public static final int[] styleableUpperF = new int[] {
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130968727,
    2130968728,
    2130968731,
    2130968732,
    2130968734,
    2130968735,
    2130968736,
    2130968738,
    2130968739,
    2130968740,
    2130968741,
    2130968742,
    2130968743,
    2130968744,
    2130968749,
    2130968750,
    2130968751,
    2130968753,
    2130968763,
    2130968764,
    2130968765,
    2130968766,
    2130968767,
    2130968768,
    2130968769,
    2130968932,
    2130969022,
    2130969034,
    2130969039,
    2130969387,
    2130969417,
    2130969420,
    2130969432,
    2130969553,
    2130969557,
  };
  /**
   * 2130969409 is at index 4 here but at index 1 in styleableS1, and 2130969441 is at index 6 here
   * but at index 2 there, so a shared id does not mean a shared index.
   */
  public static final int[] styleableV0 = new int[] {
    2130968726,
    2130968745,
    2130968746,
    2130968747,
    2130969409,
    2130969439,
    2130969441,
  };
  public static final int[] styleableD0 = new int[] {
    2130968759,
    2130968762,
  };
  public static final int[] styleableG0 = new int[] {
    2130968760,
    2130969221,
    2130969410,
  };
  /**
   * This array and styleableN0 begin with the same id. Index 0 gives 2130968664 in both, while
   * index 1 is valid only here.
   */
  public static final int[] styleableK0 = new int[] {
    2130968664,
    2130968665,
  };
  public static final int[] styleableN0 = new int[] {
    2130968664,
  };
  public static final int[] styleableP0 = new int[] {
    2130969077,
    2130969177,
  };
  public static final int[] styleableS0 = new int[] {
    16843017,
    16843264,
    2130969006,
  };
  public static final int[] styleableW0 = new int[] {
    16843296,
  };
  /**
   * Twenty-one entries, so positions 0x00 through 0x14 are valid. The first six are the
   * smaller-numbered ids; index 6 is the first of the larger range.
   */
  public static final int[] styleableY0 = new int[] {
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130968655,
    2130968656,
    2130968831,
    2130968918,
    2130969033,
    2130969035,
    2130969036,
    2130969037,
    2130969040,
    2130969041,
    2130969387,
    2130969417,
    2130969420,
    2130969470,
    2130969471,
  };
  public static final int[] styleableS1 = new int[] {
    2130968725,
    2130969409,
    2130969441,
  };
  /**
   * Ten entries: one smaller-numbered id at index 0, followed by nine larger ones, so valid
   * positions are 0 through 9.
   */
  public static final int[] styleableW1 = new int[] {
    16843277,
    2130968860,
    2130968861,
    2130968862,
    2130968863,
    2130969303,
    2130969377,
    2130969656,
    2130969657,
    2130969658,
  };
  public static final int[] styleableF1 = new int[] {
    16843191,
    16843192,
    16843193,
    16843194,
    2130969061,
    2130969070,
    2130969071,
    2130969078,
    2130969079,
    2130969083,
  };
  public static final int[] styleableQ1 = new int[] {
    2130968705,
    2130969631,
  };
  /**
   * This array lists the same two ids as styleableQ1 but is a separate array object, so writing an
   * element of one leaves the other unchanged.
   */
  public static final int[] styleableT1 = new int[] {
    2130968705,
    2130969631,
  };
  /**
   * Both ids here are also the last two entries of styleableN, at indices 16 and 17, and here they
   * sit at 0 and 1.
   */
  public static final int[] styleableW1Upper = new int[] {
    2130969417,
    2130969420,
  };
  public static final int[] styleableZ1 = new int[] {
    16843958,
    16844159,
    2130969176,
  };
  /**
   * This array shares its last two ids with styleableZ1 at the same positions, 1 and 2, but
   * differs at index 0.
   */
  public static final int[] styleableD2 = new int[] {
    16842804,
    16844159,
    2130969176,
  };
  public static final int[] styleableH2 = new int[] {
    2130969296,
    2130969476,
    2130969579,
  };
  /**
   * Eleven entries, all in the larger-numbered range, so valid positions are 0 through 10.
   */
  public static final int[] styleableL2 = new int[] {
    2130968655,
    2130968918,
    2130969060,
    2130969065,
    2130969066,
    2130969069,
    2130969081,
    2130969082,
    2130969083,
    2130969091,
    2130969256,
  };
  public static final int[] styleableX2 = new int[] {
    2130969221,
  };
  public static final int[] styleableZ2 = new int[] {
    2130968671,
  };
  /**
   * The ids are consecutive except that 2130968831 is absent. Id equals 2130968826 plus the index
   * for positions 0 through 4, and from index 5 on it is one more, so index 5 holds 2130968832.
   */
  public static final int[] styleableB2 = new int[] {
    2130968826,
    2130968827,
    2130968828,
    2130968829,
    2130968830,
    2130968832,
    2130968833,
    2130968834,
    2130968835,
    2130968836,
  };
  public static final int[] styleableM2 = new int[] {
    16843039,
    2130968609,
    2130968631,
    2130968652,
    2130968655,
    2130968656,
    2130968918,
    2130969227,
  };
  public static final int[] styleableV2 = new int[] {
    16842754,
    16842994,
    16843087,
  };
  /**
   * Twenty-six entries. Indices 0 through 22 hold 2130969496 plus the index, then 2130969519 is
   * absent, so index 23 holds 2130969520 and index 25 holds 2130969522.
   */
  public static final int[] styleableZ2Upper = new int[] {
    2130969496,
    2130969497,
    2130969498,
    2130969499,
    2130969500,
    2130969501,
    2130969502,
    2130969503,
    2130969504,
    2130969505,
    2130969506,
    2130969507,
    2130969508,
    2130969509,
    2130969510,
    2130969511,
    2130969512,
    2130969513,
    2130969514,
    2130969515,
    2130969516,
    2130969517,
    2130969518,
    2130969520,
    2130969521,
    2130969522,
  };
  /**
   * Sixteen entries: twelve smaller-numbered ids at indices 0 through 11, then four larger ones at
   * 12 through 15.
   */
  public static final int[] styleableA3 = new int[] {
    16842901,
    16842902,
    16842903,
    16842904,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843692,
    16844165,
    2130968994,
    2130969003,
    2130969528,
    2130969556,
  };
  public static final int[] styleableO3 = new int[] {
    2130969554,
  };
  /**
   * The longest array, at 65 entries. The five smaller-numbered ids fill indices 0 through 4,
   * 2130969417 and 2130969420 fall at 55 and 56, and 2130969480 through 2130969482 occupy the
   * final positions 62 through 64.
   */
  public static final int[] styleableQ3 = new int[] {
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    2130968681,
    2130968682,
    2130968683,
    2130968684,
    2130968685,
    2130968686,
    2130968687,
    2130968688,
    2130968689,
    2130968690,
    2130968691,
    2130968837,
    2130968838,
    2130968839,
    2130968840,
    2130968841,
    2130968842,
    2130968924,
    2130968925,
    2130968926,
    2130968927,
    2130968928,
    2130968929,
    2130968936,
    2130968937,
    2130968938,
    2130968939,
    2130968940,
    2130968941,
    2130968942,
    2130968946,
    2130969017,
    2130969018,
    2130969019,
    2130969020,
    2130969025,
    2130969026,
    2130969027,
    2130969028,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969343,
    2130969344,
    2130969345,
    2130969365,
    2130969366,
    2130969367,
    2130969417,
    2130969420,
    2130969456,
    2130969457,
    2130969458,
    2130969459,
    2130969460,
    2130969480,
    2130969481,
    2130969482,
  };
  /**
   * Three entries. Its first id, 16842804, is also the first entry of styleableUpperF and
   * styleableD2, so index 0 picks the same id in all three.
   */
  public static final int[] styleableC5 = new int[] {
    16842804,
    2130968930,
    2130968931,
  };
}
