/*
 * Builds a table of named opaque colors on top of the platform Color class, so callers can reach
 * the inherited helpers and constants and these extra names through one class. Every field is a
 * static final int set once during class initialization, in declaration order, by the inherited
 * rgb(int,int,int). That call packs its three components under a fixed alpha of 0xff into a
 * 0xAARRGGBB int. No field reads another, so the order only decides when each rgb call runs.
 * Because each initializer is a method call, none of these fields is a compile-time constant: they
 * cannot serve as switch case labels or annotation values, and callers read them at run time.
 */
package com.dortatra.android.ui.graphics;

/**
 * Adds some common color values to the definitions from the super class.
 */
public class Color extends android.graphics.Color
{
	/**
	 * rgb puts alpha 0xff in bits 24 to 31 and its arguments in bits 16 to 23, 8 to 15 and 0 to 7.
	 * This field is therefore 0xff000000 | 0x7c0000 | 0xb900 | 0xe8 = 0xFF7CB9E8. With the top bit
	 * set the int is negative and prints in decimal as -8603160. Color.red, green and blue on it
	 * give back 124, 185 and 232.
	 */
	public final static int AERO = rgb( 0x7c, 0xb9, 0xe8 );
	/**
	 * rgb shifts and ORs its arguments without a range check, so each component must stay within
	 * 0x00..0xff, as every literal in this class does. A green of 0x100, for example, would set
	 * bit 16 and add to red instead of raising green.
	 */
	public final static int AERO_BLUE = rgb( 0xc9, 0xff, 0xe5 );
	public final static int AFRICAN_VIOLET = rgb( 0xb2, 0x84, 0xbe );
	public final static int AIR_FORCE_BLUE_RAF = rgb( 0x5d, 0x8a, 0xa8 );
	public final static int AIR_FORCE_BLUE_USAF = rgb( 0x00, 0x30, 0x8f );
	public final static int AIR_SUPERIORITY_BLUE = rgb( 0x72, 0xa0, 0xc1 );
	public final static int ALABAMA_CRIMSON = rgb( 0xa3, 0x26, 0x38 );
	/**
	 * A worked value at the light end: 0xFFF0F8FF, which as a signed int is -984833. Color.red,
	 * green and blue on it return 240, 248 and 255, and Color.alpha returns 255, as it does for
	 * every field here.
	 */
	public final static int ALICE_BLUE = rgb( 0xf0, 0xf8, 0xff );
	/**
	 * Packs to the same 0xFFE32636 as ROSE_MADDER, so the two ints compare equal. Code that maps a
	 * value back to a name cannot tell which was meant, and changing one literal leaves the other
	 * as it is.
	 */
	public final static int ALIZARIN_CRIMSON = rgb( 0xe3, 0x26, 0x36 );
	public final static int ALLOY_ORANGE = rgb( 0xc4, 0x62, 0x10 );
	public final static int ALMOND = rgb( 0xef, 0xde, 0xcd );
	public final static int AMARANTH = rgb( 0xe5, 0x2b, 0x50 );
	public final static int AMAZON = rgb( 0x3b, 0x7a, 0x57 );
	/**
	 * Same packed value as FLUORESCENT_ORANGE, 0xFFFFBF00. Any lookup keyed by the int holds a
	 * single entry for both names.
	 */
	public final static int AMBER = rgb( 0xff, 0xbf, 0x00 );
	public final static int SAE_ECE_AMBER_COLOR = rgb( 0xff, 0x7e, 0x00 );
	public final static int AMERICAN_ROSE = rgb( 0xff, 0x03, 0x3e );
	public final static int AMETHYST = rgb( 0x99, 0x66, 0xcc );
	public final static int ANDROID_GREEN = rgb( 0xa4, 0xc6, 0x39 );
	public final static int ANTI_FLASH_WHITE = rgb( 0xf2, 0xf3, 0xf4 );
	public final static int ANTIQUE_BRASS = rgb( 0xcd, 0x95, 0x75 );
	public final static int ANTIQUE_BRONZE = rgb( 0x66, 0x5d, 0x1e );
	public final static int ANTIQUE_FUCHSIA = rgb( 0x91, 0x5c, 0x83 );
	public final static int ANTIQUE_RUBY = rgb( 0x84, 0x1b, 0x2d );
	/**
	 * Equal to MOCCASIN at 0xFFFAEBD7. The names are independent fields, so keeping them equal
	 * after an edit means editing both.
	 */
	public final static int ANTIQUE_WHITE = rgb( 0xfa, 0xeb, 0xd7 );
	/**
	 * Packs to 0xFF008000, which it shares with GREEN_HTML_CSS_COLOR and OFFICE_GREEN. This class
	 * declares no GREEN, so Color.GREEN named through it still resolves to the inherited field.
	 * That inherited value, 0xFF00FF00, matches ELECTRIC_GREEN rather than this one.
	 */
	public final static int AO_ENGLISH = rgb( 0x00, 0x80, 0x00 );
	public final static int APPLE_GREEN = rgb( 0x8d, 0xb6, 0x00 );
	public final static int APRICOT = rgb( 0xfb, 0xce, 0xb1 );
	/**
	 * One of four names for 0xFF00FFFF, along with CYAN, ELECTRIC_CYAN and SPANISH_SKY_BLUE. A
	 * reverse lookup from this int therefore has four equally valid answers.
	 */
	public final static int AQUA = rgb( 0x00, 0xff, 0xff );
	public final static int AQUAMARINE = rgb( 0x7f, 0xff, 0xd4 );
	public final static int ARMY_GREEN = rgb( 0x4b, 0x53, 0x20 );
	public final static int ARSENIC = rgb( 0x3b, 0x44, 0x4b );
	/**
	 * Shares 0xFFE9D66B with HANSA_YELLOW, so an equality test treats the two names as one color.
	 */
	public final static int ARYLIDE_YELLOW = rgb( 0xe9, 0xd6, 0x6b );
	public final static int ASH_GREY = rgb( 0xb2, 0xbe, 0xb5 );
	public final static int ASPARAGUS = rgb( 0x87, 0xa9, 0x6b );
	/**
	 * Shares 0xFFFF9966 with PINK_ORANGE. As a signed int both read -26266, that is -65536 plus
	 * 0x9966.
	 */
	public final static int ATOMIC_TANGERINE = rgb( 0xff, 0x99, 0x66 );
	/**
	 * AUBURN, BROWN_WEB and RED_BROWN all pack to 0xFFA52A2A. A map built by walking these fields
	 * and keying on the value keeps only one of the three names.
	 */
	public final static int AUBURN = rgb( 0xa5, 0x2a, 0x2a );
	public final static int AUREOLIN = rgb( 0xfd, 0xee, 0x00 );
	public final static int AUROMETALSAURUS = rgb( 0x6e, 0x7f, 0x80 );
	public final static int AVOCADO = rgb( 0x56, 0x82, 0x03 );
	public final static int AZURE = rgb( 0x00, 0x7f, 0xff );
	public final static int AZURE_MIST_WEB = rgb( 0xf0, 0xff, 0xff );
	public final static int BABY_BLUE = rgb( 0x89, 0xcf, 0xf0 );
	public final static int BABY_BLUE_EYES = rgb( 0xa1, 0xca, 0xf1 );
	/**
	 * Same value as TEA_ROSE_ROSE, 0xFFF4C2C2, so comparing the two fields always yields true.
	 */
	public final static int BABY_PINK = rgb( 0xf4, 0xc2, 0xc2 );
	public final static int BABY_POWDER = rgb( 0xfe, 0xfe, 0xfa );
	/**
	 * Same value as SCHAUSS_PINK, 0xFFFF91AF. Editing either literal alone splits them into two
	 * different colors.
	 */
	public final static int BAKER_MILLER_PINK = rgb( 0xff, 0x91, 0xaf );
	public final static int BALL_BLUE = rgb( 0x21, 0xab, 0xcd );
	public final static int BANANA_MANIA = rgb( 0xfa, 0xe7, 0xb5 );
	public final static int BANANA_YELLOW = rgb( 0xff, 0xe1, 0x35 );
	public final static int BARBIE_PINK = rgb( 0xe0, 0x21, 0x8a );
	public final static int BARN_RED = rgb( 0x7c, 0x0a, 0x02 );
	/**
	 * Same value as OLD_SILVER, 0xFF848482. Its blue byte differs from red and green, so
	 * Color.red, green and blue do not all return the same number for it.
	 */
	public final static int BATTLESHIP_GREY = rgb( 0x84, 0x84, 0x82 );
	public final static int BAZAAR = rgb( 0x98, 0x77, 0x7b );
	/**
	 * Same value as PALE_AQUA, 0xFFBCD4E6.
	 */
	public final static int BEAU_BLUE = rgb( 0xbc, 0xd4, 0xe6 );
	public final static int BEAVER = rgb( 0x9f, 0x81, 0x70 );
	public final static int BEIGE = rgb( 0xf5, 0xf5, 0xdc );
	public final static int B_DAZZLED_BLUE = rgb( 0x2e, 0x58, 0x94 );
	public final static int BIG_DIP_O_RUBY = rgb( 0x9c, 0x25, 0x42 );
	public final static int BISQUE = rgb( 0xff, 0xe4, 0xc4 );
	public final static int BISTRE = rgb( 0x3d, 0x2b, 0x1f );
	/**
	 * Five names share 0xFF967117: this one, DRAB, MODE_BEIGE, SAND_DUNE and SANDY_TAUPE. An edit
	 * meant for all five has to touch each of them.
	 */
	public final static int BISTRE_BROWN = rgb( 0x96, 0x71, 0x17 );
	public final static int BITTER_LEMON = rgb( 0xca, 0xe0, 0x0d );
	public final static int BITTER_LIME = rgb( 0x64, 0x8c, 0x11 );
	public final static int BITTERSWEET = rgb( 0xfe, 0x6f, 0x5e );
	public final static int BITTERSWEET_SHIMMER = rgb( 0xbf, 0x4f, 0x51 );
	/**
	 * Hides the inherited BLACK with the same packed value, 0xFF000000, or -16777216. All three
	 * components are zero but alpha is still 0xff, so the color is opaque and not equal to 0, the
	 * inherited TRANSPARENT.
	 */
	public final static int BLACK = rgb( 0x00, 0x00, 0x00 );
	public final static int BLACK_BEAN = rgb( 0x3d, 0x0c, 0x02 );
	public final static int BLACK_LEATHER_JACKET = rgb( 0x25, 0x35, 0x29 );
	public final static int BLACK_OLIVE = rgb( 0x3b, 0x3c, 0x36 );
	public final static int BLANCHED_ALMOND = rgb( 0xff, 0xeb, 0xcd );
	public final static int BLAST_OFF_BRONZE = rgb( 0xa5, 0x71, 0x64 );
	public final static int BLEU_DE_FRANCE = rgb( 0x31, 0x8c, 0xe7 );
	public final static int BLIZZARD_BLUE = rgb( 0xac, 0xe5, 0xee );
	public final static int BLOND = rgb( 0xfa, 0xf0, 0xbe );
	/**
	 * Hides the inherited BLUE with an equal value, 0xFF0000FF. As a signed int that is -16777216
	 * + 255 = -16776961.
	 */
	public final static int BLUE = rgb( 0x00, 0x00, 0xff );
	public final static int BLUE_CRAYOLA = rgb( 0x1f, 0x75, 0xfe );
	public final static int BLUE_MUNSELL = rgb( 0x00, 0x93, 0xaf );
	public final static int BLUE_NCS = rgb( 0x00, 0x87, 0xbd );
	public final static int BLUE_PIGMENT = rgb( 0x33, 0x33, 0x99 );
	public final static int BLUE_RYB = rgb( 0x02, 0x47, 0xfe );
	public final static int BLUE_BELL = rgb( 0xa2, 0xa2, 0xd0 );
	public final static int BLUE_GRAY = rgb( 0x66, 0x99, 0xcc );
	public final static int BLUE_GREEN = rgb( 0x0d, 0x98, 0xba );
	public final static int BLUE_SAPPHIRE = rgb( 0x12, 0x61, 0x80 );
	public final static int BLUE_VIOLET = rgb( 0x8a, 0x2b, 0xe2 );
	public final static int BLUE_YONDER = rgb( 0x50, 0x72, 0xa7 );
	public final static int BLUEBERRY = rgb( 0x4f, 0x86, 0xf7 );
	public final static int BLUEBONNET = rgb( 0x1c, 0x1c, 0xf0 );
	public final static int BLUSH = rgb( 0xde, 0x5d, 0x83 );
	public final static int BOLE = rgb( 0x79, 0x44, 0x3b );
	public final static int BONDI_BLUE = rgb( 0x00, 0x95, 0xb6 );
	public final static int BONE = rgb( 0xe3, 0xda, 0xc9 );
	public final static int BOSTON_UNIVERSITY_RED = rgb( 0xcc, 0x00, 0x00 );
	public final static int BOTTLE_GREEN = rgb( 0x00, 0x6a, 0x4e );
	public final static int BOYSENBERRY = rgb( 0x87, 0x32, 0x60 );
	public final static int BRANDEIS_BLUE = rgb( 0x00, 0x70, 0xff );
	public final static int BRASS = rgb( 0xb5, 0xa6, 0x42 );
	public final static int BRICK_RED = rgb( 0xcb, 0x41, 0x54 );
	public final static int BRIGHT_CERULEAN = rgb( 0x1d, 0xac, 0xd6 );
	public final static int BRIGHT_GREEN = rgb( 0x66, 0xff, 0x00 );
	public final static int BRIGHT_LAVENDER = rgb( 0xbf, 0x94, 0xe4 );
	public final static int BRIGHT_MAROON = rgb( 0xc3, 0x21, 0x48 );
	public final static int BRIGHT_NAVY_BLUE = rgb( 0x19, 0x74, 0xd2 );
	/**
	 * Same as ROSE, 0xFFFF007F, which as a signed int is -65536 + 0x7f = -65409.
	 */
	public final static int BRIGHT_PINK = rgb( 0xff, 0x00, 0x7f );
	public final static int BRIGHT_TURQUOISE = rgb( 0x08, 0xe8, 0xde );
	public final static int BRIGHT_UBE = rgb( 0xd1, 0x9f, 0xe8 );
	/**
	 * Same as ELECTRIC_LAVENDER, 0xFFF4BBFF, so the two compare equal.
	 */
	public final static int BRILLIANT_LAVENDER = rgb( 0xf4, 0xbb, 0xff );
	public final static int BRILLIANT_ROSE = rgb( 0xff, 0x55, 0xa3 );
	public final static int BRINK_PINK = rgb( 0xfb, 0x60, 0x7f );
	public final static int BRITISH_RACING_GREEN = rgb( 0x00, 0x42, 0x25 );
	public final static int BRONZE = rgb( 0xcd, 0x7f, 0x32 );
	public final static int BRONZE_YELLOW = rgb( 0x73, 0x70, 0x00 );
	public final static int BROWN_TRADITIONAL = rgb( 0x96, 0x4b, 0x00 );
	public final static int BROWN_WEB = rgb( 0xa5, 0x2a, 0x2a );
	/**
	 * Same as FLATTERY, 0xFF664423. Both give Color.red 102, green 68 and blue 35.
	 */
	public final static int BROWN_NOSE = rgb( 0x66, 0x44, 0x23 );
	/**
	 * Same as ENGLISH_GREEN, 0xFF1B4D3E.
	 */
	public final static int BRUNSWICK_GREEN = rgb( 0x1b, 0x4d, 0x3e );
	public final static int BUBBLE_GUM = rgb( 0xff, 0xc1, 0xcc );
	public final static int BUBBLES = rgb( 0xe7, 0xfe, 0xff );
	public final static int BUFF = rgb( 0xf0, 0xdc, 0x82 );
	public final static int BUD_GREEN = rgb( 0x7b, 0xb6, 0x61 );
	public final static int BULGARIAN_ROSE = rgb( 0x48, 0x06, 0x07 );
	public final static int BURGUNDY = rgb( 0x80, 0x00, 0x20 );
	public final static int BURLYWOOD = rgb( 0xde, 0xb8, 0x87 );
	public final static int BURNT_ORANGE = rgb( 0xcc, 0x55, 0x00 );
	public final static int BURNT_SIENNA = rgb( 0xe9, 0x74, 0x51 );
	public final static int BURNT_UMBER = rgb( 0x8a, 0x33, 0x24 );
	public final static int BYZANTINE = rgb( 0xbd, 0x33, 0xa4 );
	public final static int BYZANTIUM = rgb( 0x70, 0x29, 0x63 );
	public final static int CADET = rgb( 0x53, 0x68, 0x72 );
	public final static int CADET_BLUE = rgb( 0x5f, 0x9e, 0xa0 );
	public final static int CADET_GREY = rgb( 0x91, 0xa3, 0xb0 );
	public final static int CADMIUM_GREEN = rgb( 0x00, 0x6b, 0x3c );
	public final static int CADMIUM_ORANGE = rgb( 0xed, 0x87, 0x2d );
	public final static int CADMIUM_RED = rgb( 0xe3, 0x00, 0x22 );
	public final static int CADMIUM_YELLOW = rgb( 0xff, 0xf6, 0x00 );
	/**
	 * Same as FRENCH_BEIGE, 0xFFA67B5B. TUSCAN_TAN differs from it only in red (0xa0 against
	 * 0xa6), so it is not an equal int.
	 */
	public final static int CAFE_AU_LAIT = rgb( 0xa6, 0x7b, 0x5b );
	public final static int CAFE_NOIR = rgb( 0x4b, 0x36, 0x21 );
	public final static int CAL_POLY_GREEN = rgb( 0x1e, 0x4d, 0x2b );
	public final static int CAMBRIDGE_BLUE = rgb( 0xa3, 0xc1, 0xad );
	/**
	 * Another five-way share: CAMEL, DESERT, FALLOW, LION and WOOD_BROWN all pack to 0xFFC19A6B.
	 */
	public final static int CAMEL = rgb( 0xc1, 0x9a, 0x6b );
	public final static int CAMEO_PINK = rgb( 0xef, 0xbb, 0xcc );
	public final static int CAMOUFLAGE_GREEN = rgb( 0x78, 0x86, 0x6b );
	/**
	 * Same as YELLOW_PROCESS, 0xFFFFEF00. The zero blue byte makes the signed value -65536 +
	 * 0xef00 = -4352.
	 */
	public final static int CANARY_YELLOW = rgb( 0xff, 0xef, 0x00 );
	public final static int CANDY_APPLE_RED = rgb( 0xff, 0x08, 0x00 );
	/**
	 * Same as TANGO_PINK, 0xFFE4717A.
	 */
	public final static int CANDY_PINK = rgb( 0xe4, 0x71, 0x7a );
	/**
	 * Same as DEEP_SKY_BLUE, 0xFF00BFFF, which as a signed int is -16777216 + 0xbfff = -16728065.
	 */
	public final static int CAPRI = rgb( 0x00, 0xbf, 0xff );
	public final static int CAPUT_MORTUUM = rgb( 0x59, 0x27, 0x20 );
	public final static int CARDINAL = rgb( 0xc4, 0x1e, 0x3a );
	public final static int CARIBBEAN_GREEN = rgb( 0x00, 0xcc, 0x99 );
	public final static int CARMINE = rgb( 0x96, 0x00, 0x18 );
	/**
	 * Same as RICH_CARMINE, 0xFFD70040. Both give Color.red 215, green 0 and blue 64.
	 */
	public final static int CARMINE_M_AND_P = rgb( 0xd7, 0x00, 0x40 );
	public final static int CARMINE_PINK = rgb( 0xeb, 0x4c, 0x42 );
	public final static int CARMINE_RED = rgb( 0xff, 0x00, 0x38 );
	public final static int CARNATION_PINK = rgb( 0xff, 0xa6, 0xc9 );
	public final static int CARNELIAN = rgb( 0xb3, 0x1b, 0x1b );
	public final static int CAROLINA_BLUE = rgb( 0x99, 0xba, 0xdd );
	public final static int CARROT_ORANGE = rgb( 0xed, 0x91, 0x21 );
	public final static int CASTLETON_GREEN = rgb( 0x00, 0x56, 0x3f );
	public final static int CATALINA_BLUE = rgb( 0x06, 0x2a, 0x78 );
	public final static int CATAWBA = rgb( 0x70, 0x36, 0x42 );
	public final static int CEDAR_CHEST = rgb( 0xc9, 0x5a, 0x49 );
	public final static int CEIL = rgb( 0x92, 0xa1, 0xcf );
	public final static int CELADON = rgb( 0xac, 0xe1, 0xaf );
	/**
	 * CELADON_BLUE and CERULEAN both pack to 0xFF007BA7. CG_BLUE, at 0xFF007AA5, differs in green
	 * and blue and does not compare equal to them.
	 */
	public final static int CELADON_BLUE = rgb( 0x00, 0x7b, 0xa7 );
	public final static int CELADON_GREEN = rgb( 0x2f, 0x84, 0x7c );
	/**
	 * Same as ITALIAN_SKY_BLUE, 0xFFB2FFFF.
	 */
	public final static int CELESTE_COLOUR = rgb( 0xb2, 0xff, 0xff );
	public final static int CELESTIAL_BLUE = rgb( 0x49, 0x97, 0xd0 );
	/**
	 * Same as CHERRY, 0xFFDE3163, so a value test cannot tell the two names apart.
	 */
	public final static int CERISE = rgb( 0xde, 0x31, 0x63 );
	public final static int CERISE_PINK = rgb( 0xec, 0x3b, 0x83 );
	public final static int CERULEAN = rgb( 0x00, 0x7b, 0xa7 );
	public final static int CERULEAN_BLUE = rgb( 0x2a, 0x52, 0xbe );
	public final static int CERULEAN_FROST = rgb( 0x6d, 0x9b, 0xc3 );
	public final static int CG_BLUE = rgb( 0x00, 0x7a, 0xa5 );
	public final static int CG_RED = rgb( 0xe0, 0x3c, 0x31 );
	public final static int CHAMOISEE = rgb( 0xa0, 0x78, 0x5a );
	public final static int CHAMPAGNE = rgb( 0xf7, 0xe7, 0xce );
	public final static int CHARCOAL = rgb( 0x36, 0x45, 0x4f );
	public final static int CHARLESTON_GREEN = rgb( 0x23, 0x2b, 0x2b );
	/**
	 * Same as LIGHT_THULIAN_PINK, 0xFFE68FAC.
	 */
	public final static int CHARM_PINK = rgb( 0xe6, 0x8f, 0xac );
	public final static int CHARTREUSE_TRADITIONAL = rgb( 0xdf, 0xff, 0x00 );
	public final static int CHARTREUSE_WEB = rgb( 0x7f, 0xff, 0x00 );
	public final static int CHERRY = rgb( 0xde, 0x31, 0x63 );
	public final static int CHERRY_BLOSSOM_PINK = rgb( 0xff, 0xb7, 0xc5 );
	public final static int CHESTNUT = rgb( 0x90, 0x45, 0x35 );
	/**
	 * Same as THULIAN_PINK, 0xFFDE6FA1.
	 */
	public final static int CHINA_PINK = rgb( 0xde, 0x6f, 0xa1 );
	public final static int CHINA_ROSE = rgb( 0xa8, 0x51, 0x6e );
	public final static int CHINESE_RED = rgb( 0xaa, 0x38, 0x1e );
	public final static int CHINESE_VIOLET = rgb( 0x85, 0x60, 0x88 );
	public final static int CHOCOLATE_TRADITIONAL = rgb( 0x7b, 0x3f, 0x00 );
	/**
	 * CHOCOLATE_WEB, CINNAMON and COCOA_BROWN share 0xFFD2691E. Split by the inherited accessors,
	 * Color.red gives 0xd2 = 210, green 0x69 = 105 and blue 0x1e = 30.
	 */
	public final static int CHOCOLATE_WEB = rgb( 0xd2, 0x69, 0x1e );
	public final static int CHROME_YELLOW = rgb( 0xff, 0xa7, 0x00 );
	public final static int CINEREOUS = rgb( 0x98, 0x81, 0x7b );
	/**
	 * Same as VERMILION_CINNABAR, 0xFFE34234. CINNABAR and VERMILION_CINNABAR are separate fields
	 * and stay equal only while both literals match.
	 */
	public final static int CINNABAR = rgb( 0xe3, 0x42, 0x34 );
	public final static int CINNAMON = rgb( 0xd2, 0x69, 0x1e );
	public final static int CITRINE = rgb( 0xe4, 0xd0, 0x0a );
	public final static int CITRON = rgb( 0x9e, 0xa9, 0x1f );
	public final static int CLARET = rgb( 0x7f, 0x17, 0x34 );
	public final static int CLASSIC_ROSE = rgb( 0xfb, 0xcc, 0xe7 );
	public final static int COBALT = rgb( 0x00, 0x47, 0xab );
	public final static int COCOA_BROWN = rgb( 0xd2, 0x69, 0x1e );
	public final static int COCONUT = rgb( 0x96, 0x5a, 0x3e );
	/**
	 * Same as TUSCAN_BROWN, 0xFF6F4E37.
	 */
	public final static int COFFEE = rgb( 0x6f, 0x4e, 0x37 );
	public final static int COLUMBIA_BLUE = rgb( 0x9b, 0xdd, 0xff );
	/**
	 * Three names for 0xFFF88379: this one, CORAL_PINK and TEA_ROSE_ORANGE.
	 */
	public final static int CONGO_PINK = rgb( 0xf8, 0x83, 0x79 );
	public final static int COOL_BLACK = rgb( 0x00, 0x2e, 0x63 );
	/**
	 * Same as GRAY_BLUE, 0xFF8C92AC. Its components are unequal, so it is not a neutral gray by
	 * value.
	 */
	public final static int COOL_GREY = rgb( 0x8c, 0x92, 0xac );
	public final static int COPPER = rgb( 0xb8, 0x73, 0x33 );
	public final static int COPPER_CRAYOLA = rgb( 0xda, 0x8a, 0x67 );
	public final static int COPPER_PENNY = rgb( 0xad, 0x6f, 0x69 );
	public final static int COPPER_RED = rgb( 0xcb, 0x6d, 0x51 );
	public final static int COPPER_ROSE = rgb( 0x99, 0x66, 0x66 );
	public final static int COQUELICOT = rgb( 0xff, 0x38, 0x00 );
	public final static int CORAL = rgb( 0xff, 0x7f, 0x50 );
	public final static int CORAL_PINK = rgb( 0xf8, 0x83, 0x79 );
	public final static int CORAL_RED = rgb( 0xff, 0x40, 0x40 );
	public final static int CORDOVAN = rgb( 0x89, 0x3f, 0x45 );
	/**
	 * Same as MAIZE, 0xFFFBEC5D.
	 */
	public final static int CORN = rgb( 0xfb, 0xec, 0x5d );
	public final static int CORNELL_RED = rgb( 0xb3, 0x1b, 0x1b );
	public final static int CORNFLOWER_BLUE = rgb( 0x64, 0x95, 0xed );
	public final static int CORNSILK = rgb( 0xff, 0xf8, 0xdc );
	public final static int COSMIC_LATTE = rgb( 0xff, 0xf8, 0xe7 );
	public final static int COTTON_CANDY = rgb( 0xff, 0xbc, 0xd9 );
	public final static int CREAM = rgb( 0xff, 0xfd, 0xd0 );
	public final static int CRIMSON = rgb( 0xdc, 0x14, 0x3c );
	public final static int CRIMSON_GLORY = rgb( 0xbe, 0x00, 0x32 );
	/**
	 * Hides the inherited CYAN with an equal value and repeats AQUA's 0xFF00FFFF. Code that names
	 * Color.CYAN gets the same int whether it imports this class or the platform one.
	 */
	public final static int CYAN = rgb( 0x00, 0xff, 0xff );
	public final static int CYAN_PROCESS = rgb( 0x00, 0xb7, 0xeb );
	public final static int CYBER_GRAPE = rgb( 0x58, 0x42, 0x7c );
	public final static int CYBER_YELLOW = rgb( 0xff, 0xd3, 0x00 );
	public final static int DAFFODIL = rgb( 0xff, 0xff, 0x31 );
	public final static int DANDELION = rgb( 0xf0, 0xe1, 0x30 );
	public final static int DARK_BLUE = rgb( 0x00, 0x00, 0x8b );
	public final static int DARK_BLUE_GRAY = rgb( 0x66, 0x66, 0x99 );
	/**
	 * Same as OTTER_BROWN, 0xFF654321. Both give Color.red 101, green 67 and blue 33.
	 */
	public final static int DARK_BROWN = rgb( 0x65, 0x43, 0x21 );
	public final static int DARK_BYZANTIUM = rgb( 0x5d, 0x39, 0x54 );
	public final static int DARK_CANDY_APPLE_RED = rgb( 0xa4, 0x00, 0x00 );
	public final static int DARK_CERULEAN = rgb( 0x08, 0x45, 0x7e );
	public final static int DARK_CHESTNUT = rgb( 0x98, 0x69, 0x60 );
	public final static int DARK_CORAL = rgb( 0xcd, 0x5b, 0x45 );
	public final static int DARK_CYAN = rgb( 0x00, 0x8b, 0x8b );
	/**
	 * Same as PAYNE_S_GREY, 0xFF536878. CADET differs from it only in the blue byte (0x72), so it
	 * remains a separate value.
	 */
	public final static int DARK_ELECTRIC_BLUE = rgb( 0x53, 0x68, 0x78 );
	public final static int DARK_GOLDENROD = rgb( 0xb8, 0x86, 0x0b );
	public final static int DARK_GRAY = rgb( 0xa9, 0xa9, 0xa9 );
	public final static int DARK_GREEN = rgb( 0x01, 0x32, 0x20 );
	public final static int DARK_IMPERIAL_BLUE = rgb( 0x00, 0x41, 0x6a );
	public final static int DARK_JUNGLE_GREEN = rgb( 0x1a, 0x24, 0x21 );
	public final static int DARK_KHAKI = rgb( 0xbd, 0xb7, 0x6b );
	/**
	 * DARK_LAVA, DARK_TAUPE and TAUPE all pack to 0xFF483C32.
	 */
	public final static int DARK_LAVA = rgb( 0x48, 0x3c, 0x32 );
	public final static int DARK_LAVENDER = rgb( 0x73, 0x4f, 0x96 );
	public final static int DARK_LIVER = rgb( 0x53, 0x4b, 0x4f );
	public final static int DARK_LIVER_HORSES = rgb( 0x54, 0x3d, 0x37 );
	public final static int DARK_MAGENTA = rgb( 0x8b, 0x00, 0x8b );
	public final static int DARK_MIDNIGHT_BLUE = rgb( 0x00, 0x33, 0x66 );
	public final static int DARK_MOSS_GREEN = rgb( 0x4a, 0x5d, 0x23 );
	public final static int DARK_OLIVE_GREEN = rgb( 0x55, 0x6b, 0x2f );
	public final static int DARK_ORANGE = rgb( 0xff, 0x8c, 0x00 );
	public final static int DARK_ORCHID = rgb( 0x99, 0x32, 0xcc );
	public final static int DARK_PASTEL_BLUE = rgb( 0x77, 0x9e, 0xcb );
	public final static int DARK_PASTEL_GREEN = rgb( 0x03, 0xc0, 0x3c );
	public final static int DARK_PASTEL_PURPLE = rgb( 0x96, 0x6f, 0xd6 );
	public final static int DARK_PASTEL_RED = rgb( 0xc2, 0x3b, 0x22 );
	public final static int DARK_PINK = rgb( 0xe7, 0x54, 0x80 );
	/**
	 * Same as SMALT_DARK_POWDER_BLUE, 0xFF003399.
	 */
	public final static int DARK_POWDER_BLUE = rgb( 0x00, 0x33, 0x99 );
	public final static int DARK_RASPBERRY = rgb( 0x87, 0x26, 0x57 );
	public final static int DARK_RED = rgb( 0x8b, 0x00, 0x00 );
	public final static int DARK_SALMON = rgb( 0xe9, 0x96, 0x7a );
	public final static int DARK_SCARLET = rgb( 0x56, 0x03, 0x19 );
	public final static int DARK_SEA_GREEN = rgb( 0x8f, 0xbc, 0x8f );
	public final static int DARK_SIENNA = rgb( 0x3c, 0x14, 0x14 );
	public final static int DARK_SKY_BLUE = rgb( 0x8c, 0xbe, 0xd6 );
	public final static int DARK_SLATE_BLUE = rgb( 0x48, 0x3d, 0x8b );
	public final static int DARK_SLATE_GRAY = rgb( 0x2f, 0x4f, 0x4f );
	public final static int DARK_SPRING_GREEN = rgb( 0x17, 0x72, 0x45 );
	public final static int DARK_TAN = rgb( 0x91, 0x81, 0x51 );
	public final static int DARK_TANGERINE = rgb( 0xff, 0xa8, 0x12 );
	public final static int DARK_TAUPE = rgb( 0x48, 0x3c, 0x32 );
	public final static int DARK_TERRA_COTTA = rgb( 0xcc, 0x4e, 0x5c );
	public final static int DARK_TURQUOISE = rgb( 0x00, 0xce, 0xd1 );
	public final static int DARK_VANILLA = rgb( 0xd1, 0xbe, 0xa8 );
	public final static int DARK_VIOLET = rgb( 0x94, 0x00, 0xd3 );
	public final static int DARK_YELLOW = rgb( 0x9b, 0x87, 0x0c );
	public final static int DARTMOUTH_GREEN = rgb( 0x00, 0x70, 0x3c );
	public final static int DAVY_S_GREY = rgb( 0x55, 0x55, 0x55 );
	public final static int DEBIAN_RED = rgb( 0xd7, 0x0a, 0x53 );
	public final static int DEEP_CARMINE = rgb( 0xa9, 0x20, 0x3e );
	public final static int DEEP_CARMINE_PINK = rgb( 0xef, 0x30, 0x38 );
	public final static int DEEP_CARROT_ORANGE = rgb( 0xe9, 0x69, 0x2c );
	public final static int DEEP_CERISE = rgb( 0xda, 0x32, 0x87 );
	/**
	 * DEEP_CHAMPAGNE, SUNSET and TUSCAN share 0xFFFAD6A5.
	 */
	public final static int DEEP_CHAMPAGNE = rgb( 0xfa, 0xd6, 0xa5 );
	public final static int DEEP_CHESTNUT = rgb( 0xb9, 0x4e, 0x48 );
	public final static int DEEP_COFFEE = rgb( 0x70, 0x42, 0x41 );
	public final static int DEEP_FUCHSIA = rgb( 0xc1, 0x54, 0xc1 );
	public final static int DEEP_JUNGLE_GREEN = rgb( 0x00, 0x4b, 0x49 );
	public final static int DEEP_LEMON = rgb( 0xf5, 0xc7, 0x4c );
	public final static int DEEP_LILAC = rgb( 0x99, 0x55, 0xbb );
	public final static int DEEP_MAGENTA = rgb( 0xcc, 0x00, 0xcc );
	/**
	 * Same as FRENCH_MAUVE, 0xFFD473D4. Red and blue are equal (0xd4) in both.
	 */
	public final static int DEEP_MAUVE = rgb( 0xd4, 0x73, 0xd4 );
	/**
	 * Same as HUNTER_GREEN, 0xFF355E3B.
	 */
	public final static int DEEP_MOSS_GREEN = rgb( 0x35, 0x5e, 0x3b );
	public final static int DEEP_PEACH = rgb( 0xff, 0xcb, 0xa4 );
	/**
	 * Same as FLUORESCENT_PINK, 0xFFFF1493.
	 */
	public final static int DEEP_PINK = rgb( 0xff, 0x14, 0x93 );
	public final static int DEEP_RUBY = rgb( 0x84, 0x3f, 0x5b );
	public final static int DEEP_SAFFRON = rgb( 0xff, 0x99, 0x33 );
	public final static int DEEP_SKY_BLUE = rgb( 0x00, 0xbf, 0xff );
	public final static int DEEP_SPACE_SPARKLE = rgb( 0x4a, 0x64, 0x6c );
	public final static int DEEP_TAUPE = rgb( 0x7e, 0x5e, 0x60 );
	public final static int DEEP_TUSCAN_RED = rgb( 0x66, 0x42, 0x4d );
	public final static int DEER = rgb( 0xba, 0x87, 0x59 );
	public final static int DENIM = rgb( 0x15, 0x60, 0xbd );
	public final static int DESERT = rgb( 0xc1, 0x9a, 0x6b );
	public final static int DESERT_SAND = rgb( 0xed, 0xc9, 0xaf );
	public final static int DIAMOND = rgb( 0xb9, 0xf2, 0xff );
	public final static int DIM_GRAY = rgb( 0x69, 0x69, 0x69 );
	public final static int DIRT = rgb( 0x9b, 0x76, 0x53 );
	public final static int DODGER_BLUE = rgb( 0x1e, 0x90, 0xff );
	public final static int DOGWOOD_ROSE = rgb( 0xd7, 0x18, 0x68 );
	public final static int DOLLAR_BILL = rgb( 0x85, 0xbb, 0x65 );
	public final static int DONKEY_BROWN = rgb( 0x66, 0x4c, 0x28 );
	public final static int DRAB = rgb( 0x96, 0x71, 0x17 );
	public final static int DUKE_BLUE = rgb( 0x00, 0x00, 0x9c );
	public final static int DUST_STORM = rgb( 0xe5, 0xcc, 0xc9 );
	public final static int EARTH_YELLOW = rgb( 0xe1, 0xa9, 0x5f );
	public final static int EBONY = rgb( 0x55, 0x5d, 0x50 );
	public final static int ECRU = rgb( 0xc2, 0xb2, 0x80 );
	public final static int EGGPLANT = rgb( 0x61, 0x40, 0x51 );
	public final static int EGGSHELL = rgb( 0xf0, 0xea, 0xd6 );
	public final static int EGYPTIAN_BLUE = rgb( 0x10, 0x34, 0xa6 );
	public final static int ELECTRIC_BLUE = rgb( 0x7d, 0xf9, 0xff );
	public final static int ELECTRIC_CRIMSON = rgb( 0xff, 0x00, 0x3f );
	public final static int ELECTRIC_CYAN = rgb( 0x00, 0xff, 0xff );
	/**
	 * 0xFF00FF00 is packed by this field, GREEN_COLOR_WHEEL_X11_GREEN and LIME_WEB_X11_GREEN, and
	 * it matches the inherited GREEN, so all four compare equal.
	 */
	public final static int ELECTRIC_GREEN = rgb( 0x00, 0xff, 0x00 );
	/**
	 * Same as INDIGO, 0xFF6F00FF. As a signed int that is -16777216 + 7274751 = -9502465.
	 */
	public final static int ELECTRIC_INDIGO = rgb( 0x6f, 0x00, 0xff );
	public final static int ELECTRIC_LAVENDER = rgb( 0xf4, 0xbb, 0xff );
	/**
	 * Same as FLUORESCENT_YELLOW, 0xFFCCFF00.
	 */
	public final static int ELECTRIC_LIME = rgb( 0xcc, 0xff, 0x00 );
	public final static int ELECTRIC_PURPLE = rgb( 0xbf, 0x00, 0xff );
	public final static int ELECTRIC_ULTRAMARINE = rgb( 0x3f, 0x00, 0xff );
	/**
	 * Same as VIOLET, 0xFF8F00FF. VIOLET_COLOR_WHEEL, at 0xFF7F00FF, differs in red and is not
	 * equal to either.
	 */
	public final static int ELECTRIC_VIOLET = rgb( 0x8f, 0x00, 0xff );
	public final static int ELECTRIC_YELLOW = rgb( 0xff, 0xff, 0x33 );
	/**
	 * Same as PARIS_GREEN, 0xFF50C878.
	 */
	public final static int EMERALD = rgb( 0x50, 0xc8, 0x78 );
	public final static int ENGLISH_GREEN = rgb( 0x1b, 0x4d, 0x3e );
	public final static int ENGLISH_LAVENDER = rgb( 0xb4, 0x83, 0x95 );
	/**
	 * Same as ROSE_VALE, 0xFFAB4E52.
	 */
	public final static int ENGLISH_RED = rgb( 0xab, 0x4e, 0x52 );
	public final static int ENGLISH_VIOLET = rgb( 0x56, 0x3c, 0x5c );
	public final static int ETON_BLUE = rgb( 0x96, 0xc8, 0xa2 );
	public final static int EUCALYPTUS = rgb( 0x44, 0xd7, 0xa8 );
	public final static int FALLOW = rgb( 0xc1, 0x9a, 0x6b );
	public final static int FALU_RED = rgb( 0x80, 0x18, 0x18 );
	public final static int FANDANGO = rgb( 0xb5, 0x33, 0x89 );
	public final static int FANDANGO_PINK = rgb( 0xde, 0x52, 0x85 );
	/**
	 * Same as HOLLYWOOD_CERISE, 0xFFF400A1.
	 */
	public final static int FASHION_FUCHSIA = rgb( 0xf4, 0x00, 0xa1 );
	public final static int FAWN = rgb( 0xe5, 0xaa, 0x70 );
	public final static int FELDGRAU = rgb( 0x4d, 0x5d, 0x53 );
	public final static int FELDSPAR = rgb( 0xe0, 0xb5, 0x82 );
	public final static int FERN_GREEN = rgb( 0x4f, 0x79, 0x42 );
	public final static int FERRARI_RED = rgb( 0xff, 0x28, 0x00 );
	public final static int FIELD_DRAB = rgb( 0x6c, 0x54, 0x1e );
	public final static int FIREBRICK = rgb( 0xb2, 0x22, 0x22 );
	public final static int FIRE_ENGINE_RED = rgb( 0xce, 0x20, 0x29 );
	public final static int FLAME = rgb( 0xe2, 0x58, 0x22 );
	public final static int FLAMINGO_PINK = rgb( 0xfc, 0x8e, 0xac );
	public final static int FLATTERY = rgb( 0x66, 0x44, 0x23 );
	public final static int FLAVESCENT = rgb( 0xf7, 0xe9, 0x8e );
	public final static int FLAX = rgb( 0xee, 0xdc, 0x82 );
	public final static int FLIRT = rgb( 0xa2, 0x00, 0x6d );
	public final static int FLORAL_WHITE = rgb( 0xff, 0xfa, 0xf0 );
	public final static int FLUORESCENT_ORANGE = rgb( 0xff, 0xbf, 0x00 );
	public final static int FLUORESCENT_PINK = rgb( 0xff, 0x14, 0x93 );
	public final static int FLUORESCENT_YELLOW = rgb( 0xcc, 0xff, 0x00 );
	public final static int FOLLY = rgb( 0xff, 0x00, 0x4f );
	public final static int FOREST_GREEN_TRADITIONAL = rgb( 0x01, 0x44, 0x21 );
	public final static int FOREST_GREEN_WEB = rgb( 0x22, 0x8b, 0x22 );
	public final static int FRENCH_BEIGE = rgb( 0xa6, 0x7b, 0x5b );
	public final static int FRENCH_BISTRE = rgb( 0x85, 0x6d, 0x4d );
	public final static int FRENCH_BLUE = rgb( 0x00, 0x72, 0xbb );
	/**
	 * Same as POMP_AND_POWER, 0xFF86608E.
	 */
	public final static int FRENCH_LILAC = rgb( 0x86, 0x60, 0x8e );
	public final static int FRENCH_LIME = rgb( 0x9e, 0xfd, 0x38 );
	public final static int FRENCH_MAUVE = rgb( 0xd4, 0x73, 0xd4 );
	public final static int FRENCH_RASPBERRY = rgb( 0xc7, 0x2c, 0x48 );
	public final static int FRENCH_ROSE = rgb( 0xf6, 0x4a, 0x8a );
	public final static int FRENCH_SKY_BLUE = rgb( 0x77, 0xb5, 0xfe );
	public final static int FRENCH_WINE = rgb( 0xac, 0x1e, 0x44 );
	public final static int FRESH_AIR = rgb( 0xa6, 0xe7, 0xff );
	/**
	 * Same as MAGENTA, 0xFFFF00FF. As a signed int that is -16777216 + 0xff0000 + 0xff = -65281.
	 */
	public final static int FUCHSIA = rgb( 0xff, 0x00, 0xff );
	public final static int FUCHSIA_CRAYOLA = rgb( 0xc1, 0x54, 0xc1 );
	public final static int FUCHSIA_PINK = rgb( 0xff, 0x77, 0xff );
	public final static int FUCHSIA_ROSE = rgb( 0xc7, 0x43, 0x75 );
	public final static int FULVOUS = rgb( 0xe4, 0x84, 0x00 );
	public final static int FUZZY_WUZZY = rgb( 0xcc, 0x66, 0x66 );
	public final static int GAINSBORO = rgb( 0xdc, 0xdc, 0xdc );
	public final static int GAMBOGE = rgb( 0xe4, 0x9b, 0x0f );
	public final static int GENERIC_VIRIDIAN = rgb( 0x00, 0x7f, 0x66 );
	public final static int GHOST_WHITE = rgb( 0xf8, 0xf8, 0xff );
	public final static int GIANTS_ORANGE = rgb( 0xfe, 0x5a, 0x1d );
	public final static int GINGER = rgb( 0xb0, 0x65, 0x00 );
	public final static int GLAUCOUS = rgb( 0x60, 0x82, 0xb6 );
	public final static int GLITTER = rgb( 0xe6, 0xe8, 0xfa );
	public final static int GO_GREEN = rgb( 0x00, 0xab, 0x66 );
	public final static int GOLD_METALLIC = rgb( 0xd4, 0xaf, 0x37 );
	public final static int GOLD_WEB_GOLDEN = rgb( 0xff, 0xd7, 0x00 );
	public final static int GOLD_FUSION = rgb( 0x85, 0x75, 0x4e );
	public final static int GOLDEN_BROWN = rgb( 0x99, 0x65, 0x15 );
	public final static int GOLDEN_POPPY = rgb( 0xfc, 0xc2, 0x00 );
	public final static int GOLDEN_YELLOW = rgb( 0xff, 0xdf, 0x00 );
	public final static int GOLDENROD = rgb( 0xda, 0xa5, 0x20 );
	public final static int GRANNY_SMITH_APPLE = rgb( 0xa8, 0xe4, 0xa0 );
	public final static int GRAPE = rgb( 0x6a, 0x2d, 0xa8 );
	/**
	 * Hides the inherited GRAY, and the platform's GRAY holds a different value. Which color
	 * Color.GRAY means therefore depends on whether this class or android.graphics.Color is the
	 * one named. Here it is 0xFF808080 = -8355712, shared with GRAY_HTML_CSS_GRAY and
	 * TROLLEY_GREY.
	 */
	public final static int GRAY = rgb( 0x80, 0x80, 0x80 );
	public final static int GRAY_HTML_CSS_GRAY = rgb( 0x80, 0x80, 0x80 );
	public final static int GRAY_X11_GRAY = rgb( 0xbe, 0xbe, 0xbe );
	public final static int GRAY_ASPARAGUS = rgb( 0x46, 0x59, 0x45 );
	public final static int GRAY_BLUE = rgb( 0x8c, 0x92, 0xac );
	public final static int GREEN_COLOR_WHEEL_X11_GREEN = rgb( 0x00, 0xff, 0x00 );
	public final static int GREEN_CRAYOLA = rgb( 0x1c, 0xac, 0x78 );
	public final static int GREEN_HTML_CSS_COLOR = rgb( 0x00, 0x80, 0x00 );
	public final static int GREEN_MUNSELL = rgb( 0x00, 0xa8, 0x77 );
	public final static int GREEN_NCS = rgb( 0x00, 0x9f, 0x6b );
	public final static int GREEN_PIGMENT = rgb( 0x00, 0xa5, 0x50 );
	public final static int GREEN_RYB = rgb( 0x66, 0xb0, 0x32 );
	public final static int GREEN_YELLOW = rgb( 0xad, 0xff, 0x2f );
	public final static int GRULLO = rgb( 0xa9, 0x9a, 0x86 );
	public final static int GUPPIE_GREEN = rgb( 0x00, 0xff, 0x7f );
	public final static int HALAYA_UBE = rgb( 0x66, 0x37, 0x54 );
	public final static int HAN_BLUE = rgb( 0x44, 0x6c, 0xcf );
	public final static int HAN_PURPLE = rgb( 0x52, 0x18, 0xfa );
	public final static int HANSA_YELLOW = rgb( 0xe9, 0xd6, 0x6b );
	public final static int HARLEQUIN = rgb( 0x3f, 0xff, 0x00 );
	public final static int HARVARD_CRIMSON = rgb( 0xc9, 0x00, 0x16 );
	public final static int HARVEST_GOLD = rgb( 0xda, 0x91, 0x00 );
	/**
	 * Same as OLIVE, 0xFF808000, which as a signed int is -16777216 + 8421376 = -8355840.
	 */
	public final static int HEART_GOLD = rgb( 0x80, 0x80, 0x00 );
	public final static int HELIOTROPE = rgb( 0xdf, 0x73, 0xff );
	public final static int HOLLYWOOD_CERISE = rgb( 0xf4, 0x00, 0xa1 );
	public final static int HONEYDEW = rgb( 0xf0, 0xff, 0xf0 );
	public final static int HONOLULU_BLUE = rgb( 0x00, 0x6d, 0xb0 );
	public final static int HOOKER_S_GREEN = rgb( 0x49, 0x79, 0x6b );
	public final static int HOT_MAGENTA = rgb( 0xff, 0x1d, 0xce );
	public final static int HOT_PINK = rgb( 0xff, 0x69, 0xb4 );
	public final static int HUNTER_GREEN = rgb( 0x35, 0x5e, 0x3b );
	public final static int ICEBERG = rgb( 0x71, 0xa6, 0xd2 );
	public final static int ICTERINE = rgb( 0xfc, 0xf7, 0x5e );
	public final static int ILLUMINATING_EMERALD = rgb( 0x31, 0x91, 0x77 );
	public final static int IMPERIAL = rgb( 0x60, 0x2f, 0x6b );
	public final static int IMPERIAL_BLUE = rgb( 0x00, 0x23, 0x95 );
	/**
	 * Same as TYRIAN_PURPLE, 0xFF66023C.
	 */
	public final static int IMPERIAL_PURPLE = rgb( 0x66, 0x02, 0x3c );
	public final static int IMPERIAL_RED = rgb( 0xed, 0x29, 0x39 );
	public final static int INCHWORM = rgb( 0xb2, 0xec, 0x5d );
	public final static int INDEPENDENCE = rgb( 0x4c, 0x51, 0x6d );
	public final static int INDIA_GREEN = rgb( 0x13, 0x88, 0x08 );
	public final static int INDIAN_RED = rgb( 0xcd, 0x5c, 0x5c );
	/**
	 * Same as SUNRAY, 0xFFE3A857.
	 */
	public final static int INDIAN_YELLOW = rgb( 0xe3, 0xa8, 0x57 );
	public final static int INDIGO = rgb( 0x6f, 0x00, 0xff );
	public final static int INDIGO_DYE = rgb( 0x09, 0x1f, 0x92 );
	public final static int INDIGO_WEB = rgb( 0x4b, 0x00, 0x82 );
	public final static int INTERNATIONAL_KLEIN_BLUE = rgb( 0x00, 0x2f, 0xa7 );
	public final static int INTERNATIONAL_ORANGE_AEROSPACE = rgb( 0xff, 0x4f, 0x00 );
	public final static int INTERNATIONAL_ORANGE_ENGINEERING = rgb( 0xba, 0x16, 0x0c );
	public final static int INTERNATIONAL_ORANGE_GOLDEN_GATE_BRIDGE = rgb( 0xc0, 0x36, 0x2c );
	public final static int IRIS = rgb( 0x5a, 0x4f, 0xcf );
	/**
	 * Same as RASPBERRY_ROSE, 0xFFB3446C.
	 */
	public final static int IRRESISTIBLE = rgb( 0xb3, 0x44, 0x6c );
	public final static int ISABELLINE = rgb( 0xf4, 0xf0, 0xec );
	public final static int ISLAMIC_GREEN = rgb( 0x00, 0x90, 0x00 );
	public final static int ITALIAN_SKY_BLUE = rgb( 0xb2, 0xff, 0xff );
	public final static int IVORY = rgb( 0xff, 0xff, 0xf0 );
	public final static int JADE = rgb( 0x00, 0xa8, 0x6b );
	public final static int JAPANESE_INDIGO = rgb( 0x26, 0x43, 0x48 );
	public final static int JAPANESE_VIOLET = rgb( 0x5b, 0x32, 0x56 );
	/**
	 * Same as MELLOW_YELLOW, 0xFFF8DE7E.
	 */
	public final static int JASMINE = rgb( 0xf8, 0xde, 0x7e );
	public final static int JASPER = rgb( 0xd7, 0x3b, 0x3e );
	public final static int JAZZBERRY_JAM = rgb( 0xa5, 0x0b, 0x5e );
	public final static int JELLY_BEAN = rgb( 0xda, 0x61, 0x4e );
	public final static int JET = rgb( 0x34, 0x34, 0x34 );
	public final static int JONQUIL = rgb( 0xf4, 0xca, 0x16 );
	public final static int JUNE_BUD = rgb( 0xbd, 0xda, 0x57 );
	public final static int JUNGLE_GREEN = rgb( 0x29, 0xab, 0x87 );
	public final static int KELLY_GREEN = rgb( 0x4c, 0xbb, 0x17 );
	public final static int KENYAN_COPPER = rgb( 0x7c, 0x1c, 0x05 );
	public final static int KEPPEL = rgb( 0x3a, 0xb0, 0x9e );
	public final static int KHAKI_HTML_CSS_KHAKI = rgb( 0xc3, 0xb0, 0x91 );
	/**
	 * Same as LIGHT_KHAKI, 0xFFF0E68C. Keeping the two in step after a change means editing both
	 * lines.
	 */
	public final static int KHAKI_X11_LIGHT_KHAKI = rgb( 0xf0, 0xe6, 0x8c );
	/**
	 * Same as SIENNA, 0xFF882D17.
	 */
	public final static int KOBE = rgb( 0x88, 0x2d, 0x17 );
	public final static int KOBI = rgb( 0xe7, 0x9f, 0xc4 );
	public final static int KOMBU_GREEN = rgb( 0x35, 0x42, 0x30 );
	public final static int KU_CRIMSON = rgb( 0xe8, 0x00, 0x0d );
	public final static int LA_SALLE_GREEN = rgb( 0x08, 0x78, 0x30 );
	public final static int LANGUID_LAVENDER = rgb( 0xd6, 0xca, 0xdd );
	public final static int LAPIS_LAZULI = rgb( 0x26, 0x61, 0x9c );
	/**
	 * Same as UNMELLOW_YELLOW, 0xFFFFFF66. It differs from YELLOW only in its blue byte, 0x66
	 * against 0x00.
	 */
	public final static int LASER_LEMON = rgb( 0xff, 0xff, 0x66 );
	public final static int LAUREL_GREEN = rgb( 0xa9, 0xba, 0x9d );
	public final static int LAVA = rgb( 0xcf, 0x10, 0x20 );
	public final static int LAVENDER_FLORAL = rgb( 0xb5, 0x7e, 0xdc );
	/**
	 * Same as LAVENDER_MIST, 0xFFE6E6FA.
	 */
	public final static int LAVENDER_WEB = rgb( 0xe6, 0xe6, 0xfa );
	/**
	 * Same as PERIWINKLE, 0xFFCCCCFF, which as a signed int is -16777216 + 13421823 = -3355393.
	 */
	public final static int LAVENDER_BLUE = rgb( 0xcc, 0xcc, 0xff );
	public final static int LAVENDER_BLUSH = rgb( 0xff, 0xf0, 0xf5 );
	public final static int LAVENDER_GRAY = rgb( 0xc4, 0xc3, 0xd0 );
	/**
	 * Same as NAVY_PURPLE, 0xFF9457EB.
	 */
	public final static int LAVENDER_INDIGO = rgb( 0x94, 0x57, 0xeb );
	/**
	 * Same as VIOLET_WEB, 0xFFEE82EE.
	 */
	public final static int LAVENDER_MAGENTA = rgb( 0xee, 0x82, 0xee );
	public final static int LAVENDER_MIST = rgb( 0xe6, 0xe6, 0xfa );
	public final static int LAVENDER_PINK = rgb( 0xfb, 0xae, 0xd2 );
	public final static int LAVENDER_PURPLE = rgb( 0x96, 0x7b, 0xb6 );
	public final static int LAVENDER_ROSE = rgb( 0xfb, 0xa0, 0xe3 );
	public final static int LAWN_GREEN = rgb( 0x7c, 0xfc, 0x00 );
	public final static int LEMON = rgb( 0xff, 0xf7, 0x00 );
	public final static int LEMON_CHIFFON = rgb( 0xff, 0xfa, 0xcd );
	public final static int LEMON_CURRY = rgb( 0xcc, 0xa0, 0x1d );
	public final static int LEMON_GLACIER = rgb( 0xfd, 0xff, 0x00 );
	public final static int LEMON_LIME = rgb( 0xe3, 0xff, 0x00 );
	public final static int LEMON_MERINGUE = rgb( 0xf6, 0xea, 0xbe );
	public final static int LEMON_YELLOW = rgb( 0xff, 0xf4, 0x4f );
	public final static int LICORICE = rgb( 0x1a, 0x11, 0x10 );
	public final static int LIBERTY = rgb( 0x54, 0x5a, 0xa7 );
	public final static int LIGHT_APRICOT = rgb( 0xfd, 0xd5, 0xb1 );
	public final static int LIGHT_BLUE = rgb( 0xad, 0xd8, 0xe6 );
	public final static int LIGHT_BROWN = rgb( 0xb5, 0x65, 0x1d );
	public final static int LIGHT_CARMINE_PINK = rgb( 0xe6, 0x67, 0x71 );
	public final static int LIGHT_CORAL = rgb( 0xf0, 0x80, 0x80 );
	public final static int LIGHT_CORNFLOWER_BLUE = rgb( 0x93, 0xcc, 0xea );
	public final static int LIGHT_CRIMSON = rgb( 0xf5, 0x69, 0x91 );
	public final static int LIGHT_CYAN = rgb( 0xe0, 0xff, 0xff );
	public final static int LIGHT_FUCHSIA_PINK = rgb( 0xf9, 0x84, 0xef );
	public final static int LIGHT_GOLDENROD_YELLOW = rgb( 0xfa, 0xfa, 0xd2 );
	public final static int LIGHT_GRAY = rgb( 0xd3, 0xd3, 0xd3 );
	public final static int LIGHT_GREEN = rgb( 0x90, 0xee, 0x90 );
	public final static int LIGHT_KHAKI = rgb( 0xf0, 0xe6, 0x8c );
	public final static int LIGHT_MEDIUM_ORCHID = rgb( 0xd3, 0x9b, 0xcb );
	public final static int LIGHT_MOSS_GREEN = rgb( 0xad, 0xc8, 0xad );
	public final static int LIGHT_ORCHID = rgb( 0xe6, 0xa8, 0xd7 );
	public final static int LIGHT_PASTEL_PURPLE = rgb( 0xb1, 0x9c, 0xd9 );
	public final static int LIGHT_PINK = rgb( 0xff, 0xb6, 0xc1 );
	/**
	 * Same as BURNT_SIENNA, 0xFFE97451.
	 */
	public final static int LIGHT_RED_OCHRE = rgb( 0xe9, 0x74, 0x51 );
	public final static int LIGHT_SALMON = rgb( 0xff, 0xa0, 0x7a );
	public final static int LIGHT_SALMON_PINK = rgb( 0xff, 0x99, 0x99 );
	public final static int LIGHT_SEA_GREEN = rgb( 0x20, 0xb2, 0xaa );
	public final static int LIGHT_SKY_BLUE = rgb( 0x87, 0xce, 0xfa );
	public final static int LIGHT_SLATE_GRAY = rgb( 0x77, 0x88, 0x99 );
	public final static int LIGHT_STEEL_BLUE = rgb( 0xb0, 0xc4, 0xde );
	public final static int LIGHT_TAUPE = rgb( 0xb3, 0x8b, 0x6d );
	public final static int LIGHT_THULIAN_PINK = rgb( 0xe6, 0x8f, 0xac );
	public final static int LIGHT_YELLOW = rgb( 0xff, 0xff, 0xe0 );
	public final static int LILAC = rgb( 0xc8, 0xa2, 0xc8 );
	public final static int LIME_COLOR_WHEEL = rgb( 0xbf, 0xff, 0x00 );
	public final static int LIME_WEB_X11_GREEN = rgb( 0x00, 0xff, 0x00 );
	public final static int LIME_GREEN = rgb( 0x32, 0xcd, 0x32 );
	public final static int LIMERICK = rgb( 0x9d, 0xc2, 0x09 );
	public final static int LINCOLN_GREEN = rgb( 0x19, 0x59, 0x05 );
	public final static int LINEN = rgb( 0xfa, 0xf0, 0xe6 );
	public final static int LION = rgb( 0xc1, 0x9a, 0x6b );
	public final static int LITTLE_BOY_BLUE = rgb( 0x6c, 0xa0, 0xdc );
	/**
	 * Same as MEDIUM_TAUPE, 0xFF674C47.
	 */
	public final static int LIVER = rgb( 0x67, 0x4c, 0x47 );
	public final static int LIVER_DOGS = rgb( 0xb8, 0x6d, 0x29 );
	public final static int LIVER_ORGAN = rgb( 0x6c, 0x2e, 0x1f );
	public final static int LIVER_CHESTNUT = rgb( 0x98, 0x74, 0x56 );
	public final static int LUMBER = rgb( 0xff, 0xe4, 0xcd );
	public final static int LUST = rgb( 0xe6, 0x20, 0x20 );
	/**
	 * Hides the inherited MAGENTA with an equal value and repeats FUCHSIA's 0xFFFF00FF.
	 */
	public final static int MAGENTA = rgb( 0xff, 0x00, 0xff );
	public final static int MAGENTA_CRAYOLA = rgb( 0xff, 0x55, 0xa3 );
	public final static int MAGENTA_DYE = rgb( 0xca, 0x1f, 0x7b );
	public final static int MAGENTA_PANTONE = rgb( 0xd0, 0x41, 0x7e );
	public final static int MAGENTA_PROCESS = rgb( 0xff, 0x00, 0x90 );
	public final static int MAGENTA_HAZE = rgb( 0x9f, 0x45, 0x76 );
	public final static int MAGIC_MINT = rgb( 0xaa, 0xf0, 0xd1 );
	public final static int MAGNOLIA = rgb( 0xf8, 0xf4, 0xff );
	public final static int MAHOGANY = rgb( 0xc0, 0x40, 0x00 );
	public final static int MAIZE = rgb( 0xfb, 0xec, 0x5d );
	public final static int MAJORELLE_BLUE = rgb( 0x60, 0x50, 0xdc );
	public final static int MALACHITE = rgb( 0x0b, 0xda, 0x51 );
	public final static int MANATEE = rgb( 0x97, 0x9a, 0xaa );
	public final static int MANGO_TANGO = rgb( 0xff, 0x82, 0x43 );
	public final static int MANTIS = rgb( 0x74, 0xc3, 0x65 );
	public final static int MARDI_GRAS = rgb( 0x88, 0x00, 0x89 );
	public final static int MAROON_CRAYOLA = rgb( 0xc3, 0x21, 0x48 );
	public final static int MAROON_HTML_CSS = rgb( 0x80, 0x00, 0x00 );
	/**
	 * Same as RICH_MAROON, 0xFFB03060.
	 */
	public final static int MAROON_X11 = rgb( 0xb0, 0x30, 0x60 );
	public final static int MAUVE = rgb( 0xe0, 0xb0, 0xff );
	/**
	 * Same as RASPBERRY_GLACE, 0xFF915F6D.
	 */
	public final static int MAUVE_TAUPE = rgb( 0x91, 0x5f, 0x6d );
	public final static int MAUVELOUS = rgb( 0xef, 0x98, 0xaa );
	public final static int MAYA_BLUE = rgb( 0x73, 0xc2, 0xfb );
	public final static int MEAT_BROWN = rgb( 0xe5, 0xb7, 0x3b );
	public final static int MEDIUM_AQUAMARINE = rgb( 0x66, 0xdd, 0xaa );
	public final static int MEDIUM_BLUE = rgb( 0x00, 0x00, 0xcd );
	public final static int MEDIUM_CANDY_APPLE_RED = rgb( 0xe2, 0x06, 0x2c );
	/**
	 * Same as PALE_CARMINE, 0xFFAF4035.
	 */
	public final static int MEDIUM_CARMINE = rgb( 0xaf, 0x40, 0x35 );
	/**
	 * Same as VANILLA, 0xFFF3E5AB.
	 */
	public final static int MEDIUM_CHAMPAGNE = rgb( 0xf3, 0xe5, 0xab );
	public final static int MEDIUM_ELECTRIC_BLUE = rgb( 0x03, 0x50, 0x96 );
	public final static int MEDIUM_JUNGLE_GREEN = rgb( 0x1c, 0x35, 0x2d );
	/**
	 * Same as PALE_PLUM, 0xFFDDA0DD. Red and blue are equal (0xdd) in both.
	 */
	public final static int MEDIUM_LAVENDER_MAGENTA = rgb( 0xdd, 0xa0, 0xdd );
	public final static int MEDIUM_ORCHID = rgb( 0xba, 0x55, 0xd3 );
	/**
	 * Same as SAPPHIRE_BLUE, 0xFF0067A5.
	 */
	public final static int MEDIUM_PERSIAN_BLUE = rgb( 0x00, 0x67, 0xa5 );
	public final static int MEDIUM_PURPLE = rgb( 0x93, 0x70, 0xdb );
	public final static int MEDIUM_RED_VIOLET = rgb( 0xbb, 0x33, 0x85 );
	public final static int MEDIUM_RUBY = rgb( 0xaa, 0x40, 0x69 );
	public final static int MEDIUM_SEA_GREEN = rgb( 0x3c, 0xb3, 0x71 );
	public final static int MEDIUM_SKY_BLUE = rgb( 0x80, 0xda, 0xeb );
	public final static int MEDIUM_SLATE_BLUE = rgb( 0x7b, 0x68, 0xee );
	/**
	 * These fields are final, so a caller builds a translucent variant by replacing the top byte.
	 * For example, (MEDIUM_SPRING_BUD & 0x00ffffff) | (0x80 << 24) gives 0x80C9DC87: alpha 128
	 * with the same RGB.
	 */
	public final static int MEDIUM_SPRING_BUD = rgb( 0xc9, 0xdc, 0x87 );
	public final static int MEDIUM_SPRING_GREEN = rgb( 0x00, 0xfa, 0x9a );
	public final static int MEDIUM_TAUPE = rgb( 0x67, 0x4c, 0x47 );
	public final static int MEDIUM_TURQUOISE = rgb( 0x48, 0xd1, 0xcc );
	/**
	 * Same as BOLE, 0xFF79443B.
	 */
	public final static int MEDIUM_TUSCAN_RED = rgb( 0x79, 0x44, 0x3b );
	public final static int MEDIUM_VERMILION = rgb( 0xd9, 0x60, 0x3b );
	/**
	 * Same as RED_VIOLET, 0xFFC71585.
	 */
	public final static int MEDIUM_VIOLET_RED = rgb( 0xc7, 0x15, 0x85 );
	public final static int MELLOW_APRICOT = rgb( 0xf8, 0xb8, 0x78 );
	public final static int MELLOW_YELLOW = rgb( 0xf8, 0xde, 0x7e );
	public final static int MELON = rgb( 0xfd, 0xbc, 0xb4 );
	public final static int METALLIC_SEAWEED = rgb( 0x08, 0x7e, 0x8c );
	public final static int METALLIC_SUNBURST = rgb( 0x9c, 0x7c, 0x38 );
	public final static int MEXICAN_PINK = rgb( 0xe4, 0x00, 0x7c );
	public final static int MIDNIGHT_BLUE = rgb( 0x19, 0x19, 0x70 );
	public final static int MIDNIGHT_GREEN_EAGLE_GREEN = rgb( 0x00, 0x49, 0x53 );
	public final static int MIDORI = rgb( 0xe3, 0xf9, 0x88 );
	public final static int MIKADO_YELLOW = rgb( 0xff, 0xc4, 0x0c );
	public final static int MINT = rgb( 0x3e, 0xb4, 0x89 );
	public final static int MINT_CREAM = rgb( 0xf5, 0xff, 0xfa );
	public final static int MINT_GREEN = rgb( 0x98, 0xff, 0x98 );
	public final static int MISTY_ROSE = rgb( 0xff, 0xe4, 0xe1 );
	public final static int MOCCASIN = rgb( 0xfa, 0xeb, 0xd7 );
	public final static int MODE_BEIGE = rgb( 0x96, 0x71, 0x17 );
	public final static int MOONSTONE_BLUE = rgb( 0x73, 0xa9, 0xc2 );
	public final static int MORDANT_RED_19 = rgb( 0xae, 0x0c, 0x00 );
	public final static int MOSS_GREEN = rgb( 0x8a, 0x9a, 0x5b );
	public final static int MOUNTAIN_MEADOW = rgb( 0x30, 0xba, 0x8f );
	public final static int MOUNTBATTEN_PINK = rgb( 0x99, 0x7a, 0x8d );
	public final static int MSU_GREEN = rgb( 0x18, 0x45, 0x3b );
	public final static int MUGHAL_GREEN = rgb( 0x30, 0x60, 0x30 );
	public final static int MULBERRY = rgb( 0xc5, 0x4b, 0x8c );
	public final static int MUSTARD = rgb( 0xff, 0xdb, 0x58 );
	public final static int MYRTLE_GREEN = rgb( 0x31, 0x78, 0x73 );
	public final static int NADESHIKO_PINK = rgb( 0xf6, 0xad, 0xc6 );
	public final static int NAPIER_GREEN = rgb( 0x2a, 0x80, 0x00 );
	/**
	 * NAPLES_YELLOW, ROYAL_YELLOW and STIL_DE_GRAIN_YELLOW all pack to 0xFFFADA5E.
	 */
	public final static int NAPLES_YELLOW = rgb( 0xfa, 0xda, 0x5e );
	public final static int NAVAJO_WHITE = rgb( 0xff, 0xde, 0xad );
	public final static int NAVY_BLUE = rgb( 0x00, 0x00, 0x80 );
	public final static int NAVY_PURPLE = rgb( 0x94, 0x57, 0xeb );
	public final static int NEON_CARROT = rgb( 0xff, 0xa3, 0x43 );
	public final static int NEON_FUCHSIA = rgb( 0xfe, 0x41, 0x64 );
	public final static int NEON_GREEN = rgb( 0x39, 0xff, 0x14 );
	public final static int NEW_CAR = rgb( 0x21, 0x4f, 0xc6 );
	public final static int NEW_YORK_PINK = rgb( 0xd7, 0x83, 0x7f );
	public final static int NON_PHOTO_BLUE = rgb( 0xa4, 0xdd, 0xed );
	public final static int NORTH_TEXAS_GREEN = rgb( 0x05, 0x90, 0x33 );
	public final static int NYANZA = rgb( 0xe9, 0xff, 0xdb );
	public final static int OCEAN_BOAT_BLUE = rgb( 0x00, 0x77, 0xbe );
	public final static int OCHRE = rgb( 0xcc, 0x77, 0x22 );
	public final static int OFFICE_GREEN = rgb( 0x00, 0x80, 0x00 );
	public final static int OLD_BURGUNDY = rgb( 0x43, 0x30, 0x2e );
	public final static int OLD_GOLD = rgb( 0xcf, 0xb5, 0x3b );
	public final static int OLD_LACE = rgb( 0xfd, 0xf5, 0xe6 );
	public final static int OLD_LAVENDER = rgb( 0x79, 0x68, 0x78 );
	/**
	 * Same as WINE_DREGS, 0xFF673147.
	 */
	public final static int OLD_MAUVE = rgb( 0x67, 0x31, 0x47 );
	public final static int OLD_MOSS_GREEN = rgb( 0x86, 0x7e, 0x36 );
	public final static int OLD_ROSE = rgb( 0xc0, 0x80, 0x81 );
	public final static int OLD_SILVER = rgb( 0x84, 0x84, 0x82 );
	public final static int OLIVE = rgb( 0x80, 0x80, 0x00 );
	public final static int OLIVE_DRAB_WEB_OLIVE_DRAB_3 = rgb( 0x6b, 0x8e, 0x23 );
	public final static int OLIVE_DRAB_7 = rgb( 0x3c, 0x34, 0x1f );
	public final static int OLIVINE = rgb( 0x9a, 0xb9, 0x73 );
	public final static int ONYX = rgb( 0x35, 0x38, 0x39 );
	public final static int OPERA_MAUVE = rgb( 0xb7, 0x84, 0xa7 );
	public final static int ORANGE_COLOR_WHEEL = rgb( 0xff, 0x7f, 0x00 );
	public final static int ORANGE_CRAYOLA = rgb( 0xff, 0x75, 0x38 );
	public final static int ORANGE_PANTONE = rgb( 0xff, 0x58, 0x00 );
	public final static int ORANGE_RYB = rgb( 0xfb, 0x99, 0x02 );
	public final static int ORANGE_WEB_COLOR = rgb( 0xff, 0xa5, 0x00 );
	public final static int ORANGE_PEEL = rgb( 0xff, 0x9f, 0x00 );
	public final static int ORANGE_RED = rgb( 0xff, 0x45, 0x00 );
	public final static int ORCHID = rgb( 0xda, 0x70, 0xd6 );
	public final static int ORCHID_PINK = rgb( 0xf2, 0xbd, 0xcd );
	public final static int ORIOLES_ORANGE = rgb( 0xfb, 0x4f, 0x14 );
	public final static int OTTER_BROWN = rgb( 0x65, 0x43, 0x21 );
	public final static int OUTER_SPACE = rgb( 0x41, 0x4a, 0x4c );
	public final static int OUTRAGEOUS_ORANGE = rgb( 0xff, 0x6e, 0x4a );
	public final static int OXFORD_BLUE = rgb( 0x00, 0x21, 0x47 );
	public final static int OU_CRIMSON_RED = rgb( 0x99, 0x00, 0x00 );
	public final static int PAKISTAN_GREEN = rgb( 0x00, 0x66, 0x00 );
	public final static int PALATINATE_BLUE = rgb( 0x27, 0x3b, 0xe2 );
	public final static int PALATINATE_PURPLE = rgb( 0x68, 0x28, 0x60 );
	public final static int PALE_AQUA = rgb( 0xbc, 0xd4, 0xe6 );
	/**
	 * Same as PALE_TURQUOISE, 0xFFAFEEEE.
	 */
	public final static int PALE_BLUE = rgb( 0xaf, 0xee, 0xee );
	public final static int PALE_BROWN = rgb( 0x98, 0x76, 0x54 );
	public final static int PALE_CARMINE = rgb( 0xaf, 0x40, 0x35 );
	public final static int PALE_CERULEAN = rgb( 0x9b, 0xc4, 0xe2 );
	public final static int PALE_CHESTNUT = rgb( 0xdd, 0xad, 0xaf );
	public final static int PALE_COPPER = rgb( 0xda, 0x8a, 0x67 );
	public final static int PALE_CORNFLOWER_BLUE = rgb( 0xab, 0xcd, 0xef );
	public final static int PALE_GOLD = rgb( 0xe6, 0xbe, 0x8a );
	public final static int PALE_GOLDENROD = rgb( 0xee, 0xe8, 0xaa );
	public final static int PALE_GREEN = rgb( 0x98, 0xfb, 0x98 );
	public final static int PALE_LAVENDER = rgb( 0xdc, 0xd0, 0xff );
	public final static int PALE_MAGENTA = rgb( 0xf9, 0x84, 0xe5 );
	public final static int PALE_PINK = rgb( 0xfa, 0xda, 0xdd );
	public final static int PALE_PLUM = rgb( 0xdd, 0xa0, 0xdd );
	/**
	 * Same as PALE_VIOLET_RED, 0xFFDB7093, so the two fields are interchangeable by value.
	 */
	public final static int PALE_RED_VIOLET = rgb( 0xdb, 0x70, 0x93 );
	public final static int PALE_ROBIN_EGG_BLUE = rgb( 0x96, 0xde, 0xd1 );
	public final static int PALE_SILVER = rgb( 0xc9, 0xc0, 0xbb );
	/**
	 * Every field carries the top byte 0xff, so each int equals -16777216 plus its 24-bit RGB
	 * part. Comparing two of them as signed ints therefore orders them as their 0xRRGGBB parts
	 * would. For example, this 0xFFECEBBD sorts above PALE_TAUPE's 0xFFBC987E because 0xECEBBD
	 * exceeds 0xBC987E.
	 */
	public final static int PALE_SPRING_BUD = rgb( 0xec, 0xeb, 0xbd );
	public final static int PALE_TAUPE = rgb( 0xbc, 0x98, 0x7e );
	public final static int PALE_TURQUOISE = rgb( 0xaf, 0xee, 0xee );
	public final static int PALE_VIOLET_RED = rgb( 0xdb, 0x70, 0x93 );
	public final static int PANSY_PURPLE = rgb( 0x78, 0x18, 0x4a );
	public final static int PAOLO_VERONESE_GREEN = rgb( 0x00, 0x9b, 0x7d );
	public final static int PAPAYA_WHIP = rgb( 0xff, 0xef, 0xd5 );
	public final static int PARIS_GREEN = rgb( 0x50, 0xc8, 0x78 );
	public final static int PASTEL_BLUE = rgb( 0xae, 0xc6, 0xcf );
	public final static int PASTEL_BROWN = rgb( 0x82, 0x69, 0x53 );
	public final static int PASTEL_GRAY = rgb( 0xcf, 0xcf, 0xc4 );
	public final static int PASTEL_GREEN = rgb( 0x77, 0xdd, 0x77 );
	public final static int PASTEL_MAGENTA = rgb( 0xf4, 0x9a, 0xc2 );
	public final static int PASTEL_ORANGE = rgb( 0xff, 0xb3, 0x47 );
	public final static int PASTEL_PINK = rgb( 0xde, 0xa5, 0xa4 );
	public final static int PASTEL_PURPLE = rgb( 0xb3, 0x9e, 0xb5 );
	public final static int PASTEL_RED = rgb( 0xff, 0x69, 0x61 );
	public final static int PASTEL_VIOLET = rgb( 0xcb, 0x99, 0xc9 );
	public final static int PASTEL_YELLOW = rgb( 0xfd, 0xfd, 0x96 );
	/**
	 * Same as PURPLE_HTML_CSS, 0xFF800080, which as a signed int is -16777216 + 8388736 =
	 * -8388480.
	 */
	public final static int PATRIARCH = rgb( 0x80, 0x00, 0x80 );
	public final static int PAYNE_S_GREY = rgb( 0x53, 0x68, 0x78 );
	public final static int PEACH = rgb( 0xff, 0xe5, 0xb4 );
	public final static int PEACH_CRAYOLA = rgb( 0xff, 0xcb, 0xa4 );
	public final static int PEACH_ORANGE = rgb( 0xff, 0xcc, 0x99 );
	public final static int PEACH_PUFF = rgb( 0xff, 0xda, 0xb9 );
	public final static int PEACH_YELLOW = rgb( 0xfa, 0xdf, 0xad );
	public final static int PEAR = rgb( 0xd1, 0xe2, 0x31 );
	public final static int PEARL = rgb( 0xea, 0xe0, 0xc8 );
	public final static int PEARL_AQUA = rgb( 0x88, 0xd8, 0xc0 );
	public final static int PEARLY_PURPLE = rgb( 0xb7, 0x68, 0xa2 );
	public final static int PERIDOT = rgb( 0xe6, 0xe2, 0x00 );
	public final static int PERIWINKLE = rgb( 0xcc, 0xcc, 0xff );
	public final static int PERSIAN_BLUE = rgb( 0x1c, 0x39, 0xbb );
	public final static int PERSIAN_GREEN = rgb( 0x00, 0xa6, 0x93 );
	public final static int PERSIAN_INDIGO = rgb( 0x32, 0x12, 0x7a );
	public final static int PERSIAN_ORANGE = rgb( 0xd9, 0x90, 0x58 );
	public final static int PERSIAN_PINK = rgb( 0xf7, 0x7f, 0xbe );
	/**
	 * Same as PRUNE, 0xFF701C1C.
	 */
	public final static int PERSIAN_PLUM = rgb( 0x70, 0x1c, 0x1c );
	public final static int PERSIAN_RED = rgb( 0xcc, 0x33, 0x33 );
	public final static int PERSIAN_ROSE = rgb( 0xfe, 0x28, 0xa2 );
	public final static int PERSIMMON = rgb( 0xec, 0x58, 0x00 );
	public final static int PERU = rgb( 0xcd, 0x85, 0x3f );
	/**
	 * Same as PSYCHEDELIC_PURPLE, 0xFFDF00FF.
	 */
	public final static int PHLOX = rgb( 0xdf, 0x00, 0xff );
	public final static int PHTHALO_BLUE = rgb( 0x00, 0x0f, 0x89 );
	public final static int PHTHALO_GREEN = rgb( 0x12, 0x35, 0x24 );
	public final static int PICTORIAL_CARMINE = rgb( 0xc3, 0x0b, 0x4e );
	public final static int PIGGY_PINK = rgb( 0xfd, 0xdd, 0xe6 );
	public final static int PINE_GREEN = rgb( 0x01, 0x79, 0x6f );
	public final static int PINK = rgb( 0xff, 0xc0, 0xcb );
	public final static int PINK_LACE = rgb( 0xff, 0xdd, 0xf4 );
	public final static int PINK_LAVENDER = rgb( 0xdb, 0xb2, 0xd1 );
	public final static int PINK_ORANGE = rgb( 0xff, 0x99, 0x66 );
	public final static int PINK_PEARL = rgb( 0xe7, 0xac, 0xcf );
	public final static int PINK_SHERBET = rgb( 0xf7, 0x8f, 0xa7 );
	public final static int PISTACHIO = rgb( 0x93, 0xc5, 0x72 );
	public final static int PLATINUM = rgb( 0xe5, 0xe4, 0xe2 );
	public final static int PLUM_TRADITIONAL = rgb( 0x8e, 0x45, 0x85 );
	public final static int PLUM_WEB = rgb( 0xcc, 0x99, 0xcc );
	public final static int POMP_AND_POWER = rgb( 0x86, 0x60, 0x8e );
	public final static int POPSTAR = rgb( 0xbe, 0x4f, 0x62 );
	public final static int PORTLAND_ORANGE = rgb( 0xff, 0x5a, 0x36 );
	public final static int POWDER_BLUE_WEB = rgb( 0xb0, 0xe0, 0xe6 );
	public final static int PRINCETON_ORANGE = rgb( 0xff, 0x8f, 0x00 );
	public final static int PRUNE = rgb( 0x70, 0x1c, 0x1c );
	public final static int PRUSSIAN_BLUE = rgb( 0x00, 0x31, 0x53 );
	public final static int PSYCHEDELIC_PURPLE = rgb( 0xdf, 0x00, 0xff );
	public final static int PUCE = rgb( 0xcc, 0x88, 0x99 );
	public final static int PUMPKIN = rgb( 0xff, 0x75, 0x18 );
	public final static int PURPLE_HTML_CSS = rgb( 0x80, 0x00, 0x80 );
	public final static int PURPLE_MUNSELL = rgb( 0x9f, 0x00, 0xc5 );
	/**
	 * Same as VERONICA, 0xFFA020F0.
	 */
	public final static int PURPLE_X11 = rgb( 0xa0, 0x20, 0xf0 );
	public final static int PURPLE_HEART = rgb( 0x69, 0x35, 0x9c );
	public final static int PURPLE_MOUNTAIN_MAJESTY = rgb( 0x96, 0x78, 0xb6 );
	public final static int PURPLE_NAVY = rgb( 0x4e, 0x51, 0x80 );
	public final static int PURPLE_PIZZAZZ = rgb( 0xfe, 0x4e, 0xda );
	public final static int PURPLE_TAUPE = rgb( 0x50, 0x40, 0x4d );
	public final static int QUARTZ = rgb( 0x51, 0x48, 0x4f );
	public final static int QUEEN_BLUE = rgb( 0x43, 0x6b, 0x95 );
	public final static int QUEEN_PINK = rgb( 0xe8, 0xcc, 0xd7 );
	public final static int RACKLEY = rgb( 0x5d, 0x8a, 0xa8 );
	public final static int RADICAL_RED = rgb( 0xff, 0x35, 0x5e );
	public final static int RAJAH = rgb( 0xfb, 0xae, 0x60 );
	public final static int RASPBERRY = rgb( 0xe3, 0x0b, 0x5c );
	public final static int RASPBERRY_GLACE = rgb( 0x91, 0x5f, 0x6d );
	public final static int RASPBERRY_PINK = rgb( 0xe2, 0x50, 0x98 );
	public final static int RASPBERRY_ROSE = rgb( 0xb3, 0x44, 0x6c );
	public final static int RAW_UMBER = rgb( 0x82, 0x66, 0x44 );
	public final static int RAZZLE_DAZZLE_ROSE = rgb( 0xff, 0x33, 0xcc );
	public final static int RAZZMATAZZ = rgb( 0xe3, 0x25, 0x6b );
	public final static int RAZZMIC_BERRY = rgb( 0x8d, 0x4e, 0x85 );
	/**
	 * Hides the inherited RED with an equal value, 0xFFFF0000. With green and blue both zero, the
	 * signed int is exactly -65536.
	 */
	public final static int RED = rgb( 0xff, 0x00, 0x00 );
	public final static int RED_CRAYOLA = rgb( 0xee, 0x20, 0x4d );
	public final static int RED_MUNSELL = rgb( 0xf2, 0x00, 0x3c );
	public final static int RED_NCS = rgb( 0xc4, 0x02, 0x33 );
	public final static int RED_PANTONE = rgb( 0xed, 0x29, 0x39 );
	public final static int RED_PIGMENT = rgb( 0xed, 0x1c, 0x24 );
	public final static int RED_RYB = rgb( 0xfe, 0x27, 0x12 );
	public final static int RED_BROWN = rgb( 0xa5, 0x2a, 0x2a );
	public final static int RED_DEVIL = rgb( 0x86, 0x01, 0x11 );
	public final static int RED_ORANGE = rgb( 0xff, 0x53, 0x49 );
	public final static int RED_VIOLET = rgb( 0xc7, 0x15, 0x85 );
	public final static int REDWOOD = rgb( 0xa4, 0x5a, 0x52 );
	public final static int REGALIA = rgb( 0x52, 0x2d, 0x80 );
	public final static int RESOLUTION_BLUE = rgb( 0x00, 0x23, 0x87 );
	public final static int RHYTHM = rgb( 0x77, 0x76, 0x96 );
	/**
	 * Packs to 0xFF004040: red is 0 while green and blue are 0x40 each, so it does not compare
	 * equal to BLACK's 0xFF000000.
	 */
	public final static int RICH_BLACK = rgb( 0x00, 0x40, 0x40 );
	public final static int RICH_BRILLIANT_LAVENDER = rgb( 0xf1, 0xa7, 0xfe );
	public final static int RICH_CARMINE = rgb( 0xd7, 0x00, 0x40 );
	public final static int RICH_ELECTRIC_BLUE = rgb( 0x08, 0x92, 0xd0 );
	public final static int RICH_LAVENDER = rgb( 0xa7, 0x6b, 0xcf );
	public final static int RICH_LILAC = rgb( 0xb6, 0x66, 0xd2 );
	public final static int RICH_MAROON = rgb( 0xb0, 0x30, 0x60 );
	public final static int RIFLE_GREEN = rgb( 0x44, 0x4c, 0x38 );
	public final static int ROBIN_EGG_BLUE = rgb( 0x00, 0xcc, 0xcc );
	public final static int ROCKET_METALLIC = rgb( 0x8a, 0x81, 0x8d );
	public final static int ROMAN_SILVER = rgb( 0x83, 0x89, 0x96 );
	public final static int ROSE = rgb( 0xff, 0x00, 0x7f );
	public final static int ROSE_BONBON = rgb( 0xf9, 0x42, 0x9e );
	public final static int ROSE_EBONY = rgb( 0x67, 0x48, 0x46 );
	public final static int ROSE_GOLD = rgb( 0xb7, 0x6e, 0x79 );
	public final static int ROSE_MADDER = rgb( 0xe3, 0x26, 0x36 );
	public final static int ROSE_PINK = rgb( 0xff, 0x66, 0xcc );
	public final static int ROSE_QUARTZ = rgb( 0xaa, 0x98, 0xa9 );
	public final static int ROSE_RED = rgb( 0xc2, 0x1e, 0x56 );
	public final static int ROSE_TAUPE = rgb( 0x90, 0x5d, 0x5d );
	public final static int ROSE_VALE = rgb( 0xab, 0x4e, 0x52 );
	public final static int ROSEWOOD = rgb( 0x65, 0x00, 0x0b );
	public final static int ROSSO_CORSA = rgb( 0xd4, 0x00, 0x00 );
	public final static int ROSY_BROWN = rgb( 0xbc, 0x8f, 0x8f );
	public final static int ROYAL_AZURE = rgb( 0x00, 0x38, 0xa8 );
	public final static int ROYAL_BLUE_TRADITIONAL = rgb( 0x00, 0x23, 0x66 );
	public final static int ROYAL_BLUE_WEB = rgb( 0x41, 0x69, 0xe1 );
	public final static int ROYAL_FUCHSIA = rgb( 0xca, 0x2c, 0x92 );
	public final static int ROYAL_PURPLE = rgb( 0x78, 0x51, 0xa9 );
	public final static int ROYAL_YELLOW = rgb( 0xfa, 0xda, 0x5e );
	public final static int RUBER = rgb( 0xce, 0x46, 0x76 );
	public final static int RUBINE_RED = rgb( 0xd1, 0x00, 0x56 );
	public final static int RUBY = rgb( 0xe0, 0x11, 0x5f );
	public final static int RUBY_RED = rgb( 0x9b, 0x11, 0x1e );
	public final static int RUDDY = rgb( 0xff, 0x00, 0x28 );
	public final static int RUDDY_BROWN = rgb( 0xbb, 0x65, 0x28 );
	public final static int RUDDY_PINK = rgb( 0xe1, 0x8e, 0x96 );
	public final static int RUFOUS = rgb( 0xa8, 0x1c, 0x07 );
	public final static int RUSSET = rgb( 0x80, 0x46, 0x1b );
	public final static int RUSSIAN_GREEN = rgb( 0x67, 0x92, 0x67 );
	public final static int RUSSIAN_VIOLET = rgb( 0x32, 0x17, 0x4d );
	public final static int RUST = rgb( 0xb7, 0x41, 0x0e );
	public final static int RUSTY_RED = rgb( 0xda, 0x2c, 0x43 );
	public final static int SACRAMENTO_STATE_GREEN = rgb( 0x00, 0x56, 0x3f );
	public final static int SADDLE_BROWN = rgb( 0x8b, 0x45, 0x13 );
	public final static int SAFETY_ORANGE_BLAZE_ORANGE = rgb( 0xff, 0x67, 0x00 );
	public final static int SAFETY_YELLOW = rgb( 0xee, 0xd2, 0x02 );
	public final static int SAFFRON = rgb( 0xf4, 0xc4, 0x30 );
	public final static int ST_PATRICK_S_BLUE = rgb( 0x23, 0x29, 0x7a );
	public final static int SALMON = rgb( 0xff, 0x8c, 0x69 );
	public final static int SALMON_PINK = rgb( 0xff, 0x91, 0xa4 );
	public final static int SAND = rgb( 0xc2, 0xb2, 0x80 );
	public final static int SAND_DUNE = rgb( 0x96, 0x71, 0x17 );
	public final static int SANDSTORM = rgb( 0xec, 0xd5, 0x40 );
	public final static int SANDY_BROWN = rgb( 0xf4, 0xa4, 0x60 );
	public final static int SANDY_TAUPE = rgb( 0x96, 0x71, 0x17 );
	public final static int SANGRIA = rgb( 0x92, 0x00, 0x0a );
	public final static int SAP_GREEN = rgb( 0x50, 0x7d, 0x2a );
	public final static int SAPPHIRE = rgb( 0x0f, 0x52, 0xba );
	public final static int SAPPHIRE_BLUE = rgb( 0x00, 0x67, 0xa5 );
	public final static int SATIN_SHEEN_GOLD = rgb( 0xcb, 0xa1, 0x35 );
	public final static int SCARLET = rgb( 0xff, 0x24, 0x00 );
	public final static int SCARLET_CRAYOLA = rgb( 0xfd, 0x0e, 0x35 );
	public final static int SCHAUSS_PINK = rgb( 0xff, 0x91, 0xaf );
	public final static int SCHOOL_BUS_YELLOW = rgb( 0xff, 0xd8, 0x00 );
	public final static int SCREAMIN_GREEN = rgb( 0x76, 0xff, 0x70 );
	public final static int SEA_BLUE = rgb( 0x00, 0x69, 0x94 );
	public final static int SEA_GREEN = rgb( 0x2e, 0xff, 0x8b );
	public final static int SEAL_BROWN = rgb( 0x32, 0x14, 0x14 );
	public final static int SEASHELL = rgb( 0xff, 0xf5, 0xee );
	public final static int SELECTIVE_YELLOW = rgb( 0xff, 0xba, 0x00 );
	public final static int SEPIA = rgb( 0x70, 0x42, 0x14 );
	public final static int SHADOW = rgb( 0x8a, 0x79, 0x5d );
	public final static int SHAMPOO = rgb( 0xff, 0xcf, 0xf1 );
	public final static int SHAMROCK_GREEN = rgb( 0x00, 0x9e, 0x60 );
	public final static int SHEEN_GREEN = rgb( 0x8f, 0xd4, 0x00 );
	public final static int SHIMMERING_BLUSH = rgb( 0xd9, 0x86, 0x95 );
	public final static int SHOCKING_PINK = rgb( 0xfc, 0x0f, 0xc0 );
	public final static int SHOCKING_PINK_CRAYOLA = rgb( 0xff, 0x6f, 0xff );
	public final static int SIENNA = rgb( 0x88, 0x2d, 0x17 );
	public final static int SILVER = rgb( 0xc0, 0xc0, 0xc0 );
	public final static int SILVER_CHALICE = rgb( 0xac, 0xac, 0xac );
	public final static int SILVER_LAKE_BLUE = rgb( 0x5d, 0x89, 0xba );
	public final static int SILVER_PINK = rgb( 0xbe, 0xae, 0xad );
	public final static int SILVER_SAND = rgb( 0xbf, 0xc1, 0xc2 );
	public final static int SINOPIA = rgb( 0xcb, 0x41, 0x0b );
	public final static int SKOBELOFF = rgb( 0x00, 0x74, 0x74 );
	public final static int SKY_BLUE = rgb( 0x87, 0xce, 0xeb );
	public final static int SKY_MAGENTA = rgb( 0xcf, 0x71, 0xaf );
	public final static int SLATE_BLUE = rgb( 0x6a, 0x5a, 0xcd );
	public final static int SLATE_GRAY = rgb( 0x70, 0x80, 0x90 );
	public final static int SMALT_DARK_POWDER_BLUE = rgb( 0x00, 0x33, 0x99 );
	public final static int SMITTEN = rgb( 0xc8, 0x41, 0x86 );
	public final static int SMOKE = rgb( 0x73, 0x82, 0x76 );
	public final static int SMOKEY_TOPAZ = rgb( 0x93, 0x3d, 0x41 );
	/**
	 * Color.red(x) reduces to (x >> 16) & 0xff. On this 0xFF100C08 it yields 0x10 = 16, and green
	 * and blue yield 12 and 8.
	 */
	public final static int SMOKY_BLACK = rgb( 0x10, 0x0c, 0x08 );
	public final static int SNOW = rgb( 0xff, 0xfa, 0xef );
	public final static int SOAP = rgb( 0xce, 0xc8, 0x76 );
	public final static int SONIC_SILVER = rgb( 0x75, 0x75, 0x75 );
	public final static int SPARTAN_CRIMSON = rgb( 0x9e, 0x13, 0x16 );
	public final static int SPACE_CADET = rgb( 0x1d, 0x29, 0x51 );
	public final static int SPANISH_BISTRE = rgb( 0x80, 0x75, 0x32 );
	public final static int SPANISH_BLUE = rgb( 0x00, 0x70, 0xb8 );
	public final static int SPANISH_CARMINE = rgb( 0xd1, 0x00, 0x47 );
	public final static int SPANISH_CRIMSON = rgb( 0xe5, 0x1a, 0x4c );
	public final static int SPANISH_GRAY = rgb( 0x98, 0x98, 0x98 );
	public final static int SPANISH_ORANGE = rgb( 0xe8, 0x61, 0x00 );
	public final static int SPANISH_SKY_BLUE = rgb( 0x00, 0xff, 0xff );
	public final static int SPANISH_VIRIDIAN = rgb( 0x00, 0x7f, 0x5c );
	public final static int SPIRO_DISCO_BALL = rgb( 0x0f, 0xc0, 0xfc );
	public final static int SPRING_BUD = rgb( 0xa7, 0xfc, 0x00 );
	public final static int SPRING_GREEN = rgb( 0x00, 0xff, 0x7f );
	public final static int STAR_COMMAND_BLUE = rgb( 0x00, 0x7b, 0xb8 );
	public final static int STEEL_BLUE = rgb( 0x46, 0x82, 0xb4 );
	public final static int STEEL_PINK = rgb( 0xcc, 0x33, 0xcc );
	public final static int STIL_DE_GRAIN_YELLOW = rgb( 0xfa, 0xda, 0x5e );
	public final static int STIZZA = rgb( 0x99, 0x00, 0x00 );
	public final static int STORMCLOUD = rgb( 0x4f, 0x66, 0x6a );
	public final static int STRAW = rgb( 0xe4, 0xd9, 0x6f );
	public final static int STRAWBERRY = rgb( 0xfc, 0x5a, 0x8d );
	public final static int SUNGLOW = rgb( 0xff, 0xcc, 0x33 );
	public final static int SUNRAY = rgb( 0xe3, 0xa8, 0x57 );
	public final static int SUNSET = rgb( 0xfa, 0xd6, 0xa5 );
	public final static int SUNSET_ORANGE = rgb( 0xfd, 0x63, 0x53 );
	public final static int SUPER_PINK = rgb( 0xcf, 0x6b, 0xa9 );
	public final static int TAN = rgb( 0xd2, 0xb4, 0x8c );
	public final static int TANGELO = rgb( 0xf9, 0x4d, 0x00 );
	public final static int TANGERINE = rgb( 0xf2, 0x85, 0x00 );
	public final static int TANGERINE_YELLOW = rgb( 0xff, 0xcc, 0x00 );
	public final static int TANGO_PINK = rgb( 0xe4, 0x71, 0x7a );
	public final static int TAUPE = rgb( 0x48, 0x3c, 0x32 );
	public final static int TAUPE_GRAY = rgb( 0x8b, 0x85, 0x89 );
	public final static int TEA_GREEN = rgb( 0xd0, 0xf0, 0xc0 );
	public final static int TEA_ROSE_ORANGE = rgb( 0xf8, 0x83, 0x79 );
	public final static int TEA_ROSE_ROSE = rgb( 0xf4, 0xc2, 0xc2 );
	public final static int TEAL = rgb( 0x00, 0x80, 0x80 );
	public final static int TEAL_BLUE = rgb( 0x36, 0x75, 0x88 );
	public final static int TEAL_DEER = rgb( 0x99, 0xe6, 0xb3 );
	public final static int TEAL_GREEN = rgb( 0x00, 0x82, 0x7f );
	public final static int TELEMAGENTA = rgb( 0xcf, 0x34, 0x76 );
	public final static int TENNE_TAWNY = rgb( 0xcd, 0x57, 0x00 );
	public final static int TERRA_COTTA = rgb( 0xe2, 0x72, 0x5b );
	public final static int THISTLE = rgb( 0xd8, 0xbf, 0xd8 );
	public final static int THULIAN_PINK = rgb( 0xde, 0x6f, 0xa1 );
	public final static int TICKLE_ME_PINK = rgb( 0xfc, 0x89, 0xac );
	public final static int TIFFANY_BLUE = rgb( 0x0a, 0xba, 0xb5 );
	public final static int TIGER_S_EYE = rgb( 0xe0, 0x8d, 0x3c );
	public final static int TIMBERWOLF = rgb( 0xdb, 0xd7, 0xd2 );
	public final static int TITANIUM_YELLOW = rgb( 0xee, 0xe6, 0x00 );
	public final static int TOMATO = rgb( 0xff, 0x63, 0x47 );
	public final static int TOOLBOX = rgb( 0x74, 0x6c, 0xc0 );
	public final static int TOPAZ = rgb( 0xff, 0xc8, 0x7c );
	public final static int TRACTOR_RED = rgb( 0xfd, 0x0e, 0x35 );
	public final static int TROLLEY_GREY = rgb( 0x80, 0x80, 0x80 );
	public final static int TROPICAL_RAIN_FOREST = rgb( 0x00, 0x75, 0x5e );
	public final static int TRUE_BLUE = rgb( 0x00, 0x73, 0xcf );
	public final static int TUFTS_BLUE = rgb( 0x41, 0x7d, 0xc1 );
	public final static int TULIP = rgb( 0xff, 0x87, 0x8d );
	public final static int TUMBLEWEED = rgb( 0xde, 0xaa, 0x88 );
	public final static int TURKISH_ROSE = rgb( 0xb5, 0x72, 0x81 );
	public final static int TURQUOISE = rgb( 0x30, 0xd5, 0xc8 );
	public final static int TURQUOISE_BLUE = rgb( 0x00, 0xff, 0xef );
	public final static int TURQUOISE_GREEN = rgb( 0xa0, 0xd6, 0xb4 );
	public final static int TUSCAN = rgb( 0xfa, 0xd6, 0xa5 );
	public final static int TUSCAN_BROWN = rgb( 0x6f, 0x4e, 0x37 );
	public final static int TUSCAN_RED = rgb( 0x7c, 0x30, 0x30 );
	public final static int TUSCAN_TAN = rgb( 0xa0, 0x7b, 0x5b );
	public final static int TUSCANY = rgb( 0xc0, 0x99, 0x99 );
	public final static int TWILIGHT_LAVENDER = rgb( 0x8a, 0x49, 0x6b );
	public final static int TYRIAN_PURPLE = rgb( 0x66, 0x02, 0x3c );
	public final static int UA_BLUE = rgb( 0x00, 0x33, 0xaa );
	public final static int UA_RED = rgb( 0xd9, 0x00, 0x4c );
	public final static int UBE = rgb( 0x88, 0x78, 0xc3 );
	public final static int UCLA_BLUE = rgb( 0x53, 0x68, 0x95 );
	public final static int UCLA_GOLD = rgb( 0xff, 0xb3, 0x00 );
	public final static int UFO_GREEN = rgb( 0x3c, 0xd0, 0x70 );
	public final static int ULTRAMARINE = rgb( 0x12, 0x0a, 0x8f );
	public final static int ULTRAMARINE_BLUE = rgb( 0x41, 0x66, 0xf5 );
	public final static int ULTRA_PINK = rgb( 0xff, 0x6f, 0xff );
	public final static int UMBER = rgb( 0x63, 0x51, 0x47 );
	public final static int UNBLEACHED_SILK = rgb( 0xff, 0xdd, 0xca );
	public final static int UNITED_NATIONS_BLUE = rgb( 0x5b, 0x92, 0xe5 );
	public final static int UNIVERSITY_OF_CALIFORNIA_GOLD = rgb( 0xb7, 0x87, 0x27 );
	public final static int UNMELLOW_YELLOW = rgb( 0xff, 0xff, 0x66 );
	public final static int UP_FOREST_GREEN = rgb( 0x01, 0x44, 0x21 );
	public final static int UP_MAROON = rgb( 0x7b, 0x11, 0x13 );
	public final static int UPSDELL_RED = rgb( 0xae, 0x20, 0x29 );
	public final static int UROBILIN = rgb( 0xe1, 0xad, 0x21 );
	public final static int USAFA_BLUE = rgb( 0x00, 0x4f, 0x98 );
	public final static int USC_CARDINAL = rgb( 0x99, 0x00, 0x00 );
	public final static int USC_GOLD = rgb( 0xff, 0xcc, 0x00 );
	public final static int UNIVERSITY_OF_TENNESSEE_ORANGE = rgb( 0xf7, 0x7f, 0x00 );
	public final static int UTAH_CRIMSON = rgb( 0xd3, 0x00, 0x3f );
	public final static int VANILLA = rgb( 0xf3, 0xe5, 0xab );
	public final static int VANILLA_ICE = rgb( 0xf3, 0x8f, 0xa9 );
	public final static int VEGAS_GOLD = rgb( 0xc5, 0xb3, 0x58 );
	public final static int VENETIAN_RED = rgb( 0xc8, 0x08, 0x15 );
	public final static int VERDIGRIS = rgb( 0x43, 0xb3, 0xae );
	public final static int VERMILION_CINNABAR = rgb( 0xe3, 0x42, 0x34 );
	public final static int VERMILION_PLOCHERE = rgb( 0xd9, 0x38, 0x1e );
	public final static int VERONICA = rgb( 0xa0, 0x20, 0xf0 );
	public final static int VIOLET = rgb( 0x8f, 0x00, 0xff );
	public final static int VIOLET_COLOR_WHEEL = rgb( 0x7f, 0x00, 0xff );
	public final static int VIOLET_RYB = rgb( 0x86, 0x01, 0xaf );
	public final static int VIOLET_WEB = rgb( 0xee, 0x82, 0xee );
	public final static int VIOLET_BLUE = rgb( 0x32, 0x4a, 0xb2 );
	public final static int VIOLET_RED = rgb( 0xf7, 0x53, 0x94 );
	public final static int VIRIDIAN = rgb( 0x40, 0x82, 0x6d );
	public final static int VIRIDIAN_GREEN = rgb( 0x00, 0x96, 0x98 );
	public final static int VIVID_AUBURN = rgb( 0x92, 0x27, 0x24 );
	public final static int VIVID_BURGUNDY = rgb( 0x9f, 0x1d, 0x35 );
	public final static int VIVID_CERISE = rgb( 0xda, 0x1d, 0x81 );
	public final static int VIVID_ORCHID = rgb( 0xcc, 0x00, 0xff );
	public final static int VIVID_SKY_BLUE = rgb( 0x00, 0xcc, 0xff );
	public final static int VIVID_TANGERINE = rgb( 0xff, 0xa0, 0x89 );
	public final static int VIVID_VIOLET = rgb( 0x9f, 0x00, 0xff );
	public final static int WARM_BLACK = rgb( 0x00, 0x42, 0x42 );
	public final static int WATERSPOUT = rgb( 0xa4, 0xf4, 0xf9 );
	public final static int WENGE = rgb( 0x64, 0x54, 0x52 );
	public final static int WHEAT = rgb( 0xf5, 0xde, 0xb3 );
	/**
	 * Hides the inherited WHITE with an equal value. All 32 bits are set, so the int reads -1.
	 */
	public final static int WHITE = rgb( 0xff, 0xff, 0xff );
	public final static int WHITE_SMOKE = rgb( 0xf5, 0xf5, 0xf5 );
	public final static int WILD_BLUE_YONDER = rgb( 0xa2, 0xad, 0xd0 );
	public final static int WILD_ORCHID = rgb( 0xd7, 0x70, 0xa2 );
	public final static int WILD_STRAWBERRY = rgb( 0xff, 0x43, 0xa4 );
	public final static int WILD_WATERMELON = rgb( 0xfc, 0x6c, 0x85 );
	public final static int WINDSOR_TAN = rgb( 0xa7, 0x55, 0x02 );
	public final static int WINE = rgb( 0x72, 0x2f, 0x37 );
	public final static int WINE_DREGS = rgb( 0x67, 0x31, 0x47 );
	public final static int WISTERIA = rgb( 0xc9, 0xa0, 0xdc );
	public final static int WOOD_BROWN = rgb( 0xc1, 0x9a, 0x6b );
	public final static int XANADU = rgb( 0x73, 0x86, 0x78 );
	public final static int YALE_BLUE = rgb( 0x0f, 0x4d, 0x92 );
	public final static int YANKEES_BLUE = rgb( 0x1c, 0x28, 0x41 );
	/**
	 * Hides the inherited YELLOW with an equal value, 0xFFFFFF00, which as a signed int is -256.
	 */
	public final static int YELLOW = rgb( 0xff, 0xff, 0x00 );
	public final static int YELLOW_CRAYOLA = rgb( 0xfc, 0xe8, 0x83 );
	public final static int YELLOW_MUNSELL = rgb( 0xef, 0xcc, 0x00 );
	/**
	 * Same as CYBER_YELLOW, 0xFFFFD300.
	 */
	public final static int YELLOW_NCS = rgb( 0xff, 0xd3, 0x00 );
	public final static int YELLOW_PANTONE = rgb( 0xfe, 0xdf, 0x00 );
	public final static int YELLOW_PROCESS = rgb( 0xff, 0xef, 0x00 );
	public final static int YELLOW_RYB = rgb( 0xfe, 0xfe, 0x33 );
	public final static int YELLOW_GREEN = rgb( 0x9a, 0xcd, 0x32 );
	public final static int YELLOW_ORANGE = rgb( 0xff, 0xae, 0x42 );
	public final static int YELLOW_ROSE = rgb( 0xff, 0xf0, 0x00 );
	public final static int ZAFFRE = rgb( 0x00, 0x14, 0xa8 );
	public final static int ZINNWALDITE_BROWN = rgb( 0x2c, 0x16, 0x08 );
	/**
	 * Last initializer in declaration order, so it is the last rgb call to run during class
	 * initialization. A worked value: 0xFF39A78E = -12998770, with Color.green returning 0xa7 =
	 * 167.
	 */
	public final static int ZOMP = rgb( 0x39, 0xa7, 0x8e );
}
