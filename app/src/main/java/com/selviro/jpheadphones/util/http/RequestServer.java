/*
 * Sets up the HTTP client's request server: request bodies are sent as JSON, and every request
 * goes to one fixed base host.
 */
package com.selviro.jpheadphones.util.http;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class RequestServer  implements IRequestServer {


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getHost() {
        return "https://firmware.example/";
    }
}
