/*
 * Groups 130 int arrays, each built once by the single static initializer, with named positions
 * into some of them; the class has no methods and no instance state. Every array field is a blank
 * final that the initializer assigns exactly once, in declaration order, so a new field needs its
 * own assignment there or the class will not compile. The position constants are compile-time
 * constants: STYLEABLE_11[STYLEABLE_11_INDEX_3] reads slot 3 of an eight-element array and yields
 * 2130903412. A position only holds for the array whose number it carries, because one value can
 * sit at different slots in different arrays.
 */
package app.theme;

/**
 * Styleable attribute arrays and the positions of single attributes within them.
 */
public final class ThemeAttrs {

    /**
     * Twenty-nine values, stored to slots 0 through 28 before the field is assigned, so no slot
     * keeps the default zero. Slots 3 to 8 hold the six consecutive values 2130903320 to
     * 2130903325. STYLEABLE_122 holds the same six values, but at slots 5 to 10, so slot 5 there
     * corresponds to slot 3 here, and an offset taken from one array is two slots off in the
     * other.
     */
    public static final int[] STYLEABLE_1;

    /**
     * One element, 16842931. The same value opens STYLEABLE_40 and STYLEABLE_62, but each field
     * holds its own array object, so == between them is false even where the contents match.
     */
    public static final int[] STYLEABLE_2;

    /**
     * One element, 16843071, which is also slot 0 of STYLEABLE_25 and slot 3 of STYLEABLE_120; 0
     * is the only index this array accepts.
     */
    public static final int[] STYLEABLE_3;

    /**
     * Zero-length array: its length is 0, a loop over it runs no times, and any index read throws
     * ArrayIndexOutOfBoundsException, so a caller has to test the length before reading a slot.
     */
    public static final int[] STYLEABLE_4;

    /**
     * Six values. The first two, 2130903116 and 2130903124, are also slots 0 and 1 of STYLEABLE_1,
     * and the last, 2130904209, is also STYLEABLE_1's final slot, 28.
     */
    public static final int[] STYLEABLE_5;

    /**
     * Two values, 2130903442 and 2130903568, given by an array initializer that takes its length
     * from the listed elements.
     */
    public static final int[] STYLEABLE_6;

    /**
     * Eight values with no position constants. Slot 0 is 16842994, the same value that
     * STYLEABLE_116 and STYLEABLE_130 both hold at slot 1.
     */
    public static final int[] STYLEABLE_7;

    /**
     * Six values equal, element by element, to STYLEABLE_111. The two fields refer to separate
     * arrays, so Arrays.equals on them is true while == is false, and a write through one field is
     * not seen through the other.
     */
    public static final int[] STYLEABLE_8;

    /**
     * Two values, 16842960 and 16843161. The second also opens STYLEABLE_10 and is the only
     * element of STYLEABLE_112.
     */
    public static final int[] STYLEABLE_9;

    /**
     * Four values: 16843161, then the consecutive run 16843849 to 16843851.
     */
    public static final int[] STYLEABLE_10;

    /**
     * Eight values, with a position constant for each slot from 0 to 7, so every slot can be read
     * by name. STYLEABLE_11_INDEX_5 picks 2130903704, and STYLEABLE_11_INDEX_7 picks 2130904072
     * from the last slot.
     */
    public static final int[] STYLEABLE_11;
    /**
     * Equal to the number at the end of its name, like every position constant in this class. As a
     * compile-time constant it is copied into each class that uses it when that class is compiled,
     * so a change here reaches callers only after they are recompiled, and reading it does not run
     * the static initializer.
     */
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    public static final int STYLEABLE_11_INDEX_6 = 6;
    public static final int STYLEABLE_11_INDEX_7 = 7;

    /**
     * Four values: 2130904064, 2130904065, 2130904068 and 2130904069. The gap after the second
     * value means they are not one contiguous run, so slot k does not hold the first value plus k.
     */
    public static final int[] STYLEABLE_12;

    /**
     * Two values, 2130903700 and 2130903701, with a constant for each slot.
     */
    public static final int[] STYLEABLE_13;
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_1 = 1;

    /**
     * Four values. Slot 0 is 16843033, and slots 2 and 3 hold the consecutive pair 2130904193 and
     * 2130904194.
     */
    public static final int[] STYLEABLE_14;

    /**
     * Four values: 16843074, then the run 2130904188 to 2130904190. 16843074 is also slot 2 of
     * STYLEABLE_114.
     */
    public static final int[] STYLEABLE_15;

    /**
     * Seven values. Slot 0, 16842804, also opens STYLEABLE_17, STYLEABLE_26, STYLEABLE_77,
     * STYLEABLE_121 and STYLEABLE_123.
     */
    public static final int[] STYLEABLE_16;

    /**
     * Twenty-two values. Slots 16, 17, 20 and 21 hold 2130903496, 2130903505, 2130904128 and
     * 2130904163. STYLEABLE_118 keeps those same four values at slots 12 to 15.
     */
    public static final int[] STYLEABLE_17;

    /**
     * The largest array here, with 127 elements stored at slots 0 to 126. Slots 2 to 14 hold the
     * run 2130903044 to 2130903056, and slot 15 jumps to 2130903058, so no slot past 14 can be
     * computed from the first value of the run.
     */
    public static final int[] STYLEABLE_18;

    /**
     * Seven values, with a constant for each slot from 0 to 6. STYLEABLE_19_INDEX_3 reads
     * 2130903539, and STYLEABLE_19_INDEX_6 reads 2130904257 from the last slot.
     */
    public static final int[] STYLEABLE_19;
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_19_INDEX_3 = 3;
    public static final int STYLEABLE_19_INDEX_4 = 4;
    public static final int STYLEABLE_19_INDEX_5 = 5;
    public static final int STYLEABLE_19_INDEX_6 = 6;

    /**
     * Nine values. Slot 0 is 16843065, and the other eight lie between 2130903529 and 2130904228.
     */
    public static final int[] STYLEABLE_20;

    /**
     * Eleven values. Slots 8 to 10 hold 2130903861, 2130903863 and 2130903864, which also open
     * STYLEABLE_54 and sit at slots 12 to 14 of STYLEABLE_23.
     */
    public static final int[] STYLEABLE_21;

    /**
     * One element, 2130903579, with no position constant.
     */
    public static final int[] STYLEABLE_22;

    /**
     * Eighteen values, with constants for slots 0 to 16. Slot 17, the last, holds 2130903999 and
     * has no named constant. STYLEABLE_23_INDEX_2 reads 2130903126, which is slot 0 of
     * STYLEABLE_21, so where a value sits depends on which array is read.
     */
    public static final int[] STYLEABLE_23;
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_23_INDEX_11 = 11;
    public static final int STYLEABLE_23_INDEX_12 = 12;
    public static final int STYLEABLE_23_INDEX_13 = 13;
    public static final int STYLEABLE_23_INDEX_14 = 14;
    public static final int STYLEABLE_23_INDEX_15 = 15;
    public static final int STYLEABLE_23_INDEX_16 = 16;

    /**
     * One element, 2130903091.
     */
    public static final int[] STYLEABLE_24;

    /**
     * Thirteen values but only one position constant, for slot 3, which reads 2130903204. Slots 8
     * to 12 hold 2130903326, 2130903327, 2130903329, 2130903330 and 2130903332, which
     * STYLEABLE_105 holds at slots 0, 1, 3, 4 and 6.
     */
    public static final int[] STYLEABLE_25;
    public static final int STYLEABLE_25_INDEX_3 = 3;

    /**
     * Forty-two values, with constants for slots 0 to 37 and 39 to 41. Slot 38, which holds
     * 2130903999, has none. Inserting a value before slot 41 would move every later value up one
     * slot and leave each later constant pointing at its neighbour.
     */
    public static final int[] STYLEABLE_26;
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_9 = 9;
    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    public static final int STYLEABLE_26_INDEX_21 = 21;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_26_INDEX_31 = 31;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    /**
     * Numbering resumes at 39 after 37. STYLEABLE_26_INDEX_39 reads 2130904029 and
     * STYLEABLE_26_INDEX_41 reads 2130904168, the last of the 42 slots.
     */
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    public static final int STYLEABLE_26_INDEX_41 = 41;

    /**
     * Seven values, with a constant for each slot. Slots 4 and 6 hold 2130903993 and 2130904036,
     * the values STYLEABLE_69 keeps at slots 1 and 2.
     */
    public static final int[] STYLEABLE_27;
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_27_INDEX_6 = 6;

    /**
     * Three values: 2130903563, 2130903565 and 2130903566.
     */
    public static final int[] STYLEABLE_28;

    /**
     * Two values, 2130903267 and 2130903270, each with a constant.
     */
    public static final int[] STYLEABLE_29;
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;

    /**
     * Three values, with constants 0 to 2. Slot 1, 2130903761, is also the only element of
     * STYLEABLE_97.
     */
    public static final int[] STYLEABLE_30;
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;

    /**
     * Twenty values. Slot 16, 2130904195, is also slot 27 of STYLEABLE_1 and slot 21 of
     * STYLEABLE_122.
     */
    public static final int[] STYLEABLE_31;

    /**
     * Two consecutive values, 2130903623 and 2130903624.
     */
    public static final int[] STYLEABLE_32;

    /**
     * Five values. Slot 0, 16843173, also opens STYLEABLE_52.
     */
    public static final int[] STYLEABLE_33;

    /**
     * Four values: 16843015, then 2130903181, 2130903190 and 2130903191. 2130903190 is also slot 0
     * of both STYLEABLE_73 and STYLEABLE_74.
     */
    public static final int[] STYLEABLE_34;

    /**
     * 124 values, the second-largest array. Slots 55 to 100 hold the unbroken run 2130903628 to
     * 2130903673. STYLEABLE_36 holds the same run at slots 57 to 102, so each value of the run
     * sits two slots further along there.
     */
    public static final int[] STYLEABLE_35;

    /**
     * 115 values. Besides the shared run at slots 57 to 102, it is the only one of STYLEABLE_35,
     * STYLEABLE_36 and STYLEABLE_38 that holds 2130903695, at slot 113.
     */
    public static final int[] STYLEABLE_36;

    /**
     * Two values, 2130903318 and 2130903890.
     */
    public static final int[] STYLEABLE_37;

    /**
     * 122 values. Its run starts at 2130903628 in slot 59 but skips 2130903646 and 2130903669.
     * From slot 77 on, each value therefore sits one or two slots before where the gap-free count
     * would put it. For example, 2130903670 is at slot 99, not 101.
     */
    public static final int[] STYLEABLE_38;

    /**
     * Two values, 2130903605 and 2130904071.
     */
    public static final int[] STYLEABLE_39;

    /**
     * Seven values. Slot 0 is 16842931, the single element of STYLEABLE_2, followed by the run
     * 2130903620 to 2130903622.
     */
    public static final int[] STYLEABLE_40;

    /**
     * Eleven values. Slots 1 to 6 run from 2130903358 to 2130903363, and slot 7 skips to
     * 2130903365.
     */
    public static final int[] STYLEABLE_41;

    /**
     * Eight values, spread from 2130903103 to 2130904175.
     */
    public static final int[] STYLEABLE_42;

    /**
     * Six values. Slot 1, 2130903412, appears in several arrays of this class at differing slots,
     * for instance slot 12 of STYLEABLE_1 and slot 3 of STYLEABLE_11.
     */
    public static final int[] STYLEABLE_43;

    /**
     * Two values, 2130903144 and 2130903145, each with a constant. STYLEABLE_46 holds only the
     * first, so STYLEABLE_44_INDEX_0 and STYLEABLE_46_INDEX_0 read the same value from different
     * arrays.
     */
    public static final int[] STYLEABLE_44;
    public static final int STYLEABLE_44_INDEX_0 = 0;
    public static final int STYLEABLE_44_INDEX_1 = 1;

