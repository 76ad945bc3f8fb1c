/*
 * Builds image URLs for team shields, home and away kits, and player faces and bodies. It appends
 * a pixel-size suffix, picked from a size code, to a base URL. getImageURL first lowers the size
 * code according to the static screenDensity, then hands the code to kitSize, shieldSize or
 * playerSize according to the image type. A null or empty base URL gives a fixed default URL
 * whatever the type.
 */
package com.mivitia.utils;

import android.util.DisplayMetrics;

import java.util.HashMap;

public class ImageUtil {

    public static final int IMG_TYPE_TEAM_SHIELD = 1000;
    public static final int IMG_TYPE_TEAM_KIT_HOME = 1001;
    public static final int IMG_TYPE_TEAM_KIT_AWAY = 1002;
    public static final int IMG_TYPE_PLAYER_FACE = 1003;
    public static final int IMG_TYPE_PLAYER_BODY = 1004;

    /**
     * Size codes share numbers with the extension codes below: OVERLAY and MUGLARGE are both 3,
     * while FULL and MUGSMALL are both 4.
     */
    public static final int SMALL = 0;
    public static final int MEDIUM = 1;
    public static final int LARGE = 2;
    public static final int OVERLAY = 3;
    public static final int NONE = 0;
    public static final int EMTPY = 1;
    public static final int BASE = 2;
    public static final int FULL = 4;
    public static final int MUGLARGE = 3;
    public static final int MUGSMALL = 4;


    /**
     * Compared against the DisplayMetrics density constants. At its starting value 0 it matches
     * none of them, so no size is lowered.
     */
    public static int screenDensity = 0;

    private static HashMap<Integer,String> savedImages = new HashMap<Integer,String>();

    private static String getDefaultString(){
        return "http://images.example/TeamShield/273062/a834b1ce-b1fc-4aed-86de-70cd6af16896";
    }

    /**
     * extension matters only for IMG_TYPE_PLAYER_FACE. ignoreDensity skips the density step-down.
     */
    public static String getImageURL(int type, String _url, int size, Integer extension, boolean ignoreDensity) {
        String url;
        // Lower-density screens get a smaller image
        if(!ignoreDensity && (size == MEDIUM || size == LARGE )){
            // High or medium density drops one step (LARGE to MEDIUM, MEDIUM to SMALL), and low
            // density goes straight to SMALL. SMALL, the mug codes and any other code are never
            // changed.
            if(screenDensity == DisplayMetrics.DENSITY_HIGH || screenDensity == DisplayMetrics.DENSITY_MEDIUM){
                System.out.println("Smaller image!");
                size -=1;
            } else if(screenDensity == DisplayMetrics.DENSITY_LOW){
                System.out.println("SMALL");
                size = SMALL;
            }
        }
        if(_url == null) {
            url = getDefaultString();
        } else if (_url.isEmpty()) {
            url = getDefaultString();
        } else {
            switch (type) {
                case ImageUtil.IMG_TYPE_TEAM_SHIELD:
                    // Example: base "x" with LARGE gives "x_256.png". On a high-density screen
                    // LARGE first becomes MEDIUM, giving "x_136.png".
                    url = String.format("%s_%d.png", _url, shieldSize(size));
                    break;
                // Home and away kits use the same format and size table, so only the base URL
                // tells them apart.
                case ImageUtil.IMG_TYPE_TEAM_KIT_HOME:
                    url = String.format("%s_%d.png", _url, kitSize(size));
                    break;
                case ImageUtil.IMG_TYPE_TEAM_KIT_AWAY:
                    url = String.format("%s_%d.png", _url, kitSize(size));
                    break;
                case ImageUtil.IMG_TYPE_PLAYER_FACE:
                    String extension_type;
                    // Extension codes outside 0-4 fall back to "full", the same as FULL.
                    switch (extension) {
                        case ImageUtil.NONE:
                            extension_type = "none";
                            break;
                        case ImageUtil.EMTPY:
                            extension_type = "empty";
                            break;
                        case ImageUtil.BASE:
                            extension_type = "base";
                            break;
                        case ImageUtil.OVERLAY:
                            extension_type = "over";
                            break;
                        case ImageUtil.FULL:
                            extension_type = "full";
                            break;
                        default:
                            extension_type = "full";
                            break;
                    }
                    // Example: base "x" with SMALL and BASE gives "x_72base.png".
                    url = String.format("%s_%d%s.png", _url, playerSize(size), extension_type);
                    break;
                case ImageUtil.IMG_TYPE_PLAYER_BODY:
                    // Body images ignore the size code and get a fixed 200 with no underscore or
                    // ".png", e.g. "x200".
                    url = String.format("%s%d", _url, ImageSizeTypePlayerBodyNormal);
                    break;
                default:
                    // An unknown type returns a fixed marker string instead of a URL.
                    url = "dident exist";
                    break;
            }
        }
        return url;
    }

