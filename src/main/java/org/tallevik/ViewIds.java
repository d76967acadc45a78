package org.tallevik;

/**
 * The LOADING_ ids are passed to getString in LoadingTextHandler, so they are string ids.
 */
public final class ViewIds {
    public static final int VIEW_ID_1 = 2131231013;
    public static final int LOADING_2 = 2131230877;
    public static final int VIEW_ID_3 = 2131231014;
    public static final int LOADING_1 = 2131230876;
    public static final int VIEW_ID_5 = 2131231149;
    public static final int LOADING_3 = 2131230878;

    /**
     * Resource idTitle.
     */
    public static final int idTitle = 2131689886;

    /**
     * Resource idSubtitle.
     */
    public static final int idSubtitle = 2131690276;

    /**
     * Resource idCountdown.
     */
    public static final int idCountdown = 2131689889;

    /**
     * Resource idCloseButton.
     */
    public static final int idCloseButton = 2131689898;

    /**
     * Resource idFrame.
     */
    public static final int idFrame = 2131689757;

    /**
     * Resource idImage.
     */
    public static final int idImage = 2131690273;

    /**
     * Resource idNext.
     */
    public static final int idNext = 2131690275;

    /**
     * Resource idOk.
     */
    public static final int idOk = 2131689879;

    /**
     * Resource idZoom.
     */
    public static final int idZoom = 2131690270;

    /**
     * Resource idAction.
     */
    public static final int idAction = 2131689717;

    /**
     * Resource idBack.
     */
    public static final int idBack = 2131689890;

    /**
     * Resource idIcon.
     */
    public static final int idIcon = 2131689884;

    /**
     * Resource idMenu.
     */
    public static final int idMenu = 2131689882;

    /**
     * Resource idName.
     */
    public static final int idName = 2131689883;

    /**
     * Resource idOverlay.
     */
    public static final int idOverlay = 2131690015;

    /**
     * Resource idQuality.
     */
    public static final int idQuality = 2131689602;

    /**
     * Resource idView.
     */
    public static final int idView = 2131689732;

    /**
     * Resource idExtra.
     */
    public static final int idExtra = 2131690023;

    /**
     * Resource idYes.
     */
    public static final int idYes = 2131690272;

    /**
     * Resource idZone.
     */
    public static final int idZone = 2131690143;

    public static final int viewA = 2131558714;
    public static final int viewB = 2131558401;
    public static final int viewC = 2131558718;
    public static final int viewE = 2131558712;
    public static final int viewI = 2131558716;
    public static final int viewM = 2131558713;
    public static final int viewN = 2131558717;
    public static final int viewO = 2131558715;
}
