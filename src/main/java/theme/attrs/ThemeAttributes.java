/*
 * Holds fixed int arrays of attribute ids and nothing else. When an array is passed to Android's
 * Context.obtainStyledAttributes, each value of the returned TypedArray is read by its position in
 * that array, so inserting, removing or reordering an id shifts every later index. Every array
 * lists its ids in ascending order with no repeat within it, though one id may sit in several
 * arrays at different positions.
 */
package theme.attrs;

// Attribute id arrays of styleable resources.
public abstract class ThemeAttributes {

    /**
     * 27 ids, valid indexes 0 to 26; final fixes only the array reference, so a write to an
     * element is seen by every reader.
     */
    public static final int[] ambientIds = {
        2130968647,
        2130968660,
        2130968670,
        2130968671,
        2130968672,
        2130968673,
        2130968674,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130968686,
        2130969215,
        2130969216,
        2130969297,
        2130969487,
        2130969491,
        2130969585,
        2130969587,
        2130970078,
        2130970079
    };

    /**
     * 10 ids, indexes 0 to 9; 16843065 at index 0 appears in no other array here.
     */
    public static final int[] bannerIds = {
        16843065,
        2130969202,
        2130969243,
        2130969248,
        2130969517,
        2130969786,
        2130969788,
        2130970033,
        2130970036,
        2130970043
    };

    /**
     * 5 ids; the last two, 2130969752 and 2130969760, recur together in eight other arrays, e.g.
     * at indexes 0 and 1 of tabIds.
     */
    public static final int[] chipIds = {
        16843072,
        2130968918,
        2130969261,
        2130969752,
        2130969760
    };

    /**
     * 24 ids, indexes 0 to 23; its first five match emptyIds index for index.
     */
    public static final int[] dialogIds = {
        16843039,
        16843040,
        16843840,
        2130968668,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968697,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130969178,
        2130969434,
        2130969435,
        2130969436,
        2130969599,
        2130969601,
        2130969602,
        2130969606,
        2130969752,
        2130969760,
        2130969785
    };

    /**
     * 11 consecutive ids from 2130968770 to 2130968780, so index i holds 2130968770 + i.
     */
    public static final int[] elementIds = {
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968776,
        2130968777,
        2130968778,
        2130968779,
        2130968780
    };

