/*
 * Stand-in for EasyHttp's com.hjq.http.model.HttpMethod (library not served): the app downloads with GET
 * only.
 */
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
