/*
 * Text helpers for JSON: a pretty-printer that works by scanning characters rather than parsing,
 * and a null-tolerant string lookup on a JSONObject.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

   /**
    * Each bracket or comma outside a string starts a new line, and each bracket level adds one
    * tab. For example, {"a":[1,2]} becomes {, then tab "a":[, then two tabs 1, then two tabs 2,
    * then tab ], then }. Whitespace already in the input is kept as it is, and the input is not
    * checked for valid JSON. Null or empty input, or any exception, returns an empty string.
    */
   public static String formatJson(String json) {
      long startTime = System.currentTimeMillis();
      if (json != null && !"".equals(json)) {
         String result;
         try {
            StringBuilder builder = new StringBuilder();
            char previous = '\0';
            int indent = 0;
            // Holds 0 or 1 and is flipped with XOR, so brackets and commas inside string literals
            // are copied without line breaks.
            int inString = 0;

            for (int index = 0; index < json.length(); ++index) {
               char current = json.charAt(index);
               if (current == '"') {
                  // an unescaped quote opens or closes a string literal
                  if (previous != '\\') {
                     inString ^= 1;
                  }

                  builder.append(current);
               } else if (current == ',') {
                  builder.append(current);
                  if (previous != '\\' && inString == 0) {
                     builder.append('\n');
                     appendIndent(builder, indent);
                  }
               } else if (current == '[' || current == '{') {
                  builder.append(current);
                  if (inString == 0) {
                     builder.append('\n');
                     ++indent;
                     appendIndent(builder, indent);
                  }
               } else if (current == ']' || current == '}') {
                  // Indent is lowered before the closer is written, so the closer lines up with
                  // its opener; surplus closers can drive it below zero, and appendIndent then
                  // writes no tabs.
                  if (inString == 0) {
                     builder.append('\n');
                     --indent;
                     appendIndent(builder, indent);
                  }

                  builder.append(current);
               } else {
                  builder.append(current);
               }

               previous = current;
            }

            result = builder.toString();
         } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520090L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1709535520090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520090L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return "";
   }

   /**
    * A count of zero or less writes nothing, since the loop never runs.
    */
   private static void appendIndent(StringBuilder builder, int count) {
      long startTime = System.currentTimeMillis();

      try {
         for (int index = 0; index < count; ++index) {
            builder.append('\t');
         }
      } catch (Exception ignored) {
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709535520090L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns null when the key is missing or holds JSON null; otherwise the result comes from
    * getString, which may throw the declared JSONException. The object must not be null.
    */
   public static String optString(JSONObject object, String key) throws JSONException {
      long startTime = System.currentTimeMillis();
      if (object.has(key) && !object.isNull(key)) {
         String value = object.getString(key);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1709535520090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return value;
      } else {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1709535520090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
   }
}
