/*
 * Unchecked exception built from a message or wrapping another exception as its cause, so checked
 * failures can propagate undeclared.
 */
package org.oblevik.anywhere.common.exceptions;

public class CommonRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 6027040780827916806L;

    public CommonRuntimeException(String msg) {
        super(msg);
    }

    public CommonRuntimeException(Exception e) {
        super(e);
    }
}
