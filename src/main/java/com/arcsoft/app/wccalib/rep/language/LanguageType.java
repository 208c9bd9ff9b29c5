/*
 * Enum pairing each of three languages with a two-letter code; getLanguage returns an empty string
 * in place of a null code.
 */
package com.arcsoft.app.wccalib.rep.language;

public enum LanguageType {
    CHINESE("zh"),
    ENGLISH("en"),
    Russian("ru");
    private String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }
}
