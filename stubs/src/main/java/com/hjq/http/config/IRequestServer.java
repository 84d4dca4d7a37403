/*
 * Stand-in for EasyHttp's com.hjq.http.config.IRequestServer (library not served): the default host and
 * body type a request uses when it names no server of its own.
 */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    String getHost();

    BodyType getBodyType();
}
