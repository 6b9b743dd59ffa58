package unnamed;

/**
 * An object whose @AutoSensorsField fields SensorsFieldCollector turns into Sensors event properties.
 */
public interface SensorsDataSource {
}