    /**
     * Seventeen values, with constants for slots 0 to 12, 15 and 16. Slots 13 and 14, which hold
     * 2130903996 and 2130903999, have none.
     */
    public static final int[] STYLEABLE_45;
    public static final int STYLEABLE_45_INDEX_0 = 0;
    public static final int STYLEABLE_45_INDEX_1 = 1;
    public static final int STYLEABLE_45_INDEX_2 = 2;
    public static final int STYLEABLE_45_INDEX_3 = 3;
    public static final int STYLEABLE_45_INDEX_4 = 4;
    public static final int STYLEABLE_45_INDEX_5 = 5;
    public static final int STYLEABLE_45_INDEX_6 = 6;
    public static final int STYLEABLE_45_INDEX_7 = 7;
    public static final int STYLEABLE_45_INDEX_8 = 8;
    public static final int STYLEABLE_45_INDEX_9 = 9;
    public static final int STYLEABLE_45_INDEX_10 = 10;
    public static final int STYLEABLE_45_INDEX_11 = 11;
    public static final int STYLEABLE_45_INDEX_12 = 12;
    /**
     * STYLEABLE_45_INDEX_15 reads 2130904029, the value STYLEABLE_26 holds at slot 39. The next
     * constant, for slot 16, reads 2130904251 from the last slot.
     */
    public static final int STYLEABLE_45_INDEX_15 = 15;
    public static final int STYLEABLE_45_INDEX_16 = 16;

    /**
     * One element, 2130903144, with a constant for its only slot.
     */
    public static final int[] STYLEABLE_46;
    public static final int STYLEABLE_46_INDEX_0 = 0;

    /**
     * Two values, 2130903593 and 2130903709, each with a constant.
     */
    public static final int[] STYLEABLE_47;
    public static final int STYLEABLE_47_INDEX_0 = 0;
    public static final int STYLEABLE_47_INDEX_1 = 1;

    /**
     * Seven consecutive values, 2130903497 to 2130903503, so in this array slot k does hold
     * 2130903497 plus k.
     */
    public static final int[] STYLEABLE_48;

    /**
     * Ten values. Slot 7, 2130903505, is also slot 17 of STYLEABLE_17 and slot 13 of
     * STYLEABLE_118.
     */
    public static final int[] STYLEABLE_49;

    /**
     * Three values, with a constant for each slot: STYLEABLE_50_INDEX_0 reads 16843017, INDEX_1
     * reads 16843264, and INDEX_2 reads 2130903508.
     */
    public static final int[] STYLEABLE_50;
    public static final int STYLEABLE_50_INDEX_0 = 0;
    public static final int STYLEABLE_50_INDEX_1 = 1;
    public static final int STYLEABLE_50_INDEX_2 = 2;

    /**
     * Twelve values, all between 16843165 and 16844051.
     */
    public static final int[] STYLEABLE_51;

    /**
     * Two values, 16843173 and 16844052.
     */
    public static final int[] STYLEABLE_52;

    /**
     * Fourteen values, from 2130903094 up to 2130904267.
     */
    public static final int[] STYLEABLE_53;

    /**
     * Four values: 2130903861, 2130903863, 2130903864 and 2130903867. STYLEABLE_23 holds the same
     * sequence at slots 12 to 15.
     */
    public static final int[] STYLEABLE_54;

    /**
     * Nineteen values. Slots 0 to 9 hold the run 16843551 to 16843560. Slots 1 to 11 equal slots 0
     * to 10 of STYLEABLE_124.
     */
    public static final int[] STYLEABLE_55;

    /**
     * Twenty-one values that match STYLEABLE_58 at slots 0 to 15. The tails differ: 2130904269 to
     * 2130904273 here, against 2130904268 to 2130904272 there. The same value therefore sits one
     * slot apart in the two arrays; 2130904270 is at slot 17 here and slot 18 there.
     */
    public static final int[] STYLEABLE_56;

    /**
     * Twelve values, from 2130903357 up to 2130904233.
     */
    public static final int[] STYLEABLE_57;

    /**
     * Twenty-one values. Its last slot, 20, holds 2130904272, and slot 16 holds 2130904268, which
     * STYLEABLE_56 does not contain.
     */
    public static final int[] STYLEABLE_58;

    /**
     * Thirteen values. Slots 7 to 9 run from 2130904237 to 2130904239, and slots 10 to 12 from
     * 2130904261 to 2130904263.
     */
    public static final int[] STYLEABLE_59;

    /**
     * Seventy-six values. Its run starts with 2130903628 at slot 16 and skips 2130903662, so
     * 2130903663 sits at slot 50.
     */
    public static final int[] STYLEABLE_60;

    /**
     * Nine values. Slot 1, 16842948, opens STYLEABLE_35, STYLEABLE_36, STYLEABLE_38, STYLEABLE_60
     * and STYLEABLE_100, and is the only element of STYLEABLE_129.
     */
    public static final int[] STYLEABLE_61;

    /**
     * Four values: 16842931, 16842996, 16842997 and 16843137.
     */
    public static final int[] STYLEABLE_62;

    /**
     * Two values, 2130903560 and 2130903564.
     */
    public static final int[] STYLEABLE_63;

    /**
     * Two consecutive values, 16843436 and 16843437.
     */
    public static final int[] STYLEABLE_64;

    /**
     * Four consecutive values, 2130903119 to 2130903122.
     */
    public static final int[] STYLEABLE_65;

    /**
     * Five consecutive values, 2130903738 to 2130903742.
     */
    public static final int[] STYLEABLE_66;

    /**
     * One element, 16843296, with a constant for slot 0. The same value is slot 2 of
     * STYLEABLE_103.
     */
    public static final int[] STYLEABLE_67;
    public static final int STYLEABLE_67_INDEX_0 = 0;

    /**
     * Twenty-one values, with constants for slots 0 to 16, 19 and 20. Slots 17 and 18 hold
     * 2130903996 and 2130903999 and have no constants.
     */
    public static final int[] STYLEABLE_68;
    public static final int STYLEABLE_68_INDEX_0 = 0;
    public static final int STYLEABLE_68_INDEX_1 = 1;
    public static final int STYLEABLE_68_INDEX_2 = 2;
    public static final int STYLEABLE_68_INDEX_3 = 3;
    public static final int STYLEABLE_68_INDEX_4 = 4;
    public static final int STYLEABLE_68_INDEX_5 = 5;
    public static final int STYLEABLE_68_INDEX_6 = 6;
    public static final int STYLEABLE_68_INDEX_7 = 7;
    public static final int STYLEABLE_68_INDEX_8 = 8;
    public static final int STYLEABLE_68_INDEX_9 = 9;
    public static final int STYLEABLE_68_INDEX_10 = 10;
    public static final int STYLEABLE_68_INDEX_11 = 11;
    public static final int STYLEABLE_68_INDEX_12 = 12;
    public static final int STYLEABLE_68_INDEX_13 = 13;
    public static final int STYLEABLE_68_INDEX_14 = 14;
    public static final int STYLEABLE_68_INDEX_15 = 15;
    public static final int STYLEABLE_68_INDEX_16 = 16;
    /**
     * STYLEABLE_68_INDEX_19 reads 2130904074. STYLEABLE_72_INDEX_10 and STYLEABLE_105_INDEX_9 read
     * the same value, each from a different slot of its own array.
     */
    public static final int STYLEABLE_68_INDEX_19 = 19;
    public static final int STYLEABLE_68_INDEX_20 = 20;

    /**
     * Three values, each with a constant: 2130903226, 2130903993 and 2130904036.
     */
    public static final int[] STYLEABLE_69;
    public static final int STYLEABLE_69_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_2 = 2;

    /**
     * Ten values, with constants for slots 1 to 4 and 6 to 9. Slot 0 (16843277) and slot 5
     * (2130903835) have none. STYLEABLE_70_INDEX_1 reads 2130903369, and STYLEABLE_70_INDEX_6
     * reads 2130903931.
     */
    public static final int[] STYLEABLE_70;
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    public static final int STYLEABLE_70_INDEX_3 = 3;
    public static final int STYLEABLE_70_INDEX_4 = 4;
    public static final int STYLEABLE_70_INDEX_6 = 6;
    public static final int STYLEABLE_70_INDEX_7 = 7;
    public static final int STYLEABLE_70_INDEX_8 = 8;
    public static final int STYLEABLE_70_INDEX_9 = 9;

    /**
     * Ten values, with a constant for each slot. Slots 0 to 3 hold 16843191 to 16843194, the
     * values STYLEABLE_68 holds at slots 1 to 4, so STYLEABLE_71_INDEX_0 and STYLEABLE_68_INDEX_1
     * read the same value.
     */
    public static final int[] STYLEABLE_71;
    public static final int STYLEABLE_71_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_1 = 1;
    public static final int STYLEABLE_71_INDEX_2 = 2;
    public static final int STYLEABLE_71_INDEX_3 = 3;
    public static final int STYLEABLE_71_INDEX_4 = 4;
    public static final int STYLEABLE_71_INDEX_5 = 5;
    public static final int STYLEABLE_71_INDEX_6 = 6;
    public static final int STYLEABLE_71_INDEX_7 = 7;
    public static final int STYLEABLE_71_INDEX_8 = 8;
    public static final int STYLEABLE_71_INDEX_9 = 9;

    /**
     * Twelve values, with constants for slots 0 to 6, 10 and 11. Slots 7 to 9 hold 2130903996,
     * 2130903999 and 2130904067 and have no constants. INDEX_10 reads 2130904074, and INDEX_11
     * reads 2130904076.
     */
    public static final int[] STYLEABLE_72;
    public static final int STYLEABLE_72_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_1 = 1;
    public static final int STYLEABLE_72_INDEX_2 = 2;
    public static final int STYLEABLE_72_INDEX_3 = 3;
    public static final int STYLEABLE_72_INDEX_4 = 4;
    public static final int STYLEABLE_72_INDEX_5 = 5;
    public static final int STYLEABLE_72_INDEX_6 = 6;
    public static final int STYLEABLE_72_INDEX_10 = 10;
    public static final int STYLEABLE_72_INDEX_11 = 11;

    /**
     * Two values, 2130903190 and 2130904254, each with a constant. STYLEABLE_74 has the same
     * contents in a separate array object, so a write to one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_73;
    public static final int STYLEABLE_73_INDEX_0 = 0;
    public static final int STYLEABLE_73_INDEX_1 = 1;

    public static final int[] STYLEABLE_74;
    public static final int STYLEABLE_74_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_1 = 1;

    /**
     * Two values, 2130903996 and 2130903999. Here both slots carry constants.
     */
    public static final int[] STYLEABLE_75;
    public static final int STYLEABLE_75_INDEX_0 = 0;
    public static final int STYLEABLE_75_INDEX_1 = 1;

    /**
     * Three values, differing from STYLEABLE_77 only at slot 0: 16843958 here, 16842804 there. The
     * index-1 and index-2 constants of both arrays therefore read the same values.
     */
    public static final int[] STYLEABLE_76;
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    public static final int STYLEABLE_76_INDEX_2 = 2;

    public static final int[] STYLEABLE_77;
    public static final int STYLEABLE_77_INDEX_0 = 0;
    public static final int STYLEABLE_77_INDEX_1 = 1;
    public static final int STYLEABLE_77_INDEX_2 = 2;

    /**
     * Two values, 2130903269 and 2130903604.
     */
    public static final int[] STYLEABLE_78;

    /**
     * Three values, with a constant for each slot. INDEX_2 reads 2130904196 from the last slot.
     */
    public static final int[] STYLEABLE_79;
    public static final int STYLEABLE_79_INDEX_0 = 0;
    public static final int STYLEABLE_79_INDEX_1 = 1;
    public static final int STYLEABLE_79_INDEX_2 = 2;

