/*
 * Groups integer resource identifiers as compile-time constants, with one nested class for each
 * kind: dimensions, colors, strings, drawables, ids, animations, layouts and attributes. It also
 * holds arrays of attribute values and positions into them. Nothing here runs; callers only read
 * the fields. Because each int field is a static final constant, Java copies its value into every
 * class that uses it, so a changed value reaches callers only after they are rebuilt.
 */
package belriTix.zthPrOvClea.tenjin;

public final class TenjinResources {
  /**
   * Every value here begins with 0x7f07, and the numbered names do not follow value order: dimen1
   * is 0x7f070039 while dimen2 is 0x7f07002b. Pick a field by its name, not by counting.
   */
  public static final class ResDimenValues {
    public static final int dimen1 = 0x7f070039;

    public static final int dimen2 = 0x7f07002b;

    public static final int dimen3 = 0x7f070038;

    public static final int dimen4 = 0x7f070041;

    public static final int dimen5 = 0x7f07009c;

    public static final int dimen6 = 0x7f070032;

    public static final int dimen7 = 0x7f07002f;

    public static final int dimen8 = 0x7f07009b;

    public static final int dimen9 = 0x7f070037;

    public static final int dimen10 = 0x7f0700c1;

    public static final int dimen11 = 0x7f07002c;

    public static final int dimen12 = 0x7f070031;

    public static final int dimen13 = 0x7f07009f;

    public static final int dimen14 = 0x7f07002d;

    public static final int dimen15 = 0x7f07003d;

    public static final int dimen16 = 0x7f07003b;

    public static final int dimen17 = 0x7f07003a;

    public static final int dimen18 = 0x7f070033;

    public static final int dimen19 = 0x7f07003c;

    public static final int dimen20 = 0x7f07009d;

    public static final int dimen21 = 0x7f07003e;

    public static final int dimen22 = 0x7f070034;

    public static final int dimen23 = 0x7f070040;

    public static final int dimen24 = 0x7f070036;

    public static final int dimen25 = 0x7f070042;

    public static final int dimen26 = 0x7f07002e;

    public static final int dimen27 = 0x7f07009e;

    public static final int dimen28 = 0x7f07003f;

    public static final int dimen29 = 0x7f070035;

    public static final int dimen30 = 0x7f07009a;

    public static final int dimen31 = 0x7f07002a;

    public static final int dimen32 = 0x7f070030;

    public static final int dimen33 = 0x7f0700c2;
  }

  /**
   * All twenty colors share the 0x7f0c prefix. color17, 0x7f0c0015, is the lowest value and
   * color16, 0x7f0c009a, the highest.
   */
  public static final class ResColorValues {
    public static final int color1 = 0x7f0c003e;

    public static final int color2 = 0x7f0c0096;

    public static final int color3 = 0x7f0c0095;

    public static final int color4 = 0x7f0c003d;

    public static final int color5 = 0x7f0c0084;

    public static final int color6 = 0x7f0c0097;

    public static final int color7 = 0x7f0c0036;

    public static final int color8 = 0x7f0c0098;

    public static final int color9 = 0x7f0c0094;

    public static final int color10 = 0x7f0c0099;

    public static final int color11 = 0x7f0c003f;

    public static final int color12 = 0x7f0c0093;

    public static final int color13 = 0x7f0c0083;

    public static final int color14 = 0x7f0c0042;

    public static final int color15 = 0x7f0c0085;

    public static final int color16 = 0x7f0c009a;

    public static final int color17 = 0x7f0c0015;

    public static final int color18 = 0x7f0c0040;

    public static final int color19 = 0x7f0c0041;

    public static final int color20 = 0x7f0c0037;
  }

  /**
   * A single string constant, reached by callers as ResStringValues.string1.
   */
  public static final class ResStringValues {
    public static final int string1 = 0x7f0d0003;
  }

  /**
   * Thirty-two drawable values, all starting with 0x7f02, and no two fields in this class hold the
   * same value.
   */
  public static final class ResDrawableValues {
    public static final int drawable1 = 0x7f02008c;

    public static final int drawable2 = 0x7f020056;

    public static final int drawable3 = 0x7f02008b;

    public static final int drawable4 = 0x7f02009f;

    public static final int drawable5 = 0x7f020091;

    public static final int drawable6 = 0x7f020085;

    public static final int drawable7 = 0x7f020082;

    public static final int drawable8 = 0x7f020090;

    public static final int drawable9 = 0x7f02008a;

    public static final int drawable10 = 0x7f020053;

    public static final int drawable11 = 0x7f02007f;

    public static final int drawable12 = 0x7f020084;

    public static final int drawable13 = 0x7f020096;

    public static final int drawable14 = 0x7f020080;

