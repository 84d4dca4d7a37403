/*
 * Stand-in for EasyHttp's com.hjq.http.model.BodyType (library not served).
 */
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}
