/*
 * Pairs each int array of attribute ids with a group of index constants naming positions in it, so
 * a caller can read a given entry by index; every index group fits within the length of the
 * like-named array. Several arrays share ids, but a shared id's position differs between arrays,
 * so an index from one group must not be used with another array. Each array lists its ids in
 * ascending order.
 */
package app.res.ids;

/**
 * Styleable attribute arrays and the indices of their entries.
 */
public final class StyleableIds {

  /**
   * Positions 0 to 5 of the six-entry styleableAttrs; for example index 3 selects 2130968883, the
   * same id that styleableFlags holds at index 5.
   */
  public static final int styleableAttrsIndex0 = 0;
  public static final int styleableAttrsIndex1 = 1;
  public static final int styleableAttrsIndex2 = 2;
  public static final int styleableAttrsIndex3 = 3;
  public static final int styleableAttrsIndex4 = 4;
  public static final int styleableAttrsIndex5 = 5;

  /**
   * Positions 0 to 11 of the twelve-entry styleableHeights array.
   */
  public static final int styleableHeightsIndex0 = 0;
  public static final int styleableHeightsIndex1 = 1;
  public static final int styleableHeightsIndex2 = 2;
  public static final int styleableHeightsIndex3 = 3;
  public static final int styleableHeightsIndex4 = 4;
  public static final int styleableHeightsIndex5 = 5;
  public static final int styleableHeightsIndex6 = 6;
  public static final int styleableHeightsIndex7 = 7;
  public static final int styleableHeightsIndex8 = 8;
  public static final int styleableHeightsIndex9 = 9;
  public static final int styleableHeightsIndex10 = 10;
  public static final int styleableHeightsIndex11 = 11;

  /**
   * The only position of styleableUnits; its single entry is also the last entry of
   * styleableWidths, at index 4.
   */
  public static final int styleableUnitsIndex0 = 0;

  /**
   * Positions 0 to 4 of styleableWidths; indices 0 to 3 select the same ids as the matching
   * styleableCompact indices, because styleableCompact is styleableWidths without its last entry.
   */
  public static final int styleableWidthsIndex0 = 0;
  public static final int styleableWidthsIndex1 = 1;
  public static final int styleableWidthsIndex2 = 2;
  public static final int styleableWidthsIndex3 = 3;
  public static final int styleableWidthsIndex4 = 4;

  public static final int styleableCompactIndex0 = 0;
  public static final int styleableCompactIndex1 = 1;
  public static final int styleableCompactIndex2 = 2;
  public static final int styleableCompactIndex3 = 3;

  /**
   * Positions 0 to 35, one for each of the 36 entries of styleableHolder.
   */
  public static final int styleableHolderIndex0 = 0;
  public static final int styleableHolderIndex1 = 1;
  public static final int styleableHolderIndex2 = 2;
  public static final int styleableHolderIndex3 = 3;
  public static final int styleableHolderIndex4 = 4;
  public static final int styleableHolderIndex5 = 5;
  public static final int styleableHolderIndex6 = 6;
  public static final int styleableHolderIndex7 = 7;
  public static final int styleableHolderIndex8 = 8;
  public static final int styleableHolderIndex9 = 9;
  public static final int styleableHolderIndex10 = 10;
  public static final int styleableHolderIndex11 = 11;
  public static final int styleableHolderIndex12 = 12;
  public static final int styleableHolderIndex13 = 13;
  public static final int styleableHolderIndex14 = 14;
  public static final int styleableHolderIndex15 = 15;
  public static final int styleableHolderIndex16 = 16;
  public static final int styleableHolderIndex17 = 17;
  public static final int styleableHolderIndex18 = 18;
  public static final int styleableHolderIndex19 = 19;
  public static final int styleableHolderIndex20 = 20;
  public static final int styleableHolderIndex21 = 21;
  public static final int styleableHolderIndex22 = 22;
  public static final int styleableHolderIndex23 = 23;
  public static final int styleableHolderIndex24 = 24;
  public static final int styleableHolderIndex25 = 25;
  public static final int styleableHolderIndex26 = 26;
  public static final int styleableHolderIndex27 = 27;
  public static final int styleableHolderIndex28 = 28;
  public static final int styleableHolderIndex29 = 29;
  public static final int styleableHolderIndex30 = 30;
  public static final int styleableHolderIndex31 = 31;
  public static final int styleableHolderIndex32 = 32;
  public static final int styleableHolderIndex33 = 33;
  public static final int styleableHolderIndex34 = 34;
  public static final int styleableHolderIndex35 = 35;