    public static final int drawable15 = 0x7f020098;

    public static final int drawable16 = 0x7f02008e;

    public static final int drawable17 = 0x7f02008d;

    public static final int drawable18 = 0x7f020086;

    public static final int drawable19 = 0x7f020097;

    public static final int drawable20 = 0x7f020094;

    public static final int drawable21 = 0x7f02009c;

    public static final int drawable22 = 0x7f020087;

    public static final int drawable23 = 0x7f02009e;

    public static final int drawable24 = 0x7f020089;

    public static final int drawable25 = 0x7f020081;

    public static final int drawable26 = 0x7f020095;

    public static final int drawable27 = 0x7f02009d;

    public static final int drawable28 = 0x7f020088;

    public static final int drawable29 = 0x7f02008f;

    public static final int drawable30 = 0x7f020055;

    public static final int drawable31 = 0x7f020083;

    public static final int drawable32 = 0x7f020054;
  }

  /**
   * Four id values under 0x7f09. id2 and id3 are adjacent values, 0x7f09012c and 0x7f09012d.
   */
  public static final class ResIdValues {
    public static final int id1 = 0x7f090189;

    public static final int id2 = 0x7f09012c;

    public static final int id3 = 0x7f09012d;

    public static final int id4 = 0x7f090023;
  }

  /**
   * Eleven animation values under 0x7f0b, in two runs. anim11, anim9, anim1, anim5, anim8, anim3,
   * anim10 and anim6 cover 0x7f0b0001 to 0x7f0b0008, and anim4, anim7 and anim2 cover 0x7f0b012b
   * to 0x7f0b012d.
   */
  public static final class ResAnimValues {
    public static final int anim1 = 0x7f0b0003;

    public static final int anim2 = 0x7f0b012d;

    public static final int anim3 = 0x7f0b0006;

    public static final int anim4 = 0x7f0b012b;

    public static final int anim5 = 0x7f0b0004;

    public static final int anim6 = 0x7f0b0008;

    public static final int anim7 = 0x7f0b012c;

    public static final int anim8 = 0x7f0b0005;

    public static final int anim9 = 0x7f0b0002;

    public static final int anim10 = 0x7f0b0007;

    public static final int anim11 = 0x7f0b0001;
  }

  /**
   * Two layout values, both under 0x7f03.
   */
  public static final class ResLayoutValues {
    public static final int layout1 = 0x7f03001d;

    public static final int layout2 = 0x7f030023;
  }

  /**
   * These nine attribute values reappear as the members of the three styleable arrays below.
   * Changing one here without changing the matching array leaves the two out of step.
   */
  public static final class ResAttrValues {
    public static final int attr1 = 0x7f0100f0;

    public static final int attr2 = 0x7f0100cd;

    public static final int attr3 = 0x7f010022;

    public static final int attr4 = 0x7f0100cf;

    public static final int attr5 = 0x7f0100f1;

    public static final int attr6 = 0x7f0100ce;

    public static final int attr7 = 0x7f010024;

    public static final int attr8 = 0x7f0100f2;

    public static final int attr9 = 0x7f010023;
  }

  public static final class ResStyleable {
    /**
     * Holds the values of attr3, attr9 and attr7, in that order. Read against this array, the
     * indices 2, 1 and 0 that follow pick 0x7f010024, 0x7f010023 and 0x7f010022.
     */
    public static final int[] styleableArray1 = { 0x7f010022, 0x7f010023, 0x7f010024 };

    public static final int styleableIndex1 = 2;

    public static final int styleableIndex2 = 1;

    public static final int styleableIndex3 = 0;

    /**
     * Holds the values of attr2, attr6 and attr4, rising from 0x7f0100cd to 0x7f0100cf.
     */
    public static final int[] styleableArray2 = { 0x7f0100cd, 0x7f0100ce, 0x7f0100cf };

    /**
     * Read against styleableArray2, this index 0 gives 0x7f0100cd, the value of attr2, and
     * styleableIndex7 = 1 gives 0x7f0100ce, the value of attr6.
     */
    public static final int styleableIndex4 = 0;

    public static final int styleableIndex5 = 2;

    public static final int styleableIndex6 = 2;

    public static final int styleableIndex7 = 1;

    /**
     * Holds the values of attr1, attr5 and attr8. Read against it, styleableIndex8 = 1 gives
     * 0x7f0100f1 (attr5) and styleableIndex9 = 0 gives 0x7f0100f0 (attr1).
     */
    public static final int[] styleableArray3 = { 0x7f0100f0, 0x7f0100f1, 0x7f0100f2 };

    public static final int styleableIndex8 = 1;

    public static final int styleableIndex9 = 0;
  }
}
