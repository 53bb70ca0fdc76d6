/*
 * Unchecked exception extending the platform's AndroidRuntimeException. Its four constructors pass
 * the message and cause straight to the parent, so callers need not declare it.
 */
package com.dortatra.android.ui;

import android.util.AndroidRuntimeException;

public class MissingUiAnnotationException
            extends AndroidRuntimeException {

    public MissingUiAnnotationException()
    { super(); }

    public MissingUiAnnotationException(String msg)
    { super(msg); }

    public MissingUiAnnotationException(String msg,
                                        Throwable cause)
    { super(msg, cause); }

    public MissingUiAnnotationException(Exception cause)
    { super(cause); }
}
