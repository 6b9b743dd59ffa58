/*
 * Turns a SensorsDataSource into a JSONObject by reflection. Each field declared on clazz that
 * carries AutoSensorsField and holds a non-null value on dataSource is put under the annotation's
 * value as key. Strings, boxed numbers, characters, JSONObject and JSONArray go in through
 * JSONObject.put; anything else is first turned into a JSON string by JSON.toJSONString.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorsFieldCollector {

    /**
     * getDeclaredFields skips inherited fields, and field.get on a dataSource that is not an
     * instance of the field's class throws IllegalArgumentException, which the catch logs before
     * moving to the next field.
     */
    public static JSONObject toSensorsJson(SensorsDataSource dataSource, Class<?> clazz) {
        // 获取类的属性
        Field[] fields = clazz.getDeclaredFields();
        // Returns null, not an empty object, when clazz declares no fields.
        if (fields == null || fields.length <= 0) return null;

        // 设置属性访问权限
        Field.setAccessible(fields, true);
        JSONObject jsonObject = new JSONObject();
        // Fields come in getDeclaredFields order, which is not guaranteed; if two fields share an
        // annotation value, the later put overwrites the earlier one.
        for (Field field : fields) {
            try {
                // 字段是否带有注解 AutoSensorsField
                AutoSensorsField autoPick = field.getAnnotation(AutoSensorsField.class);
                if (autoPick != null) {
                    // 获取字段的值，如果不是null,就会向 sensors 封装数据
                    Object obj = field.get(dataSource);
                    // Null values are left out rather than written as JSON null.
                    if (obj != null) {

                        // 获取字段在 sensors 的键
                        String key = autoPick.value();
                        // String 类型
                        if (obj instanceof String) {
                            jsonObject.put(key, obj);
                        }
                        // Long 类型
                        else if (obj instanceof Long) {
                            jsonObject.put(key, (long) obj);
                        }
                        // Integer 类型
                        else if (obj instanceof Integer) {
                            jsonObject.put(key, (int) obj);
                        }
                        // Double 类型
                        else if (obj instanceof Double) {
                            jsonObject.put(key, (double) obj);
                        }
                        // Float 类型
                        else if (obj instanceof Float) {
                            // Resolves to put(String, double), so the float is widened: 0.1f is
                            // stored as 0.10000000149011612.
                            jsonObject.put(key, (float) obj);
                        }
                        // Char 类型
                        else if (obj instanceof Character) {
                            // A char widens to int when choosing the put overload, so 'A' is
                            // stored as the number 65, not as text.
                            jsonObject.put(key, (char) obj);
                        }
                        // JSONObject
                        else if (obj instanceof JSONObject) {
                            jsonObject.put(key, (JSONObject) obj);
                        }
                        // JSONArray
                        else if (obj instanceof JSONArray) {
                            jsonObject.put(key, (JSONArray) obj);
                        }
                        // Object
                        else {
                            // Other types, such as Boolean, Short or a List, end up as strings: a
                            // Boolean true is stored as "true".
                            jsonObject.put(key, JSON.toJSONString(obj));
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are caught per field, so one bad field is logged and the remaining
                // fields are still collected.
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