    /**
     * Six values, beginning with 16842766 and 16842960.
     */
    public static final int[] STYLEABLE_80;

    /**
     * Twenty-three values. Slots 18 and 19 hold 2130903547 and 2130903548, which also appear at
     * slots 14 and 15 of STYLEABLE_68.
     */
    public static final int[] STYLEABLE_81;

    /**
     * Nine values. Slots 1 to 6 run from 16843052 to 16843057.
     */
    public static final int[] STYLEABLE_82;

    /**
     * Six consecutive values, 2130903788 to 2130903793.
     */
    public static final int[] STYLEABLE_83;

    public static final int[] STYLEABLE_84;

    public static final int[] STYLEABLE_85;

    public static final int[] STYLEABLE_86;

    public static final int[] STYLEABLE_87;

    public static final int[] STYLEABLE_88;

    public static final int[] STYLEABLE_89;

    public static final int[] STYLEABLE_90;

    /**
     * Twenty-three values. Slot 4, 2130903523, is also slot 0 of STYLEABLE_90.
     */
    public static final int[] STYLEABLE_91;

    public static final int[] STYLEABLE_92;

    /**
     * Nineteen values. Slots 11 to 15 run from 2130904047 to 2130904051, and slots 16 to 18 from
     * 2130904219 to 2130904221.
     */
    public static final int[] STYLEABLE_93;

    /**
     * Three values. Slot 0, 16843126, is also slot 1 of STYLEABLE_109.
     */
    public static final int[] STYLEABLE_94;

    public static final int[] STYLEABLE_95;

    public static final int[] STYLEABLE_96;

    /**
     * One element, 2130903761, with a constant for slot 0. It is the same value as slot 1 of
     * STYLEABLE_30.
     */
    public static final int[] STYLEABLE_97;
    public static final int STYLEABLE_97_INDEX_0 = 0;

    public static final int[] STYLEABLE_98;

    public static final int[] STYLEABLE_99;

    /**
     * Twelve values. Slots 3 to 7 run from 2130903466 to 2130903470.
     */
    public static final int[] STYLEABLE_100;

    public static final int[] STYLEABLE_101;

    /**
     * One element, 2130903151, with a constant for slot 0.
     */
    public static final int[] STYLEABLE_102;
    public static final int STYLEABLE_102_INDEX_0 = 0;

    public static final int[] STYLEABLE_103;

    /**
     * Ten values, with a constant for each slot. The values skip 2130903342, so INDEX_4 reads
     * 2130903341 but INDEX_5 reads 2130903343.
     */
    public static final int[] STYLEABLE_104;
    public static final int STYLEABLE_104_INDEX_0 = 0;
    public static final int STYLEABLE_104_INDEX_1 = 1;
    public static final int STYLEABLE_104_INDEX_2 = 2;
    public static final int STYLEABLE_104_INDEX_3 = 3;
    public static final int STYLEABLE_104_INDEX_4 = 4;
    public static final int STYLEABLE_104_INDEX_5 = 5;
    public static final int STYLEABLE_104_INDEX_6 = 6;
    public static final int STYLEABLE_104_INDEX_7 = 7;
    public static final int STYLEABLE_104_INDEX_8 = 8;
    public static final int STYLEABLE_104_INDEX_9 = 9;

    /**
     * Eleven values, with constants for slots 0 to 6, 9 and 10. Slots 7 and 8 hold 2130903996 and
     * 2130903999 and have no constants. INDEX_9 reads 2130904074, and INDEX_10 reads 2130904076.
     */
    public static final int[] STYLEABLE_105;
    public static final int STYLEABLE_105_INDEX_0 = 0;
    public static final int STYLEABLE_105_INDEX_1 = 1;
    public static final int STYLEABLE_105_INDEX_2 = 2;
    public static final int STYLEABLE_105_INDEX_3 = 3;
    public static final int STYLEABLE_105_INDEX_4 = 4;
    public static final int STYLEABLE_105_INDEX_5 = 5;
    public static final int STYLEABLE_105_INDEX_6 = 6;
    public static final int STYLEABLE_105_INDEX_9 = 9;
    public static final int STYLEABLE_105_INDEX_10 = 10;

    /**
     * Twenty-two values. Slots 9 to 13 run from 2130904176 to 2130904180.
     */
    public static final int[] STYLEABLE_106;

    public static final int[] STYLEABLE_107;

    /**
     * Eight values, with a constant for each slot. INDEX_0 reads 16843039, and INDEX_7 reads
     * 2130903767.
     */
    public static final int[] STYLEABLE_108;
    public static final int STYLEABLE_108_INDEX_0 = 0;
    public static final int STYLEABLE_108_INDEX_1 = 1;
    public static final int STYLEABLE_108_INDEX_2 = 2;
    public static final int STYLEABLE_108_INDEX_3 = 3;
    public static final int STYLEABLE_108_INDEX_4 = 4;
    public static final int STYLEABLE_108_INDEX_5 = 5;
    public static final int STYLEABLE_108_INDEX_6 = 6;
    public static final int STYLEABLE_108_INDEX_7 = 7;

    public static final int[] STYLEABLE_109;

    public static final int[] STYLEABLE_110;

    /**
     * Same six values as STYLEABLE_8, built as a separate array by its own stores.
     */
    public static final int[] STYLEABLE_111;

    /**
     * One element, 16843161.
     */
    public static final int[] STYLEABLE_112;

    public static final int[] STYLEABLE_113;

    public static final int[] STYLEABLE_114;

    public static final int[] STYLEABLE_115;

    /**
     * Three values, with a constant for each slot: 16842754, 16842994 and 16843087.
     */
    public static final int[] STYLEABLE_116;
    public static final int STYLEABLE_116_INDEX_0 = 0;
    public static final int STYLEABLE_116_INDEX_1 = 1;
    public static final int STYLEABLE_116_INDEX_2 = 2;

    /**
     * Twenty-six values, with a constant for each slot. Slots 0 to 22 run from 2130904095 to
     * 2130904117, then slot 23 jumps to 2130904120, so INDEX_23 reads 2130904120 rather than
     * 2130904118.
     */
    public static final int[] STYLEABLE_117;
    public static final int STYLEABLE_117_INDEX_0 = 0;
    public static final int STYLEABLE_117_INDEX_1 = 1;
    public static final int STYLEABLE_117_INDEX_2 = 2;
    public static final int STYLEABLE_117_INDEX_3 = 3;
    public static final int STYLEABLE_117_INDEX_4 = 4;
    public static final int STYLEABLE_117_INDEX_5 = 5;
    public static final int STYLEABLE_117_INDEX_6 = 6;
    public static final int STYLEABLE_117_INDEX_7 = 7;
    public static final int STYLEABLE_117_INDEX_8 = 8;
    public static final int STYLEABLE_117_INDEX_9 = 9;
    public static final int STYLEABLE_117_INDEX_10 = 10;
    public static final int STYLEABLE_117_INDEX_11 = 11;
    public static final int STYLEABLE_117_INDEX_12 = 12;
    public static final int STYLEABLE_117_INDEX_13 = 13;
    public static final int STYLEABLE_117_INDEX_14 = 14;
    public static final int STYLEABLE_117_INDEX_15 = 15;
    public static final int STYLEABLE_117_INDEX_16 = 16;
    public static final int STYLEABLE_117_INDEX_17 = 17;
    public static final int STYLEABLE_117_INDEX_18 = 18;
    public static final int STYLEABLE_117_INDEX_19 = 19;
    public static final int STYLEABLE_117_INDEX_20 = 20;
    public static final int STYLEABLE_117_INDEX_21 = 21;
    public static final int STYLEABLE_117_INDEX_22 = 22;
    public static final int STYLEABLE_117_INDEX_23 = 23;
    public static final int STYLEABLE_117_INDEX_24 = 24;
    public static final int STYLEABLE_117_INDEX_25 = 25;

    /**
     * Sixteen values, with constants for slots 0 to 10, 12 and 14. Slots 11, 13 and 15 (16844165,
     * 2130903505 and 2130904163) have none. INDEX_12 reads 2130903496, and INDEX_14 reads
     * 2130904128.
     */
    public static final int[] STYLEABLE_118;
    public static final int STYLEABLE_118_INDEX_0 = 0;
    public static final int STYLEABLE_118_INDEX_1 = 1;
    public static final int STYLEABLE_118_INDEX_2 = 2;
    public static final int STYLEABLE_118_INDEX_3 = 3;
    public static final int STYLEABLE_118_INDEX_4 = 4;
    public static final int STYLEABLE_118_INDEX_5 = 5;
    public static final int STYLEABLE_118_INDEX_6 = 6;
    public static final int STYLEABLE_118_INDEX_7 = 7;
    public static final int STYLEABLE_118_INDEX_8 = 8;
    public static final int STYLEABLE_118_INDEX_9 = 9;
    public static final int STYLEABLE_118_INDEX_10 = 10;
    public static final int STYLEABLE_118_INDEX_12 = 12;
    public static final int STYLEABLE_118_INDEX_14 = 14;

    /**
     * One element, 2130904161, with a constant for slot 0.
     */
    public static final int[] STYLEABLE_119;
    public static final int STYLEABLE_119_INDEX_0 = 0;

    /**
     * Sixty-five values, with constants for slots 0 to 54 and 57 to 64. Slots 55 and 56 hold
     * 2130903996 and 2130903999 and have no constants.
     */
    public static final int[] STYLEABLE_120;
    public static final int STYLEABLE_120_INDEX_0 = 0;
    public static final int STYLEABLE_120_INDEX_1 = 1;
    public static final int STYLEABLE_120_INDEX_2 = 2;
    public static final int STYLEABLE_120_INDEX_3 = 3;
    public static final int STYLEABLE_120_INDEX_4 = 4;
    public static final int STYLEABLE_120_INDEX_5 = 5;
    public static final int STYLEABLE_120_INDEX_6 = 6;
    public static final int STYLEABLE_120_INDEX_7 = 7;
    public static final int STYLEABLE_120_INDEX_8 = 8;
    public static final int STYLEABLE_120_INDEX_9 = 9;
    public static final int STYLEABLE_120_INDEX_10 = 10;
    public static final int STYLEABLE_120_INDEX_11 = 11;
    public static final int STYLEABLE_120_INDEX_12 = 12;
    public static final int STYLEABLE_120_INDEX_13 = 13;
    public static final int STYLEABLE_120_INDEX_14 = 14;
    public static final int STYLEABLE_120_INDEX_15 = 15;
    public static final int STYLEABLE_120_INDEX_16 = 16;
    public static final int STYLEABLE_120_INDEX_17 = 17;
    public static final int STYLEABLE_120_INDEX_18 = 18;
    public static final int STYLEABLE_120_INDEX_19 = 19;
    public static final int STYLEABLE_120_INDEX_20 = 20;
    public static final int STYLEABLE_120_INDEX_21 = 21;
    public static final int STYLEABLE_120_INDEX_22 = 22;
    public static final int STYLEABLE_120_INDEX_23 = 23;
    public static final int STYLEABLE_120_INDEX_24 = 24;
    public static final int STYLEABLE_120_INDEX_25 = 25;
    public static final int STYLEABLE_120_INDEX_26 = 26;
    public static final int STYLEABLE_120_INDEX_27 = 27;
    public static final int STYLEABLE_120_INDEX_28 = 28;
    public static final int STYLEABLE_120_INDEX_29 = 29;
    public static final int STYLEABLE_120_INDEX_30 = 30;
    public static final int STYLEABLE_120_INDEX_31 = 31;
    public static final int STYLEABLE_120_INDEX_32 = 32;
    public static final int STYLEABLE_120_INDEX_33 = 33;
    public static final int STYLEABLE_120_INDEX_34 = 34;
    public static final int STYLEABLE_120_INDEX_35 = 35;
    public static final int STYLEABLE_120_INDEX_36 = 36;
    public static final int STYLEABLE_120_INDEX_37 = 37;
    public static final int STYLEABLE_120_INDEX_38 = 38;
    public static final int STYLEABLE_120_INDEX_39 = 39;
    public static final int STYLEABLE_120_INDEX_40 = 40;
    public static final int STYLEABLE_120_INDEX_41 = 41;
    public static final int STYLEABLE_120_INDEX_42 = 42;
    public static final int STYLEABLE_120_INDEX_43 = 43;
    public static final int STYLEABLE_120_INDEX_44 = 44;
    public static final int STYLEABLE_120_INDEX_45 = 45;
    public static final int STYLEABLE_120_INDEX_46 = 46;
    public static final int STYLEABLE_120_INDEX_47 = 47;
    public static final int STYLEABLE_120_INDEX_48 = 48;
    public static final int STYLEABLE_120_INDEX_49 = 49;
    public static final int STYLEABLE_120_INDEX_50 = 50;
    public static final int STYLEABLE_120_INDEX_51 = 51;
    public static final int STYLEABLE_120_INDEX_52 = 52;
    public static final int STYLEABLE_120_INDEX_53 = 53;
    public static final int STYLEABLE_120_INDEX_54 = 54;
    /**
     * STYLEABLE_120_INDEX_57 reads 2130904057. INDEX_64 reads 2130904088, the last of the 65
     * slots.
     */
    public static final int STYLEABLE_120_INDEX_57 = 57;
    public static final int STYLEABLE_120_INDEX_58 = 58;
    public static final int STYLEABLE_120_INDEX_59 = 59;
    public static final int STYLEABLE_120_INDEX_60 = 60;
    public static final int STYLEABLE_120_INDEX_61 = 61;
    public static final int STYLEABLE_120_INDEX_62 = 62;
    public static final int STYLEABLE_120_INDEX_63 = 63;
    public static final int STYLEABLE_120_INDEX_64 = 64;

