/*
 * Serializable record of one operation on a forklift. It holds a device code, an operation type,
 * problem text and an image string, a description and a java.util.Date time. Each field is reached
 * through a plain getter and setter.
 */
package com.arcsoft.app.wccalib.http.model.bean.pcSetting;

import java.io.Serializable;
import java.util.Date;

/**
 * The fixed serialVersionUID of 1 means Java serialization uses that id rather than one computed
 * from the class shape.
 */
public class FmsForkliftProcessingRecords implements Serializable{

    /**
     * 序列
     */
    private static final long serialVersionUID = 1L;
    /**
     * 叉车编号
     */
    private String deviceCode;
    /**
     * 操作类型
     */
    private String operationType;
    /**
     * 问题上报
     */
    private String problem;
    /**
     * 问题图片
     */
    private String problemImg;
    /**
     * 描述
     */
    private String describe;
    /**
     * 处理时间
     */
    private Date reportTime;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getProblemImg() {
        return problemImg;
    }

    public void setProblemImg(String problemImg) {
        this.problemImg = problemImg;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Returns the stored Date object itself, so any change the caller makes to it also shows in
     * this record.
     */
    public Date getReportTime() {
        return reportTime;
    }

    /**
     * Stores the caller's Date reference as given; null is accepted.
     */
    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }
}