  /**
   * Only positions 1 and 2 of the three-entry styleableSlots are named; position 0 has no constant
   * here.
   */
  public static final int styleableSlotsIndex1 = 1;
  public static final int styleableSlotsIndex2 = 2;

  /**
   * Only the last two of the four styleableVertical positions are named.
   */
  public static final int styleableVerticalIndex2 = 2;
  public static final int styleableVerticalIndex3 = 3;

  /**
   * Positions 1 to 6 of styleableYield; its first entry, at 0, has no constant.
   */
  public static final int styleableYieldIndex1 = 1;
  public static final int styleableYieldIndex2 = 2;
  public static final int styleableYieldIndex3 = 3;
  public static final int styleableYieldIndex4 = 4;
  public static final int styleableYieldIndex5 = 5;
  public static final int styleableYieldIndex6 = 6;

  /**
   * Positions 0 to 9 of styleableFlags; since styleableQueue holds the same ten ids in the same
   * order, these values equal the styleableQueue indices.
   */
  public static final int styleableFlagsIndex0 = 0;
  public static final int styleableFlagsIndex1 = 1;
  public static final int styleableFlagsIndex2 = 2;
  public static final int styleableFlagsIndex3 = 3;
  public static final int styleableFlagsIndex4 = 4;
  public static final int styleableFlagsIndex5 = 5;
  public static final int styleableFlagsIndex6 = 6;
  public static final int styleableFlagsIndex7 = 7;
  public static final int styleableFlagsIndex8 = 8;
  public static final int styleableFlagsIndex9 = 9;

  public static final int styleableQueueIndex0 = 0;
  public static final int styleableQueueIndex1 = 1;
  public static final int styleableQueueIndex2 = 2;
  public static final int styleableQueueIndex3 = 3;
  public static final int styleableQueueIndex4 = 4;
  public static final int styleableQueueIndex5 = 5;
  public static final int styleableQueueIndex6 = 6;
  public static final int styleableQueueIndex7 = 7;
  public static final int styleableQueueIndex8 = 8;
  public static final int styleableQueueIndex9 = 9;

  /**
   * Its six ids all reappear in styleableFlags and styleableQueue, which insert two more ids after
   * the third and append two at the end, shifting the later positions.
   */
  public static final int[] styleableAttrs = new int[]{16843247, 16843248, 16843249, 2130968883, 2130969485,
      2130969486};

  /**
   * Twelve ids; inserting one while keeping ascending order would shift each later position, so
   * the styleableHeights indices after it would need renumbering.
   */
  public static final int[] styleableHeights = new int[]{16843250, 16843251, 16843252, 16843253, 16843254,
      16843255, 2130968876, 2130968877, 2130968878, 2130968882, 2130969300, 2130969355};

  public static final int[] styleableUnits = new int[]{2130969632};

  public static final int[] styleableWidths = new int[]{16842930, 16843256, 2130968934, 2130968935, 2130969632};

  public static final int[] styleableCompact = new int[]{16842930, 16843256, 2130968934, 2130968935};

  /**
   * Longest array, 36 ids over five source lines; count entries when editing, since the index
   * constants above cover exactly positions 0 to 35.
   */
  public static final int[] styleableHolder = new int[]{16842754, 16842765, 16842766, 16842994, 16843233,
      16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124,
      16844129, 2130968622, 2130968624, 2130968868, 2130968872, 2130968921, 2130968923, 2130969007, 2130969033,
      2130969038, 2130969059, 2130969085, 2130969098, 2130969313, 2130969341, 2130969406, 2130969424, 2130969440,
      2130969484, 2130969578, 2130969645};

  public static final int[] styleableSlots = new int[]{16843239, 2130969055, 2130969314};

  public static final int[] styleableVertical = new int[]{16843039, 16843040, 2130969230, 2130969235};

  public static final int[] styleableYield = new int[]{16842994, 16843062, 2130968615, 2130969259, 2130969403,
      2130969434, 2130969628};

  public static final int[] styleableFlags = new int[]{16843247, 16843248, 16843249, 16843627, 16843628,
      2130968883, 2130969485, 2130969486, 2130969494, 2130969495};

  /**
   * Equal in content to styleableFlags but a distinct array instance, so the two compare equal
   * with Arrays.equals yet not with ==.
   */
  public static final int[] styleableQueue = new int[]{16843247, 16843248, 16843249, 16843627, 16843628,
      2130968883, 2130969485, 2130969486, 2130969494, 2130969495};
}
