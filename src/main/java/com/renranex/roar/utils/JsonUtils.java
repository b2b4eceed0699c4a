/*
 * Converts between JSON text and Java objects through one shared Gson instance. A separate
 * reflective path turns an object's declared fields into an org.json JSONObject, and a set of
 * methods return fixed JSON strings shaped like server messages. The parsing helpers fail in
 * different ways: the Class overload of fromJsonString and jsonObjectFromInputStream catch every
 * Throwable and return null, the Type overload catches only JsonSyntaxException, and jsonToList
 * and jsonToMap catch nothing once past their empty-input check. Every Gson call goes through
 * gsonInstance, and class loading runs the static initializer first. The sample strings share no
 * state with the converters, but their room and user ids refer to one another.
 */
package com.renranex.roar.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only static members, so callers reach everything through the class name.
 */
public class JsonUtils {
    /**
     * One Gson with default settings, shared by every parse and serialize call here. Gson
     * instances keep no per-call state, so concurrent threads can reuse this one.
     */
    private static Gson gson;

    static {
        // Runs once when the class is first loaded, before any static method can execute. A
        // GsonBuilder with no options behaves like new Gson(): null fields are left out of toJson
        // output and HTML characters are escaped.
        gson = new GsonBuilder().create();
    }

    /**
     * Parses jsonString into an instance of cls. Any Throwable, from malformed JSON and type
     * mismatches to Errors, is printed and turned into a null return. Gson also returns null for a
     * null input or the JSON literal null, so callers cannot tell a failure from a genuine null
     * value.
     */
    public static <T> T fromJsonString(String jsonString, Class<T> cls) {
        // t stays null; it serves only as the value returned on failure.
        T t = null;
        try {
            // Gson picks a type adapter for cls. A value that does not fit, such as the string
            // "abc" where cls has an int field, raises JsonSyntaxException and ends in the null
            // return below.
            return gsonInstance().fromJson(jsonString, cls);
        } catch (Throwable th) {
            // printStackTrace writes to standard error and the exception is not rethrown, so the
            // caller sees nothing but null.
            th.printStackTrace();
            return t;
        }
    }

