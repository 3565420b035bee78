/*
 * Builds the ordered lists of HelpViewModel entries that each help screen draws from. Every static
 * method constructs its entries from fixed integer pairs, a string resource and a fourth integer,
 * first swapping some integers according to the code returned by AppUtil.getLanguage(). A few
 * methods also drop entries according to flags on ProductUtil.appConfig. Languages are matched
 * only against "zh" and "de"; any other code falls into whichever values that method treats as the
 * fallback. No state is kept between calls, so each call returns a new ArrayList whose order is
 * the order of the add calls.
 */
package com.dallatia.camviewplus.help;

import android.text.Layout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods and language-code constants, so nothing here needs an instance
 * or any setup call before use.
 */
public class HelpViewModelGenerator {
    private static final String ENGLISH = "en";
    /**
     * Each method compares with CHINESE.equals(AppUtil.getLanguage()) rather than the reverse, so
     * a null language simply fails every match and takes the fallback values instead of throwing.
     */
    private static final String CHINESE = "zh";
    private static final String GERMAN = "de";

    /**
     * The only method with a typed List<HelpViewModel> result; all the others return a raw List
     * holding the same element type, so their callers must cast. Eight entries are built, but the
     * third is added only when the favorite-group flag is on, giving a list of seven or eight
     * items.
     */
    static List<HelpViewModel> getHelpLiveFirstList() {
        List<HelpViewModel> list = new ArrayList<>();

        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;
        HelpViewModel item6;
        HelpViewModel item7;
        HelpViewModel item8;

        // These initial values serve every language other than "zh" and "de", including "en" and
        // any unrecognised code.
        int item1X = 40;
        int item3X = 540;
        int item7X = 580;
        int item5X = 550;
        int item6Y = 650;

        // Chinese replaces all five values, for example item3X 540→600 and item6Y 650→680. The
        // German branch assigns 40 and 580, equal to the starting values, so in effect it moves
        // only item3X (to 530) and item5X (to 560).
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item1X = 50;
            item3X = 600;
            item5X = 640;
            item6Y = 680;
            item7X = 550;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item1X = 40;
            item3X = 530;
            item5X = 560;
            item7X = 580;
        }

