/*
 * Checked exception whose message is always the fixed text "bad request".
 */
package me.cyvenix.module.error.exception;

/**
 * 描述：错误异常
 */
public class BadRequestException extends Exception {

    public BadRequestException() {
        super("bad request");
    }
}