    private static final int ImageTypeExtensionNone = 0;
    private static final int ImageTypeExtensionEmpty = 10;
    private static final int ImageTypeExtensionBase = 20;
    private static final int ImageTypeExtensionOverlay = 30;
    private static final int ImageTypeExtensionFull = 40;
    /**
     * Pixel sizes that become the numeric suffix in the built URLs.
     */
    private static final int ImageSizeTypeKitLarge = 380;
    private static final int ImageSizeTypeKitMedium = 100;
    private static final int ImageSizeTypeKitMugShotLarge = 964;
    private static final int ImageSizeTypeKitMugShotSmall = 122;
    private static final int ImageSizeTypePlayerBodyNormal = 200;
    private static final int ImageSizeTypePlayerSmall = 72;
    private static final int ImageSizeTypePlayerLarge = 132;
    private static final int ImageSizeTypeShieldSmall = 54;
    private static final int ImageSizeTypeShieldMedium = 136;
    private static final int ImageSizeTypeShieldLarge = 256;
    private static final String TEAM_SHIELD = "TEAM_SHIELD";
    private static final String TEAM_KIT_HOME = "TEAM_KIT_HOME";
    private static final String TEAM_KIT_AWAY = "TEAM_KIT_AWAY";
    private static final String PLAYER_FACE = "PLAYER_FACE";
    private static final String PLAYER_BODY = "PLAYER_BODY";


    /**
     * LARGE maps to 380 and everything unlisted maps to 100. Because MUGLARGE and MUGSMALL share
     * numbers with OVERLAY and FULL, size codes 3 and 4 pick the mug-shot sizes 964 and 122.
     */
    private static int kitSize(int size) {
        int type;
        switch (size) {
            case LARGE:
                type = ImageSizeTypeKitLarge;
                break;
            case MUGSMALL:
                type = ImageSizeTypeKitMugShotSmall;
                break;
            case MUGLARGE:
                type = ImageSizeTypeKitMugShotLarge;
                break;
            case MEDIUM:
            case SMALL:
            default:
                type = ImageSizeTypeKitMedium;
        }
        return type;
    }


    /**
     * Only LARGE gives 132. Every other code gives 72, so a LARGE request on a high-density screen
     * ends up at 72.
     */
    private static int playerSize(int size) {
        int type;
        switch (size) {
            case SMALL:
            case MEDIUM:
            default:
                type = ImageSizeTypePlayerSmall;
                break;
            case LARGE:
                type = ImageSizeTypePlayerLarge;
                break;
        }
        return type;
    }

    /**
     * MEDIUM gives 136 and LARGE gives 256. SMALL and every unknown code give 54.
     */
    private static int shieldSize(int size) {
        int type;
        switch (size) {
            case MEDIUM:
                type = ImageSizeTypeShieldMedium;
                break;
            case LARGE:
                type = ImageSizeTypeShieldLarge;
                break;
            case SMALL:
            default:
                type = ImageSizeTypeShieldSmall;
        }
        return type;
    }
}
