/*
 * Holds shared preference key strings, device model name strings and static helpers that judge and
 * reshape device names and build OTA file paths. isSupportDevice accepts a name only if it
 * contains a required brand substring and, once stripped down, fits inside an allow-list entry.
 * formatName maps advertised names to display names, and isNewDevice flags a few models.
 * getFilePath and getFileJson together place firmware files under the app's ota directory. The
 * class keeps no state, and getFilePath is the only helper that touches storage, since it creates
 * that directory.
 */
package com.selviro.jpheadphones.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.util.Arrays;
import java.util.List;

public class AppConfig {
    /**
     * Preference key for the current device name; BaseActivity.contrastName reads it through
     * SPHelper with an empty default.
     */
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String DEVICE_NAME_HOME = "DEVICE_NAME_HOME";

    public static final String AGREEMENT = "AGREEMENT";
    public static final String LANGUAGE_JP = "ja_rJP";
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_SIMPLE = "zh";
    public static final String LANGUAGETYPE = "language_type";

    public static final String LANGUAGE = "language";

    public static final String ON_FOAT = "ON_FOAT";

    public static final String ISFIRST = "ISFIRST";

    /**
     * Hyphenated model names are searched for as substrings of device names; isNewDevice uses
     * TE_M1, TE_S1 and TE_D01q2.
     */
    public static final String TE_J1 = "TE-J1";

    public static final String TE_J1_AiNA = "TE-J1-AiNA";

    public static final String P1_HEADSET = "P1_HEADSET";

    public static final String T_HEADSET = "T_HEADSET";

    public static final String T_HEADSET11 = "T_HEADSET11";

    public static final String J1_HEADSET = "J1_HEADSET";

    public static final String J1_AiNA_HEADSET = "J1_AiNA_HEADSET";

    public static final String S1_HEADSET = "S1_HEADSET";

    public static final String M1_HEADSET = "M1_HEADSET";

    public static final String I3_HEADSET = "I3_HEADSET";

    public static final String TE_M1 = "TE-M1";

    public static final String TE_S1 = "TE-S1";

    public static final String TE_I3 = "TE-I3";

    public static final String TE_Q3 = "TE-Q3";

    public static final String TE_Q3_NA2 = "TE-Q3-NA2";

    public static final String Q3_HEADSET = "Q3_HEADSET";
    public static final String Q3_NA2_HEADSET = "Q3_NA2_HEADSET";


    public static final String TE_D01q = "TE-D01q";

    public static final String TE_D01q2 = "TE-D01q2";

    /**
     * These two differ only in the separator, a space versus a hyphen.
     */
    public static final String TE_D01q2_2 = "LE AVIOT";

    public static final String TE_D01q2_3 = "LE-AVIOT";

    public static final String Q_HEADSET = "Q_HEADSET";

    public static final String Q2_HEADSET = "Q2_HEADSET";

    public static final String TE_D01t = "TE-D01t";

    public static final String TE_D01r = "TE-D01r";

    public static final String R_HEADSET = "R_HEADSET";

    public static final String TE_D01t_UM = "TE-D01t-UM";

    public static final String TE_D01v = "TE-D01v";

    public static final String TE_BD11t = "TE-BD11t";

    public static final String TE_BD11tR = "TE-BD11tR";

    public static final String WB_P1 = "WB-P1";

    public static final String WB_E1 = "WB-E1";


    public static final String E1_HEADSET = "E1_HEADSET";

    public static final String Z1_HEADSET = "Z1_HEADSET";


    /**
     * Fixed firmware package file names, one per earpiece side (L/R) and per language variant
     * (EN/JP).
     */
    public static class FOTA_PACKAGE_FILE_NAME{
        public static final String I3_EN_LEFT = "R1303T_AB1562E_TE-I3_EN_L_V1.0_V0.0.1.5_20231128_FotaPackage.bin";
        public static final String I3_EN_RIGHT = "R1303T_AB1562E_TE-I3_EN_R_V1.0_V0.0.1.5_20231128_FotaPackage.bin";
        public static final String I3_JP_LEFT = "R1303T_AB1562E_TE-I3_JP_L_V1.0_V0.0.1.2_20231028_FotaPackage.bin";
        public static final String I3_JP_RIGHT = "R1303T_AB1562E_TE-I3_JP_R_V1.0_V0.0.1.2_20231028_FotaPackage.bin";
    }


    /**
     * Hyphenated D01v family suffixes; formatName searches for the same suffixes when rewriting
     * names.
     */
    public static final String D01v_MHA = "D01v-MHA";

    public static final String D01v_MSK = "D01v-MSK";

    public static final String D01v_SSS = "D01v-SSS";

    public static final String D01v_MGT = "D01v-MGT";

    public static final String D01v_SOB = "D01v-SOB";

