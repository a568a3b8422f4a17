/*
 * Stands in for the real event backend's people endpoints (delegates, speakers, exhibitors, sponsors).
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.gardera.nevendo.backend.Store.*;

final class PeopleApi {
    private PeopleApi() {
    }

    static void register(BackendServer srv) {
    }

    /** The delegates who speak in any programme. */
    static List<JsonObject> speakers(JsonObject ev) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject p : list(ev, "programmes")) for (JsonObject sm : list(p, "speakers")) ids.add(i(sm, "delegate_id", 0));
        return where(ev, "delegates", d -> ids.contains(i(d, "delegate_id", 0)));
    }

    /** Sponsor categories in display order, each with its sponsors. */
    static List<JsonObject> sponsorCategories(JsonObject ev) {
        List<JsonObject> cats = list(ev, "sponsor_categories");
        cats.sort(Comparator.comparingInt(c -> i(c, "display_order", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cats) {
            JsonArray sp = new JsonArray();
            for (JsonObject s : where(ev, "sponsors", x -> i(x, "sponsor_category_id", 0) == i(c, "sponsor_category_id", -1))) {
                sp.add(pick(s, "sponsor_id", "sponsor_name", "sponsor_image", "sponsor_url"));
            }
            out.add(obj("sponsor_category_id", i(c, "sponsor_category_id", 0), "sponsor_category_name", s(c, "sponsor_category_name"), "sponsors", sp));
        }
        return out;
    }
}
