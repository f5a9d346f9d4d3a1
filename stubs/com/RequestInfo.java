// Stand-in for the ad SDK's request info: its payload and the request with its mode.
package com;

public final class RequestInfo {
    public final String payload;
    public final Request request;

    public RequestInfo(String payload, Request request) {
        this.payload = payload;
        this.request = request;
    }

    public static final class Request {
        public final int mode;

        public Request(int mode) {
            this.mode = mode;
        }
    }
}
