/*
 * Translates between channel numberings and converts calibration points between display and upload
 * coordinates. Spinner positions 0 to 4 name DMS and four BSD channels. getChannelIndex maps these
 * positions to device channel numbers 0 and 4 to 7, which getCalibImageApiJson sends.
 * getChannelType reads Chnl by spinner position, while updateChannelName writes it by device
 * number. getCalibPointConvertRatio divides points by fixed ratios for display, and
 * getUploadCalibJson multiplies them back before building the request body. Card-type helpers map
 * between names and codes, and a copy helper duplicates face records.
 */
package com.arcsoft.app.wccalib.rep.calib;

import android.text.TextUtils;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.arcsoft.app.wccalib.http.model.bean.calib.BsdCalibInfo;
import com.arcsoft.app.wccalib.http.model.bean.calib.BsdCalibLineInfo;
import com.arcsoft.app.wccalib.http.model.bean.calib.Chnl;
import com.arcsoft.app.wccalib.http.model.bean.calib.EditChannelName;
import com.arcsoft.app.wccalib.http.model.bean.calib.SetBsdCalibInfo;
import com.arcsoft.app.wccalib.http.model.bean.calib.SetBsdCalibInfoDetail;
import com.arcsoft.app.wccalib.http.model.bean.face.FaceManageFaceInfo;
import com.blankj.utilcode.util.GsonUtils;

/**
 *  Calibrated data processing
 */
public final class CalibRep {
    // Ratios between the displayed and the uploaded calibration point coordinates
    public static final float POINT_X_RATIO = 0.8f;
    /**
     * Both ratios are below 1, so uploaded coordinates are smaller than displayed ones; for
     * example, display x 500 uploads as 400 and display y 300 uploads as 258.
     */
    public static final float POINT_Y_RATIO = 0.861f;

    /**
     * Builds the five spinner labels in position order, so position 0 is DMS and positions 1 to 4
     * are the BSD channels.
     */
    public static String[] getSpinnerArray() {
        String[] array = new String[5];
        for (int i = 0; i < 5; i++) {
            array[i] = getChannelChinese(i);
        }
        return array;
    }

    /**
     * Positions outside 0 to 4 get an empty label.
     */
    private static String getChannelChinese(int channelIndex) {
        switch (channelIndex) {
            case 0:
                return "DMS";
            case 1:
                return "BSD通道一";
            case 2:
                return "BSD通道二";
            case 3:
                return "BSD通道三";
            case 4:
                return "BSD通道四";
        }
        return "";
    }

    public static EditChannelName createChannelName() {
        // Supplies default channel names; which field each string lands in is set by the parameter
        // order of the Chnl constructor.
        return new EditChannelName(new Chnl("左前", "右前","左后", "右后", "驾驶室"));
    }

    /**
     * Takes the device channel number (0 for DMS, 4 to 7 for BSD) as produced by getChannelIndex,
     * not the spinner position; any other index leaves chnl unchanged.
     */
    public static void updateChannelName(int index, String name, Chnl chnl) {
        switch (index) {
            case 0:
                chnl.setDMS(name);
                break;
            case 4:
                chnl.setBSD0(name);
                break;
            case 5:
                chnl.setBSD1(name);
                break;
            case 6:
                chnl.setBSD2(name);
                break;
            case 7:
                chnl.setBSD3(name);
                break;
        }
    }

    /**
     * Unlike updateChannelName, this takes the spinner position 0 to 4. For example, position 2
     * reads BSD1, which updateChannelName writes at index 5; other positions give an empty string.
     */
    public static String getChannelType(int index, Chnl chnl) {
        switch (index) {
            case 0:
                return chnl.getDMS();
            case 1:
                return chnl.getBSD0();
            case 2:
                return chnl.getBSD1();
            case 3:
                return chnl.getBSD2();
            case 4:
                return chnl.getBSD3();
        }
        return "";
    }

    // Calibration image interface json
    public static String getCalibImageApiJson(int channelIndex) {
        // For example, spinner position 2 maps to channel 5, giving {"chnl":5}.
        int index = getChannelIndex(channelIndex);
        return "{\"chnl\":" + index + "}";
    }

    /**
     * DMS stays at 0, while BSD positions 1 to 4 shift by 3 to device channels 4 to 7; every
     * nonzero input is shifted, out-of-range ones included.
     */
    public static int getChannelIndex(int channelIndex) {
        if (channelIndex == 0) { // DMS
            return 0;
        } else { // BSD
            return channelIndex + 3;
        }
    }