    /**
     * Three values, with a constant for each slot: 16842804, 2130903426 and 2130903427.
     */
    public static final int[] STYLEABLE_121;
    public static final int STYLEABLE_121_INDEX_0 = 0;
    public static final int STYLEABLE_121_INDEX_1 = 1;
    public static final int STYLEABLE_121_INDEX_2 = 2;

    /**
     * Thirty values. Slots 22 to 27 run from 2130904200 to 2130904205.
     */
    public static final int[] STYLEABLE_122;

    /**
     * Seven values. Slots 0 to 5 lie below 16843088, and slot 6 is 2130903126.
     */
    public static final int[] STYLEABLE_123;

    /**
     * Twelve values. Slots 0 to 10 equal slots 1 to 11 of STYLEABLE_55, and slot 11 is 2130904231.
     */
    public static final int[] STYLEABLE_124;

    /**
     * Eleven values, opening with 16842960.
     */
    public static final int[] STYLEABLE_125;

    /**
     * Five values. Slot 0, 2130903317, is also slot 1 of STYLEABLE_110.
     */
    public static final int[] STYLEABLE_126;

    /**
     * Five values, opening with 16842752 and 16842970.
     */
    public static final int[] STYLEABLE_127;

    /**
     * Three values: 16842964, 2130903126 and 2130903127. STYLEABLE_68 holds these at slots 0, 6
     * and 7.
     */
    public static final int[] STYLEABLE_128;

    /**
     * One element, 16842948, built from an explicit size of one and a single store.
     */
    public static final int[] STYLEABLE_129;

    /**
     * Three values: 16842960, 16842994 and 16842995. This is the last field the static block
     * assigns.
     */
    public static final int[] STYLEABLE_130;

