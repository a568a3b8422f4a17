/*
 * Stands in for the real event backend's community wall endpoints.
 */
package com.gardera.nevendo.backend;

final class CommunityApi {
    private CommunityApi() {
    }

    static void register(BackendServer srv) {
    }
}
