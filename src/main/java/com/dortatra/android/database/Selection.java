/*
 * Builds a condition string by appending terms joined with AND or OR, wrapping nested selections
 * in parentheses. A non-empty string given to the constructor takes precedence, and build() then
 * ignores any appended terms.
 */
package com.dortatra.android.database;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class Selection {

    final StringBuilder BUILDER = new StringBuilder("");
    String mSimpleSelection;

    public Selection() {
    }

    public Selection(String value) {
        mSimpleSelection = value;
    }

    public @NonNull String build() {
        return !TextUtils.isEmpty(mSimpleSelection) ? mSimpleSelection : BUILDER.toString();
    }

    public Selection value(@NonNull String selection) {
        BUILDER.append(selection);
        return this;
    }

    public Selection value(@NonNull Selection selection) {
        return value(selection.build());
    }

    public Selection and(@NonNull String selection) {
        BUILDER.append(" AND ");
        BUILDER.append(selection);
        return this;
    }

    /**
     * Example: new Selection().value("a=1").and(new Selection().value("b=2").or("c=3")) builds
     * 'a=1 AND (b=2 OR c=3)'.
     */
    public Selection and(@NonNull Selection selection) {
        BUILDER.append(" AND (");
        BUILDER.append(selection.build());
        BUILDER.append(")");
        return this;
    }

    public Selection or(@NonNull String selection) {
        BUILDER.append(" OR ");
        BUILDER.append(selection);
        return this;
    }

    public Selection or(@NonNull Selection selection) {
        BUILDER.append(" OR (");
        BUILDER.append(selection.build());
        BUILDER.append(")");
        return this;
    }
}
