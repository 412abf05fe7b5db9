/*
 * Adds no fields or logic: each of its four constructors forwards an optional message and cause
 * unchanged to ValtenoRuntimeException.
 */
package com.valteno.utils.secure.exception;

/**
 * Unchecked, because ValtenoRuntimeException extends RuntimeException, so callers need no throws
 * clause.
 */
public class SecureSharedPreferencesException extends ValtenoRuntimeException {
    /**
     * Fixed serialization id, so serialized instances stay readable after compatible recompiles.
     */
    private static final long serialVersionUID = 5683854473467471982L;

    public SecureSharedPreferencesException() {
        super();
    }
    
    public SecureSharedPreferencesException(String pMessage) {
        super(pMessage);
    }
    
    public SecureSharedPreferencesException(Throwable pThrowable) {
        super(pThrowable);
    }
    
    public SecureSharedPreferencesException(String pMessage, Throwable pThrowable) {
        super(pMessage, pThrowable);
    }
    
}
