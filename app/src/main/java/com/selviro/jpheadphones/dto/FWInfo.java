/*
 * Reads one firmware entry from a JSON document and works out local file paths for its left and
 * right files. The constructor reads fwList.fw<index> for two download URLs and their checksums.
 * It then maps each URL's file name to a path through AppConfig.getFilePath. All other members are
 * plain accessors, and versionName is set only through its setter.
 */
package com.selviro.jpheadphones.dto;

import com.blankj.utilcode.util.FileUtils;
import com.selviro.jpheadphones.base.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class FWInfo {
    private String versionName;
    private String leftFileUrl;
    private String rightFileUrl;

    private String leftFileCheckSum;
    private String rightFileCheckSum;

    private String leftFilePath;
    private String rightFilePath;

    public FWInfo(String raw, int index) throws JSONException {
        JSONObject root = new JSONObject(raw);
        JSONObject fwList = root.optJSONObject("fwList");
        // index picks the key, so an index of 2 reads fwList.fw2.
        JSONObject fw = fwList.optJSONObject("fw" + index);

        // optString returns an empty string for a missing key instead of throwing.
        this.leftFileUrl = fw.optString("leftFile");
        this.rightFileUrl = fw.optString("rightFile");

        this.leftFileCheckSum = fw.optString("leftFileMD5");
        this.rightFileCheckSum = fw.optString("rightFileMD5");

        // The local name is the last segment of the URL, so a URL ending in /left.bin maps to
        // AppConfig.getFilePath("left.bin").
        this.leftFilePath = AppConfig.getFilePath( FileUtils.getFileName(this.leftFileUrl));
        this.rightFilePath = AppConfig.getFilePath(FileUtils.getFileName(this.rightFileUrl));

    }


    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getLeftFileUrl() {
        return leftFileUrl;
    }

    public void setLeftFileUrl(String leftFileUrl) {
        this.leftFileUrl = leftFileUrl;
    }

    public String getRightFileUrl() {
        return rightFileUrl;
    }

    public void setRightFileUrl(String rightFileUrl) {
        this.rightFileUrl = rightFileUrl;
    }

    public String getLeftFileCheckSum() {
        return leftFileCheckSum;
    }

    public void setLeftFileCheckSum(String leftFileCheckSum) {
        this.leftFileCheckSum = leftFileCheckSum;
    }

    public String getRightFileCheckSum() {
        return rightFileCheckSum;
    }

    public void setRightFileCheckSum(String rightFileCheckSum) {
        this.rightFileCheckSum = rightFileCheckSum;
    }

    public String getLeftFilePath() {
        return leftFilePath;
    }

    public void setLeftFilePath(String leftFilePath) {
        this.leftFilePath = leftFilePath;
    }

    public String getRightFilePath() {
        return rightFilePath;
    }

    public void setRightFilePath(String rightFilePath) {
        this.rightFilePath = rightFilePath;
    }
}
