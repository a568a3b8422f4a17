/*
 * Stands in for the real server's writes into Firebase Firestore, the one joining point between this backend and
 * the Firestore stand-in (stubs/android): when it hands out a chat identity (signup_chat) or a delegate's photo
 * changes, it writes the chat profiles users/{uuid} that the app's conversation list reads (its UserDetails:
 * delegate_id, name, uuid, photo), for the event's delegates who may chat: a chat token, chat allowed, and a
 * category that allows chat.
 *
 * The app runs in Robolectric's sandbox, whose class loader holds the app's own copy of the stand-in; this backend
 * runs outside it. The host resets the backend from the app's main thread, whose context class loader is the
 * sandbox's, so reset attaches that loader here and the profiles go through FirebaseFirestore.getInstance() as the
 * app has it (by reflection: the two loaders' types differ). Run alone, with no app, nothing is written.
 */
package com.gardera.nevendo.backend;

import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.gardera.nevendo.backend.Store.*;

final class ChatProfiles {
    private static volatile ClassLoader app;

    private ChatProfiles() {
    }

    /** The class loader of the app that reset the backend: its Firestore is the one the app reads. */
    static void attach(ClassLoader loader) {
        app = loader;
    }

    /** Writes the chat profiles of all the event's delegates who may chat. */
    static void write(JsonObject ev) {
        for (JsonObject d : list(ev, "delegates")) write(ev, d);
    }

    /** Writes the delegate's chat profile, when the delegate may chat. */
    static void write(JsonObject ev, JsonObject d) {
        String uuid = s(d, "delegate_chat_token");
        if (app == null || uuid == null || i(d, "delegate_chat_allow", 20) != 10) return;
        if (!Views.categorySettings(ev, d).contains(tree("allow_chat"))) return;
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("delegate_id", i(d, "delegate_id", 0));
        profile.put("name", s(d, "delegate_badge_name"));
        profile.put("uuid", uuid);
        profile.put("photo", s(d, "delegate_photo"));
        try {
            Class<?> firestore = Class.forName("com.google.firebase.firestore.FirebaseFirestore", true, app);
            Object doc = call(call(firestore.getMethod("getInstance").invoke(null), "collection", "users"), "document", uuid);
            doc.getClass().getMethod("set", Map.class).invoke(doc, profile);
        } catch (ClassNotFoundException e) {
            // No Firestore stand-in beside this backend: no app to write for.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("chat profile " + uuid, e);
        }
    }

    private static Object call(Object target, String method, String arg) throws ReflectiveOperationException {
        Method m = target.getClass().getMethod(method, String.class);
        return m.invoke(target, arg);
    }
}
