package com.syvetor.basis.statistics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a SensorsDataSource that SensorsFieldCollector copies into the Sensors event under the key value().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoSensorsField {
    /**
     * This is the event key. RUNTIME retention lets the collector read it by reflection.
     */
    String value();
}
