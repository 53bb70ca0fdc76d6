/*
 * Immutable pair of two integers, with the constructor's format argument stored as unitFormat.
 */
package com.bellavio.fuelest.model;

public class ResultTexts {
    public final int unitFormat;
    public final int resultId;

    public ResultTexts(int format, int resultId) {
        this.unitFormat = format;
        this.resultId = resultId;
    }

}