        // Only the values held in the item*X / item*Y locals depend on language; every other
        // number and each string resource is the same for all languages.
        item1 = new HelpViewModel(item1X, 120, R.string.HELP_LIVE_FIRST_ONE, 180);
        item2 = new HelpViewModel(280, 256, R.string.HELP_LIVE_FIRST_TWO, 500);
        item3 = new HelpViewModel(item3X, 120, R.string.HELP_LIVE_FIRST_THREE, 280);
        item4 = new HelpViewModel(40, 414, R.string.HELP_LIVE_FIRST_FOUR, 320);
        item5 = new HelpViewModel(item5X, 470, R.string.HELP_LIVE_FIRST_FIVE, 320);
        item6 = new HelpViewModel(352, item6Y, R.string.HELP_LIVE_FIRST_SIX, 320);
        item7 = new HelpViewModel(item7X, 882, R.string.HELP_LIVE_FIRST_SEVEN, 200);
        item8 = new HelpViewModel(428, 1040, R.string.HELP_LIVE_FIRST_EIGHT, 280);
        list.add(item1);
        list.add(item2);
        // With the flag off, entry three is skipped and every later entry sits one position
        // earlier in the returned list.
        if (ProductUtil.appConfig.isUseFavoriteGroup()) {
            list.add(item3);
        }
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);
        return list;
    }

    /**
     * Five entries, always all added. The fifth takes HELP_LIVE_THIRD_FOUR, the same resource used
     * by the fourth entry of getHelpLiveThirdList.
     */
    static List getHelpLiveSecondList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;

        int item2X = 168;
        int item3X = 304;
        int item5X = 560;
        int item5Y = 1050;

        // Worked example: for "zh" the second and third entries get 188 and 324 (each 20 above the
        // default) and item5X becomes 600. For "de" only the fifth entry changes, to the pair
        // (550, 1040).
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item2X = 188;
            item3X = 324;
            item5X = 600;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item5X = 550;
            item5Y = 1040;
        }

        item1 = new HelpViewModel(56, 1058, R.string.HELP_LIVE_SECOND_ONE, 180);
        item2 = new HelpViewModel(item2X, 818, R.string.HELP_LIVE_SECOND_TWO, 240);
        item3 = new HelpViewModel(item3X, 980, R.string.HELP_LIVE_SECOND_THREE, 240);
        item4 = new HelpViewModel(500, 738, R.string.HELP_LIVE_SECOND_FOUR, 240);
        item5 = new HelpViewModel(item5X, item5Y, R.string.HELP_LIVE_THIRD_FOUR, 182);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * Six entries are constructed, but the returned list holds four of them, in the order first,
     * second, fifth, sixth.
     */
    static List getHelpLiveThirdList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;
        HelpViewModel item6;

        int item4X = 290;
        int item6X = 602;

        // The sixth entry's first value is 602 by default, 642 for "zh" and 632 for "de".
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item6X = 642;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item4X = 250;
            item6X = 632;
        }

        item1 = new HelpViewModel(340, 270, R.string.HELP_LIVE_THIRD_ONE, 230);
        item2 = new HelpViewModel(360, 430, R.string.HELP_LIVE_THIRD_TWO, 120);
        item3 = new HelpViewModel(340, 270, R.string.HELP_LIVE_THIRD_THREE, 200);
        item4 = new HelpViewModel(item4X, 428, R.string.HELP_LIVE_THIRD_FOUR, 360);
        item5 = new HelpViewModel(430, 576, R.string.HELP_LIVE_THIRD_FIVE, 180);
        item6 = new HelpViewModel(item6X, 774, R.string.HELP_LIVE_THIRD_SIX, 282);

        // item3 and item4 are built but not shown
        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item5);
        list.add(item6);
        return list;
    }

    /**
     * Takes neither language nor config into account: three fixed entries drawn from live, PTZ and
     * playback resources, returned in construction order.
     */
    static List getBascomHelpLiveThirdList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item5;

        item1 = new HelpViewModel(15, 260, R.string.HELP_LIVE_THIRD_ONE, 230);
        item2 = new HelpViewModel(330, 260, R.string.LIVE_PTZ_ZOOM, 230);
        item5 = new HelpViewModel(320, 425, R.string.HELP_PLAYBACK_THIRD_FIVE, 230);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item5);
        return list;
    }

    /**
     * Four entries, always all added.
     */
    static List getHelpLiveFourthList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;

        int item1X = 128;

        int item2X = 322;
        int item3X = 428;
        int item4X = 570;

        // Chinese raises the first three values by 30 each (128→158, 322→352, 428→458) and the
        // fourth by 50 (570→620). German moves only the fourth, to 600.
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item1X = 158;
            item2X = 352;
            item3X = 458;
            item4X = 620;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item4X = 600;
        }

        item1 = new HelpViewModel(item1X, 838, R.string.HELP_LIVE_FOURTH_ONE, 240);
        item2 = new HelpViewModel(item2X, 1078, R.string.HELP_LIVE_FOURTH_TWO, 240);
        item3 = new HelpViewModel(item3X, 926, R.string.HELP_LIVE_FOURTH_THREE, 240);
        item4 = new HelpViewModel(item4X, 758, R.string.HELP_LIVE_FOURTH_FOUR, 180);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        return list;
    }

    /**
     * The six entries are always constructed, but the result is an empty list, not null, when
     * ProductUtil.appConfig.isOnlyShowPtzAdjust() returns true. Callers therefore need to handle a
     * page with no entries.
     */
    static List getHelpLiveFifthList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;
        HelpViewModel item6;

        int item1X =5;
        int item3X = 264;
        int item4X = 428;
        int item5X = 574;
        int item6X = 620;

        // Chinese nudges four values (5→10, 264→284, 428→448, 574→584). German lowers only the
        // fifth and sixth, to 534 and 560.
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item1X = 10;
            item3X = 284;
            item4X = 448;
            item5X = 584;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item5X = 534;
            item6X = 560;
        }


        item1 = new HelpViewModel(item1X, 758, R.string.HELP_LIVE_FIFTH_ONE, 220);
        item2 = new HelpViewModel(170, 315, R.string.HELP_LIVE_FIFTH_TWO, 240);
        item3 = new HelpViewModel(item3X, 930, R.string.HELP_LIVE_FIFTH_THREE, 240);
        item4 = new HelpViewModel(item4X, 156, R.string.HELP_LIVE_FIFTH_FOUR, 240);
        item5 = new HelpViewModel(item5X, 316, R.string.HELP_LIVE_FIFTH_FIVE, 240);
        item6 = new HelpViewModel(item6X, 758, R.string.HELP_LIVE_FIFTH_SIX, 240);

        List list = new ArrayList<>();
        if (!ProductUtil.appConfig.isOnlyShowPtzAdjust()) {
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
        }
        return list;
    }

    /**
     * Two fixed entries with no language or config checks; their resources are the sixth group's
     * ONE and THREE.
     */
    static List getHelpLiveSixthList() {
        HelpViewModel item1;
        HelpViewModel item3;

        item1 = new HelpViewModel(400, 222, R.string.HELP_LIVE_SIXTH_ONE, 320);
        item3 = new HelpViewModel(234, 770, R.string.HELP_LIVE_SIXTH_THREE, 500);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item3);
        return list;
    }

    /**
     * The third entry is added only when the playback-thumbnail flag is set, so the list holds
     * three or four entries.
     */
    static List getHelpPlaybackFirstList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;

        int item3X = 606;
        int item4X = 72;

        // Example: "zh" gives item3X and item4X of 646 and 92, "de" gives 576 and 72, and "en" or
        // any other code keeps 606 and 72.
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item3X = 646;
            item4X = 92;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item3X = 576;
        }

        item1 = new HelpViewModel(24, 168, R.string.HELP_PLAYBACK_FIRST_ONE, 208);
        item2 = new HelpViewModel(280, 304, R.string.HELP_PLAYBACK_FIRST_TWO, 500);
        item3 = new HelpViewModel(item3X, 168, R.string.HELP_PLAYBACK_FIRST_THREE, 280);
        item4 = new HelpViewModel(item4X, 736, R.string.HELP_PLAYBACK_FIRST_FOUR, 320);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        if (ProductUtil.appConfig.isUsePlaybackThumbnail()){
            list.add(item3);
        }
        list.add(item4);
        return list;
    }

    /**
     * Five entries, always all added.
     */
    static List getHelpPlaybackSecondList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;

        int item4X = 484;
        int item5X = 630;

        // Each language moves a different entry: Chinese sets item4X from 484 to 494, and German
        // sets item5X from 630 to 600.
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item4X = 494;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item5X = 600;
        }

        item1 = new HelpViewModel(40, 758, R.string.HELP_PLAYBACK_SECOND_ONE, 180);
        item2 = new HelpViewModel(208, 248, R.string.HELP_PLAYBACK_SECOND_TWO, 240);
        item3 = new HelpViewModel(352, 876, R.string.HELP_PLAYBACK_SECOND_THREE, 240);
        item4 = new HelpViewModel(item4X, 364, R.string.HELP_PLAYBACK_SECOND_FOUR, 240);
        item5 = new HelpViewModel(item5X, 768, R.string.HELP_PLAYBACK_SECOND_FIVE, 180);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * The test is arranged the other way round from the earlier methods.
     */
    static List getHelpPlaybackThirdList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;

        int item1X = 56;
        int item3X = 334;

        // The empty branch keeps the initial 56 and 334 only for "zh". Every other language,
        // German and English alike, gets 36 and 324 from the else branch.
        if (CHINESE.equals(AppUtil.getLanguage())) {

        } else {
            item1X = 36;
            item3X = 324;
        }

        item1 = new HelpViewModel(item1X, 974, R.string.HELP_PLAYBACK_THIRD_ONE, 180);
        item2 = new HelpViewModel(188, 734, R.string.HELP_PLAYBACK_THIRD_TWO, 240);
        item3 = new HelpViewModel(item3X, 894, R.string.HELP_PLAYBACK_THIRD_THREE, 240);
        item4 = new HelpViewModel(504, 654, R.string.HELP_PLAYBACK_THIRD_FOUR, 240);
        item5 = new HelpViewModel(624, 974, R.string.HELP_PLAYBACK_THIRD_FIVE, 180);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * Uses the playback-toolbar record resources rather than the HELP_ group. Its language
     * handling follows the same empty-branch pattern as the previous method.
     */
    static List getHelpPlaybackFourthList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;

        int item2X = 286;
        int item3X = 404;

        // Non-Chinese languages get 266 and 364, which are 20 and 40 below the values kept for
        // "zh".
        if (CHINESE.equals(AppUtil.getLanguage())) {

        } else {
            item2X = 266;
            item3X = 364;
        }

        item1 = new HelpViewModel(18, 842, R.string.PLAYBACK_TOOLBAR_RECORD_NORMAL, 168);
        item2 = new HelpViewModel(item2X, 732, R.string.PLAYBACK_TOOLBAR_RECORD_ALARM, 182);
        item3 = new HelpViewModel(item3X, 868, R.string.PLAYBACK_TOOLBAR_RECORD_MOTION, 182);
        item4 = new HelpViewModel(670, 872, R.string.PLAYBACK_TOOLBAR_RECORD_PERSON, 168);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        return list;
    }

    static List getHelpPlaybackFifthList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;

        int item2X = 574;
        int item4X = 500;

        // "zh" keeps 574 and 500; every other code gets 534 and 450, so the second and fourth
        // entries move left by 40 and 50.
        if (CHINESE.equals(AppUtil.getLanguage())) {

        } else {
            item2X = 534;
            item4X = 450;
        }

        item1 = new HelpViewModel(40, 360, R.string.HELP_PLAYBACK_FIFTH_ONE, 320);
        item2 = new HelpViewModel(item2X, 362, R.string.HELP_PLAYBACK_FIFTH_TWO, 320);
        item3 = new HelpViewModel(248, 688, R.string.HELP_PLAYBACK_FIFTH_THREE, 368);
        item4 = new HelpViewModel(item4X, 882, R.string.HELP_PLAYBACK_FIFTH_FOUR, 320);
        item5 = new HelpViewModel(348, 1040, R.string.HELP_PLAYBACK_FIFTH_FIVE, 360);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    static List getHelpPlaybackSixthList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;

        int item2X = 624;

        // Only item2X depends on language: 624 for "zh" and 554 for everything else.
        if (CHINESE.equals(AppUtil.getLanguage())) {

        } else {
            item2X = 554;
        }

        item1 = new HelpViewModel(40, 320, R.string.HELP_PLAYBACK_SIXTH_ONE, 380);
        item2 = new HelpViewModel(item2X, 464, R.string.HELP_PLAYBACK_SIXTH_TWO, 280);
        item3 = new HelpViewModel(230, 778, R.string.HELP_PLAYBACK_SIXTH_FOUR, 310);
        item4 = new HelpViewModel(446, 1044, R.string.HELP_PLAYBACK_SIXTH_FIVE, 272);
        // The list order does not follow resource-name order: the third entry uses SIXTH_FOUR, the
        // fourth SIXTH_FIVE and the fifth SIXTH_THREE.
        item5 = new HelpViewModel(110, 1134, R.string.HELP_PLAYBACK_SIXTH_THREE, 320);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }


    /**
     * Five entries, always all added.
     */
    static List getHelpRecordingsFirstList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;

        int item2X = 606;
        int item3X = 170;
        int item4X = 344;

        // The Chinese branch reassigns exactly the values the locals already hold, so the
        // initializers are the Chinese layout. The else branch supplies 556, 140 and 334 for every
        // other language.
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item2X = 606;
            item3X = 170;
            item4X = 344;
        } else {
            item2X = 556;
            item3X = 140;
            item4X = 334;
        }

        item1 = new HelpViewModel(82, 348, R.string.HELP_FILE_FIRST_ONE, 320);
        item2 = new HelpViewModel(item2X, 220, R.string.HELP_FILE_FIRST_TWO, 360);
        item3 = new HelpViewModel(item3X, 858, R.string.HELP_FILE_FIRST_THREE, 240);
        item4 = new HelpViewModel(item4X, 1018, R.string.HELP_FILE_FIRST_FOUR, 240);
        item5 = new HelpViewModel(504, 778, R.string.HELP_FILE_FIRST_FIVE, 240);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * Seven fixed entries with no language or config checks.
     */
    static List getHelpRecordingsSecondList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;
        HelpViewModel item6;
        HelpViewModel item7;

        item1 = new HelpViewModel(46, 432, R.string.HELP_FILE_SECOND_ONE, 180);
        item2 = new HelpViewModel(250, 248, R.string.HELP_FILE_SECOND_TWO, 240);
        item3 = new HelpViewModel(436, 408, R.string.HELP_FILE_SECOND_THREE, 240);
        item4 = new HelpViewModel(624, 282, R.string.HELP_FILE_SECOND_FOUR, 180);
        item5 = new HelpViewModel(222, 730, R.string.HELP_FILE_SECOND_FIVE, 320);
        // align is set after construction, so the fifth entry is centered. The other entries keep
        // whatever alignment the HelpViewModel constructor gives them.
        item5.align = Layout.Alignment.ALIGN_CENTER;
        item6 = new HelpViewModel(154, 1040, R.string.HELP_FILE_SECOND_SIX, 240);
        item7 = new HelpViewModel(536, 1040, R.string.HELP_FILE_SECOND_SEVEN, 240);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        return list;
    }

    /**
     * Builds entries identical to getHelpRecordingsFirstList and getHelpFilelistFirstList: the
     * same resources, the same numbers and the same language split. A layout change to one of
     * these pages has to be repeated in the other two to keep them matching.
     */
    static List getHelpSnapshotsFirstList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;

        int item2X = 606;
        int item3X = 170;
        int item4X = 344;

        if (CHINESE.equals(AppUtil.getLanguage())) {
            item2X = 606;
            item3X = 170;
            item4X = 344;
        } else {
            item2X = 556;
            item3X = 140;
            item4X = 334;
        }

        item1 = new HelpViewModel(82, 348, R.string.HELP_FILE_FIRST_ONE, 320);
        item2 = new HelpViewModel(item2X, 220, R.string.HELP_FILE_FIRST_TWO, 360);
        item3 = new HelpViewModel(item3X, 858, R.string.HELP_FILE_FIRST_THREE, 240);
        item4 = new HelpViewModel(item4X, 1018, R.string.HELP_FILE_FIRST_FOUR, 240);
        item5 = new HelpViewModel(504, 778, R.string.HELP_FILE_FIRST_FIVE, 240);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * Same content as getHelpRecordingsFirstList, including the Chinese branch that repeats the
     * initial values.
     */
    static List getHelpFilelistFirstList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;

        int item2X = 606;
        int item3X = 170;
        int item4X = 344;

        if (CHINESE.equals(AppUtil.getLanguage())) {
            item2X = 606;
            item3X = 170;
            item4X = 344;
        } else {
            item2X = 556;
            item3X = 140;
            item4X = 334;
        }

        item1 = new HelpViewModel(82, 348, R.string.HELP_FILE_FIRST_ONE, 320);
        item2 = new HelpViewModel(item2X, 220, R.string.HELP_FILE_FIRST_TWO, 360);
        item3 = new HelpViewModel(item3X, 858, R.string.HELP_FILE_FIRST_THREE, 240);
        item4 = new HelpViewModel(item4X, 1018, R.string.HELP_FILE_FIRST_FOUR, 240);
        item5 = new HelpViewModel(504, 778, R.string.HELP_FILE_FIRST_FIVE, 240);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        return list;
    }

    /**
     * Same seven entries as getHelpRecordingsSecondList, including the centered fifth entry, so
     * edits to either must be mirrored.
     */
    static List getHelpFilelistSecondList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;
        HelpViewModel item6;
        HelpViewModel item7;

        item1 = new HelpViewModel(46, 432, R.string.HELP_FILE_SECOND_ONE, 180);
        item2 = new HelpViewModel(250, 248, R.string.HELP_FILE_SECOND_TWO, 240);
        item3 = new HelpViewModel(436, 408, R.string.HELP_FILE_SECOND_THREE, 240);
        item4 = new HelpViewModel(624, 282, R.string.HELP_FILE_SECOND_FOUR, 180);
        item5 = new HelpViewModel(222, 730, R.string.HELP_FILE_SECOND_FIVE, 320);
        item5.align = Layout.Alignment.ALIGN_CENTER;
        item6 = new HelpViewModel(154, 1040, R.string.HELP_FILE_SECOND_SIX, 240);
        item7 = new HelpViewModel(536, 1040, R.string.HELP_FILE_SECOND_SEVEN, 240);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        return list;
    }


    /**
     * Eight entries, all added; six of the eight use language-dependent values.
     */
    static List getHelpDeviceFirstList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;
        HelpViewModel item6;
        HelpViewModel item7;
        HelpViewModel item8;

        int item2X = 404;
        int item3X = 122;
        int item4X = 356;
        int item6X = 274;
        int item7X = 560;
        int item8Y = 590;

        // Chinese moves six values, for example item3X 122→202, item4X 356→476 and item8Y 590→600.
        // German moves three: item3X to 32, item4X to 286 and item8Y to 570.
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item2X = 454;
            item3X = 202;
            item6X = 314;
            item7X = 580;
            item8Y = 600;
            item4X = 476;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item3X = 32;
            item4X = 286;
            item8Y = 570;
        }

        item1 = new HelpViewModel(24, 168, R.string.HELP_DEVICE_FIRST_ONE, 208);
        item2 = new HelpViewModel(item2X, 42, R.string.HELP_DEVICE_FIRST_TWO, 240);
        item3 = new HelpViewModel(item3X, 306, R.string.HELP_DEVICE_FIRST_THREE, 360);
        item4 = new HelpViewModel(item4X, 512, R.string.HELP_DEVICE_FIRST_FOUR, 420);
        item5 = new HelpViewModel(14, 956, R.string.HELP_DEVICE_FIRST_FIVE, 208);
        item6 = new HelpViewModel(item6X, 828, R.string.HELP_DEVICE_FIRST_SIX, 240);
        item7 = new HelpViewModel(item7X, 966, R.string.HELP_DEVICE_FIRST_SEVEN, 208);
        item8 = new HelpViewModel(84, item8Y, R.string.HELP_DEVICE_FIRST_EIGHT, 240);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);
        return list;
    }

    /**
     * Six entries, always all added.
     */
    static List getHelpNotificationFirstList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;
        HelpViewModel item4;
        HelpViewModel item5;
        HelpViewModel item6;

        int item2X = 570;
        int item6X = 416;
        // Chinese uses 610 and 476. German changes only item2X, to 530, and keeps item6X at 416;
        // other codes keep 570 and 416.
        if (CHINESE.equals(AppUtil.getLanguage())) {
            item2X = 610;
            item6X = 476;
        } else if (GERMAN.equals(AppUtil.getLanguage())) {
            item2X = 530;
        }

        item1 = new HelpViewModel(48, 132, R.string.HELP_NOTIFICATIONS_FIRST_ONE, 320);
        item2 = new HelpViewModel(item2X, 168, R.string.HELP_NOTIFICATIONS_FIRST_TWO, 280);
        item3 = new HelpViewModel(464, 450, R.string.HELP_NOTIFICATIONS_FIRST_THREE, 256);
        item4 = new HelpViewModel(32, 708, R.string.HELP_NOTIFICATIONS_FIRST_FOUR, 560);
        item5 = new HelpViewModel(104, 1040, R.string.HELP_NOTIFICATIONS_FIRST_FIVE, 240);
        item6 = new HelpViewModel(item6X, 1040, R.string.HELP_NOTIFICATIONS_FIRST_SIX, 280);

        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        return list;
    }

    /**
     * Three entries, always all added.
     */
    static List getHelpNotificationSecondList() {
        HelpViewModel item1;
        HelpViewModel item2;
        HelpViewModel item3;

        int item2X = 426;
        // Negated test: 426 is kept only for "zh". Any other code, and a null language, since
        // "zh".equals(null) is false, gets 386.
        if (!CHINESE.equals(AppUtil.getLanguage())) {
            item2X = 386;
        }

        item1 = new HelpViewModel(126, 38, R.string.HELP_NOTIFICATIONS_SECOND_ONE, 400);
        item2 = new HelpViewModel(item2X, 200, R.string.HELP_NOTIFICATIONS_SECOND_TWO, 240);
        item3 = new HelpViewModel(204, 546, R.string.HELP_NOTIFICATIONS_SECOND_THREE, 400);
        // The third entry is set to ALIGN_OPPOSITE, the only use of that alignment in this class;
        // the file-list pages use ALIGN_CENTER instead.
        item3.align = Layout.Alignment.ALIGN_OPPOSITE;


        List list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        return list;
    }

}
