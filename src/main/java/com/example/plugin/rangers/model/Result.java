/*
 * Carries a module call's outcome back to the page: a success flag and a message, both fixed at
 * construction.
 */
package com.example.plugin.rangers.model;

/**
 * 接口返回结果
 */
public class Result {

    private boolean success;

    private String msg;

    public Result(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
