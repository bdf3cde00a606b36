package hrserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What every endpoint family of the HR server replacement shares: the decoded call, the failure
 * that becomes an ErrorList message, and small readers for the request JSON.
 */
final class Api {

    private Api() {
    }

    /** One endpoint: returns the ResponseJSON payload (map, list or string). */
    interface Endpoint {
        Object call(Call c);
    }

    /** An endpoint family registers its "Family/Method" paths. */
    interface Family {
        void register(Map<String, Endpoint> routes);
    }

    /** A refusal the app shows: answered with Status 101 and the message in ErrorList. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** The decoded request model and the employee the token belongs to. */
    static final class Call {
        final JsonObject body;
        final Store.Employee caller;

        Call(JsonObject body, Store.Employee caller) {
            this.body = body;
            this.caller = caller;
        }

        boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        String str(String key) {
            if (!has(key)) return "";
            JsonElement e = body.get(key);
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int num(String key) {
            if (!has(key)) return 0;
            try {
                return (int) Math.round(body.get(key).getAsDouble());
            } catch (RuntimeException e) {
                throw new Fail("Invalid value for " + key + ".");
            }
        }

        double dbl(String key) {
            if (!has(key)) return 0;
            try {
                return body.get(key).getAsDouble();
            } catch (RuntimeException e) {
                throw new Fail("Invalid value for " + key + ".");
            }
        }

        boolean bool(String key) {
            if (!has(key)) return false;
            try {
                JsonElement e = body.get(key);
                return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString());
            } catch (RuntimeException e) {
                throw new Fail("Invalid value for " + key + ".");
            }
        }

        /** The employee id a request names, or the caller when it names none. */
        int empId(String key) {
            int id = num(key);
            return id == 0 ? caller.id : id;
        }
    }

    /** An ordered JSON object: obj("Key", value, "Key2", value2, ...). */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> message(String text) {
        return obj("Message", text);
    }
}