    /**
     * Builds a JSONObject by reflection, with one key for each field declared directly on obj's
     * runtime class. Inherited fields are not visited, while static and synthetic fields declared
     * on that class are. Unlike toJsonString this bypasses Gson: field names are used verbatim and
     * each value is stored as the raw Java object rather than being converted into nested JSON. A
     * null obj, or any reflective or JSON error, ends in a null return.
     */
    public static <T> JSONObject fromObject(T obj) {
        try {
            // An object whose class declares no fields yields an empty JSONObject rather than
            // null.
            Field[] fields = obj.getClass().getDeclaredFields();
            JSONObject jsonObject = new JSONObject();
            for (Field field : fields) {
                // Needed so private fields can be read. Without it field.get throws
                // IllegalAccessException, and the catch turns that into a null result for the
                // whole object.
                field.setAccessible(true);
                String fieldName = field.getName();
                // Each field's name and value go to LogUtils.e before being stored. The two
                // strings are joined without a separator, and field.get runs again for the put
                // below, so the logged and stored values come from two separate reads.
                LogUtils.e("fromObject", "filedName = " + fieldName + "value = " + field.get(obj));
                // Primitive values arrive boxed from field.get. Per org.json, putting a null value
                // removes the key, so null fields are absent rather than mapped to JSON null. A
                // double field holding NaN or infinity makes put throw JSONException, and the
                // catch then discards every field already added.
                jsonObject.put(fieldName, field.get(obj));
            }
            return jsonObject;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Exposes the shared instance so callers can use Gson features that are not wrapped here.
     * Every helper in this class goes through this accessor rather than reading the field
     * directly.
     */
    public static Gson gsonInstance() {
        return gson;
    }

    /**
     * Reads the whole stream into one string with StringUtils2.stringFromInputStream and parses it
     * as a single JSON object. Empty, malformed or array-shaped text makes the JSONObject
     * constructor throw JSONException.
     */
    public static JSONObject jsonObjectFromInputStream(InputStream in) {
        JSONObject jsonObject = null;
        try {
            return new JSONObject(StringUtils2.stringFromInputStream(in));
        } catch (Throwable th) {
            th.printStackTrace();
            return jsonObject;
        }
    }

    /**
     * Converts a JSON array into a List<String>. Empty input returns null without touching Gson.
     * Other input is parsed with no catch, so malformed JSON reaches the caller as Gson's
     * JsonSyntaxException. Example: ["a","b"] yields a two-element list, and the literal text null
     * yields null.
     */
    public static List<String> jsonToList(String jsonString) {
        List<String> strList = null;
        // TextUtils.isEmpty is true for both null and zero-length strings. A string of spaces
        // passes this check and reaches Gson.
        if (TextUtils.isEmpty(jsonString)) {
            return strList;
        }
        // The element type comes from the Type that StringListType reports. The raw List cast is
        // unchecked, so a type that does not hold Strings would only show up as a
        // ClassCastException where an element is used.
        return (List) gsonInstance().fromJson(jsonString, new StringListType().getType());
    }

    /**
     * Converts a JSON object into a Map<String, Integer>, with the same empty-input and no-catch
     * rules as jsonToList.
     */
    public static Map<String, Integer> jsonToMap(String jsonString) {
        Map<String, Integer> strMap = null;
        // Same null-or-zero-length test as jsonToList; only whitespace or real text goes on to
        // Gson.
        if (TextUtils.isEmpty(jsonString)) {
            return strMap;
        }
        // Values go through whatever type StringIntegerMapType reports. For an Integer value type,
        // {"a":3} gives a→3, while a fractional value such as 2.5 or a number beyond the int range
        // makes Gson throw, uncaught here.
        return (Map) gsonInstance().fromJson(jsonString, new StringIntegerMapType().getType());
    }

    /**
     * Builds JSON array text by joining items with commas via StringUtils2.join and wrapping the
     * result in square brackets. Nothing here quotes or escapes elements, so the output is valid
     * JSON only when the joined pieces already are. Example: if the join gives 1,2,3 the method
     * returns [1,2,3], and an empty join gives [].
     */
    public static String toJsonArrayString(Object items) {
        String json = StringUtils2.join(",", items);
        // The capacity is the joined length plus 2 for the two brackets, so the builder never has
        // to grow.
        return new StringBuilder(json.length() + 2).append('[').append(json).append(']').toString();
    }

    /**
     * Serializes obj with the shared Gson. Under Gson defaults, null fields are omitted and a null
     * obj gives the four-character text null.
     */
    public static String toJsonString(Object obj) {
        try {
            // Gson walks obj's fields reflectively, including inherited ones, and skips transient
            // and static fields by default. Its output can therefore differ from fromObject for
            // the same object.
            return gsonInstance().toJson(obj);
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    /**
     * Parses src into a possibly generic type typeOfT, such as a TypeToken type for List<String>,
     * and infers T from the call site. Only JsonSyntaxException is caught and turned into null.
     * Other failures, such as JsonIOException or a runtime exception from a type adapter,
     * propagate, unlike the Class overload, which swallows everything.
     */
    public static <T> T fromJsonString(String src, Type typeOfT) {
        T t = null;
        try {
            // T is inferred from the caller's assignment and never checked against typeOfT. A
            // mismatch only fails later, with a ClassCastException where the result is used.
            return gsonInstance().fromJson(src, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return t;
        }
    }

    // Hard-coded sample JSON payloads
    public static String getGiftNormalStr() {

        // Builds a gift.notify message: an action string plus a data object holding target, from
        // and to user profiles, a gift description, count 1 and room_id 612056. Each profile has
        // id, nickname, avatar, sex, birthday, address and a level block. The Java escape \\/ puts
        // \/ into the string, which JSON parsers read as a plain slash, so these URLs decode the
        // same as the unescaped ones in getHandSuccess.
        return "{\n" +
                "\t\"action\": \"gift.notify\",\n" +
                "\t\"data\": {\n" +
                "\t\t\"target\": \"SINGLE_USER\",\n" +
                "\t\t\"from\": {\n" +
                "\t\t\t\"id\": 100096,\n" +
                "\t\t\t\"nickname\": \"测试用户5\",\n" +
                "\t\t\t\"avatar\": \"https:\\/\\/img.example\\/head\\/5@3x.png\",\n" +
                "\t\t\t\"sex\": 1,\n" +
                "\t\t\t\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"宇宙\",\n" +
                "\t\t\t\t\"city\": \"地球\",\n" +
                "\t\t\t\t\"area\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 15,\n" +
                "\t\t\t\t\"level_total_exp\": 4000000,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 320490\n" +
                "\t\t\t}\n" +
                "\t\t},\n" +
                "\t\t\"to\": {\n" +
                "\t\t\t\"id\": 215581,\n" +
                "\t\t\t\"frame_id\": 1,\n" +
                "\t\t\t\"nickname\": \"测试用户6\",\n" +
                "\t\t\t\"avatar\": \"https:\\/\\/img.example\\/215581\\/avatar\\/9eea81aecb2f40ebbbe9bd9ac8043727.215581_self.avatar.jpg\",\n" +
                "\t\t\t\"sex\": 1,\n" +
                "\t\t\t\"birthday\": \"1994-08-16 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"示例省\",\n" +
                "\t\t\t\t\"city\": \"示例市\",\n" +
                "\t\t\t\t\"area\": \"示例区\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 23,\n" +
                "\t\t\t\t\"level_total_exp\": 30000000,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 2834177\n" +
                "\t\t\t}\n" +
                "\t\t},\n" +
                "\t\t\"gift\": {\n" +
                "\t\t\t\"id\": 38,\n" +
                "\t\t\t\"name\": \"狗粮\",\n" +
                "\t\t\t\"desc\": \"\",\n" +
                "\t\t\t\"pic_url\": \"https:\\/\\/img.example\\/gift\\/ff50fc3914844d15b3f703281fc0edc4.png\",\n" +
                "\t\t\t\"preview_url\": \"https:\\/\\/img.example\\/gift\\/c445ac4e83474137a57885c225fba378.png\",\n" +
                "\t\t\t\"price\": 100,\n" +
                "\t\t\t\"star\": false,\n" +
                "\t\t\t\"sale\": true,\n" +
                "\t\t\t\"enable\": true,\n" +
                "\t\t\t\"bonus\": 50\n" +
                "\t\t},\n" +
                "\t\t\"count\": 1,\n" +
                "\t\t\"room_id\": 612056\n" +
                "\t}\n" +
                "}";

    }
    /**
     * Same gift.notify message as getGiftNormalStr except for the sender: id 100097 instead of
     * 100096, with its own nickname. The recipient, gift, count and room are identical.
     */
    public static String getGiftNormalStr2() {

        return "{\n" +
                "\t\"action\": \"gift.notify\",\n" +
                "\t\"data\": {\n" +
                "\t\t\"target\": \"SINGLE_USER\",\n" +
                "\t\t\"from\": {\n" +
                "\t\t\t\"id\": 100097,\n" +
                "\t\t\t\"nickname\": \"测试用户7\",\n" +
                "\t\t\t\"avatar\": \"https:\\/\\/img.example\\/head\\/5@3x.png\",\n" +
                "\t\t\t\"sex\": 1,\n" +
                "\t\t\t\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"宇宙\",\n" +
                "\t\t\t\t\"city\": \"地球\",\n" +
                "\t\t\t\t\"area\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 15,\n" +
                "\t\t\t\t\"level_total_exp\": 4000000,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 320490\n" +
                "\t\t\t}\n" +
                "\t\t},\n" +
                "\t\t\"to\": {\n" +
                "\t\t\t\"id\": 215581,\n" +
                "\t\t\t\"frame_id\": 1,\n" +
                "\t\t\t\"nickname\": \"测试用户6\",\n" +
                "\t\t\t\"avatar\": \"https:\\/\\/img.example\\/215581\\/avatar\\/9eea81aecb2f40ebbbe9bd9ac8043727.215581_self.avatar.jpg\",\n" +
                "\t\t\t\"sex\": 1,\n" +
                "\t\t\t\"birthday\": \"1994-08-16 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"示例省\",\n" +
                "\t\t\t\t\"city\": \"示例市\",\n" +
                "\t\t\t\t\"area\": \"示例区\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 23,\n" +
                "\t\t\t\t\"level_total_exp\": 30000000,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 2834177\n" +
                "\t\t\t}\n" +
                "\t\t},\n" +
                "\t\t\"gift\": {\n" +
                "\t\t\t\"id\": 38,\n" +
                "\t\t\t\"name\": \"狗粮\",\n" +
                "\t\t\t\"desc\": \"\",\n" +
                "\t\t\t\"pic_url\": \"https:\\/\\/img.example\\/gift\\/ff50fc3914844d15b3f703281fc0edc4.png\",\n" +
                "\t\t\t\"preview_url\": \"https:\\/\\/img.example\\/gift\\/c445ac4e83474137a57885c225fba378.png\",\n" +
                "\t\t\t\"price\": 100,\n" +
                "\t\t\t\"star\": false,\n" +
                "\t\t\t\"sale\": true,\n" +
                "\t\t\t\"enable\": true,\n" +
                "\t\t\t\"bonus\": 50\n" +
                "\t\t},\n" +
                "\t\t\"count\": 1,\n" +
                "\t\t\"room_id\": 612056\n" +
                "\t}\n" +
                "}";

    }

    /**
     * Third variant, with sender id 100098 and its own nickname. Every other field matches the
     * first two, so the three strings differ only in who sends the gift.
     */
    public static String getGiftNormalStr3() {

        return "{\n" +
                "\t\"action\": \"gift.notify\",\n" +
                "\t\"data\": {\n" +
                "\t\t\"target\": \"SINGLE_USER\",\n" +
                "\t\t\"from\": {\n" +
                "\t\t\t\"id\": 100098,\n" +
                "\t\t\t\"nickname\": \"测试用户8\",\n" +
                "\t\t\t\"avatar\": \"https:\\/\\/img.example\\/head\\/5@3x.png\",\n" +
                "\t\t\t\"sex\": 1,\n" +
                "\t\t\t\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"宇宙\",\n" +
                "\t\t\t\t\"city\": \"地球\",\n" +
                "\t\t\t\t\"area\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 15,\n" +
                "\t\t\t\t\"level_total_exp\": 4000000,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 320490\n" +
                "\t\t\t}\n" +
                "\t\t},\n" +
                "\t\t\"to\": {\n" +
                "\t\t\t\"id\": 215581,\n" +
                "\t\t\t\"frame_id\": 1,\n" +
                "\t\t\t\"nickname\": \"测试用户6\",\n" +
                "\t\t\t\"avatar\": \"https:\\/\\/img.example\\/215581\\/avatar\\/9eea81aecb2f40ebbbe9bd9ac8043727.215581_self.avatar.jpg\",\n" +
                "\t\t\t\"sex\": 1,\n" +
                "\t\t\t\"birthday\": \"1994-08-16 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"示例省\",\n" +
                "\t\t\t\t\"city\": \"示例市\",\n" +
                "\t\t\t\t\"area\": \"示例区\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 23,\n" +
                "\t\t\t\t\"level_total_exp\": 30000000,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 2834177\n" +
                "\t\t\t}\n" +
                "\t\t},\n" +
                "\t\t\"gift\": {\n" +
                "\t\t\t\"id\": 38,\n" +
                "\t\t\t\"name\": \"狗粮\",\n" +
                "\t\t\t\"desc\": \"\",\n" +
                "\t\t\t\"pic_url\": \"https:\\/\\/img.example\\/gift\\/ff50fc3914844d15b3f703281fc0edc4.png\",\n" +
                "\t\t\t\"preview_url\": \"https:\\/\\/img.example\\/gift\\/c445ac4e83474137a57885c225fba378.png\",\n" +
                "\t\t\t\"price\": 100,\n" +
                "\t\t\t\"star\": false,\n" +
                "\t\t\t\"sale\": true,\n" +
                "\t\t\t\"enable\": true,\n" +
                "\t\t\t\"bonus\": 50\n" +
                "\t\t},\n" +
                "\t\t\"count\": 1,\n" +
                "\t\t\"room_id\": 612056\n" +
                "\t}\n" +
                "}";

    }

    /**
     * Builds a room_dating.dating_success message whose data pairs user_1 and user_2, plus
     * user_1_hat_level and user_2_hat_level, both 3. Each user has a profile, a level block and a
     * room_info block with its own nested level.
     */
    public static String getHandSuccess() {
        // Both room_info blocks carry id 612056, the room_id of the gift samples, with identity
        // ADMIN for user_1 and NONE for user_2. The hat-level keys sit between the two user
        // objects; key order inside a JSON object does not affect Gson or org.json parsing. The
        // URLs here use plain slashes.
        return "{\n" +
                "\t\"action\": \"room_dating.dating_success\",\n" +
                "\t\"data\": {\n" +
                "\t\t\"user_1\": {\n" +
                "\t\t\t\"id\": 100157,\n" +
                "\t\t\t\"nickname\": \"测试用户9\",\n" +
                "\t\t\t\"avatar\": \"https://img.example/head/4@3x.png\",\n" +
                "\t\t\t\"sex\": 2,\n" +
                "\t\t\t\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"宇宙\",\n" +
                "\t\t\t\t\"city\": \"宇宙\",\n" +
                "\t\t\t\t\"area\": \"地球\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 4,\n" +
                "\t\t\t\t\"level_total_exp\": 100000,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 30600\n" +
                "\t\t\t},\n" +
                "\t\t\t\"room_info\": {\n" +
                "\t\t\t\t\"id\": 612056,\n" +
                "\t\t\t\t\"identity\": \"ADMIN\",\n" +
                "\t\t\t\t\"level\": {\n" +
                "\t\t\t\t\t\"level\": 3,\n" +
                "\t\t\t\t\t\"level_total_exp\": 300,\n" +
                "\t\t\t\t\t\"level_upgrade_exp\": 65\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"chating\": true,\n" +
                "\t\t\t\t\"fuck_off\": false,\n" +
                "\t\t\t\t\"shutup\": false\n" +
                "\t\t\t}\n" +
                "\t\t},\n" +
                "\t\t\"user_1_hat_level\": 3,\n" +
                "\t\t\"user_2_hat_level\": 3, \n" +
                "\t\t\"user_2\": {\n" +
                "\t\t\t\"id\": 100424,\n" +
                "\t\t\t\"nickname\": \"测试用户10\",\n" +
                "\t\t\t\"avatar\": \"https://img.example/head/1@3x.png\",\n" +
                "\t\t\t\"sex\": 1,\n" +
                "\t\t\t\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"宇宙\",\n" +
                "\t\t\t\t\"city\": \"地球\",\n" +
                "\t\t\t\t\"area\": \"\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 0,\n" +
                "\t\t\t\t\"level_total_exp\": 100,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 100\n" +
                "\t\t\t},\n" +
                "\t\t\t\"room_info\": {\n" +
                "\t\t\t\t\"id\": 612056,\n" +
                "\t\t\t\t\"identity\": \"NONE\",\n" +
                "\t\t\t\t\"level\": {\n" +
                "\t\t\t\t\t\"level\": 0,\n" +
                "\t\t\t\t\t\"level_total_exp\": 10,\n" +
                "\t\t\t\t\t\"level_upgrade_exp\": 5\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"chating\": true,\n" +
                "\t\t\t\t\"fuck_off\": false,\n" +
                "\t\t\t\t\"shutup\": false\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}";
    }

    /**
     * Builds a main_ui_config object with hot_ui_type 1 and a category array of three entries with
     * ui_type 1, 2 and 3. The entries list three, two and four room_ids, with min_num/max_num
     * pairs of 4–6, 3–9 and 5–9.
     */
    public static String getMainUiConfig(){
        // Every room id listed in this config also appears as an item id in getTempStr, so parsing
        // both samples lets each category's ids be matched to full room entries.
        return "{\n" +
                "\t\"main_ui_config\": {\n" +
                "\t\t\"hot_ui_type\": 1,\n" +
                "\t\t\"category\": [{\n" +
                "\t\t\t\t\"name\": \"栏目1\",\n" +
                "\t\t\t\t\"ui_type\": 1,\n" +
                "\t\t\t\t\"room_ids\": [\n" +
                "\t\t\t\t\t624774,\n" +
                "\t\t\t\t\t624163,\n" +
                "\t\t\t\t\t623774\n" +
                "\t\t\t\t],\n" +
                "\t\t\t\t\"min_num\": 4,\n" +
                "\t\t\t\t\"max_num\": 6\n" +
                "\t\t\t},\n" +
                "\t\t\t{\n" +
                "\t\t\t\t\"name\": \"栏目2\",\n" +
                "\t\t\t\t\"ui_type\": 2,\n" +
                "\t\t\t\t\"room_ids\": [\n" +
                "\t\t\t\t\t627617,\n" +
                "\t\t\t\t\t628066\n" +
                "\t\t\t\t],\n" +
                "\t\t\t\t\"min_num\": 3,\n" +
                "\t\t\t\t\"max_num\": 9\n" +
                "\t\t\t},\n" +
                "\t\t\t{\n" +
                "\t\t\t\t\"name\": \"栏目3\",\n" +
                "\t\t\t\t\"ui_type\": 3,\n" +
                "\t\t\t\t\"room_ids\": [\n" +
                "\t\t\t\t\t626256,\n" +
                "\t\t\t\t\t627414,\n" +
                "\t\t\t\t\t628067,\n" +
                "\t\t\t\t    628070\n" +
                "\t\t\t\t],\n" +
                "\t\t\t\t\"min_num\": 5,\n" +
                "\t\t\t\t\"max_num\": 9\n" +
                "\t\t\t}\n" +
                "\t\t]\n" +
                "\t}\n" +
                "}";
    }
    /**
     * Builds an items array of 18 room entries. Each has id, room_type 0, title, cover, tag, live
     * true, visiter_count, need_verify false, current_user_type and a current_user profile. Three
     * entries use OWNER and the other fifteen HOST.
     */
    public static String getTempStr() {

        return "{\n" +
                "\"items\": [\n" +
                "{\n" +
                "\"id\": 620014,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"谜情💞-风雨同舟一起走\",\n" +
                "\"cover\": \"https://img.example/10000046/cover/9497b43cbdf94e069031e128c1a6b482.10000046_self.cover.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 188,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12569002,\n" +
                "\"nickname\": \"测试用户11\",\n" +
                "\"avatar\": \"https://img.example/12569002/avatar/2acec96524e8482aaea804237b821865.12569002_self.avatar.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"宇宙\",\n" +
                "\"area\": \"地球\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 3,\n" +
                "\"level_total_exp\": 50000,\n" +
                "\"level_upgrade_exp\": 38692\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 626342,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"恋人💗未满/相亲/交友/陪玩\",\n" +
                "\"cover\": \"https://img.example/12617053/cover/388af87becdb45f8924a6afb00121fce.12617053_self.cover.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 157,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12619224,\n" +
                "\"nickname\": \"测试用户12\",\n" +
                "\"avatar\": \"https://img.example/12619224/avatar/9d52523b071b417996a0a86fa9dec29b.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"地球\",\n" +
                "\"area\": \"\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 1,\n" +
                "\"level_total_exp\": 5000,\n" +
                "\"level_upgrade_exp\": 2770\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 620012,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"爱de港湾🎶陪玩/互动游戏，招聘优质主持和女嘉宾\",\n" +
                "\"cover\": \"https://img.example/12532645/cover/2b1700aabae24fffa28422cc50289d7b.12532645_self.cover.jpg\",\n" +
                "\"tag\": \"娱乐\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 184,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 10000095,\n" +
                "\"nickname\": \"测试用户13\",\n" +
                "\"avatar\": \"https://img.example/10000095/avatar/57507094a9844d07ad82113f5ac58e29.10000095_self.avatar.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"1998-09-12 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 3,\n" +
                "\"level_total_exp\": 50000,\n" +
                "\"level_upgrade_exp\": 33182\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 620019,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"相亲交友\",\n" +
                "\"cover\": \"https://img.example/10000074/cover/44ba5507ac8b4f349a1178379f075cb4.10000074_self.cover.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 128,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 10000080,\n" +
                "\"frame_id\": 5,\n" +
                "\"nickname\": \"测试用户14\",\n" +
                "\"avatar\": \"https://img.example/10000080/avatar/21cd2be849ea48a288b09cd0608d2fa0.10000080_self.avatar.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"1997-12-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"宇宙\",\n" +
                "\"area\": \"地球\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 5,\n" +
                "\"level_total_exp\": 180000,\n" +
                "\"level_upgrade_exp\": 34630\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 623774,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"测试房间1\",\n" +
                "\"cover\": \"https://img.example/12532805/cover/8fec494b3d884163a6c970d7c5b87f81.12532805_self.cover.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 157,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12537503,\n" +
                "\"nickname\": \"测试用户15\",\n" +
                "\"avatar\": \"https://img.example/12537503/avatar/8f00e16e47e2492788c74c2ded598cb2.12537503_self.avatar.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"1997-11-04 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"宇宙\",\n" +
                "\"area\": \"地球\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 5,\n" +
                "\"level_total_exp\": 180000,\n" +
                "\"level_upgrade_exp\": 78221\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 624163,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"星系女友🍓收优质陪玩\",\n" +
                "\"cover\": \"https://img.example/12551459/cover/4d154de63ea1458f94449be58d5d4025.12551459_self.cover.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 84,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"OWNER\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12540061,\n" +
                "\"pretty_no\": 7654888,\n" +
                "\"frame_id\": 14,\n" +
                "\"nickname\": \"测试用户16\",\n" +
                "\"avatar\": \"https://img.example/12540061/avatar/2bbb68da4e8d49f3a7e336eeaffb1544.12540061_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 8,\n" +
                "\"level_total_exp\": 700000,\n" +
                "\"level_upgrade_exp\": 10677\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 624774,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"早\uff89☀\",\n" +
                "\"cover\": \"https://img.example/12625400/cover/5e55769df408477e809d9883484a922c.12625400_self.cover.jpg\",\n" +
                "\"tag\": \"娱乐\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 73,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12625400,\n" +
                "\"nickname\": \"测试用户17\",\n" +
                "\"avatar\": \"https://img.example/12625400/avatar/3f9d467f6daf4d5da0dd7281fd3d63fd.12625400_self.avatar.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"1999-09-17 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"宇宙\",\n" +
                "\"area\": \"地球\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 4,\n" +
                "\"level_total_exp\": 100000,\n" +
                "\"level_upgrade_exp\": 47310\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 624982,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"CK、顶级女神\",\n" +
                "\"cover\": \"https://img.example/12578510/cover/32c7319ab97e4a11954ca2c4ee5545dd.12578510_self.cover.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 66,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12560818,\n" +
                "\"frame_id\": 28,\n" +
                "\"nickname\": \"测试用户18\",\n" +
                "\"avatar\": \"https://img.example/12560818/avatar/a3c9e5e10c114f3dab6cbb7eb18a532e.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"1990-05-18 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"宇宙\",\n" +
                "\"area\": \"地球\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 7,\n" +
                "\"level_total_exp\": 500000,\n" +
                "\"level_upgrade_exp\": 64287\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 625999,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"仙缘阁🎗\ufe0f招收优质陪玩\",\n" +
                "\"cover\": \"https://img.example/12596972/cover/5132a970a3584e0f90cefa59c6842af7.12596972_self.cover.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 55,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12596972,\n" +
                "\"pretty_no\": 2345222,\n" +
                "\"nickname\": \"测试用户19\",\n" +
                "\"avatar\": \"https://img.example/12596972/avatar/47bdeb9af5864b75966407648e34f5a1.12596972_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"2000-07-09 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"宇宙\",\n" +
                "\"area\": \"地球\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 9,\n" +
                "\"level_total_exp\": 1000000,\n" +
                "\"level_upgrade_exp\": 198187\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 623887,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"测试房间2\",\n" +
                "\"cover\": \"https://img.example/12535093/avatar/c04d66679f0e4a419e2cea40e7249356.12535093_self.avatar.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 46,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12535093,\n" +
                "\"nickname\": \"测试用户20\",\n" +
                "\"avatar\": \"https://img.example/12535093/avatar/e87a34bf84e449b190c0ba272a0d959a.12535093_self.avatar.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"1996-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"宇宙\",\n" +
                "\"area\": \"地球\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 5,\n" +
                "\"level_total_exp\": 180000,\n" +
                "\"level_upgrade_exp\": 23635\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 627617,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"风云人物☀\ufe0f💎…\",\n" +
                "\"cover\": \"https://img.example/12645973/cover/b7fe20ee4bdc40cd9a9b2deaa0de8c7a.12645973_self.cover.jpg\",\n" +
                "\"tag\": \"聊天\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 31,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12645973,\n" +
                "\"frame_id\": 17,\n" +
                "\"nickname\": \"测试用户21\",\n" +
                "\"avatar\": \"https://img.example/12645973/avatar/03f150d1b83b4b00a68eb1d9192acdf4.12645973_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1985-02-15 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 4,\n" +
                "\"level_total_exp\": 100000,\n" +
                "\"level_upgrade_exp\": 27642\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 628066,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"另类净土\",\n" +
                "\"cover\": \"https://img.example/12648052/cover/c96445344c604a11b2cd2a18721b063e.12648052_self.cover.jpg\",\n" +
                "\"tag\": \"娱乐\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 31,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12648052,\n" +
                "\"frame_id\": 17,\n" +
                "\"nickname\": \"测试用户22\",\n" +
                "\"avatar\": \"https://img.example/12648052/avatar/e551d8b5d00d4d8db132411d89b84093.12648052_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1997-01-17 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 1,\n" +
                "\"level_total_exp\": 5000,\n" +
                "\"level_upgrade_exp\": 4693\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 620010,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"新人接待厅\",\n" +
                "\"cover\": \"https://img.example/10000018/cover/2736427c0df04a26ba0be9a77ec71a73.10000018_self.cover.jpg\",\n" +
                "\"tag\": \"交友\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 92,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12540061,\n" +
                "\"pretty_no\": 7654888,\n" +
                "\"frame_id\": 14,\n" +
                "\"nickname\": \"测试用户16\",\n" +
                "\"avatar\": \"https://img.example/12540061/avatar/2bbb68da4e8d49f3a7e336eeaffb1544.12540061_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 8,\n" +
                "\"level_total_exp\": 700000,\n" +
                "\"level_upgrade_exp\": 10677\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 626256,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"山羊组\",\n" +
                "\"cover\": \"https://img.example/12616967/cover/40dff6ed92a04fd4bee051018907dcff.12616967_self.cover.jpg\",\n" +
                "\"tag\": \"电台\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 46,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12616967,\n" +
                "\"nickname\": \"测试用户23\",\n" +
                "\"avatar\": \"https://img.example/12616967/avatar/8dc7e473bdf24ad294a7ccf6e86e6082.12616967_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1985-08-23 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 6,\n" +
                "\"level_total_exp\": 300000,\n" +
                "\"level_upgrade_exp\": 63623\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 627414,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"测试房间3\",\n" +
                "\"cover\": \"https://img.example/12641306/avatar/baccb0990c1e48c68ce7ec227ddf86df.12641306_self.avatar.jpg\",\n" +
                "\"tag\": \"聊天\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 24,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12641306,\n" +
                "\"nickname\": \"测试用户24\",\n" +
                "\"avatar\": \"https://img.example/12641306/avatar/62df3f75fed947739dcfd43fc3a6d4ea.12641306_self.avatar.jpg\",\n" +
                "\"sex\": 2,\n" +
                "\"birthday\": \"2019-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 1,\n" +
                "\"level_total_exp\": 5000,\n" +
                "\"level_upgrade_exp\": 4810\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 627938,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"主持处对象……\",\n" +
                "\"cover\": \"https://img.example/12653443/avatar/3597a82ef6504ca597a36a2cdb184dbf.12653443_self.avatar.jpg\",\n" +
                "\"tag\": \"娱乐\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 29,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"OWNER\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12653443,\n" +
                "\"frame_id\": 17,\n" +
                "\"nickname\": \"测试用户25\",\n" +
                "\"avatar\": \"https://img.example/12653443/avatar/3597a82ef6504ca597a36a2cdb184dbf.12653443_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1990-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 1,\n" +
                "\"level_total_exp\": 5000,\n" +
                "\"level_upgrade_exp\": 1920\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 628067,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"连麦睡觉。\",\n" +
                "\"cover\": \"https://img.example/12656180/avatar/0ba19878b7c8431d9fa96821d145e4ab.jpg\",\n" +
                "\"tag\": \"聊天\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 19,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"HOST\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12656180,\n" +
                "\"nickname\": \"测试用户26\",\n" +
                "\"avatar\": \"https://img.example/12656180/avatar/0ba19878b7c8431d9fa96821d145e4ab.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"地球\",\n" +
                "\"area\": \"\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 0,\n" +
                "\"level_total_exp\": 100,\n" +
                "\"level_upgrade_exp\": 100\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "\"id\": 628070,\n" +
                "\"room_type\": 0,\n" +
                "\"title\": \"测试用户27\",\n" +
                "\"cover\": \"https://img.example/head/1@3x.png\",\n" +
                "\"tag\": \"聊天\",\n" +
                "\"live\": true,\n" +
                "\"visiter_count\": 8,\n" +
                "\"need_verify\": false,\n" +
                "\"current_user_type\": \"OWNER\",\n" +
                "\"current_user\": {\n" +
                "\"id\": 12656200,\n" +
                "\"frame_id\": 17,\n" +
                "\"nickname\": \"测试用户27\",\n" +
                "\"avatar\": \"https://img.example/head/1@3x.png\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"地球\",\n" +
                "\"area\": \"\"\n" +
                "},\n" +
                "\"level\": {\n" +
                "\"level\": 0,\n" +
                "\"level_total_exp\": 100,\n" +
                "\"level_upgrade_exp\": 100\n" +
                "}\n" +
                "}\n" +
                "}\n" +
                "]\n" +
                "}";
    }
    /**
     * Builds a template.message with type PD, an href that names room 612056 in #room#id form, and
     * an items array.
     */
    public static String getTempStr1() {

        // Each of the four items has either text with a color or a single img key, never both. The
        // img item refers to a gift as #gift#1 and sits third, between text segments, so code
        // reading items must check which keys are present.
        return "{\n" +
                "\t\"type\": \"PD\",\n" +
                "\t\"href\": \"#room#612056\",\n" +
                "\t\"action\": \"template.message\",\n" +
                "\t\"items\": [{\n" +
                "\t\t\"text\": \"测试用户28\",\n" +
                "\t\t\"color\": \"#FF8F46\"\n" +
                "\t}, {\n" +
                "\t\t\"text\": \" 豪华包场送出 \",\n" +
                "\t\t\"color\": \"#BFC3CA\"\n" +
                "\t}, {\n" +
                "\t\t\"img\": \"#gift#1\"\n" +
                "\t}, {\n" +
                "\t\t\"text\": \"x 1314个，快来围观啊\",\n" +
                "\t\t\"color\": \"#FF8F46\"\n" +
                "\t}]\n" +
                "}";
    }

    /**
     * Builds a bare object with no action envelope: a string id, a user profile and a request_user
     * profile, then score 5, odds 3, clock_ok_count 0 and a time.
     */
    public static String getCPReport(){
        // Both profiles include a finance block, pic_urls, voice_url and cp_user_ids. user's
        // pic_urls and cp_user_ids are empty and its voice_url is an empty string, while
        // request_user has five pic_urls. Only request_user carries cp_note_info, so a parser must
        // allow that key to be absent.
        return "{\n" +
                "\"id\": \"72f2317fe8ff47069446ad39c38c31b9\",\n" +
                "\"user\": {\n" +
                "\"id\": 10000010,\n" +
                "\"nickname\": \"测试用户3\",\n" +
                "\"avatar\": \"https://img.example/10000010/avatar/7adf9131c020453ca42a9fa8b91d218e.10000010_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"宇宙\",\n" +
                "\"city\": \"宇宙\",\n" +
                "\"area\": \"地球\"\n" +
                "},\n" +
                "\"finance\": {\n" +
                "\"balance\": 124,\n" +
                "\"cost_total\": 10,\n" +
                "\"income\": 0,\n" +
                "\"income_total\": 0,\n" +
                "\"receive_gift_multiple\": 1\n" +
                "},\n" +
                "\"pic_urls\": [],\n" +
                "\"voice_url\": \"\",\n" +
                "\"cp_user_ids\": [],\n" +
                "\"time\": \"2019-08-15 14:18:32\"\n" +
                "},\n" +
                "\"request_user\": {\n" +
                "\"id\": 10000008,\n" +
                "\"nickname\": \"测试用户4\",\n" +
                "\"avatar\": \"https://img.example/10000008/avatar/a63cdbd8a02f413c9e0410eca70880b1.10000008_self.avatar.jpg\",\n" +
                "\"sex\": 1,\n" +
                "\"birthday\": \"1983-01-01 00:00:00\",\n" +
                "\"address\": {\n" +
                "\"province\": \"示例省\",\n" +
                "\"city\": \"示例市\",\n" +
                "\"area\": \"示例区\"\n" +
                "},\n" +
                "\"finance\": {\n" +
                "\"balance\": 15,\n" +
                "\"cost_total\": 1230,\n" +
                "\"income\": 200,\n" +
                "\"income_total\": 200,\n" +
                "\"receive_gift_multiple\": 1\n" +
                "},\n" +
                "\"pic_urls\": [\n" +
                "\"https://img.example/10000008/pic_url/9d812c584c8640a79d6f5193202d9500.10000008_self.avatar.jpg\",\n" +
                "\"https://img.example/10000008/pic_url/4a648cbe5cfa44c39653ffc773ac6a92.10000008_self.avatar.jpg\",\n" +
                "\"https://img.example/10000008/pic_url/2ab4ce5e4435452da89b6f46479faee8.10000008_self.avatar.jpg\",\n" +
                "\"https://img.example/10000008/pic_url/d92a6521234743c8aec86335c11caa69.10000008_self.avatar.jpg\",\n" +
                "\"https://img.example/10000008/pic_url/47d7b34d217f457d8af21e107fc0791f.10000008_self.avatar.jpg\"\n" +
                "],\n" +
                "\"voice_url\": \"https://img.example/10000008/voice_url/38dc9e8e38f04492add6514b3edf5819.aac\",\n" +
                "\"cp_note_info\": {\n" +
                "\"content\": \"20200102\",\n" +
                "\"time\": \"2020-01-02 16:15:00\"\n" +
                "},\n" +
                "\"cp_user_ids\": [],\n" +
                "\"time\": \"2019-08-15 11:19:25\"\n" +
                "},\n" +
                "\"score\": 5,\n" +
                "\"odds\": 3,\n" +
                "\"clock_ok_count\": 0,\n" +
                "\"time\": \"2020-01-02 17:58:21\"\n" +
                "}";
    }

    /**
     * Builds a user_cp.request message whose data holds a request_id string and a user profile.
     * Unlike the profiles in getCPReport, this one adds level, constellation and age and leaves
     * out finance, time and cp_user_ids.
     */
    public static String getCPRequest() {
        // User id 10000010 is the same user as in getCPReport. URLs use the \\/ escape, which JSON
        // parsers read as a plain slash.
        return "{\n" +
                "\t\"action\": \"user_cp.request\",\n" +
                "\t\"data\": {\n" +
                "\t\t\"request_id\": \"488126359321450480ce8847fb956cb0\",\n" +
                "\t\t\"user\": {\n" +
                "\t\t\t\"id\": 10000010,\n" +
                "\t\t\t\"nickname\": \"测试用户3\",\n" +
                "\t\t\t\"avatar\": \"https:\\/\\/img.example\\/10000010\\/avatar\\/7adf9131c020453ca42a9fa8b91d218e.10000010_self.avatar.jpg\",\n" +
                "\t\t\t\"sex\": 1,\n" +
                "\t\t\t\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\t\t\t\"address\": {\n" +
                "\t\t\t\t\"province\": \"宇宙\",\n" +
                "\t\t\t\t\"city\": \"宇宙\",\n" +
                "\t\t\t\t\"area\": \"地球\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"level\": {\n" +
                "\t\t\t\t\"level\": 0,\n" +
                "\t\t\t\t\"level_total_exp\": 100,\n" +
                "\t\t\t\t\"level_upgrade_exp\": 90\n" +
                "\t\t\t},\n" +
                "\t\t\t\"pic_urls\": [],\n" +
                "\t\t\t\"voice_url\": \"\",\n" +
                "\t\t\t\"constellation\": \"摩羯座\",\n" +
                "\t\t\t\"age\": 25\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}";
    }


    /**
     * Builds a task object: task_id, now_day 2 and a daily_list of three days scoring 10, 20 and
     * 30, with done true, true and false, followed by user and request_user profiles.
     */
    public static String getCPCardDetail() {

        // The two profiles list each other in cp_user_ids: 215581 for user, and 100245 among four
        // ids for request_user. 215581 is also the recipient id in the gift samples.
        // request_user's receive_gift_multiple is 1.2 while the other is 1, so a numeric field for
        // it must accept fractions. Its income_total of 1059723237 still fits in an int, whose
        // maximum is 2147483647.
        return "{\n" +
                "\t\"task_id\": \"a3445c4957b64a4b910827d5970f0142\",\n" +
                "\t\"now_day\": 2,\n" +
                "\t\"daily_list\": [{\n" +
                "\t\t\t\"day\": 1,\n" +
                "\t\t\t\"score\": 10,\n" +
                "\t\t\t\"content\": \"分享歌单给对方\",\n" +
                "\t\t\t\"done\": true\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"day\": 2,\n" +
                "\t\t\t\"score\": 20,\n" +
                "\t\t\t\"content\": \"一起在线看部电影\",\n" +
                "\t\t\t\"done\": true\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"day\": 3,\n" +
                "\t\t\t\"score\": 30,\n" +
                "\t\t\t\"content\": \"帮对方起个昵称\",\n" +
                "\t\t\t\"done\": false\n" +
                "\t\t}\n" +
                "\t],\n" +
                "\t\"user\": {\n" +
                "\t\t\"id\": 100245,\n" +
                "\t\t\"nickname\": \"测试用户1\",\n" +
                "\t\t\"avatar\": \"https:\\/\\/img.example\\/head\\/1@3x.png\",\n" +
                "\t\t\"sex\": 1,\n" +
                "\t\t\"birthday\": \"1995-01-01 00:00:00\",\n" +
                "\t\t\"address\": {\n" +
                "\t\t\t\"province\": \"宇宙\",\n" +
                "\t\t\t\"city\": \"宇宙\",\n" +
                "\t\t\t\"area\": \"地球\"\n" +
                "\t\t},\n" +
                "\t\t\"finance\": {\n" +
                "\t\t\t\"balance\": 26,\n" +
                "\t\t\t\"cost_total\": 0,\n" +
                "\t\t\t\"income\": 334400,\n" +
                "\t\t\t\"income_total\": 334400,\n" +
                "\t\t\t\"receive_gift_multiple\": 1\n" +
                "\t\t},\n" +
                "\t\t\"pic_urls\": [\n" +
                "\t\t\t\"https:\\/\\/img.example\\/100245\\/pic_url\\/a9b156798872449189775e706aa9b1cf.100245_self.avatar.jpg\"\n" +
                "\t\t],\n" +
                "\t\t\"voice_url\": \"https:\\/\\/img.example\\/100245\\/voice_url\\/6ce522f3e40049548fd57a8e845b7b80.amr\",\n" +
                "\t\t\"cp_user_ids\": [\n" +
                "\t\t\t215581\n" +
                "\t\t],\n" +
                "\t\t\"time\": \"2019-09-26 16:40:45\"\n" +
                "\t},\n" +
                "\t\"request_user\": {\n" +
                "\t\t\"id\": 215581,\n" +
                "\t\t\"nickname\": \"测试用户2\",\n" +
                "\t\t\"avatar\": \"https:\\/\\/img.example\\/215581\\/avatar\\/32221810f0d64ed6b3f6980e6198633f.215581_self.avatar.jpg\",\n" +
                "\t\t\"sex\": 1,\n" +
                "\t\t\"birthday\": \"2006-10-10 00:00:00\",\n" +
                "\t\t\"address\": {\n" +
                "\t\t\t\"province\": \"示例省\",\n" +
                "\t\t\t\"city\": \"示例市\",\n" +
                "\t\t\t\"area\": \"示例区\"\n" +
                "\t\t},\n" +
                "\t\t\"finance\": {\n" +
                "\t\t\t\"balance\": 2650936,\n" +
                "\t\t\t\"cost_total\": 31552798,\n" +
                "\t\t\t\"income\": 819740415,\n" +
                "\t\t\t\"income_total\": 1059723237,\n" +
                "\t\t\t\"receive_gift_multiple\": 1.2\n" +
                "\t\t},\n" +
                "\t\t\"pretty_no\": 12222,\n" +
                "\t\t\"pic_urls\": [],\n" +
                "\t\t\"voice_url\": \"https:\\/\\/img.example\\/jiguang_media\\/fa85325a1a064e6ab4d9799767667af2.mp3\",\n" +
                "\t\t\"cp_note_info\": {\n" +
                "\t\t\t\"content\": \"呢啊疙瘩\",\n" +
                "\t\t\t\"time\": \"2019-12-04 11:36:43\"\n" +
                "\t\t},\n" +
                "\t\t\"cp_user_ids\": [\n" +
                "\t\t\t215586,\n" +
                "\t\t\t215592,\n" +
                "\t\t\t100245,\n" +
                "\t\t\t100134\n" +
                "\t\t],\n" +
                "\t\t\"time\": \"2019-11-17 03:44:08\"\n" +
                "\t}\n" +
                "}";
    }
}
