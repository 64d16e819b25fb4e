/*
 * Checked exception whose message is always the fixed text "permission denied".
 */
package me.cyvenix.module.error.exception;

/**
 * 描述：错误异常
 */
public class PermissionDeniedException extends Exception {

    public PermissionDeniedException() {
        super("permission denied");
    }
}
