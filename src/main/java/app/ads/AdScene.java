/*
 * Ad placements, each carrying a lowercase name that is computed once when the enum class
 * initialises.
 */
package app.ads;

/**
 * Places in the app where an ad can be shown. The remote config switches each scene on or off
 * (AdManager's scene maps), and click and show reports name the scene by sceneName.
 */
public enum AdScene {
    SCENE_OPEN_COOL,
    SCENE_OPEN_HOT,
    SCENE_INS_CON,
    SCENE_INS_CONB,
    SCENE_INS_DIS,
    SCENE_INS_DISB,
    SCENE_INS_A,
    SCENE_INS_AB,
    SCENE_INS_LISTB,
    SCENE_INS_SETB,
    SCENE_NA_MAIN,
    SCENE_NA_CON,
    SCENE_NA_DIS,
    SCENE_NA_A;

    /**
     * The lowercased constant name, e.g. "scene_ins_con", the same value the paid-value reports
     * send as adScene.name().toLowerCase().
     */
    public final String sceneName;

    /**
     * name() is already set while each constant is built, so SCENE_NA_MAIN gets "scene_na_main".
     */
    AdScene() {
        this.sceneName = name().toLowerCase();
    }
}
