/*
 * Root unchecked exception type here; its four constructors hand message and cause straight to
 * RuntimeException, and SecureSharedPreferencesException builds on it.
 */
package com.valteno.utils.secure.exception;

public class ValtenoRuntimeException extends RuntimeException {
    /**
     * Explicit id keeps Java serialization compatible across rebuilds.
     */
    public static final long serialVersionUID = -4325207483842883006L;

    public ValtenoRuntimeException() {
        super();
    }
    
    public ValtenoRuntimeException(final String pMessage) {
        super(pMessage);
    }
    
    public ValtenoRuntimeException(final Throwable pThrowable) {
        super(pThrowable);
    }
    
    public ValtenoRuntimeException(final String pMessage, final Throwable pThrowable) {
        super(pMessage, pThrowable);
    }
}
