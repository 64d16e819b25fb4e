/*
 * Checked exception whose message is always the fixed text "unknown".
 */
package me.cyvenix.module.error.exception;

/**
 * 描述：未知错误异常
 */
public class UnknownException extends Exception {

    public UnknownException() {
        super("unknown");
    }
}