    public static final String D01v_SOW = "D01v-SOW";

    public static final String D01v_MGK = "D01v-MGK";

    public static final String D01v_KRM = "D01v-KRM";

    public static final String D01v_MCD = "D01v-MCD";

    public static final String D01v_MCF = "D01v-MCF";

    public static final String D01v_CGL = "D01v-CGL";

    public static final String D01v_GP1 = "D01v-GP1";

    public static final String D01v_GP2 = "D01v-GP2";

    public static final String D01v_GP3 = "D01v-GP3";

    public static final String D01v_GMU = "D01v-GMU";

    public static final String TE_Z1PNK = "TE-Z1PNK";

    public static final String D01V_MHA_HEADSET = "D01V_MHA_HEADSET";

    public static final String D01V_MSK_HEADSET = "D01V_MSK_HEADSET";

    public static final String D01V_SSS_HEADSET = "D01V_SSS_HEADSET";

    public static final String D01V_MGT_HEADSET = "D01V_MGT_HEADSET";

    public static final String D01V_SOB_HEADSET = "D01V_SOB_HEADSET";

    public static final String D01V_SOW_HEADSET = "D01V_SOW_HEADSET";

    public static final String D01V_MGK_HEADSET = "D01V_MGK_HEADSET";

    public static final String D01V_KRM_HEADSET = "D01V_KRM_HEADSET";

    public static final String D01V_MCD_HEADSET = "D01V_MCD_HEADSET";

    public static final String D01V_MCF_HEADSET = "D01V_MCF_HEADSET";

    public static final String D01V_CGL_HEADSET = "D01V_CGL_HEADSET";

    public static final String D01V_GP1_HEADSET = "D01V_GP1_HEADSET";

    public static final String D01V_GP2_HEADSET = "D01V_GP2_HEADSET";

    public static final String D01V_GP3_HEADSET = "D01V_GP3_HEADSET";

    public static final String D01V_GMU_HEADSET = "D01V_GMU_HEADSET";

    /**
     * Underscore spellings of the D01v suffixes plus Z1PNK and Q3_NA2, differing from the
     * hyphenated constants above only in the separator.
     */
    public static class FOTA_FILE_DEVICE_NAME {
        public static final String D01v_MHA = "D01v_MHA";

        public static final String D01v_MSK = "D01v_MSK";

        public static final String D01v_SSS = "D01v_SSS";

        public static final String D01v_MGT = "D01v_MGT";

        public static final String D01v_SOB = "D01v_SOB";

        public static final String D01v_SOW = "D01v_SOW";

        public static final String D01v_MGK = "D01v_MGK";

        public static final String D01v_KRM = "D01v_KRM";

        public static final String D01v_MCD = "D01v_MCD";

        public static final String D01v_MCF = "D01v_MCF";

        public static final String D01v_CGL = "D01v_CGL";

        public static final String D01v_GP1 = "D01v_GP1";

        public static final String D01v_GP2 = "D01v_GP2";

        public static final String D01v_GP3 = "D01v_GP3";

        public static final String D01v_GMU = "D01v_GMU";

        public static final String Z1PNK = "Z1PNK";

        public static final String Q3_NA2 = "Q3_NA2";
    }


    public static final String MODEL_IMG = "MODEL_IMG";

    public static final String MIC_GEAR = "MIC_GEAR";

    public static final String NOISE_GEAR = "NOISE_GEAR";

    public static final String NOISE_MODE = "MIC_GEAR";

    public static final String LOCATION_INFO = "LOCATION_INFO";

    /**
     * Gear levels ordered 1 (low) to 3 (high), held as boxed Integer values.
     */
    public static final Integer LOW_GEAR = 1;
    public static final Integer MID_GEAR =2;
    public static final Integer HIGH_GEAR =3;


    public static final String FILE_HOST = "https://fota-files.example/";

    public static final int MIN_RSSI = -80;