    static {
        // values is a scratch reference reused for every multi-element array. Each new int[n]
        // allocates a fresh zero-filled array, so rebinding values never alters an array already
        // stored in a field. The size must equal the number of stores that follow: here 29 stores
        // fill slots 0 to 28. A smaller size throws ArrayIndexOutOfBoundsException during class
        // initialization, raised as ExceptionInInitializerError; a larger one leaves trailing
        // zeros.
        int[] values = new int[29];
        values[0] = 2130903116;
        values[1] = 2130903124;
        values[2] = 2130903125;
        values[3] = 2130903320;
        values[4] = 2130903321;
        values[5] = 2130903322;
        values[6] = 2130903323;
        values[7] = 2130903324;
        values[8] = 2130903325;
        values[9] = 2130903364;
        values[10] = 2130903383;
        values[11] = 2130903384;
        values[12] = 2130903412;
        values[13] = 2130903524;
        values[14] = 2130903531;
        values[15] = 2130903537;
        values[16] = 2130903538;
        values[17] = 2130903541;
        values[18] = 2130903561;
        values[19] = 2130903584;
        values[20] = 2130903727;
        values[21] = 2130903830;
        values[22] = 2130903894;
        values[23] = 2130903920;
        values[24] = 2130903921;
        values[25] = 2130904079;
        values[26] = 2130904085;
        values[27] = 2130904195;
        values[28] = 2130904209;
        // Stores the array only after all 29 slots are written. From here on, STYLEABLE_1 keeps
        // this object even though values is rebound below.
        STYLEABLE_1 = values;
        // Short arrays use an array initializer, which takes its length from the element count, so
        // no separate size has to match the stores.
        STYLEABLE_2 = new int[]{16842931};
        STYLEABLE_3 = new int[]{16843071};
        // Allocates the zero-length array; an index read on it always throws.
        STYLEABLE_4 = new int[0];
        // Rebinds values to a new six-element array; the array just stored in STYLEABLE_1 stays as
        // it was.
        values = new int[6];
        values[0] = 2130903116;
        values[1] = 2130903124;
        values[2] = 2130903278;
        values[3] = 2130903524;
        values[4] = 2130904085;
        values[5] = 2130904209;
        STYLEABLE_5 = values;
        STYLEABLE_6 = new int[]{2130903442, 2130903568};
        values = new int[8];
        values[0] = 16842994;
        values[1] = 2130903184;
        values[2] = 2130903185;
        values[3] = 2130903715;
        values[4] = 2130903716;
        values[5] = 2130903825;
        values[6] = 2130904032;
        values[7] = 2130904034;
        STYLEABLE_7 = values;
        values = new int[6];
        values[0] = 16843036;
        values[1] = 16843156;
        values[2] = 16843157;
        values[3] = 16843158;
        values[4] = 16843532;
        values[5] = 16843533;
        STYLEABLE_8 = values;
        STYLEABLE_9 = new int[]{16842960, 16843161};
        STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        values = new int[8];
        values[0] = 16842964;
        values[1] = 16843919;
        values[2] = 16844096;
        values[3] = 2130903412;
        values[4] = 2130903443;
        values[5] = 2130903704;
        values[6] = 2130903705;
        values[7] = 2130904072;
        STYLEABLE_11 = values;
        values = new int[4];
        values[0] = 2130904064;
        values[1] = 2130904065;
        values[2] = 2130904068;
        values[3] = 2130904069;
        STYLEABLE_12 = values;
        STYLEABLE_13 = new int[]{2130903700, 2130903701};
        values = new int[4];
        values[0] = 16843033;
        values[1] = 2130904053;
        values[2] = 2130904193;
        values[3] = 2130904194;
        STYLEABLE_14 = values;
        values = new int[4];
        values[0] = 16843074;
        values[1] = 2130904188;
        values[2] = 2130904189;
        values[3] = 2130904190;
        STYLEABLE_15 = values;
        values = new int[7];
        values[0] = 16842804;
        values[1] = 16843117;
        values[2] = 16843118;
        values[3] = 16843119;
        values[4] = 16843120;
        values[5] = 16843666;
        values[6] = 16843667;
        STYLEABLE_16 = values;
        values = new int[22];
        values[0] = 16842804;
        values[1] = 2130903109;
        values[2] = 2130903110;
        values[3] = 2130903111;
        values[4] = 2130903112;
        values[5] = 2130903113;
        values[6] = 2130903396;
        values[7] = 2130903397;
        values[8] = 2130903398;
        values[9] = 2130903399;
        values[10] = 2130903401;
        values[11] = 2130903402;
        values[12] = 2130903403;
        values[13] = 2130903404;
        values[14] = 2130903416;
        values[15] = 2130903471;
        values[16] = 2130903496;
        values[17] = 2130903505;
        values[18] = 2130903610;
        values[19] = 2130903708;
        values[20] = 2130904128;
        values[21] = 2130904163;
        STYLEABLE_17 = values;
        // Builds the 127-element STYLEABLE_18. Its stores reach slot 126, the last valid index for
        // that size.
        values = new int[127];
        values[0] = 16842839;
        values[1] = 16842926;
        values[2] = 2130903044;
        values[3] = 2130903045;
        values[4] = 2130903046;
        values[5] = 2130903047;
        values[6] = 2130903048;
        values[7] = 2130903049;
        values[8] = 2130903050;
        values[9] = 2130903051;
        values[10] = 2130903052;
        values[11] = 2130903053;
        values[12] = 2130903054;
        values[13] = 2130903055;
        values[14] = 2130903056;
        values[15] = 2130903058;
        values[16] = 2130903059;
        values[17] = 2130903060;
        values[18] = 2130903061;
        values[19] = 2130903062;
        values[20] = 2130903063;
        values[21] = 2130903064;
        values[22] = 2130903065;
        values[23] = 2130903066;
        values[24] = 2130903067;
        values[25] = 2130903068;
        values[26] = 2130903069;
        values[27] = 2130903070;
        values[28] = 2130903071;
        values[29] = 2130903072;
        values[30] = 2130903073;
        values[31] = 2130903074;
        values[32] = 2130903075;
        values[33] = 2130903076;
        values[34] = 2130903080;
        values[35] = 2130903084;
        values[36] = 2130903085;
        values[37] = 2130903086;
        values[38] = 2130903087;
        values[39] = 2130903108;
        values[40] = 2130903159;
        values[41] = 2130903176;
        values[42] = 2130903177;
        values[43] = 2130903178;
        values[44] = 2130903179;
        values[45] = 2130903180;
        values[46] = 2130903188;
        values[47] = 2130903189;
        values[48] = 2130903225;
        values[49] = 2130903234;
        values[50] = 2130903286;
        values[51] = 2130903287;
        values[52] = 2130903288;
        values[53] = 2130903289;
        values[54] = 2130903290;
        values[55] = 2130903291;
        values[56] = 2130903292;
        values[57] = 2130903299;
        values[58] = 2130903300;
        values[59] = 2130903307;
        values[60] = 2130903335;
        values[61] = 2130903380;
        values[62] = 2130903381;
        values[63] = 2130903382;
        values[64] = 2130903388;
        values[65] = 2130903390;
        values[66] = 2130903406;
        values[67] = 2130903407;
        values[68] = 2130903409;
        values[69] = 2130903410;
        values[70] = 2130903411;
        values[71] = 2130903537;
        values[72] = 2130903554;
        values[73] = 2130903711;
        values[74] = 2130903712;
        values[75] = 2130903713;
        values[76] = 2130903714;
        values[77] = 2130903717;
        values[78] = 2130903718;
        values[79] = 2130903719;
        values[80] = 2130903720;
        values[81] = 2130903721;
        values[82] = 2130903722;
        values[83] = 2130903723;
        values[84] = 2130903724;
        values[85] = 2130903725;
        values[86] = 2130903869;
        values[87] = 2130903870;
        values[88] = 2130903871;
        values[89] = 2130903893;
        values[90] = 2130903895;
        values[91] = 2130903930;
        values[92] = 2130903932;
        values[93] = 2130903933;
        values[94] = 2130903934;
        values[95] = 2130903989;
        values[96] = 2130903990;
        values[97] = 2130903991;
        values[98] = 2130903992;
        values[99] = 2130904044;
        values[100] = 2130904045;
        values[101] = 2130904093;
        values[102] = 2130904139;
        values[103] = 2130904141;
        values[104] = 2130904142;
        values[105] = 2130904143;
        values[106] = 2130904145;
        values[107] = 2130904146;
        values[108] = 2130904147;
        values[109] = 2130904148;
        values[110] = 2130904156;
        values[111] = 2130904157;
        values[112] = 2130904212;
        values[113] = 2130904213;
        values[114] = 2130904215;
        values[115] = 2130904216;
        values[116] = 2130904259;
        values[117] = 2130904274;
        values[118] = 2130904275;
        values[119] = 2130904276;
        values[120] = 2130904277;
        values[121] = 2130904278;
        values[122] = 2130904279;
        values[123] = 2130904280;
        values[124] = 2130904281;
        values[125] = 2130904282;
        values[126] = 2130904283;
        STYLEABLE_18 = values;
        values = new int[7];
        values[0] = 2130903117;
        values[1] = 2130903128;
        values[2] = 2130903130;
        values[3] = 2130903539;
        values[4] = 2130903769;
        values[5] = 2130903846;
        values[6] = 2130904257;
        STYLEABLE_19 = values;
        values = new int[9];
        values[0] = 16843065;
        values[1] = 2130903529;
        values[2] = 2130903562;
        values[3] = 2130903784;
        values[4] = 2130904022;
        values[5] = 2130904024;
        values[6] = 2130904223;
        values[7] = 2130904226;
        values[8] = 2130904228;
        STYLEABLE_20 = values;
        values = new int[11];
        values[0] = 2130903126;
        values[1] = 2130903412;
        values[2] = 2130903455;
        values[3] = 2130903456;
        values[4] = 2130903457;
        values[5] = 2130903458;
        values[6] = 2130903459;
        values[7] = 2130903532;
        values[8] = 2130903861;
        values[9] = 2130903863;
        values[10] = 2130903864;
        STYLEABLE_21 = values;
        STYLEABLE_22 = new int[]{2130903579};
        values = new int[18];
        values[0] = 16843039;
        values[1] = 16843840;
        values[2] = 2130903126;
        values[3] = 2130903146;
        values[4] = 2130903147;
        values[5] = 2130903148;
        values[6] = 2130903149;
        values[7] = 2130903150;
        values[8] = 2130903152;
        values[9] = 2130903153;
        values[10] = 2130903154;
        values[11] = 2130903515;
        values[12] = 2130903861;
        values[13] = 2130903863;
        values[14] = 2130903864;
        values[15] = 2130903867;
        values[16] = 2130903996;
        values[17] = 2130903999;
        STYLEABLE_23 = values;
        STYLEABLE_24 = new int[]{2130903091};
        values = new int[13];
        values[0] = 16843071;
        values[1] = 16843072;
        values[2] = 2130903203;
        values[3] = 2130903204;
        values[4] = 2130903205;
        values[5] = 2130903207;
        values[6] = 2130903208;
        values[7] = 2130903209;
        values[8] = 2130903326;
        values[9] = 2130903327;
        values[10] = 2130903329;
        values[11] = 2130903330;
        values[12] = 2130903332;
        STYLEABLE_25 = values;
        // Builds STYLEABLE_26. The store at slot 38 (2130903999) fills the one slot of this array
        // without a named constant.
        values = new int[42];
        values[0] = 16842804;
        values[1] = 16842901;
        values[2] = 16842904;
        values[3] = 16842923;
        values[4] = 16843039;
        values[5] = 16843087;
        values[6] = 16843237;
        values[7] = 2130903228;
        values[8] = 2130903229;
        values[9] = 2130903232;
        values[10] = 2130903233;
        values[11] = 2130903235;
        values[12] = 2130903236;
        values[13] = 2130903237;
        values[14] = 2130903239;
        values[15] = 2130903240;
        values[16] = 2130903241;
        values[17] = 2130903242;
        values[18] = 2130903243;
        values[19] = 2130903244;
        values[20] = 2130903245;
        values[21] = 2130903251;
        values[22] = 2130903252;
        values[23] = 2130903253;
        values[24] = 2130903255;
        values[25] = 2130903271;
        values[26] = 2130903272;
        values[27] = 2130903273;
        values[28] = 2130903274;
        values[29] = 2130903275;
        values[30] = 2130903276;
        values[31] = 2130903277;
        values[32] = 2130903428;
        values[33] = 2130903530;
        values[34] = 2130903542;
        values[35] = 2130903546;
        values[36] = 2130903949;
        values[37] = 2130903996;
        values[38] = 2130903999;
        values[39] = 2130904029;
        values[40] = 2130904158;
        values[41] = 2130904168;
        STYLEABLE_26 = values;
        values = new int[7];
        values[0] = 2130903227;
        values[1] = 2130903247;
        values[2] = 2130903248;
        values[3] = 2130903249;
        values[4] = 2130903993;
        values[5] = 2130904035;
        values[6] = 2130904036;
        STYLEABLE_27 = values;
        values = new int[3];
        values[0] = 2130903563;
        values[1] = 2130903565;
        values[2] = 2130903566;
        STYLEABLE_28 = values;
        STYLEABLE_29 = new int[]{2130903267, 2130903270};
        values = new int[3];
        values[0] = 2130903268;
        values[1] = 2130903761;
        values[2] = 2130903994;
        STYLEABLE_30 = values;
        values = new int[20];
        values[0] = 2130903282;
        values[1] = 2130903283;
        values[2] = 2130903333;
        values[3] = 2130903445;
        values[4] = 2130903446;
        values[5] = 2130903447;
        values[6] = 2130903448;
        values[7] = 2130903449;
        values[8] = 2130903450;
        values[9] = 2130903451;
        values[10] = 2130903454;
        values[11] = 2130903507;
        values[12] = 2130903774;
        values[13] = 2130903984;
        values[14] = 2130903986;
        values[15] = 2130904073;
        values[16] = 2130904195;
        values[17] = 2130904197;
        values[18] = 2130904199;
        values[19] = 2130904211;
        STYLEABLE_31 = values;
        STYLEABLE_32 = new int[]{2130903623, 2130903624};
        values = new int[5];
        values[0] = 16843173;
        values[1] = 16843551;
        values[2] = 16844359;
        values[3] = 2130903092;
        values[4] = 2130903606;
        STYLEABLE_33 = values;
        values = new int[4];
        values[0] = 16843015;
        values[1] = 2130903181;
        values[2] = 2130903190;
        values[3] = 2130903191;
        STYLEABLE_34 = values;
        // Builds the 124-element STYLEABLE_35, whose 2130903628 to 2130903673 run has no gaps.
        values = new int[124];
        values[0] = 16842948;
        values[1] = 16842960;
        values[2] = 16842972;
        values[3] = 16842996;
        values[4] = 16842997;
        values[5] = 16842999;
        values[6] = 16843000;
        values[7] = 16843001;
        values[8] = 16843002;
        values[9] = 16843039;
        values[10] = 16843040;
        values[11] = 16843071;
        values[12] = 16843072;
        values[13] = 16843551;
        values[14] = 16843552;
        values[15] = 16843553;
        values[16] = 16843554;
        values[17] = 16843555;
        values[18] = 16843556;
        values[19] = 16843557;
        values[20] = 16843558;
        values[21] = 16843559;
        values[22] = 16843560;
        values[23] = 16843701;
        values[24] = 16843702;
        values[25] = 16843770;
        values[26] = 16843840;
        values[27] = 2130903096;
        values[28] = 2130903097;
        values[29] = 2130903141;
        values[30] = 2130903142;
        values[31] = 2130903143;
        values[32] = 2130903221;
        values[33] = 2130903315;
        values[34] = 2130903316;
        values[35] = 2130903395;
        values[36] = 2130903476;
        values[37] = 2130903477;
        values[38] = 2130903478;
        values[39] = 2130903479;
        values[40] = 2130903480;
        values[41] = 2130903481;
        values[42] = 2130903482;
        values[43] = 2130903483;
        values[44] = 2130903484;
        values[45] = 2130903485;
        values[46] = 2130903486;
        values[47] = 2130903487;
        values[48] = 2130903488;
        values[49] = 2130903490;
        values[50] = 2130903491;
        values[51] = 2130903492;
        values[52] = 2130903493;
        values[53] = 2130903494;
        values[54] = 2130903520;
        values[55] = 2130903628;
        values[56] = 2130903629;
        values[57] = 2130903630;
        values[58] = 2130903631;
        values[59] = 2130903632;
        values[60] = 2130903633;
        values[61] = 2130903634;
        values[62] = 2130903635;
        values[63] = 2130903636;
        values[64] = 2130903637;
        values[65] = 2130903638;
        values[66] = 2130903639;
        values[67] = 2130903640;
        values[68] = 2130903641;
        values[69] = 2130903642;
        values[70] = 2130903643;
        values[71] = 2130903644;
        values[72] = 2130903645;
        values[73] = 2130903646;
        values[74] = 2130903647;
        values[75] = 2130903648;
        values[76] = 2130903649;
        values[77] = 2130903650;
        values[78] = 2130903651;
        values[79] = 2130903652;
        values[80] = 2130903653;
        values[81] = 2130903654;
        values[82] = 2130903655;
        values[83] = 2130903656;
        values[84] = 2130903657;
        values[85] = 2130903658;
        values[86] = 2130903659;
        values[87] = 2130903660;
        values[88] = 2130903661;
        values[89] = 2130903662;
        values[90] = 2130903663;
        values[91] = 2130903664;
        values[92] = 2130903665;
        values[93] = 2130903666;
        values[94] = 2130903667;
        values[95] = 2130903668;
        values[96] = 2130903669;
        values[97] = 2130903670;
        values[98] = 2130903671;
        values[99] = 2130903672;
        values[100] = 2130903673;
        values[101] = 2130903675;
        values[102] = 2130903676;
        values[103] = 2130903680;
        values[104] = 2130903681;
        values[105] = 2130903682;
        values[106] = 2130903683;
        values[107] = 2130903684;
        values[108] = 2130903685;
        values[109] = 2130903686;
        values[110] = 2130903690;
        values[111] = 2130903703;
        values[112] = 2130903818;
        values[113] = 2130903819;
        values[114] = 2130903877;
        values[115] = 2130903884;
        values[116] = 2130903891;
        values[117] = 2130903923;
        values[118] = 2130903924;
        values[119] = 2130903925;
        values[120] = 2130904231;
        values[121] = 2130904233;
        values[122] = 2130904235;
        values[123] = 2130904264;
        STYLEABLE_35 = values;
        values = new int[115];
        values[0] = 16842948;
        values[1] = 16842965;
        values[2] = 16842966;
        values[3] = 16842967;
        values[4] = 16842968;
        values[5] = 16842969;
        values[6] = 16842972;
        values[7] = 16842996;
        values[8] = 16842997;
        values[9] = 16842998;
        values[10] = 16842999;
        values[11] = 16843000;
        values[12] = 16843001;
        values[13] = 16843002;
        values[14] = 16843039;
        values[15] = 16843040;
        values[16] = 16843071;
        values[17] = 16843072;
        values[18] = 16843699;
        values[19] = 16843700;
        values[20] = 16843701;
        values[21] = 16843702;
        values[22] = 16843840;
        values[23] = 16844091;
        values[24] = 16844092;
        values[25] = 2130903141;
        values[26] = 2130903142;
        values[27] = 2130903143;
        values[28] = 2130903221;
        values[29] = 2130903260;
        values[30] = 2130903261;
        values[31] = 2130903262;
        values[32] = 2130903263;
        values[33] = 2130903264;
        values[34] = 2130903312;
        values[35] = 2130903315;
        values[36] = 2130903316;
        values[37] = 2130903476;
        values[38] = 2130903477;
        values[39] = 2130903478;
        values[40] = 2130903479;
        values[41] = 2130903480;
        values[42] = 2130903481;
        values[43] = 2130903482;
        values[44] = 2130903483;
        values[45] = 2130903484;
        values[46] = 2130903485;
        values[47] = 2130903486;
        values[48] = 2130903487;
        values[49] = 2130903488;
        values[50] = 2130903490;
        values[51] = 2130903491;
        values[52] = 2130903492;
        values[53] = 2130903493;
        values[54] = 2130903494;
        values[55] = 2130903520;
        values[56] = 2130903616;
        values[57] = 2130903628;
        values[58] = 2130903629;
        values[59] = 2130903630;
        values[60] = 2130903631;
        values[61] = 2130903632;
        values[62] = 2130903633;
        values[63] = 2130903634;
        values[64] = 2130903635;
        values[65] = 2130903636;
        values[66] = 2130903637;
        values[67] = 2130903638;
        values[68] = 2130903639;
        values[69] = 2130903640;
        values[70] = 2130903641;
        values[71] = 2130903642;
        values[72] = 2130903643;
        values[73] = 2130903644;
        values[74] = 2130903645;
        values[75] = 2130903646;
        values[76] = 2130903647;
        values[77] = 2130903648;
        values[78] = 2130903649;
        values[79] = 2130903650;
        values[80] = 2130903651;
        values[81] = 2130903652;
        values[82] = 2130903653;
        values[83] = 2130903654;
        values[84] = 2130903655;
        values[85] = 2130903656;
        values[86] = 2130903657;
        values[87] = 2130903658;
        values[88] = 2130903659;
        values[89] = 2130903660;
        values[90] = 2130903661;
        values[91] = 2130903662;
        values[92] = 2130903663;
        values[93] = 2130903664;
        values[94] = 2130903665;
        values[95] = 2130903666;
        values[96] = 2130903667;
        values[97] = 2130903668;
        values[98] = 2130903669;
        values[99] = 2130903670;
        values[100] = 2130903671;
        values[101] = 2130903672;
        values[102] = 2130903673;
        values[103] = 2130903675;
        values[104] = 2130903676;
        values[105] = 2130903680;
        values[106] = 2130903681;
        values[107] = 2130903682;
        values[108] = 2130903683;
        values[109] = 2130903684;
        values[110] = 2130903685;
        values[111] = 2130903686;
        values[112] = 2130903690;
        values[113] = 2130903695;
        values[114] = 2130903703;
        STYLEABLE_36 = values;
        STYLEABLE_37 = new int[]{2130903318, 2130903890};
        // Builds the 122-element STYLEABLE_38. Its stores leave out 2130903646 and 2130903669,
        // which STYLEABLE_35 includes, so the later positions of the two arrays drift apart.
        values = new int[122];
        values[0] = 16842948;
        values[1] = 16842960;
        values[2] = 16842972;
        values[3] = 16842996;
        values[4] = 16842997;
        values[5] = 16842999;
        values[6] = 16843000;
        values[7] = 16843001;
        values[8] = 16843002;
        values[9] = 16843039;
        values[10] = 16843040;
        values[11] = 16843071;
        values[12] = 16843072;
        values[13] = 16843189;
        values[14] = 16843190;
        values[15] = 16843551;
        values[16] = 16843552;
        values[17] = 16843553;
        values[18] = 16843554;
        values[19] = 16843555;
        values[20] = 16843556;
        values[21] = 16843557;
        values[22] = 16843558;
        values[23] = 16843559;
        values[24] = 16843560;
        values[25] = 16843701;
        values[26] = 16843702;
        values[27] = 16843770;
        values[28] = 16843840;
        values[29] = 2130903096;
        values[30] = 2130903097;
        values[31] = 2130903141;
        values[32] = 2130903142;
        values[33] = 2130903143;
        values[34] = 2130903221;
        values[35] = 2130903311;
        values[36] = 2130903315;
        values[37] = 2130903316;
        values[38] = 2130903379;
        values[39] = 2130903395;
        values[40] = 2130903476;
        values[41] = 2130903477;
        values[42] = 2130903478;
        values[43] = 2130903479;
        values[44] = 2130903480;
        values[45] = 2130903481;
        values[46] = 2130903482;
        values[47] = 2130903483;
        values[48] = 2130903484;
        values[49] = 2130903485;
        values[50] = 2130903486;
        values[51] = 2130903487;
        values[52] = 2130903488;
        values[53] = 2130903490;
        values[54] = 2130903491;
        values[55] = 2130903492;
        values[56] = 2130903493;
        values[57] = 2130903494;
        values[58] = 2130903520;
        values[59] = 2130903628;
        values[60] = 2130903629;
        values[61] = 2130903630;
        values[62] = 2130903631;
        values[63] = 2130903632;
        values[64] = 2130903633;
        values[65] = 2130903634;
        values[66] = 2130903635;
        values[67] = 2130903636;
        values[68] = 2130903637;
        values[69] = 2130903638;
        values[70] = 2130903639;
        values[71] = 2130903640;
        values[72] = 2130903641;
        values[73] = 2130903642;
        values[74] = 2130903643;
        values[75] = 2130903644;
        values[76] = 2130903645;
        values[77] = 2130903647;
        values[78] = 2130903648;
        values[79] = 2130903649;
        values[80] = 2130903650;
        values[81] = 2130903651;
        values[82] = 2130903652;
        values[83] = 2130903653;
        values[84] = 2130903654;
        values[85] = 2130903655;
        values[86] = 2130903656;
        values[87] = 2130903657;
        values[88] = 2130903658;
        values[89] = 2130903659;
        values[90] = 2130903660;
        values[91] = 2130903661;
        values[92] = 2130903662;
        values[93] = 2130903663;
        values[94] = 2130903664;
        values[95] = 2130903665;
        values[96] = 2130903666;
        values[97] = 2130903667;
        values[98] = 2130903668;
        values[99] = 2130903670;
        values[100] = 2130903671;
        values[101] = 2130903672;
        values[102] = 2130903673;
        values[103] = 2130903675;
        values[104] = 2130903676;
        values[105] = 2130903680;
        values[106] = 2130903681;
        values[107] = 2130903682;
        values[108] = 2130903683;
        values[109] = 2130903684;
        values[110] = 2130903685;
        values[111] = 2130903686;
        values[112] = 2130903690;
        values[113] = 2130903703;
        values[114] = 2130903818;
        values[115] = 2130903819;
        values[116] = 2130903877;
        values[117] = 2130903884;
        values[118] = 2130903891;
        values[119] = 2130903925;
        values[120] = 2130904233;
        values[121] = 2130904235;
        STYLEABLE_38 = values;
        STYLEABLE_39 = new int[]{2130903605, 2130904071};
        values = new int[7];
        values[0] = 16842931;
        values[1] = 2130903620;
        values[2] = 2130903621;
        values[3] = 2130903622;
        values[4] = 2130903674;
        values[5] = 2130903688;
        values[6] = 2130903689;
        STYLEABLE_40 = values;
        values = new int[11];
        values[0] = 2130903106;
        values[1] = 2130903358;
        values[2] = 2130903359;
        values[3] = 2130903360;
        values[4] = 2130903361;
        values[5] = 2130903362;
        values[6] = 2130903363;
        values[7] = 2130903365;
        values[8] = 2130903366;
        values[9] = 2130903367;
        values[10] = 2130903781;
        STYLEABLE_41 = values;
        values = new int[8];
        values[0] = 2130903103;
        values[1] = 2130903104;
        values[2] = 2130903140;
        values[3] = 2130903285;
        values[4] = 2130903400;
        values[5] = 2130903514;
        values[6] = 2130904043;
        values[7] = 2130904175;
        STYLEABLE_42 = values;
        values = new int[6];
        values[0] = 2130903281;
        values[1] = 2130903412;
        values[2] = 2130903452;
        values[3] = 2130903530;
        values[4] = 2130904029;
        values[5] = 2130904033;
        STYLEABLE_43 = values;
        STYLEABLE_44 = new int[]{2130903144, 2130903145};
        values = new int[17];
        values[0] = 16842766;
        values[1] = 2130903126;
        values[2] = 2130903127;
        values[3] = 2130903158;
        values[4] = 2130903412;
        values[5] = 2130903428;
        values[6] = 2130903460;
        values[7] = 2130903461;
        values[8] = 2130903530;
        values[9] = 2130903540;
        values[10] = 2130903772;
        values[11] = 2130903915;
        values[12] = 2130903949;
        values[13] = 2130903996;
        values[14] = 2130903999;
        values[15] = 2130904029;
        values[16] = 2130904251;
        STYLEABLE_45 = values;
        STYLEABLE_46 = new int[]{2130903144};
        STYLEABLE_47 = new int[]{2130903593, 2130903709};
        values = new int[7];
        values[0] = 2130903497;
        values[1] = 2130903498;
        values[2] = 2130903499;
        values[3] = 2130903500;
        values[4] = 2130903501;
        values[5] = 2130903502;
        values[6] = 2130903503;
        STYLEABLE_48 = values;
        values = new int[10];
        values[0] = 16844082;
        values[1] = 16844083;
        values[2] = 16844095;
        values[3] = 16844143;
        values[4] = 16844144;
        values[5] = 2130903495;
        values[6] = 2130903504;
        values[7] = 2130903505;
        values[8] = 2130903506;
        values[9] = 2130904240;
        STYLEABLE_49 = values;
        values = new int[3];
        values[0] = 16843017;
        values[1] = 16843264;
        values[2] = 2130903508;
        STYLEABLE_50 = values;
        values = new int[12];
        values[0] = 16843165;
        values[1] = 16843166;
        values[2] = 16843169;
        values[3] = 16843170;
        values[4] = 16843171;
        values[5] = 16843172;
        values[6] = 16843265;
        values[7] = 16843275;
        values[8] = 16844048;
        values[9] = 16844049;
        values[10] = 16844050;
        values[11] = 16844051;
        STYLEABLE_51 = values;
        STYLEABLE_52 = new int[]{16843173, 16844052};
        values = new int[14];
        values[0] = 2130903094;
        values[1] = 2130903155;
        values[2] = 2130903175;
        values[3] = 2130903334;
        values[4] = 2130903355;
        values[5] = 2130903555;
        values[6] = 2130903556;
        values[7] = 2130903557;
        values[8] = 2130903559;
        values[9] = 2130903858;
        values[10] = 2130903951;
        values[11] = 2130903957;
        values[12] = 2130903969;
        values[13] = 2130904267;
        STYLEABLE_53 = values;
        values = new int[4];
        values[0] = 2130903861;
        values[1] = 2130903863;
        values[2] = 2130903864;
        values[3] = 2130903867;
        STYLEABLE_54 = values;
        values = new int[19];
        values[0] = 16843551;
        values[1] = 16843552;
        values[2] = 16843553;
        values[3] = 16843554;
        values[4] = 16843555;
        values[5] = 16843556;
        values[6] = 16843557;
        values[7] = 16843558;
        values[8] = 16843559;
        values[9] = 16843560;
        values[10] = 16843770;
        values[11] = 16843840;
        values[12] = 2130903357;
        values[13] = 2130903511;
        values[14] = 2130903818;
        values[15] = 2130903820;
        values[16] = 2130904231;
        values[17] = 2130904233;
        values[18] = 2130904235;
        STYLEABLE_55 = values;
        values = new int[21];
        values[0] = 16843551;
        values[1] = 16843554;
        values[2] = 16843555;
        values[3] = 16843556;
        values[4] = 16843557;
        values[5] = 16843558;
        values[6] = 16843559;
        values[7] = 16843560;
        values[8] = 16843770;
        values[9] = 16843840;
        values[10] = 2130903357;
        values[11] = 2130903511;
        values[12] = 2130903818;
        values[13] = 2130903820;
        values[14] = 2130904233;
        values[15] = 2130904235;
        values[16] = 2130904269;
        values[17] = 2130904270;
        values[18] = 2130904271;
        values[19] = 2130904272;
        values[20] = 2130904273;
        STYLEABLE_56 = values;
        values = new int[12];
        values[0] = 2130903357;
        values[1] = 2130903395;
        values[2] = 2130903511;
        values[3] = 2130903603;
        values[4] = 2130903820;
        values[5] = 2130903877;
        values[6] = 2130903879;
        values[7] = 2130903880;
        values[8] = 2130903881;
        values[9] = 2130903882;
        values[10] = 2130904037;
        values[11] = 2130904233;
        STYLEABLE_57 = values;
        values = new int[21];
        values[0] = 16843551;
        values[1] = 16843554;
        values[2] = 16843555;
        values[3] = 16843556;
        values[4] = 16843557;
        values[5] = 16843558;
        values[6] = 16843559;
        values[7] = 16843560;
        values[8] = 16843770;
        values[9] = 16843840;
        values[10] = 2130903357;
        values[11] = 2130903511;
        values[12] = 2130903818;
        values[13] = 2130903820;
        values[14] = 2130904233;
        values[15] = 2130904235;
        values[16] = 2130904268;
        values[17] = 2130904269;
        values[18] = 2130904270;
        values[19] = 2130904271;
        values[20] = 2130904272;
        STYLEABLE_58 = values;
        values = new int[13];
        values[0] = 2130903511;
        values[1] = 2130903820;
        values[2] = 2130903821;
        values[3] = 2130903822;
        values[4] = 2130903848;
        values[5] = 2130903850;
        values[6] = 2130903851;
        values[7] = 2130904237;
        values[8] = 2130904238;
        values[9] = 2130904239;
        values[10] = 2130904261;
        values[11] = 2130904262;
        values[12] = 2130904263;
        STYLEABLE_59 = values;
        // Builds the 76-element STYLEABLE_60. Its stores leave out 2130903662 from the shared run.
        values = new int[76];
        values[0] = 16842948;
        values[1] = 16842996;
        values[2] = 16842997;
        values[3] = 16842999;
        values[4] = 16843000;
        values[5] = 16843001;
        values[6] = 16843002;
        values[7] = 16843701;
        values[8] = 16843702;
        values[9] = 2130903141;
        values[10] = 2130903142;
        values[11] = 2130903143;
        values[12] = 2130903221;
        values[13] = 2130903315;
        values[14] = 2130903316;
        values[15] = 2130903520;
        values[16] = 2130903628;
        values[17] = 2130903629;
        values[18] = 2130903630;
        values[19] = 2130903631;
        values[20] = 2130903632;
        values[21] = 2130903633;
        values[22] = 2130903634;
        values[23] = 2130903635;
        values[24] = 2130903636;
        values[25] = 2130903637;
        values[26] = 2130903638;
        values[27] = 2130903639;
        values[28] = 2130903640;
        values[29] = 2130903641;
        values[30] = 2130903642;
        values[31] = 2130903643;
        values[32] = 2130903644;
        values[33] = 2130903645;
        values[34] = 2130903646;
        values[35] = 2130903647;
        values[36] = 2130903648;
        values[37] = 2130903649;
        values[38] = 2130903650;
        values[39] = 2130903651;
        values[40] = 2130903652;
        values[41] = 2130903653;
        values[42] = 2130903654;
        values[43] = 2130903655;
        values[44] = 2130903656;
        values[45] = 2130903657;
        values[46] = 2130903658;
        values[47] = 2130903659;
        values[48] = 2130903660;
        values[49] = 2130903661;
        values[50] = 2130903663;
        values[51] = 2130903664;
        values[52] = 2130903665;
        values[53] = 2130903666;
        values[54] = 2130903667;
        values[55] = 2130903668;
        values[56] = 2130903669;
        values[57] = 2130903670;
        values[58] = 2130903671;
        values[59] = 2130903672;
        values[60] = 2130903673;
        values[61] = 2130903675;
        values[62] = 2130903676;
        values[63] = 2130903680;
        values[64] = 2130903681;
        values[65] = 2130903682;
        values[66] = 2130903683;
        values[67] = 2130903684;
        values[68] = 2130903685;
        values[69] = 2130903686;
        values[70] = 2130903690;
        values[71] = 2130903703;
        values[72] = 2130903771;
        values[73] = 2130903776;
        values[74] = 2130903783;
        values[75] = 2130903787;
        STYLEABLE_60 = values;
        values = new int[9];
        values[0] = 16842927;
        values[1] = 16842948;
        values[2] = 16843046;
        values[3] = 16843047;
        values[4] = 16843048;
        values[5] = 2130903384;
        values[6] = 2130903389;
        values[7] = 2130903778;
        values[8] = 2130904028;
        STYLEABLE_61 = values;
        STYLEABLE_62 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_63 = new int[]{2130903560, 2130903564};
        STYLEABLE_64 = new int[]{16843436, 16843437};
        STYLEABLE_65 = new int[]{2130903119, 2130903120, 2130903121, 2130903122};
        STYLEABLE_66 = new int[]{2130903738, 2130903739, 2130903740, 2130903741, 2130903742};
        STYLEABLE_67 = new int[]{16843296};
        values = new int[21];
        values[0] = 16842964;
        values[1] = 16843191;
        values[2] = 16843192;
        values[3] = 16843193;
        values[4] = 16843194;
        values[5] = 16843237;
        values[6] = 2130903126;
        values[7] = 2130903127;
        values[8] = 2130903342;
        values[9] = 2130903412;
        values[10] = 2130903541;
        values[11] = 2130903543;
        values[12] = 2130903544;
        values[13] = 2130903545;
        values[14] = 2130903547;
        values[15] = 2130903548;
        values[16] = 2130903949;
        values[17] = 2130903996;
        values[18] = 2130903999;
        values[19] = 2130904074;
        values[20] = 2130904076;
        STYLEABLE_68 = values;
        STYLEABLE_69 = new int[]{2130903226, 2130903993, 2130904036};
        // Ten-element initializer. Its slots count from 0 at 16843277, although STYLEABLE_70 has
        // no constant for that slot.
        STYLEABLE_70 = new int[]{16843277, 2130903369, 2130903370, 2130903371, 2130903372, 2130903835, 2130903931, 2130904287, 2130904288, 2130904289};
        STYLEABLE_71 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903577, 2130903586, 2130903587, 2130903594, 2130903595, 2130903599};
        STYLEABLE_72 = new int[]{16843237, 2130903206, 2130903228, 2130903230, 2130903231, 2130903232, 2130903949, 2130903996, 2130903999, 2130904067, 2130904074, 2130904076};
        STYLEABLE_73 = new int[]{2130903190, 2130904254};
        // A separate initializer with the same two values as the line above, so STYLEABLE_73 and
        // STYLEABLE_74 hold distinct objects.
        STYLEABLE_74 = new int[]{2130903190, 2130904254};
        STYLEABLE_75 = new int[]{2130903996, 2130903999};
        STYLEABLE_76 = new int[]{16843958, 16844159, 2130903708};
        STYLEABLE_77 = new int[]{16842804, 16844159, 2130903708};
        STYLEABLE_78 = new int[]{2130903269, 2130903604};
        STYLEABLE_79 = new int[]{2130903829, 2130904080, 2130904196};
        STYLEABLE_80 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        values = new int[23];
        values[0] = 16842754;
        values[1] = 16842766;
        values[2] = 16842960;
        values[3] = 16843014;
        values[4] = 16843156;
        values[5] = 16843230;
        values[6] = 16843231;
        values[7] = 16843233;
        values[8] = 16843234;
        values[9] = 16843235;
        values[10] = 16843236;
        values[11] = 16843237;
        values[12] = 16843375;
        values[13] = 2130903057;
        values[14] = 2130903077;
        values[15] = 2130903079;
        values[16] = 2130903093;
        values[17] = 2130903319;
        values[18] = 2130903547;
        values[19] = 2130903548;
        values[20] = 2130903847;
        values[21] = 2130904023;
        values[22] = 2130904218;
        STYLEABLE_81 = values;
        values = new int[9];
        values[0] = 16842926;
        values[1] = 16843052;
        values[2] = 16843053;
        values[3] = 16843054;
        values[4] = 16843055;
        values[5] = 16843056;
        values[6] = 16843057;
        values[7] = 2130903913;
        values[8] = 2130904077;
        STYLEABLE_82 = values;
        values = new int[6];
        values[0] = 2130903788;
        values[1] = 2130903789;
        values[2] = 2130903790;
        values[3] = 2130903791;
        values[4] = 2130903792;
        values[5] = 2130903793;
        STYLEABLE_83 = values;
        values = new int[10];
        values[0] = 2130903096;
        values[1] = 2130903097;
        values[2] = 2130903395;
        values[3] = 2130903817;
        values[4] = 2130903819;
        values[5] = 2130903877;
        values[6] = 2130903923;
        values[7] = 2130903924;
        values[8] = 2130903925;
        values[9] = 2130904233;
        STYLEABLE_84 = values;
        STYLEABLE_85 = new int[]{2130903849, 2130903852};
        values = new int[6];
        values[0] = 2130903101;
        values[1] = 2130903356;
        values[2] = 2130903616;
        values[3] = 2130903795;
        values[4] = 2130903818;
        values[5] = 2130904030;
        STYLEABLE_86 = values;
        STYLEABLE_87 = new int[]{2130903373, 2130903617};
        STYLEABLE_88 = new int[]{2130904125, 2130904126, 2130904127};
        values = new int[11];
        values[0] = 2130903126;
        values[1] = 2130903412;
        values[2] = 2130903576;
        values[3] = 2130903581;
        values[4] = 2130903582;
        values[5] = 2130903585;
        values[6] = 2130903597;
        values[7] = 2130903598;
        values[8] = 2130903599;
        values[9] = 2130903609;
        values[10] = 2130903779;
        STYLEABLE_89 = values;
        STYLEABLE_90 = new int[]{2130903523, 2130903780};
        values = new int[23];
        values[0] = 16842964;
        values[1] = 16842973;
        values[2] = 16843039;
        values[3] = 2130903412;
        values[4] = 2130903523;
        values[5] = 2130903576;
        values[6] = 2130903578;
        values[7] = 2130903580;
        values[8] = 2130903581;
        values[9] = 2130903582;
        values[10] = 2130903583;
        values[11] = 2130903586;
        values[12] = 2130903587;
        values[13] = 2130903588;
        values[14] = 2130903589;
        values[15] = 2130903590;
        values[16] = 2130903591;
        values[17] = 2130903592;
        values[18] = 2130903596;
        values[19] = 2130903599;
        values[20] = 2130903779;
        values[21] = 2130903996;
        values[22] = 2130903999;
        STYLEABLE_91 = values;
        STYLEABLE_92 = new int[]{2130903266, 2130904124};
        values = new int[19];
        values[0] = 2130903107;
        values[1] = 2130903391;
        values[2] = 2130903393;
        values[3] = 2130903394;
        values[4] = 2130903706;
        values[5] = 2130903766;
        values[6] = 2130903775;
        values[7] = 2130903824;
        values[8] = 2130903833;
        values[9] = 2130903854;
        values[10] = 2130903950;
        values[11] = 2130904047;
        values[12] = 2130904048;
        values[13] = 2130904049;
        values[14] = 2130904050;
        values[15] = 2130904051;
        values[16] = 2130904219;
        values[17] = 2130904220;
        values[18] = 2130904221;
        STYLEABLE_93 = values;
        STYLEABLE_94 = new int[]{16843126, 16843465, 2130903857};
        STYLEABLE_95 = new int[]{2130904063};
        STYLEABLE_96 = new int[]{16842972, 16843551, 2130903662, 2130903818, 2130904264};
        STYLEABLE_97 = new int[]{2130903761};
        STYLEABLE_98 = new int[]{2130903785, 2130904256};
        STYLEABLE_99 = new int[]{2130903860, 2130903866};
        values = new int[12];
        values[0] = 16842948;
        values[1] = 16842987;
        values[2] = 16842993;
        values[3] = 2130903466;
        values[4] = 2130903467;
        values[5] = 2130903468;
        values[6] = 2130903469;
        values[7] = 2130903470;
        values[8] = 2130903618;
        values[9] = 2130903948;
        values[10] = 2130904042;
        values[11] = 2130904054;
        STYLEABLE_100 = values;
        STYLEABLE_101 = new int[]{2130903569};
        STYLEABLE_102 = new int[]{2130903151};
        values = new int[17];
        values[0] = 16842970;
        values[1] = 16843039;
        values[2] = 16843296;
        values[3] = 16843364;
        values[4] = 2130903271;
        values[5] = 2130903310;
        values[6] = 2130903374;
        values[7] = 2130903516;
        values[8] = 2130903549;
        values[9] = 2130903615;
        values[10] = 2130903926;
        values[11] = 2130903927;
        values[12] = 2130903987;
        values[13] = 2130903988;
        values[14] = 2130904078;
        values[15] = 2130904089;
        values[16] = 2130904265;
        STYLEABLE_103 = values;
        values = new int[10];
        values[0] = 2130903337;
        values[1] = 2130903338;
        values[2] = 2130903339;
        values[3] = 2130903340;
        values[4] = 2130903341;
        values[5] = 2130903343;
        values[6] = 2130903344;
        values[7] = 2130903345;
        values[8] = 2130903346;
        values[9] = 2130903347;
        STYLEABLE_104 = values;
        values = new int[11];
        values[0] = 2130903326;
        values[1] = 2130903327;
        values[2] = 2130903328;
        values[3] = 2130903329;
        values[4] = 2130903330;
        values[5] = 2130903331;
        values[6] = 2130903332;
        values[7] = 2130903996;
        values[8] = 2130903999;
        values[9] = 2130904074;
        values[10] = 2130904076;
        STYLEABLE_105 = values;
        values = new int[22];
        values[0] = 16842766;
        values[1] = 16842788;
        values[2] = 16843078;
        values[3] = 16843486;
        values[4] = 16843487;
        values[5] = 2130903521;
        values[6] = 2130903522;
        values[7] = 2130903607;
        values[8] = 2130903608;
        values[9] = 2130904176;
        values[10] = 2130904177;
        values[11] = 2130904178;
        values[12] = 2130904179;
        values[13] = 2130904180;
        values[14] = 2130904185;
        values[15] = 2130904186;
        values[16] = 2130904187;
        values[17] = 2130904191;
        values[18] = 2130904223;
        values[19] = 2130904224;
        values[20] = 2130904225;
        values[21] = 2130904227;
        STYLEABLE_106 = values;
        STYLEABLE_107 = new int[]{2130904039, 2130904040, 2130904041};
        values = new int[8];
        values[0] = 16843039;
        values[1] = 2130903078;
        values[2] = 2130903098;
        values[3] = 2130903123;
        values[4] = 2130903126;
        values[5] = 2130903127;
        values[6] = 2130903412;
        values[7] = 2130903767;
        STYLEABLE_108 = values;
        STYLEABLE_109 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903894};
        STYLEABLE_110 = new int[]{16842960, 2130903317};
        STYLEABLE_111 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_112 = new int[]{16843161};
        STYLEABLE_113 = new int[]{2130903375};
        values = new int[14];
        values[0] = 16843044;
        values[1] = 16843045;
        values[2] = 16843074;
        values[3] = 2130904031;
        values[4] = 2130904046;
        values[5] = 2130904090;
        values[6] = 2130904091;
        values[7] = 2130904094;
        values[8] = 2130904181;
        values[9] = 2130904182;
        values[10] = 2130904183;
        values[11] = 2130904222;
        values[12] = 2130904229;
        values[13] = 2130904230;
        STYLEABLE_114 = values;
        STYLEABLE_115 = new int[]{2130904254};
        STYLEABLE_116 = new int[]{16842754, 16842994, 16843087};
        values = new int[26];
        values[0] = 2130904095;
        values[1] = 2130904096;
        values[2] = 2130904097;
        values[3] = 2130904098;
        values[4] = 2130904099;
        values[5] = 2130904100;
        values[6] = 2130904101;
        values[7] = 2130904102;
        values[8] = 2130904103;
        values[9] = 2130904104;
        values[10] = 2130904105;
        values[11] = 2130904106;
        values[12] = 2130904107;
        values[13] = 2130904108;
        values[14] = 2130904109;
        values[15] = 2130904110;
        values[16] = 2130904111;
        values[17] = 2130904112;
        values[18] = 2130904113;
        values[19] = 2130904114;
        values[20] = 2130904115;
        values[21] = 2130904116;
        values[22] = 2130904117;
        values[23] = 2130904120;
        values[24] = 2130904121;
        values[25] = 2130904122;
        STYLEABLE_117 = values;
        values = new int[16];
        values[0] = 16842901;
        values[1] = 16842902;
        values[2] = 16842903;
        values[3] = 16842904;
        values[4] = 16842906;
        values[5] = 16842907;
        values[6] = 16843105;
        values[7] = 16843106;
        values[8] = 16843107;
        values[9] = 16843108;
        values[10] = 16843692;
        values[11] = 16844165;
        values[12] = 2130903496;
        values[13] = 2130903505;
        values[14] = 2130904128;
        values[15] = 2130904163;
        STYLEABLE_118 = values;
        STYLEABLE_119 = new int[]{2130904161};
        // Builds the 65-element STYLEABLE_120. Slots 55 and 56 receive 2130903996 and 2130903999.
        values = new int[65];
        values[0] = 16842766;
        values[1] = 16842906;
        values[2] = 16843039;
        values[3] = 16843071;
        values[4] = 16843088;
        values[5] = 2130903164;
        values[6] = 2130903165;
        values[7] = 2130903166;
        values[8] = 2130903167;
        values[9] = 2130903168;
        values[10] = 2130903169;
        values[11] = 2130903170;
        values[12] = 2130903171;
        values[13] = 2130903172;
        values[14] = 2130903173;
        values[15] = 2130903174;
        values[16] = 2130903349;
        values[17] = 2130903350;
        values[18] = 2130903351;
        values[19] = 2130903352;
        values[20] = 2130903353;
        values[21] = 2130903354;
        values[22] = 2130903419;
        values[23] = 2130903420;
        values[24] = 2130903421;
        values[25] = 2130903422;
        values[26] = 2130903423;
        values[27] = 2130903424;
        values[28] = 2130903430;
        values[29] = 2130903431;
        values[30] = 2130903432;
        values[31] = 2130903433;
        values[32] = 2130903434;
        values[33] = 2130903436;
        values[34] = 2130903437;
        values[35] = 2130903444;
        values[36] = 2130903525;
        values[37] = 2130903526;
        values[38] = 2130903527;
        values[39] = 2130903528;
        values[40] = 2130903533;
        values[41] = 2130903534;
        values[42] = 2130903535;
        values[43] = 2130903536;
        values[44] = 2130903872;
        values[45] = 2130903873;
        values[46] = 2130903874;
        values[47] = 2130903875;
        values[48] = 2130903876;
        values[49] = 2130903887;
        values[50] = 2130903888;
        values[51] = 2130903889;
        values[52] = 2130903910;
        values[53] = 2130903911;
        values[54] = 2130903912;
        values[55] = 2130903996;
        values[56] = 2130903999;
        values[57] = 2130904057;
        values[58] = 2130904058;
        values[59] = 2130904059;
        values[60] = 2130904060;
        values[61] = 2130904061;
        values[62] = 2130904086;
        values[63] = 2130904087;
        values[64] = 2130904088;
        STYLEABLE_120 = values;
        values = new int[3];
        values[0] = 16842804;
        values[1] = 2130903426;
        values[2] = 2130903427;
        STYLEABLE_121 = values;
        values = new int[30];
        values[0] = 16842927;
        values[1] = 16843072;
        values[2] = 2130903183;
        values[3] = 2130903279;
        values[4] = 2130903280;
        values[5] = 2130903320;
        values[6] = 2130903321;
        values[7] = 2130903322;
        values[8] = 2130903323;
        values[9] = 2130903324;
        values[10] = 2130903325;
        values[11] = 2130903727;
        values[12] = 2130903728;
        values[13] = 2130903768;
        values[14] = 2130903779;
        values[15] = 2130903827;
        values[16] = 2130903828;
        values[17] = 2130903894;
        values[18] = 2130904079;
        values[19] = 2130904083;
        values[20] = 2130904084;
        values[21] = 2130904195;
        values[22] = 2130904200;
        values[23] = 2130904201;
        values[24] = 2130904202;
        values[25] = 2130904203;
        values[26] = 2130904204;
        values[27] = 2130904205;
        values[28] = 2130904207;
        values[29] = 2130904208;
        STYLEABLE_122 = values;
        values = new int[7];
        values[0] = 16842804;
        values[1] = 16842965;
        values[2] = 16842998;
        values[3] = 16843071;
        values[4] = 16843072;
        values[5] = 16843087;
        values[6] = 2130903126;
        STYLEABLE_123 = values;
        values = new int[12];
        values[0] = 16843552;
        values[1] = 16843553;
        values[2] = 16843554;
        values[3] = 16843555;
        values[4] = 16843556;
        values[5] = 16843557;
        values[6] = 16843558;
        values[7] = 16843559;
        values[8] = 16843560;
        values[9] = 16843770;
        values[10] = 16843840;
        values[11] = 2130904231;
        STYLEABLE_124 = values;
        values = new int[11];
        values[0] = 16842960;
        values[1] = 2130903114;
        values[2] = 2130903313;
        values[3] = 2130903314;
        values[4] = 2130903408;
        values[5] = 2130903617;
        values[6] = 2130903815;
        values[7] = 2130903877;
        values[8] = 2130904055;
        values[9] = 2130904232;
        values[10] = 2130904234;
        STYLEABLE_125 = values;
        values = new int[5];
        values[0] = 2130903317;
        values[1] = 2130903940;
        values[2] = 2130903941;
        values[3] = 2130903942;
        values[4] = 2130903943;
        STYLEABLE_126 = values;
        values = new int[5];
        values[0] = 16842752;
        values[1] = 16842970;
        values[2] = 2130903862;
        values[3] = 2130903865;
        values[4] = 2130904173;
        STYLEABLE_127 = values;
        values = new int[3];
        values[0] = 16842964;
        values[1] = 2130903126;
        values[2] = 2130903127;
        STYLEABLE_128 = values;
        // A one-element array built with an explicit size and one store. The result is the same as
        // a one-element initializer.
        values = new int[1];
        values[0] = 16842948;
        STYLEABLE_129 = values;
        values = new int[3];
        values[0] = 16842960;
        values[1] = 16842994;
        values[2] = 16842995;
        // Final assignment. When the block completes, every array field is set. A throw before
        // this point leaves the class in an erroneous state, and later uses fail with
        // NoClassDefFoundError.
        STYLEABLE_130 = values;
    }

}
