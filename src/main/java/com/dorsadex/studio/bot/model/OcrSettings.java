/*
 * Mutable holder for an OCR service base URL and two integer settings for completion checking and
 * waiting. The integers are 0 until set, and no range or unit is enforced here.
 */
package com.dorsadex.studio.bot.model;

/**
 * Context which contains OCR settings.
 */
public final class OcrSettings {
    private String apiBaseUrl;
    private int checkCompletionStatus;
    private int completeWaitingTime;

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public void setApiBaseUrl(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    public int getCheckCompletionStatus() {
        return checkCompletionStatus;
    }

    public void setCheckCompletionStatus(int checkCompletionStatus) {
        this.checkCompletionStatus = checkCompletionStatus;
    }

    public int getCompleteWaitingTime() {
        return completeWaitingTime;
    }

    public void setCompleteWaitingTime(int completeWaitingTime) {
        this.completeWaitingTime = completeWaitingTime;
    }
}