    // Convert the calibration point coordinates to the calculated ratio
    public static BsdCalibLineInfo getCalibPointConvertRatio(BsdCalibInfo bsdCalibInfo) {
        // Divides by the ratios to turn uploaded coordinates into display coordinates, the inverse
        // of getUploadCalibJson; for example, x 400 / 0.8 = 500, and y 258 / 0.861 ≈ 299.65, which
        // rounds to 300. Only the four baselines and the red, yellow and green point pairs are
        // converted.
        BsdCalibLineInfo convertInfo = new BsdCalibLineInfo();
        convertInfo.baseline0.x = Math.round(bsdCalibInfo.calib.baseline0.x / POINT_X_RATIO);
        convertInfo.baseline0.y = Math.round(bsdCalibInfo.calib.baseline0.y / POINT_Y_RATIO);
        convertInfo.baseline1.x = Math.round(bsdCalibInfo.calib.baseline1.x / POINT_X_RATIO);
        convertInfo.baseline1.y = Math.round(bsdCalibInfo.calib.baseline1.y / POINT_Y_RATIO);
        convertInfo.baseline2.x = Math.round(bsdCalibInfo.calib.baseline2.x / POINT_X_RATIO);
        convertInfo.baseline2.y = Math.round(bsdCalibInfo.calib.baseline2.y / POINT_Y_RATIO);
        convertInfo.baseline3.x = Math.round(bsdCalibInfo.calib.baseline3.x / POINT_X_RATIO);
        convertInfo.baseline3.y = Math.round(bsdCalibInfo.calib.baseline3.y / POINT_Y_RATIO);

        convertInfo.red0.x = Math.round(bsdCalibInfo.calib.red0.x / POINT_X_RATIO);
        convertInfo.red0.y = Math.round(bsdCalibInfo.calib.red0.y / POINT_Y_RATIO);
        convertInfo.red1.x = Math.round(bsdCalibInfo.calib.red1.x / POINT_X_RATIO);
        convertInfo.red1.y = Math.round(bsdCalibInfo.calib.red1.y / POINT_Y_RATIO);
        convertInfo.yellow0.x = Math.round(bsdCalibInfo.calib.yellow0.x / POINT_X_RATIO);
        convertInfo.yellow0.y = Math.round(bsdCalibInfo.calib.yellow0.y / POINT_Y_RATIO);
        convertInfo.yellow1.x = Math.round(bsdCalibInfo.calib.yellow1.x / POINT_X_RATIO);
        convertInfo.yellow1.y = Math.round(bsdCalibInfo.calib.yellow1.y / POINT_Y_RATIO);
        convertInfo.green0.x = Math.round(bsdCalibInfo.calib.green0.x / POINT_X_RATIO);
        convertInfo.green0.y = Math.round(bsdCalibInfo.calib.green0.y / POINT_Y_RATIO);
        convertInfo.green1.x = Math.round(bsdCalibInfo.calib.green1.x / POINT_X_RATIO);
        convertInfo.green1.y = Math.round(bsdCalibInfo.calib.green1.y / POINT_Y_RATIO);

        return convertInfo;
    }

