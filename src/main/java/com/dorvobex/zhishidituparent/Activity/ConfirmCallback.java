package com.dorvobex.zhishidituparent.Activity;

/**
 * Single abstract method; callers can pass a lambda for confirm.
 */
public interface ConfirmCallback {

    void confirm();

}
