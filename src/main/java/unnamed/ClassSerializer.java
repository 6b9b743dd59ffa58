/*
 * Fastjson property pre-filter that decides which properties of an AbstractAdStub subclass are
 * written out. The constructor collects the JSONField names declared directly on the class. apply
 * passes through null objects and objects of other classes. It then rejects excluded names, and
 * finally accepts a name only when it is annotated or when no annotations were found.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class ClassSerializer implements PropertyPreFilter {
    /**
     * Starts empty and is filled only by callers through the live set returned from
     * getExcludedNames.
     */
    private final Set<String> excludedNames = new HashSet<>();
    private final Set<String> annotatedNames = new HashSet<>();
    private final Class<?> targetClass;

    public ClassSerializer(Class<? extends AbstractAdStub> cls) {
        this.targetClass = cls;
        // getDeclaredFields skips inherited fields, so annotations on superclasses do not add
        // names.
        for (Field field : cls.getDeclaredFields()) {
            JSONField jSONField = field.getAnnotation(JSONField.class);
            if (jSONField != null) {
                this.annotatedNames.add(jSONField.name());
            }
        }
    }

    public Set<String> getExcludedNames() {
        long currentTimeMillis = System.currentTimeMillis();
        Set<String> set = this.excludedNames;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520397L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return set;
    }

    @Override
    public boolean apply(JSONSerializer jSONSerializer, Object obj, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (obj == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709535520397L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        } else if (this.targetClass != null && !this.targetClass.isInstance(obj)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709535520397L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        } else if (this.excludedNames.contains(str)) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1709535520397L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        } else if (this.annotatedNames.size() == 0 || this.annotatedNames.contains(str)) {
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1709535520397L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        } else {
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1709535520397L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
    }

    public Class<?> getTargetClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> cls = this.targetClass;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520396L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return cls;
    }

    public Set<String> getAnnotatedNames() {
        long currentTimeMillis = System.currentTimeMillis();
        Set<String> set = this.annotatedNames;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709535520397L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return set;
    }
}