    // Generate uploaded calibration json data
    public static String getUploadCalibJson(BsdCalibInfo bsdCalibInfo, int uploadIndex, Boolean isLock, boolean show, boolean amplify) {
        // Multiplies each display point by the ratios and rounds to the nearest integer, so a
        // round trip through getCalibPointConvertRatio can move a point by one pixel; for example,
        // x 2 uploads as 2 (from 1.6) and reads back as 3 (from 2.5).
        SetBsdCalibInfo uploadInfo = new SetBsdCalibInfo();
        SetBsdCalibInfoDetail calibInfoDetail = new SetBsdCalibInfoDetail();
        calibInfoDetail.calib.baseline0.x = Math.round(bsdCalibInfo.calib.baseline0.x * POINT_X_RATIO);
        calibInfoDetail.calib.baseline0.y = Math.round(bsdCalibInfo.calib.baseline0.y * POINT_Y_RATIO);
        calibInfoDetail.calib.baseline1.x = Math.round(bsdCalibInfo.calib.baseline1.x * POINT_X_RATIO);
        calibInfoDetail.calib.baseline1.y = Math.round(bsdCalibInfo.calib.baseline1.y * POINT_Y_RATIO);
        calibInfoDetail.calib.baseline2.x = Math.round(bsdCalibInfo.calib.baseline2.x * POINT_X_RATIO);
        calibInfoDetail.calib.baseline2.y = Math.round(bsdCalibInfo.calib.baseline2.y * POINT_Y_RATIO);
        calibInfoDetail.calib.baseline3.x = Math.round(bsdCalibInfo.calib.baseline3.x * POINT_X_RATIO);
        calibInfoDetail.calib.baseline3.y = Math.round(bsdCalibInfo.calib.baseline3.y * POINT_Y_RATIO);

        calibInfoDetail.calib.red0.x = Math.round(bsdCalibInfo.calib.red0.x * POINT_X_RATIO);
        calibInfoDetail.calib.red0.y = Math.round(bsdCalibInfo.calib.red0.y * POINT_Y_RATIO);
        calibInfoDetail.calib.red1.x = Math.round(bsdCalibInfo.calib.red1.x * POINT_X_RATIO);
        calibInfoDetail.calib.red1.y = Math.round(bsdCalibInfo.calib.red1.y * POINT_Y_RATIO);
        calibInfoDetail.calib.yellow0.x = Math.round(bsdCalibInfo.calib.yellow0.x * POINT_X_RATIO);
        calibInfoDetail.calib.yellow0.y = Math.round(bsdCalibInfo.calib.yellow0.y * POINT_Y_RATIO);
        calibInfoDetail.calib.yellow1.x = Math.round(bsdCalibInfo.calib.yellow1.x * POINT_X_RATIO);
        calibInfoDetail.calib.yellow1.y = Math.round(bsdCalibInfo.calib.yellow1.y * POINT_Y_RATIO);
        calibInfoDetail.calib.green0.x = Math.round(bsdCalibInfo.calib.green0.x * POINT_X_RATIO);
        calibInfoDetail.calib.green0.y = Math.round(bsdCalibInfo.calib.green0.y * POINT_Y_RATIO);
        calibInfoDetail.calib.green1.x = Math.round(bsdCalibInfo.calib.green1.x * POINT_X_RATIO);
        calibInfoDetail.calib.green1.y = Math.round(bsdCalibInfo.calib.green1.y * POINT_Y_RATIO);

        uploadInfo.calibdata = calibInfoDetail;
        // uploadIndex goes into the chnl field, the same field getCalibImageApiJson fills with a
        // device channel number.
        uploadInfo.calibdata.chnl = uploadIndex;
        uploadInfo.calibdata.resver = isLock;
        uploadInfo.calibdata.show = show;
        uploadInfo.calibdata.amplify = amplify;
        // Drop the flag fields from the nested calib object
        JSONObject json = JSONUtil.parseObj(uploadInfo);
        JSONObject calib = json.getJSONObject("calibdata").getJSONObject("calib");
        calib.remove("amplify");
        calib.remove("resver");
        calib.remove("show");
        return GsonUtils.toJson(json);
    }

    /**
     * Every branch returns "0", so an empty name, the ID-card label and any other name all give
     * the same code.
     */
    public static String getCardType(String cardTypeName) {
        if (TextUtils.isEmpty(cardTypeName)) {
            return String.valueOf(0);
        }
        if ("身份证".equals(cardTypeName)) {
            return String.valueOf(0);
        }
        return String.valueOf(0);
    }

    public static String getCardTypeName(String cardType) {
        if (TextUtils.isEmpty(cardType)) {
        }
        int i;
        // Null or non-numeric input makes parseInt throw, which is caught and treated as 0. Codes
        // 1 to 3 get their own names, and everything else, such as "0" or "abc", gets the ID-card
        // label.
        try {
            i = Integer.parseInt(cardType);
        } catch (Exception e){
            i = 0;
        }
        switch (i) {
            case 1:
                return "Card 1";
            case 2:
                return "Card 2";
            case 3:
                return "Card 3";
            default:
                return "身份证";
        }
    }

    // Field-by-field copy
    public static FaceManageFaceInfo copyFaceManageFaceInfo(FaceManageFaceInfo source) {
        // A null source gives null back rather than an empty record.
        if (source == null) {
            return null;
        }
        // Fields are assigned directly, so any mutable object held by a field is shared between
        // the source and the copy, not duplicated.
        FaceManageFaceInfo target = new FaceManageFaceInfo();
        target.name = source.name;
        target.ID = source.ID;
        target.duties = source.duties;
        target.phone = source.phone;
        target.cardtype = source.cardtype;
        target.cardnum = source.cardnum;
        target.validity = source.validity;
        target.image = source.image;
        return target;
    }
}
