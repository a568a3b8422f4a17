/*
 * Stands in for the real event backend: the command-line entry of the replacement server
 * (same as BackendServer.main: --port N --data FILE [-v]; prints the root URL).
 */
package com.gardera.nevendo.backend;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        BackendServer.main(args);
    }
}