    /**
     * 42 ids, indexes 0 to 41, the second largest array here after imageIds.
     */
    public static final int[] fabIds = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968789,
        2130968790,
        2130968794,
        2130968795,
        2130968798,
        2130968799,
        2130968800,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130968808,
        2130968813,
        2130968814,
        2130968815,
        2130968817,
        2130968834,
        2130968835,
        2130968836,
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130969072,
        2130969203,
        2130969219,
        2130969223,
        2130969723,
        2130969752,
        2130969760,
        2130969791,
        2130969953,
        2130969970
    };

    /**
     * 3 ids at indexes 0 to 2, none shared with another array here.
     */
    public static final int[] gradientIds = {
        2130969244,
        2130969246,
        2130969247
    };

    /**
     * 2 ids, so only indexes 0 and 1 are valid.
     */
    public static final int[] hintIds = {
        2130968830,
        2130968833
    };

    /**
     * 3 ids; index 1 holds the single id of avatarIds.
     */
    public static final int[] indicatorIds = {
        2130968831,
        2130969465,
        2130969749
    };

    /**
     * 2 ids; index 0 is the single id of keyIds.
     */
    public static final int[] justifyIds = {
        2130968691,
        2130968692
    };

    /**
     * A single id, equal to justifyIds[0], so its only valid index is 0.
     */
    public static final int[] keyIds = {
        2130968691
    };

    /**
     * 3 ids, indexes 0 to 2; none recurs in another array here.
     */
    public static final int[] labelIds = {
        16843017,
        16843264,
        2130969174
    };

    /**
     * 7 ids, indexes 0 to 6; the last four run consecutively from 2130969798.
     */
    public static final int[] menuIds = {
        16843296,
        16843916,
        2130969044,
        2130969798,
        2130969799,
        2130969800,
        2130969801
    };

    /**
     * 22 ids, indexes 0 to 21; indexes 1 to 4 match rippleIds indexes 0 to 3.
     */
    public static final int[] navIds = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968668,
        2130968669,
        2130968970,
        2130969056,
        2130969218,
        2130969220,
        2130969221,
        2130969222,
        2130969224,
        2130969225,
        2130969723,
        2130969752,
        2130969760,
        2130969849,
        2130969850,
        2130970019
    };

    /**
     * 4 ids; index 0 also opens imageIds.
     */
    public static final int[] overlayIds = {
        16842766,
        2130968787,
        2130969748,
        2130969804
    };

    /**
     * 11 ids, indexes 0 to 10; indexes 2 to 5 run consecutively from 2130969001.
     */
    public static final int[] progressIds = {
        16843277,
        2130968668,
        2130969001,
        2130969002,
        2130969003,
        2130969004,
        2130969583,
        2130969707,
        2130970109,
        2130970110,
        2130970111
    };

    /**
     * 10 ids; indexes 0 to 3 repeat navIds indexes 1 to 4.
     */
    public static final int[] rippleIds = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969259,
        2130969271,
        2130969272,
        2130969279,
        2130969280,
        2130969287
    };

    /**
     * 11 ids; 2130968752 at index 5 and 2130970074 at index 10 make up all of sliderIds.
     */
    public static final int[] sheetIds = {
        16843015,
        2130968742,
        2130968744,
        2130968746,
        2130968747,
        2130968752,
        2130968781,
        2130968796,
        2130969074,
        2130969081,
        2130970074
    };

    /**
     * 2 ids, both also in sheetIds, e.g. 2130968752 sits at index 0 here but index 5 there.
     */
    public static final int[] sliderIds = {
        2130968752,
        2130970074
    };

    /**
     * 2 ids, the same pair that ends chipIds.
     */
    public static final int[] tabIds = {
        2130969752,
        2130969760
    };

    /**
     * 3 ids; indexes 1 and 2 equal toolbarIds indexes 1 and 2, while index 0 differs.
     */
    public static final int[] textIds = {
        16843958,
        16844159,
        2130969382
    };

    /**
     * 3 ids; index 0, 16842804, also opens fabIds and jumpIds.
     */
    public static final int[] toolbarIds = {
        16842804,
        16844159,
        2130969382
    };

    /**
     * 3 ids at indexes 0 to 2; 2130968668 at index 0 recurs in six other arrays.
     */
    public static final int[] windowIds = {
        2130968668,
        2130968832,
        2130969291
    };

    /**
     * 5 ids, indexes 0 to 4; none recurs in another array here.
     */
    public static final int[] expansionIds = {
        2130969403,
        2130969405,
        2130969577,
        2130969858,
        2130970005
    };

    /**
     * 5 ids; only 2130969752 at index 4 is shared, without the 2130969760 that follows it in other
     * arrays.
     */
    public static final int[] switchIds = {
        16843093,
        16843097,
        16843173,
        2130969433,
        2130969752
    };

    /**
     * 16 ids, indexes 0 to 15; index 13, 2130969287, is also the last id of rippleIds.
     */
    public static final int[] spinnerIds = {
        2130968615,
        2130968668,
        2130969056,
        2130969257,
        2130969258,
        2130969263,
        2130969264,
        2130969268,
        2130969269,
        2130969270,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969296,
        2130969495
    };

    /**
     * A single id, equal to indicatorIds[1].
     */
    public static final int[] avatarIds = {
        2130969465
    };

    /**
     * A single id at index 0, 2130968698, found in no other array.
     */
    public static final int[] badgeIds = {
        2130968698
    };

    /**
     * 10 ids: 2130968965 to 2130968969 at indexes 0 to 4, then 2130968971 to 2130968975 at indexes
     * 5 to 9.
     */
    public static final int[] carouselIds = {
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968971,
        2130968972,
        2130968973,
        2130968974,
        2130968975,
    };

    /**
     * 11 ids; indexes 0 to 6 run consecutively from 2130968941, and the last four match navIds
     * indexes 17 to 20.
     */
    public static final int[] datePickerIds = {
        2130968941,
        2130968942,
        2130968943,
        2130968944,
        2130968945,
        2130968946,
        2130968947,
        2130969752,
        2130969760,
        2130969849,
        2130969850,
    };

    /**
     * 8 ids; indexes 0 to 4 equal dialogIds indexes 0 to 4.
     */
    public static final int[] emptyIds = {
        16843039,
        16843040,
        16843840,
        2130968668,
        2130968693,
        2130968964,
        2130969752,
        2130969760,
    };

    /**
     * 10 ids, indexes 0 to 9; 2130969485 at index 7 appears nowhere else here.
     */
    public static final int[] footerIds = {
        16843039,
        2130968613,
        2130968637,
        2130968665,
        2130968668,
        2130968669,
        2130969056,
        2130969485,
        2130969752,
        2130969760,
    };

    /**
     * 16 ids, indexes 0 to 15; the first four run consecutively from 16842901.
     */
    public static final int[] groupIds = {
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
        2130969159,
        2130969169,
        2130969907,
        2130969964,
    };

    /**
     * A single id, so the only valid index is 0.
     */
    public static final int[] hideIds = {
        2130969958,
    };

    /**
     * 74 ids, the largest array here, indexes 0 to 73; the pair 2130969752 and 2130969760 sits at
     * indexes 62 and 63.
     */
    public static final int[] imageIds = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968718,
        2130968719,
        2130968720,
        2130968724,
        2130968725,
        2130968726,
        2130968727,
        2130968730,
        2130968731,
        2130968732,
        2130968733,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968985,
        2130968986,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969082,
        2130969083,
        2130969087,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969613,
        2130969614,
        2130969615,
        2130969616,
        2130969617,
        2130969632,
        2130969633,
        2130969634,
        2130969686,
        2130969687,
        2130969688,
        2130969752,
        2130969760,
        2130969829,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969862,
        2130969863,
        2130969864,
    };

    /**
     * 3 ids; index 0 matches fabIds[0] and toolbarIds[0].
     */
    public static final int[] jumpIds = {
        16842804,
        2130969070,
        2130969071,
    };
}
