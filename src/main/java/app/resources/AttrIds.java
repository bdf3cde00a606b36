/*
 * Holds named int constants, one per attribute name, as static fields of a final class. Each is a
 * static final int initialised with a literal, so the compiler copies the value into every class
 * that references it, and changing one requires rebuilding those classes.
 */
package app.resources;

public final class AttrIds {
    /**
     * Values rise in the same order as the alphabetically sorted names, and fontProviderAuthority
     * through fontWeight form one consecutive run.
     */
    public static final int alpha = 2130968620;
    public static final int font = 2130969078;
    public static final int fontProviderAuthority = 2130969080;
    public static final int fontProviderCerts = 2130969081;
    public static final int fontProviderFetchStrategy = 2130969082;
    public static final int fontProviderFetchTimeout = 2130969083;
    public static final int fontProviderPackage = 2130969084;
    public static final int fontProviderQuery = 2130969085;
    public static final int fontProviderSystemFontFamily = 2130969086;
    public static final int fontStyle = 2130969087;
    public static final int fontVariationSettings = 2130969088;
    public static final int fontWeight = 2130969089;
    public static final int lStar = 2130969182;
    public static final int nestedScrollViewStyle = 2130969424;
    public static final int queryPatterns = 2130969487;
    public static final int shortcutMatchRequired = 2130969541;
    public static final int ttcIndex = 2130969789;
}