    /**
     * Returns false for null or empty names, for names without the brand substring and for names
     * containing "gfp". Any other name is true only if its stripped form appears inside one of the
     * allow-list entries.
     */
    public static boolean isSupportDevice(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Lowercasing makes every later check case-insensitive, and the allow-list entries are
        // lowercase to match.
        String mName = name.toLowerCase();
        //滤掉公板
        if (!mName.contains("aviot")) {
            return false;
        }
        // Rejected even when the brand substring is present.
        if (mName.contains("gfp")) {
            return false;
        }
        // Normalised model keys: lowercase, with no hyphens, underscores or spaces.
        List<String> filterList = Arrays.asList("d01t", "d01tum", "d01q", "d01r", "bd11t", "bd11tr"
                , "d01v", "d01vmha", "d01vmsk", "d01vsss", "d01vmgt", "d01vmgk", "d01vkrm", "d01vmcd", "d01vmcf",
                "d01vcgl", "d01vgmu", "d01vsob", "d01vsow", "d01vgp1", "d01vgp2", "d01vgp3","z1pnk", "j1", "j1aina", "wbp1", "wbe1", "q3", "q3na2", "d01q2", "m1", "s1","i3");
        // Removes separators, then "le", "te" and the brand substring wherever they occur, not
        // only as prefixes; replaceAll takes a regex, but none of these patterns has special
        // characters. Example: "AVIOT TE-D01v-MHA" lowers to "aviot te-d01v-mha", loses the
        // hyphens and space to give "aviotted01vmha", loses "te" to give "aviotd01vmha", then
        // loses the brand to give "d01vmha".
        String name1 = mName.replaceAll("-","")
                .replaceAll("_","")
                .replaceAll(" ","")
                .replaceAll("le","")
                .replaceAll("te","")
                .replaceAll("aviot","");
        for (String s : filterList){
            // The test is whether the entry contains the stripped name, not equality, so a shorter
            // name matches any longer entry it is part of: "q" matches "q3", and "d01v" matches
            // every "d01v..." entry.
            if (s.contains(name1)){
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a path inside the ota folder under the app data directory, external storage
     * preferred.
     */
    public static String getFilePath(String path) {
        String otaFile = PathUtils.getAppDataPathExternalFirst() + "/ota";
        // Only the ota folder itself is created; a subfolder inside path, such as the one
        // getFileJson adds, is not created here.
        FileUtils.createOrExistsDir(otaFile);
        return otaFile + "/" + path;
    }

    /**
     * The device name serves as both folder and file stem: "D01v_MHA" gives
     * "D01v_MHA/D01v_MHA_FW.json".
     */
    public static String getFileJson(String deviceName) {
        return deviceName + "/" + deviceName + "_FW.json";
    }



    /**
     * Case-sensitive substring test, unlike isSupportDevice. A name passes if it holds TE-M1,
     * TE-S1 or D01q2 anywhere, so "X D01q2" passes as well as "TE-D01q2".
     */
    public static boolean isNewDevice(String name){
        return !TextUtils.isEmpty(name)&&(name.contains(AppConfig.TE_M1)||name.contains(AppConfig.TE_S1)||name.contains(AppConfig.TE_D01q2)||name.contains("D01q2"));
    }

    /**
     * Null or empty input is returned at once, and names matching no listed form come back
     * unchanged. The checks are case-sensitive and run in sequence, but a rewritten name no longer
     * contains any searched form, so at most one rewrite takes effect.
     */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name)) return name;
        if (name.contains("LE-AVIOT D01v-MHA"))
            name = "AVIOT TE-D01v-MHA";
        if (name.contains("LE-AVIOT D01v-SSS"))
            name = "AVIOT TE-D01v-SSS";
        if (name.contains("LE-AVIOT D01v-MSK"))
            name = "AVIOT TE-D01v-MSK";
        if (name.contains("LE-AVIOT D01v-KRM"))
            name = "AVIOT TE-D01v-KRM";
        if (name.contains("LE-AVIOT D01v-MGK"))
            name = "AVIOT TE-D01v-MGK";
        if (name.contains("LE-AVIOT D01v-MGT"))
            name = "AVIOT TE-D01v-MGT";
        if (name.contains("LE-AVIOT D01v-MCD"))
            name = "AVIOT TE-D01v-MCD";
        if (name.contains("LE-AVIOT D01v-MCF"))
            name = "AVIOT TE-D01v-MCF";
        if (name.contains("LE-AVIOT D01v-CGL"))
            name = "AVIOT TE-D01v-CGL";
        if (name.contains("LE-AVIOT D01v-GP1"))
            name = "AVIOT TE-D01v-GP1";
        if (name.contains("LE-AVIOT D01v-GP2"))
            name = "AVIOT TE-D01v-GP2";
        if (name.contains("LE-AVIOT D01v-GP3"))
            name = "AVIOT TE-D01v-GP3";
        if (name.contains("LE-AVIOT D01v-GMU"))
            name = "AVIOT TE-D01v-GMU";


        if (name.contains("LE-AVIOT D01v-SOB"))
            name = "AVIOT TE-D01v-SOB";

        if (name.contains("LE-AVIOT D01v-SOW"))
            name = "AVIOT TE-D01v-SOW";


        // Q3-NA2 is the only non-D01v form rewritten; a name holding only Q3 without the NA2
        // suffix falls through unchanged.
        if (name.contains("LE-AVIOT Q3-NA2"))
            name = "AVIOT TE-Q3-NA2";


        // Logs the final name whether or not it was rewritten.
        LogUtils.i(name);
        return name;
    }


}
